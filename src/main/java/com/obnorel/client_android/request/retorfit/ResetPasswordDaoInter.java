/*
 * Declares the single Retrofit POST for a password reset. The caller builds the RequestBody, and
 * the reply's data is parsed as a list of ResetPasswordData.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.ResetPasswordData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResetPasswordDaoInter {
    @POST("/v1/login/resetPassword")
    Call<CommonListResponse<ResetPasswordData>> resetPassword(@Body RequestBody info);
}
