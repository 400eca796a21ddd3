/*
 * Verifies account ownership by SMS code. The phone number and country code come from the hosting
 * AccountValidationActivity, the user requests a code, and the fragment submits it with
 * verify_type 2 through AccountAuthenticationPresenter. The presenter reports back through the
 * AccountAuthenticationInter methods, and on a non-null token the fragment opens
 * AccountModifyActivity with that token and finishes its host. A CountTextView countdown drives
 * the send button's bold state and the prompt text, and a TextWatcher enables the next-step button
 * only while exactly six characters are entered.
 */
package com.obnorel.client_android.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountModifyActivity;
import com.obnorel.client_android.account.AccountValidationActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.AccountAuthenticationInter;
import com.obnorel.client_android.mvp.presenter.AccountAuthenticationPresenter;
import com.obnorel.client_android.request.bean.AccountAuthenticationRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAuthenticatTokenData;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.CheckMD5Util;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

public class MobileAuthenticationFragment extends MVPBaseFragment<AccountAuthenticationInter, AccountAuthenticationPresenter> implements AccountAuthenticationInter {

    @BindView(R.id.edit_mobile_authentication)
    CTextView editMobileAuthentication;
    @BindView(R.id.edit_mobile_verification_code)
    CEditText editMobileVerificationCode;
    @BindView(R.id.btn_continue_send)
    CountTextView btnContinueSend;
    @BindView(R.id.btn_continue_to_next_step)
    Button btnContinueToNextStep;
    /**
     * Guards against a second authentication request. It is cleared before the input checks in
     * onViewClicked and set back to true only by onAuthentictionError.
     */
    boolean flag = true;
    @BindView(R.id.tv_prompt_authentication)
    CTextView tvPromptAuthentication;

    private DialogUtils mDialogUtils;
    private String mMobile;
    private SendSmsCodeRequestBean mBean;
    private String country_codel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AccountValidationActivity, or these casts throw ClassCastException.
        // This runs before initView, which copies mMobile into the phone field.
        mMobile = ((AccountValidationActivity) context).getmMobile();
        country_codel = ((AccountValidationActivity) context).getCountry_codel();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.authentication_mobile_fragment;
    }

    @Override
    public void initView(View view) {

        // Focuses the code field and asks for the soft keyboard so the user can type the code
        // right away.
        showSoftInputFromWindow();

        editMobileVerificationCode.addTextChangedListener(watcher);
        // When the countdown starts, the send button is drawn unbolded and the prompt asks for the
        // code. When it finishes, the bold state and the send note return.
        btnContinueSend.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                btnContinueSend.getPaint().setFakeBoldText(false);
                tvPromptAuthentication.setText(R.string.verification_phone_code_input_NOTE);
            }
        });

        btnContinueSend.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                btnContinueSend.getPaint().setFakeBoldText(true);
                tvPromptAuthentication.setText(R.string.signup_mobile_code_send_NOTE);
            }
        });

        // This repeats the phone input type already set in showSoftInputFromWindow, so the field
        // stays numeric even if that method returned early.
        editMobileVerificationCode.setInputType(InputType.TYPE_CLASS_PHONE);
        editMobileAuthentication.setText(mMobile);

    }

    private void showSoftInputFromWindow() {
        if (editMobileVerificationCode != null) {
            editMobileVerificationCode.setFocusable(true);
            //被遮挡时过滤触摸事件
            editMobileVerificationCode.setFilterTouchesWhenObscured(true);
            editMobileVerificationCode.setInputType(InputType.TYPE_CLASS_PHONE);
            editMobileVerificationCode.requestFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the keyboard is only requested when the manager
            // exists.
            if (imm != null) {
                imm.showSoftInput(editMobileVerificationCode, 0);
            }
        }
    }

    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response) {


    }

    @Override
    public void onSendImageCodeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onVerificationCodeSuccess(CommonResponse<String> response) {
        ToastUtils.showShort(response.message);

    }

    @Override
    public void onVerificationCodeError(String message) {
        ToastUtils.showShort(message);
        // Stops the countdown that sendSMS started, so the send button's finished state comes back
        // after a failed send.
        btnContinueSend.stop();

    }

    @Override
    public void onAuthentictionSuccess(CommonResponse<AccountAuthenticatTokenData> response) {
        // Only a non-null token moves the user on. A null token leaves the screen as it is and
        // does not reset flag.
        String token = response.getData().token;
        if (token != null) {
            Intent intent = new Intent(getActivity(), AccountModifyActivity.class);

            intent.putExtra("token", token);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onAuthentictionError(String message) {
        ToastUtils.showShort(message);
        // Re-arms the next-step button after a failed attempt.
        flag = true;
    }

    @OnClick({R.id.btn_continue_send, R.id.btn_continue_to_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_send:

                sendSMS();

                break;
            case R.id.btn_continue_to_next_step:


                // A click while flag is false is ignored.
                if (!flag) {
                    return;
                }
                flag = false;
                // Each failed check returns without sending. For example, a five-character code
                // such as "12345" stops here, and so does a phone of other than 11 digits under
                // country code 0086.
                if (TextUtils.isEmpty(editMobileVerificationCode.getText().toString())) return;
                if (editMobileVerificationCode.getText().toString().length() != 6) return;
                if (TextUtils.isEmpty(editMobileAuthentication.getText().toString()))
                    return;
                // Only a Chinese mobile number has a fixed length of 11 digits.
                if ("0086".equals(country_codel) && editMobileAuthentication.getText().toString().length() != 11) {
                    return;
                }
                AccountAuthenticationRequestBean accountAuthenticationRequestBean = new AccountAuthenticationRequestBean();
                accountAuthenticationRequestBean.phone = editMobileAuthentication.getText().toString();
                // verify_type 2 marks SMS verification, while the password fragment sends 1. The
                // country code sent here is MyApplication.country_code, not the host's
                // country_codel used for the SMS.
                accountAuthenticationRequestBean.verify_type = 2;
                accountAuthenticationRequestBean.verify_code = editMobileVerificationCode.getText().toString();
                accountAuthenticationRequestBean.password = null;
                accountAuthenticationRequestBean.country_code = MyApplication.country_code;
                mPresenter.requestAuthentiction(accountAuthenticationRequestBean);
                break;
        }
    }

    /**
     * An empty phone field returns before the countdown starts, so nothing is sent and the timer
     * does not run.
     */
    private void sendSMS() {
        if (TextUtils.isEmpty(editMobileAuthentication.getText().toString()))
            return;
        btnContinueSend.start();


        String mToken = "";
        String phoneNumber = "";
        SendSmsCodeRequestBean sendSmsCodeRequestBean = new SendSmsCodeRequestBean();
        String times = TimeUtil.getTime();

        phoneNumber = editMobileAuthentication.getText().toString();
        // The request fields are strings, so the numeric codes are turned into text by
        // concatenation.
        sendSmsCodeRequestBean.code_type = 4 + "";
        sendSmsCodeRequestBean.send_type = 1 + "";
        sendSmsCodeRequestBean.phone = phoneNumber;
        sendSmsCodeRequestBean.email = "";
        // The token is the MD5 of the date string for the timestamp, the timestamp itself, the
        // phone number and a fixed suffix, concatenated in that order. The same timestamp is sent
        // in the time field.
        mToken = CheckMD5Util.getMD5String(TimeUtil.timestampToDate(times) + times + phoneNumber + "JSS");
        sendSmsCodeRequestBean.token = mToken;
        sendSmsCodeRequestBean.time = times;
        sendSmsCodeRequestBean.country_code = country_codel;

        mBean = sendSmsCodeRequestBean;
        mPresenter.sendVerificationCode(sendSmsCodeRequestBean);
    }


    @Override
    protected AccountAuthenticationPresenter createPresenter() {
        return new AccountAuthenticationPresenter();
    }


    /**
     * False until the code first reaches six characters. Only after that do shorter entries
     * refresh the field's border state as well.
     */
    boolean btnflag = false;

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // For example, typing "123" leaves the border alone. Reaching "123456" updates it with
            // false and sets btnflag, and deleting back to "12345" then updates it with true.
            if (editMobileVerificationCode.getText().toString().length() == 6) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(editMobileVerificationCode,
                        editMobileVerificationCode.getText().toString().length() != 6
                );
                btnflag = true;

            } else {
                if (btnflag) {
                    BorderUtils.mSetOnFocusChangeListenerNotNull(editMobileVerificationCode, editMobileVerificationCode.getText().toString().length() != 6);
                }
            }

            // The next-step button is styled green and clickable exactly when the code has six
            // characters.
            BorderUtils.setButtomGreenClickable(btnContinueToNextStep, editMobileVerificationCode.getText().toString().length() == 6);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
