/*
 * One Retrofit endpoint fetching RestaurantCommentData; the caller builds the RequestBody, and the
 * returned Call sends nothing until it is executed or enqueued, once.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantCommentData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrowseDetailsCommentDaoInter {
    @POST("/v1/restaurant/getBrowseDetailsCommentData")
    Call<CommonResponse<RestaurantCommentData>> getBrowseDetailsCommentData(@Body RequestBody info);
}
