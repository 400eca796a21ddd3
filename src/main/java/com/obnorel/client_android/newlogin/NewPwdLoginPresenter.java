/*
 * Sends the SMS-code, device-id and login requests through a Retrofit-built ApiComment service and
 * passes each answer back to the attached view. Each call builds its request body from a string
 * map with BaseRequest.getRequestBody and enqueues it asynchronously. In the callback, error_code
 * 10000 counts as success and getData is passed on; any other code passes getMessage or a fallback
 * to the matching error method. The view may be detached by the time a callback runs, so most
 * callbacks check getViewInterface for null before using it.
 */
package com.obnorel.client_android.newlogin;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPwdLoginPresenter extends MVPBasePresenter<NewPwdLoginInter> {

    /**
     * A body with error_code 10000 calls SMSCodeSuccess with its data, and a body with any other
     * code calls SMSCodeError with the server message. A missing body, which Retrofit returns for
     * non-2xx answers, reports the literal "failed".
     */
    public void RequestSMS(Map<String, String> params) {
        ApiComment service = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = service.SMSCode(BaseRequest.getRequestBody(params));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // The view can be gone by the time the network answer arrives; returning here
                // skips every view call.
                if (getViewInterface() == null) {
                    return;
                }
                CommonResponse<Object> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().SMSCodeSuccess(body.getData());
                    } else {
                        getViewInterface().SMSCodeError(body.getMessage());
                    }
                } else {
                    getViewInterface().SMSCodeError("failed");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                // Network or parsing failures report the throwable's message, which may be null.
                if (getViewInterface() != null) {
                    getViewInterface().SMSCodeError(t.getMessage());
                }
            }
        });
    }

    /**
     * Both callbacks are empty, so neither the result nor a failure reaches the view.
     */
    public void getDeviceId(Map<String, String> parms){
        ApiComment service = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = service.getDeviceId(BaseRequest.getRequestBody(parms));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }

    public void RequestLogin(Map<String, String> params) {
        ApiComment service = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<LoginData>> call = service.requestLogin(BaseRequest.getRequestBody(params));
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> body = response.body();
                // Success needs both a body and code 10000. Otherwise LoginError gets the server
                // message, or null when there is no body.
                if (body != null && body.error_code == 10000) {
                    if (getViewInterface() != null) {
                        getViewInterface().LoginSuccess(body.getData());
                    }
                } else {
                    if (getViewInterface() != null) {
                        if (body != null) {
                            getViewInterface().LoginError(body.getMessage());
                        } else {
                            getViewInterface().LoginError(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // There is no null check on this path; an exception from calling a missing view is
                // caught and discarded here.
                try {
                    getViewInterface().LoginError(t.getMessage());
                } catch (Exception e) {
                }
            }
        });
    }
}
