/*
 * Displays a web page whose URL and title arrive as intent extras, inside a WebView with a title
 * bar that offers back and close buttons. Page events go through two anonymous clients. The view
 * client shows and hides the progress bar and, when a page on the same host and scheme as
 * Urls.H5_BASE finishes loading, passes the stored user's token and uid to the page as JSON
 * through its jsGetMessageFromNative function. The chrome client turns JavaScript alerts into
 * native dialogs and feeds load progress to the bar. The back key and the back button step through
 * WebView history, and onDestroy releases the WebView.
 */
package com.obnorel.client_android.restaurant;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.JSrequestBean;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;

import studio.sytator.obnorel.R;

public class JYWebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.our_web)
    WebView mOurWeb;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.right_img)
    ImageView right_img;
    @BindView(R.id.right_layout)
    FrameLayout right_layout;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    /**
     * Replaced with a new builder on every JavaScript alert, so it only ever holds the most recent
     * one.
     */
    private AlertDialog.Builder mLocalBuilder;
    private String lat, lng;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_jyweb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it comes ahead of everything the base class does during
        // creation.
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("titleName");
        center_title.setText(title);
        right_img.setImageResource(R.drawable.icon_back);
        align_right_img.setImageResource(R.drawable.icon_close);
        // The close button finishes the activity and the back button steps the WebView history;
        // both are handled in onClick.
        align_right_layout.setOnClickListener(this);
        right_layout.setOnClickListener(this);

        String mainUrl = getIntent().getStringExtra("webUrl");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        // Both clients are installed before loadUrl so that the first page's start, progress and
        // finish events already reach them.
        mOurWeb.setWebChromeClient(webChromeClient);
        mOurWeb.setWebViewClient(webViewClient);
        //        使用软件层渲染
        mOurWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = mOurWeb.getSettings();
        //        设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 设置图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true); // 设置允许缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024); // 设置缓存
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath()); // 设置缓存路径
        // 不保存密码
        webSettings.setSavePassword(false);
        // 设置WebView表示系统支持放大、缩小，这是一个总开关，控制下面的开关是否有效
        webSettings.setSupportZoom(true);
        // 用于在此WebView的HTTP requests设置 user agent 字符串,若为null或""则使用默认值
        webSettings.setUserAgentString("");
        // Local file access stays on, but pages loaded from file URLs may not read other files or
        // content from any other origin.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mOurWeb.loadUrl(mainUrl);
    }

    /**
     * Returns true only when the URL's host and scheme both match those of Urls.H5_BASE, ignoring
     * case; path, query and port are not compared, so a page whose scheme and host are written in
     * capitals still matches a lowercase base. A null URL, or a base with no host or scheme, gives
     * false.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(Urls.H5_BASE);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webtrace", "是否有上一个页面:" + mOurWeb.canGoBack());
        // Only the back key is consumed, and only while there is history to return to; any other
        // key, and back on the first page, goes to the default handling.
        if (mOurWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mOurWeb.goBack();// goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at every page start, whether or not the page belongs to the app.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // The progress bar is hidden for every page, but user data is passed only to pages
            // that isAppPage accepts.
            if (!isAppPage(url)) {
                return;
            }
            // With no stored user the bean is still sent, with token and uid left at their
            // defaults.
            UserDBData userDBData = UserDBData.findFirst(UserDBData.class);

            Gson gson = new Gson();
            JSrequestBean b = new JSrequestBean();
            if (userDBData != null) {
                b.token = userDBData.token;
                b.uid = userDBData.uid;
            }
            // The JSON text is placed inside single quotes, so the page function receives it as
            // one string argument.
            final String call = String.format("javascript:jsGetMessageFromNative('%s')", gson.toJson(b));

            // From API 19 the call runs through evaluateJavascript and its return value is
            // ignored; older versions load it as a javascript: URL.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mOurWeb.evaluateJavascript(call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                mOurWeb.loadUrl(call);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is an exact string match, trailing slash included. Returning true stops the
            // WebView from loading that one URL and only shows a toast, and any other URL is left
            // to the default behaviour.
            if (url.equals("http://www.google.com/")) {
                ToastUtils.showShort("国内不能访问google,拦截该url");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            mLocalBuilder = new AlertDialog.Builder(view.getContext());
            // The dialog cannot be dismissed by back or by outside taps; its only button dismisses
            // it.
            mLocalBuilder.setMessage(message)
                    .setPositiveButton("确定", null);
            mLocalBuilder.setCancelable(false);
            mLocalBuilder.create().show();
            // The alert is confirmed at once, before the user taps the button, so the page's
            // script continues without waiting for the dialog.
            result.confirm();// 因为没有绑定事件，需要强行confirm
            // Returning true marks the alert as handled, so the WebView shows no dialog of its
            // own.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is not applied; the title bar keeps the text from the titleName
            // extra.
            super.onReceivedTitle(view, title);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is written straight into the bar.
            mProgressBar.setProgress(newProgress);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy so the released WebView is not used again from this
        // activity.
        if (mOurWeb != null) {
            mOurWeb.destroy();
            mOurWeb = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.align_right_layout:
                finish();
                break;
            case R.id.right_layout:
                // Unlike onKeyDown, this does not check canGoBack and never finishes the activity.
                mOurWeb.goBack();
                break;
        }
    }
}
