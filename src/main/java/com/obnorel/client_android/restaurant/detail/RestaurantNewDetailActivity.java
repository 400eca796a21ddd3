/*
 * Drives a merchant detail screen. It loads the merchant's details, notices and delivery-fee info
 * through the presenter, builds menu, drink and comment tabs, and keeps a bottom cart bar whose
 * totals are recomputed from each cart reply. Checkout starts at the pay button with a cart price
 * check and a minimum-price check. It then either runs a server comparison that opens the
 * order-submit screen, or goes through an address step into an in-page order dialog. That dialog
 * is fed by a chain of distance-check, fee, coupon and delivery-time replies, all writing into one
 * shared OrderSubmitRequest. Flags such as gotoSubmit, contrastPending and the rest* group keep
 * overlapping taps and replies apart.
 */
package com.obnorel.client_android.restaurant.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.adapter.MyViewPagerAdapter;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.HadSubmitOrder;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.CollectionRestaurantEBData;
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantOrderEvent;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.RestaurantNewDetailsInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.RestaurantNewDetailsPresenter;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.new_submitorder.dialog.SelfNavigateDialog;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newhome.dialog.DrinkDialog;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsRequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.CollectionRestaurantRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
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
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.RestaurantReservedListData;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.restaurant.RestaurantShopQualificationActivity;
import com.obnorel.client_android.restaurant.dialog.CloseShopDialog;
import com.obnorel.client_android.restaurant.dialog.OnlyPredetermineDialog;
import com.obnorel.client_android.restaurant.dialog.SmallShopCarBack;
import com.obnorel.client_android.restaurant.dialog.SmallShopCarDialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.search.bean.GotoSubmitBean;
import com.obnorel.client_android.search.bean.UpdateSearchCarBean;
import com.obnorel.client_android.ui.BezierLayout2;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.MarqueeTextView;
import com.obnorel.client_android.ui.NoScrollViewPager;
import com.obnorel.client_android.utils.AnimationUtils;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * desc   :餐厅详情
 */
public class RestaurantNewDetailActivity extends MVPBaseActivity<RestaurantNewDetailsInter, RestaurantNewDetailsPresenter> implements RestaurantNewDetailsInter
        , WXPayInter {

    /**
     * Shows how much more must be ordered to reach the merchant's minimum. refirshPrice hides it
     * once the cart total reaches mMin_price and otherwise rewrites it with the shortfall.
     */
    @BindView(R.id.tv_initial_delivery_price)
    RTextView tvInitialDeliveryPrice;

    /**
     * Set to true by both cart callbacks and never to false in this file. Because it is static and
     * public, one value is shared by every instance of this activity and can be read from other
     * classes.
     */
    public static boolean is_update = true;

    /**
     * Pickup-mode image. A tap opens the navigation dialog, which is built from the loaded
     * coordinates, so it needs browseDetailsData.
     */
    @BindView(R.id.imageView)
    RImageView imageView;

    /**
     * Filled by the pickup route search with the travel time and the intent's distance, or with a
     * no-location message when the search fails.
     */
    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.textView_address)
    TextView textView_address;


    /**
     * Title bar shown while the app bar is fully expanded. rlTitleLayoutOff replaces it once the
     * bar is nearly collapsed (see setListener).
     */
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;

    @BindView(R.id.rl_title_layout_off)
    RelativeLayout rlTitleLayoutOff;

    /**
     * Share icons in the expanded and collapsed bars; both call shareRestaurant.
     */
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_share_off)
    ImageView ivShareOff;

    /**
     * Free-delivery hint row. onGetDistanceRevealSuccess shows it only when a threshold is given
     * and the fee is not zero, and refirshPrice rewrites its text as the cart total changes.
     */
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;

    @BindView(R.id.freight_text)
    TextView freight_text;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Non-laundry merchants set no-scroll to true, so pages change only through the tab bar.
     * Laundry merchants hide the tabs and leave swiping on.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Favourite icon in the expanded bar. Its collapsed twin ivCollectOff is always given the same
     * tint.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.lin_browse_details_shop_car)
    RelativeLayout linBrowseDetailsShopCar;

    /**
     * Item-count badge, hidden when the count is 0.
     */
    @BindView(R.id.tv_browse_details_shop_num)
    RTextView tvBrowseDetailsShopNum;

    /**
     * Cart total text. Besides being shown, its text is copied, with the count and fee texts, into
     * UpdateSearchCarBean for the search screen.
     */
    @BindView(R.id.tv_browse_details_shop_total)
    CTextView tvBrowseDetailsShopTotal;

    @BindView(R.id.tv_browse_details_shop_pay)
    RTextView tvBrowseDetailsShopPay;


    /**
     * Cart icon, grey for an empty cart and yellow otherwise.
     */
    @BindView(R.id.iv_browse_details_shop_car)
    ImageView ivBrowseDetailsShopCar;

    @BindView(R.id.rl_browse_details_shop_car)
    RelativeLayout rlBrowseDetailsShopCar;

    /**
     * Delivery fee text. Pickup mode sets it to "0" and hides it. Take-away mode re-requests the
     * distance reveal, which writes it again.
     */
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;

    @BindView(R.id.iv_collect_off)
    ImageView ivCollectOff;

    /**
     * Its back arrow runs onBackPressed, which also unregisters this activity from EventBus.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Header whose children are cleared and replaced by a sized ImageView. Its background is set
     * to the merchant image once that image has loaded.
     */
    @BindView(R.id.bezier_layout)
    BezierLayout2 bezierLayout;

    @BindView(R.id.tv_restaurant_title)
    TextView tvRestaurantTitle;

    @BindView(R.id.tv_restaurant_name)
    TextView tvRestaurantName;

    @BindView(R.id.tv_restaurant_style)
    TextView tvRestaurantStyle;

    /**
     * Search icons in both bars open the merchant search.
     */
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.iv_search_off)
    ImageView ivSearchOff;

    /**
     * Rating line, filled by setCommentNum with a star icon drawn at 48 by 48 pixels.
     */
    @BindView(R.id.tv_score_comment_time)
    TextView tvScoreCommentTime;
    /**
     * Created empty in initData and replaced with the server reply in the offline-payment
     * callback.
     */
    private ChangePayMethodAlipayResponse alipayResponse;

    /**
     * Merchant description. The info popup shows the same text in its own scrollable copy.
     */
    @BindView(butterknife.R.id.title)
    TextView title;


    @BindView(R.id.imageview)
    RImageView imageview;

    /**
     * Scrolling notice bar, shown by initViewFlipper only while there are notices and the user has
     * not closed it.
     */
    @BindView(studio.sytator.obnorel.R.id.viewflipper_linear)
    MarqueeTextView viewflipper_linear;
    /**
     * Both are filled from the details reply. For merchants other than laundry and market,
     * mEstimated_arrival_time is formatted with mRating into the rating line.
     */
    private String mDistance;
    private String mEstimated_arrival_time;
    /**
     * Merchant kind from the details reply. The values checked here are "laundry" (no tabs, its
     * own fee text and checkout path), "market" (rating-only line) and "ECommerce" (an extra flag
     * for the submit screen).
     */
    public String merchant_type;
    /**
     * covers_count and tableware_count come from the order dialog at payment time. drink holds the
     * product_type extra, and a non-empty value opens the drink tab first.
     */
    private String covers_count, tableware_count, drink;
    private PopupWindow popupWindow;
    /**
     * Environment-photo adapter. It is made once, on the first popup, and then set on each new
     * popup's RecyclerView.
     */
    BaseQuickAdapter<String, BaseViewHolder> picAdapter;
    private RecyclerView rv_picture;
    /**
     * Null until onGetBrowseDetailsSuccess. The pickup button, navigation dialog, popup, tab
     * listeners and sharing all read it, so they expect the details to have loaded.
     */
    private RestaurantDetailsInfoData browseDetailsData;
    private ArrayList<BannerBean2.NoticeBeans> parcelableArrayListExtra;

    @BindView(studio.sytator.obnorel.R.id.more)
    ImageView more;
    /**
     * Container of the notice bar, hidden together with it.
     */
    @BindView(studio.sytator.obnorel.R.id.open)
    RelativeLayout open;

    @BindView(studio.sytator.obnorel.R.id.pick_up)
    RTextView pick_up;

    /**
     * Delivery/pickup toggle row, visible only when the merchant reports is_self_mention "1".
     */
    @BindView(R.id.linearlayout)
    RelativeLayout linearlayout;


  @BindView(R.id.pick_up_layout)
    RRelativeLayout pick_up_layout;

    /**
     * 0 for delivery and 1 for self-pickup. It is set by the two toggle buttons and passed to the
     * submit screen as "pick_up".
     */
    private int mPickup = 0;

    /**
     * Opening-state banner text, written by close() and its countdown.
     */
    @BindView(studio.sytator.obnorel.R.id.openinfo)
    TextView openinfo;

    @BindView(studio.sytator.obnorel.R.id.openinfo_rl)
    RelativeLayout openinfo_rl;

    /**
     * Delivery button. The details reply selects it by default when pickup is offered.
     */
    @BindView(R.id.take_away)
    RTextView take_away;
    /**
     * Parallel to fragments: the title at index i names the page at index i. The drink entry is
     * left out of both lists when the merchant id equals MyApplication.drink_id. When it is
     * present, the drink tab is index 1.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantName;
    private String mRestaurantTime;
    /**
     * Read from an int extra, falling back to a numeric string extra. It stays -1 when neither is
     * given.
     */
    private int mRestaurantId = 0;
    /**
     * Reservation time passed in by the caller. When it is non-empty, the order dialog's pay step
     * runs the reserved-time check instead of the rest-state check. It also becomes the order's
     * reserved_time unless the dialog supplies one.
     */
    private String mRestaurantAt = "";
    private String distance = "";
    private int categoryId;
    private String productID;
    /**
     * Filled with formatted text by onUserInformationSuccess and shown in the balance row of the
     * order dialog.
     */
    private String mMessage; //用户余额
    /**
     * Holds the order dialog once a comparison reply has opened it. The payment callbacks dismiss
     * that dialog through this reference.
     */
    private DialogUtils mDialogUtilsOreer;//获取弹窗对象
    private String mOrderID;
    /**
     * Server-checked cart from the last comparison reply. Later fee, balance, coupon and time
     * replies update the order dialog only while it is set. doPostCart posts it and then clears
     * it.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;//餐厅购物车所有数据
    /**
     * True while the merchant is not yet a favourite. The next successful toggle then paints the
     * icons yellow and sets it to false. The details reply sets the starting value.
     */
    private boolean hasCollectionRestaurant = true;

    private OrderPreferenceData orderPreData;

    /**
     * Created in initView1. Many callbacks call it directly, so they assume the details reply has
     * already arrived.
     */
    private RestaurantNewProductFragment productFragment;//商品逻辑页

    private RestaurantNewProductDrinkFragment drinkFragment;//酒水逻辑页
    private RestaurantNewProductCommentFragment commentFragment;//评论逻辑

    /**
     * Saved addresses. Null until the first address reply; while it is empty, showAccount opens
     * the address picker.
     */
    private ArrayList<UserAddressData> mListBeanAddress;
    private UserAddressData userAddressData;
    /**
     * Original delivery price from the fee reply. In the fee error path the error message itself
     * is stored here and read as a number, or 0 if it is not one.
     */
    private String mPrice = "";//配送费原价
    private String preferential = "";//配送费
    /**
     * Sum, over sold and published cart items, of packing fee × quantity, rebuilt on every
     * initShopCar. With fees 0.5 and 1 and quantities 2 and 3, it is 1 + 3 = 4.
     */
    private double pakingFee;//打包费
    /**
     * dataRequest wraps request for the payment calls. request is the single order assembled
     * across many callbacks (address, invoice, coupon, balance, fees, items). The payment replies
     * clear its invoice, balance and voucher fields afterwards.
     */
    private OrderSubmitDataRequest dataRequest;
    private OrderSubmitRequest request;
    /**
     * Single merchant entry whose item list is rebuilt by doSetComparison and showAccount.
     */
    private OrderSubmitRestRequest restRequest;

    /**
     * Holds restRequest after each assembly. It is also the list sent in the comparison body.
     */
    private ArrayList<OrderSubmitRestRequest> restListReq;

    /**
     * Item entries rebuilt from the cart for restRequest.
     */
    private ArrayList<OrderSubmitRestRequest.DataBean> productRequest;

    /**
     * Null until the first invoice list reply. The invoice-choice event indexes into it.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;

    /**
     * restStatus marks that the pay step asked for the rest-state check. restClick blocks a second
     * check or address flow while one is running. restReserved marks a reserved-time check. Every
     * error and cancel path resets all three, so the next tap starts over.
     */
    private boolean restStatus = false;//优化重复点击按钮
    private boolean restClick = false;//事件点击
    private boolean restReserved = false;//预约点击时间
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    /**
     * Time that the reserved-time check is run against: the dialog's time if it has one, otherwise
     * mRestaurantAt.
     */
    private String restReservedTime = "";//预约日期

    /**
     * Kept so the choice can be applied again after a coupon is picked in onActivityResult.
     */
    private int isBalance = 0;//是否使用余额0不使用，1使用

    /**
     * Sum of the dishes, the discounted delivery fee and pakingFee. It is sent as the order price
     * when paying.
     */
    private double totalDialogPrice;//弹窗总价

    /**
     * Delivery fee from the distance reveal; "0" shows free delivery. It is also handed to the
     * small cart dialog.
     */
    public String discount;

    /**
     * Sent with each quantity change. The small cart callbacks switch it to 12 while their
     * fragment updates run, then put it back.
     */
    public int addtype;

    /**
     * Set by the last cart price check: true when any item has a non-empty old price. An empty
     * check reply leaves the previous value.
     */
    private boolean priceChange = false;
    // True from a Checkout tap until its cart check is answered.
    private boolean contrastPending = false;

    /**
     * First cart entry from the last reply, or an empty bean. The small cart dialog opens only
     * when its data is non-empty.
     */
    private CartInfoBean cartInfoBean;

    /**
     * Current cart items, replaced by each cart reply and used to build the order items and
     * totals.
     */
    private ArrayList<ProductBean> cartProductList;

    private String remarks;

    private String payMethod;

    /**
     * Fee request reused for the allocation and fee calls. Its address and dish count are set
     * during checkout.
     */
    private RestaurantDistributionFeeReq distributionFeeReq;

    private ArrayList<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;

    /**
     * Kept so onPayCancel can start the same WeChat payment again.
     */
    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;

    /**
     * Order number from the last payment reply. onPaySuccess and onPayError do nothing while it is
     * empty.
     */
    private String orderSn;

    private SpannableString spannableString;

    /**
     * Order total above which delivery is free, from the distance reveal. An empty value means
     * there is no threshold, and refirshPrice then skips the free-delivery text.
     */
    private String is_deliveryfee = "";

    /**
     * Only its order_sn is written here, from the payment replies.
     */
    private OrderChangePayMethodReq payReq;

    private RecyclerView rvSecondary;
    /**
     * Last fee reply. When it is present, a new order dialog takes its totals from it at once
     * instead of waiting for the next fee reply.
     */
    private RestaurantDistributionFee restaurantDistributionFeeResponse;
    /**
     * Starts at 1 and is overwritten by each delivery-time reply.
     */
    private int deliveryTimeType = 1;
    /**
     * Payment methods offered in the order dialog.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList = new ArrayList<>();
    private String is_show = "";

    /**
     * Passed unchanged to the order dialog together with payTypeList; both are replaced by each
     * pay-type reply.
     */
    private String pay_show;

    /**
     * Item total and item count from the last initShopCar pass. Packing fees are not included in
     * totalPrice.
     */
    private double totalPrice;

    private int totalNum;

    private CloseShopDialog closeShopDialog;

    /**
     * The small cart dialog last opened, if any. A cart reply refreshes it while it is showing.
     */
    private SmallShopCarDialog smallShopCarDialog;
    /**
     * Taken from the product fragment in initShopCarData. The cart methods write counts, totals
     * and names into it, and the submit screen reads its total.
     */
    private RestaurantBean restaurantBean;

    /**
     * Built once in initData with the stored location and merchant id. It is re-sent whenever the
     * fee display needs refreshing.
     */
    private DistanceRevealRequest revealRequest;


    /**
     * Bridge to the order dialog. setContentMessage takes a numeric slot plus strings. In this
     * file: slot 1 gets balance text, 2 the address, 3 the name and phone, 4 the coupon price, 5
     * the fee totals, 6 and 8 the time ranges, 7 the go-ahead after a check, 9 the fee and
     * discount, 10 the note, 11 the delivery time type.
     */
    private OrderFormInter orderFormInter = new OrderFormInter();

    /**
     * Coupon request rebuilt from the cart by initShopCar. It is sent to the coupon list call, the
     * coupon screen and the submit screen.
     */
    private AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();

    /**
     * Holds the single coupon entry built by initShopCar.
     */
    ArrayList<AccountCouponRequestBean.DataEntity> dataEntities = new ArrayList<>();

    /**
     * Never changed in this file; passed as-is to the small cart dialog.
     */
    private boolean beverageShow = true;

    /**
     * Last total shown in the cart bar, without packing fees. The pay button checks it against
     * mMin_price.
     */
    private double mTotalPrice;

    /**
     * Alipay pay code, kept so the payment can be retried after a cancel.
     */
    private String pay_code;

    private String mOpening_hours_zh_cn;
    private String mDescription_zh_cn;
    private String mRating;
    /**
     * Minimum order amount. It starts at "0", so the minimum checks pass until the details reply
     * sets it.
     */
    private String mMin_price = "0";

    /**
     * "1" when self-pickup is offered. It shows the toggle and adds the pickup address extras for
     * the submit screen.
     */
    private String is_self_mention;

    /**
     * Anchor for the info popup, which is drawn over it.
     */
    @BindView(studio.sytator.obnorel.R.id.cardview)
    RRelativeLayout cardview;

    /**
     * Any address change event reloads the full address list; the reply lands in
     * onThreadAddressSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData accountUserAddressData) {
        mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
    }

    /**
     * Applies an order number only when the event names this merchant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRestaurantEvent(UpdateRestaurantOrderEvent data) {
        if (data.getRestaurant_id() == mRestaurantId) {
            mOrderID = data.getOrder_number();

            // productFragment exists only after the details reply has run initView1.
            productFragment.setOderId(mOrderID);

        }
    }

    /**
     * The event carries only an index into arrayUserInvoiceList. The chosen invoice's id, type,
     * title and tax number go onto the order request and into the dialog's invoice row. An
     * out-of-range index or a missing list throws; the catch absorbs it and leaves the request as
     * it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountChooseInvoiceData accountChooseInvoiceData) {
        try {
            int position = accountChooseInvoiceData.position;
            UserInvoiceData userInvoiceData = arrayUserInvoiceList.get(position);
            if (userInvoiceData != null) {
                request.setInvoice_id(TextUtils.isEmpty(userInvoiceData.id + "") ? "" : userInvoiceData.id + "");
                request.setInvoice_type(TextUtils.isEmpty(userInvoiceData.invoice_type + "") ? "" : userInvoiceData.invoice_type + "");
                request.setInvoice_title(TextUtils.isEmpty(userInvoiceData.invoice_title) ? "" : userInvoiceData.invoice_title);
                request.setInvoice_taxno(TextUtils.isEmpty(userInvoiceData.invoice_taxno) ? "" : userInvoiceData.invoice_taxno);
            }
            orderFormInter.mSetContentInvoice.setContentInvoiceMessage(userInvoiceData);
        } catch (Exception e) {

        }

    }

    /**
     * The bar is shown only for a non-empty list while the "show_notice" flag is not stored.
     * Closing it stores the flag, so later visits skip the bar, and animates it out over 300 ms.
     */
    private void initViewFlipper(List<BannerBean2.NoticeBeans> noticeBeans ) {
        if (noticeBeans != null && !noticeBeans.isEmpty()&&!SharePreferenceUtil.hideNotice("show_notice")) {
            open.setVisibility(View.VISIBLE);
            viewflipper_linear.setVisibility(View.VISIBLE);
            viewflipper_linear.setShow(true);
            viewflipper_linear.setTextArraysAndClickListener(noticeBeans,v -> {
                viewflipper_linear.releaseResources();
                viewflipper_linear.setShow(false);
                SharePreferenceUtil.saveCloseNotice("show_notice");

                AnimationUtils.showAndGoneAnimation(viewflipper_linear, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            });

        } else {
            open.setVisibility(View.GONE);
            viewflipper_linear.setVisibility(View.GONE);
            viewflipper_linear.setShow(false);
        }
    }

    /**
     * Draws the rating line. Laundry and market merchants show only the rating; other merchants
     * show the rating and arrival time formatted into one money-style string.
     */
    public void setCommentNum(int commentNum) {



        Drawable drawable = getResources().getDrawable(R.drawable.star);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first. Without
        // bounds the star would draw at zero size.
        drawable.setBounds(0, 0, 48, 48);
        tvScoreCommentTime.setCompoundDrawables(drawable, null, null, null);
        if ("laundry".equals(merchant_type) || "market".equals(merchant_type)) {
            tvScoreCommentTime.setText(mRating);
        } else {
            tvScoreCommentTime.setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(getResources().getString(R.string.restaurant_score_time),
                            mRating, mEstimated_arrival_time)));
        }


    }

    @Override
    protected RestaurantNewDetailsPresenter createPresenter() {
        return new RestaurantNewDetailsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate. The @Subscribe methods below need this activity registered
        // with EventBus, and onBackPressed unregisters it.
        enableEventBus();
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_restaurant_new_detail1;
    }

    /**
     * Reads the launch extras, then fires the first requests: details, notices and the distance
     * reveal, all using the stored location. Their replies arrive later in the matching callbacks,
     * which build the tabs, the notice bar and the fee text.
     */
    @Override
    public void initData() {

        alipayResponse=new ChangePayMethodAlipayResponse();
        payReq = new OrderChangePayMethodReq();

        // The id may arrive as an int or as a string. With no int extra, the -1 default triggers
        // the string fallback, so "42" becomes 42. A non-numeric string makes Integer.valueOf
        // throw.
        mRestaurantId = getIntent().getIntExtra("restaurant_id", -1);
        addtype = getIntent().getIntExtra("add_type", -1);
        if (mRestaurantId <= 0) {
            String restaurant_id = getIntent().getStringExtra("restaurant_id");
            if (!TextUtils.isEmpty(restaurant_id)) {
                mRestaurantId = Integer.valueOf(restaurant_id);
            }
        }
        Log.e("llll","mRestaurantId"+mRestaurantId+"MyApplication.drink_id"+MyApplication.drink_id);

        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        distance = getIntent().getStringExtra("distance");
        categoryId = getIntent().getIntExtra("category_id", 0);
        productID = getIntent().getStringExtra("product_id");
        mOrderID = getIntent().getStringExtra("order_id");
        drink = getIntent().getStringExtra("product_type");
        parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("noticeBeans");

        BrowseDetailsRequestBean browseDetailsRequestBean = new BrowseDetailsRequestBean();
        BrowseFragmentRequestBean browseNoticeRequestBean=new BrowseFragmentRequestBean();
        browseDetailsRequestBean.restaurant_id = mRestaurantId;
        // Location is read from the base preference file. If none is stored, both values are empty
        // strings.
        browseDetailsRequestBean.latitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", "");
        browseNoticeRequestBean.latitude  = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", "");
        browseDetailsRequestBean.longitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", "");
        browseNoticeRequestBean.longitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", "");
        mPresenter.getBrowseDetails(browseDetailsRequestBean);
        mPresenter.getNotice(browseNoticeRequestBean);
        // Kept as a field so the take-away button and the delete-all path can re-send the same
        // reveal request.
        revealRequest = new DistanceRevealRequest();
        revealRequest.setLatitude(browseDetailsRequestBean.latitude);
        revealRequest.setLongitude(browseDetailsRequestBean.longitude);
        revealRequest.setRestaurant_id(mRestaurantId + "");
        mPresenter.getDistanceReveal(revealRequest);

        // Created here so the cart error callback can loop over it even before any cart reply.
        cartProductList = new ArrayList<>();


        // Must follow the id read above, since the fee request embeds mRestaurantId.
        initRequest();

        mPresenter.getOrderPreference();
    }





    /**
     * Creates the empty order, fee and item holders reused by every checkout. The fee request
     * starts with one restaurant entry for this merchant and type 1.
     */
    private void initRequest() {
        distributionFeeReq = new RestaurantDistributionFeeReq();
        distributionFeeList = new ArrayList<>();
        dataRequest = new OrderSubmitDataRequest();
        request = new OrderSubmitRequest();
        restRequest = new OrderSubmitRestRequest();
        restListReq = new ArrayList<>();
        //请求配送费

        productRequest = new ArrayList<>();
        RestaurantDistributionFeeReq.RestaurantBean restaurant = new RestaurantDistributionFeeReq.RestaurantBean();
        restaurant.setId(mRestaurantId);
        distributionFeeList.add(restaurant);
        distributionFeeReq.setRestaurant(distributionFeeList);
        distributionFeeReq.setType(1);
        // The allocation request is sent only when MyApplication.postAllcation is set and a user
        // id exists. An empty uid stands for no signed-in user here and in the cart and address
        // calls.
        if (MyApplication.postAllcation&&!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            mPresenter.getAllocation(distributionFeeReq);
        }

    }


    /**
     * Wires the header and the toggles. The collapsing layout gets a white scrim and a bottom
     * margin of minus the status bar height; with a 72 px bar the margin is -72.
     */
    @Override
    public void initView() {
        setListener();
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setContentScrim(drawable);
        ViewGroup.LayoutParams linearParams = collapsingToolbarLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;
        if (linearParams instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) linearParams;
        } else {
            margin = new ViewGroup.MarginLayoutParams(linearParams);
        }

        // getStatusHeight returns -1 when its lookup fails, which turns this into a bottom margin
        // of +1.
        margin.setMargins(0, 0, 1, -getStatusHeight(this));

        collapsingToolbarLayout.setLayoutParams(margin);

        // Loads the address list when signed in. showAccount later searches this list for
        // MyApplication.mUserAddressId.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }

        // When launched with is_jump_search, the in-merchant search screen opens at once with the
        // stored keyword and the keyword_type extra (default 1).
        if (getIntent().getBooleanExtra("is_jump_search", false)) {
            Intent intent = new Intent(this, SearchDiningRoomContent.class);
            intent.putExtra("restaurant_id", mRestaurantId);
            intent.putExtra("restaurant_name", mRestaurantName);
            intent.putExtra("keyword_type", getIntent().getIntExtra("keyword_type", 1));
            intent.putExtra("restaurant_keyword", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
            startActivity(intent);
        }

        // Delivery mode: restores the fee text by re-requesting the distance reveal and hides the
        // pickup panel.
        take_away.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                take_away.setSelected(true);
                pick_up.setSelected(false);

                tvDistributionFee.setVisibility(View.VISIBLE);

                mPresenter.getDistanceReveal(revealRequest);
                mPickup = 0;
                pick_up_layout.setVisibility(View.GONE);
            }
        });

        // Pickup mode: the fee is shown as 0 and hidden, and a route search runs from the current
        // location to the merchant. browseDetailsData must be loaded. An AMapException from
        // creating DistanceSearch is rethrown unchecked.
        pick_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                take_away.setSelected(false);
                pick_up.setSelected(true);
                mPickup = 1;

                tvDistributionFee.setText("0");
                tvDistributionFee.setVisibility(View.GONE);
                pick_up_layout.setVisibility(View.VISIBLE);

                DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
                try {
                    final DistanceSearch mDistanceSearch = new DistanceSearch(RestaurantNewDetailActivity.this);
                    BDLocation bdLocation = LocationUtils.getBdLocation();
                    LatLonPoint start = new LatLonPoint(bdLocation.getLatitude(), bdLocation.getLongitude());//起点
                    LatLonPoint dest = new LatLonPoint(Double.valueOf(browseDetailsData.getLatitude()), Double.valueOf(browseDetailsData.getLongitude()));//终点
                    List<LatLonPoint> latlist = new ArrayList<>();
                    latlist.add(start);
                    query.setOrigins(latlist);//设置起点
                    query.setDestination(dest);//设置终点
                    query.setType(3);
                    // The result arrives asynchronously through the listener set on the next line.
                    mDistanceSearch.calculateRouteDistanceAsyn(query);
                    mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                        @Override
                        public void onDistanceSearched(DistanceResult distanceResult, int i) {
                            if (i == 1000) {// 搜索成功

                                // Only one origin is sent, so the first result is the only route.
                                DistanceItem result0 = distanceResult.getDistanceResults().get(0);

                                int duration = (int) result0.getDuration();// 获取时长（秒）
                                // Duration is in seconds, and integer division drops the
                                // remainder. 45 s gives 0 and is shown as "1min"; 610 s gives
                                // "10min".
                                long minute = duration / 60;
                                String min = "";
                                if (minute == 0) {
                                    min = "1min";
                                } else {
                                    min = minute + "min";
                                }
                                textView2.setText(StringUtils.format(getResources().getString(R.string.text_self_pickup_time),
                                        min, distance));

                            } else {// 查询失败
                                textView2.setText(getResources().getString(R.string.text_no_location));
                            }


                        }
                    });
                    // The address text is set at once, before the route result arrives.
                    textView_address.setText(LanguageUtil.getZhEn(browseDetailsData.getOfficial_address_zh_cn(),
                            browseDetailsData.getOfficial_address_en()));
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigateDialog();
            }
        });
    }

    /**
     * The tag lookup keeps a second tap from stacking another dialog while one is showing. The
     * arguments are the merchant name plus the coordinates and logo from the details reply.
     */
    private void showNavigateDialog() {
        Fragment navigateDialog = getSupportFragmentManager().findFragmentByTag("navigate");
        if (navigateDialog == null) {
            SelfNavigateDialog selfNavigateDialog = new SelfNavigateDialog();

            Bundle args = new Bundle();
            args.putString("official_address",mRestaurantName);
            args.putString("official_long",browseDetailsData.getLongitude());
            args.putString("official_lat", browseDetailsData.getLatitude());
            args.putString("official_icon", browseDetailsData.getLogo_url());
            selfNavigateDialog.setArguments(args);

            selfNavigateDialog.show(getSupportFragmentManager(), "navigate");
        }
    }

    /**
     * Gives each tab a custom view: a promotion badge on the drink tab when is_beverage_promotion
     * is "1", an up arrow on the menu tab, and bold text on the first tab. getTabAt(i) expects
     * setupWithViewPager to have already made one tab per tabList entry.
     */
    public void initTabView() {

        for (int i = 0; i < tabList.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.tabview, null);
            TextView textView = item.findViewById(R.id.tab_tv);
            RTextView deals_tv = item.findViewById(R.id.deals_tv);
            ImageView button_up = item.findViewById(R.id.button_up);

            if (getResources().getString(R.string.restaurant_tablayout_drink).equals(tabList.get(i))
                    && browseDetailsData.getIs_beverage_promotion().equals("1")) {
                deals_tv.setVisibility(View.VISIBLE);
            } else {
                deals_tv.setVisibility(View.GONE);
            }

            if (getResources().getString(R.string.restaurant_tablayout_menu).equals(tabList.get(i))) {
                button_up.setVisibility(View.VISIBLE);
            } else {
                button_up.setVisibility(View.GONE);
            }

            textView.setText(tabList.get(i));
            if (i == 0) {
                textView.setTypeface(null, Typeface.BOLD);
            }

            tabLayout.getTabAt(i).setCustomView(item);

            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Selecting the drink tab swaps its badge for a sell icon, and leaving it brings the badge
        // back while the promotion is on. Reselecting the drink tab opens the drink dialog;
        // reselecting the menu tab scrolls the menu to the top.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                RTextView deals_tv = tab.getCustomView().findViewById(R.id.deals_tv);
                ImageView button_up=tab.getCustomView().findViewById(R.id.button_up);
                textView.setTypeface(null, Typeface.BOLD);
                if (getResources().getString(R.string.restaurant_tablayout_drink).equals(textView.getText().toString())) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sell), null);
                    deals_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                RTextView deals_tv = tab.getCustomView().findViewById(R.id.deals_tv);

                textView.setTypeface(null, Typeface.NORMAL);

                if (getResources().getString(R.string.restaurant_tablayout_drink).equals(textView.getText().toString())) {

                    if (browseDetailsData.getIs_beverage_promotion().equals("1")) {
                        deals_tv.setVisibility(View.VISIBLE);
                    }

                }
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // tab.getText() is the page title from the adapter, which comes from tabList.
                if (getResources().getString(R.string.restaurant_tablayout_drink).equals(tab.getText())) {
                    if (browseDetailsData != null) {
                        showDrinkDialog();
                    }
                }

                if ((getResources().getString(R.string.restaurant_tablayout_menu).equals(tab.getText()))) {
                    productFragment.scrollToTop();
                }
            }
        });
    }

    /**
     * A dialog is created on each call but shown only when no "drink" tag is present, so repeated
     * reselects show a single dialog.
     */
    private void showDrinkDialog() {

        DrinkDialog drinkDialog = new DrinkDialog();


        Fragment drink = getSupportFragmentManager().findFragmentByTag("drink");
        if (drink == null) {
            Bundle args = new Bundle();
            args.putString("liquor", browseDetailsData.getliquor());

            drinkDialog.setArguments(args);

            drinkDialog.show(getSupportFragmentManager(), "drink");
        }
    }






    /**
     * Runs only for a signed-in user. It takes the product fragment's RestaurantBean before asking
     * for the cart, so the cart reply has a bean to write counts and totals into.
     */
    public void initShopCarData() {
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            restaurantBean = productFragment.getRestaurantBean();
            getShopCarData();
        }
    }

    @Override
    public void onGetBrowseDetailsError(String msg) {
    }

    /**
     * Reads the status bar height by reflection on the platform's internal dimension class. Any
     * failure is printed and -1 is returned.
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());

            statusHeight = context.getResources().getDimensionPixelOffset(height);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusHeight;
    }

    /**
     * Switches the title bars as the app bar moves. At offset 0 the expanded bar shows. With a
     * scroll range of 600, offset -450 gives |-600| = 600, which reaches the range, so the
     * collapsed bar and black back icon show. Offset -300 gives 450, so both bars go to 40%
     * opacity with the white icon.
     */
    private void setListener() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            if (verticalOffset == 0) {
                rlTitleLayout.setVisibility(View.VISIBLE);
                rlTitleLayoutOff.setVisibility(View.GONE);

                toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back_white));
                rlTitleLayout.setAlpha(1.0f);
            } else {
                if (Math.abs(verticalOffset - 150) >= appBarLayout1.getTotalScrollRange()) {
                    rlTitleLayoutOff.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back_black));
                    rlTitleLayout.setVisibility(View.GONE);
                    rlTitleLayoutOff.setAlpha(1.0f);
                } else {
                    rlTitleLayout.setAlpha(0.4f);
                    rlTitleLayoutOff.setAlpha(0.4f);
                    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back_white));
                }
            }
        });

        // Starts in the expanded state before any offset event arrives.
        rlTitleLayout.setVisibility(View.VISIBLE);
        rlTitleLayoutOff.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @OnClick({R.id.belov_layout, R.id.iv_collect, R.id.iv_collect_off,R.id.iv_search,R.id.iv_search_off,R.id.iv_share,R.id.iv_share_off,R.id.tv_browse_details_shop_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cart dialog is built from the cart already held. The refresh requested here
            // reaches an open dialog later, through updateData in onCartInfoSuccess.
            case R.id.belov_layout://查看购物车
                // 刷新列表
                productFragment.getRestaurantProductData();
                //刷新购物车
                getShopCarData();

                showRestaurantShopCarDialog();
                break;

            case R.id.iv_search:
            case R.id.iv_search_off:
                SearchDiningRoomContent();
                break;
            case R.id.iv_share:
            case R.id.iv_share_off:
                shareRestaurant();
                break;
            case R.id.iv_collect:
                // Sends the toggle. The server reply, not this tap, decides the new icon colours.
                collectRestaurant();
                // The icon stays disabled until the favourite request finishes and both icons are
                // enabled again. This blocks a second toggle while one is in flight.
                ivCollect.setEnabled(false);

                break;
            case R.id.iv_collect_off:
                collectRestaurant();
                ivCollectOff.setEnabled(false);
                break;
            // Checkout. The server time request goes out on every tap, even one that is then
            // ignored. contrastPending stops a second price check while one is open, and
            // signed-out taps do nothing more. The reply goes to onContrastCartInfoSuccess or
            // onContrastCartInfoError, and both clear the flag.
            case R.id.tv_browse_details_shop_pay:



                mPresenter.getDateTime();
                if (contrastPending || BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    return;
                }
                contrastPending = true;
                CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
                cartInfoRequestBean.setIs_bigcar("2");
                cartInfoRequestBean.setIs_get("1");
                cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
                mPresenter.contrastCartInfo(cartInfoRequestBean);

                break;
            default:
                break;
        }
    }

    /**
     * The adapter is made from the environment list on the first popup only; each later popup
     * reuses it on its freshly inflated RecyclerView. A tap opens the photo screen with the whole
     * list.
     */
    private void setPictureAdapter() {
        Log.i("ljg", "实景照片");
        if (picAdapter == null) {
            picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_picture, browseDetailsData.getEnvironment()) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    GlideImgManager.glideRoundAngle(item, helper.getView(R.id.shop_qualification_img), 3);
                }
            };
            picAdapter.setOnItemClickListener((adapter1, view1, position) -> {

                ArrayList<String> environment = browseDetailsData.getEnvironment();
                Intent intent = new Intent(RestaurantNewDetailActivity.this, RestaurantShopQualificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", environment);
                intent.putExtra("imglsit", bundle);
                intent.putExtra("type", StringUtils.getResString(RestaurantNewDetailActivity.this, R.string.shop_info_HEADER_environment));
                intent.putExtra("shop_name", browseDetailsData.getName_zh_cn());
                intent.putExtra("info_visiable", 0);

                startActivity(intent);
            });
        }
        rv_picture.setAdapter(picAdapter);
    }

    /**
     * Handles the details reply in order. It stores the data, builds the tabs, and sets the pickup
     * toggle and pay types by merchant kind. Then it fills the header text, rating, minimum price,
     * favourite state and opening state. Laundry merchants skip the opening-hours banner, and
     * opened_type "2" shows the reservation-only dialog.
     */
    @Override
    public void onGetBrowseDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> response) {
        browseDetailsData = response.getData();

        initView1();

        merchant_type = response.getData().getMerchant_type();
        is_self_mention=response.getData().getIs_self_mention();



        // Pickup is offered only for "1". Delivery then starts selected and the pickup panel
        // hidden.
        if (is_self_mention.equals("1")){
            linearlayout.setVisibility(View.VISIBLE);
            take_away.setSelected(true);

            pick_up_layout.setVisibility(View.GONE);
        }else {
            linearlayout.setVisibility(View.GONE);
        }



        // Laundry merchants hide the tab bar and request pay type "2"; other merchants request the
        // default type.
        if ("laundry".equals(merchant_type)) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setNoScroll(false);
            mPresenter.payType("2");
        } else {
            viewPager.setNoScroll(true);
            mPresenter.payType("");
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Stored on the application so close() and its countdown compare against the server's
        // time.
        MyApplication.getInstance().current_datatime = response.getData().getTime();
        // The three names are kept for the cart requests and the submit screen, which receives the
        // one LanguageUtil picks.
        mRestaurantName = response.getData().name_zh_cn;
        mRestaurantName_en = response.getData().getName_en();
        mRestaurantName_de = response.getData().getName_de();
        String image_url = response.getData().getImage_url();
        // The header image loads as a bitmap and becomes the layout's background. setBackground
        // exists only from API 16, so older devices show no image.
        if (!TextUtils.isEmpty(image_url)) {
            bezierLayout.removeAllViews();
            ImageView imageView = new ImageView(MyApplication.mContext);
            bezierLayout.addView(imageView, bezierLayout.getLayoutParams().width, bezierLayout.getLayoutParams().height);
            Glide.with(this).load(image_url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable drawable = new BitmapDrawable(resource);
                    if (Build.VERSION.SDK_INT >= 16) {
                        bezierLayout.setBackground(drawable);
                    }
                }
            });
        }
        tvRestaurantTitle.setText(response.getData().getName_zh_cn());
        tvRestaurantName.setText(response.getData().getName_zh_cn());
        tvRestaurantStyle.setText(response.getData().getCuisines_zh_cn());
        // Rating and minimum feed the rating line and the minimum-order checks.
        mRating = response.getData().getRating();
         mMin_price = response.getData().getMin_price();

        mOpening_hours_zh_cn = LanguageUtil.getZhEn(response.getData().getOpening_hours_zh_cn(), response.getData().getOpening_hours_en());
        mDescription_zh_cn = response.getData().getDescription_zh_cn();

        mDistance = response.getData().getDistance();
        mEstimated_arrival_time = response.getData().getEstimated_arrival_time();
        title.setText(mDescription_zh_cn);

        GlideImgManager.glideLoader(response.getData().getLogo_url(), imageview);

        setCommentNum(0);

        // Starting favourite state. An already-collected merchant gets yellow icons and the flag
        // set to false, so the next successful toggle turns them white and black.
        if (response.getData().isIs_collection()) {//是否收藏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCollect.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_yellow)));
                ivCollectOff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_yellow)));
            }
            hasCollectionRestaurant = false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCollect.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ivCollectOff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBlack)));
            }
            hasCollectionRestaurant = true;
        }
        // Shows the full minimum until a cart reply lets refirshPrice show the remaining amount.
        updateDeliveryPrice(mMin_price);


        if (!"laundry".equals(merchant_type)) {
            close(response);
        }

        if ("2".equals(response.getData().getOpened_type())) {
            showOnlyPredetermineDialog(response.getData().getOpened_reason());
        }

        // The more button opens the info popup, which reads browseDetailsData.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopu();
            }
        });
    }




    /**
     * Builds the pages and their titles in parallel lists, leaving out the drink page for the
     * merchant whose id equals MyApplication.drink_id. It binds them to the pager and tab bar
     * before decorating the tabs.
     */
    private void initView1() {
        tabList.add(getResources().getString(R.string.restaurant_tablayout_menu));
        if(mRestaurantId!=MyApplication.drink_id){
            tabList.add(getResources().getString(R.string.restaurant_tablayout_drink));
        }
        tabList.add(getResources().getString(R.string.restaurant_tablayout_comment));
        productFragment = new RestaurantNewProductFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("mRestaurantId", mRestaurantId);
        bundle.putString("mRestaurantName", mRestaurantName);
        bundle.putString("mRestaurantName_en", mRestaurantName_en);
        bundle.putString("mRestaurantAt", mRestaurantAt);
        bundle.putInt("mCategoryId", categoryId);
        bundle.putString("mOrderID", mOrderID);
        bundle.putString("product_id", productID);
        productFragment.setArguments(bundle);

        drinkFragment = new RestaurantNewProductDrinkFragment();
        // The drink page gets the same bundle as the menu page.
        drinkFragment.setArguments(bundle);
        commentFragment = new RestaurantNewProductCommentFragment();
        commentFragment.setmRestaurantId(mRestaurantId);

        fragments.add(productFragment);
        if(mRestaurantId!=MyApplication.drink_id){
            fragments.add(drinkFragment);
        }
        fragments.add(commentFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments, tabList));
        // A limit of 3 covers every page, so switching tabs does not rebuild one.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the drink page only when that page exists, hence the same id test.
        if(!TextUtils.isEmpty(drink)&&mRestaurantId!=MyApplication.drink_id){
            viewPager.setCurrentItem(1);
        }


        initTabView();
    }



    /**
     * Builds and shows the info popup on each call. It needs browseDetailsData and at least one
     * entry in getOpend_time(), whose first slot is shown as start-end. While the popup is open
     * the window is dimmed to 0.7 alpha, and dismissing it restores 1.
     */
    private void showPopu() {
        View customview = LayoutInflater.from(this).inflate(R.layout.view_pop_custom, null);
        popupWindow = new PopupWindow(customview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_restaurant_name = customview.findViewById(R.id.tv_restaurant_name);
        TextView tv_restaurant_style = customview.findViewById(R.id.tv_restaurant_style);
        TextView tv_score_comment_time = customview.findViewById(R.id.tv_score_comment_time);
        TextView title = customview.findViewById(butterknife.R.id.title);
        ImageView up = customview.findViewById(org.litepal.R.id.up);
        ImageView imageview = customview.findViewById(R.id.imageview);

        TextView tv_restaurant_qualification = customview.findViewById(R.id.tv_restaurant_qualification);
        TextView tv_business_hours = customview.findViewById(R.id.tv_business_hours);
        TextView tv_invoice = customview.findViewById(R.id.tv_invoice);
        TextView tv_recycler = customview.findViewById(R.id.tv_recycler);
        rv_picture = customview.findViewById(R.id.rv_picture);
        rv_picture.setLayoutManager(new LinearLayoutManager(RestaurantNewDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));


        tv_restaurant_name.setText(browseDetailsData.getName_zh_cn());
        tv_restaurant_style.setText(browseDetailsData.getCuisines_zh_cn());
        Drawable drawable = getResources().getDrawable(R.drawable.star);
        drawable.setBounds(0, 0, 48, 48);
        tv_score_comment_time.setCompoundDrawables(drawable, null, null, null);
        if ("laundry".equals(merchant_type) || "market".equals(merchant_type)) {
            tv_score_comment_time.setText(mRating);
        } else {
            tv_score_comment_time.setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(getResources().getString(R.string.restaurant_score_time),
                            mRating, mEstimated_arrival_time)));
        }
        title.setText(browseDetailsData.getDescription_zh_cn());

        title.setMovementMethod(ScrollingMovementMethod.getInstance());

        GlideImgManager.glideLoader(browseDetailsData.getLogo_url(), imageview);

        // "0" and "1" choose the invoice text; any other value keeps the layout's default.
        if (browseDetailsData.getSupport_invoice().equals("0")) {
            tv_invoice.setText(R.string.unInvoice);
        } else if (browseDetailsData.getSupport_invoice().equals("1")) {
            tv_invoice.setText(R.string.filter_fapiao);
        }
        tv_business_hours.setText(browseDetailsData.getOpend_time().get(0).getStart_time() + "-" + browseDetailsData.getOpend_time().get(0).getEnd_time());
        if (!ListUtils.isEmpty(browseDetailsData.getEnvironment())) {
            tv_recycler.setVisibility(View.VISIBLE);
            rv_picture.setVisibility(View.VISIBLE);
            setPictureAdapter();
        } else {
            tv_recycler.setVisibility(View.GONE);
            rv_picture.setVisibility(View.GONE);
        }

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        // This dim is undone by the dismiss listener below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        up.setOnClickListener(view -> popupWindow.dismiss());
        tv_restaurant_qualification.setOnClickListener(v -> {
            ArrayList<String> aptitudes = browseDetailsData.getAptitudes();
            Intent intent = new Intent(RestaurantNewDetailActivity.this, RestaurantShopQualificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", aptitudes);
            intent.putExtra("imglsit", bundle);
            intent.putExtra("type", StringUtils.getResString(RestaurantNewDetailActivity.this, R.string.shop_info_HEADER_qualification));
            intent.putExtra("shop_name", browseDetailsData.getName_zh_cn());
            intent.putExtra("info_visiable", 1);
            intent.putExtra("shop_info", browseDetailsData.getSup());

            startActivity(intent);
        });
        // A y offset of minus the card height places the popup at the card's top edge rather than
        // below it.
        popupWindow.showAsDropDown(cardview,0,-cardview.getHeight());

    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean, ArrayList<ProductBean> cartProductData) {

    }

    /**
     * Stops the loader and shows the server message.
     */
    @Override
    public void onGetBrowseDetailsMenuError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showLong(msg);
    }



    /**
     * Works out the opening state from the server time, today's closing time and the next opening
     * time. In the closing-soon state a countdown replaces any earlier one and updates the banner
     * every second. When it ends, the banner shows closed, or the next opening time when one is
     * known.
     */
    private void close(CommonResponse<RestaurantDetailsInfoData> response) {


        TimeUtil timeUtil = new TimeUtil();
        String closetime = timeUtil.getthisCloseTime(MyApplication.getInstance().current_datatime, response.getData().getOpend_time());

        int shopClosed = timeUtil.getShopClosed(String.valueOf(response.getData().getOpened()), MyApplication.getInstance().current_datatime, closetime, response.getData().getNext_opend_time());//营业状态

        //营业状态1=>营业 2=>打烊中 3=>预约中

        if (shopClosed == 1) {
            openinfo_rl.setVisibility(View.GONE);
            openinfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (shopClosed == 0) {//即将关门
            // Milliseconds left until closing, used as the countdown length.
            long howlongclose = timeUtil.howlongNearlyClose(MyApplication.getInstance().current_datatime, closetime);
            // Cancels a countdown left by an earlier reply, so only one writes to the banner.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            Drawable drawable = getResources().getDrawable(R.drawable.clock);
            openinfo.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            timer = new CountDownTimer(howlongclose, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    openinfo.setText(String.format(getString(R.string.detail_nearly_dayang), timeUtil.getClosetime(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    openinfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    if (response.getData().getNext_opend_time() == null) {
                        openinfo_rl.setVisibility(View.VISIBLE);
                        openinfo.setText(getString(R.string.detail_dayang));
                    } else {
                        String nextOpenTime = new TimeUtil().getNextOpenTime(MyApplication.getInstance().current_datatime, response.getData().getOpend_time(), response.getData().getNext_opend_time());
                        openinfo_rl.setVisibility(View.VISIBLE);
                        openinfo.setText(String.format(getString(R.string.detail_yuyue), nextOpenTime));
                    }
                }
            };
            timer.start();
            openinfo_rl.setVisibility(View.VISIBLE);

        } else if (shopClosed == 2) {//打烊中
            openinfo_rl.setVisibility(View.VISIBLE);
            openinfo.setText(getString(R.string.detail_dayang));
            openinfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (shopClosed == 3) {//预约中
            String nextOpenTime = new TimeUtil().getNextOpenTime(MyApplication.getInstance().current_datatime, response.getData().getOpend_time(), response.getData().getNext_opend_time());
            openinfo_rl.setVisibility(View.VISIBLE);
            openinfo.setText(String.format(getString(R.string.detail_yuyue), nextOpenTime));
            openinfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, which is cast
     * to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Closing countdown started by close(); cancelled in onDestroy.
     */
    CountDownTimer timer;

    /**
     * Formats the amount into the minimum-order text and passes the result through MoneyUtils.
     */
    private void updateDeliveryPrice(String minPrice) {
        tvInitialDeliveryPrice.setText(MoneyUtils.getMoneyStr(
                StringUtils.format(getResources().getString(R.string.initial_delivery_price), minPrice)));
    }


    /**
     * The server answers each toggle, and the flag decides which way it went. With the flag true
     * the icons turn yellow and it becomes false; otherwise they return to white and black and it
     * becomes true. Both icons are enabled again, and two events tell other screens to refresh
     * favourites.
     */
    @Override
    public void onCollectionRestaurantSuccess(String msg) {
        ToastUtils.showShort(msg);
        ivCollect.setEnabled(true);
        ivCollectOff.setEnabled(true);
        if (hasCollectionRestaurant) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCollect.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_yellow)));
                ivCollectOff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_yellow)));
            }
            hasCollectionRestaurant = false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCollect.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ivCollectOff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBlack)));
            }
            hasCollectionRestaurant = true;
        }

        EventBus.getDefault().post(new CollectionRestaurantEBData());
        EventBus.getDefault().post(new UpdateFavorites());
    }

    /**
     * A failed toggle only re-enables the icons; the colours and the flag stay as they were.
     */
    @Override
    public void onCollectionRestaurantError(String msg) {
        ivCollect.setEnabled(true);
        ivCollectOff.setEnabled(true);
    }

    /**
     * Reply to the rest-state check. With restStatus set, the pay step asked for it, so the dialog
     * is told to go on (slot 7). Otherwise the address and comparison flow starts in showAccount.
     * restStatus stays true, which sends the next pay step without a reservation time straight to
     * payment.
     */
    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse response) {

        try {

            restChecking = false;
            if (restStatus) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            } else {
                showAccount();
            }

        } catch (Exception exception) {
            ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            exception.printStackTrace();
        }
    }

    /**
     * Clears every checkout flag, so the next pay tap starts a fresh check.
     */
    @Override
    public void onRestStatusError(String message) {
        LoadingDialog.stopLoading();
        restChecking = false;
        //重置校验状态
        restStatus = false;

        restClick = false;

        restReserved = false;

        ToastUtils.showShort(message);
    }

    /**
     * Replaces the address list used by showAccount and the address picker.
     */
    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        mListBeanAddress = response.getData().getList();

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    /**
     * Clears all checkout flags, including gotoSubmit, so the next tap starts over. An empty
     * message shows a generic failure. "10010" re-sends the last assembled item list to the
     * error-detail call, whose reply arrives in onShopcarErrSuccess. The two exact rest-state
     * texts are shown as the localized closed message. Any other text is shown as it came.
     */
    @Override
    public void onComparisonError(String errorMsg) {
        gotoSubmit = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        LoadingDialog.stopLoading();
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(R.string.faild);
            return;
        }
        if (errorMsg.equals("10010")) {
            ShopChatDataOutAll comparataBean = new ShopChatDataOutAll();
            ShopChatDataOutAll.ShopChatData data = comparataBean.data;
            data.data = request.getData();
            mPresenter.comparisonShopChatErrorData(comparataBean);
        } else if (errorMsg.equals("该商户当前为休息状态，暂不能接单")
                || errorMsg.equals("The restaurant is currently in a state of rest and cannot take orders at this time")) {
            ToastUtils.showLong(getResources().getString(R.string.shop_close_err));
        } else {
            ToastUtils.showLong(errorMsg);
        }
    }

    /**
     * True from doSetComparison until its comparison reply. It picks which path
     * onComparisonSuccess takes.
     */
    boolean gotoSubmit = false;

    /**
     * With gotoSubmit set, the checked cart goes onto the request and the submit screen opens.
     * Otherwise the in-page order dialog opens. The distance check then starts the fee and coupon
     * chain, the saved address and any known fees are pre-filled, and the delivery time is
     * requested.
     */
    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> shopChatDataCommonResponse) {

        mShopChatData = shopChatDataCommonResponse.getData();

        if (gotoSubmit) {
            request.setData(mShopChatData.data);
            LoadingDialog.stopLoading();
            startToNewSubmitOrderActivity(mShopChatData.promotion_price,mShopChatData.getPackage_fees());
            gotoSubmit = false;
            return;
        }
        // This local is the server-checked list, not the field of the same name.
        ArrayList<OrderSubmitRestRequest> restListReq = mShopChatData.data;
        // Sends restRequest, the entry from the last assembly, rather than the reply's list.
        getDistributionFee();
        LoadingDialog.stopLoading();
        try {
            mDialogUtilsOreer = new DialogUtils();
            mDialogUtilsOreer.orderSubmitDialog(this,
                    payTypeList, restListReq, orderPreData, orderFormInter, mRestaurantAt,
                    pay_show,
                    new DialogUtils.OnWhichBeanListener() {
                        @Override
                        public void onConfirmClick(int position, WhichBeanCallBack whichBeanCallBack) {
                            switch (position) {
                                // -1 only frees the click guard.
                                case -1:
                                    restClick = false;
                                    break;
                                case 0://取消按钮
                                    restClick = false;
                                    //重置校验状态
                                    restStatus = false;

                                    restClick = false;

                                    restReserved = false;
                                    restChecking = false;
                                    break;
                                case 1://选择地址
                                    restClick = true;
                                    setUserAddress();
                                    break;
                                case 2://选择发票
                                    SelectTheRise();
                                    break;
                                // Opens coupon selection with the current cart's coupon request.
                                // The pick comes back through onActivityResult with request code
                                // 999.
                                case 3:

                                    Intent getIntent = new Intent(RestaurantNewDetailActivity.this, CouponOrderActivity.class);
                                    getIntent.putExtra("request_bean", accountCouponRequestBean);
                                    startActivityForResult(getIntent, 999);
                                    break;
                                case 4: //立即下单
                                    // Ignores another press while a rest-state or reserved-time
                                    // check is still waiting for its reply.
                                    if (restChecking) {
                                        break;
                                    }

                                    LoadingDialog.showLoading(RestaurantNewDetailActivity.this, getString(R.string.loading));
                                    MobclickAgent.onEvent(RestaurantNewDetailActivity.this, "kTapBrowseDetailPayBtnEvent");
                                    // Three branches. The second test reads (no dialog time and no
                                    // intent time) or restReserved, since && binds tighter than
                                    // ||. With no reservation time, the first press sends the
                                    // rest-state check and sets restStatus, and its reply lets the
                                    // next press reach payment. With a time, the third branch
                                    // sends the reserved-time check and sets restReserved, and an
                                    // in-range reply likewise leads to payment.
                                    if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) && !restStatus) {

                                        if (!restClick) {
                                            //按钮状态校验
                                            restClick = true;

                                            //休息状态校验
                                            restStatus = true;
                                            restChecking = true;
                                            OrderDetailRequest request = new OrderDetailRequest();
                                            request.restaurant_ids = String.valueOf(mRestaurantId);
                                            mPresenter.getRestStatusTime(request);
                                        }

                                    } else if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) || restReserved) {
                                        // Without a chosen pay method nothing is sent; the loader
                                        // stops and the click guard is freed.
                                        if (whichBeanCallBack.getPay_method() == null) {
                                            LoadingDialog.stopLoading();
                                            restClick = false;
                                            return;
                                        }
                                        payMethod = whichBeanCallBack.getPay_method();
                                        remarks = whichBeanCallBack.getRemarks();
                                        tableware_count = whichBeanCallBack.getTableware_count();
                                        covers_count = whichBeanCallBack.getCovers_count();
                                        request.setPreference_type(whichBeanCallBack.getPreference_type());
                                        request.setPrice(totalDialogPrice + "");
                                        // A dialog time gets seconds appended, so a value ending
                                        // "18:30" ends as "18:30:00". With no dialog time, the
                                        // intent's time is used as given.
                                        if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                            request.setReserved_time(mRestaurantAt);
                                        } else {
                                            request.setReserved_time(whichBeanCallBack.getReserved_time() + ":00");
                                        }
                                        // Names containing alipay, wechat or offline go to those
                                        // calls. visa_master, paypal in any letter case, and
                                        // cnp_allinpay must match whole. Any other name sends no
                                        // payment request. Each branch first copies the method,
                                        // instructions and tableware count onto request.
                                        if (payMethod.contains("alipay")) {
                                            request.setPay_method(payMethod);
                                            // Instructions are the remarks and the tableware count
                                            // joined as text, so "no onion" and "2" become "no
                                            // onion2".
                                            request.setSpecial_instructions(remarks + tableware_count);
                                            request.setSpecial_tableware_number(covers_count);
                                            dataRequest.setData(request);
                                            mPresenter.getPayMethodAliPayData(dataRequest);
                                        } else if (payMethod.contains("wechat")) {
                                            request.setPay_method(payMethod);
                                            request.setSpecial_instructions(remarks + tableware_count);
                                            request.setSpecial_tableware_number(covers_count);
                                            dataRequest.setData(request);
                                            mPresenter.getPayMethodWXPayData(dataRequest);
                                        } else if (payMethod.contains("offline")) {
                                            request.setPay_method(payMethod);
                                            request.setSpecial_tableware_number(covers_count);
                                            request.setSpecial_instructions(remarks + tableware_count);
                                            dataRequest.setData(request);
                                            mPresenter.getPayMethodOfflineData(dataRequest);
                                        } else if (payMethod.equals("visa_master")||"paypal".equalsIgnoreCase(payMethod)) {
                                            request.setPay_method(payMethod);
                                            request.setSpecial_instructions(remarks + tableware_count);
                                            request.setSpecial_tableware_number(covers_count);
                                            dataRequest.setData(request);
                                            mPresenter.getPayMethodVisaData(dataRequest);
                                        }else if("cnp_allinpay".equals(payMethod)){
                                            request.setPay_method(payMethod);
                                            request.setSpecial_instructions(remarks + tableware_count);
                                            request.setSpecial_tableware_number(covers_count);
                                            dataRequest.setData(request);
                                            mPresenter.getPayMethodCnp_AllinpayData(dataRequest);
                                        }

                                        //重置校验状态
                                        restStatus = false;

                                        // The flags are reset right after sending, so a later
                                        // press starts with a fresh check.
                                        restClick = false;

                                        restReserved = false;

                                    } else {
                                        // The reserved-time check runs against the dialog's time,
                                        // otherwise the intent's. If the time cannot be parsed,
                                        // the date stays unset and the request still goes out.
                                        if (!restClick) {
                                            if (!TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                                restReservedTime = whichBeanCallBack.getReserved_time();
                                            } else {
                                                restReservedTime = mRestaurantAt;
                                            }
                                            restClick = true;
                                            //预定时间校验
                                            restReserved = true;
                                            restChecking = true;
                                            OrderDetailRequest request = new OrderDetailRequest();
                                            request.restaurant_ids = String.valueOf(mRestaurantId);
                                            try {
                                                request.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            mPresenter.getReservedDateTime(request);
                                        }
                                    }

                                    break;
                                case 5: //使用余额
                                    showWhetherToUseTheBalance();
                                    break;
                                // Time-slot lookup for the dialog's date. restReserved is not set,
                                // so the reply fills in the time ranges instead of validating a
                                // time.
                                case 6:


                                    OrderDetailRequest request = new OrderDetailRequest();
                                    request.restaurant_ids = String.valueOf(mRestaurantId);
                                    request.date = whichBeanCallBack.getReserved_time();
                                    mPresenter.getReservedDateTime(request);
                                    break;
                                // Opens the note screen. A result of 200 for request 201 writes
                                // the note into the dialog.
                                case 7:
                                    Intent getNoteIntent = new Intent(RestaurantNewDetailActivity.this, NoteActivity.class);
                                    getNoteIntent.putExtra("noteContent", whichBeanCallBack.getNoteContent());
                                    startActivityForResult(getNoteIntent, 201);
                                    break;

                                default:
                                    break;
                            }


                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pre-fills a previously chosen address. A country code loses its first two characters, so
        // "0039" shows as "+39" before the phone number. With an empty code only the phone number
        // is shown.
        if (userAddressData != null && mDialogUtilsOreer != null) {
            orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
            if(!userAddressData.getCountry_code().isEmpty()){
                String s = userAddressData.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+"+s+ userAddressData.getPhone(), userAddressData.getId()+"");
            }else{
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId()+"");
            }



        }

        // When a fee reply is already held, the total is dishes plus discounted fee plus packing,
        // for example 30 + 5 + 2 = 37.
        if (restaurantDistributionFeeResponse != null) {

            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(restListReq),
                    StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);

        }
        // The request takes the server-checked items that the payment calls will send.
        request.setData(restListReq);

        // Needs a chosen address; without one no delivery time is requested.
        getDeliveryTime();

    }

    @Override
    public void onUserInformationError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }


    @Override
    public void onUserInformationSuccess(String format) {
        // Slot 1 gets "0.00" as the amount used and this text as the balance, the same as
        // declining in the balance dialog. The form is updated only while a checked cart exists.
        mMessage = format;
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }
    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        // Copies each server entry into a UserInvoiceData. Integer.parseInt throws on a
        // non-numeric id.
        List<AccountUserInvoiceData.ListBean> userInvoiceBean = response.getData().list;
        arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean listBean : userInvoiceBean) {
            UserInvoiceData userInvoiceData = new UserInvoiceData();
            userInvoiceData.id = Integer.parseInt(listBean.getId());
            userInvoiceData.user_id = listBean.getUser_id();
            userInvoiceData.invoice_type = listBean.getInvoice_type();
            userInvoiceData.invoice_title = listBean.getInvoice_title();
            userInvoiceData.invoice_taxno = listBean.getInvoice_taxno();
            userInvoiceData.is_default = listBean.getIs_default();
            userInvoiceData.created_at = listBean.getCreated_at();
            userInvoiceData.updated_at = listBean.getUpdated_at();
            arrayUserInvoiceList.add(userInvoiceData);
        }
    }

    @Override
    public void onThreadUserInvoicesError(String errorMsg) {

    }

    @Override
    public void onOrderPreferenceError(String errorMsg) {

    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> orderPreferenceDataCommonResponse) {
        // Passed to the next order dialog; null until this reply.
        orderPreData = orderPreferenceDataCommonResponse.getData();
    }

    /**
     * Runs only while a checked cart exists. count_dishes is the dish total plus packing, as text:
     * 30 + 2 gives "32.0". The restaurant list is rebuilt from the reply with each id and total,
     * and then the fee request goes out.
     */
    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> distanceCheckDataCommonListResponse) {

        if (mShopChatData != null && mShopChatData.data != null) {
            double totalRequestPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), pakingFee);
            distributionFeeReq.setCount_dishes(String.valueOf(totalRequestPrice));
            distributionFeeList.clear();
            for (int i = 0; i < distanceCheckDataCommonListResponse.getData().size(); i++) {
                RestaurantDistributionFeeReq.RestaurantBean restaurant = new RestaurantDistributionFeeReq.RestaurantBean();
                restaurant.setId(distanceCheckDataCommonListResponse.getData().get(i).getId());
                restaurant.setTotal(distanceCheckDataCommonListResponse.getData().get(i).getTotal());
                distributionFeeList.add(restaurant);
            }
            distributionFeeReq.setRestaurant(distributionFeeList);
            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    @Override
    public void onDistaceCheckError(String errorMsg) {

    }

    /**
     * Sets the fee line. Laundry merchants get a fixed text and no hint. Otherwise discount "0"
     * shows free delivery. Any other value shows the fee, plus the free-delivery hint when a
     * threshold is given.
     */
    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean distanceRevealBean) {
         discount = distanceRevealBean.getDiscount();
         is_deliveryfee=distanceRevealBean.getIs_deliveryfee();

        if ("laundry".equals(merchant_type)) {
            freight_layout.setVisibility(View.GONE);
            tvDistributionFee.setText(getResources().getString(R.string.shop_car_landary_distribution_fee));
        } else {
            if (discount.equals("0")) {
                tvDistributionFee.setText(getResources().getText(R.string.free_delivery_fee));
                freight_layout.setVisibility(View.GONE);
            } else {
                if (distanceRevealBean.getIs_deliveryfee().isEmpty()) {
                    freight_layout.setVisibility(View.GONE);
                } else {
                    freight_layout.setVisibility(View.VISIBLE);
                    setIsDeliveryFee(distanceRevealBean.getIs_deliveryfee());
                }
                tvDistributionFee.setText(MoneyUtils.getMoneyStr(
                        StringUtils.format(getResources().getString(R.string.shop_car_distribution_fee), distanceRevealBean.getDiscount())));
            }
        }
    }

    @Override
    public void onGetDistanceRevealError(String msg) {

    }


    /**
     * Colours just the amount in the hint. The span starts where "%1$s" sits in the template and
     * covers "¥" plus the amount. In a template such as "Add %1$s more", start is 4, and amount
     * 12.5 gives end 4 + 1 + 4 = 9, which covers "¥12.5".
     */
    private void setIsDeliveryFee(String is_deliveryfee) {

        String string = getResources().getString(R.string.is_delivery_fee);

         spannableString = new SpannableString(String.format(string, "¥" + is_deliveryfee));
        int start = string.indexOf("%1$s");
        int end = start + "¥".length() + is_deliveryfee.length();

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFC581B)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        freight_text.setText(spannableString);
    }

    /**
     * Replaces the held cart with the reply's first entry, or with an empty bean. The restaurant
     * bean is updated, totals are recomputed, an open small cart is refreshed, and two events
     * carry the new state to other screens.
     */
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBean) {
        is_update = true;
        // Emptying the list first means an empty reply leaves no old items behind.
        cartProductList.clear();
        if (!ListUtils.isEmpty(cartInfoBean)) {
            this.cartInfoBean = cartInfoBean.get(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // reversed() applies to the whole chain, so both keys sort descending. Items with
                // is_sell 1 come first, and among equal is_sell, published "1" precedes "0". The
                // sort is skipped below API 24, where List.sort is not available.
                this.cartInfoBean.getData().sort(Comparator.comparing(ProductBean::getIs_sell).thenComparing(ProductBean::getPublished).reversed());
            }
            cartProductList = this.cartInfoBean.getData();
        } else {
            this.cartInfoBean = new CartInfoBean();
        }
        if (restaurantBean != null) {
            // initShopCar leaves the bean alone for an empty list, so the zeroing is done here.
            if ((cartProductList == null || cartProductList.size() == 0)) {
                //购物车产品为0，清空总价和数量
                restaurantBean.setCurrentRestaurantNum(0);
                restaurantBean.setCurrentRestaurantTotalPrice(0);
            }
            restaurantBean.setCartInfoBean(this.cartInfoBean);
        }
        initShopCar();
        if (smallShopCarDialog != null && smallShopCarDialog.isShowing()) {
            smallShopCarDialog.updateData(restaurantBean);
        }

        UpdateCartProductEvent updateCartProductEvent = new UpdateCartProductEvent();
        updateCartProductEvent.setRestaurant_id(mRestaurantId);
        EventBus.getDefault().post(updateCartProductEvent);


        // The search screen gets the texts as displayed, after initShopCar has refreshed them.
        UpdateSearchCarBean updateSearchCarBean=new UpdateSearchCarBean();
        updateSearchCarBean.setCarnum(tvBrowseDetailsShopNum.getText().toString());
        updateSearchCarBean.setDeliveryfee_num(tvDistributionFee.getText().toString());
        updateSearchCarBean.setTotal_numl(tvBrowseDetailsShopTotal.getText().toString());
        EventBus.getDefault().post(updateSearchCarBean);

    }

    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
        is_update = true;
        // Each held product is handed back to both fragments, using the list from the last good
        // reply.
        for (ProductBean productBean : cartProductList) {
            productFragment.updateProductBean(productBean);
            drinkFragment.updateProductBean(productBean);
        }
    }

    @Override
    public void onCartDeleteSuccess(Object object) {
        //刷新列表
        productFragment.getRestaurantProductData();
    }

    @Override
    public void onCartDeleteError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitOrder(HadSubmitOrder hadSubmitOrder) {
        // Only a "detail" order reloads the menu.
        if("detail".equals(hadSubmitOrder.getType()))
        productFragment.getRestaurantProductData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoSub(GotoSubmitBean bean) {
        // Runs the pay button's click handler, including its guards.
        tvBrowseDetailsShopPay.performClick();
    }


    /**
     * The message is treated as the fee. While a cart is checked, the totals use it as a number,
     * or as 0 when it is not one.
     */
    @Override
    public void onThreadDistributionFeeError(String message) {
        mPrice = message;
        if (mShopChatData != null) {
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data),
                    StringUtils.convertToDouble(mPrice, 0)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, mPrice, null, null);
        }
    }

    /**
     * Stores the fee reply, updates the dialog totals while a cart is checked, copies the fee and
     * card onto the request, and then asks for coupons. This is the last step of the distance
     * check, fee and coupon chain.
     */
    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {


        restaurantDistributionFeeResponse = response.getData();
        request.setDelivery_active(restaurantDistributionFeeResponse.getRestaurant());
        mPrice = restaurantDistributionFeeResponse.getTotal().getPrice();//配送费原价
        preferential = restaurantDistributionFeeResponse.getTotal().getDiscount();//配送费
        if (mShopChatData != null) {
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data),
                    StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee), preferential, restaurantDistributionFeeResponse.getActive_type());
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);

        }

        request.setDelivery_fee(restaurantDistributionFeeResponse.getTotal().getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard().getCard_id());
        mPresenter.getCoupon(accountCouponRequestBean);
    }


    /**
     * Serves two callers. With restReserved set, it checks the pay step's time against the allowed
     * window, and either lets the dialog continue or resets the flags. Otherwise, while a cart is
     * checked, it fills in the dialog's time ranges.
     */
    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> restReservedDataCommonResponse) {


        RestaurantReservedData reservedData = restReservedDataCommonResponse.getData();
        if (restReserved) {
            restChecking = false;
            // 预约时间是否在可预约范围内
            boolean isInTime = DateUtils.isInTime(reservedData.getBeginTime(), reservedData.getEndTime(), restReservedTime);
            if (isInTime) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            } else {
                //重置校验状态
                restStatus = false;

                restClick = false;

                restReserved = false;

                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
            }
        } else {
            if(mShopChatData!=null){
                // The overall range runs from the first slot's start to the last slot's end, so
                // get(0) needs a non-empty slot list.
                String start_time = reservedData.getTimeList().get(0).getStart();
                String end_time = reservedData.getTimeList().get(reservedData.getTimeList().size() - 1).getEnd();
                String timeListInfo = reservedData.getTimeListInfo();
                orderFormInter.mSetContent.setContentMessage(6, start_time, end_time, timeListInfo);
                String allstart_time = "";
                String allend_time = "";

                // Joins starts and ends with "|" and no trailing bar. Slots 11:00-14:00 and
                // 17:00-21:00 give "11:00|17:00" and "14:00|21:00".
                for (int i = 0; i < reservedData.getTimeList().size(); i++) {
                    RestaurantReservedListData restaurantReserveTime = reservedData.getTimeList().get(i);
                    if (i != reservedData.getTimeList().size() - 1) {
                        allstart_time = allstart_time + restaurantReserveTime.getStart() + "|";
                    } else {
                        allstart_time = allstart_time + restaurantReserveTime.getStart();
                    }
                    if (i != reservedData.getTimeList().size() - 1) {
                        allend_time = allend_time + restaurantReserveTime.getEnd() + "|";
                    } else {
                        allend_time = allend_time + restaurantReserveTime.getEnd();
                    }

                }

                orderFormInter.mSetContent.setContentMessage(8, allstart_time, allend_time, null);
            }

        }

    }

    @Override
    public void onGetReservedTimeDateError(String errorMsg) {
        // Clears every checkout flag and shows the out-of-range message both in the dialog and as
        // a toast.
        restChecking = false;
        //重置校验状态
        restStatus = false;

        restClick = false;

        restReserved = false;
        orderFormInter.mSetContent.setContentMessage(6, null, null, getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
        ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }


    @Override
    public void onPayTypeSuccess(PayTypeBeans payBeans) {
        // The list is refilled in place, so the dialog keeps the same list object.
        payTypeList.clear();
        pay_show = payBeans.getPay_show();
        payTypeList.addAll(payBeans.getPay_data());
    }

    @Override
    public void onPayTypeSuccess2(List<PayTypeBeans.PayDataBean> payTypeList, String pay_show) {

    }

    @Override
    public void onPayTypeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean body) {
        // The type is kept and sent, with the time, to slot 11.
        deliveryTimeType = body.getType();
        orderFormInter.mSetContent.setContentMessage(11, deliveryTimeType + "", body.getTime(), null);
    }

    @Override
    public void onDeliveryTimeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSaveCodeSuccess(SaveCodeBean body) {

    }

    @Override
    public void onSaveCodeError(String msg) {

    }

    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> response) {
        // The allocation data is kept as JSON for the submit screen. A failure leaves the last
        // value, which starts as an empty string.
        try {
            allocationJson = new Gson().toJson(response.getData());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void getAllocationError(String error) {

    }

    @Override
    public void showOnlyPredetermineDialog(String message) {
        // The tag lookup prevents a second copy from stacking.
        if (getSupportFragmentManager().findFragmentByTag("onlypredet") == null) {
            OnlyPredetermineDialog onlyPredetermineDialog = new OnlyPredetermineDialog();
            Bundle args = new Bundle();
            args.putString("mess", message);
            onlyPredetermineDialog.setArguments(args);
            onlyPredetermineDialog.show(getSupportFragmentManager(), "onlypredet");
        }
    }

    @Override
    public void getBannerSuccess(List<BannerBean2.NoticeBeans> noticeBeans) {
        // Shows or hides the notice bar for the new list.
        initViewFlipper(noticeBeans);
    }

    @Override
    public void getBannerError() {

    }

    @Override
    public void getBannerFailed(String msg) {

    }

    @Override
    public void onContrastCartInfoSuccess(ArrayList<CartInfoBean> contrastList) {
        // Answer to the pay button's cart check. Any item with an old price counts as a price
        // change: the cart is reloaded and shown with a notice. Otherwise a positive total must
        // reach the minimum: with min "15", a total of 12 shows the minimum message and a total of
        // 18 goes on. Laundry merchants go to showAccount unless a flow is already running; other
        // merchants go to doSetComparison.
        contrastPending = false;
        // The loader shown here is stopped on each early exit below, or later by the comparison
        // replies.
        LoadingDialog.showLoading(this);
        if (!ListUtils.isEmpty(contrastList)) {
            ArrayList<ProductBean> cartInfoData = contrastList.get(0).getData();
            for (int i = 0; i < cartInfoData.size(); i++) {
                // The loop stops at the first old price, so one such item is enough.
                if (!cartInfoData.get(i).getOld_price().isEmpty()) {
                    priceChange = true;
                    break;
                } else {
                    priceChange = false;
                }
            }
        }
        if (!priceChange) {
            if (mTotalPrice > 0) {
                double mMintotalPrice = StringUtils.convertToDouble(mMin_price, 0);//最低起送的固定值
                if (mMintotalPrice <= mTotalPrice) {

                    if (ListUtils.isEmpty(cartProductList)) {
                        LoadingDialog.stopLoading();
                        return;
                    }
                    if ("laundry".equals(merchant_type)) {
                        if (!restClick) {
                            //重置按钮状态
                            restClick = true;
                            showAccount();
                        }
                    } else {
                        doSetComparison();
                    }
                } else {
                    ToastUtils.showShort(MoneyUtils.getMoneyStr(
                            StringUtils.format(getString(R.string.min_price), mMin_price)));
                    LoadingDialog.stopLoading();
                }
            } else {
                LoadingDialog.stopLoading();
            }
        } else {
            LoadingDialog.stopLoading();
            ToastUtils.showShort(getString(R.string.price_change));
            productFragment.getRestaurantProductData();
            getShopCarData();
            showRestaurantShopCarDialog();
        }
    }

    @Override
    public void onContrastCartInfoError(String msg) {
        // Frees the pay button for another try.
        contrastPending = false;
    }

    @Override
    public void onDateTimeSuccess(DateTimeBean body) {
        // Server time, kept on the application.
        MyApplication.getInstance().dateTime = body.getNow_time();
    }

    @Override
    public void onDateTimeError(String msg) {

    }

    @Override
    public void onGetInviteCodeSuccess(InviteCodeBean body) {

    }

    @Override
    public void onGetInviteCodeError(String msg) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches to the id in the new intent (0 if missing) and reloads the menu and cart. The
        // names and other details stay from the earlier load.
        mRestaurantId=intent.getIntExtra("restaurant_id",0);
        productFragment.getRestaurantProductData();
        getShopCarData();
        showRestaurantShopCarDialog();
    }

    private void startToNewSubmitOrderActivity(String promotionPrice,String packingFees) {
        // Opens the submit screen. The packing extra adds the local pakingFee to the server's
        // package fee: 2.0 and "1.5" give 3.5. restaurantBean must be set, since its total is
        // sent. The pickup address and coordinates go along only when is_self_mention is "1".
        double packing_fees = StringUtils.convertToDouble(packingFees, 0);

        Intent intent = new Intent(RestaurantNewDetailActivity.this, NewSubmitOrderActivity.class);
        intent.putExtra("restaurant_id", mRestaurantId);
        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en,
                mRestaurantName_de));
        intent.putExtra("pakingfee", pakingFee + packing_fees);
        intent.putExtra("restaurant_at", mRestaurantAt);
        intent.putExtra("type", "detail");
        intent.putExtra("promotion_price", promotionPrice);
        intent.putExtra("request_coupon_bean", accountCouponRequestBean);
        intent.putExtra("allocationJson", allocationJson);
        intent.putExtra("is_self_mention", is_self_mention);
        intent.putExtra("total", restaurantBean.getCurrentRestaurantTotalPrice());
        if ("ECommerce".equals(merchant_type)) {
            intent.putExtra("is_ecommerce", "1");
        }

        if ("1".equals(is_self_mention)) {

            intent.putExtra("official_address", LanguageUtil.getZhEn(browseDetailsData.getOfficial_address_zh_cn(),
                    browseDetailsData.getOfficial_address_en(),
                    browseDetailsData.getOfficial_address_de()));
            intent.putExtra("official_long", browseDetailsData.getLongitude());
            intent.putExtra("official_lat", browseDetailsData.getLatitude());
            intent.putExtra("official_icon", browseDetailsData.getLogo_url());
        }
        intent.putExtra("pick_up", mPickup);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPostCart(AllocationBean allocationBean) {
        // When a "detail" allocation event arrives while a checked cart is held, the cart is
        // posted for other subscribers and then cleared, so it goes out only once.
        if (mShopChatData != null && "detail".equals(allocationBean.getType())) {
            EventBus.getDefault().post(mShopChatData);
            mShopChatData = null;
        }
    }

    private void doSetComparison() {

        // Builds the order items from the cart and sends them for comparison with gotoSubmit set,
        // so the reply opens the submit screen. Only sold, published items are sent, and a
        // zero-quantity item cancels the whole submission.
        gotoSubmit = true;
        //商家名称
        restRequest.setRestaurant_name(LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en, mRestaurantName_de));
        //商家ID
        restRequest.setRestaurant_id(String.valueOf(mRestaurantId));

        // These lists are shared across taps, so they are emptied before being refilled.
        restListReq.clear();
        productRequest.clear();
        for (int i = 0; i < cartProductList.size(); i++) {
            ProductBean productBean = cartProductList.get(i);
            // Stops the loader and clears gotoSubmit before returning, so nothing waits on a
            // reply.
            if (productBean.getQuantity() == 0) {
                gotoSubmit = false;
                LoadingDialog.stopLoading();
                return;
            }
            if (productBean.getIs_sell() == 1 && productBean.getPublished().equals("1")) {
                OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                //商品分类的ID
                dataBean.setCategory_id(productBean.getCategory_id());
                //英文简介
                dataBean.setDescription_en(productBean.getDescription_en());
                //中文简介
                dataBean.setDescription_zh_cn(productBean.description_zh_cn);
                //商品ID
                dataBean.setId(productBean.getId());
                //商品图片(首张)
                dataBean.setImage(productBean.getImage());
                //商品名称_德文
                dataBean.setName_de(productBean.name_de);
                //商品名称_英文
                dataBean.setName_en(productBean.getName_en());
                //商品名称_中文
                dataBean.setName_zh_cn(productBean.name_zh_cn);
                //商品数量
                dataBean.setQuantity(productBean.getQuantity());
                //商品价格
                dataBean.setPrice(productBean.getPrice());
                dataBean.setLabel_id(productBean.getLabel_id());
                dataBean.setRestaurant_id(mRestaurantId);
                //打包费
                dataBean.setPacking_fee(productBean.getPacking_fee());
                //特价开关
                dataBean.setPromotion_on(productBean.getPromotion_on());
                //特价金额
                dataBean.setPromotion_price(productBean.getPromotion_price());
                //是否售卖
                dataBean.setIs_sell(productBean.getIs_sell());
                //特价份数
                dataBean.setSpecial_number(productBean.getSpecial_number());
                //活动
                dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                //折扣专区开关
                dataBean.setIs_discount(productBean.getIs_discount());


                if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                    ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> requestOptionBeans = new ArrayList<>();
                    for (int j = 0; j < productBean.getProduct_option().size(); j++) {
                        ProductOptionBean optionBean = productBean.getProduct_option().get(j);
                        OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                        //选项ID
                        optionsBean.setId(optionBean.getId());
                        //商品id
                        optionsBean.setProduct_id(productBean.getId());
                        //最多选多少项
                        optionsBean.setMax_select(optionBean.getMax_select());
                        //最少选多少项
                        optionsBean.setMin_select(optionBean.getMin_select());
                        //中文名称
                        optionsBean.setName_zh_cn(optionBean.name_zh_cn);
                        //英文名称
                        optionsBean.setName_en(optionBean.getName_en());
                        //德语名称
                        optionsBean.setName_de(optionBean.getName_de());
                        //数量
                        optionsBean.setQuantity(optionBean.getQuantity());

                        if (!ListUtils.isEmpty(optionBean.getValue())) {
                            List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> requestOptionValueBeans = new ArrayList<>();
                            for (int k = 0; k < optionBean.getValue().size(); k++) {
                                ProductOptionValueBean productOptionValueBean = optionBean.getValue().get(k);
                                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                //选项ID
                                valueBean.setId(productOptionValueBean.getId());
                                //价格
                                valueBean.setAmount(productOptionValueBean.getAmount());
                                //中文名称
                                valueBean.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                //英文名称
                                valueBean.setName_en(productOptionValueBean.getName_en());
                                //德语名称
                                valueBean.setName_de(productOptionValueBean.getName_de());
                                //是否选择
                                if (productOptionValueBean.getQuantity() != 0) {
                                    // A value counts as chosen when its quantity is not zero.
                                    valueBean.setChecked("1");
                                } else {
                                    valueBean.setChecked("0");
                                }
                                //数量
                                valueBean.setQuantity(productOptionValueBean.getQuantity());
                                //产品选项类型
                                valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                requestOptionValueBeans.add(valueBean);
                            }
                            optionsBean.setValue(requestOptionValueBeans);
                        }

                        requestOptionBeans.add(optionsBean);
                    }
                    dataBean.setProduct_option(requestOptionBeans);
                }
                productRequest.add(dataBean);
            }
        }
        restRequest.setData(productRequest);
        restListReq.add(restRequest);
        // The order request and the comparison body share the same list.
        ShopChatDataOutAll comparataBean = new ShopChatDataOutAll();
        ShopChatDataOutAll.ShopChatData data = comparataBean.data;
        request.setData(restListReq);
        data.data = restListReq;
        mPresenter.comparisonShopChatData(comparataBean);
    }

    private void collectRestaurant() {
        // The favourite state changes only when the success callback runs.
        CollectionRestaurantRequestBean requestBean = new CollectionRestaurantRequestBean();
        requestBean.restaurant_id = mRestaurantId;
        mPresenter.collectionRestaurant(requestBean);
    }

    public void updateProductNum(ProductBean productBean) {
        // Sends one product's change with is_get "2" and the cart data, whereas getShopCarData
        // sends "1" with no cart data. Either reply lands in onCartInfoSuccess.
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setAddtype(addtype);
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("2");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));

        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        cart_data.setData(productBean);
        cart_data.setRestaurant_id(String.valueOf(mRestaurantId));
        cart_data.setRestaurant_name(mRestaurantName);
        cart_data.setRestaurant_name_en(mRestaurantName_en);
        cart_data.setRestaurant_name_de(mRestaurantName_de);
        cartInfoRequestBean.setCart_data(cart_data);
        mPresenter.cartInfo(cartInfoRequestBean);
    }

    public void updateProductNum1(InfoListBean.ListBean.ProductBean productBean) {
        // Works like updateProductNum for a list item of another type; only the id, parsed to an
        // int, and the quantity are carried over.
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setAddtype(addtype);
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("2");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));

        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        // The cart data takes a ProductBean, so the menu product's id and new quantity go in one.
        ProductBean product = new ProductBean();
        product.setId(Integer.parseInt(productBean.getId()));
        product.setQuantity(productBean.getQuantity());
        cart_data.setData(product);
        cart_data.setRestaurant_id(String.valueOf(mRestaurantId));
        cart_data.setRestaurant_name(mRestaurantName);
        cart_data.setRestaurant_name_en(mRestaurantName_en);
        cart_data.setRestaurant_name_de(mRestaurantName_de);
        cartInfoRequestBean.setCart_data(cart_data);
        mPresenter.cartInfo(cartInfoRequestBean);
    }

    public void getShopCarData() {
        // Reloads this merchant's cart, for signed-in users only.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("1");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        mPresenter.cartInfo(cartInfoRequestBean);
    }

    /**
     * JSON from the allocation reply; stays empty if no reply has arrived.
     */
    String allocationJson = "";

    private void initShopCar() {
        // Recomputes the cart totals, packing fee, item count and coupon request from
        // cartProductList, then redraws the bar. The counters start at zero on each pass. An empty
        // cart shows zeros and leaves restaurantBean unchanged.
        pakingFee = 0.0;
        totalPrice = 0.0;
        totalNum = 0;


        // The old coupon entry is dropped before the cart is read.
        dataEntities.clear();
        if (ListUtils.isEmpty(cartProductList)) {
            refirshPrice(0, 0);
        } else {
            AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
            ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> mCategorie = new ArrayList<>();
            ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> mProduct_arr = new ArrayList<>();
            for (ProductBean productBean : cartProductList) {
                // Option extras per unit are the sum of each chosen value's amount × quantity; one
                // value of 1.5 chosen once gives 1.5.
                double multipleSelectPrice = 0;

                //计算多选价格
                if (productBean.getProduct_option() != null) {
                    for (ProductOptionBean optionBean : productBean.getProduct_option()) {
                        //选项
                        if (optionBean.getValue() != null) {
                            for (ProductOptionValueBean valueBean : optionBean.getValue()) {
                                //选项值也就是档次
                                if (valueBean.getChecked().equals("1")) {
                                    multipleSelectPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0), valueBean.getQuantity(), 2);
                                }
                            }
                        }
                    }
                }
                // Unsold or unpublished items add nothing to the price, packing fee or coupon
                // data, but they still count in totalNum.
                if (productBean.getIs_sell() == 1 && productBean.getPublished().equals("1")) {
                    //开启特价
                    if (productBean.getPromotion_on().equals("1")) {
                        //大于特价份数,部分特价
                        if (productBean.getQuantity() >= productBean.getSpecial_number() && productBean.getSpecial_number() > 0) {
                            // With the promotion on and the quantity at least the special count
                            // (which must be above 0), the first special_number units use the
                            // regular price and the rest the promotion price, each plus options.
                            // Price 10, promotion 6, special 2, quantity 5 and options 1 give 2 ×
                            // 11 + 3 × 7 = 43. With fewer units than the special count, all are at
                            // the regular price.
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0) + multipleSelectPrice,
                                    productBean.getSpecial_number(), 2));
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPromotion_price(), 0) + multipleSelectPrice,
                                    productBean.getQuantity() - productBean.getSpecial_number(), 2));
                        } else {
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0) + multipleSelectPrice,
                                    productBean.getQuantity(), 2));
                        }
                    } else {
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0) + multipleSelectPrice,
                                productBean.getQuantity(), 2));
                    }

                    // Packing fee per unit times quantity, for example 0.5 × 4 = 2.0.
                    pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(), 0),
                            productBean.getQuantity(), 2);


                    AccountCouponRequestBean.DataEntity.CategorieArrBean categorieArrBean = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                    categorieArrBean.setCategorie_id(productBean.getCategory_id());
                    mCategorie.add(categorieArrBean);

                    AccountCouponRequestBean.DataEntity.ProductArrBean productArrBean = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                    productArrBean.setCategorie_id(productBean.getCategory_id());

                    // This coupon price is (price + option sum) × quantity, so options count once
                    // per unit. With price 10, quantity 3 and options 1.5 it is 34.5, the same as
                    // totalPrice adds for the item without promotion. Double.valueOf
                    // throws on a non-numeric price here, unlike convertToDouble above.
                    double priceAndSelectPrice = BigDecimalUtils.mul(BigDecimalUtils.add(Double.valueOf(productBean.getPrice()), multipleSelectPrice),
                            Double.valueOf(productBean.getQuantity()));

                    productArrBean.setPrice(String.valueOf(priceAndSelectPrice));
                    productArrBean.setProduct_id(productBean.getId());
                    mProduct_arr.add(productArrBean);
                }
                totalNum = totalNum + productBean.getQuantity();
            }
            dataEntity.setR_id(String.valueOf(mRestaurantId));
            // The coupon total includes packing: totalPrice 43 and packing 2.5 give 45.5.
            dataEntity.setTotal(String.valueOf(BigDecimalUtils.add(totalPrice, pakingFee)));
            dataEntity.setCategorie_arr(mCategorie);
            dataEntity.setProduct_arr(mProduct_arr);
            dataEntities.add(dataEntity);
            accountCouponRequestBean.setData(dataEntities);

            // The bean is updated only for a non-empty cart.
            if (restaurantBean != null) {
                restaurantBean.setCurrentRestaurantNum(totalNum);
                restaurantBean.setCurrentRestaurantTotalPrice(totalPrice);
                restaurantBean.setRestaurantName(mRestaurantName);
                restaurantBean.setRestaurantName_en(mRestaurantName_en);
                restaurantBean.setRestaurantName_de(mRestaurantName_de);
            }
            refirshPrice(totalPrice, totalNum);
        }
    }

    /**
     * Redraws the cart bar from a total and a count. Any exception is printed, and the views after
     * the failing step keep their old state.
     */
    public void refirshPrice(double totalPrice, int currentNum) {
        try {
            mTotalPrice = totalPrice;
            if (currentNum == 0) {
                tvBrowseDetailsShopNum.setVisibility(View.GONE);
            } else {
                tvBrowseDetailsShopNum.setVisibility(View.VISIBLE);
            }
            tvBrowseDetailsShopNum.setText(StringUtils.format(
                    getResources().getString(R.string.browse_details_shop_num), String.valueOf(currentNum)));
            tvBrowseDetailsShopTotal.setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(getResources().getString(R.string.browse_details_shop_total), String.valueOf(totalPrice))));

            if (!is_deliveryfee.isEmpty()) {

                // Strictly above the threshold shows free delivery. Otherwise the hint shows the
                // shortfall: threshold 20 and total 12.5 give 7.5, and a total equal to the
                // threshold gives 0.0.
                if (mTotalPrice > Double.valueOf(is_deliveryfee)) {
                    freight_text.setText(StringUtils.format(getResources().getString(R.string.free_delivery_fees),is_deliveryfee));
                    tvDistributionFee.setText(getResources().getText(R.string.free_delivery_fee));
                } else {

                    setIsDeliveryFee(String.valueOf(BigDecimalUtils.sub(Double.valueOf(is_deliveryfee), mTotalPrice)));

                    tvDistributionFee.setText(MoneyUtils.getMoneyStr(
                            StringUtils.format(getResources().getString(R.string.shop_car_distribution_fee), discount)));
                }

            }


            // A total equal to the minimum also hides the text. Below it, min 15 and total 12.5
            // show a 2.5 shortfall, computed to two places.
            if (mTotalPrice >= Double.valueOf(mMin_price)) {
                tvInitialDeliveryPrice.setVisibility(View.GONE);
            } else {
                tvInitialDeliveryPrice.setVisibility(View.VISIBLE);
                updateDeliveryPrice(BigDecimalUtils.sub(mMin_price, mTotalPrice + "", 2));
            }
            if (currentNum == 0) {
                ivBrowseDetailsShopCar.setBackground(getResources().getDrawable(R.drawable.shopping_car_grey));
            } else {
                ivBrowseDetailsShopCar.setBackground(getResources().getDrawable(R.drawable.shopping_car_yellow));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /***
     * 选择地址弹框
     */
    private void setUserAddress() {
        // Opens the address picker; a pick, a cancel or an add from it decides what runs next.
        LoadingDialog.stopLoading();
        MobclickAgent.onEvent(this, "kUserAddressNewBeforeEnteringTheOrderEvent");
        DialogUtils mDialogUtilsAddress = new DialogUtils();
        mDialogUtilsAddress.showAddressDialog(this, mListBeanAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                // 0 cancels and frees the guard. 1 opens the new-address screen and resets every
                // checkout flag; the new list then arrives through the address event.
                if (position == 0) {//取消
                    //重置按钮状态
                    restClick = false;
                } else if (position == 1) {//新增地址
                    Intent intent = new Intent(RestaurantNewDetailActivity.this, AccountNewAddressActivity.class);
                    intent.putExtra("tite_name", "1");
                    startActivity(intent);
                    //重置按钮状态
                    restStatus = false;

                    restClick = false;

                    restReserved = false;
                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // The picker returns the row index as text.
                int Id = Integer.parseInt(text);
                userAddressData = mListBeanAddress.get(Id);
                // The choice is stored on the application, where showAccount looks it up.
                MyApplication.mUserAddressId = userAddressData.getId();
                // From inside the order dialog, the pick updates the dialog, the request, the fee
                // and the delivery time. Otherwise it starts showAccount with the new choice.
                if (restClick && mShopChatData != null) {//从地址弹框选择的
                    orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
                    if(!userAddressData.getCountry_code().isEmpty()){
                        String s = userAddressData.getCountry_code().substring(2);
                        orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+"+s+ userAddressData.getPhone(), userAddressData.getId()+"");
                    }else{
                        orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId()+"");
                    }

                    request.setAddress_id(MyApplication.mUserAddressId);
                    distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                    getDistributionFee();
                    getDeliveryTime();
                    //重置按钮状态
                    restClick = false;
                } else {
                    showAccount();
                }

            }
        });
    }

    private void getDeliveryTime() {
        // Skips the request until an address has been chosen.
        if (userAddressData != null) {
            mPresenter.getDeliveryTime(new DeliveryTimeRequest(mRestaurantId + "", userAddressData.getId()));
        }
    }

    /**
     * 查看购物车
     */
    private void showRestaurantShopCarDialog() {
        // The event is logged even when no dialog opens. A dialog appears only when the product
        // fragment has supplied a bean and the cart is non-empty, and each call creates a new one.
        MobclickAgent.onEvent(this, "kTapBrowseDetailGoSmallShoppingCartEvent");
        if (restaurantBean == null) {
            return;
        }
        if (cartInfoBean != null && !ListUtils.isEmpty(cartInfoBean.getData())) {

            restaurantBean.setCartInfoBean(cartInfoBean);

            smallShopCarDialog = new SmallShopCarDialog(this, discount, restaurantBean, null, mMin_price, beverageShow,is_deliveryfee, new SmallShopCarBack() {
                @Override
                public void refirshData(RestaurantBean restaurantBean, boolean onDelete) {
                    // The delete flag asks to empty the whole cart. Otherwise the dialog's
                    // checkout recomputes the totals and, when items remain, goes on to
                    // showAccount for laundry or doSetComparison for other merchants. A null bean
                    // only refreshes the page.
                    if (onDelete) {
                        doDeleteAll();
                    } else {

                        if (restaurantBean != null) {
                            initShopCar();

                            if(restaurantBean.getCartInfoBean()!=null){
                                int size = restaurantBean.getCartInfoBean().getData().size();
                                if (size > 0 && !onDelete) {
                                    if ("laundry".equals(merchant_type)) { //洗衣

                                        showAccount();
                                    } else {
                                        doSetComparison();
                                    }
                                }
                            }

                        } else {
                            //刷新详情页
                            productFragment.getRestaurantProductData();
                            getShopCarData();
                        }
                    }
                }

                @Override
                public void onSmallShopAdd(ProductBean productBean) {
                    // addtype is 12 while both fragments handle the change, so a cart request
                    // built through updateProductNum during these calls carries 12. The old value
                    // is restored afterwards.
                    int addtype1 = addtype;
                    addtype = 12;
                    productFragment.updateProductBean(productBean);
                    drinkFragment.updateProductBean(productBean);
                    addtype = addtype1;
                }

                @Override
                public void onSmallShopSub(ProductBean productBean) {
                    int addtype1 = addtype;
                    addtype = 12;
                    productFragment.updateProductBean(productBean);
                    drinkFragment.updateProductBean(productBean);
                    addtype = addtype1;
                }

                @Override
                public void onSmallShopDelete(String cartId) {
                    // Deletes one cart line by its id; success reloads the menu.
                    CartDeleteRequestBean bean = new CartDeleteRequestBean();
                    CartDeleteRequestBean.Data_allEntity allEntity = new CartDeleteRequestBean.Data_allEntity();
                    allEntity.setCart_id(cartId);
                    bean.setData_all(Arrays.asList(allEntity));
                    mPresenter.cartDelete(bean);
                }
            });
            smallShopCarDialog.show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData accountEvenUserInvoiceData) {
        // Only invoice events marked as coming from this class reload the list. SelectTheRise sets
        // that mark when it opens the invoice screens.
        if (this.getClass().getName().equals(accountEvenUserInvoiceData.getFrom())) {
            mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
        }
    }

    /***
     * 组装购物车商品并提交比对
     */
    private void showAccount() {
        // Starts the dialog flow. With no addresses or no chosen id, the address picker opens
        // instead. Otherwise balance and invoices are requested and the items are rebuilt as in
        // doSetComparison. The comparison is then sent with gotoSubmit false, so its reply opens
        // the order dialog. If no address has the stored id, nothing is sent.
        MobclickAgent.onEvent(this, "kTapOrderConfirmSubmitBtnEvent");
        if (ListUtils.isEmpty(mListBeanAddress) || MyApplication.mUserAddressId == 0) {
            setUserAddress();
        } else {
            // Walks the list for the stored id and stops at the first match.
            for (UserAddressData addressData : mListBeanAddress) {
                if (addressData.getId() == MyApplication.mUserAddressId) {
                    userAddressData = addressData;
                    mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                    mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());

                    request.setAddress_id(MyApplication.mUserAddressId);
                    distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                    //商家名称
                    restRequest.setRestaurant_name(LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en, mRestaurantName_de));
                    //商家ID
                    restRequest.setRestaurant_id(String.valueOf(mRestaurantId));

                    if (!ListUtils.isEmpty(request.getData())) {
                        request.getData().clear();
                    }
                    productRequest.clear();
                    restListReq.clear();
                    for (int i = 0; i < cartProductList.size(); i++) {

                        ProductBean productBean = cartProductList.get(i);
                        // A zero-quantity item ends the method with nothing sent.
                        if (productBean.getQuantity() == 0) {
                            return;
                        }
                        if (productBean.getIs_sell() == 1 && productBean.getPublished().equals("1")) {

                            OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                            //商品分类的ID
                            dataBean.setCategory_id(productBean.getCategory_id());
                            //英文简介
                            dataBean.setDescription_en(productBean.getDescription_en());
                            //中文简介
                            dataBean.setDescription_zh_cn(productBean.description_zh_cn);
                            //商品ID
                            dataBean.setId(productBean.getId());
                            //商品图片(首张)
                            dataBean.setImage(productBean.getImage());
                            //商品名称_德文
                            dataBean.setName_de(productBean.name_de);
                            //商品名称_英文
                            dataBean.setName_en(productBean.getName_en());
                            //商品名称_中文
                            dataBean.setName_zh_cn(productBean.name_zh_cn);
                            //商品数量
                            dataBean.setQuantity(productBean.getQuantity());
                            //商品价格
                            dataBean.setPrice(productBean.getPrice());
                            dataBean.setLabel_id(productBean.getLabel_id());
                            dataBean.setRestaurant_id(mRestaurantId);
                            //打包费
                            dataBean.setPacking_fee(productBean.getPacking_fee());
                            //特价开关
                            dataBean.setPromotion_on(productBean.getPromotion_on());
                            //特价金额
                            dataBean.setPromotion_price(productBean.getPromotion_price());
                            //是否售卖
                            dataBean.setIs_sell(productBean.getIs_sell());
                            //特价份数
                            dataBean.setSpecial_number(productBean.getSpecial_number());
                            //活动
                            dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                            //折扣专区开关
                            dataBean.setIs_discount(productBean.getIs_discount());


                            if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                                ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> requestOptionBeans = new ArrayList<>();
                                for (int j = 0; j < productBean.getProduct_option().size(); j++) {
                                    ProductOptionBean optionBean = productBean.getProduct_option().get(j);
                                    OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                                    //选项ID
                                    optionsBean.setId(optionBean.getId());
                                    //商品id
                                    optionsBean.setProduct_id(productBean.getId());
                                    //最多选多少项
                                    optionsBean.setMax_select(optionBean.getMax_select());
                                    //最少选多少项
                                    optionsBean.setMin_select(optionBean.getMin_select());
                                    //中文名称
                                    optionsBean.setName_zh_cn(optionBean.name_zh_cn);
                                    //英文名称
                                    optionsBean.setName_en(optionBean.getName_en());
                                    //德语名称
                                    optionsBean.setName_de(optionBean.getName_de());
                                    //数量
                                    optionsBean.setQuantity(optionBean.getQuantity());

                                    if (!ListUtils.isEmpty(optionBean.getValue())) {
                                        List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> requestOptionValueBeans = new ArrayList<>();
                                        for (int k = 0; k < optionBean.getValue().size(); k++) {
                                            ProductOptionValueBean productOptionValueBean = optionBean.getValue().get(k);
                                            OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                            //选项ID
                                            valueBean.setId(productOptionValueBean.getId());
                                            //价格
                                            valueBean.setAmount(productOptionValueBean.getAmount());
                                            //中文名称
                                            valueBean.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                            //英文名称
                                            valueBean.setName_en(productOptionValueBean.getName_en());
                                            //德语名称
                                            valueBean.setName_de(productOptionValueBean.getName_de());
                                            //是否选择
                                            if (productOptionValueBean.getQuantity() != 0) {
                                                valueBean.setChecked("1");
                                            } else {
                                                valueBean.setChecked("0");
                                            }
                                            //数量
                                            valueBean.setQuantity(productOptionValueBean.getQuantity());
                                            //产品选项类型
                                            valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                            requestOptionValueBeans.add(valueBean);
                                        }
                                        optionsBean.setValue(requestOptionValueBeans);
                                    }
                                    requestOptionBeans.add(optionsBean);
                                }
                                dataBean.setProduct_option(requestOptionBeans);
                            }
                            productRequest.add(dataBean);
                        }
                    }
                    restRequest.setData(productRequest);
                    restListReq.add(restRequest);
                    request.setData(restListReq);
                    // Each new order starts with balance off, the app version and type, the user's
                    // locale and the intent's reserved time.
                    request.setBalance_use(0);
                    request.setApp_version(DeviceUtils.getVersionName(this));
                    request.setApp_type("ANDROID");
                    // Picks one of the three locale strings through LanguageUtil.
                    String zhEn = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
                    request.setUser_locale(zhEn);
                    request.setReserved_time(mRestaurantAt);


                    ShopChatDataOutAll comparataBean = new ShopChatDataOutAll();
                    ShopChatDataOutAll.ShopChatData data = comparataBean.data;
                    data.data = request.getData();
                    mPresenter.comparisonShopChatData(comparataBean);
                    break;
                }
            }
        }

    }

    private void shareRestaurant() {

        // Shares through the WeChat friends platform as a mini-program card whose path carries the
        // merchant id. If the WeChat client is not available, a toast says so.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);//指定微信好友平台
        platform.isClientValid(result -> {
            if (result) {
                Platform.ShareParams sp = new Platform.ShareParams();
                //小程序原始ID
                sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
                //小程序页面路径
                sp.setWxPath("/pages/browse/shop?shopID=" + mRestaurantId);
                //标题
                sp.setTitle(browseDetailsData.getName_zh_cn());
                sp.setText("shop.example");
                // Uses the server's share image when one is given, otherwise a bundled picture.
                if (!browseDetailsData.getShare_img().isEmpty()) {
                    sp.setImageUrl(browseDetailsData.getShare_img());
                } else {
                    sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic));
                }
                sp.setUrl("shop.example");
                sp.setShareType(11);
                platform.share(sp);
            } else {
                ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
            }
        });


    }

    private void SearchDiningRoomContent() {
        // Opens the search screen for this merchant, then posts the cart bar texts 1000 ms later
        // on the main thread.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("is_search", true);
        intent.putExtra("restaurant_id", mRestaurantId);
        intent.putExtra("is_restaurant", false);
        intent.putExtra("default_word","");
        intent.putExtra("fromFair", true);
        intent.putExtra("longitude", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", ""));
        intent.putExtra("latitude", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", ""));
        intent.putExtra("add_type",3);
        startActivity(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSearchActivityCar();
            }
        },1000);


    }

    /**
     * 刷新search car
     */
    private void updateSearchActivityCar() {
        // Copies the count, fee and total exactly as displayed.
        UpdateSearchCarBean updateSearchCarBean=new UpdateSearchCarBean();
        updateSearchCarBean.setCarnum(tvBrowseDetailsShopNum.getText().toString());
        updateSearchCarBean.setDeliveryfee_num(tvDistributionFee.getText().toString());
        updateSearchCarBean.setTotal_numl(tvBrowseDetailsShopTotal.getText().toString());
        EventBus.getDefault().post(updateSearchCarBean);
    }

    /***
     * 使用余额弹框
     */
    private void showWhetherToUseTheBalance() {
        // Code 0 declines the balance and 1 uses it. Either way the dialog row and the request
        // follow, and isBalance keeps the choice.
        DialogUtils mDialogUtils = new DialogUtils();
        mDialogUtils.showWhetherToUseTheBalance(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int code) {
                isBalance = code;
                if (code == 0) {//取消
                    orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                    request.setBalance_use(code);
                } else if (code == 1) {//确定
                    orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                    request.setBalance_use(code);
                }
            }
        }, mMessage);
    }

    /**
     * 选择发票
     */

    private void SelectTheRise() {
        // With is_china set, the invoice title picker opens, and codes 1 and 2 open the personal
        // or company invoice screen marked as coming from here. Otherwise a two-choice dialog sets
        // only the invoice title, to a localized need or no-need text, and clears the id, type and
        // tax number.
        if (MyApplication.is_china) {

            DialogUtils mDialogUtilsAddress = new DialogUtils();
            mDialogUtilsAddress.showTitleDialog(this, arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int code) {

                    switch (code) {
                        case 1://个人
                            Intent accountPersonalIntent = new Intent(RestaurantNewDetailActivity.this, AccountIndividualInvoiceActivity.class);
                            accountPersonalIntent.putExtra("type", "个人");
                            accountPersonalIntent.putExtra("from", RestaurantNewDetailActivity.this.getClass().getName());
                            startActivity(accountPersonalIntent);
                            break;
                        case 2://公司
                            Intent accountCompanyIntent = new Intent(RestaurantNewDetailActivity.this, AccountIndividualInvoiceActivity.class);
                            accountCompanyIntent.putExtra("type", "公司");
                            accountCompanyIntent.putExtra("from", RestaurantNewDetailActivity.this.getClass().getName());
                            startActivity(accountCompanyIntent);
                            break;

                        default:
                            break;

                    }

                }

            });

        } else {
            DEInvoiceDialog deInvoiceDialog = new DEInvoiceDialog(RestaurantNewDetailActivity.this);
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
     * 获取优惠信息
     */
    private void getDistributionFee() {
        // Sends restRequest for the distance check; onDistanceCheckSuccess turns the reply into
        // the fee request.
        List<OrderSubmitRestRequest> restList = new ArrayList<>();
        restList.add(restRequest);
        DistanceCheckDataRequest finalRequest = new DistanceCheckDataRequest();
        finalRequest.setData(restList);
        mPresenter.getDistanceCheckData(finalRequest);
    }


    private void doDeleteAll() {
        // Confirming deletes every line in the held cart, refreshes the fee display and closes the
        // small cart. An empty cart sends nothing, and cancel does nothing.
        AlertDialog alertDialog = new AlertDialog.Builder(RestaurantNewDetailActivity.this).create();
        alertDialog.setMessage(StringUtils.getResString(
                RestaurantNewDetailActivity.this, R.string.ALERT_cart_empty_TITLE));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getResString(
                RestaurantNewDetailActivity.this, R.string.BUTTON_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CartDeleteRequestBean bean = new CartDeleteRequestBean();
                        if (cartProductList != null && cartProductList.size() != 0) {
                            List<CartDeleteRequestBean.Data_allEntity> data = new ArrayList<>();
                            for (ProductBean product : cartProductList) {
                                CartDeleteRequestBean.Data_allEntity entity = new CartDeleteRequestBean.Data_allEntity();
                                entity.setCart_id(product.getCart_id());
                                data.add(entity);
                            }
                            bean.setData_all(data);
                            mPresenter.cartDelete(bean);
                            mPresenter.getDistanceReveal(revealRequest);
                            smallShopCarDialog.dismiss();
                        }
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringUtils.getResString(
                RestaurantNewDetailActivity.this, R.string.BUTTON_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    }


    /***
     * 支付宝支付成功
     */
    @Override
    public void onPaySuccess() {
        // Runs after a finished Alipay payment, but only once an order number is known. It clears
        // the stored "time" value and opens the order.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(RestaurantNewDetailActivity.this, OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            startActivity(intent);
        }

    }

    @Override
    public void onPayError() {
        // Same as onPaySuccess, with order_type "1" added.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(RestaurantNewDetailActivity.this, OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            intent.putExtra("order_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void onPayCancel() {

        // Shown after a cancelled WeChat payment. Code 0 ends as a payment error; code 1 starts
        // the same payment again when its reply is still held.
        DialogUtils mDialogUtilsAddress = new DialogUtils();
        mDialogUtilsAddress.isCancelPay(this, code -> {
            if (code == 0) {//取消支付
                onPayError();
            } else if (code == 1) {//继续支付
                if (changePayMethodWXPayResponse != null) {
                    PayUtils.doWxpay(changePayMethodWXPayResponse, RestaurantNewDetailActivity.this, RestaurantNewDetailActivity.this);
                }

            }
        });
    }



    /***
     * 获取优惠券列表
     *
     * @param couponListBeans
     */
    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> couponListBeans) {

        // Shows the first coupon's price only when that coupon has no unable message. Otherwise,
        // and for an empty list, no coupon price is shown.
        if (ListUtils.isEmpty(couponListBeans)) {
            orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        } else {


            if(TextUtils.isEmpty(couponListBeans.get(0).getUnable_message())){
                orderFormInter.mSetContent.setContentMessage(4, "0", couponListBeans.get(0).getCoupon_price(), null);
            }else{
                orderFormInter.mSetContent.setContentMessage(4, "0",null, null);
            }
        }

    }





    @Override
    public void getCouponListError() {
        orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
    }



    @Override
    public void onShopcarErrError(String msg) {

    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean shopcarerrorBean) {

        // Builds one line per error. Codes 1 to 5 pick a message that is formatted with the
        // product name; other codes use an empty template. Each line ends with a newline, and then
        // the menu, cart and small cart are refreshed.
        LoadingDialog.stopLoading();
        if(shopcarerrorBean!=null){
            String result = "";
            for (int i = 0; i < shopcarerrorBean.getData().size(); i++) {
                ShopCarDataErrorBean.DataEntity dataEntity = shopcarerrorBean.getData().get(i);
                if (dataEntity != null) {
                    String msg = StringUtils.format(dataEntity.getCode() == 1 ? getResources().getString(R.string.order_error_info_sellout) :
                                    (dataEntity.getCode() == 2 ? getResources().getString(R.string.order_error_info_sell_price) :
                                            (dataEntity.getCode() == 3 ? getResources().getString(R.string.order_error_info_price) : (dataEntity.getCode() == 4 ? getResources().getString(R.string.order_error_info_match) :
                                                    (dataEntity.getCode() == 5 ? getResources().getString(R.string.order_error_info_sale_time) : ""))))
                            , dataEntity.getError_product().getName_zh_cn());

                    result = result + msg + "\n";
                }
            }
            ToastUtils.showLong(result);
            productFragment.getRestaurantProductData();
            getShopCarData();
            showRestaurantShopCarDialog();
        }


    }

    @Override
    public void mustSelTableware(ShopChatDataOutAll.ShopChatData shopcarerrorBean) {

        // Scrolls both pages to the category that still needs a choice.
        LoadingDialog.stopLoading();
        String noSelectId = shopcarerrorBean.getCategory_id();
        productFragment.scrollToTablevare(noSelectId);
        drinkFragment.scrollToTablevare(noSelectId);
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {
        // Like onShopcarErrSuccess for codes 1 to 4, but newlines go only between lines and
        // nothing is refreshed.
        LoadingDialog.stopLoading();

        if (error_product != null) {
            String result = "";
            for (int i = 0; i < error_product.size(); i++) {
                OrderErrorResponse.Error_productEntity entity = error_product.get(i);
                if (entity != null) {
                    String msg = StringUtils.format(entity.getCode() == 1 ? getResources().getString(R.string.order_error_info_sellout) :
                                    (entity.getCode() == 2 ? getResources().getString(R.string.order_error_info_sell_price) :
                                            (entity.getCode() == 3 ? getResources().getString(R.string.order_error_info_price) : (entity.getCode() == 4 ? getResources().getString(R.string.order_error_info_match) : "")))
                            , entity.getError_product().getName_zh_cn());

                    result = result + msg;
                    if (i < error_product.size() - 1) {
                        result = result + "\n";
                    }
                }
            }
            ToastUtils.showLong(result);
        }
    }


    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        // Offline payment. The dialog closes, the order number is kept, and the request's invoice,
        // balance and voucher fields are cleared. An order number opens the order screen with a
        // success toast; without one a failure toast shows.
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            alipayResponse = response.getData();
            orderSn = alipayResponse.getData().getOrder_sn();//返回订单ID用来再次支付
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            if (!TextUtils.isEmpty(orderSn)) {
                Intent intent = new Intent(RestaurantNewDetailActivity.this, OrderNewDetailActivity.class);
                intent.putExtra("OTHER_ORDER_ID", "");
                intent.putExtra("order_id", orderSn);
                startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
            productFragment.getRestaurantProductData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /***
     * alipay支付返回信息
     */
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        // With no pay code, an order number opens the order with a success toast and nothing else
        // is launched. With a code, the order fields are cleared, the order data is saved to the
        // "test" preferences, and the Alipay flow starts, reporting back through mHandler.
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            ChangePayMethodAlipayResponse.DataBean data = response.getData().getData();
            if (TextUtils.isEmpty(data.getPay_code())) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(RestaurantNewDetailActivity.this, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    startActivity(intent);
                    productFragment.getRestaurantProductData();
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
                return;
            }
            pay_code = data.getPay_code();//付款码
            orderSn = data.getOrder_sn();//返回订单ID用来再次支付
            payReq.order_sn = orderSn;
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);

            // The order number, method and code are written with commit, which saves before it
            // returns.
            SharedPreferences mySharePreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharePreferences.edit();
            //用putString的方法保存数据
            editor.putString("Order_sn", data.getOrder_sn());
            editor.putString("Pay_method", data.getPay_method());
            editor.putString("Pay_code", data.getPay_code());
            // 提交当前数据
            editor.commit();
            PayUtils.goAlipay(pay_code, this, mHandler);
            productFragment.getRestaurantProductData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /***
     * wxpay支付返回信息
     */


    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        // Same pattern for WeChat. A null pay code ends at the order screen; otherwise the reply
        // is kept for onPayCancel, the order fields are cleared and WeChat pay starts.
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            changePayMethodWXPayResponse = response.getData();
            ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(RestaurantNewDetailActivity.this, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    startActivity(intent);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    productFragment.getRestaurantProductData();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
                return;
            }
            data.getPay_method();
            orderSn = data.getOrder_sn();//返回订单ID用来再次支付
            payReq.order_sn = orderSn;
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            PayUtils.doWxpay(changePayMethodWXPayResponse, RestaurantNewDetailActivity.this, RestaurantNewDetailActivity.this);

            productFragment.getRestaurantProductData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /***
     * visa/paypal支付返回信息
     * @param response
     */

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {
        // Opens the returned redirect page in VisaWebActivity with the order number, then closes
        // the dialog and reloads the menu.
        orderSn = response.getData().getData().getOrder_sn();
        Intent intent = new Intent(RestaurantNewDetailActivity.this, VisaWebActivity.class);
        intent.putExtra("webUrl", response.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);

        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        productFragment.getRestaurantProductData();
    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {
        // Same as the visa_master path, for cnp_allinpay.
        orderSn = response.getData().getData().getOrder_sn();
        Intent intent = new Intent(RestaurantNewDetailActivity.this, VisaWebActivity.class);
        intent.putExtra("webUrl", response.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        productFragment.getRestaurantProductData();
    }

    /**
     * Receives the Alipay result as message 1. Status "9000" counts as paid, "6001" opens the
     * continue-or-cancel dialog, and anything else is a payment error.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: { // 支付宝支付完成
                    // The message object is the result map handed over with the message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showCancelPayDialog();
                    } else {
                        onPayError();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showCancelPayDialog() {
        // Continue retries Alipay with the saved pay code; cancel ends as a payment error.
        DialogUtils mDialogUtilsAddress = new DialogUtils();
        mDialogUtilsAddress.isCancelPay(this, code -> {
            if (code == 0) {//取消支付
                onPayError();
            } else if (code == 1) {//继续支付
                if (!TextUtils.isEmpty(pay_code)) {
                    PayUtils.goAlipay(pay_code, RestaurantNewDetailActivity.this, mHandler);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A note result (request 201 with result 200) goes to slot 10. A coupon pick sets the
        // voucher code and price, shows the price while a cart is checked, and then re-sends the
        // saved balance choice.
        if (requestCode == 201 && resultCode == 200) {
            orderFormInter.mSetContent.setContentMessage(10, data.getStringExtra("noteContent"), null, null);
        } else if (requestCode == 999 && resultCode == RESULT_OK) {
            // 999 is the coupon screen's request code.
            CouponListBean couponListBean = data.getParcelableExtra("coupon_bean");

            if (couponListBean != null) {
                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, couponListBean.getCoupon_price(), null, null);
                }
                request.setVouchers_code(couponListBean.getId());
                request.setVouchers_price(couponListBean.getCoupon_price());
                // Only 0 and 1 re-apply the choice; any other value leaves the balance row alone.
                switch (isBalance) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                        request.setBalance_use(isBalance);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                        request.setBalance_use(isBalance);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from writing to views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }



    @Override
    public void onBackPressed() {
        // Unregisters before leaving, so events no longer reach this activity once back has been
        // pressed.
        EventBus.getDefault().unregister(this);

        super.onBackPressed();
    }

}
