/*
 * Shows a campaign page for the banner id passed in the intent: a collapsible header with the
 * banner image, and a paged list of either shops or products filled from the presenter's
 * getBannersDetailV3 call. Each request carries the stored coordinates, the banner id and a page
 * counter. The presenter answers through bannerSuccess or bannerError, which fill the lists,
 * advance the counter and stop the pull-to-refresh or load-more animation. An app bar offset
 * listener swaps between two title bars and reshapes the list panel as the header collapses. When
 * the intent asks for it, share icons open a share sheet whose link carries location, city, banner
 * id and language.
 */
package com.obnorel.client_android.newhome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BannerInter;
import com.obnorel.client_android.mvp.presenter.BannerPresenter;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.MobSDK;
import com.ruffian.library.widget.RLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class EventRestaurantActivity extends MVPBaseActivity<BannerInter, BannerPresenter> implements BannerInter {

    @BindView(R.id.iv_restaurant_banner)
    ImageView iv_restaurant_banner;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_restaurant_list)
    RecyclerView rv_restaurant_list;

    /**
     * Number of the next page to request; 1 means the next successful answer replaces both lists
     * instead of appending to them.
     */
    private int page = 1;
    private boolean needshare;
    /**
     * Taken from the "add_type" extra (-1 when absent) and only forwarded unchanged to the detail
     * screen on every item or add-button click.
     */
    private int addtype;

    private String bannerType;
    /**
     * Accumulates shops across pages; the same list instance is handed to shopAdapter, so clearing
     * it here empties the adapter's data too.
     */
    private List<SmallBannerBean.DetailBean> shopList = new ArrayList<>();
    private List<SmallBannerBean.ProductsBean> productList = new ArrayList<>();

    /**
     * Cached layout params of ll_bottom; the offset listener changes topMargin on this object and
     * reapplies it, so it must be read before setListener runs.
     */
    private CoordinatorLayout.LayoutParams ll_params;
    private ProductAdapter productAdapter;
    private ShopAdapter shopAdapter;
    private TextView tv_restaurant_title;

    private Context mContext;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    RLinearLayout ll_bottom;

    ImageView ivShareOff;
    RelativeLayout rlTitleLayoutOff;

    ImageView ivShare;
    RelativeLayout rlTitleLayout;


    /**
     * Title and description of the last loaded banner, used as share title and text; an empty
     * title blocks sharing.
     */
    String ctitle;
    String cdiscribe;

    @Override
    protected BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so the first request already has bannerType set. Later resumes
        // request nothing once a page has loaded, so the list keeps its pages.
        if (page == 1) {
            getDetails();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_event_restaurant;
    }

    @Override
    public void initView() {
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, refresh);
        // Load-more is on, so pulling up past the list end calls onLoadMore, which requests the
        // page that bannerSuccess already advanced to.
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes bannerSuccess clear both lists before adding the fresh
                // first page.
                page = 1;
                getDetails();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // No page change here: page was incremented on the last success, so a failed
                // load-more retries the same page.
                getDetails();
            }
        });
    }

    private void getDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", SharePreferenceUtil.getNowLong());
        map.put("latitude", SharePreferenceUtil.getNowLat());
        // The request depends on bannerType from the intent; a missing extra sends a null smb_id.
        map.put("smb_id", bannerType);
        map.put("page", page);
        mPresenter.getBannersDetailV3(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapters read resources through mContext, and bannerSuccess loads the banner into it
        // with Glide.
        mContext = this;

        bannerType = getIntent().getStringExtra("bannerType");
        addtype = getIntent().getIntExtra("add_type", -1);
        needshare = getIntent().getBooleanExtra("needshare", false);
        ll_bottom = findViewById(R.id.ll_bottom);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appBarLayout = findViewById(R.id.app_bar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        ivShareOff = (ImageView) findViewById(R.id.iv_share_off);
        rlTitleLayoutOff = (RelativeLayout) findViewById(R.id.rl_title_layout_off);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        rlTitleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);

        tv_restaurant_title = findViewById(R.id.tv_restaurant_title);
        // Must come before setListener, whose offset callback writes to ll_params.
        ll_params = (CoordinatorLayout.LayoutParams) ll_bottom.getLayoutParams();
        setListener();

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        collapsingToolbarLayout.setContentScrim(colorDrawable);
        ViewGroup.LayoutParams labelLayoutParams = collapsingToolbarLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (labelLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) labelLayoutParams;

        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(labelLayoutParams);
        }
        // Pushes the toolbar layout's bottom edge down by the status bar height through a negative
        // bottom margin; if the height lookup returns -1, the bottom margin becomes 1 instead.
        marginLayoutParams.setMargins(0, 0, 1, -getStatusHeight(this));
        collapsingToolbarLayout.setLayoutParams(marginLayoutParams);
        rv_restaurant_list.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty; bannerSuccess attaches whichever has data and hands it the
        // accumulated list.
        productAdapter = new ProductAdapter(R.layout.item_product, null);
        shopAdapter = new ShopAdapter(R.layout.item_shop, null);

        // Without the "needshare" extra, neither share icon gets a click listener, so tapping them
        // does nothing.
        if (needshare) {
            ivShare.setOnClickListener(v -> {
                if (TextUtils.isEmpty(ctitle)) {
                    // Before the first successful load ctitle is still null, so a tap only shows a
                    // short toast instead of opening the share sheet.
                    ToastUtils.showShort("没有分享的内容");
                } else {
                    showShare(Urls.H5_BASE + "banner-share-list/?channel_type=small", ctitle, cdiscribe);
                }
            });

            ivShareOff.setOnClickListener(v -> {
                if (TextUtils.isEmpty(ctitle)) {
                    ToastUtils.showShort("没有分享的内容");
                } else {
                    showShare(Urls.H5_BASE + "banner-share-list/?channel_type=small", ctitle, cdiscribe);
                }
            });
        }
    }

    private void showShare(String url, String title, String text) {
        // Builds on the given link and appends the query parameters; Uri.Builder encodes each
        // value, so city names with spaces or non-ASCII letters stay valid in the link.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("lat", SharePreferenceUtil.getNowLat())
                .appendQueryParameter("lng", SharePreferenceUtil.getNowLong())
                .appendQueryParameter("city", MyApplication.city)
                .appendQueryParameter("smb_id", bannerType)
                .appendQueryParameter("channel", "Android")
                .appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()));
        String url1 = builder.toString();
        OnekeyShare oks = new OnekeyShare();
        // The same link is used as the page link and the title link, and a bundled app icon is
        // decoded as the share image.
        oks.disableSSOWhenAuthorize();
        oks.setUrl(url1);
        oks.setTitleUrl(url1);
        oks.setTitle(title);
        oks.setText(text);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d);
        oks.setImageData(icon);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // QQ and Facebook are left out of the share sheet's list of targets.
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(Facebook.NAME);
        oks.show(MobSDK.getContext());
    }

    // Reads the status bar height through the internal dimen resource; -1 if unavailable
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id, read through toString and parseInt and then resolved
            // to pixels for this context's density; any failure along the way leaves the result at
            // -1.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelOffset(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    private void setListener() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, down to minus the total scroll range.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                // Pulls the list panel 15 dp up over the banner and rounds only its top corners,
                // e.g. at density 3.0 this is a -45 px margin and 45 px radii.
                int distance = dpToPx(this, -15);
                ll_params.topMargin = distance;
                ll_bottom.setLayoutParams(ll_params);
                ll_bottom.getHelper().setCornerRadius(dpToPx(this, 15), dpToPx(this, 15),
                        0, 0);
                rlTitleLayout.setVisibility(View.VISIBLE);
                rlTitleLayoutOff.setVisibility(View.GONE);
                rlTitleLayout.setAlpha(1);
            } else if ((Math.abs(verticalOffset - 150)) >= appBarLayout.getTotalScrollRange()) {
                int distance = dpToPx(this, 0);
                ll_params.topMargin = distance;
                ll_bottom.setLayoutParams(ll_params);
                rlTitleLayoutOff.setVisibility(View.VISIBLE);
                ll_bottom.getHelper().setCornerRadius(0);
                rlTitleLayout.setVisibility(View.GONE);
                rlTitleLayoutOff.setAlpha(1);
            } else {
                // In between, only the alpha changes, so whichever title bar the last extreme
                // state made visible stays visible, dimmed.
                rlTitleLayout.setAlpha(0.4f);
                rlTitleLayoutOff.setAlpha(0.4f);
            }
        });
        // Starts in the expanded look, matching the state the offset callback sets at offset 0.
        rlTitleLayout.setVisibility(View.VISIBLE);
        rlTitleLayoutOff.setVisibility(View.GONE);

    }


    public int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 15 dp at density 2.75 is 41.25 and becomes 41;
        // negative dp values give negative pixels.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }


    @Override
    public void bannerSuccess(SmallBannerBean bar) {
        // Stored on every success, including later pages, so sharing always uses the latest banner
        // text.
        ctitle = bar.getBanner().getCtitle();
        cdiscribe = bar.getBanner().getDesc();
        // The clear must come before page++ so a refresh replaces the old items; later pages only
        // append.
        if (page == 1) {
            productList.clear();
            shopList.clear();
        }
        page++;
        shopList.addAll(bar.getDetail());
        productList.addAll(bar.getProducts());
        String imgUrl = LanguageUtil.getZhEn(bar.getBanner().getCbs_image(), bar.getBanner().getEbs_image(), bar.getBanner().getDbs_image());
        Glide.with(mContext)
                .load(imgUrl)
                .into(iv_restaurant_banner);

        // Both checks can pass; the product adapter is set last and so is the one the list shows
        // when both lists have items.
        if (!ListUtils.isEmpty(shopList)) {
            rv_restaurant_list.setAdapter(shopAdapter);
            shopAdapter.setNewData(shopList);
            shopAdapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(productList)) {
            rv_restaurant_list.setAdapter(productAdapter);
            productAdapter.setNewData(productList);
            productAdapter.notifyDataSetChanged();
        }

        tv_restaurant_title.setText(bar.getBanner().getCtitle());
        // Both are ended so the call works whether it answered a refresh or a load-more.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    @Override
    public void bannerError(String msg) {
        // Page is not changed on failure, so while page is still 1 the next onResume requests
        // again.
        ToastUtils.showShort(msg);
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    /**
     * Binds one shop row; tapping it opens the shop's detail screen.
     */
    class ShopAdapter extends BaseQuickAdapter<SmallBannerBean.DetailBean, BaseViewHolder> {

        public ShopAdapter(int item_shop, List<SmallBannerBean.DetailBean> o) {
            super(item_shop, o);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmallBannerBean.DetailBean item) {
            GlideImgManager.glideLoader(item.getLogo_url(), (ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            // In this mode the row shows delivery fee and minimum order price, and the time text
            // includes distance only when a distance string is present.
            if (MyApplication.is_china) {
                helper.setVisible(R.id.tv_price, true);
                helper.setVisible(R.id.starting_delivery, true);
                helper.setText(R.id.tv_price,
                        MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.delivery_fee), item.getDelivery_fee())));
                helper.setText(R.id.starting_delivery,
                        MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                // An empty distance selects the template that shows delivery time alone.
                if (TextUtils.isEmpty(item.getNew_distance())) {
                    helper.setText(R.id.tv_time, StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
                } else {
                    helper.setText(R.id.tv_time, StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
                }
            } else {
                // setGone with false hides tv_price entirely, so only the minimum price and the
                // time with distance are shown.
                helper.setGone(R.id.tv_price, false);
                helper.setVisible(R.id.starting_delivery, true);
                helper.setText(R.id.starting_delivery,
                        MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                helper.setText(R.id.tv_time, StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
            }
            // The cuisine text in the current language decides whether the tag is shown; an empty
            // value hides it.
            if (!TextUtils.isEmpty(LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de()))) {
                helper.setVisible(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de()));
            } else {
                helper.setGone(R.id.tv_tag, false);
            }
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(EventRestaurantActivity.this, RestaurantNewDetailActivity.class);
                // The id is a string parsed to int here; a non-numeric id makes Integer.parseInt
                // throw when the row is tapped.
                intent.putExtra("restaurant_id", Integer.parseInt(item.getId()));
                intent.putExtra("add_type", addtype);
                startActivity(intent);
            });
        }
    }


    /**
     * Binds one product row with name, shop, description, price, promotion state and an add
     * button; both the row and the button open the shop's detail screen at that product.
     */
    class ProductAdapter extends BaseQuickAdapter<SmallBannerBean.ProductsBean, BaseViewHolder> {


        public ProductAdapter(int item_product, List<SmallBannerBean.ProductsBean> o) {
            super(item_product, o);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmallBannerBean.ProductsBean item) {
            GlideImgManager.glideLoader(item.getImage(), (ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_store, LanguageUtil.getZhEn(item.getProducts_name_zh(), item.getProducts_name_en(), item.getProducts_name_de()));
            if (TextUtils.isEmpty(item.getNew_distance())) {
                helper.setText(R.id.tv_time, StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
            } else {
                helper.setText(R.id.tv_time, StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
            }
            helper.setText(R.id.tv_dish, LanguageUtil.getZhEn(item.getRestaurant_name(), item.getRestaurant_name_en()));
            helper.setText(R.id.tv_introduction_to_dishes, LanguageUtil.getZhEn(item.getDescription_zh_cn(), item.getDescription_en()));
            helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(item.getPrice()))));

            // A promotion turns the price red; the limited-count label shows only when
            // special_number parses above 0, and is INVISIBLE rather than GONE so the row keeps
            // its layout.
            if (item.getPromotion_on() == 1) {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(mContext.getResources().getColor(R.color.red));
                if (Integer.parseInt(item.getSpecial_number()) > 0) {
                    helper.getView(R.id.tv_only_count).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_only_count)).setText(LanguageUtil.getZhEn(item.getSpecial_value_zh(), item.getSpecial_value_en(), item.getSpecial_value_de()));

                } else {
                    helper.getView(R.id.tv_only_count).setVisibility(View.INVISIBLE);
                }
            } else {
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                helper.getView(R.id.tv_only_count).setVisibility(View.INVISIBLE);
            }
            // A non-empty promotion price is shown with a strike-through, made by OR-ing the flag
            // into the paint's current flags so other paint flags stay set.
            if (!TextUtils.isEmpty(item.getPromotion_price())) {
                helper.setText(R.id.tv_goods_old_price, MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(item.getPromotion_price()))));
                TextView mTvOldPrice = helper.getView(R.id.tv_goods_old_price);
                mTvOldPrice.getPaint().setFlags(mTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Setting null text leaves the view empty when there is no promotion price.
                helper.setText(R.id.tv_goods_old_price, null);
            }

            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(EventRestaurantActivity.this, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(item.getRestaurant_id()));
                intent.putExtra("category_id", Integer.parseInt(item.getCategory_id()));
                intent.putExtra("product_id", item.getProducts_id());
                intent.putExtra("add_type", addtype);
                startActivity(intent);
            });
            // Same target as a row tap, plus add_cart set to true.
            helper.getView(R.id.iv_add).setOnClickListener(v -> {
                //添加商品
                Intent intent = new Intent(EventRestaurantActivity.this, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(item.getRestaurant_id()));
                intent.putExtra("category_id", Integer.parseInt(item.getCategory_id()));
                intent.putExtra("add_cart", true);
                intent.putExtra("product_id", item.getProducts_id());
                intent.putExtra("add_type", addtype);
                startActivity(intent);
            });
        }
    }
}
