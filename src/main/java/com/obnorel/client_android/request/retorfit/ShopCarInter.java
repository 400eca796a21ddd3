/*
 * Declares one Retrofit POST under /v1/cart that sends a caller-built body and returns its data as
 * a list of ShopCarBean.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.ShopCarBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopCarInter {
    @POST("/v1/cart/getShopCarData")
    Call<CommonListResponse<ShopCarBean>> getShopCarData(@Body RequestBody info);
}
