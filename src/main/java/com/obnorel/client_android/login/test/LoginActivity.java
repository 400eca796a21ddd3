/*
 * Runs the login screen, which supports a phone number with an SMS code, an account with a
 * password, or third-party login through WeChat or QQ. Phone and password logins go straight to
 * the presenter's RequestLogin. Third-party logins first fill the shared bean and
 * mExistRequestBean, then ask the presenter whether an account exists. Depending on the answer,
 * the flow either calls ThreadLogin with bean or hands the same data to BindPhoneActivity. On
 * success, the uid, token, email and mobile are saved to UserDBData and pushed into
 * BaseInterceptor, other activities are finished, and MainActivity opens.
 */
package com.obnorel.client_android.login.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.ForgetPasswordActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.LoginInter;
import com.obnorel.client_android.mvp.presenter.LoginPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.bean.ThreadLoginRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.base64ToFileUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

/**
 * Implements LoginInter so the presenter built in createPresenter can report each request's
 * outcome back through the callback methods further down.
 */
public class LoginActivity extends MVPBaseActivity<LoginInter, LoginPresenter> implements LoginInter {

    /**
     * Body of the existence check; only login_type and open_id are set, and each third-party path
     * overwrites them before calling isExistAccount.
     */
    LoginVerifyThatTheThreePartiesExistRequestBean mExistRequestBean = new LoginVerifyThatTheThreePartiesExistRequestBean();
    /**
     * Full third-party payload kept as a field because onIsAccountExistSuccess reads it later,
     * either sending it to ThreadLogin or forwarding it to BindPhoneActivity, so it must be filled
     * before isExistAccount runs.
     */
    ThreadLoginRequestBean bean = new ThreadLoginRequestBean();
    @BindView(R.id.area_code_tv)
    TextView area_code_tv;
    @BindView(R.id.wx_login_button)
    Button wxLoginButton;
    @BindView(R.id.qq_login_button)
    Button qqLoginButton;

    /**
     * Receives WeChat results posted on the bus and handles them on the main thread. An empty
     * open_id with nickname "error" fails the login, and an empty open_id with nickname "success"
     * is ignored. Every other combination is treated as a user and starts the existence check with
     * login_type 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thridLogin(WxLoginBean bean) {
        if (TextUtils.isEmpty(bean.open_id) && "error".equals(bean.nickname)) {
            LoginError("error");
        } else if (TextUtils.isEmpty(bean.open_id) && "success".equals(bean.nickname)) {

        } else {
            // The parameter shadows the field, so this.bean is needed to write to the activity's
            // payload rather than the incoming event.
            this.bean.login_type = 2;
            this.bean.open_id = bean.open_id;
            this.bean.nickname = bean.nickname;
            this.bean.head_portrait = bean.head_portrait;
            this.bean.unionId = bean.unionId;
            mExistRequestBean.login_type = 2;
            mExistRequestBean.open_id = bean.open_id;
            mPresenter.isExistAccount(mExistRequestBean);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are requested on top of the base class's immersion setup.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.sms_code)
    EditText sms_code_et;
    @BindView(R.id.login_bt)
    Button login_bt;
    @BindView(R.id.password_layout)
    RelativeLayout password_layout;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.switch_bt)
    Button switch_bt;
    @BindView(R.id.send_sms)
    CountTextView send_sms;
    @BindView(R.id.choose_city)
    TextView choose_city;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.jss_ck)
    CheckBox checkBox;
    @BindView(R.id.left_menu_title)
    TextView left_menu_title;
    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;

    private String userId;

    private String name;

    private String SMS_Code;

    private UpLoadDialog ld;

    /**
     * Country code keeps two leading characters; onActivityResult strips them with substring(2),
     * so the default "0086" is displayed as "+86" and sent unchanged as country_code.
     */
    private String code_type = "0086";

    private ImageCodeData imageCodeData;
    /**
     * The screen starts in SMS-code mode; switch_bt flips this flag, and login() reads it to
     * decide which field to validate and send.
     */
    private boolean is_SMS_Code_login = true;

    /**
     * Receives the ShareSDK result that authorize triggers through showUser. WeChat fills the
     * beans with login_type 2 and a unionId, while QQ uses login_type 3 and reads nickname and
     * avatar from the response map.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Only the user-info action, the one requested by showUser, continues the flow.
            if (i == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = platform.getDb();
                if (platform.getName().equals(Wechat.NAME)) {
                    String token = platDB.getToken();// 获取授权
                    String openid = platDB.getUserId();// 获取用户在此平台的ID
                    String gender = platDB.getUserGender();// 获取用户性别
                    String userNickName = platDB.getUserName();// 获取用户名字
                    String uimg = platDB.getUserIcon();// 获取用户头像
                    // The WeChat unionid is read from the returned map, not from PlatformDb.
                    String unionid = hashMap.get("unionid").toString();
                    Boolean isMan = "m".equals(gender);

                    bean.login_type = 2;
                    bean.open_id = openid;
                    bean.nickname = userNickName;
                    bean.head_portrait = uimg;
                    bean.unionId = unionid;
                    mExistRequestBean.login_type = 2;
                    mExistRequestBean.open_id = openid;
                } else if (platform.getName().equals(QQ.NAME)) {
                    String token = platDB.getToken();// 获取授权
                    String openid = platDB.getUserId();// 获取用户在此平台的ID
                    String userNickName = hashMap.get("nickname").toString();// 获取用户名字
                    String gender = hashMap.get("gender").toString();// 性別

                    String uimg = hashMap.get("figureurl_qq_2").toString();// 获取用户头像

                    bean.login_type = 3;
                    bean.open_id = openid;
                    bean.nickname = userNickName;
                    bean.head_portrait = uimg;
                    mExistRequestBean.login_type = 3;
                    mExistRequestBean.open_id = openid;
                }

                // The existence check is sent for whichever platform answered; its result arrives
                // in onIsAccountExistSuccess or onIsExistAccount.
                mPresenter.isExistAccount(mExistRequestBean);
            }

        }

        // Errors only close the loading dialog, without showing a message; ld is null if no
        // third-party attempt has started yet.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (ld != null) {
                ld.loadFailed();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (ld != null) {
                ld.loadFailed();
            }
        }

    };
    /**
     * Mirrors the agreement checkbox; the login, WeChat and QQ handlers all refuse to proceed
     * while it is false.
     */
    boolean isChecked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // The WeChat and QQ buttons are shown only when MyApplication.is_china is true.
        if (MyApplication.is_china) {
            wxLoginButton.setVisibility(View.VISIBLE);
            qqLoginButton.setVisibility(View.VISIBLE);
        } else {
            wxLoginButton.setVisibility(View.GONE);
            qqLoginButton.setVisibility(View.GONE);
        }
        mImmersionBar.titleBar(title_layout);
        left_menu_title.setText(R.string.user_login);
        left_belwo_title.setVisibility(View.GONE);
        align_right_img.setImageResource(R.mipmap.icon_close);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isChecked = b;
            }
        });
        // Restyles the send button as the phone text changes: yellow and bold once there is at
        // least one character, gray and plain when the field is empty. The button is not disabled,
        // so sendSMS repeats its own empty check.
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    send_sms.setBackground(getResources().getDrawable(R.drawable.shape_yellow_btn_background));
                    send_sms.getPaint().setFakeBoldText(true);
                } else {
                    send_sms.setBackground(getResources().getDrawable(R.drawable.shape_not_click_02gray_background));
                    send_sms.getPaint().setFakeBoldText(false);
                }
            }
        });
        // Bold text is switched off while the countdown runs and back on when it finishes,
        // matching the active look set by the text watcher.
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

        // Registers this device's unique id with device_type "Android" through the presenter each
        // time the view is set up.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getInstance().getUniqueId(this));
        params.put("device_type", "Android");
        mPresenter.getDeviceId(params);

        // The city link appears only when no country is stored yet; MyApplication.country is later
        // sent as "country" in the login request.
        if (TextUtils.isEmpty(MyApplication.country)) {
            choose_city.setVisibility(View.VISIBLE);
        } else {
            choose_city.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.jss_account, R.id.forget_password, R.id.switch_bt, R.id.login_bt, R.id.send_sms, R.id.wx_login_button, R.id.return_layout, R.id.qq_login_button,R.id.choose_city,R.id.user_agreement_tv,R.id.align_right_layout,R.id.privacy_policy,R.id.area_code_tv})
    void btOnClick(View view) {
        switch (view.getId()) {
            case R.id.align_right_layout:
                // When the activity was opened with a "splash" extra, closing starts MainActivity
                // on tab 0 with CLEAR_TASK plus NEW_TASK, replacing the whole task; otherwise it
                // simply finishes.
                if (getIntent() != null && getIntent().getStringExtra("splash") != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("selectTab", 0);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.area_code_tv:
                // Request code 1000 is the one onActivityResult matches to read the chosen country
                // code.
                startActivityForResult(new Intent(this, CountriesCodeActivity.class), 1000);
                break;
            case R.id.jss_account:
                // performClick toggles the checkbox, so its listener updates isChecked just as a
                // direct tap would.
                checkBox.performClick();
                break;
            case R.id.wx_login_button:
                if (!isChecked) {
                    ToastUtils.showShort(getResources().getString(R.string.beforelogin));
                    return;
                }
                // isClientValid answers asynchronously; the loading dialog and authorization start
                // only if the WeChat client is usable, otherwise a toast is shown.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean aBoolean) {
                        if (aBoolean) {
                            MobclickAgent.onEvent(LoginActivity.this,"kTapWeixinBtnEvent");//埋点
                            ld = new UpLoadDialog(LoginActivity.this);
                            if (ld != null) {
                                ld.setLoadingText(R.string.GENERAL_loading);
                                ld.show();
                            }
                            authorize(wechat);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                        }
                    }
                });

                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.switch_bt:
                // Toggles between login modes. Password mode shows the password row and plain text
                // input for the account, while SMS mode shows the code row and phone-number input.
                // The button labels swap to name the other mode.
                if (is_SMS_Code_login) {
                    is_SMS_Code_login = !is_SMS_Code_login;
                    code_layout.setVisibility(View.GONE);
                    password_layout.setVisibility(View.VISIBLE);
                    switch_bt.setText(R.string.code_login);
                    login_bt.setText(R.string.BUTTON_login);
                    phone_et.setHint(R.string.login_password_account_PLACEHOLDER);
                    phone_et.setInputType(InputType.TYPE_CLASS_TEXT);

                } else {
                    is_SMS_Code_login = !is_SMS_Code_login;
                    code_layout.setVisibility(View.VISIBLE);
                    password_layout.setVisibility(View.GONE);
                    switch_bt.setText(R.string.password_login);
                    login_bt.setText(R.string.user_loginOrSignup);
                    phone_et.setHint(R.string.phone_number);
                    phone_et.setInputType(InputType.TYPE_CLASS_PHONE);
                }
                break;
            case R.id.send_sms:
                sendSMS();
                break;

            case R.id.login_bt:
                // Agreement consent is checked here, before login() does any field validation.
                if (!isChecked) {
                    ToastUtils.showShort(getResources().getString(R.string.beforelogin));
                    return;
                }
                login();
                break;
            case R.id.qq_login_button:
                if (!isChecked) {
                    ToastUtils.showShort(getResources().getString(R.string.beforelogin));
                    return;
                }

                // Same flow as WeChat: check the client, show ld, then authorize, which ends in
                // mPlatformActionListener.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean aBoolean) {
                        if (aBoolean) {
                            MobclickAgent.onEvent(LoginActivity.this,"kTapQQBtnEvent");//埋点
                            ld = new UpLoadDialog(LoginActivity.this);
                            if (ld != null) {
                                ld.setLoadingText(R.string.GENERAL_loading);
                                ld.show();
                            }
                            authorize(qq);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_qq_client_inavailable);
                        }
                    }
                });

                break;
            case R.id.choose_city:
                Intent intent = new Intent(this, CityChoiceActivity.class);
                intent.putExtra("fromLogin",true);
                startActivity(intent);

                break;
            case R.id.privacy_policy:
                Intent privacy_policyI = new Intent(this, OurWebActivity.class);
                // LanguageUtil.getZhEn picks one of the three page addresses based on the current
                // language setting.
                privacy_policyI.putExtra("webUrl",LanguageUtil.getZhEn( "https://api.delivery.example/app/privacyCn.html","https://api.delivery.example/h5/policy.html","https://ger.delivery.example/h5/policy.html"));
                startActivity(privacy_policyI);

                break;
            case R.id.user_agreement_tv:
                Intent OurWeb = new Intent(this, OurWebActivity.class);

                OurWeb.putExtra("webUrl",LanguageUtil.getZhEn( "https://api.delivery.example/app/userAgreementCn.html","https://api.delivery.example/app/userAgreementEn.html","https://ger.delivery.example/app/userAgreementEn.html"));

                startActivity(OurWeb);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent() != null && getIntent().getStringExtra("splash") != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("selectTab", 0);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();
    }

    private void goLogin() {
        bean.nickname = name;
        bean.open_id = userId;
        bean.login_type = 5;
        bean.unionId = "";
        bean.password = "";
        mExistRequestBean.login_type = 5;
        mExistRequestBean.open_id = userId;
        mPresenter.isExistAccount(mExistRequestBean);

    }

    /**
     * Returns without doing anything for a null platform. removeAccount(true) discards any cached
     * authorization so each tap authorizes again, and showUser(null) then fetches the current
     * user's profile, which arrives in mPlatformActionListener.onComplete.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.removeAccount(true);
        plat.SSOSetting(false);
        // 设置监听
        plat.setPlatformActionListener(mPlatformActionListener);
        plat.showUser(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 1000; data then carries the selected code in
        // its "code" extra, which needs at least two characters for substring(2).
        if (requestCode == 1000 && resultCode == 1000) {
            code_type = data.getStringExtra("code");
            area_code_tv.setText("+" + code_type.substring(2));

        }
    }

    private void otherLogin() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_login2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void ImageCodeSuccess(ImageCodeData imageCodeData) {
        this.imageCodeData = imageCodeData;
        base64ToFileUtil.base64StringByteFun(imageCodeData.captcha);

    }

    @Override
    public void ImageCodeError(String msg) {

    }

    @Override
    public void SMSCodeSuccess(Object data) {
        KeyBoardUtil.showInput(sms_code_et);
        ToastUtils.showShort(getResources().getString(R.string.send_success));
    }

    @Override
    public void SMSCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void LoginSuccess(LoginData data) {
        if (ld != null) {
            ld.loadSuccess();
        }
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null)
            userDBData = new UserDBData();
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();
        BaseInterceptor.getBaseInterceptor().setUid(data.uid);
        BaseInterceptor.getBaseInterceptor().setMobile(data.mobile);
        BaseInterceptor.getBaseInterceptor().setToken(data.token);
        ActivityManager.getActivityManager().finishActivitys();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void LoginError(String msg) {
        if (ld != null) {
            ld.loadFailed();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onThreadLoginSuccess(CommonResponse<LoginData> LoginData) {
        if (ld != null) {
            ld.loadSuccess();
        }
        LoginData data = LoginData.getData();
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null)
            userDBData = new UserDBData();
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();
        BaseInterceptor.getBaseInterceptor().setUid(data.uid);
        BaseInterceptor.getBaseInterceptor().setMobile(data.mobile);
        BaseInterceptor.getBaseInterceptor().setToken(data.token);
        ActivityManager.getActivityManager().finishActivitys();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        if (ld != null) {
            ld.loadFailed();
        }

        EventBus.getDefault().post(new RegisterFinishEBData());
        finish();
    }

    @Override
    public void onThreadLoginError(String errorMsg) {
        if (ld != null) {
            ld.loadFailed();
        }
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onIsExistAccount(String msg) {
        if (ld != null) {
            ld.loadFailed();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> data) {
        if (1 == data.getData().getIs_exist()) {
            mPresenter.ThreadLogin(bean);
        } else {
            if (bean != null) {
                ThreeParametersData data2 = new ThreeParametersData();
                data2.type = bean.login_type;
                data2.open_id = bean.open_id;
                data2.nickname = bean.nickname;
                data2.unionId = bean.unionId;
                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                intent.putExtra("threeParametersData", data2);
                EventBus.getDefault().postSticky(data2);
                EventBus.getDefault().postSticky(bean);
                startActivity(intent);
                if (ld != null) {
                    ld.loadFailed();
                }
            }
        }
    }

    /**
     * Requests an SMS code for the typed phone number; an empty field only shows a toast. The
     * countdown starts before the request is sent, so it runs even if the request later fails.
     */
    private void sendSMS() {
        if (phone_et.getText() == null) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        send_sms.start();
        sms_code_et.requestFocus();
        // One timestamp feeds both the "time" parameter and the token hash, so the two always
        // match.
        String stamp = TimeUtil.getTime();
        String phone = phone_et.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("code_type", "6");
        params.put("send_type", "1");
        params.put("phone", phone);
        params.put("email", "");
        // Token is the MD5 of the timestamp's formatted date, the raw timestamp, the phone number
        // and a fixed suffix, concatenated in that order.
        params.put("token", CheckMD5Util.getMD5String(TimeUtil.timestampToDate(stamp) + stamp + phone + "SMS_SALT_PLACEHOLDER"));
        params.put("time", stamp);
        // Sends the full stored code, for example "0086", not the "+86" form shown on screen.
        params.put("country_code", (code_type));

        mPresenter.RequestSMS(params);
    }

    private void login() {
        // Account must be non-empty in both modes; the same note string is used as in sendSMS.
        if (phone_et.getText() == null) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        if (phone_et.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.signup_mobile_code_send_NOTE);
            return;
        }
        // Only the field for the current mode is filled; the other is sent as an empty string, so
        // the server receives both keys on every login.
        String sms_code = "", password = "";
        if (is_SMS_Code_login) {
            if (sms_code_et.getText() == null) {
                ToastUtils.showShort(R.string.verification_phone_code_input_NOTE);
                return;
            }
            if (sms_code_et.getText().toString().isEmpty()) {
                ToastUtils.showShort(R.string.verification_phone_code_input_NOTE);
                return;
            }
            sms_code = sms_code_et.getText().toString();

        } else {
            if (password_et.getText() == null) {
                ToastUtils.showShort(R.string.verification_password_NOTE);
            }
            if (password_et.getText().toString().isEmpty()) {
                ToastUtils.showShort(R.string.verification_password_NOTE);
                return;
            }
            password = password_et.getText().toString();
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", phone_et.getText().toString());
        params.put("verify_code", sms_code);
        params.put("password", password);
        params.put("country_code", "" + code_type);
        params.put("country", MyApplication.country);
        // The utm value comes from the base shared-preferences file, defaulting to an empty string
        // when nothing is stored.
        params.put("utm", SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "utm", "").toString());
        mPresenter.RequestLogin(params);
    }


}
