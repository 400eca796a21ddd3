/*
 * Shows a withdrawal screen with a three-column grid of amount choices. Tapping a cell asks the
 * adapter to mark that position as checked. The confirm button opens WithDrawalDetailActivity, and
 * the back button closes the screen. The fields below are filled by
 * WithDrawalActivity_ViewBinding, which must run before initView uses them. initView attaches the
 * adapter first and then fills it through doTest.
 */
package com.obnorel.client_android.newshidou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.bean.ChooseMoneyBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshidou.adapter.WithDrawalChooseMoneyAdapter;
import com.obnorel.client_android.newshidou.mvp.inter.WithdrawalActivityInter;
import com.obnorel.client_android.newshidou.mvp.presenter.WithdrawalActivityPresenter;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class WithDrawalActivity extends MVPBaseActivity<WithdrawalActivityInter, WithdrawalActivityPresenter> implements WithdrawalActivityInter {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.withdrawal_rv)
    RecyclerView withdrawal_rv;
    @BindView(R.id.max_withdrawal_tv)
    TextView max_withdrawal_tv;
    @BindView(R.id.sure_bt)
    TextView sure_bt;
    /**
     * Created with no items, so the grid starts empty until setNewData supplies data; being a
     * field initializer, it already exists when initView attaches it.
     */
    WithDrawalChooseMoneyAdapter adapter = new WithDrawalChooseMoneyAdapter(R.layout.item_choosewithdrawalmoney_rv,null);

    @Override
    protected WithdrawalActivityPresenter createPresenter() {
        return new WithdrawalActivityPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_with_drawal;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title_name.setText(R.string.withdrawal);
        max_withdrawal_tv.setText(R.string.maxwithdrawal);
        withdrawal_rv.setLayoutManager(new GridLayoutManager(this,3));
        withdrawal_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified field is needed because the callback's parameter, also named
                // adapter, is a raw BaseQuickAdapter that has no setChecked.
                WithDrawalActivity.this.adapter.setChecked(position);
            }
        });
        doTest();
    }

    public void doTest(){
        // Six default beans in a grid of span 3 give two full rows of three cells.
        List<ChooseMoneyBean> data_ = new ArrayList<>();
        for (int i=0;i<6;i++) {
            ChooseMoneyBean bean_ = new ChooseMoneyBean();
            data_.add(bean_);
        }
        adapter.setNewData(data_);
    }

    @OnClick({R.id.back,R.id.sure_bt})
    public void onClick(View view) {
        // One handler serves both bound ids, so a new clickable id needs both an entry in @OnClick
        // and a case here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure_bt:{
                // No extras are put on the intent, and this screen is not finished, so back from
                // the detail screen returns here.
                Intent intent = new Intent(this, WithDrawalDetailActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
