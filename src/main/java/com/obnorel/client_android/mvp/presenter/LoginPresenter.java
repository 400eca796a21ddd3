/*
 * Sends the login screen's requests (SMS code, login, account-existence check and ThreadLogin)
 * asynchronously through Retrofit interfaces built by getRetrofit(), with each body made by
 * BaseRequest.getRequestBody. For each request that reports back, error_code 10000 means success
 * and passes on the data or the whole response, and any other code passes on the server message. A
 * missing body or transport failure passes on null or the exception message. The view is fetched
 * again inside every callback because it can be detached while a request is in flight, and the
 * last two flows route that check through private helpers.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.LoginInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.bean.ThreadLoginRequestBean;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends MVPBasePresenter<LoginInter> {
    public void RequestSMS(Map<String,String> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = apiComment.SMSCode(BaseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // Checked before the body is read, so a detached view skips all handling,
                // including the missing-body case.
                if(getViewInterface()==null)
                    return;
                CommonResponse<Object> commonResponse = response.body();
                if(commonResponse!=null){
                    if(commonResponse.error_code == 10000){
                        getViewInterface().SMSCodeSuccess(commonResponse.getData());
                    }else {
                        getViewInterface().SMSCodeError(commonResponse.getMessage());
                    }
                }else {
                    // Unlike the other flows, a missing body is reported with the literal "failed"
                    // rather than null.
                    getViewInterface().SMSCodeError("failed");
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if(getViewInterface()==null)
                    return;
                // Transport failures pass the exception message, which may itself be null.
                getViewInterface().SMSCodeError(t.getMessage());
            }
        });
    }

    public void getDeviceId(Map<String,String> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = apiComment.getDeviceId(BaseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }
            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
            }
        });
    }

    public void RequestLogin(Map<String,String> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        Call<CommonResponse<LoginData>> call = apiComment.requestLogin(BaseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                // The body is read before the view check here, and each branch checks the view
                // separately, so the net result matches RequestSMS: a detached view receives
                // nothing.
                CommonResponse<LoginData> commonResponse = response.body();
                if (commonResponse!=null && commonResponse.error_code == 10000) {
                    if(getViewInterface()==null)
                        return;
                    getViewInterface().LoginSuccess(commonResponse.getData());
                } else {
                    if(getViewInterface()==null)
                        return;
                    if(commonResponse!=null)
                        getViewInterface().LoginError(commonResponse.getMessage());
                    else
                        getViewInterface().LoginError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // There is no view null check. The try/catch absorbs any exception from
                // getViewInterface() or LoginError, including a NullPointerException when no view
                // is attached, so the failure is dropped.
                try {
                    getViewInterface().LoginError(t.getMessage());
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Uses Register2LoginDaoInter instead of ApiComment and serialises the bean itself into the
     * body. Both callback paths funnel into the private helpers, so the view check and error_code
     * test live in one place.
     */
    public void isExistAccount(LoginVerifyThatTheThreePartiesExistRequestBean bean) {
        Register2LoginDaoInter apiComment = getRetrofit().create(Register2LoginDaoInter.class);
        BaseRequest<LoginVerifyThatTheThreePartiesExistRequestBean> objectObnoRelBaseRequest = new BaseRequest<>();
        Call<CommonResponse<LoginIsExistAccountData>> call = apiComment.isExistAccount(BaseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<LoginIsExistAccountData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginIsExistAccountData>> call, Response<CommonResponse<LoginIsExistAccountData>> response) {
                // body() is called twice. A null body (e.g. a non-2xx status) is reported as an
                // error with a null message.
                if(response.body()!=null)
                    onIsAccountExistSuccess(response.body());
                else
                    onIsAccountExistError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginIsExistAccountData>> call, Throwable t) {
                onIsAccountExistError(t.getMessage());
            }
        });
    }

    private void onIsAccountExistError(String message) {
        LoginInter viewInterface = getViewInterface();
        if(viewInterface==null)
            return;
        viewInterface.onIsExistAccount(message);
    }

    private void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> body) {
        LoginInter viewInterface = getViewInterface();
        if(viewInterface==null)
            return;
        // The only caller passes a non-null body, but this guard keeps the helper usable on its
        // own and reports null like a failure.
        if(body==null){
            onIsAccountExistError(null);
            return;
        }
        if(body.error_code==10000){
            viewInterface.onIsAccountExistSuccess(body);
        }else{
            // Transport failures and server rejections both reach the view through
            // onIsExistAccount. Success goes to onIsAccountExistSuccess with the whole
            // CommonResponse, not just its data.
            onIsAccountExistError(body.getMessage());
        }

    }

    public void ThreadLogin(ThreadLoginRequestBean bean) {
        Register2LoginDaoInter apiComment = getRetrofit().create(Register2LoginDaoInter.class);
        BaseRequest<ThreadLoginRequestBean> objectObnoRelBaseRequest = new BaseRequest<>();
        Call<CommonResponse<LoginData>> call = apiComment.threadLogin(BaseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<LoginData>>() {

            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                if (response.body() != null){
                    onThreadLoginSuccess(response.body());
                } else {
                    onThreadLoginError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                onThreadLoginError(t.getMessage());
            }
        });
    }

    /**
     * Mirrors onIsAccountExistSuccess with a nested view check. Success hands over the full
     * CommonResponse, and a rejection reads the message field directly instead of calling
     * getMessage().
     */
    private void onThreadLoginSuccess(CommonResponse<LoginData> body) {
        LoginInter viewInterface = getViewInterface();
        if (viewInterface != null) {
            if (body == null) {
                onThreadLoginError(null);
            } else if (body.error_code == 10000) {
                viewInterface.onThreadLoginSuccess(body);
            } else {
                viewInterface.onThreadLoginError(body.message);
            }
        }
    }

    /**
     * Shared end point for a null body (message null) and for transport failures (the exception
     * message), with a detached view ignored.
     */
    private void onThreadLoginError(String message) {
        LoginInter viewInterface = getViewInterface();
        if (viewInterface != null) {
            viewInterface.onThreadLoginError(message);
        }
    }
}
