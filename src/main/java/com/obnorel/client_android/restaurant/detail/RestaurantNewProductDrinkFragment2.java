/*
 * Shows a restaurant's drink menu as a category list (rvSort) on the left next to a
 * SortDetailFragment that lists the products. getRestaurantProductData asks the presenter for the
 * menu. onGetDetailsMenuSuccess then fills the localized category names and their ids, attaches
 * SortAdapter, and adds the detail fragment. Taps on a category and scroll reports from the detail
 * fragment both end in setChecked, which highlights the row, sets ItemHeaderDecoration's current
 * tag to that category id, and scrolls the row toward the middle. Quantity changes go through
 * updateProductBean into the restaurantBean received over EventBus and on to the host activity.
 * The remaining presenter callbacks have empty bodies.
 */
package com.obnorel.client_android.restaurant.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.obnorel.client_android.event.bus.pojo.RestaurantProductDrinkEvent;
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
import com.obnorel.client_android.restaurant.testtwo.SortDetailFragment;
import com.obnorel.client_android.restaurant.testtwo.View.DetailAdapter1;
import com.obnorel.client_android.restaurant.text.SortAdapter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view, as the product adapter's click target, as the reclassify-tab
 * listener and as the CheckListener that SortDetailFragment reports through.
 */
public class RestaurantNewProductDrinkFragment2 extends MVPBaseFragment<RestaurantNewProductInter, RestaurantNewProductPresenter> implements RestaurantNewProductInter, ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner, CheckListener {
    /**
     * Read from the fragment arguments; getRestaurantProductData sends it as restaurant_id.
     */
    private int mRestaurantId;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantAt;
    /**
     * Filled by RestaurantNewProductDrinkFragment2_ViewBinding.
     */
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    /**
     * Localized category names, in the same order as mIndexList, so row i of rvSort shows the
     * category whose id is mIndexList.get(i).
     */
    private List<String> list;
    private SortAdapter mSortAdapter;
    private SortDetailFragment mSortDetailFragment;
    private int mIndex;
    /**
     * Stays null until a RestaurantProductDrinkEvent arrives, and updateProductBean does nothing
     * while it is null.
     */
    private RestaurantBean restaurantBean;
    private boolean isClean;
    /**
     * Sent as order_sn with the menu request.
     */
    private String reqOrderSn;
    private int categoryId;
    private boolean addCart;
    private int mIndex1;
    /**
     * Category ids in row order, filled in onGetDetailsMenuSuccess; setChecked maps a row position
     * to the tag string through it.
     */
    private ArrayList<Integer> mIndexList;
    /**
     * Set when a category row is tapped, cleared by the next unfocused check.
     */
    private boolean isMoved;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row of the last tap; a focused setChecked takes its tag from this row rather than from its
     * own position argument.
     */
    private int targetPosition;
    /**
     * Products from all categories flattened into one list, which detailAdapter and mDecoration
     * are built on.
     */
    private List<InfoListBean.ListBean.ProductBean> mDatas;
    private DetailAdapter1 detailAdapter;
    private ItemHeaderDecoration mDecoration;
    private LinearLayoutManager mManager;
    private String productID;
    private boolean move = false;
    private int mIndex2 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread, so the field is written on the same thread as the UI callbacks
     * that read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestaurantBeanEvent(RestaurantProductDrinkEvent updateEvent) {
        restaurantBean = updateEvent.getRestaurantBean();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product3;
    }

    @Override
    protected RestaurantNewProductPresenter createPresenter() {
        return new RestaurantNewProductPresenter();
    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        // Sets a shared global flag to 2, the same value passed as "type" to SortDetailFragment in
        // createFragment.
        MyApplication.type = 2;
        // getArguments must not be null. Missing int keys read as 0 and missing string keys as
        // null.
        Bundle bundle = getArguments();
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantName_de = bundle.getString("mRestaurantName_de");
        mRestaurantAt = bundle.getString("mRestaurantAt");
        categoryId = bundle.getInt("mCategoryId");
        reqOrderSn = bundle.getString("mOrderID");
        productID = bundle.getString("product_id");
        // Read from the hosting activity's intent rather than the fragment arguments, and defaults
        // to false.
        addCart = getActivity().getIntent().getBooleanExtra("add_cart", false);
    }

    @Override
    public void initView(View view) {
        // Kept in a field because moveToCenter needs findFirstVisibleItemPosition.
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvSort.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        //在RecyclerView中添加分割线
        rvSort.addItemDecoration(dividerItemDecoration);

        // detailAdapter and mDecoration are built here on mDatas and mIndexList.
        // onGetInfoListSuccess fills mDatas later, then notifies the adapter and passes both lists
        // to the decoration again.
        mIndexList = new ArrayList<>();
        detailAdapter = new DetailAdapter1(getContext(), mDatas, this);
        mDecoration = new ItemHeaderDecoration(getContext(), mDatas, mIndexList);
    }

    /**
     * This request uses the restaurant id from the arguments. getInfoListData uses
     * MyApplication.restaurant instead. The loading dialog shown here is dismissed in the menu
     * success callbacks and in onGetBrowseDetailsMenuError.
     */
    public void getRestaurantProductData() {
        LoadingDialog.showLoading(getActivitySafely());
        BrowseDetailsMenuRequestBean requestBean = new BrowseDetailsMenuRequestBean();
        requestBean.restaurant_id = mRestaurantId;
        // Sort type 2 is also used by getInfoListData.
        requestBean.setSort_type(2);
        requestBean.setCountry(MyApplication.country);
        requestBean.setOrder_sn(reqOrderSn);
        mPresenter.getDetailsMenu(requestBean);
    }

    @Override
    public void onAddProduct(ProductBean bean) {
        // Adding and subtracting both end in the same update, because the bean already carries its
        // new quantity.
        updateProductBean(bean);
    }

    @Override
    public void onSubProduct(ProductBean bean) {
        updateProductBean(bean);
    }

    @Override
    public void onOpenDetail(ProductBean productBean, int closedAt) {
        // A null product opens no dialog.
        if (productBean == null) {
            return;
        }
        new SideDishesNewDialog(getActivitySafely(), productBean, closedAt, "" + productBean.getRestaurant_id(), new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes(List<ProductOptionBean> productOptionBeanList, int number) {
                // With options chosen, the options and the chosen count are written onto the bean,
                // which then goes through the normal add path.
                productBean.setProduct_option(productOptionBeanList);
                productBean.setQuantity(number);
                onAddProduct(productBean);
            }

            @Override
            public void noSideDishes(int number) {
                productBean.setQuantity(number);
                onAddProduct(productBean);
            }

            // This option type is not handled here.
            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBeanList, int number) {

            }
        }).show();
    }

    /**
     * Scrolls the tab strip so that the tapped tab moves to 16dp from the strip's left edge in the
     * window.
     */
    @Override
    public void onClickReClass(int clickPosition, HorizontalScrollView view, float x, ChildCategoryBean clickValue) {
        try {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Both branches set the new scroll to scrollX + (x - reference), where reference is
            // the strip's window left plus 16dp. With scrollX 100 and reference 40, x = 200 gives
            // smoothScrollTo(260) and x = 10 gives smoothScrollTo(70).
            if (x >= location[0] + PxDpUtil.dp2px(16.0F)) {
                view.smoothScrollTo(Math.round(view.getScrollX() + Math.abs(x - Float.valueOf(location[0] + PxDpUtil.dp2px(16.0F)))), 0);
            } else {
                view.smoothScrollTo(Math.round(view.getScrollX() - Math.abs(x - Float.valueOf(location[0] + PxDpUtil.dp2px(16.0F)))), 0);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Copies the quantity of bean onto every product with the same id in the drink groups of
     * restaurantBean. If at least one matches, the change is passed to the host, which must be a
     * RestaurantNewDetailActivity or the cast throws.
     */
    public void updateProductBean(ProductBean bean) {
        if (restaurantBean == null)
            return;
        boolean doUpdate = false;
        for (RestaurantMenuData drink_menuBeans : restaurantBean.getList()) {
            // Groups with an empty drink value are skipped, so only drink groups are searched.
            if (TextUtils.isEmpty(drink_menuBeans.getDrink())) {
                continue;
            }
            // The loop does not stop at the first match, so a product listed in two drink groups
            // is updated in both.
            for (ProductBean productBean : drink_menuBeans.getProduct()) {
                if (productBean.getId() == bean.getId()) {
                    doUpdate = true;
                    productBean.setQuantity(bean.getQuantity());
                }
            }
        }
        if (doUpdate) {
            ((RestaurantNewDetailActivity) getActivitySafely()).updateProductNum(bean);
        }

    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean) {
        LoadingDialog.stopLoading();
    }

    @Override
    public void onGetBrowseDetailsMenuError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * mIndex is the position in mIndexList of the category id on the last product of the last
     * group, or -1 if absent. category_id must parse as an int. An empty list, or an empty last
     * group, throws when isClean is set. isClean replaces mDatas, otherwise new products are
     * appended. detailAdapter and mDecoration are created in initView.
     */
    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> list) {
        if (isClean){
            mIndex = mIndexList.indexOf(Integer.parseInt(list.get(list.size()-1).getProduct().get(list.get(list.size()-1).getProduct().size()-1).getCategory_id()));
            mDatas.clear();
        }
        if (list.size()>1){
            mIndex = mIndexList.indexOf(Integer.parseInt(list.get(list.size()-1).getProduct().get(list.get(list.size()-1).getProduct().size()-1).getCategory_id()));
        }
        // Flattens the groups in order. Each product takes its group's zh_cn name and is tagged
        // with the group id as a string, and the first product of each group is marked as a title.
        // For example, group 5 with products A and B plus group 7 with C gives [A(title, "5"),
        // B("5"), C(title, "7")].
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getProduct().size(); j++) {
                InfoListBean.ListBean.ProductBean productBean = list.get(i).getProduct().get(j);
                productBean.setName(list.get(i).getName_zh_cn());
                if (j == 0){
                    InfoListBean.ListBean.ProductBean productBean1 = list.get(i).getProduct().get(0);
                    productBean1.setTitle(true);
                }
                list.get(i).getProduct().get(j).setTag(list.get(i).getId().toString());
                mDatas.add(list.get(i).getProduct().get(j));
            }
        }
        // The adapter is notified only after every product is added, and the decoration then
        // receives the updated lists.
        detailAdapter.notifyDataSetChanged();
        mDecoration.setData(mDatas,mIndexList);
    }

    @Override
    public void onGetDetailsMenuSuccess(ArrayList<BannerBean3> list) {
        // Ends the loading shown by getRestaurantProductData.
        LoadingDialog.stopLoading();
        this.list = new ArrayList<>();
        // Names and ids are added in the same loop, so an index refers to the same category in
        // both lists. LanguageUtil picks the zh_cn, en or de name.
        for (int i = 0; i < list.size(); i++) {
            this.list.add(LanguageUtil.getZhEn(list.get(i).getName_zh_cn(), list.get(i).getName_en(),list.get(i).getName_de()));
            mIndexList.add(Integer.valueOf(list.get(i).getId()));
        }

        // Taps do nothing until mSortDetailFragment exists, and createFragment sets it at the end
        // of this method.
        mSortAdapter = new SortAdapter(getContext(), this.list, new RvListener() {
            @Override
            public void onItemClick(int mPosition, int clickPosition) {
                if (mSortDetailFragment != null) {
                    isMoved = true;
                    targetPosition = clickPosition;
                    setChecked(clickPosition, true);
                }
            }
        });
        rvSort.setAdapter(mSortAdapter);
        // The detail fragment receives the full category list as "left".
        createFragment(list);
    }

    @Override
    public void getInfoListError(String msg) {

    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> response) {

    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response) {

    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> errorData) {

    }

    @Override
    public void onUserInformationSuccess(String s) {

    }

    @Override
    public void onUserInformationError(String errCode) {

    }

    @Override
    public void onCartDeleteError(String msg) {

    }

    @Override
    public void onCartDeleteSuccess(Object o) {

    }

    @Override
    public void onCartInfoError(String msg) {

    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> list) {

    }

    @Override
    public void onClickSize(ProductBean bean) {

    }

    @Override
    public void onComparisonError(String msg) {

    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response) {

    }

    @Override
    public void onDistaceCheckError(String msg) {

    }

    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> response) {

    }

    @Override
    public void onGetReservedTimeDateError(String msg) {

    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response) {

    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse response) {

    }

    @Override
    public void onOrderPreferenceError(String msg) {

    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response) {

    }

    @Override
    public void onPayTypeError(String msg) {

    }

    @Override
    public void onPayTypeSuccess(List<PayTypeBean> list) {

    }

    @Override
    public void onRestStatusError(String msg) {

    }

    @Override
    public void onShopcarErrError(String msg) {

    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean bean) {

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {

    }

    @Override
    public void onThreadCouponListError(String msg) {

    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> response) {

    }

    @Override
    public void onThreadDistributionFeeError(String msg) {

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {

    }

    @Override
    public void onThreadExchangeCouponError(String msg) {

    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {

    }

    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {

    }

    public void scrollToTablevare(String hash) {
    }

    /**
     * Adds a new SortDetailFragment into R.id.lin_fragment through the activity's fragment
     * manager. It passes the categories and type 2, and registers this fragment as its
     * CheckListener so scroll positions come back through check. commit runs the transaction
     * later, not immediately.
     */
    public void createFragment(ArrayList<BannerBean3> list) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("left", list);
        bundle.putInt("type", 2);
        mSortDetailFragment.setArguments(bundle);
        mSortDetailFragment.setListener(this);
        transaction.add(R.id.lin_fragment, mSortDetailFragment);
        transaction.commit();
    }

    /**
     * Requests the products of one category with slide_type 1. The answer comes back in
     * onGetInfoListSuccess or getInfoListError, and no loading dialog is shown for it.
     */
    public void getInfoListData(int id) {
        BrowseDetailsMenuRequestBean requestBean = new BrowseDetailsMenuRequestBean();
        requestBean.setCategory_id(id);
        requestBean.setSort_type(2);
        requestBean.setCountry(MyApplication.country);
        requestBean.setSlide_type(1);
        requestBean.restaurant_id = MyApplication.restaurant;
        mPresenter.getInfoList(requestBean);
    }

    /**
     * Called by SortDetailFragment with the row to highlight.
     */
    @Override
    public void check(int position, boolean focus) {
        setChecked(position, focus);
    }

    /**
     * Focus true comes from a tap and takes the tag from targetPosition; false comes from
     * scrolling the detail list, takes the tag from position and clears isMoved. Either way the
     * row at position is highlighted and centered. Both positions must lie inside mIndexList, or
     * get throws.
     */
    private void setChecked(int position, boolean focus) {
        if (focus) {
            mSortAdapter.setCheckedPosition(position);
            ItemHeaderDecoration.setCurrentTag(mIndexList.get(targetPosition).toString());
        }else{
            if (isMoved){
                isMoved = false;
            }
            mSortAdapter.setCheckedPosition(position);
            ItemHeaderDecoration.setCurrentTag(mIndexList.get(position).toString());
        }
        moveToCenter(position);
    }

    /**
     * Works only when the row is currently laid out, because getChildAt is indexed from the first
     * visible row. With first visible 3 and position 5, child 2 is used; with its top at 400 and a
     * list height of 600, the list scrolls by 100, which brings that top to the middle. For an
     * off-screen row getChildAt gives null and nothing scrolls.
     */
    private void moveToCenter(int position) {
        //将选中项滚动到列表中间
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }
}
