/*
 * Shows a restaurant menu as two linked lists: categories on the left, and on the right their
 * products, loaded one category at a time. initView asks the presenter for the category list, and
 * onGetDetailsMenuSuccess builds both adapters, requests the first category and installs the
 * scroll listener. Each getInfoListData result arrives in onGetInfoListSuccess, which replaces,
 * appends to or prepends to mDatas depending on the flags set by whoever made the request. The
 * cursors mIndex and mIndex1, the flags isClean, isLoadingNext and isLoadingPrevious, and the
 * position-aligned lists list and mIndexList are the state these paths share. initData must run
 * before initView, because the requests read the restaurant id it stores.
 */
package com.obnorel.client_android.restaurant.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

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

/**
 * Acts as the view for RestaurantNewProductPresenter, which reports back through the callbacks
 * below. Only the menu, category-list and error callbacks change this fragment's state; the others
 * leave it as it is.
 */
public class RestaurantNewProductFragment1 extends MVPBaseFragment<RestaurantNewProductInter, RestaurantNewProductPresenter>
        implements RestaurantNewProductInter, ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner {

    /**
     * Read from the "mRestaurantId" argument and also copied into MyApplication.restaurant, which
     * is the value getInfoListData actually sends.
     */
    private int mRestaurantId;
    private int categoryId;
    /**
     * Order number sent with the menu request; setOderId replaces it and reloads the menu.
     */
    private String reqOrderSn;
    /**
     * Compared as a string with each product id in getProductBean.
     */
    private String productID;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantName;
    private RestaurantBean restaurantBean;
    private SortAdapter mSortAdapter;
    private ArrayList<BannerBean3> bannerBean3;
    /**
     * Category display names, aligned with mIndexList, so position i in both lists is the same
     * category; the sticky header reads from it on a left tap.
     */
    private List<String> list;
    /**
     * The product rows shown on the right, shared with detailAdapter by reference, so every change
     * must be followed by a notify on the adapter.
     */
    private List<InfoListBean.ListBean.ProductBean> mDatas;
    private boolean addCart = false;  //菜品直接加入购物车
    private String string;
    private SortDetailFragment mSortDetailFragment;
    private int is_sale = 0;
    private CheckListener checkListener;
    private boolean move = false;
    private int mIndex2 = 0 ;
    /**
     * Category ids in left-list order. The "position" held in mIndex, mIndex1, targetPosition and
     * product tags is an index into this list.
     */
    private ArrayList<Integer> mIndexList;
    private boolean isClean;  //是否清空右侧数据
    private boolean isLoadingNext;  // 底部加载下一分类中
    private boolean isLoadingPrevious;  // Set while the category above the list is loading at its top.
    /**
     * Advanced before each bottom-of-list request and stepped back when that request fails.
     */
    private int mIndex;  // 当前已加载到的分类位置
    /**
     * Also the cursor for loads at the top of the list: each one decrements it and then requests
     * the category at the new position.
     */
    private int mIndex1;  // 当前所点击的点
    private DetailAdapter detailAdapter; //右边的适配器
    private LinearLayoutManager mManager;
    /**
     * Set by a left tap and cleared only when setChecked is called from the right side.
     */
    private boolean isMoved;// 点击左侧时的临时滚动
    /**
     * Left position of the last tap; setChecked uses it as the header tag when the change comes
     * from the left.
     */
    private int targetPosition;
    private ItemHeaderDecoration mDecoration;
    /**
     * Layout manager of the left list; moveToCenter relies on its first visible position to map an
     * adapter position to a child view.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private String mRestaurantAt;

    /**
     * Left category list; rv_right below holds the product rows.
     */
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.name)
    TextView tvStickyHeaderView ;   //textview显示顶部提示


    @Override
    protected RestaurantNewProductPresenter createPresenter() {
        return new RestaurantNewProductPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on event delivery before the base onCreate runs, so
        // updateRestaurantSearchProductEvent can receive events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product2;
    }

    @Override
    public void initData() {
        // Created here so it already exists when onGetDetailsMenuSuccess builds the adapter around
        // it.
        mDatas = new ArrayList<>();
        MyApplication.type = 1;
        Bundle bundle = getArguments();
        // getArguments() must not be null. A missing int key gives 0 and a missing string key
        // gives null, so an absent "mOrderID" sends a null order number.
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantName_de = bundle.getString("mRestaurantName_de");
        mRestaurantAt = bundle.getString("mRestaurantAt");
        categoryId = bundle.getInt("mCategoryId");
        reqOrderSn = bundle.getString("mOrderID");
        productID = bundle.getString("product_id");
        // Later category requests read this global, so it has to be set before getInfoListData is
        // first called.
        MyApplication.restaurant = mRestaurantId;
        // Read from the host activity's intent and defaults to false when the extra is missing.
        addCart = getActivity().getIntent().getBooleanExtra("add_cart", false);
    }

    public void scrollToTablevare(String listName) {
    }

    public void setRestaurantAt(String restaurantAt) {
        mRestaurantAt = restaurantAt;
    }

    @Override
    public void initView(View view) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
            rvSort.setLayoutManager(mLinearLayoutManager);

        // The menu is requested before mIndexList is created, so mIndexList must be in place by
        // the time onGetDetailsMenuSuccess clears it.
        getRestaurantProductData();
        mIndexList = new ArrayList<>();   //左边分类的ID



    }

    public void getRestaurantProductData() {
        // The dialog is closed by onGetDetailsMenuSuccess, onGetInfoListSuccess or
        // onGetBrowseDetailsMenuError.
        LoadingDialog.showLoading(getActivitySafely());
        BrowseDetailsMenuRequestBean browseDetailsMenu = new BrowseDetailsMenuRequestBean();
        browseDetailsMenu.restaurant_id = mRestaurantId;
        browseDetailsMenu.setSort_type(1);
        browseDetailsMenu.setCountry(MyApplication.country);
        browseDetailsMenu.setOrder_sn(reqOrderSn);
        mPresenter.getDetailsMenu(browseDetailsMenu);
    }

    /**
     * Asks for a single category's products. The result arrives in onGetInfoListSuccess or
     * getInfoListError, and the caller's flags decide whether it replaces, appends or prepends.
     */
    public  void getInfoListData(int categoryId){
        BrowseDetailsMenuRequestBean browseDetailsMenu = new BrowseDetailsMenuRequestBean();
        browseDetailsMenu.setCategory_id(categoryId);
        browseDetailsMenu.setSort_type(1);
        browseDetailsMenu.setCountry(MyApplication.country);
        browseDetailsMenu.setSlide_type(1);
        browseDetailsMenu.restaurant_id = MyApplication.restaurant;
        mPresenter.getInfoList(browseDetailsMenu);
    }

    @Override
    public void onGetBrowseDetailsMenuError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
        // A category request that fails on the network is reported here too; its category is
        // asked for again on the next scroll to the bottom.
        if (isLoadingNext) {
            isLoadingNext = false;
            mIndex--;
        }
        // Cleared even when the failed request was a bottom load, so the next response is not put
        // in front of the list.
        isLoadingPrevious = false;
    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean) {
    }

    public RestaurantBean getRestaurantBean() {
        return restaurantBean;
    }

    /**
     * Searches the menu groups whose drink field is empty and returns the first product whose id,
     * turned into a string, equals productID; for example, productID "57" matches a product with
     * id 57. Returns null when the bean or its list is empty, when no product matches, or when
     * productID is null.
     */
    private ProductBean getProductBean(RestaurantBean restaurantBean) {
        ProductBean productBean = null;
        if (restaurantBean == null || ListUtils.isEmpty(restaurantBean.getList())) {
            return null;
        }


        for (RestaurantMenuData data : restaurantBean.getList()) {
            if (TextUtils.isEmpty(data.getDrink())) {
                for (ProductBean product : data.getProduct()) {
                    if (String.valueOf(product.getId()).equals(productID)) {
                        productBean = product;
                        return productBean;
                    }
                }
            }
        }
        return productBean;
    }

    @Override
    public void onGetDetailsMenuSuccess(ArrayList<BannerBean3> bannerBean3) {
        // bannerBean3 must not be empty, because get(0) throws otherwise. The first category is
        // requested while no flags are set, so its products are appended to mDatas.
        getInfoListData(bannerBean3.get(0).getId());
        list = new ArrayList<>();
        mIndexList.clear();
        for (int i = 0; i < bannerBean3.size(); i++) {
            // Filled in the same loop as mIndexList to keep the two lists aligned by position.
            list.add(LanguageUtil.getZhEn(bannerBean3.get(i).getName_zh_cn() ,bannerBean3.get(i).getName_en() ,bannerBean3.get(i).getName_de() ));
            mIndexList.add(Integer.valueOf(bannerBean3.get(i).getId())) ;
        }
         mSortAdapter = new SortAdapter(getActivity(), list, new RvListener() {
            @Override
            public void onItemClick(int position, int id) {
                mSortAdapter.setCheckedPosition(id);
                tvStickyHeaderView.setText(list.get(id));
                Log.d("ljg", "点击了" + id);
                getInfoListData(mIndexList.get(id));
                mIndex1 = id ;
                isClean = true;
                isLoadingNext = false;
                isLoadingPrevious = false;
                isMoved = true;
                targetPosition = id;
                setChecked(id , true);
            }
        });
        rvSort.setAdapter(mSortAdapter);

        // 内容列表

        mManager = new LinearLayoutManager(getContext());
        rv_right.setLayoutManager(mManager);

        // mDatas is non-null after initData, so the adapter is always built here.
        if (mDatas != null){
            detailAdapter = new DetailAdapter(getContext(),mDatas, this);
        }

        rv_right.setAdapter(detailAdapter);

        tvStickyHeaderView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("ljg", "afterTextChanged" + editable.toString());
            }
        });


        //设置右边RecyclerView的滑动监听
        rv_right.clearOnScrollListeners();
        rv_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Takes the row under a point 5px below the list's top edge, at half the header's
                // width, and copies its content description into the header.
                View view = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() /2, 5);
                if (view != null && view.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(view.getContentDescription()));

                }

                // Probes just below the header. When a row tagged 2 is still below the top, the
                // header is shifted up by the row's top minus the header height. Example: a 40px
                // header and a row top of 25 give translationY -15. A row tagged 3, or a row at or
                // above the top, puts it back at 0.
                View view2 = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (view2 != null && view2.getTag() != null) {
                    int position2 = (int) view2.getTag();
                    int dx2 = view2.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (position2 == 2) {
                        if (view2.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dx2);
                            Log.d("ljg", "1状态" + position2);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                            Log.d("ljg", "2状态" + position2);
                        }
                    } else if (position2 == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                        Log.d("ljg", "3状态" + position2);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Edge checks run only once scrolling has stopped, so a fling fires at most one
                // request per edge.
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // At the top, the category before the first one shown is requested. Its
                    // products go in front of the right list.
                    if (!recyclerView.canScrollVertically(-1)) {

                        Log.d("ljg", "滑动到顶部");
                        if (mIndex1 > 0) {
                            mIndex1--;
                            isLoadingNext = false;
                            isLoadingPrevious = true;
                            getInfoListData(mIndexList.get(mIndex1));
                        }
                    }
                    // mIndex is advanced even past the last category, and then nothing is
                    // requested. Example: with 4 categories and mIndex 3, it becomes 4 and no call
                    // is made.
                    if (!recyclerView.canScrollVertically(1)) {
                        Log.d("ljg", "滑动到底部");
                        isClean = false;
                        mIndex++;
                        if (mIndex < mIndexList.size()) {
                            isLoadingNext = true;
                            getInfoListData(mIndexList.get(mIndex));
                        }
                    }

                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });






        // Both quantity buttons copy the row's new quantity into the matching products of
        // restaurantBean.
        detailAdapter.setOnItemClickInterface(new DetailAdapter.OnClick() {
            @Override
            public void onAddProduct(InfoListBean.ListBean.ProductBean productBean) {

                updateProductBean(productBean);

            }

            @Override
            public void onSubProduct(InfoListBean.ListBean.ProductBean productBean) {
                updateProductBean(productBean);
            }

            @Override
            public void onClickReClass(int position, HorizontalScrollView view, float startPosition, ChildCategoryBean item) {

            }

            @Override
            public void onOpenDetail(InfoListBean.ListBean.ProductBean productBean) {

            }


        });

        // Called after the lists are wired up; the first category's response also closes the
        // dialog.
        LoadingDialog.stopLoading();
    }

    /**
     * A change from the left tags the header with targetPosition. A change from the right, via
     * SortDetailFragment, tags it with pos and clears isMoved. Both then center the left item.
     */
    private void setChecked(int pos, boolean isLeft) {

        if (isLeft) {
            mSortAdapter.setCheckedPosition(pos);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            }
            mSortAdapter.setCheckedPosition(pos);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(pos));
        }
        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        // getChildAt takes an index among attached children, so the first visible position is
        // subtracted. A position that is off screen gives null and no scroll.
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls by the child's top minus half the list height, which brings its top to the
            // middle. Example: top 600 in an 800px list scrolls by 200.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    /**
     * Adds a SortDetailFragment to R.id.lin_fragment with the categories under "left", and sends
     * its check callbacks to setChecked.
     */
    public void createFragment(ArrayList<BannerBean3> bannerBean3) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("left", bannerBean3);
        mSortDetailFragment.setArguments(args);
        mSortDetailFragment.setListener(new CheckListener() {
            @Override
            public void check(int position, boolean isLeft) {
                setChecked(position, isLeft);
            }


        });

        fragmentTransaction.add(R.id.lin_fragment, mSortDetailFragment);
        fragmentTransaction.commit();

    }


    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfo) {

    }

    @Override
    public void onCartDeleteError(String msg) {

    }

    @Override
    public void onCartDeleteSuccess(Object data) {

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

    /**
     * Rolls back the same way as onGetBrowseDetailsMenuError, so the failed bottom category is
     * asked for again on the next bottom scroll.
     */
    @Override
    public void getInfoListError(String msg) {
        ToastUtils.showShort(msg);
        if (isLoadingNext) {
            isLoadingNext = false;
            mIndex--;
        }
        isLoadingPrevious = false;
    }

    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> listBean) {
        // The flag is saved and both flags are cleared first, so the merge below uses the mode of
        // the request being answered.
        boolean previous = isLoadingPrevious;
        isLoadingNext = false;
        isLoadingPrevious = false;
        if (isClean && !previous) {
            // When a left-side tap set isClean, the paging cursor is reset to the position in
            // mIndexList of the last group in this response (the tapped one if it is empty), so
            // the next bottom-of-list load continues after it. If the id is not in mIndexList,
            // indexOf gives -1 and the next bottom load fetches position 0.
            mIndex = listBean.isEmpty() ? mIndex1 : mIndexList.indexOf(listBean.get(listBean.size() - 1).getId());
            mDatas.clear();
        }
        // A response with several groups moves the bottom cursor to its last group. Example:
        // groups 40 and 7 with mIndexList [12, 40, 7, 9] give mIndex 2, so the next bottom load
        // requests 9. Top loads leave the bottom cursor alone.
        if (listBean.size() > 1 && !previous) {
            mIndex = mIndexList.indexOf(listBean.get(listBean.size() - 1).getId());
        }

        // The first product of each category carries the category name and the title flag, so the
        // adapter can draw a section header there. The tag is the category's position in
        // mIndexList as a string. For example, with mIndexList [12, 40, 7], category_id "40" gives
        // tag "1". Entries of the list with id 888888 always get tag "0". A category loaded at the
        // top is put in front of the shown products, otherwise products are added at the end.
        int at = previous ? 0 : mDatas.size();
        for (int i = 0; i < listBean.size(); i++) {
            for (int j = 0; j < listBean.get(i).getProduct().size(); j++) {
                if (j == 0) {
                    listBean.get(i).getProduct().get(0).setName(listBean.get(i).getName_zh_cn());
                    listBean.get(i).getProduct().get(0).setTitle(true);
                }
                if (listBean.get(i).getId() == 888888){
                    listBean.get(i).getProduct().get(j).setTag("0");
                }else {
                    // category_id must be numeric, or parseInt throws NumberFormatException. An id
                    // that is not in mIndexList gives the tag "-1".
                    listBean.get(i).getProduct().get(j).setTag(mIndexList.indexOf(Integer.parseInt(listBean.get(i).getProduct().get(j).getCategory_id())) + "");
                }
                // Incrementing at keeps the response's order: a top load inserts its rows at 0, 1,
                // 2 and so on, ahead of the rows already shown.
                mDatas.add(at++, listBean.get(i).getProduct().get(j));
            }

        }

        LoadingDialog.stopLoading();
        // The whole list is redrawn because rows may have been cleared, appended or inserted at
        // the front.
        detailAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response) {
    }

    @Override
    public void onGetReservedTimeDateError(String msg) {
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> accountAddressData) {

    }

    @Override
    public void onThreadAddressError(String msg) {

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> data) {

    }

    @Override
    public void onThreadDistributionFeeError(String msg) {

    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> data) {

    }

    @Override
    public void onThreadCouponListError(String msg) {
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> data) {

    }

    @Override
    public void onThreadExchangeCouponError(String msg) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> data) {

    }

    @Override
    public void onThreadUserInvoicesError(String msg) {

    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data) {

    }

    @Override
    public void onOrderPreferenceError(String msg) {

    }

    @Override
    public void onRestStatusError(String msg) {

    }

    @Override
    public void onPayTypeSuccess(List<PayTypeBean> payTypeBean) {

    }

    @Override
    public void onPayTypeError(String msg) {

    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> error_product) {

    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse responseData) {

    }

    @Override
    public void onShopcarErrError(String msg) {
    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> responseData) {
    }

    @Override
    public void onUserInformationSuccess(String data) {
    }

    @Override
    public void onUserInformationError(String msg) {
    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean data) {
    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data) {

    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> data) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> data) {

    }

    @Override
    public void onAddProduct(ProductBean productBean) {

    }

    @Override
    public void onSubProduct(ProductBean productBean) {

    }

    /**
     * Opens the side-dish dialog for the product. Either outcome stores the chosen count as the
     * quantity, storing the options when there are any, and then passes the product to
     * onAddProduct.
     */
    @Override
    public void onOpenDetail(ProductBean productBean, int id) {
        if (productBean == null) return;

        SideDishesNewDialog dialog = new SideDishesNewDialog(getActivitySafely(), productBean, id, "" + productBean.getRestaurant_id(), new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptions, int purpose) {
            }

            @Override
            public void haveSideDishes(List<ProductOptionBean> productOptions, int purpose) {
                productBean.setProduct_option(productOptions);
                productBean.setQuantity(purpose);
                onAddProduct(productBean);
            }

            @Override
            public void noSideDishes(int purpose) {
                productBean.setQuantity(purpose);
                onAddProduct(productBean);
            }
        });
        dialog.show();


    }

    @Override
    public void onClickSize(ProductBean productBean) {
    }

    /**
     * Scrolls the horizontal sub-category strip so the tapped point at mPosition moves to 16dp
     * right of the strip's left edge in the window. Both branches come to scrollX + (mPosition -
     * scrollToX). Example: strip at x 0, dp2px(16) of 48, mPosition 300 and scrollX 100 give a
     * target of 352. Exceptions are caught, and the strip then stays where it is.
     */
    @Override
    public void onClickReClass(int oldposition, HorizontalScrollView horizontalScrollView, float mPosition, ChildCategoryBean childCategoryBean) {
        try {
            int[] position = new int[2];
            horizontalScrollView.getLocationInWindow(position);
            float scrollToX = position[0] + PxDpUtil.dp2px(16);
            if (mPosition >= scrollToX) {
                float distance = mPosition - scrollToX;
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() + Math.abs(distance)), 0);
            } else {
                float distance = mPosition - scrollToX;
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() - Math.abs(distance)), 0);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Copies the row's quantity to every product in restaurantBean with the same numeric id, in
     * all groups. Returns at once when restaurantBean or its list is empty. A non-numeric row id
     * makes parseInt throw.
     */
    public void updateProductBean(InfoListBean.ListBean.ProductBean productBean1) {
        if (restaurantBean == null || ListUtils.isEmpty(restaurantBean.getList())) {
            return;
        }

        for (int i = 0; i < mDatas.size(); i++) {
        }


        for (RestaurantMenuData data : restaurantBean.getList()) {
            for (ProductBean product : data.getProduct()) {
                if (product.getId() == Integer.parseInt(productBean1.getId())) {
                    product.setQuantity(productBean1.getQuantity());
                }
            }
        }
    }

    /**
     * Reloads the menu with the new order number. onGetDetailsMenuSuccess then rebuilds the left
     * adapter and resets the scroll listener.
     */
    public void setOderId(String orderID) {
        this.reqOrderSn = orderID;
        getRestaurantProductData();
    }

    /**
     * Because of ThreadMode.MAIN, EventBus delivers UpdateRestaurantSearchProductEvent posts to
     * this method on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRestaurantSearchProductEvent(UpdateRestaurantSearchProductEvent event) {
        event.getProductBean().getRestaurant_id();
    }
}
