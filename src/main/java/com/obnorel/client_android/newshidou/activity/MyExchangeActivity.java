/*
 * Shows the user's exchange records and a withdrawal tab, and switches one RecyclerView between
 * two adapters by radio button. The exchange tab loads pages from the presenter, with tab switch,
 * refresh and load-more sharing the page counter. Results come back through getExchangeListSucc or
 * getExchangeListError. A row's button is routed in onClickBt by exchange type and status to
 * another screen, to customer service or to an address picker. A chosen or newly created address
 * is sent with the saved giftId through doAddAddress, and addAddressSucc updates the matching row
 * in place.
 */
package com.obnorel.client_android.newshidou.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyExchangeBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshidou.adapter.MyExchangeAdapter;
import com.obnorel.client_android.newshidou.adapter.MyWithdrawalAdapter;
import com.obnorel.client_android.newshidou.dialog.AddressDialog;
import com.obnorel.client_android.newshidou.mvp.inter.MyExchangeActivityInter;
import com.obnorel.client_android.newshidou.mvp.presenter.MyExchangeActivityPresenter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class MyExchangeActivity extends MVPBaseActivity<MyExchangeActivityInter, MyExchangeActivityPresenter> implements MyExchangeActivityInter, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyExchangeAdapter.OnClickBtListener, AddressDialog.OnCheckedAddressListener{
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.exchange_rb)
    RadioButton exchange_rb;
    @BindView(R.id.withdrawal_rb)
    RadioButton withdrawal_rb;
    @BindView(R.id.baserv)
    RecyclerView baserv;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smart_ref;
    /**
     * Both adapters start with no rows.
     */
    MyExchangeAdapter  myExchangeAdapter=new MyExchangeAdapter(R.layout.item_myexchange_rv,null);
    MyWithdrawalAdapter myWithdrawalAdapter=new MyWithdrawalAdapter(R.layout.item_withdrawal_rv,null);
    /**
     * Copied from each exchange-list response.
     */
    String wechat;
    /**
     * Next exchange page to request. It is reset to 1 by a tab switch or a refresh and advanced
     * only after a non-empty result.
     */
    int page=1;
    /**
     * Id of the row whose button opened the address dialog; doAddAddress reads it later.
     */
    private String giftId;
    /**
     * Address picked in the dialog or created in the new-address screen.
     */
    private String address_id;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    public void initView() {
        // Applies the tab that is checked at start before the listener exists, so the first
        // exchange load is sent from here.
        checkedButtonId(rg.getCheckedRadioButtonId());
        rg.setOnCheckedChangeListener((radioGroup, i) -> checkedButtonId(i));
        baserv.setLayoutManager(new LinearLayoutManager(this));
        smart_ref.setRefreshHeader(new ClassicsHeader(this));
        smart_ref.setOnRefreshListener(this);
    }

    /**
     * Ids other than the two tab buttons match no case and change nothing.
     */
    public void checkedButtonId(int i) {
        switch (i) {
            case R.id.exchange_rb:
                exchange_rb.setTypeface(null, Typeface.BOLD);
                withdrawal_rb.setTypeface(null, Typeface.NORMAL);
                baserv.setAdapter(myExchangeAdapter);
                // Load-more and button callbacks are set up again on every switch to this tab. A
                // request goes out each time, after page is reset to the first page.
                myExchangeAdapter.setEnableLoadMore(true);
                myExchangeAdapter.setOnLoadMoreListener(MyExchangeActivity.this,baserv);
                myExchangeAdapter.setOnClickBtListener(MyExchangeActivity.this);
                page=1;
                mPresenter.getexchangeHistory(page);
                title_name.setText(getString(R.string.myexchange));
                break;
            case R.id.withdrawal_rb:
                exchange_rb.setTypeface(null, Typeface.NORMAL);
                withdrawal_rb.setTypeface(null, Typeface.BOLD);
                // This tab only swaps the adapter and title and sends no request. Choosing the
                // exchange tab again reloads from page 1.
                baserv.setAdapter(myWithdrawalAdapter);
                title_name.setText(getString(R.string.myWithdrawal));
                break;
        }
    }

    @Override
    public void initData() {
    }
    @OnClick({R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected MyExchangeActivityPresenter createPresenter() {
        return new MyExchangeActivityPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        // Reloads the exchange list from page 1. getExchangeListSucc clears the old rows when the
        // result arrives.
        mPresenter.getexchangeHistory(page);
    }

    @Override
    public void getExchangeListError(String message) {
        ToastUtils.showShort(message);
        smart_ref.finishRefresh();
        LoadingDialog.stopLoading();
        myExchangeAdapter.loadMoreFail();
    }

    @Override
    public void getExchangeListSucc(MyExchangeBean myExchangeBean) {
        wechat = myExchangeBean.getWechat();
        List<MyExchangeBean.ListDTO> exlinstList = myExchangeBean.getList();
        smart_ref.finishRefresh();
        LoadingDialog.stopLoading();
        // Example: a first-page result of 8 rows clears the list, sets those 8 and moves page to
        // 2. A later empty page calls loadMoreEnd, with no toast and no change to page.
        if(page==1){
            myExchangeAdapter.setNewData(new ArrayList<>());
        }
        if (ListUtils.isEmpty(exlinstList)){
            // The no-data toast appears only when the first page is empty. An empty later page
            // just ends load-more.
            if(page==1){
                ToastUtils.showShort(R.string.nodata);
            }
                myExchangeAdapter.loadMoreEnd();
            return;
        }
        page+=1;
        // After the first-page clear the adapter is empty, so rows are set. Later pages append.
        if (ListUtils.isEmpty(myExchangeAdapter.getData())){
            myExchangeAdapter.setNewData(exlinstList);
        }else {
            myExchangeAdapter.loadMoreComplete();
            myExchangeAdapter.addData(exlinstList);
        }
    }

    @Override
    public void addAddressError(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void addAddressSucc(ExchangeBindAddressBean exchangeBindAddressBean) {
        // Matches the returned log to a row by id, copies the changed fields onto that row and
        // redraws only that row. If no row matches, the list is left as it is.
        List<MyExchangeBean.ListDTO> data = myExchangeAdapter.getData();
        MyExchangeBean.ListDTO log = exchangeBindAddressBean.getLog();
        for (int i=0;i<data.size();i++){
            if (data.get(i).getId().equals(log.getId())){
                MyExchangeBean.ListDTO listDTO = data.get(i);
                listDTO.setCreated_at(log.getCreated_at());
                listDTO.setAgree_reason(log.getAgree_reason());
                listDTO.setAddress_id(log.getAddress_id());
                listDTO.setStatus(log.getStatus());
                myExchangeAdapter.notifyItemChanged(i);
                break;
            }
        }

    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.getexchangeHistory(page);
    }

    /**
     * Types 1 and 2 open their own list screen when status is "5" and customer service otherwise.
     * Type 3 is split by the money flag, status and address below. Combinations not listed here do
     * nothing.
     */
    @Override
    public void onClickBt(MyExchangeBean.ListDTO listDTOS) {
        String exchange_type = listDTOS.getExchange_type();
        String is_enchange_money = listDTOS.getIs_enchange_money();
        String status = listDTOS.getStatus();
        // This local variable hides the field of the same name. The field is set only by
        // onCheckAddress or onActivityResult.
        String address_id = listDTOS.getAddress_id();
        if("1".equals(exchange_type)){  //优惠券
            if("5".equals(status)){
                startActivity(new Intent(this, CouponActivity.class));
            }else{   //联系客服
                ImUtils.shooseService(this, 1,null);
            }
        }
        if("2".equals(exchange_type)){  //会员卡
            if("5".equals(status)) {
                startActivity(new Intent(this, MyCardListActivity.class));
            }else{   //联系客服
                ImUtils.shooseService(this, 1,null);
            }
        }
        if("3".equals(exchange_type)){
            // With the money flag at "1", the row always goes to customer service, whatever its
            // status.
            if("1".equals(is_enchange_money)){
                //联系客服
                ImUtils.shooseService(this, 1,null);
            }else {
                if("5".equals(status) || "4".equals(status)){
                    ImUtils.shooseService(this, 1,null);
                }
                if("1".equals(status) && !"0".equals(address_id)){
                    ImUtils.shooseService(this, 1,null);
                }
                // Status "1" with address_id "0" is the only case that asks for an address. giftId
                // is saved first so doAddAddress knows which record to bind.
                if("1".equals(status) && "0".equals(address_id)){
                    giftId = listDTOS.getId();
                    showAddressDialog();
                }
            }
        }
    }

    public void showAddressDialog() {
        // Checks the tag first, so a second tap while the dialog is showing does not open another
        // copy.
        Fragment fragment=getSupportFragmentManager().findFragmentByTag("newaddress");
        if (fragment==null){
            AddressDialog newDialog= new AddressDialog();
            newDialog.setOnCheckedAddressListener(MyExchangeActivity.this);
            Bundle bundle = new Bundle();
            newDialog.setArguments(bundle);
            newDialog.show(getSupportFragmentManager(),"newaddress");
        }

    }

    @Override
    public void onCheckAddress(String addressId) {
        // Binds the picked address at once to the giftId that onClickBt saved.
        address_id = addressId;
        doAddAddress();
    }

    @Override
    public void onClickCreanteAddress() {
        Intent intent=new Intent(this, AccountNewAddressActivity.class);
        intent.putExtra("tite_name","1");
        intent.putExtra("new_create",true);
        // Request code 300 lets onActivityResult below pick out this screen's result.
        startActivityForResult(intent,300);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 300 is handled.
        if (resultCode==RESULT_OK&& requestCode==300){
            try {
                String new_address = data.getStringExtra("new_address");
                // The new address arrives as JSON in the "new_address" extra, and its id is bound
                // at once. A missing extra or bad JSON throws inside the try, leaving address_id
                // unchanged and sending no request.
                UserAddressData userAddressData = new Gson().fromJson(new_address, UserAddressData.class);
                String id = String.valueOf(userAddressData.getId());
                address_id = id;
                doAddAddress();
            } catch (Exception e) { }
        }
    }
    private void doAddAddress(){
        // The presenter answers through addAddressSucc or addAddressError.
        mPresenter.addExchangeAddress(giftId,address_id);
    }
}
