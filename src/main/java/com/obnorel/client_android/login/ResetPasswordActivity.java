/*
 * Lets the user set a new password for an account passed in by Intent, then sends it with a token
 * to the presenter. initData reads the reset_account and token extras. initView shows the account
 * and attaches one shared TextWatcher plus focus listeners to both password fields. The focus
 * listeners record the focused field in mView, and the watcher uses it to pick which field's rules
 * run. Those rules toggle the field borders and enable the reset button only while both entries
 * are at least six characters long and equal. The presenter replies through
 * onResetPasswordSuccess, which closes the screen, or through onResetPasswordError, which leaves
 * it open.
 */
package com.obnorel.client_android.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.ResetPasswordInter;
import com.obnorel.client_android.mvp.presenter.ResetPasswordPresenter;
import com.obnorel.client_android.request.bean.ResetPasswordRequestBean;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.Constants;

import studio.sytator.obnorel.R;

public class ResetPasswordActivity extends MVPBaseActivity<ResetPasswordInter,ResetPasswordPresenter> implements ResetPasswordInter, View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitle;
    @BindView(R.id.vs_title_close)
    ViewStub mViewStub;
    @BindView(R.id.tv_reset_password_account)
    TextView mTvAccount;
    @BindView(R.id.ed_reset_new_password)
    EditText mEdNewPassword;
    @BindView(R.id.ed_reset_confirm_password)
    EditText mEdConfirmPassword;
    @BindView(R.id.tv_reset_password_reset)
    TextView mTvReset;
    //新密码监听状态
    boolean new_passwordFlag = false;
    //确认密码监听状态
    boolean confirm_passwordFlag = false;
    /**
     * Holds the password field that last gained focus. It is null until either field is focused,
     * and the watcher switches on its id.
     */
    View mView = null;
    private String mAccount;
    private String mToken ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData() {
        Constants.ACTIVITIES.add(this);
        // getStringExtra returns null when an extra is absent, and reset passes mToken into the
        // request whatever its value.
        mAccount = getIntent().getStringExtra("reset_account");
        mToken = getIntent().getStringExtra("token");
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.user_resetPassword);
        // The close button lives inside the stub, so it can be found only after the stub has been
        // inflated.
        mViewStub.inflate();
        ImageView mIvClose = findViewById(R.id.image_view_close);
        mIvClose.setOnClickListener(this);
        mTvAccount.setText(mAccount);
        // When an account was passed in, its field gets the same border call with false that a
        // valid password field receives.
        if (!TextUtils.isEmpty(mAccount)) {
            BorderUtils.mSetOnFocusChangeListenerNotNull(mTvAccount,false);
        }
        // One watcher serves both fields and cannot tell which field changed, so it relies on
        // mView to decide.
        mEdNewPassword.addTextChangedListener(mTextWatcher);
        mEdConfirmPassword.addTextChangedListener(mTextWatcher);
        // mView is set only when a field gains focus. Losing focus leaves it pointing at the old
        // field.
        mEdNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = mEdNewPassword;
                }
            }
        });

        mEdConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView = mEdConfirmPassword;
                }
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Until a field has been focused, mView is null and getId throws. The catch then drops
            // that change without updating anything.
            try {
                switch (mView.getId()) {
                    case R.id.ed_reset_new_password:
                        // This flag latches: once the new password reaches six characters it stays
                        // true, so the border updates only after the first full-length entry. For
                        // example, typing abc does nothing; abcdef sets the flag and makes the
                        // border call with false; deleting back to abcde then makes the call with
                        // true.
                        if (mEdNewPassword.getText().toString().length()>=6) {
                            new_passwordFlag = true;
                        }
                        if (new_passwordFlag) {
                            BorderUtils.mSetOnFocusChangeListenerNotNull(mEdNewPassword, mEdNewPassword.getText().toString().length() < 6);
                            // The reset button is enabled only when both fields hold at least six
                            // characters and match exactly. For example, abcdef with abcdef
                            // enables it, but abcdef with abcdeg does not.
                            BorderUtils.setButtomYellowClickable(mTvReset,
                                    mEdConfirmPassword.getText().toString().length()>=6
                                            && mEdNewPassword.getText().toString().length()>=6
                                            && mEdNewPassword.getText().toString().equals(mEdConfirmPassword.getText().toString()));
                        }
                        break;
                    case R.id.ed_reset_confirm_password:
                        // This flag latches once the confirmation is the same length as the new
                        // password and at least six characters long. Mismatches are marked only
                        // after a full-length confirmation has been typed. For example, new abcdef
                        // with confirm abcdeg sets the flag and makes the border call with true.
                        if (mEdConfirmPassword.getText().toString().length() == mEdNewPassword.getText().toString().length() && mEdConfirmPassword.getText().toString().length()>=6) {
                            confirm_passwordFlag = true;
                        }
                        if (confirm_passwordFlag) {
                            if (mEdNewPassword.getText().toString().equals(mEdConfirmPassword.getText().toString()) && mEdConfirmPassword.getText().toString().length()>=6) {

                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdConfirmPassword, false);
                            } else {
                                BorderUtils.mSetOnFocusChangeListenerNotNull(mEdConfirmPassword, true);
                            }
                            BorderUtils.setButtomYellowClickable(mTvReset,
                                    mEdConfirmPassword.getText().toString().length()>=6
                                            && mEdNewPassword.getText().toString().length()>=6
                                            && mEdNewPassword.getText().toString().equals(mEdConfirmPassword.getText().toString()));
                        }
                        break;
                }
            } catch (Exception ex) {
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(R.id.tv_reset_password_reset)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.tv_reset_password_reset://点击重置
                reset();
                break;
        }
    }

    private void reset() {
        String password = mEdNewPassword.getText().toString();
        String confirm_password =mEdConfirmPassword.getText().toString();
        // The emptiness check runs first and returns early. A mismatch shows a toast and sends
        // nothing. Only emptiness and equality are checked here, because the length rules live in
        // the watcher.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm_password)){
            Toast.makeText(this, R.string.no_password, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.equals(password,confirm_password)){
            Toast.makeText(this, R.string.FORM_validation_ERROR_confirmPassword, Toast.LENGTH_SHORT).show();
        }else {
            // The request carries the token from the Intent plus both entries. The presenter
            // answers through the two callbacks below.
            ResetPasswordRequestBean resetPasswordRequestBean = new ResetPasswordRequestBean();
            resetPasswordRequestBean.token =mToken ;
            resetPasswordRequestBean.password =password ;
            resetPasswordRequestBean.confirm_password =confirm_password ;
            mPresenter.getResetPassword(resetPasswordRequestBean);
        }

    }

    @Override
    public void onResetPasswordSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // On success the screen is closed. The error path below only shows the message and keeps
        // the screen open, so the user can try again.
        finish();
    }

    @Override
    public void onResetPasswordError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
