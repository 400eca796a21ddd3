/*
 * Runs a two-phase password reset. In phase one the user enters a phone number or email, asks for
 * a verification code, and submits it; the presenter's RequestLogin checks it. LoginSuccess then
 * stores the returned token, hides the phone and code rows, shows the two password rows, and sets
 * RESET to 2. From then on the same button calls reset, which sends the token with the new
 * password. The country code comes from CountriesCodeActivity through request and result code
 * 1000.
 */
package com.obnorel.client_android.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.ForgetPasswordInter;
import com.obnorel.client_android.mvp.presenter.ForgetPasswordPresenter;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.utils.AccountValidatorUtil;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import studio.sytator.obnorel.R;

public class ForgetPasswordActivity extends MVPBaseActivity<ForgetPasswordInter, ForgetPasswordPresenter> implements ForgetPasswordInter{

    @BindView(R.id.left_menu_title) TextView left_menu_title;
    @BindView(R.id.align_right_img) ImageView align_right_img;
    @BindView(R.id.left_belwo_title) TextView left_belwo_title;
    @BindView(R.id.area_code_tv) TextView area_code_tv;
    @BindView(R.id.phone_et) EditText phone_et;
    @BindView(R.id.sms_code) EditText sms_code_et;
    @BindView(R.id.send_sms) CountTextView send_sms;
    @BindView(R.id.password_et) EditText password_et;
    @BindView(R.id.againpassword_et) EditText againpassword_et;
    @BindView(R.id.phone_layout) RelativeLayout phone_layout;
    @BindView(R.id.code_layout) LinearLayout code_layout;
    @BindView(R.id.password_layout) RelativeLayout password_layout;
    @BindView(R.id.again_password_layout) RelativeLayout again_password_layout;

    @BindView(R.id.login_bt) Button login_bt;
    /**
     * Stored with a "00" prefix. For display the first two characters are dropped, so "0086" shows
     * as "+86".
     */
    private String code_type = "0086";//国家码
    /**
     * Selects what login_bt does: 1 verifies the code, 2 submits the new password. Only
     * LoginSuccess moves it from 1 to 2.
     */
    private int RESET = 1;//1登录界面  2重置界面
    private ImageCodeData imageCodeData;//图片验证码
    /**
     * Empty until LoginSuccess fills it with the server's token. reset sends it as "token".
     */
    private String reset_token = "";

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        left_menu_title.setText(R.string.user_resetPassword);
        align_right_img.setImageResource(R.mipmap.icon_close);
        left_belwo_title.setVisibility(View.GONE);
        send_sms.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                send_sms.getPaint().setFakeBoldText(false);
            }
        });
        send_sms.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                send_sms.getPaint().setFakeBoldText(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000, so a picker closed without a choice leaves code_type unchanged.
        // data is used without a null check.
        if(requestCode == 1000 && resultCode == 1000){
            code_type = data.getStringExtra("code");
            // substring(2) assumes the returned code has at least two leading characters; "0044"
            // displays as "+44".
            area_code_tv.setText("+"+code_type.substring(2));
        }
    }

    @OnClick({R.id.send_sms,R.id.login_bt,R.id.align_right_img,R.id.area_code_tv})
    void btOnClick(View v){
        switch (v.getId()){
            case R.id.send_sms:
                sendSMS();
                break;
            case R.id.login_bt:
                // Any other RESET value makes the button do nothing.
                if(RESET == 1){
                    login();
                }else if(RESET == 2){
                    reset();
                }
                break;
            case R.id.align_right_img:
                finish();
                break;
            case R.id.area_code_tv:
                Intent intent = new Intent(ForgetPasswordActivity.this,CountriesCodeActivity.class);
                startActivityForResult(intent,1000);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSMS() {
        // Nothing is sent and no countdown starts when the field is empty.
        if(TextUtils.isEmpty(phone_et.getText())){
            ToastUtils.showShort(R.string.verification_phone_code_send_NOTE);
            return;
        }
        String send_type;
        // One field takes either kind of contact. Text that passes the email check is sent as type
        // 2; everything else is treated as a phone number.
        if(AccountValidatorUtil.isEmail(phone_et.getText().toString())){//邮箱
            send_type = "2";
        }else {
            send_type = "1";
        }

        // The countdown starts before the request is made and is not stopped when SMSCodeError
        // arrives, so the user waits out the timer even after a failure.
        send_sms.start();//设置倒计时

        // The same timestamp goes into the token hash and into "time", so both carry one moment.
        String timestamp = TimeUtil.getTime();
        String s = phone_et.getText().toString();
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("code_type", "7");//短信验证码类型：7忘记密码
        requestParams.put("send_type",send_type);// 1短信  2邮箱
        // Only the field matching send_type carries the input; the other is sent as an empty
        // string.
        if(send_type.equals("1")) {//电话号码
            requestParams.put("phone", s);
            requestParams.put("email", "");
        }else{//邮箱
            requestParams.put("phone", "");
            requestParams.put("email", s);
        }
        // The token is the MD5 of the formatted date, the raw timestamp, the entered contact and a
        // fixed suffix, joined in that order.
        requestParams.put("token", CheckMD5Util.getMD5String(TimeUtil.timestampToDate(timestamp)+timestamp+s+"<SMS_TOKEN_SALT>"));
        requestParams.put("time", timestamp);
        requestParams.put("country_code", code_type);
        mPresenter.RequestSMS(requestParams);
    }

    /**
     * 登录
     */
    private void login() {
        // Despite its name this does not sign in. It submits the contact and code for checking,
        // and success leads to the password phase.
        if(TextUtils.isEmpty(phone_et.getText())){
            ToastUtils.showShort(R.string.phoneOremail);
            return;
        }
        if(TextUtils.isEmpty(sms_code_et.getText())){
            ToastUtils.showShort(R.string.verification_phone_code_input_NOTE);
            return;
        }
        String send_type;
        if(AccountValidatorUtil.isEmail(phone_et.getText().toString())){//邮箱
            send_type = "2";
        }else {
            send_type = "1";
        }
        String code = sms_code_et.getText().toString();
        Map<String,String> requestParams = new HashMap<>();
        // Repeats the phone-or-email test from sendSMS. If the field was edited after sending, the
        // type can differ from the one the code was sent with.
        if(send_type.equals("1")) {//电话号码
            requestParams.put("reset_method", "1");//1手机号码，2邮箱
            requestParams.put("mobile", phone_et.getText().toString());
            requestParams.put("email", "");
        }else if(send_type.equals("2")){//邮箱
            requestParams.put("reset_method", "2");
            requestParams.put("mobile", "");
            requestParams.put("email", phone_et.getText().toString());
        }
        requestParams.put("verify_code", code);//验证码
        requestParams.put("country_code", code_type);
        mPresenter.RequestLogin(requestParams);
    }

    /**
     * 重置密码
     */
    private void reset() {
        // Both password fields must be non-empty and equal as exact strings before anything is
        // sent.
        if(TextUtils.isEmpty(password_et.getText())){
            ToastUtils.showShort(R.string.set_a_password_unnull);
            return;
        }
        if(TextUtils.isEmpty(againpassword_et.getText())){
            ToastUtils.showShort(R.string.set_a_password_verify_unnull);
            return;
        }
        String password = password_et.getText().toString();
        String confirm_password = againpassword_et.getText().toString();
        if(!password.equals(confirm_password)){
            ToastUtils.showShort(R.string.passwordsNoMatch);
            return;
        }
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("token", reset_token);
        requestParams.put("password",password);
        requestParams.put("confirm_password", confirm_password);
        mPresenter.RequestReset(requestParams);
    }

    /**
     * The image-code and SMS-success callbacks from ForgetPasswordInter do nothing here. The
     * countdown started in sendSMS is the only feedback after requesting a code.
     */
    @Override
    public void ImageCodeSuccess(ImageCodeData data) {

    }

    @Override
    public void ImageCodeError(String msg) {

    }

    @Override
    public void SMSCodeSuccess(Object data) {

    }

    @Override
    public void SMSCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void LoginSuccess(LoginData loginData) {
        // Switches to phase two. The phone and code rows are hidden, so the user cannot go back to
        // them without reopening the screen.
        RESET = 2;
        reset_token = loginData.token;
        phone_layout.setVisibility(View.GONE);
        code_layout.setVisibility(View.GONE);
        password_layout.setVisibility(View.VISIBLE);
        again_password_layout.setVisibility(View.VISIBLE);
        login_bt.setText(R.string.BUTTON_submit);
    }

    @Override
    public void LoginError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void ResetSuccess() {
        // Shows the success message, then closes the screen.
        ToastUtils.showShort(R.string.resets_password);
        finish();
    }

    @Override
    public void ResetError(String msg) {
        ToastUtils.showShort(msg);
    }
}
