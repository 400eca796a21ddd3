/*
 * Runs the forgotten-password requests for a ForgetPasswordInter view through the ApiComment
 * service: fetching an image code, requesting an SMS code, posting to changeSmsCode and posting to
 * changePassword. The presenter holds no state between these steps, so any order the screen needs
 * must be kept by the view. Every method except the image-code fetch turns its map into a
 * RequestBody with BaseRequest.getRequestBody. On reply, error_code 10000 goes to the success
 * callback and any other code goes to the error callback with the server's message. A missing body
 * produces no callback. A failed call passes the throwable's message.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ForgetPasswordInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends MVPBasePresenter<ForgetPasswordInter> {

    /**
     * Sends no input. The ImageCodeData from the reply is passed whole to ImageCodeSuccess.
     */
    public void RequestImgCode() {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        apiComment.SendImageCode().enqueue(new Callback<CommonResponse<ImageCodeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageCodeData>> call, Response<CommonResponse<ImageCodeData>> response) {
                CommonResponse<ImageCodeData> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        ImageCodeData data = body.getData();
                        getViewInterface().ImageCodeSuccess(data);
                    } else {
                        // Any exception thrown while notifying the view of a server error is
                        // caught and ignored, so the callback ends quietly. This includes a
                        // NullPointerException when no view is attached.
                        try {
                            getViewInterface().ImageCodeError(body.getMessage());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ImageCodeData>> call, Throwable t) {
                // Throwable.getMessage may return null, in which case the view receives null.
                getViewInterface().ImageCodeError(t.getMessage());
            }
        });
    }

    /**
     * The map becomes the request body. On code 10000, SMSCodeSuccess receives the server's
     * message, not a data payload.
     */
    public void RequestSMS(Map<String, String> map) {
        ApiComment accountDao = getRetrofit().create(ApiComment.class);
        RequestBody requestBody = BaseRequest.getRequestBody(map);
        accountDao.SMSCode(requestBody).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                CommonResponse<Object> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().SMSCodeSuccess(body.getMessage());
                    } else {
                        try     {
                            getViewInterface().SMSCodeError(body.getMessage());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                getViewInterface().SMSCodeError(t.getMessage());
            }
        });
    }

    /**
     * Posts the map to changeSmsCode and hands the LoginData payload to LoginSuccess on code
     * 10000. The error path reads the public message field directly rather than calling
     * getMessage.
     */
    public void RequestLogin(Map<String, String> map) {
        ApiComment accountDao = getRetrofit().create(ApiComment.class);
        RequestBody requestBody = BaseRequest.getRequestBody(map);
        accountDao.changeSmsCode(requestBody).enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        LoginData data = body.getData();
                        getViewInterface().LoginSuccess(data);
                    } else {
                        try {
                            getViewInterface().LoginError(body.message);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                getViewInterface().LoginError(t.getMessage());
            }
        });
    }

    /**
     * Posts the map to changePassword. ResetSuccess takes no arguments, so only the outcome
     * reaches the view, not any payload.
     */
    public void RequestReset(Map<String, String> map) {
        ApiComment accountDao = getRetrofit().create(ApiComment.class);
        RequestBody requestBody = BaseRequest.getRequestBody(map);
        accountDao.changePassword(requestBody).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                CommonResponse<Object> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().ResetSuccess();
                    } else {
                        try {
                            getViewInterface().ResetError(body.getMessage());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                getViewInterface().ResetError(t.getMessage());
            }
        });
    }

}
