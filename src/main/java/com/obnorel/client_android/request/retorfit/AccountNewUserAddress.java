/*
 * Retrofit declarations for the endpoints under /v1/address; each takes a ready-made RequestBody,
 * which Retrofit sends as-is without a converter.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.GetCityListData;
import com.obnorel.client_android.response.bean.GetDefaultCity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountNewUserAddress {
    @POST("/v1/address/getCity")
    Call<CommonListResponse<GetCityListData>> getCity(@Body RequestBody info);

    /**
     * Wrapped in CommonResponse, unlike getCity and threadDeleteUserAddress, which use
     * CommonListResponse, so callers unwrap it differently.
     */
    @POST("/v1/address/getDefaultCity")
    Call<CommonResponse<GetDefaultCity>> getDefaultCity(@Body RequestBody info);

    @POST("/v1/address/threadDeleteUserAddress")
    Call<CommonListResponse<AccountDeleteAddress>> threadDeleteUserAddress(@Body RequestBody info);

    /**
     * Returns UserAddressData from the account package rather than a response bean.
     */
    @POST("/v1/address/threadNewUserAddress")
    Call<CommonResponse<UserAddressData>> threadNewUserAddress(@Body RequestBody info);
}
