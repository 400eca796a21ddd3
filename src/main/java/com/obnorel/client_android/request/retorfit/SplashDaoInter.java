/*
 * Declares three Retrofit POSTs under /v1/index: an advertisement, the city list and the city
 * type. The city list's data is an ArrayList of ChoiceCityBean's nested City_childEntity, not of
 * ChoiceCityBean itself.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashDaoInter {
    @POST("/v1/index/getAD")
    Call<CommonResponse<ADbean>> getAD(@Body RequestBody info);

    @POST("/v1/index/getCityList")
    Call<CommonListResponse<ChoiceCityBean.City_childEntity>> getCityList(@Body RequestBody info);

    @POST("/v1/index/getCityType")
    Call<CommonResponse<CityTypeBean>> getCityType(@Body RequestBody info);
}
