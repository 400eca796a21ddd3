/*
 * Shows a restaurant's drink menu as two linked lists, with category names on the left (rvSort)
 * and product rows on the right (rv_right). initView asks the presenter for the category menu, and
 * onGetDetailsMenuSuccess builds the names and ids, wires the adapters, header decoration and
 * scroll listener, and requests the first category's products. Taps and scrolling to either end of
 * the product list request one more category, and onGetInfoListSuccess replaces, appends to or
 * prepends to mDatas depending on the isClean and isLoadingPrevious flags set just before.
 * Quantity changes from product rows are copied into the restaurantBean that arrives over EventBus
 * and then forwarded to the host activity.
 */
package com.obnorel.client_android.restaurant.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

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
 * Serves as the presenter's view and as the click and check listener for its lists. Only the menu,
 * product-list and error callbacks and the cart-quantity methods do work; most other interface
 * methods are empty.
 */
public class RestaurantNewProductDrinkFragment1 extends MVPBaseFragment<RestaurantNewProductInter, RestaurantNewProductPresenter> implements
        RestaurantNewProductInter, ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner, CheckListener {


    //    InfoListBean.ListBean.ProductBean==》item的数据
    private List<InfoListBean.ListBean.ProductBean> mDatas;

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    private SortAdapter mSortAdapter;
    /**
     * Localized category names, index for index with mIndexList.
     */
    private List<String> list;

    @BindView(R.id.name)
    TextView tvStickyHeaderView;

    /**
     * Layout manager of the category list; moveToCenter uses it to turn an adapter position into a
     * child index.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mManager;
    /**
     * Position in mIndexList of the last category appended to mDatas; reaching the bottom requests
     * the category at mIndex + 1.
     */
    private int mIndex;
    private DetailAdapter1 detailAdapter;

    /**
     * Used only for the menu request; getInfoListData sends MyApplication.restaurant instead.
     */
    private int mRestaurantId;

    private String mRestaurantName_en;

    private String mRestaurantName_de;

    /**
     * Stays null until onRestaurantBeanEvent runs, and until then updateProductBean does nothing.
     */
    private RestaurantBean restaurantBean;

    private String mRestaurantAt;

    private int categoryId = 0;

    private String reqOrderSn;

    private boolean addCart;
    private String productID;

    /**
     * Position of the tapped category, which the click path of setChecked uses for the decoration
     * tag.
     */
    private int targetPosition;
    private boolean isMoved;
    /**
     * Position in mIndexList of the topmost loaded category; reaching the top requests the
     * category at mIndex1 - 1.
     */
    private int mIndex1;
    /**
     * True when the next product response should replace mDatas, as after a tap; false when it
     * should add to it.
     */
    private boolean isClean;
    private boolean isLoadingPrevious;  // Set while the category above the list is loading at its top.

    /**
     * Category ids in menu order; an index here is also the row position in the left list.
     */
    private ArrayList<Integer> mIndexList;
    private ItemHeaderDecoration mDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RestaurantNewProductPresenter createPresenter() {
        return new RestaurantNewProductPresenter();
    }



    @Override
    public void initData() {
        mDatas = new ArrayList<>();

        MyApplication.type = 2;
        Bundle arguments = getArguments();
        // getArguments() must not be null; missing keys give 0 for the ints and null for the
        // strings.
        mRestaurantId = arguments.getInt("mRestaurantId");
        mRestaurantName_en = arguments.getString("mRestaurantName_en");
        mRestaurantName_de = arguments.getString("mRestaurantName_de");
        mRestaurantAt = arguments.getString("mRestaurantAt");
        categoryId = arguments.getInt("mCategoryId");
        reqOrderSn = arguments.getString("mOrderID");
        productID = arguments.getString("product_id");
        // Comes from the host activity's intent, not the fragment arguments, and defaults to
        // false.
        addCart = getActivity().getIntent().getBooleanExtra("add_cart", false);
    }

    @Override
    public void initView(View view) {

            mLinearLayoutManager = new LinearLayoutManager(getContext());
            rvSort.setLayoutManager(mLinearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            rvSort.addItemDecoration(dividerItemDecoration);
            // 设置 recyclerview 的数据

            getRestaurantProductData();
            // onGetDetailsMenuSuccess appends to this list, so it has to exist before that
            // callback runs.
            mIndexList = new ArrayList<>();

    }
    public void getRestaurantProductData() {
        // The menu success callback stops this dialog, and so does onGetBrowseDetailsMenuError.
        LoadingDialog.showLoading(getActivitySafely());
        BrowseDetailsMenuRequestBean requestBean = new BrowseDetailsMenuRequestBean();
        requestBean.restaurant_id = mRestaurantId;
        requestBean.setSort_type(2);
        requestBean.setCountry(MyApplication.country);
        requestBean.setOrder_sn(reqOrderSn);
        mPresenter.getDetailsMenu(requestBean);
    }

    @Override
    public void onAddProduct(ProductBean productBean) {
        // The bean already carries its new quantity, so adding and removing both just sync that
        // value.
        updateProductBean(productBean);
    }

    @Override
    public void onSubProduct(ProductBean productBean) {
        updateProductBean(productBean);
    }

    @Override
    public void onOpenDetail(final ProductBean productBean, int T) {
        if (productBean == null) return;
        // The dialog reports back through this callback. Both handled paths set the chosen
        // quantity (and options, if any) on the same bean and then treat the change as an add;
        // haveSideDishes1 is ignored.
        SideDishesNewDialog mSideDishesNewDialog = new SideDishesNewDialog(getActivitySafely(), productBean, T,productBean.getRestaurant_id() + "", new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> list, int T) {

            }

            @Override
            public void haveSideDishes(List<ProductOptionBean> list, int T) {
                productBean.setProduct_option(list);
                productBean.setQuantity(T);
                onAddProduct(productBean);
            }

            @Override
            public void noSideDishes(int T) {
                productBean.setQuantity(T);
                onAddProduct(productBean);
            }
        });
        mSideDishesNewDialog.show();
    }
    @Override
    public void onClickReClass(int position, HorizontalScrollView mHorizontalScrollView, float xDown, ChildCategoryBean mOldhood) {

        try {
            int[] location = new int[2];
            mHorizontalScrollView.getLocationInWindow(location);


            // Target x is the strip's left edge in the window plus 16dp.
            float realX = location[0] + PxDpUtil.dp2px(16.0F);

            int dx = 0;

            // Both branches reduce to scrollX + (xDown - realX). Example: left edge 0, 16dp =
            // 48px, scrollX 100: a touch at x=300 scrolls to 352, one at x=20 to 72. Any exception
            // is caught and ignored.
            if (xDown >= realX) {
                dx = Math.round(mHorizontalScrollView.getScrollX() + Math.abs(xDown - realX));
                mHorizontalScrollView.smoothScrollTo(dx, 0);
            } else {
                dx = Math.round(mHorizontalScrollView.getScrollX() - Math.abs(xDown - realX));
                mHorizontalScrollView.smoothScrollTo(dx, 0);
            }

        } catch (Exception e) {
        }
    }
    public void updateProductBean(ProductBean productBean) {

        if(restaurantBean==null){
            return;
        }
        boolean isFindProductBean = false;
        // Walks every menu group whose drink value is non-empty and copies the quantity to every
        // product with the same id, so duplicates across groups are all updated.
        for(RestaurantMenuData restaurantMenuData:restaurantBean.getList()){
            if(!TextUtils.isEmpty(restaurantMenuData.getDrink())){
                for(ProductBean productBean1:restaurantMenuData.getProduct()){
                    if(productBean1.getId()==productBean.getId()){
                        isFindProductBean = true;
                        productBean1.setQuantity(productBean.getQuantity());
                    }
                }
            }
        }

        // The activity is told only when a match was found; the cast throws ClassCastException if
        // the host is not RestaurantNewDetailActivity.
        if(isFindProductBean){
            ((RestaurantNewDetailActivity) getActivitySafely()).updateProductNum(productBean);
        }
    }
    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product2;
    }

    @Override
    public void onGetDetailsMenuSuccess(ArrayList<BannerBean3> listMenuBena) {
        LoadingDialog.stopLoading();
        // 先加载第一个分类的商品，用于右侧列表展示
        tvStickyHeaderView.setVisibility(View.GONE);
        // The first category's products are requested only when listMenuBena holds at least one
        // category.
        if (!listMenuBena.isEmpty()) {
            getInfoListData(listMenuBena.get(0).getId());
        }
        list=new ArrayList<>();
        for (int i=0;i<listMenuBena.size();i++){
            // LanguageUtil chooses among the three name fields. The name and the id are added at
            // the same index so both lists describe the same row.
            String zhEn = LanguageUtil.getZhEn(listMenuBena.get(i).getName_zh_cn(), listMenuBena.get(i).getName_en(), listMenuBena.get(i).getName_de());
            list.add(zhEn);
            mIndexList.add(listMenuBena.get(i).getId());
        }
        // The adapter's id argument is used as the row position. Setting isClean makes the
        // response replace mDatas, and mIndex1 and targetPosition both point at the tapped
        // category.
        mSortAdapter = new SortAdapter(getActivity(), list, new RvListener() {
            @Override
            public void onItemClick(int position, int id) {
                mSortAdapter.setCheckedPosition(id);
                Log.d("ljg","点击了"+id);
                //左侧点击事件
                getInfoListData(mIndexList.get(id));
                mIndex1=id;
                isClean = true;
                isLoadingPrevious = false;
                isMoved = true;
                targetPosition = id;

            }
        });
        rvSort.setAdapter(mSortAdapter);
        // initView already adds a divider, so this adds one only when none is present.
        if (rvSort.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            rvSort.addItemDecoration(dividerItemDecoration);
        }
        mManager = new LinearLayoutManager(getContext());
        rv_right.setLayoutManager(mManager);
        if (mDatas != null) {
            // mDatas becomes the adapter's data; onGetInfoListSuccess changes mDatas and then
            // calls notifyDataSetChanged.
            detailAdapter = new DetailAdapter1(getContext(), mDatas,this);
        }
        rv_right.setAdapter(detailAdapter);


        mDecoration = new ItemHeaderDecoration(getContext(), mDatas,mIndexList);
        rv_right.addItemDecoration(mDecoration);

        // Receives whatever setListener stored before this point, which is null if setListener was
        // never called; the fragment's own check method is not registered here.
        mDecoration.setCheckListener(checkListener);

        // On idle, reaching the top requests the category before mIndex1 for prepending, and
        // reaching the bottom requests the one after mIndex for appending. If the list fits on
        // screen, both checks pass and both requests go out.
        rv_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(-1) is false once the top is reached, and
                // canScrollVertically(1) once the bottom is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        Log.d("ljg","滑动到顶部");
                        // mIndex1 never drops below 0. It only moves back once per idle event.
                        // The category before the first one shown goes in front of the list.
                        if(mIndex1>0){
                            isClean = false;
                            isLoadingPrevious = true;
                            mIndex1-=1;
                            getInfoListData(mIndexList.get(mIndex1));
                        }
                    }
                    if (!recyclerView.canScrollVertically(1)) {
                        Log.d("ljg","滑动到底部");
                        isClean = false;
                        // mIndex is incremented on every idle event at the bottom, even past the
                        // end. With 3 categories, mIndex 2 becomes 3 and no request is sent.
                        mIndex+=1;

                        if((mIndex)<mIndexList.size()){
                            getInfoListData(mIndexList.get(mIndex));
                        }

                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex2是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex2 - mManager.findFirstVisibleItemPosition();
                    Log.d("ljg",String.valueOf(n));
                    if (0 <= n && n < rv_right.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = rv_right.getChildAt(n).getTop();
                        Log.d("ljg",String.valueOf(top));
                        //最后的移动
                        rv_right.smoothScrollBy(0, top);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex - mManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < rv_right.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = rv_right.getChildAt(n).getTop();
                        //最后的移动
                        rv_right.scrollBy(0, top);
                    }
                }


        }});


    }

//    拿到数据详情
    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean) {

    }


    /**
     * The response can hold several category groups, and onGetInfoListSuccess handles each of
     * them. The restaurant id comes from MyApplication.restaurant.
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
     * A click tags the decoration with the category id at targetPosition. A scroll tags it with
     * the category id at position, which matches the product tags set in onGetInfoListSuccess.
     */
    private void setChecked(int position, boolean isClick) {
        if (isClick) {
            // On a click, the highlighted row is position, but the decoration tag uses the id at
            // targetPosition.
            mSortAdapter.setCheckedPosition(position);
            ItemHeaderDecoration.setCurrentTag(mIndexList.get(targetPosition).toString());
        } else {
            if (isMoved) {
                // The first check caused by scrolling after a tap clears the flag the tap set.
                isMoved = false;
            }
            mSortAdapter.setCheckedPosition(position);
            ItemHeaderDecoration.setCurrentTag(mIndexList.get(position).toString());
        }
        moveToCenter(position);
    }

    private void moveToCenter(int position) {
        //1.找到要滚动的item
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            //2.计算要滚动的距离
            int y = childAt.getTop() - rvSort.getHeight() / 2;
            rvSort.smoothScrollBy(0, y);
        }
    }


    private boolean move = false;//目标项是否在最后一个可见项之后
    private int mIndex2 = 0;//记录目标项位置


    @Override
    public void onGetBrowseDetailsMenuError(String error) {
        // This error path also closes the loading dialog.
        LoadingDialog.stopLoading();
        ToastUtils.showShort(error);
        // Also clears the prepend flag, so a later response is not inserted at the top.
        isLoadingPrevious = false;
    }

    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> infoListData) {
        // The flag is read once and cleared so that only this response is prepended.
        boolean previous = isLoadingPrevious;
        isLoadingPrevious = false;
        if(isClean){
            // mIndex becomes the position in mIndexList of the last group, or of the tapped
            // category when the response is empty. An unknown id gives -1.
            mIndex = infoListData.isEmpty() ? mIndex1 : mIndexList.indexOf(infoListData.get(infoListData.size() - 1).getId());
            mDatas.clear();
        }
        // When appending several groups, mIndex moves to the last one. Example: ids [10,20,30,40],
        // tap position 1, response 20 and 30: mIndex = 2, so the next bottom idle requests 40.
        // Prepending leaves mIndex unchanged.
        if(infoListData.size()>1 && !previous){
            mIndex = mIndexList.indexOf(infoListData.get(infoListData.size() - 1).getId());
        }

        // A category loaded at the top goes in front of the shown products, in its own order.
        int at = previous ? 0 : mDatas.size();
        for (int i = 0; i < infoListData.size(); i++) {
            for (int k = 0; k < infoListData.get(i).getProduct().size(); k++) {
                // Every product gets its group's zh_cn name unlocalized, and a tag holding the
                // group id as a string, which is what setChecked passes to setCurrentTag.
                infoListData.get(i).getProduct().get(k).setName(infoListData.get(i).getName_zh_cn());
                if (k == 0) {
                    infoListData.get(i).getProduct().get(0).setTitle(true);
                }
                infoListData.get(i).getProduct().get(k).setTag(infoListData.get(i).getId().toString());
                mDatas.add(at++, infoListData.get(i).getProduct().get(k));
            }
        }
        // The whole adapter is refreshed, then the decoration gets the updated list and ids so its
        // headers match.
        detailAdapter.notifyDataSetChanged();
        mDecoration.setData(mDatas,mIndexList);
    }


    @Override
    public void getInfoListError(String error) {
        // Clears only the prepend flag; no message is shown.
        isLoadingPrevious = false;
    }
    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> listCommonResponse) {

    }

    public void scrollToTablevare(String type) {

    }
    /**
     * Read once, when onGetDetailsMenuSuccess attaches the decoration; setting it later does not
     * reach the decoration.
     */
    private CheckListener checkListener;

    public void setListener(CheckListener listener) {
        checkListener = listener;
    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse commonResponse) {

    }

    @Override
    public void onRestStatusError(String error) {

    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> commonResponse) {

    }

    @Override
    public void onGetReservedTimeDateError(String error) {

    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response) {

    }

    @Override
    public void onComparisonError(String error) {

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {

    }

    @Override
    public void onThreadDistributionFeeError(String message) {

    }


    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> commonListResponse) {

    }

    @Override
    public void onDistaceCheckError(String error) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> response) {

    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {

    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {

    }
    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> commonResponse) {

    }

    @Override
    public void onOrderPreferenceError(String message) {

    }

    @Override
    public void onUserInformationSuccess(String uid) {

    }

    @Override
    public void onUserInformationError(String error) {

    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {

    }

    @Override
    public void onThreadAddressError(String error) {

    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {

    }

    @Override
    public void onThreadExchangeCouponError(String error) {

    }
    //    优惠券
    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> commentResponse) {

    }

    @Override
    public void onThreadCouponListError(String error) {

    }


    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> commentResponse) {

    }

    @Override
    public void onThreadUserInvoicesError(String error) {


    }
    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean response) {

    }

    @Override
    public void onShopcarErrError(String error) {

    }
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> response) {

    }

    @Override
    public void onCartInfoError(String error) {

    }

    @Override
    public void onCartDeleteSuccess(Object response) {

    }

    @Override
    public void onCartDeleteError(String error) {

    }
@Subscribe(threadMode = ThreadMode.MAIN)
public void onRestaurantBeanEvent(RestaurantProductDrinkEvent orderCancelEvent) {
    // Delivered on the main thread, and replaces the menu data that updateProductBean searches.
    restaurantBean = orderCancelEvent.getRestaurantBean();
}
@Override
public void onClickSize(ProductBean productBean) {

}
    @Override
    public void onPayTypeSuccess(List<PayTypeBean> payTypeBeans) {

    }
    @Override
    public void onPayTypeError(String error) {

    }

    @Override
    public void check(int position, boolean isClick) {
        // Passes straight to setChecked, which highlights the category row, retags the decoration
        // and centres the row.
        setChecked(position, isClick);
    }
}
