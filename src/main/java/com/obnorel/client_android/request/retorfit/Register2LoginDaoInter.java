/*
 * Declares login and account endpoints for Retrofit, all POSTs under /v1/login that send a
 * caller-built RequestBody unchanged. login, register2Login and threadLogin share LoginData as
 * their reply type, so code that handles one login reply can handle the other two.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;
import com.obnorel.client_android.response.bean.LoginbindingOldAccountData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Register2LoginDaoInter {
    /**
     * Unlike the other methods here, the reply is a list wrapper, so data arrives as an ArrayList.
     */
    @POST("/v1/login/bindingOldAccount")
    Call<CommonListResponse<LoginbindingOldAccountData>> bindingOldAccount(@Body RequestBody info);

    @POST("/v1/login/isExistAccount")
    Call<CommonResponse<LoginIsExistAccountData>> isExistAccount(@Body RequestBody info);

    @POST("/v1/login/login")
    Call<CommonResponse<LoginData>> login(@Body RequestBody info);

    @POST("/v1/login/register2Login")
    Call<CommonResponse<LoginData>> register2Login(@Body RequestBody info);

    @POST("/v1/login/threadLogin")
    Call<CommonResponse<LoginData>> threadLogin(@Body RequestBody info);
}
