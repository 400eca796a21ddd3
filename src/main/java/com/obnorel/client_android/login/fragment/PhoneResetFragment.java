/*
 * Drives a phone-number password reset: the user enters an 11-digit number and requests an image
 * captcha, and answering the captcha in a dialog sends an SMS code; submitting the 6-digit SMS
 * code then opens the new-password screen. Clicks go through onClick to sendSmsCode or submit,
 * which pass request beans to the ResetPresenter, and results come back through the ResetInter
 * callbacks further down. The shared mBean carries the captcha reply's sname into the SMS request
 * built in the dialog callback. Two text watchers keep the field borders and the send-code and
 * submit buttons in step with the field lengths.
 */
package com.obnorel.client_android.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.login.ResetPasswordActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.ResetInter;
import com.obnorel.client_android.mvp.presenter.ResetPresenter;
import com.obnorel.client_android.request.bean.ChangeSmsCodeRequestBean;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.ui.CountTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.base64ToFileUtil;

import studio.sytator.obnorel.R;

public class PhoneResetFragment extends MVPBaseFragment<ResetInter, ResetPresenter> implements ResetInter, View.OnClickListener {

    @BindView(R.id.tv_phone_reset_info)
    TextView mTvInfo;
    @BindView(R.id.ed_phone_reset_num)
    EditText mEdPhoneNum;
    @BindView(R.id.ed_phone_reset_code)
    EditText mEdPhoneCode;
    @BindView(R.id.tv_phone_reset_send_code)
    CountTextView mTvSendCode;
    @BindView(R.id.tv_phone_reset_submit)
    TextView mTvSubmit;
    /**
     * Replaced on every captcha reply and holding only sname until the dialog callback fills in
     * the rest; it stays null until the first onSendImageCodeSuccess.
     */
    private SendSmsCodeRequestBean mBean;
    /**
     * Non-null while a captcha dialog is open, so a further captcha reply only swaps the image
     * instead of opening a second dialog; the dialog callback sets it back to null when the dialog
     * closes.
     */
    private DialogUtils mDialogUtils;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_phone_reset;
    }

    @Override
    public void initView(View view) {
        mTvInfo.setText(R.string.FORM_phone);
        mEdPhoneNum.addTextChangedListener(mTextWatcher);
        mEdPhoneCode.addTextChangedListener(mTextWatcherCode);
        // The countdown hooks switch the send-code text weight and the hint, so the SMS-code
        // prompt shows only while the timer runs.
        mTvSendCode.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                mTvSendCode.getPaint().setFakeBoldText(false);
                mTvInfo.setText(R.string.verification_phone_code_input_NOTE);
            }
        });

        mTvSendCode.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                mTvSendCode.getPaint().setFakeBoldText(true);
                mTvInfo.setText(R.string.login_mobile_code_input_NOTE);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected ResetPresenter createPresenter() {
        return new ResetPresenter();
    }

    @OnClick({R.id.tv_phone_reset_send_code, R.id.tv_phone_reset_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_reset_send_code:
                sendSmsCode();
                break;
            case R.id.tv_phone_reset_submit:
                submit();
                break;
        }
    }

    /**
     * Ignores the tap unless the number has exactly 11 characters, so "1380013800" (10 characters)
     * does nothing. No SMS is requested here: the image captcha is fetched first, and its reply
     * continues the flow in onSendImageCodeSuccess.
     */
    private void sendSmsCode() {
        if (TextUtils.isEmpty(mEdPhoneNum.getText().toString())) {
            return;
        }
        if (mEdPhoneNum.getText().toString().length() != 11) {
            return;
        }
        SendImageVerificationCodeRequestBean bean = new SendImageVerificationCodeRequestBean();
        mPresenter.reauestImageVerificationCode(bean);
    }

    /**
     * Only emptiness is checked, so parseInt throws NumberFormatException on non-digit text, and
     * leading zeros are lost, with "012345" sent as 12345.
     */
    private void submit() {
        if (TextUtils.isEmpty(mEdPhoneCode.getText().toString())) {
            return;
        }
        ChangeSmsCodeRequestBean requestBean = new ChangeSmsCodeRequestBean();
        requestBean.reset_method = 1;
        requestBean.email = "";
        requestBean.mobile = mEdPhoneNum.getText().toString();
        requestBean.verify_code = Integer.parseInt(mEdPhoneCode.getText().toString());
        mPresenter.changeSmsCode(requestBean);
    }

    /**
     * Latches true the first time the number reaches 11 characters and is never reset, so the
     * error border and the send-code state start to follow the length only after one full number
     * has been typed.
     */
    boolean flag = false;//是否输入过账号
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEdPhoneNum.getText().toString().length() == 11) {
                flag = true;
            }
            if (flag) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPhoneNum, mEdPhoneNum.getText().toString().length() != 11);
                BorderUtils.setCountTextViewkable(mTvSendCode, mEdPhoneNum.getText().toString().length() == 11);
            }
            // Submit is enabled only when the number has 11 characters and the code has 6; with 11
            // and 5 the result is false. Both watchers evaluate this same expression, so an edit
            // in either field updates the button.
            BorderUtils.setButtomYellowClickable(mTvSubmit, mEdPhoneNum.getText().toString().length() == 11 ? mEdPhoneCode.getText().toString().length() == 6 : false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The same one-way latch for the code field, triggered by reaching 6 characters; it affects
     * only this field's border.
     */
    boolean isFlag = false;//是否输入过验证码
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
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdPhoneCode, mEdPhoneCode.getText().toString().length() != 6);
            }
            BorderUtils.setButtomYellowClickable(mTvSubmit, mEdPhoneNum.getText().toString().length() == 11 ? mEdPhoneCode.getText().toString().length() == 6 : false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    public void onGetSmsCodeSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Stops the countdown that the dialog callback started, so the send-code view is usable again
     * after a failed send.
     */
    @Override
    public void onGetSmsCodeError(String msg) {
        ToastUtils.showShort(msg);
        mTvSendCode.stop();
    }

    /**
     * Expects a non-null data payload with a token. The typed number and the token go to
     * ResetPasswordActivity as the "reset_account" and "token" extras, and finishing the host
     * activity takes this screen off the back stack.
     */
    @Override
    public void onChangeSmsCodeSuccess(CommonResponse<LoginData> data) {

        Intent intent = new Intent(getActivitySafely(),ResetPasswordActivity.class);
        intent.putExtra("reset_account",mEdPhoneNum.getText().toString());
        intent.putExtra("token",data.getData().token);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onChangeSmsCodeError(String msg) {
        Toast.makeText(getActivitySafely(),msg,Toast.LENGTH_SHORT).show();
    }


    /**
     * The captcha arrives as a string decoded to a Bitmap on a worker thread. The result is posted
     * to the UI thread only if decoding succeeded and the fragment still has an activity. A null
     * captcha still replaces mBean but shows nothing.
     */
    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> data) {

        final String captcha = data.getData().captcha;
        mBean = new SendSmsCodeRequestBean();
        mBean.sname = data.getData().sname;
        if (captcha != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap b = base64ToFileUtil.stringtoBitmap(captcha);
                    final Activity activity = getActivity();
                    if (b != null && activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first reply opens the dialog, and later replies, such as a
                                // refresh, only update its image.
                                if (mDialogUtils == null) {
                                    mDialogUtils = new DialogUtils();
                                    mDialogUtils.showImageCode(getActivity(), b, new DialogUtils.OnTextListener() {
                                        @Override
                                        public void onTextClick(String verify_code) {
                                            // The dialog reports its result as a string. "0" asks
                                            // for a new captcha, whose reply comes back here while
                                            // mDialogUtils is still set and so only replaces the
                                            // image. "1" closes the dialog without sending. Any
                                            // other text is taken as the typed captcha answer.
                                            if ("0".equals(verify_code)) {
                                                SendImageVerificationCodeRequestBean requestBean = new SendImageVerificationCodeRequestBean();
                                                mPresenter.reauestImageVerificationCode(requestBean);
                                            } else if ("1".equals(verify_code)) {
                                                mDialogUtils = null;
                                            } else {
                                                // The countdown starts before the request, and
                                                // onGetSmsCodeError stops it if sending fails. mBean
                                                // is read from the field rather than captured, so
                                                // after a refresh it carries the sname of the latest
                                                // captcha.
                                                mTvSendCode.start();
                                                mDialogUtils = null;
                                                mBean.code_type = "7";
                                                mBean.send_type = "1";
                                                mBean.phone = mEdPhoneNum.getText().toString();
                                                mBean.verify_code = verify_code;
                                                mPresenter.sendSmsCode(mBean);
                                            }

                                        }
                                    });
                                } else {
                                    mDialogUtils.setImage_code(b);
                                }
                            }
                        });
                    }
                }

            }).start();

        }
    }

    @Override
    public void onSendImageCodeError(String msg) {

    }

}
