/*
 * One Retrofit endpoint, /v1/restaurant/collectionDiningRoom, that posts a caller-built
 * RequestBody and parses CollectionRestaurantData in a CommonListResponse; the Call runs once.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.CollectionRestaurantData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectionDiningRoomDaoInter {
    @POST("/v1/restaurant/collectionDiningRoom")
    Call<CommonListResponse<CollectionRestaurantData>> collectionDiningRoom(@Body RequestBody info);
}
