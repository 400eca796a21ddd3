/*
 * Declares two Retrofit POSTs for verification codes. One returns image-code data, the other a
 * reply whose data is a plain string.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SendSmsCodeDaoInter {
    @POST("/v1/login/SendImageCode")
    Call<CommonResponse<ImageCodeData>> SendImageCode(@Body RequestBody info);

    @POST("/v1/login/SmsCode")
    Call<CommonResponse<String>> SmsCode(@Body RequestBody info);
}
