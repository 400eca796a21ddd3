/*
 * Shows one restaurant's products in a two-column grid and keeps a cart badge and a free-delivery
 * hint in step with the server cart. The `ad_id` intent extra chooses which of three requests
 * loads the list. initData reads the intent extras, initView builds the grid and pull-to-refresh,
 * and onResume and every refresh request the product list and then the cart through the presenter.
 * Quantity changes from the add button or the side-dish dialog go through updateProductNum, which
 * writes the cart. The shared `is_update` flag is cleared while a cart write is pending and set
 * again in the cart success and error callbacks, which also recompute the totals.
 */
package com.obnorel.client_android.fair;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.bean.SortProductListBean;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.FairSpecialProductRequestBean;
import com.obnorel.client_android.request.bean.MarketRequestBean;
import com.obnorel.client_android.request.bean.SortProductRequestBean;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.CommonUtilTextView;
import com.obnorel.client_android.ui.OffTextView;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.RecyclerItemDecoration;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class SortProductListActivity extends MVPBaseActivity<SortProductListInter, SortProductListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, SortProductListInter {
    @BindView(R.id.top_menu_left)
    ImageView topMenuLeft;
    @BindView(R.id.left_menu_tv)
    TextView leftMenuTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.freight_text)
    TextView freight_text;
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;
    /**
     * Copied from the `add_type` extra, -1 when absent, and sent unchanged with every cart write
     * in updateProductNum.
     */
    int addtype = -1;
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * True when no cart write from this screen is pending; the add button does nothing while it is
     * false, so rapid taps cannot stack writes.
     */
    private boolean is_update = true;
    /**
     * Both views are inflated in initHeader, which has to run before setProductAdapter attaches
     * them to the adapter.
     */
    private View foot_view;
    View header_view;
    /**
     * Lives inside header_view; it is shown only when the plain product-list response carries a
     * title image and is hidden for the other two sources.
     */
    private ImageView iv_banner;
    //新的购物车
    private ArrayList<ProductBean> cartInfoList = new ArrayList<>();
    /**
     * Replaced by the server's cart data on each cart response and used only to recompute the
     * totals there.
     */
    private ArrayList<ProductBean> cartProductList;//购物车结合
    private CartInfoBean cartInfoBean;
    private String mRestaurantName;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantId;
    private String ad_id;
    private String title;
    private String more;
    /**
     * totalPrice, pakingFee and totalNum are reset to zero and rebuilt from the whole cart on
     * every cart response, never adjusted incrementally.
     */
    private double totalPrice;//购物车总价
    private double pakingFee;
    private int totalNum;
    private BaseQuickAdapter<ProductBean, BaseViewHolder> productAdapter;
    /**
     * Last item count from the cart; the cart button opens the cart screen only while this is
     * above zero.
     */
    private int num = 0;
    /**
     * A value of "0" keeps the freight hint hidden: initData hides it and onCartInfoSuccess never
     * shows it again in that case.
     */
    private String discount = "";
    /**
     * Free-delivery threshold as text; an empty value disables the freight hint entirely.
     */
    private String is_deliveryfee = "";
    private SpannableString spannableString;

    @Override
    protected SortProductListPresenter createPresenter() {
        return new SortProductListPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_sort_product_list;
    }

    /**
     * Reads every intent extra this screen depends on. freight_layout is a bound view touched
     * here, so view binding must already be done when this runs.
     */
    @Override
    public void initData() {
        cartProductList = new ArrayList<>();
        addtype = getIntent().getIntExtra("add_type", -1);
        ad_id = getIntent().getStringExtra("ad_id");
        mRestaurantName = getIntent().getStringExtra("restaurant_name");
        mRestaurantName_en = getIntent().getStringExtra("restaurant_name_en");
        mRestaurantName_de = getIntent().getStringExtra("restaurant_name_de");
        mRestaurantId = getIntent().getStringExtra("restaurant_id");
        title = getIntent().getStringExtra("title");
        more = getIntent().getStringExtra("more");
        is_deliveryfee = getIntent().getStringExtra("is_delivery_fee");
        discount = getIntent().getStringExtra("discount");
        if (discount.equals("0")) {
            freight_layout.setVisibility(View.GONE);
        }
        // Normalised to "" because onResume and refresh call `ad_id.equals(...)` directly and
        // would fail on null.
        if (TextUtils.isEmpty(ad_id)) {
            ad_id = "";
        }
    }

    /**
     * Builds the "amount still needed" text and colours only the price. The span start is the
     * index of the literal `%1$s` in the unformatted string, which still matches after formatting
     * because the text before the placeholder is unchanged. Example: format "Add %1$s more" with
     * value "7.5" gives price "¥7.5", so start is 4 and end is 4 + 4 = 8, and the span covers
     * "¥7.5". The string resource must contain `%1$s` exactly.
     */
    private void setIsDeliveryFee(String value) {
        String format = getResources().getString(R.string.is_delivery_fee);
        String price = "¥" + value;
        String string = String.format(format, price);
        spannableString = new SpannableString(string);
        int start = format.indexOf("%1$s");
        int end = start + price.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFC581B)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        freight_text.setText(spannableString);
    }

    @Override
    public void initView() {
        // Must come before setProductAdapter, which adds the header and footer views created here.
        initHeader();
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, refresh);
        topMenuLeft.setImageResource(R.drawable.icon_back);
        leftMenuTv.setText(title);
        // Two vertical columns; items of different heights sit in a staggered layout instead of
        // aligned rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); //当item位置发生交换时，取消位置保留策略
        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, 2));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        setProductAdapter();
        recyclerView.setAdapter(productAdapter);
        // Each pull re-requests the products and the cart; the list callbacks end the refresh
        // animation on both success and error.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {//下拉刷新
                super.onRefresh(refreshLayout);
                // Refresh reloads the same source that onResume chose for ad_id, and the cart is
                // fetched again after it.
                if(ad_id.equals("999999")){
                    getSpecialProductList();
                }else if(ad_id.equals("123456")){
                    getMarket(more);
                }else{
                    getProductList();
                }
                getShopCarData();
            }
        });
    }

    /**
     * Reloads on every resume, including the return from the cart screen opened by ll_shopcart, so
     * list quantities and the badge reflect changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Two fixed ad_id values select the special-product and market requests; any other value,
        // including "", uses the ad-specific product request.
        if(ad_id.equals("999999")){
            getSpecialProductList();
        }else if(ad_id.equals("123456")){
            getMarket(more);
        }else {
            getProductList();
        }
        getShopCarData();
    }
    /**
     * Sends the stored position and a fixed `more` value; the result arrives in
     * onSpecialProductSuccess or onSpecialProductError.
     */
    private void getSpecialProductList() {
        FairSpecialProductRequestBean fairSpecialProductRequestBean = new FairSpecialProductRequestBean();
        fairSpecialProductRequestBean.latitude = SharePreferenceUtil.getNowLat();
        fairSpecialProductRequestBean.longitude = SharePreferenceUtil.getNowLong();
        fairSpecialProductRequestBean.more = "more";
        mPresenter.requestSpecialProduct(fairSpecialProductRequestBean);
    }
    /**
     * Passes the `more` intent extra through unchanged; the result arrives in
     * onGetMarketMoreSuccess or onGetMarketMoreError.
     */
    private void getMarket(String more) {
        MarketRequestBean marketRequestBean = new MarketRequestBean();
        marketRequestBean.setLatitude(SharePreferenceUtil.getNowLat());
        marketRequestBean.setLongitude(SharePreferenceUtil.getNowLong());
        marketRequestBean.setMore(more);
        mPresenter.getMarket(marketRequestBean);
    }

    /**
     * Result arrives in onGetProductSuccess or onGetProductError.
     */
    private void getProductList() {
        SortProductRequestBean fairRequestBean = new SortProductRequestBean();
        fairRequestBean.setAd_id(ad_id);
        // The longitude field carries both coordinates joined by a comma, latitude first, for
        // example "31.2,121.5".
        fairRequestBean.setLongitude(SharePreferenceUtil.getNowLat() +","+ SharePreferenceUtil.getNowLong());
        mPresenter.getProduct(fairRequestBean);
    }

    private void initHeader() {
        foot_view = LinearLayout.inflate(this, R.layout.footer_white, null);
        header_view = LinearLayout.inflate(this, R.layout.header_sort_product_list, null);
        iv_banner = header_view.findViewById(R.id.iv_pic);
    }

    /**
     * The adapter is backed by productList itself, so the success callbacks refresh it by clearing
     * and refilling that list and calling notifyDataSetChanged.
     */
    private void setProductAdapter() {
        (productAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_new_employee, productList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProductBean data) {
                baseViewHolder.setText(R.id.tv_browse_details_menu_name, data.getName_zh_cn());
                baseViewHolder.setText(R.id.tv_browse_details_menu_info, data.getDescription_zh_cn());
                CommonUtilTextView purchaseTv = baseViewHolder.getView(R.id.purchase_limit_tv);
                // The special value is picked for the current language and shown together with the
                // promotion flag by the purchase-limit label.
                String specialValueNameBean = LanguageUtil.getZhEn(data.getSpecial_value_zh(), data.getSpecial_value_en(),data.getSpecial_value_de());
                purchaseTv.purchaseLimit(specialValueNameBean,data.getPromotion_on());
                String discount = data.getDiscount();
                OffTextView discount_title = baseViewHolder.getView(R.id.discount_title);
                discount_title.setText(discount);
                TextView tv_old_price = baseViewHolder.getView(R.id.tv_old_price);
               // The struck-through second price appears only when the promotion flag is "1" and a
               // promotion price exists; otherwise the field is emptied.
               if (data.getPromotion_on().equals("1")){
                   if (!TextUtils.isEmpty(data.getPromotion_price())){
                       baseViewHolder.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥" + data.getPromotion_price()));
                       tv_old_price.setPaintFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                   }else{
                       baseViewHolder.setText(R.id.tv_old_price, "");
                   }
               }else{
                   baseViewHolder.setText(R.id.tv_old_price, "");
               }
                // Zero stock disables the add button and shows the sold-out image. Language type 0
                // uses one drawable and every other language uses the English one.
                if (data.getStock() == 0) {
                    baseViewHolder.getView(R.id.layout_add).setEnabled(false);
                    if (LanguageUtil.languageType() == 0)
                        baseViewHolder.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
                    else
                        baseViewHolder.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
                    baseViewHolder.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.layout_add).setEnabled(true);
                    baseViewHolder.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.tv_browse_details_menu_price, MoneyUtils.getMoneyStr("¥" + data.getPrice()));
                // The quantity badge shows only for quantities above zero; otherwise it is hidden
                // and emptied, which matters for the add button because it reads its count back
                // from this text.
                if (data.getQuantity() > 0) {
                    baseViewHolder.setVisible(R.id.iv_browse_details_menu_num, true);
                    baseViewHolder.setText(R.id.iv_browse_details_menu_num, data.getQuantity() + "");
                } else {
                    baseViewHolder.setGone(R.id.iv_browse_details_menu_num, false);
                    baseViewHolder.setText(R.id.iv_browse_details_menu_num, "");
                }
                GlideImgManager.glideLoader(data.getImage(), (ImageView) baseViewHolder.getView(R.id.iv_browse_details_menu_content));
                // Card clicks are routed to onItemChildClick, which opens the side-dish dialog.
                baseViewHolder.addOnClickListener(R.id.card_view_browse_details_menu);
                // A new listener is set on each bind, capturing this row's holder and data, so it
                // always acts on the item currently shown in the row.
                baseViewHolder.getView(R.id.layout_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty uid means no logged-in user: a login prompt is shown and
                        // nothing is added.
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {

                                }
                            });
                        } else {
                            // Needs a network connection and no pending cart write; otherwise the
                            // tap is ignored.
                            if (NetWorkUtils.isNetworkAvailable(SortProductListActivity.this, true) && is_update) {
                                TextView tv_num = baseViewHolder.getView(R.id.iv_browse_details_menu_num);
                                // Products with side-dish options are only added through the detail dialog
                                if (data.getProduct_option() == null || data.getProduct_option().size() <= 0) {
                                    // Cleared before the write so further taps are blocked until a
                                    // cart callback sets it back.
                                    is_update = false;
                                    // The new count comes from the badge text, defaulting to 0
                                    // when empty: a badge of "2" becomes 3, and a hidden badge
                                    // becomes 1.
                                    int number = StringUtils.convertToInt(tv_num.getText().toString(), 0);
                                    number++;
                                    data.setQuantity(number);
                                    tv_num.setText(String.valueOf(data.getQuantity()));
                                    updateProductNum(data);
                                }
                            }
                        }
                    }
                });
            }
        }).setOnItemChildClickListener(this);
        productAdapter.addHeaderView(header_view);
        productAdapter.addFooterView(foot_view);
    }


    /**
     * Back closes the screen. The cart opens only when the last cart response had items, choosing
     * the new or old cart screen from MyApplication.openNewCart.
     */
    @OnClick({R.id.top_menu_left, R.id.ll_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.ll_shopcart:
                if (num>0){
                    Intent intent = new Intent(SortProductListActivity.this, MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
                    // mRestaurantId is converted with Integer.valueOf, so it must be numeric here
                    // or the conversion throws.
                    intent.putExtra("restaurant_id", Integer.valueOf(mRestaurantId));
                    intent.putExtra("is_update_fair", true);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Copies the quantity onto every list entry with the same id and redraws, then sends a cart
     * write. It differs from the read in getShopCarData by its is_get value and by carrying the
     * product, add type and restaurant names. The same presenter call serves both, and the cart
     * callbacks set `is_update` back.
     */
    public void updateProductNum(ProductBean data) {
        for (ProductBean innerProductBean : productList) {
            if (data.getId() == innerProductBean.getId()) {
                innerProductBean.setQuantity(data.getQuantity());
                productAdapter.notifyDataSetChanged();
            }
        }
        CartInfoRequestBean cartInfoRequestBean  =new CartInfoRequestBean();
        cartInfoRequestBean.setAddtype(addtype);
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("2");
        cartInfoRequestBean.setRestaurant_id(mRestaurantId);
        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        cart_data.setData(data);
        cart_data.setRestaurant_id(mRestaurantId);
        cart_data.setRestaurant_name(mRestaurantName);
        cart_data.setRestaurant_name_en(mRestaurantName_en);
        cart_data.setRestaurant_name_de(mRestaurantName_de);
        cartInfoRequestBean.setCart_data(cart_data);
        mPresenter.cartInfo(cartInfoRequestBean);
    }
    /**
     * Returns without a request when no user is logged in, so the badge and freight hint keep
     * their previous state.
     */
    public void getShopCarData(){
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("1");
        cartInfoRequestBean.setRestaurant_id(mRestaurantId);
        mPresenter.cartInfo(cartInfoRequestBean);
    }
    /**
     * position indexes productList directly; the dialog reports the chosen count through one of
     * the callbacks below.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.card_view_browse_details_menu: {
                ProductBean productBean = productList.get(position);
                SideDishesNewDialog sideDishesNewDialog = new SideDishesNewDialog(1, SortProductListActivity.this, productList.get(position), mRestaurantId, new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBeanList, int count) {
                    }

                    // Without options, only the count changes before the cart write; `is_update`
                    // is cleared as on the add button.
                    @Override
                    public void noSideDishes(int count) {
                        is_update = false;
                        productList.get(position).setQuantity(count);
                        updateProductNum(productList.get(position));
                        adapter.notifyDataSetChanged();
                    }

                    // With options, the chosen options are stored on the product before the write,
                    // so the cart request carries them.
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> productOptionBeanList, int count) {
                        is_update = false;
                        productBean.setQuantity(count);
                        productBean.setProduct_option(productOptionBeanList);
                        updateProductNum(productBean);
                        adapter.notifyDataSetChanged();
                    }
                });
                sideDishesNewDialog.show();
                break;
            }

        }
    }

    /**
     * Replaces the whole list with the response. The banner shows only when the response has a
     * title with a non-empty image.
     */
    @Override
    public void onGetProductSuccess(SortProductListBean sortProductListBean) {
            refresh.finishRefreshing();
            productList.clear();
            productList.addAll(sortProductListBean.getProduct_list());
            productAdapter.notifyDataSetChanged();

            if(sortProductListBean.getTitle()==null||TextUtils.isEmpty(sortProductListBean.getTitle().getAd_zh_cn_image())){
                iv_banner.setVisibility(View.GONE);
            }else{
                iv_banner.setVisibility(View.VISIBLE);
                GlideImgManager.glideLoader(sortProductListBean.getTitle().getAd_zh_cn_image(),iv_banner);
            }
    }

    @Override
    public void onGetProductError(String msg) {
        refresh.finishRefreshing();
        ToastUtils.showLong(msg);
    }

    /**
     * Rebuilds totals from the full server cart each time, whether it followed a read or a write.
     * An empty response leaves cartProductList cleared, so all totals come out zero.
     */
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeanList) {
        cartProductList.clear();
        if(!ListUtils.isEmpty(cartInfoBeanList)){
            cartInfoBean = cartInfoBeanList.get(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, the items are sorted with the whole comparator reversed:
                // descending by is_sell, then descending by published. Older versions keep the
                // server order.
                cartInfoBean.getData().sort(Comparator.comparing(ProductBean::getIs_sell).thenComparing(ProductBean::getPublished).reversed());
            }
            cartProductList = cartInfoBean.getData();
        }else{
            cartInfoBean= new CartInfoBean();
        }
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;
        // A cleared flag means this response follows a write from this screen, so an
        // UpdateFairEvent is posted before the add button is re-enabled.
        if (!is_update){
            UpdateFairEvent updateFairEvent = new UpdateFairEvent();
            EventBus.getDefault().post(updateFairEvent);
        }
        is_update = true;
        AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
        ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> categorieArr = new ArrayList<>();
        ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> productArr = new ArrayList<>();
        // The side-dish price per unit is the sum of amount × quantity over checked option values,
        // rounded to 2 places. For example, checked values of "1.5" × 2 and "0.5" × 1 give 3.5.
        for (ProductBean productBean : cartProductList) {
            double sideDishesPrice = 0.0;
            if(productBean.getProduct_option()!=null){
                for (ProductOptionBean productOptionBean : productBean.getProduct_option()) {
                    //选配
                    if (productOptionBean.getValue() != null) {
                        for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                            if (productOptionValueBean.getChecked().equals("1")) {
                                sideDishesPrice += BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(),0), productOptionValueBean.getQuantity(), 2);
                            }
                        }
                    }
                }
            }
            // Only items with is_sell 1 and published "1" add to the price, the packing fee and
            // the per-product entries; totalNum below counts every item.
            if (productBean.getIs_sell()==1 && productBean.getPublished().equals("1")){
                if (productBean.getPromotion_on().equals("1")) {
                    // With a promotion and at least special_number units, the first special_number
                    // units are charged at price and the rest at promotion_price, each plus side
                    // dishes. For example, price 10, promotion 6, special 2, quantity 5 and side
                    // dishes 1 give 11 × 2 + 7 × 3 = 43. Fewer units, or a special_number of 0,
                    // charge every unit at price.
                    if(productBean.getQuantity()>=productBean.getSpecial_number()  && productBean.getSpecial_number()>0){
                        totalPrice =  BigDecimalUtils.add(totalPrice,BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(),0) + sideDishesPrice, productBean.getSpecial_number(), 2)) ;
                        totalPrice =  BigDecimalUtils.add(totalPrice,BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPromotion_price(),0) + sideDishesPrice, productBean.getQuantity()-productBean.getSpecial_number(), 2)) ;
                    }else{
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(),0) + sideDishesPrice, productBean.getQuantity(), 2));
                    }
                }else {
                    totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(),0) + sideDishesPrice, productBean.getQuantity(), 2));
                }
                // The packing fee is per unit and is kept apart from totalPrice, so the
                // free-delivery check below ignores it.
                pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPacking_fee(),0), productBean.getQuantity(), 2);
                AccountCouponRequestBean.DataEntity.CategorieArrBean categorieArrBean = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                categorieArrBean.setCategorie_id(productBean.getCategory_id());
                categorieArr.add(categorieArrBean);
                AccountCouponRequestBean.DataEntity.ProductArrBean productArrBean = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                productArrBean.setCategorie_id(productBean.getCategory_id());
                // Double.valueOf here, unlike the convertToDouble calls above, throws on a
                // non-numeric price instead of using 0.
                productArrBean.setPrice(String.valueOf(BigDecimalUtils.mul(BigDecimalUtils.add(Double.valueOf(productBean.getPrice()),sideDishesPrice),Double.valueOf(productBean.getQuantity()))));
                productArrBean.setProduct_id(productBean.getId());
                productArr.add(productArrBean);
            }
            totalNum = totalNum + productBean.getQuantity();
        }
        dataEntity.setTotal(String.valueOf(BigDecimalUtils.add(totalPrice, pakingFee)));
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the cart is empty.
        if (totalNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(totalNum + "");
        num = totalNum;

        // The hint needs a threshold and a discount other than "0". A total strictly above the
        // threshold shows the free-delivery text; otherwise the remainder is shown. For example,
        // threshold "30" with a total of 22.5 shows 7.5.
        if (!is_deliveryfee.isEmpty()) {
            if(!discount.equals("0")){
                freight_layout.setVisibility(View.VISIBLE);
                if (totalPrice > Double.valueOf(is_deliveryfee)) {
                    freight_text.setText(StringUtils.format(getResources().getString(R.string.free_delivery_fees), is_deliveryfee));
                } else {
                    String delTotal =String.valueOf(BigDecimalUtils.sub(Double.valueOf(is_deliveryfee),totalPrice));
                    setIsDeliveryFee(delTotal);
                }
            }
        }
    }

    /**
     * Re-enables the add button after a failed write but posts no UpdateFairEvent, unlike the
     * success path.
     */
    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
        is_update = true;
    }

    @Override
    public void onGetSpecialProductSuccess(List<ProductBean> productList) {

    }

    @Override
    public void onGetSpecialProductError(String msg) {

    }

    /**
     * The special-product source has no title image, so the banner is always hidden.
     */
    @Override
    public void onSpecialProductSuccess(FairSpecialProductBean bean) {
        refresh.finishRefreshing();
        productList.clear();
        productList.addAll(bean.getList());
        productAdapter.notifyDataSetChanged();
        iv_banner.setVisibility(View.GONE);
    }

    @Override
    public void onSpecialProductError(String msg) {
        refresh.finishRefreshing();
        ToastUtils.showLong(msg);
    }
    /**
     * The market source also has no title image, so the banner is hidden as with special products.
     */
    @Override
    public void onGetMarketMoreSuccess(ArrayList<ProductBean> list) {
        refresh.finishRefreshing();
        productList.clear();
        productList.addAll(list);
        productAdapter.notifyDataSetChanged();
        iv_banner.setVisibility(View.GONE);
    }
    @Override
    public void onGetMarketMoreError(String msg) {
        refresh.finishRefreshing();
        ToastUtils.showLong(msg);
    }
}
