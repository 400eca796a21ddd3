/*
 * Loads comments for a browse-details page in one asynchronous request and reports the result to
 * BrowseDetailsCommentInter. A non-null body is checked for error_code 10000 and passed whole to
 * the view on success; otherwise only its message is passed on. Null bodies and transport failures
 * both reach the view as an error with null text. Both helpers read getViewInterface() when the
 * callback runs and return without action if the view has gone.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BrowseDetailsCommentInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.request.retorfit.BrowseDetailsCommentDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantCommentData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowseDetailsCommentPresenter extends MVPBasePresenter<BrowseDetailsCommentInter> {

    public void getBrowseDetailsComment(BrowseDetailsCommentRequestBean browseDetailsCommentRequestBean) {
        BrowseDetailsCommentDaoInter browseDetailsCommentDaoInter = getRetrofit().create(BrowseDetailsCommentDaoInter.class);
        BaseRequest<BrowseDetailsCommentRequestBean> browseDetailsCommentRequestBeanBaseRequest = new BaseRequest<>();
        // The request bean is serialized whole by BaseRequest.getRequestBody, and the reply is a
        // single CommonResponse carrying RestaurantCommentData.
        Call<CommonResponse<RestaurantCommentData>> restaurantCommentCall = browseDetailsCommentDaoInter.getBrowseDetailsCommentData(browseDetailsCommentRequestBeanBaseRequest.getRequestBody(browseDetailsCommentRequestBean));
        restaurantCommentCall.enqueue(new Callback<CommonResponse<RestaurantCommentData>>() {

            @Override
            public void onResponse(Call<CommonResponse<RestaurantCommentData>> call, Response<CommonResponse<RestaurantCommentData>> response) {
                CommonResponse<RestaurantCommentData> stringListResponse = response.body();
                if (stringListResponse != null) {
                    getBrowseDetailsCommentSuccess(stringListResponse);
                } else {
                    // A null body, which Retrofit gives for a non-2xx response, is reported with
                    // null text.
                    getBrowseDetailsCommentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantCommentData>> call, Throwable t) {
                // The Throwable is dropped, so the view sees the same null text for a network
                // failure as for a null body.
                getBrowseDetailsCommentError(null);
            }
        });
    }

    /**
     * The null check repeats the caller's and routes null to the error helper. Code 10000 passes
     * the whole response, and any other code passes only its possibly null message.
     */
    private void getBrowseDetailsCommentSuccess(CommonResponse<RestaurantCommentData> listResponse) {
        BrowseDetailsCommentInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (listResponse == null) {
            getBrowseDetailsCommentError(null);
            return;
        }
        if (listResponse.error_code == 10000) {
            inter.onGetBrowseDetailsCommentSuccess(listResponse);
        } else {
            inter.onGetBrowseDetailsCommentError(listResponse.message);
        }
    }

    /**
     * Passes the text unchanged, including null, and does nothing once the view has detached.
     */
    private void getBrowseDetailsCommentError(String content) {
        BrowseDetailsCommentInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetBrowseDetailsCommentError(content);
    }
}
