/*
 * Shows a paged list of invite records with pull-to-refresh and scroll-to-load-more. initView
 * wires the refresh layout and adapter, shows a loading dialog and asks the presenter for the
 * first page. The presenter answers through inviteHistorySucc or inviteHistoryError. The page
 * field is shared by every request path: refresh sets it to 1, each non-empty result moves it up
 * by one, and load-more asks for whatever page it holds.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshidou.adapter.InviteHistoryAdapter;
import com.obnorel.client_android.newshidou.mvp.inter.InviteHistoryActivityInter;
import com.obnorel.client_android.newshidou.mvp.presenter.InviteHistoryActivityPresenter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class InviteHistoryActivity extends MVPBaseActivity<InviteHistoryActivityInter, InviteHistoryActivityPresenter> implements InviteHistoryActivityInter, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.invite_history_rv)
    RecyclerView invite_history_rv;
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smart_ref;
    /**
     * Created with no rows; setNewData or addData fills it once results arrive.
     */
    InviteHistoryAdapter inviteHistoryAdapter=new InviteHistoryAdapter(R.layout.item_invite_history,null);
    /**
     * 初始页
     * */
    private  int page=1;
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_invite_history;
    }

    @Override
    public void initView() {
        smart_ref.setRefreshHeader(new ClassicsHeader(this));
        smart_ref.setOnRefreshListener(this);
        title_name.setText(R.string.invitehistory);
        invite_history_rv.setLayoutManager(new LinearLayoutManager(this));
        invite_history_rv.setAdapter(inviteHistoryAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        inviteHistoryAdapter.setOnLoadMoreListener(this,invite_history_rv);
        LoadingDialog.showLoading(InviteHistoryActivity.this);
        mPresenter.getInviteHistory(page);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected InviteHistoryActivityPresenter createPresenter() {
        return new InviteHistoryActivityPresenter();
    }

    /**
     * Example: after a refresh page is 1, so the rows are cleared, a 10-item result goes in
     * through setNewData and page becomes 2. A later load-more with 10 items appends them and page
     * becomes 3. A null or empty result shows the no-data toast and ends load-more with page
     * unchanged.
     */
    @Override
    public void inviteHistorySucc(List<InviteUser> inviteUserList) {
            smart_ref.finishRefresh();
            LoadingDialog.stopLoading();
            // Clearing on the first page makes a refresh replace the old rows instead of appending
            // to them.
            if (page==1){
                inviteHistoryAdapter.setNewData(new ArrayList<>());
            }
            if (ListUtils.isEmpty(inviteUserList)){
                ToastUtils.showShort(R.string.nodata);
                inviteHistoryAdapter.loadMoreEnd();
                return;
            }
            page+=1;
            // On the first page the clear above leaves the adapter empty, so the rows are set.
            // Later pages find rows already there and are appended.
            if (ListUtils.isEmpty(inviteHistoryAdapter.getData())){
                inviteHistoryAdapter.setNewData(inviteUserList);
            }else {
                inviteHistoryAdapter.loadMoreComplete();
                inviteHistoryAdapter.addData(inviteUserList);
            }

    }

    @Override
    public void inviteHistoryError(String message) {
        smart_ref.finishRefresh();
        LoadingDialog.stopLoading();
        // Marks load-more as failed and leaves page as it was, so the next attempt asks for the
        // same page again.
        inviteHistoryAdapter.loadMoreFail();
        ToastUtils.showShort(message);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        mPresenter.getInviteHistory(page);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getInviteHistory(page);
    }
}
