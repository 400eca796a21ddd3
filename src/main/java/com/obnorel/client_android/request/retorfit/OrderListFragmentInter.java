/*
 * Retrofit declarations for the /v1/order endpoints: listing, detail, deletion, cancellation,
 * payment data, banners and sharing. Every method POSTs a caller-built RequestBody that Retrofit
 * sends unchanged and returns a Call that runs once when executed or enqueued. Each typed payment
 * channel has a getPayMethod…Data and a getChangePayMethod…Data endpoint sharing one response
 * type, so the same parsing serves a first payment and a change of method.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderListFragmentInter {
    /**
     * Raw CommonResponse: the payload type is left undeclared here, so callers get no typed data;
     * getChangePayMethodOfflineData and getOrderConfirmData are declared the same way.
     */
    @POST("/v1/order/banner_click_log")
    Call<CommonResponse> banner_click_log(@Body RequestBody info);

    /**
     * Object payload in a CommonListResponse, as with getDeleteOrderData2, orderGet and
     * updateAddress; only the wrapper is typed.
     */
    @POST("/v1/order/cancelNoPayOrder")
    Call<CommonListResponse<Object>> cancelNoPayOrder(@Body RequestBody info);

    @POST("/v1/order/getChangePayMethodAlipayData")
    Call<CommonResponse<ChangePayMethodAlipayResponse>> getChangePayMethodAlipayData(@Body RequestBody info);

    @POST("/v1/order/getChangePayMethodCnp_AllinpayData")
    Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> getChangePayMethodCnp_AllinpayData(@Body RequestBody info);

    /**
     * The offline channel has no typed response, unlike the other four channels, which each have a
     * response bean.
     */
    @POST("/v1/order/getChangePayMethodOfflineData")
    Call<CommonResponse> getChangePayMethodOfflineData(@Body RequestBody info);

    @POST("/v1/order/getChangePayMethodVisaData")
    Call<CommonResponse<ChangePayMethodVisaResponse>> getChangePayMethodVisaData(@Body RequestBody info);

    @POST("/v1/order/getChangePayMethodWXPayData")
    Call<CommonResponse<ChangePayMethodWXPayResponse>> getChangePayMethodWXPayData(@Body RequestBody info);

    /**
     * getDeleteOrderData parses OrderDetailResponse items, while getDeleteOrderData2 keeps only an
     * Object payload.
     */
    @POST("/v1/order/getDeleteOrderData")
    Call<CommonListResponse<OrderDetailResponse>> getDeleteOrderData(@Body RequestBody info);

    @POST("/v1/order/getDeleteOrderData2")
    Call<CommonListResponse<Object>> getDeleteOrderData2(@Body RequestBody info);

    @POST("/v1/order/getOrderConfirmData")
    Call<CommonResponse> getOrderConfirmData(@Body RequestBody info);

    /**
     * Same OrderDetailResponse type as the getDeleteOrderData items, but in a CommonResponse
     * wrapper instead of a list wrapper.
     */
    @POST("/v1/order/getOrderDetailData")
    Call<CommonResponse<OrderDetailResponse>> getOrderDetailData(@Body RequestBody info);

    @POST("/v1/order/getPayMethodAlipayData")
    Call<CommonResponse<ChangePayMethodAlipayResponse>> getPayMethodAlipayData(@Body RequestBody info);

    @POST("/v1/order/getPayMethodCnp_AllinpayData")
    Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> getPayMethodCnp_AllinpayData(@Body RequestBody info);

    @POST("/v1/order/getPayMethodVisaData")
    Call<CommonResponse<ChangePayMethodVisaResponse>> getPayMethodVisaData(@Body RequestBody info);

    @POST("/v1/order/getPayMethodWXPayData")
    Call<CommonResponse<ChangePayMethodWXPayResponse>> getPayMethodWXPayData(@Body RequestBody info);

    /**
     * Raw CommonListResponse: neither the item type nor the payload is declared.
     */
    @POST("/v1/order/getReminderOrderData")
    Call<CommonListResponse> getReminderOrderData(@Body RequestBody info);

    @POST("/v1/order/getShare")
    Call<CommonResponse<OrderShareCouponBean>> getShare(@Body RequestBody info);

    /**
     * orderBanner and orderDetailBanner share OrderBannerBean, so one banner handler can serve
     * both results.
     */
    @POST("/v1/order/orderBanner")
    Call<CommonResponse<OrderBannerBean>> orderBanner(@Body RequestBody info);

    @POST("/v1/order/orderDetailBanner")
    Call<CommonResponse<OrderBannerBean>> orderDetailBanner(@Body RequestBody info);

    @POST("/v1/order/orderGet")
    Call<CommonListResponse<Object>> orderGet(@Body RequestBody info);

    @POST("/v1/order/OrderListData")
    Call<CommonResponse<OrderListResponseBean>> OrderListData(@Body RequestBody info);

    @POST("/v1/order/updateAddress")
    Call<CommonListResponse<Object>> updateAddress(@Body RequestBody info);
}
