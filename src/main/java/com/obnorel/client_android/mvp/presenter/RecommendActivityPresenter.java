/*
 * Loads the data for a recommendation dialog and the cart contents, passing each outcome to the
 * attached RecommendActivityInter view. getBrowseDetailsComment routes its reply through two
 * private helpers that check the view before calling it, while cartInfo checks the view inside
 * each branch. In both flows a code of 10000 reaches the success callback. Other codes, a null
 * body and transport failures reach the error callback, with a null message when the server gave
 * none.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RecommendActivityInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.RecommendRequestBean;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RecommendDialogBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendActivityPresenter extends MVPBasePresenter<RecommendActivityInter> {


    /**
     * Posts the bean through getRecommendDialogData and hands the whole response, not just its
     * data, to the view on success.
     */
    public void getBrowseDetailsComment(RecommendRequestBean bean) {
        RecommendInter retrofit = getRetrofit().create(RecommendInter.class);
        final BaseRequest<RecommendDialogBean> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(bean);
        Call<CommonResponse<RecommendDialogBean>> commonResponseCall = retrofit.getRecommendDialogData(reqestBody);
        commonResponseCall.enqueue(new Callback<CommonResponse<RecommendDialogBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<RecommendDialogBean>> call, Response<CommonResponse<RecommendDialogBean>> response) {
                if (null != response.body()) {
                    CommonResponse<RecommendDialogBean> body = response.body();
                    getRecommendDialogSuccess(body);
                } else {
                    getRecommendDialogError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RecommendDialogBean>> call, Throwable t) {
                // The throwable's message is dropped, so the view receives null for a transport
                // failure.
                getRecommendDialogError(null);
            }
        });
    }

    /**
     * Checks the view first, then the body, then the code. The body check repeats the caller's and
     * sends a null body to getRecommendDialogError.
     */
    private void getRecommendDialogSuccess(CommonResponse<RecommendDialogBean> body) {
        RecommendActivityInter inter;
        inter = getViewInterface();
        if (null == inter) {
            return;
        }
        if (null == body) {
            getRecommendDialogError(null);
            return;
        }
        if (body.error_code == 10000) {
            inter.onGetDialogDataSuccess(body);
        } else {
            // A non-10000 code passes the server's message, whereas the other error paths pass
            // null.
            inter.onGetDialogDataError(body.message);
        }
    }

    /**
     * The view callback for errors is called only while a view is attached; msg can be null.
     */
    private void getRecommendDialogError(String msg) {
        RecommendActivityInter inter = getViewInterface();
        if (null == inter) {
            return;
        }
        inter.onGetDialogDataError(msg);
    }

    /**
     * Reads error_code and message through getters, where the other flows read the fields
     * directly. The view check sits inside each branch, so the body is inspected before the view
     * is looked up.
     */
    public void cartInfo(CartInfoRequestBean bean) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        final BaseRequest<CartInfoBean> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(bean);
        Call<CommonListResponse<CartInfoBean>> commonResponseCall = retrofit.cartInfo(reqestBody);
        commonResponseCall.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> body = response.body();
                if (null != body) {
                    if (body.getError_code() == 10000) {
                        if (null == getViewInterface()) return;
                        getViewInterface().onCartInfoSuccess(body.getData());
                    } else {
                        if (null == getViewInterface()) return;
                        getViewInterface().onCartInfoError(body.getMessage());
                    }
                } else {
                    if (null == getViewInterface()) return;
                    // A null body and a transport failure both reach onCartInfoError with null, so
                    // only a non-10000 code carries a message.
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (null == getViewInterface()) return;
                getViewInterface().onCartInfoError(null);
            }
        });

    }

}
