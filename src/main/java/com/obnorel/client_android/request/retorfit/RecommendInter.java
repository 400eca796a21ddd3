/*
 * Declares recommendation endpoints for Retrofit, each a POST under /v1/recommend that returns a
 * Call. Replies carrying many rows are typed as CommonListResponse, whose data is an ArrayList.
 * Single objects come back as CommonResponse.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.RecommendDialogBean;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.response.bean.RecommendTabResBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecommendInter {
    @POST("/v1/recommend/getDistanceReveal")
    Call<CommonResponse<DistanceRevealBean>> getDistanceReveal(@Body RequestBody info);

    @POST("/v1/recommend/getOneMoreListData")
    Call<CommonListResponse<RestaurantBean>> getOneMoreListData(@Body RequestBody info);

    @POST("/v1/recommend/getRecommendDialogData")
    Call<CommonResponse<RecommendDialogBean>> getRecommendDialogData(@Body RequestBody info);

    @POST("/v1/recommend/getRecommendListData")
    Call<CommonListResponse<RecommendResponseBean>> getRecommendListData(@Body RequestBody info);

    /**
     * This overload has no body parameter and hits the same path as the next method, so the
     * request goes out with no caller-built content.
     */
    @POST("/v1/recommend/getRecommendTabList")
    Call<CommonResponse<RecommendTabResBean>> getRecommendTabList();

    /**
     * Same endpoint, but the caller's RequestBody is sent as-is. Java picks between the two
     * overloads by whether an argument is passed.
     */
    @POST("/v1/recommend/getRecommendTabList")
    Call<CommonResponse<RecommendTabResBean>> getRecommendTabList(@Body RequestBody info);
}
