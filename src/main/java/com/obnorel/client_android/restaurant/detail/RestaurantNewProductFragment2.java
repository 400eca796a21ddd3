/*
 * Shows a restaurant menu as a category list (rvSort) on the left, next to a SortDetailFragment
 * that this class places in R.id.lin_fragment. initData reads the restaurant, category and order
 * from the arguments and writes the restaurant id into MyApplication. initView then asks the
 * presenter for the menu, and onGetDetailsMenuSuccess turns the categories into the left list and
 * a fresh detail fragment. Taps on the left list and scroll reports from the detail fragment both
 * end in setChecked, which highlights a row, sets the sticky header tag and centres the row.
 * Products from getInfoListData are flattened into mDatas, each tagged with the left-list position
 * of its category, looked up in mIndexList.
 */
package com.obnorel.client_android.restaurant.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.PayTypeBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.ganged.CheckListener;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.RestaurantNewProductInter;
import com.obnorel.client_android.mvp.presenter.RestaurantNewProductPresenter;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.linkage.LinkageRecyclerView;
import com.obnorel.client_android.restaurant.testtwo.Adapter.ItemHeaderDecoration;
import com.obnorel.client_android.restaurant.testtwo.DetailAdapter;
import com.obnorel.client_android.restaurant.testtwo.SortDetailFragment;
import com.obnorel.client_android.restaurant.text.SortAdapter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class RestaurantNewProductFragment2 extends MVPBaseFragment<RestaurantNewProductInter, RestaurantNewProductPresenter>
        implements RestaurantNewProductInter, ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner, CheckListener {


    private int mRestaurantId;
    private String reqOrderSn;
    private DetailAdapter detailAdapter;
    /**
     * Category names in left-list order, built alongside mIndexList so that the same position
     * means the same category in both lists.
     */
    private List<String> list;
    /**
     * Products from every loaded group, flattened in arrival order; the first product of each
     * group carries the group title.
     */
    private List<InfoListBean.ListBean.ProductBean> mDatas;
    private int mIndex1;
    private String productID;
    private RestaurantBean restaurantBean;
    private String mRestaurantAt;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantName;
    private boolean addCart = false;
    private int is_sale = 0;
    /**
     * The detail fragment added by the latest createFragment call; it is null until the first menu
     * reply, so left-list taps do nothing before then.
     */
    private SortDetailFragment mSortDetailFragment;
    /**
     * Set by a left-list tap; targetPosition holds the tapped index, and setChecked writes it as
     * the header tag for a tap.
     */
    private boolean isMoved;
    private int targetPosition;
    private SortAdapter mSortAdapter;
    /**
     * Left-list position of the category of the last product in the last loaded group, or -1 if
     * that id is not listed.
     */
    private int mIndex;
    /**
     * Category ids in left-list order; indexOf on it maps a category id to its row, e.g. ids [12,
     * 15, 20] put category 15 at row 1.
     */
    private ArrayList<Integer> mIndexList;
    private boolean isClean;
    private int categoryId;
    private ArrayList<BannerBean3> bannerBean3;
    /**
     * Layout manager of rvSort, kept so that moveToCenter can read the first visible row.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mManager;
    //回调
    private CheckListener checkListener;
    private ItemHeaderDecoration mDecoration;
    private boolean move = false;
    private int mIndex2 = 0;
    private String string;

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    @Override
    protected RestaurantNewProductPresenter createPresenter() {
        return new RestaurantNewProductPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on EventBus delivery for this fragment, which updateRestaurantSearchProductEvent
        // depends on.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product3;
    }
    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        // Writes shared application state: type 1 here and, below, the restaurant id that
        // getInfoListData reads instead of mRestaurantId.
        MyApplication.type = 1;
        // getArguments must return a bundle; missing int keys read as 0 and missing strings as
        // null, so reqOrderSn and productID may be null.
        Bundle bundle = getArguments();
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantName_de = bundle.getString("mRestaurantName_de");
        mRestaurantAt = bundle.getString("mRestaurantAt");
        categoryId = bundle.getInt("mCategoryId");
        reqOrderSn = bundle.getString("mOrderID");
        productID = bundle.getString("product_id");
        MyApplication.restaurant = mRestaurantId;
        // Reads add_cart from the hosting activity's intent, defaulting to false.
        addCart = getActivity().getIntent().getBooleanExtra("add_cart",false);
    }

    public void setRestaurantAt(String at) {
        mRestaurantAt = at;
    }

    @Override
    public void initView(View view) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvSort.setLayoutManager(mLinearLayoutManager);
        // onGetDetailsMenuSuccess clears mIndexList, so the list created on the next line must
        // exist by the time the menu reply is handled.
        getRestaurantProductData();
        mIndexList = new ArrayList<>();

    }

    /**
     * 获取餐馆产品信息
     */
    public void getRestaurantProductData() {
        // Builds the menu request from the restaurant id and the current order number, with sort
        // type 1 and the app-wide country; setOderId calls this again after changing the order
        // number.
        BrowseDetailsMenuRequestBean browseDetailsMenuRequestBean = new BrowseDetailsMenuRequestBean();
        browseDetailsMenuRequestBean.restaurant_id = mRestaurantId;
        browseDetailsMenuRequestBean.setSort_type(1);
        browseDetailsMenuRequestBean.setCountry(MyApplication.country);
        browseDetailsMenuRequestBean.setOrder_sn(reqOrderSn);
        mPresenter.getDetailsMenu(browseDetailsMenuRequestBean);
    }

    /**
     * 获取产品分类信息
     */
    public void getInfoListData(int id) {
        // Requests the products of one category with sort type and slide type 1. The restaurant
        // comes from MyApplication.restaurant, set in initData, so it matches mRestaurantId only
        // while no other code has changed that field.
        BrowseDetailsMenuRequestBean browseDetailsMenuRequestBean = new BrowseDetailsMenuRequestBean();
        browseDetailsMenuRequestBean.setCategory_id(id);
        browseDetailsMenuRequestBean.setSort_type(1);
        browseDetailsMenuRequestBean.setCountry(MyApplication.country);
        browseDetailsMenuRequestBean.setSlide_type(1);
        browseDetailsMenuRequestBean.restaurant_id = MyApplication.restaurant;
        mPresenter.getInfoList(browseDetailsMenuRequestBean);
    }

    public RestaurantBean getRestaurantBean() {
        return restaurantBean;
    }

    @Override
    public void onRestStatusError(String message) {

    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse commonResponse) {

    }

    @Override
    public void onUserInformationError(String message) {

    }

    @Override
    public void onUserInformationSuccess(String data) {

    }

    @Override
    public void onGetReservedTimeDateError(String message) {

    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> commonResponse) {

    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response) {

    }


    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean menu) {
    }

    /**
     * 获取分类列表成功
     */
    @Override
    public void onGetDetailsMenuSuccess(final ArrayList<BannerBean3> redata) {
        // Rebuilds both parallel lists from scratch: list gets the name that LanguageUtil.getZhEn
        // picks from the three names, and mIndexList gets the numeric id, so row i of the left
        // list stands for redata.get(i).
        list = new ArrayList<>();
        mIndexList.clear();
        for (int i = 0; i < redata.size(); i++) {
            list.add(LanguageUtil.getZhEn(redata.get(i).getName_zh_cn(), redata.get(i).getName_en(), redata.get(i).getName_de()));
            mIndexList.add(Integer.valueOf(redata.get(i).getId()));
        }
        mSortAdapter = new SortAdapter(getContext(), list, new RvListener() {
            @Override
            public void onItemClick(int position,int index) {
                // Taps before a detail fragment exists are ignored; targetPosition is set before
                // setChecked because that method writes it as the header tag.
                if (mSortDetailFragment != null) {
                    isMoved = true;
                    targetPosition = index;
                    setChecked(index, true);
                }
            }
        });

        rvSort.setAdapter(mSortAdapter);

        // createFragment removes the previous detail fragment, so a repeated menu reply, e.g.
        // after setOderId, leaves only one in place.
        createFragment(redata);

    }

    /**
     * 设置选中TAG,并且moveToCenter
     */
    private void setChecked(int position, boolean isClick) {
        // A tap (isClick true) also tells the detail fragment to show that category; a call with
        // isClick false only updates the left highlight and the header tag, and clears isMoved.
        if (isClick) {
            mSortAdapter.setCheckedPosition(position);
            mSortDetailFragment.setData(position);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            }
            mSortAdapter.setCheckedPosition(position);

            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        // Both branches end by centring the chosen row.
        moveToCenter(position);
    }

    //点击左侧进行recyclerview 自动滚动居中
    private void moveToCenter(int position) {
        //将点击的position转换为当前屏幕上可见的item的position
        position = position - mLinearLayoutManager.findFirstVisibleItemPosition();
        //得到要移动的距离
        View childAt = rvSort.getChildAt(position);
        // getChildAt takes an index among the laid-out children, so the adapter position is first
        // shifted by the first visible row; a row that is not laid out gives null and no scroll.
        // Example: position 7 with first visible 3 gives child 4; with rvSort 800 px tall and that
        // child's top at 520, move is 520 - 400 = 120, which scrolls down until the child's top
        // sits at mid-height.
        if (childAt != null) {
            int h = rvSort.getHeight() / 2;
            int move = childAt.getTop() - h;
            //移动距离，调用recyclerview.smoothScrollBy(dx, dy),让recyclerview滚动到制定位置
            rvSort.smoothScrollBy(0, move);
        }


    }

    /**
     * Every call adds a new SortDetailFragment into R.id.lin_fragment on the activity's fragment
     * manager, removing the previous one. mSortDetailFragment points at the newest one.
     */
    public void createFragment(ArrayList<BannerBean3> bannerBean5) {
        // Uses the activity's fragment manager, so the detail fragment sits in the activity's
        // container rather than as a child of this fragment; commit schedules the transaction
        // instead of running it at once.
        FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (mSortDetailFragment != null) {
            fTransaction.remove(mSortDetailFragment);
        }
        //创建fragmemt的实例
        mSortDetailFragment = new SortDetailFragment();
        //添加传递参数
        Bundle bundle = new Bundle();
        // The detail fragment receives the whole category list under the key left, along with type
        // 1.
        bundle.putSerializable("left", bannerBean5);
        bundle.putInt("type", 1);
        mSortDetailFragment.setArguments(bundle);
        //设置回调接口
        mSortDetailFragment.setListener(new CheckListener() {
            @Override
            public void check(int position, boolean isClick) {
                // Scroll reports from the detail fragment go through setChecked, the same path as
                // check at the end of this class.
                setChecked(position, isClick);
            }
        });

        //将fragment的实例放入所在的容器中
        fTransaction.add(R.id.lin_fragment, mSortDetailFragment);
        //提交事务
        fTransaction.commit();
    }

    @Override
    public void onGetBrowseDetailsMenuError(String error) {
        // Closes the loading dialog before showing the error text as a short toast.
        LoadingDialog.stopLoading();
        ToastUtils.showShort(error);
    }

    /**
     * Returns the first product whose id, written as a string, equals productID from the
     * arguments, e.g. id 42 matches "42". Menu groups with a non-empty drink value are skipped,
     * and a null bean, an empty list or no match gives null.
     */
    private ProductBean getProductBean(RestaurantBean bean) {
        if (bean != null && !ListUtils.isEmpty(bean.getList())) {
            for (RestaurantMenuData data :
                    bean.getList()) {
                if (TextUtils.isEmpty(data.getDrink())) {
                    for (ProductBean productBean :
                            data.getProduct()) {
                        if (String.valueOf(productBean.getId()).equals(productID)) {
                            return productBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取购物车数据失败
     */
    @Override
    public void onCartInfoError(String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBean) {
    }

    @Override
    public void onCartDeleteSuccess(Object any) {
    }

    @Override
    public void onCartDeleteError(String error) {
    }

    /**
     * 弹框列表
     */
    @Override
    public void onOpenDetail(final ProductBean dataholder, int position) {
        // A null product opens no dialog.
        if (dataholder == null) {
            return;
        }
        // The dialog gets the restaurant id as a string. Both completion callbacks write the
        // chosen quantity, plus the options when side dishes were picked, onto this same product
        // object before passing it to onAddProduct, so the caller's product is changed in place.
        SideDishesNewDialog builder = new SideDishesNewDialog(getActivitySafely(), dataholder, position, dataholder.getRestaurant_id() + "", new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes(final List<ProductOptionBean> listBeans, int quantity) {
                dataholder.setProduct_option(listBeans);
                dataholder.setQuantity(quantity);
                onAddProduct(dataholder);
            }

            @Override
            public void noSideDishes(int quantity) {
                dataholder.setQuantity(quantity);
                onAddProduct(dataholder);
            }

            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> listBeans, int i) {

            }
        });

        builder.show();


    }

    /**
     * 获取信息列表
     */
    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> data) {
        // When isClean is set, the reply replaces earlier products instead of being appended.
        // mIndex is the left-list row of the last product of the last group; computing it needs a
        // non-empty reply whose last group has products, and category ids that parse as integers.
        if (isClean) {
            mIndex = mIndexList.indexOf(Integer.parseInt(data.get(data.size() - 1).getProduct().get(data.get(data.size() - 1).getProduct().size() - 1).getCategory_id()));
            mDatas.clear();
        }
        // With more than one group, mIndex is recomputed the same way even without isClean.
        if (data.size() > 1) {
            mIndex = mIndexList.indexOf(Integer.parseInt(data.get(data.size() - 1).getProduct().get(data.get(data.size() - 1).getProduct().size() - 1).getCategory_id()));

        }
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getProduct().size(); j++) {
                // The first product of each group becomes its section title, carrying the group's
                // Chinese name.
                if (j == 0) {
                    data.get(i).getProduct().get(0).setName(data.get(i).getName_zh_cn());
                    data.get(i).getProduct().get(0).setTitle(true);
                }
                // Products of the group with id 888888 are all tagged "0", the first left-list
                // row. Others get the row of their own category, e.g. category "15" with
                // mIndexList [12, 15, 20] gives tag "1", and an unlisted id gives "-1".
                if (data.get(i).getId()==888888){
                    data.get(i).getProduct().get(j).setTag("0");
                }else {
                    //以分类在左侧列表中的下标作为tag
                    data.get(i).getProduct().get(j).setTag(mIndexList.indexOf(Integer.parseInt(data.get(i).getProduct().get(j).getCategory_id())) + "");
                }
                mDatas.add(data.get(i).getProduct().get(j));

            }
        }
        // The loading dialog is closed only after all products have been added.
        LoadingDialog.stopLoading();
    }

    @Override
    public void onThreadDistributionFeeError(String message) {

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> commonResponse) {

    }

    @Override
    public void getInfoListError(String errorMsg) {

    }

    @Override
    public void onDistaceCheckError(String message) {
    }

    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> commonResponse) {
    }

    @Override
    public void onThreadCouponListError(String message) {

    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> commonResponse) {

    }

    @Override
    public void onThreadExchangeCouponError(String message) {

    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> commonResponse) {

    }

    @Override
    public void onThreadAddressError(String message) {

    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> addressDataCommonResponse) {

    }

    @Override
    public void onThreadUserInvoicesError(String message) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> userInvoiceDataCommonResponse) {

    }

    @Override
    public void onAddProduct(ProductBean dataholder) {

    }

    @Override
    public void onSubProduct(ProductBean dataholder) {

    }

    @Override
    public void onClickSize(ProductBean productBean) {

    }

    @Override
    public void onClickReClass(int position, HorizontalScrollView hsView, float clickX, ChildCategoryBean mChildBean) {
        // centerX holds the left edge of hsView in the window, and adding 16 dp gives the target
        // x. Both branches scroll by clickX - paddingX, so the tapped point moves toward that
        // target. Example: left edge 0, 16 dp = 48 px, scrollX 100; a click at 300 gives
        // smoothScrollTo(352), and a click at 20 gives 72.
        try {
            int[] location = new int[2];
            hsView.getLocationInWindow(location);
            float centerX = location[0];
            float paddingX = centerX + PxDpUtil.dp2px(16);
            if (clickX >= paddingX) {
                hsView.smoothScrollTo(Math.round(hsView.getScrollX() + Math.abs(clickX - paddingX)), 0);
            } else {
                hsView.smoothScrollTo(Math.round(hsView.getScrollX() - Math.abs(clickX - paddingX)), 0);
            }
        } catch (Exception e) {
        }
    }

    public void scrollToTablevare(String categoryId) {

    }

    /**
     * 更新产品信息
     */
    public void updateProductBean(InfoListBean.ListBean.ProductBean productBean) {
        for (int i = 0; i < mDatas.size(); i++) {
        }
        // While restaurantBean is null nothing is updated. Otherwise every menu product whose int
        // id equals the parsed string id takes the new quantity; the id must parse as an integer.
        if (restaurantBean == null) {
            return;
        }
        for (RestaurantMenuData data :
                restaurantBean.getList()) {
            for (ProductBean bean :
                    data.getProduct()) {
                if (bean.getId() == Integer.parseInt(productBean.getId())) {
                    bean.setQuantity(productBean.getQuantity());
                }
            }
        }
    }

    @Override
    public void onShopcarErrError(String error) {

    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean shopCarDataErrorBean) {

    }

    @Override
    public void onPayTypeError(String error) {

    }

    @Override
    public void onPayTypeSuccess(List<PayTypeBean> payTypeBeans) {

    }

    @Override
    public void onOrderPreferenceError(String message) {
    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> orderPreferenceDataCommonResponse) {
    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> message) {
    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> response) {

    }
    /**
     * Delivered on the main thread by EventBus, which onCreate enables for this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRestaurantSearchProductEvent(UpdateRestaurantSearchProductEvent updateRestaurantSearchProductEvent) {
        updateRestaurantSearchProductEvent.getProductBean().getRestaurant_id();
    }

    /**
     * Changing the order number reloads the menu; when onGetDetailsMenuSuccess runs, it rebuilds
     * the left list and replaces the detail fragment.
     */
    public void setOderId(String id) {
        reqOrderSn = id;
        getRestaurantProductData();
    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> commonResponse) {
    }

    @Override
    public void onComparisonError(String msg) {
    }

    /**
     * CheckListener entry point that routes to setChecked, just like the listener given to the
     * detail fragment.
     */
    @Override
    public void check(int position, boolean isClick) {
        setChecked(position, isClick);
    }
}
