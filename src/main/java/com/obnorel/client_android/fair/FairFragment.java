package com.obnorel.client_android.fair;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.base.ItemOnClick;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.event.FairRefreshEvent;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductEDData;
import com.obnorel.client_android.ganged.ItemHeaderDecoration;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.order.NoteActivity;
import com.obnorel.client_android.order.OrderDetailActivity;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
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
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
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
import com.obnorel.client_android.restaurant.dialog.SideDishesCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesDialog;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SortAdapter;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.search.bean.ProuctSelectListBean;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.CloneUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view (FairInter), the banner image adapter, the click target of the
 * expandable product list and the category grid, the product-selection callback handed to each
 * product row (SelectProuct), and the receiver of Alipay and WeChat pay outcomes (PayInter,
 * WXPayInter).
 */
public class FairFragment extends MVPBaseFragment<FairInter, FairPresenter> implements FairInter
        , BGABanner.Adapter<ImageView, String>, ItemOnClickListener, SelectProuct, PayInter, WXPayInter, ItemOnClick {
    /**
     * Its offset listener in initView turns pull-to-refresh on only while the header is fully
     * expanded, and shows the toolbar only while it is fully collapsed.
     */
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.banner_fresco_demo_content)
    BGABanner mContentBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Four-column grid of sort entries from the market reply; a tap reaches itemonClick, which
     * collapses the header and jumps to the menu with that id.
     */
    @BindView(R.id.sort_rv)
    RecyclerView sort_rv;
    /**
     * Horizontal strip of menu tabs backed by tablList; its checked tab follows the first visible
     * row of mRecyclerView, and tapping a tab scrolls that list through setChecked.
     */
    @BindView(R.id.label_list)
    RecyclerView rvSort;
    @BindView(R.id.lin_fragment)
    FrameLayout lin_fragment;
    /**
     * Pull-down reload of the market data; load-more and overscroll are switched off in initView.
     */
    @BindView(R.id.swipe_re_fresh_order)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.left_menu_title)
    TextView left_menu_title;
    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.right_img)
    ImageView right_img;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Adapter for the sort grid, refilled from bean.getSort() whenever market data arrives.
     */
    private BaseRecyclerAdapter<FairBean.SortEntity> sortAdapter;
    /**
     * Current cart lines for this restaurant, replaced wholesale by initShopCar; checkout starts
     * only while it is non-empty, and showAccount turns each entry into one order line.
     */
    private ArrayList<RestaurantProductData> productDBDataList;
    /**
     * Copy of the loaded restaurant data; onResume asks the presenter to refresh the cart for it,
     * but only once its id is no longer 0.
     */
    private RestaurantData restaurantDataCar;
    @BindView(R.id.tv_browse_details_shop_num)
    TextView mTvShopCarNum;
    @BindView(R.id.tv_browse_details_shop_total)
    TextView mTvShopCarTotalPrice;
    /**
     * Flat list adapter over mCompanylist, where each RestaurantMenuData is a header row and each
     * RestaurantProductData a product row.
     */
    private BaseExpandableAdapter mBaseExpandableAdapter;
    /**
     * 数据源
     */
    private List mCompanylist;
    /**
     * Last header state seen, so the offset listener only acts on a change of state and not on
     * every scroll pixel.
     */
    private CollapsingToolbarLayoutState state;
    private LinearLayoutManager mLinearLayoutManager;
    private String mMessage;
    /**
     * Cart subtotal from initShopCar: for each line, base price plus checked option values, times
     * quantity; packing fees are kept apart in pakingFee. The pay button compares it with
     * min_price.
     */
    private double totalPrice;
    private int totalNum;
    /**
     * Sum of packing fee times quantity over all cart lines; added to the dish total for the
     * delivery-fee request and the dialog total.
     */
    private double pakingFee;
    /**
     * Minimum order amount from the market reply, as text; when empty the pay button has no
     * minimum to meet.
     */
    private String min_price;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<FairBean.BannerBean> bannerList;
    /**
     * The restaurant row every cart line hangs under. Names are set in initData and the id when
     * market data arrives; all cart reads, writes and deletes filter on this id.
     */
    private RestaurantData mRestaurantDBData;
    private ChangePayMethodAlipayResponse alipayResponse;
    private ChangePayMethodWXPayResponse wxPayResponse;
    private OrderDetailRequest detailRequest;
    private OrderDetailResponse detailResponse;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    /**
     * Amount sent as the order price: dish total from the cart check, plus the fee reply's
     * discount value, plus pakingFee.
     */
    private double totalDialogPrice;
    private ArrayList<OrderSubmitDialogProBean> orderSubmitDialogProListBean;
    private OrderSubmitDialogProBean orderSubmitDialogProBean;
    private ArrayList<OrderDetailProductResponse> orderProductDialogList;
    private String payMethod;
    private String remarks;
    private String tableware_count;
    private ArrayList<OrderSubmitRestRequest.DataBean> productRequest;
    /**
     * The order being assembled. Created by initRequest, filled by showAccount and the dialog
     * callbacks, and its invoice, balance and voucher fields are reset after a pay reply.
     */
    private OrderSubmitRequest request;
    private OrderChangePayMethodReq payReq;
    /**
     * Menu headers only, in list order; index i here is both the tab position and the group index
     * used by setChecked.
     */
    private ArrayList<RestaurantMenuData> tablList;
    private String mRestaurantName = "市集";
    private String mRestaurantName_en = "Gourmet";

    private List<RestaurantMenuData> mDatas = new ArrayList<>();
    private boolean fairChildShow = false;
    /**
     * Chosen delivery address id; 0 means none yet, which makes showAccount open the address
     * picker instead of continuing.
     */
    private int mUserAddressId = 0;
    /**
     * Set after a coupon code is redeemed so that the next coupon list reply reopens the coupon
     * dialog with the fresh list.
     */
    private boolean CouponFlag = false;
    /**
     * Set when the pay button sends the rest-state check. While true, the reply updates slot 7 of
     * the dialog instead of restarting checkout, and the next pay press skips the check.
     */
    private boolean restStatus = false;
    /**
     * Guard held while a checkout step is in flight, so repeated taps do not open a second
     * checkout or send a second check; error, cancel and completion paths clear it.
     */
    private boolean restClick = false;
    private SortAdapter mSortAdapter;
    /*餐厅营业时间*/
    private String mRestaurantAt;
    /**
     * Set when the pay button sends the reserved-time check; once the reply confirms the time, the
     * next pay press goes straight to payment.
     */
    private boolean restReserved = false;
    // True while a rest-state or reserved-time check from the pay button awaits its reply.
    private boolean restChecking = false;
    /**
     * Time string the reserved-time reply is checked against: the time picked in the dialog, or
     * mRestaurantAt when none was picked.
     */
    private String restReservedTime = "";
    /*点餐确认订单Item管理类*/
    OrderFormInter orderFormInter = new OrderFormInter();
    /**
     * Starts empty so the coupon count slot can show 0 before the first coupon reply.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    /**
     * Delivery fee text for slot 5. After a failed fee request it holds the error message, which
     * convertToDouble reads with a 0.00 default.
     */
    private String mPrice = "";
    private String preferential = "";
    /**
     * Balance choice from the balance dialog, 0 or 1; showCouponDialog re-applies it after a
     * coupon is picked.
     */
    public int isBalance = 0;
    //选择地址dialog
    ArrayList<UserAddressData> listAddress;
    /**
     * Same list as listAddress, searched by id in showAccount to find the selected address.
     */
    private ArrayList<UserAddressData> mListBeanAddress;
    //优惠券dialog
    private DialogUtils dialogUtils;
    /**
     * Address matched by showAccount; onComparisonSuccess writes it into the name, phone and
     * address slots of the new dialog.
     */
    private UserAddressData mListAddressBean;
    /**
     * Invoice titles copied from the invoice reply, shown by SelectTheRise.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    /**
     * Order confirmation dialog built in onComparisonSuccess; the pay replies and pay outcomes
     * dismiss it.
     */
    private DialogUtils mDialogUtilsOreer;
    /**
     * Result of the last cart check; while null, address, coupon, balance and fee replies skip
     * updating the order dialog slots.
     */
    private ShopChatDataOutAll.ShopChatData mShopChatData;
    private ArrayList<RestaurantData> mOneMoreList;
    private RestaurantDistributionFee restaurantDistributionFeeResponse;
    private ArrayList<OrderSubmitRestRequest> restListReq;
    private OrderSubmitDataRequest dataRequest;
    private RestaurantDistributionFeeReq distributionFeeReq;
    private List<RestaurantDistributionFeeReq.RestaurantBean> distributionFeeList;
    private OrderSubmitRestRequest restRequest;
    /**
     * Order number from the last Alipay, WeChat or offline reply; onPaySuccess and onPayError do
     * nothing while it is empty.
     */
    private String orderSn;
    private OrderPreferenceData orderPreData;
    /**
     * Set by a tab tap so the scroll it causes does not move the checked tab a second time.
     */
    private boolean isMoved;
    /**
     * Group index currently shown as checked; scroll reports only act when the first visible row
     * belongs to another group.
     */
    private int groupPosition;
    private int targetPosition;
    private ProuctSelectListBean selectListBean;
    private String reqOrderSn;
    private boolean beverageShow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // Passes coordinates as one "latitude,longitude" string, the same order
        // getRestaurantProductData builds from stored values; latitude 31.2 and longitude 121.4
        // give "31.2,121.4".
        String longitude = event.latitude + "," + event.longitude;
        getRestaurantProductData(longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(FairRefreshEvent messageEvent) {
        // A refresh event reloads the market at the stored location.
        getRestaurantProductData(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the toolbar below the status bar through ImmersionBar, for the immersive header
        // layout.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    public boolean isFairChildShow() {
        return fairChildShow;
    }

    public void setFairChildShow(boolean fairChildShow) {
        this.fairChildShow = fairChildShow;
    }

    /**
     * 支付成功回调
     */
    @Override
    public void onPaySuccess() {
        // Acts only when a pay reply stored an order number; clears the stored "time" preference
        // and opens that order's detail screen.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent it = new Intent(getContext(), OrderDetailActivity.class);
            it.putExtra("order_id", orderSn);
            startActivity(it);
        }
    }

    @Override
    public void onPayError() {
        // Same as onPaySuccess except the detail screen also gets order_type "1", marking the
        // order as not paid.
        if (!TextUtils.isEmpty(orderSn)) {
            LoadingDialog.stopLoading();
            mDialogUtilsOreer.dismissOrderSubmitDialog();
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent it = new Intent(getContext(), OrderDetailActivity.class);
            it.putExtra("order_id", orderSn);
            it.putExtra("order_type", "1");
            startActivity(it);
        }
    }

    /**
     * A cancelled WeChat payment takes the failure path.
     */
    @Override
    public void onPayCancel() {
        onPayError();
    }


    @Override
    public void itemonClick(int postion) {
        // Collapses the header first so the list, not the header, takes the scroll; then selects
        // the menu whose id matches.
        app_bar.setExpanded(false);
        selectLable(postion);
    }

    /**
     * Two modes. With isLeft a tab was chosen and the list is scrolled to its header; without it
     * the list was scrolled and the tab follows the first visible row.
     */
    private void setChecked(int position, boolean isLeft) {
        // findFirstVisibleItemPosition gives -1 when nothing is shown, and no tab maps to that.
        if (position < 0) return;

        if (isLeft) {
            int rvposition = 0;
            targetPosition = position;
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
            mSortAdapter.setCheckedPosition(position);
            moveToCenter(position);
            groupPosition = position;
            // Row of a header = its tab index plus all products of earlier menus, since each menu
            // is one header row followed by its products. Menus with 3 and 2 products put tab 2's
            // header at row 2 + 5 = 7.
            for (int i = 0; i < position; i++) {
                RestaurantMenuData o = tablList.get(i);
                int size = o.getProduct().size();
                rvposition += size;
            }
            LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Offset 0 puts the chosen header at the top edge of the list.
            llm.scrollToPositionWithOffset(position + rvposition, 0);
            llm.setStackFromEnd(false);
        } else {
            // Maps the first visible row back to the index of the menu group it belongs to.
            int moveToPosition = mBaseExpandableAdapter.PositionGroup(position);
            if (groupPosition != moveToPosition) {
                // After a tab tap, isMoved skips one tab re-check, since the tap already set the
                // tab. The next scroll report clears the flag.
                if (isMoved) {
                    isMoved = false;
                } else {
                    mSortAdapter.setCheckedPosition(moveToPosition);
                }
                ItemHeaderDecoration.setCurrentTag(String.valueOf(moveToPosition));
                moveToCenter(moveToPosition);
                groupPosition = moveToPosition;
            } else {
                isMoved = false;
            }
        }
    }

    public void selectLable(int postion) {
        // Looks up by menu id, not by index; a negative id, such as the -1 from an unparsable
        // banner id, or an id with no matching menu, does nothing.
        if (tablList != null && postion >= 0) {
            for (int i = 0; i < tablList.size(); i++) {
                if (tablList.get(i).getMenuId() == postion) {
                    setChecked(i, true);
                    break;
                }
            }
        }

    }

    private void moveToCenter(int position) {
        // Only smooth-scrolls the tab strip until the tab is on screen; it does not place it in
        // the middle.
        rvSort.smoothScrollToPosition(position);
    }

    @Override
    protected FairPresenter createPresenter() {
        return new FairPresenter();
    }


    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_fair;
    }

    @Override
    public void initData() {
        // Placeholder restaurant with default names; its id stays unset until market data arrives,
        // and cart queries filter on that id.
        mRestaurantDBData = new RestaurantData();
        mRestaurantDBData.setRestaurantName(mRestaurantName);
        mRestaurantDBData.setRestaurantName_en(mRestaurantName_en);
        mCompanylist = new ArrayList<>();
        detailRequest = new OrderDetailRequest();
        detailResponse = new OrderDetailResponse();
        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();
        alipayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();
        payReq = new OrderChangePayMethodReq();
        mOneMoreList = new ArrayList<>();
        // Reads the launch arguments when present; without them these fields keep their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reqOrderSn = bundle.getString("mOrderID");
            beverageShow = bundle.getBoolean("beverageShow");
            selectListBean = (ProuctSelectListBean) bundle.getSerializable("selectListBean");
        }
        // Loads the address list and order preference up front, so the default address and
        // preference data can be ready by the time the order dialog opens.
        mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
        mPresenter.getOrderPreference();
    }


    private void getRestaurantProductData(String mLongitude) {
        // Null means use the stored location; either way the "lat,long" string goes into the
        // longitude field of the request object.
        if (mLongitude == null) {
            String longitude = SharePreferenceUtil.getNowLat() + "," + SharePreferenceUtil.getNowLong();
            RestaurantData restaurantData = new RestaurantData();
            restaurantData.setLongitude(longitude);
            mPresenter.requestFair(restaurantData);
        } else {
            RestaurantData restaurantData = new RestaurantData();
            restaurantData.setLongitude(mLongitude);
            mPresenter.requestFair(restaurantData);
        }
    }

    private void initRequest() {
        // Rebuilds all order objects for the current restaurant. It must run after the restaurant
        // id is set, because the fee request is built for that single id with type 1.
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

        RestaurantDistributionFeeReq.RestaurantBean restBean = new RestaurantDistributionFeeReq.RestaurantBean();
        restBean.setId(mRestaurantDBData.getRestaurantId());
        distributionFeeList.add(restBean);
        distributionFeeReq.setRestaurant(distributionFeeList);
        distributionFeeReq.setType(1);
    }

    @Override
    public void initView(View view) {
        // Starts with an empty cart and an empty restaurant copy, so onResume does nothing before
        // the first load.
        productDBDataList = new ArrayList<>();
        restaurantDataCar = new RestaurantData();
        left_belwo_title.setVisibility(View.GONE);
        left_menu_title.setText(R.string.GENERAL_fair);
        right_img.setImageResource(R.drawable.share_black);
        align_right_img.setImageResource(R.drawable.icon_search);
        // The fragment fills banner images itself (fillBannerItem); a tap passes the banner index
        // to bannerSelect.
        mContentBanner.setAdapter(this);
        mContentBanner.setDelegate(new BGABanner.Delegate<View, Object>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                bannerSelect(position);
            }
        });




        // Four columns with a spacing of 10 between category cells.
        sortAdapter = new BaseRecyclerAdapter<>(R.layout.sort_item, SortHolder.class);
        sortAdapter.setItemOnClick(this);
        sort_rv.setAdapter(sortAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        sort_rv.setLayoutManager(gridLayoutManager);
        sort_rv.addItemDecoration(new RecyclerItemDecoration(10, 4));
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded; an absolute offset at or past the total scroll
                // range means fully collapsed; anything between is partly open.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        // Pull-to-refresh is allowed only when fully expanded, so a downward drag
                        // first reopens the header before it can start a reload.
                        mRefresh.setEnableRefresh(true);
                    }
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setVisibility(View.VISIBLE);
                            state = CollapsingToolbarLayoutState.COLLAPSED;
                            mRefresh.setEnableRefresh(false);
                        }
                    } else {
                        // Hides the toolbar only when leaving the collapsed state, not when coming
                        // from expanded, where it was never shown.
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                toolbar.setVisibility(View.INVISIBLE);
                            }
                            state = CollapsingToolbarLayoutState.INTERNEDIATE;
                            mRefresh.setEnableRefresh(false);
                        }
                    }
                }
            }
        });

        // Turns row objects into views: menu data becomes a header item and product data a product
        // item that reports selections back to this fragment. Other objects get type -1, for which
        // getItemView has no case.
        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @NonNull
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                AbstractAdapterItem abstractAdapterItem = null;
                int mType = (int) type;
                switch (mType) {
                    case ITEM_TYPE_COMPANY: {
                        abstractAdapterItem = new RestaurantMenuItem();
                        break;
                    }
                    case ITEM_TYPE_EMPLOYEE: {
                        abstractAdapterItem = new RestaurantProductItem(FairFragment.this);
                        break;
                    }
                    default: {
                        break;
                    }

                }
                return abstractAdapterItem;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof RestaurantMenuData) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof RestaurantProductData) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };
        mBaseExpandableAdapter.setItemOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));

        mRecyclerView.setAdapter(mBaseExpandableAdapter);
        mBaseExpandableAdapter.setItemOnClickListener(this);
        // Only the settle of a scroll matters: each scroll state change reports the first visible
        // row to setChecked to update the tab.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                //判断是当前layoutManager是否为LinearLayoutManager
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    setChecked(firstItemPosition, false);
                }
            }
        });

        tablList = new ArrayList<>();
        // A tab tap sets isMoved before scrolling, so the scroll report that follows does not
        // re-check the tab.
        mSortAdapter = new SortAdapter(getContext(), tablList, new RvListener() {
            @Override
            public void onItemClick(int id, int postion) {
                isMoved = true;
                targetPosition = postion;
                setChecked(postion, true);
            }
        });
        rvSort.setAdapter(mSortAdapter);
        rvSort.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));

        // Only pull-down reload is used; it refetches the market at the stored location.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getContext(), mRefresh);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRestaurantProductData(null);
            }
        });
    }

    /*菜单里各个类型的点击事件封装处理*/
    private void bannerSelect(int postion) {
        // Banner type "1" jumps to the menu whose id is the banner id; "2" opens the options
        // dialog for the banner's product; "3" opens the banner id as a web address. Other types
        // do nothing.
        FairBean.BannerBean bannerBean = bannerList.get(postion);
        if (bannerBean.getBanner_type().equals("1")) {
            itemonClick(StringUtils.convertToInt(bannerBean.getBanner_id(), -1));
        } else if (bannerBean.getBanner_type().equals("2")) {
            RestaurantProductData product = bannerBean.getProduct();
            // The dialog returns a quantity and, when options exist, the chosen options; both are
            // written to the product before caching, and false means the list is refreshed after
            // the save.
            SideDishesDialog mSideDishesDialog = new SideDishesDialog(getContext(), product, mRestaurantDBData.getRestaurantId(), new SideDishesCallBack() {
                @Override
                public void haveSideDishes(ArrayList<RestaurantOptionData> list, int course) {
                    product.setQuantity(course);
                    product.setProduct_option(list);
                    cacheProdut(product, false);
                }

                @Override
                public void noSideDishes(int course) {
                    product.setQuantity(course);
                    cacheProdut(product, false);
                }
            });
            mSideDishesDialog.show();

        } else if (bannerBean.getBanner_type().equals("3")) {
            Intent intent = new Intent(getContext(), JYWebActivity.class);
            intent.putExtra("titleName", "");
            intent.putExtra("webUrl", bannerBean.getBanner_id());
            startActivity(intent);
        }

    }

    @Override

    public void onStart() {
        super.onStart();
        // Handlers are registered only while started; events posted while the fragment is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(RestaurantProductEDData data) {
        // Only cart changes from the search screen are applied; the map holds products from any
        // restaurant, so only this restaurant's lines are kept and cached together.
        if (data.isSearch()) {
            ArrayList<RestaurantProductData> list = new ArrayList<>();//商品列表
            HashMap<String, RestaurantProductData> map = (HashMap) data.getMap();
            Collection<RestaurantProductData> values = map.values();

            for (RestaurantProductData productData : values) {
                if (productData.getRestaurantId() == mRestaurantDBData.getRestaurantId()) {
                    list.add(productData);
                }
            }
            // An empty filtered list makes the batch cache delete this restaurant's stored cart.
            cacheProdut(list);
        }
    }

    // Nothing calls this form: FairPresenter reports through fairSuccess(FairBean).
    public void fairSuccess(FairBean bean, RestaurantData restaurantData, ArrayList<RestaurantProductData> map) {
        // The id must be set before initRequest, since the fee request is built from it.
        restaurantDataCar = CloneUtils.clone(restaurantData);
        min_price = bean.getMin_price();
        bannerList = (List) bean.getBanner();
        mRestaurantDBData.setRestaurantId(restaurantData.getRestaurantId());
        initRequest();
        List<String> imgList = new ArrayList<String>();
        // The banner strip shows the zh_cn image of each banner, in reply order.
        for (FairBean.BannerBean banner : bannerList) {
            imgList.add(banner.getImg_zh_cn());
        }
        mDatas = bean.getList();
        tablList.clear();
        for (RestaurantMenuData o : mDatas) {
            if (o instanceof RestaurantMenuData) {
                tablList.add((RestaurantMenuData) o);
            }
        }
        mSortAdapter.setData(tablList);
        mContentBanner.setData(imgList, null);
        sortAdapter.setData(bean.getSort());
        // Passing the lines from the reply sets totals directly; a null list would make
        // initShopCar read them from the database.
        initShopCar(map);

        mCompanylist = restaurantData.getList();

        mBaseExpandableAdapter.updateData(mCompanylist);
        mRefresh.finishRefreshing();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Id 0 means market data has not arrived yet, so there is no cart to refresh.
        if (restaurantDataCar != null) {
            if (restaurantDataCar.getRestaurantId() == 0) {
                return;
            }
            mPresenter.updateShopCarData(restaurantDataCar);
        }
    }

    @OnClick({R.id.more_lable, R.id.right_layout, R.id.rl_browse_details_shop_car, R.id.tv_browse_details_shop_pay, R.id.align_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_lable:
                app_bar.setExpanded(false);
                break;
            case R.id.right_layout:
                shareRestaurant();
                break;
            case R.id.rl_browse_details_shop_car:
                smallCarOnClick(0);
                break;
            case R.id.tv_browse_details_shop_pay:
                // Checkout needs the subtotal to reach the minimum; with min_price "20" and a
                // subtotal of 18.5 a toast shows the 20 instead.
                if (TextUtils.isEmpty(min_price) || totalPrice >= Double.valueOf(min_price)) {
                    smallCarOnClick(1);
                } else {
                    ToastUtils.showShort(StringUtils.format(getString(R.string.fair_min_price), min_price));
                }
                break;
            case R.id.align_right_layout:
                SearchDiningRoomContent();
                break;
        }
    }

    private void shareRestaurant() {
        // Shares the market as a WeChat mini-program page (share type 11), but only when the
        // WeChat client is usable; otherwise a toast says it is unavailable.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform.isClientValid()) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_USERNAME");
            shareParams.setWxPath("pages/bazaar");
            shareParams.setTitle(mRestaurantDBData.getRestaurantName());
            shareParams.setText("market.example");
            shareParams.setImageUrl("https://image.market.example//img/upload/1809/17/15371713761515.png");
            shareParams.setUrl("market.example");
            // 11: 微信小程序分享
            shareParams.setShareType(11);
            platform.share(shareParams);
        } else {
            ToastUtils.showShort(cn.sharesdk.R.string.ssdk_wechat_client_inavailable);
        }
    }

    /*搜索*/
    private void SearchDiningRoomContent() {
        Intent intent = new Intent(getContext(), SearchDiningRoomContent.class);
        intent.putExtra("restaurant_id", mRestaurantDBData.getRestaurantId());
        startActivity(intent);
    }

    /**
     * 小购物车的点击事件
     *
     * @param type （0为点击小购物车、1为点击去结算）
     */

    public void smallCarOnClick(int type) {
        // Type 1 starts checkout only with a non-empty cart and no checkout in progress; restClick
        // is set before showAccount so a second tap is ignored until a later step clears it. Type
        // 0 opens the full cart screen for this restaurant.
        if (type == 1) {
            if (!ListUtils.isEmpty(productDBDataList) && !restClick) {
                restClick = true;
                showAccount();
            }
        } else if (type == 0) {
            Intent intent = new Intent(getActivity(), ShopCartActivity.class);
            intent.putExtra("restaurant_id", mRestaurantDBData.getRestaurantId());
            startActivity(intent);
        }

    }

    /*显示商店购物车的Dialog*/
    private void showRestaurantShopCarDialog() {
        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailGoSmallShoppingCartEvent");
        if (mRestaurantDBData == null) return;
    }


    @Override
    public void ItemOnClick(int groupPostion, int childPostion) {
        // groupPostion is the flat row index in the adapter's data; header rows are ignored.
        if (mBaseExpandableAdapter.getDataList().get(groupPostion) instanceof RestaurantProductData) {
            RestaurantProductData restaurantProductData = (RestaurantProductData) mBaseExpandableAdapter.getDataList().get(groupPostion);
            restaurantProductData.setRestaurantId(mRestaurantDBData.getRestaurantId());

            // childPostion 1 opens the options dialog before saving; any other value saves the
            // product as it is with the list left unrefreshed, and only the totals recomputed.
            if (childPostion == 1) {
                SideDishesDialog mSideDishesDialog = new SideDishesDialog(getContext(), restaurantProductData, mRestaurantDBData.getRestaurantId(), new SideDishesCallBack() {
                    @Override
                    public void haveSideDishes(ArrayList<RestaurantOptionData> list, int course) {
                        restaurantProductData.setQuantity(course);
                        restaurantProductData.setProduct_option(list);
                        cacheProdut(restaurantProductData, false);
                    }

                    @Override
                    public void noSideDishes(int course) {
                        restaurantProductData.setQuantity(course);
                        cacheProdut(restaurantProductData, false);
                    }
                });
                mSideDishesDialog.show();

            } else {
                cacheProdut(restaurantProductData, true);
            }

        }

    }

    private void clearAdapterAndList() {
        // Clears the in-memory cart and deletes the stored restaurant, product and value rows for
        // this restaurant, then reloads the market.
        if (productDBDataList != null) productDBDataList.clear();
        DataSupport.deleteAll(RestaurantData.class, "restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));
        // LitePal's clearSavedState makes the object count as unsaved, so the next saveOrUpdate
        // can insert a new restaurant row after the delete.
        mRestaurantDBData.clearSavedState();
        DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));

        DataSupport.deleteAll(RestaurantValueData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
        getRestaurantProductData(null);
    }

    /**
     * 将购物车的状态跟当前加入购物车餐厅绑定,改变该餐厅购物车相关状态
     */

    private void initShopCar(ArrayList<RestaurantProductData> productList) {
        // Totals restart at zero each call. A null list reloads the cart from the database with
        // its associations; otherwise the given list becomes the cart.
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;
        if (productList == null) {
            productDBDataList = (ArrayList<RestaurantProductData>) DataSupport.where("restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId())).find(RestaurantProductData.class, true);
            for (RestaurantProductData productData : productDBDataList) {
                if (productData.getProduct_option() == null || productData.getProduct_option().size() == 0) {
                } else {
                    for (RestaurantOptionData optionData : productData.getProduct_option()) {//循环options
                        optionData.setValue(optionData.getValue());
                    }
                }
            }
        } else {
            productDBDataList = productList;
        }
        // Per line: v sums amount × quantity over checked option values, then the line adds (price
        // + v) × quantity. Price 12 with one checked value of amount 3 and quantity 2 gives v = 6,
        // and at quantity 2 the line adds 36; missing amounts or prices count as 0.0.
        for (RestaurantProductData productDBData : productDBDataList) {//循环菜品
            double v = 0;
            if (productDBData.getProduct_option() == null) {
            } else {
                for (RestaurantOptionData optionData : productDBData.getProduct_option()) {//循环options
                    if (optionData.getValue() != null) {
                        for (RestaurantValueData valueData : optionData.getValue()) {//循环 valuse
                            if (valueData.getChecked().equals("1")) {//默认已经勾选的value
                                v = v + BigDecimalUtils.mul(StringUtils.convertToDouble(valueData.getAmount(), 0.0), valueData.getQuantity(), 2);
                            }
                        }
                    }
                }
            }
            totalPrice = totalPrice + BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.0) + v, productDBData.getQuantity(), 2);
            pakingFee = pakingFee + BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPacking_fee(), 0.0), productDBData.getQuantity(), 2);
            totalNum = totalNum + productDBData.getQuantity();
        }
        // Pushes count, subtotal and lines onto the restaurant object, then writes the count and
        // subtotal into the cart bar.
        mRestaurantDBData.setCurrentRestaurantNum(totalNum);
        mRestaurantDBData.setCurrentRestaurantTotalPrice(totalPrice);
        mRestaurantDBData.setData(productDBDataList);
        mTvShopCarNum.setText(StringUtils.format(getActivitySafely().getResources().getString(R.string.browse_details_shop_num), String.valueOf(mRestaurantDBData.getCurrentRestaurantNum())));
        mTvShopCarTotalPrice.setText(StringUtils.format(getActivitySafely().getResources().getString(R.string.browse_details_shop_total), String.valueOf(totalPrice)));
    }


    /**
     * @param restaurantProductData
     * @param isThis                为true时不刷新adapter列表
     */
    private void cacheProdut(RestaurantProductData restaurantProductData, boolean isThis) {

        // Marks the product unsaved so saveOrUpdate inserts it when no stored row matches its
        // productId and onlyLogo.
        restaurantProductData.clearSavedState();
        // Quantity above zero saves or updates the line; zero deletes the stored line with the
        // same productId and onlyLogo.
        if (restaurantProductData.getQuantity() > 0) {
            mRestaurantDBData.saveOrUpdate("restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));
            if (restaurantProductData.getProduct_option() == null || restaurantProductData.getProduct_option().size() == 0) {
                restaurantProductData.setRestaurantData(mRestaurantDBData);
                restaurantProductData.saveOrUpdate("productId = ? and onlyLogo = ? ", String.valueOf(restaurantProductData.getProductId()), String.valueOf(restaurantProductData.getOnlyLogo()));
            } else {
                // onlyLogo is the chosen option ids, each followed by the ids of its checked
                // values with quantity above zero, joined with no separator: option 5 with values
                // 12 and 13 gives "51213". It keeps one cart line per product and choice set.
                StringBuilder sb = new StringBuilder();
                for (RestaurantOptionData restaurantOptionData : restaurantProductData.getProduct_option()) {
                    if (restaurantOptionData.isChoosed()) {
                        sb.append(restaurantOptionData.getId());
                        if (restaurantOptionData.getValue() != null) {
                            for (RestaurantValueData restaurantValueData : restaurantOptionData.getValue()) {
                                if ("1".equals(restaurantValueData.getChecked())) {
                                    if (restaurantValueData.getQuantity() > 0) {
                                        sb.append(restaurantValueData.getId());
                                    }
                                }
                            }
                        }
                    }
                }
                restaurantProductData.setOnlyLogo(sb.toString());
                restaurantProductData.setRestaurantId(mRestaurantDBData.getRestaurantId());
                restaurantProductData.setRestaurantData(mRestaurantDBData);
                // Stamps the key and parent links on every chosen option and its counted values,
                // so the rows can be found again by onlyLogo.
                for (RestaurantOptionData restaurantOptionData : restaurantProductData.getProduct_option()) {
                    if (restaurantOptionData.isChoosed()) {
                        restaurantOptionData.setOnlyLogo(sb.toString());
                        restaurantOptionData.setRestaurantProductData(restaurantProductData);
                        if (restaurantOptionData.getValue() != null) {
                            for (RestaurantValueData restaurantValueData : restaurantOptionData.getValue()) {
                                if ("1".equals(restaurantValueData.getChecked())) {
                                    if (restaurantValueData.getQuantity() > 0) {
                                        restaurantValueData.setOnlyLogo(sb.toString());
                                        restaurantValueData.setRestaurantId(mRestaurantDBData.getRestaurantId());
                                        restaurantValueData.setRestaurantOptionData(restaurantOptionData);
                                    }
                                }
                            }
                        }
                    }
                }
                // Values are saved before their option and options before the product; options
                // with no values are not written.
                for (RestaurantOptionData optionData : restaurantProductData.getProduct_option()) {//循环options
                    if (optionData.getValue() == null || optionData.getValue().size() == 0) {
                    } else {
                        for (RestaurantValueData restaurantValueData : optionData.getValue()) {
                            if (restaurantValueData.getChecked().equals("1")) {//默认已经勾选的value
                                restaurantValueData.saveOrUpdate("valueId = ? and onlyLogo = ? ", String.valueOf(restaurantValueData.getId()), String.valueOf(optionData.getOnlyLogo()));
                            }
                        }
                        optionData.saveOrUpdate("optionId = ? and onlyLogo = ? ", String.valueOf(optionData.getId()), String.valueOf(optionData.getOnlyLogo()));
                    }
                }
                restaurantProductData.setRestaurantData(mRestaurantDBData);
                restaurantProductData.saveOrUpdate("productId = ? and onlyLogo = ? ", String.valueOf(restaurantProductData.getProductId()), String.valueOf(restaurantProductData.getOnlyLogo()));
            }

        } else {
            // 等于零删除改条数据
            RestaurantProductData firstProductData = DataSupport.where("productId = ? and onlyLogo = ? ", String.valueOf(restaurantProductData.getProductId()), String.valueOf(restaurantProductData.getOnlyLogo())).findFirst(RestaurantProductData.class);

            if (firstProductData != null) {

                firstProductData.delete();
            }
        }
        // Reads back every line of this restaurant, then attaches options found by each line's
        // onlyLogo, so the list and totals reflect what was stored.
        DataSupport.where("restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()))
                .findAsync(RestaurantProductData.class, true).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<RestaurantProductData> productDataList = (List<RestaurantProductData>) t;
                ArrayList<RestaurantProductData> map = new ArrayList<>();
                for (RestaurantProductData productData : productDataList
                ) {
                    if (productData.getProduct_option() == null || productData.getProduct_option().size() == 0) {

                    } else {
                        List<RestaurantOptionData> restaurantOptionDataList = DataSupport.where("onlyLogo = ?", String.valueOf(productData.getOnlyLogo())).find(RestaurantOptionData.class, true);
                        productData.setProduct_option((ArrayList<RestaurantOptionData>) restaurantOptionDataList);
                    }
                    map.add(productData);
                }
                // With isThis true only the totals are recomputed; the list keeps its current
                // quantities.
                if (!isThis) {
                    refirshList(map);
                }
                initShopCar(map);
            }
        });
    }


    /**
     * 缓存
     */
    private void cacheProdut(ArrayList<RestaurantProductData> productDBDataList) {
        // A null list changes nothing, not even the totals. The parameter hides the field of the
        // same name, which initShopCar replaces after the reload.
        if (productDBDataList != null) {
            // An empty list wipes this restaurant's stored cart before the restaurant row is saved
            // again.
            if (productDBDataList.size() == 0) {
                DataSupport.deleteAll(RestaurantData.class, "restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));
                mRestaurantDBData.clearSavedState();
                DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));

            }
            mRestaurantDBData.saveOrUpdate("restaurantId = ? ", String.valueOf(mRestaurantDBData.getRestaurantId()));

            // Each line is saved by productId and onlyLogo, followed by its options that have
            // values and their checked values; a line with quantity 0 is deleted instead.
            for (RestaurantProductData restaurantProductData : productDBDataList) {
                if (restaurantProductData.getQuantity() > 0) {
                    restaurantProductData.saveOrUpdate("productId = ? and onlyLogo = ? ", String.valueOf(restaurantProductData.getProductId()), String.valueOf(restaurantProductData.getOnlyLogo()));

                    if (restaurantProductData.getProduct_option() == null || restaurantProductData.getProduct_option().size() == 0) {

                    } else {
                        for (RestaurantOptionData optionData : restaurantProductData.getProduct_option()) {//循环options

                            if (optionData.getValue() == null || optionData.getValue().size() == 0) {
                            } else {
                                optionData.saveOrUpdate("optionId = ? and onlyLogo = ? ", String.valueOf(optionData.getId()), String.valueOf(optionData.getOnlyLogo()));
                                for (RestaurantValueData restaurantValueData : optionData.getValue()) {//循环 valuse
                                    if (restaurantValueData.getChecked().equals("1")) {//默认已经勾选的value
                                        restaurantValueData.saveOrUpdate("valueId = ? and onlyLogo = ? ",
                                                String.valueOf(restaurantValueData.getId()), String.valueOf(optionData.getOnlyLogo()));
                                    }
                                }
                            }
                        }
                    }

                } else {
                    //等于零删除改条数据
                    RestaurantProductData firstProductData = DataSupport.where("productId = ? and onlyLogo = ? ",
                            String.valueOf(restaurantProductData.getProductId()), String.valueOf(restaurantProductData.getOnlyLogo())).findFirst(RestaurantProductData.class);
                    if (firstProductData != null) {
                        firstProductData.delete();
                    }
                }

            }
            // Unlike the single-product form, this reload always refreshes the list as well as the
            // totals.
            DataSupport.where("restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()))
                    .findAsync(RestaurantProductData.class, true).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {

                    List<RestaurantProductData> productDataList = (List<RestaurantProductData>) t;
                    ArrayList<RestaurantProductData> map = new ArrayList<>();
                    for (RestaurantProductData productData : productDataList
                    ) {

                        if (productData.getProduct_option() == null || productData.getProduct_option().size() == 0) {

                        } else {
                            List<RestaurantOptionData> restaurantOptionDataList = DataSupport.where("onlyLogo = ?", String.valueOf(productData.getOnlyLogo())).find(RestaurantOptionData.class, true);
                            productData.setProduct_option((ArrayList<RestaurantOptionData>) restaurantOptionDataList);
                        }
                        map.add(productData);
                    }
                    refirshList(map);
                    initShopCar(map);
                }
            });

        }
    }

    @Override
    public void fairError(String message) {
        ToastUtils.showShort(message);
        LoadingDialog.stopLoading();
    }


    // Nothing calls this: FairPresenter.updateShopCarData reports nothing.
    public void onUpdateShopCarData(ArrayList<RestaurantProductData> productList) {
        // A null list makes initShopCar read the cart back from the database.
        initShopCar(productList);
    }

    @Override
    public void onUserInformationError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInformationSuccess(String message) {
        // Kept as the balance text for slot 1 and for the balance dialog; slot 1 is only updated
        // here while a cart check result exists.
        mMessage = message;
        if (mShopChatData != null)
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
    }

    @Override
    public void onThreadAddressError(String message) {
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {

        // Only when the order dialog's content holder exists does the first address become the
        // default; before that the list is only stored.
        listAddress = response.getData().getList();
        mListBeanAddress = listAddress;
        if (orderFormInter.mSetContent != null) {
            UserAddressData userAddressData = listAddress.get(0);
            // Drops the first two characters of the country code before adding "+": a code of
            // "0086" shows as "+86" followed by the phone.
            if (!userAddressData.getCountry_code().isEmpty()) {
                String substring = userAddressData.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3,
                        userAddressData.getName(), "+" + substring + userAddressData.getPhone(), userAddressData.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3,
                        userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");
            }

            orderFormInter.mSetContent.setContentMessage(2,
                    userAddressData.getAddress() + userAddressData.getArea(), null, null);

            // Applies the address to the order and the fee request, refetches the fee for it, and
            // lets checkout continue.
            mUserAddressId = userAddressData.getId();
            request.setAddress_id(mUserAddressId);
            distributionFeeReq.setAddress_id(mUserAddressId);
            getDistributionFee();
            restClick = false;
        }
    }

    private void getDistributionFee() {
        // Needs a cart check result. The fee request gets the dish total of the checked cart plus
        // packing fees as text: 36 and 2 send "38.0".
        if (mShopChatData != null) {
            double orderSubmitDialogPrice = StringUtils.dialogTotalPrice(mShopChatData.data);
            double sumPrice = BigDecimalUtils.add(orderSubmitDialogPrice, pakingFee);
            distributionFeeReq.setCount_dishes(String.valueOf(sumPrice));
            mPresenter.getDistributionFeeData(distributionFeeReq);
        }
    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        // Rebuilds the invoice title list on each reply; ids are parsed from text into ints.
        List<AccountUserInvoiceData.ListBean> userInvoicelist = response.getData().list;
        arrayUserInvoiceList = new ArrayList<>();
        for (AccountUserInvoiceData.ListBean data : userInvoicelist
                ) {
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
    public void onThreadCouponListError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> response) {
        AccountCouponListData responseData = response.getData();
        userCouponLists = responseData.list;
        // Slot 4 shows the number of coupons available.
        if (mShopChatData != null)
            orderFormInter.mSetContent.setContentMessage(4, "0.0", userCouponLists.size() + "", null);
        // Reopens the coupon dialog only after a redeem, and clears the flag first so a later
        // reply does not reopen it.
        if (dialogUtils != null && CouponFlag) {
            CouponFlag = false;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    switch (which) {
                        case 1:
                            AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                            String exchangeCouponCode = dialogUtils.getExchangeCouponCode();
                            // Only a code that is not blank after trimming is sent for redemption.
                            if (!"".equals(exchangeCouponCode.trim())) {
                                accountExchangeCouponRequestBean.code = exchangeCouponCode;
                                mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                            }
                            break;
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String which) {

                }
            }, 1);
        }
    }

    @Override
    public void onThreadExchangeCouponError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
        // Resets the redeem button of the open coupon dialog after a failed redemption.
        if (message != null) {
            if (dialogUtils != null) {
                dialogUtils.setExchangeBtnColorAndText();
            }
        }
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
        AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
        accountCouponRequestBean.type = 1;
        // Refetches type 1 coupons with CouponFlag set, so the reply reopens the dialog listing
        // the redeemed coupon.
        CouponFlag = true;
        mPresenter.ThreadUserCoupon(accountCouponRequestBean);
    }

    @Override
    public void onThreadDistributionFeeError(String message) {
        ToastUtils.showShort(message);
        mPrice = message;
        if (mShopChatData != null) {
            double orderSubmitDialogPrice = StringUtils.dialogTotalPrice(mShopChatData.data);
            // Adds the fee read from the message text, 0.00 when it is not a number, to the dish
            // total and packing fees for slot 5's total.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(orderSubmitDialogPrice, StringUtils.convertToDouble(mPrice, 0.00)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, mPrice, null, null);
        }

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {
        restaurantDistributionFeeResponse = response.getData();
        mPrice = restaurantDistributionFeeResponse.getPrice();
        preferential = restaurantDistributionFeeResponse.getDiscount();
        if (mShopChatData != null) {
            double orderSubmitDialogPrice = StringUtils.dialogTotalPrice(mShopChatData.data);
            // The total adds the reply's discount value, not its price: dishes 36, discount "4"
            // and packing 2 give 42.
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(orderSubmitDialogPrice, StringUtils.convertToDouble(restaurantDistributionFeeResponse.getDiscount(), 0.00)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee),
                    preferential, restaurantDistributionFeeResponse.getActive_type());
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getDiscount(),
                    restaurantDistributionFeeResponse.getPreferential(), null);
        }
        // The discount value is what the order sends as its delivery fee, together with the
        // reply's card id.
        request.setDelivery_fee(restaurantDistributionFeeResponse.getDiscount());
        request.setCard_id(restaurantDistributionFeeResponse.getCard_id());

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        // Any exception in reading the reply or starting payment is only printed; loading has
        // already stopped and the dialog is closed.
        try {
            ChangePayMethodAlipayResponse bean = changePayMethodResponseCommonResponse.getData();
            ChangePayMethodAlipayResponse.DataBean data = bean.getData();
            // An empty pay code means nothing is left to pay online: with an order number the
            // detail screen opens as paid, without one a failure toast shows.
            if (TextUtils.isEmpty(data.getPay_code())) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent it = new Intent(getContext(), OrderDetailActivity.class);

                    it.putExtra("order_id", data.getOrder_sn());
                    startActivity(it);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                String pay_code = data.getPay_code();
                orderSn = data.getOrder_sn();
                // Records the order number for the pay outcome callbacks, then clears invoice,
                // balance and voucher choices so the next order starts without them.
                payReq.order_sn = orderSn;
                detailRequest.order_sn = orderSn;
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);
                // Empties the stored cart before handing the pay code to Alipay, with this
                // fragment receiving the outcome.
                DataSupport.deleteAll(RestaurantValueData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                DataSupport.deleteAll(RestaurantData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                mRestaurantDBData.clearSavedState();
                clearAdapterAndList();
                PayUtils.doAlipay(pay_code, getActivitySafely(), this);
                getRestaurantProductData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodResponseCommonResponse) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            alipayResponse = changePayMethodResponseCommonResponse.getData();
            // Offline orders need no payment step: the detail screen opens at once when an order
            // number came back.
            orderSn = alipayResponse.getData().getOrder_sn();
            detailRequest.order_sn = orderSn;
            payReq.order_sn = alipayResponse.getData().getOrder_sn();
            request.setInvoice_id(null);
            request.setInvoice_type(null);
            request.setInvoice_title(null);
            request.setInvoice_taxno(null);
            request.setBalance_use(0);
            request.setVouchers_code(null);
            if (!TextUtils.isEmpty(orderSn)) {
                Intent it = new Intent(getContext(), OrderDetailActivity.class);

                it.putExtra("order_id", orderSn);
                startActivity(it);
                ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
            }
            // The cart is cleared and the market reloaded whether or not an order number came
            // back.
            DataSupport.deleteAll(RestaurantValueData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
            DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
            DataSupport.deleteAll(RestaurantData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
            clearAdapterAndList();
            getRestaurantProductData(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodResponseCommonResponse) {
        LoadingDialog.stopLoading();
        mDialogUtilsOreer.dismissOrderSubmitDialog();
        try {
            ChangePayMethodWXPayResponse changePayMethodWXPayResponse = changePayMethodResponseCommonResponse.getData();
            ChangePayMethodWXPayResponse.DataBean data = changePayMethodWXPayResponse.getData();
            // Here only a null pay code counts as nothing to pay; an empty string would go on to
            // the WeChat payment call.
            if (data.getPay_code() == null) {
                if (!TextUtils.isEmpty(data.getOrder_sn())) {
                    Intent it = new Intent(getContext(), OrderDetailActivity.class);
                    it.putExtra("order_id", data.getOrder_sn());
                    startActivity(it);
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                }
            } else {
                String pay_method = data.getPay_method();
                orderSn = data.getOrder_sn();
                payReq.order_sn = orderSn;
                detailRequest.order_sn = orderSn;
                request.setInvoice_id(null);
                request.setInvoice_type(null);
                request.setInvoice_title(null);
                request.setInvoice_taxno(null);
                request.setBalance_use(0);
                request.setVouchers_code(null);
                // Starts the WeChat payment with the whole reply, then empties the stored cart and
                // reloads the market.
                PayUtils.doWxpay(changePayMethodWXPayResponse, getActivitySafely(), this);
                DataSupport.deleteAll(RestaurantValueData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                DataSupport.deleteAll(RestaurantData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                clearAdapterAndList();
                getRestaurantProductData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> detailResponseCommonResponse) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> detailResponseCommonResponse) {
        // Uses the first restaurant in the reply; its products replace the current cart.
        mOneMoreList = detailResponseCommonResponse.getData();
        ArrayList<RestaurantProductData> data = mOneMoreList.get(0).getData();
        if (!ListUtils.isEmpty(data)) {
            // Existing value and product rows of this restaurant are deleted first, so the
            // reordered products are not added on top of them.
            if (!ListUtils.isEmpty(productDBDataList)) {
                DataSupport.deleteAll(RestaurantValueData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
                mRestaurantDBData.clearSavedState();
                DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ?", String.valueOf(mRestaurantDBData.getRestaurantId()));
            }
            processingData(data);
        }
    }

    private void processingData(ArrayList<RestaurantProductData> restaurantProductData) {
        // Marks every option of each product as chosen and builds the same onlyLogo key as
        // cacheProdut, so reordered lines match lines added by hand; lines without options keep
        // their key.
        for (int i = 0; i < restaurantProductData.size(); i++) {
            if (restaurantProductData.get(i).getProduct_option() == null || restaurantProductData.get(i).getProduct_option().size() == 0) {

            } else {
                StringBuilder sb = new StringBuilder();
                for (RestaurantOptionData restaurantOptionData : restaurantProductData.get(i).getProduct_option()) {
                    restaurantOptionData.setChoosed(true);
                    if (restaurantOptionData.isChoosed()) {
                        sb.append(restaurantOptionData.getId());
                        if (restaurantOptionData.getValue() != null) {
                            for (RestaurantValueData restaurantValueData : restaurantOptionData.getValue()) {
                                if ("1".equals(restaurantValueData.getChecked())) {
                                    if (restaurantValueData.getQuantity() > 0) {
                                        sb.append(restaurantValueData.getId());
                                    }
                                }
                            }
                        }
                    }
                }
                restaurantProductData.get(i).setOnlyLogo(sb.toString());
                restaurantProductData.get(i).setRestaurantId(mRestaurantDBData.getRestaurantId());
                restaurantProductData.get(i).setRestaurantData(mRestaurantDBData);
                for (RestaurantOptionData restaurantOptionData : restaurantProductData.get(i).getProduct_option()) {
                    if (restaurantOptionData.isChoosed()) {
                        restaurantOptionData.setOnlyLogo(sb.toString());
                        restaurantOptionData.setRestaurantProductData(restaurantProductData.get(i));
                        for (RestaurantValueData restaurantValueData : restaurantOptionData.getValue()) {
                            if ("1".equals(restaurantValueData.getChecked())) {
                                if (restaurantValueData.getQuantity() > 0) {
                                    restaurantValueData.setOnlyLogo(sb.toString());
                                    restaurantValueData.setRestaurantId(mRestaurantDBData.getRestaurantId());
                                    restaurantValueData.setRestaurantOptionData(restaurantOptionData);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Saves all lines in one batch, which also refreshes the list and totals.
        cacheProdut(restaurantProductData);
    }

    @Override
    public void onComparisonError(String message) {
        // A failed cart check clears every checkout flag so the pay button can be used again.
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> body) {
        // Stores the checked cart first, since the fee request and the dialog both read it.
        mShopChatData = body.getData();
        ArrayList<OrderSubmitRestRequest> shopChatList = mShopChatData.data;
        getDistributionFee();
        try {
            mDialogUtilsOreer = new DialogUtils();
            // This screen loads no pay types, so the pay picker opens empty.
            mDialogUtilsOreer.orderSubmitDialog(getActivitySafely(), null, shopChatList, orderPreData, orderFormInter, mRestaurantAt, "0", new DialogUtils.OnWhichBeanListener() {
                @Override
                public void onConfirmClick(int which, WhichBeanCallBack beanCallBack) {
                    switch (which) {
                        case 4:
                            // A rest or reserved check already awaiting its reply makes another
                            // pay press do nothing.
                            if (restChecking) {
                                break;
                            }
                            LoadingDialog.showLoading(getActivitySafely(), getActivitySafely().getString(R.string.loading));
                            MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseDetailPayBtnEvent");
                            // With no picked time, no restaurant time and no rest check yet, the
                            // press only sends the rest-state check and returns; the reply marks
                            // slot 7.
                            if (TextUtils.isEmpty(beanCallBack.getReserved_time()) && TextUtils.isEmpty(mRestaurantAt) && !restStatus) {
                                if (!restClick) {
                                    restClick = true;
                                    restStatus = true;
                                    restChecking = true;
                                    OrderDetailRequest bean = new OrderDetailRequest();
                                    bean.restaurant_ids= String.valueOf(mRestaurantDBData.getRestaurantId());
                                    mPresenter.getRestStatusTime(bean);
                                }
                                return;
                            }
                            // Pays when no time is set and the rest check is done, or when a
                            // reserved time was confirmed. A press with a picked time first sends
                            // the time check; the next press after a confirming reply pays.
                            if (!(!TextUtils.isEmpty(beanCallBack.getReserved_time()) || !TextUtils.isEmpty(mRestaurantAt)) || restReserved) {
                                // Without a pay method nothing is sent and checkout can be
                                // retried.
                                if (beanCallBack.getPay_method() == null) {
                                    LoadingDialog.stopLoading();
                                    restClick = false;
                                    return;
                                }
                                payMethod = beanCallBack.getPay_method();
                                remarks = beanCallBack.getRemarks();
                                tableware_count = beanCallBack.getTableware_count();
                                request.setPreference_type(beanCallBack.getPreference_type());
                                request.setPrice(totalDialogPrice + "");
                                // A picked time gains seconds, "12:30" becoming "12:30:00";
                                // without one the restaurant time is sent as it is.
                                if (TextUtils.isEmpty(beanCallBack.getReserved_time())) {
                                    request.setReserved_time(mRestaurantAt);
                                } else {
                                    request.setReserved_time(beanCallBack.getReserved_time() + ":00");
                                }
                                // Remarks and tableware count are joined with no separator into
                                // the special instructions; a method other than these three sends
                                // nothing.
                                if (payMethod.equals("alipay")) {//支付宝
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodAliPayData(dataRequest);
                                } else if (payMethod.equals("wechat")) {//微信
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodWXPayData(dataRequest);
                                } else if (payMethod.equals("offline")) {//线下支付
                                    request.setPay_method(payMethod);
                                    request.setSpecial_instructions(remarks + tableware_count);
                                    dataRequest.setData(request);
                                    mPresenter.getPayMethodOfflineData(dataRequest);
                                }
                                // Flags are cleared once the pay request is sent, so a failed
                                // payment does not block the next try.
                                restStatus = false;
                                restClick = false;
                                restReserved = false;
                            } else {
                                if (!restClick) {
                                    if (!TextUtils.isEmpty(beanCallBack.getReserved_time())) {
                                        restReservedTime = beanCallBack.getReserved_time();
                                    } else {
                                        restReservedTime = mRestaurantAt;
                                    }
                                    restClick = true;
                                    restReserved = true;
                                    restChecking = true;
                                    OrderDetailRequest bean = new OrderDetailRequest();
                                    bean.restaurant_ids= String.valueOf(mRestaurantDBData.getRestaurantId());
                                    // Sends the reserved date for the check; if the time cannot be
                                    // parsed the date is left unset and the request still goes
                                    // out.
                                    try {
                                        bean.date = DateUtils.formatDate(DateUtils.parseDate(restReservedTime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    mPresenter.getReservedDateTime(bean);
                                }
                            }
                            break;
                        // Closing the dialog clears every checkout flag, including a pending
                        // check.
                        case 0:
                            restClick = false;
                            restStatus = false;
                            restReserved = false;
                            restChecking = false;
                            break;
                        case -1:
                            restClick = false;
                            break;
                        // restClick is set so that picking an address updates the open dialog
                        // instead of restarting checkout.
                        case 1:
                            restClick = true;
                            setUserAddress();
                            break;
                        case 6:
                            // Fetches the time window for the picked date; with restReserved
                            // false, the reply fills the time slots instead of validating.
                            OrderDetailRequest bean = new OrderDetailRequest();
                            bean.restaurant_ids= String.valueOf(mRestaurantDBData.getRestaurantId());
                            bean.date = beanCallBack.getReserved_time();
                            mPresenter.getReservedDateTime(bean);
                            break;
                        case 2:
                            SelectTheRise();
                            break;
                        case 5:
                            showWhetherToUseTheBalance();
                            break;
                        case 3:
                            showCouponDialog();
                            break;
                        case 7:
                            Intent intent = new Intent(getActivity(), NoteActivity.class);
                            intent.putExtra("noteContent", beanCallBack.getNoteContent());
                            // Request code 201 comes back in onActivityResult with the note text.
                            startActivityForResult(intent, 201);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replays the address found by showAccount into the new dialog's address and contact
        // slots.
        if (mListAddressBean != null && mDialogUtilsOreer != null) {
            orderFormInter.mSetContent.setContentMessage(2, mListAddressBean.getAddress() + mListAddressBean.getArea(), null, null);
            if (!mListAddressBean.getCountry_code().isEmpty()) {
                String substring = mListAddressBean.getCountry_code().substring(2);
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), "+" + substring + mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            } else {
                orderFormInter.mSetContent.setContentMessage(3, mListAddressBean.getName(), mListAddressBean.getPhone(), mListAddressBean.getId() + "");
            }
        }
        // A fee from an earlier reply is replayed with the total recomputed for this cart.
        if (restaurantDistributionFeeResponse != null) {
            double orderSubmitDialogPrice = StringUtils.dialogTotalPrice(shopChatList);
            totalDialogPrice = BigDecimalUtils.add(BigDecimalUtils.add(orderSubmitDialogPrice, StringUtils.convertToDouble(restaurantDistributionFeeResponse.getDiscount(), 0.00)), pakingFee);
            orderFormInter.mSetContent.setContentMessage(5, mPrice, String.valueOf(totalDialogPrice), String.valueOf(pakingFee));
            orderFormInter.mSetContent.setContentMessage(9, restaurantDistributionFeeResponse.getDiscount(), restaurantDistributionFeeResponse.getPreferential(), null);
        }
        if (userCouponLists != null) {
            orderFormInter.mSetContent.setContentMessage(4, "0.00", userCouponLists.size() + "", null);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            orderFormInter.mSetContent.setContentMessage(1, "0.00", mMessage, null);
        }
        // The order now carries the checked cart lines rather than the locally built ones.
        request.setData(shopChatList);
    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> body) {
        RestaurantReservedData data = body.getData();
        // restReserved means this reply validates the pay time: inside the window slot 7 is
        // marked, outside every flag is cleared and a toast shows.
        if (restReserved) {
            restChecking = false;
            if (DateUtils.isInTime(data.getBeginTime(), data.getEndTime(), restReservedTime)) {
                orderFormInter.mSetContent.setContentMessage(7, null, null, null);
            } else {
                restStatus = false;
                restClick = false;
                restReserved = false;
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
            }
        } else {
            if (mShopChatData != null) {
                orderFormInter.mSetContent.setContentMessage(6, data.getBeginTime(), data.getEndTime(), data.getTimeListInfo());
                String beginTime = "";
                String endTime = "";
                // Joins slot starts and ends with "|": slots 10:00–11:00 and 12:00–13:00 give
                // "10:00|12:00" and "11:00|13:00" for slot 8.
                for (int i = 0; i < data.getTimeList().size(); i++) {
                    RestaurantReservedListData listData = data.getTimeList().get(i);
                    if (i != data.getTimeList().size() - 1) {
                        beginTime += listData.getStart() + "|";
                    } else {
                        beginTime += listData.getStart();
                    }
                    if (i != data.getTimeList().size() - 1) {
                        endTime += listData.getEnd() + "|";
                    } else {
                        endTime += listData.getEnd();
                    }
                }
                orderFormInter.mSetContent.setContentMessage(8, beginTime, endTime, null);
            }
        }
    }

    @Override
    public void onGetReservedTimeDateError(String message) {
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(getResources().getString(R.string.TOAST_error_deliveryTime_outOfRange));
    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse body) {
        try {
            restChecking = false;
            // restStatus is set when the pay button sent this check, so slot 7 is marked;
            // otherwise checkout restarts through showAccount.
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
        restChecking = false;
        restStatus = false;
        restClick = false;
        restReserved = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> orderPreferenceData) {
        // Passed to the order dialog when it is built.
        orderPreData = orderPreferenceData.getData();
    }

    @Override
    public void onOrderPreferenceError(String o) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // model is one banner image address, loaded into the banner view with Glide.
        GlideImgManager.glideLoader(model,
                itemView);
    }

    @Override
    public void selectProuct(RestaurantProductData restaurantProductData) {
        // Called by a product row; the save refreshes the list afterwards.
        cacheProdut(restaurantProductData, false);
    }

    @Override
    public void refirshList(ArrayList<RestaurantProductData> list) {
        if (mCompanylist != null) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if (mCompanylist.get(i) instanceof RestaurantProductData) {
                    RestaurantProductData productData = (RestaurantProductData) mCompanylist.get(i);
                    // Lines with options are skipped: one such product can have several cart
                    // lines, one per onlyLogo key, so no single quantity fits its row.
                    if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0)
                        continue;
                    // Resets to 0 and then takes the matching cart line's quantity, so products
                    // removed from the cart show 0.
                    productData.setQuantity(0);
                    for (RestaurantProductData productData1 : list) {
                        if (productData.getProductId() == productData1.getProductId()) {
                            productData.setQuantity(productData1.getQuantity());
                        }
                    }
                }
            }
        }
        mBaseExpandableAdapter.refreshData(mCompanylist);
    }

    @Override
    public void search() {
        SearchDiningRoomContent();
    }

    @Override
    public void callback() {

    }


    /**
     * 点击去付款 内部判断是否需要选择地址、所用已选菜品赋值给订单提交成功对象
     */
    private void showAccount() {
        // Continues only with a known address: no addresses or no chosen id opens the picker, and
        // an id missing from the list stops checkout.
        MobclickAgent.onEvent(getActivitySafely(), "kTapOrderConfirmSubmitBtnEvent");
        if (!ListUtils.isEmpty(mListBeanAddress) && mUserAddressId != 0) {
            UserAddressData selectedAddress = null;
            for (UserAddressData data : mListBeanAddress
                    ) {
                if (data.getId() == mUserAddressId) {
                    selectedAddress = data;
                    break;
                }
            }
            // 已选地址不在地址列表中时不继续结算
            if (selectedAddress == null) {
                restClick = false;
                return;
            }
            mListAddressBean = selectedAddress;

        } else {
            setUserAddress();
            return;
        }
        // User info and invoice titles are fetched now so the dialog can show balance and titles
        // when they arrive.
        mPresenter.ThreadUserInformation((new AccountUserInformationRequestBean()));
        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
        request.setAddress_id(mUserAddressId);
        distributionFeeReq.setAddress_id(mUserAddressId);
        restRequest.setRestauran_name(mRestaurantDBData.getRestaurantName());
        restRequest.setRestaurant_id(String.valueOf(mRestaurantDBData.getRestaurantId()));
        // After an earlier check this clears the list from the check reply, which the order still
        // holds.
        if (!ListUtils.isEmpty(request.getData())) request.getData().clear();
        /*遍历已选中商品循环赋值给结算对象*/
        productRequest.clear();
        restListReq.clear();
        for (int i = 0; i < productDBDataList.size(); i++) {
            RestaurantProductData productDBData = productDBDataList.get(i);
            // Any line with quantity 0 stops checkout and allows another try.
            if (productDBData.getQuantity() == 0) {
                restClick = false;
                return;
            }
            OrderSubmitRestRequest.DataBean dataBean = new OrderSubmitRestRequest.DataBean();
            dataBean.setCategory_id(productDBData.getCategory_id());
            dataBean.setDescription_en(productDBData.getDescription_en());
            dataBean.setDescription_zh_cn(productDBData.description_zh_cn);
            dataBean.setId(productDBData.getProductId());
            dataBean.setImage(productDBData.getImage());
            dataBean.setName_en(productDBData.getName_en());
            dataBean.setName_zh_cn(productDBData.name_zh_cn);
            dataBean.setQuantity(productDBData.getQuantity());
            dataBean.setPrice(productDBData.getPrice());
            dataBean.setRestaurant_id(mRestaurantDBData.getRestaurantId());
            dataBean.setPacking_fee(productDBData.getPacking_fee());
            dataBean.setPromotion_on(productDBData.getPromotion_on());
            dataBean.setPromotion_price(productDBData.getPromotion_price());

            if (!ListUtils.isEmpty(productDBData.product_option)) {
                ArrayList<OrderSubmitRestRequest.DataBean.OptionsBean> listOption = new ArrayList<>();
                for (int j = 0; j < productDBData.product_option.size(); j++) {
                    RestaurantOptionData optionData = productDBData.product_option.get(j);
                    OrderSubmitRestRequest.DataBean.OptionsBean reqBean = new OrderSubmitRestRequest.DataBean.OptionsBean();
                    reqBean.setId(optionData.getId());
                    reqBean.setProduct_id(productDBData.getProductId());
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
                        for (int k = 0; k < optionData.value.size(); k++) {
                            RestaurantValueData valueDB = optionData.value.get(k);
                            OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valuesBean = new OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean();
                            valuesBean.setId(valueDB.getId());
                            valuesBean.setAmount(valueDB.getAmount());
                            valuesBean.setName_zh_cn(valueDB.name_zh_cn);
                            valuesBean.setName_en(valueDB.getName_en());
                            // A value counts as checked in the order exactly when its quantity is
                            // not 0, whatever its stored checked flag says.
                            if (valueDB.getQuantity() != 0) {
                                valuesBean.setChecked("1");
                            } else {
                                valuesBean.setChecked("0");
                            }

                            valuesBean.setDescription_en(valueDB.getDescription_en());
                            valuesBean.setDescription_zh_cn(valueDB.description_zh_cn);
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
        }
        restRequest.setData(productRequest);
        restListReq.add(restRequest);
        request.setData(restListReq);
        request.setBalance_use(0);
        request.setApp_version(DeviceUtils.getVersionName(getActivitySafely()));
        request.setApp_type("ANDROID");

        // The order's locale follows the app language: Chinese gives zh-CN, anything else en-US.
        if (LanguageUtil.isChina()) {
            request.setUser_locale("zh-CN");
        } else {
            request.setUser_locale("en-US");
        }
        /** 检查购物车 */
        ShopChatDataOutAll shopChatDataOutAll = new ShopChatDataOutAll();
        ShopChatDataOutAll.ShopChatData data = shopChatDataOutAll.data;
        data.data = request.getData();
        mPresenter.comparisonShopChatData(shopChatDataOutAll);
        AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
        accountCouponRequestBean.type = 1;
        // Coupons are fetched with each checkout so slot 4 shows a current count.
        mPresenter.ThreadUserCoupon(accountCouponRequestBean);
    }

    /*选择或新增收货地址*/
    private void setUserAddress() {
        MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewBeforeEnteringTheOrderEvent");
        // Choice 1 opens the new-address screen and clears the flags; choice 0 just allows
        // checkout again.
        new DialogUtils().showAddressDialog(getActivitySafely(), listAddress, 2, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 1:
                        Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                        intent.putExtra("tite_name", "1");
                        startActivity(intent);
                        restStatus = false;
                        restClick = false;
                        restReserved = false;
                        break;
                    case 0:
                        restClick = false;
                        break;
                }
            }
        }, new DialogUtils.OnTextListener() {
            @Override
            public void onTextClick(String which) {
                // The picked text is an index into listAddress.
                int i = Integer.parseInt(which);
                UserAddressData userAddressData = listAddress.get(i);
                mUserAddressId = userAddressData.getId();
                // With an open checkout the rows and fee update in place; otherwise the new
                // address id restarts checkout through showAccount.
                if (restClick && mShopChatData != null) {
                    orderFormInter.mSetContent.setContentMessage(2, userAddressData.getAddress() + userAddressData.getArea(), null, null);
                    if (!userAddressData.getCountry_code().isEmpty()) {
                        String substring = userAddressData.getCountry_code().substring(2);
                        orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), "+" + substring + userAddressData.getPhone(), userAddressData.getId() + "");
                    } else {
                        orderFormInter.mSetContent.setContentMessage(3, userAddressData.getName(), userAddressData.getPhone(), userAddressData.getId() + "");
                    }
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

    /*发票抬头选择*/
    private void SelectTheRise() {
        // Each choice opens the invoice screen with its own type string, for a personal or a
        // company title.
        new DialogUtils().showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 2, new DialogUtils.OnWhichListener() {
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

    /*优惠卷*/
    private void showCouponDialog() {
        dialogUtils = new DialogUtils();
        dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 1:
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
            public void onTextClick(String which) {

                // The picked text is an index into the coupon list; the coupon's price fills slot
                // 4 and its id becomes the order's voucher code.
                CouponListBean userCouponList = userCouponLists.get(Integer.parseInt(which));
                if (mShopChatData != null)
                    orderFormInter.mSetContent.setContentMessage(4, userCouponList.getCoupon_price(), null, null);
                request.setVouchers_code(userCouponList.getId());
                // Re-applies the balance choice: 0 shows "0.00" used with mMessage available, 1
                // shows mMessage as used.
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

    //是否使用余额dialog
    private void showWhetherToUseTheBalance() {
        new DialogUtils().showWhetherToUseTheBalance(getActivitySafely(), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                // The choice is kept so a later coupon pick can apply it again.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The note screen answers with result code 200, not RESULT_OK; the note text goes to slot
        // 10.
        if (requestCode == 201 && resultCode == 200) {
            orderFormInter.mSetContent.setContentMessage(10, data.getStringExtra("noteContent"), null, null);
        }
    }

    /**
     * Header states for the offset listener; INTERNEDIATE is any partly open position.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    //区分菜品和菜单
    private final int ITEM_TYPE_COMPANY = 1;
    /**
     * Row type for products; getItemViewType returns it boxed and getItemView casts it back to
     * int.
     */
    private final int ITEM_TYPE_EMPLOYEE = 2;

    // Callbacks this older screen does not handle.
    @Override
    public void itemSortClick(int position, String tag) {
    }

    @Override
    public void itemSortClick(int position, String tag, String className, String classID) {
    }

    /**
     * Left empty, so a reply with a single FairBean changes nothing on this screen.
     */
    @Override
    public void fairSuccess(FairBean fairDetailsBean) {
    }

    @Override
    public void drinkSuccess(DrinkBean drinkBean) {
    }

    @Override
    public void drinkError(String msg) {
    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean bean) {
    }

    @Override
    public void onShopcarErrError(String msg) {
    }

    @Override
    public void onDefaultWordSuccess(DefaultWordBean bean) {
    }

    @Override
    public void onDefaultWordError(String msg) {
    }

    @Override
    public void onCartInfoError(String msg) {
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBean) {
    }

    @Override
    public void onProductClassifySuccess(ArrayList<FairProductClassifyBean> classifyBeans) {
    }

    @Override
    public void onProductClassifyError(String msg) {
    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans payTypeBeans) {
    }

    @Override
    public void onPayTypeError(String msg) {
    }

    @Override
    public void onDeliveryTimeSuccess(DeliveryTimeBean deliveryTime) {
    }

    @Override
    public void onDeliveryTimeError(String msg) {
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> errors) {
    }

    @Override
    public void onContrastCartInfoSuccess(ArrayList<CartInfoBean> classifyBeans) {
    }

    @Override
    public void onContrastCartInfoError(String msg) {
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> classifyBeans) {
    }

    @Override
    public void getCouponListError() {
    }

    @Override
    public void getAllocationSuccess(CommonResponse<AllocationBean> response) {
    }

    @Override
    public void getAllocationError(String msg) {
    }

    /**
     * No handler for these two pay replies; the order dialog here only dispatches alipay, wechat
     * and offline.
     */
    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {
    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {
    }

    /**
     * Market notices and distance display are not shown on this screen, so these replies are
     * ignored.
     */
    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean data) {
    }

    @Override
    public void onMarketNoticeError(String msg) {
    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean data) {
    }

    @Override
    public void onGetDistanceRevealError(String msg) {
    }
}
