/*
 * Drives password reset by email: the user types an address and a six-digit code, and two text
 * watchers enable the send-code and submit buttons. The presenter makes the requests and reports
 * back through the ResetInter callbacks. Sending a code goes through an image captcha first: the
 * click asks for an image, and its success decodes it off the main thread and shows a dialog. A
 * typed answer then starts the countdown and sends the email code with the captcha's sname. A
 * successful submit hands the returned token to ResetPasswordActivity and finishes the host
 * activity.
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
import com.obnorel.client_android.utils.AccountValidatorUtil;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.base64ToFileUtil;

import studio.sytator.obnorel.R;

public class EmailResetFragment extends MVPBaseFragment<ResetInter, ResetPresenter> implements ResetInter, View.OnClickListener {

    @BindView(R.id.tv_email_reset_info)
    TextView mTvInfo;

    @BindView(R.id.ed_email_reset_num)
    EditText mEdEmailReset;

    @BindView(R.id.ed_email_reset_code)
    EditText mEdEmailCode;

    @BindView(R.id.tv_email_reset_send_code)
    CountTextView mTvSendCode;

    @BindView(R.id.tv_email_reset_submit)
    TextView mTvSubmit;
    /**
     * Built afresh for every captcha response so that it carries that response's sname. The dialog
     * callback fills in the rest and sends it, so it is only usable after onSendImageCodeSuccess.
     */
    private SendSmsCodeRequestBean mBean;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_email_reset;
    }

    @Override
    public void initData() {

    }

    /**
     * The timer callbacks swap the info text and the bold state. While counting, the info line
     * shows a note and the button text is plain; when the count ends, both go back to their
     * initial state.
     */
    @Override
    public void initView(View fragmentView) {
        mTvInfo.setText(R.string.verification_TABS_email);
        mEdEmailReset.addTextChangedListener(mTextWatcher);
        mEdEmailCode.addTextChangedListener(mTextWatcherCode);
        mTvSendCode.setOnTimerStart(new CountTextView.onTimerStart() {
            @Override
            public void onTimerStart() {
                mTvSendCode.getPaint().setFakeBoldText(false);
                mTvInfo.setText(R.string.user_change_email_NOTE);
            }
        });

        mTvSendCode.setOnTimeFinish(new CountTextView.onTimerFinish() {
            @Override
            public void onTimerFinish() {
                mTvSendCode.getPaint().setFakeBoldText(true);
                mTvInfo.setText(R.string.verification_TABS_email);
            }
        });
    }

    /**
     * Stays false until the address first passes isEmail, so no error border is drawn while the
     * user is still typing an address for the first time. After that, the border and the send-code
     * button follow every keystroke.
     */
    boolean flag = false;
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (AccountValidatorUtil.isEmail(mEdEmailReset.getText().toString())) {
                flag = true;
            }
            if (flag) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdEmailReset, !AccountValidatorUtil.isEmail(mEdEmailReset.getText().toString()));
                BorderUtils.setCountTextViewkable(mTvSendCode, AccountValidatorUtil.isEmail(mEdEmailReset.getText().toString()));
            }
            // Submit is enabled only when both fields are ready: an address that isEmail accepts
            // and a code of exactly six characters. With five characters typed it stays disabled,
            // and the sixth enables it.
            BorderUtils.setButtomYellowClickable(mTvSubmit, !AccountValidatorUtil.isEmail(mEdEmailReset.getText().toString()) || mEdEmailCode.getText().toString().length()!= 6 ? false : true);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The same latch as flag, for the code field: the error border starts tracking the length only
     * once six characters have been typed.
     */
    boolean isFlag = false;
    TextWatcher mTextWatcherCode = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (mEdEmailCode.getText().toString().length() == 6) {
                isFlag = true;
            }
            if (isFlag) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdEmailCode, mEdEmailCode.getText().toString().length() != 6);
            }
            // Repeats the submit rule so that editing either field re-evaluates the button.
            BorderUtils.setButtomYellowClickable(mTvSubmit, !AccountValidatorUtil.isEmail(mEdEmailReset.getText().toString()) || mEdEmailCode.getText().toString().length()!= 6 ? false : true);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected ResetPresenter createPresenter() {
        return new ResetPresenter();
    }

    @OnClick({R.id.tv_email_reset_send_code, R.id.tv_email_reset_submit})
    @Override
    public void onClick(View v) {
        // Both ids come from the @OnClick list; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_email_reset_send_code:
                sendSmsCode();
                break;
            case R.id.tv_email_reset_submit:
                submit();
                break;
        }
    }

    private void sendSmsCode() {
        // An empty or rejected address ends the request silently; only a valid one triggers the
        // captcha request.
        if (TextUtils.isEmpty(mEdEmailReset.getText().toString())){
            return;
        }
        if (!new AccountValidatorUtil().isEmail(mEdEmailReset.getText().toString())) {
            return;
        }

        mPresenter.reauestImageVerificationCode(new SendImageVerificationCodeRequestBean());
    }

    private void submit() {
        ChangeSmsCodeRequestBean bean = new ChangeSmsCodeRequestBean();
        bean.reset_method = 2;
        bean.email = mEdEmailReset.getText().toString();
        bean.mobile = "";
        // The request carries the email with an empty mobile, and the code is parsed from the
        // field text into an int.
        bean.verify_code = Integer.parseInt(mEdEmailCode.getText().toString());
        mPresenter.changeSmsCode(bean);
    }

    @Override
    public void onGetSmsCodeSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onGetSmsCodeError(String msg) {
        ToastUtils.showShort(msg);
        // The countdown was started when the captcha answer was sent, so a failed send stops it
        // and lets the user ask again.
        mTvSendCode.stop();
    }

    @Override
    public void onChangeSmsCodeSuccess(CommonResponse<LoginData> data) {
        Intent mIntent = new Intent(getActivitySafely(), ResetPasswordActivity.class);
        mIntent.putExtra("reset_account", mEdEmailReset.getText().toString());
        // The new activity receives the account under "reset_account" and the server token under
        // "token". Finishing the host activity removes the reset screen from the back stack.
        mIntent.putExtra("token", data.getData().token);
        startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void onChangeSmsCodeError(String msg) {
        Toast.makeText(getActivitySafely(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Non-null while this fragment owns an open captcha dialog; a new image then replaces the
     * picture in that dialog instead of opening a second one.
     */
    private DialogUtils mDialogUtils;

    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> data) {
        final String captcha = data.getData().captcha;
        mBean = new SendSmsCodeRequestBean();
        mBean.sname = data.getData().sname;
        // A response without a captcha string shows no dialog, leaving mBean with only its sname.
        if (captcha != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Decoding runs on a worker thread. The activity is read afterwards because
                    // the fragment may have been detached in the meantime, and a null bitmap or
                    // activity drops the image.
                    final Bitmap bitmap = base64ToFileUtil.stringtoBitmap(captcha);
                    final Activity activity = getActivity();
                    if (bitmap != null && activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialogUtils == null) {
                                    mDialogUtils = new DialogUtils();
                                    mDialogUtils.showImageCode(getActivity(), bitmap, new DialogUtils.OnTextListener() {
                                        @Override
                                        public void onTextClick(String code) {
                                            // "0" asks for another image, which arrives in
                                            // onSendImageCodeSuccess and lands in this same dialog
                                            // because mDialogUtils is still set. "1" only drops
                                            // the reference.
                                            if ("0".equals(code)) {
                                                mPresenter.reauestImageVerificationCode(new SendImageVerificationCodeRequestBean());
                                            } else if ("1".equals(code)) {
                                                mDialogUtils = null;
                                            } else {
                                                // Any other text is taken as the captcha answer. The
                                                // reference is cleared and the countdown starts.
                                                // mBean then gets the fixed code_type and send_type
                                                // values, the address and the answer before the send
                                                // request.
                                                mDialogUtils = null;
                                                mTvSendCode.start();
                                                mBean.code_type = "7";
                                                mBean.send_type = "2";
                                                mBean.email = mEdEmailReset.getText().toString();
                                                mBean.verify_code = code;
                                                mPresenter.sendSmsCode(mBean);
                                            }
                                        }
                                    });
                                } else {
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
     * Nothing is shown on failure; the countdown is not running yet, because it only starts once a
     * captcha answer is sent.
     */
    @Override
    public void onSendImageCodeError(String msg) {

    }

}
