/*
 * Drives the home browse screen: a collapsing header with address, search, either a new-user block
 * or a large banner, a recommendation pager, a shortcut grid, an active-order card and weather,
 * above a paged restaurant list with sort, filter and category tabs. addressLocation starts a full
 * reload: through a lazily built reflective proxy it fires the banner, coupon, shop-list, ad,
 * popup, hot-cuisine and weather requests, and the presenter answers through the NewUiHomeInter
 * callbacks implemented here. Fields such as page, isclose, refresh, shopListRequstBean,
 * bezier_layout_int and move carry state between those callbacks, the AppBar listeners and the
 * filter popups. Daily dialogs are limited by dates kept in preferences, and the app update check
 * waits until both the coupon and popup callbacks have cleared.
 */
package com.obnorel.client_android.newhome.fragment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.appbar.AppBarLayout;
import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.CouponActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.NewAddressActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.account.SuggestionsActivity;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.bean.SortpopBean;
import com.obnorel.client_android.coupon.CouponsActivity;
import com.obnorel.client_android.coupon.RebuildCouponFromBannerActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.main.SplashActivity;
import com.obnorel.client_android.newhome.CommonHandler;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newhome.NewMVPBaseFragment;
import com.obnorel.client_android.newhome.activity.EventRestaurantActivity;
import com.obnorel.client_android.newhome.activity.HotRestaurantActivity;
import com.obnorel.client_android.newhome.adapter.HotAdapter;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.newhome.adapter.NewUserCouponAdapter2;
import com.obnorel.client_android.newhome.adapter.SuggestAdapter;
import com.obnorel.client_android.newhome.constants.Contants;
import com.obnorel.client_android.newhome.dialog.DeliveryCardExpiryDialog;
import com.obnorel.client_android.newhome.dialog.DeliveryCardLogDialog;
import com.obnorel.client_android.newhome.dialog.SortPopDiaolg;
import com.obnorel.client_android.newhome.inter.DynamicProxyHander;
import com.obnorel.client_android.newhome.mvp.inter.NewUiHomeInter;
import com.obnorel.client_android.newhome.mvp.presenter.NewUiHomePresenter;
import com.obnorel.client_android.newhome.vp.SimpleOverlayAdapter;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.EverBoughtListRequstBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.bean.WeatherBean;
import com.obnorel.client_android.request.retorfit.SearchAllDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.CategoryDialogFragment;
import com.obnorel.client_android.restaurant.DrinkActivity;
import com.obnorel.client_android.restaurant.EverBoughtActivity;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.restaurant.dialog.ADdialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.view.ConditionalFilteringPopWindow;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.BezierLayout;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CouponDialog;
import com.obnorel.client_android.ui.CustomScrollView;
import com.obnorel.client_android.ui.HamburgerDialog;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.TagLinearLayout;
import com.obnorel.client_android.ui.TimeLineView;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import studio.sytator.obnorel.R;

/**
 * 浏览模块
 */

public class NewUiHomeFragment2 extends NewMVPBaseFragment<NewUiHomeInter, NewUiHomePresenter> implements NewUiHomeInter, CategoryDialogFragment.ClickSureClickListener, SortPopDiaolg.ClickSortBannerListener {
    @Override
    public void click(String name, String ids) {

    }

    /**
     * Supplies a new presenter to the MVP base class; the requests below are sent through
     * mPresenter.
     */
    @Override
    protected NewUiHomePresenter createPresenter() {
        return new NewUiHomePresenter();
    }

    private Animation smallAnimation;
    private Animation bigAnimation;

    @Override
    public void initBaseField() {
        setCanUseEventBus(true);
        setCanUseButterKnife(true);
        smallAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_small);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_new_ui_home2;
    }

    @Override
    public void doGetPremission() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Places client with the key from string resources each time the fragment
        // is created, before any view is built.
        Places.initialize(getActivity(), getString(R.string.google_maps_key));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any SimpleEvent posted on EventBus expands the header and jumps the restaurant list back to
     * its first item, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEvent(SimpleEvent event) {
        scrollToTop(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAppBarLayout = view.findViewById(R.id.app_bar);
        // The AppBar behavior is cached so scrollToTop can write its offset directly; the cast
        // requires the AppBar to be a direct child of a CoordinatorLayout.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        behavior = layoutParams.getBehavior();
        // Pushes the whole content down by the status bar height measured below.
        root_linear.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
    }

    /**
     * Looks the platform dimension status_bar_height up by name; when the identifier is 0 (not
     * found) the method returns 0 and no padding is added.
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void initData() {
        // The language type later chooses the rider GIF set in initOrder: 0 picks the first set,
        // any other value the _en set.
        type = LanguageUtil.languageType();
        // Three placeholder labels give TimeLineView its three points; initOrder passes a progress
        // value from 1.5 to 3 against them.
        steps1 = new ArrayList<>();
        steps1.add("");
        steps1.add("");
        steps1.add("");
        // Each container gets its own LayoutTransition so visibility changes of its children
        // animate.
        LayoutTransition transition = new LayoutTransition();
        LayoutTransition transition1 = new LayoutTransition();
        LayoutTransition transition2 = new LayoutTransition();
        order_show_layout.setLayoutTransition(transition2);
        mlin_search.setLayoutTransition(transition);
        linear_address.setLayoutTransition(transition1);
        // Wrapper around this fragment that receives the coupon and popup messages from
        // onPostMessCouponFinish and onPostMessPopFinish; onDestroy clears it.
        myHandler = new CommonHandler<NewUiHomeFragment2>(this);
        homeRestaurantsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; getShopListSuccess replaces or appends store lists after each
        // request.
        myAdapter = new MyAdapter(null, 6);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            myAdapter.restaurantSelect(getContext(), myAdapter.getItem(position), false);
        });
        homeRestaurantsRv.setAdapter(myAdapter);
        myAdapter.setEnableLoadMore(true);
        // Load-more requests the value held in page, which getShopListSuccess has already moved to
        // the page number the server returned; example: request page 1, response page 2 with
        // stores, so the next scroll asks for page 2.
        myAdapter.setOnLoadMoreListener(() -> doNetRefreshLoad(0, page), homeRestaurantsRv);
        myKingkongAdapter = new MyKingkongAdapter(R.layout.new_ui_kingkong_rv_item, null);
        myKingkongAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Shortcut taps route through jingQSelect with the tapped bean, its index and the
            // latest location from LocationUtils.
            jingQSelect(getContext(), myKingkongAdapter.getItem(position), position, LocationUtils.getBdLocation());
        });
        recycleViewOr1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewOr1.setAdapter(myKingkongAdapter);
        recycleViewOr1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            LinearLayoutManager manager = null;
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling settles: at the right end (cannot scroll further right)
                // the second indicator shows, at the left end the first; resting anywhere in
                // between keeps whichever indicator was already visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recycleViewOr1.canScrollHorizontally(1)) {
                        selector_a.setVisibility(View.GONE);
                        selector_b.setVisibility(View.VISIBLE);
                    } else if (!recycleViewOr1.canScrollHorizontally(-1)) {
                        selector_a.setVisibility(View.VISIBLE);
                        selector_b.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the expanded order area; the arrow icon and the button text follow the
                // new state.
                if (order_show_layout.getVisibility() == View.GONE) {
                    order_show_layout.setVisibility(View.VISIBLE);
                    order_button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_on, 0);
                    order_button.setText(getResources().getText(R.string.back));
                } else {
                    order_show_layout.setVisibility(View.GONE);
                    order_button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
                    order_button.setText(getResources().getText(R.string.unfold));
                }
            }
        });
        // Pager adapter for the recommendation carousel; initRecommend binds data to it.
        simpleOverlayAdapter = new SimpleOverlayAdapter(getContext());
        hotAdapter = new HotAdapter(R.layout.hot_item, null);
        // Passes the tapped index together with the whole list last stored in data by
        // onGetHotCuisineDataSuccess, so the next screen gets both the list and the start
        // position.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HotRestaurantActivity.class);
            intent.putExtra("hot_restaurant", position);
            intent.putParcelableArrayListExtra("hot_restaurant_data", data);
            startActivity(intent);
        });
        recycler_hot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler_hot.setAdapter(hotAdapter);
        // Only the EXPANDED and COLLAPSED states change the header; any other state passes through
        // both branches untouched.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    // Expanded with a large banner URL: white address text and icon, a visible
                    // banner tap area and the banner bitmap as header background; without a URL
                    // the gradient drawable returns and the tap area hides.
                    if (null != bezierLayout) {
                        if (!TextUtils.isEmpty(bannerUrl)) {
                            address.setTextColor(Color.WHITE);
                            Drawable nav_up = getResources().getDrawable(R.drawable.w_icon_map);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            address.setCompoundDrawables(nav_up, null, null, null);
                            banner_placeholder.setVisibility(View.VISIBLE);
                            // The header is cleared and given one empty ImageView sized from its
                            // own layout params; the loaded bitmap is applied to the header
                            // background, not to that ImageView.
                            bezierLayout.removeAllViews();
                            ImageView image = new ImageView(MyApplication.mContext);
                            bezierLayout.addView(image, bezierLayout.getLayoutParams().width, bezierLayout.getLayoutParams().height);
                            Glide.with(getContext()).load(bannerUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Drawable ad_on = new BitmapDrawable(resource);
                                    // setBackground exists from API level 16; below that the
                                    // bitmap is not applied.
                                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                                        bezierLayout.setBackground(ad_on);
                                    }
                                }
                            });
                        } else {
                            banner_placeholder.setVisibility(View.GONE);
                            bezierLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgcolor));
                        }

                        address.setVisibility(View.VISIBLE);
                        button_translate.setVisibility(View.VISIBLE);
                        address_image.setVisibility(View.GONE);
                        search_linear.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_border_));
                        linear_layout_bg.setBackgroundColor(getResources().getColor(R.color.F9F7FA));
                    }
                    // Tells MainActivity which icon set to use: 2 while the header is expanded, 1
                    // while it is collapsed.
                    setIcon(2);
                } else if (state == State.COLLAPSED) {
                    if (null != bezierLayout) {
                        bezierLayout.setBackgroundColor(Color.WHITE);
                    }

                    address.setVisibility(View.GONE);
                    button_translate.setVisibility(View.GONE);
                    address_image.setVisibility(View.VISIBLE);
                    search_linear.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_border));
                    searchhot_linear.setVisibility(View.GONE);
                    searchhot_image.setVisibility(View.GONE);
                    linear_layout_bg.setBackgroundColor(getResources().getColor(R.color.FFFFFF));
                    if (weather_notification.getVisibility() == View.VISIBLE) {
                        weather_notification.setVisibility(View.GONE);
                        weather_item_close.setVisibility(View.VISIBLE);
                    }
                    setIcon(1);
                }
            }
        });
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int position = (int) mAppBarLayout.getY();
            // Moves the header content with the AppBar while its Y is below 5 and still above the
            // threshold move set by addFrameView or initLargeBanner; example: move -300 and Y -120
            // give scrollTo(0, 120), while Y -320 changes nothing. removeAllViews drops the
            // placeholder ImageView added for the banner.
            if (position < 5 && position > move) {
                bezierLayout.scrollTo(0, -position);
                bezierLayout.removeAllViews();
            }
        });
    }

    /**
     * Forwards to the host activity; the cast requires it to be MainActivity, and a detached
     * fragment does nothing.
     */
    public void setIcon(int number) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setIcon(number);
        }
    }

    private float curPosY;
    private float posY;

    private void initview(View view) {
        // Equal start and end deltas of 300 px mean no motion: the view is drawn 300 px lower for
        // 1500 ms, repeated once, and setFillAfter keeps that offset afterwards.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 300, 300);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    /**
     * Sets the header state at once by writing the AppBar behavior offset. With b true the header
     * is fully expanded (offset 0) and restored to its banner look; with b false it is pushed up
     * by its full height so the tab row sits at the top. Both reset the list to item 0, and
     * nothing happens unless the cached behavior is an AppBarLayout.Behavior.
     */
    public void scrollToTop(boolean b) {
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) this.behavior;
            behavior.setTopAndBottomOffset(0);
            homeRestaurantsRv.scrollToPosition(0);
            if (b) {
                address_image.setVisibility(View.GONE);
                address.setVisibility(View.VISIBLE);
                button_translate.setVisibility(View.VISIBLE);
                behavior.setTopAndBottomOffset(0);
                address.setTextColor(Color.WHITE);
                Drawable nav_up = getResources().getDrawable(R.drawable.w_icon_map);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                address.setCompoundDrawables(nav_up, null, null, null);
                // Same banner handling as the EXPANDED branch of the state listener in initData.
                if (!TextUtils.isEmpty(bannerUrl)) {
                    banner_placeholder.setVisibility(View.VISIBLE);
                    bezierLayout.removeAllViews();
                    ImageView image = new ImageView(MyApplication.mContext);
                    bezierLayout.addView(image, bezierLayout.getLayoutParams().width, bezierLayout.getLayoutParams().height);

                    Glide.with(getContext()).load(bannerUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable ad_on = new BitmapDrawable(resource);
                            if (android.os.Build.VERSION.SDK_INT >= 16) {
                                bezierLayout.setBackground(ad_on);
                            }
                        }
                    });
                } else {
                    banner_placeholder.setVisibility(View.GONE);
                    bezierLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgcolor));
                }
            } else {
                // An offset of minus the AppBar height collapses it fully; example: a 600 px
                // AppBar gets offset -600.
                behavior.setTopAndBottomOffset(-mAppBarLayout.getHeight());
                if (null != bezierLayout) {
                    bezierLayout.setBackgroundColor(Color.WHITE);
                }
                address.setVisibility(View.GONE);
                button_translate.setVisibility(View.GONE);
                address_image.setVisibility(View.VISIBLE);
                search_linear.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_border));
                searchhot_linear.setVisibility(View.GONE);
                searchhot_image.setVisibility(View.GONE);
                // Mirrors the collapsed-state listener: an open weather banner is swapped for its
                // small form.
                if (weather_notification.getVisibility() == View.VISIBLE) {
                    weather_notification.setVisibility(View.GONE);
                    weather_item_close.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        // The translate button icon mirrors the stored language: "en" gives one drawable, "zn" or
        // nothing stored gives the other, and any other value leaves the layout default.
        String language = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "language", "");
        if (language.equals("en")) {
            button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate_un));
        } else if (language.equals("zn") || language.equals("")) {
            button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate));
        }
        // Icon for the list layout mode kept in MyApplication.layout_type; values other than 1 and
        // 2 keep the layout default.
        if (MyApplication.layout_type == 1) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change));
        } else if (MyApplication.layout_type == 2) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change_all));
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads everything for the current location and resets the tab highlight
        // to the first button.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //使用定位，得到用户当前的地址
            addressLocation(LocationUtils.getBdLocation());
            button_1.setSelected(true);
            button_1_text.setTypeface(null, Typeface.BOLD);
            button_2.setSelected(false);
            button_2_text.setTypeface(null, Typeface.NORMAL);
            button_3.setSelected(false);
            button_3_text.setTypeface(null, Typeface.NORMAL);
        });
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is enabled only at offset 0, when the AppBar is fully expanded; any
            // upward offset disables it.
            if (verticalOffset >= 0) {
                mRefreshLayout.setEnableRefresh(true);
            } else {
                mRefreshLayout.setEnableRefresh(false);
            }
        });
        // Initial tab state: first tab selected and bold, the other two plain.
        button_1.setSelected(true);
        button_1_text.setTypeface(null, Typeface.BOLD);
        button_2.setSelected(false);
        button_2_text.setTypeface(null, Typeface.NORMAL);
        button_3.setSelected(false);
        button_3_text.setTypeface(null, Typeface.NORMAL);
        // The address text and the collapsed address icon both open the address screen with type
        // 2.
        address.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), NewAddressActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

        );

        address_image.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), NewAddressActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

        );
        search_linear.setOnClickListener(v -> searchClick());
        search_text.setOnClickListener(view1 -> searchClick());
        iv_list_change_rel.setOnClickListener(v -> layouttypeClick());
        cart.setOnClickListener(view1 -> cartClick());
        /**
         *  点击按钮后
         */
        layoutErrorBtn.setOnClickListener(view1 -> addressLocation(LocationUtils.getBdLocation()));

        // The banner tap area routes largeBanner1, stored by initLargeBanner, as position 0 with
        // add_type 1.
        banner_placeholder.setOnClickListener(v -> langerBannerSelect1(LocationUtils.getBdLocation(), largeBanner1, 0, getContext(), 1));
        button_translate.setOnClickListener(view1 -> {
            String language1 = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "language", "");
            // Flips the stored language and restarts the app: "en" becomes "zn" with
            // selectLanguage(1), "zn" or empty becomes "en" with selectLanguage(2); any other
            // stored value matches no case and the tap does nothing.
            switch (language1) {
                case "en":
                    button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate));
                    SharePreferenceUtil.saveLanguage("zn");
                    selectLanguage(1);
                    break;
                case "zn":
                case "":
                    button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate_un));
                    SharePreferenceUtil.saveLanguage("en");
                    selectLanguage(2);
                    break;
            }

        });
        // First tab: highlights itself, resets the other two, collapses the header and opens the
        // sort popup seeded with the current label.
        button_1.setOnClickListener(view1 -> {
            button_1.setSelected(true);
            button_1_text.setTypeface(null, Typeface.BOLD);
            button_1_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen_up));
            button_2.setSelected(false);
            button_2_text.setTypeface(null, Typeface.NORMAL);
            button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
            button_3.setSelected(false);
            button_3_text.setTypeface(null, Typeface.NORMAL);
            button_3_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));

            scrollToTop(false);
            ConditionalFilteringPopWindow window = new ConditionalFilteringPopWindow(getContext(), button_1_text.getText().toString());
            // On a choice, s is the sort value and s1 its label; the list reloads with that sort
            // through code 1 unless a pull-to-refresh is already running, while the loading
            // dialog, the label and the bold state are updated in both cases.
            window.setOnClickInterface((s, s1) -> {
                LoadingDialog.showLoading(getContext());
                if (!mRefreshLayout.isRefreshing()) {
                    doNetRefreshLoad(1, s);
                }
                button_1_text.setText(s1);
                button_1.setSelected(true);
                button_1_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                button_1_text.setTypeface(null, Typeface.BOLD);
            });
            window.showPopupWindow1(button_1);
        });

        button_2.setOnClickListener(view1 -> {
            // Second tab: highlighted and given the up arrow before the filter popup opens;
            // clickShaiXuan resets it when the choice is empty.
            button_2.setSelected(true);
            //字体加粗
            button_2_text.setTypeface(null, Typeface.BOLD);
            //打开图片
            button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen_up));
            scrollToTop(false);
            clickShaiXuan();
        });

        button_3.setOnClickListener(view1 -> {
            button_3.setSelected(true);
            button_3_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen_up));
            button_3_text.setTypeface(null, Typeface.BOLD);
            scrollToTop(false);

            // Third tab fetches the category configuration on each tap and opens
            // CategoryDialogFragment, which reports back through click(String).
            HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
                @Override
                public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                    if (response != null && response.body() != null && response.body().error_code == 10000) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Only the first successful response is stored; later ones are
                            // discarded, so checked states held in configBeanList carry over
                            // between openings.
                            if (configBeanList == null) {
                                configBeanList = response.body().getData();
                            }
                            CategoryDialogFragment fragment = new CategoryDialogFragment();
                            // refresh is true after a full reload by addressLocation; every child
                            // is then unchecked before the dialog shows.
                            if (refresh) {
                                for (OtherConfigBean config : configBeanList) {
                                    for (OtherConfigBean.ChildBean bean : config.getChild()) {
                                        bean.setChecked(false);
                                    }
                                }
                            }
                            fragment.setConfigBeanList(configBeanList);
                            fragment.show(getChildFragmentManager(), "1");
                            fragment.setSureClickListener(NewUiHomeFragment2.this);
                        }
                    }

                }

                // On failure no dialog appears and nothing is reported.
                @Override
                public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

                }
            });
        });
    }

    private void selectLanguage(int type) {
        // Saves the language type (1 or 2, from the translate button) and rebuilds the UI.
        LocalManageUtil.saveSelectLanguage(getContext(), type);
        restart();
    }

    private void restart() {
        // Asks the app's ActivityManager to finish its activities, launches SplashActivity, then
        // finishes the host activity.
        ActivityManager.getActivityManager().finishActivitys();
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();
    }

    /**
     * Fills frame1_newuser and chooses the header height in dp (bezier_layout_int) and the scroll
     * threshold (move). Logged out with an active-promo bean, it shows the before-login card and
     * returns true. Otherwise an empty coupon list gives the default height and returns false, so
     * getBannerSuccess shows hot tags and the large banner; a non-empty list shows the after-login
     * coupon strip and returns true.
     */
    private boolean addFrameView(BannerBean2.OnceloginActiveBean onceloginActiveBean, List<BannerBean2.OrderSendCoupon> list) {
        bezierLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgcolor));
        frame1_newuser.removeAllViews();
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty() && onceloginActiveBean != null) {
            // Worked example: a 72 px status bar at density 3 is 24 dp, so the header becomes 394
            // dp; setBezierView converts it back to pixels.
            bezier_layout_int = px2dip(getContext(), getStatusBarHeight(getActivity())) + 370;
            move = -629;//运费券
            bezierLayout.removeAllViews();
            searchhot_linear.setVisibility(View.GONE);
            Drawable nav_up = getContext().getResources().getDrawable(R.drawable.dingwei);
            address.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
            // Inflating with a parent attaches the layout and returns the parent, so the lookups
            // below search inside frame1_newuser.
            View newuserView = getLayoutInflater().inflate(R.layout.newui_frag_beforelogin, frame1_newuser);
            ((TextView) newuserView.findViewById(R.id.title_tv)).setText(onceloginActiveBean.getBeforeLoginTitle());
            ((TextView) newuserView.findViewById(R.id.oncelogin_deliveryprice)).setText(onceloginActiveBean.getDelivery_price());
            ((TextView) newuserView.findViewById(R.id.oncelogin_couponprice)).setText(onceloginActiveBean.getUser_new_coupon_price());
            TextView gotoLoginNow = newuserView.findViewById(R.id.getnow_bt);
            // The login button pulses endlessly to draw attention.
            addAnim(gotoLoginNow);
            gotoLoginNow.setOnClickListener(view -> {
                // After a successful login the page reloads for the current location and the tabs
                // reset to the first one.
                gotoLogin(() -> {
                    //使用定位，得到用户当前的地址
                    addressLocation(LocationUtils.getBdLocation());
                    button_1.setSelected(true);
                    button_1_text.setTypeface(null, Typeface.BOLD);
                    button_2.setSelected(false);
                    button_2_text.setTypeface(null, Typeface.NORMAL);
                    button_3.setSelected(false);
                    button_3_text.setTypeface(null, Typeface.NORMAL);
                });
            });
            return true;
        } else {
            // No coupons: default height and threshold with an empty header, and the caller falls
            // back to the banner layout.
            if (ListUtils.isEmpty(list)) {
                bezier_layout_int = px2dip(getContext(), getStatusBarHeight(getActivity())) + 210;
                move = -160;//默认
                bezierLayout.removeAllViews();
                return false;
            }
            bezier_layout_int = px2dip(getContext(), getStatusBarHeight(getActivity())) + 365;
            move = -590;//普通券
            bezierLayout.removeAllViews();
            searchhot_linear.setVisibility(View.GONE);
            Drawable nav_up = getContext().getResources().getDrawable(R.drawable.dingwei);
            address.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
            View newuserView = getLayoutInflater().inflate(R.layout.newui_frag_afterlogin, frame1_newuser);
            if (onceloginActiveBean != null) {
                ((TextView) newuserView.findViewById(R.id.newuser_title)).setText(onceloginActiveBean.getAfterLoginTitle());
            }
            RecyclerView newuserRv = newuserView.findViewById(R.id.newusercoupons_rv);
            TextView tv = newuserView.findViewById(butterknife.R.id.time);
            if (onceloginActiveBean != null) {
                tv.setText(StringUtils.format(getResources().getString(R.string.lastdays), onceloginActiveBean.getEnd_day()));
            }
            newuserRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Each coupon gets its list index as item id before binding.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setItem_id(i);
            }
            NewUserCouponAdapter2 adapter = new NewUserCouponAdapter2(R.layout.newuser_place_item2, list);
            newuserRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Only coupons with status 2 react to taps, by opening the coupon screen.
                if (adapter.getItem(position).getGet_coupon_status() == 2) {
                    startActivity(new Intent(getContext(), CouponActivity.class));
                }
            });
            return true;
        }
    }


    /**
     * Applies a height in dp to the header; 0 or less leaves the current height. Example: 394 dp
     * at density 3 gives 1182 px (394 × 3 + 0.5, truncated).
     */
    private void setBezierView(int height) {
        if (height > 0) {
            bezierLayout.removeAllViews();
            ViewGroup.LayoutParams layoutParams = bezierLayout.getLayoutParams();
            layoutParams.height = (int) dip2px(getContext(), height);
            bezierLayout.setLayoutParams(layoutParams);

        }
    }

    /**
     * Reloads for coordinates given as text; Double.valueOf throws NumberFormatException for
     * non-numeric input before any global is touched. It also sets fixed values for the country
     * and is_china globals and resets the selected address id to 0.
     */
    public void refresh(String lng, String lat) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(Double.valueOf(lat));
        bdLocation.setLongitude(Double.valueOf(lng));
        MyApplication.country = "中国";
        MyApplication.is_china = true;
        MyApplication.mUserAddressId = 0;
        addressLocation(bdLocation);
    }

    private void addAnim(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Shrinks to 93% around a pivot at half the width and 70% of the height, 750 ms each way
        // with REVERSE and INFINITE repeat, so one full beat lasts 1.5 s.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.93f, 1.0f, 0.93f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(750);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);

    }

    @Override
    public void getBanner(BrowseFragmentRequestBean bean) {
        // These NewUiHomeInter request methods are reached through proxyInstance and forward to
        // the presenter; results come back through the success, failed and error callbacks further
        // down.
        mPresenter.banner(bean);
    }

    @Override
    public void getEverBought(EverBoughtListRequstBean requstBean) {
        mPresenter.getEverShopList(requstBean);
    }

    @Override
    public void getRecomStore(BrowseFragmentRequestBean bean) {
        // Only shows the loading dialog; no request is sent here.
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void getShopList(ShopListRequstBean bean) {
        mPresenter.getShopList(bean);
    }

    @Override
    public void getCoupon(CouponRequestBean bean) {
        mPresenter.getCoupon(bean);
    }

    @Override
    public void getremindCoupon(CouponRequestBean bean) {
        mPresenter.getRemindCoupon(bean);
    }

    @Override
    public void getHamburg() {
        mPresenter.getHamburg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        Log.e("TAG", "定位=====" + event.alias);
        // Replaces the header address text with the alias carried by the event.
        address.setText(event.alias);
    }

    /**
     * Full reload for one location; it also runs as an EventBus subscriber whenever a BDLocation
     * is posted, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation location) {
        try {
            if (proxyInstance == null) {
                // Built once: a reflective proxy implementing the interfaces declared directly by
                // the runtime class, with a DynamicProxyHander given this fragment; the cast works
                // because NewUiHomeInter is among them.
                proxyInstance = (NewUiHomeInter) Proxy.newProxyInstance(NewUiHomeFragment2.this.getClass().getClassLoader(),
                        NewUiHomeFragment2.this.getClass().getInterfaces(), new DynamicProxyHander(NewUiHomeFragment2.this));
            }
            proxyInstance.getBanner(new BrowseFragmentRequestBean(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())));
            // A non-empty uid counts as logged in: coupons, reminders, country save, expiry dialog
            // and delivery cards are requested, and isLogin records the result for
            // setUserVisibleHint.
            if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                isLogin = true;
                CouponRequestBean couponRequestBean = new CouponRequestBean();
                couponRequestBean.country = MyApplication.country;
                proxyInstance.getCoupon(couponRequestBean);
                proxyInstance.getremindCoupon(couponRequestBean);
                proxyInstance.doSaveCoutry();
                proxyInstance.getExpriyDialog();
                proxyInstance.getUserDeliveryCards();
            } else {
                isLogin = false;
            }
            // Paging restarts and the shop request is built from scratch with sort "8" and page 1,
            // without copying the previous request, so earlier sort, filter, keyword and cuisine
            // choices are dropped.
            page = 1;
            isclose = "";
            shopListRequstBean = new ShopListRequstBean.Builder().setSort("8").setLatitude(String.valueOf(location.getLatitude()))
                    .setLongitude(String.valueOf(location.getLongitude()))
                    .setPage(page).build();
            // Marks a full reload; the category dialog clears its saved selections while this is
            // true.
            refresh = true;
            proxyInstance.getShopList(shopListRequstBean);
            // The hamburger dialog is requested only while Contants.isFirstOpen is true;
            // getHamburgSuccess sets it false.
            if (Contants.isFirstOpen) {
                proxyInstance.getHamburg();
            }
            proxyInstance.getAd(location);
            proxyInstance.doGetPopUp(location);
            proxyInstance.GetHotCuisine(new BrowseFragmentRequestBean(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())));
            proxyInstance.GetWeather(new BrowseFragmentRequestBean(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())));
            // Stops the pending carousel step; getBannerSuccess restarts it through initRecommend.
            if (mHandler != null) {
                mHandler.removeCallbacks(mLoopRunnable);
            }
        } catch (Exception e) {
            // Any exception aborts the rest of this sequence and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Lazily created by addressLocation or doNetRefreshLoad and reused for every later request.
     */
    private NewUiHomeInter proxyInstance;

    /**
     * Resends the shop list with one change chosen by code, derived from the last request built by
     * addressLocation.
     */
    public void doNetRefreshLoad(int code, Object o) {
        try {
            if (proxyInstance == null) {
                proxyInstance = (NewUiHomeInter) Proxy.newProxyInstance(NewUiHomeFragment2.this.getClass().getClassLoader(),
                        NewUiHomeFragment2.this.getClass().getInterfaces(), new DynamicProxyHander(NewUiHomeFragment2.this));
            }

            switch (code) {
                case 0:
                    // Code 0 fetches a further page: keeps every criterion, takes is_close from
                    // the last response and the page from o, which must be an Integer; refresh
                    // becomes false so the category dialog keeps its selections.
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean).setIs_close(isclose).setPage((Integer) o).build();
                    refresh = false;
                    break;
                // Codes 1 to 4 change one criterion (sort, filtrate, keyword, cuisines; o must be
                // a String) and restart at page 1 with isclose cleared. An unknown code resends
                // the previous request unchanged.
                case 1:
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean).setSort((String) o).setPage(page).build();
                    break;
                case 2:
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean).setFiltrate((String) o).setPage(page).build();
                    break;
                case 3:
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean).setKeyword((String) o).setPage(page).build();
                    break;
                case 4:
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean).setCuisines((String) o).setPage(page).build();
                    break;
                default:
            }
            proxyInstance.getShopList(shopListRequstBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SuggestAdapter suggestAdapter;


    @Override
    public void doSaveCoutry() {
        // The country is saved only when a stored user with a non-empty token exists.
        UserDBData user = UserDBData.findFirst(UserDBData.class);
        if (user != null && !TextUtils.isEmpty(user.token)) {
            SaveCountryRequestBean requestBean = new SaveCountryRequestBean();
            requestBean.country = MyApplication.country;
            mPresenter.saveCountry(requestBean);
        }
    }

    @Override
    public void GetHotCuisine(BrowseFragmentRequestBean bean) {
        mPresenter.getHotCuisine(bean);
    }

    @Override
    public void onGetHotCuisineDataSuccess(ArrayList<HotCuisine> list) {
        // An empty or null list hides the hot section; otherwise data keeps the list for the item
        // click intent.
        if (list == null || list.isEmpty()) {
            hot_layout.setVisibility(View.GONE);
        } else {
            data = list;
            hot_layout.setVisibility(View.VISIBLE);
            try {
                // The adapter is read back from the RecyclerView; a failed cast or missing adapter
                // is ignored.
                hotAdapter = (HotAdapter) recycler_hot.getAdapter();
                hotAdapter.setNewData(list);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onGetHotCuisineDataError() {

    }

    @Override
    public void onGetHotCuisineDataFailed(String error) {

    }


    @Override
    public void getWeatherError() {
        // On a weather error both the large and the small weather views hide.
        weather_notification.setVisibility(View.GONE);
        weather_item_close.setVisibility(View.GONE);
    }


    @Override
    public void getWeatherFailed(String error) {
    }

    @Override
    public void getWeatherSuccess(ArrayList<WeatherBean> list) {
        // Only the first weather entry is used; an empty or null list hides both weather views.
        if (list == null || list.isEmpty()) {
            weather_notification.setVisibility(View.GONE);
            weather_item_close.setVisibility(View.GONE);
        } else {
            // Name and temperature are joined with two spaces; example: name "Sunny" and
            // temperature 21 read "Sunny  21℃".
            weather_item.setText(LanguageUtil.getZhEn(list.get(0).getWeather_name_zh_cn(), list.get(0).getWeather_en()) + "  " + list.get(0).getTemperature() + "℃");
            String zhEnTemp = LanguageUtil.getZhEn(list.get(0).getWeather_show_zh_cn(), list.get(0).getWeather_show_en());
            // The reminder line hides when its text for the current language is null or empty.
            if (zhEnTemp == null || zhEnTemp.equals("")) {
                weather_reminder.setVisibility(View.GONE);
            } else {
                weather_reminder.setSelected(true);
                weather_reminder.setText(zhEnTemp);
            }

            // The same header image fills both the expanded and the collapsed weather views.
            GlideImgManager.glideLoader(list.get(0).getHeader_image(), weather_image);
            GlideImgManager.glideLoader(list.get(0).getHeader_image(), close_item);


            // Large and small backgrounds load as bitmaps and are set as view backgrounds, from
            // API 16 only.
            Glide.with(getContext()).load(list.get(0).getBackground_image()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable ad_on = new BitmapDrawable(resource);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        weather_notification.setBackground(ad_on);
                    }
                }
            });
            Glide.with(getContext()).load(list.get(0).getSmall_background_image()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable ad_on = new BitmapDrawable(resource);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        weather_item_close.setBackground(ad_on);
                    }
                }
            });
            // Tapping the large weather view collapses it to the small one, and tapping the small
            // one expands it again.
            weather_notification.setOnClickListener(view -> {
                if (weather_notification.getVisibility() == View.VISIBLE) {
                    weather_notification.setVisibility(View.GONE);
                    weather_item_close.setVisibility(View.VISIBLE);
                }
            });
            weather_item_close.setOnClickListener(view -> {
                if (weather_item_close.getVisibility() == View.VISIBLE) {
                    weather_notification.setVisibility(View.VISIBLE);
                    weather_item_close.setVisibility(View.GONE);
                }
            });
        }
    }


    @Override
    public void GetWeather(BrowseFragmentRequestBean bean) {
        mPresenter.getWeather(bean);
    }

    /**
     * Header height in dp chosen by addFrameView or initLargeBanner and applied by setBezierView;
     * 0 leaves the height unchanged.
     */
    private int bezier_layout_int = 0;
    /**
     * Lower bound on AppBar Y for the header scroll in initData's offset listener, set together
     * with bezier_layout_int.
     */
    private int move;

    /**
     * Stores the banner for taps and resolves its image URL for the current language. With an
     * image it sets height 388 dp and threshold -300, overriding addFrameView's defaults, and
     * paints the bitmap as header background; without one only the tap area hides and
     * addFrameView's values stay.
     */
    private void initLargeBanner(BannerBean2.LargeBannerBean largeBanner) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_jgq.getLayoutParams();
        //点击banner跳转进不同的页面
        largeBanner1 = largeBanner;
        bannerUrl = LanguageUtil.getZhEn(largeBanner.getImg_zh_cn(), largeBanner.getImg_en(), largeBanner.getImg_dn());
        if (!TextUtils.isEmpty(bannerUrl)) {
            address.setTextColor(Color.WHITE);
            Drawable nav_up = getResources().getDrawable(R.drawable.w_icon_map);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            address.setCompoundDrawables(nav_up, null, null, null);
            bezier_layout_int = 388;
            move = -300; //默认
            banner_placeholder.setVisibility(View.VISIBLE);
            bezierLayout.removeAllViews();
            ImageView image = new ImageView(MyApplication.mContext);
            bezierLayout.addView(image, bezierLayout.getLayoutParams().width, bezierLayout.getLayoutParams().height);
            Glide.with(getContext()).load(bannerUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable ad_on = new BitmapDrawable(resource);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        bezierLayout.setBackground(ad_on);
                    }
                }
            });
        } else {
            banner_placeholder.setVisibility(View.GONE);
        }

    }

    /***
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; example: 10
        // dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        // Returns 0 for non-positive input or a null context. Uses the density from ScreenUtils
        // rather than the context; example: 72 px at density 3 gives 24.5, truncated to 24 dp.
        if (pxValue <= 0 || context == null) {
            return 0;
        }
        return (int) (pxValue / ScreenUtils.getScreenDensity() + 0.5f);
    }

    /**
     * 当请求出现错误时回调
     */
    @Override
    public void getBannerError() {
        // Banner request error: stops the refresh spinner, shows the network-error panel whose
        // refresh button reruns addressLocation, hides hot tags and dismisses the loading dialog.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        errorLayout.setVisibility(View.VISIBLE);
        searchhot_linear.setVisibility(View.GONE);
        ivErrorIcon.setImageResource(R.mipmap.icon_local_net_failed);
        tvErrorDesc.setText(R.string.ERROR_network_serverInternal_NOTE);
        layoutErrorBtn.setVisibility(View.VISIBLE);
        tvErrorBtnMsg.setText(R.string.BUTTON_refresh);
        LoadingDialog.stopLoading();
    }

    @Override
    public void getBannerFailed(String x) {
    }

    @Override
    public void onGetBrowseDataFailed(String error) {
        // Shows the empty, out-of-service-area panel without a retry button.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        errorLayout.setVisibility(View.VISIBLE);
        ivErrorIcon.setImageResource(R.mipmap.icon_browse_empty);
        tvErrorDesc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
        layoutErrorBtn.setVisibility(View.GONE);
        LoadingDialog.stopLoading();
    }

    @Override
    public void onGetBrowseDataError() {
        // Same network-error panel and retry button as getBannerError, without hiding the hot
        // tags.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        errorLayout.setVisibility(View.VISIBLE);
        ivErrorIcon.setImageResource(R.mipmap.icon_local_net_failed);
        tvErrorDesc.setText(R.string.ERROR_network_serverInternal_NOTE);
        layoutErrorBtn.setVisibility(View.VISIBLE);
        tvErrorBtnMsg.setText(R.string.BUTTON_refresh);
        LoadingDialog.stopLoading();
    }

    @Override
    public void onGetBrowseDataSuccess(ArrayList<BrowseFragmentData> list) {

    }

    @Override
    public void getCouponListFiled(String x) {

    }

    @Override
    public void getCouponListError() {

    }

    @Override
    public void getShopListSuccess(ShopListBean bean) {
        try {
            // Stores the server time globally; initOrder compares delivery times against dateTime.
            MyApplication.getInstance().current_datatime = bean.getTime();
            MyApplication.getInstance().dateTime = TimeUtil.timeStamp2Date(bean.getTime(), null);
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
            // Page 1 replaces the list and any later page appends to it.
            if (page == 1) {
                myAdapter.setNewData(bean.getStoreList());
            } else {
                myAdapter.addData(bean.getStoreList());
            }
            // More pages exist only when this response has stores and reports a page above the one
            // requested; that number becomes page and is_close is kept for the next load-more.
            // Otherwise paging resets and the adapter shows its end state. Example: request page
            // 1, response page 2 with 20 stores sets page to 2; response page 2 with no stores
            // sets it back to 1.
            if (bean.getStoreList() != null && bean.getStoreList().size() != 0 && page < bean.getPage()) {
                page = bean.getPage();
                isclose = bean.getIs_close();
                myAdapter.loadMoreComplete();
            } else {
                page = 1;
                isclose = "";
                myAdapter.loadMoreEnd();
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            LoadingDialog.stopLoading();
        } catch (Exception e) {
            // Any exception still stops the spinners and marks the load-more as failed.
            e.printStackTrace();
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            LoadingDialog.stopLoading();
            if (myAdapter != null) {
                myAdapter.loadMoreFail();
            }
        }

    }

    MyAdapter myAdapter;

    @Override
    public void getShopListFailed(String x) {
        // A failed response only stops the spinners; the adapter's load-more state is left
        // unchanged.
        try {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            LoadingDialog.stopLoading();
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();

        } catch (Exception e) {

        }
    }

    @Override
    public void getShopListError() {
        // A request error shows a toast and marks the load-more as failed; exceptions here are
        // ignored.
        try {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            ToastUtils.showShort(R.string.address_edit_addressLine_search_error_sdk_LABEL);
            LoadingDialog.stopLoading();
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
            myAdapter.loadMoreFail();
        } catch (Exception e) {

        }

    }

    @Override
    public void getListSuccess(ECommerceBean bean) {

    }

    @Override
    public void getListError(String error) {

    }

    @Override
    public void getHamburgSuccess(HamburgBean hamburgBean) {
        // Cleared before the null check, so addressLocation stops requesting the hamburger dialog
        // even when the bean is null.
        Contants.isFirstOpen = false;
        if (hamburgBean != null) {
            HamburgerDialog dialog = new HamburgerDialog(getActivitySafely(), R.style.CommonBottomDialogStyle, hamburgBean, new HamburgerDialog.OnUseCoupon() {
                @Override
                public void userCoupon() {
                    // Using the coupon in the dialog reports it through the presenter.
                    mPresenter.hamburgUse();
                }
            });
            dialog.setOnDismissListener(dialogInterface -> {
                dialogInterface.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void getEverShopListSuccess(EverBoughtBean bean) {

    }

    @Override
    public void getEverShopListError() {

    }

    @Override
    public void getEverShopListFailed(String message) {

    }

    @Override
    public void getHamburgFiled(String x) {

    }

    @Override
    public void getHamburgError() {
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> list) {
        // The date is formatted as yyyy-MM-dd, so the dialog appears at most once per calendar
        // day; the stored date is written only when a dialog is shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");     //创建一个格式化日期格式的实例
        String date = format.format(new Date());
        if (!date.equals(SharePreferenceUtil.getCouponDate())) {
            if (list != null && list.size() > 0) {
                CouponDialog dialog = new CouponDialog(getActivity(), list, 0, null);
                dialog.setOnClick(position -> {
                    // Type "1" taps do nothing; type "2" with exactly one restaurant opens that
                    // restaurant (its id must parse as an int), otherwise the coupon's restaurant
                    // list opens.
                    if (list.get(position).getCoupon_type().equals("1")) {//菜品优惠券
                    } else if (list.get(position).getCoupon_type().equals("2")) {//餐馆优惠券
                        if ("1".equals(list.get(position).getRestaurant_count())) {
                            Intent intent = new Intent(getContext(), RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getRestaurant_arr().get(0).getId()));
                            intent.putParcelableArrayListExtra("hot_restaurant_data", list);
                            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), CouponsActivity.class);
                            intent.putExtra("restaurant", list.get(position).getRestaurant());
                            getContext().startActivity(intent);
                        }
                    }
                });
                dialog.show();

                SharePreferenceUtil.saveCouponDate(date);
            }

        }
    }

    /**
     * 广告success
     *
     * @param adBean
     */
    @Override
    public void onGetAdSuccess(ADbean adBean) {
        // Shown when no date is stored or the stored date differs from today; today's date is
        // saved in every case, so at most one ad dialog per day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");     //创建一个格式化日期格式的实例
        String now = format.format(new Date());
        if (TextUtils.isEmpty(SharePreferenceUtil.getAdDate())) {
            ADdialog ddialog = new ADdialog(getActivitySafely());
            Bundle bundle = new Bundle();
            bundle.putParcelable("adbean", adBean);
            ddialog.setArguments(bundle);
            ddialog.show(getChildFragmentManager(), "q");
            // Position -1 keeps the analytics event name unchanged.
            UMEvent(getContext(), "Home_popup_browse_Ad_0", -1);
        } else {
            if (!SharePreferenceUtil.getAdDate().equals(now)) {
                ADdialog ddialog = new ADdialog(getActivitySafely());
                Bundle bundle = new Bundle();
                bundle.putParcelable("adbean", adBean);
                ddialog.setArguments(bundle);
                ddialog.show(getChildFragmentManager(), "q");
                UMEvent(getContext(), "Home_popup_browse_Ad_0", -1);
            }
        }
        SharePreferenceUtil.saveAdDate(now);
    }

    /**
     * 弹起界面
     *
     * @param bean
     */

    @Override
    public void onGetPopSucc(ArrayList<SortpopBean> bean) {
        // An empty list shows nothing.
        if (ListUtils.isEmpty(bean)) {
            return;
        }
        SortPopDiaolg diaolg = new SortPopDiaolg();
        // The tag check on the parent's fragment manager keeps a second popup from opening while
        // one exists; taps come back through clickItem.
        if (getFragmentManager().findFragmentByTag("sortpop") == null) {
            diaolg.setClickSortBannerListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("sort", bean);
            diaolg.setArguments(bundle);
            diaolg.show(getFragmentManager(), "sortpop");
        }
    }

    @Override
    public void onGetPopError() {

    }

    private ArrayList<String> strings;
    private int scrollMark;
    private int type;
    private ArrayList<HotCuisine> data;
    private List<BannerBean2.RecommendBean.ListBean> dataList;

    @Override
    public void onRemindCounponSucc(List<CouponListBean> list, String text) {
        // Same daily rule as getCouponListSuccess, but with its own stored date, the reminder mode
        // 1 and the server text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");     //创建一个格式化日期格式的实例
        String date = format.format(new Date());
        if (!date.equals(SharePreferenceUtil.getRemindCouponDate())) {
            if (list != null && list.size() > 0) {
                CouponDialog dialog = new CouponDialog(getActivity(), list, 1, text);
                dialog.setOnClick(position -> {
                    CouponListBean listBean = list.get(position);
                    // Restaurant coupons with one restaurant open that restaurant, others open the
                    // coupon restaurant list; dish coupons do nothing.
                    if (listBean.getCoupon_type().equals("1")) {//菜品优惠券
                    } else if (listBean.getCoupon_type().equals("2")) {//餐馆优惠券
                        if ("1".equals(list.get(position).getRestaurant_count())) {
                            Intent intent = new Intent(getContext(), RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getRestaurant_arr().get(0).getId()));
                            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
                            getContext().startActivity(intent);

                        } else {
                            Intent intent = new Intent(getContext(), CouponsActivity.class);
                            intent.putExtra("restaurant", list.get(position).getRestaurant());
                            getContext().startActivity(intent);
                        }
                    }
                });
                dialog.show();
                SharePreferenceUtil.saveReminderCouponDate(date);
            }
        }
    }

    @Override
    public void onRemindCounponFail(List<CouponListBean> list) {

    }

    @Override
    public void onCartInfoSuccess(ArrayList<CartInfoBean> list) {

    }

    @Override
    public void onCartInfoError(String errorMsg) {
    }

    @Override
    public void onPostMessCouponFinish(ArrayList<CouponListBean> list) {
        // Message 99 carries the coupon list; handleMessage is called directly, so it runs at once
        // on this thread instead of through the message queue.
        Message msg = Message.obtain();
        msg.what = msgwhat_CheckDialog;
        msg.obj = "coupoun";
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("coupoun", list);
        msg.setData(bundle);
        if (null != myHandler)
            myHandler.handleMessage(msg);
        // The coupon step counts as done when there are no coupons or today's coupon dialog was
        // already shown; the update check is then attempted.
        if (ListUtils.isEmpty(list) ||
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(SharePreferenceUtil.getCouponDate())) {
            passcouponDialog = true;
            checkUpdate();
        }
    }

    @Override
    public void onPostMessPopFinish(ArrayList<SortpopBean> sortpopBeans) {
        // Same hand-off for the popup list, under the key "sort".
        Message msg = Message.obtain();
        msg.what = msgwhat_CheckDialog;
        msg.obj = "pop";
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sort", sortpopBeans);
        msg.setData(bundle);
        if (null != myHandler)
            myHandler.handleMessage(msg);
        // The popup step counts as done only when the popup list is empty.
        if (ListUtils.isEmpty(sortpopBeans)) {
            passpopDialog = true;
            checkUpdate();
        }
    }

    // 优惠券弹框与弹起界面都处理完后才检查更新
    private boolean passpopDialog;
    /**
     * Both flags start false and are only ever set to true, so after both steps clear, each later
     * checkUpdate call runs the check again.
     */
    private boolean passcouponDialog;

    private void checkUpdate() {
        // Runs the app update check with the host MainActivity only once both steps are done;
        // either callback can be the one that triggers it.
        if (passcouponDialog && passpopDialog) {
            DownloadUtils.getInstance().setActivity
                    ((MainActivity) getActivity()).checkUpdateApp(2, false, false);
        }
    }

    private HotAdapter hotAdapter;

    /**
     * 获取广告
     */

    @Override
    public void getAd(BDLocation bdLocation) {
        // Ad class 1 is requested for the stored city and the given coordinates.
        ADrequestBean bean = new ADrequestBean();
        bean.city_name = MyApplication.city;
        bean.latitude = String.valueOf(bdLocation.getLatitude());
        bean.longitude = String.valueOf(bdLocation.getLongitude());
        bean.ad_class = 1;
        mPresenter.getAd(bean);
    }

    @Override
    public void doGetPopUp(BDLocation location) {
        // Uses the coordinates stored in preferences, not the location argument.
        LatitudeRequstBean bean = new LatitudeRequstBean();
        bean.latitude = SharePreferenceUtil.getNowLat();
        bean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.getSortPop(bean);
    }

    @Override
    public void getExpriyDialog() {
        mPresenter.getDialogDeliveryExpiry();
    }

    @Override
    public void getUserDeliveryCards() {
        mPresenter.getUserDeliveryCards();
    }

    @Override
    public void showExpiryDialog(String content, DeliveryCardRemindBean.DataDTO dataDTO) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");     //创建一个格式化日期格式的实例
        String date = format.format(new Date());
        // Shown at most once per day and never while a dialog tagged expirydialog exists; the date
        // is saved only when it is shown.
        if (!date.equals(SharePreferenceUtil.getRemindDeliveryCardDate())) {
            if (getActivity().getSupportFragmentManager().findFragmentByTag("expirydialog") == null) {
                DeliveryCardExpiryDialog expiryDialog = new DeliveryCardExpiryDialog();
                Bundle bundle = new Bundle();
                bundle.putString("msgcontent", content);
                bundle.putSerializable("data", dataDTO);
                expiryDialog.setArguments(bundle);
                expiryDialog.show(getActivity().getSupportFragmentManager(), "expirydialog");
                SharePreferenceUtil.saveRemindDeliveryCardDate(date);
            }
        }
    }

    @Override
    public void showDeliveryCardsLogDialog(String name, String endtime) {
        // Skipped when both the name and the end time are empty; the end time is passed under the
        // key "price".
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(endtime)) {
            return;
        }
        if (getActivity().getSupportFragmentManager().findFragmentByTag("deliverylog") == null) {
            DeliveryCardLogDialog logDialog = new DeliveryCardLogDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putSerializable("price", endtime);
            logDialog.setArguments(bundle);
            logDialog.show(getActivity().getSupportFragmentManager(), "deliverylog");
        }
    }

    @Override
    public void getBannerSuccess(List<BannerBean2.ImagesBean> imagesBeans,
                                 BannerBean2.LargeBannerBean largeBanner,
                                 List<BannerBean2.SmallBannerBean> smallBannerBeans,
                                 BannerBean2.NoticeBean noticeBean,
                                 List<BannerBean2.NoticeBeans> notices,
                                 List<BannerBean2.JingqBean> jingqBeans,
                                 List<BannerBean2.SearchHotBean> searchHotBeans,
                                 BannerBean2.OnceloginActiveBean onceloginActiveBeans,
                                 List<BannerBean2.RecommendBean> recommendBeans,
                                 List<BannerBean2.OrderSendCoupon> couponList,
                                 List<BannerBean2.EverBought> evers,
                                 BannerBean2.JsonRootBean order) {
        // Hides any earlier error panel; notices are kept for the intents that open restaurants.
        errorLayout.setVisibility(View.GONE);
        noticeBeans = notices;
        initViewFlipper(noticeBean);
        // addFrameView decides the header content; only when it shows nothing do the hot tags and
        // the large banner appear.
        addSucc = addFrameView(onceloginActiveBeans, couponList);
        if (!addSucc) {
            initTabLinear(searchHotBeans);
            initLargeBanner(largeBanner);
        }
        // recommendBeans must be non-null; only its first entry feeds the carousel, and an empty
        // list hides it.
        if (!recommendBeans.isEmpty()) {
            initRecommend(recommendBeans.get(0));
        } else {
            initRecommend(null);
        }
        initJingGang(jingqBeans);
        // The order card needs a logged-in user and an order with an id.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty() || order == null || order.getId() == null) {
            order_layout.setVisibility(View.GONE);
        } else {
            initOrder(order);
        }
        // Applied last, after addFrameView and initLargeBanner have settled bezier_layout_int.
        setBezierView(bezier_layout_int);
    }

    /**
     * Kept between initOrder calls: an order without a delivery time shows whatever value this
     * field already holds.
     */
    private SpannableString spannableString;
    private int marginRight;
    private ViewGroup.MarginLayoutParams marginParams;

    private void startOrderDetail(String number, String latitude, String longitude) {
        // Opens the order detail with an empty OTHER_ORDER_ID and the order's coordinates as text.
        Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
        intent.putExtra("order_id", number);
        intent.putExtra("OTHER_ORDER_ID", "");
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        getContext().startActivity(intent);
    }

    private ArrayList<String> steps1;
    /**
     * Result of addFrameView in the last banner response.
     */
    private boolean addSucc;

    /**
     * Shows the latest order: logo, delivery time, status text and, for statuses 2 to 5, a rider
     * GIF and timeline progress.
     */
    private void initOrder(BannerBean2.JsonRootBean order) {
        if (order == null) {
            return;
        } else {
            order_layout.setVisibility(View.VISIBLE);
        }
        GlideImgManager.glideLoader(order.getLogo(), order_image);
        if (order.getNew_delivery_time() != null) {
            String sourceString = getResources().getString(R.string.order_delivery_time);
            String new_delivery_time;
            // On the same day as the server time only characters 11 to 15 of the delivery time are
            // kept, so the value must be at least 16 characters long.
            if (DateUtils.isSameData(MyApplication.getInstance().dateTime, order.getNew_delivery_time())) {
                new_delivery_time = order.getNew_delivery_time().substring(11, 16);
            } else {
                new_delivery_time = order.getNew_delivery_time();
            }
            spannableString = new SpannableString(String.format(sourceString, new_delivery_time));
            // Colours the inserted time by taking the position of %1$s in the template; example:
            // template "Arrive %1$s" and time "12:30" colour indexes 7 to 12. This holds only
            // while nothing before the placeholder changes length when formatted.
            int i = sourceString.indexOf("%1$s");
            int i1 = new_delivery_time.length();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFFD909)), i, i + i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String status = order.getOrder_status();
        // Statuses "5" and "6" replace both lines with fixed texts; others show the delivery time
        // and the status for the current language.
        if ("5".equals(status) || "6".equals(status)) {
            order_time.setText(getText(R.string.state_5));
            text_order_explicate.setText(getText(R.string.state_4));
        } else {
            order_time.setText(spannableString);
            text_order_explicate.setText(LanguageUtil.getZhEn(order.getUser_status(), order.getUser_status_en()));
        }
        // Status "0" hides the card, "1" shows it without progress, "2" to "5" show progress 1.5,
        // 2, 2.5 and 3 with matching GIFs, "6" to "8" hide it, and any other value keeps the
        // visibility set above.
        switch (status) {
            case "0":
                order_layout.setVisibility(View.GONE);
                layout_button.setVisibility(View.GONE);
                break;
            case "1":
                order_layout.setVisibility(View.VISIBLE);
                layout_button.setVisibility(View.GONE);
                break;
            case "2":
                // For these two user-status values the card shows without the progress row.
                if (order.getUser_status().equals("骑手待接单")
                        || order.getUser_status().equals("商家待接单")
                ) {
                    order_layout.setVisibility(View.VISIBLE);
                    layout_button.setVisibility(View.GONE);
                } else {
                    image_rider_layout.setGravity(Gravity.LEFT);
                    timelineview.setPointStrings(steps1, 1.5f);
                    // Type 0 loads the first GIF set, any other value the _en set; the GIFs skip
                    // the memory cache but use the disk cache.
                    if (type == 0) {
                        Glide.with(requireActivity()).load(R.drawable.state_1).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.state_1_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                    }
                    layout_button.setVisibility(View.VISIBLE);
                    order_layout.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                image_rider_layout.setGravity(Gravity.CENTER);
                // The left margin can only be written when the rider image has margin layout
                // params.
                ViewGroup.LayoutParams layoutParams = image_rider.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                timelineview.setPointStrings(steps1, 2);
                // The rider is pushed right by 50 dp for type 0 or 120 dp otherwise; example: 50
                // dp at density 3 is 150 px.
                if (type == 0) {
                    marginRight = (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
                                    .getDisplayMetrics());
                    Glide.with(requireActivity()).load(R.drawable.state_2).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).into(image_rider);
                } else {
                    marginRight = (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources()
                                    .getDisplayMetrics());
                    Glide.with(requireActivity()).load(R.drawable.state_2_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).into(image_rider);
                }
                marginParams.leftMargin = marginRight;
                image_rider.setLayoutParams(marginParams);
                layout_button.setVisibility(View.VISIBLE);
                order_layout.setVisibility(View.VISIBLE);
                break;
            case "4":
                image_rider_layout.setGravity(Gravity.CENTER);
                timelineview.setPointStrings(steps1, 2.5f);
                if (type == 0) {
                    Glide.with(requireActivity()).load(R.drawable.state_3).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                } else {
                    Glide.with(requireActivity()).load(R.drawable.state_3_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                }
                layout_button.setVisibility(View.VISIBLE);
                order_layout.setVisibility(View.VISIBLE);
                break;
            case "5":
                image_rider_layout.setGravity(Gravity.RIGHT);
                timelineview.setPointStrings(steps1, 3);
                if (type == 0) {
                    Glide.with(requireActivity()).load(R.drawable.state_4).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                } else {
                    Glide.with(requireActivity()).load(R.drawable.state_4_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                }
                layout_button.setVisibility(View.VISIBLE);
                order_layout.setVisibility(View.VISIBLE);
                break;
            case "6":
            case "7":
            case "8":
                order_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Both the card and its expand area open the same order detail.
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOrderDetail(order.getNumber(), order.getLatitude(), order.getLongitude());
            }
        });
        order_show_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOrderDetail(order.getNumber(), order.getLatitude(), order.getLongitude());
            }
        });
    }


    private void initViewFlipper(BannerBean2.NoticeBean noticeBean) {
        // Visibility depends on the English text alone, which must be non-null; the displayed text
        // follows the current language, and selection lets a marquee-enabled TextView scroll.
        String english = noticeBean.getEnglish();
        if (!english.isEmpty()) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setSelected(true);
            notice_text.setText(LanguageUtil.getZhEn(noticeBean.getClanguage(), english));
        } else {
            notice_layout.setVisibility(View.GONE);
        }
    }

    private void initRecommend(BannerBean2.RecommendBean recommend) {
        if (recommend == null || recommend.getList() == null || recommend.getList().isEmpty()) {
            suggest_layout.setVisibility(View.GONE);
            restaurant_name.setVisibility(View.GONE);
            text_show.setVisibility(View.GONE);
        } else {
            suggest_layout.setVisibility(View.VISIBLE);
            // At most six recommendations are shown; longer lists are cut to their first six.
            if (recommend.getList().size() <= 6) {
                dataList = recommend.getList();
            } else {
                dataList = recommend.getList().subList(0, 6);
            }
            restaurant_name.setVisibility(View.VISIBLE);
            text_show.setVisibility(View.VISIBLE);
            restaurant_name.setText(LanguageUtil.getZhEn(dataList.get(0).getName_zh_cn(), dataList.get(0).getName_en(), dataList.get(0).getName_de()));
            text_parameter.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.parameter), dataList.get(0).getEstimated_arrival_time(), dataList.get(0).getNew_distance(), dataList.get(0).getDelivery_fee())));

            simpleOverlayAdapter.setImgUrlsAndBindViewPager(vp, dataList, dataList.size(), position ->
                    recomSelect(getContext(), dataList.get(position), position));
            vp.setAdapter(simpleOverlayAdapter);
            // Starting far from 0 lets the pager move both ways; names and parameters come from
            // dataList via modulo.
            vp.setCurrentItem(100000);
            // The previous listener is removed so repeated banner responses don't stack listeners.
            if (recommendPageListener != null) {
                vp.removeOnPageChangeListener(recommendPageListener);
            }
            recommendPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Example: with 4 items, position 100001 gives index 1.
                    int p = position % dataList.size();
                    restaurant_name.setText(LanguageUtil.getZhEn(dataList.get(p).getName_zh_cn(), dataList.get(p).getName_en(), dataList.get(p).getName_de()));
                    text_parameter.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.parameter), dataList.get(p).getEstimated_arrival_time(), dataList.get(p).getNew_distance(), dataList.get(p).getDelivery_fee())));
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            vp.addOnPageChangeListener(recommendPageListener);
            linear_suggest_text.setOnClickListener(view -> clickRecomMore(getContext(), recommend));
            // Starts the 10-second carousel; addressLocation removes pending steps before the next
            // reload.
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }

    }


    private void initTabLinear(List<BannerBean2.SearchHotBean> searchHotBeans) {
        if (searchHotBeans == null || searchHotBeans.isEmpty() || searchHotBeans.size() == 0) {
            searchhot_linear.setVisibility(View.GONE);
            searchhot_image.setVisibility(View.GONE);
            tagsLinear.setOnItemClickListener(null);
        } else {
            searchhot_linear.setVisibility(View.VISIBLE);
            searchhot_image.setVisibility(View.VISIBLE);
            // The tag click listener is cleared before the tags are rebuilt at 300 dp width.
            tagsLinear.setOnItemClickListener(null);
            tagsLinear.removeAllViews();
            tagsLinear.setVisibility(View.VISIBLE);
            tagsLinear.setMeasureWidth(PxDpUtil.dp2px(300));
            tagsLinear.addTagViews(searchHotBeans);
            // Tapping a tag searches for its Chinese name whatever the app language.
            tagsLinear.setOnItemClickListener(position -> searchHotClick(searchHotBeans.get(position).getSearch_name_zh_cn()));
        }
    }

    MyKingkongAdapter myKingkongAdapter;

    private void initJingGang(List<BannerBean2.JingqBean> jingqBean) {
        if (jingqBean == null || jingqBean.isEmpty()) {
            recycleViewOr1.setVisibility(View.GONE);
            layout_selector.setVisibility(View.GONE);
            selector_a.setVisibility(View.GONE);
            selector_b.setVisibility(View.GONE);
        } else {
            recycleViewOr1.setVisibility(View.VISIBLE);
            // Up to five shortcuts fit one row, so the scroll indicator hides; with more than five
            // it shows, starting with the left-hand indicator.
            if (jingqBean.size() <= 5) {
                layout_selector.setVisibility(View.GONE);
                selector_a.setVisibility(View.GONE);
                selector_b.setVisibility(View.GONE);
            } else {
                layout_selector.setVisibility(View.VISIBLE);
                selector_a.setVisibility(View.VISIBLE);
                selector_b.setVisibility(View.GONE);
            }
            try {
                // The adapter is read back from the RecyclerView; a failed cast or missing adapter
                // is ignored.
                myKingkongAdapter = (MyKingkongAdapter) recycleViewOr1.getAdapter();
                myKingkongAdapter.setNewData(jingqBean);
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stops the carousel and drops the message handler; exceptions are ignored so
            // super.onDestroy still runs.
            mHandler.removeCallbacks(mLoopRunnable);
            myHandler = null;
        } catch (Exception e) {

        }

        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // When the page becomes visible with a uid but isLogin still false, the user logged in
        // while away, so the page reloads once; addressLocation then sets isLogin true.
        if (isVisible) {
            // 相当于Fragment的onResume
            try {
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    if (!isLogin) {
                        addressLocation(LocationUtils.getBdLocation());
                        System.out.println("NewUiHomeFragment.setUserVisibleHint--->" + isVisible);
                    }
                }
            } catch (Exception e) {
            }

        }

    }

    private SimpleOverlayAdapter simpleOverlayAdapter;
    private ViewPager.OnPageChangeListener recommendPageListener;

    private int lastDisplay = -1;

    @Override
    public void clickItem(SortpopBean sortpopBean, int position) {
        // Reports the popup click through the presenter, then routes the bean like a large banner
        // with add_type 13; SortpopBean is passed where BannerBean.LargeBannerBean is expected.
        mPresenter.clickPop(sortpopBean.getB_id());
        langerBannerSelect(LocationUtils.getBdLocation(), sortpopBean, position, getContext(), 13);
    }

    /**
     * Starts true; addressLocation sets it from whether a uid exists.
     */
    public boolean isLogin = true;

    public void langerBannerSelect1(BDLocation location, BannerBean2.LargeBannerBean itemData, int position, Context
            context, int add_type) {
        // Event name is Homebigbanner plus position + 1; example: position 0 sends Homebigbanner1.
        UMEvent(context, "Homebigbanner", position);
        // Type "1" opens the restaurant whose id is banner_id; convertToInt falls back to 0 for
        // non-numeric ids.
        if (itemData.getBanner_type().equals("1")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getBanner_id(), 0));
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (itemData.getBanner_type().equals("2")) {

            // Type "2" opens the restaurant from restaurant_id with banner_id as the product to
            // show.
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getRestaurant_id(), 0));
            intent.putExtra("product_id", itemData.getBanner_id());
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (itemData.getBanner_type().equals("3")) {
            // Type "3" with is_update "1" removes the stored checktime entry and runs the update
            // check; other type "3" banners open a web page.
            if (itemData.getIs_update().equals("1")) {
                SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.BASE_FILE, "checktime");
                DownloadUtils.getInstance().setActivity
                        ((MainActivity) getActivity()).checkUpdateApp(2, false, false);
                return;
            } else {
                Intent intent = new Intent(context, JYWebActivity.class);
                intent.putExtra("titleName", "");
                String url = itemData.getBanner_id();
                // A null or empty banner_id gets lat and lng by plain string concatenation instead
                // of Uri.Builder.
                if (TextUtils.isEmpty(url)) {
                    intent.putExtra("webUrl", itemData.getBanner_id() + "?lat=" + location.getLatitude() + "&lng=" + location.getLongitude());
                } else {
                    // Uri.Builder keeps any existing query and appends lat and lng; example: a URL
                    // ending ?a=1 becomes ?a=1&lat=…&lng=….
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()));
                    builder.appendQueryParameter("lng", String.valueOf(location.getLongitude()));
                    intent.putExtra("webUrl", builder.toString());
                }
                context.startActivity(intent);
            }

        } else if (itemData.getBanner_type().equals("4")) {
            // Type "4" asks for login and reloads the page afterwards.
            gotoLogin(() -> {
                //使用定位，得到用户当前的地址
                addressLocation(LocationUtils.getBdLocation());
                button_1.setSelected(true);
                button_1_text.setTypeface(null, Typeface.BOLD);
                button_2.setSelected(false);
                button_2_text.setTypeface(null, Typeface.NORMAL);
                button_3.setSelected(false);
                button_3_text.setTypeface(null, Typeface.NORMAL);
            });
        } else if (itemData.getBanner_type().equals("5")) {
            // Type "5" opens the share page in the current language.
            Intent intent = new Intent(context, ShareWebActivity.class);
            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("6")) {
            // Type "6" opens a banner restaurant list with type 1, the banner id and a share flag
            // from is_china.
            Intent intent = new Intent(context, LargeBannerActivity.class);
            intent.putExtra("add_type", add_type);
            intent.putExtra("type", 1);
            intent.putExtra("bannerType", itemData.getB_id());
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("7")) {
            //跳转到对应的餐馆的首页,需要知道餐馆的id  和   菜品栏目的id
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            // Type "7" opens a restaurant at the dish category given by banner_id.
            intent.putExtra("add_type", add_type);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getRestaurant_id(), 0));
            intent.putExtra("category_id", StringUtils.convertToInt(itemData.getBanner_id(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("9")) {
            // Type "9" opens the suggestions screen; type "10" always passes add_type 1 with
            // banner_id as city id, and any other type does nothing.
            Intent intent = new Intent(getActivity(), SuggestionsActivity.class);
            startActivity(intent);

        } else if (itemData.getBanner_type().equals("10")) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 1);
            intent.putExtra("cityid", itemData.getBanner_id());
            context.startActivity(intent);

        }
    }


    public void langerBannerSelect(BDLocation location, BannerBean.LargeBannerBean itemData, int position, Context
            context, int add_type) {
        // Same routing for BannerBean items, used by sort popups; type "3" here always opens the
        // web page.
        UMEvent(context, "Homebigbanner", position);
        if (itemData.getBanner_type().equals("1")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getBanner_id(), 0));
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (itemData.getBanner_type().equals("2")) {

            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getRestaurant_id(), 0));
            intent.putExtra("product_id", itemData.getBanner_id());
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (itemData.getBanner_type().equals("3")) {
            Intent intent = new Intent(context, JYWebActivity.class);
            intent.putExtra("titleName", "");
            String url = itemData.getBanner_id();
            if (TextUtils.isEmpty(url)) {
                intent.putExtra("webUrl", itemData.getBanner_id() + "?lat=" + location.getLatitude() + "&lng=" + location.getLongitude());
            } else {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("lat", String.valueOf(location.getLatitude()));
                builder.appendQueryParameter("lng", String.valueOf(location.getLongitude()));
                intent.putExtra("webUrl", builder.toString());

            }
            context.startActivity(intent);
        } else if (itemData.getBanner_type().equals("4")) {
            gotoLogin(() -> {
                //使用定位，得到用户当前的地址
                addressLocation(LocationUtils.getBdLocation());
                button_1.setSelected(true);
                button_1_text.setTypeface(null, Typeface.BOLD);
                button_2.setSelected(false);
                button_2_text.setTypeface(null, Typeface.NORMAL);
                button_3.setSelected(false);
                button_3_text.setTypeface(null, Typeface.NORMAL);
            });
        } else if (itemData.getBanner_type().equals("5")) {
            Intent intent = new Intent(context, ShareWebActivity.class);
            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("6")) {
            Intent intent = new Intent(context, LargeBannerActivity.class);
            intent.putExtra("add_type", add_type);
            // Type 4 is passed for popup beans, type 1 for other banners.
            intent.putExtra("type", itemData instanceof SortpopBean ? 4 : 1);
            intent.putExtra("bannerType", itemData.getB_id());
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("7")) {
            //跳转到对应的餐馆的首页,需要知道餐馆的id  和   菜品栏目的id
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("add_type", add_type);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getRestaurant_id(), 0));
            intent.putExtra("category_id", StringUtils.convertToInt(itemData.getBanner_id(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);

        } else if (itemData.getBanner_type().equals("9")) {
            Intent intent = new Intent(getActivity(), SuggestionsActivity.class);
            startActivity(intent);

        } else if (itemData.getBanner_type().equals("10")) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 1);
            intent.putExtra("cityid", itemData.getBanner_id());
            context.startActivity(intent);
        }
    }


    /**
     * rv点击
     */
    public void jingQSelect(Context context, BannerBean2.JingqBean itemData, int position, BDLocation location) {
        // Routes a shortcut tap by link_type, after an optional login check.
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        UMEvent(context, "Home_button_click_jingangqu_", position);
        // check_login "2" needs a uid; without one the user logs in, the page reloads, and the tap
        // is not carried out.
        if ("2".equals(itemData.getCheck_login())) {
            if (TextUtils.isEmpty(BaseInterceptor.getBaseInterceptor().getUid())) {
                gotoLogin(() -> {
                    //使用定位，得到用户当前的地址
                    addressLocation(LocationUtils.getBdLocation());
                    button_1.setSelected(true);
                    button_1_text.setTypeface(null, Typeface.BOLD);
                    button_2.setSelected(false);
                    button_2_text.setTypeface(null, Typeface.NORMAL);
                    button_3.setSelected(false);
                    button_3_text.setTypeface(null, Typeface.NORMAL);
                });
                return;
            }
        }
        // Link type "1" opens an event restaurant list, "2" drinks, "4" and "7" web pages, "5" a
        // restaurant, "6" coupons, "8" cards; "-1" shows a toast and others do nothing.
        if ("1".equals(itemData.getLink_type())) {
            Intent intent = new Intent(context, EventRestaurantActivity.class);
            intent.putExtra("add_type", 2);
            intent.putExtra("bannerType", itemData.getId());
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);
        } else if ("2".equals(itemData.getLink_type())) {
            Intent intent = new Intent(context, DrinkActivity.class);
            intent.putExtra("add_type", 2);
            context.startActivity(intent);
        } else if ("4".equals(itemData.getLink_type())) {
            // Link type "4" does nothing when custom_url is empty.
            if (!TextUtils.isEmpty(itemData.getCustom_url())) {
                Intent intent = new Intent(context, OurWebActivity.class);
                String url = itemData.getCustom_url();
                intent.putExtra("webUrl", url);
                if (TextUtils.isEmpty(url)) {
                    intent.putExtra("custom", itemData.getCustom_url() + "?lat=" + latitude
                            + "&lng=" + longitude);
                } else {
                    // Appends lat, lng, uid, city, token, channel and language to the custom URL;
                    // the webUrl extra keeps the bare URL.
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    builder.appendQueryParameter("lat", latitude);
                    builder.appendQueryParameter("lng", longitude);
                    builder.appendQueryParameter("uid", BaseInterceptor.getBaseInterceptor().getUid());
                    builder.appendQueryParameter("city", MyApplication.city);
                    builder.appendQueryParameter("token", BaseInterceptor.getBaseInterceptor().getToken());
                    builder.appendQueryParameter("channel", "Android");
                    builder.appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()));
                    intent.putExtra("custom", builder.toString());
                }
                context.startActivity(intent);
            }
        } else if ("5".equals(itemData.getLink_type())) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("add_type", 2);
            // Link type "5" reads the restaurant id from custom_url, 0 when it isn't numeric.
            intent.putExtra("restaurant_id", StringUtils.convertToInt(itemData.getCustom_url(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if ("6".equals(itemData.getLink_type())) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 2);
            intent.putExtra("cityid", itemData.getCustom_url());
            context.startActivity(intent);
        } else if ("7".equals(itemData.getLink_type())) {
            Intent intent = new Intent(context, OurWebActivity.class);
            String url = itemData.getCustom_url();
            intent.putExtra("webUrl", url);
            // Link type "7" adds the dache flag and builds the same parameters without checking
            // first for an empty URL.
            intent.putExtra("dache", true);
            if (TextUtils.isEmpty(url)) {
                intent.putExtra("custom", itemData.getCustom_url() + "?lat=" + latitude
                        + "&lng=" + longitude);
            } else {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("lat", latitude);
                builder.appendQueryParameter("lng", longitude);
                builder.appendQueryParameter("uid", BaseInterceptor.getBaseInterceptor().getUid());
                builder.appendQueryParameter("city", MyApplication.city);
                builder.appendQueryParameter("token", BaseInterceptor.getBaseInterceptor().getToken());
                builder.appendQueryParameter("channel", "Android");
                builder.appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()));
                intent.putExtra("custom", builder.toString());


            }
            context.startActivity(intent);
        } else if ("-1".equals(itemData.getLink_type())) {
            ToastUtils.showShort(getResources().getString(R.string.test_toast));
        } else if ("8".equals(itemData.getLink_type())) {
            Intent intent = new Intent(getContext(), MyCardListActivity.class);
            startActivity(intent);
        }
    }

    private void UMEvent(Context context, String s, int position) {
        // Sends user, device and time data with each event; device id and time each go under two
        // keys.
        Map<String, String> params = new HashMap<>();
        params.put("City_id", MyApplication.locationCity);
        params.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        params.put("UUid", DeviceUtils.getInstance().getUniqueId(context));
        params.put("Trigger_time", DateUtils.currentDatetime());
        params.put("UserUUID", DeviceUtils.getInstance().getUniqueId(context));
        params.put("Clicktime", DateUtils.currentDatetime());
        // Example: "Home_button_click_jingangqu_" with position 2 is sent as
        // "Home_button_click_jingangqu_3".
        if (position == -1)
            MobclickAgent.onEvent(context, s, params);
        else
            MobclickAgent.onEvent(context, s + (position + 1), params);
    }

    /**
     * 推荐商家点击
     */
    public void recomSelect(Context context, BannerBean2.RecommendBean.ListBean bean, int position) {
        // Records the click in analytics and on the server, then opens the restaurant with
        // add_type 5; bean.getId() must be numeric for Integer.parseInt.
        UMEvent(context, "Homenewrestaurants", position);
        doNet_market_rest_user(bean.getId());
        //  跳转到对应的餐馆的首页,需要知道餐馆的id
        Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
        intent.putExtra("add_type", 5);
        intent.putExtra("restaurant_id", Integer.parseInt(bean.getId()));
        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(bean.getName_zh_cn(),
                bean.getName_en(), bean.getName_de()));
        intent.putExtra("restaurant_at", (String) SharePreferenceUtil.get
                (SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""));
        intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
        context.startActivity(intent);
    }

    /**
     * 市场统计餐馆被点击的接口
     *
     * @param restaurant_id 被点击的餐馆的id
     */
    private void doNet_market_rest_user(final String restaurant_id) {
        // Sends the restaurant id and ignores both the response and any failure.
        Map<String, String> map = new HashMap<>();
        map.put("restaurant_id", restaurant_id);
        ApiComment apiComment = HttpUtil.getInstance()
                .getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = apiComment.market_rest_user(BaseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
            }
        });
    }

    private void doClickCuisines() {
        // Same fetch and dialog flow as the third tab's click handler.
        HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                if (response != null && response.body() != null && response.body().error_code == 10000) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        if (configBeanList == null) {
                            configBeanList = response.body().getData();
                        }
                        CategoryDialogFragment fragment = new CategoryDialogFragment();
                        if (refresh) {
                            for (OtherConfigBean config : configBeanList) {
                                for (OtherConfigBean.ChildBean bean : config.getChild()) {
                                    bean.setChecked(false);
                                }
                            }
                        }
                        fragment.setConfigBeanList(configBeanList);
                        fragment.show(getChildFragmentManager(), "1");
                        fragment.setSureClickListener(NewUiHomeFragment2.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 常点推荐点击
     */
    public void clickRecomMore(Context context, BannerBean2.RecommendBean recommend) {
        Intent intent = new Intent(context, EverBoughtActivity.class);
        // The title is the text of the name view; postSticky keeps the event so EverBoughtActivity
        // can receive it after it starts.
        intent.putExtra("title", name.getText().toString());
        EventBus.getDefault().postSticky(recommend);
        context.startActivity(intent);
    }

    /**
     * Category tree from the first successful config fetch, shared by both dialog openings.
     */
    ArrayList<OtherConfigBean> configBeanList = null;

    @Override
    public void click(String cuisines) {
        // A cuisine choice from the dialog reloads through code 4 and keeps the dialog's
        // selections.
        refresh = false;
        doNetRefreshLoad(4, cuisines);
    }

    @BindView(R.id.tv_error_btn_msg)
    CTextView tvErrorBtnMsg;

    /**
     * Filter options are fetched once, then reused; both paths build the same popup.
     */
    public void clickShaiXuan() {
        if (filtrateBeans != null && !filtrateBeans.isEmpty()) {
            SearchFilterPopWindow window = new SearchFilterPopWindow(
                    button_2_text,
                    getContext(),
                    ((ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans),
                    new SearchFilterPopWindow.ClickFiltrateListener() {
                        @Override
                        public void onClickFiltrate(String s) {
                        }
                    });
            window.setOnClickInterface(s -> {
                doNetRefreshLoad(2, s);
                // An empty choice clears the second tab's highlight; any choice resets its arrow
                // icon.
                if (s.equals("")) {
                    button_2.setSelected(false);
                    // 不加粗
                    button_2_text.setTypeface(null, Typeface.NORMAL);
                    button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));

                } else {
                    button_2.setSelected(true);
                    //字体加粗
                    button_2_text.setTypeface(null, Typeface.BOLD);
                    button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                }
            });
            window.showPopupWindow1(button_2);
        } else {
            // The config request runs on an IO thread and the popup opens on the main thread.
            HttpUtil.getInstance()
                    .getRetrofit()
                    .create(SearchAllDaoInter.class)
                    .getSearchConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<SearchConfigBean>>() {
                        @Override
                        public void accept(CommonResponse<SearchConfigBean> response) throws Exception {
                            // The popup appears only for a success code with a non-empty filter
                            // list, which is cached.
                            if (response != null && response.error_code == 10000 && response.getData() != null
                                    && response.getData().getFiltrate() != null
                                    && response.getData().getFiltrate().size() > 0) {
                                filtrateBeans = response.getData().getFiltrate();
                                SearchFilterPopWindow window =
                                        new SearchFilterPopWindow(
                                                button_2_text,
                                                getContext(),
                                                ((ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans),
                                                new SearchFilterPopWindow.ClickFiltrateListener() {
                                                    @Override
                                                    public void onClickFiltrate(String s) {
                                                    }
                                                });
                                window.setOnClickInterface(s -> {
                                    doNetRefreshLoad(2, s);
                                    if (s.equals("")) {
                                        button_2.setSelected(false);
                                        // 不加粗
                                        button_2_text.setTypeface(null, Typeface.NORMAL);
                                        button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                    } else {
                                        button_2.setSelected(true);
                                        //字体加粗
                                        button_2_text.setTypeface(null, Typeface.BOLD);
                                        button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                    }
                                });
                                window.showPopupWindow1(button_2);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are printed and no popup opens.
                            throwable.printStackTrace();
                        }
                    });

        }
    }

    /**
     * Filter options cached after the first successful fetch; the casts above require an ArrayList
     * at runtime.
     */
    List<SearchConfigBean.FiltrateBean> filtrateBeans;

    public void layouttypeClick() {
        // Toggles between layouts 1 and 2, rebinds the list, and saves the value; any other value
        // is saved unchanged.
        if (MyApplication.layout_type == 1) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change_all));
            MyApplication.layout_type = 2;
        } else if (MyApplication.layout_type == 2) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change));
            MyApplication.layout_type = 1;
        }
        try {
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
            myAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        SharePreferenceUtil.saveHomeChangeType(MyApplication.layout_type);
    }

    public void searchClick() {
        // Opens search in search mode with add_type 3 and the current coordinates.
        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseSearchEvent");
        Intent intent = new Intent(getActivitySafely(), SearchActivity.class);
        intent.putExtra("add_type", 3);
        intent.putExtra("is_search", true);
        intent.putExtra("longitude", String.valueOf(LocationUtils.getBdLocation().getLongitude()));
        intent.putExtra("latitude", String.valueOf(LocationUtils.getBdLocation().getLatitude()));
        startActivity(intent);
    }

    public void searchHotClick(String text) {

        Intent intent = new Intent(getActivitySafely(), SearchActivity.class);
        // A hot-tag tap opens search in non-search mode with the tag as default word.
        intent.putExtra("is_search", false);
        intent.putExtra("add_type", 3);
        intent.putExtra("default_word", text);
        intent.putExtra("longitude", String.valueOf(LocationUtils.getBdLocation().getLongitude()));
        intent.putExtra("latitude", String.valueOf(LocationUtils.getBdLocation().getLatitude()));
        startActivity(intent);
    }

    private void cartClick() {
        // Without a uid the cart opens only after login; openNewCart picks which cart screen.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            gotoLogin(() -> {
                Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
                intent.putExtra("add_type", 8);
                getActivity().startActivity(intent);
            });
        } else {
            Intent intent = new Intent(getActivity(), MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
            intent.putExtra("add_type", 8);
            getActivity().startActivity(intent);
        }
    }

    @BindView(R.id.search_linear)
    LinearLayout search_linear;
    @BindView(R.id.search_text)
    RTextView search_text;
    @BindView(R.id.address)
    CTextView address;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.close_item)
    ImageView close_item;
    @BindView(R.id.iv_list_change_rel)
    ImageView iv_list_change_rel;
    @BindView(R.id.frame1_newuser)
    FrameLayout frame1_newuser;
    @BindView(R.id.address_image)
    ImageView address_image;
    /**
     * Header background area; its height, content and scroll follow the banner and new-user logic
     * above.
     */
    @BindView(R.id.bezier_layout)
    BezierLayout bezierLayout;
    @BindView(R.id.button_more)
    ImageView button_more;

    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;
    @BindView(R.id.hot_layout)
    LinearLayout hot_layout;
    @BindView(R.id.searchhot_image)
    ImageView searchhot_image;

    @BindView(R.id.searchhot_linear)
    RelativeLayout searchhot_linear;
    @BindView(R.id.tags_linear)
    TagLinearLayout tagsLinear;

    @BindView(R.id.notice_layout)
    RLinearLayout notice_layout;
    @BindView(R.id.notice_text)
    TextView notice_text;

    /**
     * Tap target that opens the full recommendation list.
     */
    @BindView(R.id.linear111)
    LinearLayout linear_suggest_text;

    @BindView(R.id.suggest_layout)
    RelativeLayout suggest_layout;

    @BindView(R.id.example_vp)
    ViewPager vp;
    @BindView(R.id.restaurant_name)
    TextView restaurant_name;
    @BindView(R.id.text_parameter)
    TextView text_parameter;

    /**
     * 最近订单展示
     */
    @BindView(R.id.order_show_layout)
    RelativeLayout order_show_layout;
    @BindView(R.id.order_layout)
    RLinearLayout order_layout;
    @BindView(R.id.order_image)
    ImageView order_image;
    @BindView(R.id.order_time)
    TextView order_time;
    /**
     * Root container padded by the status bar height in onViewCreated.
     */
    @BindView(R.id.linear_layout)
    LinearLayout root_linear;

    @BindView(R.id.order_button)
    TextView order_button;

    @BindView(R.id.layout_button)
    LinearLayout layout_button;

    @BindView(R.id.image_rider)
    ImageView image_rider;
    @BindView(R.id.image_rider_layout)
    LinearLayout image_rider_layout;
    @BindView(R.id.timelineview)
    TimeLineView timelineview;
    @BindView(R.id.text_order_explicate)
    TextView text_order_explicate;

    @BindView(R.id.layout_selector)
    LinearLayout layout_selector;
    @BindView(R.id.selector_a)
    TextView selector_a;
    @BindView(R.id.selector_b)
    TextView selector_b;
    @BindView(R.id.recycle_view_or1)
    RecyclerView recycleViewOr1;

    @BindView((R.id.text_show))
    LinearLayout text_show;

    @BindView(R.id.home_restaurants_rv)
    RecyclerView homeRestaurantsRv;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.sw)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_jgq)
    LinearLayout layout_jgq;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;
    @BindView(R.id.tv_error_desc)
    TextView tvErrorDesc;
    @BindView(R.id.layout_error_btn)
    RelativeLayout layoutErrorBtn;
    @BindView(R.id.button_1_text)
    RTextView button_1_text;
    @BindView(R.id.button_2_text)
    RTextView button_2_text;
    @BindView(R.id.button_3_text)
    RTextView button_3_text;
    @BindView(R.id.view_mark)
    View view_mark;
    @BindView(R.id.linear_layout_bg)
    LinearLayout linear_layout_bg;
    @BindView(R.id.banner_placeholder)
    View banner_placeholder;
    @BindView(R.id.button_translate)
    ImageButton button_translate;
    @BindView(R.id.linear_layout_)
    LinearLayout linear_layout_;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.mlin_search)
    RLinearLayout mlin_search;
    @BindView(R.id.button_1)
    RLinearLayout button_1;
    @BindView(R.id.button_2)
    RLinearLayout button_2;
    @BindView(R.id.button_3)
    RLinearLayout button_3;

    /**
     * The view with id weather_text is held as weather_item, and id weather_item as weather_image.
     */
    @BindView(R.id.weather_text)
    TextView weather_item;
    @BindView(R.id.root_rel)
    RelativeLayout root_rel;
    @BindView(R.id.weather_notification)
    RRelativeLayout weather_notification;
    @BindView(R.id.weather_item_close)
    RRelativeLayout weather_item_close;
    @BindView(R.id.weather_reminder)
    TextView weather_reminder;
    @BindView(R.id.weather_item)
    ImageView weather_image;


    /**
     * Large banner from the latest banner response, used by the banner tap area.
     */
    private BannerBean2.LargeBannerBean largeBanner1;
    private HashSet<Integer> integers;
    private int[] location;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Notices from the latest banner response, passed to every restaurant screen opened here.
     */
    private List<BannerBean2.NoticeBeans> noticeBeans;
    @BindView(R.id.scroll_view)
    CustomScrollView scroll_view;

    /**
     * Cached in onViewCreated; scrollToTop acts only if it is an AppBarLayout.Behavior.
     */
    private CoordinatorLayout.Behavior behavior;
    /**
     * Last shop request; doNetRefreshLoad derives each new one from it.
     */
    private ShopListRequstBean shopListRequstBean;
    private boolean isOpen;
    private String isRecommend;
    /**
     * True after a full reload, false after load-more or a cuisine choice.
     */
    boolean refresh;
    /**
     * Page sent with the next shop request, starting at 1.
     */
    int page = 1;

    /**
     * Message code for the coupon and popup hand-off to myHandler.
     */
    public static final int msgwhat_CheckDialog = 99;
    public CommonHandler<NewUiHomeFragment2> myHandler;
    /**
     * Large banner image URL for the current language; empty or null means no banner.
     */
    private String bannerUrl;
    /**
     * is_close value from the last shop response, sent with load-more requests.
     */
    String isclose = "";

    @BindView(R.id.order_top_layout)
    RRelativeLayout order_top_layout;

    /**
     * 推荐轮播
     */
    private boolean mIsAutoPlay = true; // 是否轮播
    /**
     * Ten seconds between carousel steps.
     */
    private long mDelayedTime = 10000;  // 延迟 时间
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that creates
     * the fragment.
     */
    private Handler mHandler = new Handler(); // 轮播 handler
    private int currentPosition1;

    /**
     * Advances the carousel one page and reposts itself every 10 s in every branch, so it runs
     * until removeCallbacks in addressLocation or onDestroy. When the next index equals the
     * adapter's last index it jumps to 0 without animation; example: from 100000 it moves to
     * 100001.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoPlay && vp != null) {
                currentPosition1 = vp.getCurrentItem();
                currentPosition1++;
                if (currentPosition1 == simpleOverlayAdapter.getCount() - 1) {
                    currentPosition1 = 0;
                    vp.setCurrentItem(currentPosition1, false);
                    mHandler.postDelayed(this, mDelayedTime);
                } else {
                    vp.setCurrentItem(currentPosition1);
                    mHandler.postDelayed(this, mDelayedTime);
                }
            } else {
                mHandler.postDelayed(this, mDelayedTime);
            }
        }
    };

    /**
     * Shortcut grid adapter sizing its cells from the screen width.
     */
    class MyKingkongAdapter extends BaseQuickAdapter<BannerBean2.JingqBean, BaseViewHolder> {
        ViewGroup.LayoutParams layoutParams;

        public MyKingkongAdapter(int layoutResId, @Nullable List<BannerBean2.JingqBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, BannerBean2.JingqBean item) {
            try {
                layoutParams = helper.getView(R.id.ll_root).getLayoutParams();
                // Up to four items split the width into quarters, otherwise fifths, after 34 dp of
                // padding; example: 1080 px and 102 px padding give 244 or 195 px.
                if (getItemCount() <= 4) {
                    layoutParams.width = (com.obnorel.client_android.utils.ScreenUtils.getScreenWidth(getActivity()) - PxDpUtil.dp2px(34)) / 4;
                } else {
                    layoutParams.width = (com.obnorel.client_android.utils.ScreenUtils.getScreenWidth(getActivity()) - PxDpUtil.dp2px(34)) / 5;
                }
                helper.getView(R.id.ll_root).setLayoutParams(layoutParams);
            } catch (Exception e) {

            }

            TextView tv = helper.getView(R.id.tv);
            // Text size 14 for language type 0, 11 for any other.
            if (LanguageUtil.languageType() == 0) {
                tv.setTextSize(14);
            } else {
                tv.setTextSize(11);
            }
            tv.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            ImageView imgv = helper.getView(R.id.imgv);
            // The image URL follows the current language.
            GlideImgManager.glideLoader(LanguageUtil.getZhEn
                            (item.getCbanner_image(), item.getEbanner_image(), item.getDbanner_image()),
                    imgv);
        }
    }

}
