/*
 * Shows the drinks catalogue of a single restaurant and drives its cart and checkout. A
 * pull-to-refresh load goes to the presenter, and drinkSuccess fills the banner, the four-column
 * sort grid, the horizontal menu tabs and the expandable product list, then fetches the cart so
 * initShopCar can total price, packing fee and count. Tabs and list stay linked both ways through
 * setChecked, which maps a tab index to a list row and the first visible row back to a tab.
 * Quantity changes from option dialogs and list items go to the server through updateProductNum
 * and are copied by updateNum onto each product with the same id in the shared list. The pay
 * button reads the cart back, then doSetComparison sends a comparison with gotoSubmit set so
 * onComparisonSuccess opens the submit-order screen; with gotoSubmit clear it instead opens an
 * in-place order dialog whose address, invoice, coupon, time and pay-method steps go to the
 * presenter and come back through its callbacks.
 */
package com.obnorel.client_android.fair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.base.ItemOnClick;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.HadSubmitOrder;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.event.FairRefreshEvent;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductEDData;
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateDrinkEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.ganged.ItemHeaderDecoration;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.MarketNoticeRequestBean;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDialogProBean;
import com.obnorel.client_android.request.bean.OrderSubmitRequest;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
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
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderDetailCommonBean;
import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderDetailTopBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.RestaurantReservedListData;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SortAdapter;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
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
import com.obnorel.client_android.utils.RecyclerItemDecoration;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view through the DrinkInter callbacks, the banner's item adapter, the
 * click listener of both lists and the target of Alipay and WeChat pay results; most state lives
 * in fields shared between these roles, so a callback often reads values an earlier callback left
 * behind.
 */
public class DrinkFragment extends MVPBaseFragment<DrinkInter, DrinkPresenter>
        implements DrinkInter, BGABanner.Adapter<ImageView, String>, ItemOnClickListener, SelectProuct, PayInter, ItemOnClick, WXPayInter {

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner_fresco_demo_content)
    BGABanner mContentBanner;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;

    @BindView(R.id.right_img)
    ImageView right_img;

    @BindView(R.id.left_menu_tv)
    TextView left_menu_title;

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;

    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.weather_tv)
    TextView weather_tv;

    /**
     * Four-column grid fed by drinkBean.getSort(); its clicks go through itemSortClick to
     * selectLable, which treats the passed position as a menu id rather than an index.
     */
    @BindView(R.id.sort_rv)
    RecyclerView sort_rv;

    /**
     * Vertical list of menu header rows and product rows taken from mCompanylist; scrolling it
     * moves the checked tab in rvSort through setChecked with isClick false.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Horizontal tab strip backed by tablList, one tab per RestaurantMenuData row, so a tab index
     * is also an index into tablList.
     */
    @BindView(R.id.label_list)
    RecyclerView rvSort;

    /**
     * Pull-to-refresh wrapper; each refresh reloads the notice and the catalogue, and the app-bar
     * listener allows the gesture only while the bar is fully expanded.
     */
    @BindView(R.id.swipe_re_fresh_order)
    TwinklingRefreshLayout mRefresh;

    @BindView(R.id.lin_fragment)
    FrameLayout lin_fragment;

    @BindView(R.id.tv_browse_details_shop_num)
    TextView mTvShopCarNum;

    @BindView(R.id.tv_browse_details_shop_total)
    TextView mTvShopCarTotalPrice;

    /**
     * Shared error panel: shown with a refresh button when offline and without one when the
     * catalogue is empty or fails to load; drinkSuccess hides it again.
     */
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;

    @BindView(R.id.iv_error_icon)
    ImageView iv_error_icon;

    @BindView(R.id.layout_error_btn)
    RelativeLayout layout_error_btn;

    @BindView(R.id.tv_error_desc)
    TextView tv_error_desc;

    @BindView(R.id.tv_error_btn_msg)
    TextView tv_error_btn_msg;

    /**
     * Set back to true after every cart reply, success or failure; being static, the flag is
     * shared by all instances of this fragment.
     */
    public static boolean is_update = true;

    /**
     * Hold the same values as the literal view types that the expandable adapter in initView
     * returns: 1 for menu rows, 2 for product rows.
     */
    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_EMPLOYEE = 2;

    /**
     * Adapter of the sort grid; its data is replaced from drinkBean.getSort() on each load and
     * emptied on load errors.
     */
    private BaseRecyclerAdapter<DrinkBean.SortBean> sortAdapter;
    /**
     * Banners of the last load, in the same order as the image list handed to the banner view, so
     * a clicked banner position indexes this list directly.
     */
    private List<DrinkBean.BannerBean> bannerList;
    private ArrayList<RestaurantProductData> map_refresh;
    private DrinkBean DrinkBean_refresh;
    private RestaurantData restaurantData_refresh;

    private BaseExpandableAdapter mBaseExpandableAdapter;
    private ArrayList<UserAddressData> mListBeanAddress;
    private SortAdapter mSortAdapter;
    /**
     * Menu rows picked out of mDatas in list order; setChecked relies on each entry's product list
     * to count the rows that lie between one tab's header and the next.
     */
    private ArrayList<RestaurantMenuData> tablList;
    /**
     * Cart data as confirmed by the last comparison reply; many dialog updates run only while this
     * is non-null, and doPostCart republishes it on request.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;
    private UserAddressData userAddressData;
    private String mMessage;
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    /**
     * Restaurants whose delivery fee is asked for; drinkSuccess clears it and adds only the
     * current restaurant.
     */
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;
    private List<CartInfoBean> cartInfoBeanList;
    private RestaurantDistributionFeeReq distributionFeeReq;
    private RestaurantDistributionFee restaurantDistributionFeeResponse;
    /**
     * Delivery fee text from the last fee reply; after a fee error it holds the error message
     * itself.
     */
    private String mPrice = "";
    /**
     * Rebuilt by initShopCar as packing fee × quantity summed over items on sale, and added to the
     * totals used for coupons, fee requests and the order dialog.
     */
    private double pakingFee;//打包費
    /**
     * Tab index of the latest tap, written both by the tab listener and by setChecked.
     */
    private int targetPosition;
    /**
     * Read from each catalogue load and compared with totalPrice, which excludes packing fee, when
     * the pay button is pressed.
     */
    private int min_price;//起送费
    /**
     * Set by a tab tap so that the next scroll report landing in another menu skips one
     * setCheckedPosition call, since the tapped tab is already checked.
     */
    private boolean isMoved;
    /**
     * Index of the tab currently checked; compared with the menu of the first visible row so that
     * repeated scroll reports in the same menu change nothing.
     */
    private int groupPosition;
    /**
     * Flattened rows shown by the expandable list; after a load it is the same list object as
     * mDatas, and updateNum edits quantities inside it in place.
     */
    private List mCompanylist;
    private LinearLayoutManager mLinearLayoutManager;


    private OrderSubmitDialogProBean orderSubmitDialogProBean;
    private ArrayList<OrderSubmitDialogProBean> orderSubmitDialogProListBean;
    private ArrayList<OrderDetailProductResponse> orderProductDialogList;
    /**
     * Goods total of the cart bar: the sum over items on sale of (price + option surcharge) ×
     * quantity under the promotion rules, with packing fee left out.
     */
    private double totalPrice;
    /**
     * Total shown in the order dialog and sent as the order price: comparison total plus delivery
     * amount plus packing fee.
     */
    private double totalDialogPrice;
    private DialogUtils mDialogUtilsOreer;
    private OrderSubmitDataRequest dataRequest;
    /**
     * One submit request reused for every order: address, invoice, coupon, balance and delivery
     * values build up on it between steps, and the Alipay, WeChat and offline replies clear its
     * invoice, balance and voucher fields afterwards.
     */
    private OrderSubmitRequest request;
    private String payMethod;
    private String remarks;
    private ArrayList<OrderSubmitRestRequest> restListReq;
    private OrderSubmitRestRequest restRequest;
    /**
     * Line items of the current restaurant request, cleared and refilled by each build in
     * showAccount and doSetComparison.
     */
    private ArrayList<OrderSubmitRestRequest.DataBean> productRequest;
    private CartInfoBean cartInfoBean;
    private List<ProductBean> cartProductList;
    /**
     * Discount text from the last delivery-fee reply, passed on to the order dialog.
     */
    private String preferential = "";
    /**
     * Pay methods from the last pay-type reply; the same list object is passed into the order
     * dialog, so a later reply changes what the dialog offers.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList = new ArrayList<>();
    private int totalNum;
    /**
     * Set when the pay step starts a rest-state check; once set, the next pay press with no chosen
     * or preset time submits the order.
     */
    private boolean restStatus = false;
    /**
     * Guards against overlapping checkout actions: set when a comparison or check starts and
     * cleared by its reply, by errors or when the dialog closes.
     */
    private boolean restClick = false;
    /**
     * Set when the pay step starts a reserved-time check; while it is set, the next pay press
     * submits instead of checking again.
     */
    private boolean restReserved = false;
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    /**
     * Time sent with the pending reserved-time check and later tested against the opening window
     * that the reply returns.
     */
    private String restReservedTime = "";
    private OrderPreferenceData orderPreData;
    /**
     * Bridge to the order dialog: the dialog installs setters on it, and callbacks here push
     * values into numbered form slots through mSetContent and mSetContentInvoice.
     */
    OrderFormInter orderFormInter = new OrderFormInter();
    private MarketNoticeRequestBean marketNoticeRequestBean;
    private int mRestaurantId;
    /**
     * Fixed restaurant names in three languages; LanguageUtil.getZhEn picks one for requests and
     * the submit screen, and the cart bean starts out with all three.
     */
    private String mRestaurantName = "酒水";
    private String mRestaurantName_en = "Beverage";
    private String mRestaurantName_de = "Getränke";
    private String pay_show;
    /**
     * Alipay order string of the latest payment, kept so the cancel dialog can start the same
     * payment again.
     */
    private String pay_code;
    private DialogUtils dialogUtils;//優惠券
    private boolean priceChange = false;
    /**
     * Receives the Alipay result, since PayUtils.goAlipay is given this handler; only what == 1 is
     * handled, with msg.obj read as a map of result fields.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // The status chooses the branch: the tested success value goes to
                    // onPaySuccess, 6001 opens the cancel dialog that can retry, and any other
                    // value goes to onPayError.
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
                }
                default:
                    break;

            }
        }
    };
    /**
     * Delivery time type from the last delivery-time reply; it stays 1 until a reply arrives.
     */
    private int deliveryTimeType = 1;
    private ChangePayMethodAlipayResponse alipayResponse;
    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;
    private OrderDetailRequest detailRequest;
    private OrderDetailResponse detailResponse;
    private OrderChangePayMethodReq payReq;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    /**
     * Order number of the latest pay reply; onPaySuccess and onPayError do nothing while it is
     * null or empty.
     */
    private String orderSn;
    private ChangePayMethodWXPayResponse wxPayResponse;
    private List<RestaurantMenuData> mDatas = new ArrayList<>();
    private ArrayList<RestaurantData> mOneMoreList;
    private String covers_count;
    private String tableware_count;
    private String mRestaurantAt;
    /**
     * Chooses the branch onComparisonSuccess takes: true opens the submit-order screen, false
     * builds the in-place order dialog.
     */
    private boolean gotoSubmit = false;
    /**
     * Add type from the fragment arguments, forwarded to cart updates, the detail screen and
     * search; it stays -1 without arguments, while arguments lacking the key give 0 from
     * Bundle.getInt.
     */
    private int addtype = -1;

    /**
     * Choice 0 gives up and shows the order as unpaid through onPayError; choice 1 restarts Alipay
     * with the stored pay_code when one exists.
     */
    private void showCancelPayDialog() {

        DialogUtils showCancelPayDialog = new DialogUtils();
        showCancelPayDialog.isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, getActivity(), mHandler);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Reloads the whole catalogue, and with it the cart, only when the event names this
     * restaurant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProduct(UpdateCartProductEvent updateCartProductEvent) {
        if (updateCartProductEvent.getRestaurant_id() == mRestaurantId)
            getRestaurantProductData(null);

    }


    /**
     * Copies a quantity changed on the search screen onto every product with the same id, whether
     * it sits as a top-level row or inside a menu row, so both places show the same count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchProductUpdate(UpdateRestaurantSearchProductEvent event) {
        if (event.getProductBean().getRestaurant_id() == mRestaurantId) {
            // The flag gates only the loop; the adapter refresh and the cart update below run
            // whenever the restaurant id matches.
            if (event.isIs_update_restauran_bean())
                for (int i = 0; i < mCompanylist.size(); i++) {
                    if (mCompanylist.get(i) instanceof ProductBean) {
                        final ProductBean productBean = (ProductBean) mCompanylist.get(i);
                        if (productBean.getId() == event.getProductBean().getId()) {
                            productBean.setQuantity(event.getProductBean().getQuantity());
                        }
                    } else if (mCompanylist.get(i) instanceof RestaurantMenuData) {
                        final List<ProductBean> productBeans = ((RestaurantMenuData) mCompanylist.get(i)).getProduct();
                        for (final ProductBean productBean : productBeans) {
                            if (productBean.getId() == event.getProductBean().getId()) {
                                productBean.setQuantity(event.getProductBean().getQuantity());
                            }
                        }
                    }
                }
            mBaseExpandableAdapter.notifyDataSetChanged();

            // When the change did not come from a restaurant screen, this fragment sends the new
            // quantity to the server itself.
            if (!event.isIs_restaurant()) {
                updateProductNum(event.getProductBean());
            }
        }

    }

    /**
     * A new address triggers the notice and a catalogue load at its coordinates, passed as a
     * single "latitude,longitude" string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        getNotice();
        getRestaurantProductData(addressEvent.latitude + "," + addressEvent.longitude);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(FairRefreshEvent event) {
        getRestaurantProductData(null);
    }

    /**
     * 某些商品在其他商户中改变数量后，需要更新当前商户
     * @param updateDrinkEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopCarEvent(UpdateDrinkEvent updateDrinkEvent) {
        // Reloading the catalogue also fetches the cart again, so quantities changed in other
        // restaurants' screens appear here.
        getRestaurantProductData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    public boolean isFairChildShow() {
        return fairChildShow;
    }

    public void setFairChildShow(boolean fairChildShow) {
        this.fairChildShow = fairChildShow;
    }

    private boolean fairChildShow = false;

    /**
     * Clears the stored "time" preference and opens the order detail for orderSn; until a pay
     * reply has set orderSn the method does nothing.
     */
    @Override
    public void onPaySuccess() {
        if (TextUtils.isEmpty(orderSn))
            return;
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
        Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
        intent.putExtra("order_id", orderSn);
        intent.putExtra("OTHER_ORDER_ID", "");
        startActivity(intent);

    }

    @Override
    public void onPayError() {
        if (TextUtils.isEmpty(orderSn)) return;
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
        Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
        intent.putExtra("order_id", orderSn);
        intent.putExtra("OTHER_ORDER_ID", "");
        // The extra order_type "1" is what separates this unpaid case from onPaySuccess, which
        // opens the same screen without it.
        intent.putExtra("order_type", "1");
        startActivity(intent);
    }


    /**
     * WeChat counterpart of showCancelPayDialog: choice 1 hands the cached WeChat pay reply to
     * PayUtils.doWxpay again, and choice 0 goes to onPayError.
     */
    @Override
    public void onPayCancel() {

        DialogUtils showCancelPayDialog = new DialogUtils();
        showCancelPayDialog.isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (changePayMethodWXPayResponse != null) {
                            PayUtils.doWxpay(changePayMethodWXPayResponse, getActivity(), DrinkFragment.this);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Collapses the app bar first so the list has room to scroll, then selects the menu whose id
     * equals position.
     */
    @Override
    public void itemonClick(int position) {
        app_bar.setExpanded(false);
        selectLable(position);
    }

    @Override
    public void itemSortClick(int position, String p) {
        app_bar.setExpanded(false);
        selectLable(position);
    }

    /**
     * Two modes: a tap (isClick) scrolls the list to the tapped menu, while a scroll report moves
     * the tab to the menu of the first visible row. Negative positions, such as the -1 passed when
     * no LinearLayoutManager is found, are ignored.
     */
    private void setChecked(int position, boolean isClick) {

        if (position < 0) return;

        if (isClick) {

            // The tab is checked and scrolled before the list moves, so the scroll reports that
            // follow find groupPosition already equal to this menu.
            targetPosition = position;
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
            mSortAdapter.setCheckedPosition(position);
            moveToCenter(position);
            groupPosition = position;
            // The row of menu i is i plus the product counts of all earlier menus, which assumes
            // each header is followed by its products. With menus of 3 and 5 products, tab 2 maps
            // to row 2 + 3 + 5 = 10.
            int positionCount = 0;
            for (int i = 0; i < position; i++) {
                positionCount = positionCount + (tablList.get(i).getProduct().size());


            }

            // Offset 0 puts the menu's header row at the top of the list.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position + positionCount, 0);
            layoutManager.setStackFromEnd(false);

        } else {

            // The adapter maps the visible row back to a group index, which is used as a tab index
            // below.
            int id = mBaseExpandableAdapter.PositionGroup(position);
            // Returning while the visible menu is unchanged keeps repeated scroll callbacks from
            // re-centring the tab strip. A tap's flag ends with the first scroll report too.
            if (groupPosition == id) {
                isMoved = false;
                return;
            }
            // After a tap that left the list in another menu, the tab is already checked, so this
            // change only clears isMoved and skips one setCheckedPosition call.
            if (isMoved) isMoved = false;
            else mSortAdapter.setCheckedPosition(id);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(id));
            moveToCenter(id);
            groupPosition = id;

        }


    }

    /**
     * Matches by menu id rather than index; an id with no matching menu, a negative id or a list
     * not yet built leaves everything unchanged.
     */
    public void selectLable(int position) {

        if (tablList == null || position < 0)
            return;
        for (int i = 0; i < tablList.size(); i++) {
            if (tablList.get(i).getMenuId() == position) {
                setChecked(i, true);
                break;
            }
        }


    }

    /**
     * smoothScrollToPosition scrolls the strip only as far as needed to bring the tab into view,
     * not to its centre.
     */
    private void moveToCenter(int position) {
        rvSort.smoothScrollToPosition(position);
    }

    @Override
    protected DrinkPresenter createPresenter() {
        return new DrinkPresenter();
    }

    /**
     * Creates the cart bean with the fixed names and the request holders reused later, reads
     * add_type, then asks for the notice and the order preferences; the catalogue itself is
     * requested from initView.
     */
    @Override
    public void initData() {
        cartInfoBean = new CartInfoBean();
        cartInfoBean.setRestaurant_name(mRestaurantName);
        cartInfoBean.setRestaurant_name_en(mRestaurantName_en);
        cartInfoBean.setRestaurant_name_de(mRestaurantName_de);

        // Empty list for the adapter until the first load replaces it.
        mCompanylist = new ArrayList();

        marketNoticeRequestBean = new MarketNoticeRequestBean();
        detailRequest = new OrderDetailRequest();
        detailResponse = new OrderDetailResponse();
        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();
        alipayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();
        payReq = new OrderChangePayMethodReq();
        mOneMoreList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null){
            addtype = bundle.getInt("add_type");
        }

        // Must follow the creation of marketNoticeRequestBean above, which getNotice fills and
        // sends.
        getNotice();
        //订单偏好设置
        mPresenter.getOrderPreference();

    }

    /**
     * Loads the catalogue at the given "latitude,longitude" pair, or at the stored current
     * position when null; offline it shows the network error and ends the refresh instead. Each
     * online call also fetches the pay types again.
     */
    private void getRestaurantProductData(String location_str) {

        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {

            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_net_error);

            tv_error_desc.setText(R.string.ERROR_network_connectionLost_NOTE);
            tv_error_btn_msg.setText(R.string.BUTTON_refresh);
            layout_error_btn.setVisibility(View.VISIBLE);

            mRefresh.finishRefreshing();

        } else {

            if (location_str == null){
                // The stored latitude and longitude are joined with a comma, so "48.1" and "11.5"
                // give "48.1,11.5", and the whole pair travels in the longitude field.
                String currentLat = SharePreferenceUtil.getNowLat() + "," + SharePreferenceUtil.getNowLong();
                RestaurantData restaurantData = new RestaurantData();
                restaurantData.setLongitude(currentLat);
                mPresenter.requestDrink(restaurantData);
            } else {
                RestaurantData restaurantData = new RestaurantData();
                restaurantData.setLongitude(location_str);
                mPresenter.requestDrink(restaurantData);
            }


            //支付方式
            mPresenter.payType("");

        }

    }

    /**
     * Creates the request objects that the checkout steps fill in later.
     */
    private void initRequest() {
        distributionFeeReq = new RestaurantDistributionFeeReq();
        distributionFeeList = new ArrayList<>();
        orderSubmitDialogProBean = new OrderSubmitDialogProBean();
        orderSubmitDialogProListBean = new ArrayList<>();
        orderProductDialogList = new ArrayList<>();

        dataRequest = new OrderSubmitDataRequest();
        request = new OrderSubmitRequest();
        restRequest = new OrderSubmitRestRequest();
        restListReq = new ArrayList<>();
        productRequest = new ArrayList<>();
    }

    @Override
    public void initView(View view) {

        // Must run before any load, because drinkSuccess writes into distributionFeeList and
        // distributionFeeReq.
        initRequest();

        top_menu_left.setImageResource(R.drawable.icon_back);


        // With is_location false, a catalogue load starts here when a position is stored; the
        // refresh started at the end of this method loads it as well.
        boolean change_location = getActivity().getIntent().getBooleanExtra("is_location", true);

        if (!change_location) {
            String address = SharePreferenceUtil.getNowLat();
            String lng = SharePreferenceUtil.getNowLong();

            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(lng)) {
                getRestaurantProductData(null);
            }

        }

        // Shows zero count and price until the first cart reply arrives.
        initShopCar();
        cartProductList = new ArrayList<>();
        left_belwo_title.setVisibility(View.GONE);
        left_menu_title.setText(R.string.GENERAL_drink);

        right_img.setImageResource(R.drawable.share_black);
        align_right_img.setImageResource(R.drawable.icon_search);
        align_right_img.setVisibility(View.VISIBLE);
        right_img.setVisibility(View.VISIBLE);

        mContentBanner.setAdapter(this);

        mContentBanner.setDelegate(new BGABanner.Delegate<View, Object>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                bannerSelect(position);
            }
        });

        sortAdapter = new BaseRecyclerAdapter<>(R.layout.sort_item, DrinkSortHolder.class);
        sortAdapter.setItemOnClick(this);
        sort_rv.setAdapter(sortAdapter);
        // Four columns with spacing set by RecyclerItemDecoration(10, 4).
        GridLayoutManager gm = new GridLayoutManager(getContext(), 4);
        sort_rv.setLayoutManager(gm);
        sort_rv.addItemDecoration(new RecyclerItemDecoration(10, 4));
        // Offset i is 0 when fully expanded and -totalScrollRange when collapsed. Pull-to-refresh
        // is allowed only in the expanded state, so the gesture does not compete with the app bar;
        // state starts null, so the first report always updates it.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        mRefresh.setEnableRefresh(true);
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    // The toolbar is shown once the bar collapses and hidden again when it leaves
                    // the collapsed state.
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbar.setVisibility(View.VISIBLE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        mRefresh.setEnableRefresh(false);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setVisibility(View.INVISIBLE);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        mRefresh.setEnableRefresh(false);
                    }
                }
            }
        });

        // Rows map to view type 1 for RestaurantMenuData and 2 for ProductBean; rows of any other
        // class get -1, for which getItemView returns null.
        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem getItemView(Object o) {
                switch ((int) o) {
                    case 1:
                        return new RestaurantMenuItem();
                    case 2:
                        return new RestaurantProductItem(DrinkFragment.this);

                }
                return null;
            }

            @Override
            public Object getItemViewType(Object t) {

                if (t instanceof RestaurantMenuData) {
                    return 1;
                }

                if (t instanceof ProductBean) {
                    return 2;
                }

                return -1;
            }
        };
        mBaseExpandableAdapter.setItemOnClickListener(this);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mBaseExpandableAdapter);
        mBaseExpandableAdapter.setItemOnClickListener(this);
        // Only scroll-state changes are used: at each change the first visible row is mapped to
        // its menu and the tab strip follows.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisibleItem = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                }

                setChecked(firstVisibleItem, false);


            }
        });

        tablList = new ArrayList<>();
        // A tap sets isMoved before scrolling so that the scroll reports it causes do not check
        // the tab a second time.
        mSortAdapter = new SortAdapter(getContext(), tablList, new RvListener() {


            @Override
            public void onItemClick(int id, int position) {

                isMoved = true;
                targetPosition = position;
                setChecked(position, true);

            }
        });
        rvSort.setAdapter(mSortAdapter);
        rvSort.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Load-more and overscroll are switched off; only pull-to-refresh is used.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getContext(), mRefresh);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getNotice();
                getRestaurantProductData(null);

            }
        });

        // Offline, the error panel is shown here, and the refresh started below reaches
        // getRestaurantProductData, which shows it again and ends the refresh.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_net_error);

            tv_error_desc.setText(R.string.ERROR_network_connectionLost_NOTE);
            tv_error_btn_msg.setText(R.string.BUTTON_refresh);
            layout_error_btn.setVisibility(View.VISIBLE);
            mRefresh.finishRefreshing();
        }
        // Starting the refresh triggers onRefresh above, which loads the notice and the catalogue.
        mRefresh.startRefresh();

    }

    /**
     * Requests notice type 2 at the stored position; the reply sets or hides weather_tv in
     * onMarketNoticeSuccess.
     */
    private void getNotice() {
        //开店天气接口
        marketNoticeRequestBean.setLatitude(SharePreferenceUtil.getNowLat());
        marketNoticeRequestBean.setLongitude(SharePreferenceUtil.getLong());
        marketNoticeRequestBean.setNotice_type(2);

        mPresenter.marketNotice(marketNoticeRequestBean);

    }

    /**
     * Acts on the banner type: "1" selects the menu whose id is banner_id (a non-numeric id
     * becomes -1 and is ignored), "2" opens the option dialog for the banner's product, "3" opens
     * banner_id as a web page; other types do nothing.
     */
    private void bannerSelect(int position) {
        DrinkBean.BannerBean bannerBean = bannerList.get(position);


        if (bannerBean.getBanner_type().equals("1")) {
            // 表示分类
            itemonClick(StringUtils.convertToInt(bannerBean.getBanner_id(), -1));


        } else if (bannerBean.getBanner_type().equals("2")) {//表示商品
            ProductBean productBean = bannerBean.getProduct();
            // Both callbacks set the chosen quantity on the bean, send it to the server with
            // updateProductNum and copy it onto matching list rows with updateNum; haveSideDishes1
            // does nothing.
            SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(0, getContext(), productBean, cartInfoBean.getRestaurant_id(), new SideDishesNewCallBack() {
                @Override
                public void haveSideDishes(List<ProductOptionBean> productOptionBean, int num) {
                    productBean.setQuantity(num);
                    productBean.setProduct_option(productOptionBean);
                    updateProductNum(productBean);
                    updateNum(productBean);


                }

                @Override
                public void noSideDishes(int num) {
                    productBean.setQuantity(num);
                    updateProductNum(productBean);
                    updateNum(productBean);


                }

                @Override
                public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBean, int num) {

                }
            });
            sideDishesDialog.show();

        } else if (bannerBean.getBanner_type().equals("3")) {//表示H5

            Intent intent = new Intent(getContext(), JYWebActivity.class);
            intent.putExtra("titleName", "");
            intent.putExtra("webUrl", bannerBean.getBanner_id());
            startActivity(intent);

        }

    }

    /**
     * Last known app-bar state, so the offset listener acts only on transitions between states.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private CollapsingToolbarLayoutState state;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_fair;
    }


    @Override
    public void callback() {


    }

    /**
     * Registered only while started, so events posted while stopped are not received; the
     * catalogue catches up on the next refresh or event.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the address list only when a user id is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData eventBusData) {
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
    }

    /**
     * The event's position indexes arrayUserInvoiceList from the last invoice reply. The invoice
     * id, type, title and tax number are copied onto the submit request, then the dialog's invoice
     * slot is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountChooseInvoiceData eventBusData) {
        int which = eventBusData.position;
        UserInvoiceData arrayUserInvoiceData = arrayUserInvoiceList.get(which);
        if (arrayUserInvoiceData != null) {
            // id is an int, so id + "" is never empty and the id is always copied.
            request.setInvoice_id(TextUtils.isEmpty(arrayUserInvoiceData.id + "") ? "" : arrayUserInvoiceData.id + "");
            request.setInvoice_type(TextUtils.isEmpty(arrayUserInvoiceData.invoice_type + "") ? "" : arrayUserInvoiceData.invoice_type + "");
            request.setInvoice_title(TextUtils.isEmpty(arrayUserInvoiceData.invoice_title) ? "" : arrayUserInvoiceData.invoice_title);
            request.setInvoice_taxno(TextUtils.isEmpty(arrayUserInvoiceData.invoice_taxno) ? "" : arrayUserInvoiceData.invoice_taxno);

        }

        //改变value值
        orderFormInter.mSetContentInvoice.setContentInvoiceMessage(arrayUserInvoiceData);


    }

    /**
     * Reloads invoices only when the event's source matches this class name, which SelectTheRise
     * passes as "from" to the invoice screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData eventBusUserInvoiceData) {
        if (getClass().getName().equals(eventBusUserInvoiceData.getFrom())) {
            mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
        }
    }

    /**
     * Collects the search map's products whose restaurant id equals the cart's; a non-numeric cart
     * id is read as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(RestaurantProductEDData restaurantProductEDData) {
        if (restaurantProductEDData.isSearch()) {


            ArrayList<ProductBean> productBean = new ArrayList<>();
            for (ProductBean productBean1 : restaurantProductEDData.getMap().values()) {
                if (productBean1.getRestaurant_id() == StringUtils.convertToInt(cartInfoBean.getRestaurant_id(), 0)) {
                    productBean.add(productBean1);
                }
            }
        }

    }

    /**
     * Applies a catalogue load. The restaurant id is stored first because getShopCarData, the fee
     * request and the cart bean all use it. Then banners, tabs, grid and list are refilled, the
     * refresh ends, and for a logged-in user the address list and, when enabled, the allocation
     * are requested.
     */
    @Override
    public void drinkSuccess(DrinkBean drinkBean) {

        distributionFeeList.clear();
        DrinkBean_refresh = drinkBean;
        mRestaurantId = drinkBean.getRestaurant_id();
        MyApplication.drink_id = drinkBean.getRestaurant_id();
        // Asks for the cart now; its reply recomputes the cart bar in initShopCar.
        getShopCarData();
        RestaurantDistributionFeeReq.RestaurantBean restaurantBean = new RestaurantDistributionFeeReq.RestaurantBean();
        restaurantBean.setId(mRestaurantId);
        distributionFeeList.add(restaurantBean);
        distributionFeeReq.setRestaurant(distributionFeeList);
        // The fee request carries only this restaurant, with type 1.
        distributionFeeReq.setType(1);
        cartInfoBean.setRestaurant_id(String.valueOf(mRestaurantId));
        if (drinkBean == null) {
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_browse_empty);
            tv_error_desc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
            layout_error_btn.setVisibility(View.GONE);
        } else {
            error_layout.setVisibility(View.GONE);
        }
        //读取起送费
        min_price = drinkBean.getMin_price();


        bannerList = drinkBean.getBanner();

        // Banner images use the img_zh_cn field in every language.
        List<String> images = new ArrayList<>();
        for (DrinkBean.BannerBean bean : bannerList) {

            images.add(bean.getImg_zh_cn());

        }
        // tablList is refilled in place so the SortAdapter keeps holding the same list object.
        mDatas = drinkBean.getList();
        tablList.clear();
        for (Object data : mDatas) {
            if (data instanceof RestaurantMenuData) {
                tablList.add((RestaurantMenuData) data);
            }
        }
        mSortAdapter.setData(tablList);

        mContentBanner.setData(images, null);
        sortAdapter.setData(drinkBean.getSort());

        // mCompanylist now shares its object with mDatas, so later quantity edits in updateNum
        // change the data the adapter shows.
        mCompanylist = drinkBean.getList();
        mBaseExpandableAdapter.updateData((ArrayList) mCompanylist);


        mRefresh.finishRefreshing();

        //读取地址
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }

        if (MyApplication.postAllcation && !BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            //读取起送费
            mPresenter.getAllocation(distributionFeeReq);
        }


    }


    /**
     * One handler for the toolbar, cart bar and error button; each view id maps to a single
     * action.
     */
    @OnClick({R.id.align_right_layout, R.id.rl_browse_details_shop_car, R.id.right_layout, R.id.tv_browse_details_shop_pay, R.id.more_lable, R.id.top_menu_left, R.id.layout_error_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_browse_details_shop_car:
                smallCarOnClick(0);
                break;
            case R.id.top_menu_left:
                getActivity().finish();
                break;
            case R.id.more_lable:

                Intent mIntent = new Intent(getActivitySafely(), RestaurantNewDetailActivity.class);
                mIntent.putExtra("restaurant_id", mRestaurantId);
                mIntent.putExtra("add_type", addtype);
                startActivity(mIntent);

                break;
            case R.id.align_right_layout:
                SearchDiningRoomContent();
                break;
            case R.id.right_layout:
                shareRestaurant();
                break;
            case R.id.layout_error_btn:
                mRefresh.startRefresh();

                break;
            case R.id.tv_browse_details_shop_pay:

                // Only a cart total at or above the minimum goes on, and packing fee is not
                // counted. With totalPrice 18.5 and min_price 20 the toast shows the minimum
                // instead. A user without an id gets no reaction.
                if (totalPrice >= Double.valueOf(min_price)) {
                    //对比购物车数据
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) return;
                    // Reads the cart back from the server; onContrastCartInfoSuccess then checks
                    // it for changed prices before checkout.
                    CartInfoRequestBean mCartInfoRequestBean = new CartInfoRequestBean();
                    mCartInfoRequestBean.setIs_bigcar("2");
                    mCartInfoRequestBean.setIs_get("1");
                    mCartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));

                    mPresenter.contrastCartInfo(mCartInfoRequestBean);

                } else {

                    ToastUtils.showShort(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.fair_min_price), min_price)));

                }
                break;
        }
    }

    private void shareRestaurant() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);

        // Shares only after ShareSDK reports the WeChat client valid, otherwise a toast says it is
        // unavailable; the shared title is the cart bean's restaurant name.
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isValid) {
                if (isValid){
                    Platform.ShareParams share_param = new Platform.ShareParams();
                    share_param.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                    share_param.setWxPath("pages/bazaar");
                    share_param.setTitle(cartInfoBean.getRestaurant_name());
                    share_param.setText("shop.example");
                    share_param.setImageUrl("https://image.shop.example//img/upload/1809/17/15371713761515.png");
                    share_param.setUrl("shop.example");
                    share_param.setShareType(11);
                    platform.share(share_param);
                }else {
                    ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                }
            }
        });
    }

    /**
     * Opens search for this restaurant with is_restaurant false and the current add type.
     */
    private void SearchDiningRoomContent() {

        Intent mIntent = new Intent(getContext(), SearchDiningRoomContent.class);
        mIntent.putExtra("restaurant_id", mRestaurantId);
        mIntent.putExtra("is_restaurant", false);
        mIntent.putExtra("add_type", addtype);
        startActivity(mIntent);
    }

    /**
     * num 1 starts checkout from the cart bean, num 0 opens the new or old cart screen depending
     * on MyApplication.openNewCart; other values do nothing.
     */
    public void smallCarOnClick(int num) {
        if (num == 1) {//結算
            if (ListUtils.isEmpty(cartInfoBean.getData())) {
                LoadingDialog.stopLoading();
                return;
            }
            // restClick blocks a second comparison until a reply or an error clears it; an empty
            // cart only stops the loading dialog.
            if (!restClick) {
                restClick = true;
                doSetComparison();
            }

        } else if (num == 0) {
            Intent mShopIntent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
            mShopIntent.putExtra("restaurant_id", mRestaurantId);
            startActivity(mShopIntent);
        }
    }

    /**
     * Logs the cart tap as an analytics event.
     */
    private void showRestaurantShopCarDialog() {
        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailGoSmallShoppingCartEvent");
        if (cartInfoBean == null) {
            return;
        }
    }

    /**
     * Only product rows react. id 1 opens the option dialog; any other id sends the product bean
     * as it stands to the server and copies its quantity onto matching rows.
     */
    @Override
    public void ItemOnClick(int position, int id) {
        if (mBaseExpandableAdapter.getDataList().get(position) instanceof ProductBean) {
            final ProductBean productBean = (ProductBean) mBaseExpandableAdapter.getDataList().get(position);
            if (id == 1) {
                SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(0, getContext(), productBean, cartInfoBean.getRestaurant_id(), new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> productOptionBean, int num) {
                        productBean.setQuantity(num);
                        productBean.setProduct_option(productOptionBean);
                        updateProductNum(productBean);
                        updateNum(productBean);


                    }

                    @Override
                    public void noSideDishes(int num) {
                        productBean.setQuantity(num);
                        updateProductNum(productBean);
                        updateNum(productBean);


                    }

                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBean, int num) {

                    }
                });
                sideDishesDialog.show();
            } else {
                updateProductNum(productBean);
                updateNum(productBean);
            }


        }
    }

    /**
     * A product can appear both as a top-level row and inside a menu's product list, so every copy
     * with the same id gets the quantity before one full adapter refresh.
     */
    private void updateNum(final ProductBean productBean) {

        for (int i = 0; i < mCompanylist.size(); i++) {
            if (mCompanylist.get(i) instanceof ProductBean) {
                final ProductBean productBean1 = (ProductBean) mCompanylist.get(i);
                if (productBean1.getId() == productBean.getId()) {
                    productBean1.setQuantity(productBean.getQuantity());
                }
            } else if (mCompanylist.get(i) instanceof RestaurantMenuData) {
                final List<ProductBean> productBeans = ((RestaurantMenuData) mCompanylist.get(i)).getProduct();
                for (final ProductBean productBean1 : productBeans) {
                    if (productBean1.getId() == productBean.getId()) {
                        productBean1.setQuantity(productBean.getQuantity());
                    }
                }
            }

        }

        mBaseExpandableAdapter.notifyDataSetChanged();
    }


    /**
     * Recomputes the cart bar and the coupon data from the first entry of the last cart reply.
     * Without a cart reply, count and price show 0 and dataEntities is left empty.
     */
    private void initShopCar() {
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;

        /**
         * 构建券后商品价格的list，供购物车或者下单物品时调用
         */
        dataEntities.clear();

        // Only the first cart entry is used, and it replaces cartInfoBean, so checkout and coupon
        // requests read the server's copy.
        if (cartInfoBeanList != null && cartInfoBeanList.size() > 0) {
            cartInfoBean = cartInfoBeanList.get(0);
            cartProductList = cartInfoBean.getData();
            AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
            ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> categorieArrBeans = new ArrayList<>();
            ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> productArrBeans = new ArrayList<>();

            for (ProductBean productBean : cartProductList) {

                // Items not on sale add nothing to price, packing fee, count or coupon lines.
                if (productBean.getIs_sell() == 1) {
                    // Surcharge per unit is amount × value quantity summed over checked values;
                    // one checked value of 1.5 taken twice adds 3.0.
                    double optionPrice = 0;
                    if (productBean.getProduct_option() != null) {
                        for (ProductOptionBean optionBean : productBean.getProduct_option()) {
                            if (optionBean.getValue() == null) {
                                continue;
                            }
                            for (ProductOptionValueBean valueBean : optionBean.getValue()) {
                                if (valueBean.getChecked().equals("1")) {
                                    optionPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0.0), valueBean.getQuantity(), 2);
                                }

                            }
                        }
                    }


                    if (productBean.getPromotion_on().equals("1")) {

                        // When quantity exceeds a positive special_number, the first
                        // special_number units use the regular price and the rest the promotion
                        // price. Price 10, promotion 6, special_number 2, quantity 5, surcharge 1:
                        // 11 × 2 + 7 × 3 = 43. Otherwise every unit uses the regular price.
                        if (productBean.getQuantity() > productBean.getSpecial_number() && productBean.getSpecial_number() > 0) {
                            totalPrice = BigDecimalUtils.add(totalPrice,
                                    BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0.0) + optionPrice), productBean.getSpecial_number(), 2));
                            totalPrice = BigDecimalUtils.add(totalPrice,
                                    BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPromotion_price(), 0.0) + optionPrice), (productBean.getQuantity() - productBean.getSpecial_number()), 2));
                        } else {
                            totalPrice = BigDecimalUtils.add(totalPrice,
                                    BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0.0) + optionPrice), productBean.getQuantity(), 2));

                        }
                    } else {
                        totalPrice = BigDecimalUtils.add(totalPrice,
                                BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0.0) + optionPrice), productBean.getQuantity(), 2));

                    }
                    //增加打包费的计算
                    pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(), 0.0), productBean.getQuantity(), 2);

                    totalNum += productBean.getQuantity();

                    //对categoryArr重新赋值
                    AccountCouponRequestBean.DataEntity.CategorieArrBean categorieArrBean = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                    // One category entry is added per cart line, so a category repeats when
                    // several lines share it.
                    categorieArrBean.setCategorie_id(productBean.getCategory_id());
                    categorieArrBeans.add(categorieArrBean);
                    //对productArr重新赋值
                    AccountCouponRequestBean.DataEntity.ProductArrBean productArrBean = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                    productArrBean.setCategorie_id(productBean.getCategory_id());
                    // Coupon line price is (price + option surcharge) × quantity, as in the total.
                    // Example: price 10, quantity 3, surcharge 2 gives "36.0".
                    productArrBean.setPrice(String.valueOf(
                            BigDecimalUtils.mul(
                                    BigDecimalUtils.add(Double.valueOf(productBean.getPrice()), optionPrice)
                                    , Double.valueOf(productBean.getQuantity()))));
                    productArrBean.setProduct_id(productBean.getId());
                    productArrBeans.add(productArrBean);


                }
            }
            //赋值
            dataEntity.setR_id(String.valueOf(mRestaurantId));
            // The coupon total includes packing fee: goods 43 with packing 2 gives "45.0".
            dataEntity.setTotal(String.valueOf(BigDecimalUtils.add(totalPrice, pakingFee)));
            dataEntity.setCategorie_arr(categorieArrBeans);
            dataEntity.setProduct_arr(productArrBeans);

            dataEntities.add(dataEntity);

            accountCouponRequestBean.setData(dataEntities);

        }
        // Both labels are formatted from resource strings; the price shows totalPrice without
        // packing fee.
        mTvShopCarNum.setText(StringUtils.format(getActivitySafely().getResources().getString(R.string.browse_details_shop_num), String.valueOf(totalNum)));
        mTvShopCarTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getActivitySafely().getResources().getString(R.string.browse_details_shop_total), String.valueOf(totalPrice))));


    }

    /**
     * Clears banners, grid, tabs and list and shows the empty-area panel; the cart bar is
     * recomputed from the last cart reply.
     */
    @Override
    public void drinkError(String error) {
        LoadingDialog.stopLoading();
        mRefresh.finishRefreshing();
        iv_error_icon.setImageResource(R.mipmap.icon_browse_empty);
        tv_error_desc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
        layout_error_btn.setVisibility(View.GONE);
        error_layout.setVisibility(View.VISIBLE);
        if (tablList != null){
            tablList.clear();
            mSortAdapter.setData(tablList);
        }


        mContentBanner.setData(new ArrayList<String>(), null);
        sortAdapter.setData(new ArrayList<>());

        initShopCar();
        if (mCompanylist != null){
            mCompanylist.clear();
            mBaseExpandableAdapter.updateData((ArrayList) mCompanylist);
        }
    }

    /**
     * Kept as the text for the balance line, which the balance and coupon choices fill in again
     * whenever they change.
     */
    @Override
    public void onUserInformationSuccess(String message) {
        mMessage = message;
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", this.mMessage, null);
        }
    }

    @Override
    public void onUserInformationError(String error) {
        Toast.makeText(getActivitySafely(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> result) {
        mListBeanAddress = result.getData().getList();
    }

    @Override
    public void onThreadAddressError(String error) {

    }

    /**
     * Asks for the delivery fee with count_dishes set to the comparison total from
     * StringUtils.dialogTotalPrice plus packing fee, e.g. 43 + 2 gives "45.0"; nothing is sent
     * before a comparison reply.
     */
    private void getDistributionFee() {
        //获取配送费
        if (mShopChatData != null) {
            double dialogPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), pakingFee);

            distributionFeeReq.setCount_dishes(String.valueOf(dialogPrice));


            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    /**
     * Rebuilds the invoice list from the reply; onUserInvoiceEvent indexes it with the dialog's
     * chosen position, so its order follows the reply.
     */
    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> result) {
        List<AccountUserInvoiceData.ListBean> arrayUserInvoiceBeanList = result.getData().list;

        arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean invoiceBean : arrayUserInvoiceBeanList) {
            UserInvoiceData arrayUserInvoiceBean = new UserInvoiceData();
            arrayUserInvoiceBean.id = Integer.parseInt(invoiceBean.getId());
            arrayUserInvoiceBean.user_id = invoiceBean.getUser_id();
            arrayUserInvoiceBean.invoice_type = invoiceBean.getInvoice_type();
            arrayUserInvoiceBean.invoice_title = invoiceBean.getInvoice_title();
            arrayUserInvoiceBean.invoice_taxno = invoiceBean.getInvoice_taxno();
            arrayUserInvoiceBean.is_default = invoiceBean.getIs_default();
            arrayUserInvoiceBean.created_at = invoiceBean.getCreated_at();
            arrayUserInvoiceBean.updated_at = invoiceBean.getUpdated_at();

            arrayUserInvoiceList.add(arrayUserInvoiceBean);
        }

    }


    /**
     * 发票列表获取错误
     *
     * @param error
     */
    @Override
    public void onThreadUserInvoicesError(String error) {
    }

    @Override
    public void onThreadCouponListError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Stores the coupon list and shows its size in the dialog. After a successful code exchange
     * (CouponFlag) the coupon dialog reopens once with the new list, and its confirm button sends
     * a non-blank code.
     */
    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> result) {
        userCouponLists = result.getData();
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(4, "0.0", "" + userCouponLists.size(), null);
        }
        if (dialogUtils != null && CouponFlag) {
            CouponFlag = false;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    if (which == 1) {
                        AccountExchangeCouponRequestBean bean = new AccountExchangeCouponRequestBean();
                        String text = dialogUtils.getExchangeCouponCode();
                        if (!"".equals(text.trim())) {
                            bean.code = text;
                            mPresenter.ThreadUserExchangeCoupon(bean);
                        }
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String text) {
                }
            }, 1);

        }
    }


    @Override
    public void onThreadExchangeCouponError(String error) {
        // A null message (no reply from the server) is shown as a lost connection.
        Toast.makeText(getActivitySafely(), error != null ? error : getResources().getString(R.string.ERROR_network_connectionLost_NOTE), Toast.LENGTH_SHORT).show();
        // Only a server message resets the exchange button; a null error leaves it as it is.
        if (error != null && dialogUtils != null) {
            dialogUtils.setExchangeBtnColorAndText();
        }
    }

    /**
     * Set by a successful exchange and cleared when the next coupon list reopens the dialog.
     */
    private boolean CouponFlag = false;

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> result) {
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
        CouponFlag = true;
    }

    /**
     * The error text is both shown and kept as the fee; convertToDouble turns a non-numeric
     * message into 0, so the dialog total becomes comparison total + packing fee, e.g. 43 + 0 + 2
     * = 45.
     */
    @Override
    public void onThreadDistributionFeeError(String mPrice) {
        ToastUtils.showShort(mPrice);
        this.mPrice = mPrice;
        if (mShopChatData != null) {

            totalDialogPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data),
                    StringUtils.convertToDouble(this.mPrice, 0));

            totalDialogPrice = BigDecimalUtils.add(totalDialogPrice, pakingFee);

            orderFormInter.mSetContent.setContentMessage(5, this.mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, this.mPrice, null, null);

        }

    }

    /**
     * Stores the fee reply on the request: the discount field of its total is used as delivery fee
     * and added into the dialog total, e.g. 43 + 3 + 2 = 48. It ends by asking for coupons again
     * with the current coupon data.
     */
    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> result) {

        restaurantDistributionFeeResponse = result.getData();
        request.setDelivery_active(restaurantDistributionFeeResponse.getRestaurant());
        mPrice = restaurantDistributionFeeResponse.getTotal().getPrice();
        preferential = restaurantDistributionFeeResponse.getTotal().getDiscount();
        if (mShopChatData != null) {

            totalDialogPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data),
                    StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0));
            totalDialogPrice = BigDecimalUtils.add(totalDialogPrice, pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee), preferential, restaurantDistributionFeeResponse.getActive_type());
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }

        //赋值
        request.setDelivery_fee(restaurantDistributionFeeResponse.getTotal().getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard().getCard_id());

        /**
         * 更新优惠券使用情况
         */
        mPresenter.getCoupon(accountCouponRequestBean);
    }


    /**
     * Dismisses the dialog, then handles three replies: no pay code but an order number opens the
     * order as paid and reloads; neither shows the failure toast; a pay code starts Alipay with
     * mHandler after clearing invoice, balance and voucher fields for the next order. Exceptions
     * are printed and go no further.
     */
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> result) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            ChangePayMethodAlipayResponse.DataBean data = result.getData().getData();

            if (TextUtils.isEmpty(data.getPay_code())) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                    intent.putExtra("order_id", data.getOrder_sn());
                    intent.putExtra("OTHER_ORDER_ID", "");
                    startActivity(intent);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    getRestaurantProductData(null);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
                return;
            }
            pay_code = data.getPay_code();
            orderSn = data.getOrder_sn();
            payReq.order_sn = orderSn;
            detailRequest.order_sn = orderSn;
            //清除发票、余额及优惠券相关
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            PayUtils.goAlipay(pay_code, getActivity(), mHandler);
            // Reloads catalogue and cart while the payment runs.
            getRestaurantProductData(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline orders have no payment step: the order number is stored, the per-order fields
     * cleared and the detail screen opened, or a failure toast is shown when no order number came
     * back.
     */
    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> result) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            //跳详情
            alipayResponse = result.getData();
            orderSn = alipayResponse.getData().getOrder_sn();
            detailRequest.order_sn = orderSn;
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            //清除发票、余额及优惠券相关
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            if (!TextUtils.isEmpty(orderSn)) {
                Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                intent.putExtra("order_id", orderSn);
                intent.putExtra("OTHER_ORDER_ID", "");
                startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }

            getRestaurantProductData(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card and PayPal payments run in a web page at the reply's redirect URL, with orderSn passed
     * along; unlike the Alipay, WeChat and offline paths, this path leaves the invoice, balance
     * and voucher fields on the request as they were.
     */
    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> result) {

        orderSn = result.getData().getData().getOrder_sn();


        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        intent.putExtra("webUrl", result.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        getRestaurantProductData(null);
    }

    /**
     * Same flow as the card path, for the cnp_allinpay method.
     */
    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> result) {
        orderSn = result.getData().getData().getOrder_sn();
        Intent intent = new Intent(getActivitySafely(), VisaWebActivity.class);
        intent.putExtra("webUrl", result.getData().getData().getPay_code().getRedirectUrl());
        intent.putExtra("orderSn", orderSn);
        startActivity(intent);
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        getRestaurantProductData(null);
    }

    /**
     * Builds one line per product error, the product name followed by its message, and shows them
     * together in a long toast.
     */
    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> result) {
        LoadingDialog.stopLoading();
        if (result != null) {
            String string = "";
            for (int a = 0; a < result.size(); a++) {
                OrderErrorResponse.Error_productEntity orderError = result.get(a);
                if (orderError != null) {
                    string += orderError.getError_product().getName_zh_cn() + orderError.getMsg() + "\n";
                }
            }
            ToastUtils.showLong(string);
        }
    }

    /**
     * Mirrors the Alipay handler: a null pay code means no payment step follows; otherwise the
     * reply stays cached in changePayMethodWXPayResponse, which onPayCancel reuses for a retry.
     */
    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> result) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();

        try {
            changePayMethodWXPayResponse = result.getData();
            ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();

            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
                    intent.putExtra("order_id", data.getOrder_sn());
                    intent.putExtra("OTHER_ORDER_ID", "");
                    startActivity(intent);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    getRestaurantProductData(null);

                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }

                return;
            }
            data.getPay_method();
            orderSn = data.getOrder_sn();
            payReq.order_sn = orderSn;
            detailRequest.order_sn = orderSn;
            //清除发票、余额及优惠券相关
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            PayUtils.doWxpay(changePayMethodWXPayResponse, getActivitySafely(), this);
            getRestaurantProductData(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> result) {
    }


    /**
     * Only the first restaurant of the reply is processed, and only when it has products.
     */
    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> result) {
        mOneMoreList = result.getData();
        RestaurantData mRestaurantData = mOneMoreList.get(0);
        ArrayList<RestaurantProductData> createDataList = mRestaurantData.getData();
        if (!ListUtils.isEmpty(createDataList)) {
            processingData(createDataList);
        }
    }

    /**
     * For each product with options, builds a key from the cart restaurant id, each option id and
     * each checked value id with quantity above 0, joined without separators, then stores the key
     * and a back-reference on every option and qualifying value. Restaurant "7", option 12, values
     * 30 and 31 give "7123031".
     */
    private void processingData(ArrayList<RestaurantProductData> restaurantProductData) {

        for (int x = 0; x < restaurantProductData.size(); x++) {
            //过滤掉没有选项的商品
            if (restaurantProductData.get(x).getProduct_option() == null || restaurantProductData.get(x).getProduct_option().size() == 0) {
                continue;
            }
            //唯一标识 = 商户id+选项id+勾选值id
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(cartInfoBean.getRestaurant_id());
            //赋予默认值
            for (RestaurantOptionData oData : restaurantProductData.get(x).getProduct_option()) {
                //给默认值
                oData.setChoosed(true);
                // Each option is marked chosen just before this test, so every option of the
                // product takes part in the key.
                if (oData.isChoosed()) {
                    //id
                    stringBuilder.append(oData.getId());
                    if (oData.getValue() != null) {
                        for (RestaurantValueData vData : oData.getValue()) {
                            if ("1".equals(vData.getChecked()) && vData.getQuantity() > 0) {
                                //id
                                stringBuilder.append(vData.getId());
                            }

                        }
                    }


                }
            }

            for (RestaurantOptionData oData : restaurantProductData.get(x).getProduct_option()) {
                if (oData.isChoosed()) {
                    oData.setOnlyLogo(stringBuilder.toString());
                    oData.setRestaurantProductData(restaurantProductData.get(x));
                    if (oData.getValue() == null) continue;
                    for (RestaurantValueData vData : oData.getValue()) {
                        if ("1".equals(vData.getChecked()) && vData.getQuantity() > 0) {
                            //id
                            vData.setOnlyLogo(stringBuilder.toString());
                            vData.setRestaurantOptionData(oData);
                        }

                    }

                }
            }
        }

    }

    /**
     * Any failure resets every checkout flag so the buttons work again. An empty message ends
     * there; "10010" sends the request data to comparisonShopChatErrorData, whose reply lists
     * per-product problems; the rest-state message in either language becomes the localized
     * shop-closed text; any other message is shown as given.
     */
    @Override
    public void onComparisonError(String error) {
        LoadingDialog.stopLoading();
        restStatus = false;
        restClick = false;
        restReserved = false;
        gotoSubmit = false;
        if (TextUtils.isEmpty(error)) {
            return;
        }
        if (error.equals("10010")) {
            ShopChatDataOutAll chatBein = new ShopChatDataOutAll();
            chatBein.data.data = request.getData();
            mPresenter.comparisonShopChatErrorData(chatBein);
        } else if (error.equals("该商户当前为休息状态，暂不能接单") || error.equals("The restaurant is currently in a state of rest and cannot take orders at this time")) {
            ToastUtils.showLong(getResources().getString(R.string.shop_close_err));

        } else {
            ToastUtils.showLong(error);
        }


    }

    /**
     * Runs after the server confirms the cart. With gotoSubmit it opens the submit-order screen
     * and clears the flags; otherwise it puts the confirmed data on the request, asks for delivery
     * fee and time, and opens the order dialog, whose action codes are handled below.
     */
    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> shopChatData) {

        mShopChatData = shopChatData.getData();
        if (gotoSubmit) {
            request.setData(mShopChatData.data);
            LoadingDialog.stopLoading();
            startToNewSubmitOrderActivity(mShopChatData.promotion_price, mShopChatData.getPackage_fees());
            gotoSubmit = false;
            restClick = false;
            return;
        }
        ArrayList<OrderSubmitRestRequest> data = mShopChatData.data;
        request.setData(data);
        //获取配送费
        getDistributionFee();
        //获取送达时间
        getDeliveryTime();
        try {
            mDialogUtilsOreer = new DialogUtils();
            mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), payTypeList, data, orderPreData, orderFormInter, mRestaurantAt, pay_show, new DialogUtils.OnWhichBeanListener() {
                @Override
                public void onConfirmClick(int which, WhichBeanCallBack bean) {
                    switch (which) {
                        // -1 only frees restClick; 0 (dialog closed) also clears the check flags.
                        case -1:
                            restClick = false;
                            break;
                        case 0:
                            //关闭dialog
                            restClick = false;
                            restStatus = false;
                            restReserved = false;
                            restChecking = false;
                            break;

                        // Dialog actions: 1 address, 2 invoice, 3 coupon screen with request code
                        // 999, 4 pay, 5 balance, 6 reserved-time query, 7 note screen with request
                        // code 201.
                        case 1:
                            //地址
                            restClick = true;
                            setUserAddress();
                            break;
                        case 2:
                            //发票
                            SelectTheRise();
                            break;
                        case 3:
                            //优惠券
                            Intent intent = new Intent(getActivitySafely(), CouponOrderActivity.class);
                            intent.putExtra("request_bean", accountCouponRequestBean);
                            startActivityForResult(intent, 999);
                            break;
                        case 4:
                            // Pay presses are ignored while a rest-state or reserved-time check is
                            // pending.
                            if (restChecking) {
                                break;
                            }
                            LoadingDialog.showLoading(getActivitySafely(), getActivitySafely().getString(R.string.loading));
                            MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailPayBtnEvent");
                            // Pay is two-step. With no chosen or preset time, the first press
                            // starts a rest-state check and sets restStatus; with a time, it
                            // starts a reserved-time check and sets restReserved. A later press,
                            // once the matching flag is set, builds and sends the order.
                            if (!TextUtils.isEmpty(bean.getReserved_time()) || !TextUtils.isEmpty(mRestaurantAt) || restStatus) {//期望时间
                                // && binds tighter than ||: the order is sent when no time is set
                                // at all, which means restStatus let the press through, or when
                                // restReserved is set.
                                if (TextUtils.isEmpty(bean.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) || restReserved) {

                                    // Without a pay method the press is dropped and the loading
                                    // dialog closed.
                                    if (bean.getPay_method() == null) {

                                        LoadingDialog.stopLoading();
                                        restClick = false;
                                        return;
                                    }
                                    payMethod = bean.getPay_method();
                                    remarks = bean.getRemarks();
                                    tableware_count = bean.getTableware_count();
                                    covers_count = bean.getCovers_count();
                                    //偏好设置赋值
                                    request.setPreference_type(bean.getPreference_type());

                                    // The price sent is the dialog total: comparison total +
                                    // delivery amount + packing fee.
                                    request.setPrice(totalDialogPrice + "");

                                    // A preset restaurant time is sent unchanged; a chosen time
                                    // gets ":00" added, so "18:30" becomes "18:30:00".
                                    if (TextUtils.isEmpty(bean.getReserved_time())) {
                                        request.setReserved_time(mRestaurantAt);
                                    } else {
                                        request.setReserved_time(bean.getReserved_time() + ":00");
                                    }


                                    // The tests run in order, so "alipay", "wechat" and "offline"
                                    // match anywhere in the name, while the card and cnp_allinpay
                                    // methods need the exact name, PayPal ignoring case. Special
                                    // instructions are the remarks followed directly by the
                                    // tableware count.
                                    if (payMethod.contains("alipay")) {
                                        request.setPay_method(payMethod);
                                        request.setSpecial_instructions(remarks + tableware_count);
                                        request.setSpecial_tableware_number(covers_count);
                                        dataRequest.setData(request);
                                        mPresenter.getPayMethodAliPayData(dataRequest);

                                    } else if (payMethod.contains("wechat")) {//微信APP支付
                                        request.setPay_method(payMethod);
                                        request.setSpecial_instructions(remarks + tableware_count);
                                        request.setSpecial_tableware_number(covers_count);
                                        dataRequest.setData(request);
                                        mPresenter.getPayMethodWXPayData(dataRequest);

                                    } else if (payMethod.contains("offline")) {//线下支付
                                        request.setPay_method(payMethod);
                                        request.setSpecial_instructions(remarks + tableware_count);
                                        request.setSpecial_tableware_number(covers_count);
                                        dataRequest.setData(request);
                                        mPresenter.getPayMethodOfflineData(dataRequest);

                                    } else if (payMethod.equals("visa_master") || "paypal".equalsIgnoreCase(payMethod)) {//visa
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
                                    // The flags are cleared whether or not a method matched, so a
                                    // method matching no branch sends nothing and the next press
                                    // starts over.
                                    restStatus = false;
                                    restClick = false;
                                    restReserved = false;
                                    return;
                                } else {
                                    // The reserved-time check uses the chosen time, or the preset
                                    // one, reformatted by DateUtils; on a parse failure the stack
                                    // trace is printed and the request is sent without the date
                                    // set.
                                    if (!restClick) {
                                        if (!TextUtils.isEmpty(bean.getReserved_time())) {
                                            restReservedTime = bean.getReserved_time();
                                        } else {
                                            restReservedTime = mRestaurantAt;
                                        }
                                        restClick = true;
                                        restReserved = true;
                                        restChecking = true;
                                        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                                        orderDetailRequest.restaurant_ids = cartInfoBean.getRestaurant_id();
                                        try {
                                            orderDetailRequest.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        mPresenter.getReservedDateTime(orderDetailRequest);
                                    }
                                    return;
                                }
                            } else {
                                // No time at all: the first press asks whether the restaurant is
                                // resting before a second press may submit.
                                if (!restClick) {
                                    restClick = true;
                                    restStatus = true;
                                    restChecking = true;
                                    OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                                    orderDetailRequest.restaurant_ids = cartInfoBean.getRestaurant_id();
                                    mPresenter.getRestStatusTime(orderDetailRequest);
                                }
                            }

                            break;
                        case 5:
                            //积分
                            showWhetherToUseTheBalance();

                            break;
                        // Queries the opening windows for the chosen date; with restReserved
                        // clear, the reply fills the time pickers instead of testing a time.
                        case 6:
                            OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                            orderDetailRequest.restaurant_ids = cartInfoBean.getRestaurant_id();
                            orderDetailRequest.date = bean.getReserved_time();
                            mPresenter.getReservedDateTime(orderDetailRequest);

                            break;
                        // The note screen's result comes back through onActivityResult with
                        // request code 201.
                        case 7:
                            Intent intent1 = new Intent(getActivity(), NoteActivity.class);
                            intent1.putExtra("noteContent", bean.getNoteContent());
                            startActivityForResult(intent1, 201);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        //获取该用户登录态的地址id
        if (userAddressData != null && mDialogUtilsOreer != null) {
            // Prefills address and contact from the current address. The first two characters of
            // the country code are dropped before the "+", so "0049" with phone "123" shows
            // "+49123".
            orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
            if (!userAddressData.getCountry_code().isEmpty()) {
                String trimNumber = userAddressData.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+" + trimNumber + userAddressData.getPhone(), userAddressData.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");
            }
        }
        // If an earlier fee reply exists, totals are shown at once from it while the new fee
        // request is still running.
        if (restaurantDistributionFeeResponse != null) {

            totalDialogPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(data),
                    StringUtils.convertToDouble(restaurantDistributionFeeResponse.getTotal().getDiscount(), 0));
            totalDialogPrice = BigDecimalUtils.add(totalDialogPrice, pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getTotal().getDiscount(), restaurantDistributionFeeResponse.getTotal().getPreferential(), null);
        }

        //获取送达时间
        mPresenter.getDeliveryTime(new DeliveryTimeRequest(mRestaurantId + "", userAddressData.getId()));

    }

    /**
     * The packing fee passed on is the local amount plus the server's package fees, e.g. 1.5 +
     * "0.5" gives 2.0, with a non-numeric server value counted as 0; allocationJson stays empty
     * until an allocation reply arrives.
     */
    private void startToNewSubmitOrderActivity(String promotionPrice, String package_fee) {

        double package_fees = StringUtils.convertToDouble(package_fee, 0.0);

        Intent intent = new Intent(getActivity(), NewSubmitOrderActivity.class);
        intent.putExtra("restaurant_id", mRestaurantId);
        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en, mRestaurantName_de));
        intent.putExtra("pakingfee", pakingFee + package_fees);
        intent.putExtra("type", "drink");
        intent.putExtra("restaurant_at", mRestaurantAt);
        intent.putExtra("promotion_price", promotionPrice);
        intent.putExtra("request_coupon_bean", accountCouponRequestBean);
        intent.putExtra("allocationJson", allocationJson);
        startActivity(intent);

    }

    /**
     * Answers an allocation event of type "drink" by posting the last confirmed cart data; without
     * that data, or for other types, nothing is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPostCart(AllocationBean allocationBean) {
        if (mShopChatData == null || !"drink".equals(allocationBean.getType())) {
            return;
        }

        EventBus.getDefault().post(mShopChatData);
    }

    /**
     * Maps error codes 1 to 5 to their resource messages with the product name, while other codes
     * use an empty pattern; after the toast the cart screen opens.
     */
    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean result) {
        LoadingDialog.stopLoading();
        if (result != null) {
            String string = "";
            for (int a = 0; a < result.getData().size(); a++) {
                ShopCarDataErrorBean.DataEntity orderError = result.getData().get(a);
                if (orderError != null) {
                    if (orderError.getCode() == 1) {
                        string += StringUtils.format(getResources().getString(R.string.order_error_info_sellout), orderError.getError_product().getName_zh_cn()) + "\n";
                    } else if (orderError.getCode() == 2) {
                        string += StringUtils.format(getResources().getString(R.string.order_error_info_sell_price), orderError.getError_product().getName_zh_cn()) + "\n";
                    } else if (orderError.getCode() == 3) {
                        string += StringUtils.format(getResources().getString(R.string.order_error_info_price), orderError.getError_product().getName_zh_cn()) + "\n";
                    } else if (orderError.getCode() == 4) {
                        string += StringUtils.format(getResources().getString(R.string.order_error_info_match), orderError.getError_product().getName_zh_cn()) + "\n";
                    } else if (orderError.getCode() == 5) {
                        string += StringUtils.format(getResources().getString(R.string.order_error_info_sale_time), orderError.getError_product().getName_zh_cn()) + "\n";
                    } else {
                        string += StringUtils.format("", orderError.getError_product().getName_zh_cn()) + "\n";
                    }
                }
            }
            ToastUtils.showLong(string);
            smallCarOnClick(0);
        }
    }

    /**
     * Two uses: with restReserved set, the chosen time is tested against the returned begin and
     * end, pushing code 7 to the form when inside or clearing the flags with an error toast when
     * outside; otherwise the reply fills the time pickers.
     */
    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> result) {
        RestaurantReservedData restaurantReservedData = result.getData();
        if (restReserved) {
            restChecking = false;

            boolean isInTime = DateUtils.isInTime(restaurantReservedData.getBeginTime(), restaurantReservedData.getEndTime(), restReservedTime);
            if (isInTime) {
                //更改type 类型
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);

            } else {

                restStatus = false;
                restClick = false;
                restReserved = false;
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
            }
        } else {
            if (mShopChatData != null) {
                // The first window's start and the last window's end bound the whole day.
                orderFormInter.mSetContent.setContentMessage(6, restaurantReservedData.getTimeList().get(0).getStart(), restaurantReservedData.getTimeList().get(restaurantReservedData.getTimeList().size() - 1).getEnd(), restaurantReservedData.getTimeListInfo());
                String restReservedTimeStart = "";
                String restReservedTimeEnd = "";

                // Starts and ends are joined with "|": windows 11:00-14:00 and 17:00-21:00 give
                // "11:00|17:00" and "14:00|21:00".
                for (int a = 0; a < restaurantReservedData.getTimeList().size(); a++) {
                    RestaurantReservedListData restaurantReservedListData = restaurantReservedData.getTimeList().get(a);
                    if (a != restaurantReservedData.getTimeList().size() - 1) {
                        restReservedTimeStart += restaurantReservedListData.getStart() + "|";
                    } else {
                        restReservedTimeStart += restaurantReservedListData.getStart();
                    }
                    if (a != restaurantReservedData.getTimeList().size() - 1) {

                        restReservedTimeEnd += restaurantReservedListData.getEnd() + "|";

                    } else {

                        restReservedTimeEnd += restaurantReservedListData.getEnd();
                    }

                }

                //更改type 类型
                orderFormInter.mSetContent.setContentMessage(8, restReservedTimeStart, restReservedTimeEnd, null);

            }

        }
    }

    /**
     * Clears every check flag so the next pay press starts over.
     */
    @Override
    public void onGetReservedTimeDateError(String error) {
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }

    /**
     * Frees the pay button; when a rest-state check was started, code 7 is pushed to the form.
     */
    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse result) {
        restChecking = false;
        try {
            if (restStatus) {

                //更改type 类型
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);


            }
        } catch (Exception e) {
            ToastUtils.showShort(getResourcesSafely().getString(R.string.TOAST_error_payment_failed));
            e.printStackTrace();
        }
    }

    /**
     * Clears every check flag and shows the server's message, so the next pay press starts over.
     */
    @Override
    public void onRestStatusError(String error) {
        LoadingDialog.stopLoading();
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(error);
    }


    /**
     * Kept for the order dialog that onComparisonSuccess builds.
     */
    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> result) {
        orderPreData = result.getData();
    }

    @Override
    public void onOrderPreferenceError(String error) {

    }

    /**
     * Shows the Chinese notice text when present; an empty text or a null reply hides the line.
     */
    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getNotice_zh_cn())) {
                weather_tv.setVisibility(View.VISIBLE);
                weather_tv.setText(result.getNotice_zh_cn());
            } else {
                weather_tv.setVisibility(View.GONE);
            }
        } else {
            weather_tv.setVisibility(View.GONE);
        }


    }

    @Override
    public void onMarketNoticeError(String error) {

    }

    @Override
    public void refirshList(ArrayList<RestaurantProductData> mList) {

    }


    /**
     * Both the initial cart read and each quantity update reply arrive here, so the cart bar
     * follows the server's cart.
     */
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans) {
        is_update = true;
        cartInfoBeanList = cartInfoBeans;
        initShopCar();
    }

    /**
     * A failed cart call starts a full refresh, which reloads catalogue and cart.
     */
    @Override
    public void onCartInfoError(String error) {
        ToastUtils.showLong(error);
        is_update = true;
        mRefresh.startRefresh();
    }

    /**
     * Replaces the list contents in place so the dialog, holding the same list object, sees the
     * new methods.
     */
    @Override
    public void onPayTypeSuccess(PayTypeBeans payTypeBeans) {
        payTypeList.clear();
        pay_show = payTypeBeans.getPay_show();
        payTypeList.addAll(payTypeBeans.getPay_data());


    }

    @Override
    public void onPayTypeError(String error) {
        ToastUtils.showShort(error);
    }

    //直接优惠券
    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> mListBean) {
        // The first coupon's price is shown only when the list is non-empty and that coupon has no
        // unable message; otherwise the slot is reset to "0".
        if (ListUtils.isEmpty(mListBean)) {
            orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        } else if (TextUtils.isEmpty(mListBean.get(0).getUnable_message())) {
            orderFormInter.mSetContent.setContentMessage(4, "0", mListBean.get(0).getCoupon_price(), null);
        } else {
            orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
        }
    }

    @Override
    public void getCouponListError() {
        orderFormInter.mSetContent.setContentMessage(4, "0", null, null);
    }

    @Override
    public void selectProuct(RestaurantProductData currentProduct) {
    }

    @Override
    public void search() {
        SearchDiningRoomContent();
    }

    /**
     * 根据当前地址组装下单数据并对比购物车，无地址时弹出地址选择
     */
    private void showAccount() {
        // Builds the submit request from the cart for the address whose id equals
        // MyApplication.mUserAddressId, also asking for user information and invoices; without a
        // loaded address list or a selected id it opens the address picker instead.
        MobclickAgent.onEvent(getActivitySafely(), "kTapOrderConfirmSubmitBtnEvent");
        if (!ListUtils.isEmpty(mListBeanAddress) && MyApplication.mUserAddressId != 0) {

            for (UserAddressData addressData : mListBeanAddress) {
                if (addressData.getId() == MyApplication.mUserAddressId) {
                    userAddressData = addressData;
                    mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                    mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
                    request.setAddress_id(MyApplication.mUserAddressId);
                    distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                    restRequest.setRestaurant_name(cartInfoBean.getRestaurant_name());
                    restRequest.setRestaurant_id(cartInfoBean.getRestaurant_id());
                    if (!ListUtils.isEmpty(request.getData())){
                        request.getData().clear();
                    }
                    productRequest.clear();
                    restListReq.clear();
                    cartProductList = cartInfoBean.getData();
                    for (int b = 0; b < cartProductList.size(); b++) {
                        ProductBean productBean = cartProductList.get(b);
                        // A zero quantity abandons the whole build, not just this line, and
                        // nothing is sent.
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
                        dataBean.setLabel_id(productBean.getLabel_id());
                        dataBean.setQuantity(productBean.getQuantity());
                        dataBean.setPrice(productBean.getPrice());
                        dataBean.setRestaurant_id(Integer.valueOf(cartInfoBean.getRestaurant_id()));
                        dataBean.setPacking_fee(productBean.getPacking_fee());
                        dataBean.setPromotion_on(productBean.getPromotion_on());
                        dataBean.setPromotion_price(productBean.getPromotion_price());
                        dataBean.setIs_sell(productBean.getIs_sell());
                        dataBean.setSpecial_number(productBean.getSpecial_number());
                        dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                        dataBean.setIs_discount(productBean.getIs_discount());
                        //添加
                        if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                            ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> mOptionsBeans = new ArrayList<>();
                            for (int c = 0; c < productBean.getProduct_option().size(); c++) {
                                ProductOptionBean productOptionBean = productBean.getProduct_option().get(c);
                                OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();

                                optionsBean.setId(productOptionBean.getId());
                                optionsBean.setProduct_id(productBean.getId());
                                optionsBean.setMax_select(productOptionBean.getMax_select());
                                optionsBean.setMin_select(productOptionBean.getMin_select());
                                optionsBean.setName_zh_cn(productOptionBean.name_zh_cn);
                                optionsBean.setName_en(productOptionBean.getName_en());
                                optionsBean.setName_de(productOptionBean.getName_de());
                                optionsBean.setQuantity(productOptionBean.getQuantity());

                                //添加
                                if (!ListUtils.isEmpty(productOptionBean.getValue())) {
                                    List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> valueBeanList = new ArrayList<>();
                                    for (int d = 0; d < productOptionBean.getValue().size(); d++) {

                                        ProductOptionValueBean productOptionValueBean = productOptionBean.getValue().get(d);
                                        OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                        valueBean.setId(productOptionValueBean.getId());
                                        valueBean.setAmount(productOptionValueBean.getAmount());
                                        valueBean.setName_zh_cn(productOptionValueBean.name_zh_cn);
                                        valueBean.setName_en(productOptionValueBean.getName_en());
                                        valueBean.setName_de(productOptionValueBean.getName_de());
                                        // A value counts as checked when its quantity is non-zero,
                                        // whatever its own checked flag says.
                                        if (productOptionValueBean.getQuantity() != 0) {
                                            valueBean.setChecked("1");
                                        } else {
                                            valueBean.setChecked("0");
                                        }

                                        valueBean.setQuantity(productOptionValueBean.getQuantity());
                                        valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());//所属选项id

                                        valueBeanList.add(valueBean);

                                    }

                                    optionsBean.setValue(valueBeanList);

                                }

                                mOptionsBeans.add(optionsBean);

                            }

                            dataBean.setProduct_option(mOptionsBeans);

                        }

                        productRequest.add(dataBean);

                    }
                    //添加至总数据
                    restRequest.setData(productRequest);
                    restListReq.add(restRequest);
                    request.setData(restListReq);
                    request.setBalance_use(0);
                    request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
                    request.setApp_type("ANDROID");
                    // Locale tag in the user's language, sent with the order.
                    String userLcale = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
                    request.setUser_locale(userLcale);
                    ShopChatDataOutAll chatBein = new ShopChatDataOutAll();
                    chatBein.data.data = request.getData();
                    //对比购物车数据
                    mPresenter.comparisonShopChatData(chatBein);


                    break;
                }

            }
        } else {

            setUserAddress();
        }
    }

    /**
     * 对比购物车数据
     */
    private void doSetComparison() {
        // Builds the comparison request for checkout and sends it with gotoSubmit set. Items not
        // on sale are skipped; a zero quantity aborts and resets the flags; any exception ends the
        // method without a request.
        try {
            gotoSubmit = true;
            restRequest.setRestaurant_name(LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en, mRestaurantName_de));
            restRequest.setRestaurant_id(String.valueOf(mRestaurantId));
            restListReq.clear();
            productRequest.clear();
            cartProductList = cartInfoBean.getData();
            for (int b = 0; b < cartProductList.size(); b++) {
                ProductBean productBean = cartProductList.get(b);
                if (productBean.getQuantity() == 0) {
                    gotoSubmit = false;
                    restClick = false;
                    LoadingDialog.stopLoading();
                    return;
                }
                if (productBean.getIs_sell() != 1) {
                    continue;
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
                dataBean.setRestaurant_id(mRestaurantId);
                dataBean.setLabel_id(productBean.getLabel_id());
                dataBean.setPacking_fee(productBean.getPacking_fee());
                dataBean.setPromotion_on(productBean.getPromotion_on());
                dataBean.setPromotion_price(productBean.getPromotion_price());
                dataBean.setIs_sell(productBean.getIs_sell());
                dataBean.setSpecial_number(productBean.getSpecial_number());
                dataBean.setProduct_activity_id(productBean.getProduct_activity_id());
                dataBean.setIs_discount(productBean.getIs_discount());

                //添加
                if (!ListUtils.isEmpty(productBean.getProduct_option())) {
                    ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> mOptionsBeans = new ArrayList<>();
                    for (int c = 0; c < productBean.getProduct_option().size(); c++) {
                        ProductOptionBean productOptionBean = productBean.getProduct_option().get(c);
                        OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();

                        optionsBean.setId(productOptionBean.getId());
                        optionsBean.setProduct_id(productBean.getId());
                        optionsBean.setMax_select(productOptionBean.getMax_select());
                        optionsBean.setMin_select(productOptionBean.getMin_select());
                        optionsBean.setName_zh_cn(productOptionBean.name_zh_cn);
                        optionsBean.setName_en(productOptionBean.getName_en());
                        optionsBean.setName_de(productOptionBean.getName_de());
                        optionsBean.setQuantity(productOptionBean.getQuantity());

                        //添加
                        if (!ListUtils.isEmpty(productOptionBean.getValue())) {
                            List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> valueBeanList = new ArrayList<>();
                            for (int d = 0; d < productOptionBean.getValue().size(); d++) {

                                ProductOptionValueBean productOptionValueBean = productOptionBean.getValue().get(d);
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
                                valueBean.setProduct_option_type_id(productOptionValueBean.getProduct_option_type_id());//所属选项id

                                valueBeanList.add(valueBean);

                            }

                            optionsBean.setValue(valueBeanList);

                        }

                        mOptionsBeans.add(optionsBean);

                    }

                    dataBean.setProduct_option(mOptionsBeans);

                }

                productRequest.add(dataBean);

            }
            //添加至总数据
            restRequest.setData(productRequest);
            restListReq.add(restRequest);
            ShopChatDataOutAll chatBein = new ShopChatDataOutAll();
            // The comparison and the submit request share restListReq, so both carry the same
            // lines.
            chatBein.data.data = restListReq;
            request.setData(restListReq);
            //对比购物车数据
            mPresenter.comparisonShopChatData(chatBein);
        } catch (Exception e) {

        }

    }


    /**
     * 地址选择
     */
    private void setUserAddress() {

        // Opens the address picker: 0 cancels, 1 opens the new-address screen and clears the
        // checkout flags; picking a row is handled by the text listener.
        MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewBeforeEnteringTheOrderEvent");//更换地址
        DialogUtils addAddress = new DialogUtils();
        addAddress.showAddressDialog(getActivitySafely(), mListBeanAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        restClick = false;
                        break;
                    case 1:
                        Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                        intent.putExtra("tite_name", "1");
                        startActivity(intent);

                        restStatus = false;
                        restClick = false;
                        restReserved = false;
                        break;
                }

            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // The listener passes the picked row index as text.
                int position = Integer.parseInt(text);
                userAddressData = mListBeanAddress.get(position);

                // An address outside the delivery range is refused with a toast; an accepted one
                // becomes the global selection, and only during an open checkout with confirmed
                // cart data does it also refresh contact, fee and delivery time.
                if (AddressData.hasthislocation(userAddressData)) {
                    MyApplication.mUserAddressId = userAddressData.getId();
                    if (restClick && mShopChatData != null) {
                        orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
                        if (!userAddressData.getCountry_code().isEmpty()) {
                            String trimNumber = userAddressData.getCountry_code().substring(2);
                            orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+" + trimNumber + userAddressData.getPhone(), userAddressData.getId() + "");
                        } else {
                            orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");
                        }

                        /**
                         * 更新所有和地址相关的请求参数
                         */
                        request.setAddress_id(MyApplication.mUserAddressId);
                        distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                        //获取配送费
                        getDistributionFee();
                        //获取送达时间
                        getDeliveryTime();

                        restClick = false;
                    }


                } else {
                    ToastUtils.showShort(getResources().getString(R.string.distance_out));
                    restClick = false;
                }

            }
        });
    }

    /**
     * 发票选择
     */
    private void SelectTheRise() {
        // When MyApplication.is_china is set, the user picks or adds a personal or company
        // invoice; otherwise a two-choice dialog clears the invoice fields and stores a localized
        // title.
        if (MyApplication.is_china) {
            DialogUtils showTitleDialog = new DialogUtils();
            showTitleDialog.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {

                    if (which == 1) {
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        // The class name passed as "from" lets onUserInvoiceEvent recognise the
                        // reload meant for this fragment.
                        intent.putExtra("from", DrinkFragment.this.getClass().getName());
                        intent.putExtra("type", "个人");
                        startActivity(intent);
                    } else if (which == 2) {
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", DrinkFragment.this.getClass().getName());
                        intent.putExtra("type", "公司");
                        startActivity(intent);

                    }
                }
            });
        } else {
            DEInvoiceDialog diInvoiceDialog = new DEInvoiceDialog(getActivitySafely());
            diInvoiceDialog.show();
            diInvoiceDialog.setOnClick(new DEInvoiceDialog.OnClick() {
                @Override
                public void onInvoiceNeed() {
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getActivitySafely().getResources().getString(R.string.fapiao_need));
                    request.setInvoice_taxno(null);
                }

                @Override
                public void onInvoiceNoRequired() {
                    request.setInvoice_id(null);
                    request.setInvoice_type(null);
                    request.setInvoice_title(getActivitySafely().getResources().getString(R.string.fapiao_no_required));
                    request.setInvoice_taxno(null);

                }
            });
        }

    }

    /**
     * 优惠券选择
     */

    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    /**
     * Coupon lines built by initShopCar and sent through accountCouponRequestBean to the coupon
     * screen, the coupon query and the submit screen.
     */
    ArrayList<AccountCouponRequestBean.DataEntity> dataEntities = new ArrayList<>();
    private AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();

    /**
     * Confirm sends a non-blank exchange code; choosing a row applies that coupon to the request
     * and reapplies the balance choice.
     */
    private void showCouponDialog() {
        dialogUtils = new DialogUtils();
        dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                if (which == 1) {
                    AccountExchangeCouponRequestBean bean = new AccountExchangeCouponRequestBean();
                    String text = dialogUtils.getExchangeCouponCode();
                    if (!"".equals(text.trim())) {
                        bean.code = text;
                        mPresenter.ThreadUserExchangeCoupon(bean);
                    }

                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                CouponListBean bean = userCouponLists.get(Integer.parseInt(text));

                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, bean.getCoupon_price(), null, null);
                }
                request.setVouchers_code(bean.getId());
                //积分改变
                switch (isBalance) {
                    // The balance choice, 0 or 1, is reapplied so the balance slot follows the new
                    // coupon.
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
     * 积分选择
     */
    public int isBalance = 0;

    /**
     * Stores the choice, 0 or 1, in isBalance and updates the balance slot and the request to
     * match.
     */
    private void showWhetherToUseTheBalance() {
        DialogUtils dialog = new DialogUtils();
        dialog.showWhetherToUseTheBalance(getActivitySafely(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                isBalance = which;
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
        }, mMessage);
    }

    /**
     * Stretches each banner image to fill its view.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImgManager.glideLoader(model, itemView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 with result 200 comes from the note screen; 999 with RESULT_OK comes from the coupon
        // screen, which returns the chosen coupon under "coupon_bean".
        if (requestCode == 201 && resultCode == 200) {
            //更改type 类型
            orderFormInter.mSetContent.setContentMessage(10, data.getStringExtra("noteContent"), null, null);

        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // A returned coupon sets voucher code and price on the request and reapplies the
            // balance choice; without a coupon the request stays unchanged.
            CouponListBean couponListBean = data.getParcelableExtra("coupon_bean");
            if (couponListBean != null) {
                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, couponListBean.getCoupon_price(), null, null);
                }
                request.setVouchers_code(couponListBean.getId());
                request.setVouchers_price(couponListBean.getCoupon_price());
                //积分改变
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

    /**
     * Sends one product's new state to the server for this restaurant; is_get "2" here differs
     * from the "1" used by the read-only cart calls, and the reply arrives in onCartInfoSuccess.
     */
    public void updateProductNum(ProductBean productBean) {
        CartInfoRequestBean mCartInfoRequestBean = new CartInfoRequestBean();
        mCartInfoRequestBean.setAddtype(addtype);
        mCartInfoRequestBean.setIs_bigcar("2");
        mCartInfoRequestBean.setIs_get("2");
        mCartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        CartInfoRequestBean.Cart_dataEntity Cart_data = new CartInfoRequestBean.Cart_dataEntity();
        Cart_data.setData(productBean);
        Cart_data.setRestaurant_id(String.valueOf(mRestaurantId));
        Cart_data.setRestaurant_name(mRestaurantName);
        Cart_data.setRestaurant_name_en(mRestaurantName_en);
        Cart_data.setRestaurant_name_de(mRestaurantName_de);

        mCartInfoRequestBean.setCart_data(Cart_data);

        mPresenter.cartInfo(mCartInfoRequestBean);
    }

    /**
     * Needs userAddressData to be set, since its id goes into the request.
     */
    private void getDeliveryTime() {

        mPresenter.getDeliveryTime(new DeliveryTimeRequest(mRestaurantId + "", userAddressData.getId()));
    }

    /**
     * Reads the cart for a logged-in user only; with no id the cart bar keeps its last values.
     */
    public void getShopCarData(){
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) return;
        CartInfoRequestBean mCartInfoRequestBean = new CartInfoRequestBean();
        mCartInfoRequestBean.setIs_bigcar("2");
        mCartInfoRequestBean.setIs_get("1");
        mCartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));

        mPresenter.cartInfo(mCartInfoRequestBean);
    }

    /**
     * Stores the type and passes type and time to the dialog's delivery slot.
     */
    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean result) {
        deliveryTimeType = result.getType();
        orderFormInter.mSetContent.setContentMessage(11, result.getType() + "", result.getTime(), null);

    }

    @Override
    public void onDeliveryTimeError(String error) {
        ToastUtils.showShort(error);

    }

    /**
     * Reloads after a drink order is submitted so the list and cart show their new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitOrder(HadSubmitOrder hadSubmitOrder) {
        if ("drink".equals(hadSubmitOrder.getType())) {
            getRestaurantProductData(null);
        }
    }

    /**
     * 起送费设置
     */
    String allocationJson = "";

    /**
     * Serialises the allocation data with Gson for the submit screen; a failure leaves the
     * previous JSON in place.
     */
    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> allocationBean) {
        try {
            allocationJson = new Gson().toJson(allocationBean.getData());
        } catch (Exception e) {

        }
    }

    @Override
    public void getAllocationError(String error) {

    }

    /**
     * A non-empty old_price on any product marks a price change and sends the user to the cart
     * instead of checkout; an empty or missing list leaves priceChange at its value from the
     * previous check.
     */
    @Override
    public void onContrastCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBeans) {
        LoadingDialog.showLoading(getActivitySafely());
        if (!ListUtils.isEmpty(cartInfoBeans)) {
            ArrayList<ProductBean> productBeans = cartInfoBeans.get(0).getData();
            for (int a = 0; a < productBeans.size(); a++) {
                String old_price = productBeans.get(a).getOld_price();
                if (!old_price.isEmpty()) {
                    priceChange = true;
                    break;
                } else {
                    priceChange = false;
                }
            }
        }
        if (!priceChange) {
            smallCarOnClick(1);
        } else {
            LoadingDialog.stopLoading();
            smallCarOnClick(0);
        }

    }

    @Override
    public void onContrastCartInfoError(String error) {
    }

    @Override
    public void itemSortClick(int position, String p, String p1, String p2) {
    }

    @Override
    public void onShopcarErrError(String error) {
    }
}
