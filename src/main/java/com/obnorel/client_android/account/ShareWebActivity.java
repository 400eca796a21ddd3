/*
 * Shows a marketing web page whose address arrives in the launching intent, and at the same time
 * fetches share text from the server. initView sets up the WebView, loads the page and sends the
 * request, whose callback fills jump_url, describe and share_title. When the page navigates to the
 * exact share address, the WebViewClient cancels that navigation and showShare opens a one-key
 * share sheet built from those fields. Back handling first walks the web history, and for the
 * "adWeb" type it opens MainActivity before leaving.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.GetShareRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ParmerUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * 营销活动
 */
public class ShareWebActivity extends BaseActivity {
    @BindView(R.id.our_web)
    WebView mOurWeb;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String webUrl;
    private AlertDialog.Builder mLocalBuilder;

    private String type_jump;//中转类型

    private String share_title;//分享标题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        setisImmersionBarEnabled(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        // 展示web页面

        webUrl = getIntent().getStringExtra("webUrl");
        // May be null; both back paths check it with isEmpty before comparing it to "adWeb".
        type_jump = getIntent().getStringExtra("type");
        mOurWeb.setWebChromeClient(webChromeClient);
        mOurWeb.setWebViewClient(webViewClient);
        mOurWeb.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        WebSettings settings = mOurWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        mOurWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setDomStorageEnabled(false);// 禁止本地存储
        settings.setDatabaseEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        settings.setSavePassword(false);

        // 缩放
        settings.setSupportZoom(false);
        settings.setUserAgentString("");

        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //加载页面
        mOurWeb.loadUrl(webUrl);

        ApiCardsList apiCardsList = HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class);
        // The request body is a fresh GetShareRequestBean passed through ParmerUtil.getReqest.
        Call<CommonResponse<ShareBean>> call = apiCardsList.getShare(ParmerUtil.getReqest(new GetShareRequestBean()));

        // The request is asynchronous. Until it succeeds, jump_url, describe and share_title stay
        // null, so a share opened early gets a null link and the fallback title and text.
        call.enqueue(new Callback<CommonResponse<ShareBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShareBean>> call, Response<CommonResponse<ShareBean>> response) {
                // Only error_code 10000 is accepted. A null body or any other code leaves the
                // three fields unchanged.
                if (response.body() != null && response.body().error_code == 10000) {
                    jump_url = response.body().getData().activity_url;
                    // LanguageUtil.getZhEn chooses between the Chinese and English values of each
                    // pair.
                    describe = LanguageUtil.getZhEn(response.body().getData().describe_zh_cn, response.body().getData().describe_en);
                    share_title = LanguageUtil.getZhEn(response.body().getData().getShare_title(), response.body().getData().getShare_en_title());

                }
            }

            // A failure is ignored, so showShare relies on its fallbacks.
            @Override
            public void onFailure(Call<CommonResponse<ShareBean>> call, Throwable t) {

            }
        });


    }

    private WebViewClient webViewClient = new WebViewClient() {

        // The match is exact, so a trailing path or query fails it. Returning true stops the
        // WebView from loading that address. Any other URL goes to the default handling and loads
        // normally.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("https://share.example/")) {
                showShare();
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        // The progress bar is visible from the start of each page load to its finish.
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        // The page's alert appears in a dialog that cannot be cancelled. The JsResult is confirmed
        // at once, so the script goes on without waiting for the button. Returning true suppresses
        // the WebView's own alert.
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            mLocalBuilder = new AlertDialog.Builder(view.getContext());
            mLocalBuilder.setMessage(message)
                    .setPositiveButton("确定", null);
            mLocalBuilder.setCancelable(false);
            mLocalBuilder.create().show();
            result.confirm();
            return true;
        }

        // The header text follows each page title.
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTitle.setText(title);
        }

        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_share_web;
    }



    /**
     * The back image and the title are both bound here, but only iv_back has a case, so a tap on
     * the title does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // For "adWeb", MainActivity is started before this screen finishes, so the user
                // lands on the main screen.
                if (!TextUtils.isEmpty(type_jump) && type_jump.equals("adWeb")){
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While web history exists, the back key goes back one page and the event is consumed.
        if (mOurWeb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mOurWeb.goBack();
            return true;
        }

        // With no history left, "adWeb" also opens MainActivity, and super then handles the back
        // key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(type_jump) && type_jump.equals("adWeb")){
            startActivity(new Intent(this, MainActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by the share request callback and read by showShare.
     */
    private String jump_url;
    private String describe;//分享的内容

    /**
     * 一键分享
     */
    private void showShare() {
        // Builds and shows the share sheet from the current field values each time the share
        // address is intercepted.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        //  显示链接地址
        oks.setUrl(jump_url);

        oks.setTitleUrl(jump_url);

        // The fallback is written back into the field, so later shares reuse it unless the
        // callback overwrites it first.
        if (TextUtils.isEmpty(share_title)) {
            share_title = getString(R.string.my_app_share_external_TITLE);
        }
        oks.setTitle(share_title);

        // The description falls back to the same title string resource when it is empty.
        if (TextUtils.isEmpty(describe)) {
            describe = getString(R.string.my_app_share_external_TITLE);
        }
        oks.setText(describe);


        // The app icon is decoded on each share and passed as the image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d);
        oks.setImageData(bitmap);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy, so a repeated call skips this block.
        if (mOurWeb != null) {
            mOurWeb.clearCache(true);
            mOurWeb.destroy();
            mOurWeb = null;
        }
    }
}
