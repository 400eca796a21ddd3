/*
 * Shows big and small coupons for the city id passed in the launching intent, lets a logged-in
 * user claim them, and opens the restaurant, category or product a claimed coupon applies to.
 * While the screen is started, a Timer posts to MyHandler every 30 seconds, and MyHandler asks the
 * presenter for the coupon list. The presenter's callbacks refill the two lists shared with the
 * adapters and set the round times and the in-time flag. Item clicks, and ClickCoupon events sent
 * back from CouponDialog, go through one pair of click handlers that either claim a coupon, fetch
 * server time or open CouponDialog with a numeric type code.
 */
package com.obnorel.client_android.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.coupon.adapter.CouponFromBannerAdapter;
import com.obnorel.client_android.coupon.adapter.SmallCouponFromBannerAdapter;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * 兑换券
 */
public class CouponFromBannerActivity extends MVPBaseActivity<CouponInter, CouponFromBannerPresenter> implements CouponInter, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * List of big coupons; it is given couponFromBannerAdapter in initView.
     */
    private RecyclerView mRv1;
    /**
     * 去兑换
     */
    private TextView mTvRight;
    /**
     * City id from the launching intent; every coupon fetch and claim request passes it.
     */
    String cityid;
    /**
     * Read with -1 as the default and forwarded unchanged as the "add_type" extra to every screen
     * opened from gotoNextActivityByType.
     */
    private int add_type;
    private TextView mStartTime;
    /**
     * Created anew in each logged-in onStart and cancelled in onStop, so at most one polling timer
     * runs while the screen is visible.
     */
    Timer timer;
    private TextView mNextRoundTime;
    private TextView mLeftText;
    private RecyclerView mRv2;
    /**
     * Replaced on each initFragmentDialog call, even when the new dialog is not shown because one
     * is already open.
     */
    CouponDialog couponDialog;
    private SwipeRefreshLayout mSwipe;
    /**
     * Both lists are handed to the adapters at construction and refilled in place by
     * getCouponsSuccess, so the same instances must be kept.
     */
    List<CouponBean.BigCouponDTO> BigCoupons = new ArrayList<>();
    List<CouponBean.SmallCouponDTO> SmallCenters = new ArrayList<>();
    private ImageView mIvBack;
    /**
     * Built during construction on the main thread, so the Timer's messages are handled on the
     * main looper, where UI and presenter calls can run.
     */
    private final MyHandler myHandler = new MyHandler(this);
    CouponFromBannerAdapter couponFromBannerAdapter;
    SmallCouponFromBannerAdapter smallCouponFromBannerAdapter;
    TextView general_title;

    /**
     * Brings Timer ticks from the background Timer thread back to the main thread; it holds only a
     * weak reference so a queued message does not keep a finished activity alive.
     */
    private static class MyHandler extends Handler {
        /**
         * 弱引用
         */
        private final WeakReference<CouponFromBannerActivity> mActivity;

        public MyHandler(CouponFromBannerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 定时刷新优惠券列表
            CouponFromBannerActivity activity = mActivity.get();
            // A message can arrive after the activity is gone or its presenter is released; in
            // that case the tick is dropped and nothing is requested.
            if (activity != null && activity.mPresenter != null && !activity.isDestroyed()) {
                LoadingDialog.showLoading(activity);
                activity.mPresenter.getCoupons(activity.cityid);
            }

        }
    }

    /**
     * Supplies the presenter whose callbacks (getCouponsSuccess, doGetCouponSuccess,
     * onDateTimeSuccess and the failure variants) are implemented below.
     */
    @Override
    protected CouponFromBannerPresenter createPresenter() {
        return new CouponFromBannerPresenter();
    }

    @Override
    public int getLayoutContentId() {
        // EventBus is enabled here, before the layout id is returned; clickCouponFromDialog is
        // this class's @Subscribe method for ClickCoupon events.
        enableEventBus();
        return R.layout.activity_coupon_from_banner;
    }

    /**
     * Builds both adapters; initView attaches them to the RecyclerViews, so this must have run
     * before initView.
     */
    @Override
    public void initData() {
        cityid = getIntent().getStringExtra("cityid");
        add_type = getIntent().getIntExtra("add_type", -1);
        // The trailing 2 is passed to both adapter constructors alike; clicks on either the bt
        // view or the bt_rela view of a row count as the claim or use button.
        couponFromBannerAdapter = new CouponFromBannerAdapter(R.layout.layout_coupon_rv_item, BigCoupons, 2);
        couponFromBannerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt || view.getId() == R.id.bt_rela) {
                CouponBean.BigCouponDTO item = (CouponBean.BigCouponDTO) adapter.getItem(position);
                onBigCouponItemClick((CouponFromBannerAdapter) adapter, item, position);
            }
        });
        // Mirrors the big-coupon setup, but the handler receives the item first and the adapter
        // second.
        smallCouponFromBannerAdapter = new SmallCouponFromBannerAdapter(R.layout.layout_coupon_rv_item, SmallCenters, 2);
        smallCouponFromBannerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt || view.getId() == R.id.bt_rela) {
                CouponBean.SmallCouponDTO item = (CouponBean.SmallCouponDTO) adapter.getItem(position);
                onSmallCouponItemClick(item, (SmallCouponFromBannerAdapter) adapter, position);
            }
        });
    }

    /**
     * Runs on every return to the foreground, so the list is refetched at once and then every 30
     * seconds while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 未登录时先去登录
        String uid = BaseInterceptor.getBaseInterceptor().getUid();
        // Without a uid, the screen only shows the toast and the login flow; no timer is started,
        // and loginSucc does nothing.
        if (uid.isEmpty()) {
            ToastUtils.showShort(getString(R.string.login_first));
            gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                @Override
                public void loginSucc() {
                }
            });
            return;
        }

        timer = new Timer();
        // A delay of 0 and a period of 1000 * 30 = 30000 ms mean the first fetch happens
        // immediately and then every 30 seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                myHandler.sendEmptyMessage(0);
            }
        }, 0, 1000 * 30);
    }

    /**
     * Wires the title bar, both lists, the invite image and the swipe-to-refresh control; it
     * relies on the adapters built in initData.
     */
    @Override
    public void initView() {

        mIvBack = findViewById(R.id.iv_back);
        mTvRight = findViewById(R.id.tv_right);
        mLeftText = findViewById(R.id.left_text);
        mIvBack.setImageResource(R.drawable.icon_back);
        mIvBack.setOnClickListener(this);
        mTvRight.setText(getResources().getString(R.string.exchange));
        mLeftText.setText(getResources().getString(R.string.coupon));
        mTvRight.setOnClickListener(this);
        limited_title = findViewById(R.id.limited_title);
        end_time = findViewById(R.id.end_time);
        general_title = findViewById(R.id.general_title);
        mNextRoundTime = findViewById(R.id.next_round_time);
        mStartTime = findViewById(R.id.start_time);
        mRv1 = findViewById(R.id.rv_1);
        mRv2 = findViewById(R.id.rv_2);
        mRv1.setLayoutManager(new LinearLayoutManager(this));
        mRv1.setAdapter(couponFromBannerAdapter);
        mRv2.setLayoutManager(new LinearLayoutManager(this));
        mRv2.setAdapter(smallCouponFromBannerAdapter);
        mInviteImgv = findViewById(R.id.invite_imgv);
        mInviteImgv.setOnClickListener(this);
        mSwipe = findViewById(R.id.swipe);
        mSwipe.setColorSchemeResources(R.color.FFA353);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * 调用弹框显示内容
     */
    private void initFragmentDialog(int type, String mess, String c_id, String coupontype, String restaurant_ids, String title, int position, int c_type) {
        // Packs all arguments into the dialog's Bundle under fixed keys; callers pass null and 0
        // for the fields a given type does not use, and "position" and "c_type" later return in a
        // ClickCoupon event.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mess", mess);
        bundle.putString("title", title);
        bundle.putString("coupon_id", c_id);
        bundle.putString("coupontype", coupontype);
        bundle.putString("restaurant_ids", restaurant_ids);
        bundle.putInt("position", position);
        bundle.putInt("c_type", c_type);
        couponDialog = new CouponDialog();
        // Only one dialog with the tag "coupondialog" can be open, so a request made while one is
        // showing is dropped, not queued.
        if (getSupportFragmentManager().findFragmentByTag("coupondialog") == null) {
            couponDialog.setArguments(bundle);
            couponDialog.show(getSupportFragmentManager(), "coupondialog");
        }

    }

    private ImageView mInviteImgv;
    private TextView limited_title;
    private TextView end_time;

    /**
     * Back arrow goes through onBackPressed, so it gets the same retention dialog; the right-hand
     * text opens dialog type 1.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // 返回
            onBackPressed();

        } else if (i == R.id.tv_right) {
            // 去兑换 调弹框
            initFragmentDialog(1, null, null, null, null, null, 0, 0);

        } else if (i == R.id.invite_imgv) {
            // The invite page is opened only for a logged-in user; otherwise only the login toast
            // is shown.
            if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                ToastUtils.showShort(getString(R.string.login_first));
                return;
            }
            Intent intent = new Intent(this, ShareWebActivity.class);
            // LanguageUtil.getZhEn chooses among the three SHARE_URL constants for the current
            // language.
            String url = LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * Refreshes without the loading dialog; the swipe spinner is stopped in getCouponsSuccess or
     * getCouponsFailed.
     */
    @Override
    public void onRefresh() {
        //请求最新的卡券信息
        mPresenter.getCoupons(cityid);
    }

    /**
     * Does nothing for a null item. Mode 0 means claiming: it needs the adapter's isInActive flag
     * and stock other than "0". Any other mode acts on the coupon's used value.
     */
    private void onBigCouponItemClick(CouponFromBannerAdapter adapter, CouponBean.BigCouponDTO item, int position) {
        if (item == null) {
            return;
        }
        // mUsesType and isInActive are set through setUsesType in getCouponsSuccess, so a click
        // before the first list arrives sees whatever the adapter holds.
        if (adapter.mUsesType == 0) {
            if (adapter.isInActive) {
                //在活动时间 先判断库存足够
                if (item.getCoupondata() == null) {
                    return;
                }
                // Stock is compared as the string "0"; a null stock is not "0" and goes on to the
                // claim request.
                if ("0".equals(item.getCoupondata().getStock())) {
                    initFragmentDialog(3, null, null, null, null, null, 0, 0);
                } else {
                    // Position and c_type 0 are passed along so doGetCouponSuccess can hand them
                    // to dialog type 5.
                    mPresenter.doGetCoupons(cityid, item.getId(), item.getCoupon_type(), item.getCoupondata().getRestaurant_ids(), LanguageUtil.getZhEn(item.getTitle(), item.getTitle_en()), position, 0);
                }
            } else {
                //不在活动时间 调弹框提示
                initFragmentDialog(6, null, null, null, null, null, 0, 0);
            }
        } else {
            // used 0 and 2 both open dialog type 2 (only 0 passes the real position), 1 fetches
            // server time and then navigates in onDateTimeSuccess, and any other value does
            // nothing.
            CouponBean.BigCouponDTO.CoupondataDTO coupondata = item.getCoupondata();
            if (coupondata != null) {
                int used = coupondata.getUsed();
                if (used == 0) {
                    initFragmentDialog(2, null, null, null, null, null, position, 0);
                }
                //调接口获取卡券对应的内容 跳转
                if (used == 1) {
                    mPresenter.getDateTime(item, null, 0);
                }
                if (used == 2) {
                    initFragmentDialog(2, null, null, null, null, null, 0, 0);
                }
            }
        }
    }

    /**
     * Same as the big-coupon handler, except that claiming has no in-active-time check, and every
     * dialog carries c_type 1 so a ClickCoupon event returns to this handler.
     */
    private void onSmallCouponItemClick(CouponBean.SmallCouponDTO item, SmallCouponFromBannerAdapter adapter, int position) {
        if (item == null) {
            return;
        }
        if (adapter.mUsesType == 0) {
            if (item.getCoupondata() == null) {
                return;
            }
            if ("0".equals(item.getCoupondata().getStock())) {
                //库存不足
                initFragmentDialog(3, null, null, null, null, null, 0, 1);
            } else {
                // Passes c_type 1 so the success callback and its dialog know the claim was for a
                // small coupon.
                mPresenter.doGetCoupons(cityid, item.getId(), item.getCoupon_type(), item.getCoupondata().getRestaurant_ids(), LanguageUtil.getZhEn(item.getTitle(), item.getTitle_en()), position, 1);
            }
        } else {
            CouponBean.SmallCouponDTO.CoupondataDTO coupondata = item.getCoupondata();
            if (coupondata != null) {
                int used = coupondata.getUsed();
                if (used == 0) {
                    initFragmentDialog(2, null, null, null, null, null, 0, 1);
                }
                //调接口获取卡券对应的内容 跳转
                if (used == 1) {
                    mPresenter.getDateTime(null, item, 1);
                }
                if (used == 2) {
                    initFragmentDialog(2, null, null, null, null, null, 0, 1);
                }
            }
        }
    }

    /**
     * Runs on the main thread; it replays an item click for the position carried in the event, so
     * a dialog button acts like the row's own button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCouponFromDialog(ClickCoupon clickCoupon) {
        // c_type 0 picks the big-coupon adapter, and any other value the small one; a null item
        // from getItem is ignored by the handlers.
        int c_type = clickCoupon.getC_type();
        int position = clickCoupon.getPosition();
        if (c_type == 0) {
            //大券
            CouponBean.BigCouponDTO item = couponFromBannerAdapter.getItem(position);
            onBigCouponItemClick(couponFromBannerAdapter, item, position);
        } else {
            //小券
            CouponBean.SmallCouponDTO item = smallCouponFromBannerAdapter.getItem(position);
            onSmallCouponItemClick(item, smallCouponFromBannerAdapter, position);

        }


    }

    /**
     * 检查大券的使用状态，返回第一个非0的状态
     */
    private int checkBigCoupons(List<CouponBean.BigCouponDTO> bigCoupons) {
        // Returns the first non-zero used value in list order, or 0 if there is none. For used
        // values [0, (no coupondata), 2, 1] it returns 2. An entry without coupondata keeps the
        // earlier value, which is still 0 at that point.
        int couponStatus = 0;
        if (bigCoupons != null) {

            for (int i = 0; i < bigCoupons.size(); i++) {
                CouponBean.BigCouponDTO.CoupondataDTO coupondata = bigCoupons.get(i).getCoupondata();
                if (coupondata != null) {
                    couponStatus = coupondata.getUsed();
                }
                if (couponStatus != 0) {
                    break;
                }
            }
        }
        return couponStatus;
    }

    /**
     * 检查小券的使用状态，返回第一个非0的状态
     */
    private int checkSmallCoupons(List<CouponBean.SmallCouponDTO> smallCoupons) {
        // Same scan as checkBigCoupons, over small coupons.
        int couponStatus = 0;
        if (smallCoupons != null) {

            for (int i = 0; i < smallCoupons.size(); i++) {
                CouponBean.SmallCouponDTO.CoupondataDTO coupondata = smallCoupons.get(i).getCoupondata();
                if (coupondata != null) {
                    couponStatus = coupondata.getUsed();
                }
                if (couponStatus != 0) {
                    break;
                }
            }
        }
        return couponStatus;
    }

    /**
     * Stops both loading indicators before checking for null, so a null response never leaves a
     * spinner running.
     */
    @Override
    public void getCouponsSuccess(CouponBean couponBean) {
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }

        LoadingDialog.stopLoading();
        if (couponBean == null) {
            return;
        }
        // When the response has no big list, addAll is given the just-cleared list itself, so the
        // list stays empty; the small list is handled the same way.
        BigCoupons.clear();
        BigCoupons.addAll(couponBean.getBigCoupon() == null ? BigCoupons : couponBean.getBigCoupon());
        SmallCenters.clear();
        SmallCenters.addAll(couponBean.getSmallCoupon() == null ? SmallCenters : couponBean.getSmallCoupon());
        //没有优惠券信息
        if (SmallCenters.size() == 0 && BigCoupons.size() == 0) {
            // Shows the fixed message text in dialog type 0 when both lists come back empty.
            initFragmentDialog(0, "暂无优惠券信息", null, null, null, null, 0, 0);
        }

        //有大券 取第一张的时间信息
        if (BigCoupons != null && BigCoupons.size() > 0) {
            // Only the first big coupon's coupondata drives the round times; with no big coupons,
            // setTime is skipped and inActivetime keeps its earlier value.
            CouponBean.BigCouponDTO.CoupondataDTO coupondata = BigCoupons.get(0).getCoupondata();
            setTime(couponBean.getNow(), coupondata);
        }
        // The general title is INVISIBLE, not GONE, so it still takes space when there are no
        // small coupons.
        if (SmallCenters == null || SmallCenters.isEmpty()) {
            general_title.setVisibility(View.INVISIBLE);
        } else {
            general_title.setVisibility(View.VISIBLE);
        }
        //设置使用类型
        int bigCouponType = checkBigCoupons(BigCoupons);
        int SmallCouponType = checkSmallCoupons(SmallCenters);
        // Both adapters receive the same two statuses and the inActivetime just set by setTime;
        // this call must come after setTime so clicks see the new flag.
        couponFromBannerAdapter.setUsesType(bigCouponType, SmallCouponType, inActivetime);
        smallCouponFromBannerAdapter.setUsesType(bigCouponType, SmallCouponType, inActivetime);
        // The first time the in-dialog flag is unset, the current time is saved through
        // saveInCoupon before the dialog check below.
        boolean hasShowIndialog = SharePreferenceUtil.hasShowIndialog();
        if (!hasShowIndialog) {
            SharePreferenceUtil.saveInCoupon(System.currentTimeMillis());
        }

        // Dialog type 6 is shown only when the flag was unset and at least one coupon has a
        // non-zero used status; otherwise nothing is shown.
        if (!hasShowIndialog && (bigCouponType != 0 || SmallCouponType != 0)) {
            initFragmentDialog(6, null, null, null, null, null, 0, 0);
        }

    }

    /**
     * Set by setTime from the server time and passed to the adapters through setUsesType; it
     * starts false until a big coupon's times are read.
     */
    boolean inActivetime = false;

    /**
     * Uses the server's now and the first coupon's two daily rounds; TimeUtil.CouponStartNow
     * returns a stage from 0 to 4 that sets three labels and inActivetime.
     */
    private void setTime(long couponCurrentTime, CouponBean.BigCouponDTO.CoupondataDTO coupondata) {
        if (coupondata == null) {
            return;
        }
        // The comments on each branch give each stage's meaning. A value outside 0–4 matches no
        // branch, so the labels and inActivetime stay as they were, although the limited title is
        // still set.
        int type = TimeUtil.CouponStartNow(couponCurrentTime, coupondata.getStart_one(), coupondata.getEnd_one(), coupondata.getStart_two(), coupondata.getEnd_two());
        limited_title.setText(getResources().getString(R.string.coupon_for_alimited));
        // Only stages 1 and 3 set inActivetime to true; the other stages clear end_time and show
        // the next start time.
        if (type == 0) {
            //今天没开始
            inActivetime = false;
            end_time.setText("");
            mStartTime.setText(String.format(getResources().getString(R.string.snapping), coupondata.getStart_one()));
            mNextRoundTime.setText(String.format(getResources().getString(R.string.nextround), coupondata.getStart_two()));
        }
        if (type == 1) {
            //第一轮开始
            inActivetime = true;
            mStartTime.setText(String.format(getResources().getString(R.string.inprogress), coupondata.getStart_one()));
            end_time.setText(String.format(getResources().getString(R.string.end_time), coupondata.getEnd_one()));
            mNextRoundTime.setText(String.format(getResources().getString(R.string.nextround), coupondata.getStart_two()));
        }
        if (type == 2) {
            //第一轮结束第二轮没开始
            inActivetime = false;
            mStartTime.setText(String.format(getResources().getString(R.string.snapping), coupondata.getStart_two()));
            end_time.setText("");
            mNextRoundTime.setText(String.format(getResources().getString(R.string.nextround_tomorrow), coupondata.getStart_one()));
        }
        if (type == 3) {
            //第二轮开始
            inActivetime = true;
            mStartTime.setText(String.format(getResources().getString(R.string.inprogress), coupondata.getStart_two()));
            end_time.setText(String.format(getResources().getString(R.string.end_time), coupondata.getEnd_two()));
            mNextRoundTime.setText(String.format(getResources().getString(R.string.nextround_tomorrow), coupondata.getStart_one()));
        }
        if (type == 4) {
            //都结束
            inActivetime = false;
            end_time.setText("");
            mStartTime.setText(String.format(getResources().getString(R.string.snapping_tomorrow), coupondata.getStart_one()));
            mNextRoundTime.setText(String.format(getResources().getString(R.string.nextround_tomorrow), coupondata.getStart_two()));
        }
    }

    /**
     * Stops the same loading indicators as the success path and shows the error text as a toast.
     */
    @Override
    public void getCouponsFailed(String errStr) {
        LoadingDialog.stopLoading();
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
        ToastUtils.showShort(errStr);
    }

    /**
     * After a successful claim, the list is fetched again so stock and used states update, and
     * dialog type 5 is given the claimed coupon's details.
     */
    @Override
    public void doGetCouponSuccess(String cityId, String couponId, String type, String restaurantIds, String title, int position, int c_type) {
        //重新请求优惠券列表接口
        mPresenter.getCoupons(cityId);
        initFragmentDialog(5, null, couponId, type, restaurantIds, title, position, c_type);

    }

    /**
     * Failure and error both show the server message in dialog type 0.
     */
    @Override
    public void doGetCouponFailed(String msg) {
        initFragmentDialog(0, msg, null, null, null, null, 0, 0);
    }

    @Override
    public void doGetCouponError(String msg) {
        initFragmentDialog(0, msg, null, null, null, null, 0, 0);
    }

    /**
     * Takes the server's now_time, reads the validity window of whichever coupon couponType
     * selects (0 big, 1 small), and navigates only if now falls inside that window.
     */
    @Override
    public void onDateTimeSuccess(DateTimeBean dateTimeBean, CouponBean.BigCouponDTO coupon, CouponBean.SmallCouponDTO smallCouponDTO, int couponType) {
        long nowtime = TimeUtil.currentTime(dateTimeBean.getNow_time());
        String coupontype = "0";
        String couponId = null, restaurant_ids = null, title = null;
        List<CouponBean.Restaurant_arrEntity> Restaurant_arr = null;
        List<CouponBean.CategorieArrBean> Categorie_arr = null;
        List<CouponBean.ProductArrBean> Product_arr = null;

        // Stays false for a couponType other than 0 or 1, which leads to the expired dialog.
        boolean coupon_time = false;
        if (couponType == 0) {
            if (coupon == null) {
                return;
            }
            CouponBean.BigCouponDTO.CoupondataDTO coupondata = coupon.getCoupondata();

            // Both branches read coupondata without a null check; the click handlers call
            // getDateTime only after finding a non-null coupondata.
            coupon_time = TimeUtil.isCouponIntime(nowtime, coupondata.getStart_time(), coupondata.getEnd_time());

            couponId = coupondata.getId();
            title = coupon.getRestaurant();
            restaurant_ids = coupondata.getRestaurant_ids();
            coupontype = coupon.getCoupon_type();
            Restaurant_arr = coupon.getRestaurant_arr();
            Categorie_arr = coupon.getCategorie_arr();
            Product_arr = coupon.getProduct_arr();
        } else if (couponType == 1) {
            //小券
            if (smallCouponDTO == null) {
                return;
            }
            CouponBean.SmallCouponDTO.CoupondataDTO coupondata = smallCouponDTO.getCoupondata();
            title = smallCouponDTO.getRestaurant();

            coupon_time = TimeUtil.isCouponIntime(nowtime, coupondata.getStart_time(), coupondata.getEnd_time());

            couponId = coupondata.getId();

            restaurant_ids = coupondata.getRestaurant_ids();
            coupontype = smallCouponDTO.getCoupon_type();
            Restaurant_arr = smallCouponDTO.getRestaurant_arr();
            Categorie_arr = smallCouponDTO.getCategorie_arr();
            Product_arr = smallCouponDTO.getProduct_arr();
        }
        //在有效期内按类型跳转，否则提示该优惠券已经过期
        if (coupon_time) {
            // All destinations come from the coupon's own type and its restaurant, category and
            // product lists.
            gotoNextActivityByType(coupontype, couponId, title, restaurant_ids, Restaurant_arr, Categorie_arr, Product_arr);
        } else {
            // Outside the validity window, dialog type 0 is shown with the fixed expired message.
            initFragmentDialog(0, "该优惠券已过期", null, null, null, null, 0, 0);
        }
    }

    /**
     * 根据类型跳转到对应的页面
     */
    private void gotoNextActivityByType(String type, String couponId, String restaurantName, String restaurantIds, List<CouponBean.Restaurant_arrEntity> restaurant_arr, List<CouponBean.CategorieArrBean> categorie_arr, List<CouponBean.ProductArrBean> product_arr) {
        // Picks a destination from the coupon type string; any type other than "1" to "4" opens
        // nothing.
        Intent intent;
        switch (type) {
            case "1":
                // Type "1" always opens CouponRestaurantActivity; the two branches differ only in
                // what they put under "restaurant_ids": restaurantName when restaurant_arr has
                // entries, restaurantIds otherwise.
                if (restaurant_arr != null && restaurant_arr.size() > 0) {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_ids", restaurantName);
                    startActivity(intent);
                } else {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("restaurant_ids", restaurantIds);
                    intent.putExtra("add_type", add_type);
                    startActivity(intent);


                }


                break;
            case "2":
                // Type "2" opens the list for two or more restaurants, the detail screen for
                // exactly one, and the id-based list for none or a null list.
                if (restaurant_arr != null && restaurant_arr.size() > 1) {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_ids", restaurantName);
                    startActivity(intent);
                } else if (restaurant_arr != null && restaurant_arr.size() == 1) {
                    // 只有一家餐厅 直接进餐厅详情
                    intent = new Intent(CouponFromBannerActivity.this, RestaurantNewDetailActivity.class);
                    intent.putExtra("add_type", add_type);
                    // The entry's id string is converted with 0 as the second argument; for an id
                    // of "15" the detail screen gets restaurant_id 15.
                    intent.putExtra("restaurant_id", StringUtils.convertToInt(restaurant_arr.get(0).getId(), 0));
                    startActivity(intent);


                } else {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_ids", restaurantIds);
                    startActivity(intent);
                }


                break;
            case "3":
                // Type "3" uses only the first product: its restaurant and category ids go in as
                // ints and product_id as returned; with no products it opens the id-based list.
                if (product_arr != null && product_arr.size() > 0) {
                    intent = new Intent(CouponFromBannerActivity.this, RestaurantNewDetailActivity.class);
                    intent.putExtra("restaurant_id", StringUtils.convertToInt(product_arr.get(0).getRestaurant_id(), 0));
                    intent.putExtra("category_id", StringUtils.convertToInt(product_arr.get(0).getCategory_id(), 0));
                    intent.putExtra("product_id", product_arr.get(0).getProduct_id());
                    intent.putExtra("add_type", add_type);
                    startActivity(intent);
                } else {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_ids", restaurantIds);
                    startActivity(intent);
                }


                break;
            // Type "4" uses only the first category's restaurant and category ids; with no
            // categories it opens the id-based list.
            case "4":
                if (categorie_arr != null && categorie_arr.size() > 0) {
                    intent = new Intent(CouponFromBannerActivity.this, RestaurantNewDetailActivity.class);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_id", StringUtils.convertToInt(categorie_arr.get(0).getRestaurant_id(), 0));
                    intent.putExtra("category_id", StringUtils.convertToInt(categorie_arr.get(0).getCategorie_id(), 0));
                    startActivity(intent);
                } else {
                    intent = new Intent(CouponFromBannerActivity.this, CouponRestaurantActivity.class);
                    intent.putExtra("coupon_id", couponId);
                    intent.putExtra("type", type);
                    intent.putExtra("add_type", add_type);
                    intent.putExtra("restaurant_ids", restaurantIds);
                    startActivity(intent);
                }


                break;
            default:
                break;

        }
    }

    @Override
    public void onDateTimeError(String errStr) {

    }

    /**
     * A back press while the swipe spinner runs only stops the spinner and is consumed. Otherwise
     * the screen closes if the out-dialog flag is set, or shows dialog type 4.
     */
    @Override
    public void onBackPressed() {
        // 在点击了返回时有加载弹框时提前结束加载
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
            return;
        }

        boolean hasShowOutdialog = SharePreferenceUtil.hasShowOutdialog();
        if (hasShowOutdialog) {
            super.onBackPressed();

        } else {
            //调弹框显示退出挽留
            initFragmentDialog(4, null, null, null, null, null, 0, 0);
            // Saves the current time through saveOutCoupon after showing the dialog; this press
            // does not close the screen.
            SharePreferenceUtil.saveOutCoupon(System.currentTimeMillis());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer = null;
    }

    /**
     * Cancels the polling timer whenever the screen leaves view; onStart creates a new one, so
     * ticks stop in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
