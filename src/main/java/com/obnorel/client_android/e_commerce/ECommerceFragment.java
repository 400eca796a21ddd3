/*
 * Shows a store screen with a banner carousel, a scrolling notice, a festival image and a vertical
 * list of product groups, each previewing a few products in a horizontal row. The presenter's list
 * result arrives in getListSuccess. It fills these views, takes the shop id from the first product
 * of the first group, and then asks for the cart through getShopCarData. Adding a product goes
 * through updateProductNum, whether it comes from a row tap via the side-dish dialog or from a
 * search-page event. Each successful cart answer is rebroadcast as a ShopCarDataEvent, and
 * location and address events update the fields used by search and the address label.
 */
package com.obnorel.client_android.e_commerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.NewAddressActivity;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.ShopCarDataEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateECommerceEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newhome.NewMVPBaseFragment;
import com.obnorel.client_android.newhome.widget.MyBannerPageChangeListener;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.BannerGlide;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;
import com.obnorel.client_android.utils.Utils;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class ECommerceFragment extends NewMVPBaseFragment<ECommerceFragmentInter, ECommerceFragmentPresenter> implements ECommerceFragmentInter {
    @BindView(R.id.recycler_ecommerce)
    RecyclerView recyclerView;
    @BindView(R.id.root_rel_ecommerce)
    RLinearLayout linearLayout;
    /**
     * Sent unchanged as the add type of every cart update in updateProductNum; no other shown code
     * assigns it, so it stays -1.
     */
    int addtype=-1;
    @BindView(R.id.sw_ecommerce)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cart_ecommerce)
    ImageView cart;
    @BindView(R.id.address_ecommerce)
    CTextView address;
    /**
     * Set in onCreateView only when this fragment sits inside another ECommerceFragment; otherwise
     * it stays null.
     */
    private  ECommerceFragment parentFragment;
    /**
     * Fixed shop names copied into every cart update in updateProductNum; loading the list does
     * not replace them.
     */
    private String mRestaurantName = "JSS电商";
    private String mRestaurantName_en = "JSS ECommerce";
    private String mRestaurantName_de = "JSS ECommerce";
    /**
     * Stays 0 until getListSuccess finds a product in the first group. While it is 0 the search
     * bar ignores taps, and cart requests and the cart screen receive 0 as the shop id.
     */
    private int mRestaurantId;

    private ECommerceAdapter eCommerceAdapter;
    @BindView(R.id.banner_ecommerce)
    Banner banner;
    @BindView(R.id.banner_card_ecommerce)
    CardView banner_card;
    @BindView(R.id.notice_text_ecommerce)
    TextView notice_text;
    @BindView(R.id.notice_layout_ecommerce)
    RLinearLayout notice_layout;
    @BindView(R.id.num_indicator_tv)
    TextView num_indicator_tv;
    @BindView(R.id.festival_push)
    ImageView festival_push;
    @BindView(R.id.search_linear_ecommerce)
    LinearLayout search_linear;
    /**
     * Text forms of the last received coordinates, forwarded to the search screen.
     */
    private String longitude;
    private String latitude;
    /**
     * Groups from the last successful load, each stamped with its index; the outer row click
     * listener looks groups up here by adapter position.
     */
    private List<ECommerceBean.ListBean> listX;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Moves the root content down by the status bar height, which getStatusBarHeight reads
        // from the platform resources.
        linearLayout.setPadding(0,getStatusBarHeight(getActivity()),0,0);
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name; getIdentifier gives 0 when it
     * is missing, so the result is then 0 pixels and no padding is added.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected ECommerceFragmentPresenter createPresenter() {
        return new ECommerceFragmentPresenter();
    }

    @Override
    public void initData() {
        // Seeds the coordinates before the first load. The load here is skipped when Urls.debug is
        // set, but pull-to-refresh and UpdateECommerceEvent still call getList.
        addressLocation(LocationUtils.getBdLocation());
        if (!Urls.debug) {
            mPresenter.getList();
        }
    }

    @Override
    public void initBaseField() {
        // Turns on the base fragment's event bus and view-binding support, which the @Subscribe
        // methods and @BindView fields here rely on.
        setCanUseEventBus(true);
        setCanUseButterKnife(true);
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; getListSuccess fills it later with setNewData.
        eCommerceAdapter = new ECommerceAdapter(R.layout.e_commerce_item, null);
        recyclerView.setAdapter(eCommerceAdapter);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps are filtered by Utils.isFastClick. MyApplication.openNewCart picks
                // which cart screen opens, and that screen gets the current shop id.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
                    intent.putExtra("restaurant_id", mRestaurantId);
                    startActivity(intent);
                }
            }
        });

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewAddressActivity.class);
                // The label itself is updated by addressEvent, which writes the alias carried by
                // an AddressEvent.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // A pull reloads the whole list; getListSuccess or getListError ends the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getList());

        search_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDiningRoomContent();
            }
        });
    }

    /**
     * Does nothing until a shop id is known. It opens search scoped to this shop with the saved
     * coordinates and add_type 3.
     */
    private void SearchDiningRoomContent() {
        if (mRestaurantId != 0){
            MobclickAgent.onEvent(getContext(), "kTapBrowseSearchEvent");//友盟--电商页面-搜索
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("is_search", true);
            intent.putExtra("restaurant_id",mRestaurantId);
            intent.putExtra("is_restaurant",false);
            intent.putExtra("fromFair",true);
            intent.putExtra("fromEcommerce",true);
            intent.putExtra("longitude",longitude);
            intent.putExtra("latitude",latitude);
            intent.putExtra("add_type",3);
            startActivity(intent);
            // One second after opening search, updateSearchActivityCar runs on the looper of the
            // thread that handled the tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSearchActivityCar();
                }
            }, 1000);
        }
    }

    public void updateSearchActivityCar(){};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRestaurantProduct(UpdateRestaurantSearchProductEvent event) {
        ProductBean productBean = event.getProductBean();
        // Only this shop's products: an add in the market's search is the market's to send, and
        // this shop's cart answer would otherwise overwrite the market's cart bar.
        if (productBean.getRestaurant_id() != mRestaurantId) {
            return;
        }
        //更新购物车
        updateProductNum(productBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // Shows the alias from the event as the delivery address text.
        address.setText(event.alias);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation location) {
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_e_commerce;
    }

    @Override
    public void getListError(String msg) {
        // Only stops an active pull-to-refresh; a failed load leaves the views showing the
        // previous data.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getListSuccess(ECommerceBean data) {
        List<ECommerceBean.IndexBannerBean> index_banner = data.getIndex_banner();
        ECommerceBean.NoticeBean notice = data.getNotice();
        ECommerceBean.ZoneBannerBean zone_banner = data.getZone_banner();
        listX = data.getListX();
        // The index becomes each group's position, so the third group gets 2; the over-scroll
        // handler sends it as "id".
        for (int i = 0; i < listX.size(); i++) {
            listX.get(i).setPosition(i);
        }
        startBanner(index_banner);
        doSetNotice(notice);
        initFestivalPush(zone_banner);
        // The id comes from the first product of the first group. If the list or that group is
        // empty, mRestaurantId keeps its previous value, which is 0 on the first load.
        if (!listX.isEmpty() && (!data.getListX().get(0).getProduct().isEmpty())){
            mRestaurantId = data.getListX().get(0).getProduct().get(0).getRestaurant_id();
        }
        // Runs after the id is chosen so the cart query uses the newly loaded shop.
        getShopCarData();
        // Any exception while replacing the data is swallowed, but the refresh animation is still
        // stopped so the pull-to-refresh does not stay spinning.
        try {
            eCommerceAdapter = (ECommerceAdapter) recyclerView.getAdapter();
            eCommerceAdapter.setNewData(listX);
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (getParentFragment() instanceof ECommerceFragment) {
            parentFragment = (ECommerceFragment) getParentFragment();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onGetMarketMoreSuccess(ArrayList<ProductBean> productBeans) {

    }

    @Override
    public void onGetMarketMoreError(String msg) {

    }

    @Override
    public void onCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBeanList) {
        ShopCarDataEvent shopCarDataEvent = new ShopCarDataEvent();
        shopCarDataEvent.setCartInfoBeanList(cartInfoBeanList);
        EventBus.getDefault().post(shopCarDataEvent);
        is_update = true;
        cartErrorRefreshed = false;
        // Keeps a copy of the latest cart lines, replaced in full on each success.
        cartInfoBeandata.clear();
        cartInfoBeandata.addAll(cartInfoBeanList);
    }

    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
        is_update = true;
        // autoRefresh triggers the refresh listener, which reloads the list. getListSuccess then
        // queries the cart again. This happens only once until a cart query succeeds.
        if (!cartErrorRefreshed) {
            cartErrorRefreshed = true;
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Guard for onCartInfoError: once set, further cart errors only show a toast, and only
     * onCartInfoSuccess clears it.
     */
    private boolean cartErrorRefreshed = false;
    private boolean is_update = true;
    /**
     * Holds the last successful cart lines; it starts empty and is cleared before each refill.
     */
    private List<CartInfoBean> cartInfoBeandata = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopCarEvent(UpdateECommerceEvent event) {
        mPresenter.getList();
    }

    private void initFestivalPush(ECommerceBean.ZoneBannerBean zone_banner) {
        // LanguageUtil picks the Chinese or English image URL; an empty result hides the image.
        String imgUrl = LanguageUtil.getZhEn(zone_banner.getImage_zh_cn(), zone_banner.getImage_en());
        if (!TextUtils.isEmpty(imgUrl)) {
            festival_push.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoader(imgUrl, festival_push);
        } else {
            festival_push.setVisibility(View.GONE);
        }
        // The listener is attached even while the image is hidden. A tap opens the sorted product
        // list for the current shop, titled with the festival_push string.
        festival_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivitySafely(), ECommerceSortProductListActivity.class);
                intent.putExtra("restaurant_id", mRestaurantId);
                intent.putExtra("title", getResources().getString(R.string.festival_push));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the notice in the language LanguageUtil chooses, and hides both notice views when the
     * text is null or empty.
     */
    void doSetNotice(ECommerceBean.NoticeBean notice) {
        String name_result = "";
        name_result = LanguageUtil.getZhEn(notice.getName_zh_cn(), notice.getName_en());
        if (name_result != null && !name_result.equals("")) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setVisibility(View.VISIBLE);
            // A TextView set to marquee ellipsizing scrolls only while selected, so this keeps the
            // notice moving.
            notice_text.setSelected(true);
            notice_text.setText(name_result);
        } else {
            notice_layout.setVisibility(View.GONE);
            notice_text.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty list hides both the banner and its card and returns. Otherwise the banner
     * runs with no built-in indicator, loads images through BannerGlide and flips every 3000 ms.
     */
    private void startBanner(List<ECommerceBean.IndexBannerBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            banner_card.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
            banner_card.setVisibility(View.VISIBLE);
        }
        // The built-in indicator is off because num_indicator_tv shows the page count instead.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new BannerGlide());
        banner.setImages(bannerList);
        banner.setDelayTime(3000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.setOnPageChangeListener(new MyBannerPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    // Positions are zero-based, so the second of four pages shows "2/4"; a failed
                    // text update is ignored.
                    num_indicator_tv.setText((position + 1) + "/" + bannerList.size());
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Binds one row per group: the group name, a horizontal preview row, and the over-scroll and
     * tap handlers that open the full group.
     */
    class ECommerceAdapter extends BaseQuickAdapter<ECommerceBean.ListBean, BaseViewHolder> {

        /**
         * Holds the inner adapter of the row bound last; each bind replaces it before attaching
         * its click listener.
         */
        private itemAdapter itemAdapter;

        public ECommerceAdapter(int layoutResId, @Nullable List<ECommerceBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ECommerceBean.ListBean item) {
            helper.setText(R.id.item_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            RecyclerView recyclerView = helper.getView(R.id.item_recycler);
            OverScrollLayout overScrollLayout = helper.getView(R.id.item_over_scroll);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Previews at most the first three products in their original order, so preview
            // positions match positions in the full product list.
            List<ProductBean> limit = item.getProduct().stream().limit(3).collect(Collectors.toList());
            itemAdapter = new itemAdapter(R.layout.e_commerce_item_layout, limit);
            recyclerView.setAdapter(itemAdapter);
            // Dragging past the end of the preview row and releasing opens the whole group, with
            // the shop id of its first product and the stamped position as "id".
            overScrollLayout.setOnOverScrollReleaseListener(() -> {
                Intent intent = new Intent(getActivity(), ECommerceActivity.class);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) item.getProduct());
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                intent.putExtra("restaurant_id", item.getProduct().get(0).getRestaurant_id());
                intent.putExtra("id", item.getPosition());
                startActivity(intent);
            });
            // Taps on the "all" link and on the group name both go to the outer adapter's child
            // click listener.
            helper.addOnClickListener(R.id.item_all);
            helper.addOnClickListener(R.id.item_name);
            // Set on the outer adapter on every bind, so the last bound row's listener handles all
            // rows; it reads only the tapped position. The position indexes listX, which is the
            // data set in getListSuccess.
            eCommerceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastClick()){
                        Intent intent = new Intent(getActivity(), ECommerceActivity.class);
                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) listX.get(position).getProduct());
                        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(listX.get(position).getName_zh_cn(), listX.get(position).getName_en()));
                        // An empty group falls back to the shop id found during loading.
                        intent.putExtra("restaurant_id", listX.get(position).getProduct().isEmpty() ? mRestaurantId : listX.get(position).getProduct().get(0).getRestaurant_id());
                        intent.putExtra("id", position);
                        startActivity(intent);

                    }
                }
            });
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastClick()){
                        // Positions 0 to 2 in the preview point to the same objects in the group's
                        // full list, so changes made below also affect listX.
                        ProductBean bean = (ProductBean) item.getProduct().get(position);
                        // Products with a stock of 0 ignore taps.
                        if (bean.getStock() == 0) return;
                        SideDishesNewDialog sideDishesNewDialog = new SideDishesNewDialog(1, ECommerceFragment.this.getContext(), item.getProduct().get(position), "" + bean.getRestaurant_id(), new SideDishesNewCallBack() {
                            @Override
                            public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                                ToastUtils.showShort(getString(R.string.add_success));
                                // The quantity and options chosen in the dialog are written onto
                                // the shared bean before the cart update is sent.
                                bean.setQuantity(quantity);
                                bean.setProduct_option(product_option);

                                updateProductNum(bean);
                            }

                            @Override
                            public void noSideDishes(int quantity) {
                                ToastUtils.showShort(getString(R.string.add_success));
                                bean.setQuantity(quantity);
                                updateProductNum(bean);
                            }

                            @Override
                            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                            }
                        });
                        sideDishesNewDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Binds one product card with its image, localized name and price, and shows the discount
     * label only when the discount text is not empty.
     */
    class itemAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

        public itemAdapter(int layoutResId, @Nullable List<ProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            GlideImgManager.glideLoader(item.getImage(), (ImageView) helper.getView(R.id.item_image));
            helper.setText(R.id.item_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            helper.setText(R.id.item_price, "¥" + item.getPrice());
            // Text from getDiscount; when it is null or empty, the label is hidden.
            String currency = item.getDiscount();
            if (!TextUtils.isEmpty(currency)) {
                helper.getView(R.id.discount_title).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.discount_title)).setText(currency);
            } else {
                helper.getView(R.id.discount_title).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds an add request for the current shop, carrying the product with the quantity and
     * options the caller set, plus the fixed shop names, and sends it through mPresenter.cartInfo.
     */
    public void updateProductNum(ProductBean itemBean) {
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setAddtype(addtype);
        // Set to "2", while getShopCarData sets is_get to "1" for a plain cart fetch.
        bean.setIs_bigcar("2");
        bean.setIs_get("2");
        bean.setRestaurant_id(String.valueOf(mRestaurantId));
        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        cart_data.setData(itemBean);
        cart_data.setRestaurant_id(String.valueOf(mRestaurantId));
        cart_data.setRestaurant_name(mRestaurantName);
        cart_data.setRestaurant_name_en(mRestaurantName_en);
        cart_data.setRestaurant_name_de(mRestaurantName_de);
        bean.setCart_data(cart_data);
        mPresenter.cartInfo(bean);

    }

    /**
     * Fetches the current shop's cart without sending cart data, and only when the interceptor
     * holds a uid.
     */
    public void getShopCarData() {
        // An empty uid skips the request entirely, so no cart event is posted and the error guard
        // is not touched.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("1");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        mPresenter.cartInfo(cartInfoRequestBean);
    }
}
