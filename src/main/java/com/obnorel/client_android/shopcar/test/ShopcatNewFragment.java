/*
 * Runs the shopping-cart screen: it loads the user's cart through the presenter, shows each
 * restaurant as an expandable group whose children are cart lines, and recomputes totals, packing
 * fees and the coupon query whenever lines are changed, checked or deleted. Checkout in
 * doSetComparison rebuilds a per-restaurant payload of sellable lines and sends it for price
 * comparison and, when enabled, for an allocation; goSubmit opens the submit-order screen only
 * once both replies are in. A second path, through showAccount and onComparisonSuccess, builds an
 * in-place order dialog. Its address, invoice, coupon, balance, reserved-time and pay-method
 * choices fill the shared request before a payment call. Presenter replies, adapter callbacks and
 * EventBus events all meet in shared fields such as groups, childs, request, mShopChatData and the
 * boolean flags that gate each step.
 */
package com.obnorel.client_android.shopcar.test;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserCouponList;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.HadSubmitOrder;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.event.DeleteCartEvent;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.GetAddressEvent;
import com.obnorel.client_android.event.bus.pojo.GetCardIDEvent;
import com.obnorel.client_android.event.bus.pojo.RecommEventbus;
import com.obnorel.client_android.event.bus.pojo.RecommendToRefishShopcar;
import com.obnorel.client_android.event.bus.pojo.UpdateDrinkEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateECommerceEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.ShopCatFragmentInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.ShopCatFragmentPresenter;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.NewShopCarRequest;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.bean.WhichBeanCallBack;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailCommonBean;
import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderDetailTopBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.RestaurantReservedListData;
import com.obnorel.client_android.response.bean.ShopCarBean;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.shopcar.RecommendActivity;
import com.obnorel.client_android.shopcar.test.adapter.ShopcarAdapter;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.AddressData;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ClickUtil;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Serves as the presenter's view, the adapter's checkbox and count listener, and the result
 * listener for both payment helpers, so most public methods here are callbacks rather than entry
 * points.
 */
public class ShopcatNewFragment extends MVPBaseFragment<ShopCatFragmentInter, ShopCatFragmentPresenter> implements ShopCatFragmentInter, View.OnClickListener, ShopcarAdapter.CheckInterface, ShopcarAdapter.ModifyCountInterface, PayInter, WXPayInter
{

    /**
     * Static, so one value is shared by every instance of this fragment. doIncrease and doDecrease
     * act only while it is true, and they set it to false before sending the change, which blocks
     * further taps. Within this class, only onCartInfoError sets it back to true.
     */
    public static boolean is_update_num = true;//是否允许更新购物车数量
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;

    @BindView(R.id.right_img)
    ImageView right_img;

    @BindView(R.id.layout_shop_empty)
    RelativeLayout mEmptyShop;//购物车为空的布局
    @BindView(R.id.submit_layout)
    LinearLayout mSubmit;//提交布局
    @BindView(R.id.swipe_refresh)
    TwinklingRefreshLayout mRefresh;//刷新
    @BindView(R.id.ral_not_commodity)
    LinearLayout mNoCommodity;//无商品
    @BindView(R.id.layout_error_btn)
    RelativeLayout layout_error_btn;//重试
    @BindView(R.id.tv_error_desc)
    TextView tv_error_desc;//提示文案
    @BindView(R.id.iv_error_icon)
    ImageView iv_error_icon;//提示图标
    @BindView(R.id.tv_error_btn_msg)
    TextView tv_error_btn_msg;//提示错误
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;//返回
    @BindView(R.id.left_menu_tv)
    TextView mTitleName;//标题
    @BindView(R.id.right_layout)
    FrameLayout right_layout;//删除全部
    @BindView(R.id.listView)
    ExpandableListView listView;//列表
    @BindView(R.id.total_price)
    TextView totalPrice;//总额
    @BindView(R.id.ral_surprise_commend)
    RelativeLayout ral_surprise_commend;
    @BindView(R.id.rv_surprise)
    RecyclerView mRvSurprise;//推荐布局

    /**
     * calulate hides this at the start of every recalculation and shows it again when any loaded
     * line has is_sell other than 1.
     */
    @BindView(R.id.tv_is_sell)
    TextView tv_is_sell;

    /**
     * Filled from the first restaurant's discount description on each cart load, and hidden when
     * that text is empty.
     */
    @BindView(R.id.discount_desc_tips)
    TextView discount_desc_tips;
    /**
     * Checkout bar; it is hidden while edit mode is on and shown again when edit mode ends.
     */
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    private DialogUtils dialogUtils;
    /**
     * Last delivery-fee reply. onComparisonSuccess reads it to fill the dialog total, so it stays
     * null until a fee request in this fragment has succeeded.
     */
    private RestaurantDistributionFee restaurantDistributionFeeResponse; //配送费返回
    private ShopcarAdapter adapter;
    /**
     * Restaurant groups in display order. onCartInfoSuccess replaces the reference with the
     * server's list, so the adapter sees the new list only through adapter.refresh.
     */
    private List<CartInfoBean> groups; // 组元素
    /**
     * Maps a restaurant id string to that restaurant's cart lines. After a load, each value is the
     * same list object that the matching group returns from getData, so an edit made through
     * either one is seen by both.
     */
    private Map<String, List<ProductBean>> childs; // 子元素  // CartInfoBean里边已经有对应的子元素了 列表
    private Context mContext;
    private View mView;
    /**
     * Sum over sellable lines of (unit price plus checked option amounts) times quantity, with
     * promotion pricing applied; calulate rebuilds it from zero on every call.
     */
    private double mtotalPrice = 0.0; // 购物车总价
    /**
     * Total shown in the order dialog: the compared products' total plus the delivery discount
     * field plus packingFee. A pay tap writes it into the request as the price.
     */
    private double totalDialogPrice = 0.0; // 购物车总价
    /**
     * Counts sellable cart lines, not units, so a line with quantity 3 adds 1. Delete-selected in
     * edit mode refuses to run while this is 0.
     */
    private int mtotalCount = 0; //  商品总数量
    /**
     * Sum of packing_fee times quantity over sellable lines, computed in calulate and added to
     * every dialog total and to the fee passed to the submit screen.
     */
    private double packingFee; // 打包费

    /**
     * Edit mode. When true, the delete button removes only checked lines; when false, it offers to
     * empty the whole cart.
     */
    private boolean flag = false; // true删除  false 不删除
    /**
     * Set when the pay button starts a rest-state check. Once that check has passed, the next pay
     * tap without a reserved time goes straight to payment.
     */
    private boolean restStatus = false;//预约时间、状态
    /**
     * Blocks a second rest-state or reserved-time request while one started from the dialog is in
     * flight. It also tells setUserAddress that the address choice came from the open dialog.
     */
    private boolean restClick = false;//控制点击
    /**
     * Set when a reserved-time check starts; once the reply confirms the time is in range, the
     * next pay tap submits the order.
     */
    private boolean restReserved = false;//预约时间是否为null
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    private NewShopCarRequest newShopCarRequest;

    /**
     * Holds the order number from the latest pay reply, kept in step with detailRequest.
     */
    private OrderChangePayMethodReq payReq;

    private ChangePayMethodAlipayResponse alipayResponse;
    private String restReservedTime = "";

    private String recommendName;
    private String recommendName_en;
    private String recommendName_de;
    /**
     * Single order request shared by the dialog callbacks. Address, invoice, coupon, balance,
     * delivery fee, card id and lines are written into it piece by piece, and a pay tap wraps it
     * in dataRequest for the chosen pay call.
     */
    private OrderSubmitRequest request;
    private OrderSubmitDataRequest dataRequest;
    /**
     * Balance text from onUserInformationSuccess, shown under message code 1 and passed to the
     * balance dialog.
     */
    private String mMessage;//余额金额

    private List<CartInfoBean> dataBaseList;

    //配送费请求
    private RestaurantDistributionFeeReq distributionFeeReq;
    /**
     * Restaurants for the delivery-fee request. Checkout fills it with ids only;
     * onDistanceCheckSuccess replaces it with the ids and totals from the distance reply.
     */
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;

    /**
     * Address used by the order dialog. It is set when showAccount finds the stored address id or
     * when the user picks one in the address dialog. getDeliveryTime reads its id, so it must be
     * set before that call.
     */
    private UserAddressData mListAddressBean;
    private ArrayList<UserAddressData> mListBeanAddress;
    private ArrayList<RestaurantData> mOneMoreList;
    private UserCouponList mUserCouponList;
    /**
     * Server-compared cart from the last comparison reply. Many dialog updates are skipped while
     * it is null, and goSubmit and doPostCart pass its data on.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;
    /**
     * Receives the result map that PayUtils.goAlipay posts as message 1; other message codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: // 阿里支付
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Only "9000" and "6001" get their own branch; any other status, including
                    // null, falls through to onPayError.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔交易是否真实支付成功，需要依赖服务端的异步通知。
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // This status leads to a dialog that either retries with the stored
                        // pay_code or opens the order as unpaid.
                        showCancelPayDialog();
                    } else {
                        // 该笔交易是否真实支付失败，需要依赖服务端的异步通知。
                        onPayError();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Payment code from the last Alipay reply. showCancelPayDialog reuses it for a retry, and an
     * empty value means no retry is started.
     */
    private String pay_code; // 支付的code码
    private OrderDetailResponse detailResponse;
    private OrderDetailRequest detailRequest;
    private String orderSn;
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    private OrderPreferenceData orderPreData;
    private String pay_show;
    private String tableware_count;
    private String covers_count;
    private OrderDetailCommonBean orderDetailCommonBean;//订单详情的固定参数
    private OrderDetailTopBean orderDetailTopBean;//订单详情的固定参数
    private String mPrice = "";
    private String preferential = "";
    private DialogUtils mDialogUtilsOreer;
    private boolean CouponFlag = false;//优惠券返回
    /**
     * Coupons from the last coupon-list reply, indexed by the position string that the coupon
     * dialog returns.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();//可以使用的优惠券列表

    /**
     * showAccount clears it, and onThreadAddressSuccess re-enters showAccount only while it is
     * true.
     */
    private boolean isOrder = false;
    ArrayList<OrderDetailProductResponse> orderDetailProductResponses;
    private String payMethod;
    private String remarks;
    private String restaurantId = "";
    /**
     * Comma-joined restaurant ids sent with rest-state, reserved-time and delivery-time requests.
     * For example, groups with ids 12 and 34 add "12" and then ",34". Cart loads and showAccount
     * restart it from an empty string.
     */
    private String reservedRestIDs;
    /**
     * gotoSubmit, getAllocation and compareFinished form the checkout join. doSetComparison sets
     * gotoSubmit and clears compareFinished, the comparison and allocation callbacks set the other
     * two, and goSubmit proceeds only when all three are true.
     */
    private boolean gotoSubmit = false;
    private boolean compareFinished = false;
    private boolean getAllocation = false;
    /**
     * Delivery-time type from the last delivery-time reply.
     */
    private int deliveryTimeType = 1;
    /**
     * Allocation reply serialized with Gson and passed to the submit screen; it is empty after an
     * allocation failure.
     */
    String allocationJson = "";
    BaseRecyclerAdapter<RecommendResponseBean> recomAdapter;
    /**
     * Parallel lists from the recommendation reply: the name and the id at the same index describe
     * one tab. toRecomm passes them on as "nameLis" and "idList".
     */
    ArrayList<String> nameArrayList;
    ArrayList<Integer> idArrayList;
    private int recommendId;
    private boolean mFlag = false;
    private ChangePayMethodWXPayResponse wxPayResponse;
    /**
     * Coupon query that calulate rebuilds on every recalculation, with one entry per restaurant
     * holding its categories, products and total. It goes to the coupon picker, the coupon-list
     * call and the submit screen.
     */
    private AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
    ArrayList<AccountCouponRequestBean.DataEntity> dataEntities = new ArrayList<>();
    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;
    /**
     * Checkout payload of sellable lines per restaurant, rebuilt by doSetComparison and
     * showAccount before each comparison.
     */
    private ArrayList<OrderSubmitRestRequest> restListReq;
    /**
     * Payload of every loaded line, sellable or not. It is rebuilt on each cart load and sent for
     * the distance check.
     */
    private ArrayList<OrderSubmitRestRequest> newRestListReq;
    /**
     * Pay types from onPayTypeSuccess; the order dialog receives this same list object.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList = new ArrayList<>();
    /**
     * Marks that a drink or fair line changed. After the next cart load, updateFairOrDrink posts
     * the matching refresh event and clears the flag.
     */
    private boolean is_update_drink = false;
    private boolean is_update_fair = false;
    /**
     * Its mSetContent receives the order-dialog updates, keyed by the first argument: 1 balance, 2
     * address text, 3 name, phone and address id, 4 coupon, 5 delivery price, total and packing
     * fee, 6 reserved range, 7 a passed time check, 8 pipe-joined slot starts and ends, 9 delivery
     * discount, 10 note text, 11 delivery-time type and time.
     */
    OrderFormInter orderFormInter = new OrderFormInter();

    /**
     * Dispatches by view id. Checkout returns without work when the cart is empty, and the delete
     * button uses the edit-mode flag to choose between emptying the cart and deleting only the
     * checked lines.
     */
    @Override
    @OnClick({2131296525, 2131298105, 2131298510, 2131296416, 2131298214, 2131298083, 2131298667})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_layout: //去结算
                // The debounce key is another view's id with a 3000 ms window, so a repeat
                // checkout tap within that window does nothing.
                if (!ClickUtil.isFastDoubleClick(R.id.tv_browse_details_shop_pay, 3000L)) {
                    if (ListUtils.isEmpty(groups)) return;
                    doSetComparison();
                }
                break;
            case R.id.right_layout: //删除全部
                if (!flag) {
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                    alertDialog.setMessage(StringUtils.getResString(getActivitySafely(), R.string.ALERT_cart_empty_TITLE));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDeleteAll();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                } else {
                    // mtotalCount is 0 when no sellable line is loaded, and the delete dialog is
                    // not offered then.
                    if (mtotalCount == 0) {
                        ToastUtils.showShort(R.string.no_commodity);
                        return;
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                    alertDialog.setMessage(StringUtils.getResString(getActivitySafely(), R.string.ALERT_delete_TITLE));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDelete();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;
            // Edit mode has two parts kept in step: setVisiable flips the fragment flag and the
            // bottom bar, and setActionBarEditor flips each group's editor flag for the adapter.
            case R.id.align_right_layout: //修改
                setVisiable();
                setActionBarEditor();
                break;
            // Opens the recommendation screen on its first tab.
            case R.id.ral_surprise_commend: //超值套餐
                toRecomm(0);
                break;
            case R.id.top_menu_left:
                getActivity().finish();
                break;
            case R.id.ral_not_commodity: // 无商品
                getActivity().finish();
                break;
        }
    }


    /**
     * Collects the cart_id of every line in every group, checked or not, into one delete request.
     * An empty cart sends nothing, and a successful delete reloads the cart through
     * onCartDeleteSuccess. DeleteCartEvent also calls this, with no confirmation dialog.
     */
    private void doDeleteAll() {
        CartDeleteRequestBean cartDeleteRequestBean = new CartDeleteRequestBean();
        if (groups == null || groups.size() == 0) {
            return;
        }
        List<CartDeleteRequestBean.Data_allEntity> data_all = new ArrayList<>();
        for (CartInfoBean cartInfoBean : groups) {
            List<ProductBean> list = cartInfoBean.getData();
            for (ProductBean item : list) {
                CartDeleteRequestBean.Data_allEntity data_allEntity = new CartDeleteRequestBean.Data_allEntity();
                data_allEntity.setCart_id(item.getCart_id());
                data_all.add(data_allEntity);
            }
        }
        cartDeleteRequestBean.setData_all(data_all);
        mPresenter.cartDelete(cartDeleteRequestBean);
    }

    /**
     * 删除选中的商品
     */
    private void doDelete() {
        CartDeleteRequestBean cartDeleteRequestBean = new CartDeleteRequestBean();
        if (groups == null || groups.size() == 0) {
            return;
        }
        List<CartDeleteRequestBean.Data_allEntity> data_all = new ArrayList<>();
        for (CartInfoBean cartInfoBean : groups) {
            List<ProductBean> list = cartInfoBean.getData();
            for (ProductBean item : list) {
                // Only checked lines go into the request; with none checked, an empty list is
                // still sent.
                if (item.isChoosed()) {
                    CartDeleteRequestBean.Data_allEntity data_allEntity = new CartDeleteRequestBean.Data_allEntity();
                    data_allEntity.setCart_id(item.getCart_id());
                    data_all.add(data_allEntity);
                }
            }
        }
        cartDeleteRequestBean.setData_all(data_all);
        mPresenter.cartDelete(cartDeleteRequestBean);
    }

    /**
     * 设置删除的状态
     */
    private void setActionBarEditor() {
        // Toggles each group on its own. The groups stay in step because edit mode is always
        // entered and left for all of them together, and resetState clears every group's flag.
        for (int i = 0; i < groups.size(); i++) {
            CartInfoBean cartInfoBean = groups.get(i);
            if (cartInfoBean.isActionBarEditor()) {
                cartInfoBean.setActionBarEditor(false);
            } else {
                cartInfoBean.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 右上角核选框显示
     */
    private void setVisiable() {
        // The flag and the bar move together: entering edit mode hides the checkout bar and marks
        // the edit button selected, and leaving restores both. resetState reads the button's
        // selected state to detect edit mode.
        if (flag) {
            bottom_layout.setVisibility(View.VISIBLE);
            align_right_layout.setSelected(false);
            flag = false;
        } else {
            bottom_layout.setVisibility(View.GONE);
            align_right_layout.setSelected(true);
            flag = true;
        }
    }


    private void toRecomm(int pos) {
        // Both lists come from onGetRecommendTabList; before that reply, or after one with no
        // tabs, a tap does nothing.
        if (ListUtils.isEmpty(nameArrayList) || ListUtils.isEmpty(idArrayList))
            return;
        //跳转到 超值推荐的页面
        Intent intent = new Intent(getActivitySafely(), RecommendActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("nameLis", nameArrayList);
        b.putIntegerArrayList("idList", idArrayList);
        b.putInt("pos", pos);
        b.putInt("restaurant_id", recommendId);
        b.putString("restaurant_name", recommendName);
        b.putString("restaurant_name_en", recommendName_en);
        b.putString("restaurant_name_de", recommendName_de);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Position 0 gives up and opens the order as unpaid through onPayError. Position 1 restarts
     * the WeChat payment with the response kept from the last pay reply, and does nothing if none
     * was kept.
     */
    @Override
    public void onPayCancel() {
        new DialogUtils().isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                switch (position) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (changePayMethodWXPayResponse != null) {
                            PayUtils.doWxpay(changePayMethodWXPayResponse, getActivity(), ShopcatNewFragment.this);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 取消支付后的弹框
     */
    private void showCancelPayDialog() {
        new DialogUtils().isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                switch (position) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        // With an empty pay_code there is nothing to retry with, so the dialog
                        // just closes.
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, getActivity(), mHandler);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 展示账户详情下单数据
     */
    private void showAccount() {
        // Entry point for the in-place order dialog. If a stored address id matches a loaded
        // address, it fetches balance and invoices, rebuilds the sellable-line payload and fee
        // restaurants, fills the request defaults and sends a comparison; onComparisonSuccess
        // opens the dialog when gotoSubmit is false. Any other case opens the address picker,
        // which calls back into this method after a choice.
        isOrder = false;
        MobclickAgent.onEvent(getActivitySafely(), "kTapOrderConfirmSubmitBtnEvent");
        if (!ListUtils.isEmpty(mListBeanAddress)) {
            // An address id of 0 means none has been stored yet, which leads to the picker.
            if (MyApplication.mUserAddressId != 0) {
                boolean found = false;
                for (UserAddressData data : mListBeanAddress) {
                    if (data.getId() == MyApplication.mUserAddressId) {
                        found = true;
                        mListAddressBean = data;
                        mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());

                        // The payload lists and the id string restart empty so entries from an
                        // earlier attempt are not sent again.
                        restListReq.clear();
                        reservedRestIDs = "";
                        restListReq.clear();
                        distributionFeeList.clear();
                        for (int i = 0; i < groups.size(); i++) {
                            CartInfoBean cartInfoBean = groups.get(i);
                            // An empty restaurant, or further down a line with quantity 0, ends
                            // the method with no comparison sent and no message shown.
                            if (ListUtils.isEmpty(cartInfoBean.getData())) {
                                return;
                            }
                            if (TextUtils.isEmpty(reservedRestIDs)) {
                                reservedRestIDs = cartInfoBean.getRestaurant_id();
                            } else {
                                reservedRestIDs += "," + cartInfoBean.getRestaurant_id();
                            }
                            //配送费POST
                            RestaurantDistributionFeeReq.RestaurantBean restRequest = new RestaurantDistributionFeeReq.RestaurantBean();
                            // Restaurant ids are strings here and must parse as integers;
                            // otherwise Integer.valueOf throws NumberFormatException.
                            restRequest.setId(Integer.valueOf(cartInfoBean.getRestaurant_id()));
                            distributionFeeList.add(restRequest);
                            //记录原始数据
                            OrderSubmitRestRequest restOriginal = new OrderSubmitRestRequest();
                            ArrayList<OrderSubmitRestRequest.DataBean> dataOriginal = new ArrayList<>();
                            restOriginal.setRestaurant_name(cartInfoBean.getRestaurant_name());
                            restOriginal.setRestaurant_id(cartInfoBean.getRestaurant_id());
                            // Lines come from the childs map by restaurant id, which after a load
                            // holds the same list as the group's getData.
                            List<ProductBean> list = childs.get(cartInfoBean.getRestaurant_id());
                            for (int j = 0; j < list.size(); j++) {
                                ProductBean cartBean = list.get(j);
                                if (cartBean.getQuantity() == 0) { // 购物车内数量为0则不能操作
                                    return;
                                }
                                // Only sellable lines are copied. A restaurant whose lines are all
                                // unsold is still added to the payload, but setData is never
                                // called for it.
                                if (cartBean.getIs_sell() == 1) {
                                    OrderSubmitRestRequest.DataBean groupBeanOriginal = new OrderSubmitRestRequest.DataBean();
                                    groupBeanOriginal.setCategory_id(cartBean.getCategory_id());
                                    groupBeanOriginal.setDescription_en(cartBean.getDescription_en());
                                    groupBeanOriginal.setDescription_zh_cn(cartBean.description_zh_cn);

                                    groupBeanOriginal.setId(cartBean.getId());
                                    groupBeanOriginal.setImage(cartBean.getImage());
                                    groupBeanOriginal.setName_en(cartBean.getName_en());

                                    groupBeanOriginal.setName_zh_cn(cartBean.name_zh_cn);
                                    groupBeanOriginal.setQuantity(cartBean.getQuantity());
                                    groupBeanOriginal.setPrice(cartBean.getPrice());

                                    groupBeanOriginal.setRestaurant_id(Integer.valueOf(cartInfoBean.getRestaurant_id()));


                                    groupBeanOriginal.setPacking_fee(cartBean.getPacking_fee());
                                    groupBeanOriginal.setPromotion_on(cartBean.getPromotion_on());

                                    groupBeanOriginal.setPromotion_price(cartBean.getPromotion_price());

                                    groupBeanOriginal.setIs_sell(cartBean.getIs_sell());

                                    groupBeanOriginal.setLabel_id(cartBean.getLabel_id());
                                    groupBeanOriginal.setSpecial_number(cartBean.getSpecial_number());
                                    groupBeanOriginal.setProduct_activity_id(cartBean.getProduct_activity_id());
                                    groupBeanOriginal.setIs_discount(cartBean.getIs_discount());
                                    if (!ListUtils.isEmpty(cartBean.getProduct_option())) {
                                        ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> options = new ArrayList<>();
                                        for (int k = 0; k < cartBean.getProduct_option().size(); k++) {
                                            ProductOptionBean productOption = cartBean.getProduct_option().get(k);
                                            OrderSubmitRestRequest.DataBean.OptionsBean optionOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean();
                                            optionOriginal.setId(productOption.getId());
                                            optionOriginal.setProduct_id(productOption.getProduct_id());
                                            optionOriginal.setMax_select(productOption.getMax_select());
                                            optionOriginal.setMin_select(productOption.getMin_select());
                                            optionOriginal.setName_zh_cn(productOption.name_zh_cn);
                                            optionOriginal.setName_en(productOption.getName_en());

                                            optionOriginal.setQuantity(productOption.getQuantity());
                                            if (!ListUtils.isEmpty(productOption.getValue())) {
                                                List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = new ArrayList<>();
                                                for (int l = 0; l < productOption.getValue().size(); l++) {
                                                    ProductOptionValueBean productOptionValueBean = productOption.getValue().get(l);
                                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                                    valueOriginal.setId(productOptionValueBean.getId());
                                                    valueOriginal.setAmount(productOptionValueBean.getAmount());
                                                    valueOriginal.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                                    valueOriginal.setName_en(productOptionValueBean.getName_en());

                                                    // The checked flag is derived from the option
                                                    // value's quantity: any nonzero quantity gives "1",
                                                    // which is what calulate looks for when adding
                                                    // option amounts.
                                                    if (productOptionValueBean.getQuantity() != 0) {
                                                        valueOriginal.setChecked("1");
                                                    } else {
                                                        valueOriginal.setChecked("0");
                                                    }

                                                    valueOriginal.setQuantity(productOptionValueBean.getQuantity());
                                                    valueOriginal.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                                    value.add(valueOriginal);
                                                }
                                                optionOriginal.setValue(value);
                                            }
                                            options.add(optionOriginal);
                                        }
                                        groupBeanOriginal.setProduct_option(options);
                                    }
                                    dataOriginal.add(groupBeanOriginal);
                                    restOriginal.setData(dataOriginal);
                                }
                            }
                            //原始数据
                            restListReq.add(restOriginal);
                        }
                        // Defaults for the dialog path: no balance, no reserved time, the app
                        // version and type, the user locale from LanguageUtil and the stored
                        // address id. A later pay tap overwrites the price, reserved time and pay
                        // method.
                        request.setData(restListReq);
                        request.setBalance_use(0);
                        request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
                        request.setApp_type("ANDROID");
                        String stringsZh_En = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
                        request.setUser_locale(stringsZh_En);
                        request.setReserved_time("");

                        distributionFeeReq.setRestaurant(distributionFeeList);
                        distributionFeeReq.setType(1);
                        request.setAddress_id(MyApplication.mUserAddressId);
                        distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);

                        /**进行校验*/
                        ShopChatDataOutAll allDatas = new ShopChatDataOutAll();
                        // The comparison sends the list just stored in the request;
                        // onComparisonSuccess later replaces the request data with the server's
                        // version.
                        allDatas.data.data = request.getData();
                        mPresenter.comparisonShopChatData(allDatas);

                    }
                }
                // Also reached when the loaded list holds no address with the stored id.
                if (!found) {
                    setUserAddress();
                }
            } else {
                setUserAddress();
            }
        } else {
            setUserAddress();
        }
    }

    /**
     * 进行比价
     */
    private void doSetComparison() {
        // Checkout entry. Loading stays on until goSubmit runs or a step fails, and gotoSubmit
        // makes onComparisonSuccess call goSubmit instead of opening the in-place dialog.
        LoadingDialog.showLoading(getContext());
        gotoSubmit = true;
        restListReq.clear();
        distributionFeeList.clear();
        for (int i = 0; i < groups.size(); i++) {
            CartInfoBean cartInfoBean = groups.get(i);
            // Each early exit clears gotoSubmit and the loading dialog so the next tap can start a
            // fresh checkout.
            if (ListUtils.isEmpty(cartInfoBean.getData())) {
                gotoSubmit = false;
                LoadingDialog.stopLoading();
                return;
            }


            //配送费POST
            RestaurantDistributionFeeReq.RestaurantBean restRequest = new RestaurantDistributionFeeReq.RestaurantBean();
            // Each restaurant adds its id to the fee request; as in showAccount, the id must parse
            // as an integer.
            restRequest.setId(Integer.valueOf(cartInfoBean.getRestaurant_id()));
            distributionFeeList.add(restRequest);

            //暂定餐厅已预定的id集合
            if (TextUtils.isEmpty(reservedRestIDs)) {
                reservedRestIDs = cartInfoBean.getRestaurant_id();
            } else {
                reservedRestIDs += "," + cartInfoBean.getRestaurant_id();
            }

            //记录原始数据
            OrderSubmitRestRequest restOriginal = new OrderSubmitRestRequest();
            ArrayList<OrderSubmitRestRequest.DataBean> dataOriginal = new ArrayList<>();
            restOriginal.setRestaurant_name(cartInfoBean.getRestaurant_name());
            restOriginal.setRestaurant_id(cartInfoBean.getRestaurant_id());
            // Same copy rules as showAccount: a line with quantity 0 aborts the checkout, and only
            // is_sell 1 lines are copied.
            List<ProductBean> list = childs.get(cartInfoBean.getRestaurant_id());
            for (int j = 0; j < list.size(); j++) {
                ProductBean cartBean = list.get(j);
                if (cartBean.getQuantity() == 0) { // 购物车内数量为0则不能操作
                    gotoSubmit = false;
                    LoadingDialog.stopLoading();
                    return;
                }
                if (cartBean.getIs_sell() == 1) {
                    OrderSubmitRestRequest.DataBean groupBeanOriginal = new OrderSubmitRestRequest.DataBean();
                    groupBeanOriginal.setCategory_id(cartBean.getCategory_id());
                    groupBeanOriginal.setDescription_en(cartBean.getDescription_en());
                    groupBeanOriginal.setDescription_zh_cn(cartBean.description_zh_cn);

                    groupBeanOriginal.setId(cartBean.getId());
                    groupBeanOriginal.setImage(cartBean.getImage());
                    groupBeanOriginal.setName_en(cartBean.getName_en());

                    groupBeanOriginal.setName_zh_cn(cartBean.name_zh_cn);
                    groupBeanOriginal.setQuantity(cartBean.getQuantity());
                    groupBeanOriginal.setPrice(cartBean.getPrice());

                    groupBeanOriginal.setRestaurant_id(Integer.valueOf(cartInfoBean.getRestaurant_id()));


                    groupBeanOriginal.setPacking_fee(cartBean.getPacking_fee());
                    groupBeanOriginal.setPromotion_on(cartBean.getPromotion_on());

                    groupBeanOriginal.setPromotion_price(cartBean.getPromotion_price());
                    groupBeanOriginal.setLabel_id(cartBean.getLabel_id());


                    groupBeanOriginal.setIs_sell(cartBean.getIs_sell());

                    groupBeanOriginal.setSpecial_number(cartBean.getSpecial_number());
                    groupBeanOriginal.setProduct_activity_id(cartBean.getProduct_activity_id());
                    groupBeanOriginal.setIs_discount(cartBean.getIs_discount());
                    if (!ListUtils.isEmpty(cartBean.getProduct_option())) {
                        ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> options = new ArrayList<>();
                        for (int k = 0; k < cartBean.getProduct_option().size(); k++) {
                            ProductOptionBean productOption = cartBean.getProduct_option().get(k);
                            OrderSubmitRestRequest.DataBean.OptionsBean optionOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean();
                            optionOriginal.setId(productOption.getId());
                            optionOriginal.setProduct_id(productOption.getProduct_id());
                            optionOriginal.setMax_select(productOption.getMax_select());
                            optionOriginal.setMin_select(productOption.getMin_select());
                            optionOriginal.setName_zh_cn(productOption.name_zh_cn);
                            optionOriginal.setName_en(productOption.getName_en());


                            optionOriginal.setQuantity(productOption.getQuantity());
                            if (!ListUtils.isEmpty(productOption.getValue())) {
                                List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = new ArrayList<>();
                                for (int l = 0; l < productOption.getValue().size(); l++) {
                                    ProductOptionValueBean productOptionValueBean = productOption.getValue().get(l);
                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                    valueOriginal.setId(productOptionValueBean.getId());
                                    valueOriginal.setAmount(productOptionValueBean.getAmount());
                                    valueOriginal.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                    valueOriginal.setName_en(productOptionValueBean.getName_en());

                                    if (productOptionValueBean.getQuantity() != 0) {
                                        valueOriginal.setChecked("1");
                                    } else {
                                        valueOriginal.setChecked("0");
                                    }
                                    valueOriginal.setQuantity(productOptionValueBean.getQuantity());
                                    valueOriginal.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                    value.add(valueOriginal);

                                }
                                optionOriginal.setValue(value);
                            }
                            options.add(optionOriginal);
                        }
                        groupBeanOriginal.setProduct_option(options);
                    }
                    dataOriginal.add(groupBeanOriginal);
                    restOriginal.setData(dataOriginal);
                }
            }


            //原始数据
            restListReq.add(restOriginal);
        }

        // The allocation request runs only when MyApplication.postAllcation is on and a user id is
        // present. In that case getAllocation is cleared so goSubmit waits for
        // getAllocationSuccess or getAllocationError; otherwise it is set at once, and only the
        // comparison is awaited.
        if(MyApplication.postAllcation&&!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            distributionFeeReq.setRestaurant(distributionFeeList);
            distributionFeeReq.setType(1);
            distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
            mPresenter.getAllocation(distributionFeeReq);
            getAllocation = false;
        }else {
            getAllocation = true;
        }

        /**进行比价*/
        ShopChatDataOutAll allDatas = new ShopChatDataOutAll();
        allDatas.data.data = restListReq;
        request.setData(restListReq);
        // Cleared before sending so that a true value left by an earlier comparison cannot let
        // goSubmit run before this reply arrives.
        compareFinished = false;
        mPresenter.comparisonShopChatData(allDatas);

    }

    /**
     * Starts the delivery-fee chain. The distance-check reply in onDistanceCheckSuccess sends the
     * fee request, and that reply in onThreadDistributionFeeSuccess updates the dialog and asks
     * for coupons. The payload is every line from the last cart load, not only the sellable ones.
     */
    private void getDistributionFee() {
        DistanceCheckDataRequest data = new DistanceCheckDataRequest();
        data.setData(newRestListReq);
        mPresenter.getDistanceCheckData(data);
    }

    @Override
    public void loadError() {
        // Stops the pull-to-refresh spinner so a failed load does not leave it running.
        if (mRefresh != null) {
            mRefresh.finishRefreshing();
        }
    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response) {
        // Both lists are replaced on every reply, so a reply without data leaves them empty and
        // toRecomm then does nothing.
        nameArrayList = new ArrayList<>();
        idArrayList = new ArrayList<>();
        // Only each tab's Chinese name goes into nameArrayList, while all three restaurant names
        // are kept for toRecomm.
        if (response.getData() != null) {
            recommendId = response.getData().restaurant_id;
            recomAdapter.setData(response.getData().getList());
            if (response.getData().getList() != null) {
                recommendName = response.getData().restaurant_name_zh_cn;
                recommendName_de = response.getData().restaurant_name_de;
                recommendName_en = response.getData().restaurant_name_en;
                ArrayList<RecommendResponseBean> list = response.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    nameArrayList.add(list.get(i).getName_zh_cn());
                    idArrayList.add(list.get(i).getId());
                }
            }
        }
    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {
        // Card payments continue in a web page: the redirect URL and order number go to
        // VisaWebActivity, then the dialog closes, the cart reloads and the other pages are told
        // to refresh.
        orderSn = response.getData().getData().getOrder_sn();
        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        // The cnp_allinpay reply is handled the same way as the card reply below, with its own
        // response type.
        intent.putExtra("webUrl", response.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        mRefresh.startRefresh();
        updateFairAndDrink();
    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {
        orderSn = response.getData().getData().getOrder_sn();
        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        intent.putExtra("webUrl", response.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        mRefresh.startRefresh();
        updateFairAndDrink();
    }


    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> response) {
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {
    }

    @Override
    public void onUserInformationError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInformationSuccess(String message) {

        // Stored even when no dialog is open; onComparisonSuccess shows it later under code 1.
        mMessage = message;
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }

    }

    @Override
    public void onThreadAddressError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        // Replaces the address list used by showAccount and the address picker.
        // AccountUserAddressData events also lead here after a new address is added.
        mListBeanAddress = response.getData().getList();
        if (isOrder) {
            showAccount();
        }
    }

    @Override
    public void onThreadUserInvoicesError(String message) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        List<AccountUserInvoiceData.ListBean> list = response.getData().list;

        // A fresh list is built on each reply. Ids arrive as strings and go through
        // Integer.parseInt, which throws on a non-numeric id.
        arrayUserInvoiceList = new ArrayList<>();

        for (AccountUserInvoiceData.ListBean bean : list) {
            UserInvoiceData data = new UserInvoiceData();
            data.id = Integer.parseInt(bean.getId());
            data.user_id = bean.getUser_id();
            data.invoice_type = bean.getInvoice_type();
            data.invoice_title = bean.getInvoice_title();
            data.invoice_taxno = bean.getInvoice_taxno();
            data.is_default = bean.getIs_default();
            data.created_at = bean.getCreated_at();
            data.updated_at = bean.getUpdated_at();
            arrayUserInvoiceList.add(data);
        }
    }

    @Override
    public void onPayTypeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> listBeans) {
        // No coupons, or a first coupon that carries an unable message, shows no coupon price;
        // otherwise the first coupon's price is shown.
        if (ListUtils.isEmpty(listBeans)) {
            orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        } else {
            if (TextUtils.isEmpty(listBeans.get(0).getUnable_message()))
                orderFormInter.mSetContent.setContentMessage(4, "0", listBeans.get(0).getCoupon_price(), null);
            else
                orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        }
    }

    @Override
    public void getCouponListError() {

        orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
    }

    @Override
    public void onGetBrowseDetailsMenuError(String message) {
        // Clears the three pay-button flags so the next pay tap starts over.
        LoadingDialog.stopLoading();
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        // A reply with an order number but no pay_code needs no external payment, so the order
        // detail opens with a success toast. With a pay_code, the payment SDK starts and its
        // result comes back through mHandler.
        ChangePayMethodAlipayResponse.DataBean data = response.getData().getData();
        pay_code = data.getPay_code();
        orderSn = data.getOrder_sn();
        payReq.order_sn = orderSn;
        detailRequest.order_sn = orderSn;
        try {
            if (TextUtils.isEmpty(pay_code)) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    // When the balance was used, an AccountUseInformationData event is posted on
                    // the EventBus.
                    if (request.getBalance_use() == 1) {
                        AccountUseInformationData eventbus = new AccountUseInformationData();
                        EventBus.getDefault().post(eventbus);
                    }
                    Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    mContext.startActivity(intent);
                    updateFairAndDrink();
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                // The cart reload and refresh events start here, before the payment result arrives
                // in mHandler.
                PayUtils.goAlipay(pay_code, getActivity(), mHandler);
                mRefresh.startRefresh();
                updateFairAndDrink();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        // Offline orders have no payment step. Any order number opens the order detail, and the
        // cart reloads either way. Exceptions from a malformed reply are caught and logged.
        alipayResponse = response.getData();
        try {
            orderSn = alipayResponse.getData().getOrder_sn();
            detailRequest.order_sn = orderSn;
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            if (!TextUtils.isEmpty(orderSn)) {
                Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                intent.putExtra("OTHER_ORDER_ID", "");
                intent.putExtra("order_id", orderSn);
                mContext.startActivity(intent);
                if (request.getBalance_use() == 1) {
                    AccountUseInformationData eventbus = new AccountUseInformationData();
                    EventBus.getDefault().post(eventbus);
                }
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            }

            mRefresh.startRefresh();
            updateFairAndDrink();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        // The reply is kept so onPayCancel can restart the same WeChat payment.
        changePayMethodWXPayResponse = response.getData();
        ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();
        try {
            // Same rule as the Alipay reply: with no pay_code there is no external payment, so an
            // order number leads straight to the order detail.
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    if (request.getBalance_use() == 1) {
                        AccountUseInformationData eventbus = new AccountUseInformationData();
                        EventBus.getDefault().post(eventbus);
                    }
                    Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    mContext.startActivity(intent);
                    updateFairAndDrink();

                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                data.getPay_method();
                orderSn = data.getOrder_sn();
                payReq.order_sn = orderSn;
                detailRequest.order_sn = orderSn;
                // This fragment is passed as the result listener, so the outcome returns through
                // onPaySuccess, onPayError or onPayCancel.
                PayUtils.doWxpay(changePayMethodWXPayResponse, getActivitySafely(), this);
                mRefresh.startRefresh();
                updateFairAndDrink();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {
        LoadingDialog.stopLoading();
        if (error_product != null) {
            // Codes 1 to 4 pick a message resource, formatted with the product's Chinese name;
            // other codes format an empty pattern. Messages are joined by newlines with none at
            // the end, so two errors give "first\nsecond".
            String message = "";
            for (int i = 0; i < error_product.size(); i++) {
                OrderErrorResponse.Error_productEntity error_productEntity = error_product.get(i);
                if (error_productEntity != null) {
                    String info = "";
                    if (error_productEntity.getCode() == 1) {
                        info = getResources().getString(R.string.order_error_info_sellout);
                    } else if (error_productEntity.getCode() == 2) {
                        info = getResources().getString(R.string.order_error_info_sell_price);
                    } else if (error_productEntity.getCode() == 3) {
                        info = getResources().getString(R.string.order_error_info_price);
                    } else if (error_productEntity.getCode() == 4) {
                        info = getResources().getString(R.string.order_error_info_match);
                    }

                    message += StringUtils.format(info, error_productEntity.getError_product().getName_zh_cn());
                    if (i < error_product.size() - 1) {
                        message += "\n";
                    }

                }

            }
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onComparisonError(String message) {
        //比价失败的回调
        gotoSubmit = false;
        // Any failure resets the checkout join and the pay-button flags and stops loading; an
        // empty message ends the handling there without a toast.
        restStatus = false;
        restClick = false;
        restReserved = false;
        LoadingDialog.stopLoading();
        if (TextUtils.isEmpty(message)) {
            return;
        } else if (message.equals("10010")) {
            ShopChatDataOutAll allDatas = new ShopChatDataOutAll();
            allDatas.data.data = request.getData();
            mPresenter.comparisonShopChatErrorData(allDatas);
        } else if (message.equals("该商户当前为休息状态，暂不能接单") || message.equals("The restaurant is currently in a state of rest and cannot take orders at this time")) {
            // The rest-state message is matched by its Chinese and English text and replaced with
            // the local shop-closed text.
            ToastUtils.showLong(getResources().getString(R.string.shop_close_err));
        } else {
            ToastUtils.showLong(message);
        }

    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> data) {

        //比价成功的回调
        compareFinished = true;
        // Stored before branching so that goSubmit, the fee callbacks and doPostCart all see the
        // server's version of the cart.
        mShopChatData = data.getData();
        // Checkout path: hand over to the join and skip the dialog.
        if (gotoSubmit) {
            goSubmit();
            return;
        }
        ArrayList<OrderSubmitRestRequest> restList = mShopChatData.data;
        // Dialog path: the fee chain starts before the dialog is built, and its callbacks fill the
        // price rows as replies arrive.
        getDistributionFee();
        mDialogUtilsOreer = new DialogUtils();
        try {
            // The dialog reports each user action as a position plus the form values in
            // WhichBeanCallBack. The saved "time" preference is passed in as the starting reserved
            // time.
            mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), payTypeList, restList, orderPreData, orderFormInter, (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""), pay_show, new DialogUtils.OnWhichBeanListener() {

                @Override
                public void onConfirmClick(int position, WhichBeanCallBack whichBeanCallBack) {
                    switch (position) {
                        // Positions -1 and 0 release the lock that blocks repeated requests.
                        // Position 0 also clears the time-check state, so the next pay tap starts
                        // with a fresh check.
                        case -1:
                            restClick = false;
                            break;
                        case 0:
                            restClick = false;
                            restStatus = false;
                            restReserved = false;
                            restChecking = false;
                            break;
                        // Changing the address from the dialog sets restClick, so setUserAddress
                        // updates the open dialog instead of re-entering showAccount.
                        case 1:
                            restClick = true;
                            setUserAddress();
                            break;
                        case 2:
                            SelectTheRise();
                            break;
                        // The coupon picker receives the query built by calulate, and its choice
                        // returns to onActivityResult with request code 999.
                        case 3:
                            Intent intent = new Intent(getActivitySafely(), CouponOrderActivity.class);
                            intent.putExtra("request_bean", accountCouponRequestBean);
                            startActivityForResult(intent, 999);
                            break;
                        case 4:
                            // A pay tap is ignored while a time check is still in flight.
                            if (restChecking) {
                                break;
                            }
                            LoadingDialog.showLoading(getActivitySafely(), getActivitySafely().getString(R.string.loading));
                            // Pay taps run in stages. With no reserved time in the dialog or the
                            // saved "time" preference, the first tap sends a rest-state check; its
                            // reply sends code 7, and the next tap, now with restStatus true,
                            // submits. With a reserved time, the first tap takes the last branch
                            // and checks the time against the restaurants' range; once in range,
                            // restReserved makes the next tap submit.
                            if ((TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) && TextUtils.isEmpty((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "")) && !restStatus)) {
                                if (!restClick) {
                                    restClick = true;
                                    restStatus = true;
                                    restChecking = true;
                                    OrderDetailRequest request = new OrderDetailRequest();
                                    request.restaurant_ids = String.valueOf(reservedRestIDs);
                                    mPresenter.getRestStatusTime(request);
                                }
                            } else if ((TextUtils.isEmpty(whichBeanCallBack.getReserved_time()) && TextUtils.isEmpty((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""))) || restReserved) {

                                // A missing pay method stops here, with loading closed and the
                                // click lock released.
                                if (TextUtils.isEmpty(whichBeanCallBack.getPay_method())) {
                                    LoadingDialog.stopLoading();
                                    restClick = false;
                                    return;
                                }
                                payMethod = whichBeanCallBack.getPay_method();

                                //备注信息
                                remarks = whichBeanCallBack.getRemarks();
                                tableware_count = whichBeanCallBack.getTableware_count();
                                covers_count = whichBeanCallBack.getCovers_count();

                                request.setPreference_type(whichBeanCallBack.getPreference_type());
                                // The price is the dialog total in Double's string form, so 24.5
                                // is sent as "24.5".
                                request.setPrice("" + totalDialogPrice);
                                // A reserved time from the dialog gets ":00" appended, so a value
                                // ending in "18:30" is sent ending in "18:30:00"; the saved
                                // preference value is sent as stored.
                                if (TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                    request.setReserved_time((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""));
                                } else {
                                    request.setReserved_time(whichBeanCallBack.getReserved_time() + ":00");
                                }


                                // Pay methods are matched in this order: containing "alipay",
                                // "wechat" or "offline", then exactly "visa_master" or "paypal" in
                                // any case, then exactly "cnp_allinpay". Every branch writes the
                                // same fields. Remarks and tableware count are joined with no
                                // separator, so "no onions" and "2" give "no onions2". A method
                                // that matches none sends nothing.
                                if (payMethod.contains("alipay")) {
                                    request.setPay_method(payMethod);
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
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    request.setSpecial_tableware_number(covers_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodOfflineData(dataRequest);
                                } else if (payMethod.equals("visa_master") || payMethod.equalsIgnoreCase("paypal")) {
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    request.setSpecial_tableware_number(covers_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodVisaData(dataRequest);
                                } else if ("cnp_allinpay".equals(payMethod)) {
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    request.setSpecial_tableware_number(covers_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodCnp_AllinpayData(dataRequest);
                                }
                                // The flags are cleared whether or not a pay call was sent, so the
                                // next tap begins again with a check.
                                restStatus = false;
                                restClick = false;
                                restReserved = false;
                            } else {
                                // Reserved-time branch; a time from the dialog wins over the saved
                                // preference.
                                if (!restClick) {
                                    if (!TextUtils.isEmpty(whichBeanCallBack.getReserved_time())) {
                                        restReservedTime = whichBeanCallBack.getReserved_time();
                                    } else {
                                        restReservedTime = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
                                    }
                                    restClick = true;
                                    restReserved = true;
                                    restChecking = true;

                                    OrderDetailRequest request = new OrderDetailRequest();
                                    request.restaurant_ids = String.valueOf(reservedRestIDs);
                                    try {
                                        // The time is parsed and reformatted into the date field.
                                        // On ParseException the date stays unset and the request
                                        // is still sent.
                                        request.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    mPresenter.getReservedDateTime(request);
                                }
                            }
                            break;
                        case 5:
                            showWhetherToUseTheBalance();
                            break;
                        // Loads the reserved range for the date the dialog passes. With
                        // restReserved false, the reply fills codes 6 and 8 instead of checking a
                        // time.
                        case 6: //显示预约时间弹框
                            OrderDetailRequest request = new OrderDetailRequest();
                            request.restaurant_ids = String.valueOf(reservedRestIDs);
                            request.date = whichBeanCallBack.getReserved_time();
                            mPresenter.getReservedDateTime(request);
                            break;

                        // The note editor's result comes back to onActivityResult with request
                        // code 201.
                        case 7:
                            Intent intent2 = new Intent(getActivity(), NoteActivity.class);
                            intent2.putExtra("noteContent", whichBeanCallBack.getNoteContent());
                            startActivityForResult(intent2, 201);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Prefills address and contact when showAccount has found a stored address.
        if (mListAddressBean != null) {
            //开启默认地址填写
            orderFormInter.mSetContent.setContentMessage(2, mListAddressBean.getAddress() + mListAddressBean.getArea(), null, null);
            // The country code's first two characters are dropped and a "+" is added, so code
            // "0049" with phone "1234" shows "+491234".
            if (!mListAddressBean.getCountry_code().isEmpty()) {
                String num = mListAddressBean.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), "+" + num + mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            }

        }
        if (restaurantDistributionFeeResponse != null) {
            // For example, compared products of 20.00, a delivery discount field of 3.50 and a
            // packing fee of 1.00 give a dialog total of 24.5.
            totalDialogPrice = BigDecimalUtils.add((BigDecimalUtils.add(StringUtils.dialogTotalPrice(restList), StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0))), packingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee));
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }

        //开启余额默认填写
        if (!TextUtils.isEmpty(mMessage)) {
            // Shows the balance fetched by showAccount if it has already arrived.
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }

        // Needs mListAddressBean, because its id is part of the delivery-time request.
        getDeliveryTime();
        // From here on, the request carries the server-compared lines rather than the locally
        // built ones.
        request.setData(restList);

    }

    /**
     * 去提交的时候调用这个
     *
     * @param promotio
     */
    private void startToNewSubmitOrderActivity(String promotio, String packageFee) {
        // The packing fee passed on is the local sum from calulate plus the server's package_fees,
        // so 1.00 and "0.50" give 1.5; an unparsable server value counts as 0.
        double packFee = StringUtils.convertToDouble(packageFee, 0.00);
        Intent intent = new Intent(getActivity(), NewSubmitOrderActivity.class);
        intent.putExtra("restaurant_id", restaurantId);
        // The restaurant name comes from the recommendation restaurant's three names, chosen by
        // LanguageUtil.getZhEn.
        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(recommendName, recommendName_en, recommendName_de));
        intent.putExtra("pakingfee", packingFee + packFee);
        intent.putExtra("promotion_price", promotio);
        intent.putExtra("request_coupon_bean", accountCouponRequestBean);
        intent.putExtra("type", "shopcar");
        intent.putExtra("allocationJson",allocationJson);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitOrder(HadSubmitOrder hadSubmitOrder) {
        // Only orders whose type is "shopcar" trigger the refresh events.
        if ("shopcar".equals(hadSubmitOrder.getType())) {
            updateFairAndDrink();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPostCart(AllocationBean allocationBean) {
        // Answers an AllocationBean of type "shopcar" by posting the compared cart on the
        // EventBus; nothing is posted before a comparison has succeeded.
        if (mShopChatData != null && "shopcar".equals(allocationBean.getType())) {
            EventBus.getDefault().post(mShopChatData);
        }
    }

    private void getDeliveryTime() {
        // The restaurant ids and the chosen address id go into the request; the reply lands in
        // onDeliveryTimeSuccess.
        DeliveryTimeRequest request = new DeliveryTimeRequest(reservedRestIDs, mListAddressBean.getId());
        mPresenter.getDeliveryTime(request);
    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response) {

        RestaurantReservedData data = response.getData();

        // restReserved decides what the reply is used for: either a check of restReservedTime
        // against the begin and end times, or a range to show in the picker.
        if (restReserved) {
            restChecking = false;
            // In range, code 7 tells the dialog that the check passed, so the next pay tap
            // submits. Out of range, every flag is reset and a toast is shown.
            if (DateUtils.isInTime(data.getBeginTime(), data.getEndTime(), restReservedTime)) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);

            } else {
                restStatus = false;
                restClick = false;
                restReserved = false;
                ToastUtils.showShort(mContext.getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
            }
        } else {
            orderFormInter.mSetContent.setContentMessage(6, data.getBeginTime(), data.getEndTime(), data.getTimeListInfo());
            String timeStart = "";
            String timeEnd = "";
            // Slot starts and ends are joined separately with "|": slots 10:00–12:00 and
            // 14:00–16:00 give "10:00|14:00" and "12:00|16:00". An empty slot list sends two empty
            // strings.
            for (int i = 0; i < data.getTimeList().size(); i++) {
                RestaurantReservedListData restaurantReservedListData = data.getTimeList().get(i);
                if (i != data.getTimeList().size() - 1) {
                    timeStart += restaurantReservedListData.getStart() + "|";
                } else {
                    timeStart += restaurantReservedListData.getStart();
                }
            }
            for (int i = 0; i < data.getTimeList().size(); i++) {
                RestaurantReservedListData restaurantReservedListData = data.getTimeList().get(i);
                if (i != data.getTimeList().size() - 1) {
                    timeEnd += restaurantReservedListData.getEnd() + "|";
                } else {
                    timeEnd += restaurantReservedListData.getEnd();
                }

            }
            orderFormInter.mSetContent.setContentMessage(8, timeStart, timeEnd, null);
        }
    }

    @Override
    public void onGetReservedTimeDateError(String message) {
        // Any failure resets all four flags, so the next pay tap starts over with a fresh check.
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(mContext.getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse response) {
        try {
            restChecking = false;
            // If restStatus is set, the check came from a pay tap, so code 7 lets the next tap
            // submit; otherwise showAccount runs again.
            if (restStatus) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            } else {
                showAccount();
            }
        } catch (Exception e) {
            ToastUtils.showShort(getResourcesSafely().getString(R.string.TOAST_error_payment_failed));
            e.printStackTrace();
        }
    }

    @Override
    public void onRestStatusError(String message) {
        LoadingDialog.stopLoading();
        // Closes loading and resets all flags so a failed check does not lock the pay button.
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean bean) {
        deliveryTimeType = bean.getType();
        orderFormInter.mSetContent.setContentMessage(11, bean.getType() + "", bean.getTime(), null);
    }

    @Override
    public void onDeliveryTimeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> result) {
        // The allocation step counts as done even if serialization fails, in which case
        // allocationJson keeps its previous value.
        getAllocation = true;
        try{
            allocationJson = new Gson().toJson(result.getData());
        }catch (Exception e){
        }
        goSubmit();
    }

    @Override
    public void getAllocationError(String result) {
        // A failed allocation does not block checkout: it is marked done with an empty JSON
        // string.
        getAllocation = true;
        allocationJson = "";
        goSubmit();
    }

    private void goSubmit() {
        // Called from three callbacks, it proceeds only on the call that completes the set.
        // gotoSubmit is cleared afterwards so later calls cannot open a second submit screen.
        if (gotoSubmit && getAllocation && compareFinished) {
            LoadingDialog.stopLoading();
            request.setData(mShopChatData.data);
            LoadingDialog.stopLoading();
            //去提交
            startToNewSubmitOrderActivity(mShopChatData.promotion_price, mShopChatData.getPackage_fees());
            gotoSubmit = false;
        }
    }

    @Override
    public void onOrderPreferenceError(String message) {
    }

    //订单偏好
    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response) {
        // Kept for the order dialog; it is requested once, in initData.
        orderPreData = response.getData();
    }

    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> response) {
        // Nothing is sent until a price comparison has stored mShopChatData and its data.
        if (mShopChatData != null && mShopChatData.data != null) {
            // count_dishes is the compared products' total plus packingFee, so 20.00 and 1.00 give
            // "21.0".
            double totalPrice = BigDecimalUtils.add((StringUtils.dialogTotalPrice(mShopChatData.data)), packingFee);
            distributionFeeReq.setCount_dishes(String.valueOf(totalPrice));
            distributionFeeList.clear();
            // Replaces the fee restaurants with the ids and totals returned by the distance check.
            for (int i = 0; i < response.getData().size(); i++) {
                RestaurantDistributionFeeReq.RestaurantBean restRequest = new RestaurantDistributionFeeReq.RestaurantBean();
                restRequest.setId(response.getData().get(i).getId());
                restRequest.setTotal(response.getData().get(i).getTotal());
                distributionFeeList.add(restRequest);
            }
            distributionFeeReq.setRestaurant(distributionFeeList);
            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    @Override
    public void onDistaceCheckError(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a refresh, and its listener reloads the cart, so returning from the
        // payment or submit screens shows the current contents.
        mRefresh.startRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends edit mode, so the cart reappears in normal mode.
        resetState();

    }

    private void resetState() {
        // The edit button's selected state marks edit mode. When it is set, this restores the
        // bottom bar and clears the flag and each group's editor flag.
        if (align_right_layout.isSelected()) {
            bottom_layout.setVisibility(View.VISIBLE);
            align_right_layout.setSelected(false);
            flag = false;
            for (CartInfoBean cartInfoBean : groups) {
                if (cartInfoBean.isActionBarEditor()) {
                    cartInfoBean.setActionBarEditor(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Every line of the group takes the new state, then the adapter redraws and the totals are
        // recalculated.
        if (groups != null && groups.size() > 0) {
            CartInfoBean group = groups.get(groupPosition);
            List<ProductBean> childs = this.childs.get(group.getRestaurant_id());
            for (int i = 0; i < childs.size(); i++) {
                childs.get(i).setChoosed(isChecked);
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The group checkbox follows its lines: it gets isChecked only when every line already has
        // that state, and is cleared otherwise. For example, with lines checked, checked and
        // unchecked and isChecked true, the group is cleared.
        boolean allChildSameState = true; // 判断改组下面的所有子元素是否是同一种状态
        if (groups != null && groups.size() > 0) {
            // 修改组元素的状态
            CartInfoBean group = groups.get(groupPosition);
            List<ProductBean> childs = this.childs.get(group.getRestaurant_id());
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).isChoosed() != isChecked) {
                    allChildSameState = false;
                    break;
                }
            }
            if (allChildSameState) {
                group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
            } else {
                group.setChoosed(false);// 否则，组元素一律设置为未选中状态
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }


    /**
     * 计算购物车总价、数量和打包费
     */
    private void calulate() {
        // Every total restarts from zero and the coupon entries are cleared, because everything is
        // rebuilt from the current lines.
        mtotalPrice = 0.0;
        mtotalCount = 0;
        packingFee = 0.0;
        dataEntities.clear();
        tv_is_sell.setVisibility(View.GONE);
        for (int i = 0; i < groups.size(); i++) {
            CartInfoBean group = groups.get(i);
            // A restaurant with no lines ends the method early, before the total text and the
            // coupon query are updated.
            if (ListUtils.isEmpty(group.getData())) {
                return;
            }
            List<ProductBean> childs = this.childs.get(group.getRestaurant_id());
            AccountCouponRequestBean.DataEntity dataItem = new AccountCouponRequestBean.DataEntity();
            ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> categorie_arr = new ArrayList<>();
            ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> product_arr = new ArrayList<>();

            double groupPrice = 0.0;
            double groupPackingFee = 0.0;


            for (int j = 0; j < childs.size(); j++) {
                ProductBean product = childs.get(j);
                // Only sellable lines (is_sell 1) count toward any total; the others only trigger
                // the not-for-sale notice.
                if (product.getIs_sell() == 1) {
                    double perOptionPrice = 0.00;
                    mtotalCount++;
                    if (product.getProduct_option() != null) {
                        for (ProductOptionBean productOptionBean : product.getProduct_option()) {
                            if (productOptionBean.getValue() != null) {
                                for (ProductOptionValueBean productValueBean : productOptionBean.getValue()) {
                                    // Only option values whose checked flag is "1" add to the
                                    // price. Each adds amount × value quantity per unit of the
                                    // product. A null checked flag counts as unchecked.
                                    if ("1".equals(productValueBean.getChecked())) {
                                        perOptionPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(productValueBean.getAmount(), 0), productValueBean.getQuantity(), 2);
                                    }
                                }
                            }
                        }
                    }
                    // The packing fee scales with quantity: 0.50 per unit times 3 units gives 1.5.
                    double productPackingFee = BigDecimalUtils.mul(StringUtils.convertToDouble(product.getPacking_fee(), 0), product.getQuantity(), 2);
                    packingFee += productPackingFee;
                    groupPackingFee += productPackingFee;
                    if (product.getPromotion_on().equals("1")) {
                        // 超出限购份数的部分按促销价计算
                        if (product.getQuantity() > product.getSpecial_number() && product.getSpecial_number() > 0) {
                            // Applies only when special_number is positive and below the quantity;
                            // each unit also carries the option amount. Example: price 10,
                            // promotion 8, options 1, special_number 2, quantity 5 gives 2 × 11 =
                            // 22 plus 3 × 9 = 27, so 49.
                            double d1 = BigDecimalUtils.add(groupPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getSpecial_number(), 2));
                            groupPrice = BigDecimalUtils.add(d1, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPromotion_price(), 0), product.getQuantity() - product.getSpecial_number(), 2));

                            d1 = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getSpecial_number(), 2));
                            mtotalPrice = BigDecimalUtils.add(d1, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPromotion_price(), 0), product.getQuantity() - product.getSpecial_number(), 2));
                        } else {
                            // Promotion on, but the quantity is within special_number or
                            // special_number is 0 or less, so every unit is charged at the regular
                            // price.
                            mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getQuantity(), 2));
                            groupPrice = BigDecimalUtils.add(groupPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getQuantity(), 2));
                        }
                    } else {
                        mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getQuantity(), 2));
                        groupPrice = BigDecimalUtils.add(groupPrice, BigDecimalUtils.mul(perOptionPrice + StringUtils.convertToDouble(product.getPrice(), 0), product.getQuantity(), 2));
                    }

                    //分类列表
                    AccountCouponRequestBean.DataEntity.CategorieArrBean categorie = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                    categorie.setCategorie_id(product.getCategory_id());
                    categorie_arr.add(categorie);
                    //商品列表
                    AccountCouponRequestBean.DataEntity.ProductArrBean product_item = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                    product_item.setCategorie_id(product.getCategory_id());
                    // The coupon query's product price is the regular price plus options, times
                    // quantity, with no promotion pricing. The restaurant total below uses the
                    // promotion-aware sum plus packing fees.
                    product_item.setPrice(String.valueOf(BigDecimalUtils.mul(BigDecimalUtils.add(StringUtils.convertToDouble(product.getPrice(), 0), perOptionPrice), product.getQuantity())));
                    product_item.setProduct_id(product.getId());
                    product_arr.add(product_item);
                } else {
                    // The not-for-sale notice shows while an unsold product is in the cart.
                    tv_is_sell.setVisibility(View.VISIBLE);
                }
            }

            dataItem.setR_id(String.valueOf(group.getRestaurant_id()));
            dataItem.setTotal(String.valueOf(BigDecimalUtils.add(groupPrice, groupPackingFee)));
            dataItem.setCategorie_arr(categorie_arr);
            dataItem.setProduct_arr(product_arr);

            dataEntities.add(dataItem);
        }
        // The coupon query receives the rebuilt entry list, which is the same dataEntities object
        // each time.
        accountCouponRequestBean.setData(dataEntities);
        // The shown total is mtotalPrice alone; packing fees are not included.
        totalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.payment_total), mtotalPrice)));
    }

    /**
     * 判断购物车是否全选
     *
     * @return
     */
    private boolean isCheckAll() {
        // Returns true for an empty group list.
        for (CartInfoBean group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The lock is taken before the change is sent, so taps on any line are ignored until
        // is_update_num is true again.
        if (is_update_num) {
            is_update_num = false;
            ProductBean product = (ProductBean) adapter.getChild(groupPosition, childPosition);
            if (product != null) {
                CartInfoBean cartInfoBean = (CartInfoBean) adapter.getGroup(groupPosition);

                // The count is raised locally and redrawn at once, then sent to the server.
                int currentCount = product.getQuantity();
                currentCount++;
                product.setQuantity(currentCount);
                ((TextView) showCountView).setText(String.valueOf(currentCount));
                adapter.notifyDataSetChanged();
                // Lines from the drink or fair restaurant mark that page for a refresh event after
                // the next cart load.
                if ((product.getRestaurant_id() == MyApplication.drink_id )) {
                    is_update_drink = true;
                }

                if (product.getRestaurant_id() == MyApplication.fair_id) {
                    is_update_fair = true;
                }

                // Sends the whole changed line together with its restaurant's names.
                updateProductNum(cartInfoBean,product);

            }
        }
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        if (is_update_num) {
            is_update_num = false;
            ProductBean product = (ProductBean) adapter.getChild(groupPosition, childPosition);
            if (product != null) {

                CartInfoBean cartInfoBean = (CartInfoBean) adapter.getGroup(groupPosition);

                int currentCount = product.getQuantity();
                currentCount--;
                // Counts never go below 0: 1 becomes 0 and 0 stays 0, and the result is still
                // sent.
                if (currentCount < 1) {
                    currentCount = 0;
                }
                product.setQuantity(currentCount);
                ((TextView) showCountView).setText(String.valueOf(currentCount));
                adapter.notifyDataSetChanged();

                if (product.getRestaurant_id() == MyApplication.drink_id) {
                    is_update_drink = true;
                } else if (product.getRestaurant_id() == MyApplication.fair_id) {
                    is_update_fair = true;
                }

                updateProductNum(cartInfoBean,product);

            }
        }
    }

    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Only redraws the line's count and recalculates; no request is sent. The child is cast to
        // RestaurantProductData.
        RestaurantProductData product = (RestaurantProductData) adapter.getChild(groupPosition, childPosition);
        int currentCount = product.getQuantity();
        ContentValues values = new ContentValues();
        values.put("totalPrice", String.valueOf(StringUtils.convertToDouble(product.price, 0.0) * currentCount));
        values.put("quantity", currentCount);
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes the line locally and drops its group once the group is empty, which shifts later
        // group positions down by one; no server request is sent here.
        CartInfoBean group = groups.get(groupPosition);
        List<ProductBean> childs = this.childs.get(group.getRestaurant_id());
        childs.remove(childPosition);
        if (childs.size() == 0) {
            groups.remove(groupPosition);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 设置用户位置
     */
    private void setUserAddress() {
        MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewBeforeEnteringTheOrderEvent");
        DialogUtils dialogUtils = new DialogUtils();
        // Position 0 closes the dialog and position 1 opens the new-address screen; either one
        // releases restClick.
        dialogUtils.showAddressDialog(getActivitySafely(), mListBeanAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                switch (position) {
                    case 0:
                        restClick = false;
                        break;
                    case 1:
                        Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                        intent.putExtra("tite_name", "1");
                        startActivity(intent);
                        restClick = false;
                        break;

                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // The dialog passes the chosen index as a string, which must parse and lie within
                // mListBeanAddress.
                int testSize = Integer.parseInt(text);
                UserAddressData bean = mListBeanAddress.get(testSize);
                mListAddressBean = mListBeanAddress.get(testSize);
                // AddressData.hasthislocation decides whether the address is accepted. Accepted
                // addresses become the stored id; rejected ones show the distance_out message.
                if (AddressData.hasthislocation(bean)) {
                    MyApplication.mUserAddressId = bean.getId();
                    // From an open dialog with compared data, the dialog rows update and the fee
                    // chain and delivery time run again for the new address. Otherwise showAccount
                    // is re-entered and now finds the stored id.
                    if (restClick && mShopChatData != null) {
                        //开启默认地址填写
                        orderFormInter.mSetContent.setContentMessage(2, bean.getAddress() + bean.getArea(), null, null);

                        if (!bean.getCountry_code().isEmpty()) {
                            String num = bean.getCountry_code().substring(2);
                            orderFormInter.mSetContent.setContentMessage(3, bean.getName(), "+" + num + bean.getPhone(), bean.getId() + "");
                        } else {
                            orderFormInter.mSetContent.setContentMessage(3, bean.getName(), bean.getPhone(), bean.getId() + "");
                        }
                        distributionFeeReq.setRestaurant(distributionFeeList);
                        request.setAddress_id(MyApplication.mUserAddressId);
                        distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);


                        getDistributionFee();
                        getDeliveryTime();
                        restClick = false;
                    } else {
                        showAccount();

                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.distance_out));
                    restClick = false;
                }
            }
        });
    }

    /**
     * 发票类型
     */
    private void SelectTheRise() {

        // MyApplication.is_china chooses between the invoice-title list, with its add-invoice
        // screens, and a simple need or no-need dialog.
        if (MyApplication.is_china) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int position) {
                    Intent intent;
                    switch (position) {
                        case 1:
                            intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                            // "from" carries this class name, so onUserInvoiceEvent reloads
                            // invoices only for additions started from here.
                            intent.putExtra("from", ShopcatNewFragment.this.getClass().getName());
                            intent.putExtra("type", "个人");
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                            intent.putExtra("from", ShopcatNewFragment.this.getClass().getName());
                            intent.putExtra("type", "公司");
                            startActivity(intent);
                            break;

                    }
                }
            });

        } else {
            //弹框选择需要发票还是不需要
            DEInvoiceDialog inVoiceDialog = new DEInvoiceDialog(getActivitySafely());
            // Only the invoice title is set, to the need or no-need text; id, type and tax number
            // are cleared.
            inVoiceDialog.show();
            inVoiceDialog.setOnClick(new DEInvoiceDialog.OnClick() {
                @Override
                public void onInvoiceNeed() {
                    //需要发票
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getActivitySafely().getResources().getString(R.string.fapiao_need));
                    request.setInvoice_taxno(null);
                }

                @Override
                public void onInvoiceNoRequired() {
                    //不需要发票
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getActivitySafely().getResources().getString(R.string.fapiao_no_required));
                    request.setInvoice_taxno(null);
                }
            });
        }
    }

    /**
     * 显示优惠券弹框
     */
    private void showCouponDialog() {
        dialogUtils = new DialogUtils();
        dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                switch (position) {
                    case 1:
                        //兑换优惠券
                        AccountExchangeCouponRequestBean requestBean = new AccountExchangeCouponRequestBean();
                        String exchangeCouponCode = dialogUtils.getExchangeCouponCode();
                        // A blank code is ignored and no request is sent.
                        if ("".equals(exchangeCouponCode.trim())) {
                            return;
                        }
                        requestBean.code = exchangeCouponCode;
                        mPresenter.ThreadUserExchangeCoupon(requestBean);
                        break;
                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // Picking a coupon stores its id as the voucher code and shows the balance row
                // again for the current isBalance choice.
                CouponListBean bean = userCouponLists.get(Integer.parseInt(text));
                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, bean.getCoupon_price(), null, null);
                }
                request.setVouchers_code(bean.getId());
                switch (isBalance) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                        request.setBalance_use(isBalance);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                        request.setBalance_use(isBalance);
                        break;
                }
            }
        }, 0);
    }

    /**
     * Balance choice from the balance dialog: 0 leaves the balance unused and 1 uses it. The same
     * value is written as balance_use whenever a coupon is applied.
     */
    public int isBalance = 0;

    private void showWhetherToUseTheBalance() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showWhetherToUseTheBalance(getActivitySafely(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                // Position 0 shows "0.00" used, with the balance as available; position 1 shows
                // the balance as used.
                isBalance = position;
                switch (position) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                        request.setBalance_use(position);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                        request.setBalance_use(position);
                        break;

                }
            }
        }, mMessage);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shopcat;
    }

    @Override
    public void initData() {
        // A restaurant_id of 0 or a missing one means the full cart; any other id limits the cart
        // to that restaurant and hides the recommendations.
        restaurantId = String.valueOf(getActivity().getIntent().getIntExtra("restaurant_id", 0));

        if (restaurantId.equals("0")) {
            restaurantId = "";
        }

        this.mContext = getActivity();
        groups = new ArrayList<>();
        childs = new HashMap<>();
        dataRequest = new OrderSubmitDataRequest();
        request = new OrderSubmitRequest();
        newShopCarRequest = new NewShopCarRequest();
        restListReq = new ArrayList<>();
        newRestListReq = new ArrayList<>();
        alipayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();
        payReq = new OrderChangePayMethodReq();
        detailRequest = new OrderDetailRequest();
        detailResponse = new OrderDetailResponse();
        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();
        mOneMoreList = new ArrayList<>();
        distributionFeeReq = new RestaurantDistributionFeeReq();
        distributionFeeList = new ArrayList<>();

        // Order preferences and pay types are fetched once here and reused each time the dialog
        // opens.
        mPresenter.getOrderPreference();
        mPresenter.payType("");
    }

    @Override
    public void initView(View view) {
        mTitleName.setText(getString(R.string.GENERAL_cart));
        top_menu_left.setImageResource(R.drawable.icon_back);
        mView = view;
        initPtrFrame();
        initEvents();
        right_img.setImageResource(R.drawable.shopcar_delete);
        // Both header buttons stay disabled until a load finds lines.
        right_layout.setEnabled(false);
        align_right_img.setImageResource(R.drawable.shop_editor);
        align_right_layout.setEnabled(false);
        if (!TextUtils.isEmpty(restaurantId)) {
            mRvSurprise.setVisibility(View.GONE);
            ral_surprise_commend.setVisibility(View.GONE);
        }

    }

    private void initPtrFrame() {
        // 设置头部和底部
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext, mRefresh);
        // 底部加载不需要
        mRefresh.setEnableLoadmore(false);
        // 滚动超出不需要
        mRefresh.setEnableOverScroll(false);
        // Starting the refresh triggers onRefresh, which makes the first cart load.
        mRefresh.startRefresh();
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A logged-out user gets no request; the spinner just stops.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    if (mPresenter != null && mPresenter instanceof ShopCatFragmentPresenter) {
                        //个人购物车获取数据
                        getShopCarData();

                        // Addresses are fetched only while the list is empty; after that, only
                        // AccountUserAddressData reloads them.
                        if (ListUtils.isEmpty(mListBeanAddress)) {
                            AccountUserAddressRequestBean bean = new AccountUserAddressRequestBean();
                            mPresenter.ThreadUserAddress(bean);
                        }
                        SaveCountryRequestBean data = new SaveCountryRequestBean();
                        data.country = MyApplication.country;
                        ((ShopCatFragmentPresenter) mPresenter).getRecommendTabList(data);
                    }
                } else {
                    mRefresh.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    mRefresh.finishLoadmore();
                } else {
                    mRefresh.finishLoadmore();
                }
            }
        });

    }

    private void initEvents() {
        // The adapter starts with the empty lists from initData; cart loads later pass new lists
        // through adapter.refresh.
        adapter = new ShopcarAdapter(groups, childs, mContext);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);//去掉默认带的箭头
        listView.setFocusableInTouchMode(false);
        listView.setDivider(null);
        // 遍历所有组将其展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // groups is still empty at this point, so this loop expands nothing on first display.
            listView.expandGroup(i);
        }


        // Horizontal recommendation strip, filled by onGetRecommendTabList.
        recomAdapter = new BaseRecyclerAdapter<>(R.layout.item_shop_car_recommend, RecommHolder.class);
        mRvSurprise.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
        mRvSurprise.setAdapter(recomAdapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the subscriptions, including the sticky address and card
        // events, live for the fragment's whole life.
        enableEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter and empties both collections and totals when the fragment is
        // destroyed.
        adapter = null;
        childs.clear();
        groups.clear();
        mtotalPrice = 0.0;
        mtotalCount = 0;
    }

    @Override
    protected ShopCatFragmentPresenter createPresenter() {
        return new ShopCatFragmentPresenter();
    }

    @Override
    public void onGetShopCarListError(String message) {

    }

    @Override
    public void onCartInfoError(String message) {
        // Allows up to three retries in a row. With retrylast at 3, failures one to three each
        // start a reload and lower it, and a fourth failure only shows the toast. A success sets
        // it back to 3.
        ToastUtils.showLong(message);
        is_update_num = true;
        if(retrylast > 0){
            getShopCarData();
            retrylast--;
        }
    }

    int retrylast = 3;
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> response) {
        retrylast = 3;
        newRestListReq.clear();
        this.dataBaseList = response;
        // groups now points at the server list itself, and the map built below links each
        // restaurant id to that group's own line list.
        groups = dataBaseList;
        reservedRestIDs = "";
        Map<String, List<ProductBean>> maps = new HashMap<>();

        for (int i = 0; i < dataBaseList.size(); i++) {
            // Only the first restaurant's discount text is shown; an empty response leaves the
            // previous text in place.
            if(i == 0){
                onCartInfoSuccess_desc(dataBaseList.get(0).getDiscount_desc());
            }
            maps.put(dataBaseList.get(i).getRestaurant_id(), dataBaseList.get(i).getData());
        }
        childs = maps;

        for (int i = 0; i < dataBaseList.size(); i++) {
            CartInfoBean group = dataBaseList.get(i);
            // An empty restaurant, or a line with quantity 0, ends the method here, before the
            // spinner stops and before the adapter and totals are refreshed.
            if (ListUtils.isEmpty(group.getData())) {
                return;
            }
            if (TextUtils.isEmpty(reservedRestIDs)) {
                reservedRestIDs = group.getRestaurant_id();
            } else {
                reservedRestIDs += "," + group.getRestaurant_id();
            }

            //记录原始数据
            OrderSubmitRestRequest restOriginal = new OrderSubmitRestRequest();
            ArrayList<OrderSubmitRestRequest.DataBean> dataOriginal = new ArrayList<>();
            restOriginal.setRestaurant_name(group.getRestaurant_name());
            restOriginal.setRestaurant_id(String.valueOf(group.getRestaurant_id()));
            List<ProductBean> list = childs.get(group.getRestaurant_id());
            for (int j = 0; j < list.size(); j++) {
                ProductBean cartBean = list.get(j);
                if (cartBean.getQuantity() == 0) { // 购物车内数量为0则不能操作
                    return;
                }
                // Unlike the checkout payload, every line is copied here, unsold ones included,
                // along with German names.
                OrderSubmitRestRequest.DataBean groupBeanOriginal = new OrderSubmitRestRequest.DataBean();
                groupBeanOriginal.setCategory_id(cartBean.getCategory_id());
                groupBeanOriginal.setDescription_en(cartBean.getDescription_en());
                groupBeanOriginal.setDescription_zh_cn(cartBean.description_zh_cn);

                groupBeanOriginal.setId(cartBean.getId());
                groupBeanOriginal.setImage(cartBean.getImage());
                groupBeanOriginal.setName_de(cartBean.name_de);
                groupBeanOriginal.setName_en(cartBean.getName_en());

                groupBeanOriginal.setName_zh_cn(cartBean.name_zh_cn);
                groupBeanOriginal.setQuantity(cartBean.getQuantity());
                groupBeanOriginal.setPrice(cartBean.getPrice());

                groupBeanOriginal.setRestaurant_id(Integer.valueOf(group.getRestaurant_id()));


                groupBeanOriginal.setPacking_fee(cartBean.getPacking_fee());
                groupBeanOriginal.setPromotion_on(cartBean.getPromotion_on());

                groupBeanOriginal.setPromotion_price(cartBean.getPromotion_price());

                groupBeanOriginal.setIs_sell(cartBean.getIs_sell());
                groupBeanOriginal.setProduct_activity_id(cartBean.getProduct_activity_id());
                groupBeanOriginal.setIs_discount(cartBean.getIs_discount());

                groupBeanOriginal.setSpecial_number(cartBean.getSpecial_number());
                if (!ListUtils.isEmpty(cartBean.getProduct_option())) {
                    ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> options = new ArrayList<>();
                    for (int k = 0; k < cartBean.getProduct_option().size(); k++) {
                        ProductOptionBean productOption = cartBean.getProduct_option().get(k);
                        OrderSubmitRestRequest.DataBean.OptionsBean optionOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean();
                        optionOriginal.setId(productOption.getId());
                        optionOriginal.setProduct_id(productOption.getProduct_id());
                        optionOriginal.setMax_select(productOption.getMax_select());
                        optionOriginal.setMin_select(productOption.getMin_select());
                        optionOriginal.setName_zh_cn(productOption.name_zh_cn);
                        optionOriginal.setName_en(productOption.getName_en());
                        optionOriginal.setName_de(productOption.getName_de());
                        optionOriginal.setQuantity(productOption.getQuantity());
                        if (!ListUtils.isEmpty(productOption.getValue())) {
                            List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = new ArrayList<>();
                            for (int l = 0; l < productOption.getValue().size(); l++) {
                                ProductOptionValueBean productOptionValueBean = productOption.getValue().get(l);
                                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueOriginal = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                valueOriginal.setId(productOptionValueBean.getId());
                                valueOriginal.setAmount(productOptionValueBean.getAmount());
                                valueOriginal.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                valueOriginal.setName_en(productOptionValueBean.getName_en());
                                valueOriginal.setName_de(productOptionValueBean.getName_de());

                                if (productOptionValueBean.getQuantity() != 0) {
                                    valueOriginal.setChecked("1");
                                } else {
                                    valueOriginal.setChecked("0");
                                }

                                valueOriginal.setQuantity(productOptionValueBean.getQuantity());
                                valueOriginal.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());
                                value.add(valueOriginal);

                            }
                            optionOriginal.setValue(value);
                        }
                        options.add(optionOriginal);
                    }
                    groupBeanOriginal.setProduct_option(options);
                }
                dataOriginal.add(groupBeanOriginal);
                restOriginal.setData(dataOriginal);

            }
            //原始数据
            newRestListReq.add(restOriginal);
        }

        if (mRefresh != null) {
            mRefresh.finishRefreshing();
        }

        // With lines present, the checkout bar and the edit buttons are enabled; otherwise both
        // collections are cleared and the empty state is shown.
        if ((groups.size() > 0) && (childs.size() > 0)) {
            mEmptyShop.setVisibility(View.GONE);
            mNoCommodity.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
            right_layout.setEnabled(true);
            align_right_layout.setEnabled(true);
        } else {
            groups.clear();
            childs.clear();
            mEmptyShop.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_empty_shop);
            tv_error_desc.setText(StringUtils.getResString(getActivitySafely(), R.string.cart_STATE_empty_NOTE));
            layout_error_btn.setVisibility(View.GONE);
            mNoCommodity.setVisibility(View.VISIBLE);
            mSubmit.setVisibility(View.GONE);
            right_layout.setEnabled(false);
            align_right_layout.setEnabled(false);
            align_right_layout.setSelected(false);
        }
        // The adapter gets the new lists before the totals are recalculated; after that, refresh
        // events are posted and edit mode ends.
        adapter.refresh(groups, childs, listView);
        calulate();
        updateFairOrDrink();
        resetState();
    }

    public void onCartInfoSuccess_desc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            discount_desc_tips.setVisibility(View.GONE);
        } else {
            discount_desc_tips.setVisibility(View.VISIBLE);
            discount_desc_tips.setText(desc);
        }
    }

    @Override
    public void onCartDeleteSuccess(Object result) {
        // A delete marks both pages for refresh, and the events are posted after the reload that
        // follows.
        is_update_drink = true;
        is_update_fair = true;
        getShopCarData();
        resetState();
    }

    @Override
    public void onCartDeleteError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean result) {
        // Codes 1 to 5 pick the message, and each formatted message ends with a newline, the last
        // one included.
        LoadingDialog.stopLoading();
        if (result != null) {
            String message = "";
            for (int i = 0; i < result.getData().size(); i++) {
                ShopCarDataErrorBean.DataEntity error_productEntity = result.getData().get(i);
                if (error_productEntity != null) {
                    String info = "";
                    if (error_productEntity.getCode() == 1) {
                        info = getResources().getString(R.string.order_error_info_sellout);
                    } else if (error_productEntity.getCode() == 2) {
                        info = getResources().getString(R.string.order_error_info_sell_price);
                    } else if (error_productEntity.getCode() == 3) {
                        info = getResources().getString(R.string.order_error_info_price);
                    } else if (error_productEntity.getCode() == 4) {
                        info = getResources().getString(R.string.order_error_info_match);
                    } else if (error_productEntity.getCode() == 5) {
                        info = getResources().getString(R.string.order_error_info_sale_time);
                    }

                    message += StringUtils.format(info, error_productEntity.getError_product().getName_zh_cn()) + "\n";
                }
            }
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onShopcarErrError(String message) {

    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans type) {
        // Refills the pay types in place, so the list object handed to the dialog stays the same.
        payTypeList.clear();
        pay_show = type.getPay_show();
        payTypeList.addAll(type.getPay_data());
    }

    /**
     * 获取购物车数据
     */
    public void getShopCarData() {
        // Without a user id, no request is made.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) return;
        CartInfoRequestBean requestBean = new CartInfoRequestBean();
        // is_bigcar follows restaurantId: "1" without one and "2" with one. is_get is "1" here and
        // "2" in updateProductNum, which also carries a cart line.
        if (TextUtils.isEmpty(restaurantId)) {
            requestBean.setIs_bigcar("1");
        } else {
            requestBean.setIs_bigcar("2");
        }

        requestBean.setIs_get("1");
        requestBean.setRestaurant_id(restaurantId);
        mPresenter.cartInfo(requestBean);
    }

    public void updateProductNum(CartInfoBean cartInfoBean, ProductBean product) {
        CartInfoRequestBean requestBean = new CartInfoRequestBean();
        if (TextUtils.isEmpty(restaurantId)) {
            requestBean.setIs_bigcar("1");
        } else {
            requestBean.setIs_bigcar("2");
        }

        requestBean.setIs_get("2");
        requestBean.setRestaurant_id(String.valueOf(product.getRestaurant_id()));
        CartInfoRequestBean.Cart_dataEntity cart_dataEntity = new CartInfoRequestBean.Cart_dataEntity();
        // The changed line goes as a whole, with its restaurant's id and names in three languages.
        cart_dataEntity.setData(product);
        cart_dataEntity.setRestaurant_id(String.valueOf(cartInfoBean.getRestaurant_id()));
        cart_dataEntity.setRestaurant_name(cartInfoBean.getRestaurant_name());
        cart_dataEntity.setRestaurant_name_en(cartInfoBean.getRestaurant_name_en());
        cart_dataEntity.setRestaurant_name_de(cartInfoBean.getRestaurant_name_de());
        requestBean.setCart_data(cart_dataEntity);
        mPresenter.cartInfo(requestBean);
    }

    // 通知集市、饮品和电商页面刷新
    private void updateFairAndDrink(){
        // Posts the fair, drink and e-commerce refresh events unconditionally; it runs after
        // orders and payments.
        UpdateFairEvent event = new UpdateFairEvent();
        EventBus.getDefault().post(event);

        UpdateDrinkEvent event1 = new UpdateDrinkEvent();
        EventBus.getDefault().post(event1);


        UpdateECommerceEvent event2 = new UpdateECommerceEvent();
        EventBus.getDefault().post(event2);

    }

    private void updateFairOrDrink(){
        // Posts only the events whose flag a quantity change or delete has set, then clears that
        // flag.
        if (is_update_fair) {
            UpdateFairEvent event = new UpdateFairEvent();
            EventBus.getDefault().post(event);
            is_update_fair = false;
        }

        if (is_update_drink) {
            UpdateDrinkEvent event = new UpdateDrinkEvent();
            EventBus.getDefault().post(event);
            is_update_drink = false;
        }
    }

    @Override
    public void getNewShopCarSuccess(List<ShopCarBean> response) {
    }

    @Override
    public void getNewShopCarError(String message) {
    }

    @Override
    @Deprecated
    public void loadSuccess(List<RestaurantData> rest) {
    }

    @Override
    public void onThreadDistributionFeeError(String message) {
        // On failure, the error message is stored as the delivery price and parsed as a number,
        // giving 0 when it is not one. The total then becomes the products plus the packing fee.
        mPrice = message;
        if (mShopChatData != null) {
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add((StringUtils.dialogTotalPrice((mShopChatData.data))), StringUtils.convertToDouble(mPrice, 0)), packingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee));
            orderFormInter.mSetContent.setContentMessage(9, mPrice, null, null);
        }
    }

    //配送费返回
    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {
        // Stores the fee reply; the request takes delivery_active, the delivery fee (the discount
        // field) and the card id from it.
        restaurantDistributionFeeResponse = response.getData();
        request.setDelivery_active(restaurantDistributionFeeResponse.getRestaurant());
        mPrice = restaurantDistributionFeeResponse.getTotal().getPrice();
        preferential = restaurantDistributionFeeResponse.getTotal().getDiscount();
        if (mShopChatData != null) {
            // The dialog total uses the discount field, not the price field, as the delivery
            // charge.
            totalDialogPrice = BigDecimalUtils.add((BigDecimalUtils.add((StringUtils.dialogTotalPrice((mShopChatData.data))), StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0))), packingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee), preferential, restaurantDistributionFeeResponse.getActive_type());
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }

        request.setDelivery_fee(restaurantDistributionFeeResponse.getTotal().getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard().getCard_id());
        // The coupon lookup uses the query built by the last calulate, and the reply arrives in
        // getCouponListSuccess.
        mPresenter.getCoupon(accountCouponRequestBean);
    }

    @Override
    public void onThreadCouponListError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response) {
        userCouponLists = response.getData();
        if (mShopChatData != null) {
            // The coupon count is shown only once a comparison has succeeded.
            orderFormInter.mSetContent.setContentMessage(4, "0.0", userCouponLists.size() + "", null);
        }
    }

    @Override
    public void onThreadExchangeCouponError(String message) {
        // A null message (no reply from the server) is shown as a lost connection.
        Toast.makeText(getActivitySafely(), message != null ? message : getResources().getString(R.string.ERROR_network_connectionLost_NOTE), Toast.LENGTH_SHORT).show();
        if (message != null) {
            //优惠券兑换失败，修改按钮文字颜色
            if (dialogUtils != null) {
                dialogUtils.setExchangeBtnColorAndText();
            }
        }
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        // Only a toast and CouponFlag; the coupon list is not reloaded here.
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
        CouponFlag = true;
    }

    /**
     * 打开超值推荐页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecommEventbus eventbus) {
        // Taps on recommendation items arrive as events carrying a tab position.
        toRecomm(eventbus.getPosition());
    }

    /**
     * 用户添加收货地址成功
     *
     * @param eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData eventbus) {
        AccountUserAddressRequestBean requestBean = new AccountUserAddressRequestBean();
        mPresenter.ThreadUserAddress(requestBean);
    }

    /**
     * 用户添加发票成功
     *
     * @param eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData eventbus) {
        // Only invoice additions started from this class reload the invoice list.
        if (getClass().getName().equals(eventbus.getFrom())) {
            mFlag = true;
            AccountUserInvoiceRequestBean requestBean = new AccountUserInvoiceRequestBean();
            mPresenter.ThreadUserInvoice(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(RecommendToRefishShopcar shopcar) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(DeleteCartEvent shopcar) {

        // Empties the whole cart without a confirmation dialog.
        doDeleteAll();

    }

    /**
     * 开启发票选择
     *
     * @param eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserinvoiceEvent(AccountChooseInvoiceData eventbus) {
        int position = eventbus.position;
        // The position indexes the invoice list from the last reply. Its fields are copied into
        // the request and the dialog shows the chosen invoice.
        UserInvoiceData bean = arrayUserInvoiceList.get(position);

        if (bean != null) {
            request.setInvoice_id(TextUtils.isEmpty("" + bean.id) ? "" : bean.id + "");
            request.setInvoice_type(TextUtils.isEmpty("" + bean.invoice_type) ? "" : bean.invoice_type + "");
            request.setInvoice_title(TextUtils.isEmpty(bean.invoice_title) ? "" : bean.invoice_title + "");
            request.setInvoice_taxno(TextUtils.isEmpty(bean.invoice_taxno) ? "" : bean.invoice_taxno);
        }
        orderFormInter.mSetContentInvoice.setContentInvoiceMessage(bean);
    }

    /**
     * Sticky, so the latest address id is delivered when the subscription registers as well as on
     * later posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetAddressEvent(GetAddressEvent event) {
        MyApplication.mUserAddressId = event.id;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetCardIDEvent(GetCardIDEvent event) {
        // A chosen card id reruns the distance and fee chain with that card in the fee request.
        distributionFeeReq.setCard_id(event.getCard_id());
        getDistributionFee();
    }

    @Override
    public void onPaySuccess() {
        // Nothing happens without an order number. The saved "time" preference is cleared, so the
        // next order starts without a reserved time.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            //清除时间戳
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            mContext.startActivity(intent);
        }

    }

    @Override
    public void onPayError() {
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            //清除时间戳
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
            intent.putExtra("order_id", orderSn);
            // Same as onPaySuccess, except that the detail screen also receives order_type "1".
            intent.putExtra("order_type", "1");
            intent.putExtra("OTHER_ORDER_ID", "");

            mContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The note editor returns result code 200. The coupon picker returns Activity.RESULT_OK.
        if (requestCode == 201 && resultCode == 200) {
            String noteContent = data.getStringExtra("noteContent");
            orderFormInter.mSetContent.setContentMessage(10, noteContent, null, null);
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // The coupon picker returns the chosen coupon. Its price and id go into the request,
            // and the balance row is shown again for the current isBalance choice.
            CouponListBean couponListBean = data.getParcelableExtra("coupon_bean");
            if (couponListBean != null) {
                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, couponListBean.getCoupon_price(), null, null);
                }
                request.setVouchers_code(couponListBean.getId());
                request.setVouchers_price(couponListBean.getCoupon_price());
                switch (isBalance) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                        request.setBalance_use(isBalance);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                        request.setBalance_use(isBalance);
                        break;
                }
            }
        }
    }

}
