/*
 * Declares one Retrofit POST to the order-list path. The reply wraps a single
 * OrderListResponseBean object rather than an ArrayList.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface invoiceInter {
    @POST("/v1/order/OrderListData")
    Call<CommonResponse<OrderListResponseBean>> OrderListData(@Body RequestBody info);
}
