/*
 * Handles the phone-binding screen's network steps: requesting an SMS code, logging in, and
 * binding to an existing account. Each step is an enqueued Retrofit call whose result goes to
 * BindPhoneInter. The SMS and login callbacks call the view directly inside try/catch. Binding
 * instead goes through private helpers that check for a detached view and replace empty error text
 * with a generic server message. Success codes differ by path: the SMS request treats error_code
 * 10001 as success, while login and binding treat 10000.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BindPhoneInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginbindingOldAccountData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import studio.sytator.obnorel.R;

public class BindPhonePresenter extends MVPBasePresenter<BindPhoneInter> {

    /**
     * Success here is error_code 10001, not the 10000 used elsewhere in this class, so a body
     * carrying 10000 is reported through SMSCodeError.
     */
    public void RequestSMS(Map<String, String> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest();
        Call<CommonResponse<Object>> call = apiComment.SMSCode(baseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // A detached view makes the branch below throw. The catch drops it,
                // so in that case no callback is made.
                try {
                    CommonResponse<Object> commonResponse = response.body();
                    if (commonResponse != null && (commonResponse.error_code == 10001)) {
                        getViewInterface().SMSCodeSuccess(commonResponse.getData());
                    } else {
                        // When the body is null, as for a non-2xx status, the text falls back to
                        // Retrofit's HTTP reason phrase.
                        getViewInterface().SMSCodeError(commonResponse != null ? commonResponse.getMessage() : response.message());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // Throwable.getMessage() can return null, so the view must accept null text here.
                getViewInterface().SMSCodeError(t.getMessage());
            }
        });

    }

    /**
     * Login succeeds only on error_code 10000, and then the view gets the LoginData payload.
     * Errors carry the server message, or the HTTP reason phrase when there is no body.
     */
    public void RequestLogin(Map<String, String> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest();
        Call<CommonResponse<LoginData>> call = apiComment.requestLogin(baseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<LoginData>>() {

            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                // The body is read outside the try, and only the view calls depend on the catch.
                CommonResponse<LoginData> commonResponse = response.body();
                // A detached view makes the branch below throw. The catch absorbs this without
                // notifying the view.
                try {
                    if (commonResponse != null && commonResponse.error_code == 10000) {
                        getViewInterface().LoginSuccess(commonResponse.getData());
                    } else {
                        getViewInterface().LoginError(commonResponse != null ? commonResponse.getMessage() : response.message());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().LoginError(t.getMessage());
            }
        });
    }

    /**
     * Sends the same binding request as AccountRemoveBindingPresenter. Here, though, transport
     * failures also route through onBindingError, so null text becomes the generic message.
     */
    public void bindingOldAccount(ThreeParametersData data) {
        Register2LoginDaoInter bindingOldAccountDaoInter = getRetrofit().create(Register2LoginDaoInter.class);
        BaseRequest<ThreeParametersData> bindingOldAccountRequestBase = new BaseRequest<>();
        Call<CommonListResponse<LoginbindingOldAccountData>> bindingOldAccountRequestCall = bindingOldAccountDaoInter.bindingOldAccount(bindingOldAccountRequestBase.getRequestBody(data));
        bindingOldAccountRequestCall.enqueue(new Callback<CommonListResponse<LoginbindingOldAccountData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<LoginbindingOldAccountData>> call, Response<CommonListResponse<LoginbindingOldAccountData>> response) {
                CommonListResponse<LoginbindingOldAccountData> listResponse = response.body();
                if (listResponse != null) {
                    onBindingSuccess(listResponse);
                } else {
                    onBindingError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<LoginbindingOldAccountData>> call, Throwable t) {
                // With no view attached, this early return means the fallback string is never
                // looked up for a failure.
                if (getViewInterface() == null) {
                    return;
                }
                onBindingError(t.getMessage());
            }
        });
    }

    /**
     * Empty or null text is replaced by the generic server message, so every failed binding
     * reaches the view.
     */
    private void onBindingError(String content) {
        BindPhoneInter inter = getViewInterface();
        if (TextUtils.isEmpty(content)) {
            content = MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE);
        }
        if (inter == null) {
            return;
        }
        inter.onBindingError(content);
    }

    /**
     * A code other than 10000 goes through onBindingError instead of straight to the view, so an
     * empty server message still shows the generic text. For example, error_code 10003 with a null
     * message gives ERROR_network_serverInternal_NOTE.
     */
    private void onBindingSuccess(CommonListResponse<LoginbindingOldAccountData> t) {
        BindPhoneInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (t == null) {
            onBindingError(null);
            return;
        }

        if (t.error_code == 10000) {
            inter.onBindingSuccess(t.message);
        } else {
            onBindingError(t.message);
        }
    }


}
