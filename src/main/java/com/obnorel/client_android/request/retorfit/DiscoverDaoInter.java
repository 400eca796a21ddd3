/*
 * Retrofit declarations for /v1/discover endpoints; two take a ready RequestBody and share takes a
 * Map.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DiscoverDaoInter {
    @POST("/v1/discover/eventDiscover")
    Call<CommonResponse<Object>> eventDiscover(@Body RequestBody info);

    @POST("/v1/discover/getDiscover")
    Call<CommonListResponse<DiscoverBean>> getDiscover(@Body RequestBody info);

    /**
     * A Map body, unlike a RequestBody, goes through the Retrofit instance's converter, so its
     * serialization depends on how that instance is configured.
     */
    @POST("/v1/discover/share")
    Call<CommonResponse<Object>> share(@Body Map<String, Object> map);
}
