/*
 * Declares home-index endpoints for Retrofit under /v1/index, mixing two call styles. banner,
 * getEverShopList and getShopList return a Call. The others return an RxJava Observable, which
 * needs an RxJava 2 call adapter. newui_getEverShopList and newui_getShopList have the same reply
 * types as getEverShopList and getShopList, so moving a caller between each pair changes only the
 * path and the call style.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.request.bean.WeatherBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopListDaoInter {
    @POST("/v1/index/banner")
    Call<CommonResponse<BannerBean>> banner(@Body RequestBody info);

    /**
     * Differs from banner in path, reply bean and call style, so the two cannot stand in for each
     * other.
     */
    @POST("/v1/index/getBanner")
    Observable<CommonResponse<BannerBean2>> getBanner(@Body RequestBody info);

    @POST("/v1/index/getEverShopList")
    Call<CommonResponse<EverBoughtBean>> getEverShopList(@Body RequestBody info);

    @POST("/v1/index/getHotCuisine")
    Observable<CommonListResponse<HotCuisine>> getHotCuisine(@Body RequestBody info);

    @POST("/v1/index/getShopList")
    Call<CommonResponse<ShopListBean>> getShopList(@Body RequestBody info);

    @POST("/v1/index/getWeather")
    Observable<CommonListResponse<WeatherBean>> getWeather(@Body RequestBody info);

    @POST("/v1/index/newui_getBrowseFragmentData")
    Observable<CommonListResponse<BrowseFragmentData>> newui_getBrowseFragmentData(@Body RequestBody info);

    @POST("/v1/index/newui_getEverShopList")
    Observable<CommonResponse<EverBoughtBean>> newui_getEverShopList(@Body RequestBody info);

    @POST("/v1/index/newui_getShopList")
    Observable<CommonResponse<ShopListBean>> newui_getShopList(@Body RequestBody info);
}
