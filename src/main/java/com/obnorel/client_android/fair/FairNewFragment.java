/*
 * Runs the grocery market storefront and its checkout. A location event or a retry loads product
 * categories through the presenter; the reply fixes the restaurant id, fills a
 * FairNewProductFragment child with the category tabs and starts requests for fees, pay types and
 * search text, while cart events keep the bottom bar's count, total and free-delivery hint in
 * step. The pay button asks the presenter to recheck the cart, then doSetComparison sends the
 * items for server comparison and onComparisonSuccess either opens NewSubmitOrderActivity or, when
 * gotoSubmit is false, builds an in-fragment order dialog whose actions come back through one
 * listener. That dialog path fills the shared OrderSubmitRequest with address, invoice, coupon,
 * balance and time, guarded by the restClick, restStatus, restReserved and restChecking flags, and
 * hands it to one of several payment calls whose replies launch Alipay, WeChat Pay or a web page,
 * or go straight to the order detail screen.
 */
package com.obnorel.client_android.fair;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.HadSubmitOrder;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.event.AddShopCarEvent;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.FairErrorEvent;
import com.obnorel.client_android.event.bus.pojo.FairMinPriceEvent;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductEDData;
import com.obnorel.client_android.event.bus.pojo.ShopCarDataEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DefaultWordRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.bean.MarketNoticeRequestBean;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.bean.WhichBeanCallBack;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.RestaurantReservedListData;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.bean.GotoSubmitBean;
import com.obnorel.client_android.search.bean.ProuctSelectListBean;
import com.obnorel.client_android.search.bean.UpdateSearchCarBean;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.MoveImageView;
import com.obnorel.client_android.utils.AddressData;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class FairNewFragment extends MVPBaseFragment<FairInter, FairPresenter> implements FairInter, PayInter, Animator.AnimatorListener, WXPayInter, OnRefreshListener, FairNewToFairNewProductImp {
    /**
     * Whole reply of an offline-payment order; replaced by GetChangePayMethodOfflineSuccess and
     * created empty in initData.
     */
    private ChangePayMethodAlipayResponse alipayResponse;
    /**
     * Invoice titles as rebuilt by onThreadUserInvoicesSuccess; null until that first reply.
     * onUserInvoiceEvent indexes it by the position a chooser posts, so its order must match the
     * list shown to the user.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    @BindView(R.id.belov_layout)
    LinearLayout belovLayout;
    private boolean beverageShow;
    /**
     * Cart as last posted in a ShopCarDataEvent. Only element 0 is read, so updateShopCar treats
     * this screen's cart as a single restaurant's product list.
     */
    private List<CartInfoBean> cartInfoBeanList;
    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;
    /**
     * Copied into the request's special tableware number on every payment branch.
     */
    private String covers_count;
    /**
     * Envelope sent with each payment call; its data is pointed at request just before the
     * presenter call, so whatever request holds at that moment is what goes out.
     */
    private OrderSubmitDataRequest dataRequest;
    /**
     * Carries the current order number; the Alipay, offline and WeChat reply handlers write
     * orderSn into it.
     */
    private OrderDetailRequest detailRequest;
    private OrderDetailResponse detailResponse;
    private DialogUtils dialogUtils;
    /**
     * Delivery charge text from the distance lookup. The value "0" marks free delivery: the
     * freight bar is hidden and the free-delivery label shown. It is also handed to the cart and
     * category screens.
     */
    private String discount;
    /**
     * Holds a single restaurant entry, rebuilt by onProductClassifySuccess and stored in
     * distributionFeeReq.
     */
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;
    /**
     * Request for the delivery fee. The restaurant list and type come from
     * onProductClassifySuccess, the address id from the address choice, and count_dishes from
     * getDistributionFee right before it is sent.
     */
    private RestaurantDistributionFeeReq distributionFeeReq;
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;
    /**
     * Product list child; null until the first category reply, which is why onRefresh wraps its
     * call in a catch.
     */
    private FairNewProductFragment fragment;
    @BindView(R.id.view_pager)
    FrameLayout frameLayout;
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;
    @BindView(R.id.freight_text)
    TextView freight_text;
    @BindView(R.id.groocy_bg_image)
    public ImageView groocy_bg_image;
    @BindView(R.id.iv_browse_details_shop_car)
    ImageView ivBrowseDetailsShopCar;
    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;
    /**
     * Last coordinates from a BDLocation event; passed to the category and drink requests.
     */
    private String latitude;
    @BindView(R.id.layout_error_btn)
    RelativeLayout layoutErrorBtn;
    @BindView(R.id.lin_browse_details_shop_car)
    RelativeLayout linBrowseDetailsShopCar;
    @BindView(R.id.ll_search_top)
    LinearLayout ll_search_top;
    private String longitude;
    /**
     * Order dialog built in onComparisonSuccess. The payment reply handlers and
     * onPaySuccess/onPayError dismiss it, so they rely on that dialog having been created first.
     */
    private DialogUtils mDialogUtilsOreer;
    /**
     * User's addresses from ThreadUserAddress, fetched after login or a category load; shown by
     * setUserAddress and searched by goPay.
     */
    private ArrayList<UserAddressData> mListBeanAddress;
    /**
     * Balance value from the user-information reply; shown in dialog row 1 whichever way the
     * balance choice goes.
     */
    private String mMessage;
    private ArrayList<RestaurantData> mOneMoreList;
    /**
     * Preset reserved delivery time. When it is empty and the dialog gives no time either,
     * submission takes the immediate-delivery path with its open-state check.
     */
    private String mRestaurantAt;
    /**
     * Cart as returned by the server comparison. Most dialog updates run only while it is
     * non-null, and doPostCart reposts it on request.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;
    private MarketNoticeRequestBean marketNoticeRequestBean;
    /**
     * Minimum order amount from FairMinPriceEvent; 0 until an event arrives, so any non-empty cart
     * passes the check in onContrastCartInfoSuccess until then.
     */
    private int min_price;
    private List<BannerBean2.NoticeBeans> noticeBeans;
    private OrderPreferenceData orderPreData;
    private String orderSn;
    /**
     * Sum of packing fee × quantity over the counted products, rebuilt by updateShopCar; added
     * into the order dialog totals and the fee request.
     */
    private double pakingFee;
    /**
     * Pay method picked in the dialog; routed by substring or exact match in action 4.
     */
    private String payMethod;
    private OrderChangePayMethodReq payReq;
    /**
     * Alipay order string kept so showCancelPayDialog can relaunch the same payment.
     */
    private String pay_code;
    /**
     * Pay-method display setting from the pay-type reply; handed to the order dialog.
     */
    private String pay_show;
    /**
     * Products of cart element 0; shared by the totals in updateShopCar and the request builders
     * in goPay and doSetComparison.
     */
    private List<ProductBean> productList;
    /**
     * Item list of restRequest. It, restListReq and restRequest are reused objects: each build
     * clears the lists and adds the same restRequest again, so each build yields one restaurant
     * entry.
     */
    private ArrayList<OrderSubmitRestRequest.DataBean> productRequest;
    private String remarks;
    private String reqOrderSn;
    /**
     * Order being assembled. Address, invoice, coupon, balance, price, time and pay method are
     * written into it by the dialog handlers; invoice, balance and voucher fields are cleared by
     * the offline reply and by the Alipay and WeChat replies that carry a pay_code, so the next
     * order starts without them.
     */
    private OrderSubmitRequest request;
    private ArrayList<OrderSubmitRestRequest> restListReq;
    private OrderSubmitRestRequest restRequest;
    /**
     * Time checked against the restaurant's hours by onGetReservedTimeDateSuccess; taken from the
     * dialog or from mRestaurantAt.
     */
    private String restReservedTime;
    /**
     * Last delivery-fee reply; onComparisonSuccess uses it to show totals at once, before the
     * fresh fee reply arrives.
     */
    private RestaurantDistributionFee restaurantDistributionFeeResponse;
    @BindView(R.id.rl_browse_details_shop_car)
    RelativeLayout rlBrowseDetailsShopCar;
    @BindView(R.id.rl_anim)
    RelativeLayout rl_anim;
    @BindView(R.id.search_back_ground)
    RelativeLayout search_back_ground;
    /**
     * Read from the "selectListBean" argument in initData.
     */
    private ProuctSelectListBean selectListBean;
    /**
     * Image for the share card; when empty, shareRestaurant uses a bundled drawable instead.
     */
    private String shareImg;
    @BindView(R.id.share_bt)
    ImageButton share_bt;
    @BindView(R.id.smart_ref)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sort_bt)
    ImageButton sort_bt;
    private SpannableString spannableString;
    private String tableware_count;
    /**
     * Goods + delivery + packing total last shown in the order dialog; sent as the order price.
     */
    private double totalDialogPrice;
    /**
     * Item count and goods total (options and promotions included, packing excluded) computed by
     * updateShopCar; the count enables the pay button and both feed the minimum-price check.
     */
    private int totalNum;
    private double totalPrice;
    @BindView(R.id.tv_browse_details_shop_num)
    RTextView tvBrowseDetailsShopNum;
    @BindView(R.id.tv_browse_details_shop_pay)
    Button tvBrowseDetailsShopPay;
    @BindView(R.id.tv_browse_details_shop_total)
    CTextView tvBrowseDetailsShopTotal;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_error_btn_msg)
    CTextView tvErrorBtnMsg;
    @BindView(R.id.tv_error_desc)
    TextView tvErrorDesc;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private UserAddressData userAddressData;
    private ChangePayMethodWXPayResponse wxPayResponse;
    private int x;
    private int y;
    /**
     * Names of the market in three languages; LanguageUtil.getZhEn picks one for titles, the
     * submit screen and the share card.
     */
    private String mRestaurantName = "市集";
    private String mRestaurantName_en = "Grocery";
    private String mRestaurantName_de = "Lebensmittel";
    /**
     * Market restaurant id, 0 until the first category reply; search does nothing while it is 0.
     */
    private int mRestaurantId = 0;
    /**
     * Category tabs from the last category reply; passed to the product child and the category
     * screen.
     */
    private ArrayList<FairProductClassifyBean> tabList = new ArrayList<>();
    /**
     * Link to the order dialog's rows. The first argument of setContentMessage picks the row,
     * judging by what each call passes: 1 balance, 2 address, 3 contact, 4 coupon, 5 fees and
     * total, 6 time window, 7 a passed open-time check, 8 slot lists, 9 delivery discount, 10
     * note, 11 delivery time.
     */
    private OrderFormInter orderFormInter = new OrderFormInter();
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    /**
     * Delivery price from the fee reply. On a fee error it is set to the error message itself, and
     * the dialog total adds it through convertToDouble.
     */
    private String mPrice = "";
    /**
     * Delivery discount text from the fee reply; shown in dialog row 5.
     */
    private String preferential = "";
    /**
     * Last balance choice from showWhetherToUseTheBalance (0 shows 0.00 used, 1 shows the full
     * balance used); onActivityResult reapplies it after a coupon is picked.
     */
    public int isBalance = 0;
    private boolean CouponFlag = false;
    /**
     * restClick blocks repeated checkout steps while one is in flight; restStatus and restReserved
     * record that the open-state or reserved-time check for the current submission has been
     * started or passed. The error handlers and dialog action 0 reset all three.
     */
    private boolean restClick = false;
    private boolean restStatus = false;
    private boolean restReserved = false;
    /**
     * True while a rest-state or reserved-time check from action 4 awaits its reply.
     */
    private boolean restChecking = false;
    /**
     * Pay methods from the last pay-type reply, shown in the order dialog.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList = new ArrayList();
    /**
     * Coupon query for the cart: one entry with restaurant id, total and per-product lines,
     * rebuilt by updateShopCar. Sent by onThreadDistributionFeeSuccess and handed to the coupon
     * and submit screens.
     */
    private AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
    /**
     * Backing list of accountCouponRequestBean's data; cleared at the start of every updateShopCar
     * and then given at most one entry.
     */
    ArrayList<AccountCouponRequestBean.DataEntity> dataEntities = new ArrayList<>();
    // Alipay result: "9000" paid, "6001" cancelled by the user
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only SDK_PAY_FLAG, used for Alipay results, is handled. Other messages are ignored.
            if (message.what != PayUtils.SDK_PAY_FLAG) {
                return;
            }
            // The map is parsed into PayResult; only its status string decides the branch, and the
            // result text is read and dropped.
            PayResult payResult = new PayResult((Map) message.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                FairNewFragment.this.onPaySuccess();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                FairNewFragment.this.showCancelPayDialog();
            } else {
                // Any other status takes the unpaid path to the order detail screen, when an order
                // number exists.
                FairNewFragment.this.onPayError();
            }
        }
    };
    /**
     * Delivery-time type from the last delivery-time reply, starting at 1.
     */
    private int deliveryTimeType = 1;
    /**
     * Order amount above which delivery is free, as a numeric string; empty until the distance
     * lookup, which keeps the freight hint off.
     */
    private String is_delivery_fee = "";
    /**
     * Chooses the branch of onComparisonSuccess: true (set by doSetComparison) opens the submit
     * screen, false builds the in-fragment order dialog.
     */
    boolean gotoSubmit = false;
    /**
     * Allocation reply as JSON, passed to the submit screen; empty until getAllocationSuccess.
     */
    String allocationJson = "";
    /**
     * True when the last cart recheck found a product whose price had changed.
     */
    private boolean priceChange = false;

    /**
     * Asks whether to abandon an Alipay payment. Choice 0 takes the unpaid path through
     * onPayError; choice 1 relaunches Alipay with the saved pay_code when there is one; other
     * choices do nothing.
     */
    private void showCancelPayDialog() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(getActivity(), which -> {
            if (which != 0) {
                if (which != 1 || TextUtils.isEmpty(this.pay_code)) {
                    return;
                }
                PayUtils.goAlipay(this.pay_code, getActivity(), this.mHandler);
                return;
            }
            onPayError();
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate; the @Subscribe handlers in this class depend on event bus
        // delivery being enabled for the fragment.
        enableEventBus();
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_fair_new1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData accountUserAddressData) {
        // Reloads the address list after an address change, only for a logged-in user (non-empty
        // uid).
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(RestaurantProductEDData restaurantProductEDData) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation location) {
        // A location fix reloads categories, drink id and pay types for the new coordinates.
        this.latitude = String.valueOf(location.getLatitude());
        this.longitude = String.valueOf(location.getLongitude());
        getRestaurantProductData(this.latitude, this.longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fairErrorEvent(FairErrorEvent fairErrorEvent) {
        // Shows the error page with its retry button.
        fairError(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRestaurantId(Restaurant restaurant) {
        // Asks for the delivery terms of the posted restaurant, using the coordinates saved in
        // preferences rather than any from the event; the reply lands in
        // onGetDistanceRevealSuccess.
        DistanceRevealRequest distanceRevealRequest = new DistanceRevealRequest();
        distanceRevealRequest.setLatitude((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", ""));
        distanceRevealRequest.setLongitude((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", ""));
        distanceRevealRequest.setRestaurant_id(restaurant.restaurant_id);
        mPresenter.getDistanceReveal(distanceRevealRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fairMinPriceEvent(FairMinPriceEvent fairMinPriceEvent) {
        // Keeps the previous minimum when the event has an empty price. Integer.valueOf accepts
        // only a whole number, so a value like "9.5" throws here.
        if (TextUtils.isEmpty(fairMinPriceEvent.min_price)) {
            return;
        }
        this.min_price = Integer.valueOf(fairMinPriceEvent.min_price).intValue();
        this.shareImg = fairMinPriceEvent.shareImg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddShopCar(AddShopCarEvent addShopCarEvent) {
        // Starts the fly-to-cart animation from the tapped add button, using the product's image.
        add(addShopCarEvent.getIv_add(), addShopCarEvent.getProductBean().getImage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopCarEvent(ShopCarDataEvent shopCarDataEvent) {
        // Replaces the cart and recomputes the bottom bar from it.
        this.cartInfoBeanList = shopCarDataEvent.getCartInfoBeanList();
        updateShopCar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountChooseInvoiceData accountChooseInvoiceData) {
        // Applies the invoice title chosen at position. A missing list or a position out of range
        // throws and is swallowed, leaving the request unchanged. Because a value + "" is never
        // empty, the first two tests always take the value branch.
        try {
            int position = accountChooseInvoiceData.position;
            UserInvoiceData userInvoiceData = this.arrayUserInvoiceList.get(position);
            if (userInvoiceData != null) {
                this.request.setInvoice_id(TextUtils.isEmpty(userInvoiceData.id + "") ? "" : userInvoiceData.id + "");
                this.request.setInvoice_type(TextUtils.isEmpty(userInvoiceData.invoice_type + "") ? "" : userInvoiceData.invoice_type + "");
                this.request.setInvoice_title(TextUtils.isEmpty(userInvoiceData.invoice_title) ? "" : userInvoiceData.invoice_title);
                this.request.setInvoice_taxno(TextUtils.isEmpty(userInvoiceData.invoice_taxno) ? "" : userInvoiceData.invoice_taxno);
            }
            // The dialog row is updated even when the stored entry is null.
            this.orderFormInter.mSetContentInvoice.setContentInvoiceMessage(userInvoiceData);
        } catch (Exception unused) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData accountEvenUserInvoiceData) {
        // Reloads invoice titles only when the invoice screen was opened from this class;
        // SelectTheRise puts this class name in the "from" extra.
        if (getClass().getName().equals(accountEvenUserInvoiceData.getFrom())) {
            mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Pads the animation layer by the status bar height.
        this.rl_anim.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
    }

    public int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension; returns 0 when the resource is not
        // found.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier <= 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(identifier);
    }

    /**
     * Recomputes count, goods total and packing fee from cart element 0, rebuilds the coupon
     * query, refreshes the bottom bar and free-delivery hint, then posts the new figures to the
     * search screen. With no cart the totals stay 0 and the bar shows the empty state.
     */
    private void updateShopCar() {
        this.pakingFee = 0.0d;
        this.totalPrice = 0.0d;
        this.totalNum = 0;
        this.dataEntities.clear();
        List<CartInfoBean> list = this.cartInfoBeanList;
        if (list != null && list.size() > 0) {
            this.productList = this.cartInfoBeanList.get(0).getData();
            AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
            ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> categorieArr = new ArrayList<>();
            ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> productArr = new ArrayList<>();
            for (ProductBean productBean : this.productList) {
                // Items not on sale or not published add nothing to the totals, the count or the
                // coupon query.
                if (productBean.getIs_sell() == 1 && productBean.getPublished().equals("1")) {
                    // Sum of the checked option surcharges of this product
                    double optionSum = 0.0d;
                    if (productBean.getProduct_option() != null) {
                        for (ProductOptionBean productOptionBean : productBean.getProduct_option()) {
                            if (productOptionBean.getValue() != null) {
                                for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                    if (productOptionValueBean.getChecked().equals("1")) {
                                        // Each checked option value adds amount × its quantity,
                                        // rounded to 2 places: amount "0.50" with quantity 2 adds
                                        // 1.0.
                                        optionSum += BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0.0d), productOptionValueBean.getQuantity(), 2);
                                    }
                                }
                            }
                        }
                    }
                    // Promotion pricing: when quantity exceeds special_number (and special_number
                    // > 0), special_number units are charged at price and the rest at
                    // promotion_price, each plus optionSum. With price 10, promotion 8,
                    // special_number 2, quantity 5 and optionSum 1: 2·11 + 3·9 = 49. Otherwise every unit
                    // is charged at price + optionSum.
                    if (productBean.getPromotion_on().equals("1")) {
                        if (productBean.getQuantity() > productBean.getSpecial_number() && productBean.getSpecial_number() > 0) {
                            this.totalPrice = BigDecimalUtils.add(this.totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0.0d) + optionSum, productBean.getSpecial_number(), 2));
                            this.totalPrice = BigDecimalUtils.add(this.totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPromotion_price(), 0.0d) + optionSum, productBean.getQuantity() - productBean.getSpecial_number(), 2));
                        } else {
                            this.totalPrice = BigDecimalUtils.add(this.totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0.0d) + optionSum, productBean.getQuantity(), 2));
                        }
                    } else {
                        this.totalPrice = BigDecimalUtils.add(this.totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0.0d) + optionSum, productBean.getQuantity(), 2));
                    }
                    // Packing fee is charged per unit: fee 0.5 × quantity 4 adds 2.0.
                    this.pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(), 0.0d), productBean.getQuantity(), 2);
                    this.totalNum += productBean.getQuantity();
                    // One category line per product, so two products in one category give two
                    // equal entries.
                    AccountCouponRequestBean.DataEntity.CategorieArrBean categorieArrBean = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                    categorieArrBean.setCategorie_id(productBean.getCategory_id());
                    categorieArr.add(categorieArrBean);
                    AccountCouponRequestBean.DataEntity.ProductArrBean productArrBean = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                    productArrBean.setCategorie_id(productBean.getCategory_id());
                    // Coupon line price is (price + optionSum) × quantity, as in the total: price 10,
                    // quantity 3, optionSum 1 gives 33. The price is parsed strictly here, so a
                    // non-numeric price throws, whereas the totals above fall back to 0.
                    productArrBean.setPrice(String.valueOf(BigDecimalUtils.mul(BigDecimalUtils.add(Double.valueOf(productBean.getPrice()).doubleValue(), optionSum), Double.valueOf(productBean.getQuantity()).doubleValue())));
                    productArrBean.setProduct_id(productBean.getId());
                    productArr.add(productArrBean);
                }
            }
            dataEntity.setR_id(String.valueOf(this.mRestaurantId));
            // Coupon query total includes packing: goods 49 + packing 2 gives "51.0".
            dataEntity.setTotal(String.valueOf(BigDecimalUtils.add(this.totalPrice, this.pakingFee)));
            dataEntity.setCategorie_arr(categorieArr);
            dataEntity.setProduct_arr(productArr);
            this.dataEntities.add(dataEntity);
            this.accountCouponRequestBean.setData(this.dataEntities);
        }
        // An empty cart hides the badge, disables pay and greys the cart icon.
        if (this.totalNum == 0) {
            this.tvBrowseDetailsShopNum.setVisibility(View.GONE);
            this.tvBrowseDetailsShopPay.setEnabled(false);
            this.ivBrowseDetailsShopCar.setBackground(getResources().getDrawable(R.drawable.shopping_car_grey));
        } else {
            this.tvBrowseDetailsShopNum.setVisibility(View.VISIBLE);
            this.ivBrowseDetailsShopCar.setBackground(getResources().getDrawable(R.drawable.shopping_car_yellow));
            this.tvBrowseDetailsShopPay.setEnabled(true);
        }
        this.tvBrowseDetailsShopNum.setText(StringUtils.format(getResources().getString(R.string.browse_details_shop_num), String.valueOf(this.totalNum)));
        this.tvBrowseDetailsShopTotal.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_shop_total), String.valueOf(this.totalPrice))));
        // The empty check on is_delivery_fee runs first, so discount is not read before the
        // distance lookup has set both. A total strictly above the threshold shows free delivery;
        // otherwise the missing amount is shown: threshold "30" and total 25 give "5.0", and a
        // total of exactly 30 gives "0.0".
        if (!this.is_delivery_fee.isEmpty() && !this.discount.equals("0")) {
            this.freight_layout.setVisibility(View.VISIBLE);
            if (this.totalPrice > Double.valueOf(this.is_delivery_fee).doubleValue()) {
                this.freight_text.setText(StringUtils.format(getResources().getString(R.string.free_delivery_fees), this.is_delivery_fee));
                this.tvDistributionFee.setText(getResources().getText(R.string.free_delivery_fee));
            } else {
                setIsDeliveryFee(String.valueOf(BigDecimalUtils.sub(Double.valueOf(this.is_delivery_fee).doubleValue(), this.totalPrice)));
                this.tvDistributionFee.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.shop_car_distribution_fee), this.discount)));
            }
        }
        // Keeps an open search screen's cart bar in step.
        updateSearchActivityCar();
    }

    private void initRequest() {
        // Creates the request objects the checkout flow writes into; initView calls this before
        // any presenter reply can use them.
        this.distributionFeeReq = new RestaurantDistributionFeeReq();
        this.distributionFeeList = new ArrayList();
        this.dataRequest = new OrderSubmitDataRequest();
        this.request = new OrderSubmitRequest();
        this.restRequest = new OrderSubmitRestRequest();
        this.restListReq = new ArrayList<>();
        this.productRequest = new ArrayList<>();
    }

    @Override
    public void fairError(String msg) {
        // The message is not shown; the page gets the fixed market error text and a visible retry
        // button.
        LoadingDialog.stopLoading();
        this.ivErrorIcon.setImageResource(R.mipmap.icon_browse_empty);
        this.tvErrorDesc.setText(R.string.fair_error_info);
        this.layoutErrorBtn.setVisibility(View.VISIBLE);
        this.error_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserInformationError(String msg) {
        Toast.makeText(getActivitySafely(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInformationSuccess(String value) {
        // Stores the balance and, once the order dialog exists, shows row 1 as "0.00" used out of
        // that balance.
        this.mMessage = value;
        if (this.mShopChatData != null) {
            this.orderFormInter.mSetContent.setContentMessage(1, "0.00", this.mMessage, null);
        }
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> commonResponse) {
        this.mListBeanAddress = commonResponse.getData().getList();
    }

    @Override
    public void onThreadAddressError(String msg) {
    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> commonResponse) {
        // Copies each invoice entry into a UserInvoiceData. Integer.parseInt throws on an id that
        // is not a whole number, which ends the copy part-way.
        List<AccountUserInvoiceData.ListBean> list = commonResponse.getData().list;
        this.arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean listBean : list) {
            UserInvoiceData userInvoiceData = new UserInvoiceData();
            userInvoiceData.id = Integer.parseInt(listBean.getId());
            userInvoiceData.user_id = listBean.getUser_id();
            userInvoiceData.invoice_type = listBean.getInvoice_type();
            userInvoiceData.invoice_title = listBean.getInvoice_title();
            userInvoiceData.invoice_taxno = listBean.getInvoice_taxno();
            userInvoiceData.is_default = listBean.getIs_default();
            userInvoiceData.created_at = listBean.getCreated_at();
            userInvoiceData.updated_at = listBean.getUpdated_at();
            this.arrayUserInvoiceList.add(userInvoiceData);
        }
    }

    @Override
    public void onThreadUserInvoicesError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> commonResponse) {
    }

    @Override
    public void onThreadCouponListError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> commonListResponse) {
    }

    @Override
    public void onThreadExchangeCouponError(String msg) {
        // A null message (no reply from the server) is shown as a lost connection.
        Toast.makeText(getActivitySafely(), msg != null ? msg : getResources().getString(R.string.ERROR_network_connectionLost_NOTE), Toast.LENGTH_SHORT).show();
        // The exchange button is reset only when the server sent a message and a dialog exists.
        if (msg == null || this.dialogUtils == null) {
            return;
        }
        this.dialogUtils.setExchangeBtnColorAndText();
    }

    @Override
    public void onThreadDistributionFeeError(String msg) {
        // The delivery fee could not be computed: the message is toasted and stored as mPrice. The
        // dialog total is goods + parsed mPrice + packing, so an unparsable message counts as 0:
        // goods 40 and packing 1 give 41.
        ToastUtils.showShort(msg);
        this.mPrice = msg;
        if (this.mShopChatData != null) {
            double dialogTotal = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(this.mShopChatData.data), StringUtils.convertToDouble(this.mPrice, 0.0d)), this.pakingFee);
            this.totalDialogPrice = dialogTotal;
            this.orderFormInter.mSetContent.setContentMessage(5, this.mPrice, String.valueOf(dialogTotal), String.valueOf(this.pakingFee));
            this.orderFormInter.mSetContent.setContentMessage(9, this.mPrice, null, null);
        }
    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> commonResponse) {
        // Stores the fee reply, copies the delivery activity, price and discount into the order,
        // refreshes rows 5 and 9, then asks for coupons with the current coupon query.
        RestaurantDistributionFee data = commonResponse.getData();
        this.restaurantDistributionFeeResponse = data;
        this.request.setDelivery_active(data.getRestaurant());
        this.mPrice = this.restaurantDistributionFeeResponse.getTotal().getPrice();
        this.preferential = this.restaurantDistributionFeeResponse.getTotal().getDiscount();
        if (this.mShopChatData != null) {
            // The total adds the discounted delivery charge: goods 40 + discount "3" + packing 1
            // gives 44.
            double dialogTotal = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(this.mShopChatData.data), StringUtils.convertToDouble(this.restaurantDistributionFeeResponse.getTotal().getDiscount(), 0.0d)), this.pakingFee);
            this.totalDialogPrice = dialogTotal;
            this.orderFormInter.mSetContent.setContentMessage(5, this.mPrice, String.valueOf(dialogTotal), String.valueOf(this.pakingFee), this.preferential, this.restaurantDistributionFeeResponse.getActive_type());
            this.orderFormInter.mSetContent.setContentMessage(9, this.restaurantDistributionFeeResponse.getTotal().getDiscount(), this.restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }
        // The discounted charge is what the order sends as its delivery fee.
        this.request.setDelivery_fee(this.restaurantDistributionFeeResponse.getTotal().getDiscount());
        this.request.setCard_id(this.restaurantDistributionFeeResponse.getCard().getCard_id());
        mPresenter.getCoupon(this.accountCouponRequestBean);
    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> commonResponse) {
        // Alipay order reply. A pay_code means payment is still due: per-order choices are
        // cleared, the market is refreshed and Alipay is launched, with the result arriving in
        // mHandler. An order number without a pay_code is treated as already paid and opens the
        // order detail; neither gives a failure toast. Exceptions are printed and dropped after
        // loading has stopped.
        LoadingDialog.stopLoading();
        this.mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            ChangePayMethodAlipayResponse.DataBean data = commonResponse.getData().getData();
            if (!TextUtils.isEmpty(data.getPay_code())) {
                this.pay_code = data.getPay_code();
                this.orderSn = data.getOrder_sn();
                this.payReq.order_sn = this.orderSn;
                this.detailRequest.order_sn = this.orderSn;
                // Clears invoice, balance and voucher so they do not carry over into the next
                // order.
                this.request.setInvoice_id(null);
                this.request.setInvoice_type(null);
                this.request.setInvoice_title(null);
                this.request.setInvoice_taxno(null);
                this.request.setBalance_use(0);
                this.request.setVouchers_code(null);
                // Tells other subscribers through UpdateFairEvent; the later reload refreshes this
                // screen's own data.
                updateFair();
                PayUtils.goAlipay(this.pay_code, getActivity(), this.mHandler);
                getRestaurantProductData(null, null);
            } else if (!TextUtils.isEmpty(data.getOrder_sn())) {
                Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                intent.putExtra("order_id", data.getOrder_sn());
                intent.putExtra("OTHER_ORDER_ID", "");
                startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                updateFair();
                getRestaurantProductData(null, null);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> commonResponse) {
        // Offline-payment reply: clears per-order choices, opens the order detail when an order
        // number came back (else shows a failure toast), and refreshes the market either way.
        LoadingDialog.stopLoading();
        this.mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            this.alipayResponse = commonResponse.getData();
            this.orderSn = this.alipayResponse.getData().getOrder_sn();
            this.detailRequest.order_sn = this.orderSn;
            this.payReq.order_sn = this.alipayResponse.getData().getOrder_sn();
            this.request.setInvoice_id(null);
            this.request.setInvoice_type(null);
            this.request.setInvoice_title(null);
            this.request.setInvoice_taxno(null);
            this.request.setBalance_use(0);
            this.request.setVouchers_code(null);
            if (!TextUtils.isEmpty(this.orderSn)) {
                Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                intent.putExtra("order_id", this.orderSn);
                intent.putExtra("OTHER_ORDER_ID", "");
                startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
            updateFair();
            getRestaurantProductData(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> errors) {
        // Joins one line per product error. Codes 1 to 4 pick the sold-out, sell-price, price and
        // match texts; any other code formats an empty template. Lines are separated by newlines
        // with none after the last, and the Chinese product name is used in every language.
        LoadingDialog.stopLoading();
        if (errors != null) {
            String message = "";
            for (int i = 0; i < errors.size(); i++) {
                OrderErrorResponse.Error_productEntity error_productEntity = errors.get(i);
                if (error_productEntity != null) {
                    message = message + StringUtils.format(error_productEntity.getCode() == 1 ? getResources().getString(R.string.order_error_info_sellout) : error_productEntity.getCode() == 2 ? getResources().getString(R.string.order_error_info_sell_price) : error_productEntity.getCode() == 3 ? getResources().getString(R.string.order_error_info_price) : error_productEntity.getCode() == 4 ? getResources().getString(R.string.order_error_info_match) : "", error_productEntity.getError_product().getName_zh_cn());
                    if (i < errors.size() - 1) {
                        message = message + "\n";
                    }
                }
            }
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean shopCarDataErrorBean) {
        // Like OrderError but also knows code 5 (sale time), ends every line with a newline, and
        // afterwards opens the cart screen so the flagged items can be changed.
        LoadingDialog.stopLoading();
        if (shopCarDataErrorBean != null) {
            String message = "";
            for (int i = 0; i < shopCarDataErrorBean.getData().size(); i++) {
                ShopCarDataErrorBean.DataEntity dataEntity = shopCarDataErrorBean.getData().get(i);
                if (dataEntity != null) {
                    message = message + StringUtils.format(dataEntity.getCode() == 1 ? getResources().getString(R.string.order_error_info_sellout) : dataEntity.getCode() == 2 ? getResources().getString(R.string.order_error_info_sell_price) : dataEntity.getCode() == 3 ? getResources().getString(R.string.order_error_info_price) : dataEntity.getCode() == 4 ? getResources().getString(R.string.order_error_info_match) : dataEntity.getCode() == 5 ? getResources().getString(R.string.order_error_info_sale_time) : "", dataEntity.getError_product().getName_zh_cn()) + "\n";
                }
            }
            ToastUtils.showLong(message);
            // MyApplication.openNewCart chooses between the two cart screens, here and at the
            // other cart entry points.
            Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
            intent.putExtra("restaurant_id", this.mRestaurantId);
            intent.putExtra("discount", this.discount);
            intent.putExtra("is_delivery_fee", this.is_delivery_fee);
            startActivity(intent);
        }
    }

    @Override
    public void onShopcarErrError(String msg) {
    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> commonResponse) {
        // Card and PayPal replies both arrive here, since action 4 sends both to
        // getPayMethodVisaData. The payment page opens in VisaWebActivity with the redirect URL
        // and order number; the market is refreshed at once rather than after the page's result.
        this.orderSn = commonResponse.getData().getData().getOrder_sn();
        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        intent.putExtra("webUrl", commonResponse.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", this.orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        this.mDialogUtilsOreer.dismissOrderSubmitDialog();
        updateFair();
        getRestaurantProductData(null, null);
    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> commonResponse) {
        // Same as the card handler, for the cnp_allinpay method.
        this.orderSn = commonResponse.getData().getData().getOrder_sn();
        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        intent.putExtra("webUrl", commonResponse.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", this.orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        this.mDialogUtilsOreer.dismissOrderSubmitDialog();
        updateFair();
        getRestaurantProductData(null, null);
    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> commonResponse) {
        // WeChat reply. Without a pay_code, an order number means nothing is left to pay and the
        // detail opens; neither gives a failure toast. With a pay_code the order number is stored,
        // per-order choices cleared and PayUtils.doWxpay started with this fragment as the
        // WXPayInter listener, whose onPaySuccess, onPayError and onPayCancel handle the outcome.
        LoadingDialog.stopLoading();
        this.mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            this.changePayMethodWXPayResponse = commonResponse.getData();
            ChangePayMethodWXPayResponse.DataBean data = commonResponse.getData().getData();
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    startActivity(intent);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    updateFair();
                    getRestaurantProductData(null, null);
                    return;
                }
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                return;
            }
            data.getPay_method();
            this.orderSn = data.getOrder_sn();
            this.payReq.order_sn = this.orderSn;
            this.detailRequest.order_sn = this.orderSn;
            this.request.setInvoice_id(null);
            this.request.setInvoice_type(null);
            this.request.setInvoice_title(null);
            this.request.setInvoice_taxno(null);
            this.request.setBalance_use(0);
            this.request.setVouchers_code(null);
            PayUtils.doWxpay(this.changePayMethodWXPayResponse, getActivitySafely(), this);
            updateFair();
            getRestaurantProductData(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFair() {
        // Broadcasts UpdateFairEvent after a payment attempt so subscribers can refresh.
        UpdateFairEvent updateFairEvent = new UpdateFairEvent();
        EventBus.getDefault().post(updateFairEvent);
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> commonResponse) {
    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> commonListResponse) {
        this.mOneMoreList = commonListResponse.getData();
    }

    @Override
    public void onComparisonError(String msg) {
        // Comparison failed: releases the checkout guards. Code "10010" asks the server which
        // items are wrong, answered in onShopcarErrSuccess; the restaurant-resting message in
        // either language is replaced by the localized closed text; any other non-empty message is
        // shown as is.
        this.gotoSubmit = false;
        this.restStatus = false;
        this.restClick = false;
        this.restReserved = false;
        LoadingDialog.stopLoading();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("10010")) {
                ShopChatDataOutAll shopChatDataOutAll = new ShopChatDataOutAll();
                // request.getData is the list doSetComparison or goPay just sent, so the error
                // lookup covers the same items.
                shopChatDataOutAll.data.data = this.request.getData();
                mPresenter.comparisonShopChatErrorData(shopChatDataOutAll);
            } else if (!msg.equals("该商户当前为休息状态，暂不能接单") && !msg.equals("The restaurant is currently in a state of rest and cannot take orders at this time")) {
                ToastUtils.showLong(msg);
            } else {
                ToastUtils.showLong(getResources().getString(R.string.shop_close_err));
            }
        }
    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> commonResponse) {
        // Server-checked cart arrives. From the pay button (gotoSubmit true) it opens the submit
        // screen. Otherwise it asks for the delivery fee and builds the order dialog, whose
        // actions come back through the listener below.
        this.mShopChatData = commonResponse.getData();
        if (this.gotoSubmit) {
            // The order keeps the server's version of the items.
            this.request.setData(this.mShopChatData.data);
            LoadingDialog.stopLoading();
            // Promotion price and package fees come from the server copy, not from local totals.
            startToNewSubmitOrderActivity(this.mShopChatData.promotion_price, this.mShopChatData.getPackage_fees());
            this.gotoSubmit = false;
            this.restClick = false;
            return;
        }
        ArrayList<OrderSubmitRestRequest> comparedData = this.mShopChatData.data;
        getDistributionFee();
        try {
            this.mDialogUtilsOreer = new DialogUtils();
            this.mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), this.payTypeList, comparedData, this.orderPreData, this.orderFormInter, this.mRestaurantAt, this.pay_show, new DialogUtils.OnWhichBeanListener() {
                @Override
                public void onConfirmClick(int which, WhichBeanCallBack whichBeanCallBack) {
                    // Dialog actions: -1 releases restClick; 7 opens the note editor; 0 resets
                    // every guard; 1 opens the address chooser; 2 the invoice chooser; 3 the
                    // coupon list; 4 submits; 5 the balance choice; 6 looks up reserved-time
                    // slots; any other value is ignored.
                    if (which != -1) {
                        if (which != 7) {
                            switch (which) {
                                case 0:
                                    FairNewFragment.this.restClick = false;
                                    FairNewFragment.this.restStatus = false;
                                    FairNewFragment.this.restReserved = false;
                                    FairNewFragment.this.restChecking = false;
                                    return;
                                case 1:
                                    FairNewFragment.this.restClick = true;
                                    FairNewFragment.this.setUserAddress();
                                    return;
                                case 2:
                                    FairNewFragment.this.SelectTheRise();
                                    return;
                                case 3:
                                    // The coupon list answers with request code 999, handled in
                                    // onActivityResult.
                                    Intent intent = new Intent(FairNewFragment.this.getActivitySafely(), CouponOrderActivity.class);
                                    intent.putExtra("request_bean", FairNewFragment.this.accountCouponRequestBean);
                                    FairNewFragment.this.startActivityForResult(intent, 999);
                                    return;
                                case 4:
                                    // Ignores submit taps while a rest-state or reserved-time
                                    // check is pending.
                                    if (FairNewFragment.this.restChecking) {
                                        return;
                                    }
                                    LoadingDialog.showLoading(FairNewFragment.this.getActivitySafely(), FairNewFragment.this.getActivitySafely().getString(R.string.loading));
                                    MobclickAgent.onEvent(FairNewFragment.this.getActivitySafely(), "kTapBrowseDetailPayBtnEvent");
                                    // Submission is two-phase. With no reserved time from the
                                    // dialog or mRestaurantAt, the first submit asks whether the
                                    // restaurant is open and sets restStatus; once restStatus is
                                    // true a later submit skips this check and goes on to payment.
                                    // A reserved time is checked against the restaurant's hours
                                    // the same way through restReserved.
                                    if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) && TextUtils.isEmpty(FairNewFragment.this.mRestaurantAt) && !FairNewFragment.this.restStatus) {
                                        // Immediate delivery: first check whether the restaurant is open
                                        if (FairNewFragment.this.restClick) {
                                            return;
                                        }
                                        FairNewFragment.this.restClick = true;
                                        FairNewFragment.this.restStatus = true;
                                        FairNewFragment.this.restChecking = true;
                                        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                                        orderDetailRequest.restaurant_ids = String.valueOf(FairNewFragment.this.mRestaurantId);
                                        mPresenter.getRestStatusTime(orderDetailRequest);
                                        return;
                                    } else if ((!TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) || !TextUtils.isEmpty(FairNewFragment.this.mRestaurantAt)) && !FairNewFragment.this.restReserved) {
                                        // Reserved delivery: first check that the time is within the restaurant's hours
                                        if (FairNewFragment.this.restClick) {
                                            return;
                                        }
                                        // A time from the dialog wins over mRestaurantAt.
                                        if (!TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                            FairNewFragment.this.restReservedTime = whichBeanCallBack.getReserved_time();
                                        } else {
                                            FairNewFragment.this.restReservedTime = FairNewFragment.this.mRestaurantAt;
                                        }
                                        FairNewFragment.this.restClick = true;
                                        FairNewFragment.this.restReserved = true;
                                        FairNewFragment.this.restChecking = true;
                                        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                                        orderDetailRequest.restaurant_ids = String.valueOf(FairNewFragment.this.mRestaurantId);
                                        try {
                                            // The date is reformatted for the lookup; on a parse
                                            // failure the request goes out without it.
                                            orderDetailRequest.date = DateUtils.formatDate(DateUtils.parseDate(FairNewFragment.this.restReservedTime));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        mPresenter.getReservedDateTime(orderDetailRequest);
                                        return;
                                    } else if (whichBeanCallBack.getPay_method() == null) {
                                        // Checks passed but no pay method was chosen: stop and
                                        // allow another try.
                                        LoadingDialog.stopLoading();
                                        FairNewFragment.this.restClick = false;
                                        return;
                                    } else {
                                        FairNewFragment.this.payMethod = whichBeanCallBack.getPay_method();
                                        FairNewFragment.this.remarks = whichBeanCallBack.getRemarks();
                                        FairNewFragment.this.tableware_count = whichBeanCallBack.getTableware_count();
                                        FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                        FairNewFragment.this.request.setPreference_type(whichBeanCallBack.getPreference_type());
                                        // The order price is the dialog total last computed from
                                        // goods, delivery and packing.
                                        FairNewFragment.this.request.setPrice(FairNewFragment.this.totalDialogPrice + "");
                                        // A dialog time gets ":00" appended as seconds, e.g.
                                        // "18:30" becomes "18:30:00"; mRestaurantAt is sent
                                        // unchanged.
                                        if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                            FairNewFragment.this.request.setReserved_time(FairNewFragment.this.mRestaurantAt);
                                        } else {
                                            FairNewFragment.this.request.setReserved_time(whichBeanCallBack.getReserved_time() + ":00");
                                        }
                                        // Routing is by first match: "alipay", "wechat" and
                                        // "offline" match anywhere in the method, "visa_master"
                                        // and "cnp_allinpay" must match exactly, and "paypal"
                                        // ignores case. Each branch fills the same fields and
                                        // differs only in the presenter call; a method matching
                                        // none sends nothing.
                                        if (FairNewFragment.this.payMethod.contains("alipay")) {
                                            FairNewFragment.this.request.setPay_method(FairNewFragment.this.payMethod);
                                            FairNewFragment.this.request.setSpecial_instructions(FairNewFragment.this.remarks + FairNewFragment.this.tableware_count);
                                            FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                            FairNewFragment.this.dataRequest.setData(FairNewFragment.this.request);
                                            mPresenter.getPayMethodAliPayData(dataRequest);
                                        } else if (FairNewFragment.this.payMethod.contains("wechat")) {
                                            FairNewFragment.this.request.setPay_method(FairNewFragment.this.payMethod);
                                            FairNewFragment.this.request.setSpecial_instructions(FairNewFragment.this.remarks + FairNewFragment.this.tableware_count);
                                            FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                            FairNewFragment.this.dataRequest.setData(FairNewFragment.this.request);
                                            mPresenter.getPayMethodWXPayData(dataRequest);
                                        } else if (FairNewFragment.this.payMethod.contains("offline")) {
                                            FairNewFragment.this.request.setPay_method(FairNewFragment.this.payMethod);
                                            FairNewFragment.this.request.setSpecial_instructions(FairNewFragment.this.remarks + FairNewFragment.this.tableware_count);
                                            FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                            FairNewFragment.this.dataRequest.setData(FairNewFragment.this.request);
                                            mPresenter.getPayMethodOfflineData(dataRequest);
                                        } else if (FairNewFragment.this.payMethod.equals("visa_master") || "paypal".equalsIgnoreCase(FairNewFragment.this.payMethod)) {
                                            FairNewFragment.this.request.setPay_method(FairNewFragment.this.payMethod);
                                            FairNewFragment.this.request.setSpecial_instructions(FairNewFragment.this.remarks + FairNewFragment.this.tableware_count);
                                            FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                            FairNewFragment.this.dataRequest.setData(FairNewFragment.this.request);
                                            mPresenter.getPayMethodVisaData(dataRequest);
                                        } else if ("cnp_allinpay".equals(FairNewFragment.this.payMethod)) {
                                            FairNewFragment.this.request.setPay_method(FairNewFragment.this.payMethod);
                                            FairNewFragment.this.request.setSpecial_instructions(FairNewFragment.this.remarks + FairNewFragment.this.tableware_count);
                                            FairNewFragment.this.request.setSpecial_tableware_number(FairNewFragment.this.covers_count);
                                            FairNewFragment.this.dataRequest.setData(FairNewFragment.this.request);
                                            mPresenter.getPayMethodCnp_AllinpayData(dataRequest);
                                        }
                                        // Guards are released as soon as the call is made; the
                                        // reply handlers take over from here.
                                        FairNewFragment.this.restStatus = false;
                                        FairNewFragment.this.restClick = false;
                                        FairNewFragment.this.restReserved = false;
                                        return;
                                    }
                                case 5:
                                    FairNewFragment.this.showWhetherToUseTheBalance();
                                    return;
                                case 6:
                                    OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                                    orderDetailRequest.restaurant_ids = String.valueOf(FairNewFragment.this.mRestaurantId);
                                    orderDetailRequest.date = whichBeanCallBack.getReserved_time();
                                    mPresenter.getReservedDateTime(orderDetailRequest);
                                    return;
                                default:
                                    return;
                            }
                        }
                        // The note editor answers with request 201 and result 200, handled in
                        // onActivityResult.
                        Intent intent = new Intent(FairNewFragment.this.getActivity(), NoteActivity.class);
                        intent.putExtra("noteContent", whichBeanCallBack.getNoteContent());
                        FairNewFragment.this.startActivityForResult(intent, 201);
                        return;
                    }
                    // Action -1 only releases restClick.
                    FairNewFragment.this.restClick = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fills the address and contact rows for an address chosen earlier. The country code loses
        // its first two characters and gains "+": "0049" with phone "1234" shows "+491234".
        if (this.userAddressData != null && this.mDialogUtilsOreer != null) {
            this.orderFormInter.mSetContent.setContentMessage(2, this.userAddressData.getAddress() + this.userAddressData.getArea(), null, null);
            if (!this.userAddressData.getCountry_code().isEmpty()) {
                String countryCode = this.userAddressData.getCountry_code().substring(2);
                this.orderFormInter.mSetContent.setContentMessage(3, this.userAddressData.getName(), "+" + countryCode + this.userAddressData.getPhone(), this.userAddressData.getId() + "");
            } else {
                this.orderFormInter.mSetContent.setContentMessage(3, this.userAddressData.getName(), this.userAddressData.getPhone(), this.userAddressData.getId() + "");
            }
        }
        // Shows totals from the previous fee reply at once; the fee request started above replaces
        // them when it answers.
        if (this.restaurantDistributionFeeResponse != null) {
            double dialogTotal = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(comparedData), StringUtils.convertToDouble(this.restaurantDistributionFeeResponse.getTotal().getDiscount(), 0.0d)), this.pakingFee);
            this.totalDialogPrice = dialogTotal;
            this.orderFormInter.mSetContent.setContentMessage(5, this.mPrice, String.valueOf(dialogTotal), String.valueOf(this.pakingFee));
            this.orderFormInter.mSetContent.setContentMessage(9, this.restaurantDistributionFeeResponse.getTotal().getDiscount(), this.restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }
        // getDeliveryTime reads userAddressData, so it needs an address chosen before this point.
        getDeliveryTime();
        // Payment sends the server-compared items rather than the local list.
        this.request.setData(comparedData);
    }

    private void startToNewSubmitOrderActivity(String promotionPrice, String packageFees) {
        // Opens the submit screen for the market. The packing fee passed is local packing plus the
        // server's package fees: 1.5 and "2" give 3.5; an unparsable fee counts as 0.
        double packageFee = StringUtils.convertToDouble(packageFees, 0.0d);
        Intent intent = new Intent(getActivity(), NewSubmitOrderActivity.class);
        intent.putExtra("restaurant_id", this.mRestaurantId);
        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(this.mRestaurantName, this.mRestaurantName_en, this.mRestaurantName_de));
        intent.putExtra("pakingfee", this.pakingFee + packageFee);
        intent.putExtra("type", "fair");
        intent.putExtra("restaurant_at", this.mRestaurantAt);
        intent.putExtra("promotion_price", promotionPrice);
        intent.putExtra("request_coupon_bean", this.accountCouponRequestBean);
        intent.putExtra("allocationJson", this.allocationJson);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPostCart(AllocationBean allocationBean) {
        // Replies to an AllocationBean of type "fair" by posting the compared cart, once a
        // comparison has succeeded.
        if (this.mShopChatData != null && "fair".equals(allocationBean.getType())) {
            EventBus.getDefault().post(this.mShopChatData);
        }
    }

    private void getDeliveryTime() {
        // Asks for the delivery time for this restaurant and the chosen address.
        mPresenter.getDeliveryTime(new DeliveryTimeRequest("" + this.mRestaurantId, this.userAddressData.getId()));
    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> commonResponse) {
        // Two callers share this reply. During submission (restReserved) it checks
        // restReservedTime against the opening window: inside sends row 7, outside resets the
        // guards and toasts. Otherwise it came from action 6 and fills the time rows; the slot
        // list must then hold at least one entry.
        RestaurantReservedData data = commonResponse.getData();
        if (this.restReserved) {
            this.restChecking = false;
            if (DateUtils.isInTime(data.getBeginTime(), data.getEndTime(), this.restReservedTime)) {
                this.orderFormInter.mSetContent.setContentMessage(7, null, null, null);
                return;
            }
            this.restStatus = false;
            this.restClick = false;
            this.restReserved = false;
            LoadingDialog.stopLoading();
            ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
        } else if (this.mShopChatData != null) {
            this.orderFormInter.mSetContent.setContentMessage(6, data.getTimeList().get(0).getStart(), data.getTimeList().get(data.getTimeList().size() - 1).getEnd(), data.getTimeListInfo());
            // Start and end times of all slots, each joined with "|"
            String starts = "";
            String ends = "";
            // With slots 10:00–12:00 and 14:00–18:00 this gives starts "10:00|14:00" and ends
            // "12:00|18:00", while row 6 got "10:00" and "18:00".
            for (int i = 0; i < data.getTimeList().size(); i++) {
                RestaurantReservedListData restaurantReservedListData = data.getTimeList().get(i);
                if (i != data.getTimeList().size() - 1) {
                    starts = starts + restaurantReservedListData.getStart() + "|";
                } else {
                    starts = starts + restaurantReservedListData.getStart();
                }
                if (i != data.getTimeList().size() - 1) {
                    ends = ends + restaurantReservedListData.getEnd() + "|";
                } else {
                    ends = ends + restaurantReservedListData.getEnd();
                }
            }
            this.orderFormInter.mSetContent.setContentMessage(8, starts, ends, null);
        }
    }

    @Override
    public void onGetReservedTimeDateError(String msg) {
        // Any failure is reported as an out-of-range time and releases all checkout guards.
        LoadingDialog.stopLoading();
        this.restChecking = false;
        this.restStatus = false;
        this.restClick = false;
        this.restReserved = false;
        ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse commonResponse) {
        // Open-state reply: sends row 7 when the check was started by a submission. A failure in
        // the dialog update shows the payment-failed toast.
        this.restChecking = false;
        try {
            if (this.restStatus) {
                this.orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            }
        } catch (Exception e) {
            ToastUtils.showShort(getResourcesSafely().getString(R.string.TOAST_error_payment_failed));
            e.printStackTrace();
        }
    }

    @Override
    public void onRestStatusError(String msg) {
        // Shows the server's message and releases all checkout guards.
        LoadingDialog.stopLoading();
        this.restChecking = false;
        this.restStatus = false;
        this.restClick = false;
        this.restReserved = false;
        ToastUtils.showShort(msg);
    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean distanceRevealBean) {
        // Stores the delivery terms. A discount of "0" switches to the free-delivery label and
        // hides the freight bar; other values take effect at the next updateShopCar.
        this.discount = distanceRevealBean.getDiscount();
        this.is_delivery_fee = distanceRevealBean.getIs_deliveryfee();
        if (this.discount.equals("0")) {
            this.tvDistributionFee.setText(getResources().getText(R.string.free_delivery_fee));
            this.freight_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDistanceRevealError(String msg) {
    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> commonResponse) {
        this.orderPreData = commonResponse.getData();
    }

    @Override
    public void onOrderPreferenceError(String msg) {
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBean) {
    }

    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onProductClassifySuccess(ArrayList<FairProductClassifyBean> classifyBeans) {
        // Category reply drives setup. Logged-in users get their addresses loaded. An empty list
        // shows the out-of-service page without a retry button. Otherwise the first category's
        // restaurant_id becomes the market id (also stored in MyApplication.fair_id), the search
        // hint, fee request and allocation are prepared, and a new product child goes into the
        // frame with the tab list.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
        if (ListUtils.isEmpty(classifyBeans)) {
            this.error_layout.setVisibility(View.VISIBLE);
            this.ivErrorIcon.setImageResource(R.mipmap.icon_browse_empty);
            this.tvErrorDesc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
            this.layoutErrorBtn.setVisibility(View.GONE);
            return;
        }
        this.error_layout.setVisibility(View.GONE);
        mPresenter.defaultWord(new DefaultWordRequestBean("" + Integer.valueOf(classifyBeans.get(0).getRestaurant_id())));
        this.distributionFeeList.clear();
        RestaurantDistributionFeeReq.RestaurantBean restaurantBean = new RestaurantDistributionFeeReq.RestaurantBean();
        restaurantBean.setId(Integer.valueOf(classifyBeans.get(0).getRestaurant_id()));
        MyApplication.fair_id = Integer.valueOf(classifyBeans.get(0).getRestaurant_id()).intValue();
        this.mRestaurantId = Integer.valueOf(classifyBeans.get(0).getRestaurant_id()).intValue();
        this.distributionFeeList.add(restaurantBean);
        this.distributionFeeReq.setRestaurant(this.distributionFeeList);
        // Type 1 and a single restaurant entry make up the fee request; the address and dish total
        // are added later.
        this.distributionFeeReq.setType(1);
        // Allocation is fetched only when MyApplication.postAllcation is set and a user is logged
        // in.
        if (MyApplication.postAllcation && !BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.getAllocation(this.distributionFeeReq);
        }
        this.tabList.clear();
        this.tabList.addAll(classifyBeans);
        this.frameLayout.removeAllViews();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tab_list", this.tabList);
        this.fragment = new FairNewProductFragment();
        this.fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap happen even if the reply arrives after the
        // fragment's state was saved.
        getChildFragmentManager().beginTransaction().replace(R.id.view_pager, this.fragment).commitAllowingStateLoss();
        this.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        this.smartRefreshLayout.setOnRefreshListener(this);
        // The child gets the header background image.
        this.fragment.setImageButton(this.groocy_bg_image);
    }

    @Override
    public void onProductClassifyError(String msg) {
        // Failure shows the same out-of-service page as an empty reply.
        this.error_layout.setVisibility(View.VISIBLE);
        this.ivErrorIcon.setImageResource(R.mipmap.icon_browse_empty);
        this.tvErrorDesc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
        this.layoutErrorBtn.setVisibility(View.GONE);
    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans payTypeBeans) {
        // Replaces the pay methods and display setting from the reply.
        this.payTypeList.clear();
        this.pay_show = payTypeBeans.getPay_show();
        this.payTypeList.addAll(payTypeBeans.getPay_data());
    }

    @Override
    public void onPayTypeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> coupons) {
        // Row 4 shows the first coupon's price only when it carries no unable message; an empty
        // list or an unusable first coupon shows no price.
        if (ListUtils.isEmpty(coupons)) {
            this.orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        } else if (TextUtils.isEmpty(coupons.get(0).getUnable_message())) {
            this.orderFormInter.mSetContent.setContentMessage(4, "0", coupons.get(0).getCoupon_price(), null);
        } else {
            this.orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        }
    }

    @Override
    public void getCouponListError() {
        this.orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
    }

    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean deliveryTimeBean) {
        // Type and time go to row 11.
        this.deliveryTimeType = deliveryTimeBean.getType();
        this.orderFormInter.mSetContent.setContentMessage(11, "" + deliveryTimeBean.getType(), deliveryTimeBean.getTime(), null);
    }

    @Override
    public void onDeliveryTimeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDefaultWordSuccess(DefaultWordBean defaultWordBean) {
        // An empty default word keeps the existing search hint.
        if (!TextUtils.isEmpty(defaultWordBean.getName())) {
            this.tvSearch.setText(defaultWordBean.getName());
        }
    }

    @Override
    public void onDefaultWordError(String msg) {
    }

    @Override
    public void drinkSuccess(DrinkBean drinkBean) {
        // The drink restaurant id is kept globally.
        MyApplication.drink_id = drinkBean.getRestaurant_id();
    }

    @Override
    public void drinkError(String msg) {
    }

    @Override
    public void fairSuccess(FairBean fairBean) {
    }

    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> commonResponse) {
        // Serializes the allocation for the submit screen; a failure keeps the previous JSON.
        try {
            this.allocationJson = new Gson().toJson(commonResponse.getData());
        } catch (Exception unused) {
        }
    }

    @Override
    public void getAllocationError(String msg) {
    }

    @Override
    public void onContrastCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBeans) {
        // Cart recheck reply. A changed price sends the user to the cart; otherwise checkout needs
        // at least one item and a goods total at or above min_price, and restClick stops a second
        // start while one is running. With min_price 20, a total of 19.5 toasts the minimum.
        LoadingDialog.showLoading(getActivitySafely());
        if (!ListUtils.isEmpty(cartInfoBeans)) {
            // A product with an old price means its price changed since it was added
            ArrayList<ProductBean> data = cartInfoBeans.get(0).getData();
            // The loop stops at the first product with an old price, so priceChange ends true if
            // any product has one and false if none do; an empty reply leaves the previous value.
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).getOld_price().isEmpty()) {
                    this.priceChange = true;
                    break;
                }
                this.priceChange = false;
            }
        }
        if (!this.priceChange) {
            if (this.totalNum > 0 && this.totalPrice >= Double.valueOf(this.min_price)) {
                if (!this.restClick) {
                    this.restClick = true;
                    doSetComparison();
                } else {
                    LoadingDialog.stopLoading();
                }
            } else {
                LoadingDialog.stopLoading();
                ToastUtils.showShort(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.fair_min_price), Integer.valueOf(this.min_price))));
            }
        } else {
            LoadingDialog.stopLoading();
            ToastUtils.showShort(getString(R.string.price_change));
            Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
            intent.putExtra("restaurant_id", this.mRestaurantId);
            intent.putExtra("discount", this.discount);
            intent.putExtra("is_delivery_fee", this.is_delivery_fee);
            startActivity(intent);
        }
    }

    @Override
    public void onContrastCartInfoError(String msg) {
    }

    @Override
    protected FairPresenter createPresenter() {
        return new FairPresenter();
    }

    @Override
    public void initData() {
        // Creates the payment helpers, reads the order id, beverage flag and selection from the
        // arguments, and asks for order preferences.
        this.marketNoticeRequestBean = new MarketNoticeRequestBean();
        this.detailRequest = new OrderDetailRequest();
        this.detailResponse = new OrderDetailResponse();
        this.alipayResponse = new ChangePayMethodAlipayResponse();
        this.wxPayResponse = new ChangePayMethodWXPayResponse();
        this.payReq = new OrderChangePayMethodReq();
        this.mOneMoreList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.reqOrderSn = arguments.getString("mOrderID");
            this.beverageShow = arguments.getBoolean("beverageShow");
            this.selectListBean = (ProuctSelectListBean) arguments.getSerializable("selectListBean");
        }
        mPresenter.getOrderPreference();
    }

    private void getRestaurantProductData(String latitude, String longitude) {
        // Without network, shows the connection error page with a refresh button and sends
        // nothing. Otherwise requests categories for the given coordinates, the drink restaurant
        // and the pay types. Null coordinates mean the saved position is used for the drink
        // request.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            this.error_layout.setVisibility(View.VISIBLE);
            this.ivErrorIcon.setImageResource(R.mipmap.icon_local_net_error);
            this.tvErrorDesc.setText(R.string.ERROR_network_connectionLost_NOTE);
            this.tvErrorBtnMsg.setText(R.string.BUTTON_refresh);
            this.layoutErrorBtn.setVisibility(View.VISIBLE);
            return;
        }
        LatitudeRequstBean latitudeRequstBean = new LatitudeRequstBean();
        latitudeRequstBean.latitude = latitude;
        latitudeRequstBean.longitude = longitude;
        mPresenter.productClassify(latitudeRequstBean);
        if (latitude == null) {
            // The position travels as one "lat,long" string in the longitude field.
            String nowPosition = SharePreferenceUtil.getNowLat() + "," + SharePreferenceUtil.getNowLong();
            RestaurantData restaurantData = new RestaurantData();
            restaurantData.setLongitude(nowPosition);
            mPresenter.requestDrink(restaurantData);
        } else {
            RestaurantData restaurantData = new RestaurantData();
            restaurantData.setLongitude(latitude + "," + longitude);
            mPresenter.requestDrink(restaurantData);
        }
        mPresenter.payType("");
    }

    @Override
    public void initView(View view) {
        // Request objects are created before the first updateShopCar, which with no cart yet shows
        // the empty bar.
        initRequest();
        updateShopCar();
        this.tvErrorBtnMsg.setText(R.string.BUTTON_refresh);
        // Retry clears the product frame and reloads preferences and data, only when the network
        // is back.
        this.layoutErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtils.isNetworkAvailable(FairNewFragment.this.getActivitySafely(), true)) {
                    FairNewFragment.this.frameLayout.removeAllViews();
                    mPresenter.getOrderPreference();
                    FairNewFragment.this.getRestaurantProductData(null, null);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_search_top, R.id.rl_browse_details_shop_car, R.id.share_bt, R.id.sort_bt, R.id.tv_browse_details_shop_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_top:
                SearchDiningRoomContent();
                return;
            case R.id.rl_browse_details_shop_car:
                // Opens the cart with the market id and delivery terms.
                Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
                intent.putExtra("restaurant_id", this.mRestaurantId);
                intent.putExtra("discount", this.discount);
                intent.putExtra("is_delivery_fee", this.is_delivery_fee);
                startActivity(intent);
                return;
            case R.id.share_bt:
                shareRestaurant();
                return;
            case R.id.sort_bt:
                goSort("全部分类", "");
                return;
            case R.id.tv_browse_details_shop_pay:
                // Checkout starts only for a logged-in user; the cart recheck reply continues in
                // onContrastCartInfoSuccess.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
                    cartInfoRequestBean.setIs_bigcar("2");
                    cartInfoRequestBean.setIs_get("1");
                    cartInfoRequestBean.setRestaurant_id(String.valueOf(this.mRestaurantId));
                    mPresenter.contrastCartInfo(cartInfoRequestBean);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void goSort(String str, String str2) {
        // Opens the category screen with the tabs, names, id and delivery terms; any failure is
        // swallowed.
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("tab_list", this.tabList);
            bundle.putString("restaurant_name", this.mRestaurantName);
            bundle.putString("restaurant_name_en", this.mRestaurantName_en);
            bundle.putString("restaurant_name_de", this.mRestaurantName_de);
            bundle.putInt("restaurant_id", this.mRestaurantId);
            bundle.putString("discount", this.discount);
            bundle.putString("is_delivery_fee", this.is_delivery_fee);
            startActivity(FairTabDetailActivity.class, bundle);
        } catch (Exception unused) {
        }
    }

    private void shareRestaurant() {
        // Shares the market through WeChat after checking asynchronously that the client is
        // usable; otherwise toasts that it is unavailable.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.isClientValid(valid -> {
            if (valid) {
                // Shares the WeChat mini program page of the market
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setWxUserName("WECHAT_MINI_PROGRAM_ID");
                shareParams.setWxPath("pages/bazaar");
                shareParams.setTitle(LanguageUtil.getZhEn(this.mRestaurantName, this.mRestaurantName_en, this.mRestaurantName_de));
                shareParams.setText("shop.example");
                // A server image from FairMinPriceEvent is used when present, otherwise the
                // bundled image.
                if (!TextUtils.isEmpty(this.shareImg)) {
                    shareParams.setImageUrl(this.shareImg);
                } else {
                    shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.fair_share_img));
                }
                shareParams.setUrl("shop.example");
                shareParams.setShareType(11);
                platform.share(shareParams);
                return;
            }
            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
        });
    }

    private void goPay() {
        // Builds the order from every cart product and sends it for comparison, but only when an
        // address list is loaded and MyApplication.mUserAddressId is set; otherwise the address
        // chooser opens. If that id is not in the list, nothing happens. The gotoSubmit flag is
        // left as it is.
        MobclickAgent.onEvent(getActivitySafely(), "kTapOrderConfirmSubmitBtnEvent");
        if (!ListUtils.isEmpty(this.mListBeanAddress) && MyApplication.mUserAddressId != 0) {
            for (UserAddressData addressData : this.mListBeanAddress) {
                if (addressData.getId() == MyApplication.mUserAddressId) {
                    this.userAddressData = addressData;
                    mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                    mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
                    this.request.setAddress_id(MyApplication.mUserAddressId);
                    this.distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                    this.restRequest.setRestaurant_name(LanguageUtil.getZhEn(this.mRestaurantName, this.mRestaurantName_en, this.mRestaurantName_de));
                    this.restRequest.setRestaurant_id(String.valueOf(this.mRestaurantId));
                    if (!ListUtils.isEmpty(this.request.getData())) {
                        this.request.getData().clear();
                    }
                    this.productRequest.clear();
                    this.restListReq.clear();
                    for (int i = 0; i < this.productList.size(); i++) {
                        ProductBean productBean = this.productList.get(i);
                        // A product with quantity 0 ends the whole method without sending
                        // anything.
                        if (productBean.getQuantity() == 0) {
                            return;
                        }
                        OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                        dataBean.setCategory_id(productBean.getCategory_id());
                        dataBean.setDescription_en(productBean.getDescription_en());
                        dataBean.setDescription_zh_cn(productBean.description_zh_cn);
                        dataBean.setId(productBean.getId());
                        dataBean.setImage(productBean.getImage());
                        dataBean.setName_de(productBean.name_de);
                        dataBean.setName_en(productBean.getName_en());
                        dataBean.setName_zh_cn(productBean.name_zh_cn);
                        dataBean.setQuantity(productBean.getQuantity());
                        dataBean.setPrice(productBean.getPrice());
                        dataBean.setRestaurant_id(this.mRestaurantId);
                        dataBean.setLabel_id(productBean.getLabel_id());
                        dataBean.setPacking_fee(productBean.getPacking_fee());
                        dataBean.setPromotion_on(productBean.getPromotion_on());
                        dataBean.setPromotion_price(productBean.getPromotion_price());
                        dataBean.setIs_sell(productBean.getIs_sell());
                        dataBean.setSpecial_number(productBean.getSpecial_number());
                        dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                        dataBean.setIs_discount(productBean.getIs_discount());
                        if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                            ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> options = new ArrayList<>();
                            for (int i2 = 0; i2 < productBean.getProduct_option().size(); i2++) {
                                ProductOptionBean productOptionBean = productBean.getProduct_option().get(i2);
                                OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                                optionsBean.setId(productOptionBean.getId());
                                optionsBean.setProduct_id(productBean.getId());
                                optionsBean.setMax_select(productOptionBean.getMax_select());
                                optionsBean.setMin_select(productOptionBean.getMin_select());
                                optionsBean.setName_zh_cn(productOptionBean.name_zh_cn);
                                optionsBean.setName_en(productOptionBean.getName_en());
                                optionsBean.setName_de(productOptionBean.getName_de());
                                optionsBean.setQuantity(productOptionBean.getQuantity());
                                if (!ListUtils.isEmpty(productOptionBean.getValue())) {
                                    List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> values = new ArrayList<>();
                                    for (int i3 = 0; i3 < productOptionBean.getValue().size(); i3++) {
                                        ProductOptionValueBean productOptionValueBean = productOptionBean.getValue().get(i3);
                                        OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                        valueBean.setId(productOptionValueBean.getId());
                                        valueBean.setAmount(productOptionValueBean.getAmount());
                                        valueBean.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                        valueBean.setName_en(productOptionValueBean.getName_en());
                                        valueBean.setName_de(productOptionValueBean.getName_de());
                                        // An option value counts as checked when its quantity is
                                        // non-zero.
                                        if (productOptionValueBean.getQuantity() != 0) {
                                            valueBean.setChecked("1");
                                        } else {
                                            valueBean.setChecked("0");
                                        }
                                        valueBean.setQuantity(productOptionValueBean.getQuantity());
                                        valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                        values.add(valueBean);
                                    }
                                    optionsBean.setValue(values);
                                }
                                options.add(optionsBean);
                            }
                            dataBean.setProduct_option(options);
                        }
                        this.productRequest.add(dataBean);
                    }
                    this.restRequest.setData(this.productRequest);
                    this.restListReq.add(this.restRequest);
                    this.request.setData(this.restListReq);
                    // Balance starts unused; the locale code follows the app language.
                    this.request.setBalance_use(0);
                    this.request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
                    this.request.setApp_type("ANDROID");
                    this.request.setUser_locale(LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE"));
                    ShopChatDataOutAll shopChatDataOutAll = new ShopChatDataOutAll();
                    shopChatDataOutAll.data.data = this.request.getData();
                    mPresenter.comparisonShopChatData(shopChatDataOutAll);
                    return;
                }
            }
        } else {
            setUserAddress();
        }
    }

    private void showCouponDialog() {
    }

    private void doSetComparison() {
        // Pay-button path: marks gotoSubmit so the comparison reply opens the submit screen,
        // rebuilds the single restaurant entry from cart element 0 and sends it for comparison.
        // Any exception is swallowed.
        try {
            this.gotoSubmit = true;
            this.restRequest.setRestaurant_name(LanguageUtil.getZhEn(this.mRestaurantName, this.mRestaurantName_en, this.mRestaurantName_de));
            this.restRequest.setRestaurant_id(String.valueOf(this.mRestaurantId));
            this.restListReq.clear();
            this.productRequest.clear();
            for (int i = 0; i < this.productList.size(); i++) {
                ProductBean productBean = this.productList.get(i);
                // A zero-quantity product cancels the whole submission and releases the guards.
                if (productBean.getQuantity() == 0) {
                    this.gotoSubmit = false;
                    this.restClick = false;
                    LoadingDialog.stopLoading();
                    return;
                }
                // Unlike goPay, only products on sale and published are sent, matching what
                // updateShopCar counts.
                if (productBean.getIs_sell() == 1 && productBean.getPublished().equals("1")) {
                    OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                    dataBean.setCategory_id(productBean.getCategory_id());
                    dataBean.setDescription_en(productBean.getDescription_en());
                    dataBean.setDescription_zh_cn(productBean.description_zh_cn);
                    dataBean.setId(productBean.getId());
                    dataBean.setImage(productBean.getImage());
                    dataBean.setName_de(productBean.name_de);
                    dataBean.setName_en(productBean.getName_en());
                    dataBean.setName_zh_cn(productBean.name_zh_cn);
                    dataBean.setQuantity(productBean.getQuantity());
                    dataBean.setPrice(productBean.getPrice());
                    dataBean.setRestaurant_id(this.mRestaurantId);
                    dataBean.setLabel_id(productBean.getLabel_id());
                    dataBean.setPacking_fee(productBean.getPacking_fee());
                    dataBean.setPromotion_on(productBean.getPromotion_on());
                    dataBean.setPromotion_price(productBean.getPromotion_price());
                    dataBean.setIs_sell(productBean.getIs_sell());
                    dataBean.setSpecial_number(productBean.getSpecial_number());
                    dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                    dataBean.setIs_discount(productBean.getIs_discount());
                    if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                        ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> options = new ArrayList<>();
                        for (int i2 = 0; i2 < productBean.getProduct_option().size(); i2++) {
                            ProductOptionBean productOptionBean = productBean.getProduct_option().get(i2);
                            OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                            optionsBean.setId(productOptionBean.getId());
                            optionsBean.setProduct_id(productBean.getId());
                            optionsBean.setMax_select(productOptionBean.getMax_select());
                            optionsBean.setMin_select(productOptionBean.getMin_select());
                            optionsBean.setName_zh_cn(productOptionBean.name_zh_cn);
                            optionsBean.setName_en(productOptionBean.getName_en());
                            optionsBean.setName_de(productOptionBean.getName_de());
                            optionsBean.setQuantity(productOptionBean.getQuantity());
                            if (!ListUtils.isEmpty(productOptionBean.getValue())) {
                                List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> values = new ArrayList<>();
                                for (int i3 = 0; i3 < productOptionBean.getValue().size(); i3++) {
                                    ProductOptionValueBean productOptionValueBean = productOptionBean.getValue().get(i3);
                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                    valueBean.setId(productOptionValueBean.getId());
                                    valueBean.setAmount(productOptionValueBean.getAmount());
                                    valueBean.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                    valueBean.setName_en(productOptionValueBean.getName_en());
                                    valueBean.setName_de(productOptionValueBean.getName_de());
                                    if (productOptionValueBean.getQuantity() != 0) {
                                        valueBean.setChecked("1");
                                    } else {
                                        valueBean.setChecked("0");
                                    }
                                    valueBean.setQuantity(productOptionValueBean.getQuantity());
                                    valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                    values.add(valueBean);
                                }
                                optionsBean.setValue(values);
                            }
                            options.add(optionsBean);
                        }
                        dataBean.setProduct_option(options);
                    }
                    this.productRequest.add(dataBean);
                }
            }
            this.restRequest.setData(this.productRequest);
            this.restListReq.add(this.restRequest);
            ShopChatDataOutAll shopChatDataOutAll = new ShopChatDataOutAll();
            shopChatDataOutAll.data.data = this.restListReq;
            this.request.setData(this.restListReq);
            mPresenter.comparisonShopChatData(shopChatDataOutAll);
        } catch (Exception unused) {
        }
    }

    private void setUserAddress() {
        // Address chooser. Choice 0 releases restClick; choice 1 opens the new-address screen and
        // releases every guard. Picking an entry passes its index as text: an address outside the
        // delivery area is refused, otherwise it becomes the global address, and while the order
        // dialog is open the address rows, fee and delivery time are refreshed.
        MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewBeforeEnteringTheOrderEvent");
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showAddressDialog(getActivitySafely(), this.mListBeanAddress, 2, which -> {
            if (which != 0) {
                if (which == 1) {
                    Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                    intent.putExtra("tite_name", "1");
                    startActivity(intent);
                    this.restStatus = false;
                    this.restClick = false;
                    this.restReserved = false;
                }
                return;
            }
            this.restClick = false;
        }, text -> {
            // The chosen index must be a valid position in mListBeanAddress.
            int position = Integer.parseInt(text);
            this.userAddressData = this.mListBeanAddress.get(position);
            if (!AddressData.hasthislocation(this.userAddressData)) {
                ToastUtils.showShort(getResources().getString(R.string.distance_out));
                this.restClick = false;
                return;
            }
            // The chosen address becomes the global one that goPay looks for.
            MyApplication.mUserAddressId = this.userAddressData.getId();
            if (this.restClick && this.mShopChatData != null) {
                this.orderFormInter.mSetContent.setContentMessage(2, this.userAddressData.getAddress() + this.userAddressData.getArea(), null, null);
                if (!this.userAddressData.getCountry_code().isEmpty()) {
                    String countryCode = this.userAddressData.getCountry_code().substring(2);
                    this.orderFormInter.mSetContent.setContentMessage(3, this.userAddressData.getName(), "+" + countryCode + this.userAddressData.getPhone(), this.userAddressData.getId() + "");
                } else {
                    this.orderFormInter.mSetContent.setContentMessage(3, this.userAddressData.getName(), this.userAddressData.getPhone(), this.userAddressData.getId() + "");
                }
                // Order and fee request both take the new address before the fee and delivery time
                // are requested again.
                this.request.setAddress_id(MyApplication.mUserAddressId);
                this.distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                getDistributionFee();
                getDeliveryTime();
                // Released once the dialog is updated; when the dialog is not open the guard is
                // left untouched.
                this.restClick = false;
            }
        });
    }

    private void getDistributionFee() {
        // The fee request carries goods + packing as count_dishes: 40 and 1 give "41.0". Nothing
        // is sent before a comparison has succeeded.
        ShopChatDataOutAll.ShopChatData shopChatData = this.mShopChatData;
        if (shopChatData != null) {
            this.distributionFeeReq.setCount_dishes(String.valueOf(BigDecimalUtils.add(StringUtils.dialogTotalPrice(shopChatData.data), this.pakingFee)));
            mPresenter.getDistributionFeeData(this.distributionFeeReq);
        }
    }

    private void SelectTheRise() {
        // Invoice choice. With MyApplication.is_china, choices 1 and 2 open the invoice screen
        // with different type extras and this class as "from", so the later
        // AccountEvenUserInvoiceData reloads the list. Otherwise a two-button dialog sets only the
        // invoice title, to the need or not-required text, and clears the other invoice fields.
        if (MyApplication.is_china) {
            new DialogUtils().showTitleDialog(getActivitySafely(), this.arrayUserInvoiceList, 2, which -> {
                if (which != 1) {
                    if (which == 2) {
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", getClass().getName());
                        intent.putExtra("type", "公司");
                        startActivity(intent);
                    }
                    return;
                }
                Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                intent.putExtra("from", getClass().getName());
                intent.putExtra("type", "个人");
                startActivity(intent);
            });
            return;
        }
        DEInvoiceDialog invoiceDialog = new DEInvoiceDialog(getActivitySafely());
        invoiceDialog.show();
        invoiceDialog.setOnClick(new DEInvoiceDialog.OnClick() {
            @Override
            public void onInvoiceNeed() {
                FairNewFragment.this.request.setInvoice_id(null);
                FairNewFragment.this.request.setInvoice_type(null);
                FairNewFragment.this.request.setInvoice_title(FairNewFragment.this.getActivitySafely().getResources().getString(R.string.fapiao_need));
                FairNewFragment.this.request.setInvoice_taxno(null);
            }

            @Override
            public void onInvoiceNoRequired() {
                FairNewFragment.this.request.setInvoice_id(null);
                FairNewFragment.this.request.setInvoice_type(null);
                FairNewFragment.this.request.setInvoice_title(FairNewFragment.this.getActivitySafely().getResources().getString(R.string.fapiao_no_required));
                FairNewFragment.this.request.setInvoice_taxno(null);
            }
        });
    }

    private void showWhetherToUseTheBalance() {
        // Stores the choice; 0 shows "0.00" used out of the balance, 1 shows the balance as used,
        // and both write it to the order. Other values are stored but change nothing else.
        new DialogUtils().showWhetherToUseTheBalance(getActivitySafely(), which -> {
            this.isBalance = which;
            if (which != 0) {
                if (which != 1) {
                    return;
                }
                this.orderFormInter.mSetContent.setContentMessage(1, this.mMessage, null, null);
                this.request.setBalance_use(which);
                return;
            }
            this.orderFormInter.mSetContent.setContentMessage(1, "0.00", this.mMessage, null);
            this.request.setBalance_use(which);
        }, this.mMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The note result (201/200) fills row 10. A coupon result (999/OK) writes voucher code and
        // price to the order, shows row 4 if the dialog exists, and reapplies the stored balance
        // choice so the balance row matches.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 201 && resultCode == 200) {
            this.orderFormInter.mSetContent.setContentMessage(10, intent.getStringExtra("noteContent"), null, null);
        } else if (requestCode != 999 || resultCode != Activity.RESULT_OK) {
        } else {
            CouponListBean couponListBean = (CouponListBean) intent.getParcelableExtra("coupon_bean");
            if (couponListBean != null) {
                if (this.mShopChatData != null) {
                    this.orderFormInter.mSetContent.setContentMessage(4, couponListBean.getCoupon_price(), null, null);
                }
                this.request.setVouchers_code(couponListBean.getId());
                this.request.setVouchers_price(couponListBean.getCoupon_price());
                int balanceChoice = this.isBalance;
                if (balanceChoice != 0) {
                    if (balanceChoice == 1) {
                        this.orderFormInter.mSetContent.setContentMessage(1, this.mMessage, null, null);
                        this.request.setBalance_use(this.isBalance);
                    }
                } else {
                    this.orderFormInter.mSetContent.setContentMessage(1, "0.00", this.mMessage, null);
                    this.request.setBalance_use(this.isBalance);
                }
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // Paid: with an order number, closes the dialog, clears the saved "time" preference and
        // opens the order detail.
        if (!TextUtils.isEmpty(this.orderSn)) {
            LoadingDialog.stopLoading();
            this.mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", this.orderSn);
            startActivity(intent);
        }
    }

    @Override
    public void onPayError() {
        // Unpaid or failed: like onPaySuccess, but also broadcasts UpdateFairEvent and opens the
        // detail with order_type "1".
        if (!TextUtils.isEmpty(this.orderSn)) {
            LoadingDialog.stopLoading();
            updateFair();
            this.mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", this.orderSn);
            intent.putExtra("order_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void onPayCancel() {
        // WeChat cancel: choice 0 takes the unpaid path, choice 1 restarts WeChat Pay with the
        // saved response when there is one.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(getActivity(), which -> {
            if (which != 0) {
                if (which != 1 || this.changePayMethodWXPayResponse == null) {
                    return;
                }
                PayUtils.doWxpay(this.changePayMethodWXPayResponse, getActivity(), this);
                return;
            }
            onPayError();
        });
    }

    private void SearchDiningRoomContent() {
        // Opens search for this market with the hint as default word and the saved coordinates;
        // nothing happens before the market id is known. The cart figures are posted again 1000 ms
        // later, after the search screen has been started.
        if (this.mRestaurantId == 0) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "kTapBrowseSearchEvent");
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("is_search", true);
        intent.putExtra("restaurant_id", this.mRestaurantId);
        intent.putExtra("is_restaurant", false);
        intent.putExtra("default_word", this.tvSearch.getText().toString());
        intent.putExtra("fromFair", true);
        intent.putExtra("longitude", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", ""));
        intent.putExtra("latitude", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", ""));
        intent.putExtra("add_type", 3);
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FairNewFragment.this.updateSearchActivityCar();
            }
        }, 1000L);
    }

    private void updateSearchActivityCar() {
        // Posts the bar's current text, so it reflects whatever updateShopCar last set.
        UpdateSearchCarBean updateSearchCarBean = new UpdateSearchCarBean();
        updateSearchCarBean.setCarnum(this.tvBrowseDetailsShopNum.getText().toString());
        updateSearchCarBean.setDeliveryfee_num("");
        updateSearchCarBean.setTotal_numl(this.tvBrowseDetailsShopTotal.getText().toString());
        EventBus.getDefault().post(updateSearchCarBean);
    }

    // Flies the product image along a curve from the add button to the cart icon
    public void add(View view, String imageUrl) {
        // Window positions of button, animation layer and cart icon; subtracting the layer's
        // position gives coordinates inside rl_anim.
        int[] startLocation = new int[2];
        int[] animLayerLocation = new int[2];
        int[] cartLocation = new int[2];
        view.getLocationInWindow(startLocation);
        this.rl_anim.getLocationInWindow(animLayerLocation);
        this.ivBrowseDetailsShopCar.getLocationInWindow(cartLocation);
        MoveImageView moveImageView = new MoveImageView(getActivitySafely());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 100 × 100 px flying image.
        layoutParams.width = 100;
        layoutParams.height = 100;
        moveImageView.setLayoutParams(layoutParams);
        GlideImgManager.glideCircle(imageUrl, moveImageView);
        moveImageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        moveImageView.getMeasuredHeight();
        moveImageView.getMeasuredWidth();
        moveImageView.setX(startLocation[0] - animLayerLocation[0]);
        moveImageView.setY(startLocation[1] - animLayerLocation[1]);
        this.rl_anim.addView(moveImageView);
        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();
        // The same 25 px shift applies to both ends of the path.
        startPoint.x = (startLocation[0] - animLayerLocation[0]) - 25;
        startPoint.y = (startLocation[1] - animLayerLocation[1]) - 25;
        endPoint.x = (cartLocation[0] - animLayerLocation[0]) - 25;
        endPoint.y = (cartLocation[1] - animLayerLocation[1]) - 25;
        // Control point at the cart's x and the start's y. With start (100, 800) and end (600,
        // 1500), the control is (600, 800) and at t = 0.5 the point is (475, 975).
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;
        // ObjectAnimator drives the "mPointF" property through its setter on MoveImageView; this
        // fragment is the listener, so onAnimationEnd removes the view.
        ObjectAnimator animator = ObjectAnimator.ofObject(moveImageView, "mPointF", new PointFTypeEvaluator(controlPoint), startPoint, endPoint);
        animator.setDuration(450L);
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Removes the flying view and pulses the cart icon and badge with one scale animation.
        ObjectAnimator objectAnimator = (ObjectAnimator) animator;
        View view = (View) objectAnimator.getTarget();
        this.rl_anim.removeView(view);
        Animation scaleAnimation = AnimationUtils.loadAnimation(getActivitySafely(), R.anim.shop_scale);
        this.ivBrowseDetailsShopCar.startAnimation(scaleAnimation);
        this.tvBrowseDetailsShopNum.startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh is delegated to the product child; before it exists the exception is
        // swallowed. The child ends the refresh through doRefreshFinish.
        try {
            this.fragment.doRef();
        } catch (Exception unused) {
        }
    }

    @Override
    public void doRefreshFinish() {
        // Finishes only a refresh that is running.
        if (this.smartRefreshLayout.isRefreshing()) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void doSetNotice(MarketNoticeBean marketNoticeBean) {
    }

    @Override
    public void doHideNotice() {
    }

    @Override
    public void doSetNoticeTextColor(int type) {
        // Header style: 0 is transparent with white icons, 1 white with black icons; other values
        // change nothing.
        if (type == 0) {
            this.share_bt.setImageDrawable(getResources().getDrawable(R.drawable.share_white_fair));
            this.sort_bt.setImageDrawable(getResources().getDrawable(R.drawable.more_white_fair));
            this.ll_search_top.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_search_shape));
            this.search_back_ground.setBackgroundColor(Color.parseColor("#00000000"));
        }
        if (type == 1) {
            this.share_bt.setImageDrawable(getResources().getDrawable(R.drawable.share_black_fair));
            this.sort_bt.setImageDrawable(getResources().getDrawable(R.drawable.more_black_fair));
            this.ll_search_top.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_search_shape_));
            this.search_back_ground.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void doAutoRefresh() {
        this.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Moves a point along a quadratic Bezier curve for the fly-to-cart animation. evaluate returns
     * the same mPointF object every frame, so a caller must use the value before the next call.
     */
    public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
        PointF control;
        PointF mPointF = new PointF();

        public PointFTypeEvaluator(PointF control) {
            this.control = control;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            return getBezierPoint(startValue, endValue, this.control, fraction);
        }

        // Quadratic Bezier point between start and end with control point controlPoint
        private PointF getBezierPoint(PointF start, PointF end, PointF controlPoint, float t) {
            // B(t) = (1−t)²·start + 2t(1−t)·control + t²·end. At t = 0.5 the weights are 0.25, 0.5
            // and 0.25; at 0 the point is start and at 1 it is end.
            float oneMinusT = 1.0f - t;
            float oneMinusTSquared = oneMinusT * oneMinusT;
            this.mPointF.x = (start.x * oneMinusTSquared) + (controlPoint.x * 2.0f * t * oneMinusT) + (end.x * t * t);
            this.mPointF.y = oneMinusTSquared * start.y;
            this.mPointF.y += controlPoint.y * 2.0f * t * oneMinusT;
            this.mPointF.y += end.y * t * t;
            return this.mPointF;
        }
    }

    // Shows the amount still missing for free delivery, highlighted in the text
    private void setIsDeliveryFee(String missingAmount) {
        String template = getResources().getString(R.string.is_delivery_fee);
        String amountText = "¥" + missingAmount;
        this.spannableString = new SpannableString(String.format(template, amountText));
        // The span starts where "%1$s" sits in the template. For a template such as "Add %1$s
        // more", amount "5.0" gives "Add ¥5.0 more", start 4 and end 8, covering "¥5.0".
        int start = template.indexOf("%1$s");
        int end = start + amountText.length();
        // Exclusive at both ends, so text typed at either edge does not take the
        // colour.
        this.spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFC581B)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.freight_text.setText(this.spannableString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitOrder(HadSubmitOrder hadSubmitOrder) {
        // After a market order is submitted elsewhere, reloads this screen's data.
        if ("fair".equals(hadSubmitOrder.getType())) {
            getRestaurantProductData(null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoSub(GotoSubmitBean gotoSubmitBean) {
        // Goes through the same pay-button path, login check and cart recheck included.
        this.tvBrowseDetailsShopPay.performClick();
    }

    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean marketNoticeBean) {
    }

    @Override
    public void onMarketNoticeError(String msg) {
    }
}
