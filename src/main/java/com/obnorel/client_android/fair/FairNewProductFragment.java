/*
 * Shows the market landing page as a two-column product grid whose scrolling header holds a banner
 * carousel, a category grid, a special-offer strip, bestseller and seasonal strips and two promo
 * images, and lets the user add products to the cart from each of them. initView builds the header
 * and every adapter, then sends the fair, market, recommended/special product and notice requests
 * through the presenter, whose callbacks refill the shared lists (productList, specialList,
 * todayList, hotList, sortList) in place and notify the matching adapter. Quick-add taps and
 * option-dialog results go through updateProductNum, which syncs quantities in the grid and
 * special strip and sends a cart-modify request. The is_update flag lets only one quick-add
 * through until a later cart or list response sets it back to true. EventBus events set
 * is_update_product_list so that onResume reloads, and a scroll listener fades the host's image
 * and switches the host's notice text colour.
 */
package com.obnorel.client_android.fair;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.base.ItemOnClick;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.event.AddShopCarEvent;
import com.obnorel.client_android.event.bus.pojo.FairErrorEvent;
import com.obnorel.client_android.event.bus.pojo.FairMinPriceEvent;
import com.obnorel.client_android.event.bus.pojo.ShopCarDataEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.newhome.widget.MyBannerPageChangeListener;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.bean.MarketNoticeRequestBean;
import com.obnorel.client_android.request.bean.MarketRequestBean;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.ui.CommonUtilTextView;
import com.obnorel.client_android.ui.DZStickyNavLayouts;
import com.obnorel.client_android.ui.OffTextView;
import com.obnorel.client_android.ui.SpacesItemDecoration;
import com.obnorel.client_android.utils.BannerGlide;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.RecyclerItemDecoration;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Implements the banner, item-click, child-click, click and presenter-view interfaces itself, so
 * the presenter, adapters and header views all call back into this one instance and share its
 * fields.
 */
public class FairNewProductFragment extends MVPBaseFragment<FairNewProductInter, FairNewProductPresenter> implements BGABanner.Adapter<ImageView, String>,ItemOnClick, BaseQuickAdapter.OnItemChildClickListener,FairNewProductInter, View.OnClickListener {


    /**
     * Main grid; header_view is attached as the adapter's header, so every header section scrolls
     * together with the products.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list of productAdapter; onGetProductSuccess clears and refills it in place so the
     * adapter keeps reading the same list object.
     */
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * Backing list of bestSellAdapter, refilled from the market response's todays_popup list.
     */
    private List<ProductBean> todayList = new ArrayList<>();
    /**
     * Backing list of seasonalSalesAdapter, refilled from the market response's hot_ellers list.
     */
    private List<ProductBean> hotList = new ArrayList<>();
    private BaseQuickAdapter<ProductBean, BaseViewHolder> productAdapter;
    /**
     * Looked up in initHeader from the inflated header, not bound by ButterKnife, because they
     * live in header_view rather than in the fragment layout.
     */
    private RecyclerView sort_rv, bargain_rv, recycler_bestseller, recycler_seasonal_sales;
    private RRelativeLayout layout_bestseller, layout_seasonal_sales;
    private LinearLayout linear_layout;
    /**
     * Header carousel; its images, click handler and page indicator are set up in startBanner.
     */
    Banner banner;
    private CardView banner_card;
    private TextView num_indicator_tv;

    private BaseRecyclerAdapter<FairBean.SortEntity> sortAdapter;
    private ImageView ecommerce_push, festival_push;

    private BaseQuickAdapter<ProductBean, BaseViewHolder> spectialAdapter, bestSellAdapter, seasonalSalesAdapter;

    /**
     * Last non-null fair response; fairSuccess returns early on null, so a failed load keeps the
     * previous one.
     */
    private FairBean fairBean;
    /**
     * Banner entries from the fair response; bannerSelect indexes it with the clicked page
     * position, so it must be the same list that startBanner gave to the carousel.
     */
    private List<FairBean.BannerEntity> bannerList;
    /**
     * Empty until fairSuccess stores the response id; updateProductNum later overwrites it with
     * MyApplication.fair_id. The event handlers compare against it, so they can only match once it
     * has been set.
     */
    private String mRestaurantId = "";
    /**
     * Default market names in three languages, sent with every list-screen intent and with each
     * cart entry.
     */
    private String mRestaurantName = "市集";
    private String mRestaurantName_en = "Grocery";
    private String mRestaurantName_de = "Lebensmittel";
    private RelativeLayout more_lable;//更多按钮
    private List<FairBean.SortEntity> sortList;
    private RLinearLayout button_seasonal_sales, button_bestseller;
    /**
     * Gate for quick-add: a tap posts an add only while this is true, and sets it to false.
     * onCartInfoSuccess, onCartInfoError, onGetProductSuccess and the non-empty branches of
     * getMarketSuccess set it back; onResume clears it before reloading.
     */
    private boolean is_update = true;
    /**
     * Set by the EventBus handlers for this market's products; onResume consumes it and reloads,
     * so changes made on other screens show when the user comes back.
     */
    private boolean is_update_product_list = false;
    /**
     * Sticky navigation layout from the header; its start callback opens the full special-offer
     * list.
     */
    private DZStickyNavLayouts head_home_layout;
    private CardView sort_view;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_fair_new_product;
    }

    /**
     * Copy of the most recent cart response, replaced on each onCartInfoSuccess.
     */
    private List<CartInfoBean> cartInfoBeandata = new ArrayList<>();

    /**
     * Reacts only to events for this market's id. When the event carries an updated product that
     * is not a restaurant one, the quantity is synced at once, which also sends a cart request;
     * every matching event marks the lists for reload on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRestaurantProduct(UpdateRestaurantSearchProductEvent event) {
        if (String.valueOf(event.getProductBean().getRestaurant_id()).equals(mRestaurantId)) {
            if (event.isIs_update_restauran_bean()) {
                if (!event.isIs_restaurant()) {
                    updateProductNum(event.getProductBean());
                }
                is_update_product_list = true;
            }
            is_update_product_list = true;
        }
    }

    /**
     * Any cart change for this market's id only marks the lists for reload; the reload happens in
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProduct(UpdateCartProductEvent event) {
        if (String.valueOf(event.getRestaurant_id()).equals(mRestaurantId)) {
            is_update_product_list = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so EventBus delivery to the @Subscribe handlers in this
        // class is switched on before base-class creation runs.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopCarEvent(UpdateFairEvent event) {
        getRestaurantProductData();
        getProductList();
        getMarket();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one batch of changes causes one reload; is_update is set
        // to false so quick-add stays blocked until the reload responses set it back.
        if (is_update_product_list) {
            is_update_product_list = false;
            is_update = false;
            getRestaurantProductData();
            getMarket();
            getProductList();
        }
    }

    @Override
    public void initData() {
        // tab_list is only passed on to FairTabDetailActivity in gotoClass. specialList has no
        // initializer, so it must be created here before setSpectialAdapter hands it to the
        // adapter.
        tabList=getArguments().getParcelableArrayList("tab_list");
        sortList = new ArrayList<>();
        specialList=new ArrayList<>();
    }


    /**
     * Requests the fair data for the current position; the result arrives in fairSuccess or
     * fairError.
     */
    private void getRestaurantProductData() {
        LatitudeRequstBean bean = new LatitudeRequstBean();
        bean.latitude = SharePreferenceUtil.getNowLat();
        bean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.requestFair(bean);
    }


    private View header_view;
    private RLinearLayout bargain_lin;

    private ImageView ParentView;
    private View sign_view;
    FairNewFragment parentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the host so that refresh-finish, notice and colour calls can reach it; it stays
        // null under any other parent, and each use checks for null.
        if (getParentFragment() instanceof FairNewFragment) {
            parentFragment = (FairNewFragment) getParentFragment();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private TextView tv_special_title;

    /**
     * partentY is the host image height taken in setImageButton and sort_y is the sign_view
     * position measured in fairSuccess. While sort_y is still 0, partentY >= sort_y holds, so the
     * fade in onScrolled is skipped until the measurement exists.
     */
    private int partentY = 0;
    private int sort_y = 0;
    /**
     * Reused buffer that getLocationInWindow fills with the x and y of sign_view.
     */
    int[] childCoordinate = new int[2];

    @Override
    public void initView(View contentView) {
        // Must run first: it assigns sort_rv, bargain_rv, the two strip lists and the buttons that
        // the lines below configure.
        initHeader();
        // Categories are laid out five per row.
        GridLayoutManager manage = new GridLayoutManager(getContext(), 5);
        sort_rv.addItemDecoration(new RecyclerItemDecoration(10, 5));
        sort_rv.setLayoutManager(manage);

        // Category cells are built by SortHolder; their clicks come back to this fragment's
        // itemSortClick.
        sortAdapter = new BaseRecyclerAdapter<FairBean.SortEntity>(R.layout.sort_item, SortHolder.class);
        sortAdapter.setItemOnClick(this);
        SpacesItemDecoration decoration = new SpacesItemDecoration(12, 13, 0, 0, 1, 12, 12, 4, 4);
        sort_rv.addItemDecoration(decoration);
        sort_rv.setAdapter(sortAdapter);
        // sortList is still empty here; fairSuccess refills it and hands it to the adapter again.
        sortAdapter.setData(sortList);


        // Bestseller strip scrolls sideways; its adapter needs button_bestseller from initHeader
        // for the more button.
        LinearLayoutManager manager = new LinearLayoutManager(getActivitySafely());
        //设置为横向滑动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //adapter绑定recycleview
        recycler_bestseller.setLayoutManager(manager);
        setBestSellAdapter();
        recycler_bestseller.setAdapter(bestSellAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivitySafely());
        //设置为横向滑动
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        //adapter绑定recycleview
        recycler_seasonal_sales.setLayoutManager(manager1);
        setSeasonalSalesAdapter();
        recycler_seasonal_sales.setAdapter(seasonalSalesAdapter);


        // The special strip scrolls sideways; setSpectialAdapter also wires head_home_layout, so
        // the header must already be inflated.
        LinearLayoutManager spectialmgr = new LinearLayoutManager(getActivitySafely());
        //设置为横向滑动
        spectialmgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        bargain_rv.setLayoutManager(spectialmgr);
        bargain_rv.addItemDecoration(new SpacesItemDecoration(5, 5, 3, 3, LinearLayoutManager.HORIZONTAL));
        setSpectialAdapter();
        bargain_rv.setAdapter(spectialAdapter);



        // Products fill two staggered columns below the header.
        StaggeredGridLayoutManager manager_product= new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, 2));
        recyclerView.setLayoutManager(manager_product);
        setProductAdapter();
        // The header is added before setAdapter and takes the first adapter positions, which is
        // why updateProductNum offsets item indexes by getHeaderLayoutCount.
        productAdapter.addHeaderView(header_view);
        recyclerView.setAdapter(productAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On stopping, the list rechecks whether it is at the very top; if it is, the
                // summed scroll is reset to 0 so rounding drift from adding up dy values cannot
                // build up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRvTop = !recyclerView.canScrollVertically(-1);
                    if (isRvTop) {
                        mmRvScrollY = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running total of vertical scroll, since RecyclerView reports only deltas.
                mmRvScrollY = mmRvScrollY + dy;
                if (partentY >= sort_y) {
                    return;
                }
                if (ParentView == null) {
                    return;
                }

                // Fade ratio is scroll over sign_view's bottom edge: with a bottom of 400 px, 200
                // px scrolled gives 0.5 and alpha 0.5; 600 px gives 1.5, which is capped to 1, so
                // alpha becomes 0.
                float rate = ((float) mmRvScrollY) / sign_view.getBottom();
                if (ParentView.getAlpha() != rate) {
                    if (!(rate <= 1.0f)) {
                        rate = 1;
                    }
                    ParentView.setAlpha((1 - rate));
                }
                if (parentFragment != null && ParentView != null) {
                    // Below or at 15 % opacity the host gets colour mode 1, above it mode 0; for
                    // example alpha 0.1 selects 1 and alpha 0.5 selects 0.
                    if (ParentView.getAlpha() <= 0.15) {
                        parentFragment.doSetNoticeTextColor(1);
                    }
                    if (ParentView.getAlpha() > 0.15) {
                        parentFragment.doSetNoticeTextColor(0);
                    }
                }
            }
        });

        // Initial load: fair data, market sections, recommended and special products, and the
        // notice are requested independently and fill their sections in whatever order they
        // return.
        getRestaurantProductData();
        getMarket();
        getProductList();
        getNotice();
    }

    /**
     * Category tab list from the fragment arguments, forwarded unchanged to the tab detail screen.
     */
    private ArrayList<FairProductClassifyBean> tabList= new ArrayList<>();






    /**
     * Filled by onGetDistanceRevealSuccess and null until then; both are forwarded with every
     * list-screen intent and the tab bundle.
     */
    private String discount;
    private String is_delivery_fee;

    /**
     * Uses the latitude and longitude stored in the base preference file rather than the current
     * position, and needs mRestaurantId, so fairSuccess calls it only after storing the id.
     */
    private void getDiscount() {
        DistanceRevealRequest distanceRevealRequest = new DistanceRevealRequest();
        String latitude1 = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", "");
        String longitude1 = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", "");
        distanceRevealRequest.setLatitude(latitude1);
        distanceRevealRequest.setLongitude(longitude1);
        distanceRevealRequest.setRestaurant_id(mRestaurantId);
        mPresenter.getDistanceReveal(distanceRevealRequest);
    }

    /**
     * Requests the festival, e-commerce, bestseller and seasonal sections; the result goes to
     * getMarketSuccess.
     */
    private void getMarket() {
        String latitude, longitude;
        latitude =  SharePreferenceUtil.getNowLat();
        longitude = SharePreferenceUtil.getNowLong();
        MarketRequestBean bean = new MarketRequestBean();
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        mPresenter.getMarket(bean);
    }

    /**
     * Builds the seasonal strip over hotList and wires its item click and more button.
     */
    private void setSeasonalSalesAdapter() {
        seasonalSalesAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.best_sell, hotList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductBean item) {
                // The currency sign is joined to the raw price before formatting, so the shown
                // text always carries the symbol.
                helper.setText(R.id.price, MoneyUtils.getMoneyStr("¥"+item.getPrice()));
                GlideImgManager.glideRoundAngle(item.getImage(), helper.getView(R.id.image));
                // Both branches set visibility because recycled rows keep the previous item's
                // state; the badge image is chosen by language type 0 or any other.
                if (item.getStock() == 0) {
                    if (LanguageUtil.languageType() == 0) {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
                    } else {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
                    }
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                // The listener is set again on each bind so it always holds the item currently
                // shown in the row.
                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sold-out items ignore the tap; without a uid the login screen opens with
                        // an empty callback, so the add is not retried after login.
                        if (item.getStock() == 0) {
                            return;
                        }
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {

                                }
                            });
                        } else {
                            if (NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                                // Only one add passes until the gate reopens; the event carries
                                // the tapped view and product, then the local quantity goes up by
                                // one and updateProductNum copies it to the other lists and sends
                                // the cart request.
                                if (is_update) {
                                    is_update = false;
                                    AddShopCarEvent event = new AddShopCarEvent();
                                    event.setIv_add(helper.getView(R.id.tv_add));
                                    event.setProductBean(item);
                                    EventBus.getDefault().post(event);
                                    item.setQuantity(item.getQuantity() + 1);
                                    updateProductNum(item);
                                }
                            }
                        }
                    }
                });
            }
        };
        seasonalSalesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sold-out items do nothing; otherwise the option dialog opens and its callbacks
                // store the chosen quantity and options, sync them and redraw this strip. The
                // haveSideDishes1 callback does nothing here.
                ProductBean productBean = hotList.get(position);
                if (productBean.getStock() == 0) {
                    return;
                }
                SideDishesNewDialog dialog = new SideDishesNewDialog(1, getContext(), hotList.get(position), mRestaurantId, new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                        productBean.setQuantity(quantity);
                        productBean.setProduct_option(product_option);
                        updateProductNum(productBean);
                        seasonalSalesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noSideDishes(int quantity) {
                        productBean.setQuantity(quantity);
                        updateProductNum(productBean);
                        seasonalSalesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                    }
                });
                dialog.show();
            }
        });


        // Opens the full seasonal list; the more key matches the market response field that fills
        // this strip.
        button_seasonal_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
                intent.putExtra("restaurant_name", mRestaurantName);
                intent.putExtra("restaurant_name_en", mRestaurantName_en);
                intent.putExtra("restaurant_name_de", mRestaurantName_de);
                intent.putExtra("restaurant_id", mRestaurantId);
                intent.putExtra("add_type", 10);
                intent.putExtra("title", getResources().getString(R.string.seasonal_sales));
                intent.putExtra("ad_id", "123456");
                intent.putExtra("more", "hot_ellers");
                intent.putExtra("discount",discount);
                intent.putExtra("is_delivery_fee",is_delivery_fee);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the bestseller strip over todayList; its binding, quick-add and dialog follow the
     * seasonal strip.
     */
    private void setBestSellAdapter() {
        bestSellAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.best_sell, todayList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductBean item) {
                helper.setText(R.id.price, MoneyUtils.getMoneyStr("¥"+item.getPrice()));
                GlideImgManager.glideRoundAngle(item.getImage(), helper.getView(R.id.image));
                if (item.getStock() == 0) {
                    if (LanguageUtil.languageType() == 0) {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
                    } else {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
                    }
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStock() == 0) {
                            return;
                        }
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {

                                }
                            });
                        } else {
                            if (NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                                if (is_update) {
                                    is_update = false;
                                    AddShopCarEvent event = new AddShopCarEvent();
                                    event.setIv_add(helper.getView(R.id.tv_add));
                                    event.setProductBean(item);
                                    EventBus.getDefault().post(event);
                                    item.setQuantity(item.getQuantity() + 1);
                                    updateProductNum(item);
                                }
                            }
                        }
                    }
                });
            }
        };
        // Opens the option dialog for the tapped bestseller, skipping sold-out items, and redraws
        // the strip after the user confirms.
        bestSellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = todayList.get(position);
                if (productBean.getStock() == 0) {
                    return;
                }
                SideDishesNewDialog dialog = new SideDishesNewDialog(1, getContext(), todayList.get(position), mRestaurantId, new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                        productBean.setQuantity(quantity);
                        productBean.setProduct_option(product_option);
                        updateProductNum(productBean);
                        bestSellAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noSideDishes(int quantity) {
                        productBean.setQuantity(quantity);
                        updateProductNum(productBean);
                        bestSellAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                    }
                });
                dialog.show();
            }
        });
        // Opens the full bestseller list; its more key matches the todays_popup response field.
        button_bestseller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
                intent.putExtra("restaurant_name", mRestaurantName);
                intent.putExtra("restaurant_name_en", mRestaurantName_en);
                intent.putExtra("restaurant_name_de", mRestaurantName_de);
                intent.putExtra("restaurant_id", mRestaurantId);
                intent.putExtra("add_type", 10);
                intent.putExtra("title", getResources().getString(R.string.bestseller));
                intent.putExtra("ad_id", "123456");
                intent.putExtra("more", "todays_popup");
                intent.putExtra("discount",discount);
                intent.putExtra("is_delivery_fee",is_delivery_fee);

                startActivity(intent);
            }
        });
    }
    /**
     * Notice type 1 is requested; success hands the result to the host and failure asks the host
     * to hide the notice.
     */
    private void getNotice() {
        MarketNoticeRequestBean marketNoticeRequestBean = new MarketNoticeRequestBean();
        marketNoticeRequestBean.setLatitude(SharePreferenceUtil.getNowLat());
        marketNoticeRequestBean.setLongitude(SharePreferenceUtil.getLong());
        marketNoticeRequestBean.setNotice_type(1);
        mPresenter.marketNotice(marketNoticeRequestBean);
    }
    /**
     * Builds the special-offer strip over specialList, wires its item click and the sticky
     * layout's start callback.
     */
    private void setSpectialAdapter() {
        spectialAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_bargain_goods2, specialList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductBean item) {
                helper.setText(R.id.tv_name, item.getName_zh_cn());
                TextView textView = (TextView) helper.getView(R.id.tv_old_price);
                TextView tv_only_count = (TextView) helper.getView(R.id.tv_only_count);
                if (item.getStock() == 0) {
                    if (LanguageUtil.languageType() == 0) {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
                    } else {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
                    }
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                // With promotion_on "1" the limit text appears only when special_number is above
                // 0, and promotion_price is shown struck through in the old-price slot; INVISIBLE
                // keeps the row height steady.
                if (item.getPromotion_on().equals("1")) {
                    if (item.getSpecial_number() > 0) {
                        helper.setText(R.id.tv_only_count, LanguageUtil.getZhEn(item.getSpecial_value_zh(),item.getSpecial_value_en(),item.getSpecial_value_de()));
                        tv_only_count.setVisibility(View.VISIBLE);
                    } else {
                        tv_only_count.setVisibility(View.INVISIBLE);
                    }
                    if (!TextUtils.isEmpty(item.getPromotion_price())) {
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        helper.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥"+item.getPromotion_price()));
                    } else {
                        helper.setText(R.id.tv_old_price, "");
                    }
                } else {
                    helper.setText(R.id.tv_old_price, "");
                    tv_only_count.setVisibility(View.INVISIBLE);
                }
                // This local label comes from getDiscount1 on the row's product and is separate
                // from the discount field sent to list screens.
                String discount = item.getDiscount1();
                if (!TextUtils.isEmpty(discount)) {
                    helper.getView(R.id.discount_title).setVisibility(View.VISIBLE);
                    RTextView rTextView = helper.getView(R.id.discount_title);
                    rTextView.setText(discount);
                } else {
                    helper.getView(R.id.discount_title).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr("¥"+item.getPrice()));
                // Images load with rounded corners of radius 5.
                GlideImgManager.glideRoundAngle(item.getImage(), (ImageView) helper.getView(R.id.iv_pic), 5);


                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStock() == 0) {
                            return;
                        }
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {

                                }
                            });
                        } else {
                            if (NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                                if (is_update) {
                                    is_update = false;
                                    AddShopCarEvent event = new AddShopCarEvent();
                                    event.setIv_add(helper.getView(R.id.tv_add));
                                    event.setProductBean(item);
                                    EventBus.getDefault().post(event);
                                    item.setQuantity(item.getQuantity() + 1);
                                    updateProductNum(item);
                                }
                            }
                        }

                    }
                });
            }
        };
        // Same dialog flow as the other strips, using the special list's item at the tapped
        // position.
        spectialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean productBean = specialList.get(position);
                if (productBean.getStock() == 0) {
                    return;
                }
                SideDishesNewDialog dialog = new SideDishesNewDialog(1, getContext(), specialList.get(position), mRestaurantId, new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                        productBean.setQuantity(quantity);
                        productBean.setProduct_option(product_option);
                        updateProductNum(productBean);
                        spectialAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void noSideDishes(int quantity) {
                        productBean.setQuantity(quantity);
                        updateProductNum(productBean);
                        spectialAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                    }
                });
                dialog.show();
            }
        });

        // Opens the special list titled with the text shown in tv_special_title; onClick for
        // more_lable sends the same extras.
        head_home_layout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
                intent.putExtra("restaurant_name", mRestaurantName);
                intent.putExtra("restaurant_name_en", mRestaurantName_en);
                intent.putExtra("restaurant_name_de", mRestaurantName_de);
                intent.putExtra("restaurant_id", mRestaurantId);
                intent.putExtra("add_type", 10);
                intent.putExtra("title", tv_special_title.getText().toString());
                intent.putExtra("ad_id", "999999");
                intent.putExtra("discount",discount);
                intent.putExtra("is_delivery_fee",is_delivery_fee);

                startActivity(intent);
            }
        });
    }

    /**
     * Builds the main grid over productList; card taps go to onItemChildClick and the add button
     * is handled inline.
     */
    private void setProductAdapter() {
        productAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_new_employee, productList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductBean item) {
                helper.setText(R.id.tv_browse_details_menu_name, item.getName_zh_cn());
                helper.setText(R.id.tv_browse_details_menu_info, item.getDescription_zh_cn());
                CommonUtilTextView purchase_limit_tv = (CommonUtilTextView) helper.getView(R.id.purchase_limit_tv);
                // The limit view receives the localized limit text together with the promotion
                // flag.
                purchase_limit_tv.purchaseLimit(LanguageUtil.getZhEn(item.getSpecial_value_zh(),item.getSpecial_value_en(),item.getSpecial_value_de()),item.getPromotion_on());
                String discount = item.getDiscount();
                OffTextView discount_title = (OffTextView) helper.getView(R.id.discount_title);
                discount_title.setText(discount);
                TextView textView = (TextView) helper.getView(R.id.tv_old_price);
                if (item.getPromotion_on().equals("1")) {
                    if (!TextUtils.isEmpty(item.getPromotion_price())) {
                        helper.setText(R.id.tv_old_price,MoneyUtils.getMoneyStr("¥"+item.getPromotion_price()));
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        helper.setText(R.id.tv_old_price, "");
                    }
                } else {
                    helper.setText(R.id.tv_old_price, "");
                }
                if (item.getStock() == 0) {
                    if (LanguageUtil.languageType() == 0) {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
                    } else {
                        helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
                    }
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_browse_details_menu_price, MoneyUtils.getMoneyStr("¥"+item.getPrice()));
                // The quantity badge is shown only for positive counts and is cleared otherwise,
                // so recycled rows do not keep an old number.
                if (item.getQuantity() > 0) {
                    helper.setVisible(R.id.iv_browse_details_menu_num, true);
                    helper.setText(R.id.iv_browse_details_menu_num, item.getQuantity() + "");
                } else {
                    helper.setGone(R.id.iv_browse_details_menu_num, false);
                    helper.setText(R.id.iv_browse_details_menu_num, "");
                }
                GlideImgManager.glideLoader(item.getImage(), (ImageView) helper.getView(R.id.iv_browse_details_menu_content));
                // Registers the card as a child-click target so onItemChildClick opens the option
                // dialog.
                helper.addOnClickListener(R.id.card_view_browse_details_menu);
                helper.getView(R.id.layout_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStock() == 0) {
                            return;
                        }
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {

                                }
                            });
                        } else {
                            if (NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                                if (is_update) {
                                    is_update = false;
                                    // The badge view serves both as the source of the current
                                    // count and as the place for the new one.
                                    TextView operationAdText = helper.getView(R.id.iv_browse_details_menu_num);
                                    // products with options are not added directly
                                    if (item.getProduct_option() != null && item.getProduct_option().size() > 0) {
                                        // The gate is reopened at once and nothing is posted, so
                                        // products with options can only be added through the
                                        // card's dialog.
                                        is_update = true;
                                    } else {
                                        AddShopCarEvent event = new AddShopCarEvent();
                                        event.setIv_add(helper.getView(R.id.layout_add));
                                        event.setProductBean(item);
                                        EventBus.getDefault().post(event);
                                        String buyCount = operationAdText.getText().toString();
                                        // The new count comes from the badge text: "2" gives 3,
                                        // and an empty badge falls back to 0 and gives 1.
                                        int nowCount = StringUtils.convertToInt(buyCount, 0) + 1;
                                        item.setQuantity(nowCount);
                                        operationAdText.setText(item.getQuantity() + "");
                                        updateProductNum(item);
                                    }
                                }
                            }
                        }


                    }
                });
            }
        };
        productAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Both requests share one position; results arrive in onGetProductSuccess and
     * onSpecialProductSuccess.
     */
    private void getProductList() {
        LatitudeRequstBean bean = new LatitudeRequstBean();
        bean.latitude = SharePreferenceUtil.getNowLat();
        bean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.getRecommendProduct(bean);
        mPresenter.requestSpecialProduct(bean);
    }

    /**
     * Called by the host with its image; the height is read at call time, so it is 0 if that view
     * has not been laid out yet.
     */
    public void setImageButton(View view) {
        this.ParentView = (ImageView) view;
        partentY = this.ParentView.getHeight();
    }

    /**
     * Inflates the header without a parent and stores its views in fields; initView must call it
     * before configuring any adapter.
     */
    private void initHeader() {
        header_view = LinearLayout.inflate(getActivitySafely(), R.layout.header_fair_new_view, null);
        banner_card=header_view.findViewById(R.id.banner_card);

        num_indicator_tv=header_view.findViewById(R.id.num_indicator_tv);
        banner = header_view.findViewById(R.id.banner);//广告位
        sort_rv = header_view.findViewById(R.id.sort_rv);
        tv_special_title = header_view.findViewById(R.id.tv_special_title);
        bargain_rv = header_view.findViewById(R.id.bargain_rv);
        festival_push = header_view.findViewById(R.id.festival_push);
        more_lable = header_view.findViewById(R.id.more_lable);
        head_home_layout = header_view.findViewById(R.id.head_home_layout);
        layout_bestseller = header_view.findViewById(R.id.layout_bestseller);
        layout_seasonal_sales = header_view.findViewById(R.id.layout_seasonal_sales);
        button_seasonal_sales = header_view.findViewById(R.id.button_seasonal_sales);
        button_bestseller = header_view.findViewById(R.id.button_bestseller);
        recycler_bestseller = header_view.findViewById(R.id.recycler_bestseller);
        recycler_seasonal_sales = header_view.findViewById(R.id.recycler_seasonal_sales);
        linear_layout = header_view.findViewById(R.id.linear_layout);
        bargain_lin = header_view.findViewById(R.id.bargain_lin);
        sign_view=header_view.findViewById(R.id.sign_view);
        sort_view = header_view.findViewById(R.id.sort_view);
        ecommerce_push = header_view.findViewById(R.id.ecommerce_push);
        //处理语言显示不同
        TextView text_bestseller = header_view.findViewById(R.id.text_bestseller);
        TextView text_seasonal_sales= header_view.findViewById(R.id.text_seasonal_sales);
        // Language type 0 gets 16 sp titles, any other language 13 sp.
        if (LanguageUtil.languageType() == 0) {
            text_bestseller.setTextSize(16);
            text_seasonal_sales.setTextSize(16);
        } else {
            text_bestseller.setTextSize(13);
            text_seasonal_sales.setTextSize(13);
        }
        // Clicks on more_lable go to onClick.
        more_lable.setOnClickListener(this);
    }

    /**
     * Dispatches on banner_type: "1" passes banner_id as an int (-1 if not numeric) to
     * itemonClick, "2" opens the dialog for the first attached product, "3" opens banner_id as a
     * web page, "4" opens login, "5" opens the localized share page. The last test uses endsWith,
     * so "6" and also "16" open the large banner screen; other types do nothing.
     */
    private void bannerSelect(int position) {
        FairBean.BannerEntity item = bannerList.get(position);
        if (item.getBanner_type().equals("1")) {
            itemonClick(StringUtils.convertToInt(item.getBanner_id(), -1));
        } else if (item.getBanner_type().equals("2")) {
            if (ListUtils.isEmpty(item.getProduct())) {
                return;
            }
            ProductBean productBean = item.getProduct().get(0);
            // Dialog results are synced and the special strip is redrawn, even though the product
            // comes from the banner.
            SideDishesNewDialog dialog = new SideDishesNewDialog(1, getContext(), productBean, mRestaurantId, new SideDishesNewCallBack() {
                @Override
                public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                    productBean.setQuantity(quantity);
                    productBean.setProduct_option(product_option);
                    updateProductNum(productBean);
                    spectialAdapter.notifyDataSetChanged();
                }

                @Override
                public void noSideDishes(int quantity) {
                    productBean.setQuantity(quantity);
                    updateProductNum(productBean);
                    spectialAdapter.notifyDataSetChanged();
                }

                @Override
                public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                }
            });
            dialog.show();
        } else if (item.getBanner_type().equals("3")) {
            Intent intent = new Intent(getContext(), JYWebActivity.class);
            intent.putExtra("titleName", "");
            intent.putExtra("webUrl", item.getBanner_id());
            startActivity(intent);
        } else if (item.getBanner_type().equals("4")) {
            gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                @Override
                public void loginSucc() {

                }
            });
        } else if (item.getBanner_type().equals("5")) {
            Intent intent = new Intent(getContext(), ShareWebActivity.class);
            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
            getContext().startActivity(intent);
        } else if (item.getBanner_type().endsWith("6")) {
            Intent intent = new Intent(getContext(), LargeBannerActivity.class);
            intent.putExtra("add_type", 1);
            intent.putExtra("bannerType", item.getB_id());
            intent.putExtra("needshare", MyApplication.is_china);
            intent.putExtra("type", 3);
            getContext().startActivity(intent);
        }
    }

    private boolean isRvTop = true;
    int mmRvScrollY = 0;

    /**
     * 设置banner圖片
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each carousel image is stretched to fill its view, then loaded by URL.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImgManager.glideLoader(model, itemView);
    }

    ///点击超市
    @Override
    public void itemonClick(int position) {
        Intent intent = new Intent(getActivitySafely(), RestaurantNewDetailActivity.class);
        intent.putExtra("restaurant_id", position);
        startActivity(intent);
    }

    /**
     * This two-argument overload is left empty; category clicks are handled by the four-argument
     * form below.
     */
    @Override
    public void itemSortClick(int sort_id, String title) {

    }

    //new 点击事件
    @Override
    public void itemSortClick(int sort_id, String title,String classify_id,String type_id) {
        if (!TextUtils.isEmpty(classify_id)&&!"1".equals(classify_id)){
            gotoClass(type_id,title);
        }else {
            gotoSort(sort_id + "", title);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the card view is registered as a child-click target in setProductAdapter, so other
        // views are ignored.
        if (view.getId() == R.id.card_view_browse_details_menu) {
            final ProductBean productBean = productList.get(position);
            if (productBean.getStock() == 0) {
                return;
            }
            // haveSideDishes updates the product captured at tap time, while noSideDishes reads
            // productList at the same position again; both redraw the whole grid.
            SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(1, getContext(), productList.get(position), mRestaurantId, new SideDishesNewCallBack() {
                @Override
                public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
                    productBean.setQuantity(quantity);
                    productBean.setProduct_option(product_option);
                    updateProductNum(productBean);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void noSideDishes(int quantity) {
                    productList.get(position).setQuantity(quantity);
                    updateProductNum(productList.get(position));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int quantity) {

                }
            });
            sideDishesDialog.show();
        }
    }

    /**
     * Finds the product by id in the grid and in the special strip, copies its quantity and
     * redraws that row. With one header and 21 items j runs 0 to 19 and row j + 1 is notified; the
     * payload 0 asks for a partial rebind.
     */
    public void updateProductNum(ProductBean productBean) {
        for (int j = 0; j < productAdapter.getItemCount() - productAdapter.getHeaderLayoutCount(); j++) {
            if (productBean.getId() == productAdapter.getItem(j).getId()) {
                productAdapter.getItem(j).setQuantity(productBean.getQuantity());
                productAdapter.notifyItemChanged(j + productAdapter.getHeaderLayoutCount(), 0);
                break;
            }
        }

        for (int j = 0; j < spectialAdapter.getItemCount() - spectialAdapter.getHeaderLayoutCount(); j++) {
            if (productBean.getId() == spectialAdapter.getItem(j).getId()) {
                spectialAdapter.getItem(j).setQuantity(productBean.getQuantity());
                spectialAdapter.notifyItemChanged(j + spectialAdapter.getHeaderLayoutCount(), 0);
                break;
            }
        }

        // The id is taken from MyApplication.fair_id before building the request, replacing the
        // value fairSuccess stored.
        mRestaurantId = MyApplication.fair_id + "";

        // is_get "2" makes this a cart-modify request carrying the changed product with the market
        // names; the answer arrives in onCartInfoSuccess or onCartInfoError.
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setAddtype(10);
        bean.setIs_bigcar("2");
        bean.setIs_get("2");
        bean.setRestaurant_id(mRestaurantId);
        CartInfoRequestBean.Cart_dataEntity entity = new CartInfoRequestBean.Cart_dataEntity();
        //设置数据了
        entity.setData(productBean);
        entity.setRestaurant_id(mRestaurantId);
        entity.setRestaurant_name(mRestaurantName);
        entity.setRestaurant_name_en(mRestaurantName_en);
        entity.setRestaurant_name_de(mRestaurantName_de);
        bean.setCart_data(entity);
        mPresenter.cartInfo(bean);
    }


    /**
     * Skips the request when no uid is set; otherwise it asks for the current cart of this market
     * with is_get "1".
     */
    public void getShopCarData() {
        //判断是否登陆
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setIs_bigcar("2");              //是否进入超市和市集 1是 2否
        bean.setIs_get("1");                //1获取购物车数据，2修改购物车数据
        bean.setRestaurant_id(mRestaurantId);
        mPresenter.cartInfo(bean);
    }


    @Override
    protected FairNewProductPresenter createPresenter() {
        return new FairNewProductPresenter();
    }


    @Override
    public void onGetProductSuccess(List<ProductBean> body) {
        if (parentFragment!=null){
            parentFragment.doRefreshFinish();
        }

        if (body != null) {
            productList.clear();
            productList.addAll(body);
        } else {
            productList.clear();
        }

        productAdapter.notifyDataSetChanged();
        // The gate reopens once the grid reflects the server's list.
        is_update = true;
    }

    @Override
    public void onGetProductError(String msg) {
        if (parentFragment!=null){
            parentFragment.doRefreshFinish();
        }

    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> body) {
        ShopCarDataEvent event = new ShopCarDataEvent();
        event.setCartInfoBeanList(body);
        EventBus.getDefault().post(event);
        is_update = true;
        cartInfoBeandata.clear();
        cartInfoBeandata.addAll(body);
    }

    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
        is_update = true;
        if (parentFragment != null) {
            parentFragment.doAutoRefresh();
        }

    }

    @Override
    public void fairSuccess(FairBean fairBean) {
        if (fairBean == null) {
            EventBus.getDefault().post(new FairErrorEvent());
        }
        if (parentFragment != null) {
            parentFragment.doRefreshFinish();
        }
        if (fairBean == null) {
            return;
        }
        this.fairBean = fairBean;
        this.mRestaurantId = String.valueOf(fairBean.getRestaurant_id());

        Restaurant restaurant = new Restaurant();
        restaurant.restaurant_id = mRestaurantId;
        EventBus.getDefault().post(restaurant);
        getShopCarData();

        getDiscount();
        bannerList = this.fairBean.getBanner();
        // An empty sort list hides the category card; the old sortList entries stay but are not
        // visible.
        if (!ListUtils.isEmpty(this.fairBean.getSort())) {
            sort_view.setVisibility(View.VISIBLE);
            sortList.clear();
            sortList.addAll(this.fairBean.getSort());
        } else {
            sort_view.setVisibility(View.GONE);
        }
        sortAdapter.setData(sortList);
        startBanner(bannerList);

        // The minimum order price and share image are broadcast for other screens.
        String min_price =fairBean.getMin_price();
        FairMinPriceEvent event = new FairMinPriceEvent();
        event.min_price = min_price;
        event.shareImg = fairBean.getShare_img();
        EventBus.getDefault().post(event);
        // Measured only while the list is at the top, after layout via post, so scroll does not
        // shift the value; window y 300 and bottom 500 give sort_y 800.
        if (isRvTop){
            sign_view.post(() -> {
                sign_view.getLocationInWindow(childCoordinate);
                sort_y = childCoordinate[1] + sign_view.getBottom();

            });
        }

    }

    /**
     * A null or empty list hides the carousel card. Otherwise pages change every 3000 ms, clicks
     * go to bannerSelect, and the indicator shows position + 1 over the count, so page 0 of 4
     * reads "1/4".
     */
    private void startBanner(List<FairBean.BannerEntity> _list) {
        if (_list != null && _list.size() != 0) {
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setImageLoader(new BannerGlide());
            banner.setImages(_list);
            banner.setDelayTime(3000);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    bannerSelect(position);
                }
            });
            banner.setOnPageChangeListener(new MyBannerPageChangeListener() {
                @Override
                public void onPageSelected(int positon) {
                    // Any exception while updating the indicator is swallowed, so a page change
                    // never stops the carousel.
                    try{
                        num_indicator_tv.setText((positon+1)+"/"+_list.size());
                    }catch (Exception e){

                    }
                }
            });
            // The indicator starts at the first page, because no page-change call arrives for it.
            num_indicator_tv.setText("1/"+_list.size());
            banner_card.setVisibility(View.VISIBLE);
        } else {
            banner_card.setVisibility(View.GONE);
        }

    }

    @Override
    public void fairError(String msg) {
        if (parentFragment != null) {
            parentFragment.doRefreshFinish();
        }
        EventBus.getDefault().post(new FairErrorEvent());
    }

    /**
     * Both list callbacks are left empty.
     */
    @Override
    public void getListSuccess(List<ECommerceBean.ListBean> bean) {

    }

    @Override
    public void getListError(String msg) {

    }

    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean parent) {
            if (parentFragment!=null){
            parentFragment.doSetNotice(parent);
            }
    }

    @Override
    public void onMarketNoticeError(String msg) {
        if (parentFragment != null) {
            parentFragment.doHideNotice();
        }
    }

    private List<ProductBean> specialList;

    @Override
    public void onSpecialProductSuccess(FairSpecialProductBean bean) {
        specialList.clear();
        if (!ListUtils.isEmpty(bean.getList())) {
            specialList.addAll(bean.getList());
            bargain_lin.setVisibility(View.VISIBLE);
        } else {
            bargain_lin.setVisibility(View.GONE);
        }
        spectialAdapter.notifyDataSetChanged();
        tv_special_title.setText(bean.getTitle_zh_cn());
    }

    /**
     * Special-product errors leave the strip as it was.
     */
    @Override
    public void onSpecialProductError(String msg) {

    }



    @Override
    public void getMarketSuccess(MarketBean bean) {

        MarketBean.FestivalsBean festivals = bean.getFestivals();
        MarketBean.ECommerceBean e_commerce = bean.getE_commerce();
        initFestivalPush(festivals);
        initECommercePush(e_commerce);
        List<ProductBean> todays_popup = bean.getTodays_popup();
        List<ProductBean> hot_ellers = bean.getHot_ellers();
        if (ListUtils.isEmpty(todays_popup) && ListUtils.isEmpty(hot_ellers)) {
            layout_bestseller.setVisibility(View.GONE);
            layout_seasonal_sales.setVisibility(View.GONE);
            linear_layout.setVisibility(View.GONE);
        } else if (ListUtils.isEmpty(todays_popup) && !ListUtils.isEmpty(hot_ellers)) {
            layout_bestseller.setVisibility(View.GONE);
            linear_layout.setVisibility(View.GONE);
            layout_seasonal_sales.setVisibility(View.VISIBLE);
            hotList.clear();
            hotList.addAll(hot_ellers);
            seasonalSalesAdapter.notifyDataSetChanged();
            is_update = true;

        } else if (!ListUtils.isEmpty(todays_popup) && ListUtils.isEmpty(hot_ellers)) {
            layout_bestseller.setVisibility(View.VISIBLE);
            layout_seasonal_sales.setVisibility(View.GONE);
            linear_layout.setVisibility(View.GONE);
            todayList.clear();
            todayList.addAll(todays_popup);
            bestSellAdapter.notifyDataSetChanged();
            is_update = true;
        } else {
            linear_layout.setVisibility(View.VISIBLE);
            layout_bestseller.setVisibility(View.VISIBLE);
            layout_seasonal_sales.setVisibility(View.VISIBLE);
            todayList.clear();
            hotList.clear();
            todayList.addAll(todays_popup);
            hotList.addAll(hot_ellers);
            bestSellAdapter.notifyDataSetChanged();
            seasonalSalesAdapter.notifyDataSetChanged();
            is_update = true;
        }

    }

    /**
     * Market errors leave the sections as they were.
     */
    @Override
    public void getMarketError(String msg) {

    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean bean) {
        discount = bean.getDiscount();
        is_delivery_fee = bean.getIs_deliveryfee();
    }

    /**
     * On error discount and is_delivery_fee stay as they were.
     */
    @Override
    public void onGetDistanceRevealError(String msg) {

    }

    /**
     * Picks the image by language from two variants; the click handler is attached even when the
     * image is hidden.
     */
    private void initFestivalPush(MarketBean.FestivalsBean festivals) {
        String img = LanguageUtil.getZhEn(festivals.getImage_zh_cn(), festivals.getImage_en());
        if (!TextUtils.isEmpty(img)) {
            festival_push.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoader(img, festival_push);
        } else {
            festival_push.setVisibility(View.GONE);
        }
        festival_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
                intent.putExtra("restaurant_name", mRestaurantName);
                intent.putExtra("restaurant_name_en", mRestaurantName_en);
                intent.putExtra("restaurant_name_de", mRestaurantName_de);
                intent.putExtra("restaurant_id", mRestaurantId);
                intent.putExtra("add_type", 10);
                // Opens the full festival list; the more key matches the market response field.
                intent.putExtra("title", getResources().getString(R.string.festival_push));
                intent.putExtra("ad_id", "123456");
                intent.putExtra("more", "festivals");
                intent.putExtra("discount",discount);
                intent.putExtra("is_delivery_fee",is_delivery_fee);

                startActivity(intent);
            }
        });


    }

    /**
     * Loads the promo image bypassing the memory cache and keeping the source on disk, so a
     * changed image at the same URL is read from disk rather than memory.
     */
    private void initECommercePush(MarketBean.ECommerceBean e_commerce) {
        String img = LanguageUtil.getZhEn(e_commerce.getImage_zh_cn(), e_commerce.getImage_en());
        if (!TextUtils.isEmpty(img)) {
            ecommerce_push.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(ecommerce_push);//url为图片的网址

        } else {
            ecommerce_push.setVisibility(View.GONE);
        }
        ecommerce_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RestaurantNewDetailActivity.class);
                // The restaurant id is parsed from a string; a non-numeric value becomes 0.
                intent.putExtra("restaurant_id", StringUtils.convertToInt(e_commerce.getRestaurant_id(), 0));
                getActivity().startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.more_lable){
            Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
            intent.putExtra("restaurant_name", mRestaurantName);
            intent.putExtra("restaurant_name_en", mRestaurantName_en);
            intent.putExtra("restaurant_name_de", mRestaurantName_de);
            intent.putExtra("restaurant_id", mRestaurantId);
            intent.putExtra("add_type", 10);
            intent.putExtra("title", tv_special_title.getText().toString());
            intent.putExtra("ad_id", "999999");
            intent.putExtra("discount",discount);
            intent.putExtra("is_delivery_fee",is_delivery_fee);

            startActivity(intent);
        }
    }
    /**
     * 打开tab分类页
     */
    private void gotoClass(String type_id,String type_name){
        try {
            Bundle bundle=new Bundle();
            bundle.putParcelableArrayList("tab_list",tabList);
            bundle.putString("restaurant_name",  mRestaurantName);
            bundle.putString("restaurant_name_en",  mRestaurantName_en);
            bundle.putString("restaurant_name_de",  mRestaurantName_de);
            bundle.putString("type_id",  type_id);
            bundle.putString("type_name",  type_name);
            bundle.putInt("restaurant_id",  Integer.parseInt(mRestaurantId));
            bundle.putInt("add_type", 11);
            bundle.putString("discount", discount);
            bundle.putString("is_delivery_fee",is_delivery_fee);
            startActivity(FairTabDetailActivity.class,bundle);
        }catch (Exception e){

        }

    }
    /**
     * 打开分类筛选页
     */
    private void gotoSort(String classfy_id,String typename){
        // The category id is sent as the ad_id extra, with add_type 11, unlike the add_type 10 of
        // the strip screens.
        try {
            Intent intent = new Intent(getActivitySafely(), SortProductListActivity.class);
            intent.putExtra("restaurant_name", mRestaurantName);
            intent.putExtra("restaurant_name_en", mRestaurantName_en);
            intent.putExtra("restaurant_name_de", mRestaurantName_de);
            intent.putExtra("restaurant_id", mRestaurantId);
            intent.putExtra("add_type", 11);
            intent.putExtra("title",typename );
            intent.putExtra("ad_id", classfy_id);
            intent.putExtra("discount", discount);
            intent.putExtra("is_delivery_fee",is_delivery_fee);
            startActivity(intent);
        }catch (Exception e){

        }

    }
    /**
     * Reloads the notice, fair data, market sections and product lists, which covers the notice
     * that UpdateFairEvent and onResume leave out.
     */
    public  void doRef(){
        getNotice();
        getRestaurantProductData();
        getMarket();
        getProductList();
    }
}
