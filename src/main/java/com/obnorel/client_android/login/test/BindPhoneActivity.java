/*
 * Collects a phone number and an SMS code, logs in with them, then links the third-party account
 * data passed in the launching intent to that login. `initData` reads that data, and the binding
 * class routes the four clickable views to `btOnClick`. The SMS button builds a signed request and
 * starts its countdown. The login button sends the number and code to the presenter. The presenter
 * reports back through the `BindPhoneInter` callbacks: `LoginSuccess` stores the user and asks for
 * the binding, and `onBindingSuccess` opens `MainActivity`, posts a `WxLoginBean` event and closes
 * this screen. The chosen country code lives in `code_type` and is shared by both requests.
 */
package com.obnorel.client_android.login.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BindPhoneInter;
import com.obnorel.client_android.mvp.presenter.BindPhonePresenter;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

public class BindPhoneActivity extends MVPBaseActivity<BindPhoneInter, BindPhonePresenter> implements BindPhoneInter{
    @BindView(R.id.left_menu_title)
    TextView left_menu_title;
    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.area_code_tv)
    TextView area_code_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.sms_code)
    EditText sms_code_et;
    @BindView(R.id.send_sms)
    CountTextView send_sms;
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    private DialogUtils mDialogUtils;
    /**
     * Country code sent with both the SMS and the login request. It starts as "0086" and is
     * replaced by the value returned from `CountriesCodeActivity` in `onActivityResult`.
     */
    private String code_type = "0086";
    private SendSmsCodeRequestBean mBean;
    private UpLoadDialog ld;
    /**
     * Filled in `initData` from the "threeParametersData" extra and passed to `bindingOldAccount`
     * after login succeeds. It stays null if the intent has no such extra.
     */
    private ThreeParametersData mThreeParties;
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_bind_phone;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {
        if (getIntent() != null){
             mThreeParties = (ThreeParametersData) getIntent().getSerializableExtra("threeParametersData");
        }
    }
    @Override
    public void initView() {
        left_menu_title.setText(R.string.phone_bind);
        left_belwo_title.setVisibility(View.GONE);
        // The SMS button is drawn non-bold while its countdown runs and bold again when the
        // countdown ends.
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

        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the look of the SMS button follows whether the phone field has text. A
                // click on the button is still allowed when the field is blank, and `sendSMS`
                // repeats the emptiness check.
                if (s != null && s.length() > 0) {
                    send_sms.setBackground(getResources().getDrawable(R.drawable.shape_yellow_btn_background));
                    send_sms.getPaint().setFakeBoldText(true);
                } else {
                    send_sms.setBackground(getResources().getDrawable(R.drawable.shape_not_click_02gray_background));
                    send_sms.getPaint().setFakeBoldText(false);
                }
            }
        });
    }
    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }
    /**
     * Single click handler for the area-code label, the back link, the SMS button and the login
     * button. The binding class attaches it to each of these views.
     */
    @OnClick({R.id.area_code_tv,R.id.back_login,R.id.send_sms,R.id.login_bt})
    void btOnClick(View view){
        switch (view.getId()){
            case R.id.area_code_tv:
                Intent intent = new Intent(this,CountriesCodeActivity.class);
                // Request code 1000 is matched in `onActivityResult`, which also requires result
                // code 1000.
                startActivityForResult(intent,1000);
                break;
            case R.id.back_login:
                finish();
                break;
            case R.id.send_sms:
                sendSMS();
                break;
            case R.id.login_bt:
                login();
                break;
        }
    }

    private void sendSMS() {
        if (phone_et.getText() == null){
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        // A blank number shows a hint and returns before `send_sms.start()`, so the countdown
        // never starts without a number.
        if (phone_et.getText().toString().isEmpty()){ ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE); return;}
        // The countdown starts before the request is sent and does not depend on the outcome.
        // `SMSCodeError` only shows a toast and leaves the timer running.
        send_sms.start();
        String time = TimeUtil.getTime();
        String phone = phone_et.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("code_type","6");
        map.put("send_type","1");
        map.put("phone",phone);
        map.put("email","");
        // The token is `CheckMD5Util.getMD5String` applied to the date form of the timestamp, then
        // the raw timestamp, the phone number and the fixed suffix, joined in that order. The same
        // `time` value is also sent as the "time" field.
        String md5Str = CheckMD5Util.getMD5String(TimeUtil.timestampToDate(time)+time+phone+"JSS");
        map.put("token",md5Str);
        map.put("time",time);
        map.put("country_code",code_type);
        mPresenter.RequestSMS(map);
    }

    private void login() {
        // The phone is checked before the code, and each failure shows its own toast and returns.
        // As a result, `RequestLogin` is only called when both fields hold text.
        if (phone_et.getText() == null){ ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE); return;}
        if (phone_et.getText().toString().isEmpty()){ ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE); return;}
        if (sms_code_et.getText() == null){ ToastUtils.showShort(R.string.verification_phone_code_input_NOTE); return;}
        if (sms_code_et.getText().toString().isEmpty()){ ToastUtils.showShort(R.string.verification_phone_code_input_NOTE); return;}
        String smsCode = sms_code_et.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("account",phone_et.getText().toString());
        map.put("verify_code",smsCode);
        // The password is sent as an empty string, and `verify_code` carries the SMS code the user
        // typed.
        map.put("password","");
        map.put("country_code",""+code_type);
        map.put("country",MyApplication.country);
        mPresenter.RequestLogin(map);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1000. The "code" extra replaces
        // `code_type`, and its first two characters are dropped for display; for example "0086" is
        // shown as "+86".
        if (requestCode==1000&&resultCode==1000) {
            code_type = data.getStringExtra("code");
            area_code_tv.setText("+" + code_type.substring(2));
        }
    }

    @Override
    public void ImageCodeSuccess(ImageCodeData image_url) {

    }

    @Override
    public void ImageCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void SMSCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void SMSCodeSuccess(Object msg) {

    }

    @Override
    public void LoginSuccess(LoginData pojo) {
        // Reuses the first stored `UserDBData` row, or creates one if none exists, then overwrites
        // uid, token, email and mobile before saving.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null)
            userDBData = new UserDBData();
        userDBData.uid = pojo.uid;
        userDBData.token = pojo.token;
        userDBData.email = pojo.email;
        userDBData.mobile = pojo.mobile;
        userDBData.save();
        // Binding is requested only after the login data has been saved. Its result arrives in
        // `onBindingSuccess` or `onBindingError`.
        mPresenter.bindingOldAccount(mThreeParties);
    }

    @Override
    public void LoginError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBindingError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBindingSuccess(String msg) {
        ToastUtils.showShort(msg);
        // On success `MainActivity` is started, the event is posted, and `finish()` removes this
        // screen so Back does not return to it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        //发送微信登录成功事件
        WxLoginBean wxLoginBean = new WxLoginBean(0, "", "success", "", "", "");
        EventBus.getDefault().post(wxLoginBean);
        finish();

    }
}
