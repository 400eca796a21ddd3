/*
 * Sends two kinds of request for a CommentsInter view: a comment submission and an upload of a
 * list of file strings. Each method creates a Retrofit service, turns its bean into a RequestBody
 * with BaseRequest.getRequestBody, and enqueues the call. The reply is then routed to the attached
 * view. Success is reported only when the parsed body is non-null and its error_code equals 10000.
 * A body that is missing, a body with another code, or a failed call goes to the matching error
 * callback.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.CommentsInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.SubmitCommentsBean;
import com.obnorel.client_android.request.retorfit.AccountUpLoadHeadPortraitDaoInter;
import com.obnorel.client_android.request.retorfit.SubmitCommentInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;

import java.util.ArrayList;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsPresenter extends MVPBasePresenter<CommentsInter> {
    public CommentsPresenter() {
    }

    /**
     * Posts the comment bean and maps the reply to commentsSuccess or commentsError. The presenter
     * keeps no state, so each submission is independent and reports on its own.
     */
    public void reviewSubmit(SubmitCommentsBean bean) {
        SubmitCommentInter submit = getRetrofit().create(SubmitCommentInter.class);
        new BaseRequest<SubmitCommentsBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(bean);

        submit.submitComment(requestBody).enqueue(new Callback<CommonResponse<OrderDetailRequest>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderDetailRequest>> call, Response<CommonResponse<OrderDetailRequest>> response) {
                // Callbacks run after the request completes, and by then the view may have been
                // detached. Returning here avoids calling into a null view.
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonResponse<OrderDetailRequest> body = response.body();
                    // A null body, which Retrofit gives for a non-2xx HTTP status, and a code
                    // other than 10000 both lead to commentsError. Neither passes any detail, so
                    // the view cannot tell them apart.
                    if (body != null && body.error_code == 10000) {
                        getViewInterface().commentsSuccess();
                    } else {
                        getViewInterface().commentsError();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderDetailRequest>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().commentsError();
            }
        });
    }

    /**
     * Stores the given strings as the files field of an upload bean and posts it. The reply is
     * routed through the two private helpers below. Those helpers do the view null check, so this
     * callback does not.
     */
    public void UpLoadHeadPortrait(ArrayList<String> list){
        AccountUpLoadHeadPortraitDaoInter dao = getRetrofit().create(AccountUpLoadHeadPortraitDaoInter.class);
        AccountUserHeadPortraitRequestBean bean = new AccountUserHeadPortraitRequestBean();
        bean.files = list;
        new BaseRequest<AccountUserHeadPortraitRequestBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(bean);
        dao.uploagData(requestBody).enqueue(new Callback<CommonListResponse<AccountHeadPortraitData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountHeadPortraitData>> call, Response<CommonListResponse<AccountHeadPortraitData>> response) {
                CommonListResponse<AccountHeadPortraitData> body = response.body();
                if(body != null){
                    onUpLoadHeadPortraitSuccess(body);
                }else{
                    onUpLoadHeadPortraitError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountHeadPortraitData>> call, Throwable t) {
                // A transport failure takes the same path as a missing body. The view's
                // onUpLoadError takes no arguments, so the throwable's message goes no further
                // than the helper.
                onUpLoadHeadPortraitError(t != null ? t.getMessage() : null);
            }
        });
    }

    private void onUpLoadHeadPortraitError(String errMsg) {
        if (getViewInterface() == null) {
            return;
        }
        getViewInterface().onUpLoadError();
    }

    /**
     * Checks for a view first, then for a response. For example, a body with error_code 10000
     * reaches onUpLoadSuccess with the whole list response, while a body with any other code
     * reaches onUpLoadError.
     */
    private void onUpLoadHeadPortraitSuccess(CommonListResponse<AccountHeadPortraitData> response) {
        if (getViewInterface() == null) {
            return;
        }
        if (response == null) {
            onUpLoadHeadPortraitError(null);
            return;
        }
        if (response.error_code == 10000) {
            getViewInterface().onUpLoadSuccess(response);
        } else {
            getViewInterface().onUpLoadError();
        }
    }
}
