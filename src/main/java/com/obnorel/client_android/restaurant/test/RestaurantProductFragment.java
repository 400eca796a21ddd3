/*
 * Runs one restaurant's menu screen and its checkout. The menu and the user's cart load through
 * RestaurantProductPresenter and show in a grouped list, and cart count, dish total and packing
 * fee are recomputed whenever a cart reply arrives. Checkout is a chain of presenter calls and
 * replies: showAccount builds the order from the cart, the comparison reply opens the order
 * dialog, a distance check feeds a delivery-fee request, and the pay button submits an Alipay,
 * WeChat or offline request. The flags restStatus, restClick, restReserved and restChecking are
 * shared by dialog callbacks and check replies to block repeated taps and to send a later pay tap
 * into submission. EventBus subscriptions, live between onStart and onStop, bring in cart changes
 * made elsewhere, address and invoice updates and a card id.
 */
package com.obnorel.client_android.restaurant.test;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserCouponList;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.GetAddressEvent;
import com.obnorel.client_android.event.bus.pojo.GetCardIDEvent;
import com.obnorel.client_android.event.bus.pojo.RestaurantBeanEvent;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductEDData;
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.ganged.CheckListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.FairInter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.RestaurantProductPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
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
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailCommonBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderDetailTopBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.RestaurantReservedListData;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.restaurant.dialog.SmallShopCarBack;
import com.obnorel.client_android.restaurant.dialog.SmallShopCarDialog;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SmallCarCallback;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.restaurant.testtwo.View.NestedListview;
import com.obnorel.client_android.search.bean.ProuctSelectListBean;
import com.obnorel.client_android.ui.DEInvoiceDialog;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.AddressData;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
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
 * Serves as the presenter's view through FairInter and as the target for payment outcomes: Alipay
 * results come back through mHandler, and doWxpay is handed this fragment so WeChat results reach
 * onPaySuccess, onPayError and onPayCancel.
 */
public class RestaurantProductFragment extends MVPBaseFragment<FairInter, RestaurantProductPresenter> implements FairInter, PayInter,WXPayInter {

    /**
     * Created empty in initView; onGetBrowseDetailsMenuSuccess calls it without a null check, so
     * initView must have run before the first menu reply is handled.
     */
    DishesAdapter adapter;

    private DialogUtils dialogUtils;

    /**
     * Receives refirshPrice(total, count) after each cart recalculation; initShopCar calls it
     * without a null check, so setSmallCarCallback must be called before the first cart reply
     * arrives.
     */
    private SmallCarCallback smallCarCallback;

    /**
     * Told the group index each time scrolling brings a different group to the top of the list.
     */
    private CheckListener checkListener;
    /**
     * Order data the server returned in the last comparison reply; several form updates are
     * skipped while it is null, that is before the order dialog has been opened once.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;
    public int PAY_TYPE = 1;
    /**
     * Holds the order dialog's content setters; every setContentMessage call in this class goes
     * through its mSetContent with a leading integer code and up to three values.
     */
    OrderFormInter orderFormInter = new OrderFormInter();
    //    单选商户开始
    private boolean restStatus = false;
    /**
     * Re-entry guard: set when a checkout step or check starts and cleared when it ends, is
     * cancelled or fails, so a second tap in between does not start another one.
     */
    private boolean restClick = false;
    /**
     * Set once a reserved-time check has been requested; while true, any pay tap submits, and
     * onGetReservedTimeDateSuccess treats its reply as that range check rather than as a time-list
     * query.
     */
    private boolean restReserved = false;
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    /**
     * Reserved time under check: the dialog's value if it gave one, otherwise mRestaurantAt;
     * compared against the reply's begin and end times.
     */
    private String restReservedTime = "";
    //      单选商户结束
    @BindView(R.id.rv_browse_details_menu)
    NestedListview mRecyclerView;
    /**
     * Saved addresses from the last address reply; null until that reply arrives, in which case
     * showAccount sends the user to setUserAddress.
     */
    private ArrayList<UserAddressData> mListBeanAddress;
    private boolean mFlag = false;
    /**
     * Invoice titles converted from the last invoice reply; AccountChooseInvoiceData events index
     * into this list by position.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    private ArrayList<UserCouponList> userCouponLists = new ArrayList<>();
    /**
     * Loaded menu for this restaurant, stamped with its id and names; cart count, total and cart
     * bean are written onto it, and most cart handlers dereference it assuming the menu has
     * loaded.
     */
    private RestaurantBean restaurantBean;
    private ArrayList<ProductBean> productDbList;
    /**
     * Product id from the fragment arguments; while it is non-empty, each menu reply opens that
     * product's side dialog.
     */
    private String productID;

    /**
     * Sum over sellable cart items of per-item packing fee times quantity; added to the dish total
     * both for the fee request and for the order total.
     */
    private double pakingFee;
    private ChangePayMethodWXPayResponse wxPayResponse;
    /**
     * 订单确认
     **/
    private OrderChangePayMethodReq payReq;
    private String payMethod;
    private String remarks;
    private OrderPreferenceData orderPreData;
    /**
     * Order number from the last pay-method reply; onPaySuccess and onPayError do nothing while it
     * is empty.
     */
    private String orderSn;
    private CartInfoBean cartInfoBean;
    /**
     * Current cart items for this restaurant; replaced by each cart reply and read by showAccount
     * to build the order lines.
     */
    private ArrayList<ProductBean> cartProductList = new ArrayList<>();
    private OrderDetailResponse detailResponse;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    /**
     * Cart popup, kept so a cart reply can refresh it while it is showing and so doDeleteAll can
     * close it.
     */
    private SmallShopCarDialog smallShopCarDialog;
    private ChangePayMethodAlipayResponse alipayResponse;
    private UserAddressData userAddressData;
    /**
     * Passed to the coupon screen; initShopCar refills dataEntities with one entry carrying this
     * restaurant id and the dish total.
     */
    private AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
    ArrayList<AccountCouponRequestBean.DataEntity> dataEntities = new ArrayList<>();
    /**
     * Item count and dish total from the last cart recalculation; both are reset to zero at the
     * start of each pass.
     */
    private int totalNum;
    private double totalPrice;
    /**
     * Last WeChat pay reply, kept so onPayCancel can relaunch the same payment when the user
     * chooses to continue.
     */
    private ChangePayMethodWXPayResponse changePayMethodWXPayResponse;

    /**
     * Order total sent as the order price: dish total plus delivery fee plus packing fee, set each
     * time a delivery fee value arrives.
     */
    private double totalDialogPrice;

    /**
     * The fee and order request objects below are created once in initRequest and reused across
     * checkouts, so values set on them persist until overwritten or explicitly cleared, as the pay
     * handlers do for invoice, balance and voucher fields.
     */
    private RestaurantDistributionFeeReq distributionFeeReq;
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;
    private OrderSubmitDataRequest dataRequest ;
    private OrderSubmitRequest request ;
    private OrderSubmitRestRequest restRequest;
    private ArrayList<OrderSubmitRestRequest.DataBean> productRequest;
    private ArrayList<OrderSubmitRestRequest> restListReq;
    private String mRestaurantName;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    /**
     * Reserved time handed in by the host; when it and the dialog's reserved time are both empty,
     * the pay button uses the rest-state check instead of the reserved-time check.
     */
    private String mRestaurantAt;

    /**
     * Delivery fee text from the fee callback; parsed with 0 as the fallback whenever totals are
     * added.
     */
    private String mPrice = "";
    private String preferential="";
    /**
     * Balance text from the user-information reply, shown on the order form's balance line.
     */
    private String mMessage;
    /**
     * Order number that the next menu request carries; cleared when a menu reply arrives, so it
     * affects one load only.
     */
    private String reqOrderSn;
    /**
     * Alipay payment string from the last reply, kept so showCancelPayDialog can relaunch the same
     * payment.
     */
    private String pay_code;
    private String pay_show;
    /**
     * Payment choices handed to the order dialog; onPayTypeSuccess refills this same list instance
     * instead of replacing it.
     */
    private List<PayTypeBeans.PayDataBean> payTypeList = new ArrayList<>();
    private RecommendTabResBean tabResBean;
    private Context mContext;

    private String covers_count;//餐用具份数
    private String tableware_count;//备注餐用具份数
    /**
     * Order dialog opened by onComparisonSuccess; the pay reply handlers dismiss it without a null
     * check, so they assume a dialog has been opened.
     */
    private DialogUtils mDialogUtilsOreer;
    private boolean CouponFlag = false;
    private RestaurantDistributionFee restaurantDistributionFeeResponse;

    private boolean beverageShow;

    private UserCouponList mUserCouponList;
    /**
     * Group last reported to checkListener; compared on every scroll event so the listener hears
     * only real group changes.
     */
    private int groupPosition;

    public String getmRestaurantName() {
        return mRestaurantName;
    }

    public void setmRestaurantName(String mRestaurantName) {
        this.mRestaurantName = mRestaurantName;
    }

    public String getmRestaurantName_en() {
        return mRestaurantName_en;
    }

    public void setmRestaurantName_en(String mRestaurantName_en) {
        this.mRestaurantName_en = mRestaurantName_en;
    }

    public String getmRestaurantName_de() {
        return mRestaurantName_de;
    }

    public void setmRestaurantName_de(String mRestaurantName_de) {
        this.mRestaurantName_de = mRestaurantName_de;
    }

    public void setSmallCarCallback(SmallCarCallback smallCarCallback){
        this.smallCarCallback = smallCarCallback;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Subscriptions exist only between onStart and onStop; sticky events posted before
     * registration are delivered right after register.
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

    @Override
    protected RestaurantProductPresenter createPresenter() {
        return new RestaurantProductPresenter();
    }
    public int isBalance = 0;
    private ProuctSelectListBean selectListBean;
    private int mRestaurantId;

    /**
     * Reads the launch arguments, then fires the address, preference and menu requests, whose
     * replies arrive later through the FairInter callbacks. The fragment must be created with
     * arguments, since the Bundle is used without a null check.
     */
    @Override
    public void initData() {
        mContext = getActivitySafely();
        detailResponse = new OrderDetailResponse();
        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();

        alipayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();
        payReq = new OrderChangePayMethodReq();
        Bundle bundle = getArguments();
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantName_de = bundle.getString("mRestaurantName_de");
        mRestaurantAt = bundle.getString("mRestaurantAt");
        reqOrderSn = bundle.getString("mOrderID");
        productID = bundle.getString("product_id");
        beverageShow = bundle.getBoolean("beverageShow");
        selectListBean = (ProuctSelectListBean) bundle.getSerializable("selectListBean");
        // The address list is requested only when a user id is set; without it mListBeanAddress
        // stays null.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
        // Stored as orderPreData and handed to the order dialog when it opens.
        mPresenter.getOrderPreference();
        getRestaurantProductData();


        initRequest();
    }

    public void setRestaurantAt(String mRestaurantAt){
        this.mRestaurantAt=mRestaurantAt;
    }
    /**
     * Builds the menu request for this restaurant; the country is added only while an order number
     * is set, as after updateOnceOrderRestaurant.
     */
    private void getRestaurantProductData(){
        BrowseDetailsMenuRequestBean bean=new BrowseDetailsMenuRequestBean();
        bean.restaurant_id=mRestaurantId;
        bean.setOrder_sn(reqOrderSn);
        if(!TextUtils.isEmpty(reqOrderSn)){
            bean.setCountry(MyApplication.country);
        }
        mPresenter.getBrowseDetailsMenu(bean);
    }
    /**
     * Creates the reusable request objects and seeds the fee request with one entry for this
     * restaurant and type 1; onDistanceCheckSuccess later replaces that entry list with the
     * server's entries.
     */
    private void initRequest() {
        distributionFeeReq = new RestaurantDistributionFeeReq();
        distributionFeeList = new ArrayList<>();

        dataRequest = new OrderSubmitDataRequest();
        request = new OrderSubmitRequest();
        restRequest = new OrderSubmitRestRequest();
        restListReq= new ArrayList<>();
        productRequest = new ArrayList<>();


        RestaurantDistributionFeeReq.RestaurantBean bean = new RestaurantDistributionFeeReq.RestaurantBean();
        bean.setId(mRestaurantId);
        distributionFeeList.add(bean);
        distributionFeeReq.setRestaurant(distributionFeeList);
        distributionFeeReq.setType(1);
    }

    /**
     * Selects the given group in the list, letting a caller jump to a category.
     */
    public void setData(int position){
        mRecyclerView.setSelectedGroup(position);
    }

    @Override
    public void initView(View view) {//初始化相关View点击事件
        // Starts with an empty adapter; the menu reply fills it through setRestauranData.
        adapter = new DishesAdapter(mContext, new ArrayList<>(),new HashMap<>(),0);
        mRecyclerView.setAdapter(adapter);
        // With no indicator and group clicks consumed by returning true, taps on a category header
        // never expand or collapse it.
        mRecyclerView.setGroupIndicator(null);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Converts the flat first-visible row to a packed position and takes its group,
                // e.g. the first row of the third category yields group 2.
                long position = mRecyclerView.getExpandableListPosition(firstVisibleItem);
                int groupPosition = ExpandableListView.getPackedPositionGroup(position);
                if(RestaurantProductFragment.this.groupPosition != groupPosition){
                    RestaurantProductFragment.this.groupPosition = groupPosition;
                    if(checkListener != null){
                        checkListener.check(RestaurantProductFragment.this.groupPosition,false);
                    }
                }
            }
        });
        mRecyclerView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        cartProductList = new ArrayList<>();
        // Requests payment choices as soon as the view exists so payTypeList can be filled by the
        // time the order dialog opens.
        mPresenter.payType("");
    }

    /**
     * Pushes the current menu and cart into the adapter and redraws it; called before initView, it
     * does nothing because the adapter is still null.
     */
    public void updateProductData(){
        if(adapter!=null){
            adapter.setRestauranData(restaurantBean,mRecyclerView);
            adapter.setMap(cartProductList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_browse_details_meun;
    }

    /***************************************** 点菜相关 *****************************************************************/

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean rBean) {
        // Clears the one-time order number so later reloads request the plain menu.
        reqOrderSn = null;
        // Copies this fragment's id and names onto the reply, so every consumer of the bean,
        // including the event posted below, sees them.
        rBean.setRestaurantId(mRestaurantId);
        rBean.setRestaurantName(mRestaurantName);
        rBean.setRestaurantName_en(mRestaurantName_en);
        rBean.setRestaurantName_de(mRestaurantName_de);
        restaurantBean = rBean;
        // The cart is fetched only after the menu is stored, because the cart reply writes its
        // totals onto restaurantBean.
        getShopCarData();
        adapter.setRestauranData(restaurantBean, mRecyclerView);
        if (productID != null && !productID.isEmpty()){
            // A non-numeric product id converts with fallback 0.
            adapter.showSideDialog(StringUtils.convertToInt(productID,0));
        }
        // Broadcasts the loaded menu to other EventBus subscribers.
        RestaurantBeanEvent event = new RestaurantBeanEvent();
        event.setRestaurantBean(rBean);
        EventBus.getDefault().post(event);

        LoadingDialog.stopLoading();
    }

    public ArrayList<ProductBean> getProductData(){
        return cartProductList;
    }

    @Override
    public void onGetBrowseDetailsMenuError(String message) {
        LoadingDialog.stopLoading();
        // Resets the checkout flags so the pay flow can be started again after a menu failure.
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);

    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response) {
        tabResBean = response.getData();
    }

    /*******************************************  购物车相关   *****************************************************************/

    @Override
    public void onUserInformationError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onUserInformationSuccess(String message) {
        // Stores the balance text and, once the order dialog exists, shows it under code 1 with
        // 0.00, the same display the not-using-balance choice gives.
        mMessage = message;
        if(mShopChatData != null){
            orderFormInter.mSetContent.setContentMessage(1,"0.00",mMessage,null);
        }
    }

    @Override
    public void onThreadAddressError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        // Replaces the address list that showAccount and setUserAddress read.
        mListBeanAddress = response.getData().getList();
    }

    /**
     * Starts the fee chain: sends restRequest, the order built by showAccount, for a distance
     * check whose reply reaches onDistanceCheckSuccess, which then requests the fee itself.
     */
    private void getDistributionFee() {
        List<OrderSubmitRestRequest> datas = new ArrayList<>();
        datas.add(restRequest);
        DistanceCheckDataRequest request = new DistanceCheckDataRequest();
        request.setData(datas);
        mPresenter.getDistanceCheckData(request);
    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        // Rebuilds the invoice list from scratch on each reply; ids must be numeric strings, since
        // parseInt throws otherwise and the whole conversion stops.
        List<AccountUserInvoiceData.ListBean> listBeans = response.getData().list;
        arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean data : listBeans) {
            UserInvoiceData userInvoiceData = new UserInvoiceData();
            userInvoiceData.id = Integer.parseInt(data.getId());
            userInvoiceData.user_id = data.getUser_id();
            userInvoiceData.invoice_type = data.getInvoice_type();
            userInvoiceData.invoice_title = data.getInvoice_title();
            userInvoiceData.invoice_taxno = data.getInvoice_taxno();
            userInvoiceData.is_default = data.getIs_default();
            userInvoiceData.created_at = data.getCreated_at();
            userInvoiceData.updated_at = data.getUpdated_at();
            arrayUserInvoiceList.add(userInvoiceData);
        }
    }

    @Override
    public void onThreadUserInvoicesError(String message) {

    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> commonResponse) {
    }

    @Override
    public void onThreadCouponListError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
    }

    @Override
    public void onThreadExchangeCouponError(String message) {
        ToastUtils.showShort(message);
        if (message != null){
            // Resets the exchange button only when a DialogUtils instance is held in dialogUtils.
            if(null != dialogUtils){
                dialogUtils.setExchangeBtnColorAndText();
            }

        }
    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {

    }

    /**
     * The message text is treated as the delivery fee: it is stored as mPrice and, once the order
     * dialog exists, the order total is recomputed and sent to the form.
     */
    @Override
    public void onThreadDistributionFeeError(String message) {
        mPrice = message;
        if(mShopChatData!=null){
            // Example: dishes 20.00, fee "3.50" and packing 1.00 give 24.50, sent with code 5
            // along with fee and packing fee, and the fee again with code 9.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), StringUtils.convertToDouble(mPrice, 0)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice,String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, mPrice, null, null);
        }

    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {
    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> response) {
    }

    /**
     * Handles the Alipay submission reply. With an empty pay_code, the order detail opens and menu
     * and cart reload when an order number came back, and a failure toast shows otherwise; with a
     * pay_code, the payment is launched.
     */
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            ChangePayMethodAlipayResponse.DataBean data = response.getData().getData();

            if (TextUtils.isEmpty(data.getPay_code())) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(mContext,OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    mContext.startActivity(intent);
                    updateRestaurant();
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                // Stores code and order number so a cancelled payment can be relaunched and
                // onPaySuccess or onPayError can open the right order.
                pay_code = data.getPay_code();
                orderSn = data.getOrder_sn();
                payReq.order_sn = data.getOrder_sn();
                /** 清除上个修改所带过来的数据 */
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);
                // Passes mHandler, whose case 1 turns a result map into onPaySuccess,
                // showCancelPayDialog or onPayError.
                PayUtils.goAlipay(pay_code, getActivity(),mHandler);
                // Reloads menu and cart right after launching the payment, without waiting for its
                // outcome.
                updateRestaurant();
            }
        } catch (Exception e) {
            // Any failure in the reply, such as a null data field, is only logged; the order
            // dialog is already dismissed by then.
            e.printStackTrace();
        }
    }

    /**
     * Offline orders launch no payment SDK: the invoice, balance and voucher fields are cleared,
     * the order detail opens when an order number came back, and menu and cart reload in either
     * case.
     */
    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            alipayResponse = response.getData();
            orderSn = alipayResponse.getData().getOrder_sn();
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            /** 清除上个修改所带过来的数据 */
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            if (!TextUtils.isEmpty(orderSn)){
                Intent intent = new Intent(mContext,OrderNewDetailActivity.class);
                intent.putExtra("OTHER_ORDER_ID", "");
                intent.putExtra("order_id", orderSn);
                mContext.startActivity(intent);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            }else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
            updateRestaurant();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //付款逻辑

    /** 微信支付逻辑 **/
    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();

        try {
            changePayMethodWXPayResponse = response.getData();
            ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();
            // Only a null pay_code takes the no-payment branch here; an empty string goes on to
            // doWxpay.
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent intent = new Intent(mContext,OrderNewDetailActivity.class);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    intent.putExtra("order_id", data.getOrder_sn());
                    mContext.startActivity(intent);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    updateRestaurant();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                data.getPay_method();
                orderSn = data.getOrder_sn();
                payReq.order_sn = data.getOrder_sn();
                /** 清除上个修改所带过来的数据 */
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);
                // This fragment is handed over as the WXPayInter, so success, error and cancel
                // come back to its own handlers.
                PayUtils.doWxpay(changePayMethodWXPayResponse, getActivitySafely(),this);
                updateRestaurant();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {
        LoadingDialog.stopLoading();
            if(error_product !=null){
                String errorString="";
                for (int i = 0; i < error_product.size(); i++) {
                    OrderErrorResponse.Error_productEntity entity = error_product.get(i);
                    if(null != entity){
                        String string="";
                        if(entity.getCode() ==1){
                            string = getResources().getString(R.string.order_error_info_sellout);
                        }else if(entity.getCode() ==2){
                            string = getResources().getString(R.string.order_error_info_sell_price);
                        }else if(entity.getCode() ==3){
                            string = getResources().getString(R.string.order_error_info_price);
                        }else if(entity.getCode() ==4){
                            string = getResources().getString(R.string.order_error_info_match);
                        }
                        errorString+= StringUtils.format(string,entity.getError_product().getName_zh_cn());
                        if(i<error_product.size()-1){
                            errorString=errorString+"\n";
                        }
                    }

                }
                ToastUtils.showLong(errorString);
            }
    }
    @Override
    public void onComparisonError(String message) {
        // Flags are reset before anything else so every error path leaves the pay flow
        // restartable.
        restStatus = false;
        restClick = false;
        restReserved = false;
        LoadingDialog.stopLoading();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // For error text 10010 the current order data is resent through
        // comparisonShopChatErrorData instead of showing a toast.
        if (message.equals("10010")){
            ShopChatDataOutAll data1 = new ShopChatDataOutAll();
            data1.data.data = request.getData();
            mPresenter.comparisonShopChatErrorData(data1);
            return;
        }
        // Matches the rest-state message in either of the two server languages and shows the
        // localized shop-closed text instead of the raw message.
        if (message.equals("该商户当前为休息状态，暂不能接单")||message.equals("The restaurant is currently in a state of rest and cannot take orders at this time")){
            ToastUtils.showLong(getResources().getString(R.string.shop_close_err));
            return;
        }
        ToastUtils.showLong(message);
    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response) {
        // The server's version of the order replaces the locally built one: it feeds the dialog
        // here and becomes the request data at the end of this method.
        mShopChatData = response.getData();
        ArrayList<OrderSubmitRestRequest> requests = mShopChatData.data;

        //派送费
        getDistributionFee();
        LoadingDialog.stopLoading();
        try {
            mDialogUtilsOreer = new DialogUtils();
            // Opens the order dialog; from here on its which codes drive the checkout, and all
            // flag changes happen in these callbacks.
            mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), payTypeList, requests, orderPreData,orderFormInter,mRestaurantAt,pay_show,new DialogUtils.OnWhichBeanListener() {
                @Override
                public void onConfirmClick(int which , WhichBeanCallBack back ) {
                    switch (which) {
                        case -1://取消
                            restClick = false;
                            break;
                        // Resets every checkout flag, restChecking included, so the next pay tap
                        // starts again at the first branch.
                        case 0:
                            restClick = false;
                            restStatus = false;
                            restReserved = false;
                            restChecking = false;
                            break;
                        case 1://请添加收货地址：
                            // restClick tells setUserAddress the picker was opened from the order
                            // form, so a picked address updates the form instead of restarting
                            // checkout.
                            restClick = true;
                            setUserAddress();
                            break;
                        case 2://发票抬头
                            SelectTheRise();
                            break;
                        case 3://优惠券
                            // Request code 999 pairs with the coupon branch of onActivityResult.
                            Intent couponintent = new Intent(getActivitySafely(), CouponOrderActivity.class);
                            couponintent.putExtra("request_bean", accountCouponRequestBean);
                            startActivityForResult(couponintent, 999);
                            break;

                        case 4://支付按钮
                            // Pay taps are ignored while a rest or reserved check awaits its
                            // reply, before any loading indicator is shown.
                            if (restChecking) {
                                break;
                            }
                            LoadingDialog.showLoading(getActivitySafely(), getActivitySafely().getString(R.string.loading));
                            MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailPayBtnEvent");
                            // First pay tap with no reserved time asks whether the restaurant is
                            // resting; onGetRestStatusTimeDateSuccess then sends code 7 to the
                            // form, and a later tap finds restStatus set and takes the submit
                            // branch.
                            if (TextUtils.isEmpty(back.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) && !restStatus) {
                                if (!restClick) {
                                    restClick = true;
                                    restStatus = true;
                                    restChecking = true;
                                    OrderDetailRequest restRequest = new OrderDetailRequest();
                                    restRequest.restaurant_ids = String.valueOf(mRestaurantId);
                                    mPresenter.getRestStatusTime(restRequest);
                                }
                            } else if (TextUtils.isEmpty(back.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) || restReserved) {
                                // Without a chosen pay method nothing is submitted and only
                                // restClick is cleared; the other flags keep their values.
                                if(back.getPay_method() == null ){
                                    LoadingDialog.stopLoading();
                                    restClick = false;
                                    return;
                                }
                                payMethod = back.getPay_method();
                                remarks = back.getRemarks();
                                tableware_count = back.getTableware_count();
                                covers_count = back.getCovers_count();
                                request.setPreference_type(back.getPreference_type());
                                request.setPrice(""+totalDialogPrice);
                                if (TextUtils.isEmpty(back.getReserved_time())) {
                                    request.setReserved_time(mRestaurantAt);
                                } else {
                                    // Appends ":00" to the dialog's time, e.g. "18:30" becomes
                                    // "18:30:00", while mRestaurantAt is sent unchanged.
                                    request.setReserved_time(back.getReserved_time() + ":00");
                                }
                                // The method is matched by substring in the order alipay, wechat,
                                // offline; if none matches, no request is sent but the flags below
                                // are still reset.
                                if (payMethod.contains("alipay")) {
                                    request.setPay_method(payMethod);
                                    // Remarks and tableware count are concatenated into one
                                    // instructions string.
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
                                }
                                // Flags are cleared once a submission is sent, so the next order
                                // goes through the checks again.
                                restStatus = false;
                                restClick = false;
                                restReserved = false;
                            } else {
                                if(!restClick){
                                    if (!TextUtils.isEmpty(back.getReserved_time())) {
                                        restReservedTime = back.getReserved_time();
                                    } else {
                                        restReservedTime = mRestaurantAt;
                                    }
                                    restClick = true;
                                    restReserved = true;
                                    restChecking = true;
                                    OrderDetailRequest restRequest = new OrderDetailRequest();
                                    restRequest.restaurant_ids = String.valueOf(mRestaurantId);
                                    try {
                                        // Normalizes the reserved time through DateUtils for the
                                        // date field; a parse failure is logged and the request
                                        // goes out with the date left unset.
                                        restRequest.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // The reply reaches onGetReservedTimeDateSuccess, where the
                                    // set restReserved makes it a range check.
                                    mPresenter.getReservedDateTime(restRequest);
                                }

                            }
                            break;

                        case 5:
                            showWhetherToUseTheBalance();
                            break;
                        case 6:

                            // Plain time-list query: while restReserved is not set, the reply
                            // fills the form's available delivery windows instead of checking a
                            // range.
                            OrderDetailRequest request = new OrderDetailRequest();
                            request.restaurant_ids = String.valueOf(mRestaurantId);
                            request.date = back.getReserved_time();
                            mPresenter.getReservedDateTime(request);

                            break;

                        case 7:
                            // Request code 201 pairs with the note branch of onActivityResult,
                            // which expects result code 200.
                            Intent intent = new Intent(getActivitySafely(), NoteActivity.class);
                            intent.putExtra("noteContent", back.getNoteContent());
                            //从当前修改页面转递到备注页面
                            startActivityForResult(intent, 201);
                            break;
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fills address and contact into the new dialog from the address showAccount matched; a
        // country code loses its first two characters and gains a "+", e.g. "0012" becomes "+12".
        if (userAddressData != null) {
            if(mDialogUtilsOreer !=null){
                orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
                if (!userAddressData.getCountry_code().isEmpty()){
                    String code = userAddressData.getCountry_code().substring(2);
                    orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+" + code + userAddressData.getPhone(), userAddressData.getId() + "");
                }else {
                    orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");

                }
            }
        }
        // From here on, submissions send the server-confirmed order list rather than the local
        // one.
        request.setData(requests);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 200) {
            orderFormInter.mSetContent.setContentMessage(10, data.getStringExtra("noteContent"), null, null);
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            CouponListBean couponListBean = data.getParcelableExtra("coupon_bean");
            if (couponListBean != null) {
            // The coupon amount reaches the form only once order dialog data exist, but the
            // voucher code is stored on the request regardless.
            if(mShopChatData!=null){
               orderFormInter.mSetContent.setContentMessage(4, couponListBean.getCoupon_price(), null, null);
            }
                request.setVouchers_code(couponListBean.getId());
                switch (isBalance) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1,"0.00",mMessage,null);
                        request.setBalance_use(isBalance);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1,mMessage,null,null);
                        request.setBalance_use(isBalance);
                        break;
                }
            }
        }
    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response) {
        RestaurantReservedData data1 = response.getData();
        if(restReserved){
            restChecking = false;
            // In range sends code 7 to the form and leaves restReserved set, so the next pay tap
            // submits; out of range resets all flags and shows the out-of-range toast.
            boolean inTime = DateUtils.isInTime(data1.getBeginTime(), data1.getEndTime(), restReservedTime);
            if(inTime) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            }else {
                restStatus = false;
                restClick = false;
                restReserved = false;
                ToastUtils.showShort(mContext.getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
            }
        }else {

            if(mShopChatData!=null){
            // Needs a non-empty time list; the overall window runs from the first slot's start to
            // the last slot's end.
            String minTime = data1.getTimeList().get(0).getStart();
            String maxTime = data1.getTimeList().get(data1.getTimeList().size() - 1).getEnd();
            orderFormInter.mSetContent.setContentMessage(6, minTime, maxTime, data1.getTimeListInfo());

            // Pipe-joins every start and every end, e.g. slots 11:00-14:00 and 17:00-21:00 give
            // "11:00|17:00" and "14:00|21:00", sent with code 8.
            String min="";
            String max="";
            for (int i = 0; i < data1.getTimeList().size(); i++) {
                RestaurantReservedListData dateBean =  data1.getTimeList().get(i);
                if(i != data1.getTimeList().size() -1 ){
                    min+=dateBean.getStart()+"|";
                }else {
                    min+=dateBean.getStart();
                }
                if(i != data1.getTimeList().size() -1 ){
                    max+=dateBean.getEnd()+"|";
                }else {
                    max+=dateBean.getEnd();
                }
            }
            orderFormInter.mSetContent.setContentMessage(8,min,max,null);
           }
        }

    }

    @Override
    public void onGetReservedTimeDateError(String message) {
        // Any failure ends the check, resets every flag and shows the out-of-range toast, whatever
        // the message says.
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
            if(restStatus){
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            }else {
                showAccount();
            }

        } catch (Exception e) {
            ToastUtils.showShort(getResourcesSafely().getString(R.string.TOAST_error_payment_failed));
            e.printStackTrace();
        }
    }

    @Override
    public void onRestStatusError(String error) {
        // Clears the loading indicator and every flag so the user can tap pay again after the
        // error toast.
        LoadingDialog.stopLoading();
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(error);
    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response) {
        orderPreData = response.getData();
    }

    @Override
    public void onOrderPreferenceError(String message) {
    }


    /** 配送费计算 */
    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> response) {
        if(mShopChatData.data!=null)
        {
            double totalDialogPrice=StringUtils.dialogTotalPrice(mShopChatData.data);
            double live = BigDecimalUtils.add(totalDialogPrice, pakingFee);
            // Sent as text, e.g. dishes 20.00 plus packing 1.00 gives "21.0".
            distributionFeeReq.setCount_dishes(String.valueOf(live));
            // The restaurant entries are rebuilt with one per reply item, carrying its id and
            // total.
            distributionFeeList.clear();
            for (int i = 0; i < response.getData().size(); i++) {
                RestaurantDistributionFeeReq.RestaurantBean restaurant = new RestaurantDistributionFeeReq.RestaurantBean();
                restaurant.setTotal(response.getData().get(i).getTotal());
                restaurant.setId((response.getData().get(i).getId()));
                distributionFeeList.add(restaurant);
            }
            distributionFeeReq.setRestaurant(distributionFeeList);
            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    @Override
    public void onDistaceCheckError(String message) {
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans) {
        if(adapter !=null){
            // Flags the host activity for refresh once the adapter exists.
            RestaurantDetailsActivity.is_update = true;
        }
        cartProductList.clear();
        if (!ListUtils.isEmpty(cartInfoBeans)) {
            cartInfoBean = cartInfoBeans.get(0);
            cartProductList = cartInfoBean.getData();

        } else {
            cartInfoBean = new CartInfoBean();
        }
        if (restaurantBean!=null){
            if(cartProductList==null||cartProductList.size()==0){
                restaurantBean.setCurrentRestaurantNum(0);
                restaurantBean.setCurrentRestaurantTotalPrice(0);
            }
                restaurantBean.setCartInfoBean(cartInfoBean);

        }
        initShopCar();
        // Refreshes the cart popup only while it is showing.
        if (smallShopCarDialog != null && smallShopCarDialog.isShowing()) {
            smallShopCarDialog.updateData(restaurantBean);
        }
        // Tells other subscribers that this restaurant's cart changed.
        UpdateCartProductEvent event = new UpdateCartProductEvent();
        event.setRestaurant_id(mRestaurantId);
        EventBus.getDefault().post(event);

    }

    @Override
    public void onCartInfoError(String message) {
        ToastUtils.showLong(message);
        // The host refresh is flagged even when the cart call fails.
        RestaurantDetailsActivity.is_update = true;
    }

    @Override
    public void onCartDeleteSuccess(Object cartInfoBean) {
        // Reloads menu and cart after the delete so counts and totals match the emptied cart.
        updateRestaurant();
    }

    @Override
    public void onCartDeleteError(String message) {
    }

    /**
     * Reloads menu and cart together; the pay reply handlers and the cart delete all go through
     * here.
     */
    public void updateRestaurant() {
        getRestaurantProductData();
        getShopCarData();
    }

    /**
     * Reloads once with the given order number in the menu request; ignored until the first menu
     * has loaded.
     */
    public void updateOnceOrderRestaurant(String reqOrderSn) {
        if (restaurantBean != null) {
            LoadingDialog.showLoading(getActivitySafely());
            this.reqOrderSn = reqOrderSn;
            updateRestaurant();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenuNum2Price(UpdateRestaurantProductEvent item) {
        // Accepts changes for this restaurant or for MyApplication.drink_id. When the event asks,
        // every product with that id in every category takes the new quantity, which needs the
        // menu loaded; each accepted change is then sent to the cart.
        if (item.getProductBean().getRestaurant_id() == mRestaurantId || item.getProductBean().getRestaurant_id() == MyApplication.drink_id) {
            if (item.isIs_update_restauran_bean()) {
                for (RestaurantMenuData menuData : restaurantBean.getList()) {
                    for (ProductBean productBean : menuData.getProduct()) {
                        if (productBean.getId() == item.getProductBean().getId()) {
                            productBean.setQuantity(item.getProductBean().getQuantity());
                        }
                    }
                }
            }
            updateProductNum(item.getProductBean());

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchProductUpdate(UpdateRestaurantSearchProductEvent item){
        // Same handling as getMenuNum2Price, but only events for this restaurant's id are
        // accepted.
        if (item.getProductBean().getRestaurant_id() == mRestaurantId) {
            if (item.isIs_update_restauran_bean()) {
                for (RestaurantMenuData menuData : restaurantBean.getList()) {
                    for (ProductBean productBean : menuData.getProduct()) {
                        if (productBean.getId() == item.getProductBean().getId()) {
                            productBean.setQuantity(item.getProductBean().getQuantity());
                        }
                    }
                }
            }
            updateProductNum(item.getProductBean());
        }
    }

    /***
     *  加菜完成之后更新商家数据
     * @param productBean
     */
    public void updateProductNum(ProductBean  productBean){
        // Sends one product's new state to the cart; differs from getShopCarData by is_get "2" and
        // the attached cart_data with product and restaurant names, and is not gated on a user id.
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setIs_bigcar("2");
        bean.setIs_get("2");
        bean.setRestaurant_id(String.valueOf(mRestaurantId));
        CartInfoRequestBean.Cart_dataEntity cartDataEntity = new CartInfoRequestBean.Cart_dataEntity();
        cartDataEntity.setData(productBean);
        cartDataEntity.setRestaurant_id(String.valueOf(mRestaurantId));
        cartDataEntity.setRestaurant_name(mRestaurantName);
        cartDataEntity.setRestaurant_name_en(mRestaurantName_en);
        cartDataEntity.setRestaurant_name_de(mRestaurantName_de);
        bean.setCart_data(cartDataEntity);
        mPresenter.cartInfo(bean);
    }
    public void getShopCarData(){
        // The cart is fetched only when a user id is set; otherwise cart and totals keep their
        // last values.
        if(BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            return;
        }
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setIs_bigcar("2");
        bean.setIs_get("1");
        bean.setRestaurant_id(String.valueOf(mRestaurantId));
        mPresenter.cartInfo(bean);
    }
    //删除购物车所有商品
    private void doDeleteAll() {
        // Asks for confirmation, then deletes every cart line by cart id in one request;
        // onCartDeleteSuccess reloads menu and cart, and with an empty cart the confirm button
        // does nothing.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setMessage(StringUtils.getResString(getActivitySafely(), R.string.ALERT_cart_empty_TITLE));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CartDeleteRequestBean bean = new CartDeleteRequestBean();
                if (cartProductList != null && cartProductList.size() != 0) {
                    List<CartDeleteRequestBean.Data_allEntity> data_all_list = new ArrayList<>();
                    for (ProductBean productBean : cartProductList) {
                        CartDeleteRequestBean.Data_allEntity data_allEntity = new CartDeleteRequestBean.Data_allEntity();
                        data_allEntity.setCart_id(productBean.getCart_id());
                        data_all_list.add(data_allEntity);
                    }
                    bean.setData_all(data_all_list);
                    mPresenter.cartDelete(bean);
                    // Dismisses the cart popup directly, which exists when this dialog was opened
                    // from the popup's callback.
                    smallShopCarDialog.dismiss();
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }


    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean response) {
        LoadingDialog.stopLoading();
            if(response !=null){
                String errorString="";
                for (int i = 0; i < response.getData().size(); i++) {
                    ShopCarDataErrorBean.DataEntity entity = response.getData().get(i);
                    if(null != entity){
                        String string="";
                        if(entity.getCode() ==1){
                            string = getResources().getString(R.string.order_error_info_sellout);
                        }else if(entity.getCode() ==2){
                            string = getResources().getString(R.string.order_error_info_sell_price);
                        }else if(entity.getCode() ==3){
                            string = getResources().getString(R.string.order_error_info_price);
                        }else if(entity.getCode() ==4){
                            string = getResources().getString(R.string.order_error_info_match);
                        }
                        errorString+= StringUtils.format(string,entity.getError_product().getName_zh_cn());
                        if(i<response.getData().size()-1){
                            errorString=errorString+"\n";
                        }
                    }

                }
                ToastUtils.showLong(errorString);
            }
    }
    @Override
    public void onShopcarErrError(String error) {

    }


    /**
     * 请求绑定的地址
     **/
    private void setUserAddress() {
        // Shows the address picker; choice 0 only clears restClick, while choice 1 opens the
        // new-address screen and resets all checkout flags.
        LoadingDialog.stopLoading();
        MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewBeforeEnteringTheOrderEvent");
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showAddressDialog(getActivitySafely(), mListBeanAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                if (which == 0) {
                    restClick = false;
                    return;
                } else if (which == 1) {
                    Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                    intent.putExtra("tite_name", "1");
                    startActivity(intent);
                    restStatus = false;
                    restClick = false;
                    restReserved = false;
                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // The picker reports the chosen row as text, parsed into an index into
                // mListBeanAddress.
                int position = Integer.parseInt(text);
                UserAddressData datas = mListBeanAddress.get(position);
                // An address failing AddressData.hasthislocation is refused with the
                // out-of-distance toast and restClick is cleared.
                if (AddressData.hasthislocation(datas)) {

                    if (restClick && mShopChatData != null) {
                        orderFormInter.mSetContent.setContentMessage(2, datas.getAddress() + datas.getArea(), null, null);

                        if (!datas.getCountry_code().isEmpty()){
                            String code = datas.getCountry_code().substring(2);
                            orderFormInter.mSetContent.setContentMessage(3, datas.getName(), "+" + code + datas.getPhone(), datas.getId() + "");
                        }else {
                            orderFormInter.mSetContent.setContentMessage(3, datas.getName(), datas.getPhone(), datas.getId() + "");

                        }
                        // Takes the address id from MyApplication.mUserAddressId rather than from
                        // the picked row, then recomputes the delivery fee for it.
                        request.setAddress_id(MyApplication.mUserAddressId);
                        distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);
                        getDistributionFee();
                        restClick = false;

                    } else {
                        // With no open order form the pick restarts checkout through showAccount.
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
     * 请求绑定的发票抬头
     **/
    private void SelectTheRise() {
        // When MyApplication.is_china is set, the title picker's choices 2 and 1 open the invoice
        // screen with this class name as "from", which onUserInvoiceEvent matches later, and one
        // of two fixed type strings. Otherwise a two-button dialog writes a need or no-need title
        // and clears the other invoice fields.
        if (MyApplication.is_china) {
            new DialogUtils().showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    if (which == 2) {
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", RestaurantProductFragment.this.getClass().getName());
                        intent.putExtra("type", "\u516c\u53f8");
                        startActivity(intent);
                    } else if (which == 1) {
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("from", RestaurantProductFragment.this.getClass().getName());
                        intent.putExtra("type", "\u4e2a\u4eba");
                        startActivity(intent);
                    }
                }
            });

        } else {
            DEInvoiceDialog deInvoiceDialog = new DEInvoiceDialog(getActivitySafely());
            deInvoiceDialog.show();
            deInvoiceDialog.setOnClick(new DEInvoiceDialog.OnClick() {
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
     * 是否使用余额
     **/
    private void showWhetherToUseTheBalance() {
        // Stores the choice in isBalance so onActivityResult can redraw it after a coupon; 0 shows
        // 0.00 with the balance text and 1 shows the balance text, and the choice is sent as
        // balance_use.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showWhetherToUseTheBalance(getActivitySafely(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                isBalance = which;
                switch (which) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1,"0.00",mMessage,null);
                        request.setBalance_use(which);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1,mMessage,null,null);
                        request.setBalance_use(which);
                        break;
                }
            }
        }, mMessage);
    }

    private void refirshShopCar(HashMap<String, ProductBean> values, boolean is_add) {//外部请不要调用
        // Recomputes count, dish total and packing fee from a product map, keeping only items with
        // positive quantity. Unit price is base price plus each checked option's amount times its
        // quantity; with a promotion, special_number units use the base price and the rest the
        // promotion price.
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;
        cartProductList.clear();
        if (values == null || values.values().size() == 0) {
            return;
        }
        for (ProductBean productBean : values.values()) {
            double selectOptionPrice = 0.00;
            // Zero or negative quantities are left out of the totals and of cartProductList.
            if (productBean.getQuantity() <= 0){
                continue;
            }
            if(productBean.getProduct_option()!=null){
                for (ProductOptionBean productOptionBean : productBean.getProduct_option()) {
                    if(productOptionBean.getValue()!=null){
                        for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                            if (productOptionValueBean.getChecked().equals("1")) {
                                selectOptionPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0), productOptionValueBean.getQuantity(),2);
                            }
                        }
                    }

                }
            }
            //判断是否沽清
            if (productBean.getIs_sell() == 1){
                //判断是否打折
                if (productBean.getPromotion_on().equals("1"))
                {
                    // Splits only when quantity exceeds a positive special_number. Example: price
                    // 10, promotion 6, special 2, quantity 3, one checked option 1.50 x1 gives
                    // 2*11.50 + 1*7.50 = 30.50; quantity 2 prices both units at 11.50.
                    if(productBean.getQuantity() > productBean.getSpecial_number() && productBean.getSpecial_number() > 0){
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0) + selectOptionPrice), productBean.getSpecial_number(), 2));
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPromotion_price(), 0)+selectOptionPrice), productBean.getQuantity() - productBean.getSpecial_number(), 2));
                    }else {
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0)+selectOptionPrice), productBean.getQuantity(), 2));
                    }
                }else {
                    totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0)+selectOptionPrice), productBean.getQuantity(), 2));

                }
                // Packing fee counts only sellable items, while the count below also includes
                // unsellable ones.
                pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(), 0), productBean.getQuantity(),2);
            }
            totalNum = totalNum + productBean.getQuantity();
            cartProductList.add(productBean);
        }
        // restaurantBean must be loaded, since it is written without a null check.
        restaurantBean.setRestaurantName(mRestaurantName);
        restaurantBean.setRestaurantName_en(mRestaurantName_en);
        restaurantBean.setRestaurantName_de(mRestaurantName_de);
        smallCarCallback.refirshPrice(totalPrice,totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(restaurantBean!=null){
            int restaurantId = restaurantBean.getRestaurantId();
        }
    }

    /**
     * Recomputes totals from cartProductList and pushes them to the menu bean, the coupon request,
     * smallCarCallback, the adapter and the host activity.
     */
    private void initShopCar() {//初始化购物车
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;
        // The coupon request is rebuilt on every pass with one entry for this restaurant.
        dataEntities.clear();
        // An empty cart only reports 0 and 0; the menu bean's totals are zeroed by
        // onCartInfoSuccess instead.
        if (ListUtils.isEmpty(cartProductList)) {
            smallCarCallback.refirshPrice(0,0);
        } else {
            AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
            for (ProductBean productBean : cartProductList) {
                double selectOptionPrice = 0.00;
                if(productBean.getProduct_option()!=null){
                    for (ProductOptionBean productOptionBean : productBean.getProduct_option()) {
                        if( productOptionBean.getValue()!=null){
                            for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                if (productOptionValueBean.getChecked().equals("1")) {
                                    selectOptionPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0), productOptionValueBean.getQuantity(),2);
                                }
                            }
                        }
                    }
                }
                //判断是否沽清
                if (productBean.getIs_sell() == 1){
                    //判断是否打折
                    if (productBean.getPromotion_on().equals("1"))
                    {
                        // The split applies once quantity reaches a positive special_number, e.g.
                        // price 10, promotion 6, special 2, quantity 3 gives 2*10 + 1*6 = 26, and
                        // quantity 2 gives 2*10 + 0*6 = 20.
                        if(productBean.getQuantity() >= productBean.getSpecial_number() && productBean.getSpecial_number() > 0){
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0) + selectOptionPrice), productBean.getSpecial_number(), 2));
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPromotion_price(), 0)+selectOptionPrice), productBean.getQuantity() - productBean.getSpecial_number(), 2));
                        }else {
                            totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0)+selectOptionPrice), productBean.getQuantity(), 2));
                        }
                    }else {
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul((StringUtils.convertToDouble(productBean.getPrice(), 0)+selectOptionPrice), productBean.getQuantity(), 2));

                    }
                    pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(), 0), productBean.getQuantity(),2);
                }
                // The count includes unsellable items, whose price and packing fee are skipped
                // above.
                totalNum = totalNum + productBean.getQuantity();

            }
            dataEntity.setR_id(String.valueOf(mRestaurantId));
            // Sent as the double's text, e.g. 26.0 becomes "26.0".
            dataEntity.setTotal(String.valueOf(totalPrice));
            dataEntities.add(dataEntity);
            accountCouponRequestBean.setData(dataEntities);
            restaurantBean.setCurrentRestaurantNum(totalNum);
            restaurantBean.setCurrentRestaurantTotalPrice(totalPrice);
            restaurantBean.setRestaurantName(mRestaurantName);
            restaurantBean.setRestaurantName_en(mRestaurantName_en);
            restaurantBean.setRestaurantName_de(mRestaurantName_de);
            smallCarCallback.refirshPrice(totalPrice,totalNum);

        }
        // The adapter, then the host activity, receive the updated menu; the host must be a
        // RestaurantDetailsActivity for the cast below.
        if(adapter != null){
            adapter.setRestauranData(restaurantBean,mRecyclerView);
        }
        ((RestaurantDetailsActivity)getActivity()).updateProductData();
    }

    public RestaurantBean getmRestaurantDBData() {
        return restaurantBean;
    }

    //清除当前页面所有数据
    private void clearAdapterAndList() {
        if(cartProductList != null) {
            cartProductList.clear();
        }
        if(adapter != null) {
            adapter.clearMapAndList();
        }
    }
    @Override
    public void onPaySuccess() {
        // Acts only when a submission reply stored an order number: closes the dialog, clears the
        // "time" preference and opens the order detail.
        if (!TextUtils.isEmpty(orderSn)){
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(mContext,OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onPayError() {
        // Same steps as onPaySuccess, but the order detail is opened with order_type "1".
        if (!TextUtils.isEmpty(orderSn)){
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(mContext,OrderNewDetailActivity.class);
            intent.putExtra("OTHER_ORDER_ID", "");
            intent.putExtra("order_id", orderSn);
            intent.putExtra("order_type", "1");
            mContext.startActivity(intent);

        }
    }

    /** 微信 确认是否取消支付 **/
    @Override
    public void onPayCancel() {
        // Offers to give up or continue; giving up goes through onPayError, continuing relaunches
        // WeChat with the stored reply, or does nothing when none is stored.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0://放弃支付
                        onPayError();
                        break;
                    case 1://继续支付
                        if (changePayMethodWXPayResponse != null)
                        PayUtils.doWxpay(changePayMethodWXPayResponse, getActivity(), RestaurantProductFragment.this );
                        break;
                }
            }
        });
    }

    /***************************************** 支付宝 以及 wxPay 相关 *****************************************************************/

    private Handler mHandler = new Handler() {
        // Bound to the Looper of the thread that constructs the fragment; only what 1 is handled,
        // with msg.obj read as a string map.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {//支付宝 回调
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess(); //支付成功，打开订单详情

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showCancelPayDialog();  // 取消支付交易

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        onPayError();//打开订单详情（待支付）
                    }
                    break;
                }
            }
        }

    };

    /** 支付宝 点击放弃订单 **/
    private void showCancelPayDialog() {
        // Continuing relaunches Alipay with the stored pay_code, and nothing happens when it is
        // empty; giving up goes through onPayError.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.isCancelPay(getActivity(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0://放弃支付
                        onPayError();
                        break;
                    case 1://继续支付
                        if(!TextUtils.isEmpty(pay_code))
                        PayUtils.goAlipay(pay_code, getActivity(),mHandler);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenuNum2Price(RestaurantProductEDData item){
        // Only search-originated events refresh the adapter's products.
        if(item.isSearch()){
            adapter.refreshProduct(item.getMap(),mRecyclerView);
        }
    }

//===============dialog点击事件=============================================

    public void smallCarOnClick(int type,String id){//外部请不要调用
        // Type 1 starts checkout for a non-empty cart, and restClick blocks a second start until
        // the flow clears it; type 0 opens the cart popup with the given id.
        if(type ==1 ){//确定点击（选好了）
            if(ListUtils.isEmpty(cartProductList)){
                return;
            }
            if (!restClick){
                restClick = true;
                showAccount();
            }
        }else if(type ==0){//详情点击（弹出购物车）
            showRestaurantShopCarDialog(id);
        }
    }

    private void showRestaurantShopCarDialog(String when) {
        // Needs both the loaded menu and a cart reply, otherwise nothing opens; the popup gets the
        // host's discount text, tab data and beverage flag.
        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailGoSmallShoppingCartEvent");
        if (restaurantBean == null) {
            return;
        }
        if (cartInfoBean == null) {
            return;
        }
        restaurantBean.setCartInfoBean(cartInfoBean);
        String currentRestaurantDezhekouInfo = ((RestaurantDetailsActivity)getActivity()).discount;

        smallShopCarDialog = new SmallShopCarDialog(mContext, currentRestaurantDezhekouInfo, restaurantBean, tabResBean,when,beverageShow,"" ,new SmallShopCarBack() {
            @Override
            public void refirshData(RestaurantBean bean, boolean remark) {

                // remark true goes to doDeleteAll; otherwise a cart with items starts checkout,
                // and a null bean reloads menu and cart. In all cases adapter and host are
                // refreshed afterwards.
                if (remark) {
                    doDeleteAll();
                } else {
                    if (bean != null) {
                        if (bean.getCartInfoBean() != null) {
                            if (bean.getCartInfoBean().getData().size() > 0) {
                                if (!remark) {
                                    showAccount();
                                }
                            }
                        }
                    } else {
                        getRestaurantProductData();
                        getShopCarData();
                    }
                }

                if(null != adapter){
                    adapter.setRestauranData(bean,mRecyclerView);
                }

               ((RestaurantDetailsActivity)getActivity()).updateProductData();
            }

            @Override
            public void onSmallShopAdd(ProductBean productBean) {

            }

            @Override
            public void onSmallShopSub(ProductBean productBean) {

            }

            @Override
            public void onSmallShopDelete(String restaurantID) {

            }
        });
        smallShopCarDialog.show();

    }

    /**
     * Builds and sends the order for comparison only when the address list holds the globally
     * selected address id. With no list or id 0 the address picker opens; with an unmatched id
     * only restClick is cleared.
     */
    private void showAccount() {
        MobclickAgent.onEvent(getActivitySafely(), "kTapOrderConfirmSubmitBtnEvent");
        if (!ListUtils.isEmpty(mListBeanAddress)) {
            if (MyApplication.mUserAddressId != 0) {
                for (UserAddressData data : mListBeanAddress) {
                    if (data.getId() == MyApplication.mUserAddressId) {
                        userAddressData = data;
                        // User information and invoices are requested here so balance and invoice
                        // data can reach the order dialog.
                        mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
                        request.setAddress_id(MyApplication.mUserAddressId);
                        distributionFeeReq.setAddress_id(MyApplication.mUserAddressId);

                        restRequest.setRestaurant_name(LanguageUtil.getZhEn(mRestaurantName, mRestaurantName_en, mRestaurantName_de));
                        restRequest.setRestaurant_id(String.valueOf(mRestaurantId));
                        // Clears lists left from an earlier checkout so no line is sent twice.
                        if (!ListUtils.isEmpty(request.getData())) {
                            request.getData().clear();
                        }
                        productRequest.clear();
                        restListReq.clear();
                        for (int j = 0; j < cartProductList.size(); j++) {
                            ProductBean bean = cartProductList.get(j);
                            // A line with quantity 0 aborts the whole checkout; lines that are not
                            // sellable are left out of the order.
                            if (bean.getQuantity() != 0) {
                                if (bean.getIs_sell() == 1){
                                    OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                                    dataBean.setCategory_id(bean.getCategory_id());
                                    dataBean.setDescription_en(bean.getDescription_en());
                                    dataBean.setDescription_zh_cn(bean.description_zh_cn);
                                    dataBean.setId(bean.getId());
                                    dataBean.setImage(bean.getImage());
                                    dataBean.setName_de(bean.name_de);
                                    dataBean.setName_en(bean.getName_en());
                                    dataBean.setName_zh_cn(bean.name_zh_cn);
                                    dataBean.setQuantity(bean.getQuantity());
                                    dataBean.setPrice(bean.getPrice());
                                    dataBean.setRestaurant_id(mRestaurantId);
                                    dataBean.setLabel_id(bean.getLabel_id());
                                    dataBean.setPacking_fee(bean.getPacking_fee());
                                    dataBean.setPromotion_on(bean.getPromotion_on());
                                    dataBean.setPromotion_price(bean.getPromotion_price());
                                    dataBean.setIs_sell(bean.getIs_sell());
                                    //为了区分是否打折的
                                    dataBean.setSpecial_number(bean.getSpecial_number());
                                    dataBean.setProduct_activity_id(bean.getProduct_activity_id());
                                    dataBean.setIs_discount(bean.getIs_discount());
                                    if (!ListUtils.isEmpty(bean.getProduct_option())) {
                                        ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> optionsBeans = new ArrayList<>();
                                        for (int k = 0; k < bean.getProduct_option().size(); k++) {//k<规格>
                                            ProductOptionBean optionBean = bean.getProduct_option().get(k);
                                            OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                                            optionsBean.setId(optionBean.getId());
                                            optionsBean.setProduct_id(bean.getId());
                                            optionsBean.setMax_select(optionBean.getMax_select());
                                            optionsBean.setMin_select(optionBean.getMin_select());
                                            optionsBean.setName_zh_cn(optionBean.name_zh_cn);
                                            optionsBean.setName_en(optionBean.getName_en());
                                            optionsBean.setName_de(optionBean.getName_de());
                                            optionsBean.setQuantity(optionBean.getQuantity());
                                            if (!ListUtils.isEmpty(optionBean.getValue())) {
                                                List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> value = new ArrayList<>();
                                                for (int m = 0; m < optionBean.getValue().size(); m++) {
                                                    ProductOptionValueBean optionValueBean = optionBean.getValue().get(m);
                                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                                    valueBean.setId(optionValueBean.getId());
                                                    valueBean.setAmount(optionValueBean.getAmount());
                                                    valueBean.setName_zh_cn(optionValueBean.name_zh_cn);
                                                    valueBean.setName_en(optionValueBean.getName_en());
                                                    valueBean.setName_de(optionValueBean.getName_de());
                                                    // An option value is sent as checked exactly when
                                                    // its quantity is non-zero.
                                                    if (optionValueBean.getQuantity() != 0) {
                                                        valueBean.setChecked("1");
                                                    } else {
                                                        valueBean.setChecked("0");
                                                    }
                                                    valueBean.setQuantity(optionValueBean.getQuantity());
                                                    valueBean.setProduct_option_type_id(optionValueBean.getProduct_option_type_id());
                                                    value.add(valueBean);
                                                }
                                                optionsBean.setValue(value);
                                            }
                                            optionsBeans.add(optionsBean);
                                        }
                                        dataBean.setProduct_option(optionsBeans);
                                    }
                                    productRequest.add(dataBean);
                                }

                            } else {
                                restClick = false;
                                return;
                            }

                        }
                        restRequest.setData(productRequest);
                        restListReq.add(restRequest);
                        request.setData(restListReq);
                        request.setBalance_use(0);
                        request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
                        request.setApp_type("ANDROID");
                        // Picks one of the three locale tags through LanguageUtil.getZhEn, the
                        // same chooser used for the restaurant name.
                        String preference_type = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
                        request.setUser_locale(preference_type);
                        request.setReserved_time(mRestaurantAt);

                        ShopChatDataOutAll data1 = new ShopChatDataOutAll();
                        data1.data.data = request.getData();
                        // Sends the order for server comparison; returning here ends the search at
                        // the first matching address.
                        mPresenter.comparisonShopChatData(data1);
                        return;
                    }
                }
                restClick = false;
            } else {
                setUserAddress();
            }

        }else {
            setUserAddress();
        }
    }

    private void processingData(ArrayList<ProductBean> list) {
    }

    private void showCouponDialog() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetAddressEvent(GetAddressEvent response) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetCardIDEvent(GetCardIDEvent response) {
        // Sticky: a card id posted before registration is applied right after onStart, and the
        // delivery fee is requested again with it.
        distributionFeeReq.setCard_id(response.getCard_id());
        getDistributionFee();
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData response) {
        // Any address change reloads the address list, but only when a user id is set.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {

            mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData response) {

        // Reacts only to invoice changes started from this class, matching the "from" value set in
        // SelectTheRise, and reloads the invoice list.
        if (RestaurantProductFragment.this.getClass().getName().equals(response.getFrom())) {
            mFlag = true;
            mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountChooseInvoiceData response) {
        // Applies the invoice at the given position to the order and shows it in the form; the
        // position must index arrayUserInvoiceList.
        int position = response.position;

        UserInvoiceData userInvoiceData = arrayUserInvoiceList.get(position);
        if (userInvoiceData != null) {
            request.setInvoice_id(TextUtils.isEmpty(userInvoiceData.id + "") ? "" : userInvoiceData.id + "");
            request.setInvoice_type(TextUtils.isEmpty(userInvoiceData.invoice_type + "") ? "" : userInvoiceData.invoice_type + "");
            request.setInvoice_title(TextUtils.isEmpty(userInvoiceData.invoice_title) ? "" : userInvoiceData.invoice_title);
            request.setInvoice_taxno(TextUtils.isEmpty(userInvoiceData.invoice_taxno) ? "" : userInvoiceData.invoice_taxno);
        }
        orderFormInter.mSetContentInvoice.setContentInvoiceMessage(userInvoiceData);

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPayTypeSuccess(PayTypeBeans response) {
        // Refills the list in place, so a dialog already holding it sees the new entries.
        payTypeList.clear();
        pay_show=response.getPay_show();
        payTypeList.addAll(response.getPay_data());
    }

    @Override
    public void onPayTypeError(String message) {
        ToastUtils.showShort(message);
    }
}
