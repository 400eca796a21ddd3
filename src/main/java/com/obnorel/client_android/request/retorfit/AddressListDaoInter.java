/*
 * One Retrofit endpoint, /v1/address/getAddress; not the /v1/user/getAddress of
 * AccountSaveInformation, which returns PublicPoiBean instead of AddressListData.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AddressListData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressListDaoInter {
    @POST("/v1/address/getAddress")
    Call<CommonResponse<AddressListData>> getAddress(@Body RequestBody info);
}
