/*
 * Verifies the account by password. A TextWatcher turns the next-step button green and clickable
 * once the trimmed entry has at least six characters, and a click sends the password with
 * verify_type 1 through AccountAuthenticationPresenter. On a non-null token the fragment opens
 * AccountModifyActivity and finishes its host, and authentication errors show as toasts. The SMS
 * and image-code callbacks of AccountAuthenticationInter do nothing here.
 */
package com.obnorel.client_android.account.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountModifyActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.AccountAuthenticationInter;
import com.obnorel.client_android.mvp.presenter.AccountAuthenticationPresenter;
import com.obnorel.client_android.request.bean.AccountAuthenticationRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAuthenticatTokenData;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

public class PasswordAuthenticationFragment extends MVPBaseFragment<AccountAuthenticationInter, AccountAuthenticationPresenter> implements AccountAuthenticationInter {

    @BindView(R.id.edit_password_authentication)
    CEditText editPasswordAuthentication;
    @BindView(R.id.btn_continue_to_next_step)
    Button btnContinueToNextStep;
    /**
     * Set once the trimmed password first reaches six characters, and never cleared while the
     * fragment lives.
     */
    private boolean windowFlag = false;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.authentication_password_fragment;
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Before six characters the border is left untouched. After windowFlag is set, every
            // edit refreshes it: for example, shrinking "abcdef" to "abcde" passes true, while any
            // length of six or more passes false.
            if (editPasswordAuthentication.getText().toString().trim().length() >= 6) {
                windowFlag = true;
                BorderUtils.mSetOnFocusChangeListenerNotNull(editPasswordAuthentication, editPasswordAuthentication.getText().toString().trim().length() < 6);

            }

            if (windowFlag) {
                BorderUtils.mSetOnFocusChangeListenerNotNull(editPasswordAuthentication, editPasswordAuthentication.getText().toString().trim().length() < 6);
            }
            // Button state follows the trimmed length, so "  abcde " with five visible characters
            // keeps it disabled.
            BorderUtils.setButtomGreenClickable(btnContinueToNextStep, editPasswordAuthentication.getText().toString().trim().length() >= 6);


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initView(View view) {
        editPasswordAuthentication.addTextChangedListener(mTextWatcher);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response) {


    }

    @Override
    public void onSendImageCodeError(String message) {

    }

    @Override
    public void onVerificationCodeSuccess(CommonResponse<String> response) {


    }

    @Override
    public void onVerificationCodeError(String message) {

    }

    @Override
    public void onAuthentictionSuccess(CommonResponse<AccountAuthenticatTokenData> response) {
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
    }

    @OnClick(R.id.btn_continue_to_next_step)
    public void onViewClicked() {


        // Only emptiness after trimming is checked here, and the password is sent untrimmed. For
        // example, " abc " goes out with its spaces, and an all-space entry shows the no_password
        // toast.
        if (!TextUtils.isEmpty(editPasswordAuthentication.getText().toString().trim())) {
            AccountAuthenticationRequestBean accountAuthenticationRequestBean = new AccountAuthenticationRequestBean();
            // verify_type 1 marks password verification. The phone and code fields are sent as
            // null.
            accountAuthenticationRequestBean.verify_type = 1;
            accountAuthenticationRequestBean.password = editPasswordAuthentication.getText().toString();
            accountAuthenticationRequestBean.verify_code = null;
            accountAuthenticationRequestBean.phone = null;
            accountAuthenticationRequestBean.country_code = MyApplication.country_code;
            mPresenter.requestAuthentiction(accountAuthenticationRequestBean);
        } else {

            ToastUtils.showShort(getString(R.string.no_password));
        }


    }

    @Override
    protected AccountAuthenticationPresenter createPresenter() {
        return new AccountAuthenticationPresenter();
    }
}
