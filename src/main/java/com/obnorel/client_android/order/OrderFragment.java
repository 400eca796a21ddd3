/*
 * Shows the signed-in user's orders as a paged list that can be pulled to refresh and loaded
 * further. Each load sends the shared request object through the presenter. The rows that come
 * back are added to one list, and the adapter draws from that same list. Each row's buttons,
 * colors and delete option depend on its status code. Rows of restaurant "1516" that share a split
 * number are linked as a pair and drawn as one card. An unpaid order starts a background thread
 * that ticks once a second through a main-looper Handler to count down its pay window. Cancel and
 * delete go through a dimming confirmation popup, and a successful cancel or delete reloads the
 * list from page 1.
 */
package com.obnorel.client_android.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.HasAppraiseBean;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.OrderBannerEvent;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.appreciate.AppreciateTheRiderActivity;
import com.obnorel.client_android.order.comments.CommentsActivity;
import com.obnorel.client_android.request.bean.OrderBannerRequestBean;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderListRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.response.bean.OrderListToTalResponseBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Implements every OrderListInter callback. Only the list, delete, cancel, reminder-error and
 * banner callbacks act; the others have empty bodies.
 */
public class OrderFragment extends MVPBaseFragment<OrderListInter, OrderListFragmentPresenter>
        implements OrderListInter {
    /**
     * The one request object reused by every list load. onStart writes its filters, and every load
     * writes its page number.
     */
    private OrderListRequestBean bean;
    private OrderBannerRequestBean requestBean;
    /**
     * Reused for single-order deletes. Only order_sn is set before each call to
     * getDeleteOrderData.
     */
    private OrderDetailRequest orderDetailRequest;
    private boolean isRefresh = false;
    private boolean isBrowse = false;
    /**
     * Kept equal to bean.page. Start, pull-to-refresh and the retry button set it to 1, and
     * load-more raises it. GetOrderListSuccess reads it to choose between replacing the adapter
     * data and only notifying the adapter.
     */
    private int pageCount = 1;
    private final int HANDLER_REQUEST_ORDER = 0;
    /**
     * Loading dialog built in initView. In this class it is only touched by GetOrderReminderError.
     */
    private UpLoadDialog ld;
    private boolean isFirstIn = false;
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    private Context mContext;
    private String restName;
    private String logo;
    private int restID;
    public String ordertype = "1";
    private String id;
    private String order_sn;
    private String commentStatus;
    private String pay_method;
    private String delivery_person_id;
    private String zhEn;
    private boolean canPay = false;
    /**
     * Loop condition of the countdown thread. startRun sets it to true. It is set to false on
     * expiry in timeHandler, in onDestroy, and when starting the thread throws.
     */
    private boolean mFlag = true;
    /**
     * Countdown state, seeded in convert for an unpaid row, lowered by computeTime and shown by
     * timeHandler. All three run on the handler's thread, and the worker thread only posts ticks.
     */
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Posts a what=999 message every 30 seconds from its own thread. It is cancelled in onDestroy.
     */
    Timer timer;
    private Thread countDown;
    /**
     * The "time" TextView of the unpaid row bound most recently. Every countdown tick and the
     * expiry text write into this one view.
     */
    private TextView time_title;
    private ImageView iv_head;
    private View header_view;
    private PopupWindow popupWindow;
    private myOrderAdapter myOrderAdapter_2;
    /**
     * Every row loaded since the last reset to page 1. GetOrderListSuccess appends to it, and
     * setNewData gives the adapter this same list.
     */
    private ArrayList<OrderListToTalResponseBean> mResponseBean;
    private OrderBannerBean orderBannerBean;
    List<String> deliveryPhotos;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_re_fresh_order)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.relativeLayout_main)
    RelativeLayout relativeLayout_main;
    private Bundle bundle;
    /**
     * currentTime is the server time from the latest list response. latitude and longitude are
     * overwritten on every row bind and again before an order detail is opened.
     */
    private String currentTime, latitude, longitude;
    /**
     * elapsedRealtime when the latest list response arrived. Each countdown start subtracts the
     * seconds passed since then, so a row bound later still counts from the server time.
     */
    private long listLoadedAt;
    private String isSplit;
    private String orderID;


    /**
     * Arguments are optional here; onStart reads them only when present.
     */
    public static OrderFragment newInstance(Bundle args) {
        OrderFragment orderFragment = new OrderFragment();
        if (args != null) orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class onCreate already sees the flag.
        super.enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    public void initData() {
        // Creates the request objects once. Later loads change their fields and never replace
        // them.
        mContext = getActivitySafely();
        bean = new OrderListRequestBean();
        requestBean = new OrderBannerRequestBean();
        orderDetailRequest = new OrderDetailRequest();

        mResponseBean = new ArrayList<>();
        // The first request asks for page 1, before onStart sets the page again.
        bean.page = 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        bundle = getArguments();
        // Fragment arguments are optional. newInstance(null) sets none, and the request then
        // keeps its current filters. The list is reloaded from page 1 on every start.
        if (bundle != null) {
            // getInt falls back to 0 and getString to null when a key is absent. A bundle that
            // lacks a key therefore clears that filter rather than keeping it.
            bean.status = bundle.getInt("order_state");
            bean.order_types = bundle.getString("order_type");
            bean.order_status = bundle.getString("order_status");
        }
        pageCount = 1;
        mResponseBean.clear();
        bean.page = pageCount;
        loadOrRefreshOrderList(bean);
    }

    @Override
    public void initView(View v) {
        // A delay of 0 sends the first message at once, then one every 30000 ms. The message goes
        // through timeHandler so it is handled on that handler's looper, not on the Timer thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 999;
                timeHandler.sendMessage(msg);
            }
        }, 0, 30000);
        // The same dialog instance is used for the whole life of the view.
        ld = new UpLoadDialog(getActivitySafely());
        ld.setLoadSpeed(speed)
                .setLoadStyle(style);
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Starts with no data. The first page supplies rows through setNewData in
        // GetOrderListSuccess.
        myOrderAdapter_2 = new myOrderAdapter(R.layout.order_item, null);

        mRecyclerView.setAdapter(myOrderAdapter_2);
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext, mRefresh);
        // Load-more stays on until a response turns up an empty list, which switches it off again.
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh starts again from page 1 and clears the rows gathered so far
                // before sending the request.
                pageCount = 1;
                mResponseBean.clear();
                bean.page = pageCount;
                loadOrRefreshOrderList(bean);
                // The animation ends at once, and refresh is disabled until GetOrderListSuccess
                // enables it again. A second pull therefore cannot start while this request is
                // pending.
                mRefresh.finishRefreshing();
                mRefresh.setEnableRefresh(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the next page. Its rows are appended in GetOrderListSuccess, and
                // finishLoadmore is called there too.
                pageCount++;
                bean.page = pageCount;
                loadOrRefreshOrderList(bean);
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty view's button does two jobs, chosen by comparing the empty text with
                // the server-error string. A match reloads page 1, and any other text opens
                // MainActivity on its home tab.
                if (tvEmptyInfo.getText().toString().equals(getString(R.string.ERROR_network_serverInternal_NOTE))) {
                    pageCount = 1;
                    mResponseBean.clear();
                    bean.page = pageCount;
                    loadOrRefreshOrderList(bean);
                    mRefresh.finishRefreshing();
                    mRefresh.setEnableRefresh(false);

                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("jumpType", "home");
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Opens the order detail for an order number. It uses whatever latitude and longitude the
     * fields hold now, and sends an empty partner id.
     */
    private void startOrderDetail(String id) {
        Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("OTHER_ORDER_ID", "");
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        mContext.startActivity(intent);
    }

    /**
     * Copies the clicked item's coordinates into the fields first, so the detail screen gets this
     * order's location and not that of the row bound last.
     */
    private void startOrderDetail(OrderListToTalResponseBean item) {
        latitude = item.getLatitude();
        longitude = item.getLongitude();
        startOrderDetail(item.getNumber());
    }

    /**
     * 网络请求
     */
    private void loadOrRefreshOrderList(OrderListRequestBean bean) {
        // A non-empty uid counts as signed in, and the request then carries the app's country.
        // Otherwise country keeps its earlier value. The request is sent either way.
        String uid = BaseInterceptor.getBaseInterceptor().getUid();
        //if不为空则为登录状态
        if (!uid.isEmpty()) {
            // 传入统一参数
            bean.country = MyApplication.country;
        }
        // The result comes back through GetOrderListSuccess or GetOrderListError.
        mPresenter.getOrderTotalList(bean);
    }


    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> orderListResponseBean) {
        // Both animations are ended because either pull-to-refresh or load-more may have sent the
        // request.
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        OrderListResponseBean ans = orderListResponseBean.getData();
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableRefresh(true);
        // The server time and the local arrival time are saved together. convert needs both to
        // work out how many seconds of the pay window are left.
        currentTime = ans.currentTime;
        listLoadedAt = SystemClock.elapsedRealtime();
        // The empty state is shown when the list is null, or when an empty page arrives while
        // nothing is gathered yet. An empty later page falls through. For example, page 3
        // returning [] after 20 rows adds nothing and only notifies the adapter.
        if (ans.orderList == null || (ans.orderList.isEmpty() && mResponseBean.isEmpty())) {
            layoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRefresh.setEnableLoadmore(false);
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        ArrayList<OrderListToTalResponseBean> mList = ans.orderList;

        // Links each "1516" part "1" row with the row right after it, in both directions. For
        // example, A (part "1", number N1, id I1) followed by B yields A.other = N2/I2 and B.other
        // = N1/I1. The last row on a page is never treated as part "1" because it has no next row
        // on that page.
        for (int i = 0; i < mList.size(); i++) {
            if (i < mList.size() - 1) {
                if (mList.get(i).getRestaurant_id().equals("1516")) {
                    if (mList.get(i).getSplit_order_number().equals("1")) {
                        mList.get(i).setOther_number(mList.get(i + 1).getNumber());
                        mList.get(i).setOther_id(mList.get(i + 1).getId());
                        mList.get(i + 1).setOther_number(mList.get(i).getNumber());
                        mList.get(i + 1).setOther_id(mList.get(i).getId());
                    }
                }
            }

            // Every row of the page is appended, linked or not.
            mResponseBean.add(mList.get(i));

        }
        // Any exception thrown while fetching or updating the adapter is caught and ignored. The
        // list then keeps its previous display.
        try {
            myOrderAdapter_2 = (myOrderAdapter) mRecyclerView.getAdapter();
            // Page 1 replaces the adapter's data with the accumulated list. Later pages are
            // already in that shared list, so the adapter is only notified.
            if (pageCount == 1) {
                myOrderAdapter_2.setNewData(mResponseBean);
            } else {
                myOrderAdapter_2.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Has an empty body, so the list and the empty view stay as they were.
     */
    @Override
    public void GetOrderListError(String error) {
    }

    /**
     * This and the payment-method callbacks below have empty bodies. The list does not react to
     * those presenter results.
     */
    @Override
    public void GetOrderConfirmSuccess(CommonResponse o) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponse) {

    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> changePayMethodVisaResponse) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponse) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodWXPayResponse) {

    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> changePayMethodCnp_allinpayResponse) {

    }

    @Override
    public void GetOrderReminderError(String error) {
        // Marks the loading dialog as failed. Any exception it throws is printed and not rethrown.
        try {
            if (ld != null) {
                ld.loadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetOrderReminderSuccess(CommonListResponse orderReminderResponse) {

    }

    @Override
    public void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> orderDetailResponse) {
        // startRefresh runs the onRefresh listener, which reloads page 1, so the deleted order
        // drops out of the list.
        mRefresh.startRefresh();
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> orderDetailResponse) {

    }

    @Override
    public void GetOrderDetailError(String error) {
    }


    @Override
    public void GetDeleteOrderSuccess1() {
        mRefresh.startRefresh();
    }

    @Override
    public void getOrderBannerSuccess(OrderBannerBean orderBannerBean) {
        // The banner image shows only when a non-null banner has a non-empty Chinese image URL.
        // Every other case hides the header image.
        this.orderBannerBean = orderBannerBean;
        if (orderBannerBean != null) {
            if (!TextUtils.isEmpty(orderBannerBean.getImg_zh_cn())) {
                iv_head.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoader(orderBannerBean.getImg_zh_cn(), iv_head);
            } else {
                iv_head.setVisibility(View.GONE);
            }
        } else {
            iv_head.setVisibility(View.GONE);
        }


    }

    @Override
    public void getOrderBannerError(String error) {
        iv_head.setVisibility(View.GONE);
    }

    @Override
    public void cancelNoPaySucc(String msg) {
        ToastUtils.showShort(msg);
        // Refreshes so the cancelled order shows the status the server now reports.
        mRefresh.startRefresh();
    }

    @Override
    public void cancelNoPayFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop the countdown thread so it no longer posts to the handler
        mFlag = false;
        if (timer != null) {
            timer.cancel();
        }
        if (timeHandler != null) {
            // A null token removes every pending message, both countdown ticks and 30-second 999
            // messages, so none is handled after destruction.
            timeHandler.removeCallbacksAndMessages(null);

        }
    }

    /**
     * Binds one order row. As an inner class it reads and writes the fragment's fields, including
     * the countdown state and time_title.
     */
    class myOrderAdapter extends BaseQuickAdapter<OrderListToTalResponseBean, BaseViewHolder> {
        public myOrderAdapter(int layoutResId, ArrayList<OrderListToTalResponseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListToTalResponseBean item) {
            // The shared coordinate fields end up holding the coordinates of the row bound last.
            latitude = item.getLatitude();
            longitude = item.getLongitude();
            // The delete view starts out not focusable, and only statuses "6" and "8" make it
            // focusable further down.
            helper.getView(R.id.tv_delete).setFocusable(false);

            // Rows of a "1516" split pair are drawn as one card. Part "1" keeps only its top
            // corners rounded and shows the market header, and part "2" keeps only its bottom
            // corners rounded. The 1-pixel margins join the two rows. Rows are recycled, so each
            // row first gets the layout's name, image, margins and square corners back.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_ll).getLayoutParams();
            RBaseHelper rBaseHelper = ((RLinearLayout) helper.getView(R.id.item_ll)).getHelper();
            helper.getView(R.id.item_image).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.split_layout).setVisibility(View.GONE);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            rBaseHelper.setCornerRadius(0);
            if (item.getRestaurant_id().equals("1516")) {
                if (item.getSplit_order_number().equals("1")) {
                    helper.getView(R.id.item_image).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.item_name).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.split_layout).setVisibility(View.VISIBLE);

                    GlideImgManager.glideLoader(item.getLogo(), (ImageView) helper.getView(R.id.item_image_market));
                    helper.setText(R.id.item_name_market, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                    layoutParams.bottomMargin = 1;
                    rBaseHelper.setCornerRadiusTopLeft(22);
                    rBaseHelper.setCornerRadiusTopRight(22);
                    rBaseHelper.setCornerRadiusBottomLeft(0);
                    rBaseHelper.setCornerRadiusBottomRight(0);
                } else if (item.getSplit_order_number().equals("2")) {
                    helper.getView(R.id.item_image).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.item_name).setVisibility(View.INVISIBLE);
                    layoutParams.topMargin = 1;
                    rBaseHelper.setCornerRadiusTopLeft(0);
                    rBaseHelper.setCornerRadiusTopRight(0);
                    rBaseHelper.setCornerRadiusBottomLeft(22);
                    rBaseHelper.setCornerRadiusBottomRight(22);
                }
            }
            // Sets the changed margins back on the card so the reset or pair margins take effect.
            helper.getView(R.id.item_ll).setLayoutParams(layoutParams);
            // The delivery photo button and its view show only when the photo list is non-null and
            // non-empty.
            if (item.getDeliveryPhotos() != null && item.getDeliveryPhotos().size() != 0) {
                helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
                helper.getView(R.id.show_photo).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_view).setVisibility(View.GONE);
                helper.getView(R.id.show_photo).setVisibility(View.GONE);
            }
            GlideImgManager.glideLoader(item.getLogo(), (ImageView) helper.getView(R.id.item_image));
            TextView restName = (TextView) helper.getView(R.id.item_name);
            TextView order_statusName = (TextView) helper.getView(R.id.item_order_state);
            order_statusName.setText(LanguageUtil.getZhEn(item.getUser_status(), item.getUser_status_en()));//订单状态
            helper.setText(R.id.item_price, "¥" + item.getOrder_total());//订单价格
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_recycler);
            List<OrderListToTalResponseBean.OrderProductBean> urlList = new ArrayList<>();
            List<OrderListToTalResponseBean.OrderProductBean> ans = item.getOrderProduct();

            // At most the first three products are previewed. With five products, products 0 to 2
            // are shown and the cover view is visible, while with three or fewer all are shown and
            // the cover is hidden.
            if (ans.size() > 3) {
                helper.getView(R.id.item_cover).setVisibility(View.VISIBLE);
                for (int i = 0; i < ans.size(); i++) {
                    if (i < 3) {
                        urlList.add(ans.get(i));
                    }
                }
            } else {
                helper.getView(R.id.item_cover).setVisibility(View.GONE);
                urlList.addAll(ans);
            }
            // A new horizontal layout manager and product adapter are built on each bind, since
            // rows are recycled between orders.
            recyclerView.setLayoutManager(new LinearLayoutManager(OrderFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            itemAdapter adapter = new itemAdapter(R.layout.order_item_layout, urlList);

            recyclerView.setAdapter(adapter);

            //计算总数量
            int sum = 0;
            // Adds up the quantities of all products, not only the three previewed. Quantities
            // "2", "1" and "3" give 6. A quantity string that is not an integer makes
            // Integer.parseInt throw.
            for (int i = 0; i < item.getOrderProduct().size(); i++) {
                int size = Integer.parseInt(item.getOrderProduct().get(i).getQuantity());
                sum = sum + size;
            }
            String finalSize = MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.item_size), sum));
            helper.setText(R.id.item_size, finalSize);


            restName.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            //判断订单状态
            String order_status = item.getOrder_status();
            // Sets the status text color in three groups: "0"-"1", "2"-"4" and "5"-"8". Any other
            // code, such as "9", keeps the color the recycled view had.
            switch (order_status) {
                case "0":
                case "1":
                    order_statusName.setTextColor(Color.parseColor("#FFFC581B"));
                    break;
                case "2":
                case "3":
                case "4":
                    order_statusName.setTextColor(Color.parseColor("#FFFFD909"));
                    break;
                case "5":
                case "6":
                case "7":
                case "8":
                    order_statusName.setTextColor(Color.parseColor("#FF666666"));
                    break;
            }
            // Shows one action group per status. Codes "1"-"4" show type3. "5"-"6" show type1 if
            // not yet rated, otherwise type4. "7"-"9" show type1 with its buttons hidden, and "0"
            // shows the unpaid group type2. A code not listed changes none of these views.
            switch (order_status) {
                case "1":
                case "2":
                case "3":
                case "4":
                    helper.getView(R.id.item_type1).setVisibility(View.GONE);
                    helper.getView(R.id.item_type2).setVisibility(View.GONE);
                    helper.getView(R.id.item_type3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_type4).setVisibility(View.GONE);
                    helper.getView(R.id.item_time).setVisibility(View.GONE);
                    break;
                case "5":
                case "6":
                    helper.getView(R.id.item_time).setVisibility(View.GONE);
                    helper.getView(R.id.item_type2).setVisibility(View.GONE);
                    helper.getView(R.id.item_type3).setVisibility(View.GONE);
                    //判断显示已经评价或者未评价的
                    if (item.getComment_status().equals("0")) {
                        helper.getView(R.id.item_type1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.reward_riders).setVisibility(View.VISIBLE);
                        helper.getView(R.id.evaluate).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_type4).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.item_type1).setVisibility(View.GONE);
                        helper.getView(R.id.item_type4).setVisibility(View.VISIBLE);
                    }
                    break;
                case "7":
                case "8":
                case "9":
                    helper.getView(R.id.item_type1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_type2).setVisibility(View.GONE);
                    helper.getView(R.id.item_type3).setVisibility(View.GONE);
                    helper.getView(R.id.item_type4).setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the space the two buttons take up, so the
                    // row layout does not shift.
                    helper.getView(R.id.reward_riders).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.evaluate).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.item_time).setVisibility(View.GONE);
                    break;
                case "0":
                    helper.getView(R.id.item_type1).setVisibility(View.GONE);
                    helper.getView(R.id.item_type2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_type3).setVisibility(View.GONE);
                    helper.getView(R.id.item_type4).setVisibility(View.GONE);
                    /**
                     * 此处对时间进行判断
                     */
                    time_title = (TextView) helper.getView(R.id.time);

                    // Part "1" of a "1516" pair hides its unpaid group and does not touch
                    // item_time. Part "2" and ordinary orders show the time line.
                    if (item.getRestaurant_id().equals("1516")) {
                        if (item.getSplit_order_number().equals("1")) {
                            helper.getView(R.id.item_type2).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.item_time).setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.getView(R.id.item_time).setVisibility(View.VISIBLE);
                    }

                    // The 10-minute window (600 seconds) is checked against the server's
                    // currentTime, not the device clock. An empty result takes the overdue branch.
                    String aa = StringUtils.compareDateTime(10 * 60, item.getCreated_at(), currentTime);

                    if (TextUtils.isEmpty(aa)) {
                        time_title.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                        canPay = false;

                    } else {
                        canPay = true;
                        helper.getView(R.id.item_pay).setEnabled(true);
                        // Remaining seconds equal minutes × 60 plus seconds, minus the seconds
                        // since the list arrived. If the helpers give 7 and 30 and 20 seconds have
                        // passed, left = 430, so mMin = 7 and mSecond = 10. A negative left gives
                        // mMin = 0 and a negative second, which the next tick turns into mMin -1.
                        long left = StringUtils.callBackMinutes(10 * 60, item.getCreated_at(), currentTime) * 60
                                + StringUtils.callBackSecond(10 * 60, item.getCreated_at(), currentTime)
                                - (SystemClock.elapsedRealtime() - listLoadedAt) / 1000;
                        mMin = left / 60;
                        mSecond = left % 60;
                        // Restarts the once-a-second ticks, or re-times them, from the values just
                        // seeded.
                        startRun();

                    }
                    break;
            }
            // Only statuses "6" and "8" get a visible, focusable delete view. Every other status
            // hides it.
            if (order_status.equals("6") || order_status.equals("8")) {
                helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delete).setFocusable(true);
            } else {
                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
                helper.getView(R.id.tv_delete).setFocusable(false);
            }
            //取消订单
            helper.getView(R.id.cancel_an_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel passes the order id, while delete further down passes the order
                    // number.
                    showPopu(item.getId(), 1, item);

                }
            });
            //在下一单
            helper.getView(R.id.another_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order number so the restaurant screen opens with that order. The
                    // name and image taps below pass null and open only the restaurant.
                    orderAgain(item.getNumber(), Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());
                }
            });
            helper.getView(R.id.another_order_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderAgain(item.getNumber(), Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());
                }
            });
            helper.getView(R.id.item_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderNewDetailActivity.class);

                    // Part "2" sends its own number and its partner's id, and an order with no
                    // split number sends an empty partner id. Part "1" and any other split value
                    // start the detail screen with no order_id extra.
                    if (item.getSplit_order_number().equals("2")) {
                        intent.putExtra("order_id", item.getNumber());
                        intent.putExtra("OTHER_ORDER_ID", item.getOther_id());
                    }
                    if (item.getSplit_order_number().isEmpty()) {
                        intent.putExtra("order_id", item.getNumber());
                        intent.putExtra("OTHER_ORDER_ID", "");
                    }
                    intent.putExtra("latitude", item.getLatitude());
                    intent.putExtra("longitude", item.getLongitude());

                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.track).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startOrderDetail(item);
                }
            });
            helper.getView(R.id.track_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startOrderDetail(item);
                }
            });
            helper.getView(R.id.item_recycler_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startOrderDetail(item);
                }
            });
            helper.getView(R.id.item_track).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startOrderDetail(item);
                }
            });

            //评价
            helper.getView(R.id.evaluate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(CommentsActivity
                            .getStartIntent(mContext,
                                    0,
                                    item.getNumber(),
                                    item.getRestaurant_id() + "",
                                    item.getLogo(),
                                    LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en())));
                }
            });
            helper.getView(R.id.reward_riders).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AppreciateTheRiderActivity.class);
                    // The reward screen gets the delivery person, the pay method and the order id
                    // (not the order number).
                    intent.putExtra("delivery_person_id", item.delivery_person_id());
                    intent.putExtra("pay_method", item.getPay_method());
                    intent.putExtra("order_id", item.getId());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.reward_riders_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AppreciateTheRiderActivity.class);
                    intent.putExtra("delivery_person_id", item.delivery_person_id());
                    intent.putExtra("pay_method", item.getPay_method());
                    intent.putExtra("order_id", item.getId());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.item_name).setOnClickListener(new View.OnClickListener() {//在下一单
                @Override
                public void onClick(View v) {
                    orderAgain(null, Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());

                }
            });
            helper.getView(R.id.layout_head).setOnClickListener(new View.OnClickListener() {//在下一单
                @Override
                public void onClick(View v) {
                    orderAgain(null, Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());

                }
            });

            helper.getView(R.id.item_name_market).setOnClickListener(new View.OnClickListener() {//在下一单
                @Override
                public void onClick(View v) {
                    orderAgain(null, Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());

                }
            });
            helper.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {//在下一单
                @Override
                public void onClick(View v) {
                    orderAgain(null, Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());

                }
            });
            helper.getView(R.id.item_image_market).setOnClickListener(new View.OnClickListener() {//在下一单
                @Override
                public void onClick(View v) {
                    orderAgain(null, Integer.valueOf(item.getRestaurant_id()), item.getName_zh_cn());

                }
            });
            helper.getView(R.id.show_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils dialogUtils = new DialogUtils();
                    // Opens the full-size viewer at the first delivery photo.
                    dialogUtils.showBigImage((ArrayList<String>) item.getDeliveryPhotos(), mContext, 0);

                }
            });
            //删除订单
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete passes the order number, and showPopu picks the pair or single delete
                    // from the item's split number.
                    showPopu(item.getNumber(), 2, item);
                }
            });
        }
    }

    /**
     * Binds one product thumbnail, showing its image and its name in the current language.
     */
    class itemAdapter extends BaseQuickAdapter<OrderListToTalResponseBean.OrderProductBean, BaseViewHolder> {
        public itemAdapter(int layoutResId, List<OrderListToTalResponseBean.OrderProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderListToTalResponseBean.OrderProductBean orderProductBean) {
            GlideImgManager.glideLoader(orderProductBean.getImage(), (ImageView) baseViewHolder.getView(R.id.item_order_image));
            baseViewHolder.setText(R.id.item_order_name, LanguageUtil.getZhEn(orderProductBean.getName_zh_cn(), orderProductBean.getName_en()));
        }
    }

    @Override
    public void getOrderSuccess() {

    }

    @Override
    public void getOrderError(String error) {

    }

    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> object) {

    }

    /**
     * A countdown thread is created when none is running. While one runs, later calls only
     * interrupt its current sleep. The loop catches that interruption and carries on with the
     * freshly seeded mMin/mSecond.
     */
    private void startRun() {
        // Sets the flag again in case an expiry or onDestroy cleared it. A thread that left its
        // loop is no longer alive, so a new one is started below.
        mFlag = true;
        if (countDown != null) {
            // If that thread is still sleeping, its sleep throws. The catch prints the exception
            // and sends no tick for that round, so the next tick comes about a second later and
            // starts from the new values.
            countDown.interrupt();
        }

        try {
            // A thread that is still alive is kept, so at most one countdown thread is started by
            // this method at a time.
            if (countDown == null || !countDown.isAlive()) {
                Runnable myrunnable = new Runnable() {

                    @Override
                    public void run() {
                        // mFlag为true时一直循环
                        while (mFlag) {
                            try {
                                // 停一秒，计时一秒
                                Thread.sleep(1000);
                                // 通知更新UI
                                Message msg = Message.obtain();
                                // what = 1 marks a one-second tick. timeHandler counts down only
                                // on this code.
                                msg.what = 1;
                                timeHandler.sendMessage(msg);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                    }
                };
                countDown = new Thread(myrunnable);
                countDown.start();

            }
        } catch (Exception e) {

            // If creating or starting the thread throws, the flag is cleared so no loop goes on.
            mFlag = false;
            e.printStackTrace();
        }
    }

    /**
     * A Handler built with no arguments is bound to the Looper of the thread that constructs the
     * fragment. Ticks from the Timer and the countdown thread are therefore handled on that
     * thread, where the views are touched.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Takes off one second first, then checks it. mMin 0, mSecond 5 shows "00:04", and
                // mMin 1, mSecond 0 borrows to show "00:59". mMin 0, mSecond 0 becomes -1:59 and
                // takes the expiry branch.
                computeTime();

                if (mMin >= 0) {
                    // Pads each part to two digits, so 7 minutes and 5 seconds shows "07:05".
                    setPayTimeLeft((mMin < 10 ? ("0" + mMin) : mMin) + ":" + (mSecond < 10 ? ("0" + mSecond) : mSecond));
                } else {
                    // Stops the loop and reloads page 1, so the expired order shows the status the
                    // server now reports. The shared time view shows the overdue text.
                    mFlag = false;
                    mRefresh.startRefresh();
                    time_title.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                }

            } else if (msg.what == 999) {
            }
        }
    };

    /**
     * Puts the time string into the paytime_last1 template and colors the text from the first
     * place that string appears up to the end.
     */
    private void setPayTimeLeft(String content) {
        String ss = StringUtils.format(getResources().getString(R.string.paytime_last1), content);
        SpannableStringBuilder mStyle = new SpannableStringBuilder(ss);
        mStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_light2)), ss.indexOf(content), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        time_title.setText(mStyle);
    }

    /**
     * Counts down one second and borrows a minute when seconds fall below zero. 2:00 becomes 1:59,
     * and 0:00 becomes -1:59, which timeHandler treats as expired.
     */
    private void computeTime() {
        mSecond--;

        if (mSecond < 0) {

            mMin--;
            mSecond = 59;
        }
    }

    /**
     * Logs the order-again analytics event, then opens the restaurant detail with add_type 7. A
     * null order_sn opens the restaurant without a previous order.
     */
    private void orderAgain(String order_sn, Integer id, String restName) {
        MobclickAgent.onEvent(mContext, "kTapOrderAgainBtnEvent");
        Intent intent = new Intent(mContext, RestaurantNewDetailActivity.class);
        intent.putExtra("order_id", order_sn);
        intent.putExtra("add_type", 7);
        intent.putExtra("restaurant_id", id);
        intent.putExtra("restaurant_name", restName);
        intent.putExtra("restaurant_at", "");
        mContext.startActivity(intent);
    }

    //自定义弹窗  取消订单  删除订单
    private void showPopu(String order_sn, int type, OrderListToTalResponseBean item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = view.findViewById(R.id.popup_name);
        RTextView button_no = view.findViewById(R.id.button_no);
        RTextView button_ok = view.findViewById(R.id.button_ok);
        if (type == 1) {
            tv.setText(getResources().getString(R.string.order_cancle));
            button_no.setText(getResources().getString(R.string.button_no));
            button_ok.setText(getResources().getString(R.string.button_ok));
        } else {
            if (item.getSplit_order_number().equals("1") || item.getSplit_order_number().equals("2")) {
                tv.setText(getResources().getString(R.string.orders_delete));
            } else {
                tv.setText(getResources().getString(R.string.order_delete));
            }

            button_no.setText(getResources().getString(R.string.button_no_delete));
            button_ok.setText(getResources().getString(R.string.button_ok));
        }
        //设置外部不可触摸
        popupWindow.setOutsideTouchable(false);
        //设置不能获取焦点
        popupWindow.setFocusable(false);
        //设置可以触摸
        popupWindow.setTouchable(true);
        // "No" only closes the popup, and the dismiss listener then removes the dim.
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 确认的回调
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends part "2" with its partner's id, and an order with no split number
                // with an empty partner id. Part "1" or any other split value sends no request,
                // though the popup still closes.
                if (type == 1) {
                    if (item.getSplit_order_number().equals("2")) {
                        mPresenter.cancelNoPayOrder(order_sn, item.getOther_id());
                    }
                    if (item.getSplit_order_number().isEmpty()) {
                        mPresenter.cancelNoPayOrder(order_sn, "");
                    }

                } else {
                    // Deleting either part of a pair sends both order numbers in one call. A
                    // single order reuses orderDetailRequest with only order_sn changed.
                    if (item.getSplit_order_number().equals("1") || item.getSplit_order_number().equals("2")) {
                        isSplit = "isSplit";
                        mPresenter.getDeleteOrderData2(order_sn, item.getOther_number());
                    } else {
                        orderDetailRequest.order_sn = order_sn;
                        mPresenter.getDeleteOrderData(orderDetailRequest);
                    }

                }
                popupWindow.dismiss();
            }
        });
        // Dims the activity window to 0.7 alpha while the popup is shown. The dismiss listener
        // puts alpha back to 1 and clears the dim flag, so each way of closing restores the
        // screen.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp1);
        });
        // 显示PopupWindow
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.relativeLayout_main), Gravity.CENTER, 0, 0);//显示在屏幕中央

    }
    /**
     * These three subscribers have empty bodies. They take AddressEvent, OrderBannerEvent and
     * HasAppraiseBean on the main thread without acting on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  addressEvent(AddressEvent event){

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  addressEvent(OrderBannerEvent event){

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  hasAppraise(HasAppraiseBean event){

    }
    /**
     * The share, pay-type and address callbacks from here to the end have empty bodies, so those
     * presenter results change nothing in this list.
     */
    @Override
    public void onShareSuccess(OrderShareCouponBean beans) {

    }

    @Override
    public void onShareError(String msg) {

    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans payTypeBeans) {

    }

    @Override
    public void onPayTypeError(String error) {

    }

    @Override
    public void updateAddressSuccess(String msg, int addressType) {

    }

    @Override
    public void updateAddressFailed(String msg) {

    }

}
