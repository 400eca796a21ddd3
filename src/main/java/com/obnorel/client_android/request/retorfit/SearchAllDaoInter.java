/*
 * Declares search endpoints for Retrofit: suggestion lists, hot and other search settings, and a
 * hot-search log. Five return a Call. getSearchConfig returns an RxJava Observable, which needs an
 * RxJava 2 call adapter.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.SearchHotBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchAllDaoInter {
    @POST("/v1/search/getAssociateList")
    Call<CommonListResponse<SearchAssociateBean>> getAssociateList(@Body RequestBody info);

    /**
     * Request and reply types match getAssociateList, and only the path differs, so the method the
     * caller picks decides which server path is hit.
     */
    @POST("/v1/search/getAssociateList_v2")
    Call<CommonListResponse<SearchAssociateBean>> getAssociateList_v2(@Body RequestBody info);

    @POST("/v1/search/getHotSearchConfig")
    Call<CommonListResponse<SearchHotBean>> getHotSearchConfig(@Body RequestBody info);

    @POST("/v1/search/getOtherSearchConfig")
    Call<CommonListResponse<OtherConfigBean>> getOtherSearchConfig();

    @POST("/v1/search/getSearchConfig")
    Observable<CommonResponse<SearchConfigBean>> getSearchConfig();

    /**
     * data is typed Object, so any payload is accepted and left as generic parsed values.
     */
    @POST("/v1/search/hotSearchLog")
    Call<CommonResponse<Object>> hotSearchLog(@Body RequestBody info);
}
