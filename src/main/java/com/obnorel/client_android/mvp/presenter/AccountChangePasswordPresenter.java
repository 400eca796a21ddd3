/*
 * Changes the user's password and sends a logout request. ChangeUserPassword posts its bean
 * through AccountAuthentictionDaoInter and reports to AccountChangePasswordInter: error_code 10000
 * goes to onChangeSuccess with the whole list response. A null body, a transport failure or any
 * other code ends in onChangePasswordError, which never hands the view a null message. userLogOut
 * posts its bean through the AccountSaveInformation service, built the same way from getRetrofit()
 * and BaseRequest.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountChangePasswordInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountChangePasswordRequestBean;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.request.retorfit.AccountAuthentictionDaoInter;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountChangePasswordData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更改密码
public class AccountChangePasswordPresenter extends MVPBasePresenter<AccountChangePasswordInter> {
    //更改用户密码
    public void ChangeUserPassword(AccountChangePasswordRequestBean request) {
        // The service proxy is recreated on each call; the request body is the bean converted by
        // BaseRequest.
        AccountAuthentictionDaoInter accountCodeDaoInter = getRetrofit().create(AccountAuthentictionDaoInter.class);
        BaseRequest<AccountChangePasswordRequestBean> mBaseRequest = new BaseRequest<>();
        RequestBody body = mBaseRequest.getRequestBody(request);
        accountCodeDaoInter.changeUserPassword(body).enqueue(new Callback<CommonListResponse<AccountChangePasswordData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountChangePasswordData>> call, Response<CommonListResponse<AccountChangePasswordData>> response) {
                // Retrofit gives a null body for non-2xx replies, so HTTP errors take the else
                // branch.
                CommonListResponse<AccountChangePasswordData> commonResponse = response.body();
                if (commonResponse != null) {
                    onChangePasswordSuccess(commonResponse);
                } else {
                    // A null body is reported to the view as an error with an empty message.
                    onChangePasswordError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountChangePasswordData>> call, Throwable t) {
                // If the exception carries no message, onChangePasswordError turns the null into
                // an empty string.
                onChangePasswordError(t.getMessage());
            }
        });
    }

    //密码错误
    private void onChangePasswordError(String msg) {
        AccountChangePasswordInter inter = getViewInterface();
        // No view means the result is dropped without any callback.
        if (inter == null) {
            return;
        }
        // A null message is passed on as an empty message.
        inter.onChangeError(msg == null ? "" : msg);
    }

    //密码修改成功
    private void onChangePasswordSuccess(CommonListResponse<AccountChangePasswordData> response) {
        AccountChangePasswordInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null response is reported as an error with an empty message, the same as an empty
        // body.
        if (response == null) {
            onChangePasswordError(null);
            return;
        }
        // Only 10000 is success. Other codes pass through onChangePasswordError, so a missing
        // server message is reported as an empty message.
        if (response.error_code == 10000) {
            // The view receives the full list envelope, not only its data.
            inter.onChangeSuccess(response);
        } else {
            String msg = response.message;
            onChangePasswordError(msg);
        }
    }

    //退出登录
    public void userLogOut(AccountUserExit accountUserExit) {
        // Logout uses the AccountSaveInformation service rather than the authentication service
        // used for the password change.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserExit> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(accountUserExit);
        accountSaveInformation.userExit(body).enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

            }
        });
    }
}
