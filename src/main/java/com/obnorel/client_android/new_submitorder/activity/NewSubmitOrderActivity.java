/*
 * Runs the order-confirmation screen. It takes the cart from an EventBus event and builds one
 * OrderSubmitRequest from intent extras and the user's choices. It then asks the presenter for
 * address, distance, delivery fee, delivery time, delivery cards, coupons, balance, invoices, pay
 * types and notices. Each presenter callback updates views and fields of that shared request, and
 * imputedPrice recomputes the discount subtotal and the amount to pay whenever the fee, coupon or
 * balance changes. doPay checks the request (address, fee, reserved time, pickup phone) and passes
 * it to the presenter call for the chosen pay method. Success callbacks open the order detail
 * screen or start WeChat Pay, Alipay or a payment web page.
 */
package com.obnorel.client_android.new_submitorder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.HadSubmitOrder;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.GetCardIDEvent;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.new_submitorder.adapter.CardAdapter;
import com.obnorel.client_android.new_submitorder.adapter.NewSubmitgoodAdapter;
import com.obnorel.client_android.new_submitorder.adapter.OnlyFairNewSubmitgoodAdapter;
import com.obnorel.client_android.new_submitorder.dialog.ChangeUserInfoDialog;
import com.obnorel.client_android.new_submitorder.dialog.FoodIsnotSellDialog;
import com.obnorel.client_android.new_submitorder.dialog.NewAddressDialog;
import com.obnorel.client_android.new_submitorder.dialog.NewTimeSelectDialog;
import com.obnorel.client_android.new_submitorder.dialog.SelfNavigateDialog;
import com.obnorel.client_android.new_submitorder.mvp.inter.NewSubmitOrderInter;
import com.obnorel.client_android.new_submitorder.mvp.presenter.NewSubmitOrderPresenter;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.SubmitRestaurantDistanceBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.MarqueeTextView;
import com.obnorel.client_android.utils.AnimationUtils;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Serves as the presenter's view and receives WeChat pay results, delivery-type radio changes and
 * the fair adapter's delivery-time clicks. The fair adapter callback has an empty body here,
 * because item clicks reach gotoPlanTime through an item-child listener instead.
 */
public class NewSubmitOrderActivity extends MVPBaseActivity<NewSubmitOrderInter, NewSubmitOrderPresenter> implements NewSubmitOrderInter, WXPayInter, RadioGroup.OnCheckedChangeListener,OnlyFairNewSubmitgoodAdapter.OnClickDeliveryTimeView {

    //配送卡相关

    @BindView(R.id.deliver_card_rel)
    RelativeLayout deliver_card_rel;
    @BindView(R.id.card_text)
    TextView card_text;
    @BindView(R.id.recycler_card)
    RecyclerView recycler_card;
    @BindView(R.id.deliver_card_fu)
    TextViewWithoutPaddings deliver_card_fu;
    /**
     * Shows the delivery-card fee as a number, the out-of-range label or a raw server message;
     * initCase9 and getDistributionFeeError switch its text size between 13 and 16 to match.
     */
    @BindView(R.id.diliver_card_fee)
    TextView diliver_card_fee;

    @BindView(R.id.canju_num)
    TextView canju_num;
    @BindView(R.id.toast_linear)
    LinearLayout toast_linear;
    @BindView(R.id.close_toast)
    ImageView close_toast;
    @BindView(R.id.toast_mess_tv)
    TextView toast_mess_tv;
    @BindView(R.id.toast2_linear)
    LinearLayout toast2_linear;
    @BindView(R.id.deliver_type_rg)
    RadioGroup deliver_type_rg;
    @BindView(R.id.self_rb)
    RadioButton self_rb;
    @BindView(R.id.deliver_rb)
    RadioButton deliver_rb;


    @BindView(R.id.good_rv)
    RecyclerView goodRv;
    @BindView(R.id.total_money_tv)
    TextView mMTotalPrice;


    //送达时间
    @BindView(R.id.deliver_time_tv)
    TextView deliver_time_tv;
    //地址信息
    @BindView(R.id.address_relative)
    RelativeLayout address_relative;
    //地址名字
    @BindView(R.id.address_alias)
    TextView address_alias;
    //地址
    @BindView(R.id.address_tv)
    TextView address_tv;
    //个人信息--姓名-电话
    @BindView(R.id.address_user)
    TextView address_user;
    //代金卷
    @BindView(R.id.coupon_linear)
    LinearLayout coupon_linear;
    @BindView(R.id.coupon_value)
    TextView coupon_value;
    //餐具
    @BindView(R.id.canju_linear)
    LinearLayout canju_linear;
    //打包等
    @BindView(R.id.packing_fee)
    TextView packing_fee;
    @BindView(R.id.packing_fu)
    TextViewWithoutPaddings packing_fu;
    @BindView(R.id.packing_layout)
    RelativeLayout packing_layout;

    //备注
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    //发票
    @BindView(R.id.bill_tv)
    TextView billTv;
    @BindView(R.id.self_phone_value)
    TextView self_phone_value;
    @BindView(R.id.copy_tv)
    TextView copy_tv;

    //收取明细
    @BindView(R.id.discount_rel)
    RelativeLayout discount_rel;
    @BindView(R.id.discount_name)
    TextView discount_name;
    @BindView(R.id.discount_fee)
    TextView discount_fee;

    @BindView(R.id.delivery_fee_rel)
    RelativeLayout delivery_fee_rel;
    @BindView(R.id.delivery_fee)
    TextView delivery_fee;
    @BindView(R.id.delivery_fu)
    TextViewWithoutPaddings delivery_fu;
    @BindView(R.id.delivery_fee_view)
    View delivery_fee_view;

    @BindView(R.id.delivery_old_price)
    TextViewWithoutPaddings delivery_old_price;
    @BindView(R.id.self_phone_view)
    View self_phone_view;
    @BindView(R.id.discount_fu)
    TextViewWithoutPaddings discount_fu;
    @BindView(R.id.heji_fu)
    TextViewWithoutPaddings heji_fu;
    @BindView(R.id.sub_money)
    TextView mMDiscountPrice;


    //零钱
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    //支付
    @BindView(R.id.pay_type_ty)
    TextView pay_type_ty;

    @BindView(R.id.pay_bt)
    TextView pay_bt;


    /**
     * The single order being built. Address, pay method, fee, reserved time, invoice, voucher,
     * remarks and pickup phone are all written here as the user acts, and doPay wraps it in
     * dataRequest to submit.
     */
    private OrderSubmitRequest request;
    /**
     * Wrapper sent to every pay-method presenter call. doPay puts request into it and copies the
     * delivery-card price and id onto it just before submitting.
     */
    private OrderSubmitDataRequest dataRequest;
    private OrderSubmitRestRequest restRequest;


    /**
     * Sold-out preference options from the server. It stays null until getOrderPreferenceSuccess
     * runs, and getCheckOrderPreference requires it to be non-null.
     */
    private OrderPreferenceData orderPreData;
    /**
     * Holds the order number after a pay-method call succeeds.
     */
    private OrderChangePayMethodReq payReq;
    /**
     * The cart, assigned once by getCartList. Once it is non-null, any later cart events are
     * ignored. Price calculations read its data list.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;

    @BindView(R.id.viewflipper_linear)
    MarqueeTextView viewflipper_linear;

    @BindView(R.id.coupon_subnum_tv)
    TextView coupon_subnum_tv;

    /**
     * Delivery-time type from the last delivery-time response. In the normal adapter path, doPay
     * requires a reserved time whenever this is not 1. gotoPlanTime passes it to the time dialog
     * when no label is given.
     */
    private int data_type;
    private boolean is_card=false;
    /**
     * Wallet balance as text. It defaults to "0" and stays "0" when the server returns an empty
     * value.
     */
    private String mBalance = "0";
    private String mobile = "";
    /**
     * Part of the balance applied to this order. It is set only when balance plus coupon covers
     * the whole total.
     */
    private String thisOrderUserBalance = "0";
    private boolean useBalance = false;
    private String mRemarks = null;
    private String mRestaurantIds = "";
    /**
     * Discounted delivery fee from the fee response. It is added into totalDialogPrice and forced
     * to "0" by initSelf.
     */
    private String preferential = "";
    /**
     * Value of the coupon the user picked. Every coupon-list reload or error resets it to "0", so
     * a reload drops an earlier choice.
     */
    private String mCouponAmount ="0.00";
    //优惠卷的最大金额
    private String maxCouponAmount ="0";
    /**
     * Count of usable coupons as text, for example "3" for three coupons. It is null when none are
     * usable or when the user has picked one, and initCouponPrice uses that null as the "chosen"
     * signal.
     */
    private String mCouponNumber;
    /**
     * Reserved time passed in by the caller. initRequest copies it into request as the starting
     * reserved time.
     */
    private String mRestaurantAt;
    /**
     * Delivery-card discount amount. imputedPrice adds it to the discount subtotal, and it becomes
     * empty when no fee discount applies or in pickup mode.
     */
    private String mTheDispatchAmount;
    //选择餐具的个数
    private static final int NO_TABLE_AWARE = 0;

    /**
     * Values allowed by the Toast2_type annotation below; setToast2 also accepts 0, which the
     * close button uses.
     */
    private static final int ONE_TABLE_AWARE = 1;

    private UserAddressData userAddressData;

    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;
    /**
     * Order number of the submitted order. Pay callbacks use it to open the detail screen and do
     * nothing when it is empty.
     */
    private String orderSn;
    /**
     * Alipay order string kept after submission, so the cancel dialog can relaunch Alipay with it.
     */
    private String pay_code;
    /**
     * Caller's type extra. It is echoed back in the AllocationBean and HadSubmitOrder events.
     */
    private String fromtype;

    /**
     * Restricts setToast2 callers at compile time to the two table-aware constants; the annotation
     * is not kept at runtime.
     */
    @IntDef({TWO_TABLE_AWARE, ONE_TABLE_AWARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Toast2_type{}

    //选择配送时间的日期
    private int lastselect_date_pos=0;
    //选择配送时间的时间
    private int lastselect_time_pos = 0;
    /**
     * Amount before coupon and balance: dishes plus delivery fee plus packing fee. In pickup mode
     * the delivery fee is left out. imputedPrice uses it as its base and sends it as the request
     * price.
     */
    private double totalDialogPrice;
    /**
     * True only while doGetPay_address's allocation request is pending. initAddress shows the hint
     * banner only then, and getAllocationSuccess, getAllocationError and an address tap clear it.
     */
    private boolean showToast = false;
    /**
     * Coupon query parsed from the intent. Its is_self_mention is overwritten with orderType
     * before coupons are fetched or the coupon screen opens.
     */
    private AccountCouponRequestBean accountCouponRequestBean;
    /**
     * "1" means self-pickup and "2" means delivery, set by initSelf and initDelivery. Until one of
     * them runs it is null, and every "1".equals check then treats the order as delivery.
     */
    private String orderType;
    /**
     * Last state of the second banner. Once the close tap stores 0, setToast2 keeps the banner
     * hidden for the rest of the screen's life.
     */
    private int showToast2=1;
    private static final int TWO_TABLE_AWARE =2;
    private String is_self_mention;
    /**
     * Number of utensils picked. setRemarkRequest reads it to decide whether to append the utensil
     * text to the remarks.
     */
    private int canjuNum = 0;
    /**
     * 1 when the order starts or switches to self-pickup. In that case getCartList skips the
     * address and fee request.
     */
    private int pick_up;
    private String is_ecommerce = "";
    /**
     * Set true after a fee arrives and false when an address is applied or the fee fails.
     */
    private boolean isClick = false;


    public OrderPreferenceData getOrderPreData() {
        return orderPreData;
    }

    /**
     * Pay methods offered by the server. It is replaced only by a non-null list and feeds the
     * pay-type dialog.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList;
    private String pay_show = "0";
    /**
     * Price and id of the delivery card picked in the card grid. Both are empty when none is
     * picked. The price is added to the shown total, and doPay copies both into the request.
     */
    private String delivery_card_price = "";
    private String delivery_card_id = "";
    /**
     * Promotion discount passed in by the caller. initView hides the discount row when it is
     * empty, "0.00" or "0", and imputedPrice counts it in the discount subtotal.
     */
    private String promotion_price;


    /**
     * Shared delivery-fee request. doGetPay_address creates it, and card selection, distance
     * checks and address events then reuse it. It is null before that first call.
     */
    RestaurantDistributionFeeReq allocationbean;

    public RestaurantDistributionFeeReq getAllocationbean() {
        return allocationbean;
    }

    /**
     * Turns on EventBus before the layout is inflated, because the cart arrives only as an event
     * to getCartList.
     */
    @Override
    public int getLayoutContentId() {
        enableEventBus();
        return R.layout.activity_submit_order;
    }

    /**
     * Receives the cart, picks the goods adapter and starts the follow-up requests. request must
     * already exist from initRequest, because the cart data is stored into it here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCartList(ShopChatDataOutAll.ShopChatData shopChatData) {
        // A second cart event while one is loaded is ignored, so the adapter and request data are
        // built only once.
        if (mShopChatData!=null)return;
        // Loading stays visible until imputedPrice or one of the error callbacks stops it.
        LoadingDialog.showLoading(this);
        // Writes each restaurant group's subtotal before the cart is stored, so later price sums
        // see the totals.
        toTotalPrice(shopChatData);


        this.mShopChatData = shopChatData;
        goodRv.setLayoutManager(new LinearLayoutManager(this));
        List<OrderSubmitRestRequest.DataBean> orderRestRequests = new ArrayList<>();
        StringBuilder shopIds = new StringBuilder();
        StringBuilder shopNames = new StringBuilder();
        //餐厅id集合
        distributionFeeList =  new ArrayList<>();
        // Flattens all groups' items into one list for the adapter. It also collects the
        // comma-joined restaurant ids and the first restaurant's name, and fills
        // distributionFeeList.
        for (OrderSubmitRestRequest dataBean:mShopChatData.data) {
            orderRestRequests.addAll(dataBean.getData());
            getRestaurantsIds(dataBean,shopIds,shopNames);//得到餐馆的id集合  ,用','逗号分隔
        }
        mRestaurantName = shopNames.toString();

        mRestaurantIds = shopIds.toString();
        // A cart matching either id constant uses the fair adapter. There each item carries its
        // own label_sale_status and time, so the shared time row is hidden.
        if (SUNNY_REST_ID.equals(mRestaurantIds) ||SUNNY_REST_ID2.equals(mRestaurantIds)){
           time_linear.setVisibility(View.GONE);
            if (mShopChatData!=null) {
                // Warns when the cart holds more than one restaurant group.
                if (mShopChatData.data.size()>1){
                    ToastUtils.showLong(getString(R.string.fenkaitips));
                }
            }
            OnlyFairNewSubmitgoodAdapter onlyFairNewSubmitgoodAdapter = new OnlyFairNewSubmitgoodAdapter(R.layout.recycleview_fairnewsubmitorder_item,orderRestRequests,this,mShopChatData.data);
            // Tapping a child view of an item opens the time picker for that item's label, so "1"
            // and "2" items can get separate times.
            onlyFairNewSubmitgoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                OrderSubmitRestRequest.DataBean dataBean = (OrderSubmitRestRequest.DataBean) adapter.getItem(position);
                String labelStatus = dataBean.getLabel_sale_status();
                gotoPlanTime(labelStatus);
            });
            goodRv.setAdapter(onlyFairNewSubmitgoodAdapter);

        }else {
            time_linear.setVisibility(View.VISIBLE);
            NewSubmitgoodAdapter adapter = new NewSubmitgoodAdapter(R.layout.recycleview_newsubmitorder_item, orderRestRequests,this,this.mShopChatData.data);
            goodRv.setAdapter(adapter);
        }


        // The cart is stored into the request here, which is why initRequest must run before this
        // event arrives.
        request.setData(mShopChatData.data);
        initOrdeNotice();
        // A pickup order needs no address or delivery fee, so the allocation request is skipped.
        if (pick_up != 1) {
            doGetPay_address();
        }
        doNetgetList();

    }

    /**
     * Loops i from 1 to size with index i-1, which visits every group once. Each group's total is
     * replaced by the text of its computed price, for example 25.5 becomes "25.5".
     */
    void toTotalPrice(ShopChatDataOutAll.ShopChatData mShopData) {
        this.mShopData=mShopData;
        for (int i = 1; i < mShopData.data.size() +1; i++) {
            mShopData.data.get(i-1).setTotal(Double.toString(StringUtils.dialogTotalPrice1(this.mShopData.data.get(i-1))));
        }
    }
    /**
     * Same cart object as mShopChatData, kept by toTotalPrice for its own loop.
     */
    private ShopChatDataOutAll.ShopChatData mShopData;
    /**
     * Last fee response. It is assigned on every fee success.
     */
    RestaurantDistributionFee restaurantDistributionFeeResponse;

    /**
     * Requests the type-1 delivery-card list for the app's country. The result lands in
     * getMyCardListSuccess, and deselecting a card calls this again to refresh the grid.
     */
    private void doNetgetList() {
        MyCardRequestBean bean = new MyCardRequestBean();
        bean.type=1;
        bean.country= MyApplication.country;
        mPresenter.getDevCardList(bean);
    }

    private String mRestaurantName;
    //订单公告
    private void initOrdeNotice(){

        // Asks for type "1" notices for the joined restaurant ids at the current coordinates saved
        // in preferences.
        Map<String, String> noticeMap = new HashMap<>();
        noticeMap.put("restaurant_ids", mRestaurantIds);
        noticeMap.put("notice_type", "1");
        noticeMap.put("longitude", SharePreferenceUtil.getNowLong());
        noticeMap.put("latitude", SharePreferenceUtil.getNowLat());
        mPresenter.getOrderNotice(noticeMap);
    }
    /**
     * Builds the fee request from the collected restaurant ids and fetches the default address and
     * pay method. When MyApplication.postAllcation is set, the user id is non-empty and the intent
     * carries allocationJson, it parses that JSON and calls getAllocationSuccess directly, with no
     * network call.
     */
    private void doGetPay_address() {

        allocationbean = new RestaurantDistributionFeeReq ();
        allocationbean.setRestaurant(distributionFeeList);
        allocationbean.setType(1);
        // Set before the request so the address applied by the reply can show the hint banner.
        showToast=true;
        if (!MyApplication.postAllcation||BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            mPresenter.getAllocation(allocationbean);

        }else {
           String  allocationJson = getIntent().getStringExtra("allocationJson");
    if (TextUtils.isEmpty(allocationJson)){
        mPresenter.getAllocation(allocationbean);

    }else {
        AllocationBean bean = new Gson().fromJson(allocationJson, AllocationBean.class);
        getAllocationSuccess(bean);
    }
        }


    }
    private ArrayList<RestaurantDistributionFeeReq.RestaurantBean>  distributionFeeList;
    /**
     * Appends each restaurant id to shopIds, comma-separated, and records only the first
     * restaurant's name. For example, ids 12 then 34 give "12,34" and the name of restaurant 12.
     */
    private void getRestaurantsIds(OrderSubmitRestRequest dataBean, StringBuilder shopIds, StringBuilder shopNames) {

        if (TextUtils.isEmpty(shopIds.toString()))  {
            shopIds.append(dataBean.getRestaurant_id());
            shopNames.append(dataBean.getRestauran_nameByLanguage());
        }else {
            shopIds.append(",");
            shopIds.append(dataBean.getRestaurant_id());

        }
        // Ids that convert to -1 are left out of the fee list, but they still appear in the joined
        // id string.
        int restaurantBean = StringUtils.convertToInt(dataBean.getRestaurant_id(), -1);
        if (restaurantBean!=-1){

            distributionFeeList.add(new RestaurantDistributionFeeReq.RestaurantBean(restaurantBean));
        }
    }

    /**
     * Sets up parts of the layout that depend only on intent values: the card grid, the promotion
     * discount row, the pickup/delivery switch and the e-commerce hiding.
     */
    @Override
    public void initView() {
        recycler_card.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));

        // Hides the discount row when the promotion is empty, "0.00" or "0". Other values are
        // shown as-is.
        if (TextUtils.isEmpty(promotion_price)||"0.00".equals(promotion_price)||"0".equals(promotion_price)){
            discount_rel.setVisibility(View.GONE);
        }else{
            if ("1".equals(is_ecommerce)) {
                discount_name.setText(getResources().getString(R.string.discount_name_ecommerce));
            }
            discount_rel.setVisibility(View.VISIBLE);
            discount_fee.setText(promotion_price);
        }



        //这个值外部传入
        if("1".equals(is_self_mention)){
            // The delivery/pickup switch is shown only when the caller allows pickup. With pick_up
            // 1, pickup is preselected and its layout applied straight away.
            deliver_type_rel.setVisibility(View.VISIBLE);
            deliver_type_rg.setOnCheckedChangeListener(this);
            if (pick_up==1){
                self_rb.setChecked(true);
                self_rb.setSelected(true);
                setToast2(NewSubmitOrderActivity.TWO_TABLE_AWARE);
                initSelf();
            }
        }else{
            deliver_type_rel.setVisibility(View.GONE);
        }

        //是电商
        if ("1".equals(is_ecommerce)) {
            // E-commerce orders hide the card, packing, utensil and sold-out rows and use their
            // own delivery-time label.
            deliver_type_tv.setText(getResources().getString(R.string.delivery_time_ecommerce));
            deliver_card_rel.setVisibility(View.GONE);
            packing_layout.setVisibility(View.GONE);
            canju_linear.setVisibility(View.GONE);
            shouqing_linear.setVisibility(View.GONE);
        }

        // Formats each currency-symbol view's current text through MoneyUtils.getMoneyStr.
        deliver_card_fu.setMyText(MoneyUtils.getMoneyStr(deliver_card_fu.getText().toString()));
        discount_fu.setMyText(MoneyUtils.getMoneyStr(discount_fu.getText().toString()));
        packing_fu.setMyText(MoneyUtils.getMoneyStr(packing_fu.getText().toString()));
        delivery_fu.setMyText(MoneyUtils.getMoneyStr(delivery_fu.getText().toString()));
        heji_fu.setMyText(MoneyUtils.getMoneyStr(heji_fu.getText().toString()));

        // Shows the packing fee as a raw double string, for example 1.5 shows as "1.5" and 2 as
        // "2.0".
        packing_fee.setText(pakingFee+"");
    }

    //付款方式支付
    private String pay_method;
    /**
     * initRequest runs first because the calls after it read accountCouponRequestBean and
     * orderType and write into request.
     */
    @Override
    public void initData() {
        initRequest();
        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean(),false);
        mPresenter.getOrderPreference();
        mPresenter.getUserInformationBalance(new AccountUserInformationRequestBean());
        mPresenter.getCoupon(accountCouponRequestBean);
        // E-commerce orders fetch pay types with the "3" argument. Others pass an empty string.
        if ("1".equals(is_ecommerce)){
            mPresenter.getPayType("3",orderType,false);
        }else{
            mPresenter.getPayType("",orderType,false);
        }
    }

    /**
     * Reads the same extras as initRequest, except total and pick_up, without rebuilding request
     * or refetching anything.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        promotion_price = getIntent().getStringExtra("promotion_price");
        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        pakingFee = getIntent().getDoubleExtra("pakingfee",0);
        accountCouponRequestBean = getIntent().getParcelableExtra("request_coupon_bean");
        fromtype = getIntent().getStringExtra("type");
        is_self_mention = getIntent().getStringExtra("is_self_mention");
        is_ecommerce = getIntent().getStringExtra("is_ecommerce");
        if ("1".equals(is_self_mention)){
            official_address = getIntent().getStringExtra("official_address");
            official_long = getIntent().getStringExtra("official_long");
            official_lat = getIntent().getStringExtra("official_lat");
            official_icon = getIntent().getStringExtra("official_icon");
        }
    }

    /**
     * Total passed in by the caller. It is read in initRequest and not used elsewhere here.
     */
    private String total;
    /**
     * Packing fee from the intent. Every total (distance check, fee success or error, pickup) adds
     * it.
     */
    private double pakingFee;
    private String official_address;
    private String official_long;
    private String official_lat;
    private String official_icon;


    /**
     * Reads the intent extras into fields and creates the request objects.
     */
    public void initRequest() {
        payReq = new OrderChangePayMethodReq();
        promotion_price = getIntent().getStringExtra("promotion_price");
        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        pakingFee = getIntent().getDoubleExtra("pakingfee",0);
        accountCouponRequestBean = getIntent().getParcelableExtra("request_coupon_bean");
        fromtype = getIntent().getStringExtra("type");
        is_self_mention = getIntent().getStringExtra("is_self_mention");
        is_ecommerce = getIntent().getStringExtra("is_ecommerce");
        total = getIntent().getStringExtra("total");
        if ("1".equals(is_self_mention)) {
            official_address = getIntent().getStringExtra("official_address");
            official_long = getIntent().getStringExtra("official_long");
            official_lat = getIntent().getStringExtra("official_lat");
            official_icon = getIntent().getStringExtra("official_icon");
        }

            //提交外卖对象

        request = new OrderSubmitRequest();
        // Defaults to 0 (delivery) when the caller passes no pick_up extra.
        pick_up = getIntent().getIntExtra("pick_up", 0);

        // Stamps the app version, platform and a locale chosen by app language (Chinese, English
        // or German) on the request.
        request.setApp_version(DeviceUtils.getVersionName(this));
        request.setApp_type("ANDROID");
        request.setUser_locale(LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE"));
        request.setReserved_time(mRestaurantAt);
            dataRequest = new OrderSubmitDataRequest();
            if (restRequest == null) {
                restRequest = new OrderSubmitRestRequest();
            }
        // Posts an AllocationBean built from fromtype on the default EventBus.
        EventBus.getDefault().post(new AllocationBean(fromtype));
    }

    @Override
    protected NewSubmitOrderPresenter createPresenter() {
        return new NewSubmitOrderPresenter();
    }

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.shouqing_title_tv)
    TextView shouqingTitleTv;

    @BindView(R.id.shouqing_value_title)
    TextView shouqingValueTitle;

    @BindView(R.id.shouqing_linear)
    LinearLayout shouqing_linear;


    //吃饭时间
    @BindView(R.id.time_linear)
    LinearLayout time_linear;

    @BindView(R.id.self_phone_linear)
    LinearLayout self_phone_linear;

    @BindView(R.id.offcial_address_rel)
    RelativeLayout offcial_address_rel;
    @BindView(R.id.offcial_address_tv)
    TextView offcial_address_tv;


    @BindView(R.id.showqing_view)
    View showqing_view;


    @BindView(R.id.deliver_type_rel)
    RelativeLayout deliver_type_rel;
    @BindView(R.id.deliver_type_tv)
    TextView deliver_type_tv;
    @BindView(R.id.navigate_tv)
    TextView navigate_tv;

    /**
     * One handler for every tappable view on the screen, routed by view id.
     */
    @OnClick({R.id.iv_back, R.id.pay_bt,
            R.id.address_relative, R.id.pay_type_ty,
            R.id.remark_tv,R.id.canju_linear,R.id.close_toast,
            R.id.coupon_linear,R.id.shouqing_linear,R.id.toast2_linear,
            R.id.deliver_time_tv, R.id.balance_tv,
            R.id.self_phone_tv,R.id.copy_tv,R.id.self_phone_value,R.id.deliver_type_tv,R.id.deliver_card_rel,R.id.navigate_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toast2_linear:
                setToast2(0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.deliver_card_rel:
                gotoDeliverCard();
                break;
            case R.id.pay_bt:
                // Submits with whatever pay method is chosen now. An empty one makes doPay open
                // the pay-type dialog.
                doPay(pay_method);
                break;
            case R.id.address_relative:
                // Hides the hint banner and clears showToast, so addresses applied later do not
                // bring it back.
                toast_linear.setVisibility(View.GONE);
                showToast=false;
                showAddressDialog();

                break;
            case R.id.pay_type_ty:
                showPayTypeDialog();
                break;
            case R.id.remark_tv:
                Intent intent = new Intent(this, NoteActivity.class);
                intent.putExtra("noteContent", remarkTv.getText().toString());
                // Request code 201 pairs with result code 200 in onActivityResult, which copies
                // the note back.
                startActivityForResult(intent, 201);
                break;
            // Both the label and the time text open the planner without an item label, so it uses
            // data_type.
            case R.id.deliver_type_tv:
            case R.id.deliver_time_tv:
                gotoPlanTime(null);
                break;
            case R.id.coupon_linear:
                gotoCoupon();
                break;
            case R.id.balance_tv:
                selectUseBalance();
                break;
            case R.id.navigate_tv:
                showNavigateDialog();
                break;
            case R.id.copy_tv:
                new StringUtils().copy(official_address);
                break;
            case R.id. self_phone_tv:
            case R.id.self_phone_value:
                showSelfPhoneDialog(self_phone_value.getText().toString());
                break;
            case R.id.shouqing_linear:
                noSell();
                break;
            case R.id.canju_linear:
                //加减
                selectTableware();
                break;
            case R.id.close_toast:
                toast_linear.setVisibility(View.GONE);
                showToast=false;
                break;
            default:
                break;
        }
    }

    /**
     * Sticky subscriber, so a card id posted before this screen registered is still delivered. It
     * stores the card id on the fee request and recalculates the fee. Any exception is swallowed,
     * for example when allocationbean has not been created yet.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void GetCardIDEvent(GetCardIDEvent event) {
        try {
            allocationbean.setCard_id(event.getCard_id());
            getDeliverFee(allocationbean);
        }catch (Exception e){

        }

    }

    /**
     * Opens the card list in type "1". A card chosen there comes back as a GetCardIDEvent.
     */
    private void gotoDeliverCard() {
        Intent i = new Intent(this, MyCardListActivity.class);
        i.putExtra("type", "1");
        startActivity(i);
    }

    /**
     * Opens the utensil counter. A count of 0 clears the tableware number but leaves the special
     * instructions as they were. Any other count sets the number and rewrites the instructions as
     * remarks plus the utensil text. For example, remarks "no ice" with 2 gives "no ice," followed
     * by the formatted utensil text for 2.
     */
    private void selectTableware() {
        new DialogUtils().showTablewareCount(this, num -> {
            canjuNum = num;
            canju_num.setText(num + "");
            if (num == NO_TABLE_AWARE) {
                request.setSpecial_tableware_number("");
            } else {
                request.setSpecial_instructions((TextUtils.isEmpty(mRemarks) ? "" : mRemarks + ",") + StringUtils.format(getString(R.string.orderConfirmation_utensils), canjuNum));
                request.setSpecial_tableware_number(canjuNum + "");
            }
        });
    }

    /**
     * The coupon screen must filter by the current pickup or delivery type. Its pick comes back
     * under request code 999.
     */
    private void gotoCoupon() {
        Intent intent = new Intent(this, CouponOrderActivity.class);
        // Copies the current order type into the coupon query.
        accountCouponRequestBean.is_self_mention=orderType;
        intent.putExtra("request_bean",accountCouponRequestBean);
        startActivityForResult(intent, 999);
    }

    //选择的时间
    private void gotoPlanTime(String label_status){
        // Opens the time picker at most once, because the fragment tag guards against double taps.
        // Any exception is swallowed, including a label that does not parse as an integer.
        try {
            // Delivery orders need a saved address first, because the picker's slots depend on the
            // address id.
            if (!"1".equals(orderType) && (userAddressData == null || userAddressData.getId() == 0)) {
                ToastUtils.showShort(getResources().getString(R.string.PICKER_address_TITLE));
                return;
            }
            if (getSupportFragmentManager().findFragmentByTag("plantime_dialog")==null){
                NewTimeSelectDialog newTimeSelectDialog = new NewTimeSelectDialog();

                Bundle bundle = new Bundle();
                bundle.putString("res_id", "" + mRestaurantIds);
                bundle.putInt("address_id", userAddressData == null ? 0 : userAddressData.getId());
                // A given label wins over data_type. For example, label "2" sends type 2 whatever
                // the last delivery-time response said.
                bundle.putInt("data_type", TextUtils.isEmpty(label_status)?data_type:Integer.parseInt(label_status));
                bundle.putString("revserved_time", request.getReserved_time());
                if(!TextUtils.isEmpty(label_status)){
                    bundle.putString("label_sale_status", label_status);
                }
                // The last confirmed positions are passed back so the picker reopens on the
                // previous choice.
                bundle.putInt("date_pos", lastselect_date_pos);
                bundle.putInt("time_pos", lastselect_time_pos);
                // Tells the picker whether a reserved time is already set.
                bundle.putBoolean("reserved", !TextUtils.isEmpty(request.getReserved_time()));//这个是选择当前还是预订
                bundle.putString("is_self_mention", orderType);
                newTimeSelectDialog.setArguments(bundle);
                newTimeSelectDialog.show(getSupportFragmentManager(), "plantime_dialog");
                //点击确认的index的获取
                newTimeSelectDialog.setTimeSelectResultInter((content, date_pos, time_pos, reservedTime) -> {
                    // Stores the confirmed positions for the next time the picker opens.
                    lastselect_date_pos = date_pos;
                    lastselect_time_pos = time_pos;
                    // A "now" choice asks for a fresh estimate and clears the reserved time. Any
                    // other choice shows the slot, formatted for delivery orders, and stores it as
                    // the reserved time. Either way the fair adapter's time map is updated for
                    // this label.
                    if (getString(R.string.reservednow).equals(content)||getString(R.string.selfnow).equals(content)) {
                        getDeliveryTime();
                        request.setReserved_time("");
                        setOnlyFairAdapterTime(label_status,"");
                    } else {
                        ///预定时间
                        deliver_time_tv.setText("1".equals(orderType)?content:StringUtils.format(getResources().getString(R.string.submit_order_delivery_time), content));
                        request.setReserved_time(reservedTime);
                        setOnlyFairAdapterTime(label_status,reservedTime);
                    }
                });
            }
        }catch (Exception e){

        }
    }

    //餐端配送地址的初始化
    @Override
    public void getAllocationSuccess(AllocationBean bean) {
        // Server status 10000 means a usable default address. Otherwise the address row is greyed
        // and stripped to the placeholder and loading stops, because no fee request will follow.
        if (bean != null && bean.getAddress_code() == 10000) {
            initAddress(bean.getAddress());
        } else {
            address_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            address_tv.setTextColor(getResources().getColor(R.color.C999999));
            address_user.setVisibility(View.GONE);
            address_alias.setVisibility(View.GONE);
            address_img.setVisibility(View.GONE);
            LoadingDialog.stopLoading();
        }

        // A default pay method is applied only when its own status is also 10000.
        if (bean != null && bean.getPay_code() == 10000) {
            initPayType(bean.getPay());
        }
        // Cleared only after initAddress has run, so the hint banner appears only for this first
        // automatic address.
        showToast=false;
    }

    /**
     * Clears showToast and stops loading so the screen does not stay blocked.
     */
    @Override
    public void getAllocationError(Object error) {
        showToast=false;
        LoadingDialog.stopLoading();
    }

    //选择外卖地址
    public void initAddress(UserAddressData userAddressData) {
        // Applies an address to the views, the request and the fee request, then starts the
        // distance check and delivery-time fetch. A null address is ignored, and exceptions inside
        // are printed, not thrown.
        isClick = false;
        if (userAddressData == null) {
            return;
        }
        try {
            this.userAddressData = userAddressData;
            MyApplication.mUserAddressId = userAddressData.getId();
            address_tv.setTextColor(getResources().getColor(R.color.C333333));
            address_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            address_user.setVisibility(View.VISIBLE);
            address_img.setVisibility(View.VISIBLE);
            address_alias.setVisibility(View.VISIBLE);

            address_tv.setText(this.userAddressData.getArea() + this.userAddressData.getAddress());
            address_alias.setText(this.userAddressData.getAlias());

            // The first two characters of the country code are dropped before "+" is added. For
            // example, "0049" gives "(+49" followed by the phone number.
            if (!this.userAddressData.getCountry_code().isEmpty()) {
                String substring = this.userAddressData.getCountry_code().substring(2);
                address_user.setText(getString(R.string.order_summary_TITLE_contact) + userAddressData.getName() + "(+" + substring + userAddressData.getPhone() + ")");
            } else {
                address_user.setText(getString(R.string.order_summary_TITLE_contact) + userAddressData.getName() + "(" + userAddressData.getPhone() + ")");
            }
            // The address id goes into both request and allocationbean. allocationbean must
            // already exist, otherwise the catch below ends this call before the distance check.
            request.setAddress_id(MyApplication.mUserAddressId);
            allocationbean.setAddress_id(MyApplication.mUserAddressId);


            // The banner text depends on the e-commerce flag. It is shown only during the initial
            // allocation.
            if (showToast){
                toast_linear.setVisibility(View.VISIBLE);
                //当为电商端的跨境餐厅
                if ("1".equals(is_ecommerce)) {
                    toast_mess_tv.setText(getResources().getString(R.string.toast_ecommerce));
                }else {
                    toast_mess_tv.setText(getResources().getString(R.string.toast_mess));
                }}else{
                toast_linear.setVisibility(View.GONE);
            }
            // Distance check leads to the fee request. The delivery time is refreshed too because
            // it depends on the address.
            doDistanceCheck();
            getDeliveryTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //初始化支付方式
    public void initPayType(PayTypeBeans.PayDataBean bean) {
        // A null bean changes nothing. Otherwise the pay class becomes both pay_method and the
        // request's pay method, and the label is set to the localized name.
        if (bean==null)return;
        pay_method = bean.getPay_class();
        pay_type_ty.setText(LanguageUtil.getZhEn(bean.getPay_name_zh_cn(),bean.getPay_name_en()));
        pay_type_ty.setTextColor(getResources().getColor(R.color.C333333));
        //全部更换成当前的支付方式
        request.setPay_method(pay_method);
    }

    /**
     * Sends the cart groups for a distance check. The reply supplies the per-restaurant totals
     * used for the fee request.
     */
    private void doDistanceCheck() {
        DistanceCheckDataRequest dataRequest = new DistanceCheckDataRequest();
        dataRequest.setData(mShopChatData.data);
        mPresenter.getDistanceCheckData(dataRequest);
    }

    /**
     * Rebuilds the fee request from the distance reply and asks for the fee. count_dishes is
     * dishes plus packing, so 30 and 2 give "32.0".
     */
    @Override
    public void getDistanceCheckSuccess(CommonListResponse<DistanceCheckData> response) {
        if (mShopChatData.data!=null) {
            double dialogPrice = StringUtils.dialogTotalPrice(mShopChatData.data);
            double add = BigDecimalUtils.add(dialogPrice, pakingFee);
            allocationbean.setCount_dishes(add+"");
            //拿取數據構建配送費用請求實體類
            distributionFeeList.clear();
            // Replaces the earlier id-only entries with the server's id and total for each
            // restaurant.
            for (int i = 0; i < response.getData().size(); i++) {
                RestaurantDistributionFeeReq.RestaurantBean restaurantBean = new RestaurantDistributionFeeReq.RestaurantBean();
                restaurantBean.setId(response.getData().get(i).getId());
                restaurantBean.setTotal(response.getData().get(i).getTotal());
                distributionFeeList.add(restaurantBean);
            }
            allocationbean.setType(1);
            allocationbean.setRestaurant(distributionFeeList);
            allocationbean.setAddress_id(userAddressData.getId());
            // Calls getDeliverFee, which needs userAddressData to be set. initAddress guarantees
            // this before it starts the check.
            getDeliverFee(allocationbean);

        }
    }

    /**
     * Shows the error and stops loading. No fee is requested.
     */
    @Override
    public void getDistanceCheckError(String error) {
        ToastUtils.showShort(error);
        LoadingDialog.stopLoading();
    }

    /**
     * Shows the order notices in a scrolling marquee.
     */
    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> notice_data) {
        // Hidden when there are no notices or the user closed them before, which is remembered
        // under the "show_order_notice" key.
        if (notice_data == null || notice_data.isEmpty() || SharePreferenceUtil.hideNotice("show_order_notice")) {
            viewflipper_linear.setVisibility(View.GONE);
            viewflipper_linear.setShow(false);
            return;
        }
        viewflipper_linear.setVisibility(View.VISIBLE);
        viewflipper_linear.setShow(true);
        ArrayList<BannerBean2.NoticeBeans> noticeBeans = new ArrayList<>();
        for (int i = 0; i < notice_data.size(); i++) {
            BannerBean2.NoticeBeans noticeBean = new BannerBean2.NoticeBeans();
            noticeBean.setClanguage(notice_data.get(i).getNotice_zh_cn_only());
            noticeBean.setEnglish(notice_data.get(i).getNotice_en());
            noticeBean.setGermany(notice_data.get(i).getNotice_de());
            noticeBeans.add(noticeBean);
        }

        // Each notice carries Chinese, English and German text. Tapping hides the marquee,
        // releases it and saves the closed state, so it stays hidden on later visits.
        viewflipper_linear.setTextArraysAndClickListener(noticeBeans, v -> {
            //点击隐藏该区域，手动释放资源
            viewflipper_linear.releaseResources();//释放资源
            viewflipper_linear.setShow(false);
            SharePreferenceUtil.saveCloseNotice("show_order_notice");
            AnimationUtils.showAndGoneAnimation(viewflipper_linear, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
        });

    }

    /**
     * Adapter for the delivery-card grid. It is recreated on every card-list reply.
     */
    private CardAdapter cardAdapter;


    /**
     * Shows the sold-out preference row and applies the preselected option. E-commerce orders and
     * a missing preference hide the row.
     */
    @Override
    public void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response) {
        orderPreData = response.getData();
        if ("1".equals(is_ecommerce)) {
            shouqing_linear.setVisibility(View.GONE);
        } else if (orderPreData != null) {
            shouqing_linear.setVisibility(View.VISIBLE);
            showqing_view.setVisibility(View.VISIBLE);
            OrderPreferenceData.OrderPreferenceBean checkedPreference = getCheckOrderPreference();
            if (checkedPreference != null) {
                doSetNoSellRequest(orderPreData.getTitle_zh_cn(), checkedPreference);
            }
        } else {
            shouqing_linear.setVisibility(View.GONE);
            showqing_view.setVisibility(View.GONE);
        }
    }

    //找到已勾选的售罄偏好
    private OrderPreferenceData.OrderPreferenceBean getCheckOrderPreference() {
        // Returns the first option whose checked flag is 1, or null when none is checked.
        for (int i = 0; i < orderPreData.getList().size(); i++) {
            OrderPreferenceData.OrderPreferenceBean preferenceBean = (OrderPreferenceData.OrderPreferenceBean) orderPreData.getList().get(i);
            if (preferenceBean.getChecked() == 1) {
                return preferenceBean;
            }
        }
        return null;
    }

    /**
     * Shows the preference title and option name and writes the option's preference_type into the
     * request.
     */
    public void doSetNoSellRequest(String title, OrderPreferenceData.OrderPreferenceBean preferenceBean) {
        shouqingTitleTv.setText(title);
        shouqingValueTitle.setText(preferenceBean.getName_zh_cn());
        request.setPreference_type(preferenceBean.getPreference_type());
    }

    @Override
    public void getOrderPreferenceError(Object error) {

    }



    /**
     * The card row is visible when the list is empty or its first entry has no create_time. It is
     * hidden when the user already holds a card. The grid adapter is built even for an empty list.
     */
    @Override
    public void getMyCardListSuccess(ArrayList<CardsListBean> bean) {
        if (ListUtils.isEmpty(bean)) {//如果没有卡片
            recycler_card.setVisibility(View.VISIBLE);
          deliver_card_rel.setVisibility(View.VISIBLE);

            card_text.setVisibility(View.VISIBLE);
        } else {
            if (bean.get(0).create_time == null) {//没有卡片
                deliver_card_rel.setVisibility(View.VISIBLE);
                recycler_card.setVisibility(View.VISIBLE);

                card_text.setVisibility(View.VISIBLE);

            } else {//有卡片
                int card_type = bean.get(0).card_type;
                if (card_type==1){
                      deliver_card_rel.setVisibility(View.GONE);
                }else {
                    deliver_card_rel.setVisibility(View.GONE);
                }
                recycler_card.setVisibility(View.GONE);

                card_text.setVisibility(View.GONE);

            }
        }

        cardAdapter = new CardAdapter(bean);
        recycler_card.setAdapter(cardAdapter);


        // Tapping a selected card clears the chosen price and id, reloads the list and
        // recalculates the fee without a card. Tapping another card stores its price and id,
        // highlights it, shows its type and recalculates the fee with it.
        cardAdapter.setOnItemClickListener((v, position, cardType, cardIds, cardPriceStr) -> {
            if (v.isSelected()) {//取消
                delivery_card_price = "";
                delivery_card_id = "";
                doNetgetList();
                allocationbean.setDelivery_card_id("");
                getDeliverFee(allocationbean);
            } else {//选中
                delivery_card_price = cardPriceStr;
                delivery_card_id = cardIds;
                cardAdapter.setSelection(position);
                card_text.setText(cardType);
                allocationbean.setDelivery_card_id(cardIds);
                getDeliverFee(allocationbean);
            }
        });

    }


    /**
     * Hides the card row and grid when the card list cannot be loaded.
     */
    @Override
    public void getMyCardListError() {
        deliver_card_rel.setVisibility(View.GONE);
        recycler_card.setVisibility(View.GONE);
    }
    /**
     * An error equal to the fixed distance message shows the out-of-range toast. Any other text
     * shows the abnormal-address toast. The address is not applied in either case.
     */
    @Override
    public void getDistributionFeeUnavailable(String error) {
        if (error.equals("超出距离")) {
            ToastUtils.showShort(R.string.address_unavailable);
        } else {
            ToastUtils.showShort(R.string.address_abnormal);
        }
    }

    /**
     * The new address passed the fee check, so it is applied, which starts the distance check and
     * the time fetch again.
     */
    @Override
    public void getDistributionFeeUsable(UserAddressData bean) {
        initAddress(bean);
    }


    //获取预计配送时间
    private void getDeliveryTime() {
        // With an address the request carries its id. Without one only the restaurant ids are
        // sent. Both carry the order type and the saved coordinates.
        DeliveryTimeRequest bean;
        if (userAddressData != null) {
            bean = new DeliveryTimeRequest("" + mRestaurantIds, userAddressData.getId());
        } else {
            bean = new DeliveryTimeRequest();
            bean.setRid(mRestaurantIds);
        }
        bean.setIs_self_mention(orderType);
        bean.setLatitude(SharePreferenceUtil.getNowLat());
        bean.setLongitude(SharePreferenceUtil.getNowLong());
        mPresenter.getDeliveryTime(bean);
    }

    /**
     * Applies the estimated delivery time and stores its type in data_type for doPay's
     * reserved-time check. A null payload changes nothing.
     */
    @Override
    public void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> response) {

        DeliveryTimeBean bean = response.getData();
        if (bean == null) {
            return;
        }
        data_type = bean.getType();
      //当为电商的时候
        if ("1".equals(is_ecommerce)) {
            // E-commerce orders show a fixed pre-order label, and the time cannot be tapped.
            deliver_time_tv.setText(getResources().getString(R.string.time_preOrder_ecommerce));
            deliver_time_tv.setCompoundDrawables(null, null, null, null);
            deliver_time_tv.setClickable(false);

        } else {
            deliver_time_tv.setClickable(true);
            // Type 1 shows the estimate: raw for pickup, formatted for delivery. It also marks the
            // fair adapter's label-"1" items as immediate. Any other type shows the pre-order
            // label and gives the estimate to label-"2" items.
            if (bean.getType() == 1) {//即时单
                deliver_time_tv.setText("1".equals(orderType) ? bean.getTime() : StringUtils.format(getResources().getString(R.string.submit_order_delivery_time), bean.getTime()));
                setOnlyFairAdapterTime("1","");
            } else {
                deliver_time_tv.setText(getResources().getString(R.string.time_preOrder));
                setOnlyFairAdapterTime("2",bean.getTime());
            }
        }
    }

    /**
     * Only the fair adapter keeps per-label times. The map is replaced with a single entry each
     * call. Setting key "1" therefore drops an earlier key "2", and doPay then sends the user back
     * to the picker for label-"2" items.
     */
    public void setOnlyFairAdapterTime(String label_sale_status, String time){
        if (goodRv.getAdapter() instanceof OnlyFairNewSubmitgoodAdapter){
            OnlyFairNewSubmitgoodAdapter adapter = (OnlyFairNewSubmitgoodAdapter)goodRv.getAdapter();
            Map<String,String> map = new HashMap<>();
            map.put(label_sale_status,time);
            adapter.setTimeMap(map);
        }
    }

    /**
     * Falls back to the pre-order label and stops loading.
     */
    @Override
    public void onDeliveryTimeError(String error) {
        deliver_time_tv.setText(getResources().getString(R.string.time_preOrder));
        ToastUtils.showShort(error);
        LoadingDialog.stopLoading();
    }

    //获取餐馆配送费用
    private void getDeliverFee(RestaurantDistributionFeeReq bean) {
        // Delivery orders without an address open the address picker instead of asking for a fee.
        if (!"1".equals(orderType)) {
            if (userAddressData == null||userAddressData.getId() == 0) {
                showAddressDialog();
                return;
            }
        }
        mPresenter.getDistributionFeeData(bean);
    }

    /**
     * Applies a successful fee reply. It stores the per-restaurant fee details and the fee the
     * user pays in the request.
     */
    @Override
    public void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {
        restaurantDistributionFeeResponse = response.getData();
        request.setDelivery_active(restaurantDistributionFeeResponse.getRestaurant());
       // mPrice is the original fee and preferential the discounted one. They are shown side by
       // side, with the original struck through.
       mPrice= restaurantDistributionFeeResponse.getTotal().getPrice();
        preferential = restaurantDistributionFeeResponse.getTotal().getDiscount();
        if(mShopChatData!=null){
            double dialogPrice =  StringUtils.dialogTotalPrice(mShopChatData.data);

            // The pre-coupon total is dishes plus discounted fee plus packing, for example 30 + 4
            // + 2 = 36.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(dialogPrice, StringUtils.convertToDouble(preferential, 0)), pakingFee);

           initCase5(restaurantDistributionFeeResponse);
            initCase9(restaurantDistributionFeeResponse);//初始化配送卡
            imputedPrice();
        }
        // doPay refuses to submit while this field is empty, so a non-empty fee here is what
        // allows payment.
        request.setDelivery_fee(restaurantDistributionFeeResponse.getTotal().getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard().getCard_id());
        isClick = true;
    }

    /**
     * Stores the error text in mPrice and shows it in place of the fees. The request's delivery
     * fee is not changed on this path.
     */
    @Override
    public void getDistributionFeeError(String error) {
        isClick = false;
        mPrice = error;
        address_tv.setTextColor(getResources().getColor(R.color.C999999));
        if (mShopChatData!=null){
            double totalPrice = StringUtils.dialogTotalPrice(mShopChatData.data);

            // A non-numeric error falls back to 0 in the sum, so the total becomes dishes plus
            // packing.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(totalPrice, StringUtils.convertToDouble(mPrice, 0)), pakingFee);

            // When the text contains the fixed distance phrase, both fee rows show the
            // out-of-range label at 13sp. Otherwise they show the raw text at 16sp. The currency
            // symbols are hidden in both cases.
            if(mPrice.contains("配送距离")){
                //中间显示超出配送范围
                delivery_fu.setVisibility(View.INVISIBLE);
                deliver_card_fu.setVisibility(View.INVISIBLE);
                delivery_fee.setText(getResources().getString(R.string.out_of_range));
                diliver_card_fee.setText(getResources().getString(R.string.out_of_range));
                diliver_card_fee.setTextSize(13);

            }else{

                deliver_card_fu.setVisibility(View.INVISIBLE);
               delivery_fu.setVisibility(View.INVISIBLE);
                delivery_fee.setText(mPrice);
                diliver_card_fee.setText(mPrice);
                diliver_card_fee.setTextSize(16);
            }


        }
        LoadingDialog.stopLoading();
    }

    /**
     * Shows the discounted delivery fee, and the struck-through original when it differs. For
     * example, price "5" and discount "3" show 3 with a struck 5. When both are "5", the struck
     * price is hidden.
     */
    private void initCase5(RestaurantDistributionFee restaurantDistributionFee){

            //当前配送费
            delivery_fee.setText(preferential);
        delivery_fu.setVisibility(View.VISIBLE);
            //划出的原配送费
            if (-1 != StringUtils.convertToDouble(mPrice, -1)) {
                // Only a numeric original fee is shown struck through. Active type "2" also shows
                // the promotion prompt.
                delivery_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_submit_subtract_price_on), mPrice)));
                delivery_old_price.setDrawDel(true);
                //指定活动文案
                if("2".equals(restaurantDistributionFee.getActive_type())){
                    preferential_prompt.setVisibility(View.VISIBLE);
                }else{
                    preferential_prompt.setVisibility(View.GONE);
                }

            }
            if(preferential.equals(mPrice)){
                delivery_old_price.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Fills the delivery-card fee row from the same fee reply. Preferential "0" shows the
     * maximum-discount label with no amount. A non-numeric discount shows out-of-range or the raw
     * text. Any other preferential is shown and kept as mTheDispatchAmount for the discount
     * subtotal.
     */
    private void initCase9(RestaurantDistributionFee restaurantDistributionFeeResponse){

            address_tv.setTextColor(getResources().getColor(R.color.C333333));
            if("0".equals(restaurantDistributionFeeResponse.getTotal().getPreferential())){
                diliver_card_fee.setText(getString(R.string.orderConfirmation_dsc_LABEL_maximum));
                diliver_card_fee.setTextSize(13);
                mTheDispatchAmount = "";
               deliver_card_fu.setVisibility(View.INVISIBLE);
            }else if(-1 == StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), -1)){
                //距离超出该区域
                if(restaurantDistributionFeeResponse.getTotal().getDiscount().contains("配送距离")){
                    diliver_card_fee.setText(getResources().getString(R.string.out_of_range));
                    diliver_card_fee.setTextSize(13);
                    deliver_card_fu.setVisibility(View.INVISIBLE);
                }else{
                    deliver_card_fu.setVisibility(View.INVISIBLE);
                    diliver_card_fee.setText(restaurantDistributionFeeResponse.getTotal().getDiscount());
                    diliver_card_fee.setTextSize(16);
                }

            }else{
               deliver_card_fu.setVisibility(View.VISIBLE);
                mTheDispatchAmount = restaurantDistributionFeeResponse.getTotal().getPreferential();
                diliver_card_fee.setText(mTheDispatchAmount);
                diliver_card_fee.setTextSize(16);
            }

    }

    @Override
    public void getCouponNoticeError() {

    }

    //零钱信息
    @Override
    public void onUserInformationSuccess(String balance) {
        // An empty balance is stored as "0" so the numeric parsing in imputedPrice has a value.
        mBalance = TextUtils.isEmpty(balance) ? "0" : balance;
    }

    @Override
    public void onUserInformationError(String error) {

    }

    /**
     * Keeps the user's mobile number. It is shown as the pickup phone only when pickup is allowed.
     */
    @Override
    public void onUserInformationMobile(String mobile) {
        this.mobile = mobile;
        if ("1".equals(is_self_mention)) {
            self_phone_value.setText(this.mobile);
        }
    }

    /**
     * The fragment tag stops duplicate dialogs. The current address id is passed so the dialog can
     * preselect it.
     */
    public void showAddressDialog() {
        if(getSupportFragmentManager().findFragmentByTag("newaddress")==null) {
            NewAddressDialog addressDialog = new NewAddressDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("select_now", MyApplication.mUserAddressId);
            addressDialog.setArguments(bundle);
            addressDialog.show(getSupportFragmentManager(), "newaddress");
        }
    }



    /**
     * Only the first coupon decides. If it has no unable message, its price becomes the maximum
     * shown and the list size the count. Otherwise the screen behaves as if no coupon were usable.
     * Any chosen coupon amount is reset to "0".
     */
    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> beans) {
        if (ListUtils.isEmpty(beans)) {
            mCouponAmount = "0";
            maxCouponAmount ="0";
            mCouponNumber =null;
        } else {
            CouponListBean couponListBean = beans.get(0);
            if (TextUtils.isEmpty(couponListBean.getUnable_message())) {

                mCouponAmount = "0";
                maxCouponAmount = !TextUtils.isEmpty(couponListBean.getCoupon_price())? couponListBean.getCoupon_price():"0";
                mCouponNumber = beans.size() + "";
            } else {
                mCouponAmount = "0";
                maxCouponAmount = "0";
                mCouponNumber =null;
            }

        }
        initCouponPrice();
        imputedPrice();
    }

//折扣信息

    private void initCouponPrice() {
        //使用优惠卷后  请使用代金券==使用红色字体   是最值是红色字
        if (TextUtils.isEmpty(mCouponNumber)&&StringUtils.convertToDouble(mCouponAmount,0)>0){
            // Shows the chosen coupon's value in red in both coupon views, formatted from
            // mCouponAmount.
            coupon_subnum_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_submit_subtract_price_str), StringUtils.convertToDouble(mCouponAmount, 0))));
            coupon_subnum_tv.setTextColor(getResources().getColor(R.color.tag_text_red));
            coupon_value.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_coupon_discount), StringUtils.convertToDouble(mCouponAmount, 0))));
            coupon_value.setTextColor(getResources().getColor(R.color.tag_text_red));
        }
        //没有优惠卷
         if (TextUtils.isEmpty(mCouponNumber)&&StringUtils.convertToDouble(maxCouponAmount,0)==0){
            // With no usable and no chosen coupon, both views show the no-coupon text in grey.
            coupon_value.setText(getResources().getString(R.string.no_coupon));
            coupon_subnum_tv.setTextColor(getResources().getColor(R.color.C999999));
            coupon_subnum_tv.setText(getResources().getString(R.string.no_coupon));
        }
        //有优惠卷   并且 有最大
         if (!TextUtils.isEmpty(mCouponNumber)&&StringUtils.convertToDouble(maxCouponAmount,0)>=0){
             // With usable coupons, shows the best price in red and a grey prompt to select one.
             coupon_value.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_coupon_price), StringUtils.convertToDouble(maxCouponAmount, 0))));
             coupon_value.setTextColor(getResources().getColor(R.color.tag_text_red));
             coupon_subnum_tv.setTextColor(getResources().getColor(R.color.C999999));
             coupon_subnum_tv.setText(getResources().getString(R.string.select_coupon));
        }



    }

    /**
     * A failed coupon load is handled as an empty list.
     */
    @Override
    public void getCouponListError() {
        mCouponAmount = "0";
        maxCouponAmount = "0";
        mCouponNumber = null;
        initCouponPrice();
        imputedPrice();

    }

    /**
     * Empty; item clicks in the fair adapter go through its item-child listener to gotoPlanTime
     * instead.
     */
    @Override
    public void onClickDeliveryTime(String label_sale_status) {

    }

    @Override
    public void onDateTimeSuccess(DateTimeBean dateTimeBean, String param) {

    }

    @Override
    public void onDateTimeError(String code, String error) {

    }


    @Override
    public void onGetRestStatusTimeSuccess(CommonResponse beanCommon) {
    }

    @Override
    public void onRestStatusError(String error) {

    }

    /**
     * getCartList compares the comma-joined cart ids with this id alone and with it repeated
     * twice, so a cart of one or two groups with this id selects the fair adapter.
     */
    private static final String SUNNY_REST_ID = "1516";
    private static final String SUNNY_REST_ID2 = SUNNY_REST_ID + "," + SUNNY_REST_ID;




    //发票信息
    ArrayList<UserInvoiceData> arrayUserInvoiceList;
    /**
     * Leaves the current invoice choice unchanged on error.
     */
    @Override
    public void onInvoiceError(Object error) {
    }

    /**
     * Rebuilds the invoice list from the reply, parsing each id as an integer. After an invoice is
     * added (isAddNew), the last entry is selected, for example position 2 of three invoices.
     */
    @Override
    public void onInvoiceSuccess(CommonResponse<AccountUserInvoiceData> response,boolean isAddNew) {
        List<AccountUserInvoiceData.ListBean> data = response.getData().list;
        arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean userInvoiceData : data) {
            UserInvoiceData bean = new UserInvoiceData();
            bean.id = Integer.parseInt(userInvoiceData.getId());
            bean.user_id = userInvoiceData.getUser_id();
            bean.invoice_type = userInvoiceData.getInvoice_type();
            bean.invoice_title = userInvoiceData.getInvoice_title();
            bean.invoice_taxno = userInvoiceData.getInvoice_taxno();
            bean.is_default = userInvoiceData.getIs_default();
            bean.created_at = userInvoiceData.getCreated_at();
            bean.updated_at = userInvoiceData.getUpdated_at();
            arrayUserInvoiceList.add(bean);
        }
        if (arrayUserInvoiceList!=null&&!ListUtils.isEmpty(arrayUserInvoiceList)&&isAddNew){
            String id = arrayUserInvoiceList.size()-1+"";
            onUserInvoiceEvent(new AccountChooseInvoiceData(Integer.parseInt(id)));
        }
    }
    //已经配置好的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountChooseInvoiceData event) {
        // The event position indexes arrayUserInvoiceList, so the list must be loaded before a
        // choice arrives.
        int position = event.position;
        setInvoiceEvent(arrayUserInvoiceList.get(position));
    }
    /**
     * Copies the chosen invoice's id, type, title and tax number into the request and shows the
     * title. A null invoice changes nothing.
     */
    private void setInvoiceEvent(UserInvoiceData userInvoiceData) {
        if (userInvoiceData != null) {
            String invoiceId = userInvoiceData.id + "";
            request.setInvoice_id(TextUtils.isEmpty(invoiceId) ? "" : invoiceId);
            String usertype = userInvoiceData.invoice_type + "";
            request.setInvoice_type(TextUtils.isEmpty(usertype) ? "" : usertype);
            request.setInvoice_title(TextUtils.isEmpty(userInvoiceData.invoice_title) ? "" : userInvoiceData.invoice_title);
            request.setInvoice_taxno(TextUtils.isEmpty(userInvoiceData.invoice_taxno) ? "" : userInvoiceData.invoice_taxno);
            billTv.setText(userInvoiceData.invoice_title);
        }
    }


    /**
     * Stores the pay types and the pay_show flag, then clears the chosen method if it is no longer
     * offered.
     */
    @Override
    public void onPayTypeSuccess(CommonResponse<PayTypeBeans> beanCommon, boolean isClick) {
        PayTypeBeans payTypeBean = beanCommon.getData();
        List<PayTypeBeans.PayDataBean> pay_type_list = payTypeBean.getPay_data();

        pay_show = payTypeBean.getPay_show();
        if (pay_type_list!=null){
           this. payTypeList =pay_type_list;
        }
        doCheckPaytype(pay_type_list);

        // isClick is true only for the refetch after a delivery-type switch, whose loading dialog
        // is stopped here.
        if (isClick) {//刷新支付列表
          LoadingDialog.stopLoading();
        }
    }


    //当前支付方式不在列表中时清空
    private void doCheckPaytype(List<PayTypeBeans.PayDataBean> pay_type_list) {
        // When no method is chosen there is nothing to check. Otherwise the method stays only if
        // some entry's pay class equals it exactly, and a null list clears it.
        String payMethod = request.getPay_method();
        if (TextUtils.isEmpty(payMethod)){
            return;
        }
        if (pay_type_list != null) {
            boolean isCheck = false;
            for (int i = 0; i < pay_type_list.size(); i++) {
                if (pay_type_list.get(i).getPay_class().equals(payMethod)) {
                    isCheck = true;
                    break;
                }
            }
            if (!isCheck){
                request.setPay_method("");
                pay_method = "";
                pay_type_ty.setText(getResources().getString(R.string.payment_method));
                pay_type_ty.setTextColor(getResources().getColor(R.color.C999999));
            }

        } else {
            request.setPay_method("");
            pay_method = "";
            pay_type_ty.setText(getResources().getString(R.string.payment_method));
            pay_type_ty.setTextColor(getResources().getColor(R.color.C999999));
        }
    }

    @Override
    public void onPayTypeError(String error) {

    }

    /**
     * Time of the last accepted pay tap, in milliseconds.
     */
    long currenttime =0;
    /**
     * Checks the order and sends it to the presenter call for the chosen pay method.
     */
    private void doPay(String payMethodData) {
        // Taps within 3 seconds of the last accepted one are ignored. For example, a tap at 10000
        // ms and another at 11500 ms (1500 < 3000) drop the second. The time is saved before any
        // check, so a tap stopped by a check still starts the wait.
        long time = System.currentTimeMillis();
        if (time - currenttime < 3000) {
            return;
        }
        currenttime = time;

        // Delivery orders without an address open the address picker.
        if (!"1".equals(orderType) && request.getAddress_id() == 0){
            showAddressDialog();
            return;
        }
        // The fee is empty until a fee reply arrives, and it is cleared when a new address comes
        // in, so submission waits for a valid fee.
        if (TextUtils.isEmpty(request.getDelivery_fee())){
            ToastUtils.showShort(getResources().getString(R.string.out_orange));
            return;
        }




//判断请求的自由和非自由
        if (goodRv.getAdapter() instanceof OnlyFairNewSubmitgoodAdapter) {
            // For the fair adapter each label is handled separately. Label-"2" items need a
            // reserved time in the map, otherwise the picker opens for "2". Label-"1" items send a
            // market time only when it has at least 6 characters.
            OnlyFairNewSubmitgoodAdapter onlyFairNewSubmitgoodAdapter  = (OnlyFairNewSubmitgoodAdapter)goodRv.getAdapter();
            List<OrderSubmitRestRequest.DataBean> data = onlyFairNewSubmitgoodAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                String label_sale_status = data.get(i).getLabel_sale_status();
                if ("2".equals(label_sale_status)){
                    //预定时间
                    String reservedTime = onlyFairNewSubmitgoodAdapter.timeMap.get("2");
                    if (TextUtils.isEmpty(reservedTime)){
                        gotoPlanTime("2");
                        return;
                    }else {
                        request.setReserved_time(reservedTime);
                    }

                }
                if ("1".equals(label_sale_status)){
                    String marketTime = onlyFairNewSubmitgoodAdapter.timeMap.get("1");
                    // For example, "12:30" has 5 characters and is sent as an empty market time.
                    if (TextUtils.isEmpty(marketTime)||marketTime.length()<6){
                        request.setMarket_reserved_time("");
                    }else {
                        request.setMarket_reserved_time(marketTime);
                    }

                }
            }

        }else {

            // Outside the fair adapter, any non-instant estimate requires a reserved time before
            // submitting.
            if (data_type!=1){
                if (TextUtils.isEmpty(request.getReserved_time())) {
                    gotoPlanTime(null);
                    return;
                }
            }


        }
//自取的手机的电话号码
        if ("1".equals(orderType)&&TextUtils.isEmpty(request.getSelfPhone())){
            // Pickup orders need a contact phone, so the phone dialog opens empty.
            showSelfPhoneDialog("");
            return;
        }


        // Loading is stopped by each pay callback, or right away when no method is chosen.
        LoadingDialog.showLoading(this);
        // The phone is taken from the view, so the last value shown is what gets sent.
        request.setSelfPhone(self_phone_value.getText().toString());
        dataRequest.setData(request);
//配送卡
            dataRequest.getData().setDelivery_card_price(delivery_card_price);
            // Card price and id go on the data wrapper's request just before sending.
            dataRequest.getData().setDelivery_card_id(delivery_card_id);

        // Checked in order, first match wins: "alipay", "wechat" and "offline" match anywhere in
        // the class. "visa_master" must match exactly, and "paypal" ignoring case; both go to the
        // Visa call. "cnp_allinpay" must match exactly. Other non-empty values send nothing.
        if (TextUtils.isEmpty(payMethodData)) {
            LoadingDialog.stopLoading();
            showPayTypeDialog();
        } else if (payMethodData.contains("alipay")) {
            mPresenter.getPayMethodAliPayData(dataRequest);
        } else if (payMethodData.contains("wechat")) {
            mPresenter.getPayMethodWXPayData(dataRequest);
        } else if (payMethodData.contains("offline")) {
            mPresenter.getPayMethodOfflineData(dataRequest);
        } else if (payMethodData.equals("visa_master")||"paypal".equalsIgnoreCase(payMethodData)) {
            mPresenter.getPayMethodVisaData(dataRequest);
        }
          else if ("cnp_allinpay".equals(payMethodData)) {
            mPresenter.getPayMethodCnp_AllinpayData(dataRequest);
        }
    }


    /**
     * Handles a submitted offline order. It keeps the order number, clears the invoice, balance
     * and voucher fields on the request and opens the order detail. The submit event is posted and
     * the screen closes even when the order number is empty.
     */
    @Override
    public void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {
        LoadingDialog.stopLoading();
        try {
            orderSn = data.getData().getData().getOrder_sn();
            payReq.order_sn = orderSn;

            // These request fields are cleared after submission.
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            if (!TextUtils.isEmpty(orderSn)) {
                Intent intent = new Intent(this, OrderNewDetailActivity.class);
                intent.putExtra("OTHER_ORDER_ID", "");
                intent.putExtra("order_id", orderSn);
                startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
            hasSubmit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null pay code means no WeChat payment is needed, so the order detail opens directly.
     * Otherwise the order number is kept, the invoice, balance and voucher fields are cleared, and
     * WeChat Pay starts. The screen stays open because the WeChat callbacks (onPaySuccess,
     * onPayError, onPayCancel) come back here.
     */
    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data) {
        LoadingDialog.stopLoading();
        try {
            changePayMethodWXPayResponse = data.getData();
            ChangePayMethodWXPayResponse.DataBean savedData = changePayMethodWXPayResponse.getData();
            if (savedData.getPay_code() == null) {
                if (!TextUtils.isEmpty(savedData.getOrder_sn())) {
                    Intent intent = new Intent(this, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", savedData.getOrder_sn());
                    startActivity(intent);
                    hasSubmit(true);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                savedData.getPay_method();
                orderSn = savedData.getOrder_sn();
                payReq.order_sn = orderSn;
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);

                PayUtils.doWxpay(changePayMethodWXPayResponse, this, this);
                // Posts the submit event without finishing, so this screen can take the WeChat
                // result.
                hasSubmit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops loading and shows the error message.
     */
    @Override
    public void getBrowseDetailsMenuError(String errorMessage) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void GetChangePayMethodWXPayError(Object error) {
        LoadingDialog.stopLoading();
    }



    /**
     * Joins one line per failed product, with newlines between them. Codes 1 to 4 pick the
     * sold-out, sale-price, price and mismatch templates; other codes format an empty template. It
     * then opens the restaurant of the first failed product.
     */
    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {
        if (error_product != null) {
            String message = "";
            for (int i = 0; i < error_product.size(); i++) {
                OrderErrorResponse.Error_productEntity Error_productEntity = error_product.get(i);
                if (Error_productEntity != null) {
                    if (Error_productEntity.getCode() == 1) {
                        message = StringUtils.format(getResources().getString(R.string.order_error_info_sellout), Error_productEntity.getError_product().getName_zh_cn());
                    } else if (Error_productEntity.getCode() == 2) {
                        message = StringUtils.format(getResources().getString(R.string.order_error_info_sell_price), Error_productEntity.getError_product().getName_zh_cn());
                    } else if (Error_productEntity.getCode() == 3) {
                        message = StringUtils.format(getResources().getString(R.string.order_error_info_price), Error_productEntity.getError_product().getName_zh_cn());
                    } else if (Error_productEntity.getCode() == 4) {
                        message = StringUtils.format(getResources().getString(R.string.order_error_info_match), Error_productEntity.getError_product().getName_zh_cn());
                    } else {
                        message = StringUtils.format("", Error_productEntity.getError_product().getName_zh_cn());
                    }
                    if (i < error_product.size() - 1) {
                        message = message + "\n";
                    }
                }
            }
            ToastUtils.showLong(message);

            Intent intent = new Intent(this, RestaurantNewDetailActivity.class);
            String restaurant_id = String.valueOf(error_product.get(0).getError_product().getRestaurant_id());
            intent.putExtra("restaurant_id", restaurant_id);
            startActivity(intent);
        }

        LoadingDialog.stopLoading();

    }

    //跳转的时候（主要是支付宝的时候）
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {
        // Same flow as the WeChat path, driven by an empty Alipay pay code. It also saves the
        // order number, method and code to the "test" preferences with commit, which writes
        // synchronously. goAlipay reports back to mHandler.
        LoadingDialog.stopLoading();
        try {
            ChangePayMethodAlipayResponse.DataBean savedData = data.getData().getData();
            if (TextUtils.isEmpty(savedData.getPay_code())) {
                if (!TextUtils.isEmpty(savedData.getOrder_sn())) {
                    Intent intent = new Intent(this, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", savedData.getOrder_sn());
                    startActivity(intent);
                    hasSubmit(true);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                pay_code = savedData.getPay_code();
                orderSn = savedData.getOrder_sn();
                payReq.order_sn = orderSn;
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);

                SharedPreferences sp = getSharedPreferences("test", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Order_sn", savedData.getOrder_sn());
                editor.putString("Pay_method", savedData.getPay_method());
                editor.putString("Pay_code", savedData.getPay_code());
                editor.commit(); // 提交

                PayUtils.goAlipay(pay_code, this, mHandler);
                // Does not finish, so mHandler can still handle the Alipay result.
                hasSubmit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the payment page from the redirect URL with the order number. This screen stays open.
     */
    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data) {
        LoadingDialog.stopLoading();
        orderSn = data.getData().getData().getOrder_sn();
        Intent intent = new Intent(this, VisaWebActivity.class);
        intent.putExtra("webUrl", data.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
    }

    /**
     * Same as the Visa path, but this screen also posts the submit event and closes.
     */
    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data) {
        LoadingDialog.stopLoading();
        orderSn = data.getData().getData().getOrder_sn();
        Intent intent = new Intent(this, VisaWebActivity.class);
        intent.putExtra("webUrl", data.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        hasSubmit(true);
    }


    /**
     * Created during construction on the main thread, so Alipay results posted to it are handled
     * there. Message 1 carries the result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Status "9000" goes to onPaySuccess and "6001" to the cancel-pay dialog. Any
                    // other status goes to onPayError.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showCancelPayDialog();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        onPayError();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears the "time" preference, opens the order detail and closes. Nothing happens without an
     * order number.
     */
    @Override
    public void onPaySuccess() {
        LoadingDialog.stopLoading();
        if (!TextUtils.isEmpty(orderSn)) {
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(this, OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            startActivity(intent);
            hasSubmit(true);
        }
    }

    /**
     * Same as onPaySuccess, but the detail screen is told order_type "1".
     */
    @Override
    public void onPayError() {
        LoadingDialog.stopLoading();
        if (!TextUtils.isEmpty(orderSn)) {
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(this, OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            intent.putExtra("order_type", "1");
            startActivity(intent);
            hasSubmit(true);
        }
    }

    /**
     * Asks whether to give up. Choice 0 follows the pay-error path. Choice 1 relaunches WeChat Pay
     * with the saved response, if there is one.
     */
    @Override
    public void onPayCancel() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int pos) {
                switch (pos) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (changePayMethodWXPayResponse != null) {
                            PayUtils.doWxpay(changePayMethodWXPayResponse, NewSubmitOrderActivity.this, NewSubmitOrderActivity.this);
                        }

                        break;
                }
            }
        });
    }

    /**
     * Alipay version of onPayCancel. The retry reuses the saved pay_code.
     */
    private void showCancelPayDialog() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int pos) {
                switch (pos) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, NewSubmitOrderActivity.this, mHandler);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Tells listeners an order was submitted, passing fromtype. The screen closes only when asked,
     * and the pay paths that wait for a payment result pass false.
     */
    private void hasSubmit(boolean isfinish) {
        EventBus.getDefault().post(new HadSubmitOrder(fromtype));
        if (isfinish) {
            finish();
        }
    }

    @BindView(R.id.address_img)
    ImageView address_img;

    /**
     * Switches between self-pickup and delivery and resets choices that depend on the type.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.self_rb:
                setToast2(2);
                initSelf();
                // Pickup shows the second banner (type 2) and drops the delivery fee from the
                // total.
                pick_up=1;

                break;
          case R.id.deliver_rb:
                // Delivery hides the banner, applies the kept address again and repeats the
                // allocation request. That request sets showToast, so the hint banner can show
                // again.
                setToast2(1);
                initDelivery();
                initAddress(userAddressData);
                doGetPay_address();
                pick_up=0;
                break;

        }
        // Loading stays up until the pay-type refetch below calls back with isClick true.
        LoadingDialog.showLoading(this);

        // Runs after initSelf or initDelivery, so the new orderType is what coupons, request and
        // pay types receive. Planner positions, reserved time and voucher are reset because they
        // may not fit the new type.
        accountCouponRequestBean.is_self_mention=orderType;
        lastselect_date_pos=0;
        lastselect_time_pos=0;
        request.setReserved_time("");
        request.setVouchers_code("");
        request.setVouchers_price("");
        request.setIs_self_mention(orderType);
        mPresenter.getPayType("", orderType, true);
        mPresenter.getCoupon(accountCouponRequestBean);

    }
    /**
     * A stored 0 keeps the banner hidden for all later calls. Otherwise 0 and 1 hide it, 2 shows
     * it, and the type is saved.
     */
    private void setToast2(@Toast2_type int type){
        if (showToast2==0){
            toast2_linear.setVisibility(View.GONE);
            return;
        }
        switch (type) {
            case 0:
            case 1:
                toast2_linear.setVisibility(View.GONE);
                break;
            case 2:
                toast2_linear.setVisibility(View.VISIBLE);
                break;
        }
        showToast2 = type;

    }
    //自取初始化
    private void initSelf() {
        // The pickup total is dishes plus packing. For example, 30 and 2 give 32 with no fee.
        totalDialogPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), pakingFee);
        deliver_type_rg.setBackground(getResources().getDrawable(R.drawable.self_bg));
        // Marks the order as pickup, shows the phone and pickup-address rows, hides the delivery
        // address and restyles the radio buttons.
        orderType ="1";

        self_phone_view.setVisibility(View.VISIBLE);
        self_phone_linear.setVisibility(View.VISIBLE);
        offcial_address_rel.setVisibility(View.VISIBLE);

        address_relative.setVisibility(View.GONE);

        deliver_type_tv.setText(getResources().getString(R.string.delivery_time_3));

        deliver_rb.setTextSize(14);
        self_rb.setTextSize(19);
        self_rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        deliver_rb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //给服务器的数据
        request.setSelfPhone(self_phone_value.getText().toString());
        offcial_address_tv.setText(official_address);

        // The pickup time estimate comes from the same request, with is_self_mention set to "1".
        getDeliveryTime();

        // Clears every delivery amount so imputedPrice and the request carry no fee.
        mTheDispatchAmount = "";
        preferential = "0";
        mPrice = "";
        // Each restaurant fee entry is zeroed and tagged with the joined restaurant ids. This
        // needs the list from an earlier fee reply.
        ArrayList<SubmitRestaurantDistanceBean> delivery_active = request.getDelivery_active();
        for (int i = 0; i < delivery_active.size(); i++) {
            SubmitRestaurantDistanceBean submitRestaurantDistanceBean = delivery_active.get(i);
            submitRestaurantDistanceBean.setPrice("0");
            submitRestaurantDistanceBean.setDiscount("0");
            submitRestaurantDistanceBean.setPreferential("0");
            submitRestaurantDistanceBean.setDistance("0");
            submitRestaurantDistanceBean.setRestaurant_id(mRestaurantIds);
        }
        request.setDelivery_active(delivery_active);
        // A "0" fee is not empty, so doPay accepts pickup orders without a fee reply.
        request.setDelivery_fee("0");
        deliver_card_rel.setVisibility(View.GONE);
        delivery_fee_rel.setVisibility(View.GONE);
        delivery_fee_view.setVisibility(View.GONE);
    }
    //配送初始化
    private void initDelivery(){
        // Restores delivery mode views and clears the pickup phone. The fee comes back later
        // through doGetPay_address and initAddress.
        deliver_type_rg.setBackground(getResources().getDrawable(R.drawable.dilivery_bg));
        orderType = "2";
        deliver_type_tv.setText(getResources().getString(R.string.delivery_time_2));
        self_phone_linear.setVisibility(View.GONE);
        self_phone_view.setVisibility(View.GONE);
        offcial_address_rel.setVisibility(View.GONE);


        address_relative.setVisibility(View.VISIBLE);

        deliver_card_rel.setVisibility(View.VISIBLE);
        delivery_fee_rel.setVisibility(View.VISIBLE);
        delivery_fee_view.setVisibility(View.VISIBLE);
        self_rb.setTextSize(14);
        self_rb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        deliver_rb.setTextSize(19);
        deliver_rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        request.setSelfPhone("");

    }

    /**
     * Delivery fee before discount, or the error text from a failed fee request. Pickup clears it.
     */
    private String mPrice = "";//缓存的配送费的金额
    /**
     * Balance can be used only when MyApplication.is_china is set. The dialog's state 0 or 1 sets
     * useBalance, updates the total and is sent as the request's balance_use.
     */
    private void selectUseBalance() {
        if (MyApplication.is_china) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showWhetherToUseTheBalance(this, state -> {
                switch (state) {
                    case 0:
                        useBalance = false;
                        imputedPrice();
                        request.setBalance_use(state);
                        break;
                    case 1:
                        useBalance = true;
                        imputedPrice();
                        request.setBalance_use(state);
                        break;
                    default:
                        break;
                }
            }, mBalance);
        } else {
            ToastUtils.showShort(getString(R.string.picker_balance_not_use));
        }
    }

    @BindView(R.id.preferential_prompt)
    TextView preferential_prompt;

    /**
     * Recomputes the discount subtotal, the balance line and the total to pay, and stops loading.
     */
    private void imputedPrice(){
        //总的
        LoadingDialog.stopLoading();

        // Sums the coupon, delivery-card discount and promotion as absolute values to two
        // decimals. For example, 5, 2 and 1.5 give "8.50".
        String subMh = String.format("%.2f", Math.abs(StringUtils.convertToDouble(mCouponAmount, 0)) +
                Math.abs(StringUtils.convertToDouble(mTheDispatchAmount, 0))
                +Math.abs(StringUtils.convertToDouble(promotion_price, 0))
                    );


        mMDiscountPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.orderConfirmation_action_SUBLABEL), subMh)));

        String needPayStr;
        String useBalanceStr;
        //余额
        if (useBalance) {
            balance_tv.setTextColor(getResources().getColor(R.color.colorBlack));

            //优惠总价格 优惠加零钱
            if (StringUtils.convertToDouble(mBalance, 0) + StringUtils.convertToDouble(mCouponAmount, 0) >= totalDialogPrice) {
                // When balance plus coupon covers the total, only total minus coupon is taken from
                // the balance. For example, total 36, coupon 5 and balance 40 use 31 and leave 0
                // to pay.
                thisOrderUserBalance = BigDecimalUtils.sub(totalDialogPrice, StringUtils.convertToDouble(mCouponAmount, 0.00)) + "";
                balance_tv .setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_submit_subtract_price_str), StringUtils.convertToDouble(thisOrderUserBalance, 0))));
                needPayStr = String.valueOf(
                        BigDecimalUtils.sub(BigDecimalUtils.sub(totalDialogPrice, StringUtils.convertToDouble(mCouponAmount, 0)),
                                StringUtils.convertToDouble(thisOrderUserBalance, 0))
                );
            } else {
                // Otherwise the whole balance is used. For example, total 36, coupon 5 and balance
                // 10 leave 21.
                balance_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_submit_subtract_price_str), StringUtils.convertToDouble(mBalance, 0))));
                needPayStr = String.valueOf(
                        BigDecimalUtils.sub(BigDecimalUtils.sub(totalDialogPrice, StringUtils.convertToDouble(mCouponAmount, 0)), StringUtils.convertToDouble(mBalance, 0))
                );
            }
            // A negative balance shows as a zero deduction.
            if (StringUtils.convertToDouble(mBalance, 0) < 0) {
                balance_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.order_submit_subtract_price_str), StringUtils.convertToDouble("0.0", 0))));
            }
            useBalanceStr = needPayStr;
        } else {
            balance_tv.setText(StringUtils.format(getString(R.string.orderConfirmation_accountBalance_TEMPLATE_available), mBalance));
            balance_tv.setTextColor(getResources().getColor(R.color.color36Black));
            balance_tv.setText(this.getResources().getString(R.string.PICKER_balance_dont));
            // Without balance the amount to pay is total minus coupon. For example, 36 minus 5
            // gives 31.
            useBalanceStr = String.valueOf(BigDecimalUtils.sub(totalDialogPrice, StringUtils.convertToDouble(mCouponAmount, 0)));
        }
        // The request price is the total before coupon and balance.
        request.setPrice(String.valueOf(totalDialogPrice));
        // The shown total adds the chosen delivery card's price. For example, 21 plus 9.9 shows
        // 30.9.
        mMTotalPrice.setText(String.valueOf(
                BigDecimalUtils.add(StringUtils.convertToDouble(useBalanceStr, 0),
                        StringUtils.convertToDouble(delivery_card_price, 0))
        ));
    }

    //选择发票抬头
    private void SelectTheRise() {
        // In China the title dialog lists saved invoices. Choices 1 and 2 open the invoice editor
        // for a personal or company invoice under request code 888. Elsewhere a dialog only sets
        // the title to the "needed" or "not required" text and clears the other invoice fields.
        if (MyApplication.is_china) {
            new DialogUtils().showTitleDialog(this, arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int pos) {
                    if (pos == 1) {
                        Intent intent = new Intent(NewSubmitOrderActivity.this, AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", NewSubmitOrderActivity.this.getClass().getName());
                        intent.putExtra("type", "个人");
                        startActivityForResult(intent, 888);
                    } else if (pos == 2) {
                        Intent intent = new Intent(NewSubmitOrderActivity.this, AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", NewSubmitOrderActivity.this.getClass().getName());
                        intent.putExtra("type", "公司");
                        startActivityForResult(intent, 888);
                    }
                }
            });
        } else {
            DEInvoiceDialog deInvoiceDialog = new DEInvoiceDialog(this);
            deInvoiceDialog.show();
            deInvoiceDialog.setOnClick(new DEInvoiceDialog.OnClick() {
                @Override
                public void onInvoiceNeed() {
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getResources().getString(R.string.fapiao_need));
                    request.setInvoice_taxno(null);
                }

                @Override
                public void onInvoiceNoRequired() {
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getResources().getString(R.string.fapiao_no_required));
                    request.setInvoice_taxno(null);
                }
            });
        }
    }

    /**
     * Opens the phone dialog once, prefilled when a number is given. The entered number is written
     * to both the view and the request.
     */
    private void showSelfPhoneDialog(String phone){

        if (getSupportFragmentManager().findFragmentByTag("phone")==null) {
            ChangeUserInfoDialog changeUserInfoDialog = new ChangeUserInfoDialog();
            if (!TextUtils.isEmpty(phone)){
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                changeUserInfoDialog.setArguments(bundle);
            }

            changeUserInfoDialog.show(getSupportFragmentManager(),  "phone");

            changeUserInfoDialog.setSelfPhoneListener(new ChangeUserInfoDialog.SelfPhoneListener() {
                @Override
                public void onhideKey(String phone) {
                   self_phone_value.setText(phone);
                    request.setSelfPhone(phone);
                }
            });
        }
    }


    //无可售卖商品
    private void noSell() {

        // The tag guard keeps a single sold-out info dialog.
        if (getSupportFragmentManager().findFragmentByTag("nosell")==null) {

            FoodIsnotSellDialog foodIsnotSellDialog = new FoodIsnotSellDialog();

            foodIsnotSellDialog.show(getSupportFragmentManager(), "nosell");
        }
    }

    /**
     * Passes the restaurant name under the official_address key, with the pickup coordinates and
     * icon from the intent.
     */
    private void showNavigateDialog(){

        if (getSupportFragmentManager().findFragmentByTag("navigate")==null) {
            SelfNavigateDialog selfNavigateDialog = new SelfNavigateDialog();
            Bundle bundle = new Bundle();
            bundle.putString("official_address", mRestaurantName);
            bundle.putString("official_long", official_long);
            bundle.putString("official_lat", official_lat);
            bundle.putString("official_icon", official_icon);
            selfNavigateDialog.setArguments(bundle);
            selfNavigateDialog.show(getSupportFragmentManager(), "navigate");
        }
    }

    /**
     * Lists the cached pay types. A pick goes through initPayType, which sets pay_method and the
     * request.
     */
    private void showPayTypeDialog(){
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showChoosePayDialog(this, payTypeList, pay_show, new DialogUtils.OnPayTypeListener() {
            @Override
            public void onPayTypeClick(PayTypeBeans.PayDataBean payData) {
                initPayType(payData);
            }
        });

    }


//新增地址的时候
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressData(UserAddressData mUserAddressData){

        // Clears the fee so doPay waits until the new address is checked. The presenter then calls
        // getDistributionFeeUsable or getDistributionFeeUnavailable.
        request.setDelivery_fee("");//预先隐藏
        allocationbean.setAddress_id(mUserAddressData.getId());
        mPresenter.getDistributionFeeEffective(allocationbean,mUserAddressData);


    }

    /**
     * Handles results from the note, address, invoice and coupon screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "onActivityResult: " + requestCode + "  " + resultCode);
        // The note screen returns result code 200, not RESULT_OK, so it is checked on its own.
        if (resultCode == 200 && requestCode == 201) {
            String noteContent = data.getStringExtra("noteContent");

            setRemarkRequest(noteContent);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    // Clears the fee before applying the returned address, which asks for a new
                    // fee.
                    request.setDelivery_fee("");//预先隐藏
                    String new_address = data.getStringExtra("new_address");
                    UserAddressData mUserAddressData = new Gson().fromJson(new_address, UserAddressData.class);
                    initAddress(mUserAddressData);
                    break;

                // Reloads invoices with isAddNew true, so onInvoiceSuccess selects the newly added
                // last entry.
                case 888:
                    //发票
                    mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean(),true);
                    break;

                // Stores the picked coupon's value and clears the usable count, so initCouponPrice
                // shows it as chosen. An empty price counts as "0.00". Voucher code and price go
                // into the request even before the cart is loaded.
                case 999:
                    //优惠券
                    CouponListBean couponListBean = (CouponListBean) data.getParcelableExtra("coupon_bean");
                    if (couponListBean != null) {
                        if (mShopChatData != null) {
                            mCouponAmount = TextUtils.isEmpty(couponListBean.getCoupon_price())?"0.00":couponListBean.getCoupon_price();
                            mCouponNumber = null;
                        }
                        request.setVouchers_code(couponListBean.getId());
                        request.setVouchers_price(couponListBean.getCoupon_price());
                    }
                    initCouponPrice();
                    imputedPrice();
                    break;
            }
        }

    }



    /**
     * Sets the special instructions to the note, with the utensil text appended when any utensils
     * were picked. For example, "no ice" with 2 gives "no ice," plus the formatted text for 2.
     */
    public void setRemarkRequest(String remarks) {
        remarkTv.setText(remarks);
        mRemarks = remarks;
        if(canjuNum==0){
            request.setSpecial_instructions(mRemarks);
        }else{
            request.setSpecial_instructions(mRemarks+ "," + StringUtils.format(getString(R.string.orderConfirmation_utensils), canjuNum ));
        }
    }
}
