/*
 * One Retrofit endpoint that posts a caller-built RequestBody; its Object payload gives callers
 * only the wrapper, with no typed data.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MerchantEntryDaoInter {
    @POST("/v1/merchant/merchantEntry")
    Call<CommonResponse<Object>> merchantEntry(@Body RequestBody info);
}
