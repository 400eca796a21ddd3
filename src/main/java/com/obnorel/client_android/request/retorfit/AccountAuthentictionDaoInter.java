/*
 * Retrofit declarations for four account endpoints; each method POSTs a caller-built RequestBody
 * unchanged and returns a Call that sends nothing until executed or enqueued, and may run only
 * once.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAuthenticatTokenData;
import com.obnorel.client_android.response.bean.AccountChangePasswordData;
import com.obnorel.client_android.response.bean.ChangeMobileData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountAuthentictionDaoInter {
    /**
     * The leading slash resolves the path against the host root, so any path segment in the base
     * URL is dropped.
     */
    @POST("/v1/user/changeUserPassword")
    Call<CommonListResponse<AccountChangePasswordData>> changeUserPassword(@Body RequestBody info);

    @POST("/v1/user/requestAuthentiction")
    Call<CommonResponse<AccountAuthenticatTokenData>> requestAuthentiction(@Body RequestBody info);

    @POST("/v1/user/sendCode")
    Call<CommonResponse<String>> sendCode(@Body RequestBody info);

    @POST("/v1/user/updateThePhoneNumbe")
    Call<CommonListResponse<ChangeMobileData>> updateThePhoneNumbe(@Body RequestBody info);
}
