/*
 * Hosts the app's main screen: a six-page pager of fragments driven by a bottom bar of tab
 * containers, with tabSelected keeping the bar highlight in step with the current page. Tab taps,
 * deep-link extras from onNewIntent, EventBus events and MainPresenter callbacks all end in the
 * same pair of calls: tabSelected on a bar, then setCurrentItem on the pager. A city-type answer
 * decides between an e-commerce layout and the regular layout, and the regular layout asks the
 * server for a tag list that can hide tabs and replace their icons and names. A first-run popup
 * guides the user to location permission, and handler messages then decide whether to fetch a
 * location or go to city choice. Push alias and tags, badge dots, server time and chat login are
 * also wired up here through presenter calls and their callbacks.
 */
package com.obnorel.client_android.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.helpdesk.easeui.ui.PermissionInterceptor;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountNewFragment;
import com.obnorel.client_android.adapter.MainFragmentAdapter;
import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.RedIndexBean;
import com.obnorel.client_android.bean.TagControlRequestBean;
import com.obnorel.client_android.bean.TagControlResponseBean;
import com.obnorel.client_android.db.AreaDBData;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.discover.DiscoverFragment;
import com.obnorel.client_android.e_commerce.ECommerceFragment;
import com.obnorel.client_android.event.bus.pojo.ADPairEvent;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.HuanXinLoginData;
import com.obnorel.client_android.event.bus.pojo.MainTabData;
import com.obnorel.client_android.event.bus.pojo.RefishShopcar;
import com.obnorel.client_android.fair.FairNewFragment;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MainInter;
import com.obnorel.client_android.mvp.presenter.MainPresenter;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newhome.constants.Contants;
import com.obnorel.client_android.newhome.fragment.NewUiHomeFragment2;
import com.obnorel.client_android.newhome.fragment.SimpleEvent;
import com.obnorel.client_android.newshidou.TopFragment;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.OrderTotalFragment;
import com.obnorel.client_android.request.SaveUserRequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.HuanXinGetUserInfoRequestBean;
import com.obnorel.client_android.request.bean.JiPushRequestData;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.HuanXinUserInfoResponse;
import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.search.listener.GetWebUrlListener;
import com.obnorel.client_android.ui.NoScrollViewPager;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils;
import com.ruffian.library.widget.RTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WXEntryActivity;

/**
 * Serves as the MainInter view for MainPresenter, the click listener for the bottom bar
 * containers, and the pager's page-change listener, so taps, programmatic page changes and
 * presenter results all update the same tab state.
 */
public final class MainActivity extends MVPBaseActivity<MainInter, MainPresenter> implements View.OnClickListener,
        MainInter, ViewPager.OnPageChangeListener {

    /**
     * Filled only by the HuanXinLoginData event and later used for the chat login in
     * onHuanXinUserInfoSuccess; it stays null until that event arrives.
     */
    private Context mContext;

    /**
     * Switches the first bar slot between the top button and the home tab: 1 shows the top button
     * and hides home, 2 does the reverse, and any other value changes nothing.
     */
    public void setIcon(int selectId) {
        if (selectId == 1) {
            mButtonTop.setVisibility(View.VISIBLE);
            mBrowse.setVisibility(View.GONE);
        } else if (selectId == 2) {
            mButtonTop.setVisibility(View.GONE);
            mBrowse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the delayed messages that getGpspermiss sends after the permission result: what 0
     * means every location permission was granted, and what 1 means only some were granted or a
     * denial can still be asked again.
     */
    class MyHandler extends Handler {
        WeakReference<MainActivity> weakReference;
        MainActivity splashActivity;

        public MyHandler(MainActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is looked up again for each message, so a message that arrives after
            // the activity has been collected is dropped.
            splashActivity = weakReference.get();
            if (splashActivity == null) {
                return;
            }
            if (msg.what == 0) {
                LocationUtils.getInstance().getLocation(MainActivity.this, true);
                // Writing the key, even as false, marks the location guide as handled; onCreate
                // shows the popup only while this key is absent.
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
            } else if (msg.what == 1) {
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                // In the partial case no fix is requested here; definePermission decides between
                // the current stored location and the city picker.
                splashActivity.definePermission("PER_LOCATION", true);
            }
        }
    }


    /**
     * A new handler is created on each permission request in getGpspermiss, so only the newest
     * request's handler is kept here.
     */
    private MyHandler myHandler;

    /**
     * Holds true as written, so the push alias and tag check in onCreate always runs.
     */
    private boolean flagJiPush = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so the flag is already set while the base class runs its
        // own creation steps.
        enableEventBus();//启动EventBus
        super.onCreate(savedInstanceState);
        // Failures in push setup are only printed, so they cannot stop the main screen from being
        // built.
        try {
            //极光推送
            if (flagJiPush) {
                //推送停止时设置别名和标签
                if (JPushInterface.isPushStopped(this)) {
                    // Alias and tags are sent only when the push service reports that it is
                    // stopped.
                    setTagAndAlias();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Finishes every activity held in Constants.ACTIVITIES and skips null entries, so the
            // screens opened before this one are closed; any exception is only printed.
            if ((!ListUtils.isEmpty(Constants.ACTIVITIES))) {
                for (Activity activity : Constants.ACTIVITIES) {
                    if (activity != null) activity.finish();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        //事件
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), addFragment());
        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count (six), so every fragment stays alive and keeps its state
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        // Registering this activity means that page changes from swipes or setCurrentItem also
        // pass through onPageSelected and keep the bar highlight correct.
        mViewPager.addOnPageChangeListener(this);
        // Posted to the pager's message queue so the location request runs after onCreate has
        // returned and the views are attached.
        mViewPager.post(() -> LocationUtils.getInstance().getLocation(MainActivity.this, true));
        String regID = JPushInterface.getRegistrationID(MyApplication.mContext);
        // An empty registration id means the device is not registered with push yet, so the
        // binding request is skipped.
        if (!TextUtils.isEmpty(regID)) {// 获取设备注册id  调用绑定方法
            JiPushRequestData jiPushRequestData = new JiPushRequestData();
            jiPushRequestData.jpid = regID;
            mPresenter.bindingJiPush(jiPushRequestData);
        }
        // These three requests need no reply before the screen continues; their results come back
        // through the MainInter callbacks, such as onDateTimeSuccess.
        mPresenter.getEdition();//获取版本号
        mPresenter.getDateTime();//获取服务器时间
        mPresenter.getPayMethod();//获取所有可选支付方式
        if (MyApplication.openInvite) {
            // In invite mode page 3 is a TopFragment, so the third bar label is switched to match
            // it.
            tvEdit.setText(R.string.top_);
        }
        // The guide popup appears only while the "is_locate" key is absent; each popup button and
        // each permission outcome writes the key, so after any of them it is not shown again.
        if (!SharePreferenceUtil.contains(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate")) {
            //沒有is_locate key值的情况，显示定位引导弹窗
            Runnable timerRunnable = new Runnable() {
                @Override
                public void run() {
                    showPopu();
                }
            };
            Handler handler = new Handler();
            // The one-second delay gives the activity window time to attach, because
            // showAtLocation needs that window to exist.
            handler.postDelayed(timerRunnable, 1000);  // 延迟1秒执行
        }
        // The top button shares the first slot with the home tab; a tap posts a SimpleEvent for
        // any subscriber and brings the home tab back in its place.
        mButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SimpleEvent());
                mButtonTop.setVisibility(View.GONE);
                mBrowse.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds and shows the location guide popup, dims the activity to alpha 0.7 while it is open,
     * and undoes the dimming in the dismiss listener whichever way the popup closes.
     */
    private void showPopu() {
        View mview = LayoutInflater.from(MainActivity.this).inflate(R.layout.view_pop, null);
        popupWindow = new PopupWindow(mview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RTextView choose_city = mview.findViewById(R.id.choose_city);
        RTextView open_positioning = mview.findViewById(R.id.open_positioning);
        ImageView close = mview.findViewById(R.id.close);

        // The popup is neither focusable nor closed by outside touches, and dispatchTouchEvent
        // blocks the activity while it shows, so the user can only leave through one of its three
        // buttons.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
        //当弹出popupWindow时，背景变半透明
        popupWindow.setOnDismissListener(() -> {
            //当popupWindow消失时，背景变回为原来的透明度
            WindowManager.LayoutParams layoutParams1 = getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(layoutParams1);
        });
        // Choosing a city marks the guide as handled and replaces this activity with
        // CityChoiceActivity.
        choose_city.setOnClickListener(view -> {
            //选择城市
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
            //跳转到城市页面 并finish掉当前页面
            Intent intent = new Intent(this, CityChoiceActivity.class);
            startActivity(intent);
            finish();
        });
        open_positioning.setOnClickListener(view -> {
            //开启定位 请求权限
            popupWindow.dismiss();
            getCityList();
        });
        // Closing the popup stores fixed fallback coordinates as both the saved and the current
        // location and refreshes home with them. The save calls take latitude first, ("39.955924",
        // "116.459343"), while refresh takes longitude first, ("116.459343", "39.955924"). The
        // home tab is then shown and selected.
        close.setOnClickListener(view -> {
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
            SharePreferenceUtil.saveLatAndLong("39.955924", "116.459343");
            SharePreferenceUtil.saveNowLatAndLong("39.955924", "116.459343");
            newUiHomeFragment.refresh("116.459343", "39.955924");
            popupWindow.dismiss();
            mBrowse.setVisibility(View.VISIBLE);
            mBrowse.setSelected(true);
        });
        // The popup is anchored centred on the root layout, which must already be laid out, hence
        // the delayed call in onCreate.
        popupWindow.showAtLocation((View) findViewById(R.id.relativeLayout_main),
                Gravity.CENTER, 0, 0);
    }

    private void getCityList() {
        // Delegates to the permission request; the name does not match what it does here, so
        // callers should not expect a city list from it.
        doGetPremission();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, every touch on the activity's own views is swallowed by
        // returning false; the popup has its own window, so its buttons still receive touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }

    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns 0 when the
     * identifier is not found (resourceId 0).
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Stays null until showPopu runs, which is why dispatchTouchEvent checks for null before
     * asking isShowing.
     */
    private PopupWindow popupWindow;

    /**
     * Routes the "jumpType" extra of an intent delivered to the running activity: "market",
     * "party", "order" and "mine" need a non-empty uid and otherwise open login, "home" needs no
     * login, and an empty or unknown value does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jumpType = intent.getStringExtra("jumpType");
        if (TextUtils.isEmpty(jumpType)) {
            return;
        }
        if ("market".equals(jumpType)) {
            if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                //未登录 框架里
                gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
                return;
            } else {
                tabSelected(mfair);
                // Without the false argument the pager animates the move to page 2, unlike the
                // order, mine and home routes.
                mViewPager.setCurrentItem(2);
                return;
            }
        } else if ("party".equals(jumpType)) {
            //进燕
            if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                //未登录 框架里
                gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
            } else {
                // The web address is fetched on each request; an empty address opens nothing, and
                // an error message is shown as a toast.
                mPresenter.getWebUrl(new GetWebUrlListener() {
                    @Override
                    public void getWebUrlSuccess(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            // The last address received is kept in weburl.
                            weburl = url;
                            Intent intent = new Intent(MainActivity.this, JYWebActivity.class);
                            intent.putExtra("titleName", getString(R.string.jinyan));
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void getWebUrlError(String msg) {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if ("order".equals(jumpType)) {
            //订单
            if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                //未登录 框架里
                gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
                return;
            } else {
                tabSelected(mOrder);
                // Page 4 is the orders fragment; false switches to it without the scroll
                // animation.
                mViewPager.setCurrentItem(4, false);
            }
        } else if ("mine".equals(jumpType)) {
            //我的
            if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                //未登录 框架里
                gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
            } else {
                tabSelected(mAccount);
                // Page 5 is the account fragment.
                mViewPager.setCurrentItem(5, false);
                return;
            }
        } else if ("home".equals(jumpType)) {
            // Home needs no login check, so it switches to page 0 right away.
            tabSelected(mBrowse);
            mViewPager.setCurrentItem(0, false);
            return;
        }
    }

    /**
     * The six bar containers below are bound to the layout; onClick maps each one's id to a page,
     * and tabSelected compares these ids with SelectId.
     */
    @BindView(R.id.rb_main_browse)
    LinearLayout mBrowse; //首页

    @BindView(R.id.rb_main_fair)
    LinearLayout mfair;

    @BindView(R.id.rb_main_discover)
    LinearLayout mDiscover;

    @BindView(R.id.rb_main_order)
    LinearLayout mOrder; //订单

    @BindView(R.id.rb_main_account)
    LinearLayout mAccount;//我的

    @BindView(R.id.rb_main_ecommerce)
    LinearLayout mEcommerce;//e-commerce

    @BindView(R.id.rb_top)
    LinearLayout mButtonTop;


    /**
     * Hosts the six fragments from addFragment, addressed only by the fixed indexes 0 to 5.
     */
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Badge dots: onIndexSuccess shows them when the server value is 1, and saveUser hides them
     * after reporting.
     */
    @BindView(R.id.red_fair)
    View redFair;

    @BindView(R.id.red_discover)
    View redDiscover;

    /**
     * Tab icon views; their images come from the server URLs held in Contants once the tag list
     * has been applied.
     */
    @BindView(R.id.iv_rest)
    ImageView iv_rest;

    @BindView(R.id.iv_fair)
    ImageView iv_fair;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.iv_orders)
    ImageView iv_orders;

    @BindView(R.id.iv_account)
    ImageView iv_account;

    @BindView(R.id.iv_ecommerce)
    ImageView iv_ecommerce;


    @BindView(R.id.tv_rest)
    TextView tv_rest;

    @BindView(R.id.tv_fair)
    TextView tv_fair;

    /**
     * Besides being a label, its text is compared in onClick to choose how the discover tab
     * behaves, so changing the text changes that tab's action.
     */
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_orders)
    TextView tv_orders;

    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.tv_ecommerce)
    TextView tv_ecommerce;

    /**
     * Shown in the regular city layout and hidden in the e-commerce layout by getCityTypeSuccess.
     */
    @BindView(R.id.rb_one)
    LinearLayout rb_one;//1个tab
    @BindView(R.id.locate)
    LinearLayout locate;

    /**
     * Reports a badge as seen only while its dot is visible: type 1 is the fair dot and type 2 the
     * discover dot. The dot is hidden right after the request, so a second call for the same type
     * sends nothing.
     */
    private void saveUser(int type) {
        if (redDiscover.getVisibility() == View.VISIBLE && type == 2) {
            mPresenter.saveUser(new SaveUserRequestBean(type));
            redDiscover.setVisibility(View.GONE);
        } else if (redFair.getVisibility() == View.VISIBLE && type == 1) {
            mPresenter.saveUser(new SaveUserRequestBean(type));
            redFair.setVisibility(View.GONE);
        }
    }

    private MainFragmentAdapter mAdapter;

    @Override
    public int getLayoutContentId() {

        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Asks for the badge state, which comes back through onIndexSuccess, and records the login
        // state from whether the stored uid is empty.
        mPresenter.index();
        isLogin = !BaseInterceptor.getBaseInterceptor().getUid().isEmpty();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the double-press check in exit instead of closing the activity
        // at once.
        exit();
    }

    /**
     * Time of the last back press that showed the quit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;


    /**
     * Sticky subscription, so a WxData posted before this activity registered is still delivered.
     * "small" opens BannerActivity and every other channel opens LargeBannerActivity, which also
     * receives the type extra; both get add_type 20.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void gotoShareActivity(WXEntryActivity.WxData wxData) {
        String type = wxData.getChannel_type();
        Intent intent;
        if ("small".equals(type)) {
            intent = new Intent(this, BannerActivity.class);
            intent.putExtra("bannerType", wxData.getSmb_id());
            intent.putExtra("needshare", wxData.isNeedshare());
            intent.putExtra("add_type", 20);
        } else {
            intent = new Intent(this, LargeBannerActivity.class);
            intent.putExtra("add_type", 20);
            intent.putExtra("bannerType", wxData.getSmb_id());
            intent.putExtra("needshare", wxData.isNeedshare());
            intent.putExtra("type", wxData.getType());
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // These coordinates are kept for getCityTypeSuccess, which saves them and sends them with
        // the tag-control request.
        longitude = event.longitude;
        latitude = event.latitude;
        mPresenter.getCityType(new BrowseFragmentRequestBean());
    }

    /**
     * Applies the server's tab list. A null or empty list shows the five default tabs. Otherwise
     * all five are hidden first, the first item's weight picks the starting page, and each item
     * with weight "1" to "5" stores its icon URLs and name in Contants and shows its tab, so tabs
     * without an item stay hidden.
     */
    @Override
    public void onGetTagSuccess(List<TagControlResponseBean.TagDTO> list) {
        if (list != null && !list.isEmpty()) {
            setTagVisiblity(View.GONE);
            // This runs before hasNewTab is set, so on the first apply tabSelected still uses the
            // plain selected-state mode. Only weights "1" (page 0) and "2" (page 2) move the
            // pager.
            switch (list.get(0).getWeight()) {
                case "1":
                    tabSelected(mBrowse);
                    mViewPager.setCurrentItem(0);
                    break;
                case "2":
                    tabSelected(mfair);
                    mViewPager.setCurrentItem(2);
                    break;
            }
            for (TagControlResponseBean.TagDTO item : list) {
                // Icons and name are used only when img_status is exactly "1"; any other value
                // clears them, so doSetNewImage falls back to the default labels.
                boolean is_show = "1".equals(item.getImg_status());
                switch (item.getWeight()) {
                    case "1":
                        if (is_show) {
                            Contants.main_tab_url_nomal1 = item.getUnchecked_img();
                            Contants.main_tab_url_check1 = item.getChecked_img();
                            // LanguageUtil.getZhEn picks one of the item's three localized names.
                            Contants.main_tab_name_1 = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de());
                        } else {
                            Contants.main_tab_url_nomal1 = "";
                            Contants.main_tab_url_check1 = "";
                            Contants.main_tab_name_1 = "";
                        }
                        mBrowse.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        if (is_show) {
                            Contants.main_tab_url_nomal2 = item.getUnchecked_img();
                            Contants.main_tab_url_check2 = item.getChecked_img();
                            Contants.main_tab_name_2 = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de());
                        } else {
                            Contants.main_tab_url_nomal2 = "";
                            Contants.main_tab_url_check2 = "";
                            Contants.main_tab_name_2 = "";
                        }
                        mfair.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        // The icon size depends on the list order, because mBrowse is visible only
                        // if a weight "1" item came earlier. For example, the list [1, 3] gives a
                        // 40 dp icon with no label, and [3] alone gives 24 dp with the label
                        // shown.
                        if (mBrowse.getVisibility() == View.GONE) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivEdit.getLayoutParams();
                            layoutParams.width = dpToPx(24);
                            layoutParams.height = dpToPx(24);
                            ivEdit.setLayoutParams(layoutParams);
                            tvEdit.setVisibility(View.VISIBLE);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivEdit.getLayoutParams();
                            layoutParams.width = dpToPx(40);
                            layoutParams.height = dpToPx(40);
                            ivEdit.setLayoutParams(layoutParams);
                            tvEdit.setVisibility(View.GONE);
                        }
                        // In invite mode the server's images and name for this tab are ignored,
                        // and the label becomes the top_ string.
                        if (MyApplication.openInvite) {
                            Contants.main_tab_url_nomal3 = "";
                            Contants.main_tab_url_check3 = "";
                            Contants.main_tab_name_3 = getString(R.string.top_);
                        } else {
                            if (is_show) {
                                Contants.main_tab_url_nomal3 = item.getUnchecked_img();
                                Contants.main_tab_url_check3 = item.getChecked_img();
                                Contants.main_tab_name_3 = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de());
                            } else {
                                Contants.main_tab_url_nomal3 = "";
                                Contants.main_tab_url_check3 = "";
                                Contants.main_tab_name_3 = "";
                            }
                        }
                        mDiscover.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        if (is_show) {
                            Contants.main_tab_url_nomal4 = item.getUnchecked_img();
                            Contants.main_tab_url_check4 = item.getChecked_img();
                            Contants.main_tab_name_4 = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de());
                        } else {
                            Contants.main_tab_url_nomal4 = "";
                            Contants.main_tab_url_check4 = "";
                            Contants.main_tab_name_4 = "";
                        }
                        mOrder.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        if (is_show) {
                            Contants.main_tab_url_nomal5 = item.getUnchecked_img();
                            Contants.main_tab_url_check5 = item.getChecked_img();
                            Contants.main_tab_name_5 = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de());
                        } else {
                            Contants.main_tab_url_nomal5 = "";
                            Contants.main_tab_url_check5 = "";
                            Contants.main_tab_name_5 = "";
                        }
                        mAccount.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Once set, tabSelected switches to URL-image mode for the rest of the process, since
            // Contants fields are static and nothing here sets this flag back.
            Contants.hasNewTab = true;
            doSetNewImage();
        } else {
            setTagVisiblity(View.VISIBLE);
        }
    }

    /**
     * Rounds dp times the display density to whole pixels; at density 2.75, 24 dp gives 66 px and
     * 40 dp gives 110 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public void getAdSuccess(ADbean adBean) {
        // A non-null ad replaces this screen: ADActivity starts with the parcelled bean and this
        // activity finishes. A null ad is ignored.
        if (adBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("adBean", adBean);
            startActivity(ADActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void getAdError() {

    }

    @Override
    public void getCityInfoSuccess(String msg) {
    }

    @Override
    public void getCityInfoError() {

    }

    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> data) {

    }

    /**
     * The city type from the last getCityTypeSuccess; the default "2" counts as the regular
     * layout, and onClick brings back the home tab only when the type is not "1".
     */
    String type = "2"; //默认 2 是版式以前版本的

    @Override
    public void doGetPremission() {
        // Reached from the popup's open-location button through getCityList.
        getGpspermiss();
    }

    /**
     * Type "1" switches to the e-commerce layout: page 1 is selected and the fair, home, top and
     * single-tab slots are hidden. Any other type shows the regular layout and asks for the tag
     * list, which is answered in onGetTagSuccess.
     */
    @Override
    public void getCityTypeSuccess(CityTypeBean cityTypeBean) {
        type = cityTypeBean.getType();
        if (cityTypeBean.getType().equals("1")) { //e-commerce
            tabSelected(mEcommerce);
            mViewPager.setCurrentItem(1);
            mfair.setVisibility(View.GONE);
            mBrowse.setVisibility(View.GONE);
            mButtonTop.setVisibility(View.GONE);
            rb_one.setVisibility(View.GONE);
            mEcommerce.setVisibility(View.VISIBLE);
            // The discover tab is shown as unselected with its normal icon, since the e-commerce
            // tab has just taken the selection.
            tvEdit.setSelected(false);
            GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal3, ivEdit, false);
            // mBrowse was set to GONE just above, so this branch always runs here and gives the
            // small 24 dp icon with the label visible.
            if (mBrowse.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivEdit.getLayoutParams();
                layoutParams.width = dpToPx(24);
                layoutParams.height = dpToPx(24);
                ivEdit.setLayoutParams(layoutParams);
                tvEdit.setVisibility(View.VISIBLE);
            }
        } else { //原本
            mEcommerce.setVisibility(View.GONE);
            mButtonTop.setVisibility(View.GONE);
            rb_one.setVisibility(View.VISIBLE);
            // Uses the coordinates from the last AddressEvent; they are null if no such event has
            // arrived. The save call takes latitude first, while the request bean takes longitude
            // first.
            SharePreferenceUtil.saveLatAndLong(latitude, longitude);
            TagControlRequestBean gpsIndexRequestBean = new TagControlRequestBean(longitude, latitude);
            mPresenter.getTagControlIndex(gpsIndexRequestBean);
        }
    }

    @Override
    public void getCityTypeError() {
    }

    /**
     * Requests fine and coarse location together. Full grant sends message 0 and partial grant
     * sends message 1, each after 200 ms. A denial that can still be asked again also sends 1,
     * while a permanent denial only writes the "is_locate" key and sends no message.
     */
    private void getGpspermiss() {
        myHandler = new MyHandler(MainActivity.this);
        XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION").interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("sb华为", permissions.toString() + "=onGranted==" + all);
                        if (all) {
                            myHandler.sendEmptyMessageDelayed(0, 200);
                        } else {
                            myHandler.sendEmptyMessageDelayed(1, 200);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Log.e("sb华为", permissions.toString() + "==onDenied=" + never);
                        if (never) {
                            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);

                        } else {
                            myHandler.sendEmptyMessageDelayed(1, 200);
                        }
                    }
                });
    }

    /**
     * After the base handling, a non-empty current latitude means a location is stored, so
     * is_china is set from whether the stored country equals "中国". With no stored latitude, the
     * user is sent to CityChoiceActivity and this screen closes.
     */
    @Override
    protected void definePermission(String type, boolean isScope) {
        super.definePermission(type, isScope);
        if (!TextUtils.isEmpty(SharePreferenceUtil.getNowLat())) {
            if ("中国".equals(SharePreferenceUtil.getCountry())) {
                MyApplication.is_china = true;
            } else {
                MyApplication.is_china = false;
            }
        } else {
            startActivity(new Intent(this, CityChoiceActivity.class));
            finish();
        }
    }

    /**
     * Shows or hides the five regular tabs together; discover is left unchanged in invite mode,
     * and the e-commerce tab is never affected.
     */
    private void setTagVisiblity(int isGone) {
        mBrowse.setVisibility(isGone);
        mfair.setVisibility(isGone);
        if (!MyApplication.openInvite) {
            mDiscover.setVisibility(isGone);
        }
        mOrder.setVisibility(isGone);
        mAccount.setVisibility(isGone);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }


    /**
     * Needs two back presses within 1500 ms. With a first press at 10000 ms, a second at 11200 ms
     * (1200 apart) closes the activity, while one at 11600 ms (1600 apart) shows the toast again
     * and restarts the window.
     */
    private void exit() {
        if (System.currentTimeMillis() - mExitTime > 1500) {
            ToastUtils.showShort(getResources().getString(R.string.APP_ANDROID_quitConfirmation));
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    boolean isLogin;
    private String latitude;
    private String longitude;
    /**
     * Starts at the home tab's id, so an early tabSelected(mBrowse) in URL-image mode returns at
     * once; it is updated at the end of every tabSelected call that does not return early.
     */
    int SelectId = R.id.rb_main_browse;
    /**
     * Assigned in addFragment; the popup's close button and each post-login callback use it, so it
     * must be set before the popup or a login can finish.
     */
    private NewUiHomeFragment2 newUiHomeFragment;

    @Override
    @OnClick({R.id.rb_main_browse, R.id.rb_main_account, R.id.rb_main_discover, R.id.rb_main_order, R.id.rb_main_ecommerce, R.id.rb_main_fair})
    public void onClick(View v) {
        // Home, account, e-commerce and fair switch pages with no login check. Orders, and
        // discover in invite mode, need a non-empty uid and otherwise open login.
        switch (v.getId()) {
            case R.id.rb_main_browse:
                tabSelected(mBrowse);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_main_ecommerce:
                tabSelected(mEcommerce);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_main_fair:
                // In the regular layout, leaving the first tab puts the home tab back in place of
                // the top button.
                if (!type.equals("1")) {
                    mButtonTop.setVisibility(View.GONE);
                    mBrowse.setVisibility(View.VISIBLE);
                }
                tabSelected(mfair);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rb_main_discover:
                if (!type.equals("1")) {
                    mButtonTop.setVisibility(View.GONE);
                    mBrowse.setVisibility(View.VISIBLE);
                }
                // The click is logged only when the user arrives from another tab, not on repeated
                // taps of discover.
                if (SelectId != R.id.rb_main_discover) {
                    mPresenter.inviteClickLog("1");
                }
                if (!MyApplication.openInvite) {
                    // Outside invite mode, a label equal to GENERAL_banquet makes the tab open the
                    // web page after a login check instead of switching pages; any other label
                    // switches to page 3 with no login check. The return skips the invite-mode
                    // path below.
                    if (tvEdit.getText().equals(getResources().getString(R.string.GENERAL_banquet))) {
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            //未登录 框架里
                            gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
                        } else {
                            //跳转到进燕
                            mPresenter.getWebUrl(new GetWebUrlListener() {
                                @Override
                                public void getWebUrlSuccess(String url) {
                                    if (!TextUtils.isEmpty(url)) {
                                        weburl = url;
                                        Intent intent = new Intent(MainActivity.this, JYWebActivity.class);
                                        intent.putExtra("titleName", getString(R.string.jinyan));
                                        intent.putExtra("webUrl", url);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void getWebUrlError(String msg) {
                                    Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        tabSelected(mDiscover);
                        mViewPager.setCurrentItem(3);
                    }
                    return;
                }
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    //未登录 框架里
                    gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
                } else {
                    tabSelected(mDiscover);
                    mViewPager.setCurrentItem(3);
                }
                break;

            case R.id.rb_main_account://我的
                if (!type.equals("1")) {
                    mButtonTop.setVisibility(View.GONE);
                    mBrowse.setVisibility(View.VISIBLE);
                }
                tabSelected(mAccount);
                mViewPager.setCurrentItem(5, false);
                break;
            case R.id.rb_main_order://订单
                if (!type.equals("1")) {
                    mButtonTop.setVisibility(View.GONE);
                    mBrowse.setVisibility(View.VISIBLE);
                }
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    //未登录 框架里
                    gotoLogin(() -> newUiHomeFragment.addressLocation(LocationUtils.getBdLocation()));
                } else {
                    tabSelected(mOrder);
                    mViewPager.setCurrentItem(4, false);
                }
                break;
        }

    }

    /**
     * The order of adds fixes the page indexes used everywhere in this class, and the first add
     * also stores the home fragment reference. Invite mode picks what page 3 is.
     */
    public ArrayList<Fragment> addFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(newUiHomeFragment = new NewUiHomeFragment2());
        fragments.add(new ECommerceFragment());
        fragments.add(new FairNewFragment());
        if (MyApplication.openInvite) {
            fragments.add(new TopFragment());
        } else {
            fragments.add(new DiscoverFragment());
        }
        fragments.add(new OrderTotalFragment());
        fragments.add(new AccountNewFragment());
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onHuanXinUserInfoError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Logs into chat with the returned username and password, using the context and order id from
     * the last HuanXinLoginData event. Any exception, such as null data, is only printed.
     */
    @Override
    public void onHuanXinUserInfoSuccess(CommonResponse<HuanXinUserInfoResponse> commonResponse) {
        try {
            HuanXinUserInfoResponse data = commonResponse.getData();
            ImUtils.Login(mContext, data.username, data.password, mOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveUserSuccess(Object o) {
    }

    @Override
    public void onSaveUserError(String msg) {

    }

    @Override
    public void onIndexSuccess(RedIndexBean redIndexBean) {
        // A null bean leaves both dots as they are; otherwise each dot is shown only when its
        // value is exactly 1.
        if (redIndexBean != null) {
            if (redIndexBean.getFair() == 1) {
                redFair.setVisibility(View.VISIBLE);
            } else {
                redFair.setVisibility(View.GONE);
            }
            if (redIndexBean.getFind() == 1) {
                redDiscover.setVisibility(View.VISIBLE);
            } else {
                redDiscover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onIndexError(String msg) {

    }

    @Override
    public void onDateTimeSuccess(DateTimeBean dateTimeBean) {
        // Stores the server's current time on the application instance for other screens.
        MyApplication.getInstance().dateTime = dateTimeBean.getNow_time();//设置服务器时间
    }

    @Override
    public void onDateTimeError(String msg) {

    }


    private String mOrderId;

    /**
     * Keeps the context and order id for the later chat login and opens the chat. When the
     * callback reports isSalesman as 0, the account is requested, and that reply leads to
     * onHuanXinUserInfoSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HuanXinLoginData huanXinLoginData) {
        mContext = huanXinLoginData.mContext;
        mOrderId = huanXinLoginData.orderId;
        try {
            ImUtils.IntentHuanXinChat(mContext, mOrderId, isSalesman -> {
                if (isSalesman == 0) {
                    mPresenter.getUserHuanXinAccounts(new HuanXinGetUserInfoRequestBean());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(RefishShopcar refishShopcar) {
        if (null != mPresenter && mPresenter instanceof MainPresenter) {
            // Passes the event's restaurant data on to the presenter's shopping-cart query.
            mPresenter.queryShopCarData(refishShopcar.getRestaurantData());
        }
    }

    /**
     * Position 0 switches to home directly. Positions 1, 2 and 3 go through performClick on fair,
     * discover and orders, so the login checks and logging in onClick apply. Any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Eventer(MainTabData data) {
        switch (data.pos) {
            case 0:
                tabSelected(mBrowse);
                mViewPager.setCurrentItem(0, false);
                break;
            case 1:
                mfair.performClick();
                break;
            case 2:
                mDiscover.performClick();
                break;
            case 3:
                mOrder.performClick();
                break;
        }
    }


    /**
     * Builds the push registration from the first stored user, or from an empty record when none
     * exists. The locale gives either uid + "_ZH_CN" with a single-space entry, or uid + "_EN"
     * with "EN"; a non-empty stored area is added to the set. The string goes in the alias
     * position and the set in the tags position.
     */
    private void setTagAndAlias() {
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }

        String Tag = "";
        Set<String> Alias = new HashSet<>();


        String uid = userDBData.uid;


        if (LanguageUtil.isChina()) {
            Tag = uid + "_ZH_CN";
            Alias.add(" ");
        } else {
            Tag = uid + "_EN";
            Alias.add("EN");
        }

        try {

            AreaDBData areaDBData = AreaDBData.findFirst(AreaDBData.class);
            if (areaDBData != null && !TextUtils.isEmpty(areaDBData.getArea())) {
                Alias.add(areaDBData.getArea());
            }

            // 设置别名和标签
            JPushInterface.setAliasAndTags(this, Tag, Alias, mAliasCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts results with code 6002 so that mAliasCallback retries only once.
     */
    private int NotFlag = 0;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            // The first 6002 sets the count to 1 and sends the request again; a second 6002 sets
            // it to 2 and stops. Any other code is ignored and the count is never reset.
            if (responseCode == 6002) {
                //设置不成功，重试一次
                NotFlag++;
                if (NotFlag == 2) {
                    return;
                }
                setTagAndAlias();

            }
        }

    };

    /**
     * Keeps the bar highlight in step with the page. Reaching page 2 also reports the fair badge
     * as seen through saveUser(1).
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabSelected(mBrowse);
                break;
            case 1:
                tabSelected(mEcommerce);
                break;
            case 2:
                tabSelected(mfair);
                saveUser(1);

                break;
            case 3:
                tabSelected(mDiscover);
                break;
            case 4:
                tabSelected(mOrder);
                break;
            case 5:
                tabSelected(mAccount);
                break;
        }
    }

    /**
     * Has two modes. Once hasNewTab is set, re-selecting the current tab does nothing; otherwise
     * the old tab's normal image and the new tab's checked image are loaded. Before that, only the
     * selected state moves to the given bar. SelectId changes last, because setUnSelectUrlImage
     * needs the previous id.
     */
    private void tabSelected(LinearLayout selected) {
        if (Contants.hasNewTab) {
            if (SelectId == selected.getId()) {
                return;
            } else {
                setUnSelectUrlImage(SelectId);
                setSelectUrlImage(selected.getId());
            }
        } else {
            mBrowse.setSelected(false);
            mfair.setSelected(false);
            mDiscover.setSelected(false);
            mOrder.setSelected(false);
            mAccount.setSelected(false);
            mEcommerce.setSelected(false);
            selected.setSelected(true);
        }
        SelectId = selected.getId();
    }

    /**
     * Marks the label selected and loads the checked URL for the given bar id. The e-commerce case
     * reads the same check5 URL as the account case, and an unknown id does nothing.
     */
    private void setSelectUrlImage(int selectId) {
        switch (selectId) {
            case R.id.rb_main_account:
                tv_account.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check5, iv_account, true);
                break;
            case R.id.rb_main_browse:
                tv_rest.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check1, iv_rest, true);
                break;
            case R.id.rb_main_discover:
                tvEdit.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check3, ivEdit, true);
                break;
            case R.id.rb_main_ecommerce:
                tv_ecommerce.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check5, iv_ecommerce, true);
                break;
            case R.id.rb_main_fair:
                tv_fair.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check2, iv_fair, true);
                break;
            case R.id.rb_main_order:
                tv_orders.setSelected(true);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_check4, iv_orders, true);
                break;
        }
    }

    /**
     * The reverse of setSelectUrlImage: it clears the label's selection and loads the normal URL.
     * Here too the e-commerce case reads the nomal5 URL that account uses.
     */
    private void setUnSelectUrlImage(int selectId) {
        switch (selectId) {
            case R.id.rb_main_account:
                tv_account.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal5, iv_account, false);
                break;
            case R.id.rb_main_browse:
                tv_rest.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal1, iv_rest, false);
                break;
            case R.id.rb_main_discover:
                tvEdit.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal3, ivEdit, false);
                break;
            case R.id.rb_main_ecommerce:
                tv_ecommerce.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal5, iv_ecommerce, false);
                break;
            case R.id.rb_main_fair:
                tv_fair.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal2, iv_fair, false);
                break;
            case R.id.rb_main_order:
                tv_orders.setSelected(false);
                GlideImgManager.glideLoaderMainIcon(Contants.main_tab_url_nomal4, iv_orders, false);
                break;
        }
    }

    /**
     * Reloads five tab icons, choosing checked or normal URLs from each icon view's own selected
     * state, and sets their labels. An empty name falls back to the default string, so hidden or
     * cleared entries still show a label. The e-commerce icon is not handled here.
     */
    private void doSetNewImage() {
        boolean isChecked = iv_rest.isSelected();
        GlideImgManager.glideLoaderMainIcon(isChecked ? Contants.main_tab_url_check1 : Contants.main_tab_url_nomal1, iv_rest, isChecked);

        isChecked = iv_fair.isSelected();
        GlideImgManager.glideLoaderMainIcon(isChecked ? Contants.main_tab_url_check2 : Contants.main_tab_url_nomal2, iv_fair, isChecked);

        isChecked = ivEdit.isSelected();
        GlideImgManager.glideLoaderMainIcon(isChecked ? Contants.main_tab_url_check3 : Contants.main_tab_url_nomal3, ivEdit, isChecked);

        isChecked = iv_orders.isSelected();
        GlideImgManager.glideLoaderMainIcon(isChecked ? Contants.main_tab_url_check4 : Contants.main_tab_url_nomal4, iv_orders, isChecked);

        isChecked = iv_account.isSelected();
        GlideImgManager.glideLoaderMainIcon(isChecked ? Contants.main_tab_url_check5 : Contants.main_tab_url_nomal5, iv_account, isChecked);


        tv_rest.setText(TextUtils.isEmpty(Contants.main_tab_name_1) ? getString(R.string.GENERAL_browse) : Contants.main_tab_name_1);
        tv_fair.setText(TextUtils.isEmpty(Contants.main_tab_name_2) ? getString(R.string.GENERAL_fair) : Contants.main_tab_name_2);
        tvEdit.setText(TextUtils.isEmpty(Contants.main_tab_name_3) ? getString(R.string.GENERAL_discover) : Contants.main_tab_name_3);
        tv_orders.setText(TextUtils.isEmpty(Contants.main_tab_name_4) ? getString(R.string.GENERAL_orders) : Contants.main_tab_name_4);
        tv_account.setText(TextUtils.isEmpty(Contants.main_tab_name_5) ? getString(R.string.GENERAL_account) : Contants.main_tab_name_5);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewImage(TagControlResponseBean tagControlResponseBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClick(ADPairEvent event) {
        // A clicked ad goes through the fair tab's click path, including its layout restore for
        // regular cities.
        mfair.performClick();
    }


    private String weburl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //安装应用的返回
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    DownloadUtils.getInstance().installApkO(this, DownloadUtils.getInstance().getApkpath());
                } catch (Exception e) {

                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event from the default bus before teardown, so an old WxData is not
        // delivered again to the next MainActivity that registers.
        EventBus.getDefault().removeAllStickyEvents();//清理掉sticky
        super.onDestroy();
    }
}
