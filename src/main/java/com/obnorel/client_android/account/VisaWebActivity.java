/*
 * Shows the page given in the webUrl extra inside a WebView with a title bar and a progress bar,
 * and returns to the order detail screen for the orderSn extra when the user leaves. The
 * WebViewClient shows the progress bar while a page loads and hides it when loading finishes. The
 * WebChromeClient updates the progress, puts the page title in the title bar and turns JavaScript
 * alerts into native dialogs. Back first steps through the web history; once none is left, the
 * back key or back icon clears the stored time value and opens order detail.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

public class VisaWebActivity extends BaseActivity {

    @BindView(R.id.our_web)
    WebView mOurWeb;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    /**
     * Builder for the most recent alert dialog; replaced on every alert.
     */
    private AlertDialog.Builder mLocalBuilder;
    /**
     * Order id from the launching intent, passed on as order_id when leaving.
     */
    private String orderSn;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading this one fixed address; all other URLs
            // get the default handling.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            mLocalBuilder = new AlertDialog.Builder(view.getContext());
            mLocalBuilder.setMessage(message)
                    .setPositiveButton("确定", null);
            mLocalBuilder.setCancelable(false);
            mLocalBuilder.create().show();
            // The alert is confirmed immediately, so the page's script continues without waiting
            // for the dialog's button.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTitle.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, which the bar shows directly.
                mProgressBar.setProgress(newProgress);//设置进度值
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_our_web;
    }

    @Override
    public void initView() {
        // 获取网址
        String url = getIntent().getStringExtra("webUrl");
        // Null if the launching intent omitted it, and forwarded unchanged in that case.
        orderSn = getIntent().getStringExtra("orderSn");
        // 初始化WebView
        mOurWeb.setWebChromeClient(webChromeClient);
        mOurWeb.setWebViewClient(webViewClient);
        // 使用软件渲染
        mOurWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // webview配置
        WebSettings webSettings = mOurWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 开启数据库存储，并指定缓存方式
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置缓存大小为8M
        webSettings.setAppCacheEnabled(true); // 开启  Application Caches 功能
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置应用缓存路径
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // 设置不保存密码
        webSettings.setSavePassword(false);  //設為false 密碼記憶不會跳出
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置用户代理
        webSettings.setUserAgentString("");
        //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        //禁止file协议下的js访问其他本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //禁止js获取本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 加载url
        mOurWeb.loadUrl(url);
    }

    @Override
    public void initData() {
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only with no history left does it open order detail,
        // and it then still passes the key to super for the default back handling.
        if (mOurWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mOurWeb.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both exits blank the time entry in the base preferences file before opening order
            // detail.
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            Intent intent = new Intent(VisaWebActivity.this, OrderNewDetailActivity.class);
            intent.putExtra("order_id", orderSn);
            intent.putExtra("OTHER_ORDER_ID", "");
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is destroyed after super and the field is set to null, so destroy runs only
     * once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOurWeb != null) {
            mOurWeb.destroy();
            mOurWeb = null;
        }
    }

    /**
     * Same exit as the back key with no history left, but this screen is finished explicitly.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
        Intent intent = new Intent(VisaWebActivity.this, OrderNewDetailActivity.class);
        intent.putExtra("OTHER_ORDER_ID", "");
        intent.putExtra("order_id", orderSn);
        startActivity(intent);
        finish();
    }
}
