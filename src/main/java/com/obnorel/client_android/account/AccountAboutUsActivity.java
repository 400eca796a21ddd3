/*
 * Builds the "about us" screen: it shows about text from the launching intent (or a default
 * string), the version label, and a switch that mirrors whether JPush is stopped. Most rows open a
 * page in OurWebActivity, passing the address as the "webUrl" extra. Where a page has language
 * variants, LanguageUtil.getZhEn picks among three URLs. Other rows finish the screen, copy text
 * to the clipboard, toggle push or start an update check through the DownloadUtils singleton. A
 * finished update is installed when a matching result comes back in onActivityResult. initView
 * reads aboutEntity, which initData fills from the intent, so the "about" extra only takes effect
 * if initData runs first.
 */
package com.obnorel.client_android.account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.AccountAgreementDocumentRequestBean;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils;

import studio.sytator.obnorel.R;

public class AccountAboutUsActivity extends BaseActivity {

    @BindView(R.id.account_bg)
    ImageView accountBg;
    @BindView(R.id.accout_back)
    ImageView accoutBack;
    @BindView(R.id.account_img)
    ImageView accountImg;
    @BindView(R.id.account_main_title)
    CTextView accountMainTitle;
    @BindView(R.id.accout_font)
    TextView accoutFont;
    @BindView(R.id.about_us_tv)
    CTextView mAboutUsTv;
    @BindView(R.id.wei_bo)
    ImageView mWeiBo;
    @BindView(R.id.we_chat)
    ImageView mWeChat;
    @BindView(R.id.facebook)
    ImageView mFacebook;
    @BindView(R.id.twitter)
    ImageView mTwitter;
    @BindView(R.id.instagram)
    ImageView mInstagram;
    @BindView(R.id.ral_close_push)
    RelativeLayout ral_close_push;
    @BindView(R.id.ral_account_refund)
    RelativeLayout mRalRefund;
    @BindView(R.id.ral_account_invoice)
    RelativeLayout mRalInvoice;
    @BindView(R.id.ral_version)
    RelativeLayout ral_version;
    @BindView(R.id.switch_bt)
    Switch switch_bt;
    @BindView(R.id.user_agreement)
    RelativeLayout userAgreement;
    @BindView(R.id.privacy_policy)
    RelativeLayout privacy_policy;
    @BindView(R.id.legal_information)
    RelativeLayout legalInformation;
    @BindView(R.id.app_registration_number)
    RelativeLayout app_registration_number;
    @BindView(R.id.version_number)
    TextView versionNumber;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ral_account_gdpr)
    RelativeLayout ralAccountGdpr;

    /**
     * Read from the "about" serializable extra; when it is null, initView falls back to the
     * built-in about string.
     */
    private AccountPersonalCenter.AboutEntity aboutEntity;
    /**
     * Read from the "version" extra and only used to format the versionNumber label.
     */
    private String version;
    /**
     * Reused by every navigation case in onViewClicked, so it only ever holds the most recently
     * launched intent.
     */
    private Intent mIntent;

    @Override
    public void onCreate(Bundle saveBack) {
        // Called ahead of super.onCreate, so it runs before any setup the base class does there.
        setStatusIConColor();
        super.onCreate(saveBack);
    }

    @Override
    public void initData() {
        version = getIntent().getStringExtra("version");
        aboutEntity = (AccountPersonalCenter.AboutEntity) getIntent().getSerializableExtra("about");
        versionNumber.setText(StringUtils.format(getString(R.string.about_version),version));
        AccountAgreementDocumentRequestBean bean = new AccountAgreementDocumentRequestBean();
        bean.type = 1;
        // This row gets its listener here rather than through @OnClick. Its third URL variant sits
        // on a different host from the first two.
        privacy_policy.setOnClickListener((v)-> {
            Intent intent = new Intent(AccountAboutUsActivity.this, OurWebActivity.class);
            intent.putExtra("webUrl",
                    LanguageUtil.getZhEn("https://api.fooddelivery.example/docs/privacyCn.html",
                            "https://api.fooddelivery.example/h5/policy.html",
                            "https://ger.fooddelivery.example/h5/policy.html"
                    ));
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
        // Only the zh_cn content field is shown, whatever language is active.
        if (aboutEntity != null) {
            mAboutUsTv.setText(aboutEntity.getContent_zh_cn());
        }else {
            mAboutUsTv.setText(getString(R.string.GENERAL_about));
        }
        // The running app's version name is appended directly to the label text, with no separator
        // added here.
        tvVersionName.setText(getString(R.string.version_now) + MyApplication.getVersionName(this));
        // The GDPR row is visible only when the app is not flagged as the China build.
        if(MyApplication.is_china){
            ralAccountGdpr.setVisibility(View.GONE);
        }else {
            ralAccountGdpr.setVisibility(View.VISIBLE);
        }
        boolean pushStopped = JPushInterface.isPushStopped(MyApplication.mContext);
        // Checked means push is running, so the switch shows the inverse of isPushStopped.
        switch_bt.setChecked(pushStopped?false:true);
        // The switch is made non-clickable so that a tap cannot change its state directly; the
        // ral_close_push row handles the tap and sets the switch only after acting.
        switch_bt.setClickable(false);
    }

    public void openAppInStore(Context context, String pkgName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + pkgName));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent.setData(Uri.parse("https://sj.qq.com/appdetail/" + pkgName));
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    @OnClick({R.id.ral_back, R.id.wei_bo, R.id.we_chat, R.id.facebook, R.id.twitter, R.id.instagram
            , R.id.ral_account_refund, R.id.ral_account_invoice, R.id.ral_version, R.id.accout_back, R.id.accout_font,R.id.ral_account_business
    ,R.id.user_agreement,R.id.legal_information,R.id.app_registration_number,R.id.ral_close_push,R.id.ral_account_good_safe_net,R.id.ral_account_gdpr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accout_back:
            case R.id.accout_font:
            case R.id.ral_back:
                finish();
                break;
            // Turning push back on happens immediately, but turning it off goes through the
            // confirmation dialog in setPush.
            case R.id.ral_close_push:
              if (JPushInterface.isPushStopped(this)){
                  JPushInterface.resumePush(MyApplication.mContext);
                  switch_bt.setChecked(true);
              }else {
                  setPush();
              }
                break;
            case R.id.ral_account_invoice://咨询发票
                mIntent = new Intent(this, OurWebActivity.class);
                String webUrl = LanguageUtil.getZhEn("https://api.fooddelivery.example/docs/invoiceCn.html",
                        "https://api.fooddelivery.example/docs/invoiceEn.html",
                        "https://api.fooddelivery.example/docs/invoiceEn.html"

                );
                mIntent.putExtra("webUrl", webUrl);
                startActivity(mIntent);
                break;
            case R.id.ral_account_refund://退款政策

                mIntent = new Intent(this, OurWebActivity.class);
                String refundUrl = LanguageUtil.getZhEn("https://api.fooddelivery.example/docs/refundCn.html",
                        "https://api.fooddelivery.example/docs/refundEn.html",
                        "https://api.fooddelivery.example/docs/refundEn.html"
                );
                mIntent.putExtra("webUrl", refundUrl);
                startActivity(mIntent);
                break;
            // Update checking is delegated entirely to DownloadUtils, bound to this activity so
            // that it can start UI and results come back here.
            case R.id.ral_version://版本升级
                DownloadUtils.getInstance()
                        .setActivity(AccountAboutUsActivity.this)
                        .checkUpdateApp(2, true, true);
                break;
            case R.id.wei_bo:
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "http://weibo.com/fooddeliveryweibo");
                startActivity(mIntent);
                break;
            case R.id.we_chat://微信
                // The deprecated android.text ClipboardManager is used. Any failure is only
                // printed, so no toast is shown in that case.
                try {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText("FoodDeliveryApp");
                    ToastUtils.showShort(getString(R.string.TOAST_success_copiedToClipboard_wechat));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.facebook:
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://www.facebook.com/fooddelivery");
                startActivity(mIntent);
                break;
            case R.id.twitter://推特
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://twitter.com/fooddelivery_app");
                startActivity(mIntent);
                break;
            case R.id.instagram://ins
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://www.instagram.com/fooddelivery.app");
                startActivity(mIntent);
                break;
            case R.id.ral_account_business:
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://api.fooddelivery.example/docs/cart.html");
                startActivity(mIntent);
                break;
            case R.id.ral_account_good_safe_net:
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://api.fooddelivery.example/docs/production_system.html");
                startActivity(mIntent);
                break;
            case R.id.user_agreement:
                mIntent = new Intent(this, OurWebActivity.class);
                String userAgreementUrl = LanguageUtil.getZhEn("https://api.fooddelivery.example/docs/userAgreementCn.html",
                        "https://api.fooddelivery.example/docs/userAgreementEn.html",
                        "https://ger.fooddelivery.example/docs/userAgreementEn.html"

                );
                mIntent.putExtra("webUrl", userAgreementUrl);
                startActivity(mIntent);
                break;
            // This uses the same first two URLs as the user agreement; only the third variant
            // differs, pointing at the main host.
            case R.id.legal_information:
                mIntent = new Intent(this, OurWebActivity.class);
                String legalInformationUrl = LanguageUtil.getZhEn("https://api.fooddelivery.example/docs/userAgreementCn.html",
                        "https://api.fooddelivery.example/docs/userAgreementEn.html",
                        "https://api.fooddelivery.example/docs/userAgreementEn.html"
                );
                mIntent.putExtra("webUrl", legalInformationUrl);
                startActivity(mIntent);
                break;
            case R.id.ral_account_gdpr:
                mIntent = new Intent(this, OurWebActivity.class);
                // All three variants are identical, so the GDPR page does not change with
                // language.
                String agpUrl = LanguageUtil.getZhEn("https://api.fooddelivery.example/h5/gdpr.html",
                        "https://api.fooddelivery.example/h5/gdpr.html",
                        "https://api.fooddelivery.example/h5/gdpr.html" );
                mIntent.putExtra("webUrl", agpUrl);
                startActivity(mIntent);
                break;
            case R.id.app_registration_number:
                mIntent = new Intent(this, OurWebActivity.class);
                mIntent.putExtra("webUrl", "https://beian.miit.gov.cn/");
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_about_us;
    }

    /**
     * Confirmation runs through DialogUtils.LogOut. Only a confirm value of 1 stops push and
     * unchecks the switch; any other value leaves both unchanged.
     */
    private void setPush() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.LogOut(this, getString(R.string.ALERT_Close_Jpush),
                getString(R.string.BUTTON_cancel),
                getString(R.string.BUTTON_confirm), new DialogUtils.OnWhichListener() {
                    @Override
                    public void onConfirmClick(int confirm) {
                        if (confirm == 1) {
                            JPushInterface.stopPush(MyApplication.mContext);
                            switch_bt.setChecked(false);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with RESULT_OK triggers installing the APK at the path
        // DownloadUtils holds. Install errors are swallowed without feedback.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            try {
                DownloadUtils.getInstance()
                        .installApkO(AccountAboutUsActivity.this, DownloadUtils.getInstance().getApkpath());
            } catch (Exception e) {
            }
        }
    }
}
