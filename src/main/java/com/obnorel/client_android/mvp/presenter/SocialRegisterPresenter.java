/*
 * Handles third-party login for the social register screen. ThreadLogin performs the login, and
 * isExistAccount asks whether an account already exists for the third-party identity. Each call
 * posts its bean asynchronously, then hands the body to a private success helper or the message to
 * a private error helper. The helpers check that a view is still attached and treat error_code
 * 10000 as success. Any other code forwards the server's message to the view's error callback.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SocialRegisterInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.bean.ThreadLoginRequestBean;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialRegisterPresenter extends MVPBasePresenter<SocialRegisterInter> {
    public void ThreadLogin(ThreadLoginRequestBean threadLoginRequestBean) {
        Register2LoginDaoInter loginDaoInter = getRetrofit().create(Register2LoginDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(threadLoginRequestBean);
        loginDaoInter.threadLogin(body)
                .enqueue(new Callback<CommonResponse<LoginData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                        // The view is not checked here; both helpers do that, so a reply that
                        // arrives after the view detaches is dropped there.
                        if (response.body() != null) {
                            onThreadLoginSuccess(response.body());
                        } else {
                            onThreadLoginError(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                        // Unlike the search presenter, a transport failure passes the throwable's
                        // message to the view.
                        onThreadLoginError(t.getMessage());

                    }
                });
    }

    /**
     * On code 10000 the whole CommonResponse goes to the view, not just getData(), so the view
     * also gets the code and message.
     */
    private void onThreadLoginSuccess(CommonResponse<LoginData> response) {
        SocialRegisterInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (response == null) {
            onThreadLoginError(null);
            return;
        }
        if (response.error_code==10000){
            viewInterface.onThreadLoginSuccess(response);
        }else{
            // The server's message is handed straight to the view, skipping the onThreadLoginError
            // helper; the result is the same, since the view is already known to be non-null.
            viewInterface.onThreadLoginError(response.message);
        }
    }

    private void onThreadLoginError(String msg) {
        SocialRegisterInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onThreadLoginError(msg);
    }

    public void isExistAccount(LoginVerifyThatTheThreePartiesExistRequestBean threadLoginRequestBean) {
        Register2LoginDaoInter loginDaoInter = getRetrofit().create(Register2LoginDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(threadLoginRequestBean);
        loginDaoInter.isExistAccount(body)
                .enqueue(new Callback<CommonResponse<LoginIsExistAccountData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<LoginIsExistAccountData>> call, Response<CommonResponse<LoginIsExistAccountData>> response) {
                        if (response.body() != null) {
                            onIsAccountExistSuccess(response.body());
                        } else {
                            onIsAccountExistError(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<LoginIsExistAccountData>> call, Throwable t) {
                        // Network failures share the same view callback, onIsExistAccount, as a
                        // server-side error code.
                        onIsAccountExistError(t.getMessage());

                    }
                });
    }

    /**
     * The error path calls the view's onIsExistAccount, not a separately named error method, so
     * that view method receives every failure message for this request.
     */
    private void onIsAccountExistError(String msg) {
        SocialRegisterInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onIsExistAccount(msg);
    }

    private void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> response) {
        SocialRegisterInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if(response==null){
            onIsAccountExistError(null);
            return;
        }
        // A non-10000 code goes through onIsAccountExistError, so the view gets the server's
        // message through onIsExistAccount.
        if(response.error_code==10000){
            viewInterface.onIsAccountExistSuccess(response);
        }else{
            onIsAccountExistError(response.message);
        }
    }
}
