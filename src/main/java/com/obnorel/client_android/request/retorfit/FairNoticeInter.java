/*
 * One Retrofit endpoint that posts a caller-built RequestBody to /v1/market/marketNotice and
 * parses MarketNoticeBean in a CommonResponse.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FairNoticeInter {
    @POST("/v1/market/marketNotice")
    Call<CommonResponse<MarketNoticeBean>> marketNotice(@Body RequestBody info);
}
