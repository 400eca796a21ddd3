/*
 * Drives a phone-number plus SMS-code screen that either logs in or registers, depending on the
 * hosting activity. In LoginActivity or BindingOldAccountActivity it logs in. In RegisterActivity
 * it registers, and the agreement checkbox must also be ticked. Text watchers and the checkbox
 * listener enable the submit button only when the number has 11 characters and the code has 6.
 * Sending a code takes two round trips: the presenter first fetches an image captcha, the user
 * types its text into a dialog, and only then is the SMS request sent with that text and the
 * server's sname. Success callbacks store the session in the first UserDBData row, then open
 * MainActivity, or first bind the third-party account when hosted in BindingOldAccountActivity.
 */
package com.obnorel.client_android.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.BindingOldAccountActivity;
import com.obnorel.client_android.login.LoginActivity;
import com.obnorel.client_android.login.RegisterActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.RegisterInter;
import com.obnorel.client_android.mvp.presenter.RegisterPresenter;
import com.obnorel.client_android.request.bean.Register2LoginRequestBean;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.base64ToFileUtil;
import com.umeng.analytics.MobclickAgent;

import studio.sytator.obnorel.R;

/**
 * 手机注册页面
 */
public class PhoneRegisterFragment extends MVPBaseFragment<RegisterInter, RegisterPresenter> implements RegisterInter, View.OnClickListener {
    /**
     * Views below are filled by PhoneRegisterFragment_ViewBinding when the layout is bound, and
     * set back to null by its unbind.
     */
    @BindView(R.id.tv_phone_register_info)
    TextView mTvInfo;
    @BindView(R.id.ed_phone_register_num)
    EditText mEdPhoneNum;
    @BindView(R.id.ed_phone_register_code)
    EditText mEdPhoneCode;
    @BindView(R.id.tv_phone_register_send_code)
    CountTextView mTvSendCode;
    @BindView(R.id.rl_phone_register)
    RelativeLayout mPhoneAgree;
    @BindView(R.id.cb_phone_register)
    CheckBox mCheckBox;
    @BindView(R.id.tv_phone_register_login)
    TextView mTvRegisterLogin;

    /**
     * Pixel sizes filled from dimension resources when the views are bound.
     */
    @BindDimen(R.dimen.text_size2)
    int TimerStartTextSize;

    @BindDimen(R.dimen.text_size3)
    int TimerFinishTextSize;

    /**
     * Host activity, captured in initView. Its concrete class decides login versus register
     * behaviour in every branch below.
     */
    private FragmentActivity mActivity;
    /**
     * Third-party account data supplied through setThreeParties and handed to bindingOldAccount
     * after a successful login in BindingOldAccountActivity.
     */
    private ThreeParametersData mThreeParties;
    /**
     * Captcha dialog, or null when none is open. While it is non-null, a newly fetched captcha
     * only replaces the dialog's image instead of opening a second dialog.
     */
    private DialogUtils mDialogUtils;
    /**
     * SMS request being assembled: created with the server's sname when a captcha arrives, then
     * completed with the phone, the typed captcha text and the code type when the user submits.
     */
    private SendSmsCodeRequestBean mBean;

    /**
     * Speed and style applied to each loading dialog that startLoging builds.
     */
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    /**
     * Current loading dialog, replaced on every startLoging and closed through stopLoging.
     */
    private UpLoadDialog ld;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showSoftInputFromWindow();
        }
    }

    private void showSoftInputFromWindow() {
        // The null check covers visibility changes that arrive before the views are bound.
        if (mEdPhoneNum != null) {
            mEdPhoneNum.setFocusable(true);
            mEdPhoneNum.setFilterTouchesWhenObscured(true);
            mEdPhoneNum.requestFocus();
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(mEdPhoneNum, 0);
            }
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_phone_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        //设置管理字体粗
        mEdPhoneNum.getPaint().setFakeBoldText(true);
        mEdPhoneCode.getPaint().setFakeBoldText(true);
        mActivity = getActivity();
        if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
            //登录
            mPhoneAgree.setVisibility(View.GONE);
            mTvRegisterLogin.setText(R.string.user_login);
        } else if (mActivity instanceof RegisterActivity) {
            //注册
            mCheckBox.setOnCheckedChangeListener(mChangeListener);
            mTvRegisterLogin.setText(R.string.user_signup);
        }

        mTvInfo.setText(R.string.login_mobile_code_input_NOTE);

        mEdPhoneNum.addTextChangedListener(mTextWatcher);
        mEdPhoneCode.addTextChangedListener(mTextWatcherCode);

        //点击倒计时文本设置样式
        mTvSendCode.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                mTvSendCode.getPaint().setFakeBoldText(false);
                if (mActivity instanceof RegisterActivity) {
                    mTvInfo.setText(R.string.signup_mobile_code_input_NOTE);
                } else if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
                    mTvInfo.setText(R.string.login_mobile_code_input_NOTE);
                }
            }
        });

        //设置倒计时结束文本样式
        mTvSendCode.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                mTvSendCode.getPaint().setFakeBoldText(true);
                mTvInfo.setText(R.string.login_mobile_code_input_NOTE);
            }
        });
    }

    /**
     * Mirrors the agreement checkbox. The text watchers read it so that, in the register host,
     * typing alone cannot enable the button.
     */
    boolean flag = false;

    //勾选协议后更新按钮状态
    CompoundButton.OnCheckedChangeListener mChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            flag = isChecked;
            if (isChecked) {
                if (mEdPhoneNum.getText().toString().length() == 11 && mEdPhoneCode.getText().toString().trim().length() == 6) {
                    mTvRegisterLogin.setEnabled(true);
                    mTvRegisterLogin.setBackground(getResources().getDrawable(R.drawable.shape_yellow_btn_background));
                    mTvRegisterLogin.setTextColor(getResources().getColor(R.color.color64Black));
                } else {
                    mTvRegisterLogin.setEnabled(false);
                    mTvRegisterLogin.setBackground(getResources().getDrawable(R.drawable.shape_not_click_02gray_background));
                    mTvRegisterLogin.setTextColor(getResources().getColor(R.color.color36Black));
                }
            } else {
                mTvRegisterLogin.setEnabled(false);
                mTvRegisterLogin.setBackground(getResources().getDrawable(R.drawable.shape_not_click_02gray_background));
                mTvRegisterLogin.setTextColor(getResources().getColor(R.color.color36Black));
            }
        }
    };

    /**
     * Latches true the first time the number reaches 11 characters and is never reset. Border
     * styling and the send-code state therefore only start updating after one full-length number
     * has been typed.
     */
    private boolean mMflag;
    //手机号
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEdPhoneNum.getText().toString().length() == 11) {
                mMflag = true;
            }

            if (mMflag) {
                // The second argument is true whenever the length is not 11. For example, deleting
                // one digit after reaching 11 passes true to the border helper for the phone
                // field.
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPhoneNum, mEdPhoneNum.getText().toString().length() != 11);

                BorderUtils.setCountTextViewkable(mTvSendCode, mEdPhoneNum.getText().toString().length() == 11);
            }

            // Example: with an 11-character number, a 6-character code and the box unchecked, the
            // button stays disabled in RegisterActivity but is enabled in a login host.
            if (mActivity instanceof RegisterActivity) {
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (mEdPhoneNum.getText().toString().length() != 11
                        || mEdPhoneCode.getText().toString().length() != 6 || !flag) ? false : true);
            } else {
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (mEdPhoneNum.getText().toString().length() != 11
                        || mEdPhoneCode.getText().toString().length() != 6) ? false : true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same one-way latch for the code field, set the first time its text is 6 characters long.
     */
    private boolean isFlag = false;
    //验证码
    TextWatcher mTextWatcherCode = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEdPhoneCode.getText().toString().length() == 6) {
                isFlag = true;
            }

            if (isFlag) {
                // Border styling for the code field starts only after the latch is set, then
                // follows whether the length is not 6.
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPhoneCode, mEdPhoneCode.getText().toString().length() != 6);
            }

            if (mActivity instanceof RegisterActivity) {
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (mEdPhoneNum.getText().toString().length() != 11
                        || mEdPhoneCode.getText().toString().length() != 6 || !flag) ? false : true);
            } else {
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (mEdPhoneNum.getText().toString().length() != 11
                        || mEdPhoneCode.getText().toString().length() != 6) ? false : true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    @OnClick({R.id.tv_phone_register_send_code, R.id.tv_phone_register_login, R.id.rl_phone_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_register_send_code:  //发送验证码
                //友盟统计
                MobclickAgent.onEvent(getActivitySafely(),"kTapVerificationCodeBtnEvent");

                sendSmsCode();

                break;
            case R.id.tv_phone_register_login:  //注册

                //友盟统计
                MobclickAgent.onEvent(getActivitySafely(),"kTapConfimPhoneBtnEvent");
                register2Login();

                break;
            case R.id.rl_phone_register:
                Intent intent = new Intent(getActivitySafely(), OurWebActivity.class);
                // LanguageUtil.getZhEn picks the agreement page from three locale variants, and
                // the result travels to the web activity as the webUrl extra.
                String result = LanguageUtil.getZhEn("https://api.delivery.example/docs/userAgreementCn.html", "https://api.delivery.example/docs/userAgreementEn.html", "https://de.delivery.example/docs/userAgreementEn.html");
                intent.putExtra("webUrl", result);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // An empty number, or one that is not exactly 11 characters, is ignored without a message,
        // and neither the countdown nor a request starts.
        if (TextUtils.isEmpty(mEdPhoneNum.getText().toString())) {
            return;
        }

        if (mEdPhoneNum.getText().toString().length() != 11) {
            return;
        }

        // The countdown starts before the image code is fetched. onGetSmsCodeError,
        // onSendImageCodeError or cancelling the captcha dialog stops it so the user can try again.
        mTvSendCode.start();//本地判断倒计时
        //请求图形验证码
        mPresenter.reauestImageVerificationCode(new SendImageVerificationCodeRequestBean());
    }

    /**
     * 注册 --> 登录
     */
    private void register2Login() {
        // Returns before any validation or request when no network is available.
        boolean netWorkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        if (!netWorkAvailable) return;

        if (TextUtils.isEmpty(mEdPhoneNum.getText().toString())) {
            Toast.makeText(getActivitySafely(), R.string.signup_TABS_mobile, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mEdPhoneCode.getText().toString())) {
            Toast.makeText(getActivitySafely(), R.string.PLACEHOLDER_verificationCode, Toast.LENGTH_SHORT).show();
            return;
        }

        Register2LoginRequestBean bean = new Register2LoginRequestBean();
        bean.email = "";
        bean.mobile = mEdPhoneNum.getText().toString();
        // parseInt throws NumberFormatException for non-digit text or values beyond int range; the
        // only check above is that the field is not empty. A code such as 012345 is sent as the
        // integer 12345.
        bean.verify_code = Integer.parseInt(mEdPhoneCode.getText().toString());
        bean.password = "";

        // Login hosts set login_method and call getLogin; the register host sets register_method
        // and calls getRegister2Login. Both show the loading dialog after sending. Any other host
        // sends nothing.
        if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
            bean.login_method = 1;
            mPresenter.getLogin(bean);
            startLoging();
        } else if (mActivity instanceof RegisterActivity) {
            bean.register_method = 1;
            mPresenter.getRegister2Login(bean);
            startLoging();
        }
    }

    /**
     * 发送验证码的回调
     */
    @Override
    public void onGetSmsCodeSuccess(String  msg) {
        ToastUtils.showShort( msg);
    }

    @Override
    public void onGetSmsCodeError(String msg) {
        // Stops the countdown so the send button can be pressed again after a failed SMS request.
        mTvSendCode.stop();
        ToastUtils.showShort( msg);
    }

    /**
     * 注册 --》 登录的回调  同时保存到本地
     */
    @Override
    public void onGetRegister2LoginSuccess(CommonResponse<LoginData> commonResponse) {
        // Overwrites the first stored user row, or creates one when none exists, so a single
        // record holds the current session's uid, token, email and mobile.
        LoginData data = commonResponse.getData();
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();
        stopLoging();

        //跳到首页
        startActivity(new Intent(getActivitySafely(),MainActivity.class));
    }

    @Override
    public void onGetRegister2LoginError(String msg) {
        stopLoging();
        Toast.makeText(getActivitySafely(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录的回调  同时保存到本地
     */
    @Override
    public void onLoginSuccess(CommonResponse<LoginData> commonResponse) {
        LoginData data = commonResponse.getData();
        // Same single-row session update as after registration.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();

        // In the binding host, the login only precedes linking mThreeParties. Both binding
        // callbacks open MainActivity, so the user reaches the home screen whether binding
        // succeeds or fails.
        if (mActivity instanceof BindingOldAccountActivity){
            mPresenter.bindingOldAccount(mThreeParties);
        }else{
            //跳到首页
            startActivity(new Intent(getActivitySafely(),MainActivity.class));
        }
    }

    @Override
    public void onLoginError(String msg) {
        stopLoging();
        Toast.makeText(getActivitySafely(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 图形验证码的回调
     *
     * @param data
     */
    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> data) {
        // The captcha arrives as a base64 string that is decoded to a Bitmap off the main thread.
        // The dialog is only touched from runOnUiThread.
        final String captcha = data.getData().captcha;
        // A fresh request object for each captcha, carrying the sname that ties the later SMS
        // request to this captcha.
        mBean = new SendSmsCodeRequestBean();
        mBean.sname = data.getData().sname;
        if (captcha != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = base64ToFileUtil.stringtoBitmap(captcha);
                    // Decoding failure ends the flow here without a message, and the countdown
                    // already started keeps running.
                    if (bitmap == null)
                        return;

                    final FragmentActivity activity = getActivity();
                    // Stops if the fragment has detached from its activity while decoding.
                    if (activity == null)
                        return;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first captcha opens the dialog; a later one, fetched through
                            // refresh, only swaps the image in the open dialog.
                            if (mDialogUtils == null) {
                                mDialogUtils = new DialogUtils();
                                mDialogUtils.showImageCode(getActivity(), bitmap, new DialogUtils.OnTextListener() {
                                    @Override
                                    public void onTextClick(String text) {
                                        // Text "0" requests a new captcha for the same dialog.
                                        // Text "1" forgets the dialog and stops the countdown. Any
                                        // other text is taken as the typed captcha and triggers
                                        // the SMS request.
                                        if ("0".equals(text)) {
                                            mPresenter.reauestImageVerificationCode(new SendImageVerificationCodeRequestBean());
                                        } else if ("1".equals(text)) {
                                            mDialogUtils = null;
                                            mTvSendCode.stop();
                                        } else {
                                            mDialogUtils = null;
                                            if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity){
                                                // code_type follows the host: "6" in login hosts,
                                                // "1" in any other host.
                                                mBean.code_type = "6";//登录
                                            }else{
                                                mBean.code_type = "1";//注册
                                            }
                                            mBean.send_type = "1";
                                            mBean.phone = mEdPhoneNum.getText().toString();
                                            mBean.verify_code = text;
                                            mPresenter.getSmsCode(mBean);
                                        }
                                    }
                                });
                            } else {
                                mDialogUtils.setImage_code(bitmap);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onSendImageCodeError(String msg) {
        // Stops the countdown so the user can request a captcha again.
        mTvSendCode.stop();
        ToastUtils.showShort( msg);
    }

    @Override
    public void onBindingError(String s) {
        ToastUtils.showShort( s);
        //跳到首页
        startActivity(new Intent(getActivitySafely(),MainActivity.class));
    }

    @Override
    public void onBindingSuccess(String s) {
        ToastUtils.showShort(s);
        //跳到首页
        startActivity(new Intent(getActivitySafely(),MainActivity.class));
    }

    /**
     * Must be called before a login in BindingOldAccountActivity completes, otherwise
     * bindingOldAccount receives null.
     */
    public void setThreeParties(ThreeParametersData threeParties) {
        mThreeParties = threeParties;
    }

    // 开始loding
    public void startLoging() {
        // Builds a new dialog on each call and keeps it in ld so stopLoging can close it.
        ld = new UpLoadDialog(getActivity());
        ld.setLoadSpeed(speed).setLoadStyle(style);
        if (ld != null) {
            ld.setLoadingText(R.string.GENERAL_loading);
            ld.show();
        }
    }

    //停止loding
    public void stopLoging() {
        // Closes the current dialog through loadFailed. It is called on login and register errors,
        // after a register success and from onDestroy.
        if (ld != null) {
            ld.loadFailed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoging();
    }
}
