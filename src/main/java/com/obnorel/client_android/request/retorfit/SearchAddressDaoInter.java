/*
 * Declares one Retrofit POST for map points of interest. It takes no body parameter and returns a
 * list wrapper.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.SearchAddressBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface SearchAddressDaoInter {
    @POST("/v1/address/mapPoi")
    Call<CommonListResponse<SearchAddressBean>> mapPoi();
}
