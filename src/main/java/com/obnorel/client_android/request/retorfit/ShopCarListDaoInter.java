/*
 * Declares one Retrofit POST under /v1/cart whose reply wraps a single ShopCarListData object
 * rather than a list.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShopCarListData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopCarListDaoInter {
    @POST("/v1/cart/getShopCarList")
    Call<CommonResponse<ShopCarListData>> getShopCarList(@Body RequestBody info);
}
