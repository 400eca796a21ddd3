/*
 * Runs the shopping-cart screen: it loads cart restaurants and their product lines from the local
 * LitePal tables through the presenter, sends them to the server for current data, and shows the
 * result in an expandable list with checking, quantity editing, deletion and a running total.
 * Submission follows a set chain: showAccount builds the request and asks for a comparison,
 * onComparisonSuccess opens the order dialog, its submit button may first run a rest-state or
 * reserved-time check, then one pay-method request is sent and the pay responses and callbacks
 * open the order detail. The groups and childs fields (keyed by restaurant id), the shared request
 * object and the restClick, restStatus, restReserved and restChecking flags tie these steps
 * together.
 */
package com.obnorel.client_android.shopcar.test;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserCouponList;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.event.DeleteCartEvent;
import com.obnorel.client_android.event.FairRefreshEvent;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.GetAddressEvent;
import com.obnorel.client_android.event.bus.pojo.GetCardIDEvent;
import com.obnorel.client_android.event.bus.pojo.RecommEventbus;
import com.obnorel.client_android.event.bus.pojo.RecommendToRefishShopcar;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.ShopCatFragmentInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.ShopCatFragmentPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.NewShopCarRequest;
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
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ClickUtil;
import com.obnorel.client_android.utils.CommonUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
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
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view, the adapter's check and quantity listener, and the pay listener
 * handed to PayUtils, so most methods below are callbacks rather than calls made from inside this
 * class.
 */
public class ShopcatFragment extends MVPBaseFragment<ShopCatFragmentInter, ShopCatFragmentPresenter>
        implements ShopCatFragmentInter, View.OnClickListener, ShopcarAdapter.CheckInterface, ShopcarAdapter.ModifyCountInterface, PayInter, WXPayInter {

    /**
     * Hands the order dialog's content setters to this fragment; mSetContent.setContentMessage
     * takes a slot number plus up to four values, and callers reach it only once the dialog has
     * been built.
     */
    OrderFormInter orderFormInter = new OrderFormInter();
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.left_menu_tv)
    TextView mTitleName;
    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.swipe_refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.ral_not_commodity)
    LinearLayout mNoCommodity;
    @BindView(R.id.rv_surprise)
    RecyclerView mRvSurprise;
    @BindView(R.id.right_layout)
    FrameLayout right_layout;
    @BindView(R.id.right_img)
    ImageView right_img;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.submit_layout)
    LinearLayout mSubmit;
    @BindView(R.id.layout_shop_empty)
    RelativeLayout mEmptyShop;
    @BindView(R.id.iv_error_icon)
    ImageView iv_error_icon;//错误图标
    @BindView(R.id.tv_error_desc)
    TextView tv_error_desc;//错误
    @BindView(R.id.layout_error_btn)
    RelativeLayout layout_error_btn;//错误点击事件
    @BindView(R.id.tv_error_btn_msg)
    TextView tv_error_btn_msg;//错误按钮信息
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.tv_is_sell)
    TextView tv_is_sell;

    /**
     * Built in initEvents from the groups and childs fields; because later loads replace those
     * fields with new objects, getNewShopCarSuccess passes the new ones through adapter.refresh.
     */
    private ShopcarAdapter adapter;
    /**
     * Overwritten by the offline pay response; its order number then feeds orderSn, payReq and
     * detailRequest.
     */
    private ChangePayMethodAlipayResponse alipayResponse;
    private ChangePayMethodWXPayResponse wxPayResponse;
    /**
     * Carries only the order number copied from pay responses.
     */
    private OrderChangePayMethodReq payReq;

    /**
     * 商品信息集合
     */
    private List<RestaurantData> groups;
    /**
     * 根据商品主键来区分是哪个商品信息集合
     */
    private Map<Integer, List<RestaurantProductData>> childs;

    /**
     * Restaurant list from the last loadSuccess; getNewShopCarSuccess copies server data into it
     * by index and then makes it the displayed groups list.
     */
    private List<RestaurantData> dataBaseList;
    /**
     * One entry per cart restaurant, cleared and rebuilt by each showAccount and sent with the
     * delivery-fee request.
     */
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;
    /**
     * Delivery-fee request filled in piece by piece: address id from the address steps, card id
     * from the sticky card event, restaurants and type from showAccount, dish sum from
     * getDistributionFee.
     */
    private RestaurantDistributionFeeReq distributionFeeReq;
    /**
     * Last delivery-fee answer; onComparisonSuccess reuses it to fill the dialog when the fee
     * arrived before the dialog was built.
     */
    private RestaurantDistributionFee restaurantDistributionFeeResponse;

    /* 参数传递*/
    private int restaurantId, recommendId;
    /**
     * orderSn comes from the pay responses and gates onPaySuccess and onPayError; preferential
     * holds the discount text from the last fee answer.
     */
    private String recommendName, orderSn, preferential = "";
    /**
     * Sum of packing fee times quantity over on-sale lines, rebuilt by every calulate; it is added
     * to the dialog total and to the dish sum sent for the fee.
     */
    private double packingFee;
    /**
     * The hosting activity, set in initData and used for dialogs, resources and starting
     * activities.
     */
    private Context mContext;
    private View mView;
    /**
     * Feeds the horizontal recommendation row; its data comes from onGetRecommendTabList.
     */
    private BaseRecyclerAdapter<RecommendResponseBean> recomAdapter;
    /**
     * Non-null only after onComparisonSuccess, and several callbacks check it so they only touch
     * the order dialog once it exists.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;//商品数据
    private OrderDetailResponse detailResponse;
    private OrderDetailRequest detailRequest;
    private OrderSubmitDataRequest dataRequest;
    /**
     * A single instance reused for every submission; showAccount resets balance use, reserved
     * time, data and address each time, while coupon, invoice and preference values stay from
     * earlier dialog choices.
     */
    private OrderSubmitRequest request;          // 提交订单接口数据
    /**
     * Wraps the per-restaurant list built by loadSuccess for the server-refresh request.
     */
    private NewShopCarRequest newShopCarRequest;
    /**
     * Order preference data fetched once in initData and passed to each order dialog.
     */
    private OrderPreferenceData orderPreData;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    /**
     * Address shown in the order dialog, set by showAccount when the saved id matches or by the
     * address picker during a submission.
     */
    private UserAddressData mListAddressBean;
    private ArrayList<RestaurantData> mOneMoreList;
    /**
     * Replaced whole by each coupon-list answer; its size is shown as the coupon count and its
     * positions are what the coupon dialog reports back.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();          //  优惠券列表
    /**
     * Same list object as listAddress; showAccount reads it to decide between opening the picker
     * and matching the saved id.
     */
    private ArrayList<UserAddressData> mListBeanAddress;


    /**
     * Rebuilt by each invoice answer; AccountChooseInvoiceData events index into it by position.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    ArrayList<UserAddressData> listAddress;
    /**
     * Kept parallel to idArrayList, one entry per recommended item in response order, and passed
     * to RecommendActivity.
     */
    private ArrayList<String> nameArrayList;
    private ArrayList<Integer> idArrayList;
    ArrayList<OrderDetailProductResponse> orderDetailProductResponses;
    private UserCouponList mUserCouponList;
    /**
     * Per-restaurant submit data built by showAccount from on-sale lines only.
     */
    private ArrayList<OrderSubmitRestRequest> restListReq;
    /**
     * Per-restaurant refresh data built by loadSuccess from every line, sold or not.
     */
    private ArrayList<OrderSubmitRestRequest> newRestListReq;

    /**
     * The order dialog currently open; pay responses and pay callbacks dismiss it.
     */
    private DialogUtils mDialogUtilsOreer;
    /**
     * mMessage is the user-information text shown in the balance slot; reservedRestIDs is a
     * comma-joined list of cart restaurant ids; restReservedTime is the time awaiting
     * verification.
     */
    private String mMessage, remarks, tableware_count, payMethod, reservedRestIDs, restReservedTime = "", mPrice = "";

    /**
     * mtotalPrice is the cart total from calulate; totalDialogPrice is the dialog total that
     * becomes the submitted price.
     */
    private double mtotalPrice = 0, totalDialogPrice = 0;
    /**
     * Counts on-sale lines, not units: two lines of quantity 3 each give 2.
     */
    private int mtotalCount = 0;
    /**
     * flag marks edit mode; restClick blocks a second submission while one is in progress;
     * restStatus and restReserved record that the rest-state or reserved-time check has been asked
     * for; CouponFlag makes the next coupon-list answer reopen the coupon dialog.
     */
    private boolean flag = false, restStatus = false, restClick = false, restReserved = false, mFlag = false, CouponFlag = false;
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    private boolean isno;
    /**
     * 0 or 1 from the balance dialog; a coupon pick writes it into the request again.
     */
    public int isBalance = 0;
    /**
     * 0 means no address chosen yet, which sends showAccount to the picker; it is set by the
     * address answer, the picker and the sticky GetAddressEvent.
     */
    private int mUserAddressId = 0;


    /**
     * Coupon dialog kept in a field so the exchange callbacks can update its button or reopen it.
     */
    private DialogUtils dialogUtils;

    /**
     * ButterKnife 获取根布局
     */
    @Override
    public int getLayoutContentId() {
        // Layout whose views the BindView fields above are bound to.
        return R.layout.fragment_shopcat;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        /* 参数传递*/
        restaurantId = getActivity().getIntent().getIntExtra("restaurant_id", 0);
        mContext = getActivity();
        // Fresh containers for every run of initData; the submit request objects live for the life
        // of the fragment and are reused.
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
        // Requested once here; the answer is only stored by onOrderPreferenceSuccess for later
        // dialogs.
        mPresenter.getOrderPreference();//获取订单优惠
    }

    /**
     * 初始化试图
     */
    @Override
    public void initView(View view) {
        mTitleName.setText(getString(R.string.GENERAL_cart));
        top_menu_left.setImageResource(R.drawable.icon_back);
        mView = view;
        // The refresh started inside initPtrFrame fires onRefresh, and that is what first loads
        // the cart.
        initPtrFrame();
        // Must come after the refresh setup only for order of appearance; it creates the adapter
        // that the check and quantity callbacks use.
        initEvents();
        right_img.setImageResource(R.drawable.shopcar_delete);//删除图片
        // Delete and edit stay disabled until getNewShopCarSuccess finds at least one restaurant.
        right_layout.setEnabled(false);
        align_right_img.setImageResource(R.drawable.shop_editor);//编辑图片
        align_right_layout.setEnabled(false);
    }


    private void initPtrFrame() {
        //设置刷新样式
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext, mRefresh);
        // Only pull-to-refresh is used; load-more and overscroll are switched off.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        // Starting a refresh in code triggers the listener below, so the screen loads itself
        // without a separate call.
        mRefresh.startRefresh();
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // With an empty uid in the interceptor nothing is requested and the spinner is
                // simply stopped.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    if (mPresenter != null && mPresenter instanceof ShopCatFragmentPresenter) {
                        // The cart reload and the address list are requested together; their
                        // answers arrive separately in loadSuccess and onThreadAddressSuccess.
                        mPresenter.queryShopCarData(restaurantId);
                        mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
                    }
                } else {
                    mRefresh.finishRefreshing();
                }
            }

            // Load-more is disabled above; both branches only close the indicator.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {

                    mRefresh.finishLoadmore();
                } else {
                    mRefresh.finishLoadmore();//结束刷新
                }
            }
        });
    }

    /**
     * 设置相关内容
     */
    private void initEvents() {

        // The adapter receives the current groups list and childs map; raw casts are needed
        // because the adapter takes untyped collections.
        adapter = new ShopcarAdapter((List) groups, (Map) childs, mContext);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        listView.setAdapter(adapter);
        // Hides the default group arrow so only the adapter's own row layout is shown.
        listView.setGroupIndicator(null);//加入这段代码，使其不显露系统默认的组列表项指示符
        listView.setFocusableInTouchMode(false);
        listView.setDivider(null);
        // Expands every group present at this moment; at creation the list is still empty.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        recomAdapter = new BaseRecyclerAdapter<>(R.layout.item_shop_car_recommend, RecommHolder.class);
        // Recommendations scroll horizontally in a single row.
        mRvSurprise.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvSurprise.setAdapter(recomAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEventBus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter and clears the in-memory cart so nothing stale is kept; the database
        // rows are left untouched.
        adapter = null;
        childs.clear();
        groups.clear();

        mtotalPrice = 0.00;
        mtotalCount = 0;
    }

    @Nullable
    @Override
    protected ShopCatFragmentPresenter createPresenter() {
        return new ShopCatFragmentPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends edit mode: bottom bar shown, edit button unselected, flag false
        // and every group's editor flag cleared, the same state setVisiable gives when flag was
        // true.
        bottom_layout.setVisibility(View.VISIBLE);
        align_right_layout.setSelected(false);
        flag = false;
        for (RestaurantData restaurantData : groups) {
            if (restaurantData.isActionBarEditor()) {
                restaurantData.setActionBarEditor(false);
            }
        }
        // Needed so rows drawn in editor mode redraw normally.
        adapter.notifyDataSetChanged();
    }

    /**
     * CheckInterface
     *
     * @param groupPosition 组元素的位置
     * @param isChecked     组元素的选择框的选中状态
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {

        // Sets every line of the tapped group to the new state; the total from calulate counts
        // every on-sale line whatever its check state.
        if (groups != null && groups.size() > 0) {
            RestaurantData group = groups.get(groupPosition);
            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
            for (int i = 0; i < child.size(); i++) {
                child.get(i).setChoosed(isChecked);
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The group follows its lines only when all of them now match the tapped state: with three
        // lines where two are checked, checking the third checks the group, and unchecking any one
        // unchecks it.
        boolean allChildSameState = true;
        if (groups != null && groups.size() > 0) {
            RestaurantData group = groups.get(groupPosition);
            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
            for (int i = 0; i < child.size(); i++) {
                if (child.get(i).isChoosed() != isChecked) {
                    allChildSameState = false;// 判断改组下面的所有子元素是否是同一种状态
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
     * 购物车价格计算
     */
    private void calulate() {
        // Totals are rebuilt from scratch each time, so calling it repeatedly never double counts.
        mtotalPrice = 0.00;
        mtotalCount = 0;
        packingFee = 0.00;
        // The not-on-sale notice is hidden first and shown again only if a line with is_sell other
        // than 1 is met.
        tv_is_sell.setVisibility(View.GONE);
        for (int i = 0; i < groups.size(); i++) {
            RestaurantData group = groups.get(i);
            // A restaurant with no lines ends the whole pass at once, so the price label keeps its
            // previous text.
            if (ListUtils.isEmpty(group.getData())) {
                return;
            }
            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
            for (int j = 0; j < child.size(); j++) {
                RestaurantProductData good = (RestaurantProductData) child.get(j);
                // Only lines with is_sell 1 add to the count, price and packing fee.
                if (good.getIs_sell() == 1) {
                    mtotalCount++;
                    double v = 0;
                    // Adds amount times quantity for every value of every checked option; this
                    // surcharge v is added to each unit price below. Example: one value of amount
                    // "2" with quantity 1 gives v = 2.
                    if (good.getProduct_option() != null) {
                        for (RestaurantOptionData optionData : good.getProduct_option()) {
                            if (optionData.isChoosed()) {
                                if (optionData.getValue() != null) {
                                    for (RestaurantValueData valueData : optionData.getValue()) {
                                        v += BigDecimalUtils.mul(StringUtils.convertToDouble(valueData.getAmount(), 0),
                                                valueData.getQuantity(), 2);
                                    }
                                }
                            }
                        }
                    }
                    // Packing fee is collected separately and never added to mtotalPrice. Example:
                    // packing "1" with quantity 5 adds 5.
                    packingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(good.getPacking_fee(), 0),
                            good.getQuantity(), 2);
                    if (good.getPromotion_on().equals("1")) {
                        // With promotion on, the first special_number units use the regular price
                        // and the rest use the promotion price. Example: price "10", promotion
                        // "8", v 2, special 2, quantity 5 gives 2×12 + 3×10 = 54.
                        if (good.getQuantity() > good.getSpecial_number() && good.getSpecial_number() > 0) {
                            mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(good.getPrice(), 0) + v,
                                    good.getSpecial_number(), 2));
                            mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(good.getPromotion_price(), 0) + v,
                                    good.getQuantity() - good.getSpecial_number(), 2));
                        } else {
                            mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(good.getPrice(), 0) + v,
                                    good.getQuantity(), 2));
                        }
                    } else {
                        mtotalPrice = BigDecimalUtils.add(mtotalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(good.getPrice(), 0) + v,
                                good.getQuantity(), 2));
                    }
                } else {
                    tv_is_sell.setVisibility(View.VISIBLE);
                }
            }
        }
        // Shows the total through the payment_total format string; the packing fee is not part of
        // it.
        totalPrice.setText(StringUtils.format(mContext.getResources().getString(R.string.payment_total), mtotalPrice));
    }

    // 判断购物车全选与不全选状态
    private boolean isCheckAll() {
        // True only when every group is chosen, and also true for an empty cart.
        for (RestaurantData group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }


    /**
     * 商品数量的增加
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The quantity is raised in memory, on screen and in the database row before the total is
        // recomputed.
        RestaurantProductData good = (RestaurantProductData) adapter.getChild(groupPosition, childPosition);
        int count = good.getQuantity();
        count++;
        good.setQuantity(count);
        ((TextView) showCountView).setText(String.valueOf(count));
        adapter.notifyDataSetChanged();
        ContentValues value = new ContentValues();
        // The stored total is regular price times count as a plain double: price "12.5" with count
        // 3 stores "37.5", with no promotion or options applied.
        value.put("totalPrice", String.valueOf(StringUtils.convertToDouble(good.price, 0) * count));
        value.put("quantity", count);
        // Rows are matched by product id plus onlyLogo, so lines of the same product with
        // different options are updated separately.
        DataSupport.updateAll(RestaurantProductData.class, value, "productId = ? and onlyLogo = ?", String.valueOf(good.getProductId()), String.valueOf(good.getOnlyLogo()));
        calulate();
    }

    /**
     * 商品数量的减少
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        RestaurantProductData good = (RestaurantProductData) adapter.getChild(groupPosition, childPosition);
        int count = good.getQuantity();
        if (count <= 1) {   // 数量减到零时删除商品，餐厅下没有其他商品时一并删除餐厅
            // Counts this restaurant's product rows in the database to decide between removing one
            // line and removing the restaurant.
            List<RestaurantProductData> productDataList = DataSupport.where("restaurantId = ?", String.valueOf(good.getRestaurantId())).find(RestaurantProductData.class);
            if (productDataList != null && productDataList.size() > 1) {
                // More than one row left, so only this line goes.
                DataSupport.deleteAll(RestaurantProductData.class, "productId = ? and onlyLogo = ?", String.valueOf(good.getProductId()), String.valueOf(good.getOnlyLogo()));
            } else {
                // Last line of the restaurant: its product rows and the restaurant row are both
                // deleted.
                DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ? ", String.valueOf(good.getRestaurantId()));
                DataSupport.deleteAll(RestaurantData.class, "restaurantId = ? ", String.valueOf(good.getRestaurantId()));
            }
            if (mPresenter != null && mPresenter instanceof ShopCatFragmentPresenter) {
                // Instead of editing the in-memory lists, the whole cart is reloaded, which runs
                // loadSuccess and the server refresh again.
                mPresenter.queryShopCarData(restaurantId);
            }
        } else {
            // Above 1 the quantity simply drops by one, stored the same way as in doIncrease.
            count--;
            good.setQuantity(count);
            ((TextView) showCountView).setText(count + "");
            adapter.notifyDataSetChanged();
            ContentValues value = new ContentValues();
            value.put("totalPrice", String.valueOf(StringUtils.convertToDouble(good.price, 0) * count));
            value.put("quantity", count);
            DataSupport.updateAll(RestaurantProductData.class, value, "productId = ? and onlyLogo = ?", String.valueOf(good.getProductId()), String.valueOf(good.getOnlyLogo()));
            calulate();
        }
    }

    /**
     * 更新本地数据
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Stores the quantity the line already holds; this method does not change it, only saves
        // it and refreshes the row and total.
        RestaurantProductData good = (RestaurantProductData) adapter.getChild(groupPosition, childPosition);
        int count = good.getQuantity();
        ContentValues value = new ContentValues();
        value.put("totalPrice", String.valueOf(StringUtils.convertToDouble(good.price, 0) * count));
        value.put("quantity", count);
        DataSupport.updateAll(RestaurantProductData.class, value, "productId = ? and onlyLogo = ?", String.valueOf(good.getProductId()), String.valueOf(good.getOnlyLogo()));

        ((TextView) showCountView).setText(String.valueOf(count));
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 删除item
     */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes one line from the database and from memory. The group leaves groups and the
        // database when its last line goes; its childs entry stays in the map.
        RestaurantData group = groups.get(groupPosition);
        List<RestaurantProductData> child = childs.get(group.getRestaurantId());
        // Removes only the product row; option value rows are left in their table.
        DataSupport.deleteAll(RestaurantProductData.class, "productId = ? and onlyLogo = ?", String.valueOf(child.get(childPosition).productId), child.get(childPosition).getOnlyLogo());
        child.remove(childPosition);
        if (child.size() == 0) {
            // The group is removed by position, so groupPosition must still match the list at this
            // moment.
            groups.remove(groupPosition);
            DataSupport.deleteAll(RestaurantData.class, "restaurantId = ? ", String.valueOf(group.getRestaurantId()));
        }
        adapter.notifyDataSetChanged();
        calulate();
    }


    @OnClick({2131296366, R.id.ral_surprise_commend, R.id.submit_layout, R.id.align_right_layout, R.id.right_layout, R.id.ral_not_commodity, R.id.top_menu_left})
    @Override
    public void onClick(View view) {
        // Bound through the OnClick annotation above; each case handles one of the listed views.
        switch (view.getId()) {
            case R.id.top_menu_left:
                getActivity().finish();
                break;
            case R.id.ral_surprise_commend:
                toRecomm(0);
                break;
            case R.id.right_layout:
                // Outside edit mode the delete button offers to empty the whole cart; in edit mode
                // it deletes the checked lines.
                if (!flag) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setMessage(StringUtils.getResString(getActivitySafely(), R.string.ALERT_cart_empty_TITLE));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDeleteAll();
                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    dialog.show();
                    break;
                } else {
                    // mtotalCount counts on-sale lines, so a cart with only unsold lines is
                    // refused here even if some are checked.
                    if (mtotalCount == 0) {
                        ToastUtils.showShort(R.string.no_commodity);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setMessage(StringUtils.getResString(getActivitySafely(), R.string.ALERT_delete_TITLE));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doDelete();
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringUtils.getResString(getActivitySafely(), R.string.BUTTON_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });
                        dialog.show();
                        break;
                    }
                }
                break;
            case R.id.submit_layout:
                // ClickUtil decides, with a 3000 window keyed by another view id, whether this tap
                // counts as a repeat.
                if (!ClickUtil.isFastDoubleClick(R.id.tv_browse_details_shop_pay, 3000)) {
                    // restClick is set before showAccount and blocks further taps until a later
                    // step such as an error callback or the dialog's cancel clears it.
                    if (!ListUtils.isEmpty(groups) && !restClick) {
                        restClick = true;
                        showAccount();
                    }
                }
                break;
            case R.id.ral_not_commodity:
                getActivity().finish();
                break;
            case R.id.align_right_layout:
                // Toggles the bottom bar and flag, then flips every group's editor flag so the
                // rows show edit controls.
                setVisiable();
                setActionBarEditor();
                break;
            default:
                break;
        }
    }

    /**
     * 删除全部
     */
    private void doDeleteAll() {
        // Empties memory first, then shows the empty-cart layout, then deletes every row of the
        // four cart tables.
        groups.clear();
        childs.clear();
        adapter.notifyDataSetChanged();
        mEmptyShop.setVisibility(View.VISIBLE);//空的购物车布局
        iv_error_icon.setImageResource(R.mipmap.icon_local_empty_shop);
        tv_error_desc.setText(StringUtils.getResString(getActivitySafely(), R.string.cart_STATE_empty_NOTE));
        layout_error_btn.setVisibility(View.GONE);
        mNoCommodity.setVisibility(View.VISIBLE);
        mSubmit.setVisibility(View.GONE);
        right_layout.setEnabled(false);
        align_right_layout.setEnabled(false);
        align_right_layout.setSelected(false);
        DataSupport.deleteAll(RestaurantData.class);
        DataSupport.deleteAll(RestaurantProductData.class);
        DataSupport.deleteAll(RestaurantOptionData.class);
        DataSupport.deleteAll(RestaurantValueData.class);
        // When the screen was opened with no restaurant id (0), a FairRefreshEvent is posted after
        // the cart is emptied.
        if (restaurantId == 0) {
            EventBus.getDefault().post(new FairRefreshEvent());
        }
    }

    /**
     * 删除操作
     */
    private void doDelete() {
        List<RestaurantData> toBeDeleteGroups = new ArrayList<RestaurantData>();
        for (int i = 0; i < groups.size(); i++) {
            RestaurantData group = groups.get(i);
            // A checked group's restaurant row is deleted, and its lines are still walked below.
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
                DataSupport.deleteAll(RestaurantData.class, "restaurantId = ?", String.valueOf(group.getRestaurantId()));
            }
            List<RestaurantProductData> toBeDeleteChilds = new ArrayList<RestaurantProductData>();
            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).isChoosed()) {
                    toBeDeleteChilds.add(child.get(j));
                    // Each checked line's product row goes by product id and onlyLogo, and the
                    // loop below deletes its option value rows by value id and onlyLogo.
                    DataSupport.deleteAll(RestaurantProductData.class, "productId = ? and onlyLogo = ?", String.valueOf(child.get(j).getProductId()), child.get(j).getOnlyLogo());

                    if (child.get(j).getProduct_option() != null) {
                        for (RestaurantOptionData optionData : child.get(j).getProduct_option()) {
                            if (optionData.getValue() != null)
                                for (RestaurantValueData valueData : optionData.getValue()) {
                                    DataSupport.deleteAll(RestaurantValueData.class, "valueId = ? and onlyLogo = ?", String.valueOf(valueData.getId()), valueData.getOnlyLogo());
                                }
                        }
                    }
                }
            }
            // Checked lines are collected first and removed after the loop, so the index-based
            // loop is not disturbed.
            child.removeAll(toBeDeleteChilds);

        }
        // Checked groups leave the list; an unchecked group keeps its place even if all its lines
        // were removed.
        groups.removeAll(toBeDeleteGroups);
        // Nothing left: the empty layout is shown and delete and edit are disabled.
        if (groups.size() <= 0) {
            mEmptyShop.setVisibility(View.VISIBLE);//空的购物车布局
            iv_error_icon.setImageResource(R.mipmap.icon_local_empty_shop);
            tv_error_desc.setText(StringUtils.getResString(getActivitySafely(), R.string.cart_STATE_empty_NOTE));
            layout_error_btn.setVisibility(View.GONE);
            mNoCommodity.setVisibility(View.VISIBLE);
            mSubmit.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.VISIBLE);
            right_layout.setEnabled(false);
            align_right_layout.setEnabled(false);
            align_right_layout.setSelected(false);
        } else {
            right_layout.setEnabled(true);
            align_right_layout.setEnabled(true);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    private void setActionBarEditor() {
        // Flips each group's editor flag on its own, so all groups switch together only while they
        // start in the same state.
        for (int i = 0; i < groups.size(); i++) {
            RestaurantData group = groups.get(i);
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setVisiable() {
        // flag true means edit mode: the checkout bar is hidden and the edit button shown as
        // selected.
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

    /**
     * 获取推荐的产品菜品列表Item
     */
    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response) {
        // Both lists are recreated on every answer, so with no data they stay empty and toRecomm
        // does nothing.
        nameArrayList = new ArrayList();
        idArrayList = new ArrayList();
        if (response.getData() != null) {
            // The restaurant id and name are passed on to RecommendActivity by toRecomm.
            recommendId = response.getData().restaurant_id;
            recommendName = response.getData().restaurant_name;

            recomAdapter.setData(response.getData().getList());

            if (response.getData().getList() != null) {
                ArrayList<RecommendResponseBean> mResponse = response.getData().getList();
                // Names and ids are added in the same order, so index i of each refers to the same
                // recommended item.
                for (int i = 0; i < mResponse.size(); i++) {
                    nameArrayList.add(mResponse.get(i).getName_zh_cn());
                    idArrayList.add(mResponse.get(i).getId());
                }
            }
        }
    }

    /**
     * 获取购物车数据数据
     */
    @Override
    public void loadSuccess(List<RestaurantData> restaurantDataList) {
        // Database rows are mapped by restaurant id, then every line is copied into a request so
        // the server can return current product data; the answer arrives in getNewShopCarSuccess.
        newRestListReq.clear();
        dataBaseList = restaurantDataList;
        int i = 0, j, k, l;
        Map<Integer, List<RestaurantProductData>> listMap = new HashMap<>();
        for (; i < restaurantDataList.size(); i++) {
            // Keyed by restaurant id; if two rows share an id, the later one's lines win.
            listMap.put(dataBaseList.get(i).getRestaurantId(), dataBaseList.get(i).getData());
        }
        childs = listMap;

        for (i = 0; i < restaurantDataList.size(); i++) {
            RestaurantData group = restaurantDataList.get(i);
            // A restaurant with no lines stops the method, so no refresh request is sent.
            if (ListUtils.isEmpty(group.getData())) {
                return;
            }
            // Ids are joined with commas, for example 12 then 15 gives "12,15"; this method
            // appends without resetting, and showAccount clears the list before rebuilding it.
            if (TextUtils.isEmpty(reservedRestIDs)) {
                reservedRestIDs = String.valueOf(group.restaurantId);
            } else {
                reservedRestIDs = reservedRestIDs + "," + String.valueOf(group.restaurantId);
            }
            OrderSubmitRestRequest restRequest = new OrderSubmitRestRequest();
            ArrayList<OrderSubmitRestRequest.DataBean> productRequest = new ArrayList<>();
            restRequest.setRestauran_name(group.getRestaurantName());
            restRequest.setRestauran_name(group.getRestaurantName());
            restRequest.setRestaurant_id(String.valueOf(group.restaurantId));
            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
            for (j = 0; j < child.size(); j++) {
                RestaurantProductData good = (RestaurantProductData) child.get(j);
                // A line with quantity 0 also stops the method before the request is sent.
                if (good.getQuantity() == 0) {
                    return;
                }
                OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                dataBean.setCategory_id(good.category_id);
                dataBean.setDescription_en(good.description_en);
                dataBean.setDescription_zh_cn(good.description_zh_cn);
                dataBean.setId(good.getProductId());
                dataBean.setImage(good.image);
                dataBean.setName_en(good.name_en);
                dataBean.setName_zh_cn(good.name_zh_cn);
                dataBean.setQuantity(good.getQuantity());
                dataBean.setPrice(good.price);
                dataBean.setRestaurant_id(group.restaurantId);
                dataBean.setPacking_fee(good.packing_fee);
                dataBean.setPromotion_on(good.getPromotion_on());
                dataBean.setPromotion_price(good.getPromotion_price());
                dataBean.setIs_sell(good.getIs_sell());
                dataBean.setSpecial_number(good.getSpecial_number());


                // Options and their values are copied field by field into request beans.
                if (!ListUtils.isEmpty(good.product_option)) {
                    ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> listOption = new ArrayList<>();
                    for (k = 0; k < good.product_option.size(); k++) {
                        RestaurantOptionData optionData = good.product_option.get(k);
                        OrderSubmitRestRequest.DataBean.OptionsBean reqBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                        reqBean.setId(optionData.getId());
                        reqBean.setProduct_id(optionData.getProduct_id());
                        reqBean.setMax_select(optionData.getMax_select());
                        reqBean.setMin_select(optionData.getMin_select());
                        reqBean.setName_zh_cn(optionData.name_zh_cn);
                        reqBean.setName_en(optionData.getName_en());
                        reqBean.setDescription_en(optionData.getDescription_en());
                        reqBean.setDescription_zh_cn(optionData.getDescription_zh_cn());
                        reqBean.setOption_type(optionData.getOption_type());
                        reqBean.setQuantity(optionData.getQuantity());
                        if (!ListUtils.isEmpty(optionData.value)) {
                            List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> reqListValueBean = new ArrayList<>();
                            for (l = 0; l < optionData.value.size(); l++) {
                                RestaurantValueData valueDB = optionData.value.get(l);
                                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valuesBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                valuesBean.setId(valueDB.getId());
                                valuesBean.setAmount(valueDB.getAmount());
                                valuesBean.setName_zh_cn(valueDB.name_zh_cn);
                                valuesBean.setName_en(valueDB.getName_en());
                                // A value counts as checked ("1") whenever its quantity is not 0,
                                // for example quantity 2 gives "1" and quantity 0 gives "0".
                                if (valueDB.getQuantity() != 0) {
                                    valuesBean.setChecked("1");
                                } else {
                                    valuesBean.setChecked("0");
                                }
                                valuesBean.setDescription_en(valueDB.getDescription_en());
                                valuesBean.setDescription_zh_cn(valueDB.getDescription_zh_cn());
                                valuesBean.setQuantity(valueDB.getQuantity());
                                valuesBean.setProduct_option_type_id(valueDB.getProduct_option_type_id());
                                reqListValueBean.add(valuesBean);
                            }
                            reqBean.setValue(reqListValueBean);
                        }
                        listOption.add(reqBean);
                    }
                    dataBean.setProduct_option(listOption);
                }
                productRequest.add(dataBean);
                // The same list object is set again after each added line, so the final call
                // leaves all lines in place.
                restRequest.setData(productRequest);
            }
            newRestListReq.add(restRequest);
        }
        newShopCarRequest.setData(newRestListReq);
        // The server answer goes to getNewShopCarSuccess, or to getNewShopCarError.
        mPresenter.getShopCarData(newShopCarRequest);
    }

    /**
     * 获取购物车数据失败信息
     */
    @Override
    public void loadError() {
        if (mRefresh != null) {
            mRefresh.finishRefreshing();
        }
    }

    /**
     * 获取最新购物车信息成功
     */
    @Override
    public void getNewShopCarSuccess(List<ShopCarBean> restaurantDataList) {
        // The answer is matched to the database list by index, so the server must return
        // restaurants in the same order and at least as many as were sent.
        for (int i = 0; i < dataBaseList.size(); i++) {
            // The server's single restaurant name is written into both the local and English name
            // fields.
            dataBaseList.get(i).setRestaurantName_en(restaurantDataList.get(i).getRestauran_name());
            dataBaseList.get(i).setRestaurantName(restaurantDataList.get(i).getRestauran_name());
            dataBaseList.get(i).setRestaurantId(restaurantDataList.get(i).getRestaurant_id());
            int k = 0;
            // Lines are copied by index too; any exception stops copying for that restaurant and
            // the remaining lines keep their local data.
            try {
                for (; k < restaurantDataList.get(i).getData().size(); k++) {
                    CommonUtils.copyData(restaurantDataList.get(i).getData().get(k), dataBaseList.get(i).getData().get(k));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The map is rebuilt because restaurant ids may have been replaced by the server's values
        // above.
        Map<Integer, List<RestaurantProductData>> listMap = new HashMap<>();
        for (int i = 0; i < restaurantDataList.size(); i++) {
            listMap.put(dataBaseList.get(i).getRestaurantId(), dataBaseList.get(i).getData());
        }
        // The displayed list becomes the updated database list, and the map is replaced with a new
        // object.
        groups = dataBaseList;
        childs = listMap;

        if (mRefresh != null) {
            mRefresh.finishRefreshing();
        }
        // Only a non-empty cart shows the list and checkout and enables delete and edit; otherwise
        // everything is cleared and the empty layout shown.
        if (groups.size() > 0 && childs.size() > 0) {
            mEmptyShop.setVisibility(View.GONE);
            mNoCommodity.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
            right_layout.setEnabled(true);
            align_right_layout.setEnabled(true);
        } else {
            groups.clear();
            childs.clear();
            mEmptyShop.setVisibility(View.VISIBLE);//空的购物车布局
            iv_error_icon.setImageResource(R.mipmap.icon_local_empty_shop);
            tv_error_desc.setText(StringUtils.getResString(getActivitySafely(), R.string.cart_STATE_empty_NOTE));
            layout_error_btn.setVisibility(View.GONE);
            mNoCommodity.setVisibility(View.VISIBLE);
            mSubmit.setVisibility(View.GONE);
            right_layout.setEnabled(false);
            align_right_layout.setEnabled(false);
            align_right_layout.setSelected(false);

        }
        // The adapter gets the new list and map objects, since the fields no longer point to the
        // ones it was built with.
        adapter.refresh((List) groups, (Map) childs, listView);
        calulate();
    }

    /**
     * 获取最新购物车信息失败
     */
    @Override
    public void getNewShopCarError(String message) {

    }


    @Override
    public void onGetShopCarListError(String message) {

    }


    /**
     * 获取用户信息服务器返回失败信息
     */
    @Override
    public void onUserInformationError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 獲取用户信息服务器返回的數據成功
     */
    @Override
    public void onUserInformationSuccess(String message) {
        // Stored for later too: onComparisonSuccess and the balance dialogs show mMessage when the
        // dialog opens after this answer.
        mMessage = message;
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }
    }

    /**
     * 用户地址服务器返回失败信息
     */
    @Override
    public void onThreadAddressError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取用户地址服务器返回的数据成功
     */
    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        // Both address fields point to the same list from the answer.
        listAddress = response.getData().getList();
        mListBeanAddress = listAddress;
        // The dialog is only filled when its content setter exists.
        if (orderFormInter.mSetContent != null) {
            // No saved addresses: the submit guard is released and nothing else changes.
            if (ListUtils.isEmpty(listAddress)) {
                restClick = false;
                return;
            }
            // The first address in the list is used as the default for the order.
            UserAddressData userAddressData = listAddress.get(0);
            orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
            if (!userAddressData.getCountry_code().isEmpty()) {
                // The first two characters of the country code are dropped and "+" put in front:
                // code "0044" with phone "123" becomes "+44123".
                String substring = userAddressData.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+" + substring + userAddressData.getPhone(), userAddressData.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");
            }
            // The chosen id goes into both the order request and the fee request before the fee is
            // recomputed.
            mUserAddressId = userAddressData.getId();
            request.setAddress_id(mUserAddressId);
            distributionFeeReq.setAddress_id(mUserAddressId);
            getDistributionFee();
            restClick = false;
        }
    }

    /**
     * 用户发票服务器返回失败信息
     */
    @Override
    public void onThreadUserInvoicesError(String message) {
    }

    /**
     * 获取用户发票服务器返回的数据成功
     */
    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        // Each server invoice is converted to UserInvoiceData; Integer.parseInt throws if an id is
        // not numeric.
        List<AccountUserInvoiceData.ListBean> userInvoicelist = response.getData().list;
        arrayUserInvoiceList = new ArrayList<>();

        for (AccountUserInvoiceData.ListBean data : userInvoicelist) {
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

    /**
     * 获取用户优惠信息失败
     */
    @Override
    public void onThreadCouponListError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 获取用户优惠券信息成功
     */
    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response) {
        // The new list replaces the old one, including the list the coupon dialog picks from.
        userCouponLists = response.getData();
        if (mShopChatData != null) {
            orderFormInter.mSetContent.setContentMessage(4, "0.0", "" + userCouponLists.size(), null);
        }
        // CouponFlag is set only after a successful exchange, so the dialog reopens with the
        // updated list just once.
        if (dialogUtils != null && CouponFlag) {
            CouponFlag = false;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    switch (which) {
                        case 1://点击兑换按钮
                            AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                            String exchangeCouponCode = dialogUtils.getExchangeCouponCode();
                            // A blank code is not sent; a non-blank code goes to the exchange
                            // request and its answer arrives in the exchange callbacks.
                            if (!"".equals(exchangeCouponCode.trim())) {
                                accountExchangeCouponRequestBean.code = exchangeCouponCode;
                                mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                            }
                            break;
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String text) {
                }
            }, 1);
        }
    }

    /**
     * 兑换优惠卷信息失败
     */
    @Override
    public void onThreadExchangeCouponError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
        // Resets the exchange button so the user can try another code.
        if (message != null && dialogUtils != null) {
            dialogUtils.setExchangeBtnColorAndText();
        }
    }

    /**
     * 兑换优惠卷信息成功
     */
    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
        AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
        accountCouponRequestBean.type = 1;
        // Asking for the coupon list again with CouponFlag set makes onThreadCouponListSuccess
        // reopen the coupon dialog.
        CouponFlag = true;
        mPresenter.ThreadUserCoupon(accountCouponRequestBean);
    }

    /**
     * 订单价格发送成功
     */
    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {
        // The price and discount text are kept in fields so onComparisonSuccess can reuse them if
        // the dialog is built later.
        restaurantDistributionFeeResponse = response.getData();
        mPrice = restaurantDistributionFeeResponse.getPrice();
        preferential = restaurantDistributionFeeResponse.getDiscount();
        if (mShopChatData != null) {
            // Dialog total = server-checked dish total + discount value + packing fee: dishes 54,
            // discount "5" and packing 5 give 64.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), StringUtils.convertToDouble(restaurantDistributionFeeResponse.getDiscount(), 0)), packingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee), preferential, restaurantDistributionFeeResponse.getActive_type());
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getDiscount(), restaurantDistributionFeeResponse.getPreferential(), null);
        }
        // The discount value from the fee answer is what the order carries as its delivery fee,
        // together with the card id.
        request.setDelivery_fee(restaurantDistributionFeeResponse.getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard_id());
    }

    /**
     * 订单价格发送失败
     */
    @Override
    public void onThreadDistributionFeeError(String message) {
        // On failure the message text itself goes into mPrice and is converted with a default of 0
        // when it is added to the total.
        mPrice = message;
        if (mShopChatData != null) {
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), StringUtils.convertToDouble(mPrice, 0)), packingFee);

            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee));
            orderFormInter.mSetContent.setContentMessage(9, mPrice, null, null);
        }
    }

    /**
     * 服务器返回一键下单信息失败
     */
    @Override
    public void onGetBrowseDetailsMenuError(String message) {
        // All submission flags are cleared so the user can press submit again.
        LoadingDialog.stopLoading();
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);
    }


    /**
     * 获取订单详情服务器返回的数据成功
     */
    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {
    }

    /**
     * 从新下单成功
     */
    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> response) {

    }

    /**
     * 选择支付宝服务器返回的数据成功
     */
    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        // A pay code means a third-party payment is started with this fragment as listener; an
        // empty code with an order number means the order needs no further payment step and its
        // detail opens.
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        ChangePayMethodAlipayResponse.DataBean data = changePayMethodResponseCommonResponse.getData().getData();
        String pay_code = data.getPay_code();
        orderSn = data.getOrder_sn();
        payReq.order_sn = orderSn;
        detailRequest.order_sn = orderSn;
        try {
            if (!TextUtils.isEmpty(pay_code)) {
                PayUtils.doAlipay(pay_code, getActivitySafely(), this);
                // The cart is emptied as soon as the payment screen is launched, before its
                // outcome is known.
                doDeleteAll();
            } else if (!TextUtils.isEmpty(data.getOrder_sn())) {
                // A balance-paid order also posts AccountUseInformationData.
                if (request.getBalance_use() == 1) {
                    EventBus.getDefault().post(new AccountUseInformationData());
                }
                Intent it = new Intent(mContext, OrderDetailActivity.class);
                it.putExtra("order_id", data.getOrder_sn());
                mContext.startActivity(it);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                doDeleteAll();
            } else {
                // Neither code nor order number: a failure toast is shown and the cart is kept.
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择线下支付服务器返回的数据成功
     */
    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        // The response object replaces the stored offline response; the order number is copied
        // into both later requests.
        alipayResponse = changePayMethodResponseCommonResponse.getData();
        try {
            orderSn = alipayResponse.getData().getOrder_sn();
            detailRequest.order_sn = orderSn;
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            if (!TextUtils.isEmpty(orderSn)) {
                Intent it = new Intent(mContext, OrderDetailActivity.class);
                it.putExtra("order_id", orderSn);
                mContext.startActivity(it);
                if (request.getBalance_use() == 1) {
                    EventBus.getDefault().post(new AccountUseInformationData());
                }
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            }
            // The cart is emptied even when the answer carries no order number.
            doDeleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择微信支付服务器返回的数据成功
     */
    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodResponseCommonResponse) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        ChangePayMethodWXPayResponse changePayMethodWXPayResponse = changePayMethodResponseCommonResponse.getData();
        ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();
        try {
            // No pay code means the same path as Alipay without a code: open detail on an order
            // number, otherwise show failure.
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    if (request.getBalance_use() == 1) {
                        EventBus.getDefault().post(new AccountUseInformationData());
                    }
                    Intent it = new Intent(mContext, OrderDetailActivity.class);
                    it.putExtra("order_id", data.getOrder_sn());
                    mContext.startActivity(it);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                    doDeleteAll();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                String pay_method = data.getPay_method();
                orderSn = data.getOrder_sn();
                payReq.order_sn = orderSn;
                detailRequest.order_sn = orderSn;
                // This fragment is passed as the WXPayInter that receives onPaySuccess or
                // onPayError; a cancel takes the onPayError path.
                PayUtils.doWxpay(changePayMethodWXPayResponse, getActivitySafely(), this);
                doDeleteAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交时购物车数据错误
     */
    @Override
    public void onComparisonError(String o) {
        // Releases every submission flag so the user can retry.
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(o);
    }

    /**
     * 提交时购物车数据最新加载成功
     */
    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> body) {
        // The server-checked cart data is stored first because getDistributionFee and the dialog
        // callbacks require it.
        mShopChatData = body.getData();
        ArrayList<OrderSubmitRestRequest> data1 = mShopChatData.data;
        getDistributionFee();
        // A new dialog helper per submission, kept so pay results can dismiss this dialog.
        mDialogUtilsOreer = new DialogUtils();

        try {
            // The stored "time" preference, or "" when absent, is handed to the dialog. This screen
            // loads no pay types, so the pay picker opens empty.
            mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), null, data1, orderPreData, orderFormInter, (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""), "0", new DialogUtils.OnWhichBeanListener() {
                @Override
                public void onConfirmClick(int which, WhichBeanCallBack WhichBeanCallBack) {
                    switch (which) {
                        // Both cases release the submit guard; case 0 also resets the check flags,
                        // leaving nothing pending.
                        case -1:
                            restClick = false;
                            break;
                        case 0:
                            restClick = false;
                            restStatus = false;
                            restReserved = false;
                            restChecking = false;
                            break;
                        case 1:// 点击修改地址
                            // restClick stays true so the picker's onTextClick updates the open
                            // dialog instead of running showAccount again.
                            restClick = true;
                            setUserAddress();
                            break;
                        case 2://选择抬头
                            SelectTheRise();
                            break;
                        case 3://选择优惠券
                            showCouponDialog();
                            break;
                        case 4:       //提交订单
                            // A press while a check awaits its reply is ignored before the loading
                            // indicator is shown.
                            if (restChecking) {
                                break;
                            }
                            LoadingDialog.showLoading(getActivitySafely(), getActivitySafely().getString(R.string.loading));
                            // With no time chosen, none stored and no rest check yet, the first
                            // press asks for the restaurants' rest state; the answer goes to
                            // onGetRestStatusTimeDateSuccess or onRestStatusError.
                            if (TextUtils.isEmpty(WhichBeanCallBack.getReserved_time()) && TextUtils.isEmpty((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "")) && !restStatus) {
                                // 未选择配送时间时先查询餐厅营业状态
                                if (!restClick) {
                                    restClick = true;
                                    restStatus = true;
                                    restChecking = true;
                                    OrderDetailRequest bean = new OrderDetailRequest();
                                    bean.restaurant_ids = String.valueOf(reservedRestIDs);
                                    mPresenter.getRestStatusTime(bean);
                                }
                            } else if (TextUtils.isEmpty(WhichBeanCallBack.getReserved_time()) && TextUtils.isEmpty((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "")) || restReserved) {
                                // No pay method chosen: loading stops, the guard is released and
                                // nothing is sent.
                                if (TextUtils.isEmpty(WhichBeanCallBack.getPay_method())) {
                                    LoadingDialog.stopLoading();
                                    restClick = false;
                                    break;
                                }
                                payMethod = WhichBeanCallBack.getPay_method();
                                remarks = WhichBeanCallBack.getRemarks();
                                tableware_count = WhichBeanCallBack.getTableware_count();
                                request.setPreference_type(WhichBeanCallBack.getPreference_type());
                                // The submitted price is the dialog total computed from the fee
                                // answer.
                                request.setPrice(totalDialogPrice + "");
                                if (TextUtils.isEmpty(WhichBeanCallBack.getReserved_time())) {
                                    request.setReserved_time((String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""));
                                } else {
                                    // A time picked in the dialog gets ":00" appended, so "12:30"
                                    // is sent as "12:30:00"; a stored time is sent unchanged.
                                    request.setReserved_time(WhichBeanCallBack.getReserved_time() + ":00");
                                }
                                // Remarks and tableware count are joined with no separator: "no
                                // onion" and "2" give "no onion2"; only "alipay", "wechat" and
                                // "offline" send a request.
                                if (payMethod.equals("alipay")) {
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodAliPayData(dataRequest);
                                } else if (payMethod.equals("wechat")) {
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodWXPayData(dataRequest);
                                } else if (payMethod.equals("offline")) {
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodOfflineData(dataRequest);
                                }
                                // Flags are cleared once the request is sent; the answer arrives
                                // in the matching GetChangePayMethod callback.
                                restStatus = false;
                                restClick = false;
                                restReserved = false;
                            } else {
                                // A time was given but not yet checked: it is stored, the check
                                // flags are set and the date of that time is sent for the
                                // reserved-time window.
                                if (!restClick) {
                                    if (!TextUtils.isEmpty(WhichBeanCallBack.getReserved_time())) {
                                        restReservedTime = WhichBeanCallBack.getReserved_time();
                                    } else {
                                        restReservedTime = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
                                    }
                                    restClick = true;
                                    restReserved = true;
                                    restChecking = true;
                                    OrderDetailRequest bean = new OrderDetailRequest();
                                    bean.restaurant_ids = String.valueOf(reservedRestIDs);
                                    try {
                                        // If the time cannot be parsed, the date stays unset and
                                        // the request is still sent.
                                        bean.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    mPresenter.getReservedDateTime(bean);
                                }
                            }
                            break;
                        case 5://是否使用余额
                            showWhetherToUseTheBalance();
                            break;
                        case 6: {//选择配送时间
                            OrderDetailRequest bean = new OrderDetailRequest();
                            // Asking for the time window with restReserved false makes
                            // onGetReservedTimeDateSuccess fill the window and slot lists instead
                            // of verifying.
                            bean.restaurant_ids = String.valueOf(reservedRestIDs);
                            bean.date = WhichBeanCallBack.getReserved_time();
                            mPresenter.getReservedDateTime(bean);
                            break;
                        }
                        case 7: {//填写备注
                            Intent intent = new Intent(getActivity(), NoteActivity.class);
                            intent.putExtra("noteContent", WhichBeanCallBack.getNoteContent());
                            // Request code 201 is matched in onActivityResult.
                            startActivityForResult(intent, 201);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When an address was already settled, it is written into the new dialog at once.
        if (mListAddressBean != null) {
            orderFormInter.mSetContent.setContentMessage(2, mListAddressBean.getAddress() + mListAddressBean.getArea(), null, null);
            if (!mListAddressBean.getCountry_code().isEmpty()) {
                String substring = mListAddressBean.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), "+" + substring + mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            }
        }
        // A fee answer that came before the dialog is applied now with the same total formula.
        if (restaurantDistributionFeeResponse != null) {
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(StringUtils.dialogTotalPrice(data1), StringUtils.convertToDouble(restaurantDistributionFeeResponse.getDiscount(), 0)), packingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(packingFee));
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getDiscount(), restaurantDistributionFeeResponse.getPreferential(), null);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }
        if (userCouponLists != null) {
            orderFormInter.mSetContent.setContentMessage(4, "0.00", "" + userCouponLists.size(), null);
        }
        // The server-checked data replaces the locally built lines in the order request.
        request.setData(data1);
    }

    /**
     * 获取预定时间服务器返回的数据成功
     */
    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> body) {

        RestaurantReservedData data = body.getData();
        // restReserved means this answer verifies a submission; otherwise it fills the dialog's
        // time picker.
        if (restReserved) {
            restChecking = false;
            // Inside the window the dialog is told to continue; outside it every flag is cleared
            // and a range error shown.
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
            String startTime = "";
            String endTime = "";
            // Starts and ends are joined with "|": slots 10:00-11:00 and 14:00-15:00 give
            // "10:00|14:00" and "11:00|15:00".
            for (int i = 0; i < data.getTimeList().size(); i++) {
                RestaurantReservedListData listData = data.getTimeList().get(i);
                if (i != data.getTimeList().size() - 1) {
                    startTime = startTime + listData.getStart() + "|";
                } else {
                    startTime = startTime + listData.getStart();
                }
                if (i != data.getTimeList().size() - 1) {
                    endTime = endTime + listData.getEnd() + "|";
                } else {
                    endTime = endTime + listData.getEnd();
                }
            }
            orderFormInter.mSetContent.setContentMessage(8, startTime, endTime, null);
        }
    }

    @Override
    public void onGetReservedTimeDateError(String message) {
        // Any failure releases all flags and shows the out-of-range message.
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(mContext.getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse body) {
        try {
            restChecking = false;
            // When this check was started from the submit button, the dialog is told to continue;
            // otherwise the submission is restarted through showAccount.
            if (restStatus) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            } else {
                showAccount();
            }
        } catch (Exception e) {
            // Any exception while updating the dialog is reported as a payment failure.
            ToastUtils.showShort(getResourcesSafely().getString(R.string.TOAST_error_payment_failed));
            e.printStackTrace();
        }
    }

    @Override
    public void onRestStatusError(String o) {
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(o);
    }

    /**
     * 获取订单优惠
     */
    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> orderPreferenceData) {
        // Only stored; each later order dialog receives it.
        orderPreData = orderPreferenceData.getData();
    }

    @Override
    public void onOrderPreferenceError(String message) {

    }


    /**
     * 显示用户地址信息
     */
    private void setUserAddress() {
        // Records an analytics event each time the picker opens.
        MobclickAgent.onEvent(getActivitySafely(),"kUserAddressNewBeforeEnteringTheOrderEvent");
        final DialogUtils dialogUtils = new DialogUtils();
        // Case 0 releases the guard; case 1 opens the new-address screen, and onUserAddressEvent
        // reloads the list when that event arrives.
        dialogUtils.showAddressDialog(getActivitySafely(), listAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        restClick = false;
                        break;
                    case 1://新增地址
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
                // text is the picked position in listAddress.
                int i = Integer.parseInt(text);
                UserAddressData userAddressData = listAddress.get(i);
                mUserAddressId = userAddressData.getId();
                // During a submission with the dialog open, the pick updates the dialog, both
                // requests and the fee; otherwise it starts the submission through showAccount
                // with the new id.
                if (restClick && mShopChatData != null) {
                    mListAddressBean = userAddressData;
                    orderFormInter.mSetContent.setContentMessage(2, mListAddressBean.getAddress() + mListAddressBean.getArea(), null, null);
                    if (!mListAddressBean.getCountry_code().isEmpty()) {
                        String substring = mListAddressBean.getCountry_code().substring(2);
                        orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), "+" + substring + mListAddressBean.getPhone(), mListAddressBean.getId() + "");
                    } else {
                        orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), mListAddressBean.getPhone(), mListAddressBean.getId() + "");
                    }
                    // The restaurant list is the one rebuilt by the last showAccount.
                    distributionFeeReq.setRestaurant(distributionFeeList);
                    request.setAddress_id(mUserAddressId);
                    distributionFeeReq.setAddress_id(mUserAddressId);
                    getDistributionFee();
                    restClick = false;
                } else {
                    showAccount();
                }
            }
        });
    }

    private void showAccount() {
        MobclickAgent.onEvent(getActivitySafely(),"kTapOrderConfirmSubmitBtnEvent");
        // No saved addresses, or no id chosen yet, leads to the picker; otherwise the saved id
        // must match one of the addresses.
        if (!ListUtils.isEmpty(mListBeanAddress)) {
            if (mUserAddressId == 0) {
                setUserAddress();
            } else {
                boolean matched = false;
                for (UserAddressData address : mListBeanAddress) {
                    if (address.getId() == mUserAddressId) {
                        matched = true;
                        mListAddressBean = address;
                        // User information and invoices are fetched alongside; their answers fill
                        // the dialog when it exists.
                        mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
                        restListReq.clear();
                        // The restaurant id list is rebuilt from scratch for this submission.
                        reservedRestIDs = "";
                        restListReq.clear();
                        distributionFeeList.clear();
                        int i, j, k, l;
                        for (i = 0; i < groups.size(); i++) {
                            RestaurantData group = groups.get(i);
                            // An empty restaurant or a zero-quantity line ends the build without
                            // any request being sent.
                            if (ListUtils.isEmpty(group.getData())) {
                                return;
                            }

                            if (TextUtils.isEmpty(reservedRestIDs)) {
                                reservedRestIDs = String.valueOf(group.restaurantId);
                            } else {
                                reservedRestIDs = reservedRestIDs + "," + String.valueOf(group.restaurantId);

                            }

                            RestaurantDistributionFeeReq.RestaurantBean restBean = new RestaurantDistributionFeeReq.RestaurantBean();
                            restBean.setId(group.restaurantId);
                            distributionFeeList.add(restBean);


                            OrderSubmitRestRequest restRequest = new OrderSubmitRestRequest();
                            ArrayList<OrderSubmitRestRequest.DataBean> productRequest = new ArrayList<>();
                            restRequest.setRestauran_name(group.getRestaurantName());
                            restRequest.setRestaurant_id(String.valueOf(group.restaurantId));
                            List<RestaurantProductData> child = childs.get(group.getRestaurantId());
                            for (j = 0; j < child.size(); j++) {
                                RestaurantProductData good = (RestaurantProductData) child.get(j);
                                if (good.getQuantity() == 0) {
                                    return;
                                }
                                // Only on-sale lines go into the order; unsold ones are left out
                                // of the request.
                                if (good.getIs_sell() == 1) {
                                    OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
                                    dataBean.setCategory_id(good.category_id);
                                    dataBean.setDescription_en(good.description_en);
                                    dataBean.setDescription_zh_cn(good.description_zh_cn);
                                    dataBean.setId(good.getProductId());
                                    dataBean.setImage(good.image);
                                    dataBean.setName_en(good.name_en);
                                    dataBean.setName_zh_cn(good.name_zh_cn);
                                    dataBean.setQuantity(good.getQuantity());
                                    dataBean.setPrice(good.price);
                                    dataBean.setRestaurant_id(group.restaurantId);
                                    dataBean.setPacking_fee(good.packing_fee);
                                    dataBean.setPromotion_on(good.getPromotion_on());
                                    dataBean.setPromotion_price(good.getPromotion_price());
                                    dataBean.setIs_sell(good.getIs_sell());
                                    dataBean.setSpecial_number(good.getSpecial_number());
                                    if (!ListUtils.isEmpty(good.product_option)) {
                                        ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> listOption = new ArrayList<>();
                                        for (k = 0; k < good.product_option.size(); k++) {
                                            RestaurantOptionData optionData = good.product_option.get(k);
                                            OrderSubmitRestRequest.DataBean.OptionsBean reqBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                                            reqBean.setId(optionData.getId());
                                            reqBean.setProduct_id(optionData.getProduct_id());
                                            reqBean.setMax_select(optionData.getMax_select());
                                            reqBean.setMin_select(optionData.getMin_select());
                                            reqBean.setName_zh_cn(optionData.name_zh_cn);
                                            reqBean.setName_en(optionData.getName_en());
                                            reqBean.setDescription_en(optionData.getDescription_en());
                                            reqBean.setDescription_zh_cn(optionData.getDescription_zh_cn());
                                            reqBean.setOption_type(optionData.getOption_type());
                                            reqBean.setQuantity(optionData.getQuantity());
                                            if (!ListUtils.isEmpty(optionData.value)) {
                                                List<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> reqListValueBean = new ArrayList<>();
                                                for (l = 0; l < optionData.value.size(); l++) {
                                                    RestaurantValueData valueDB = optionData.value.get(l);
                                                    OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valuesBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                                                    valuesBean.setId(valueDB.getId());
                                                    valuesBean.setAmount(valueDB.getAmount());
                                                    valuesBean.setName_zh_cn(valueDB.name_zh_cn);
                                                    valuesBean.setName_en(valueDB.getName_en());
                                                    if (valueDB.getQuantity() != 0) {
                                                        valuesBean.setChecked("1");
                                                    } else {
                                                        valuesBean.setChecked("0");
                                                    }
                                                    valuesBean.setDescription_en(valueDB.getDescription_en());
                                                    valuesBean.setDescription_zh_cn(valueDB.getDescription_zh_cn());
                                                    valuesBean.setQuantity(valueDB.getQuantity());
                                                    valuesBean.setProduct_option_type_id(valueDB.getProduct_option_type_id());
                                                    reqListValueBean.add(valuesBean);
                                                }
                                                reqBean.setValue(reqListValueBean);
                                            }
                                            listOption.add(reqBean);
                                        }
                                        dataBean.setProduct_option(listOption);
                                    }
                                    productRequest.add(dataBean);
                                    restRequest.setData(productRequest);
                                }
                            }
                            restListReq.add(restRequest);
                        }
                        request.setData(restListReq);
                        // Each submission starts without balance use and with no reserved time;
                        // the dialog can change both later.
                        request.setBalance_use(0);
                        request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
                        request.setApp_type("ANDROID");
                        // The locale is "zh-CN" when LanguageUtil reports China, else "en-US".
                        if (LanguageUtil.isChina()) {
                            request.setUser_locale("zh-CN");
                        } else {
                            request.setUser_locale("en-US");//语言版本
                        }
                        request.setReserved_time("");
                        distributionFeeReq.setRestaurant(distributionFeeList);
                        distributionFeeReq.setType(1);
                        request.setAddress_id(mUserAddressId);
                        distributionFeeReq.setAddress_id(mUserAddressId);//眼前使用的配送地址
                        // The built lines are sent for comparison; onComparisonSuccess or
                        // onComparisonError continues the flow.
                        ShopChatDataOutAll shopChatDataOutAll = new ShopChatDataOutAll();
                        ShopChatDataOutAll.ShopChatData data = shopChatDataOutAll.data;
                        data.data = request.getData();
                        mPresenter.comparisonShopChatData(shopChatDataOutAll);
                        // The coupon list is fetched with type 1 so the dialog can show the count.
                        AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
                        accountCouponRequestBean.type = 1;
                        mPresenter.ThreadUserCoupon(accountCouponRequestBean);
                    }
                }
                // An id that matches no saved address releases the guard and nothing is sent.
                if (!matched) {
                    restClick = false;
                }
            }
        } else {
            setUserAddress();
        }
    }

    /**
     * 地址跟新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData messageEvent) {
        // Any address change reloads the list, which also resets the dialog to its first address.
        mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
    }


    /**
     * 显示选中的优惠券
     */
    private void showCouponDialog() {
        // Stored in the field so the exchange callbacks can update this dialog.
        dialogUtils = new DialogUtils();
        dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 1://点击兑换按钮
                        AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                        String exchangeCouponCode = dialogUtils.getExchangeCouponCode();
                        if (!"".equals(exchangeCouponCode.trim())) {
                            accountExchangeCouponRequestBean.code = exchangeCouponCode;
                            mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                        }
                        break;
                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String text) {
                // text is the position in userCouponLists.
                int position = Integer.parseInt(text);
                // The picked coupon price is shown in the dialog slot when the dialog exists.
                CouponListBean userCouponList = userCouponLists.get(position);
                if (mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(4, userCouponList.getCoupon_price(), null, null);
                }
                // The chosen coupon's id goes into the request as its code. The current balance
                // choice is then written back to both the form and the request.
                request.setVouchers_code(userCouponList.getId());
                // Only values 0 and 1 update the form; the balance slot shows "0.00" for 0 and
                // mMessage for 1.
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
     * 显示餘額
     */
    private void showWhetherToUseTheBalance() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showWhetherToUseTheBalance(getActivitySafely(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                // The choice is stored in isBalance so a later coupon pick can reapply it; values
                // other than 0 and 1 are stored without changing the form.
                isBalance = which;
                switch (which) {
                    case 0:
                        orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
                        request.setBalance_use(which);
                        break;
                    case 1:
                        orderFormInter.mSetContent.setContentMessage(1, mMessage, null, null);
                        request.setBalance_use(which);
                        break;
                }
            }
        }, mMessage);
    }


    private void SelectTheRise() {
        DialogUtils dialogUtils = new DialogUtils();
        // Case 1 opens the invoice screen for a personal title and case 2 for a company title,
        // passing the literal type string.
        dialogUtils.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 1:
                        Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("type", "个人");
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent1.putExtra("type", "公司");
                        startActivity(intent1);
                        break;
                }
            }
        });
    }


    /**
     * 推荐商品点击后跳转
     */
    private void toRecomm(int position) {
        // Both lists must be non-empty, so nothing opens before recommendations have loaded.
        if (ListUtils.isEmpty(nameArrayList) || ListUtils.isEmpty(idArrayList)) {
            return;
        }
        Intent intent = new Intent(getActivitySafely(), RecommendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("nameLis", nameArrayList);
        bundle.putIntegerArrayList("idList", idArrayList);
        // The position selects the starting item; the restaurant id and name come from the last
        // recommendation answer.
        bundle.putInt("pos", position);
        bundle.putInt("restaurant_id", recommendId);
        bundle.putString("restaurant_name", recommendName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 推荐商品事件跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecommEventbus event) {
        // Clicks on recommendation items arrive as events carrying the item position.
        toRecomm(event.getPosition());
    }

    /**
     * Public entry for reloading the cart from a given restaurant record; the result arrives in
     * loadSuccess like any other load.
     */
    public void queryData(RestaurantData restaurantData) {
        if (mPresenter != null && mPresenter instanceof ShopCatFragmentPresenter) {
            mPresenter.queryShopCarData(restaurantData);
        }
    }


    /**
     * 删除全部购物车
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(DeleteCartEvent messageEvent) {
        // Empties the whole cart the same way the confirm dialog does.
        doDeleteAll();
    }

    /**
     * 发票信息更新后重新获取发票列表
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData messageEvent) {
        mFlag = true;
        // The refreshed list replaces arrayUserInvoiceList, so positions in later choose events
        // refer to it.
        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
    }

    /**
     * 购物车提交数据的发票选择操作
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserinvoiceEvent(AccountChooseInvoiceData messageEvent) {
        UserInvoiceData userInvoiceData;
        int position = messageEvent.position;
        // The event position indexes the last fetched invoice list.
        userInvoiceData = arrayUserInvoiceList.get(position);

        if (userInvoiceData != null) {
            // Each invoice field is copied into the request as text.
            request.setInvoice_id(TextUtils.isEmpty(userInvoiceData.id + "") ? "" : userInvoiceData.id + "");
            request.setInvoice_type(TextUtils.isEmpty(userInvoiceData.invoice_type + "") ? "" : userInvoiceData.invoice_type + "");
            request.setInvoice_title(TextUtils.isEmpty(userInvoiceData.invoice_title) ? "" : userInvoiceData.invoice_title);
            request.setInvoice_taxno(TextUtils.isEmpty(userInvoiceData.invoice_taxno) ? "" : userInvoiceData.invoice_taxno);
        }
        // The chosen invoice is shown in the dialog's invoice section.
        orderFormInter.mSetContentInvoice.setContentInvoiceMessage(userInvoiceData);

    }

    /**
     * 获取確定的收货地址的id
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetAddressEvent(GetAddressEvent messageEvent) {
        // Sticky, so the last posted address id is delivered even if it was posted before this
        // fragment registered.
        mUserAddressId = messageEvent.id;
    }

    /**
     * 获取卡劵信息
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetCardIDEvent(GetCardIDEvent messageEvent) {
        // The card id goes into the fee request and the fee is recomputed, which does nothing
        // until the comparison data exists.
        distributionFeeReq.setCard_id(messageEvent.getCard_id());
        getDistributionFee();
    }

    /**
     * 重新请求购物车数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(RecommendToRefishShopcar messageEvent) {
        if (mPresenter != null && mPresenter instanceof ShopCatFragmentPresenter) {
            // The reload uses the restaurant id carried by the event rather than the one from the
            // intent.
            mPresenter.queryShopCarData(messageEvent.getRestaurantData().getRestaurantId());
        }
    }

    /**
     * 獲得備註
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 200 from the note screen is read, and the returned note fills slot 10.
        if (requestCode == 201 && resultCode == 200) {
            orderFormInter.mSetContent.setContentMessage(10, data.getStringExtra("noteContent"), null, null);

        }
    }

    /**
     * 下單成功
     */
    @Override
    public void onPaySuccess() {
        // Runs only after a pay response has stored an order number; the stored "time" preference
        // is cleared so the next order starts without it.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent it = new Intent(mContext, OrderDetailActivity.class);
            it.putExtra("order_id", orderSn);
            mContext.startActivity(it);
        }
    }

    /**
     * 支付失敗
     */
    @Override
    public void onPayError() {
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent it = new Intent(mContext, OrderDetailActivity.class);
            it.putExtra("order_id", orderSn);
            // Same as success except the detail screen also gets order_type "1".
            it.putExtra("order_type", "1");
            mContext.startActivity(it);
        }
    }

    /**
     * A cancelled WeChat payment takes the failure path.
     */
    @Override
    public void onPayCancel() {
        onPayError();
    }

    /**
     * 计算订单费用
     */
    private void getDistributionFee() {
        // Only after comparison data exists; the dish sum sent is dish total plus packing fee, so
        // 54 and 5 send "59.0".
        if (mShopChatData != null) {
            double sumPrice = BigDecimalUtils.add(StringUtils.dialogTotalPrice(mShopChatData.data), packingFee);
            distributionFeeReq.setCount_dishes(String.valueOf(sumPrice));
            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    // Callbacks this older screen does not handle.
    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data) {
    }

    /**
     * Visa pay answers are not acted on by this screen.
     */
    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data) {
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {
    }

    @Override
    public void onCartDeleteSuccess(Object deleteDishsMsg) {
    }

    @Override
    public void onCartDeleteError(String message) {
    }

    /**
     * Cart-error results are ignored here.
     */
    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean errorBean) {
    }

    @Override
    public void onShopcarErrError(String message) {
    }

    @Override
    public void onPayTypeError(String message) {
    }

    /**
     * Pay types are never requested by this screen, so this answer is not used.
     */
    @Override
    public void onPayTypeSuccess(PayTypeBeans data) {
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> data) {
    }

    @Override
    public void onCartInfoError(String msg) {
    }

    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> data) {
    }

    @Override
    public void onDistaceCheckError(String msg) {
    }

    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> data) {
    }

    @Override
    public void getAllocationError(String msg) {
    }

    @Override
    public void getCouponListError() {
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> data) {
    }

    @Override
    public void onDeliveryTimeError(String msg) {
    }

    /**
     * Delivery-time answers are ignored; the reserved-time callbacks above are used instead.
     */
    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean data) {
    }
}
