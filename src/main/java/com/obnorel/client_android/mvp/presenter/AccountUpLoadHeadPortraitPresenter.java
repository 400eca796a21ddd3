/*
 * Runs a head-portrait upload, an edited-profile save and a logout as asynchronous Retrofit calls,
 * and reports the first two to the attached AccountUpLoadHeadPortraitInter. Each call builds its
 * service from getRetrofit(), wraps the bean with BaseRequest, and enqueues it. Non-null bodies go
 * to a success helper that treats error_code 10000 as success and forwards only the message
 * otherwise. Null bodies and transport failures go to an error helper. Every helper reads
 * getViewInterface() when the callback fires and returns if no view is attached. Upload and save
 * results use separate view methods, so the screen can tell them apart.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountUpLoadHeadPortraitInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.bean.EditorUserRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.AccountUpLoadHeadPortraitDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.EditorUserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountUpLoadHeadPortraitPresenter extends MVPBasePresenter<AccountUpLoadHeadPortraitInter> {

    /**
     * Upload results reach the view when a response arrives; a transport failure is reported as an
     * upload error.
     */
    public void UpLoadHeadPortrait(AccountUserHeadPortraitRequestBean accountUserHeadPortraitData) {
        // A fresh service proxy and BaseRequest are created on each call, so successive uploads
        // share no request state.
        AccountUpLoadHeadPortraitDaoInter accountUpLoadHeadPortraitDaoInter = getRetrofit().create(AccountUpLoadHeadPortraitDaoInter.class);
        BaseRequest<AccountUserHeadPortraitRequestBean> accountBaseRequest = new BaseRequest<>();
        Call<CommonListResponse<AccountHeadPortraitData>> call = accountUpLoadHeadPortraitDaoInter.uploagData(accountBaseRequest.getRequestBody(accountUserHeadPortraitData));
        call.enqueue(new Callback<CommonListResponse<AccountHeadPortraitData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountHeadPortraitData>> call, Response<CommonListResponse<AccountHeadPortraitData>> response) {
                CommonListResponse<AccountHeadPortraitData> accountHeadPortraitDataCommonListResponse = response.body();
                if (accountHeadPortraitDataCommonListResponse != null) {
                    onUpLoadHeadPortraitSuccess(accountHeadPortraitDataCommonListResponse);
                } else {
                    // A null body, which Retrofit gives for a non-2xx response, is reported with
                    // null text.
                    onUpLoadHeadPortraitError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountHeadPortraitData>> call, Throwable t) {
                onUpLoadHeadPortraitError(t + "");
            }
        });
    }


    /**
     * Passes the text unchanged: null for a null body, or the Throwable's string form for a
     * transport failure.
     */
    private void onUpLoadHeadPortraitError(String content) {
        AccountUpLoadHeadPortraitInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onUpLoadError(content);
    }

    private void onUpLoadHeadPortraitSuccess(CommonListResponse<AccountHeadPortraitData> t) {
        AccountUpLoadHeadPortraitInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (t == null) {
            onUpLoadHeadPortraitError(null);
            return;
        }
        // For example, error_code 10000 hands the full response to onUpLoadSuccess, while any
        // other code sends only t.message to onUpLoadError.
        if (t.error_code == 10000) {
            inter.onUpLoadSuccess(t);
        } else {
            inter.onUpLoadError(t.message);
        }
    }

    /**
     * Sends the same save request as AccountTheEditorPresenter.ThreadSave, but results go to this
     * view's onThreadEditor methods, which are kept apart from the upload callbacks.
     */
    public void ThreadSave(EditorUserRequestBean requestBean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<EditorUserRequestBean> accountBaseRequest = new BaseRequest<>();
        Call<CommonListResponse<EditorUserData>> call = accountSaveInformation.threadSave(accountBaseRequest.getRequestBody(requestBean));
        call.enqueue(new Callback<CommonListResponse<EditorUserData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<EditorUserData>> call, Response<CommonListResponse<EditorUserData>> response) {
                CommonListResponse<EditorUserData> commonListResponse = response.body();
                if (commonListResponse != null) {
                    onThreadEditorSuccess(commonListResponse);
                } else {
                    onThreadEditorError(null);
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<EditorUserData>> call, Throwable t) {
                // A transport failure reaches the view as the Throwable's string form, which is
                // never null.
                onThreadEditorError(t + "");
            }
        });
    }




    private void onThreadEditorError(String content) {
        AccountUpLoadHeadPortraitInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThreadEditorError(content);
    }

    /**
     * The null check repeats the caller's and routes null to onThreadEditorError. Code 10000
     * passes the whole response, and any other code passes only its message.
     */
    private void onThreadEditorSuccess(CommonListResponse<EditorUserData> t) {
        AccountUpLoadHeadPortraitInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (t == null) {
            onThreadEditorError(null);
            return;
        }
        if (t.error_code == 10000) {
            inter.onThreadEditorSuccess(t);
        } else {
            inter.onThreadEditorError(t.message);
        }
    }


    /**
     * Sends the logout request with empty callbacks: the result and any failure are ignored, and
     * the view is not told.
     */
    public void userLogOut(AccountUserExit accountUserExit) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserExit> accountBaseRequest = new BaseRequest<>();
        Call<CommonResponse<String>> call = accountSaveInformation.userExit(accountBaseRequest.getRequestBody(accountUserExit));
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

            }
        });
    }
}
