/*
 * Lets the user sign in, or sign up with an email address, and the behaviour depends on which
 * activity hosts the fragment. In LoginActivity or BindingOldAccountActivity, an email or mobile
 * number plus a password is sent as a login. In RegisterActivity, an email address, a password and
 * an emailed code are sent as a registration. Text watchers and the agreement checkbox turn the
 * submit and send-code buttons on and off as the fields change. Getting the email code runs in two
 * round trips: first an image captcha is fetched and shown in a dialog, then the captcha answer is
 * sent with the email address. On success the returned uid, token, email and mobile are stored in
 * the first UserDBData row and MainActivity is started.
 */
package com.obnorel.client_android.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.BindingOldAccountActivity;
import com.obnorel.client_android.login.ForgetPasswordActivity;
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
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.AccountValidatorUtil;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.base64ToFileUtil;
import com.umeng.analytics.MobclickAgent;

import studio.sytator.obnorel.R;

public class EmailRegisterFragment extends MVPBaseFragment<RegisterInter, RegisterPresenter> implements RegisterInter, View.OnClickListener {

    @BindView(R.id.tv_email_register_info)
    TextView mTvInfo;
    @BindView(R.id.ed_email_register_address)
    EditText mEdEmailAddress;
    @BindView(R.id.cb_email_register)
    CheckBox mCheckBox;
    @BindView(R.id.lin_email_register_code)
    LinearLayout mLinEmailRegisterCode;
    @BindView(R.id.ed_email_register_code)
    CEditText mEdEmailRegisterCode;
    @BindView(R.id.tv_email_register_send_code)
    CountTextView mTvEmailRegisterSendCode;
    @BindView(R.id.ed_email_register_password)
    EditText mEdPassword;
    @BindView(R.id.tv_email_register_login)
    TextView mTvRegisterLogin;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.rl_email_register)
    RelativeLayout mRalRegister;
    @BindView(R.id.rl_email_login)
    RelativeLayout mRalLogin;

    /**
     * Host activity, cached in initView; its type (Login, BindingOldAccount or Register) picks the
     * mode in every branch below.
     */
    private FragmentActivity mActivity;
    /**
     * The loading dialog most recently opened by startLoging; each call replaces it, so close()
     * and loadFailed() only reach the newest dialog.
     */
    private UpLoadDialog ld;
    /**
     * Email-code request built when a captcha arrives; it carries the sname returned with that
     * captcha, so the answer typed into the dialog is sent against the same captcha.
     */
    private SendSmsCodeRequestBean mBean;
    /**
     * Third-party account data set by the host through setThreeParties; only read after a
     * successful login inside BindingOldAccountActivity.
     */
    private ThreeParametersData mThreeParties;
    /**
     * Captcha dialog helper; non-null while a captcha dialog is open, so a refreshed captcha
     * replaces the image instead of opening a second dialog.
     */
    private DialogUtils mDialogUtils;


    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_email_register;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when the fragment becomes the visible page, so the keyboard opens on the address
        // field each time the user switches to it.
        if (isVisibleToUser) {
            showSoftInputFromWindow();
        }
    }

    //设置弹出键盘
    private void showSoftInputFromWindow() {
        // Focus has to be on the address field before showSoftInput, which shows the keyboard for
        // the view that is given.
        mEdEmailAddress.setFocusable(true);
        mEdEmailAddress.setFilterTouchesWhenObscured(true);
        mEdEmailAddress.requestFocus();
        //弹出键盘
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(mEdEmailAddress, 0);
    }

    @Override
    public void initView(View view) {
        // Cached once here; the mode checks in the listeners and callbacks read this field, not
        // getActivity().
        mActivity = getActivity();
        // Login and binding hosts hide the code row and the agreement row and show the
        // forgot-password row, so only address and password are needed there.
        if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
            mLinEmailRegisterCode.setVisibility(View.GONE);
            mRalRegister.setVisibility(View.GONE);
            mRalLogin.setVisibility(View.VISIBLE);
            //Make sure the information is input correctly
            mTvInfo.setText(R.string.login_password_NOTE);
            mTvRegisterLogin.setText(R.string.user_login);
        } else if (mActivity instanceof RegisterActivity) {
            // Registration shows the agreement row and hides forgot-password; the code row keeps
            // its layout visibility.
            mRalRegister.setVisibility(View.VISIBLE);
            mRalLogin.setVisibility(View.GONE);
            mTvInfo.setText(R.string.signup_email_NOTE);
            mTvRegisterLogin.setText(R.string.user_signup);
            mEdEmailAddress.setHint(R.string.user_email);
        }
        // The address and password fields share one watcher, which uses mView (the field that last
        // gained focus) to decide which field's rules to check.
        mCheckBox.setOnCheckedChangeListener(mChangeListener);
        mEdEmailAddress.addTextChangedListener(mTextWatcher);
        mEdEmailRegisterCode.addTextChangedListener(mTextWatcherCode);
        mEdPassword.addTextChangedListener(mTextWatcher);
        // Started by CountTextView.start() in onClick; it un-bolds the send button and tells the
        // user to enter the code that was sent.
        mTvEmailRegisterSendCode.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                mTvEmailRegisterSendCode.getPaint().setFakeBoldText(false);
                if (mActivity instanceof RegisterActivity) {
                    mTvInfo.setText(R.string.signup_mobile_code_input_NOTE);
                } else if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
                    mTvInfo.setText(R.string.login_mobile_code_input_NOTE);
                }
            }
        });
        // When the countdown ends the button is bolded again to show it can be pressed.
        mTvEmailRegisterSendCode.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                mTvEmailRegisterSendCode.getPaint().setFakeBoldText(true);
                mTvInfo.setText(R.string.login_mobile_code_input_NOTE);
            }
        });
        // These two focus listeners keep mView pointing at the focused field, which mTextWatcher
        // needs because it cannot tell from its arguments which field changed.
        mEdEmailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = mEdEmailAddress;
                }
            }
        });
        mEdPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = mEdPassword;
                }
            }
        });
    }

    /**
     * One handler for the forgot-password row, the send-code button, the agreement row and the
     * submit button, chosen by view id.
     */
    @OnClick({R.id.tv_email_register_send_code, R.id.rl_email_register, R.id.tv_email_register_login, R.id.rl_email_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Log in retrieve password
            case R.id.rl_email_login:
                forgetPassword();
                break;
            // Get mailbox verification code
            case R.id.tv_email_register_send_code:
                // The address must be an email and the password at least 6 characters. The
                // countdown starts before the request and is stopped again in onGetSmsCodeError,
                // onSendImageCodeError or when the captcha dialog is cancelled.
                if (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) && mEdPassword.getText().toString().length() >= 6) {
                    mTvEmailRegisterSendCode.start();
                    sendSmsCode();
                }
                break;
            // User protocol registration
            case R.id.rl_email_register:
                // Opens the user agreement in OurWebActivity; LanguageUtil.getZhEn picks one of
                // the three page addresses passed as the "webUrl" extra.
                Intent intent = new Intent(getActivitySafely(), OurWebActivity.class);
                intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.shop.example/docs/userAgreementCn.html",
                        "https://api.shop.example/docs/userAgreementEn.html",
                        "https://ger.shop.example/docs/userAgreementEn.html"));
                startActivity(intent);
                break;
            // Register or log in
            case R.id.tv_email_register_login:
                register2Login();
                break;
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initData() {
    }

    /**
     * Checks the address again (empty, then not an email) and then only asks for an image captcha;
     * the email code itself is requested later from the captcha dialog in onSendImageCodeSuccess.
     */
    private void sendSmsCode() {
        if (TextUtils.isEmpty(mEdEmailAddress.getText().toString())) {
            return;
        }
        AccountValidatorUtil mobileValidatorUtil = new AccountValidatorUtil();
        if (!AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString())) {
            return;
        }
        // The captcha request is built with no fields set; its result arrives in
        // onSendImageCodeSuccess or onSendImageCodeError.
        SendImageVerificationCodeRequestBean bean = new SendImageVerificationCodeRequestBean();
        mPresenter.reauestImageVerificationCode(bean);

    }

    /**
     * Validates the fields and then sends either a login or a registration, depending on the host
     * activity. Each request opens a loading dialog, which the matching success or error callback
     * closes.
     */
    private void register2Login() {
        // Records an analytics event for the tap before any check, so the event is counted even
        // when the request is not sent.
        MobclickAgent.onEvent(getActivitySafely(), "kTapConfimAccountBtnEvent");
        // Stops here when there is no network; the true argument is passed through to
        // NetWorkUtils.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true))
            return;
        if (TextUtils.isEmpty(mEdEmailAddress.getText().toString())) {
            Toast.makeText(getActivitySafely(), R.string.login_password_account_PLACEHOLDER, Toast.LENGTH_SHORT).show();
            return;
        }
        Register2LoginRequestBean bean = new Register2LoginRequestBean();
        if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
            Toast.makeText(getActivitySafely(), R.string.user_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // In login mode the address field accepts either an email or a mobile number, so its text
        // is sorted below by isEmail.
        String sname;
        sname = mEdEmailAddress.getText().toString();
        bean.password = mEdPassword.getText().toString();
        //Log in using cell phone number or email address
        if (mActivity instanceof LoginActivity || mActivity instanceof BindingOldAccountActivity) {
            AccountValidatorUtil mobileValidatorUtil = new AccountValidatorUtil();
            if (AccountValidatorUtil.isEmail(sname)) {
                // mailbox
                bean.email = sname;
                bean.mobile = "";
                bean.login_method = 2;
            } else {
                bean.email = "";
                bean.mobile = sname;
                bean.login_method = 1;
            }
            mPresenter.getLogin(bean);
            // The dialog is opened after the request is queued; onLoginSuccess or onLoginError
            // closes it.
            startLoging();

        } else if (mActivity instanceof RegisterActivity) {
            // Registration uses the same split, with register_method 2 for email and 1 for mobile.
            AccountValidatorUtil mobileValidatorUtil = new AccountValidatorUtil();
            if (AccountValidatorUtil.isEmail(sname)) {
                // An email registration needs the emailed code, and returns without any message
                // when the code field is empty.
                if (TextUtils.isEmpty(mEdEmailRegisterCode.getText().toString())) {
                    return;
                }
                bean.email = sname;
                bean.mobile = "";
                bean.register_method = 2;
                // The code field's text is sent as an int; a mobile registration sets no
                // verify_code.
                bean.verify_code = Integer.parseInt(mEdEmailRegisterCode.getText().toString());
            } else {
                bean.email = "";
                bean.mobile = sname;
                bean.register_method = 1;
            }
            // The result comes back through onGetRegister2LoginSuccess or
            // onGetRegister2LoginError.
            mPresenter.getRegister2Login(bean);
            startLoging();
        }
    }

    private void forgetPassword() {
        startActivity(new Intent(getActivitySafely(), ForgetPasswordActivity.class));
    }

    /**
     * The code was sent; the countdown keeps running, so the button stays locked until it
     * finishes.
     */
    @Override
    public void onGetSmsCodeSuccess(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Stops the countdown that onClick started, so the user can ask for a code again at once.
     */
    @Override
    public void onGetSmsCodeError(String message) {
        ToastUtils.showShort(message);
        mTvEmailRegisterSendCode.stop();
    }

    /**
     * The registration response logs the user in as well: the first stored user row is reused, or
     * a new one is created, and it is overwritten with the returned uid, token, email and mobile.
     */
    @Override
    public void onGetRegister2LoginSuccess(CommonResponse<LoginData> commonResponse) {
        LoginData loginData = commonResponse.getData();
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) userDBData = new UserDBData();
        userDBData.uid = loginData.uid;
        userDBData.token = loginData.token;
        userDBData.email = loginData.email;
        userDBData.mobile = loginData.mobile;
        userDBData.save();
        // Closes the dialog opened in register2Login before MainActivity starts.
        ld.close();
        startActivity(new Intent(getActivitySafely(), MainActivity.class));

    }

    @Override
    public void onGetRegister2LoginError(String message) {
        stopLoging();
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the login the same way as after registration, so either path leaves a single
     * current-user row.
     */
    @Override
    public void onLoginSuccess(CommonResponse<LoginData> commonResponse) {
        LoginData loginData = commonResponse.getData();
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) userDBData = new UserDBData();
        userDBData.uid = loginData.uid;
        userDBData.token = loginData.token;
        userDBData.email = loginData.email;
        userDBData.mobile = loginData.mobile;
        userDBData.save();

        // In BindingOldAccountActivity a login is followed by linking the third-party account in
        // mThreeParties. The login dialog is closed and a new one opened for the binding request.
        if (mActivity instanceof BindingOldAccountActivity) {
            mPresenter.bindingOldAccount(mThreeParties);
            ld.close();
            // The binding callbacks below only show a toast and start MainActivity; they do not
            // close the dialog opened here.
            startLoging();
        } else {
            ld.close();
            startActivity(new Intent(getActivitySafely(), MainActivity.class));
        }
    }

    @Override
    public void onLoginError(String message) {
        Toast.makeText(getActivitySafely(), message, Toast.LENGTH_SHORT).show();
        stopLoging();
    }

    /**
     * First step of getting an email code: decodes the captcha image, shows it in a dialog, and
     * sends the user's answer to get the email code.
     */
    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> commonResponse) {
        final String captcha = commonResponse.getData().captcha;
        // A new email-code request is made for every captcha, and it holds that captcha's sname.
        mBean = new SendSmsCodeRequestBean();
        mBean.sname = commonResponse.getData().sname;
        //Switch to bitmap
        if (captcha != null) {
            // The base64 image is decoded on a worker thread, and the dialog is touched only on
            // the UI thread through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = base64ToFileUtil.stringtoBitmap(captcha);
                    // The fragment may have been detached while the image was decoding; with no
                    // activity, or if decoding failed, nothing is shown.
                    final FragmentActivity activity = getActivity();
                    if (bitmap != null && activity != null) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No open dialog means this is the first captcha of the attempt.
                                // Otherwise, a refresh from the dialog ("0") only swaps the
                                // picture.
                                if (mDialogUtils == null) {
                                    mDialogUtils = new DialogUtils();
                                    mDialogUtils.showImageCode(getActivity(), bitmap, new DialogUtils.OnTextListener() {
                                        @Override
                                        public void onTextClick(String verify_code) {
                                            // The dialog reports through one string: "0" asks for
                                            // a new captcha, "1" means cancel, and any other value
                                            // is the typed captcha answer.
                                            if ("0".equals(verify_code)) {
                                                SendImageVerificationCodeRequestBean bean = new SendImageVerificationCodeRequestBean();
                                                mPresenter.reauestImageVerificationCode(bean);
                                            } else if ("1".equals(verify_code)) {
                                                // Clearing mDialogUtils on cancel makes the next
                                                // captcha open a new dialog, and stopping the
                                                // countdown lets the send button be used again.
                                                mDialogUtils = null;
                                                mTvEmailRegisterSendCode.stop();
                                            } else {
                                                // An answer closes this dialog's turn. The email
                                                // request is filled with the current address text
                                                // and the answer and sent, and the result arrives in
                                                // onGetSmsCode.
                                                mDialogUtils = null;
                                                mBean.code_type = "1";
                                                mBean.send_type = "2";
                                                mBean.email = mEdEmailAddress.getText().toString();
                                                mBean.verify_code = verify_code;
                                                mPresenter.getSmsCode(mBean);

                                            }
                                        }
                                    });
                                } else {
                                    // Refresh path: the open dialog keeps its listener and gets
                                    // the new picture.
                                    mDialogUtils.setImage_code(bitmap);
                                }
                            }
                        });

                    }
                }
            }).start();
        }
    }

    /**
     * A captcha failure stops the countdown that onClick started before the request, and closes
     * any loading dialog.
     */
    @Override
    public void onSendImageCodeError(String message) {
        ToastUtils.showShort(message);
        mTvEmailRegisterSendCode.stop();
        stopLoging();
    }

    /**
     * Binding the old account ends in MainActivity whether it worked or not; only the toast text
     * differs.
     */
    @Override
    public void onBindingError(String message) {
        ToastUtils.showShort(message);
        startActivity(new Intent(getActivitySafely(), MainActivity.class));
    }

    @Override
    public void onBindingSuccess(String message) {
        ToastUtils.showShort(message);
        startActivity(new Intent(getActivitySafely(), MainActivity.class));
    }

    //Checked state of the checkbox
    boolean flag = false;

    //Listener for the checkbox; the button changes color when it is pressed
    CompoundButton.OnCheckedChangeListener mChangeListener = new CompoundButton.OnCheckedChangeListener() {
        // Stores the checkbox state in flag, which the text watchers also read in registration
        // mode.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            flag = isChecked;

            // The submit button is enabled only if the box is checked and the address, code and
            // password are all non-empty. Length and format are not checked here; the watchers
            // check those on the next edit.
            if (((isChecked && !TextUtils.isEmpty(mEdEmailAddress.getText().toString())) && !TextUtils.isEmpty(mEdEmailRegisterCode.getText().toString()))
                    && !TextUtils.isEmpty(mEdPassword.getText().toString())) {

                mTvRegisterLogin.setEnabled(true);
                mTvRegisterLogin.setBackground(getResources().getDrawable(R.drawable.shape_yellow_btn_background));
                mTvRegisterLogin.setTextColor(getResources().getColor(R.color.color64Black));

            } else {

                mTvRegisterLogin.setEnabled(false);
                mTvRegisterLogin.setBackground(getResources().getDrawable(R.drawable.shape_not_click_02gray_background));
                mTvRegisterLogin.setTextColor(getResources().getColor(R.color.color36Black));

            }
        }
    };
    //Set once the password has reached a valid length
    boolean passwordFlag = false;

    //To monitor the current focus and change the current focus state through the focus input box.
    View mView = mEdEmailAddress;

    //Listener for mailbox address / mobile phone number button and password input button
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // mView is assigned in a field initializer, which runs before the views are bound, so it
        // begins as null; this watcher does nothing until the address or password field has gained
        // focus.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mView != null) {

                // Dispatches on the focused field, not on the field that sent the change.
                switch (mView.getId()) {

                    case R.id.ed_email_register_address:
                        // Registration accepts only email addresses; the send-code button needs a
                        // valid email and a password of at least 6 characters, and submit also
                        // needs a 6-character code and the checked box.
                        if (mActivity instanceof RegisterActivity) {
                            if (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString())) {
                                mflag = true;
                            }
                            // mflag latches the first time the address is valid, so while the user
                            // is still typing the first address it gets no red border; once set,
                            // an invalid edit turns the border red.
                            if (mflag) {
                                //mflag avoids marking the box red when the user first enters it
                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdEmailAddress, !AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()));
                                //Verification code layout
                                BorderUtils.setCountTextViewkable(mTvEmailRegisterSendCode, mEdPassword.getText().toString().length() >= 6 && AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()));
                                //Register next layout
                                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, mEdPassword.getText().toString().length() >= 6 && AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString())
                                        && mEdEmailRegisterCode.getText().toString().length() == 6 && flag);
                            }
                        } else {
                            //email or mobile
                            if (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())) {
                                // Login and binding accept an email or a mobile number, and the
                                // submit button only needs that plus a password of at least 6
                                // characters.
                                mflag = true;
                            }
                            if (mflag) {
                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdEmailAddress, !AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) && !AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString()));
                                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, mEdPassword.getText().toString().length() >= 6 && (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())));
                            }
                        }
                        break;
                    // Password rules: 6 to 15 characters. passwordFlag latches the first time the
                    // length is in range, so no error border shows until then. For example, "abc"
                    // gives no feedback; "abcdef" sets the flag; deleting back to "abcde" turns
                    // the border red and disables submit.
                    case R.id.ed_email_register_password:
                        if (mEdPassword.getText().toString().length() >= 6 && mEdPassword.getText().toString().length() <= 15) {
                            passwordFlag = true;
                        }
                        // The branch below re-checks the same range, because passwordFlag stays
                        // true after the password leaves it.
                        if (passwordFlag) {
                            if (mEdPassword.getText().toString().length() >= 6 && mEdPassword.getText().toString().length() <= 15) {
                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPassword, false);

                                if (mActivity instanceof RegisterActivity) {
                                    if (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString())) {
                                        //Verification code layout
                                        BorderUtils.setCountTextViewkable(mTvEmailRegisterSendCode, true);
                                        //Register next layout
                                        BorderUtils.setButtomYellowClickable(mTvRegisterLogin, mEdEmailRegisterCode.getText().toString().length() == 6 && flag);
                                    } else {
                                        //Register next layout
                                        BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())));
                                    }
                                } else {
                                    BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())) && mEdPassword.getText().toString().length() >= 6);
                                }
                            } else {
                                // Password out of range: in registration with an email address,
                                // both the send-code and submit buttons are disabled. The other
                                // cases use the same rule as the valid branch, so a 16-character
                                // password still passes there.
                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPassword, true);

                                if (mActivity instanceof RegisterActivity) {
                                    if (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString())) {
                                        //Verification code layout
                                        BorderUtils.setCountTextViewkable(mTvEmailRegisterSendCode, false);
                                        //Register next layout
                                        BorderUtils.setButtomYellowClickable(mTvRegisterLogin, false);
                                    } else {
                                        //Register next layout
                                        BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())) && mEdPassword.getText().toString().length() >= 6);
                                    }
                                } else {
                                    BorderUtils.setButtomYellowClickable(mTvRegisterLogin, (AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()) || AccountValidatorUtil.isMobile(mEdEmailAddress.getText().toString())) && mEdPassword.getText().toString().length() >= 6);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    //Set once the address input has been valid
    boolean mflag = false;

    //Set once a 6-digit code has been entered
    boolean mMflag = false;
    //Listener for the verification code input
    TextWatcher mTextWatcherCode = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Code field watcher. mMflag latches at the first 6-character code, after which any other
        // length turns the border red.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEdEmailRegisterCode.getText().toString().length() == 6) {
                mMflag = true;
            }
            if (mMflag) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdEmailRegisterCode, mEdEmailRegisterCode.getText().toString().length() != 6);
            }
            // Registration submit requires a password of 6 to 15 characters, a valid email, a
            // 6-character code and the checked box.
            if (mActivity instanceof RegisterActivity) {
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, !((mEdPassword.getText().toString().length() > 15) || (mEdPassword.getText().toString().length() < 6) || (!AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()))
                        || mEdEmailRegisterCode.getText().toString().length() != 6 || !flag));
            } else {
                // Outside registration the code row is hidden. This check only caps the password
                // at 15 characters and needs an email and a 6-character code; it has no minimum
                // length and ignores the checkbox.
                BorderUtils.setButtomYellowClickable(mTvRegisterLogin, !((mEdPassword.getText().toString().length() > 15) || (!AccountValidatorUtil.isEmail(mEdEmailAddress.getText().toString()))
                        || mEdEmailRegisterCode.getText().toString().length() != 6));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private int style = 1;
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;

    /**
     * Called by the host before login so that onLoginSuccess can bind the third-party account.
     */
    public void setThreeParties(ThreeParametersData threeParties) {
        mThreeParties = threeParties;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Opens a new loading dialog each time and keeps only the newest one in ld.
     */
    public void startLoging() {
        ld = new UpLoadDialog(mActivity);
        ld.setLoadingText(R.string.GENERAL_loading);
        ld.show();
    }

    /**
     * Reports failure on the newest dialog, if one has been opened; it is safe to call when none
     * exists.
     */
    public void stopLoging() {
        if (ld != null) {
            ld.loadFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog still showing so it does not outlive the fragment.
        super.onDestroy();
        stopLoging();
    }
}
