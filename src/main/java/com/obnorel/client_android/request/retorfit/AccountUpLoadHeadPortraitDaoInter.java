/*
 * Single Retrofit endpoint that POSTs a caller-built RequestBody to /v1/upload/uploagData;
 * Retrofit sends that body as-is, so its content type and encoding are whatever the caller set.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountUpLoadHeadPortraitDaoInter {
    @POST("/v1/upload/uploagData")
    Call<CommonListResponse<AccountHeadPortraitData>> uploagData(@Body RequestBody info);
}
