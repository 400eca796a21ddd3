/*
 * Handles three server calls for the reset screen: requesting an SMS code, requesting an image
 * verification code, and submitting the change through ChangeSmsCodeDaoInter. Each public method
 * builds a Retrofit service and a body through BaseRequest, then enqueues the call. The callback
 * sends a non-null body to a success handler, while a null body or a transport failure goes to an
 * error handler with a null message. Success handlers accept only error_code 10000 and otherwise
 * forward the server message to the ResetInter view. Every handler stops early when the view
 * interface is null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ResetInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ChangeSmsCodeRequestBean;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.request.retorfit.ChangeSmsCodeDaoInter;
import com.obnorel.client_android.request.retorfit.SendSmsCodeDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description: 更改密码 验证码
 */

public class ResetPresenter extends MVPBasePresenter<ResetInter> {

    /**
     * 发送验证码
     *
     * @param requestBean
     */
    public void sendSmsCode(SendSmsCodeRequestBean requestBean) {
        // Makes the same request as RegisterPresenter.getSmsCode, but results go to ResetInter. On
        // success the view gets only the message string.
        Retrofit retrofit = getRetrofit();
        SendSmsCodeDaoInter sendSmsCodeDaoInter = retrofit.create(SendSmsCodeDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<String>> call = sendSmsCodeDaoInter.SmsCode(requestBody);
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                CommonResponse<String> responseBean = response.body();
                // Retrofit yields a null body for non-2xx statuses, and such a response is
                // reported as an error with no text.
                if (responseBean != null) {
                    onSendSmsSuccess(response.body());
                } else {
                    onSendSmsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // Failures carry no message, unlike the login, image-code and binding failure
                // paths in RegisterPresenter, which forward the Throwable's text.
                onSendSmsError(null);
            }
        });
    }

    private void onSendSmsSuccess(CommonResponse<String> responseBean) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null response goes to the error callback with no message, matching what the enqueue
        // callback does.
        if (responseBean == null) {
            onSendSmsError(null);
            return;
        }
        if (responseBean.error_code == 10000) {
            inter.onGetSmsCodeSuccess(responseBean.message);
        } else {
            inter.onGetSmsCodeError(responseBean.message);
        }
    }

    private void onSendSmsError(String error) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetSmsCodeError(error);
    }

    /**
     * 更改验证码
     *
     * @param requestBean
     */
    public void changeSmsCode(ChangeSmsCodeRequestBean requestBean) {
        // The response is typed as LoginData, and a successful body is handed to the view whole
        // through onChangeSmsCodeSuccess.
        Retrofit retrofit = getRetrofit();
        ChangeSmsCodeDaoInter changeSmsCodeDaoInter = retrofit.create(ChangeSmsCodeDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<LoginData>> call = changeSmsCodeDaoInter.changeSmsCode(requestBody);
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> responseBean = response.body();
                if (responseBean != null) {
                    onChangeSmsCodeSuccess(response.body());
                } else {
                    onChangeSmsCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // A transport failure is reported as a null message, the same as a missing body.
                onChangeSmsCodeError(null);
            }
        });
    }

    private void onChangeSmsCodeSuccess(CommonResponse<LoginData> responseBean) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (responseBean == null) {
            onChangeSmsCodeError(null);
            return;
        }
        // A failing code sends responseBean.message straight to the view's error callback without
        // going through onChangeSmsCodeError, and the view sees the same call either way.
        if (responseBean.error_code == 10000) {
            inter.onChangeSmsCodeSuccess(responseBean);
        } else {
            inter.onChangeSmsCodeError(responseBean.message);
        }
    }

    private void onChangeSmsCodeError(String error) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onChangeSmsCodeError(error);
    }

    /**
     * Mirrors RegisterPresenter.reauestImageVerificationCode, except that a transport failure
     * reports null instead of the Throwable's message.
     */
    public void reauestImageVerificationCode(SendImageVerificationCodeRequestBean
                                                     imageVerificationCodeRequestBean) {
        Retrofit retrofit = getRetrofit();
        SendSmsCodeDaoInter sendSmsCodeDaoInter = retrofit.create(
                SendSmsCodeDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(imageVerificationCodeRequestBean);
        Call<CommonResponse<ImageCodeData>> imageCode = sendSmsCodeDaoInter.SendImageCode
                (requestBody);
        imageCode.enqueue(new Callback<CommonResponse<ImageCodeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageCodeData>> call, Response<CommonResponse<ImageCodeData>> response) {
                CommonResponse<ImageCodeData> body = response.body();
                if (body != null) {
                    onSendImageCodeSuccess(response.body());
                } else {
                    onSendImageCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ImageCodeData>> call, Throwable t) {
                // The Throwable is not used, so the view cannot tell a network failure from a
                // missing body.
                onSendImageCodeError(null);
            }
        });
    }

    private void onSendImageCodeError(String s) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onSendImageCodeError(s);
    }

    /**
     * A null response goes to the error callback with no message, matching what the enqueue
     * callback does.
     */
    private void onSendImageCodeSuccess(CommonResponse<ImageCodeData> imageCodeDataCommonResponse) {
        ResetInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (imageCodeDataCommonResponse == null) {
            onSendImageCodeError(null);
            return;
        }
        // On success the whole response goes to the view, so the view reads the ImageCodeData from
        // it. Any other code passes only the server message.
        if (imageCodeDataCommonResponse.error_code == 10000) {
            inter.onSendImageCodeSuccess(imageCodeDataCommonResponse);
        } else {
            inter.onSendImageCodeError(imageCodeDataCommonResponse.message);
        }

    }
}
