/*
 * Drives the home screen: a collapsing header with address, search, weather, notice,
 * order-progress, new-user and recommendation areas, above a paged restaurant list with sort,
 * filter and category controls. A load starts in addressLocation. It makes its requests through a
 * reflective proxy over the fragment's own view interface, asking the presenter for the banner
 * bundle, coupons, shop list, ads, pop-ups, hot dishes and weather, and the presenter answers
 * through the NewUiHomeInter callbacks further down. The shop query is held in shopListRequstBean
 * together with the page and isclose cursor: every new query resets the cursor, and
 * doNetRefreshLoad and getShopListSuccess advance it. Several dialogs are limited to one showing
 * per day by comparing today's yyyy-MM-dd string with a date saved in preferences. Banner,
 * entry-grid and recommendation taps end in langerBannerSelect1, langerBannerSelect, jingQSelect
 * or recomSelect, each of which turns a type code into an Intent.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.obnorel.client_android.newhome.activity.HotRestaurantActivity;
import com.obnorel.client_android.newhome.adapter.HotAdapter;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.newhome.adapter.NewUserCouponAdapter2;
import com.obnorel.client_android.newhome.constants.Contants;
import com.obnorel.client_android.newhome.dialog.DeliveryCardExpiryDialog;
import com.obnorel.client_android.newhome.dialog.DeliveryCardLogDialog;
import com.obnorel.client_android.newhome.dialog.SortPopDiaolg;
import com.obnorel.client_android.newhome.inter.DynamicProxyHander;
import com.obnorel.client_android.newhome.mvp.inter.NewUiHomeInter;
import com.obnorel.client_android.newhome.mvp.presenter.NewUiHomePresenter;
import com.obnorel.client_android.newhome.vp.BaseOverlayPageAdapter;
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
import com.obnorel.client_android.restaurant.AddressActivity;
import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.restaurant.CategoryDialogFragment;
import com.obnorel.client_android.restaurant.DrinkActivity;
import com.obnorel.client_android.restaurant.EverBoughtActivity;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.restaurant.dialog.ADdialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.view.CategoryPopWindow;
import com.obnorel.client_android.search.view.ConditionalFilteringPopWindow;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.BezierLayout;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CouponDialog;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
 * Serves as the presenter's view (NewUiHomeInter), as the category dialog's listener through
 * click(String), and as the sort pop dialog's listener through clickItem. Views come from
 * ButterKnife bindings, so they are only usable between binding and destruction. The presenter
 * comes from createPresenter and is reached as mPresenter.
 */
public class NewUiHomeFragment extends NewMVPBaseFragment<NewUiHomeInter, NewUiHomePresenter> implements NewUiHomeInter, CategoryDialogFragment.ClickSureClickListener, SortPopDiaolg.ClickSortBannerListener {

    /**
     * 爆炸选择类型
     */
    @BindView(R.id.button_1)
    RLinearLayout button_1;
    /**
     * Label inside button_1. Its typeface and right-hand arrow icon follow whether the sort choice
     * is active; button_2_text and button_3_text do the same for their buttons.
     */
    @BindView(R.id.button_1_text)
    RTextView button_1_text;
    /**
     * 筛选选择类型
     */
    @BindView(R.id.button_2)
    RLinearLayout button_2;
    @BindView(R.id.button_2_text)
    RTextView button_2_text;
    /**
     * 全部分类选择类型
     */
    @BindView(R.id.button_3)
    RLinearLayout button_3;
    @BindView(R.id.button_3_text)
    RTextView button_3_text;
    @BindView(R.id.button_more)
    ImageView button_more;
    /**
     * 中英文切换置顶
     */
    @BindView(R.id.button_translate)
    ImageButton button_translate;
    /**
     * 地址
     */
    @BindView(R.id.address)
    CTextView address;
    /**
     * 加号图标
     */
    @BindView(R.id.address_image)
    ImageView address_image;
    /**
     * 列表结构切换按钮
     */
    @BindView(R.id.iv_list_change_rel)
    ImageView iv_list_change_rel;
    /**
     * 搜索入口,悬停顶部
     */
    @BindView(R.id.search_linear)
    LinearLayout search_linear;
    /**
     * 搜索入口,未悬停顶部
     */
    @BindView(R.id.search_linear1)
    LinearLayout search_linear1;
    /**
     * 购物车按钮
     */
    @BindView(R.id.cart)
    ImageView cart;
    /**
     * 悬停下搜索入口(白色那种大的吸顶)
     */
    @BindView(R.id.search_text)
    RTextView search_text;
    /**
     * 热搜区域
     */
    @BindView(R.id.searchhot_linear)
    RelativeLayout searchhot_linear;
    /**
     * Shown and hidden together with searchhot_linear by initTabLinear.
     */
    @BindView(R.id.searchhot_image)
    ImageView searchhot_image;
    /**
     * Holds one tag view per hot search entry. initTabLinear rebuilds it on every banner load that
     * has no new-user strip.
     */
    @BindView(R.id.tags_linear)
    TagLinearLayout tagsLinear;
    /**
     * 刷新
     */
    @BindView(R.id.sw)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 整体刷新加载页面
     */
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * 错误的图标
     */
    @BindView(R.id.iv_error_icon)
    ImageView ivErrorIcon;
    /**
     * 提示错误文字
     */
    @BindView(R.id.tv_error_desc)
    TextView tvErrorDesc;
    /**
     * 重试框
     */
    @BindView(R.id.layout_error_btn)
    RelativeLayout layoutErrorBtn;
    /**
     * 重试文字
     */
    @BindView(R.id.tv_error_btn_msg)
    CTextView tvErrorBtnMsg;
    /**
     * 上下滑动NestScrollView
     */
    @BindView(R.id.mLinear_layout)
    LinearLayout mLin;
    /**
     * Bound here and found again in onViewCreated. Its Behavior is cached in behavior for
     * scrollToTop, and two offset listeners switch the title bars and turn pull-to-refresh on and
     * off.
     */
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mRelative_layout)
    RelativeLayout mRelative_layout;
    @BindView(R.id.layout_jgq)
    LinearLayout layout_jgq;
    /**
     * 下边列表内容
     */
    @BindView(R.id.home_restaurants_rv)
    RecyclerView homeRestaurantsRv;

    /**
     * 本地地址设置区域
     */
    @BindView(R.id.linear_layout_bg)
    LinearLayout linear_layout_bg;
    /**
     * 热点推荐区域
     */
    @BindView(R.id.hot_layout)
    LinearLayout hot_layout;
    /**
     * 横向分类restaurant
     */
    @BindView(R.id.recycle_view_or1)
    RecyclerView recycleViewOr1;
    /**
     * Scroll-position indicators for recycleViewOr1: selector_a shows while the list rests at its
     * start, selector_b while it rests at its end. Both are hidden when there are five or fewer
     * entries.
     */
    @BindView(R.id.selector_a)
    TextView selector_a;
    @BindView(R.id.selector_b)
    TextView selector_b;
    /**
     * Container of the two indicators. It is visible only when initJingGang receives more than
     * five entries.
     */
    @BindView(R.id.layout_selector)
    LinearLayout layout_selector;
    /**
     * 第一区域，订单的消息
     */
    @BindView(R.id.order_layout)
    RLinearLayout order_layout;
    /**
     * 剩余的内容
     */
    @BindView(R.id.order_show_layout)
     RelativeLayout order_show_layout;
    /**
     * 展开按钮
     */
    @BindView(R.id.order_button)
    TextView order_button;
    /**
     * 外卖
     */
    @BindView(R.id.order_image)
    ImageView order_image;
    /**
     * 预计送到时间
     */
    @BindView(R.id.order_time)
    TextView order_time;
    /**
     * 状态详情
     */
    @BindView(R.id.text_order_explicate)
    TextView text_order_explicate;
    /**
     * 骑手位置的图标集
     */
    @BindView(R.id.image_rider)
    ImageView image_rider;
    /**
     * 动态操控骑手的中间竖区域
     */
    @BindView(R.id.image_rider_layout)
    LinearLayout image_rider_layout;
    /**
     * 按钮控制的状态检测
     */
    @BindView(R.id.layout_button)
    LinearLayout layout_button;
    /**
     * 订单进度时间轴
     */
    @BindView(R.id.timelineview)
    TimeLineView timelineview;
    @BindView(R.id.order_top_layout)
    RRelativeLayout order_top_layout;


    /**
     * 第一条消息条
     */
    @BindView(R.id.notice_layout)
    RLinearLayout notice_layout;
    /**
     * 第一条消息内容
     */
    @BindView(R.id.notice_text)
    TextView notice_text;
    /**
     * 天气提醒
     */
    @BindView(R.id.weather_item_close)
    RRelativeLayout weather_item_close;
    /**
     * 点击天气详情
     */
    @BindView(R.id.weather_notification)
    RRelativeLayout weather_notification;
    /**
     * 天气情况描述
     */
    @BindView(R.id.weather_text)
    TextView weather_item;
    /**
     * 叉号
     */
    @BindView(R.id.close_item)
    ImageView close_item;
    /**
     * 天气图标
     */
    @BindView(R.id.weather_item)
    ImageView weather_image;
    /**
     * 天气提醒
     */
    @BindView(R.id.weather_reminder)
    TextView weather_reminder;
    /**
     * 推荐餐厅区域
     */
    @BindView(R.id.suggest_layout)
    RelativeLayout suggest_layout;
    /**
     * Caption with the recommended restaurant currently on the carousel; onPageSelected updates
     * it.
     */
    @BindView(R.id.restaurant_name)
    TextView restaurant_name;
    /**
     * Visibility always set together with restaurant_name by initRecommend.
     */
    @BindView(R.id.text_show)
    LinearLayout text_show;
    /**
     * 大图广告背景
     */
    @BindView(R.id.bezier_layout)
    BezierLayout bezierLayout;
    /**
     * 底部文字
     */
    @BindView(R.id.text_parameter)
    TextView text_parameter;
    /**
     * Tapping it opens the full recommendation list through clickRecomMore.
     */
    @BindView(R.id.linear111)
    LinearLayout linear_suggest_text;
    /**
     * 切换地址区域
     */
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    /**
     * NewHome Image ViewPager
     */
    @BindView(R.id.example_vp)
    ViewPager vp;

    /**
     * toolbar区块,默认显示
     */
    @BindView(R.id.rl_title_layout)
    LinearLayout rlTitleLayout;
    /**
     * toolbar区块,默认隐藏
     */
    @BindView(R.id.rl_title_layout_off)
    LinearLayout rlTitleLayoutOff;
    /**
     * Its text becomes the title passed to EverBoughtActivity in clickRecomMore.
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * 横向的新用户注册区域
     */
    @BindView(R.id.frame1_newuser)
    FrameLayout frame1_newuser;

    /**
     * 热点推荐区域
     */
    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;

    /**
     * Three empty labels handed to timelineview. Only the progress value passed with them changes
     * with each order status in initOrder.
     */
    private ArrayList<String> steps1; // 节点数据源
    /**
     * The app bar's Behavior, taken in onViewCreated. scrollToTop moves the header by setting this
     * behavior's offset directly and does nothing when it is not an AppBarLayout.Behavior.
     */
    private CoordinatorLayout.Behavior behavior;
    /**
     * Delivery-time text built in initOrder. It is kept between calls, so an order without
     * new_delivery_time shows the previous value, or null if none was ever built.
     */
    private SpannableString spannableString;

    /**
     * 大图广告地址
     */
    private String bannerUrl;
    /**
     * Last large banner passed to initLargeBanner. A tap on bezierLayout routes it through
     * langerBannerSelect1.
     */
    private BannerBean2.LargeBannerBean largeBanner1;
    private HotAdapter hotAdapter;
    /**
     * Hot dishes from the last non-empty onGetHotCuisineDataSuccess. The whole list goes to
     * HotRestaurantActivity together with the tapped position.
     */
    private ArrayList<HotCuisine> data;
    /**
     * 推荐轮播是否自动播放
     */
    private boolean mIsAutoPlay = true;
    /*
     * 轮播间隔
     */
    private long mDelayedTime = 10000;
    /**
     * Created with the fragment on the thread that constructs it. It is used only to schedule
     * mLoopRunnable.
     */
    private Handler mHandler = new Handler();
    /**
     * 首页推荐餐厅数据
     */
    private List<BannerBean2.RecommendBean.ListBean> dataList;
    /**
     * Set in initOrder for status "3" to shift the rider icon by marginRight pixels.
     */
    private ViewGroup.MarginLayoutParams marginParams;
    private int marginRight;
    /**
     * True when addFrameView filled the new-user strip on the last banner load; the hot tags and
     * large banner were then skipped.
     */
    private boolean addSucc;
    private boolean isOpen;
    /**
     * Language type read once in initData. Value 0 selects the non-English progress GIFs and the
     * 50 dp rider offset.
     */
    private int type;

    /**
     * Notice list from the last banner response. Every restaurant-detail Intent started here
     * carries it as the "noticeBeans" extra.
     */
    private List<BannerBean2.NoticeBeans> noticeBeans;


    public static final int msgwhat_CheckDialog = 99;//检测更新弹框 tag
    /**
     * passcouponDialog and passpopDialog are set once the coupon stage and the pop-up stage finish
     * with nothing left to show. checkUpdate waits until both are true.
     */
    private boolean passcouponDialog;
    private boolean passpopDialog;
    /**
     * Receives the msgwhat_CheckDialog messages built in the onPostMess* callbacks. It is nulled
     * in onDestroy, so late callbacks skip it.
     */
    public CommonHandler<NewUiHomeFragment> myHandler;
    /**
     * Created lazily by addressLocation or doNetRefreshLoad, then reused. Every request made by
     * those two methods passes through its DynamicProxyHander before reaching this fragment's own
     * method.
     */
    private NewUiHomeInter proxyInstance;
    /**
     * Current shop-list query. addressLocation builds a new one; doNetRefreshLoad copies it
     * through Builder(old) and changes one field, so sort, filter, keyword and cuisine choices
     * build on each other.
     */
    private ShopListRequstBean shopListRequstBean;

    /**
     * 推荐餐厅轮播适配器
     */
    private SimpleOverlayAdapter simpleOverlayAdapter;
    /**
     * Kept so initRecommend can remove the old listener before adding a new one. Without that,
     * each banner reload would add another listener writing the same captions.
     */
    private ViewPager.OnPageChangeListener recommendPageListener;

    /**
     * Adapter of the bottom restaurant list. The result callbacks read it back from
     * homeRestaurantsRv before using it.
     */
    MyAdapter myAdapter;


    /**
     * Initializes the Places client with the key stored in resources each time the fragment is
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Places.initialize(getActivity(), getString(R.string.google_maps_key));
    }
    /**
     * 获取状态栏的高度（分辨率）
     *
     * @param context 上下文内容
     * @return 返回状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. If the id is not found (0),
        // the result stays 0, so callers that add it get no extra top padding. The value is in
        // pixels.
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Runs after the layout is inflated. It installs the activity's toolbar as the support action
     * bar, caches the app bar Behavior for scrollToTop, and pads both title bars by the status bar
     * height. It also keeps mLin's margin parameters in layoutParams1; addFrameView and
     * initLargeBanner change that object later, so they depend on this having run first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1.获取Toolbar并进行初始化
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

        mAppBarLayout = view.findViewById(R.id.app_bar);

        mLin = view.findViewById(R.id.mLinear_layout);


        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        behavior = params.getBehavior();


        rlTitleLayout.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        rlTitleLayoutOff.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);

        layoutParams1 = (ViewGroup.MarginLayoutParams) mLin.getLayoutParams();


    }

    /**
     * Supplies the presenter that the request methods below call as mPresenter.
     */
    @Override
    protected NewUiHomePresenter createPresenter() {
        return new NewUiHomePresenter();
    }

    @Override
    public void initBaseField() {
        setCanUseEventBus(true);
        setCanUseButterKnife(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any posted SimpleEvent expands the header and scrolls the list back to its first row through
     * scrollToTop(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEvent(SimpleEvent simpleEvent) {
        scrollToTop(true);
    }

    /**
     * Builds the adapters and listeners that later responses fill: the paged restaurant list, the
     * horizontal entry list, the hot list, the order expand toggle and the header state listener.
     * Adapters start with null data; the success callbacks take them back from their RecyclerViews
     * and call setNewData.
     */
    @Override
    public void initData() {
        type = LanguageUtil.languageType();
        steps1 = new ArrayList();
        steps1.add("");
        steps1.add("");
        steps1.add("");

        // Each LayoutTransition animates its container's children as they are shown or hidden,
        // such as the order detail area and the contents of both title bars.
        LayoutTransition transitioning6 = new LayoutTransition();
        LayoutTransition transitioning3 = new LayoutTransition();
        LayoutTransition transitioning = new LayoutTransition();

        order_show_layout.setLayoutTransition(transitioning);
        rlTitleLayoutOff.setLayoutTransition(transitioning6);
        rlTitleLayout.setLayoutTransition(transitioning3);


       
        // Wraps this fragment. onPostMessCouponFinish and onPostMessPopFinish pass
        // msgwhat_CheckDialog messages straight to it.
        myHandler = new CommonHandler(this);

        /**
         * 底部列表餐厅
         */
        homeRestaurantsRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap hands the item back to the adapter's own restaurantSelect, so the logic for
        // opening a restaurant lives in MyAdapter.
        myAdapter = new MyAdapter(null, 6);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            myAdapter.restaurantSelect(getContext(), myAdapter.getItem(position), false);
        });
        homeRestaurantsRv.setAdapter(myAdapter);

        // Load-more keeps the current filters and asks for the value stored in page by the last
        // getShopListSuccess (loadtype 0).
        myAdapter.setEnableLoadMore(true);
        myAdapter.setOnLoadMoreListener(() -> {
            doNetRefreshLoad(0, page);
        }, homeRestaurantsRv);

        /**
         * 横向浏览区域
         */
        myKingkongAdapter = new MyKingkongAdapter(R.layout.new_ui_kingkong_rv_item, null);
        // A tap is routed through jingQSelect with its position and the current location.
        myKingkongAdapter.setOnItemClickListener((adapter, view, position) -> {
            jingQSelect(getContext(), ((MyKingkongAdapter) adapter).getItem(position), position, LocationUtils.getBdLocation());
        });
        recycleViewOr1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewOr1.setAdapter(myKingkongAdapter);
        recycleViewOr1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops (state 0 is idle). At the right end, where no
                // scroll toward positive x remains, the second indicator shows; at the left end
                // the first one does. Anywhere in between, the indicators stay as they were.
                if (newState == 0 && !recycleViewOr1.canScrollHorizontally(1)) {
                    selector_a.setVisibility(View.GONE);
                    selector_b.setVisibility(View.VISIBLE);
                } else if (newState == 0 && !recycleViewOr1.canScrollHorizontally(-1)) {
                    selector_a.setVisibility(View.VISIBLE);
                    selector_b.setVisibility(View.GONE);
                }
            }

            int lastVisibleItem = 0;
            LinearLayoutManager manager = null;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Toggles the detail area under the order summary. The button text and arrow icon switch
        // between unfold and back, so they always match the area's visibility.
        order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        simpleOverlayAdapter = new SimpleOverlayAdapter(getContext());
        hotAdapter = new HotAdapter(R.layout.hot_item, null);
        // The tapped position and the full list in data go to HotRestaurantActivity, so that
        // screen receives both the list and which entry was chosen.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HotRestaurantActivity.class);
            intent.putExtra("hot_restaurant", position);
            intent.putParcelableArrayListExtra("hot_restaurant_data", data);
            startActivity(intent);
        });
        recycler_hot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler_hot.setAdapter(hotAdapter);

        // The header listener reports three states. Fully expanded shows the large title bar on a
        // grey background. Fully collapsed shows the compact bar on white and folds an open
        // weather card to its small form, as scrollToTop(false) does.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    rlTitleLayoutOff.setVisibility(View.GONE);
                    rlTitleLayout.setAlpha(1);
                    setIcon(2);
                    linear_layout_bg.setBackgroundColor(getResources().getColor(R.color.F9F7FA));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rlTitleLayoutOff.setVisibility(View.VISIBLE);
                    rlTitleLayout.setVisibility(View.GONE);
                    rlTitleLayoutOff.setAlpha(1);
                    setIcon(1);
                    linear_layout_bg.setBackgroundColor(getResources().getColor(R.color.FFFFFF));

                    if (weather_notification.getVisibility() == View.VISIBLE) {
                        weather_notification.setVisibility(View.GONE);
                        weather_item_close.setVisibility(View.VISIBLE);
                    }

                } else {
                    //中间状态
                    int totalScrollRange = appBarLayout.getTotalScrollRange(); // 获取滚动的可用空间高度
                    float currentOffset = Math.abs(verticalOffset); // 获取当前滚动偏移量
                    float percentage = currentOffset / totalScrollRange; // 计算滚动百分比
                    float alpha = (percentage <= 1.0F) ? percentage : 1.0F; // 根据滚动百分比控制透明度
                    rlTitleLayoutOff.setAlpha(1 - alpha);
                }
            }
        });

        // Starts with the large title bar shown, matching an expanded header.
        rlTitleLayout.setVisibility(View.VISIBLE);
        rlTitleLayoutOff.setVisibility(View.GONE);
        // Tapping the header background opens the large banner last stored by initLargeBanner. It
        // is logged as position 0 with add_type 1.
        bezierLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langerBannerSelect1(LocationUtils.getBdLocation(), largeBanner1, 0, getContext(), 1);
            }
        });
    }

    /**
     * Passes the header state (2 when expanded, 1 when collapsed, per the callers above) to the
     * host MainActivity. It is skipped while the fragment has no activity; the cast requires the
     * host to be MainActivity.
     */
    public void setIcon(int type1){
        if(getActivity() != null){
            ((MainActivity)getActivity()).setIcon(type1);
        }
    }

    private void initview(View v) {
        TranslateAnimation appear = new TranslateAnimation(0, 0, 300, 300);
        appear.setDuration(1500);
        appear.setRepeatCount(1);
        appear.setFillAfter(true);
        v.startAnimation(appear);
    }

    /**
     * scrollToTop 滚动到顶部
     * @param animaticon:动画
     */
    public void scrollToTop(boolean animaticon) {
        // Always resets the header offset to 0 and the list to its first row first. With
        // animaticon true, the header then stays fully expanded. With false, it is pushed up by
        // the compact bar height plus the app bar height (for example 150 + 900 gives -1050), so
        // the header is collapsed before a filter popup opens, and the weather card is folded as
        // in the collapsed state.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

            appBarLayoutBehavior.setTopAndBottomOffset(0);
            homeRestaurantsRv.scrollToPosition(0);
            if (animaticon) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                int offset = -(rlTitleLayoutOff.getHeight() + mAppBarLayout.getHeight());
                appBarLayoutBehavior.setTopAndBottomOffset(offset);
                if (weather_notification.getVisibility() == View.VISIBLE) {
                    weather_notification.setVisibility(View.GONE);
                    weather_item_close.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 初始化页面
     */
    @Override
    public void initView(View v) {
        // Picks the translate icon from the saved language. "en" shows translate_un; "zn" or no
        // saved value shows translate; any other value leaves the icon as it is.
        String language = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "language", "");
        if (language.equals( "en")) {
            button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate_un));
        } else if (language.equals("zn")) {
            button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate));
        } else if (language.equals("")) {
            button_translate.setBackground(getContext().getResources().getDrawable(R.drawable.translate));
        }
        // The list-style icon follows the global layout_type (1 or 2) that layouttypeClick toggles
        // and persists.
        if (MyApplication.layout_type == 1) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change));
        } else if (MyApplication.layout_type == 2) {
            iv_list_change_rel.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_home_change_all));
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads everything for the current location and returns the three sort
        // buttons to their default look. addressLocation also builds a new shop query, which drops
        // earlier sort, filter and category choices.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            addressLocation(LocationUtils.getBdLocation());
            button_1.setSelected(true);
            button_1_text.setTypeface(null, Typeface.BOLD);
            button_2.setSelected(false);
            button_2_text.setTypeface(null, Typeface.NORMAL);
            button_3.setSelected(false);
            button_3_text.setTypeface(null, Typeface.NORMAL);
        });

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is allowed only while the header is fully expanded (offset 0 or
            // more).
            if (verticalOffset >= 0) {
                mRefreshLayout.setEnableRefresh(true);
            } else {
                mRefreshLayout.setEnableRefresh(false);
            }
        });


        // Initial state of the sort bar: the first button is active, the other two are normal.
        button_1.setSelected(true);
        button_1_text.setTypeface(null, Typeface.BOLD);

        button_2.setSelected(false);
        button_2_text.setTypeface(null, Typeface.NORMAL);

        button_3.setSelected(false);
        button_3_text.setTypeface(null, Typeface.NORMAL);
        /**
         * 地址切换
         */
        address.setOnClickListener(v1 -> {
            AddressActivity.startAdressActivity(getActivity(), String.valueOf(LocationUtils.getBdLocation().getLongitude()), String.valueOf(LocationUtils.getBdLocation().getLatitude()), MyApplication.city);
        });

        address_image.setOnClickListener(v1 -> {
            AddressActivity.startAdressActivity(getActivity(), String.valueOf(LocationUtils.getBdLocation().getLongitude()), String.valueOf(LocationUtils.getBdLocation().getLatitude()), MyApplication.city);
        });


        // All three search entries (pinned, unpinned and the large white one) go through
        // searchClick.
        search_linear.setOnClickListener(v1 -> {
            searchClick();
        });
        search_linear1.setOnClickListener(v1 -> {
            searchClick();
        });

        search_text.setOnClickListener(v1 -> {
            searchClick();
        });
        /**
         * 样式切换
         */
        iv_list_change_rel.setOnClickListener(v1 -> {
            layouttypeClick();
        });
        /**
         * 购物车详情
         */
        cart.setOnClickListener(v1 -> {
            cartClick();
        });
        /**
         * 错误页重试
         */
        layoutErrorBtn.setOnClickListener(v1 -> {
            // Retry on the error page runs the same full reload as pull-to-refresh.
            addressLocation(LocationUtils.getBdLocation());
        });



        button_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the saved language between "en" and "zn", with no saved value counting
                // as "zn". selectLanguage then gets index 1 after switching to zn and 2 after
                // switching to en. Any other saved value does nothing.
                String language = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "language", "");

                switch (language) {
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
            }
        });


        /**
         * 爆炸选择类型
         */
        button_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks sort as the active control, resets the other two buttons, collapses the
                // header, then opens the sort popup with the current label preselected.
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
                ConditionalFilteringPopWindow popWindow = new ConditionalFilteringPopWindow(getContext(), button_1_text.getText().toString());
                popWindow.setOnClickInterface(new ConditionalFilteringPopWindow.OnClickInterface() {
                    @Override
                    public void onItemClick(String cb_id, String name) {
                        // A chosen sort shows the loading dialog and reloads from page 1 with the
                        // new sort id (loadtype 1). If a pull-to-refresh is running, no request is
                        // sent, but the label and look still change.
                        LoadingDialog.showLoading(getContext());
                        if (!mRefreshLayout.isRefreshing())
                            doNetRefreshLoad(1, cb_id);
                        button_1_text.setText(name);
                        button_1.setSelected(true);
                        button_1_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                        button_1_text.setTypeface(null, Typeface.BOLD);
                    }
                });
                popWindow.showPopupWindow1(button_1);
            }
        });

        /**
         * 筛选选择类型
         */
        button_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button's own state is set here. clickShaiXuan opens the filter popup,
                // fetching the filter config first when none is cached.
                button_2.setSelected(true);
                button_2_text.setTypeface(null, Typeface.BOLD);
                button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen_up));

                scrollToTop(false);
                clickShaiXuan();
            }
        });

        button_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_3.setSelected(true);
                button_3_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen_up));
                button_3_text.setTypeface(null, Typeface.BOLD);
                scrollToTop(false);

                // Category options are fetched on every tap, but configBeanList keeps the first
                // list received, so check marks set in the popup persist across taps.
                SearchAllDaoInter searchAllDaoInter1 = HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class);
                Call<CommonListResponse<OtherConfigBean>> call = searchAllDaoInter1.getOtherSearchConfig();
                call.enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                        // Only a response with error_code 10000 and a non-empty list opens the
                        // popup. Anything else, including a network failure, leaves the button
                        // highlighted with nothing shown.
                        if (response != null && response.body() != null && response.body().error_code == 10000 && response.body().getData() != null && response.body().getData().size() > 0) {
                            if (configBeanList == null) {
                                configBeanList = response.body().getData();
                            }
                            // After a full reload (refresh true), every child option is unchecked
                            // so the popup matches the fresh query.
                            if (refresh) {
                                for (OtherConfigBean otherConfigBean : configBeanList) {
                                    for (OtherConfigBean.ChildBean childBean : otherConfigBean.getChild()) {
                                        childBean.setChecked(false);
                                    }
                                }
                            }
                            CategoryPopWindow popWindow = new CategoryPopWindow(getContext(), configBeanList);
                            popWindow.setOnClickInterface(new CategoryPopWindow.OnClickInterface() {
                                @Override
                                public void onItemClick(String id) {
                                    // refresh is cleared so the next tap keeps the user's checks.
                                    // The chosen id reloads from page 1 with cuisines set
                                    // (loadtype 4). An empty id means no category, so the button
                                    // returns to its normal look.
                                    NewUiHomeFragment.this.refresh = false;
                                    doNetRefreshLoad(4, id);
                                    if (id.equals("")) {
                                        button_3.setSelected(false);
                                        button_3_text.setTypeface(null, Typeface.NORMAL);
                                        button_3_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                    } else {
                                        button_3.setSelected(true);
                                        button_3_text.setTypeface(null, Typeface.BOLD);
                                        button_3_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                    }
                                }
                            });
                            popWindow.showPopupWindow1(button_3);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

                    }
                });

            }
        });
    }


    //重启的目的
    private void selectLanguage(int index) {
        // Saves the chosen index through LocalManageUtil, then restarts so the saved language
        // applies to newly created screens.
        LocalManageUtil.saveSelectLanguage(getContext(), index);
        restart();
    }

    private void restart() {
        // Closes the activities tracked by ActivityManager, launches SplashActivity and finishes
        // the host activity.
        ActivityManager.getActivityManager().finishActivitys();
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    private boolean addFrameView(BannerBean2.OnceloginActiveBean onceLoginActive, List<BannerBean2.OrderSendCoupon> orderSendCouponList) {
        // Fills the new-user strip and returns true when it showed something, which makes
        // getBannerSuccess skip the hot tags and large banner. It first resets the header
        // background and empties frame1_newuser, so reloads never stack cards. A guest with
        // campaign data gets the before-login card; otherwise a non-empty coupon list gets the
        // after-login card; otherwise it returns false with the frame left empty.
        bezierLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bgcolor));
        frame1_newuser.removeAllViews();
        LayoutInflater layoutInflater;
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty() && onceLoginActive != null) {
            searchhot_linear.setVisibility(View.GONE);

            // Both card cases set the header to status bar plus 350 dp (setBezierView converts it)
            // and put mLin's top margin at 380 px, replacing whatever initLargeBanner set on an
            // earlier load.
            bezier_layout_int = getStatusBarHeight(getActivity()) + 350;

            layoutParams1.topMargin = 380;

            mLin.setLayoutParams(layoutParams1);



            Drawable mapr = getContext().getResources().getDrawable(R.drawable.dingwei);
            address.setCompoundDrawablesWithIntrinsicBounds(mapr, null, null, null);
            layoutInflater = getLayoutInflater();
            // Inflating with a root attaches the card to frame1_newuser and returns that root, so
            // findViewById on it reaches the card's views.
            View newAfterLogin = layoutInflater.inflate(R.layout.newui_frag_beforelogin, frame1_newuser);
            TextView title = newAfterLogin.findViewById(R.id.title_tv);
            title.setText(onceLoginActive.getBeforeLoginTitle());

            TextView deli_pri = newAfterLogin.findViewById(R.id.oncelogin_deliveryprice);
            deli_pri.setText(onceLoginActive.getDelivery_price());
            TextView cou_pri = newAfterLogin.findViewById(R.id.oncelogin_couponprice);
            cou_pri.setText(onceLoginActive.getUser_new_coupon_price());
            TextView newuserget = newAfterLogin.findViewById(R.id.getnow_bt);
            //新用户去登录
            addAnim(newuserget);
            // After a successful login, the whole screen reloads and the sort bar resets, the same
            // reset pull-to-refresh uses.
            newuserget.setOnClickListener(v -> {
                gotoLogin(() -> {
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
        } else if (!ListUtils.isEmpty(orderSendCouponList)) {
            searchhot_linear.setVisibility(View.GONE);

            bezier_layout_int = getStatusBarHeight(getActivity()) + 350;

            layoutParams1.topMargin = 380;

            mLin.setLayoutParams(layoutParams1);


            Drawable mapr = getContext().getResources().getDrawable(R.drawable.dingwei);
            address.setCompoundDrawablesWithIntrinsicBounds(mapr, null, null, null);

            layoutInflater = getLayoutInflater();
            View afterlogin = layoutInflater.inflate(R.layout.newui_frag_afterlogin, frame1_newuser);
            TextView title = afterlogin.findViewById(R.id.newuser_title);
            title.setText(onceLoginActive.getAfterLoginTitle());
            RecyclerView newcouponrv = afterlogin.findViewById(R.id.newusercoupons_rv);
            TextView timetv = afterlogin.findViewById(R.id.time);//有效期剩余多少天…
            String str = getResources().getString(R.string.lastdays);
            // The lastdays resource is a format string filled with the campaign's end_day.
            timetv.setText(StringUtils.format(str, onceLoginActive.getEnd_day()));
            newcouponrv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Each coupon gets its list index as item_id (0, 1, 2 ...) before the adapter sees the
            // list.
            for (int i = 0; i < orderSendCouponList.size(); i++) {
                orderSendCouponList.get(i).setItem_id(i);
            }

            NewUserCouponAdapter2 newUserCouponAdapter2 = new NewUserCouponAdapter2(R.layout.newuser_place_item2, orderSendCouponList);
            newcouponrv.setAdapter(newUserCouponAdapter2);
            newUserCouponAdapter2.setOnItemClickListener((adapter, view, position) -> {
                // Only coupons whose get_coupon_status is 2 respond to a tap, by opening the
                // coupon list. Taps on other statuses do nothing.
                if (newUserCouponAdapter2.getItem(position).getGet_coupon_status() == 2) {
                    startActivity(new Intent(getContext(), CouponActivity.class));
                }
            });
            return true;
        } else {
            return false;
        }
    }

    public void refresh(String lng, String lat) {
        // Reloads for coordinates given as strings. Double.valueOf throws NumberFormatException
        // for text that is not a number, before any global value changes. Country, is_china and
        // the selected address id (0) are then overwritten, and addressLocation runs with a new
        // BDLocation carrying only these coordinates.
        BDLocation bd = new BDLocation();
        bd.setLatitude(Double.valueOf(lat));
        bd.setLongitude(Double.valueOf(lng));
        MyApplication.country = "中国";
        MyApplication.is_china = true;
        MyApplication.mUserAddressId = 0;
        addressLocation(bd);

    }

    private void addAnim(View footAddress) {
        // Pulses a view: it scales from 100% to 93% around the point at half its width and 70% of
        // its height, taking 750 ms each way and reversing. The repeat count is infinite, so it
        // runs for as long as the view keeps this animation.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.93f, 1.0f, 0.93f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(750);
        set.addAnimation(animation);
        footAddress.startAnimation(set);
    }

    /**
     * The request methods from here down to getHamburg are the view-interface calls that
     * addressLocation makes through proxyInstance. Each forwards straight to the presenter, whose
     * answers come back through the result callbacks below.
     */
    @Override
    public void getBanner(BrowseFragmentRequestBean requestBean) {
        mPresenter.banner(requestBean);
    }

    @Override
    public void getEverBought(EverBoughtListRequstBean requestBean) {
        mPresenter.getEverShopList(requestBean);
    }

    /**
     * Only shows the loading dialog; no request is sent from here.
     */
    @Override
    public void getRecomStore(BrowseFragmentRequestBean requestBean) {
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void getShopList(ShopListRequstBean requestBean) {
        mPresenter.getShopList(requestBean);
    }

    @Override
    public void getCoupon(CouponRequestBean couponRequestBean) {
        mPresenter.getCoupon(couponRequestBean);
    }

    @Override
    public void getremindCoupon(CouponRequestBean couponRequestBean) {
        mPresenter.getRemindCoupon(couponRequestBean);
    }


    @Override
    public void getHamburg() {
        mPresenter.getHamburg();
    }


    /**
     * A posted AddressEvent replaces the address text with its alias. It does not reload any data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        Log.e("TAG", "定位=====" + addressEvent.alias);
        address.setText(addressEvent.alias);
    }

    /**
     * Full reload for one location, called directly and also as an EventBus subscriber for posted
     * BDLocation objects. The order is: banner; for a logged-in user, coupons, remind coupons,
     * country save, card expiry and delivery cards; the shop list from page 1; the first-open
     * dialog; ad; pop-up; hot dishes; weather. Any exception stops the remaining requests and is
     * only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation bdLocation) {
        try {
            if (proxyInstance == null) {
                // The proxy implements the interfaces this class declares, including
                // NewUiHomeInter, and passes every call to a DynamicProxyHander built with this
                // fragment. It is made once and kept.
                proxyInstance = (NewUiHomeInter) Proxy.newProxyInstance(getClass().getClassLoader(), getClass().getInterfaces(), new DynamicProxyHander(this));
            }
            proxyInstance.getBanner(new BrowseFragmentRequestBean(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude())));

            if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                // isLogin records whether this load was made for a logged-in user.
                // setUserVisibleHint compares it with the current uid to reload after a login.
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
            // A new query drops the paging cursor and all filters: sort "8", this location, page
            // 1. Setting refresh to true makes the category pickers clear their checks the next
            // time they open.
            page = 1;
            isclose = "";
            shopListRequstBean = new ShopListRequstBean.Builder()
                    .setSort("8")
                    .setLatitude(String.valueOf(bdLocation.getLatitude()))
                    .setLongitude(String.valueOf(bdLocation.getLongitude()))
                    .setPage(page).build();
            refresh = true;
            proxyInstance.getShopList(shopListRequstBean);


            // The first-open dialog is requested only while Contants.isFirstOpen is true;
            // getHamburgSuccess clears the flag.
            if (Contants.isFirstOpen) {
                proxyInstance.getHamburg();
            }

            proxyInstance.getAd(bdLocation);
            // The pop-up request ignores this location; doGetPopUp reads the coordinates saved in
            // preferences instead.
            proxyInstance.doGetPopUp(bdLocation);

            proxyInstance.GetHotCuisine(new BrowseFragmentRequestBean(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude())));
            proxyInstance.GetWeather(new BrowseFragmentRequestBean(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude())));


            // Drops the pending carousel tick. initRecommend posts a new one when the new banner
            // data has recommendations.
            if (mHandler != null) {
                mHandler.removeCallbacks(mLoopRunnable);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paging cursor for the shop list: 1 for a new query, then the page value from the last
     * response, which load-more sends.
     */
    int page = 1;
    /**
     * is_close value from the last response. Only load-more sends it; new queries reset it to
     * empty.
     */
    String isclose = "";

    /**
     * 底部刷新加载
     */
    public void doNetRefreshLoad(int loadtype, Object param) {
        // loadtype picks which field of the current query changes. 0 is load-more, with the page
        // in param as an Integer plus the stored isclose. 1 to 4 set sort, filter, keyword or
        // cuisines from a String param and restart at page 1 with isclose cleared. A param of the
        // wrong type throws ClassCastException, which is caught and printed without sending a
        // request.
        try {
            if (proxyInstance == null) {
                proxyInstance = (NewUiHomeInter) Proxy.newProxyInstance(getClass().getClassLoader(), getClass().getInterfaces(), new DynamicProxyHander(this));
            }
            switch (loadtype) {
                case 0:
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean)
                            .setIs_close(isclose)
                            .setPage((int) param)
                            .build();
                    // refresh here is the category-check flag, not the list mode;
                    // getShopListSuccess decides between replacing and appending from page.
                    refresh = false;

                    break;
                case 1://排序条件变化的(Sort)
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean)
                            .setSort((String) param)
                            .setPage(page)
                            .build();

                    break;
                case 2://类别选择条件变化的(Filter)
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean)
                            .setFiltrate((String) param)
                            .setPage(page)
                            .build();
                    break;
                case 3://文字搜索
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean)
                            .setKeyword((String) param)
                            .setPage(page)
                            .build();

                    break;
                case 4:
                    page = 1;
                    isclose = "";
                    shopListRequstBean = new ShopListRequstBean.Builder(shopListRequstBean)
                            .setCuisines((String) param)
                            .setPage(page)
                            .build();
                    break;

            }

            // Any other loadtype falls through to here and resends the current query unchanged.
            proxyInstance.getShopList(shopListRequstBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void doSaveCoutry() {
        // Sends the app's current country only when a stored user row has a non-empty token;
        // otherwise nothing is sent.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData != null && !TextUtils.isEmpty(userDBData.token)) {
            SaveCountryRequestBean saveCountryRequestBean = new SaveCountryRequestBean();
            saveCountryRequestBean.country = MyApplication.country;
            mPresenter.saveCountry(saveCountryRequestBean);
        }
    }



    @Override
    public void GetHotCuisine(BrowseFragmentRequestBean browseFragmentRequestBean) {
        mPresenter.getHotCuisine(browseFragmentRequestBean);
    }

    @Override
    public void onGetHotCuisineDataSuccess(ArrayList<HotCuisine> response2) {
        // An empty or null list hides the hot area. Otherwise the list is kept in data for the tap
        // handler and handed to the adapter read back from recycler_hot; any exception there is
        // swallowed.
        if (response2 == null || response2.isEmpty() || response2 == null) {
            hot_layout.setVisibility(View.GONE);
        } else {
            this.data = response2;
            hot_layout.setVisibility(View.VISIBLE);
            try {
                hotAdapter = (HotAdapter) recycler_hot.getAdapter();
                hotAdapter.setNewData(response2);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void getWeatherSuccess(ArrayList<WeatherBean> data) {
        // An empty or null list hides both weather cards. Otherwise only the first entry is used:
        // its name in the current language plus the temperature with a ℃ sign.
        if (data == null || data.isEmpty() || data == null) {
            weather_notification.setVisibility(View.GONE);
            weather_item_close.setVisibility(View.GONE);
        } else {
            String text = LanguageUtil.getZhEn(data.get(0).getWeather_name_zh_cn(), data.get(0).getWeather_en());
            weather_item.setText(text + "  " + data.get(0).getTemperature() + "℃");
            String reminder = LanguageUtil.getZhEn(data.get(0).getWeather_show_zh_cn(),data.get(0).getWeather_show_en());
            // An empty reminder hides its line. A non-empty one is set and selected, which a
            // TextView needs for marquee scrolling.
            if (reminder == null || reminder.equals("")) {
                weather_reminder.setVisibility(View.GONE);
            } else {
                weather_reminder.setSelected(true);
                weather_reminder.setText(reminder);
            }
            GlideImgManager.glideLoader(data.get(0).getHeader_image(),weather_image);
            GlideImgManager.glideLoader(data.get(0).getHeader_image(), close_item);
            // The full and small card backgrounds are set only when Glide delivers each bitmap, so
            // they can appear after the text.
            Glide.with(getContext()).load(data.get(0).getBackground_image()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    // The version check guards setBackground, which the platform offers from API
                    // 16 (JELLY_BEAN).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        weather_notification.setBackground(bitmapDrawable);
                    }
                }
            });
            Glide.with(getContext()).load(data.get(0).getSmall_background_image()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        weather_item_close.setBackground(bitmapDrawable);
                    }
                }
            });

            // Tapping the full card folds it to the small one, and tapping the small one opens the
            // full card again; each listener acts only while its own card is visible.
            weather_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (weather_notification.getVisibility() == View.VISIBLE) {
                        weather_notification.setVisibility(View.GONE);
                        weather_item_close.setVisibility(View.VISIBLE);
                    }
                }
            });
            weather_item_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (weather_item_close.getVisibility() == View.VISIBLE) {
                        weather_notification.setVisibility(View.VISIBLE);
                        weather_item_close.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void GetWeather(BrowseFragmentRequestBean browseFragmentRequestBean) {
        mPresenter.getWeather(browseFragmentRequestBean);

    }

    /**
     * 大图广告：有图时设置顶部背景和布局高度
     */
    private void initLargeBanner(BannerBean2.LargeBannerBean largeBanner1) {
        // The image URL is chosen among three language variants. With an image, the header gets
        // white address text and a map icon, a height of status bar plus 300 dp, an mLin top
        // margin of 810 px, and the bitmap as bezierLayout's background once Glide delivers it.
        // Without one, it gets status bar plus 210 dp and a 500 px margin. The margins are raw
        // pixels, not scaled by density.
        this.largeBanner1 = largeBanner1;
        bannerUrl = LanguageUtil.getZhEn(largeBanner1.getImg_zh_cn(), largeBanner1.getImg_en(), largeBanner1.getImg_dn());
        if (!TextUtils.isEmpty(bannerUrl)) {
            address.setTextColor(Color.WHITE);
            Drawable mapw = getResources().getDrawable(R.drawable.w_icon_map);
            mapw.setBounds(0, 0, mapw.getMinimumWidth(), mapw.getMinimumHeight());
            address.setCompoundDrawables(mapw, null, null, null);

            bezier_layout_int = getStatusBarHeight(getActivity()) + 300;

            layoutParams1.topMargin = 810;

            mLin.setLayoutParams(layoutParams1);

            ImageView imageView = new ImageView(MyApplication.mContext);
            bezierLayout.addView(imageView, bezierLayout.getLayoutParams().width, bezierLayout.getLayoutParams().height);
            Glide.with(getContext()).load(bannerUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bezierLayout.setBackground(bitmapDrawable);
                    }
                }
            });
        } else {
            bezier_layout_int = getStatusBarHeight(getActivity()) + 210;

            layoutParams1.topMargin = 500;

            mLin.setLayoutParams(layoutParams1);
        }
    }


    public static int dip2px(Context context, float dpValue) {
        // Converts dp to px with the display density, adding 0.5 before truncation to round. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2dip(Context context, int pxValue) {
        // Converts px to dp with the density from ScreenUtils, returning 0 for a non-positive
        // value or a null context. For example, 28 px at 2.75 gives 10.18 + 0.5, truncated to 10.
        if (pxValue <= 0 || context == null) return 0;
        final float scale = ScreenUtils.getScreenDensity();
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    public void getBannerError() {
        // Shows the network error page with a refresh button (wired to addressLocation in
        // initView) and hides hot search. It also stops pull-to-refresh and the loading dialog,
        // which might otherwise stay up.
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
    public void getBannerFailed(String error) {

    }


    @Override
    public void onGetBrowseDataSuccess(ArrayList<BrowseFragmentData> data) {

    }


    @Override
    public void onGetBrowseDataFailed(String msg) {
        // The same error page, but showing the out-of-service-area message with the retry button
        // hidden.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        errorLayout.setVisibility(View.VISIBLE);
        ivErrorIcon.setImageResource(R.mipmap.icon_browse_empty);
        tvErrorDesc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
        layoutErrorBtn.setVisibility(View.GONE);
        LoadingDialog.stopLoading();
    }

    //浏览数据失败
    @Override
    public void onGetBrowseDataError() {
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
    public void getShopListSuccess(ShopListBean shopBean) {

        try {
            // Stores the server time globally, both raw and as a date string; initOrder later
            // compares delivery times against that string.
            MyApplication.getInstance().current_datatime = shopBean.getTime();
            MyApplication.getInstance().dateTime = TimeUtil.timeStamp2Date(shopBean.getTime(), null);
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
            // page decides the list mode: 1 replaces the list, any other value appends to it.
            if (page == 1) {
                myAdapter.setNewData(shopBean.getStoreList());
            } else {
                myAdapter.addData(shopBean.getStoreList());
            }
            // Paging ends when the response is empty or its page is not above the local page; page
            // and isclose are then reset and load-more is closed. Otherwise both values come from
            // the response. For example, a page 1 request answered with page 2 stores 2, the next
            // load-more sends 2, and a response reporting 2 again ends paging.
            if (shopBean.getStoreList() == null || shopBean.getStoreList().size() == 0 || page >= shopBean.getPage()) {
                page = 1;
                isclose = "";
                myAdapter.loadMoreEnd();
            } else {
                page = shopBean.getPage();
                isclose = shopBean.getIs_close();
                myAdapter.loadMoreComplete();
            }
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            LoadingDialog.stopLoading();
        }catch (Exception e){
            // Any exception, such as a null list or adapter, still stops both spinners and marks
            // the load-more footer as failed.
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

    //店铺浏览获取失败
    @Override
    public void getShopListFailed(String msg) {
        try {
            // Only stops pull-to-refresh and the loading dialog.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            LoadingDialog.stopLoading();
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
        }catch (Exception e){

        }
    }

    @Override
    public void getShopListError() {
        // Besides stopping the spinners, shows a toast and marks load-more as failed. A missing
        // adapter is swallowed by the catch.
        try {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            ToastUtils.showShort(R.string.address_edit_addressLine_search_error_sdk_LABEL);
            LoadingDialog.stopLoading();
            myAdapter = (MyAdapter) homeRestaurantsRv.getAdapter();
            myAdapter.loadMoreFail();
        }catch (Exception e){

        }
    }


    @Override
    public void getHamburgSuccess(HamburgBean data) {
        // The flag is cleared even when data is null, so later reloads skip this request. Non-null
        // data shows the bottom dialog, whose use action goes back to the presenter's hamburgUse.
        Contants.isFirstOpen = false;
        if (data != null) {
            HamburgerDialog dialogHamburger = new HamburgerDialog(getActivitySafely(), R.style.CommonBottomDialogStyle, data, new HamburgerDialog.OnUseCoupon() {
                @Override
                public void userCoupon() {
                    ((NewUiHomePresenter) mPresenter).hamburgUse();
                }
            });
            dialogHamburger.setOnDismissListener(dialog -> {
                dialog.dismiss();
            });
            dialogHamburger.show();
        }
    }

    @Override
    public void getHamburgError() {

    }

    @Override
    public void getHamburgFiled(String error) {

    }


    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> data) {

        // Shown at most once per day: today's yyyy-MM-dd in the device time zone is compared with
        // the saved coupon date. The date is saved only after a non-empty list is actually shown,
        // so an empty response leaves today open.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String formattedDate = df.format(date);
        // 每天最多弹一次优惠券
        if (!formattedDate.equals(SharePreferenceUtil.getCouponDate())) {
            if (data != null && data.size() > 0) {
                CouponDialog couponDialog = new CouponDialog(getActivity(), data, 0,null);
                couponDialog.setOnClick(position -> {
                    // Type "1" taps do nothing further. Type "2" with restaurant_count "1" opens
                    // that restaurant, parsing the first entry's id as an int. Any other count
                    // opens CouponsActivity with the restaurant field.
                    if (data.get(position).getCoupon_type().equals("1")) {
                        int size = data.size();
                    } else if (data.get(position).getCoupon_type().equals("2")) {
                        if ("1".equals(data.get(position).getRestaurant_count())) {
                            Intent intent = new Intent(getContext(), RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", Integer.parseInt(((CouponListBean.Restaurant_arrEntity) data.get(position).getRestaurant_arr().get(0)).getId()));
                            intent.putParcelableArrayListExtra("hot_restaurant_data", data);
                            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), CouponsActivity.class);
                            intent.putExtra("restaurant", data.get(position).getRestaurant());
                            getContext().startActivity(intent);
                        }
                    }
                });
                couponDialog.show();
                SharePreferenceUtil.saveCouponDate(formattedDate);
            }
        }
    }

    @Override
    public void getCouponListFiled(String error) {

    }

    @Override
    public void getCouponListError() {

    }


    @Override
    public void onGetAdSuccess(ADbean bean) {
        // The ad dialog appears when no ad date is saved or the saved date is not today. Today is
        // then saved in every case, so later responses on the same day show nothing. The analytics
        // index -1 leaves the event name without a suffix.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String formattedDate = df.format(date);
        if (TextUtils.isEmpty(SharePreferenceUtil.getAdDate())) {
            ADdialog fragment = new ADdialog(getActivitySafely());
            Bundle bundle = new Bundle();
            bundle.putParcelable("adbean", bean);
            fragment.setArguments(bundle);
            fragment.show(getChildFragmentManager(), "q");
            UMEvent(getContext(), "Home_popup_browse_Ad_0", -1);
        } else if (!SharePreferenceUtil.getAdDate().equals(formattedDate)) {

            ADdialog fragment = new ADdialog(getActivitySafely());
            Bundle bundle = new Bundle();
            bundle.putParcelable("adbean", bean);
            fragment.setArguments(bundle);
            fragment.show(getChildFragmentManager(), "q");
            UMEvent(getContext(), "Home_popup_browse_Ad_0", -1);
        }
        SharePreferenceUtil.saveAdDate(formattedDate);
    }


    @Override
    public void onGetPopError() {

    }

    @Override
    public void onGetPopSucc(ArrayList<SortpopBean> data) {
        // Empty lists are ignored. The dialog is added under the tag "sortpop" to the fragment
        // manager holding this fragment, and a response arriving while one is showing is dropped.
        // Taps come back through clickItem.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        SortPopDiaolg diaolg = new SortPopDiaolg();
        if (getFragmentManager().findFragmentByTag("sortpop") == null) {
            diaolg.setClickSortBannerListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("sort", data);
            diaolg.setArguments(bundle);
            diaolg.show(getFragmentManager(), "sortpop");
        }

    }


    @Override
    public void onRemindCounponFail(List<CouponListBean> data) {

    }

    @Override
    public void onRemindCounponSucc(List<CouponListBean> data, String content) {
        // Same once-per-day rule and tap routing as getCouponListSuccess, but with its own saved
        // date, dialog mode 1 and the server's content text.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String formattedDate = df.format(date);
        // 每天最多弹一次提醒优惠券
        if (!formattedDate.equals(SharePreferenceUtil.getRemindCouponDate())) {
            if (data != null && data.size() > 0) {
                CouponDialog couponDialog = new CouponDialog(getActivity(), data, 1,content);
                couponDialog.setOnClick(position -> {
                    CouponListBean couponListBean = data.get(position);
                    if (couponListBean.getCoupon_type().equals("1")) {
                        int size = data.size();
                    } else if (couponListBean.getCoupon_type().equals("2")) {
                        if ("1".equals(data.get(position).getRestaurant_count())) {
                            Intent intent = new Intent(getContext(), RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", Integer.parseInt(((CouponListBean.Restaurant_arrEntity) data.get(position).getRestaurant_arr().get(0)).getId()));
                            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), CouponsActivity.class);
                            intent.putExtra("restaurant", data.get(position).getRestaurant());
                            getContext().startActivity(intent);
                        }
                    }
                });
                couponDialog.show();
                SharePreferenceUtil.saveReminderCouponDate(formattedDate);
            }
        }
    }

    /*******************************************************
     *                  弹框
     **********************************************************/


    @Override
    public void onPostMessCouponFinish(ArrayList<CouponListBean> couponListBeans) {
        // handleMessage is called directly, so CommonHandler processes the message at once on this
        // thread rather than through the message queue. obj names the stage that finished
        // ("coupoun" here, "pop" below), and the list travels in the bundle.
        Message obm = Message.obtain();
        obm.what = msgwhat_CheckDialog;
        obm.obj = "coupoun";
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("coupoun", couponListBeans);
        obm.setData(bundle);
        if (myHandler != null) {
            myHandler.handleMessage(obm);
        }

        //没有优惠券或今天已弹过时，视为优惠券弹框已结束
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String formattedDate = df.format(date);
        // The coupon stage counts as done when there were no coupons or the coupon dialog already
        // ran today; only then may the update check run.
        if (ListUtils.isEmpty(couponListBeans) || formattedDate.equals(SharePreferenceUtil.getCouponDate())) {
            passcouponDialog = true;
            checkUpdate();
        }
    }

    @Override
    public void onPostMessPopFinish(ArrayList<SortpopBean> sortpopBeans) {
        Message obm = Message.obtain();
        obm.what = msgwhat_CheckDialog;
        obm.obj = "pop";
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sort", sortpopBeans);
        obm.setData(bundle);
        if (myHandler != null) {
            myHandler.handleMessage(obm);
        }

        // The pop-up stage counts as done only when its list is empty.
        if (ListUtils.isEmpty(sortpopBeans)) {
            passpopDialog = true;
            checkUpdate();
        }
    }


    private void checkUpdate() {
        // Runs the app update check only once both stages are marked done. The cast requires the
        // host activity to be MainActivity.
        if (passcouponDialog && passpopDialog) {
            DownloadUtils.getInstance().setActivity((MainActivity)getActivity()).checkUpdateApp(2, false, false);
        }
    }

    @Override
    public void getAd(BDLocation bdLocation) {
        // Ad request built from the given location and MyApplication.city, with ad_class 1.
        ADrequestBean requestBean = new ADrequestBean();
        requestBean.city_name = MyApplication.city;
        requestBean.latitude = String.valueOf(bdLocation.getLatitude());
        requestBean.longitude = String.valueOf(bdLocation.getLongitude());
        requestBean.ad_class = 1;
        mPresenter.getAd(requestBean);
    }

    @Override
    public void doGetPopUp(BDLocation bdLocation) {
        // The bdLocation argument is not read; the coordinates come from the last position saved
        // in preferences.
        LatitudeRequstBean latitudeRequstBean = new LatitudeRequstBean();
        latitudeRequstBean.latitude = SharePreferenceUtil.getNowLat();
        latitudeRequstBean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.getSortPop(latitudeRequstBean);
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
    public void showExpiryDialog(String msgContent, DeliveryCardRemindBean.DataDTO dataDTO) {
        // Limited to once a day by its own saved date and to one copy at a time by looking up the
        // "expirydialog" tag in the activity's fragment manager. The date is saved only when the
        // dialog is actually shown.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(new Date());
        if (formattedDate.equals(SharePreferenceUtil.getRemindDeliveryCardDate())) {
            return;
        }
        if (getActivity().getSupportFragmentManager().findFragmentByTag("expirydialog") == null) {
            DeliveryCardExpiryDialog expiryDialog = new DeliveryCardExpiryDialog();
            Bundle bundle = new Bundle();
            bundle.putString("msgcontent", msgContent);
            bundle.putSerializable("data", dataDTO);
            expiryDialog.setArguments(bundle);
            expiryDialog.show(getActivity().getSupportFragmentManager(), "expirydialog");
            SharePreferenceUtil.saveRemindDeliveryCardDate(formattedDate);
        }
    }

    @Override
    public void showDeliveryCardsLogDialog(String cardName, String price) {
        // Skipped only when both name and price are empty. There is no daily limit, only the
        // "deliverylog" tag check against a second copy. The price string is stored with
        // putSerializable.
        if (TextUtils.isEmpty(cardName) && TextUtils.isEmpty(price)) {
            return;
        }
        if (getActivity().getSupportFragmentManager().findFragmentByTag("deliverylog") == null) {
            DeliveryCardLogDialog logDialog = new DeliveryCardLogDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", cardName);
            bundle.putSerializable("price", price);
            logDialog.setArguments(bundle);
            logDialog.show(getActivity().getSupportFragmentManager(), "deliverylog");
        }
    }

    /*******************************************************/


    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_new_ui_home;
    }

    @Override
    public void getEverShopListSuccess(EverBoughtBean bean) {

    }

    @Override
    public void getEverShopListFailed(String error) {

    }

    @Override
    public void getEverShopListError() {

    }

    @Override
    public void getListSuccess(ECommerceBean bean) {

    }

    @Override
    public void getListError(String error) {

    }

    @Override
    public void doGetPremission() {

    }

    @Override
    public void getWeatherError() {

    }

    @Override
    public void getWeatherFailed(String error) {

    }


    @Override
    public void onCartInfoSuccess(ArrayList<CartInfoBean> data) {

    }

    @Override
    public void onCartInfoError(String msg) {

    }

    @Override
    public void getBannerSuccess(List<BannerBean2.ImagesBean> imagebeans, BannerBean2.LargeBannerBean largeBanner, List<BannerBean2.SmallBannerBean> smallBanner, BannerBean2.NoticeBean noticeBean, List<BannerBean2.NoticeBeans> noticeBeans, List<BannerBean2.JingqBean> jingtype, List<BannerBean2.SearchHotBean> searchBeans, BannerBean2.OnceloginActiveBean onceloginactive, List<BannerBean2.RecommendBean> recommendBean, List<BannerBean2.OrderSendCoupon> ordersendcoupon, List<BannerBean2.EverBought> everBought, BannerBean2.JsonRootBean jsonRootBeans) {
        // Applies one banner response in order. noticeBeans is stored first because every
        // restaurant Intent started here carries it. The new-user strip takes priority: hot tags
        // and the large banner are set up only when addFrameView showed nothing.
        errorLayout.setVisibility(View.GONE);
        this.noticeBeans = noticeBeans;
        initViewFlipper(noticeBean);
        //新用户区域没有显示时才显示热搜和大图广告
        addSucc = addFrameView(onceloginactive, ordersendcoupon);

        if (!addSucc) {
            initTabLinear(searchBeans);
            initLargeBanner(largeBanner);
        }

        // Only the first recommendation group is used; an empty list hides the carousel.
        if(!recommendBean.isEmpty()){
            initRecommend(recommendBean.get(0));
        } else {
            initRecommend(null);
        }
        initJingGang(jingtype);
        // The order card needs a logged-in user and an order with an id; otherwise it is hidden.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty() || jsonRootBeans == null || jsonRootBeans.getId() == null) {
            order_layout.setVisibility(View.GONE);
        } else {
            initOrder(jsonRootBeans);
        }

        // Applied last because addFrameView or initLargeBanner has just set bezier_layout_int, and
        // on this path one of them always does.
        setBezierView(bezier_layout_int);

    }

    private void setBezierView(int height1) {
        // bezier_layout_int holds status bar pixels plus a dp amount. The status bar is
        // subtracted, the rest converted to px, and the status bar added back. With a 63 px status
        // bar and 350 dp at density 3, dip2px(350) is 1050, giving 1113 px. Non-positive values
        // change nothing, and removeAllViews clears any child views in the header.
        if (height1 > 0) {
            bezierLayout.removeAllViews();
            ViewGroup.LayoutParams param = bezierLayout.getLayoutParams();
            int paddingheight = dip2px(getContext(), height1 - getStatusBarHeight(getActivity())) + getStatusBarHeight(getActivity());
            param.height = paddingheight;
            bezierLayout.setLayoutParams(param);
        }
    }

    private void startOrderDetail(String number, String latitude, String longitude) {
        // Opens the order detail with an empty OTHER_ORDER_ID and the order's coordinates as
        // strings.
        Intent intent = new Intent(getContext(), OrderNewDetailActivity.class);
        intent.putExtra("order_id", number);
        intent.putExtra("OTHER_ORDER_ID", "");
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        getContext().startActivity(intent);
    }

    @Override
    public void onGetHotCuisineDataError() {

    }

    @Override
    public void onGetHotCuisineDataFailed(String msg) {

    }

    /**
     * 顶部背景区域高度(dp)
     */
    private int bezier_layout_int = 0;
    /**
     * 左右上下写死的
     */
    private ViewGroup.MarginLayoutParams layoutParams1;


    /**
     * Adapter of the horizontal entry list. It is created in initData, and initJingGang reads it
     * back from recycleViewOr1.
     */
    MyKingkongAdapter myKingkongAdapter;
    /**
     * Binds one entry. Its width is a quarter of the screen width minus 34 dp when there are at
     * most four items, and a fifth otherwise. For example, 1080 px at density 3 gives 1080 - 102 =
     * 978, so 244 px each for four items or 195 px (integer division) for more. The label is size
     * 14 for language type 0 and 11 otherwise; label and icon each pick among three language
     * variants.
     */
    class MyKingkongAdapter extends BaseQuickAdapter<BannerBean2.JingqBean, BaseViewHolder> {
        public MyKingkongAdapter(int layoutResId, @Nullable List<BannerBean2.JingqBean> data) {
            super(layoutResId, data);
        }

        ViewGroup.LayoutParams layoutParams;

        @Override
        protected void convert(BaseViewHolder holder, BannerBean2.JingqBean item) {
            try {
                layoutParams = holder.getView(R.id.ll_root).getLayoutParams();
                if (getItemCount() <= 4) {
                    layoutParams.width = (com.obnorel.client_android.utils.ScreenUtils.getScreenWidth(getActivity()) - PxDpUtil.dp2px(34)) / 4;
                } else {
                    layoutParams.width = (com.obnorel.client_android.utils.ScreenUtils.getScreenWidth(getActivity()) - PxDpUtil.dp2px(34)) / 5;
                }
                holder.getView(R.id.ll_root).setLayoutParams(layoutParams);
            }catch (Exception e){

            }
            TextView tv = holder.getView(R.id.tv);
            if(LanguageUtil.languageType() == 0){
                tv.setTextSize(14);
            }else{
                tv.setTextSize(11);
            }
            tv.setText(LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en(),item.getName_de()));
            ImageView imgv = holder.getView(R.id.imgv);
            GlideImgManager.glideLoader(LanguageUtil.getZhEn(item.getCbanner_image(),item.getEbanner_image(),item.getDbanner_image()), imgv);
        }
    }

    /**
     * 进行中的订单
     */
    private void initOrder(BannerBean2.JsonRootBean orderBean) {
        // Fills the ongoing-order card from the banner's order object. The status string decides
        // the progress stage, the rider animation and visibility.
        if (orderBean == null) return;
        order_layout.setVisibility(View.VISIBLE);
        GlideImgManager.glideLoader(orderBean.getLogo(),order_image);
        /**
         * 提取时间日期
         */
        if (orderBean.getNew_delivery_time() != null) {
            String str = getResources().getString(R.string.order_delivery_time);
            String time = MyApplication.getInstance().dateTime;
            String front = "";
            // When the delivery time falls on the same day as the server time stored by
            // getShopListSuccess, only the five characters starting at index 11 are kept, which is
            // the hour and minute if the value is laid out as yyyy-MM-dd HH:mm. Otherwise the full
            // string is shown.
            if (DateUtils.isSameData(time, orderBean.getNew_delivery_time())) {
                front = orderBean.getNew_delivery_time().substring(11, 16);
            } else {
                front = orderBean.getNew_delivery_time();
            }
            spannableString = new SpannableString(String.format(str, front));
            // The colored span starts where %1$s sits in the template and covers the inserted
            // text. This holds because String.format copies the text before the placeholder
            // unchanged. With the placeholder at index 10 and a five-character time, characters 10
            // to 14 are colored (end index 15 is exclusive).
            int beginIndex = str.indexOf("%1$s");
            int endIndex = beginIndex + front.length();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFFD909)), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String order_status = orderBean.getOrder_status();

        //訂單時間
        if ("5".equals(order_status) || "6".equals(order_status)) {
            order_time.setText(getText(R.string.state_5));
            text_order_explicate.setText(getText(R.string.state_4));
        } else {
            order_time.setText(spannableString);
            text_order_explicate.setText(LanguageUtil.getZhEn(orderBean.getUser_status(), orderBean.getUser_status_en()));
        }

        // Statuses 0 and 6 to 8 hide the card, and 1 shows it without progress. Statuses 2 to 5
        // set the rider row alignment, the timeline progress (1.5 up to 3.0 in steps of 0.5) and a
        // GIF chosen by language type. Any other value keeps the card visible as set above.
        switch (order_status) {

            case "0":
                order_layout.setVisibility(View.GONE);
                layout_button.setVisibility(View.GONE);
                break;
            case "1":
                order_layout.setVisibility(View.VISIBLE);
                layout_button.setVisibility(View.GONE);
                break;
            case "2":

                // In status 2, a user_status equal to either of the two literal waiting labels
                // keeps the card but hides the progress section.
                if (orderBean.getUser_status().equals("骑手待接单") || orderBean.getUser_status().equals("商家待接单")) {
                    order_layout.setVisibility(View.VISIBLE);
                    layout_button.setVisibility(View.GONE);
                } else {
                    //设置骑手位置
                    image_rider_layout.setGravity(Gravity.LEFT);
                    timelineview.setPointStrings(steps1, 1.5f);
                    if (type == 0) {
                        // The progress GIFs are disk-cached in all forms, skip the memory cache
                        // and play without a crossfade.
                        Glide.with(requireActivity()).load(R.drawable.state_1).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.state_1_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(image_rider);
                    }


                    layout_button.setVisibility(View.VISIBLE);
                    order_layout.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                //设置骑手位置
                image_rider_layout.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = image_rider.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                timelineview.setPointStrings(steps1, 2.0f);
                //设置骑手位置
                if (type == 0) {
                    // For status 3, the rider icon gets a left margin of 50 dp (language type 0)
                    // or 120 dp, converted to pixels with the display metrics.
                    marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
                    Glide.with(requireActivity()).load(R.drawable.state_2).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).into(image_rider);
                } else {
                    marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                    Glide.with(requireActivity()).load(R.drawable.state_2_en).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).into(image_rider);
                }

                marginParams.leftMargin = marginRight;
                image_rider.setLayoutParams(marginParams);
                layout_button.setVisibility(View.VISIBLE);
                order_layout.setVisibility(View.VISIBLE);

                break;
            case "4":
                //设置骑手位置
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
                //设置骑手位置
                image_rider_layout.setGravity(Gravity.RIGHT);
                timelineview.setPointStrings(steps1, 3.0f);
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
        }
        // Both the card and its detail area open the order detail for this order.
        order_layout.setOnClickListener(v -> {
            startOrderDetail(orderBean.getNumber(), orderBean.getLatitude(), orderBean.getLongitude());
        });
        order_show_layout.setOnClickListener(v -> {
            startOrderDetail(orderBean.getNumber(), orderBean.getLatitude(), orderBean.getLongitude());
        });

    }


    private void initViewFlipper(BannerBean2.NoticeBean banners) {
        // The notice bar appears whenever the English text is non-empty; the displayed text is
        // picked by language, and the view is selected so marquee scrolling can run.
        if (!banners.getEnglish().isEmpty()) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setSelected(true);
            notice_text.setText(LanguageUtil.getZhEn(banners.getClanguage(), banners.getEnglish()));
        } else {
            notice_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐餐厅轮播，最多显示6个
     */
    private void initRecommend(BannerBean2.RecommendBean recommendBean) {
        // Shows up to six recommendations; subList keeps the first six as a view over the server
        // list. The first entry fills the captions, and after that onPageSelected keeps them in
        // step with the page.
        if (recommendBean != null && recommendBean.getList() != null && !recommendBean.getList().isEmpty()) {
            suggest_layout.setVisibility(View.VISIBLE);
            if (recommendBean.getList().size() <= 6) {
                dataList = recommendBean.getList();
            } else {
                dataList = recommendBean.getList().subList(0, 6);
            }
            restaurant_name.setVisibility(View.VISIBLE);
            text_show.setVisibility(View.VISIBLE);
            restaurant_name.setText(LanguageUtil.getZhEn(dataList.get(0).getName_zh_cn(), dataList.get(0).getName_en(), dataList.get(0).getName_de()));
            text_parameter.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.parameter),
                    dataList.get(0).getEstimated_arrival_time(), dataList.get(0).getNew_distance(), dataList.get(0).getDelivery_fee())));
            // Item taps pass the position the adapter reports, which indexes dataList directly.
            simpleOverlayAdapter.setImgUrlsAndBindViewPager(vp, dataList, dataList.size(), new BaseOverlayPageAdapter.onItemClick() {
                @Override
                public void clickItem(int position) {
                    recomSelect(getContext(), dataList.get(position), position);
                }
            });
            vp.setAdapter(simpleOverlayAdapter);
            // The pager starts at page 100000. onPageSelected maps a page to an item by modulo, so
            // with four items page 100000 is item 0 and page 100001 is item 1.
            vp.setCurrentItem(100000);
            if (recommendPageListener != null) {
                vp.removeOnPageChangeListener(recommendPageListener);
            }
            recommendPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    int realPosition = position % dataList.size();
                    BannerBean2.RecommendBean.ListBean listBean = dataList.get(realPosition);
                    restaurant_name.setText(LanguageUtil.getZhEn(listBean.getName_zh_cn(), listBean.getName_en(), listBean.getName_de()));
                    text_parameter.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.parameter),
                            listBean.getEstimated_arrival_time(), listBean.getNew_distance(), listBean.getDelivery_fee())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            };
            vp.addOnPageChangeListener(recommendPageListener);
            linear_suggest_text.setOnClickListener(v -> {
                clickRecomMore(getContext(), recommendBean);
            });
            // The first carousel tick is scheduled mDelayedTime (10 s) after data arrives;
            // mLoopRunnable reposts itself from then on.
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        } else {
            suggest_layout.setVisibility(View.GONE);
            restaurant_name.setVisibility(View.GONE);
            text_show.setVisibility(View.GONE);
        }
    }

    /**
     * 热搜标签
     */
    private void initTabLinear(List<BannerBean2.SearchHotBean> searchBeans) {
        // Rebuilds the hot tags. The listener is cleared and old tags removed before new ones are
        // added, with the width measured at 300 dp. A tap searches with the tapped entry's
        // search_name_zh_cn value.
        if (searchBeans != null && !searchBeans.isEmpty() && searchBeans.size() != 0) {
            searchhot_linear.setVisibility(View.VISIBLE);
            searchhot_image.setVisibility(View.VISIBLE);
            tagsLinear.setOnItemClickListener(null);
            tagsLinear.removeAllViews();
            tagsLinear.setVisibility(View.VISIBLE);
            tagsLinear.setMeasureWidth(PxDpUtil.dp2px(300));
            tagsLinear.addTagViews(searchBeans);
            tagsLinear.setOnItemClickListener(position -> {
                searchHotClick(searchBeans.get(position).getSearch_name_zh_cn());
            });
        } else {
            searchhot_linear.setVisibility(View.GONE);
            searchhot_image.setVisibility(View.GONE);
            tagsLinear.setOnItemClickListener(null);
        }
    }

    @Override
    public void clickItem(SortpopBean entrance, int position) {
        // A tapped pop-up entry is reported to the presenter by its b_id, then routed like a large
        // banner with add_type 13. SortpopBean is passed as a BannerBean.LargeBannerBean, which
        // lets langerBannerSelect send type 4 for banner-list entries.
        mPresenter.clickPop(entrance.getB_id());
        langerBannerSelect(LocationUtils.getBdLocation(), entrance, position, getContext(), 13);
    }


    //定义默认初始值
    private int currentPosition1;

    /**
     * Carousel tick. It advances one page with animation, or, when the next page would be the
     * adapter's last (count - 1), jumps to page 0 without animation. Every branch reposts it after
     * mDelayedTime, even with auto-play off, until addressLocation or onDestroy removes it.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            //判断是否开启自动播放
            if (mIsAutoPlay && vp != null) {
                //得到当前正在播放第几个页面，并+1
                currentPosition1 = vp.getCurrentItem();
                currentPosition1++;
                if (currentPosition1 == simpleOverlayAdapter.getCount() - 1) {
                    currentPosition1 = 0;
                    vp.setCurrentItem(currentPosition1, false);//去掉这个图片轮播转场效果
                    //再次通过Mhandler发送延时消息
                    mHandler.postDelayed(this, mDelayedTime);
                } else {
                    vp.setCurrentItem(currentPosition1);
                    //再次发送延时消息
                    mHandler.postDelayed(this, mDelayedTime);
                }
            } else {
                mHandler.postDelayed(this, mDelayedTime);
            }
        }
    };


    //初始化金刚区
    private void initJingGang(List<BannerBean2.JingqBean> jingtype) {

        // An empty list hides the entry row and both indicators. Five or fewer entries also hide
        // the indicators; six or more show the indicator row with the first indicator active,
        // matching the list's start position.
        if (jingtype == null || jingtype.isEmpty() || jingtype == null) {
            recycleViewOr1.setVisibility(View.GONE);
            layout_selector.setVisibility(View.GONE);
            selector_a.setVisibility(View.GONE);
            selector_b.setVisibility(View.GONE);
        } else {
            recycleViewOr1.setVisibility(View.VISIBLE);
            if (jingtype.size() <= 5) {
                layout_selector.setVisibility(View.GONE);
                selector_a.setVisibility(View.GONE);
                selector_b.setVisibility(View.GONE);
            } else {
                layout_selector.setVisibility(View.VISIBLE);
                selector_a.setVisibility(View.VISIBLE);
                selector_b.setVisibility(View.GONE);
            }
            try {
                myKingkongAdapter = (MyKingkongAdapter) recycleViewOr1.getAdapter();
                myKingkongAdapter.setNewData(jingtype);
            }catch (Exception e){

            }
        }
    }


    @Override
    public void onDestroy() {
        // Removes the carousel tick so it no longer touches the pager, and nulls myHandler so the
        // onPostMess callbacks skip it.
        try {
            mHandler.removeCallbacks(mLoopRunnable);
            myHandler = null;
        } catch (Exception e) {

        }

        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible with a user logged in, but the last load was made as a
        // guest (isLogin false), it reloads for the current location. Exceptions are swallowed.
        if (isVisibleToUser) {
            try {
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    if (!isLogin) {
                        addressLocation(LocationUtils.getBdLocation());
                        System.out.println("NewUiHomeFragment.setUserVisibleHint--->" + isVisibleToUser);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void langerBannerSelect1(BDLocation mApplication4, BannerBean2.LargeBannerBean entrance, int position, Context context, int add_type) {
        // Logs the tap for its position, then routes by banner_type. 1 opens a restaurant by
        // banner_id; 2 a product within restaurant_id; 3 either forces the update check (is_update
        // "1", after removing the saved "checktime") or opens a web page; 4 asks for login and
        // then reloads; 5 opens the share page in the current language; 6 the banner list; 7 a
        // category inside a restaurant; 9 suggestions; 10 coupons for the city in banner_id. Other
        // codes do nothing; ids parse with a default of 0.
        UMEvent(context, "Homebigbanner", position);
        if (entrance.getBanner_type().equals("1")) {
            //条幅buuton_render_click_event
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getBanner_id(), 0));
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("2")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getRestaurant_id(), 0));
            intent.putExtra("product_id", entrance.getBanner_id());
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("3")) {
            if (entrance.getIs_update().equals("1")) {
                SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.BASE_FILE, "checktime");
                DownloadUtils.getInstance().setActivity((MainActivity)getActivity()).checkUpdateApp(2, false, false);
            } else {
                Intent intent = new Intent(context, JYWebActivity.class);
                intent.putExtra("titleName", "");
                String link = entrance.getBanner_id();
                // With a non-empty link, Uri.Builder appends lat and lng with "?" or "&" as the
                // existing query requires. An empty link becomes just the query string.
                if (TextUtils.isEmpty(link)) {
                    intent.putExtra("webUrl", entrance.getBanner_id() + "?lat=" + mApplication4.getLatitude() + "&lng=" + mApplication4.getLongitude());
                } else {
                    Uri newUri = Uri.parse(link).buildUpon()
                            .appendQueryParameter("lat", String.valueOf(mApplication4.getLatitude()))
                            .appendQueryParameter("lng", String.valueOf(mApplication4.getLongitude()))
                            .build();
                    intent.putExtra("webUrl", newUri.toString());
                }
                context.startActivity(intent);
            }
        } else if (entrance.getBanner_type().equals("4")) {

            gotoLogin(() -> {
                addressLocation(LocationUtils.getBdLocation());
                button_1.setSelected(true);
                button_1_text.setTypeface(null, Typeface.BOLD);
                button_2.setSelected(false);
                button_2_text.setTypeface(null, Typeface.NORMAL);
                button_3.setSelected(false);
                button_3_text.setTypeface(null, Typeface.NORMAL);
            });
        } else if (entrance.getBanner_type().equals("5")) {
            Intent intent = new Intent(context, ShareWebActivity.class);
            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("6")) {
            Intent intent = new Intent(context, LargeBannerActivity.class);
            intent.putExtra("add_type", add_type);
            intent.putExtra("type", 1);
            intent.putExtra("bannerType", entrance.getB_id());
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("7")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("add_type", add_type);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getRestaurant_id(), 0));
            intent.putExtra("category_id", StringUtils.convertToInt(entrance.getBanner_id(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("9")) {
            startActivity(new Intent(getActivity(), SuggestionsActivity.class));
        } else if (entrance.getBanner_type().equals("10")) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 1);
            intent.putExtra("cityid", entrance.getBanner_id());
            context.startActivity(intent);
        }
    }

    /**
     * Same routing for the older banner type, with two differences: banner type 3 always opens the
     * web page, and type 6 sends type 4 when the entry is a SortpopBean and 1 otherwise.
     */
    public void langerBannerSelect(BDLocation mApplication4, BannerBean.LargeBannerBean entrance, int position, Context context, int add_type) {
        UMEvent(context, "Homebigbanner", position);
        if (entrance.getBanner_type().equals("1")) {
            //条幅buuton_render_click_event
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getBanner_id(), 0));
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("2")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getRestaurant_id(), 0));
            intent.putExtra("product_id", entrance.getBanner_id());
            intent.putExtra("add_type", add_type);
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("3")) {
            Intent intent = new Intent(context, JYWebActivity.class);
            intent.putExtra("titleName", "");
            String link = entrance.getBanner_id();
            if (TextUtils.isEmpty(link)) {
                intent.putExtra("webUrl", entrance.getBanner_id() + "?lat=" + mApplication4.getLatitude() + "&lng=" + mApplication4.getLongitude());
            } else {
                Uri newUri = Uri.parse(link).buildUpon()
                        .appendQueryParameter("lat", String.valueOf(mApplication4.getLatitude()))
                        .appendQueryParameter("lng", String.valueOf(mApplication4.getLongitude()))
                        .build();
                intent.putExtra("webUrl", newUri.toString());
            }
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("4")) {

            gotoLogin(() -> {
                addressLocation(LocationUtils.getBdLocation());
                button_1.setSelected(true);
                button_1_text.setTypeface(null, Typeface.BOLD);
                button_2.setSelected(false);
                button_2_text.setTypeface(null, Typeface.NORMAL);
                button_3.setSelected(false);
                button_3_text.setTypeface(null, Typeface.NORMAL);
            });
        } else if (entrance.getBanner_type().equals("5")) {
            Intent intent = new Intent(context, ShareWebActivity.class);
            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("6")) {
            Intent intent = new Intent(context, LargeBannerActivity.class);
            intent.putExtra("add_type", add_type);
            if (entrance instanceof SortpopBean) {
                intent.putExtra("type", 4);
            } else {
                intent.putExtra("type", 1);
            }
            intent.putExtra("bannerType", entrance.getB_id());
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("7")) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("add_type", add_type);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getRestaurant_id(), 0));
            intent.putExtra("category_id", StringUtils.convertToInt(entrance.getBanner_id(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if (entrance.getBanner_type().equals("9")) {
            startActivity(new Intent(getActivity(), SuggestionsActivity.class));
        } else if (entrance.getBanner_type().equals("10")) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 1);
            intent.putExtra("cityid", entrance.getBanner_id());
            context.startActivity(intent);
        }
    }

    public void jingQSelect(Context context, BannerBean2.JingqBean entrance, int position, BDLocation bdLocation) {
        // Routes an entry-grid tap by link_type after logging it with its position. Entries with
        // check_login "2" require login first; the login flow reloads the screen, and the original
        // tap is not carried out afterwards.
        String latitude = String.valueOf(bdLocation.getLatitude());
        String longitude = String.valueOf(bdLocation.getLongitude());
        UMEvent(context, "Home_button_click_jingangqu_", position);
        if ("2".equals(entrance.getCheck_login()) &&
                TextUtils.isEmpty(BaseInterceptor.getBaseInterceptor().getUid())) {
            gotoLogin(() -> {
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


        // Link types: 1 opens the banner list for the entry id, 2 DrinkActivity, 4 and 7 a web
        // page, 5 the restaurant whose id is custom_url, 6 coupons for the city in custom_url, and
        // -1 a test toast. Other codes do nothing.
        if ("1".equals(entrance.getLink_type())) {
            Intent intent = new Intent(context, BannerActivity.class);
            intent.putExtra("add_type", 2);
            intent.putExtra("bannerType", entrance.getId());
            intent.putExtra("fromJingQ", true);
            intent.putExtra("needshare", MyApplication.is_china);
            context.startActivity(intent);
        } else if ("2".equals(entrance.getLink_type())) {
            Intent intent = new Intent(context, DrinkActivity.class);
            intent.putExtra("add_type", 2);
            context.startActivity(intent);
        } else if ("4".equals(entrance.getLink_type())) {
            // Type 4 opens only when custom_url is non-empty. The page gets the raw URL as webUrl
            // and, as custom, the URL with location, user id, city, token, channel and language
            // query parameters added.
            if(!TextUtils.isEmpty(entrance.getCustom_url())) {
                Intent intent = new Intent(context, OurWebActivity.class);
                String link = entrance.getCustom_url();
                intent.putExtra("webUrl", link);
                if (TextUtils.isEmpty(link)) {
                    intent.putExtra("custom", entrance.getCustom_url() + "?lat=" + latitude + "&lng=" + longitude);
                } else {
                    Uri newUri = Uri.parse(link).buildUpon()
                            .appendQueryParameter("lat", latitude)
                            .appendQueryParameter("lng", longitude)
                            .appendQueryParameter("uid", BaseInterceptor.getBaseInterceptor().getUid())
                            .appendQueryParameter("city", MyApplication.city)
                            .appendQueryParameter("token", BaseInterceptor.getBaseInterceptor().getToken())
                            .appendQueryParameter("channel", "Android") 
                            .appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()))
                            .build();
                    intent.putExtra("custom", newUri.toString());
                }
                context.startActivity(intent);
            }
        } else if ("5".equals(entrance.getLink_type())) {
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("add_type", 2);
            intent.putExtra("restaurant_id", StringUtils.convertToInt(entrance.getCustom_url(), 0));
            intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
            context.startActivity(intent);
        } else if ("6".equals(entrance.getLink_type())) {
            Intent intent = new Intent(context, RebuildCouponFromBannerActivity.class);
            intent.putExtra("add_type", 2);
            intent.putExtra("cityid", entrance.getCustom_url());
            context.startActivity(intent);
        } else if ("7".equals(entrance.getLink_type())) {
            // Type 7 builds the same URL without the non-empty check and also sets the dache flag.
            Intent intent = new Intent(context, OurWebActivity.class);
            String link = entrance.getCustom_url();
            intent.putExtra("webUrl", link);
            intent.putExtra("dache", true);
            if (TextUtils.isEmpty(link)) {
                intent.putExtra("custom", entrance.getCustom_url() + "?lat=" + latitude + "&lng=" + longitude);
            } else {
                Uri newUri = Uri.parse(link).buildUpon()
                        .appendQueryParameter("lat", latitude)
                        .appendQueryParameter("lng", longitude)
                        .appendQueryParameter("uid", BaseInterceptor.getBaseInterceptor().getUid())
                        .appendQueryParameter("city", MyApplication.city)
                        .appendQueryParameter("token", BaseInterceptor.getBaseInterceptor().getToken())
                        .appendQueryParameter("channel", "Android")
                        .appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()))
                        .build();
                intent.putExtra("custom", newUri.toString());
            }
            context.startActivity(intent);
        } else if ("-1".equals(entrance.getLink_type())) {
            ToastUtils.showShort(getResources().getString(R.string.test_toast));
        }
    }


    private void UMEvent(Context context, String eventName, int index) {
        // Sends an analytics event with city, user id, device id (under two keys) and current time
        // (under two keys). index -1 keeps the name; otherwise index + 1 is appended, so position
        // 0 of "Homebigbanner" is logged as "Homebigbanner1".
        Map<String, String> eventValues = new HashMap<>();
        eventValues.put("City_id", MyApplication.locationCity);
        eventValues.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        eventValues.put("UUid", DeviceUtils.getInstance().getUniqueId(context));
        eventValues.put("Trigger_time", DateUtils.currentDatetime());
        eventValues.put("UserUUID", DeviceUtils.getInstance().getUniqueId(context));
        eventValues.put("Clicktime", DateUtils.currentDatetime());
        if (index == -1) {
            MobclickAgent.onEvent(context, eventName, eventValues);
        } else {
            MobclickAgent.onEvent(context, eventName + (index + 1), eventValues);
        }

    }


    public void recomSelect(Context context, BannerBean2.RecommendBean.ListBean entrance, int position) {
        // Records the visit first, then opens the restaurant with add_type 5, its localized name
        // and the saved "time" preference. The id is parsed with Integer.parseInt, so a
        // non-numeric id throws.
        UMEvent(context,"Homenewrestaurants",position);
        doNet_market_rest_user(entrance.getId());
        Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
        intent.putExtra("add_type", 5);
        intent.putExtra("restaurant_id", Integer.parseInt(entrance.getId()));
        String name = LanguageUtil.getZhEn(entrance.getName_zh_cn(), entrance.getName_en(), entrance.getName_de());
        intent.putExtra("restaurant_name",name);
        String time = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
        intent.putExtra("restaurant_at", time);
        intent.putParcelableArrayListExtra("noticeBeans", (ArrayList<? extends Parcelable>) noticeBeans);
        context.startActivity(intent);
    }

    private void doNet_market_rest_user(String id) {
        // Posts restaurant_id to market_rest_user. Both callbacks ignore the result, so navigation
        // never waits on this request.
        Map<String, String> command = new HashMap<>();
        command.put("restaurant_id", id);
        //2.获取对应的Api
        ApiComment mApiLogin = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        //3.构建body
        new BaseRequest<>();
        //4.执行对应的请求
        mApiLogin.market_rest_user(BaseRequest.getRequestBody(command)).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, final Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * Starts true, so setUserVisibleHint reloads only after addressLocation has set it false for a
     * guest.
     */
    public boolean isLogin = true;

    public void clickRecomMore(Context context, BannerBean2.RecommendBean entrance) {
        // Posts the recommendation group as a sticky event before starting EverBoughtActivity, so
        // the new screen can still receive it after it registers. The title comes from the name
        // view.
        Intent intent = new Intent(context, EverBoughtActivity.class);
        intent.putExtra("title", name.getText().toString());
        EventBus.getDefault().postSticky(entrance);
        context.startActivity(intent);
    }

    /**
     * Category config cached from the first successful fetch; its check states hold the user's
     * current category choice.
     */
    ArrayList<OtherConfigBean> configBeanList = null;
    /**
     * True after addressLocation builds a new query, which makes the category pickers clear the
     * cached checks; picking a category sets it back to false.
     */
    private boolean refresh;


    private void doClickCuisines() {
        // Dialog version of the category picker. It follows the same fetch, caching and clearing
        // rules as button_3, with this fragment as the sure listener through click(String).
        HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                if (response != null && response.body() != null && response.body().error_code == 10000 && response.body().getData() != null && response.body().getData().size() > 0) {
                    if (configBeanList == null) {
                        configBeanList = response.body().getData();
                    }
                    CategoryDialogFragment categoryDialogFragment = new CategoryDialogFragment();
                    if (refresh) {
                        for (OtherConfigBean otherConfigBean : configBeanList) {
                            for (OtherConfigBean.ChildBean childBean : otherConfigBean.getChild()) {
                                childBean.setChecked(false);
                            }
                        }
                    }
                    categoryDialogFragment.setConfigBeanList(configBeanList);
                    categoryDialogFragment.show(getChildFragmentManager(), "1");
                    categoryDialogFragment.setSureClickListener(NewUiHomeFragment.this);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

            }
        });
    }

    public void clickShaiXuan() {

        // Opens the filter popup from filtrateBeans when a list is already cached. Otherwise it
        // fetches the search config on an io thread, handles the result on the main thread, caches
        // the filter list and opens the popup. Fetch errors are only printed.
        if (filtrateBeans != null && !filtrateBeans.isEmpty()) {
            SearchFilterPopWindow popWindow1 = new SearchFilterPopWindow(button_2_text, getContext(), (ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans, new SearchFilterPopWindow.ClickFiltrateListener() {
                @Override
                public void onClickFiltrate(String title) {

                }
            });
            popWindow1.setOnClickInterface(new SearchFilterPopWindow.OnClickInterface() {
                @Override
                public void onItemClick(String sbumittitle) {

                    // A chosen filter reloads from page 1 (loadtype 2). An empty string clears the
                    // filter and the button's highlight.
                    doNetRefreshLoad(2, sbumittitle);
                    if (sbumittitle.equals("")) {
                        button_2.setSelected(false);
                        button_2_text.setTypeface(null, Typeface.NORMAL);
                        button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                    } else {
                        button_2.setSelected(true);
                        button_2_text.setTypeface(null, Typeface.BOLD);
                        button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                    }
                }
            });
            popWindow1.showPopupWindow1(button_2);
        } else {
            HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getSearchConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<SearchConfigBean>>() {
                        @Override
                        public void accept(CommonResponse<SearchConfigBean> searchConfigBeanCommonResponse) throws Exception {
                            if (searchConfigBeanCommonResponse != null
                                    && searchConfigBeanCommonResponse.error_code == 10000
                                    && searchConfigBeanCommonResponse.getData() != null
                                    && searchConfigBeanCommonResponse.getData().getFiltrate() != null
                                    && searchConfigBeanCommonResponse.getData().getFiltrate().size() > 0) {
                                filtrateBeans = searchConfigBeanCommonResponse.getData().getFiltrate();
                                SearchFilterPopWindow popWindow1 = new SearchFilterPopWindow(button_2_text, getContext(), (ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans, new SearchFilterPopWindow.ClickFiltrateListener() {
                                    @Override
                                    public void onClickFiltrate(String title) {

                                    }
                                });
                                popWindow1.setOnClickInterface(new SearchFilterPopWindow.OnClickInterface() {
                                    @Override
                                    public void onItemClick(String sbumittitle) {
                                        doNetRefreshLoad(2, sbumittitle);
                                        if (sbumittitle.equals("")) {
                                            button_2.setSelected(false);
                                            button_2_text.setTypeface(null, Typeface.NORMAL);
                                            button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                        } else {
                                            button_2.setSelected(true);
                                            button_2_text.setTypeface(null, Typeface.BOLD);
                                            button_2_text.getHelper().setIconNormalRight(getResources().getDrawable(R.mipmap.more_screen));
                                        }
                                    }
                                });
                                popWindow1.showPopupWindow1(button_2);
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    public void layouttypeClick() {

        // Toggles the global layout_type between 1 and 2 with the matching icon, redraws the list
        // so items change layout, and saves the choice. Any other value is saved unchanged.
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
        // Opens search with is_search true. searchHotClick below passes false instead, with the
        // tag text as default_word.
        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseSearchEvent");

        Intent intent = new Intent(getActivitySafely(), SearchActivity.class);
        intent.putExtra("add_type", 3);
        intent.putExtra("is_search", true);
        intent.putExtra("longitude", String.valueOf(LocationUtils.getBdLocation().getLongitude()));
        intent.putExtra("latitude", String.valueOf(LocationUtils.getBdLocation().getLatitude()));
        startActivity(intent);
    }


    public void searchHotClick(String search_name) {
        Intent intent = new Intent(getActivitySafely(), SearchActivity.class);
        intent.putExtra("is_search", false);//把  is_search   设置为false  没有返回按钮
        intent.putExtra("add_type", 3);
        intent.putExtra("default_word", search_name);
        intent.putExtra("longitude", String.valueOf(LocationUtils.getBdLocation().getLongitude()));
        intent.putExtra("latitude", String.valueOf(LocationUtils.getBdLocation().getLatitude()));
        startActivity(intent);
    }

    private void cartClick() {
        // Guests go through login first and reach the cart once it succeeds.
        // MyApplication.openNewCart chooses between the new and the old cart screen.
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


    @Override
    public void click(String restaurantName, String master) {

    }

    @Override
    public void click(String sortname) {
        // Category dialog choice: keeps the user's checks (refresh false) and reloads from page 1
        // with this cuisine.
        refresh = false;
        doNetRefreshLoad(4, sortname);
    }


    /**
     * Filter options from the first successful search-config fetch; later clickShaiXuan calls
     * reuse them.
     */
    List<SearchConfigBean.FiltrateBean> filtrateBeans;
}
