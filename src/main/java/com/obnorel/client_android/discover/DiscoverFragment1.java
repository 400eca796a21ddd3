/*
 * Shows a pull-to-refresh list of discover entries, with a creation time and a rounded image on
 * each row, and reports page-time and row-click analytics. Entries load through getDiscover: a
 * BDLocation event on the bus passes fresh coordinates, while a pull-down refresh passes nulls so
 * stored ones are used. The presenter replies via onDiscoverSuccess or onDiscoverError, which
 * refill the shared list or just stop the spinner. setUserVisibleHint and onCreateView stamp the
 * entry time, and hiding the page sends the stay time through pauseMob.
 */
package com.obnorel.client_android.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.DiscoverInter;
import com.obnorel.client_android.mvp.presenter.DiscoverPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.CornerTransform;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Acts as the DiscoverInter view for the DiscoverPresenter returned by createPresenter.
 */
public class DiscoverFragment1 extends MVPBaseFragment<DiscoverInter, DiscoverPresenter> implements DiscoverInter {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseQuickAdapter<DiscoverBean, BaseViewHolder> adapter;

    @BindView(R.id.title_layout)
    RelativeLayout linearLayout;


    /**
     * Event ids for MobclickAgent and the presenter. The two-argument clickMob sends its event
     * argument to MobclickAgent but always puts EVENT_DISCOVERYCLICK in the request bean.
     */
    private final String EVENT_DISCOVERYPAGE = "Discoverypage";
    private final String EVENT_DISCOVERYCLICK = "ClickDiscovery";
    private final String EVENT_DISCOVERYSHAREBUTTON = "ClickDiscoverysharebutton";
    private final String EVENT_DISCOVERYSHARECHANNEL = "DiscoverySharingchannels";


    /**
     * The entry time of the current visible period, written together as text and as milliseconds
     * and read by pauseMob.
     */
    private String inDate;
    private long inTime;

    /**
     * The adapter is built on this exact list, and onDiscoverSuccess refills it in place.
     */
    private ArrayList<DiscoverBean> list = new ArrayList<>();

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.left_menu_title)
    TextView leftMenuTitle;
    @BindView(R.id.view_title)
    View viewTitle;

    /**
     * This becomes true in onCreateView. Until then, visibility changes do not touch timing or
     * analytics.
     */
    private boolean isViewCreated = false;

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_discover1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivitySafely()));
        // Each row binds a fixed avatar, the entry title, its create_time text and its image.
        adapter = new BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.item_discover1, list) {
            @Override
            protected void convert(BaseViewHolder holder, DiscoverBean dataBean) {
                GlideImgManager.glideCircle(R.mipmap.icon_jss_d, (ImageView) holder.getView(R.id.iv_photo));
                holder.setText(R.id.tv_content, dataBean.getTitle_zh_cn());
                holder.setText(R.id.tv_time, dataBean.getCreate_time());
                // A new transform is made for every bound row. Its radius is 5 dp, converted to
                // pixels by DensityUtil.dp2px for the current screen.
                CornerTransform cornerTransform = new CornerTransform(getActivitySafely(), DensityUtil.dp2px(getActivitySafely(), 5));
                cornerTransform.setExceptCorner(true, true, false, false);
                GlideImgManager.glideRound(dataBean.getImage_zh_cn(), (ImageView) holder.getView(R.id.iv_pic), cornerTransform);
            }
        };
        recyclerView.setAdapter(adapter);
        // The tap position indexes list directly, which matches the adapter because both use the
        // same list object.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickMob(EVENT_DISCOVERYCLICK, list.get(position).getId());
            Intent intent = new Intent(getContext(), DiscoverWebActivity.class);
            intent.putExtra("discover_bean", list.get(position));
            startActivity(intent);
        });

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Null coordinates make getDiscover use the location stored in
                // SharePreferenceUtil.
                getDiscover(null, null);
            }
        });
    }

    /**
     * Logs a row tap with the city, user id, device id, entry id and click time, and forwards the
     * entry id to the presenter as message_id.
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
        Map map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);


        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(getActivity()));
        map.put("Entertime", inDate);

        // Stay time is in whole seconds by integer division. For example, 9,999 ms visible gives
        // 9, so the text ends in "9s".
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
        // Visibility changes before the view exists are skipped. onCreateView then catches the
        // case of an already visible page.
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
     * Delivered on the main thread for each posted BDLocation, and loads entries for those
     * coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressLocation(BDLocation bdLocation) {
        getDiscover(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The event bus is enabled before super.onCreate so the base class sees it during
        // creation.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        if (getUserVisibleHint()) {
            inDate = DateUtils.currentDatetime();
            inTime = DateUtils.millis();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the root view to ImmersionBar so that the title bar is positioned below the status
        // bar.
        ImmersionBar.setTitleBar(getActivity(), view);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only lat is tested for null. A non-null lat is sent with whatever lng was passed.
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
        refresh.finishRefreshing();
    }
}
