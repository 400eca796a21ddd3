/*
 * The SMS login and the password screen share one exit, finishPhoneLogin: the first gets there
 * through LoginSuccess, the second through onActivityResult, and both end with RESULT_OK.
 * code_type holds the country code from construction on and is sent with both the SMS request and
 * the login; the country picker's result replaces it. The presenter reports back through the
 * NewPwdLoginInter methods, and a successful code login stores the user with saveLogin before
 * closing.
 */
package com.obnorel.client_android.newlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.ThirdWayLoginLinear;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

/**
 * The login screen: phone number with an SMS code (an unknown number is signed up by the same
 * call), or password login on NewPwdLoginActivity, or WeChat/QQ. The agreement box must be ticked.
 * It ends with RESULT_OK once logged in, which BaseActivity.gotoLogin waits for.
 */
public class NewLoginUIActivity extends MVPBaseActivity<NewPwdLoginInter, NewPwdLoginPresenter> implements NewPwdLoginInter {
    /**
     * Request code for the country code picker, which answers with result code 1000 rather than
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_PWD_LOGIN = 1001;

    /**
     * Mirrors the agreement check box; login refuses to run while it is false.
     */
    public boolean isChecked = false;

    private EditText phone_et;
    private EditText sms_code_et;
    private CountTextView send_sms;
    private TextView area_code_tv;
    /**
     * Created in login and closed by LoginSuccess or LoginError, so those callbacks expect login
     * to have run first.
     */
    private UpLoadDialog ld;
    /**
     * Set when the activity object is built, from whatever MyApplication.country holds at that
     * moment.
     */
    private String code_type = defaultCountryCode();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_login_uiactivity;
    }

    @Override
    protected NewPwdLoginPresenter createPresenter() {
        return new NewPwdLoginPresenter();
    }

    @Override
    public void initData() {
        // Sends this device's unique id to the server as soon as the screen's data is set up.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getInstance().getUniqueId(this));
        params.put("device_type", "Android");
        mPresenter.getDeviceId(params);
    }

    @Override
    public void initView() {
        phone_et = findViewById(R.id.phone_et);
        sms_code_et = findViewById(R.id.sms_code);
        send_sms = findViewById(R.id.send_sms);
        area_code_tv = findViewById(R.id.area_code_tv);
        // Drops the first two characters, so "0086" is shown as "+86".
        area_code_tv.setText("+" + code_type.substring(2));
        CheckBox checkBox = findViewById(R.id.jss_ck);
        checkBox.setOnCheckedChangeListener((buttonView, b) -> isChecked = b);
        // The send button's text is plain while its countdown runs and turns bold again when it
        // ends.
        send_sms.setOnTimerStart(() -> send_sms.getPaint().setFakeBoldText(false));
        send_sms.setOnTimeFinish(() -> send_sms.getPaint().setFakeBoldText(true));
        send_sms.setOnClickListener(v -> sendSMS());
        area_code_tv.setOnClickListener(v -> startActivityForResult(new Intent(this, CountriesCodeActivity.class), REQUEST_CODE));
        // The close button cancels, just like back.
        findViewById(R.id.iv_close).setOnClickListener(v -> finishPhoneLogin(true));
        findViewById(R.id.login_bt).setOnClickListener(v -> login());
        findViewById(R.id.password_login).setOnClickListener(v ->
                startActivityForResult(new Intent(this, NewPwdLoginActivity.class), REQUEST_PWD_LOGIN));
        findViewById(R.id.user_agreement_tv).setOnClickListener(v -> openAgreement(this, false));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> openAgreement(this, true));
        ((ThirdWayLoginLinear) findViewById(R.id.third_login)).setParamValue(true, this);
    }

    /**
     * The countdown starts before the request goes out, so the button is locked at once;
     * SMSCodeError stops it again.
     */
    private void sendSMS() {
        String phone = phone_et.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        send_sms.start();
        sms_code_et.requestFocus();
        // One stamp feeds both time and token. token is the MD5 of the stamp's date form, the
        // stamp itself, the phone and a fixed suffix, joined in that order.
        String stamp = TimeUtil.getTime();
        Map<String, String> params = new HashMap<>();
        // code_type "6", send_type "1" and the empty email are fixed values sent as they are. This
        // "code_type" key is unrelated to the field of the same name, which goes out as
        // country_code.
        params.put("code_type", "6");
        params.put("send_type", "1");
        params.put("phone", phone);
        params.put("email", "");
        params.put("token", CheckMD5Util.getMD5String(TimeUtil.timestampToDate(stamp) + stamp + phone + "JSS"));
        params.put("time", stamp);
        params.put("country_code", code_type);
        mPresenter.RequestSMS(params);
    }

    private void login() {
        // The checks run in this order, each with its own toast: agreement, then phone, then code.
        if (!isChecked) {
            ToastUtils.showShort(getResources().getString(R.string.beforelogin));
            return;
        }
        String phone = phone_et.getText().toString().trim();
        String code = sms_code_et.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showShort(R.string.verification_phone_code_input_NOTE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("verify_code", code);
        // The password stays empty for a code login.
        params.put("password", "");
        params.put("country_code", code_type);
        params.put("country", MyApplication.country);
        // utm is whatever was saved earlier, or an empty string.
        params.put("utm", SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "utm", "").toString());
        // A new loading dialog is made each time and stays up until the presenter answers.
        ld = new UpLoadDialog(this).setLoadingText(R.string.GENERAL_loading);
        ld.show();
        mPresenter.RequestLogin(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its code in the extra "code" in the same form as code_type, since the
        // label again strips two characters.
        if (requestCode == REQUEST_CODE && resultCode == 1000) {
            code_type = data.getStringExtra("code");
            area_code_tv.setText("+" + code_type.substring(2));
        } else if (requestCode == REQUEST_PWD_LOGIN && resultCode == RESULT_OK) {
            finishPhoneLogin(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel and ends with RESULT_CANCELED.
        finishPhoneLogin(true);
    }

    /**
     * Closes the login; a cancelled login ends with RESULT_CANCELED, a finished one with RESULT_OK.
     */
    public void finishPhoneLogin(boolean cancel) {
        setResult(cancel ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    public void SMSCodeSuccess(Object data) {
        // Opens the keyboard on the code field so the code can be typed right away.
        KeyBoardUtil.showInput(sms_code_et);
        ToastUtils.showShort(getResources().getString(R.string.send_success));
    }

    @Override
    public void SMSCodeError(String msg) {
        // Stops the countdown that sendSMS started.
        send_sms.stop();
        ToastUtils.showShort(msg);
    }

    @Override
    public void LoginSuccess(LoginData data) {
        // The dialog closes first. saveLogin completes before finishPhoneLogin reports RESULT_OK,
        // so whoever is waiting finds the user already stored.
        ld.close();
        saveLogin(data);
        finishPhoneLogin(false);
    }

    @Override
    public void LoginError(String msg) {
        ld.close();
        ToastUtils.showShort(msg);
    }

    static String defaultCountryCode() {
        // The saved country is matched against two fixed names; any other value, null included,
        // falls back to "0086".
        if ("德国".equals(MyApplication.country)) {
            return "0049";
        }
        return "芬兰".equals(MyApplication.country) ? "00358" : "0086";
    }

    /**
     * Stores the logged-in user where every request reads it and tells the account page.
     */
    static void saveLogin(LoginData data) {
        // Reuses the first stored user row when there is one, so repeated logins overwrite it
        // rather than adding rows.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();
        // The interceptor is given the same uid, mobile and token that were just saved.
        BaseInterceptor.getBaseInterceptor().setUid(data.uid);
        BaseInterceptor.getBaseInterceptor().setMobile(data.mobile);
        BaseInterceptor.getBaseInterceptor().setToken(data.token);
        // Posted on the default bus with type 0 and "success" as its third argument; every
        // registered subscriber receives it.
        EventBus.getDefault().post(new WxLoginBean(0, "", "success", "", "", ""));
    }

    /**
     * LanguageUtil.getZhEn picks one of three addresses for each page; privacy chooses the policy
     * page, and otherwise the user agreement opens.
     */
    static void openAgreement(Activity activity, boolean privacy) {
        Intent intent = new Intent(activity, OurWebActivity.class);
        if (privacy) {
            intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.delivery.example/app/privacyCn.html", "https://api.delivery.example/h5/policy.html", "https://ger.delivery.example/h5/policy.html"));
        } else {
            intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.delivery.example/app/userAgreementCn.html", "https://api.delivery.example/app/userAgreementEn.html", "https://ger.delivery.example/app/userAgreementEn.html"));
        }
        activity.startActivity(intent);
    }
}
