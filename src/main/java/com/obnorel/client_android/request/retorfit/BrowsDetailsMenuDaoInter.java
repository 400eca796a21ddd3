/*
 * Retrofit declarations for seven /v1/restaurant endpoints; each takes a caller-built RequestBody
 * that Retrofit sends unchanged and returns a Call that is executed or enqueued once. Responses
 * are wrapped in CommonResponse except for getDetailsMenuData and getDistanceCheck, which use
 * CommonListResponse.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantSearchData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrowsDetailsMenuDaoInter {
    @POST("/v1/restaurant/getAllocation")
    Call<CommonResponse<AllocationBean>> getAllocation(@Body RequestBody info);

    /**
     * RestaurantBean here is the top-level bean from the bean package, not the nested
     * RestaurantDistributionFeeReq.RestaurantBean.
     */
    @POST("/v1/restaurant/getBrowseDetailsMenuData")
    Call<CommonResponse<RestaurantBean>> getBrowseDetailsMenuData(@Body RequestBody info);

    @POST("/v1/restaurant/getDetailsMenuData")
    Call<CommonListResponse<BannerBean3>> getDetailsMenuData(@Body RequestBody info);

    @POST("/v1/restaurant/getDistanceCheck")
    Call<CommonListResponse<DistanceCheckData>> getDistanceCheck(@Body RequestBody info);

    /**
     * Takes a RequestBody, so any request bean must be serialized into that body by the caller
     * first; Retrofit applies no converter to it.
     */
    @POST("/v1/restaurant/getDistributionFeeData")
    Call<CommonResponse<RestaurantDistributionFee>> getDistributionFeeData(@Body RequestBody info);

    @POST("/v1/restaurant/getInfoList")
    Call<CommonResponse<InfoListBean>> getInfoList(@Body RequestBody info);

    @POST("/v1/restaurant/getSearchListData")
    Call<CommonResponse<RestaurantSearchData>> getSearchListData(@Body RequestBody info);
}
