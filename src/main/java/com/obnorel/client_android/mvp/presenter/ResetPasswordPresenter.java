/*
 * Sends a password-reset request and reports the outcome to the ResetPasswordInter view.
 * getResetPassword turns the bean into a body with BaseRequest, enqueues the Retrofit call, and
 * logs each callback with KLog before routing it to onResetPasswordSuccess or
 * onResetPasswordError. Only error_code 10000 counts as success. In both branches the view
 * receives the server message rather than the ResetPasswordData payload.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ResetPasswordInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ResetPasswordRequestBean;
import com.obnorel.client_android.request.retorfit.ResetPasswordDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.ResetPasswordData;
import com.socks.library.KLog;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description: 重置密码
 */

public class ResetPasswordPresenter extends MVPBasePresenter<ResetPasswordInter> {
    public void getResetPassword(ResetPasswordRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        ResetPasswordDaoInter resetPasswordDaoInter = retrofit.create(ResetPasswordDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonListResponse<ResetPasswordData>> call = resetPasswordDaoInter.resetPassword(requestBody);
        call.enqueue(new Callback<CommonListResponse<ResetPasswordData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ResetPasswordData>> call, Response<CommonListResponse<ResetPasswordData>> response) {
                // This log line runs for every HTTP response, including those with a null body, so
                // it does not mean the reset succeeded.
                KLog.i("成功");
                CommonListResponse<ResetPasswordData> body = response.body();
                if (body != null) {
                    onResetPasswordSuccess(response.body());
                } else {
                    onResetPasswordError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ResetPasswordData>> call, Throwable t) {
                // The Throwable is logged here, but the view still receives only a null error
                // message.
                KLog.i("失败" + t);
                onResetPasswordError(null);
            }
        });
    }

    private void onResetPasswordSuccess(CommonListResponse<ResetPasswordData> body) {
        ResetPasswordInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (body == null) {
            onResetPasswordError(null);
            return;
        }
        // For error_code 10000 the message goes to onResetPasswordSuccess, and for any other code
        // the same message field goes to onResetPasswordError.
        if (body.error_code == 10000) {
            inter.onResetPasswordSuccess(body.message);
        } else {
            inter.onResetPasswordError(body.message);
        }


    }

    /**
     * Errors that arrive while getViewInterface returns null are dropped without a callback.
     */
    private void onResetPasswordError(String error) {
        ResetPasswordInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onResetPasswordError(error);
    }


}
