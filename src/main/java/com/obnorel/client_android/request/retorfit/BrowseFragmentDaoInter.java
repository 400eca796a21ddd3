/*
 * Retrofit declarations for two /v1/index endpoints, both taking a caller-built RequestBody sent
 * without conversion.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.BrowseFragmentData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrowseFragmentDaoInter {
    @POST("/v1/index/getBrowseFragmentData")
    Call<CommonListResponse<BrowseFragmentData>> getBrowseFragmentData(@Body RequestBody info);

    /**
     * Object payload: callers get the wrapper status but no typed data.
     */
    @POST("/v1/index/saveCountryInfo")
    Call<CommonResponse<Object>> saveCountryInfo(@Body RequestBody info);
}
