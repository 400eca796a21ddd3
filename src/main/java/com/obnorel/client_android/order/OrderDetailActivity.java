/*
 * Shows the full details of one order as a full-window screen and lets the user act on it
 * according to its state. initData builds the detail and payment requests from the intent's order
 * id, and initView shows a loading dialog and asks the presenter for the detail.
 * GetOrderDetailSuccess copies the response into two display holders and then detailSwitchShow
 * picks which buttons and panels show, setting the flags canPay, goRest and reminder that onClick
 * later reads. Unpaid orders get a one-second countdown thread that posts to timeHandler on the UI
 * thread. Payment results from the presenter and the payment callbacks either reload the detail or
 * close the screen.
 */
package com.obnorel.client_android.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.adapter.OrderDetailProductDialogAdapter;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.order.comments.CommentsActivity;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailCommonBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderDetailTopBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * des:订单详情Dialog
 */

public class OrderDetailActivity extends MVPBaseActivity<OrderListInter, OrderListFragmentPresenter> implements OrderListInter, View.OnClickListener, PayInter, WXPayInter {

    /**
     * Icon that closes the screen; like every view below, it is bound to an id in
     * dialog_main_order_detail and given this activity as click listener in initView where it
     * takes clicks.
     */
    @BindView(R.id.iv_order_item_normal_close)
    ImageView closeIV;
    @BindView(R.id.iv_order_item_normal_chat)
    ImageView chatIV;
    /**
     * Pay button label showing the formatted order total; only filled in for unpaid orders.
     */
    @BindView(R.id.tv_order_item_state_total)
    CTextView btnTotalPrice;
    /**
     * Pay button countdown label; set once from the server times, then rewritten every second by
     * timeHandler until the window runs out and it switches to the overdue text.
     */
    @BindView(R.id.tv_order_item_state_time)
    CTextView btnCurrentTime;
    /**
     * Label of the "more" row; for states 2 to 4 it shows the send-reminder text.
     */
    @BindView(R.id.tv_order_item_common_more)
    CTextView btnCommenMsg;
    /**
     * Label of the main action button, whose text depends on the order state: confirm receipt,
     * comment or reorder.
     */
    @BindView(R.id.tv_order_item_state_normal_msg)
    CTextView btnNormalMsg;
    /**
     * Status title; for refunded payments (pay status "3") it is overwritten with the pay status
     * name instead of the order status name.
     */
    @BindView(R.id.tv_order_item_normal_status)
    CTextView topTitleStatus;
    @BindView(R.id.tv_order_item_normal_time)
    CTextView topOrderTime;
    @BindView(R.id.tv_order_item_top_need_data)
    CTextView topOrderNeed;
    @BindView(R.id.tv_order_item_top_send_data)
    CTextView topOrderAddress;
    @BindView(R.id.tv_order_item_top_contact_data)
    CTextView topOrderContact;
    @BindView(R.id.tv_order_item_common_delivery_price)
    TextView commonOrderDelivery;
    @BindView(R.id.tv_order_item_common_discount_price)
    TextView commonOrderDiscount;
    @BindView(R.id.tv_order_item_common_packingfee_price)
    TextView commonOrderPackingFee;
    @BindView(R.id.tv_order_item_common_total_price)
    TextView commonOrderTotalPrice;
    @BindView(R.id.tv_order_item_common_remark_data)
    CTextView commonOrderRemark;
    @BindView(R.id.tv_order_item_common_fapiao)
    TextView commonInvoiceFapiao;
    @BindView(R.id.tv_order_item_common_invoice_title)
    CTextView commonInvoiceTitle;
    @BindView(R.id.tv_order_item_common_invoice_taxno)
    CTextView commonInvoiceTaxno;
    @BindView(R.id.tv_order_item_common_pay_method)
    TextView commonOrderPayWay;
    @BindView(R.id.tv_order_item_common_content)
    TextView commonOrderPay;
    @BindView(R.id.tv_order_item_common_tableware_price)
    TextView commonOrderTableware;
    @BindView(R.id.tv_order_item_common_restaurant)
    CTextView commonOrderRestName;
    @BindView(R.id.tv_order_item_common_rating)
    TextView commonOrderRestRating;
    @BindView(R.id.tv_order_item_common_recycler)
    RecyclerView productRecycler;
    /**
     * Courier name and id line, filled only when the order is in state "4" from the response's
     * delivery entry.
     */
    @BindView(R.id.tv_order_item_main_deliver)
    CTextView mainOrderDeliveryNum;
    @BindView(R.id.tv_order_item_main_rating)
    CTextView mainOrderDeliverRating;
    /**
     * Reason heading for refunded or cancelled orders; the text under it comes from the response's
     * cancellation reason.
     */
    @BindView(R.id.tv_order_item_spe_cancel)
    CTextView speOrderCancelMessage;
    @BindView(R.id.tv_order_item_spe_message)
    CTextView speOrderCancelContent;

    /**
     * Main action button; its click is routed in onClick by the order status, not by its label.
     */
    @BindView(R.id.layout_order_item_state_normal_submit)
    RelativeLayout btnNormalLayout;
    /**
     * Pay button; its background is swapped between a clickable and an unclickable shape as canPay
     * changes.
     */
    @BindView(R.id.layout_order_item_state_spe_submit)
    RelativeLayout btnSpeLayout;
    @BindView(R.id.layout_order_item_main_btn)
    RelativeLayout btnMainLayout;
    @BindView(R.id.layout_order_item_common_more)
    RelativeLayout hadMoreLayout;
    @BindView(R.id.layout_order_item_common_pay)
    RelativeLayout hadPayLayout;
    /**
     * Restaurant row; clicking it always closes this screen and opens the restaurant only when
     * goRest is set.
     */
    @BindView(R.id.layout_order_item_common_comment)
    RelativeLayout canArrowLayout;
    /**
     * Payment method chooser row, shown only for unpaid orders; clicks do nothing while canPay is
     * false.
     */
    @BindView(R.id.layout_order_item_common_choose)
    RelativeLayout choosePayLayout;
    @BindView(R.id.layout_order_item_spe_share)
    RelativeLayout speShareLayout;
    @BindView(R.id.layout_order_item_spe_contact)
    RelativeLayout speContactLayout;
    @BindView(R.id.layout_order_item_spe_back)
    RelativeLayout speBackendLayout;
    @BindView(R.id.layout_order_item_main_delivery)
    LinearLayout hadDeliveryLayout;
    @BindView(R.id.layout_order_item_top_title)
    LinearLayout hadTopStatusLayout;
    /**
     * Panel for refunded or cancelled orders holding the reason text and the share, contact and
     * back rows.
     */
    @BindView(R.id.layout_order_item_main_spe)
    RelativeLayout hadSpeStatusLayout;

    @BindView(R.id.iv_order_item_common_arrow)
    ImageView arrowIV;

    /**
     * Request sent to change or start payment; its order_sn is fixed in initData and pay_method is
     * filled just before each payment call.
     */
    private OrderChangePayMethodReq payReq;
    private ChangePayMethodAlipayResponse aliPayResponse;
    private ChangePayMethodWXPayResponse wxPayResponse;

    /**
     * Request for order detail, confirm and reminder calls; reused for reloads after a payment
     * result.
     */
    private OrderDetailRequest detailRequest;
    /**
     * Last detail loaded from the server; onClick reads it, and detailSwitchShow may overwrite its
     * order status from the pay status.
     */
    private OrderDetailResponse detailResponse;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    private OrderDetailProductDialogAdapter adapter;
    /**
     * Order serial number from the "order_id" intent extra; shared by the detail, payment, chat
     * and reorder paths.
     */
    private String orderSN = "";
    private String orderType = "";
    private String restaurant_id = "";
    /**
     * Payment method the user has picked on this screen; starts as the server's value and is
     * compared with it before paying.
     */
    private String pay_method = "";
    /**
     * True only while an unpaid order is still inside its payment window; the pay button and
     * method chooser both check it.
     */
    private boolean canPay = false;
    /**
     * Set for completed and commented orders and for refunded or cancelled ones; it makes the
     * restaurant row open the restaurant and, for state "6", turns the main button into a share
     * action.
     */
    boolean goRest = false;

    /**
     * True when the reminder interval has passed, so the "more" row sends a reminder instead of
     * showing how long to wait.
     */
    private boolean reminder = false;
    private String reminderTime = "";

    // 倒计时线程
    private Thread countDown;
    // UpLoadDialog 的Loading模式
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    // UpLoadDialog 的Loading渐变方式
    private int style = 1;
    /**
     * Remaining minutes and seconds of the payment window; computeTime counts them down and a
     * negative minute value ends the countdown.
     */
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Keeps the countdown loop running; cleared when the window expires or the screen is
     * destroyed, which lets the thread end after its current sleep.
     */
    private boolean mFlag = true;
    // UpLoadDialog 上传对话框
    private UpLoadDialog ld;

    /**
     * Turns off the immersion bar before the base activity setup in super.onCreate, then stretches
     * the window to the screen because the layout is shown like a dialog.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setisImmersionBarEnabled(false);
        super.onCreate(savedInstanceState);
        // 铺满窗口
        getWindow().setLayout(-1, -1);
        // BaseActivity has no swipe-back gesture, so the screen closes only through the close
        // icon or a finishing action.
    }

    /**
     * Presenter that performs every network call and answers through the OrderListInter methods of
     * this activity.
     */
    @Override
    protected OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.dialog_main_order_detail;
    }

    /**
     * Reads the intent extras and prepares the request objects and display holders that
     * GetOrderDetailSuccess fills in.
     */
    @Override
    public void initData() {
        detailRequest = new OrderDetailRequest();
        orderSN = getIntent().getStringExtra("order_id");
        // order_type is copied into the request only when the extra is present and not empty, so a
        // missing extra leaves both the field and the request's order_type unchanged.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_type"))){
            orderType = getIntent().getStringExtra("order_type");
            detailRequest.order_type = orderType;
        }


        detailRequest.order_sn = orderSN;

        // The payment request gets the same order serial; only its pay_method changes later.
        payReq = new OrderChangePayMethodReq();
        payReq.order_sn = orderSN;
        /**
         * 设置容器
         */
        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();
        aliPayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();

    }

    /**
     * Sets up the product list and the click listeners, then shows the loading dialog and requests
     * the detail, whose answer arrives in GetOrderDetailSuccess or GetOrderListError.
     */
    @Override
    public void initView() {
        // Vertical list that does not take focus in touch mode, so opening the screen does not
        // scroll to the list.
        productRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productRecycler.setLayoutManager(linearLayoutManager);
        productRecycler.setFocusableInTouchMode(false);
        productRecycler.requestFocus();
        /**
         * 设置点击事件
         */
        closeIV.setOnClickListener(this);
        chatIV.setOnClickListener(this);
        hadMoreLayout.setOnClickListener(this);
        hadDeliveryLayout.setOnClickListener(this);
        canArrowLayout.setOnClickListener(this);
        speShareLayout.setOnClickListener(this);
        speContactLayout.setOnClickListener(this);
        speBackendLayout.setOnClickListener(this);
        btnNormalLayout.setOnClickListener(this);
        choosePayLayout.setOnClickListener(this);
        btnSpeLayout.setOnClickListener(this);


        // Loading dialog that stays up until the detail answer turns it into a success or failure
        // state.
        ld = new UpLoadDialog(this);
        ld.setLoadSpeed(speed).setLoadStyle(style);
        if (ld != null) {
            ld.setLoadingText(R.string.GENERAL_loading);
            ld.show();
        }
        mPresenter.getOrderDetailData(detailRequest);

    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    /**
     * Detail load failures handled here switch the loading dialog to its failed state and show the
     * server message; any exception is only printed.
     */
    @Override
    public void GetOrderListError(String message) {
        try {
            if (ld != null) {
                ld.loadFailed();
            }
            ToastUtils.showShort(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the display holders from the detail response and then lets detailSwitchShow render
     * them; also runs again after each payment result, since onPaySuccess and onPayError reload
     * the detail.
     */
    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> detailResponseCommonResponse) {
        // The response is stored first so onClick can use it even if the dialog call below throws.
        detailResponse = detailResponseCommonResponse.getData();
        try {
            if (ld != null) {
                ld.loadSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 设置 静态的 数据
         */
        if (detailResponse != null) {
            orderDetailCommonBean.commonProducts = detailResponse.getOrderProduct();
            // Each money field is passed through the same price format string, so all amounts
            // share one currency layout.
            orderDetailCommonBean.deliveryFee = StringUtils.format(getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getDelivery_fee());
            orderDetailCommonBean.discountAmount = StringUtils.format(getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getDiscount_amount());
            orderDetailCommonBean.orderTotal = StringUtils.format(getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getOrder_total());
            orderDetailCommonBean.packingFee = StringUtils.format(getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getPacking_fee());
            orderDetailCommonBean.payMethod = detailResponse.getPay_method_name();
            orderDetailCommonBean.specialInstructions = detailResponse.getSpecial_instructions();
            orderDetailCommonBean.restaurantName = detailResponse.getRestaurant_zh_cn_name();
            orderDetailCommonBean.invoice_title = detailResponse.getInvoice_title();
            orderDetailCommonBean.invoice_taxno = detailResponse.getInvoice_taxno();
            // Rounds the rating to one decimal, with 4f handed to convertToFloat as its second
            // argument: a rating of "4.26" gives 42.6, rounds to 43, and divides to 4.3.
            orderDetailCommonBean.restaurantRating = (float) Math.round(StringUtils.convertToFloat(detailResponse.getRating(),4f)*10)/10;


            // Starts the chosen payment method at the server's value so the pay button works
            // without opening the chooser.
            pay_method = detailResponse.getPay_method();
            restaurant_id = String.valueOf(detailResponse.getRestaurant_id());

            orderDetailTopBean.createTime = detailResponse.getCreate_time();
            orderDetailTopBean.orderId = detailResponse.getNumber();
            orderDetailTopBean.status = detailResponse.getOrder_status_name();
            // An empty reservation time is shown as the as-soon-as-possible text instead.
            if (TextUtils.isEmpty(detailResponse.getReserved_at())){
                orderDetailTopBean.userNeed = getResources().getString(R.string.time_asap);
            }else {
                orderDetailTopBean.userNeed = detailResponse.getReserved_at();
            }
            if (detailResponse.getAddress_cache() != null) {
                // The area is put in front of the street address only when it is present, with no
                // separator between them.
                if (TextUtils.isEmpty(detailResponse.getAddress_cache().getArea())) {
                    orderDetailTopBean.userAddress = detailResponse.getAddress_cache().getAddress();
                } else {
                    orderDetailTopBean.userAddress = detailResponse.getAddress_cache().getArea() + detailResponse.getAddress_cache().getAddress();
                }
                // A phone starting with "00" is shown with "+" in place of those two digits, so
                // name "A" with phone "0044123" becomes "A(+44123)"; other phones are shown as
                // they are.
                if (detailResponse.getAddress_cache().getPhone() != null && !detailResponse.getAddress_cache().getPhone().isEmpty()&& detailResponse.getAddress_cache().getPhone().substring(0,2).equals("00")){
                    String phone =  detailResponse.getAddress_cache().getPhone().substring(2);
                    orderDetailTopBean.userName = detailResponse.getAddress_cache().getName()+"(+"+phone+")";
                }else {
                    orderDetailTopBean.userName = detailResponse.getAddress_cache().getName()+"("+ detailResponse.getAddress_cache().getPhone()+")";
                }
                // The raw phone is kept beside the formatted contact line.
                orderDetailTopBean.userPhone = detailResponse.getAddress_cache().getPhone();
            }

            /**
             * 设置 产品列表
             */
            adapter = (OrderDetailProductDialogAdapter) productRecycler.getAdapter();
            // Reuses the adapter on reloads and only swaps its data; a new adapter is created and
            // attached the first time.
            if (adapter == null) {
                adapter = new OrderDetailProductDialogAdapter(this);
                adapter.updateData(orderDetailCommonBean.commonProducts);
                productRecycler.setAdapter(adapter);
            } else {
                adapter.updateData(orderDetailCommonBean.commonProducts);
            }
            /**
             * 通用 处理
             */
            detailSwitchShow(detailResponse, orderDetailTopBean, orderDetailCommonBean);
        }
    }

    /**
     * Fills every text view, then uses the pay status and order status strings to choose which
     * buttons and panels are visible and which flags onClick will see. All of it runs in one try
     * block, so an exception stops the rest of the rendering and is only printed.
     */
    private void detailSwitchShow(OrderDetailResponse orderDetailResponse, OrderDetailTopBean orderDetailTopBean, OrderDetailCommonBean orderDetailCommonBean) {
        try {
            /**
             * 设置底部信息
             */
            commonOrderRestName.setText(orderDetailCommonBean.restaurantName);
            commonOrderDelivery.setText(orderDetailCommonBean.deliveryFee);
            commonOrderPackingFee.setText(orderDetailCommonBean.packingFee);
            commonOrderDiscount.setText("- " + orderDetailCommonBean.discountAmount);
            commonOrderTotalPrice.setText(orderDetailCommonBean.orderTotal);
            commonOrderRemark.setText(orderDetailCommonBean.specialInstructions);

            // The invoice title also controls the invoice heading, while the tax number row is
            // shown on its own condition.
            if (!TextUtils.isEmpty(orderDetailCommonBean.invoice_title)){
                commonInvoiceTitle.setVisibility(View.VISIBLE);
                commonInvoiceFapiao.setVisibility(View.VISIBLE);
            }else {
                commonInvoiceTitle.setVisibility(View.GONE);
                commonInvoiceFapiao.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailCommonBean.invoice_taxno)){
                commonInvoiceTaxno.setVisibility(View.VISIBLE);
            }else {
                commonInvoiceTaxno.setVisibility(View.GONE);
            }
            commonInvoiceTitle.setText(orderDetailCommonBean.invoice_title);
            commonInvoiceTaxno.setText(orderDetailCommonBean.invoice_taxno);

            commonOrderPayWay.setText(orderDetailCommonBean.payMethod);
            topTitleStatus.setText(orderDetailTopBean.status);
            topOrderTime.setText(StringUtils.format(getResources().getString(R.string.order_SUBTITLE), orderDetailTopBean.createTime, orderDetailTopBean.orderId));
            topOrderNeed.setText(orderDetailTopBean.userNeed);
            topOrderAddress.setText(orderDetailTopBean.userAddress);
            topOrderContact.setText(orderDetailTopBean.userName);
            // The pay status can override the order status on the response object itself: unpaid
            // becomes "0" and refunded becomes "1", and onClick later sees these overridden
            // values.
            switch (orderDetailResponse.getPay_status()) {
                case "0"://待付款
                    orderDetailResponse.setOrder_status("0");
                    break;
                case "3"://已退款
                    orderDetailResponse.setOrder_status("1");
                    topTitleStatus.setText(orderDetailResponse.getPay_status_name());
                    break;
                default:
                    break;
            }
            // Resets the payment and button state before the switch, so a reload after a payment
            // does not keep the unpaid layout or an old canPay.
            canPay = false;
            hadPayLayout.setVisibility(View.VISIBLE);
            choosePayLayout.setVisibility(View.GONE);
            btnMainLayout.setVisibility(View.GONE);
            btnSpeLayout.setVisibility(View.GONE);
            switch (orderDetailResponse.getOrder_status()) {
                case "0"://未付款
                    /**
                     * 显示付款按钮和总金额，15分钟内可付款并倒计时
                     */
                    hadPayLayout.setVisibility(View.GONE);
                    // Unpaid: the paid-method row is swapped for the chooser and the pay button
                    // area is shown.
                    choosePayLayout.setVisibility(View.VISIBLE);
                    btnMainLayout.setVisibility(View.VISIBLE);
                    btnSpeLayout.setVisibility(View.VISIBLE);

                    btnTotalPrice.setText(StringUtils.format(getResources().getString(R.string.payment_total), orderDetailResponse.getOrder_total()));
                    commonOrderPay.setText(orderDetailResponse.getPay_method_name());

                    // The payment window is 900 seconds (15 minutes) from creation, measured
                    // against the server's current time; an empty result from compareDateTime is
                    // treated as the window having run out, which greys the pay button.
                    if (TextUtils.isEmpty(StringUtils.compareDateTime(900, orderDetailResponse.getCreate_time(),orderDetailResponse.getCurrent_time()))){
                        btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclick_background));
                        btnCurrentTime.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                        canPay = false;
                    }else {
                        canPay = true;
                        btnCurrentTime.setText(StringUtils.format(getResources().getString(R.string.ALERT_payment_cancel_SUBTITLE), StringUtils.compareDateTime(900,orderDetailResponse.getCreate_time(),orderDetailResponse.getCurrent_time())));
                        // The remaining minutes and seconds seed the countdown, and startRun then
                        // ticks them down once per second.
                        mMin = StringUtils.callBackMinutes(900,orderDetailResponse.getCreate_time(),orderDetailResponse.getCurrent_time());
                        mSecond = StringUtils.callBackSecond(900,orderDetailResponse.getCreate_time(),orderDetailResponse.getCurrent_time());
                        startRun();
                    }
                    break;
                case "1"://待接单
                    break;
                case "2"://待配送
                    /**
                     * 显示：催单
                     * 提醒间隔为5分钟
                     */
                    if (TextUtils.isEmpty(StringUtils.compareDateTime(5*60,orderDetailResponse.getReminder_time(),orderDetailResponse.getCurrent_time()))){
                        // Reminder interval is 5*60 = 300 seconds from the last reminder time; an
                        // empty result is treated as the interval having passed, which allows a
                        // new reminder.
                        reminder = true;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }else {
                        reminder = false;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }
                    hadMoreLayout.setVisibility(View.VISIBLE);
                    break;
                case "3"://已接单
                    /**
                     * 显示：催单
                     * 提醒间隔为5分钟
                     */
                    if (TextUtils.isEmpty(StringUtils.compareDateTime(5*60,orderDetailResponse.getReminder_time(),orderDetailResponse.getCurrent_time()))){
                        reminder = true;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }else {
                        reminder = false;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }
                    hadMoreLayout.setVisibility(View.VISIBLE);
                    break;
                case "4"://已转单配送中
                    /**
                     * 显示：催单
                     * 提醒间隔为5分钟
                     * 显示配送员信息
                     */
                    if (TextUtils.isEmpty(StringUtils.compareDateTime(5*60,orderDetailResponse.getReminder_time(),orderDetailResponse.getCurrent_time()))){
                        reminder = true;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }else {
                        reminder = false;
                        btnCommenMsg.setText(getResources().getString(R.string.order_action_sendReminder));
                    }
                    hadMoreLayout.setVisibility(View.VISIBLE);
                    hadDeliveryLayout.setVisibility(View.VISIBLE);
                    // Courier details come from the response's delivery entry and are only read in
                    // this state.
                    mainOrderDeliveryNum.setText(StringUtils.format(getResources().getString(R.string.order_STATE_delivering_staff_name), orderDetailResponse.getDeliveryList().getNickname(), orderDetailResponse.getDeliveryList().getId()));
                    mainOrderDeliverRating.setText(StringUtils.format(getResources().getString(R.string.order_STATE_delivering_staff_info), orderDetailResponse.getDeliveryList().getDelivery_rating(),orderDetailResponse.getDeliveryList().getLegacy_id()));

                    break;
                case "5"://已送达（外卖）
                    /**
                     * 显示：确认收货
                     */
                    btnMainLayout.setVisibility(View.VISIBLE);
                    // Delivered: the main button becomes the confirm-receipt action handled by the
                    // "5" branch of the submit click.
                    btnNormalMsg.setText(getResources().getString(R.string.order_STATE_arrived_action_receive));
                    btnNormalLayout.setVisibility(View.VISIBLE);
                    break;
                case "6"://已完成
                    /**
                     * 未评论则显示：评论
                     * 已评论则显示评分
                     */
                    if (orderDetailResponse.getComment_status().equals("0")) {
                        // Comment status "0" means not yet commented, so the main button opens the
                        // comment screen; otherwise the rating is shown and goRest switches the
                        // button and restaurant row to share and open-restaurant.
                        goRest = false;
                        btnNormalMsg.setText(getResources().getString(R.string.order_STATE_received_action_comment));
                        btnNormalLayout.setVisibility(View.VISIBLE);

                    } else {
                        arrowIV.setVisibility(View.VISIBLE);

                        // Rating text is the rounded value from GetOrderDetailSuccess followed by
                        // the star suffix, for example "4.3" plus the suffix.
                        commonOrderRestRating.setText(orderDetailCommonBean.restaurantRating + getResources().getString(R.string.order_detail_item_common_star));
                        commonOrderRestRating.setVisibility(View.VISIBLE);
                        goRest = true;
                        btnNormalLayout.setVisibility(View.GONE);
                    }
                    hadMoreLayout.setVisibility(View.VISIBLE);
                    btnMainLayout.setVisibility(View.VISIBLE);
                    break;
                case "7"://已退款
                    // Refunded: reorder button, reason panel with the refund reason, share and
                    // contact rows hidden.
                    btnNormalMsg.setText(getResources().getString(R.string.BUTTON_reOrder));
                    btnMainLayout.setVisibility(View.VISIBLE);
                    hadSpeStatusLayout.setVisibility(View.VISIBLE);
                    btnNormalLayout.setVisibility(View.VISIBLE);
                    arrowIV.setVisibility(View.VISIBLE);
                    speShareLayout.setVisibility(View.GONE);
                    speContactLayout.setVisibility(View.GONE);
                    goRest = true;
                    hadTopStatusLayout.setVisibility(View.VISIBLE);
                    speOrderCancelMessage.setText(getResources().getString(R.string.order_STATE_paymentReimbursed_note_reason));
                    speOrderCancelContent.setText(orderDetailResponse.getReason_for_cancellation());
                    break;
                case "8"://已取消
                    // Cancelled: same reorder layout as refunded, with the cancellation heading
                    // instead.
                    speShareLayout.setVisibility(View.GONE);
                    btnNormalMsg.setText(getResources().getString(R.string.BUTTON_reOrder));
                    hadSpeStatusLayout.setVisibility(View.VISIBLE);
                    btnMainLayout.setVisibility(View.VISIBLE);
                    btnNormalLayout.setVisibility(View.VISIBLE);
                    arrowIV.setVisibility(View.VISIBLE);
                    goRest = true;
                    hadTopStatusLayout.setVisibility(View.VISIBLE);
                    speContactLayout.setVisibility(View.GONE);
                    speOrderCancelMessage.setText(getResources().getString(R.string.order_STATE_canceled_note_reason));
                    speOrderCancelContent.setText(orderDetailResponse.getReason_for_cancellation());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every click by view id. All branches run inside one try block, so an exception, such
     * as one from a call on a missing detail, is only printed.
     */
    @Override
    public void onClick(View view) {
        try {
            // The restaurant intent is built on every click and carries the restaurant id and name
            // only once the detail has loaded; each branch that opens the restaurant adds its own
            // extras first.
            Intent it_rest = new Intent(OrderDetailActivity.this, RestaurantDetailsActivity.class);
            if (detailResponse != null){
                it_rest.putExtra("restaurant_id", detailResponse.getRestaurant_id());
                it_rest.putExtra("restaurant_name",detailResponse.getRestaurant_zh_cn_name());
            }
            switch (view.getId()) {
                case R.id.iv_order_item_normal_chat://联系客服
                    ImUtils.shooseService(this, 1, orderSN);
                    break;
                case R.id.iv_order_item_normal_close://关闭Activity
                    finish();
                    break;
                case R.id.layout_order_item_common_choose://修改支付方式
                    // The chooser only opens while the payment window is open; otherwise the click
                    // does nothing.
                    if (canPay){
                        // Maps the index chosen in the dialog to a method and recomputes canPay:
                        // keeping the server's method re-checks the 900-second window, while
                        // choosing a different one sets canPay to true; in all cases the chooser
                        // label is updated.
                        DialogUtils.OnWhichListener onWhichListener = new DialogUtils.OnWhichListener() {
                            @Override
                            public void onConfirmClick(int which) {

                                switch (which) {
                                    case 0:
                                        // The method strings here must match the ones the submit
                                        // branch compares against.
                                        pay_method = "alipay";
                                        // canPay and the button background change only when the
                                        // server has a pay method; an empty one leaves them as
                                        // they were.
                                        if (!TextUtils.isEmpty(detailResponse.getPay_method())) {
                                            if (detailResponse.getPay_method().equals(pay_method)) {
                                                if (TextUtils.isEmpty(StringUtils.compareDateTime(900, detailResponse.getCreate_time(), detailResponse.getCurrent_time()))) {
                                                    canPay = false;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclick_background));
                                                } else {
                                                    canPay = true;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                                }
                                            } else {
                                                canPay = true;
                                                btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                            }
                                        }
                                        commonOrderPay.setText(getResources().getString(R.string.LIST_payment_method_alipay));
                                        break;
                                    case 1:
                                        pay_method = "wechat";
                                        if (!TextUtils.isEmpty(detailResponse.getPay_method())) {
                                            if (detailResponse.getPay_method().equals(pay_method)) {
                                                if (TextUtils.isEmpty(StringUtils.compareDateTime(900, detailResponse.getCreate_time(), detailResponse.getCurrent_time()))) {
                                                    canPay = false;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_white_circle_background));
                                                } else {
                                                    canPay = true;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                                }
                                            } else {
                                                canPay = true;
                                                btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                            }
                                        }
                                        commonOrderPay.setText(getResources().getString(R.string.LIST_payment_method_wechat));
                                        break;
                                    case 2:
                                        pay_method = "offline";
                                        if (!TextUtils.isEmpty(detailResponse.getPay_method())) {
                                            if (detailResponse.getPay_method().equals(pay_method)) {
                                                if (TextUtils.isEmpty(StringUtils.compareDateTime(900, detailResponse.getCreate_time(), detailResponse.getCurrent_time()))) {
                                                    canPay = false;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclick_background));
                                                } else {
                                                    canPay = true;
                                                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                                }
                                            } else {
                                                canPay = true;
                                                btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle_background));
                                            }
                                        }
                                        commonOrderPay.setText(getResources().getString(R.string.LIST_payment_method_cash));
                                        break;
                                }
                            }
                        };
                        // The dialog lists these three in the order of the cases above.
                        List<PayTypeBeans.PayDataBean> payTypes = Arrays.asList(
                                new PayTypeBeans.PayDataBean("alipay", getString(R.string.LIST_payment_method_alipay), getString(R.string.LIST_payment_method_alipay), null),
                                new PayTypeBeans.PayDataBean("wechat", getString(R.string.LIST_payment_method_wechat), getString(R.string.LIST_payment_method_wechat), null),
                                new PayTypeBeans.PayDataBean("offline", getString(R.string.LIST_payment_method_cash), getString(R.string.LIST_payment_method_cash), null));
                        // The dialog hands back the chosen bean and its position in payTypes
                        // becomes the case index; an index of -1 matches no case, so nothing
                        // changes.
                        new DialogUtils().showChoosePayDialog(this, payTypes, "0", payDataBean -> onWhichListener.onConfirmClick(payTypes.indexOf(payDataBean)));
                    }


                    break;
                case R.id.layout_order_item_common_comment://进入餐厅
                    it_rest.putExtra("restaurant_at","");
                    // The screen closes either way; the restaurant opens only for orders where
                    // detailSwitchShow set goRest.
                    if (goRest){
                        startActivity(it_rest);
                    }
                    finish();
                    break;
                case R.id.layout_order_item_common_more://更多
                    // Order states above "4" (delivered, completed, refunded, cancelled) open the
                    // restaurant with the order id; a status that does not parse falls back to 0
                    // and takes the reminder path.
                    if (StringUtils.convertToInt(detailResponse.getOrder_status(),0)> 4){
                        it_rest.putExtra("restaurant_at","");
                        it_rest.putExtra("order_id",orderSN);
                        startActivity(it_rest);
                        finish();
                    }else {
                        // A reminder is sent only when the interval has passed; otherwise the
                        // toast shows the wait text that compareDateTime returns for the
                        // 300-second interval.
                        if (reminder){
                            LoadingDialog.showLoading(this);
                            mPresenter.getOrderReminderData(detailRequest);
                        }else {
                            ToastUtils.showShort(StringUtils.format(getResources().getString(R.string.TOAST_success_order_reminder_notTimeout),StringUtils.compareDateTime(5*60,detailResponse.getReminder_time(),detailResponse.getCurrent_time())));
                        }
                    }

                    break;
                case R.id.layout_order_item_spe_back:
                    // Opens the refund information page in a web view, choosing between a Chinese
                    // and an English address through LanguageUtil.getZhEn, then closes this
                    // screen.
                    Intent it = new Intent(OrderDetailActivity.this, OurWebActivity.class);
                    it.putExtra("webUrl", LanguageUtil.getZhEn("http://backend.dev.example/app/refundCn.html", "http://backend.dev.example/app/refundEn.html"));
                    startActivity(it);
                    finish();
                    break;
                case R.id.layout_order_item_spe_contact:
                    ImUtils.shooseService(this, 1, orderSN);
                    break;
                case R.id.layout_order_item_spe_share://分享
                    // Opens the share panel with single sign-on disabled and then closes this
                    // screen at once.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setText("我是分享文本");
                    oks.show(this);
                    finish();
                    break;


                case R.id.layout_order_item_state_spe_submit://去支付
                    // Payment runs only while canPay holds; for WeChat it first checks that the
                    // WeChat client is installed and stops with a toast if not.
                    if (canPay){
                        if (pay_method.equals("wechat") && !ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                            ToastUtils.showShort(cn.sharesdk.R.string.ssdk_wechat_client_inavailable);
                            break;
                        }
                        // A payment call is made only when the server's pay method is not empty;
                        // both inner branches set the method on the request and route it the same
                        // way.
                        if (!TextUtils.isEmpty(detailResponse.getPay_method())) {
                            if (detailResponse.getPay_method().equals(pay_method)) {
                                payReq.pay_method = pay_method;
                                if (pay_method.equals("alipay")) {
                                    mPresenter.getChangedPayMethodAliPayData(payReq);
                                } else if (pay_method.equals("wechat")) {
                                    mPresenter.getChangedPayMethodWXPayData(payReq);
                                } else if (pay_method.equals("offline")) {
                                    // Only the offline path shows the loading dialog here;
                                    // GetChangePayMethodOfflineSuccess stops it.
                                    LoadingDialog.showLoading(this);
                                    mPresenter.getChangedPayMethodOfflineData(payReq);
                                }
                            } else {
                                payReq.pay_method = pay_method;
                                if (pay_method.equals("alipay")) {
                                    mPresenter.getChangedPayMethodAliPayData(payReq);
                                } else if (pay_method.equals("wechat")) {
                                    mPresenter.getChangedPayMethodWXPayData(payReq);
                                } else if (pay_method.equals("offline")) {
                                    LoadingDialog.showLoading(this);
                                    mPresenter.getChangedPayMethodOfflineData(payReq);
                                }
                            }
                        }
                    }
                    break;


                    /**
                     * 在mainBtn的位置
                     */
                case R.id.layout_order_item_state_normal_submit://确认收货，快速下单
                    // Empty value sent as "restaurant_at" in every reorder branch below.
                    String reverted_at = "";
                    switch (detailResponse.getOrder_status()) {
                        // The main button's action follows the order status after any pay status
                        // override: "5" confirms receipt, "6" shares or opens comments depending
                        // on goRest, and any other value reorders through the restaurant screen
                        // with the order id.
                        case "5":
                            /**
                             * 确认收货
                             */
                            mPresenter.getOrderConfirmData(detailRequest);
                            break;

                        case "6":
                            // goRest true means the order was already commented, so the button
                            // shares instead of opening comments.
                            if (goRest) {
                                OnekeyShare oks1 = new OnekeyShare();
                                //关闭sso授权
                                oks1.disableSSOWhenAuthorize();
                                oks1.setText("我是分享文本");
                                oks1.show(this);
                            } else {
                                /**
                                 * 去评论
                                 */
                                startActivity(CommentsActivity.getStartIntent(this, detailResponse.getNumber(), "" + detailResponse.getRestaurant_id()));
                                finish();
                            }
                            break;

                        case "7":
                            it_rest.putExtra("restaurant_at",reverted_at);
                            it_rest.putExtra("order_id",orderSN);
                            startActivity(it_rest);
                            finish();
                            break;
                        case "8":
                            it_rest.putExtra("restaurant_at",reverted_at);
                            it_rest.putExtra("order_id",orderSN);
                            startActivity(it_rest);
                            finish();
                            break;
                        default:
                            it_rest.putExtra("restaurant_at",reverted_at);
                            it_rest.putExtra("order_id",orderSN);
                            startActivity(it_rest);
                            finish();
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces any running countdown with a new thread that posts message 1 to timeHandler every
     * 1000 ms while mFlag stays true.
     */
    private void startRun() {
        // An older countdown is interrupted, so after a reload only one thread ticks the shared
        // minute and second fields.
        if (countDown != null) {
            countDown.interrupt();
        }
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Each pass sleeps first and then posts, so a cleared flag ends the loop after
                    // its current sleep and post.
                    while (mFlag) {
                        try {
                            Thread.sleep(1000);
                            Message message = Message.obtain();
                            message.what = 1;
                            timeHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            // An interrupt from a newer startRun ends this thread at once.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            countDown = new Thread(runnable);
            countDown.start();
        } catch (Exception e) {
            // If the thread cannot be started, the flag is cleared so no loop keeps running.
            mFlag = false;
            e.printStackTrace();
        }
    }

    /**
     * Built when the activity is constructed, so it handles messages on that thread, which lets it
     * update views from the countdown ticks.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers the remaining time by one second and redraws it as minutes and
            // seconds without zero padding, for example "4:5".
            if (msg.what == 1) {
                // 更新界面
                computeTime();
                btnCurrentTime.setText(StringUtils.format(getResources().getString(R.string.ALERT_payment_cancel_SUBTITLE), mMin + ":" + mSecond));
                // A negative minute value means the window has passed: the loop is stopped,
                // payment is blocked and the pay button shows the overdue state.
                if (mMin < 0) {
                    mFlag = false;
                    canPay = false;
                    btnSpeLayout.setBackground(getResources().getDrawable(R.drawable.shape_btn_unclick_background));
                    btnCurrentTime.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                }
            }
        }
    };

    /**
     * Counts down one second, borrowing a minute when the seconds drop below zero: 3:00 becomes
     * 2:59, and 0:00 becomes -1:59, which timeHandler then treats as expired.
     */
    private void computeTime() {
        // 更新时间
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> detailResponseCommonResponse) {

    }

    /**
     * Starts the Alipay payment with the pay code from the server, passing this activity as the
     * result callback, or shows a failure toast when the response has no data.
     */
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        try {
            aliPayResponse = changePayMethodResponseCommonResponse.getData();
            if (aliPayResponse != null && aliPayResponse.getData() != null) {
                PayUtils.doAlipay(aliPayResponse.getData().getPay_code(), this, this);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the WeChat payment with the whole response, passing this activity as the result
     * callback; a response without data only shows the failure toast.
     */
    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodResponseCommonResponse) {
        try {
            wxPayResponse = changePayMethodResponseCommonResponse.getData();
            if (wxPayResponse != null && wxPayResponse.getData() != null) {
                PayUtils.doWxpay(wxPayResponse, this, this);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Offline payment needs no payment client: the screen confirms success, stops the loading
     * dialog and closes.
     */
    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
        LoadingDialog.stopLoading();
        finish();
    }

    /**
     * After a confirmed receipt the comment screen opens for this order and restaurant, then this
     * screen closes.
     */
    @Override
    public void GetOrderConfirmSuccess(CommonResponse confirmCommonResponse) {

        startActivity(CommentsActivity.getStartIntent(this, orderSN, restaurant_id));
        finish();
    }

    /**
     * A sent reminder stops the loading dialog, shows a toast and closes the screen.
     */
    @Override
    public void GetOrderReminderSuccess(CommonListResponse confirmCommonResponse) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(getResources().getString(R.string.TOAST_success_order_reminder_sent));
        finish();
    }

    /**
     * A failed reminder keeps the screen open so the user can try again.
     */
    @Override
    public void GetOrderReminderError(String message) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(message);
    }

    @Override
    public void getOrderBannerSuccess(OrderBannerBean response) {

    }

    @Override
    public void getOrderBannerError(String message) {

    }

    /**
     * A completed payment reloads the detail, so detailSwitchShow redraws the order in its new
     * state.
     */
    @Override
    public void onPaySuccess() {
        detailRequest.order_sn = orderSN;
        mPresenter.getOrderDetailData(detailRequest);
    }

    @Override
    public void onPayError() {
        // A failed payment also reloads the detail, but with order type "1" set on the request,
        // which later reloads keep.
        detailRequest.order_sn = orderSN;
        detailRequest.order_type = "1";
        mPresenter.getOrderDetailData(detailRequest);
    }

    /**
     * A cancelled WeChat payment is handled as a failed one.
     */
    @Override
    public void onPayCancel() {
        // Shares the failure path, so a cancelled payment also reloads the detail with order type
        // "1".
        onPayError();
    }

    @Override
    public void GetDeleteOrderSuccess1() {

    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data) {

    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data) {

    }

    @Override
    public void GetOrderDetailError(String message) {

    }

    @Override
    public void getOrderSuccess() {

    }

    @Override
    public void getOrderError(String message) {

    }

    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> data) {

    }

    @Override
    public void onShareSuccess(OrderShareCouponBean share) {

    }

    @Override
    public void onShareError(String message) {

    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans payBean) {

    }

    @Override
    public void onPayTypeError(String message) {

    }

    @Override
    public void updateAddressSuccess(String update, int id) {

    }

    @Override
    public void updateAddressFailed(String message) {

    }

    @Override
    public void cancelNoPaySucc(String s) {

    }

    @Override
    public void cancelNoPayFail(String message) {

    }

    /**
     * Clearing the flag ends the countdown thread after its current sleep.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFlag = false;
    }
}
