/*
 * Shows a pull-to-refresh list of discover entries and reports page, click and share analytics
 * both to MobclickAgent and to the presenter. Data is loaded on two paths: a BDLocation posted on
 * the event bus calls getDiscover with fresh coordinates, and a pull-down refresh calls it with
 * nulls so stored coordinates are used. The presenter answers through onDiscoverSuccess or
 * onDiscoverError. Visibility changes stamp an entry time and, on hiding, send a stay-time event.
 * A share tap sets discoverBean, which mobClick, showShare and the later share callbacks all read.
 */
package com.obnorel.client_android.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.DiscoverInter;
import com.obnorel.client_android.mvp.presenter.DiscoverPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Implements DiscoverInter so that DiscoverPresenter, built in createPresenter, can deliver list
 * results and errors back to this fragment.
 */
public class DiscoverFragment extends MVPBaseFragment<DiscoverInter, DiscoverPresenter> implements DiscoverInter {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseQuickAdapter<DiscoverBean, BaseViewHolder> adapter;
    BaseQuickAdapter<DiscoverBean, BaseViewHolder> equityAdapter;

    @BindView(R.id.title_layout)
    LinearLayout linearLayout;


    @BindView(R.id.bu_search)
    RLinearLayout bu_search;

    /**
     * Event ids used for both the MobclickAgent call and the DiscoverEventRequestBean. pauseMob,
     * mobClick and the three-argument clickMob put their own id in both. The two-argument clickMob
     * passes its event argument to MobclickAgent but puts EVENT_DISCOVERYCLICK in the bean.
     */
    private final String EVENT_DISCOVERYPAGE = "Discoverypage";
    private final String EVENT_DISCOVERYCLICK = "ClickDiscovery";
    private final String EVENT_DISCOVERYSHAREBUTTON = "ClickDiscoverysharebutton";
    private final String EVENT_DISCOVERYSHARECHANNEL = "DiscoverySharingchannels";


    /**
     * Entry time of the current visible period, kept both as formatted text and in milliseconds.
     * Both are written together and read by pauseMob when the page hides.
     */
    private String inDate;
    private long inTime;

    /**
     * The list the adapter is built on in initView. onDiscoverSuccess refills this same object in
     * place, so the adapter and the click handlers index identical data.
     */
    private ArrayList<DiscoverBean> list = new ArrayList<>();
    private ArrayList<DiscoverBean> list2 = new ArrayList<>();

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.num_indicator_tv)
    TextView num_indicator_tv;
    /**
     * Stays false until onCreateView runs. Before that, setUserVisibleHint neither records an
     * entry time nor reports a stay.
     */
    private boolean isViewCreated = false;

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_discover;
    }

    /**
     * Looks up the system status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, so the method then returns 0 and the title bar gets no extra top
     * padding.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivitySafely()));
        // Each row shows a fixed circular avatar, the entry's title and its image.
        adapter = new BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.item_discover, list) {
            @Override
            protected void convert(BaseViewHolder holder, DiscoverBean dataBean) {
                GlideImgManager.glideCircle(R.mipmap.icon_jss_d, (ImageView) holder.getView(R.id.iv_photo));
                holder.setText(R.id.tv_content, dataBean.getTitle_zh_cn());
                GlideImgManager.glideLoader(dataBean.getImage_zh_cn(), (ImageView) holder.getView(R.id.iv_pic));
                // Registering the two buttons routes taps on them to the child click listener
                // rather than to the row click.
                holder.addOnClickListener(R.id.bu_share).addOnClickListener(R.id.bu_save);
            }
        };
        recyclerView.setAdapter(adapter);
        // The position indexes list directly; this is valid because the adapter renders that same
        // list object.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickMob(EVENT_DISCOVERYCLICK, list.get(position).getId());
            Intent intent = new Intent(getContext(), DiscoverWebActivity.class);
            // The whole DiscoverBean is passed as an extra for DiscoverWebActivity to read back
            // under the key discover_bean.
            intent.putExtra("discover_bean", list.get(position));
            startActivity(intent);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.bu_save:
                    ToastUtils.showShort("收藏成功");
                    break;
                case R.id.bu_share:
                    // This field must be set before mobClick and showShare run, because both read
                    // discoverBean instead of taking it as a parameter.
                    discoverBean = list.get(position);
                    mobClick();
                    showShare();

                    Map<String, Object> map = new HashMap<>();

                    UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
                    // An empty uid is sent when no UserDBData row is stored or its uid is empty.
                    map.put("uid", userDBData != null && !TextUtils.isEmpty(userDBData.uid) ? userDBData.uid : "");
                    mPresenter.share(map);
                    break;
            }
        });

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Null coordinates make getDiscover fall back to the last location kept in
                // SharePreferenceUtil.
                getDiscover(null, null);
            }
        });

        bu_search.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), DiscoverSearchActivity.class));
        });
    }

    /**
     * Records a row tap. The map carries the city, user id, device id, entry id and click time,
     * and the same entry id goes to the presenter as message_id.
     */
    private void clickMob(String event, String discoverId) {
        Map<String, String> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);


        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(getActivity()));
        map.put("Discoveryid", discoverId);
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEvent(getActivity(), event, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYCLICK);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setMessage_id(discoverId);
        mPresenter.eventDiscover(discoverEventRequestBean);

    }

    private void pauseMob() {
        // Reports how long the page was visible, measured from the inDate/inTime pair set when it
        // last became visible.
        Map map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);


        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(getActivity()));
        // inDate and inTime are set in setUserVisibleHint when the page becomes visible, or in
        // onCreateView when it is already visible.
        map.put("Entertime", inDate);

        // Whole seconds come from integer division. For example, inTime 10,000 and a current
        // millis of 75,500 give 65,500 / 1000 = 65, so the text ends in "65s".
        map.put("Staytime", "页面停留" + (DateUtils.millis() - inTime) / 1000 + "s");

        MobclickAgent.onEventObject(getActivity(), EVENT_DISCOVERYPAGE, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYPAGE);
        discoverEventRequestBean.setEvent_time(inDate);
        discoverEventRequestBean.setStay_time((DateUtils.millis() - inTime) / 1000 + "s");
        mPresenter.eventDiscover(discoverEventRequestBean);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive before the view exists are ignored. onCreateView then records
        // the entry time if the page is already visible.
        if (isViewCreated) {
            if (isVisibleToUser) {
                inDate = DateUtils.currentDatetime();
                inTime = DateUtils.millis();
            } else {
                pauseMob();
            }
        }
    }

    /**
     * Runs on the main thread for each BDLocation posted on the event bus, and loads the list for
     * that exact position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation bdLocation) {
        getDiscover(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Event bus support is switched on before super.onCreate so that the base class can set it
        // up during creation.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        // This covers a page that is already visible when its view is first built, because
        // setUserVisibleHint may have fired earlier while isViewCreated was still false.
        if (getUserVisibleHint()) {
            inDate = DateUtils.currentDatetime();
            inTime = DateUtils.millis();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the title layout down by the status bar height, in pixels.
        linearLayout.setPadding(0, getStatusBarHeight(getContext()), 0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only lat is checked. When lat is null, both values come from stored preferences; otherwise
     * lng is used as given.
     */
    private void getDiscover(String lat, String lng) {
        LatitudeRequstBean latitudeRequstBean = new LatitudeRequstBean();
        if (lat != null) {
            latitudeRequstBean.latitude = lat;
            latitudeRequstBean.longitude = lng;
        } else {
            latitudeRequstBean.latitude = SharePreferenceUtil.getNowLat();
            latitudeRequstBean.longitude = SharePreferenceUtil.getNowLong();
        }
        mPresenter.getDiscover(latitudeRequstBean);
    }

    @Override
    public void onDiscoverSuccess(ArrayList<DiscoverBean> list) {
        refresh.finishRefreshing();
        this.list.clear();
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscoverError(String msg) {
        // Only the spinner is stopped, so entries from the last successful load stay on screen.
        refresh.finishRefreshing();
    }

    /**
     * Reports a share-button tap for the entry held in discoverBean, to both MobclickAgent and the
     * presenter.
     */
    private void mobClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);


        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(getContext()));
        map.put("Discoveryid", discoverBean.getId());
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEventObject(getContext(), EVENT_DISCOVERYSHAREBUTTON, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYSHAREBUTTON);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setMessage_id(discoverBean.getId());
        mPresenter.eventDiscover(discoverEventRequestBean);
    }

    // ***************************************************** 分享相关
    private DiscoverBean discoverBean;
    private String share_title;

    //分享相关
    private void showShare() {
        // Builds the share sheet from discoverBean. The entry's link serves as both the share URL
        // and the title URL, its title and description become the text, and the image is the
        // bundled icon rather than the entry's picture.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setUrl(discoverBean.getLink());
        oks.setTitleUrl(discoverBean.getLink());
        if (TextUtils.isEmpty(discoverBean.getTitle_zh_cn())) {
            share_title = "";
        }
        oks.setTitle(discoverBean.getTitle_zh_cn());
        oks.setText(discoverBean.getDescribe_zh_cn());
        oks.setImageData(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_jss_d));
        oks.setDisappearShareToast(true);
        // Completion, error and cancel each report the same channel event. The callback reads
        // discoverBean when it fires, not when the sheet opened.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                clickMob(EVENT_DISCOVERYSHARECHANNEL, discoverBean.getId(), platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                clickMob(EVENT_DISCOVERYSHARECHANNEL, discoverBean.getId(), platform);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                clickMob(EVENT_DISCOVERYSHARECHANNEL, discoverBean.getId(), platform);
            }
        });

        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Maps the share platform's name to a numeric channel code. The four names checked give 4, 1,
     * 2 and 3, and any other name keeps 0.
     */
    private void clickMob(String event, String discoverId, Platform platform) {
        int sharecHannel = 0;
        if (platform.getName().equals("QQ")) {
            sharecHannel = 4;
        } else if (platform.getName().equals("Facebook")) {
            sharecHannel = 1;
        } else if (platform.getName().equals("Wechat")) {
            sharecHannel = 2;
        } else if (platform.getName().equals("WechatMoments")) {
            sharecHannel = 3;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);


        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(getContext()));
        map.put("Discoveryid", discoverId);
        map.put("Sharetime", DateUtils.currentDatetime());
        // The channel is sent to MobclickAgent as an int and to the presenter as its decimal
        // string, so code 3 becomes "3".
        map.put("Sharechannel", sharecHannel);
        MobclickAgent.onEventObject(getContext(), event, map);


        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYSHARECHANNEL);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setMessage_id(discoverBean.getId());
        discoverEventRequestBean.setShare_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setShare_channel(sharecHannel+"");
        mPresenter.eventDiscover(discoverEventRequestBean);

    }
}
