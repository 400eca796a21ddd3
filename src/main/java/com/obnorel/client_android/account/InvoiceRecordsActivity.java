/*
 * Lists the user's invoice history and opens the details screen for a tapped entry. Each onResume
 * asks MyInvoicePresenter for the list with a new, empty request bean.
 * getInvoicingHistoryListSuccess then shows either the empty-state view type_1 or a fresh adapter
 * with a footer. The adapter decides each row's status from whether invoice_pdf is empty and
 * writes it back onto the bean. Tapping a row passes that same bean to InvoiceDetailsActivity.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class InvoiceRecordsActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener , MyInvoiceInter{
    private ImageView restaurant_back;
    private itemAdapter itemAdapter;
    private RecyclerView recycler_invoice_records;
    /**
     * Empty-state view, shown instead of the list when the history comes back with no entries.
     */
    private LinearLayout type_1;
    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_invoice_records;
    }
    @Override
    public void initView() {

    }
    @Override
    public void initData() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        LinearLayout layout_linear =  findViewById(R.id.layout_linear);
        restaurant_back = findViewById(R.id.restaurant_back);
        type_1 = findViewById(R.id.type_1);
        recycler_invoice_records = findViewById(R.id.recycler_invoice_records);
        // Offsets content below the translucent status bar set just above; the height is 0 if the
        // platform resource is not found.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);

        restaurant_back.setOnClickListener(view -> finish());

    }
    @Override
    public void onClick(View view) {

    }
    public int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    /**
     * Runs on first show and again on every return, for example back from the details screen, so
     * the list is refetched each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AccountUserInvoiceRequestBean orderListRequestBean = new AccountUserInvoiceRequestBean();
        mPresenter.getInvoicingHistoryList(orderListRequestBean);
    }
    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    @Override
    public void GetOrderListError(String msg) {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> data) {
        // For an empty list only the visibility changes, so any old adapter is left on the hidden
        // RecyclerView. For a non-empty list the layout manager and adapter are both replaced.
        if (data.size() == 0){
            type_1.setVisibility(View.VISIBLE);
            recycler_invoice_records.setVisibility(View.GONE);
        }else {
            recycler_invoice_records.setVisibility(View.VISIBLE);
            type_1.setVisibility(View.GONE);
            recycler_invoice_records.setLayoutManager(new LinearLayoutManager(this));
            itemAdapter = new itemAdapter(R.layout.item_invoice_history,data);
            // Inflated against the RecyclerView for layout params but not attached (false),
            // because setFooterView adds it to the adapter.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_foot, recycler_invoice_records,false);
            itemAdapter.setFooterView(inflate);
            recycler_invoice_records.setAdapter(itemAdapter);
        }
    }

    /**
     * Errors are ignored, so whatever list or empty state was already on screen stays as it is.
     */
    @Override
    public void getInvoicingHistoryListError(String msg) {

    }

    @Override
    public void sendInvoiceCode(int code) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> data) {

    }

    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData data) {

    }

    @Override
    public void getInvoiceHeadersListError(String msg) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> data) {

    }

    @Override
    public void onDeleteInvoiceError(String msg) {

    }

    @Override
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data) {

    }

    @Override
    public void getInvoiceTitleError(String msg) {

    }

    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data) {

    }

    @Override
    public void getInvoiceTitleCompleteError(String msg) {

    }

    @Override
    public void saveInvoiceCode(String code) {

    }

    @Override
    public void editInvoiceSuccess() {

    }

    @Override
    public void editInvoiceError() {

    }
    /**
     * Inner, not static, so it can call InvoiceRecordsActivity.this for strings and to start the
     * details screen.
     */
    class itemAdapter extends BaseQuickAdapter<InvoicingHistoryBean, BaseViewHolder> {

        public itemAdapter(int layoutResId, List<InvoicingHistoryBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder holder, InvoicingHistoryBean item) {
            holder.setText(R.id.item_time,item.created_at);
            // The status is set on the shared bean, not just shown, because InvoiceDetailsActivity
            // gates download and send on it. For example, an item with invoice_pdf "" becomes
            // status "1", and its details screen then only shows the waiting toast.
            if (item.invoice_pdf.isEmpty()){
                holder.setText(R.id.item_state,InvoiceRecordsActivity.this.getText(R.string.invoicing_state));
                item.status = "1";
            }else {
                holder.setText(R.id.item_state,InvoiceRecordsActivity.this.getText(R.string.invoice_state_success));
                item.status = "2";
            }
            // Type "1" rows show the names built by LanguageUtil.getZhEn from the zh_cn and en
            // restaurant names; every other type shows the service fee text.
            if (item.order_type.equals("1")){
                holder.setText(R.id.item_name, LanguageUtil.getZhEn(item.r_name_zh_cn,item.r_name_en));
            }else {
                holder.setText(R.id.item_name, InvoiceRecordsActivity.this.getText(R.string.invoice_service_fee));
            }
            holder.setText(R.id.item_price,item.invoice_amount);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean goes in as a Serializable extra under "data", the key and type
                    // InvoiceDetailsActivity casts back. It includes the status just written in
                    // convert.
                    Intent intent = new Intent(InvoiceRecordsActivity.this,InvoiceDetailsActivity.class);
                    intent.putExtra("data",item);
                    startActivity(intent);
                }
            });
        }
    }
}
