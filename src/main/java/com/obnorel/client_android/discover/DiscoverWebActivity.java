/*
 * Shows one discover item in a WebView and runs its share flow. initData must set discoverBean
 * from the intent before initView runs, since the title, link, share data and both event builders
 * all dereference it. A share tap logs a click event to analytics and to the server through the
 * presenter, reports the share with the user's uid, and then opens the share sheet. Whatever the
 * sheet ends with, whether completed, failed or cancelled, it reports the chosen platform as a
 * channel event. mobMap and event build the common fields for both events.
 */
package com.obnorel.client_android.discover;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.DiscoverWebInter;
import com.obnorel.client_android.mvp.presenter.DiscoverWebPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import studio.sytator.obnorel.R;

/**
 * One discover article ("discover_bean") shown from its link, with the same share as the list:
 * the share tap and the chosen channel are reported like on the discover page.
 */
public class DiscoverWebActivity extends MVPBaseActivity<DiscoverWebInter, DiscoverWebPresenter> implements DiscoverWebInter {
    /**
     * Each event name is used for both the analytics call and the server event, so both sides see
     * the same key.
     */
    private static final String EVENT_DISCOVERYSHAREBUTTON = "ClickDiscoverysharebutton";
    private static final String EVENT_DISCOVERYSHARECHANNEL = "DiscoverySharingchannels";

    private DiscoverBean discoverBean;
    private WebView webView;

    @Override
    protected DiscoverWebPresenter createPresenter() {
        return new DiscoverWebPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_discover_web;
    }

    @Override
    public void initData() {
        discoverBean = getIntent().getParcelableExtra("discover_bean");
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.our_web);
        // Kept local and captured by the two web clients below.
        ProgressBar progressBar = findViewById(R.id.progressbar);
        ((TextView) findViewById(R.id.tv_title)).setText(LanguageUtil.getZhEn(discoverBean.getTitle_zh_cn(), discoverBean.getTitle_en(), discoverBean.getTitle_de()));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_share).setOnClickListener(v -> share());
        // JavaScript and DOM storage are enabled so the linked page can run its scripts and use
        // local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Hides the progress bar once a page finishes; nothing here shows it again for later
        // navigations.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Feeds the page's load progress, 0 to 100, into the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(discoverBean.getLink());
    }

    private void share() {
        // The analytics event is sent first, then the same event name goes to the server.
        Map<String, Object> map = mobMap();
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEventObject(this, EVENT_DISCOVERYSHAREBUTTON, map);
        mPresenter.eventDiscover(event(EVENT_DISCOVERYSHAREBUTTON));

        Map<String, Object> uidMap = new HashMap<>();
        // Falls back to an empty uid when there is no user row or its uid is null, so the share
        // report is still sent.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        uidMap.put("uid", userDBData != null && userDBData.uid != null ? userDBData.uid : "");
        mPresenter.share(uidMap);

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setUrl(discoverBean.getLink());
        oks.setTitleUrl(discoverBean.getLink());
        // Title and text use only the zh_cn fields, unlike the screen title, which goes through
        // LanguageUtil.
        oks.setTitle(discoverBean.getTitle_zh_cn());
        oks.setText(discoverBean.getDescribe_zh_cn());
        // Attaches a bundled app image rather than an image taken from the article.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d));
        oks.setDisappearShareToast(true);
        // All three outcomes report the channel, so a cancelled or failed share is logged the same
        // way as a completed one.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareChannel(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                shareChannel(platform);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                shareChannel(platform);
            }
        });
        oks.show(this);
    }

    /** Channel codes as on the discover page: Facebook 1, Wechat 2, WechatMoments 3, QQ 4. */
    private void shareChannel(Platform platform) {
        // Starts at 0, which is what any platform name outside the four cases reports; for
        // example, a platform named Twitter yields channel 0.
        int channel = 0;
        switch (platform.getName()) {
            case "Facebook":
                channel = 1;
                break;
            case "Wechat":
                channel = 2;
                break;
            case "WechatMoments":
                channel = 3;
                break;
            case "QQ":
                channel = 4;
                break;
        }
        Map<String, Object> map = mobMap();
        map.put("Sharetime", DateUtils.currentDatetime());
        // Analytics gets the number, while the server bean below gets it as text; channel 3
        // becomes "3".
        map.put("Sharechannel", channel);
        MobclickAgent.onEventObject(this, EVENT_DISCOVERYSHARECHANNEL, map);
        // Reuses event() for the name, event time and message id, then adds the share time and
        // channel.
        DiscoverEventRequestBean bean = event(EVENT_DISCOVERYSHARECHANNEL);
        bean.setShare_time(DateUtils.currentDatetime());
        bean.setShare_channel(channel + "");
        mPresenter.eventDiscover(bean);
    }

    /**
     * Common analytics fields: city, user id, device id and discover id; each caller adds its own
     * time key.
     */
    private Map<String, Object> mobMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("DiscoveryCity", MyApplication.locationCity);
        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(this));
        map.put("Discoveryid", discoverBean.getId());
        return map;
    }

    /**
     * Builds the server event with its name, the current time, and the discover item's id as
     * message id.
     */
    private DiscoverEventRequestBean event(String name) {
        DiscoverEventRequestBean bean = new DiscoverEventRequestBean();
        bean.setEvent(name);
        bean.setEvent_time(DateUtils.currentDatetime());
        bean.setMessage_id(discoverBean.getId());
        return bean;
    }

    /**
     * Back first walks the WebView's history; only when no earlier page remains does the key fall
     * through to the activity's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Destroys the WebView after the base teardown; it must not be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
