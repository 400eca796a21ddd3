/*
 * Drives a phone-number change: requesting an SMS code, requesting an image code and saving the
 * new number, each as an enqueued Retrofit call. Results go to AccountChangePhoneInter. Every
 * handler checks getViewInterface() for null first and treats error_code 10000 as success. The
 * null-message rules differ between flows. The SMS and image error handlers replace null with the
 * string resource ERROR_network_serverInternal_NOTE. onChangeError forwards null unchanged.
 * Non-10000 image-code replies call the view directly, so a missing server message reaches the
 * view as null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountChangePhoneInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.SendImageVerificationCodeRequestBean;
import com.obnorel.client_android.request.bean.SendSmsCodeRequestBean;
import com.obnorel.client_android.request.bean.UpdateThePhoneNumbeRequestBean;
import com.obnorel.client_android.request.retorfit.AccountAuthentictionDaoInter;
import com.obnorel.client_android.request.retorfit.SendSmsCodeDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangeMobileData;
import com.obnorel.client_android.response.bean.ImageCodeData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import studio.sytator.obnorel.R;

//更改手机号
public class AccountChangePresenter extends MVPBasePresenter<AccountChangePhoneInter> {

    //出发请求验证码
    public void sendCode(SendSmsCodeRequestBean sendSmsCodeRequestBean) {
        // A new service proxy is built for every request.
        AccountAuthentictionDaoInter accountCodeDaoInter = getRetrofit().create(AccountAuthentictionDaoInter.class);
        BaseRequest<SendSmsCodeRequestBean> mBaseRequest = new BaseRequest<>();
        RequestBody body = mBaseRequest.getRequestBody(sendSmsCodeRequestBean);
        accountCodeDaoInter.sendCode(body).enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                // A non-2xx HTTP status leaves body() null in Retrofit.
                CommonResponse<String> commonResponse = response.body();
                if (commonResponse != null) {
                    onSendCodeSuccess(commonResponse);
                } else {
                    // A null body reaches the view as an error with the generic server message.
                    onSendCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // A failure without an exception message becomes the generic server text in
                // onSendCodeError.
                onSendCodeError(t.getMessage());
            }
        });
    }

    //发送验证码错误
    private void onSendCodeError(String msg) {
        AccountChangePhoneInter inter = getViewInterface();
        // A null view ends here without any view callback; a null message becomes the generic
        // server message.
        if (inter == null) {
            return;
        }
        inter.onSendError(msg == null ? MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE) : msg);
    }

    //发送验证码成功
    private void onSendCodeSuccess(CommonResponse<String> response) {
        AccountChangePhoneInter inter = getViewInterface();
        // A null view and a null response both end here with no callback. Unlike the other success
        // handlers, a null response is not turned into an error.
        if (inter != null && response != null) {
            // Only 10000 is success. Other codes go through onSendCodeError, so a missing server
            // message becomes the generic server message.
            if (response.error_code == 10000) {
                inter.onSendSuccess(response);
            } else {
                String msg = response.message;
                onSendCodeError(msg);
            }
        }
    }

    //修改成功保存到后台
    public void UpdateThePhoneNumberToSave(UpdateThePhoneNumbeRequestBean mUpdateThePhoneNumbeRequestBean) {
        // Saving the number uses the same AccountAuthentictionDaoInter service as sendCode,
        // through its updateThePhoneNumbe endpoint, and expects a list response.
        AccountAuthentictionDaoInter accountCodeDaoInter = getRetrofit().create(AccountAuthentictionDaoInter.class);
        BaseRequest<UpdateThePhoneNumbeRequestBean> mBaseRequest = new BaseRequest<>();
        RequestBody body = mBaseRequest.getRequestBody(mUpdateThePhoneNumbeRequestBean);
        accountCodeDaoInter.updateThePhoneNumbe(body).enqueue(new Callback<CommonListResponse<ChangeMobileData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ChangeMobileData>> call, Response<CommonListResponse<ChangeMobileData>> response) {
                // A null body is reported through onChangeError with a null message, because that
                // handler adds no default text.
                CommonListResponse<ChangeMobileData> mChangeMobileData = response.body();
                if (mChangeMobileData != null) {
                    onChangeSuccess(mChangeMobileData);
                } else {
                    onChangeError(null);
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<ChangeMobileData>> call, Throwable t) {
                // getMessage() may be null, and that null reaches the view's onChangeError
                // unchanged.
                onChangeError(t.getMessage());
            }
        });

    }

    //提交成功
    private void onChangeSuccess(CommonListResponse<ChangeMobileData> response) {
        AccountChangePhoneInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null response is reported as onChangeError(null).
        if (response == null) {
            onChangeError(null);
            return;
        }
        // Only 10000 saves successfully. Any other code sends response.message, which may be null,
        // straight to the view. For example, error_code 10002 with message "used" gives
        // onChangeError("used").
        if (response.error_code == 10000) {
            inter.onChangeSuccess(response);
        } else {
            String msg = response.message;
            inter.onChangeError(msg);
        }
    }

    //提交失败
    private void onChangeError(String msg) {
        AccountChangePhoneInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // No default is applied here, so null messages from failures or empty bodies pass through
        // as null.
        inter.onChangeError(msg);
    }

    /**
     * 获取图片验证码
     *
     * @param sendImageVerificationCodeRequestBean
     */
    public void reauestImageVerificationCode(SendImageVerificationCodeRequestBean sendImageVerificationCodeRequestBean) {
        // Image codes use the SendSmsCodeDaoInter service, not AccountAuthentictionDaoInter.
        SendSmsCodeDaoInter sendSmsCodeDaoInter = getRetrofit().create(SendSmsCodeDaoInter.class);
        BaseRequest<SendImageVerificationCodeRequestBean> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(sendImageVerificationCodeRequestBean);

        sendSmsCodeDaoInter.SendImageCode(body).enqueue(new Callback<CommonResponse<ImageCodeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageCodeData>> call, Response<CommonResponse<ImageCodeData>> response) {
                // A non-2xx reply makes this null, which ends as the generic server message.
                CommonResponse<ImageCodeData> commonResponse = response.body();
                if (commonResponse != null) {
                    onSendImageCodeSuccess(commonResponse);
                } else {
                    onSendImageCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ImageCodeData>> call, Throwable t) {
                // A null exception message is replaced by the generic server text in
                // onSendImageCodeError.
                onSendImageCodeError(t.getMessage());
            }
        });
    }

    /**
     * 获取图片验证码错误
     *
     * @param msg
     */
    private void onSendImageCodeError(String msg) {
        AccountChangePhoneInter inter = getViewInterface();
        // A null view ends here without any view callback; a null message becomes the generic
        // server message.
        if (inter == null) {
            return;
        }
        inter.onSendImageCodeError(msg == null ? MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE) : msg);
    }

    /**
     * 获取图片验证码成功
     *
     * @param response
     */
    private void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response) {
        AccountChangePhoneInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            // A null response is reported with the generic server message.
            onSendImageCodeError(null);
            return;
        }

        // A non-10000 code bypasses onSendImageCodeError, so a missing server message reaches the
        // view as null.
        if (response.error_code == 10000) {
            inter.onSendImageCodeSuccess(response);
        } else {
            inter.onSendImageCodeError(response.message);
        }
    }
}
