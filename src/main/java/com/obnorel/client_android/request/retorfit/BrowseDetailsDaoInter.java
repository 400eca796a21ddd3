/*
 * Retrofit declarations for restaurant detail endpoints; three return Calls and getNotice returns
 * an RxJava Observable, which needs an RxJava 2 call adapter and fires a request on each
 * subscription.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PlanTime;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrowseDetailsDaoInter {
    @POST("/v1/restaurant/getBrowseDetailsData")
    Call<CommonResponse<RestaurantDetailsInfoData>> getBrowseDetailsData(@Body RequestBody info);

    @POST("/v1/restaurant/getDeliveryTime")
    Call<CommonResponse<DeliveryTimeBean>> getDeliveryTime(@Body RequestBody info);

    @POST("/v1/restaurant/getNotice")
    Observable<CommonResponse<BannerBean2>> getNotice(@Body RequestBody info);

    /**
     * getPlanDeliverTime uses a CommonListResponse of PlanTime while getDeliveryTime uses a
     * CommonResponse of DeliveryTimeBean, so their wrappers are parsed differently.
     */
    @POST("/v1/restaurant/getPlanDeliverTime")
    Call<CommonListResponse<PlanTime>> getPlanDeliverTime(@Body RequestBody info);
}
