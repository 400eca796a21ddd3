/*
 * Search screen that shows DiscoverBean items in a list and lets each item be opened or shared.
 * Tapping a row logs a click and opens DiscoverWebActivity for that item. The share button runs a
 * fixed sequence: it stores the row's bean in discoverBean, logs the button press, opens the share
 * dialog and sends a share request through the presenter. When the dialog finishes, its callback
 * logs the chosen channel. Each logged event goes both to the analytics SDK and to
 * mPresenter.eventDiscover, and the share path relies on discoverBean being set before any of its
 * steps read it.
 */
package com.obnorel.client_android.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.DiscoverInter;
import com.obnorel.client_android.mvp.presenter.DiscoverPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.REditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import studio.sytator.obnorel.R;

public class DiscoverSearchActivity extends MVPBaseActivity<DiscoverInter, DiscoverPresenter> implements DiscoverInter {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.edit_search)
    REditText editSearch;
    @BindView(R.id.rv_equity)
    RecyclerView rvEquity;
    @BindView(R.id.type_2)
    LinearLayout type2;
    /**
     * Positions from both click listeners index into this list, so it has to match what the
     * adapter shows.
     */
    private ArrayList<DiscoverBean> list = new ArrayList<>();
    BaseQuickAdapter<DiscoverBean, BaseViewHolder> equityAdapter;
    private String share_title;

    /**
     * These event ids are the names used with the analytics SDK and, as event names, in the
     * requests sent through the presenter.
     */
    private final String EVENT_DISCOVERYPAGE = "Discoverypage";
    private final String EVENT_DISCOVERYCLICK = "ClickDiscovery";
    private final String EVENT_DISCOVERYSHAREBUTTON = "ClickDiscoverysharebutton";
    private final String EVENT_DISCOVERYSHARECHANNEL = "DiscoverySharingchannels";
    /**
     * Holds the item whose share button was pressed last. mobClick, showShare and the share
     * callbacks all read it, so it must be set before they run.
     */
    private DiscoverBean discoverBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View title_layout = findViewById(R.id.linearLayout);
        // The top padding equals the status bar height, or 0 when that height can't be found.
        title_layout.setPadding(0, getStatusBarHeight(DiscoverSearchActivity.this), 0, 0);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and in that case the method returns 0.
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
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_discover_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvEquity.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the same local icon as a round avatar, plus the item's Chinese title and
        // image. bu_share and bu_save are registered as child-click targets so that taps on them
        // go to the child listener and not the item listener.
        equityAdapter = new BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.item_discover, list) {
            @Override
            protected void convert(BaseViewHolder helper, DiscoverBean item) {
                GlideImgManager.glideCircle(R.mipmap.icon_jss_d, (ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_content, item.getTitle_zh_cn());
                GlideImgManager.glideLoader(item.getImage_zh_cn(), (ImageView) helper.getView(R.id.iv_pic));
                helper.addOnClickListener(R.id.bu_share).addOnClickListener(R.id.bu_save);
            }
        };
        rvEquity.setAdapter(equityAdapter);

        // A row tap logs a click for that item's id, then passes the bean to DiscoverWebActivity
        // as the "discover_bean" extra.
        equityAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickMob(EVENT_DISCOVERYCLICK, list.get(position).getId());
            Intent intent = new Intent(DiscoverSearchActivity.this, DiscoverWebActivity.class);
            intent.putExtra("discover_bean", list.get(position));
            startActivity(intent);
        });

        equityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.bu_save: {
                    ToastUtils.showShort("收藏成功");
                }
                break;
                case R.id.bu_share: {
                    // Sets discoverBean first, because mobClick and showShare read it right away.
                    discoverBean = list.get(position);
                    mobClick();
                    showShare();
                    // The share request carries only the uid of the first stored user. It falls
                    // back to an empty string when there is no user or that uid is empty.
                    Map<String, Object> hashMap = new HashMap<>();
                    UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
                    hashMap.put("uid", userDBData != null && !TextUtils.isEmpty(userDBData.uid) ? userDBData.uid : "");
                    mPresenter.share(hashMap);
                }
                break;
            }
        });
    }


    /**
     * Sends the click to analytics with string attributes: city, user id, device id, item id and
     * time. It also sends an event through the presenter. That presenter event is always named
     * EVENT_DISCOVERYCLICK, whatever eventId is passed in.
     */
    private void clickMob(String eventId, String discoverId) {
        Map<String, String> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);
        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(this));
        map.put("Discoveryid", discoverId);
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEvent(this, eventId, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYCLICK);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setMessage_id(discoverId);
        mPresenter.eventDiscover(discoverEventRequestBean);
    }

    /**
     * Turns the platform name into a channel code: QQ 4, Facebook 1, Wechat 2, WechatMoments 3,
     * and any other name 0. For example, sharing to WechatMoments records Sharechannel 3.
     */
    private void clickMob(String eventId, String discoverId, Platform platform) {
        int shareChannel = 0;
        if (platform.getName().equals("QQ")) {
            shareChannel = 4;
        } else if (platform.getName().equals("Facebook")) {
            shareChannel = 1;
        } else if (platform.getName().equals("Wechat")) {
            shareChannel = 2;
        } else if (platform.getName().equals("WechatMoments")) {
            shareChannel = 3;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);
        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(this));
        map.put("Discoveryid", discoverId);
        map.put("Sharetime", DateUtils.currentDatetime());
        map.put("Sharechannel", shareChannel);
        // onEventObject lets the channel go to analytics as a number. The presenter event instead
        // receives it as a string, such as "3".
        MobclickAgent.onEventObject(this, eventId, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYSHARECHANNEL);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        // The message id comes from discoverBean rather than from the discoverId argument.
        discoverEventRequestBean.setMessage_id(discoverBean.getId());
        discoverEventRequestBean.setShare_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setShare_channel(shareChannel + "");
        mPresenter.eventDiscover(discoverEventRequestBean);
    }

    /**
     * Logs the press of the share button for discoverBean, to analytics and through the presenter.
     * It runs before the share dialog opens.
     */
    private void mobClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);
        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(this));
        map.put("Discoveryid", discoverBean.getId());
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEventObject(this, EVENT_DISCOVERYSHAREBUTTON, map);

        DiscoverEventRequestBean discoverEventRequestBean = new DiscoverEventRequestBean();
        discoverEventRequestBean.setEvent(EVENT_DISCOVERYSHAREBUTTON);
        discoverEventRequestBean.setEvent_time(DateUtils.currentDatetime());
        discoverEventRequestBean.setMessage_id(discoverBean.getId());
        mPresenter.eventDiscover(discoverEventRequestBean);
    }

    private void showShare() {
        // Builds the share content from discoverBean: its link as both the URL and the title URL,
        // its Chinese title and description as the text, and the bundled icon decoded into a
        // bitmap as the image.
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
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d);
        oks.setImageData(bmp);
        oks.setDisappearShareToast(true);
        // All three outcomes (done, failed, cancelled) log the same channel event. The log
        // therefore shows which platform was picked, not whether sharing worked.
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
        oks.show(this);
    }


    /**
     * Both DiscoverInter callbacks are empty on this screen, so results from the presenter's
     * discover calls do not change the list here.
     */
    @Override
    public void onDiscoverSuccess(ArrayList<DiscoverBean> bean) {

    }

    @Override
    public void onDiscoverError(String error) {

    }
}
