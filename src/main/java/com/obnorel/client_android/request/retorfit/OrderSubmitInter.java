/*
 * Declares order endpoints for Retrofit, which builds the implementation at runtime from these
 * annotations. Each path starts with a slash, so Retrofit resolves it from the root of the base
 * URL's host and drops any path the base URL has. Five methods return a Call that the caller
 * executes or enqueues. myCard returns an RxJava Observable, which needs an RxJava 2 call adapter
 * on the Retrofit instance.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.TagControlResponseBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantReservedData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderSubmitInter {
    @POST("/v1/order/getDateTime")
    Call<CommonResponse<DateTimeBean>> getDateTime();

    @POST("/v1/order/getOrderPre")
    Call<CommonResponse<OrderPreferenceData>> getOrderPre();

    @POST("/v1/order/getRestReservedTime")
    Call<CommonResponse<RestaurantReservedData>> getRestReservedTime(@Body RequestBody info);

    /**
     * The raw CommonResponse gives data no bean type, so the converter leaves it as generic parsed
     * values.
     */
    @POST("/v1/order/getRestStatus")
    Call<CommonResponse> getRestStatus(@Body RequestBody info);

    @POST("/v1/order/getTagControlIndex")
    Call<CommonResponse<TagControlResponseBean>> getTagControlIndex(@Body RequestBody info);

    @POST("/v1/order/myCard")
    Observable<CommonListResponse<CardsListBean>> myCard(@Body RequestBody info);
}
