/*
 * Shows the user's orders that can still be invoiced, lets them pick one, and opens the invoice
 * application screen with that order's details. initData builds one request bean and asks the
 * presenter for the first page. GetOrderListSuccess drops already-invoiced orders, replaces or
 * appends adapter data, and moves pageCount forward; load-more reuses the same bean with the next
 * page and the latest month label. Each order's selection state is a string flag ("1" selectable,
 * "2" selected, "0" greyed out). The item click handler rewrites these flags and copies the chosen
 * order's fields into activity fields, which the go_invoice button then puts into the intent.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.mvp.presenter.MyInvoicePresenter;
import com.obnorel.client_android.request.bean.OrderListRequestBean;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.response.bean.OrderListToTalResponseBean;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import studio.sytator.obnorel.R;

public class MyInvoiceActivity extends MVPBaseActivity<MyInvoiceInter, MyInvoicePresenter> implements View.OnClickListener, MyInvoiceInter {

    private LinearLayout layout_linear;
    private RecyclerView invoice_recycler;
    private ImageView restaurant_back,invoice_records,manage_headers;
    private TwinklingRefreshLayout mRefresh;
    /**
     * Indexed by adapter position in the click handler, so after each appended page it is rebuilt
     * from the adapter's full data to keep positions aligned.
     */
    private ArrayList<OrderListToTalResponseBean> mResponseBean;
    private myOrderAdapter myInvoiceAdapter;
    private LinearLayout type_1;
    private RTextViewHelper go_invoice_helper;
    private RTextView go_invoice;
    private OrderListRequestBean bean;
    /**
     * Next page to request; starts at 1, and after each successful response it becomes the
     * server-reported page plus one.
     */
    private int pageCount=1;
    /**
     * Month label of the latest order seen so far; it is sent with load-more requests.
     */
    private String created_at_ym="";
    /**
     * Details of the currently selected order; they are cleared to empty strings when the
     * selection is undone.
     */
    private String number,customer_paid_total ,delivery_fee,name_zh_cn,name_en;
    private TextView invoicing_policies;//开票政策


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, so the top padding set later (the status bar height)
        // keeps content from sliding under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        layout_linear = (LinearLayout) findViewById(R.id.layout_linear);
        invoice_recycler = (RecyclerView) findViewById(R.id.invoice_recycler);
        restaurant_back = (ImageView) findViewById(R.id.restaurant_back);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.swipe_re_fresh_order);

        type_1 = (LinearLayout) findViewById(R.id.type_1);
        go_invoice = (RTextView) findViewById(R.id.go_invoice);
        go_invoice_helper = go_invoice.getHelper();
        // The apply button stays disabled until an order is selected.
        go_invoice.setClickable(false);
        invoicing_policies = (TextView) findViewById(R.id.invoicing_policies);
        invoice_records = (ImageView) findViewById(R.id.invoice_records);
        manage_headers = (ImageView) findViewById(R.id.manage_headers);
        // Language type 1 picks the _en header images; every other value picks the _cn ones.
        if(LanguageUtil.languageType()==1){
            invoice_records.setImageDrawable(getResources().getDrawable(R.mipmap.billing_record_en));
            manage_headers.setImageDrawable(getResources().getDrawable(R.mipmap.managementp_order_en));
        }else {
            invoice_records.setImageDrawable(getResources().getDrawable(R.mipmap.billing_record_cn));
            manage_headers.setImageDrawable(getResources().getDrawable(R.mipmap.management_order_cn));
        }
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);

        restaurant_back.setOnClickListener(view -> finish());

//        开票记录
        invoice_records.setOnClickListener(view -> {
            startActivity(new Intent(MyInvoiceActivity.this, InvoiceRecordsActivity.class));
        });
//        管理发票抬头
        manage_headers.setOnClickListener(view -> {
            startActivity(new Intent(MyInvoiceActivity.this, ManageHeadersActivity.class));
        });

//        开票政策
        invoicing_policies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MyInvoiceActivity.this, OurWebActivity.class);
                intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.delivery.example/web/invoiceCn.html","https://api.delivery.example/web/invoiceEn.html",
                        "https://api.delivery.example/web/invoiceEn.html"));
                startActivity(intent);
            }
        });

        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, mRefresh);
        // Only paging is enabled: pull-to-refresh is off and onRefresh is empty.
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Reuses the bean created in initData, so initData must have run first; page and
                // month are refreshed from the last response.
                bean.page=pageCount;
                bean.created_at_ym=created_at_ym;
                mPresenter.getInvoicableOrders(bean);
            }
        });

        invoice_recycler.setLayoutManager(new LinearLayoutManager(this));
        myInvoiceAdapter = new myOrderAdapter(R.layout.my_invoice_item, null);
        invoice_recycler.setAdapter(myInvoiceAdapter);
        myInvoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a selectable ("1") row marks it "2" and all others "0". For example,
                // flags 1,1,1 with a tap on index 1 become 0,2,0. Tapping the selected row resets
                // every flag to "1" and clears the stored details. Tapping a greyed row only shows
                // a toast.
                if(!mResponseBean.isEmpty() && mResponseBean.get(position).getIs_click().equals("1")){
                    view.findViewById(R.id.check_img).setBackgroundResource(R.drawable.sel);
                    for (int i = 0; i < mResponseBean.size(); i++) {
                        if(position==i){
                            mResponseBean.get(i).setIs_click("2");
                        }else {
                            mResponseBean.get(i).setIs_click("0");
                        }
                    }
                    // Turns the apply button to its active colour and enables it.
                    go_invoice_helper.setBackgroundColorNormal(getResources().getColor(R.color.FFD909));
                    go_invoice.setClickable(true);

                    number =mResponseBean.get(position).getNumber();
                    // The amount passed on is the paid total minus the delivery fee, via
                    // BigDecimalUtils.sub with 2 as the last argument; for example, 58.50 paid
                    // with a 6.00 fee gives 52.50.
                    customer_paid_total=BigDecimalUtils.sub(mResponseBean.get(position).getCustomer_paid_total(),mResponseBean.get(position).getDelivery_fee(),2);
                    delivery_fee=mResponseBean.get(position).getDelivery_fee();
                    name_en=mResponseBean.get(position).getName_en();
                    name_zh_cn=mResponseBean.get(position).getName_zh_cn();

                    // A full rebind is needed because every row's flag changed, and the adapter
                    // greys rows according to their flag.
                    myInvoiceAdapter.notifyDataSetChanged();
                }else if(mResponseBean.get(position).getIs_click().equals("2")){
                    view.findViewById(R.id.check_img).setBackgroundResource(R.drawable.sel_un);

                    for (int i = 0; i < mResponseBean.size(); i++) {
                        mResponseBean.get(i).setIs_click("1");
                    }
                    // Back to the inactive colour and disabled, since nothing is selected.
                    go_invoice_helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFEC84));
                    go_invoice.setClickable(false);
                    myInvoiceAdapter.notifyDataSetChanged();

                    number ="";
                    customer_paid_total="";
                    delivery_fee="";
                    name_en="";
                    name_zh_cn="";
                }else {
                    ToastUtils.showShort(R.string.no_merge_invoice);
                }
            }
        });
        go_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MyInvoiceActivity.this, ApplyForInvoicingActivity.class);//发票申请
                intent.putExtra("number",number);
                intent.putExtra("customer_paid_total",customer_paid_total);
                intent.putExtra("delivery_fee",delivery_fee);
                intent.putExtra("r_name_zh_cn",name_zh_cn);
                intent.putExtra("r_name_en",name_en);
                startActivity(intent);
                // The activity finishes after starting the application screen, so going back does
                // not return to a stale selection.
                finish();
            }
        });

        go_invoice.setClickable(false);
    }

    @Override
    public void initData() {
        // Page 1 with fixed status, order_status and empty type and month filters; load-more later
        // changes only page and created_at_ym.
        mResponseBean = new ArrayList<>();
        bean = new OrderListRequestBean();
        bean.page = 1;
        bean.status = 3;
        bean.order_types = "";
        bean.order_status="2";
        bean.created_at_ym="";
        mPresenter.getInvoicableOrders(bean);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter();
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension; if it does not exist the result stays
        // 0 and no padding is added.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> data) {
        OrderListResponseBean responseBean = data.getData();
        // Holds only the page just received until the adapter step below.
        mResponseBean = responseBean.orderList;
        // Scans from the end for the latest month label, down to index 0. If none is
        // found, the previous value is kept.
        for (int i = mResponseBean.size()-1; i >=0 ; i--) {
            if(!mResponseBean.get(i).getCreated_at_ym().isEmpty()){
                created_at_ym =mResponseBean.get(i).getCreated_at_ym();
                break;
            }
        }
        // Orders whose invoice_status is "1" are dropped through the iterator, which allows
        // removal during the loop. For example, a page of five with two such orders shows three.
        for (Iterator<OrderListToTalResponseBean> iterator = mResponseBean.iterator(); iterator.hasNext();) {
            OrderListToTalResponseBean item = iterator.next();
            if(item.getInvoice_status().equals("1"))
                iterator.remove();
        }
        // Ends both spinners, then re-applies the load-more-only mode.
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableRefresh(false);
        try {
            myInvoiceAdapter = (myOrderAdapter) invoice_recycler.getAdapter();
            // pageCount is still the page that was requested here, so 1 means a first load and the
            // data is replaced; later pages are appended.
            if (pageCount == 1) {
                myInvoiceAdapter.setNewData(mResponseBean);
            } else {
                myInvoiceAdapter.addData(mResponseBean);
                // A new list of all adapter rows, so click positions map onto the whole list and
                // not only the last page.
                mResponseBean = new ArrayList<>(myInvoiceAdapter.getData());
            }
            if (null != responseBean.orderList) {
                // The next page is taken from the server's page string; if parsing fails, the
                // empty catch leaves pageCount unchanged.
                pageCount = Integer.parseInt(responseBean.page);
                pageCount++;
            }
        } catch (Exception e) {

        }
    }



    @Override
    public void GetOrderListError(String message) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        // On failure the list is hidden, the type_1 view is shown instead, and paging is turned
        // off.
        type_1.setVisibility(View.VISIBLE);
        invoice_recycler.setVisibility(View.GONE);
        mRefresh.setEnableLoadmore(false);
    }

     /**
      * Binds one order row. Rows flagged "0" get grey text and background, and all others get
      * normal colours. The month header shows only when the order has a month label. Each row also
      * gets a horizontal list of its products.
      */
     class myOrderAdapter extends BaseQuickAdapter<OrderListToTalResponseBean, BaseViewHolder> {

        public myOrderAdapter(int layoutResId, ArrayList<OrderListToTalResponseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderListToTalResponseBean item) {
            RecyclerView recycler_image=helper.getView(R.id.recycler_image);
            RRelativeLayout rl_invoice = helper.getView(R.id.rl_invoice);
            TextView tv_invoice_name=helper.getView(R.id.tv_invoice_name);
            TextView tv_total=helper.getView(R.id.tv_total);
            RBaseHelper line_helper= rl_invoice.getHelper();
            if(item.getIs_click().equals("0")){
                tv_invoice_name.setTextColor(Color.parseColor("#FF969596"));
                tv_total.setTextColor(Color.parseColor("#FF969596"));
                line_helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFCFBFC));
            }else {
                tv_invoice_name.setTextColor(Color.parseColor("#FF333333"));
                tv_total.setTextColor(Color.parseColor("#FF333333"));
                line_helper.setBackgroundColorNormal(getResources().getColor(R.color.FFFFFF));
            }
            if(!TextUtils.isEmpty(item.getCreated_at_ym())){
                helper.getView(R.id.tv_invoice_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_invoice_time,item.getCreated_at_ym()) ;
            }else {
                helper.getView(R.id.tv_invoice_time).setVisibility(View.GONE);
            }
            // A new layout manager and adapter are made on every bind, because recycled rows must
            // show the current order's products.
            recycler_image.setLayoutManager(new LinearLayoutManager(MyInvoiceActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycler_image.setAdapter(new itemAdapter(R.layout.order_item_layout,item.getOrderProduct()));


            helper.setText(R.id.tv_invoice_name,LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            helper.setText(R.id.tv_order_time,item.getCreated_at());
            helper.setText(R.id.tv_total,item.getOrder_total());
        }
    }

    /**
     * Binds one product in an order row: its image, loaded through GlideImgManager, and its
     * localized name.
     */
    class itemAdapter extends BaseQuickAdapter<OrderListToTalResponseBean.OrderProductBean, BaseViewHolder> {

        public itemAdapter(int layoutResId, List<OrderListToTalResponseBean.OrderProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderListToTalResponseBean.OrderProductBean item) {

            GlideImgManager.glideLoader(item.getImage(),  helper.getView(R.id.item_order_image));

            helper.setText(R.id.item_order_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));

        }
    }

    /**
     * The remaining MyInvoiceInter callbacks have empty bodies here; this screen acts only on the
     * order-list results.
     */
    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> data) {

    }

    @Override
    public void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> registerData) {

    }

    @Override
    public void onDeleteInvoiceError(String msg) {

    }

    @Override
    public void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> invoicingHistoryList) {

    }

    @Override
    public void getInvoicingHistoryListError(String msg) {

    }

    @Override
    public void getInvoiceHeadersList(AccountUserInvoiceData accountUserInvoiceData) {

    }

    @Override
    public void getInvoiceHeadersListError(String msg) {

    }

    @Override
    public void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data) {

    }

    @Override
    public void getInvoiceTitleError(String error) {

    }

    @Override
    public void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data) {

    }

    @Override
    public void getInvoiceTitleCompleteError(String error) {

    }

    @Override
    public void editInvoiceSuccess() {

    }

    @Override
    public void editInvoiceError() {

    }


    @Override
    public void onThreadAddressError(String errorMsg) {

    }

    @Override
    public void sendInvoiceCode(int invoiceCode) {

    }

    @Override
    public void saveInvoiceCode(String invoiceCodeNumber) {

    }

    @Override
    public int getLayoutContentId() {
        // The content layout is supplied through this method, so onCreate can find its views right
        // after super.onCreate.
        return R.layout.activity_my_invoice;
    }
}
