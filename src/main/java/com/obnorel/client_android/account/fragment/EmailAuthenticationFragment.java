/*
 * Runs a two-step email check inside AccountValidationActivity. onAttach reads the email from the
 * host, and initView shows it. The user requests a code, which starts a countdown and sends a
 * signed request through the presenter. The user then submits a six-digit code. The presenter
 * answers through the callback methods. A success that carries a token opens AccountModifyActivity
 * with that token and finishes the host. The flag field stops duplicate submissions between a tap
 * and its callback.
 */
package com.obnorel.client_android.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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

public class EmailAuthenticationFragment extends MVPBaseFragment<AccountAuthenticationInter, AccountAuthenticationPresenter> implements AccountAuthenticationInter {

    @BindView(R.id.tv_email_validation_info)
    CTextView mTvEmailValidationInfo;
    @BindView(R.id.ed_email_validation_num)
    CTextView mEdEmailValidationNum;
    @BindView(R.id.ed_validation_reset_code)
    CEditText mEdValidationResetCode;
    @BindView(R.id.tv_email_validation_send_code)
    CountTextView mTvEmailValidationSendCode;
    @BindView(R.id.lin_email_validation_code)
    LinearLayout mLinEmailValidationCode;
    @BindView(R.id.tv_email_next_step)
    CTextView mTvEmailNextStep;
    private String mEmail;
    /**
     * Guards against sending duplicate authentication requests. It is cleared on tap and set again
     * in onAuthentictionError or when success carries no token.
     */
    boolean flag = true;
    /**
     * Set true each time the code reaches six characters; the watcher reads it to decide whether
     * to refresh the border for shorter input.
     */
    boolean btnflag = true;
    private DialogUtils mDialogUtils;
    private String country_codel;
    /**
     * Rebuilt on every send, so it only ever holds the most recent code request.
     */
    private SendSmsCodeRequestBean mBean;

    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> imageCodeData) {
    }

    @Override
    public void onSendImageCodeError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast needs the host to be AccountValidationActivity, or a ClassCastException is
        // thrown. The email is read here so it is ready when initView writes it into the field.
        mEmail = ((AccountValidationActivity) context).getmEmail();

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.authentication_email_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        mEdEmailValidationNum.setText(mEmail);
        mEdValidationResetCode.addTextChangedListener(watcher);

        // While the countdown runs, the send view is drawn non-bold and the note text is shown.
        // The finish callback restores bold text and the tab message.
        mTvEmailValidationSendCode.setOnTimerStart(() -> {
            mTvEmailValidationSendCode.getPaint().setFakeBoldText(false);
            mTvEmailValidationInfo.setText(R.string.user_change_email_NOTE);
        });
        mTvEmailValidationSendCode.setOnTimeFinish(() -> {
            mTvEmailValidationSendCode.getPaint().setFakeBoldText(true);
            mTvEmailValidationInfo.setText(R.string.verification_TABS_email);
        });
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The border helper gets false at exactly six characters and true otherwise, and the
            // next button is enabled only at six. For example, "12345" gives true with a disabled
            // button, and "123456" gives false with an enabled button.
            if (mEdValidationResetCode.getText().toString().length() == 6) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdValidationResetCode, !((mEdValidationResetCode.getText().toString().length() == 6)));

                btnflag = true;
            } else {
                if (btnflag) {
                    BorderUtils.mSetOnFocusChangeListenerNotNull(mEdValidationResetCode, !((mEdValidationResetCode.getText().toString().length() == 6)));
                }
            }
            BorderUtils.setButtomGreenClickable(mTvEmailNextStep, mEdValidationResetCode.getText().toString().length() == 6);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.tv_email_validation_send_code, R.id.tv_email_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email_validation_send_code:
                sendSMS();
                break;
            case R.id.tv_email_next_step:
                // Only an empty code is rejected here; the six-character rule is enforced by the
                // button state set in the watcher.
                if (TextUtils.isEmpty(mEdValidationResetCode.getText().toString())) {
                    return;
                }
                if (flag) {
                    flag = false;
                    AccountAuthenticationRequestBean bean = new AccountAuthenticationRequestBean();
                    bean.email = mEdEmailValidationNum.getText().toString();
                    bean.verify_code = mEdValidationResetCode.getText().toString();
                    bean.verify_type = 3;
                    bean.country_code = MyApplication.country_code;
                    // The request uses the displayed email and the current global country code. A
                    // reply arrives later through onAuthentictionSuccess or onAuthentictionError.
                    mPresenter.requestAuthentiction(bean);
                }
                break;
        }
    }


    //发送验证码
    private void sendSMS() {
        // With no email shown, neither the countdown nor the request starts.
        if (TextUtils.isEmpty(mEdEmailValidationNum.getText().toString())) {
            return;
        }

        // The countdown starts before the request is built, so it keeps running even if the send
        // later fails.
        mTvEmailValidationSendCode.start();


        String currentTimeStamp = TimeUtil.getTime();
        String email = mEdEmailValidationNum.getText().toString();
        mBean = new SendSmsCodeRequestBean();
        mBean.send_type = "2";
        mBean.code_type = "4";
        mBean.phone = email;
        // The email goes into both phone and email, because the same request bean also serves
        // phone codes.
        mBean.email = email;
        // The token is an MD5 of the date form of the timestamp, the timestamp itself, the email
        // and a fixed suffix. The time field below must carry that same timestamp for the two to
        // match.
        mBean.token = CheckMD5Util.getMD5String(TimeUtil.timestampToDate(currentTimeStamp) + currentTimeStamp + email + "JSS");
        mBean.time = currentTimeStamp;
        mBean.country_code = MyApplication.country_code;
        mPresenter.sendVerificationCode(mBean);
    }

    @Override
    protected AccountAuthenticationPresenter createPresenter() {
        return new AccountAuthenticationPresenter();

    }

    @Override
    public void onAuthentictionSuccess(CommonResponse<AccountAuthenticatTokenData> bean) {
        // A missing data object or missing token re-enables submission without any message, so the
        // user can retry.
        String token = bean.getData() == null ? null : bean.getData().token;
        if (token != null) {
            Intent in = new Intent(getActivity(), AccountModifyActivity.class);
            in.putExtra("token", token);
            startActivity(in);
            // Finishing the host removes the validation screen, so Back from the modify screen
            // does not return here.
            getActivity().finish();
        } else {
            flag = true;
        }
    }

    @Override
    public void onAuthentictionError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Re-enables submission after the error message is shown.
        flag = true;
    }

    @Override
    public void onVerificationCodeSuccess(CommonResponse<String> bean) {
        // The server message is shown as is; the countdown already started in sendSMS is left
        // running.
        ToastUtils.showShort(bean.message);
    }

    @Override
    public void onVerificationCodeError(String msg) {
        ToastUtils.showShort(msg);
    }
}
