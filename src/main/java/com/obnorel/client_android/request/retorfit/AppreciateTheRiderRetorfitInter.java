/*
 * Retrofit declarations for /v1/rider endpoints, mixing two RxJava Observables (getDaShang,
 * getDaShangWX) with two plain Calls (getQishou, getRider).
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.order.appreciate.ScruessBean;
import com.obnorel.client_android.request.bean.DaShangBean;
import com.obnorel.client_android.request.bean.DaShangWXBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AppreciateTheRiderData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppreciateTheRiderRetorfitInter {
    /**
     * The Observable methods need an RxJava 2 call adapter on the Retrofit instance, and each
     * subscription sends a new request, so re-subscribing repeats the POST.
     */
    @POST("/v1/rider/getDaShang")
    Observable<CommonResponse<DaShangBean>> getDaShang(@Body RequestBody info);

    @POST("/v1/rider/getDaShangWX")
    Observable<CommonResponse<DaShangWXBean>> getDaShangWX(@Body RequestBody info);

    @POST("/v1/rider/getQishou")
    Call<CommonResponse<ScruessBean>> getQishou(@Body RequestBody info);

    @POST("/v1/rider/getRider")
    Call<CommonResponse<AppreciateTheRiderData>> getRider(@Body RequestBody info);
}
