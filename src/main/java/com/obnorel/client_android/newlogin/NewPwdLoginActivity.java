/*
 * Password login screen: login() checks that the agreement box is ticked and that account and
 * password are filled in, then sends a parameter map to the presenter while a loading dialog is
 * shown. The presenter answers through LoginSuccess or LoginError, and both close that dialog.
 * Success saves the login through NewLoginUIActivity and finishes with RESULT_OK. The back key,
 * the back icon and the code login link all finish with RESULT_CANCELED. The country code comes
 * from a picker screen opened with startActivityForResult.
 */
package com.obnorel.client_android.newlogin;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.login.ForgetPasswordActivity;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.ThirdWayLoginLinear;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import studio.sytator.obnorel.R;

/**
 * Login with phone number or e-mail and password, opened from NewLoginUIActivity; ends with
 * RESULT_OK once logged in. Links to the password reset and back to the code login.
 */
public class NewPwdLoginActivity extends MVPBaseActivity<NewPwdLoginInter, NewPwdLoginPresenter> implements NewPwdLoginInter {
    /**
     * Request code for the country code picker; onActivityResult also requires the picker's result
     * code to equal this same 1000.
     */
    private static final int REQUEST_CODE = 1000;

    /**
     * Follows the agreement checkbox through its change listener; login() refuses to proceed while
     * it is false.
     */
    public boolean isChecked = false;

    private EditText account_et;
    private EditText password_et;
    private TextView area_code_tv;
    /**
     * Loading dialog created in login() and closed by LoginSuccess and LoginError, so those
     * callbacks rely on login() having run first.
     */
    private UpLoadDialog ld;
    /**
     * Selected country code, sent as country_code; for display the first two characters are
     * dropped and a plus sign is put in front, so it needs at least two characters.
     */
    private String code_type = NewLoginUIActivity.defaultCountryCode();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_pwd_login;
    }

    @Override
    protected NewPwdLoginPresenter createPresenter() {
        return new NewPwdLoginPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        account_et = findViewById(R.id.phone_et);
        password_et = findViewById(R.id.password_et);
        area_code_tv = findViewById(R.id.area_code_tv);
        area_code_tv.setText("+" + code_type.substring(2));
        CheckBox checkBox = findViewById(R.id.jss_ck);
        checkBox.setOnCheckedChangeListener((buttonView, b) -> isChecked = b);
        area_code_tv.setOnClickListener(v -> startActivityForResult(new Intent(this, CountriesCodeActivity.class), REQUEST_CODE));
        findViewById(R.id.iv_back).setOnClickListener(v -> finishLogin(true));
        findViewById(R.id.code_login).setOnClickListener(v -> finishLogin(true));
        findViewById(R.id.forget_password).setOnClickListener(v -> startActivity(ForgetPasswordActivity.class));
        findViewById(R.id.login_bt).setOnClickListener(v -> login());
        findViewById(R.id.user_agreement_tv).setOnClickListener(v -> NewLoginUIActivity.openAgreement(this, false));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> NewLoginUIActivity.openAgreement(this, true));
        ((ThirdWayLoginLinear) findViewById(R.id.third_login)).setParamValue(true, this);
    }

    /**
     * Checks run in a fixed order (agreement, then account, then password), and each failing check
     * shows its own toast and stops. The account is trimmed but the password is sent exactly as
     * typed. verify_code is sent empty because this screen logs in by password.
     */
    private void login() {
        if (!isChecked) {
            ToastUtils.showShort(getResources().getString(R.string.beforelogin));
            return;
        }
        String account = account_et.getText().toString().trim();
        String password = password_et.getText().toString();
        if (account.isEmpty()) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort(R.string.verification_password_NOTE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("verify_code", "");
        params.put("password", password);
        params.put("country_code", code_type);
        params.put("country", MyApplication.country);
        // utm is read from the base preference file and falls back to an empty string when nothing
        // is stored under that key.
        params.put("utm", SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "utm", "").toString());
        ld = new UpLoadDialog(this).setLoadingText(R.string.GENERAL_loading);
        ld.show();
        mPresenter.RequestLogin(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with result code 1000 replaces the code; any other result, such as
        // the user leaving the picker, keeps the previous one. In that case the intent must carry
        // a "code" extra of at least two characters.
        if (requestCode == REQUEST_CODE && resultCode == 1000) {
            code_type = data.getStringExtra("code");
            area_code_tv.setText("+" + code_type.substring(2));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back key counts as a cancel, so the caller receives RESULT_CANCELED.
        finishLogin(true);
    }

    /**
     * Closes this screen; a finished login ends with RESULT_OK so the code login screen closes too.
     */
    public void finishLogin(boolean cancel) {
        setResult(cancel ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    /**
     * This screen requests no SMS code, so these two callbacks required by the interface do
     * nothing.
     */
    @Override
    public void SMSCodeSuccess(Object data) {
    }

    @Override
    public void SMSCodeError(String msg) {
    }

    @Override
    public void LoginSuccess(LoginData data) {
        ld.close();
        NewLoginUIActivity.saveLogin(data);
        finishLogin(false);
    }

    @Override
    public void LoginError(String msg) {
        ld.close();
        ToastUtils.showShort(msg);
    }
}
