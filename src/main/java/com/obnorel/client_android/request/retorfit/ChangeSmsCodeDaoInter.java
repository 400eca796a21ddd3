/*
 * One Retrofit endpoint that posts a caller-built RequestBody to /v1/login/changeSmsCode and
 * parses LoginData wrapped in a CommonResponse.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChangeSmsCodeDaoInter {
    @POST("/v1/login/changeSmsCode")
    Call<CommonResponse<LoginData>> changeSmsCode(@Body RequestBody info);
}
