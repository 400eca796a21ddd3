/*
 * Retrofit declarations for /v1/coupon endpoints. The newui_ methods mirror getCoupon, hamburg and
 * hamburgUse with the same payload types; they and getRemindCoupon return RxJava Observables,
 * which need an RxJava 2 call adapter, while the rest return Calls.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.bean.RemindCoupon;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponInter {
    @POST("/v1/coupon/getCoupon")
    Call<CommonListResponse<CouponListBean>> getCoupon(@Body RequestBody info);

    /**
     * Same CouponListBean list as getCoupon, so either result parses the same way.
     */
    @POST("/v1/coupon/getOrderCoupon")
    Call<CommonListResponse<CouponListBean>> getOrderCoupon(@Body RequestBody info);

    @POST("/v1/coupon/getRemindCoupon")
    Observable<CommonResponse<RemindCoupon>> getRemindCoupon(@Body RequestBody info);

    /**
     * hamburg and hamburgUse take no body; Retrofit still POSTs, with a zero-length body.
     */
    @POST("/v1/coupon/hamburg")
    Call<CommonResponse<HamburgBean>> hamburg();

    @POST("/v1/coupon/hamburgUse")
    Call<CommonResponse<Object>> hamburgUse();

    @POST("/v1/coupon/newui_getCoupon")
    Observable<CommonListResponse<CouponListBean>> newui_getCoupon(@Body RequestBody info);

    @POST("/v1/coupon/newui_hamburg")
    Observable<CommonResponse<HamburgBean>> newui_hamburg();

    @POST("/v1/coupon/newui_hamburgUse")
    Observable<CommonResponse<Object>> newui_hamburgUse();
}
