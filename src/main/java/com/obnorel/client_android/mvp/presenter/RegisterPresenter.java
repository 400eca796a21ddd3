/*
 * Drives the registration and login screen's server calls: sending an SMS code, requesting an
 * image verification code, registering straight into a logged-in session, logging in, and binding
 * an old account. Each public method builds a Retrofit service, turns its argument into a body
 * with BaseRequest, and enqueues the call. The callback hands a non-null body to a private success
 * handler and anything else to the matching error handler. Success handlers accept only error_code
 * 10000 and otherwise pass the server message on. Every handler reads the view interface first and
 * stops when it is null, so those results are discarded.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RegisterInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.Register2LoginRequestBean;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.request.retorfit.SendSmsCodeDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginbindingOldAccountData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import studio.sytator.obnorel.R;

/**
 * Description: 注册界面
 */

public class RegisterPresenter extends MVPBasePresenter<RegisterInter> {


    /**
     * 发送验证码
     * @param requestBean
     */
    public void getSmsCode(SendSmsCodeRequestBean requestBean) {
        // On success the view gets only the server's message text through onGetSmsCodeSuccess, not
        // a data payload.
        Retrofit retrofit = getRetrofit();
        SendSmsCodeDaoInter sendSmsCodeDaoInter = retrofit.create(SendSmsCodeDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<String>> call = sendSmsCodeDaoInter.SmsCode(requestBody);
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                CommonResponse<String> body = response.body();
                // A null body, which Retrofit gives for non-2xx statuses, is reported as an error
                // with no message.
                if (body != null) {
                    onSendSmsSuccess(response.body());
                } else {
                    onSendSmsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // A transport failure reaches the view as a null message, the same as a missing
                // body.
                onSendSmsError(null);
            }
        });
    }

    private void onSendSmsSuccess(CommonResponse<String> body) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null body goes to the error handler, so this method never dereferences it whoever
        // calls it.
        if (body == null) {
            onSendSmsError(null);
            return;
        }
        // A failing code still delivers body.message, but through onGetSmsCodeError.
        if (body.error_code == 10000) {
            inter.onGetSmsCodeSuccess(body.message);
        } else {
            inter.onGetSmsCodeError(body.message);
        }
    }

    private void onSendSmsError(String error) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetSmsCodeError(error);
    }

    /**
     * 获取注册-到登录
     * @param requestBean
     */
    public void getRegister2Login(Register2LoginRequestBean requestBean) {
        // Uses the same Register2LoginDaoInter service as getLogin and differs only in calling
        // register2Login and in which view callbacks receive the result.
        Retrofit retrofit = getRetrofit();
        Register2LoginDaoInter register2LoginDaoInter = retrofit.create(Register2LoginDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<LoginData>> call = register2LoginDaoInter.register2Login(requestBody);
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> responseBean = response.body();
                if (responseBean != null) {
                    onRegister2LoginSuccess(response.body());

                } else {
                    onRegister2LoginError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                onRegister2LoginError(null);
            }
        });
    }

    private void onRegister2LoginSuccess(CommonResponse<LoginData> responseBean) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (responseBean == null) {
            onRegister2LoginError(null);
            return;
        }
        // On a failing code the message goes through onRegister2LoginError rather than straight to
        // the view, and the view sees the same onGetRegister2LoginError call either way.
        if (responseBean.error_code == 10000) {
            inter.onGetRegister2LoginSuccess(responseBean);
        } else {
            onRegister2LoginError(responseBean.message);
        }
    }

    private void onRegister2LoginError(String error) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetRegister2LoginError(error);
    }

    /**
     * 获取登录
     * @param requestBean
     */
    public void getLogin(Register2LoginRequestBean requestBean) {
        // Results go to onLoginSuccess and onLoginError on the view, separate from the
        // registration callbacks even though both flows return LoginData.
        Retrofit retrofit = getRetrofit();
        Register2LoginDaoInter register2LoginDaoInter = retrofit.create(Register2LoginDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<LoginData>> call = register2LoginDaoInter.login(requestBody);
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> responseBean = response.body();
                if (responseBean != null) {
                    onLoginSuccess(response.body());

                } else {
                    onLoginError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // The Throwable's message is forwarded here, so a network failure gives the view a
                // text, which may itself be null, instead of the fixed null the SMS path sends.
                onLoginError(t.getMessage());
            }
        });
    }

    private void onLoginSuccess(CommonResponse<LoginData> responseBean) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (responseBean == null) {
            onLoginError(null);
            return;
        }
        if (responseBean.error_code == 10000) {
            // The whole response, including its LoginData, is handed to the view, so the view
            // reads the login result from it.
            inter.onLoginSuccess(responseBean);
        } else {
            inter.onLoginError(responseBean.message);
        }

    }

    private void onLoginError(String s) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onLoginError(s);

    }

    /**
     * Requests an image verification code through SendSmsCodeDaoInter, the same service used for
     * SMS codes. On success the view receives the whole response, so it can read the
     * ImageCodeData.
     */
    public void reauestImageVerificationCode(SendImageVerificationCodeRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        SendSmsCodeDaoInter sendSmsCodeDaoInter = retrofit.create(SendSmsCodeDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<ImageCodeData>> call = sendSmsCodeDaoInter.SendImageCode(requestBody);
        call.enqueue(new Callback<CommonResponse<ImageCodeData>>() {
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
                // As with login, the failure text comes from the Throwable rather than being null.
                onSendImageCodeError(t.getMessage());
            }
        });
    }

    private void onSendImageCodeError(String s) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onSendImageCodeError(s);

    }

    private void onSendImageCodeSuccess(CommonResponse<ImageCodeData> imageCodeDataCommonResponse) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (imageCodeDataCommonResponse == null) {
            onSendImageCodeError(null);
            return;
        }
        // A failing code calls the view's onSendImageCodeError directly, which has the same effect
        // as going through onSendImageCodeError.
        if (imageCodeDataCommonResponse.error_code == 10000) {
            inter.onSendImageCodeSuccess(imageCodeDataCommonResponse);
        } else {
            inter.onSendImageCodeError(imageCodeDataCommonResponse.message);
        }

    }

    /**
     * 绑定老用户
     * @param threeParametersData
     */
    public void bindingOldAccount(ThreeParametersData threeParametersData) {
        // Sends a ThreeParametersData rather than a request bean and expects a list-shaped
        // response.
        Retrofit retrofit = getRetrofit();
        Register2LoginDaoInter register2LoginDaoInter = retrofit.create(Register2LoginDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(threeParametersData);
        Call<CommonListResponse<LoginbindingOldAccountData>> call = register2LoginDaoInter.bindingOldAccount(requestBody);
        call.enqueue(new Callback<CommonListResponse<LoginbindingOldAccountData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<LoginbindingOldAccountData>> call, Response<CommonListResponse<LoginbindingOldAccountData>> response) {
                CommonListResponse<LoginbindingOldAccountData> body = response.body();
                if (body != null) {
                    onBindingSuccess(response.body());
                } else {
                    onBindingError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<LoginbindingOldAccountData>> call, Throwable t) {
                // The Throwable's message may be null or empty, and onBindingError then
                // substitutes the generic server text.
                onBindingError(t.getMessage());
            }
        });
    }

    /**
     * A null body or a failing code with an empty message reaches the view with the generic server
     * message.
     */
    private void onBindingError(String error) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one gets the
        // fallback.
        inter.onBindingError(TextUtils.isEmpty(error) ? MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE) : error);

    }


    private void onBindingSuccess(CommonListResponse<LoginbindingOldAccountData> listResponse) {
        RegisterInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (listResponse == null) {
            onBindingError(null);
            return;
        }
        // On success the view gets only the response message, and the list data in the body is not
        // passed on.
        if (listResponse.error_code == 10000) {
            inter.onBindingSuccess(listResponse.message);
        } else {
            onBindingError(listResponse.message);
        }
    }
}
