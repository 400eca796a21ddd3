/*
 * Sends three account-authentication requests to the server: the identity details, an SMS
 * verification code request and an image verification code request. It reports each result to the
 * view interface held by MVPBasePresenter. Each public method creates a Retrofit service from
 * getRetrofit(), turns its bean into a RequestBody with BaseRequest and enqueues the call, so the
 * method returns before any result exists. Each callback sends a non-null body to a success
 * handler and sends a null body or a transport failure to an error handler. Every handler first
 * fetches the view and does nothing if getViewInterface() returns null. Only error_code 10000
 * counts as success.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountAuthenticationInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountAuthenticationRequestBean;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.request.retorfit.AccountAuthentictionDaoInter;
import com.obnorel.client_android.request.retorfit.SendSmsCodeDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAuthenticatTokenData;
import com.obnorel.client_android.response.bean.ImageCodeData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import studio.sytator.obnorel.R;

public class AccountAuthenticationPresenter extends MVPBasePresenter<AccountAuthenticationInter> {

    /**
     * 认证账户信息
     * @param accountAuthenticationRequestBean
     */
    public void requestAuthentiction(AccountAuthenticationRequestBean accountAuthenticationRequestBean){
        // A fresh service proxy is created on every call; nothing is cached between requests.
        AccountAuthentictionDaoInter accountAuthentictionDaoInter = getRetrofit().create(AccountAuthentictionDaoInter.class);
        BaseRequest<AccountAuthenticationRequestBean> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(accountAuthenticationRequestBean);
        // The outcome arrives only through one of the two callbacks below, never as a return
        // value, so the view must wait for onAuthentictionSuccess or onAuthentictionError.
        accountAuthentictionDaoInter.requestAuthentiction(body).enqueue(new Callback<CommonResponse<AccountAuthenticatTokenData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAuthenticatTokenData>> call, Response<CommonResponse<AccountAuthenticatTokenData>> response) {
                // Retrofit leaves body() null when the HTTP status is not 2xx, so an HTTP-level
                // rejection takes the else branch rather than the error_code check.
                CommonResponse<AccountAuthenticatTokenData> commonResponse = response.body();
                if (commonResponse != null) {
                    onModifySuccess(commonResponse);
                }else{
                    // onModifyError does not substitute a default text, so here the view's
                    // onAuthentictionError receives null.
                    onModifyError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAuthenticatTokenData>> call, Throwable t) {
                // getMessage() may be null for an exception without detail, and that null is
                // forwarded unchanged.
                onModifyError(t.getMessage());
            }
        });
    }

    /**
     * 认证账户信息错误
     * @param msg
     */
    private void onModifyError(String msg){
        // Unlike the two code-request error handlers below, this one passes msg through as is,
        // null included.
        AccountAuthenticationInter inter = getViewInterface();
        if (inter == null){
            return;
        }
        inter.onAuthentictionError(msg);
    }

    /**
     * 认证账户信息成功
     */
    private void onModifySuccess(CommonResponse<AccountAuthenticatTokenData> response){
        AccountAuthenticationInter inter = getViewInterface();
        if (inter == null){
            return;
        }
        // A null response is treated like an empty body: the view gets onAuthentictionError(null).
        if (response == null){
            onModifyError(null);
            return;
        }

        // The HTTP call can succeed while the business code fails. For example, a body with
        // error_code 10001 and message "expired" calls onAuthentictionError("expired"). A missing
        // server message arrives as null.
        if (response.error_code == 10000){
            inter.onAuthentictionSuccess(response);
        }else{
            inter.onAuthentictionError(response.message);
        }
    }

    /**
     * 获取验证码
     * @param sendSmsCodeRequestBean
     */
    public void sendVerificationCode(SendSmsCodeRequestBean sendSmsCodeRequestBean){
        // The SMS code request uses the same AccountAuthentictionDaoInter service as
        // authentication, but its sendCode endpoint, and it expects a plain String payload.
        AccountAuthentictionDaoInter accountAuthentictionDaoInter = getRetrofit().create(AccountAuthentictionDaoInter.class);
        BaseRequest<SendSmsCodeRequestBean> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(sendSmsCodeRequestBean);

        accountAuthentictionDaoInter.sendCode(body).enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                CommonResponse<String> commonResponse = response.body();
                if (commonResponse != null){
                    onSendCodeSuccess(commonResponse);
                }else{
                    // A null body reaches the view as an error with the generic server message.
                    onSendCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // A null exception message is replaced by the generic server text inside
                // onSendCodeError.
                onSendCodeError(t.getMessage());
            }
        });
    }

    /**
     * 失败
     */
    private void onSendCodeError(String msg){
        AccountAuthenticationInter inter = getViewInterface();
        // A null view ends here without any view callback; a null message becomes the generic
        // server message.
        if (inter == null){
            return;
        }
        inter.onVerificationCodeError(msg == null ? MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE) : msg);
    }

    /**
     * 成功
     */
    private void onSendCodeSuccess(CommonResponse<String> response){
        AccountAuthenticationInter inter = getViewInterface();
        if (inter == null){
            return;
        }
        // A null response goes through onSendCodeError, so the view sees the generic server
        // message.
        if (response == null){
            onSendCodeError(null);
            return;
        }

        // Non-10000 codes go through onSendCodeError. If the server sends no message, the view gets
        // the generic server message.
        if (response.error_code == 10000){
            inter.onVerificationCodeSuccess(response);
        }else{
            onSendCodeError(response.message);
        }
    }

    /**
     * 获取图片验证码
     * @param sendImageVerificationCodeRequestBean
     */
    public void reauestImageVerificationCode(SendImageVerificationCodeRequestBean sendImageVerificationCodeRequestBean){
        // Image codes come from the SendSmsCodeDaoInter service, not the authentication service
        // used above.
        SendSmsCodeDaoInter sendSmsCodeDaoInter = getRetrofit().create(SendSmsCodeDaoInter.class);
        BaseRequest<SendImageVerificationCodeRequestBean> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(sendImageVerificationCodeRequestBean);

        sendSmsCodeDaoInter.SendImageCode(body).enqueue(new Callback<CommonResponse<ImageCodeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageCodeData>> call, Response<CommonResponse<ImageCodeData>> response) {
                // A non-2xx reply leaves this null, and the view then gets the generic server
                // message through onSendImageCodeError.
                CommonResponse<ImageCodeData> commonResponse = response.body();
                if (commonResponse != null){
                    onSendImageCodeSuccess(commonResponse);
                }else{
                    onSendImageCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ImageCodeData>> call, Throwable t) {
                // A failure with no exception message also ends with the generic server text.
                onSendImageCodeError(t.getMessage());
            }
        });
    }

    /**
     * 获取图片验证码错误
     * @param msg
     */
    private void onSendImageCodeError(String msg){
        AccountAuthenticationInter inter = getViewInterface();
        // A null view ends here without any view callback; a null message becomes the generic
        // server message.
        if (inter == null){
            return;
        }
        inter.onSendImageCodeError(msg == null ? MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE) : msg);
    }

    /**
     * 获取图片验证码成功
     * @param response
     */
    private void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response){
        AccountAuthenticationInter inter = getViewInterface();
        if (inter == null){
            return;
        }
        if (response == null){
            // A null response becomes the generic server message via onSendImageCodeError.
            onSendImageCodeError(null);
            return;
        }

        // A non-10000 code calls the view directly instead of going through onSendImageCodeError,
        // so a missing server message reaches onSendImageCodeError as null rather than as the
        // generic text.
        if (response.error_code == 10000){
            inter.onSendImageCodeSuccess(response);
        }else{
            inter.onSendImageCodeError(response.message);
        }
    }
}
