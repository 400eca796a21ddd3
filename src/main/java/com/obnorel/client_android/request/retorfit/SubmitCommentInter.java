/*
 * Declares one Retrofit POST that submits a comment body. Its reply's data is parsed into
 * OrderDetailRequest, a type from the request bean package.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.response.CommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubmitCommentInter {
    @POST("/v1/order/submitComment")
    Call<CommonResponse<OrderDetailRequest>> submitComment(@Body RequestBody info);
}
