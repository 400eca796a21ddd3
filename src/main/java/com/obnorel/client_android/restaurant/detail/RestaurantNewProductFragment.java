/*
 * Shows a restaurant's menu as a linked pair of lists and lets the user put products into the
 * cart. Loading starts in initView, which asks the presenter for the menu. The success callback
 * builds product groups, sets up the LinkageRecyclerView, asks the hosting
 * RestaurantNewDetailActivity to build its cart data and posts the menu on the EventBus. Arguments
 * can name a category and a product to scroll to, and an add_cart intent extra can add that
 * product at once or open its option dialog. Every quantity change, whether from a list tap, an
 * option dialog, the size popup or a search event, ends in updateProductBean, which writes the
 * quantity into the loaded menu and tells the activity; the host must be a
 * RestaurantNewDetailActivity, since the fragment casts its activity to that type.
 */
package com.obnorel.client_android.restaurant.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.PayTypeBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductDrinkEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.RestaurantNewProductInter;
import com.obnorel.client_android.mvp.presenter.RestaurantNewProductPresenter;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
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
import com.obnorel.client_android.restaurant.SideDishesNewAdapter;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.dialog.ValueDataCallBack;
import com.obnorel.client_android.restaurant.linkage.LinkageRecyclerView;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CustomExpandableListView;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.MyScrollView2;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.RestaurantProductGroupUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view and as the click handler for both the secondary list items and the
 * reclassify chips of the linkage view, so all menu interaction comes back into this class.
 */
public class RestaurantNewProductFragment extends MVPBaseFragment<RestaurantNewProductInter, RestaurantNewProductPresenter> implements RestaurantNewProductInter, ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner {
    /**
     * Root layout, used as the anchor view when the size popup is shown at the bottom of the
     * screen.
     */
    @BindView(R.id.relativeLayout_main)
    ConstraintLayout ConstraintLayout;

    /**
     * Returns the menu last delivered by onGetBrowseDetailsMenuSuccess, or null before the first
     * successful load.
     */
    public RestaurantBean getRestaurantBean() {
        return restaurantBean;
    }

    private RestaurantBean restaurantBean;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    /**
     * Comes from the arguments; it is sent with every menu request, stamped onto the loaded
     * RestaurantBean, and compared with search events so that only this restaurant's products are
     * updated.
     */
    private int mRestaurantId;
    private String mRestaurantAt;
    private RecyclerView rvSecondary;
    private String mRestaurantName_en, mRestaurantName_de, mRestaurantName;
    private PopupWindow popupWindow;
    /**
     * Quantity shown in the size popup, shared by its plus and minus buttons, calculate1 and
     * isaddCart1, and reset to 1 each time the popup opens.
     */
    private int quantity1;
    /**
     * Total price label of the open popup; calculate1 writes it, so it must be bound before
     * calculate1 first runs.
     */
    private TextView product_price_;
    /**
     * Option adapter of the open popup, rebuilt by each showPopu; calculate1 and isaddCart1 read
     * the current selection from it.
     */
    private SideDishesNewAdapter adapter;
    /**
     * Taken from the activity intent; when true and a product id is given, the product is added or
     * its dialog opened right after the menu loads.
     */
    private boolean addCart = false;
    /**
     * Passed to onOpenDetail as the sale flag; nothing in this class changes it from 0.
     */
    private int is_sale = 0;
    private ProductBean productBean;
    /**
     * Saved on each successful load and matched again by scrollToTop.
     */
    private String category_id_up; //一级产品分类第一个的产品分类id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus delivery is enabled here so updateRestaurantSearchProductEvent receives
        // quantity changes made elsewhere.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RestaurantNewProductPresenter createPresenter() {
        return new RestaurantNewProductPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product;
    }


    /**
     * Jump targets from the arguments; the next successful load consumes them and resets them, so
     * a later reload does not jump again.
     */
    private int categoryId;
    /**
     * Order number for the next menu request only; cleared once a load succeeds and set again by
     * setOderId.
     */
    private String reqOrderSn;
    private String productID;

    @Override
    public void initData() {
        // Arguments are required, since getArguments is dereferenced without a null check; a
        // missing mCategoryId reads as 0, which turns off category scrolling.
        Bundle bundle = getArguments();
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantName_de = bundle.getString("mRestaurantName_de");
        mRestaurantAt = bundle.getString("mRestaurantAt");
        categoryId = bundle.getInt("mCategoryId");
        reqOrderSn = bundle.getString("mOrderID");
        productID = bundle.getString("product_id");
        addCart = getActivity().getIntent().getBooleanExtra("add_cart", false);
    }

    public void setRestaurantAt(String mRestaurantAt) {
        this.mRestaurantAt = mRestaurantAt;
    }

    @Override
    public void initView(View save) {
        getRestaurantProductData();
    }

    /**
     * Shows the loading dialog, which the success and error callbacks stop again, then requests
     * the menu; the country goes with the request only when an order number is set, as after
     * setOderId.
     */
    public void getRestaurantProductData() {
        LoadingDialog.showLoading(getActivitySafely());
        BrowseDetailsMenuRequestBean menuRequestBean = new BrowseDetailsMenuRequestBean();
        menuRequestBean.restaurant_id = mRestaurantId;
        menuRequestBean.setOrder_sn(reqOrderSn);
        if (!TextUtils.isEmpty(reqOrderSn)) {
            menuRequestBean.setCountry(MyApplication.country);
        }
        mPresenter.getBrowseDetailsMenu(menuRequestBean);
    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean) {
        // Stamps the requested restaurant id on the bean before it is stored and shared.
        restaurantBean.setRestaurantId(mRestaurantId);
        this.restaurantBean = restaurantBean;
        List groupBeans = RestaurantProductGroupUtils.getProductGroupBean(restaurantBean);
        // With no groups the linkage view is left untouched and categoryId and productID stay set,
        // so they still apply on the next load.
        if (groupBeans == null || groupBeans.size() == 0) {
            LoadingDialog.stopLoading();
            return;
        }
        // When the first group has isadd set, every scroll position computed below is shifted by
        // 2.
        boolean isfirstdrink = ((ProductGroupBean) groupBeans.get(0)).isadd;
        ElemeSecondaryAdapterConfig secondaryAdapterConfig = new ElemeSecondaryAdapterConfig(getActivitySafely(), this, this);
        linkage.setClickReclassifyLiserner(RestaurantNewProductFragment.this);
        category_id_up = ((ProductGroupBean) groupBeans.get(0)).getCategory_id() + "";
        linkage.init(groupBeans, new ElemePrimaryAdapterConfig(), secondaryAdapterConfig);
        ((RestaurantNewDetailActivity) getActivitySafely()).initShopCarData();
        //发送饮料set数据广播
        RestaurantProductDrinkEvent event = new RestaurantProductDrinkEvent();
        // The whole menu is posted, not just the groups, so subscribers see the same bean this
        // fragment later updates.
        event.setRestaurantBean(this.restaurantBean);
        EventBus.getDefault().post(event);
        // Clears the order number so only a new setOderId call sends one again.
        reqOrderSn = null;
        ArrayList<RestaurantMenuData> productList = restaurantBean.getList();
        // Category-only target: walks the menus in order, counting every product row, including
        // rows of menus whose id is 999999 or 888888, which are counted but never matched. The
        // first product whose menu id and category id both equal categoryId gives position = count
        // + menu index. Example: menus of 3 and 2 products, match at the second product of menu 1:
        // count reaches 3 + 2 = 5, so the position is 5 + 1 = 6, or 8 with the isadd shift.
        if (categoryId > 0 && TextUtils.isEmpty(productID)) {
            int productPositionCount = 0;
            boolean isPoito = false;
            outFor:
            for (int i = 0; i < productList.size(); i++) {
                ArrayList<ProductBean> productBeans = productList.get(i).getProduct();
                for (int j = 0; j < productBeans.size(); j++) {
                    // The stop check sits before the counter, so after a match the walk ends on
                    // the next product step; a match on a menu's last product lets the walk reach
                    // the next non-empty menu before it stops.
                    if (isPoito) {
                        break outFor;
                    }
                    ++productPositionCount;
                    int dig = 999999, diu = 888888;
                    // These two menu ids are skipped for matching after their row was already
                    // counted, so later positions still include them.
                    if (productList.get(i).getMenuId() == dig || productList.get(i).getMenuId() == diu) {
                        continue;
                    }
                    if (categoryId == productList.get(i).getMenuId() && categoryId == productBeans.get(j).getCategory_id()) {
                        if (isfirstdrink) {
                            linkage.primaryAdapterScrollPosition(productPositionCount + i + 2, i);
                        } else {
                            linkage.primaryAdapterScrollPosition(productPositionCount + i, i);
                        }
                        isPoito = true;
                    }
                }
            }
        } else if (categoryId > 0 && !TextUtils.isEmpty(productID)) {
            //跳转到指定的产品
            boolean isProductPointPostion = false;
            // Same walk as above, but the product id must also match; the id is handed to the
            // secondary adapter config before the scroll.
            int productPositionCount = 0;
            p:
            for (int i = 0; i < productList.size(); i++) {

                ArrayList<ProductBean> productBeans = productList.get(i).getProduct();
                for (int j = 0; j < productBeans.size(); j++) {
                    if (isProductPointPostion) {
                        break p;
                    }
                    ++productPositionCount;
                    int dig = 999999, diu = 888888;
                    if (productList.get(i).getMenuId() == dig || productList.get(i).getMenuId() == diu) {
                        continue;
                    }
                    if (categoryId == productList.get(i).getMenuId() && categoryId == productBeans.get(j).getCategory_id() && productID.equals(String.valueOf(productBeans.get(j).getId()))) {
                        secondaryAdapterConfig.setScrollProduId(productID);
                        if (isfirstdrink) {
                            linkage.primaryAdapterScrollPosition(productPositionCount + i + 2, i);
                        } else {
                            linkage.primaryAdapterScrollPosition(productPositionCount + i, i);
                        }
                        isProductPointPostion = true;
                    }
                }
            }
            // 直接弹窗
            if (addCart) {
                // getProductBean searches only menus without a drink value, so a product found
                // only in a drink menu leaves nothing to add; the targets are then cleared and
                // loading ends.
                ProductBean productBean = getProductBean(restaurantBean);
                if (productBean == null) {
                    categoryId = 0;
                    productID = null;
                    LoadingDialog.stopLoading();
                    return;
                }
                // A product without options goes straight into the cart with quantity 1; otherwise
                // the option dialog lets the user choose first.
                if (ListUtils.isEmpty(productBean.getProduct_option())) {
                    productBean.setQuantity(1);
                    onAddProduct(productBean);
                } else {
                    onOpenDetail(productBean, is_sale);
                }
            }
        } else if (categoryId == 0 && !TextUtils.isEmpty(productID)) {
            if (TextUtils.isEmpty(productID)) {
                return;
            }
            // Product-only target: opens the option dialog without scrolling; a product that is
            // not found gives null, which onOpenDetail ignores.
            onOpenDetail(getProductBean(restaurantBean), is_sale);
        }
        // Targets are consumed here so later reloads do not repeat the jump or the automatic add.
        categoryId = 0;
        productID = null;
        LoadingDialog.stopLoading();
    }

    @Override
    public void onGetBrowseDetailsMenuError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Linear search over non-drink menus, comparing each product's numeric id as text with
     * productID, and returning the first match or null. With productID null, equals never matches,
     * so the result is null.
     */
    private ProductBean getProductBean(RestaurantBean restaurantBean) {
        if (restaurantBean != null && !ListUtils.isEmpty(restaurantBean.getList())) {
            for (RestaurantMenuData menuData : restaurantBean.getList()) {
                if (TextUtils.isEmpty(menuData.getDrink())) {
                    for (ProductBean productBean : menuData.getProduct()) {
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
     * Adding and subtracting both end in updateProductBean, which copies the bean's current
     * quantity into the menu.
     */
    @Override
    public void onAddProduct(ProductBean productBean) {
        updateProductBean(productBean);
    }

    @Override
    public void onSubProduct(ProductBean productBean) {
        updateProductBean(productBean);
    }

    /**
     * Opens the option dialog for one product. Its first two callbacks write the chosen options
     * and quantity onto this same bean and then add it through onAddProduct; the third callback
     * has an empty body.
     */
    @Override
    public void onOpenDetail(ProductBean productBean, int isSale) {
        if (productBean == null) {
            return;
        }
        SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(getActivitySafely(), productBean, isSale, "" + productBean.getRestaurant_id(), new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes(List<ProductOptionBean> productOptionBeans, int quantity) {
                productBean.setProduct_option(productOptionBeans);
                productBean.setQuantity(quantity);
                RestaurantNewProductFragment.this.onAddProduct(productBean);
            }

            @Override
            public void noSideDishes(int quantity) {
                productBean.setQuantity(quantity);
                RestaurantNewProductFragment.this.onAddProduct(productBean);
            }

            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBeans, int quantity) {

            }
        });
        sideDishesDialog.show();
    }


    /**
     * Scrolls the chip strip by the distance between the tap and a point 16dp right of the strip's
     * left edge, so the tapped spot lands near that point, then selects the child category. Both
     * branches add action_x minus startX to the current scroll. Example: strip at x 20 and 16dp
     * equal to 48px give startX 68; a tap at 168 scrolls 100px further. Any exception is
     * swallowed, so a failed scroll never blocks the tap.
     */
    @Override
    public void onClickReClass(int position, HorizontalScrollView horizontalScrollView, float action_x, ChildCategoryBean childCategoryBean) {
        try {
            int[] localtions = new int[2];
            horizontalScrollView.getLocationInWindow(localtions);
            float startX = localtions[0] + PxDpUtil.dp2px(16.0F);
            if (action_x >= startX) {
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() + Math.abs(action_x - startX)), 0);
            } else {
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() - Math.abs(action_x - startX)), 0);
            }
            linkage.setChoosed(childCategoryBean);
        } catch (Exception ex) {
            //ignore
        }
    }


    @Override
    public void onClickSize(ProductBean productBean) {
        // Keeps the product and opens the size popup for it.
        this.productBean = productBean;
        showPopu(getContext(), productBean);
    }

    /**
     * From here to onShopcarErrError the view callbacks do nothing in this fragment, except
     * onCartInfoError, which shows the error as a long toast.
     */
    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> listBeans) {

    }

    @Override
    public void onUserInformationSuccess(String msg) {

    }

    @Override
    public void onUserInformationError(String err) {

    }

    @Override
    public void onCartDeleteSuccess(Object cartDeleteBean) {

    }

    @Override
    public void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> comparisonBean) {

    }

    @Override
    public void onComparisonError(String err) {

    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeanList) {

    }

    @Override
    public void onCartInfoError(String err) {
        ToastUtils.showLong(err);
    }

    @Override
    public void onThreadAddressError(String err) {

    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> accountAddressResponse) {

    }

    @Override
    public void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> accountCouponListResponse) {

    }

    @Override
    public void onThreadCouponListError(String err) {

    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> accountExchangeCouponResponse) {

    }

    @Override
    public void onThreadExchangeCouponError(String err) {

    }

    @Override
    public void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> distributionFeeResponse) {

    }

    @Override
    public void onThreadDistributionFeeError(String err) {

    }

    @Override
    public void onGetReservedTimeDateError(String err) {

    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse restTimeBean) {

    }

    @Override
    public void onRestStatusError(String err) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> userInvoicesResponse) {

    }

    @Override
    public void onThreadUserInvoicesError(String err) {

    }

    @Override
    public void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> distanceCheckResponse) {

    }

    @Override
    public void onDistaceCheckError(String err) {

    }

    @Override
    public void onCartDeleteError(String err) {

    }

    @Override
    public void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> recentlyOrderResponse) {
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> orderDetailResponse) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> alipayResponse) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> wxPayResponse) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> offlineResponse) {

    }

    @Override
    public void OrderError(List<OrderErrorResponse.Error_productEntity> errProduct) {
        return;
    }

    @Override
    public void onPayTypeSuccess(List<PayTypeBean> payTypeBeans) {

    }

    @Override
    public void onGetDetailsMenuSuccess(ArrayList<BannerBean3> bannerBeans) {

    }

    @Override
    public void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data) {

    }

    @Override
    public void onOrderPreferenceError(String msg) {

    }

    @Override
    public void onPayTypeError(String msg) {

    }

    @Override
    public void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> commonResponse) {

    }

    @Override
    public void getInfoListError(String msg) {

    }

    @Override
    public void onGetRecommendTabList(CommonResponse<RecommendTabResBean> recommendTabBeans) {

    }

    @Override
    public void onShopcarErrSuccess(ShopCarDataErrorBean shopCarDataErrorBean) {

    }

    @Override
    public void onShopcarErrError(String msg) {

    }

    /**
     * Builds a bottom popup where the user picks options and a quantity for one product. It resets
     * every option to unchosen before building the adapter, computes the first total, dims the
     * activity window to alpha 0.7 and restores it on dismiss. The product's option list must be
     * non-null, as it is iterated without a check.
     */
    private void showPopu(Context context, ProductBean productData) {
        //设置contentView
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popu_specifications, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView name, price;
        name = contentView.findViewById(R.id.name);
        price = contentView.findViewById(R.id.price);
        name.setText(productData.getName_zh_cn());
        // This label shows the base price only; option prices appear in the total label that
        // calculate1 fills.
        price.setText(MoneyUtils.getMoneyStr("¥" + productData.getPrice()));
        CustomExpandableListView custom = contentView.findViewById(R.id.side_dishes_rv);
        MyScrollView2 myScrollView2 = contentView.findViewById(R.id.pop_common_sl_container);
        ImageView reduction_img, add_img;
        reduction_img = contentView.findViewById(R.id.reduction_img);
        add_img = contentView.findViewById(R.id.add_img);
        product_price_ = contentView.findViewById(R.id.product_price);

        CTextView number_tv = contentView.findViewById(R.id.number_tv);
        CTextView add_cart = contentView.findViewById(R.id.add_cart);


        add_cart.setTextColor(Color.parseColor("#FF333333"));
        add_cart.setBackgroundColor(Color.parseColor("#FFFFD909"));
        add_cart.setTextColor(Color.parseColor("#FF333333"));
        reduction_img.setBackground(context.getResources().getDrawable(R.drawable.icon_subtract_));
        add_img.setBackground(context.getResources().getDrawable(R.drawable.icon_add_));
        //计算ScrollView的最大高度不得超过全屏的2/3
        int maxHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // Example: a 2400px-tall screen caps the option list at 1600px, and integer division drops
        // any remainder.
        myScrollView2.setMaxHeight(maxHeight);


        //添加到购物车
        add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid sends the user to login instead of adding; otherwise a network
                // check and a quantity of at least 1 must pass before isaddCart1 validates the
                // options.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginUIActivity.class));
                } else {
                    if (NetWorkUtils.isNetworkAvailable(context, true)) {
                        if (quantity1 < 1) {
                            ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_lessThanMinimum));
                            return;
                        }
                        isaddCart1(productData);
                    }
                }
            }
        });
        reduction_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    // The quantity is re-read from the label, with 0 for text that does not parse,
                    // so the label is the source of truth; minus stops at 0.
                    quantity1 = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    if (quantity1 < 1) {
                        quantity1 = 0;
                    } else {
                        --quantity1;
                    }

                    number_tv.setText(String.valueOf(quantity1));
                    calculate1(productData);
                }
            }
        });
        add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    quantity1 = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    // Plus has no upper limit; the total is recomputed after every change so the
                    // price label tracks the quantity.
                    ++quantity1;

                    number_tv.setText(String.valueOf(quantity1));
                    calculate1(productData);
                }
            }
        });

        //规格所有规格点默认0，无默认选项。
        Map<Integer, List<ProductOptionValueBean>> productValuesMap = new HashMap<>();
        // Set before the first calculate1 so the opening total is for one item.
        quantity1 = 1;
        for (ProductOptionBean option : productData.getProduct_option()) {
            option.setChoosed(false);
            if (option.getValue() != null) {
                for (ProductOptionValueBean value : option.getValue()) {
                    // Options with exactly one choice (min 1, max 1) keep their checked flags and
                    // are marked single; the values of all other options are unchecked.
                    if (option.getMin_select() == 1 && option.getMax_select() == 1) {
                        value.setIssingle(true);
                    } else {
                        value.setIssingle(false);
                        value.setChecked("0");
                    }
                }
            }
            productValuesMap.put(option.getId(), option.getValue());
        }

        // The callback fires when the selection changes, keeping the total current.
        adapter = new SideDishesNewAdapter(productData.getProduct_option(), productValuesMap, getContext(), new ValueDataCallBack() {
            @Override
            public void valueData() {
                calculate1(productData);
            }
        });
        custom.setAdapter(adapter);
        // Needs adapter and product_price_ already assigned, which is why it runs only after both.
        calculate1(productData);
        custom.setGroupIndicator(null);
        // Consuming group clicks stops groups from collapsing, so all groups stay expanded after
        // the loop below opens them.
        custom.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int i, long l) {
                return true;
            }
        });
        custom.setFocusableInTouchMode(false);
        custom.setDivider(null);
        for (int i = 0; i < adapter.getGroupCount(); i++) { //默认展开所有分组
            custom.expandGroup(i);
        }
        number_tv.setText(quantity1 + "");


        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the whole activity window while the popup is open; the dismiss listener sets alpha
        // back to 1 and clears the dim flag, so every way of closing the popup restores the
        // screen.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
            params1.alpha = 1f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(params1);
        });

        //显示在底部
        popupWindow.showAtLocation(this.ConstraintLayout, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Checks each option's count of checked values against its min_select and max_select. Only if
     * all pass does it write the options and quantity onto the bean, add it and close the popup.
     * The first failing option shows one toast and stops.
     */
    private void isaddCart1(ProductBean bean) {
        List<ProductOptionBean> optionBeans = adapter.selectData();
        // No options from the adapter at all counts as failing a minimum of 1.
        if (optionBeans == null || optionBeans.size() == 0) {
            ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_minimum), 1));
            return;
        }
        int choosedNum;
        for (ProductOptionBean option : optionBeans) {
            // An unchosen option fails only when it requires at least one pick; optional unchosen
            // options pass without counting.
            if (!option.isChoosed()) {
                if (option.getMin_select() > 0) {
                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_minimum), option.getMin_select()));
                    return;
                }
            } else if (option.getMin_select() < 1) {
                if (option.getMax_select() > 0 && option.getValue() != null) {
                    choosedNum = 0;
                    for (ProductOptionValueBean value : option.getValue()) {
                        if (value.getChecked().equals("1")) {
                            ++choosedNum;
                        }
                    }
                    if (choosedNum > option.getMax_select()) {
                        ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_max), option.getMax_select()));
                        return;
                    }
                }
            } else if (option.getMin_select() == 1) {
                if (option.getMax_select() == 1) {
                    choosedNum = 0;
                    for (ProductOptionValueBean value : option.getValue()) {
                        if (value.getChecked().equals("1")) {
                            ++choosedNum;
                        }
                    }
                    if (choosedNum != 1) {
                        ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_maximumExceeded));
                        return;
                    }
                } else if (option.getMax_select() > 1) {
                    choosedNum = 0;
                    for (ProductOptionValueBean value : option.getValue()) {
                        if (value.getChecked().equals("1")) {
                            ++choosedNum;
                        }
                    }
                    if (choosedNum < 1 || choosedNum > option.getMax_select()) {
                        ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_range), option.getMin_select(), option.getMax_select()));
                        return;
                    }
                } else {
                    choosedNum = 0;
                    for (ProductOptionValueBean value : option.getValue()) {
                        if (value.getChecked().equals("1")) {
                            ++choosedNum;
                        }
                    }
                    if (choosedNum != 1) {
                        ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_maximumExceeded));
                        return;
                    }
                }
            } else {
                // Minimum above 1: the count must lie between min and max inclusive, e.g. min 2
                // and max 3 reject 1 or 4.
                choosedNum = 0;
                for (ProductOptionValueBean value : option.getValue()) {
                    if (value.getChecked().equals("1")) {
                        ++choosedNum;
                    }
                }
                if (choosedNum < option.getMin_select() || choosedNum > option.getMax_select()) {
                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_range), option.getMin_select(), option.getMax_select()));
                    return;
                }
            }
        }
        // The list from the adapter's selectData replaces the bean's option list before it is
        // added.
        bean.setProduct_option(optionBeans);
        bean.setQuantity(quantity1);
        onAddProduct(bean);
        popupWindow.dismiss();
    }

    /**
     * Total = (base price + sum over every value of each option from selectData of amount times
     * value quantity) times quantity1, all done as decimal strings. Example: base 10.00 with one
     * value 2.50 at quantity 2 gives 15.00, and quantity1 of 3 gives 45.00. A product with no
     * options skips the adapter, so the total is base price times quantity.
     */
    private void calculate1(ProductBean data) {
        String product_price = data.getPrice();
        if (data.getProduct_option() != null && data.getProduct_option().size() > 0) {
            List<ProductOptionBean> optionBeans = adapter.selectData();
            for (ProductOptionBean option : optionBeans) {
                if (option.getValue() != null) {
                    for (ProductOptionValueBean value : option.getValue()) {
                        product_price = BigDecimalUtils.add(BigDecimalUtils.mul(value.getAmount(), String.valueOf(value.getQuantity()), 2), product_price, 2);
                    }
                }
            }
        }
        product_price = BigDecimalUtils.mul(String.valueOf(quantity1), product_price, 2);
        product_price_.setText(MoneyUtils.getMoneyStr(" ¥ " + product_price));
    }

    /**
     * Copies the quantity onto every menu entry with the same id, not just the first, and
     * refreshes both lists on each match. The activity's cart count is updated only when some
     * entry matched. A loaded menu is required, as restaurantBean is read without a null check.
     */
    public void updateProductBean(ProductBean productBean) {
        boolean isUpdate = false;
        for (RestaurantMenuData menuData : restaurantBean.getList()) {
            ArrayList<ProductBean> productBeans = menuData.getProduct();
            for (ProductBean bean : productBeans) {
                if (bean.getId() == productBean.getId()) {
                    isUpdate = true;
                    bean.setQuantity(productBean.getQuantity());
                    linkage.getSecondaryAdapter().notifyDataSetChanged();
                    linkage.getPrimaryAdapter().notifyDataSetChanged();
                }
            }
        }
        if (isUpdate) {
            ((RestaurantNewDetailActivity) getActivitySafely()).updateProductNum(productBean);
        }
    }

    /**
     * Runs on the main thread; events for other restaurants are ignored, so only this menu's
     * quantities change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRestaurantSearchProductEvent(UpdateRestaurantSearchProductEvent productEvent) {
        if (productEvent.getProductBean().getRestaurant_id() == mRestaurantId) {
            updateProductBean(productEvent.getProductBean());
        }
    }

    /**
     * Reloads the menu for an order; the number goes with this one request and is cleared on
     * success.
     */
    public void setOderId(String s) {
        reqOrderSn = s;
        getRestaurantProductData();
    }

    /**
     * Finds the group whose category id, as text, equals category_id, highlights it and scrolls to
     * its index, shifted by 2 when the first group has isadd. Unlike the jump at load time, the
     * position is the group index alone, e.g. the third group gives 2, or 4 with the shift. An id
     * that matches no group does nothing, and any exception is swallowed.
     */
    public void scrollToTablevare(String category_id) {
        try {
            List groupBeans = linkage.getItems();
            boolean isdrink = false;
            for (int i = 0; i < groupBeans.size(); i++) {
                if (i == 0) {
                    isdrink = ((ProductGroupBean) groupBeans.get(0)).isadd;
                }
                int groupid = ((ProductGroupBean) groupBeans.get(i)).getCategory_id();
                if (String.valueOf(groupid).equals(category_id)) {
                    linkage.setItemBackground(groupid);
                    if (isdrink) {
                        linkage.primaryAdapterScrollPosition(i + 0 + 2, i);
                    } else {
                        linkage.primaryAdapterScrollPosition(i + 0, i);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            //ignore
        }
    }


    /**
     * Same lookup as scrollToTablevare, but for the first group saved at load; before any load
     * category_id_up is null and nothing matches.
     */
    public void scrollToTop() {
        try {
            List groupBeans = linkage.getItems();
            boolean isdrink = false;
            for (int i = 0; i < groupBeans.size(); i++) {
                if (i == 0) {
                    isdrink = ((ProductGroupBean) groupBeans.get(0)).isadd;
                }
                int groupid = ((ProductGroupBean) groupBeans.get(i)).getCategory_id();
                if (String.valueOf(groupid).equals(category_id_up)) {
                    linkage.setItemBackground(groupid);
                    if (isdrink) {
                        linkage.primaryAdapterScrollPosition(i + 0 + 2, i);
                    } else {
                        linkage.primaryAdapterScrollPosition(i + 0, i);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            //ignore
        }
    }

}
