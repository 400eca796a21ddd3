/*
 * Shows one web page inside the app with a title bar, a progress bar and in-page back navigation.
 * initView picks the address, configures the WebView and loads the page. The WebViewClient shows
 * and hides the progress bar around each page load, and the WebChromeClient updates the progress
 * and the title. The "dache" flag decides both whether geolocation is enabled and whether a page's
 * location request is granted.
 */
package com.obnorel.client_android.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnorel.client_android.mvp.BaseActivity;

import studio.sytator.obnorel.R;

/**
 * Generic web page: loads the "custom" extra when given (a link with the user's position and
 * login appended), else "webUrl", and shows the page title. With "dache" (the taxi page) the page
 * may ask for the device location.
 */
public class OurWebActivity extends BaseActivity {
    private WebView mOurWeb;
    private ProgressBar mProgressBar;
    private TextView tvTitle;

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
    public void initData() {
    }

    @Override
    public void initView() {
        mOurWeb = findViewById(R.id.our_web);
        mProgressBar = findViewById(R.id.progressbar);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("custom");
        // A missing or empty "custom" falls back to "webUrl".
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("webUrl");
        }
        boolean dache = getIntent().getBooleanExtra("dache", false);
        WebSettings webSettings = mOurWeb.getSettings();
        // Scripts, DOM storage and databases are switched on for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        // File URLs get no access to other files or to other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Geolocation is off unless the intent carries "dache" as true, which defaults to false.
        webSettings.setGeolocationEnabled(dache);
        mOurWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Visible while a page loads and hidden again in onPageFinished.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mOurWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the request only when dache is true and never remembers the answer, so
                // every later request goes through this method again.
                callback.invoke(origin, dache, false);
            }
        });
        // With neither URL present, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            mOurWeb.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history, and only on the first page does it fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mOurWeb.canGoBack()) {
            mOurWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity is destroyed.
        mOurWeb.destroy();
    }
}
