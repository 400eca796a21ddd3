/*
 * Fetches the recommended-item list from the server and reports the outcome to the
 * RecommendFragInter view. getBrowseDetailsComment turns the request bean into a body with
 * BaseRequest, enqueues an asynchronous Retrofit call, and routes the callback into
 * getRecommendListSuccess or getRecommendListError. Only a body whose error_code is 10000 reaches
 * onGetDrinksListSuccess, and every other outcome ends in onGetDrinksListError.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RecommendFragInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.RecommendRequestBean;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.RecommendResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 推荐fragment
 */

public class RecommendFragPresenter extends MVPBasePresenter<RecommendFragInter> {


    /**
     * 推荐商品的列表
     * @param requestBean
     */
    public void getBrowseDetailsComment(RecommendRequestBean requestBean) {
        // A new service proxy and BaseRequest are built on each call, and nothing from one request
        // is kept for the next.
        RecommendInter recommendInter = getRetrofit().create(RecommendInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<RecommendResponseBean>> call = recommendInter.getRecommendListData(baseRequest.getRequestBody(requestBean));
        call.enqueue(new Callback<CommonListResponse<RecommendResponseBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<RecommendResponseBean>> call, Response<CommonListResponse<RecommendResponseBean>> response) {
                CommonListResponse<RecommendResponseBean> responseBean = response.body();
                // Retrofit gives a null body for non-2xx statuses, so those responses take the
                // error path with no message.
                if (responseBean != null) {
                    getRecommendListSuccess(response.body());

                } else {
                    getRecommendListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<RecommendResponseBean>> call, Throwable t) {
                // A network or conversion failure reaches the view as a null message, and the
                // Throwable's detail is not passed on.
                getRecommendListError(null);
            }
        });
    }

    /**
     * 设置推荐列表
     * @param responseBean
     */
    private void getRecommendListSuccess(CommonListResponse<RecommendResponseBean> responseBean) {
        RecommendFragInter inter = getViewInterface();
        // When no view interface is available the result is dropped without any callback.
        if (inter == null) {
            return;
        }
        if (responseBean == null) {
            getRecommendListError(null);
            return;
        }
        // Any code other than 10000 hands the server's message to the view instead of the list.
        if (responseBean.error_code == 10000) {
            inter.onGetDrinksListSuccess(responseBean);
        } else {
            inter.onGetDrinksListError(responseBean.message);
        }
    }

    /**
     * 推荐商品列表
     * @param error
     */
    private void getRecommendListError(String error) {
        RecommendFragInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetDrinksListError(error);
    }

}
