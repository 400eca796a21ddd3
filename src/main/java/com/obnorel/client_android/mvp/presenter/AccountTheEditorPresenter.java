/*
 * Saves edited user data with one asynchronous Retrofit request and reports the outcome to the
 * attached AccountTheEditorInter. ThreadSave enqueues the call, and its callback hands a non-null
 * body to onThreadEditorSuccess, which checks for error_code 10000. Null bodies and transport
 * failures go to onThreadEditorError instead. Both helpers look up the view when the callback runs
 * and return silently if it has detached.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountTheEditorInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.EditorUserRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.EditorUserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountTheEditorPresenter extends MVPBasePresenter<AccountTheEditorInter> {

    /**
     * The bean is serialized by BaseRequest.getRequestBody before enqueueing, and the method
     * returns before any result exists.
     */
    public void ThreadSave(EditorUserRequestBean accountUserHeadPortraitData) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<EditorUserRequestBean> accountBaseRequest = new BaseRequest<>();
        Call<CommonListResponse<EditorUserData>> call = accountSaveInformation.threadSave(accountBaseRequest.getRequestBody(accountUserHeadPortraitData));
        call.enqueue(new Callback<CommonListResponse<EditorUserData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<EditorUserData>> call, Response<CommonListResponse<EditorUserData>> response) {
                CommonListResponse<EditorUserData> commonListResponse = response.body();
                if (commonListResponse != null) {
                    onThreadEditorSuccess(commonListResponse);
                } else {
                    // A null body, as Retrofit gives for a non-2xx status, reaches the view as an
                    // error with null text.
                    onThreadEditorError(null);
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<EditorUserData>> call, Throwable t) {
                // The Throwable's string form is the error text, so this path always gives
                // non-null text, unlike the null-body case.
                onThreadEditorError(t + "");
            }
        });
    }


    private void onThreadEditorError(String content) {
        AccountTheEditorInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThreadEditorError(content);
    }

    private void onThreadEditorSuccess(CommonListResponse<EditorUserData> t) {
        AccountTheEditorInter inter = getViewInterface();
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
            // Any code other than 10000 sends only the server message, which may be null.
            inter.onThreadEditorError(t.message);
        }
    }

}
