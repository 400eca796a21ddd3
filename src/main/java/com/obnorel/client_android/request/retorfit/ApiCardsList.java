/*
 * Declares Retrofit POST endpoints for cards, preferential info, ads, a share activity and
 * restaurant popups. Each RequestBody is built by the caller and sent as is. Every method except
 * getShare returns an RxJava Observable that issues the call when subscribed. getShare returns a
 * Call that must be executed or enqueued.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.bean.SortpopBean;
import com.obnorel.client_android.response.BaseResponse;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.PreferentialResponseBean;
import com.obnorel.client_android.response.bean.ShareBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiCardsList {
    @POST("/v1/card/list")
    Observable<CommonListResponse<CardsListBean>> getCardsList(@Body RequestBody info);

    /**
     * Takes no body parameter and parses the list items as DeliveryCardRemindBean.DataDTO.
     */
    @POST("/v1/index/delivery-cards-log")
    Observable<CommonListResponse<DeliveryCardRemindBean.DataDTO>> deliverCards();

    @POST("/v1/user/preferential")
    Observable<CommonResponse<PreferentialResponseBean>> preferential(@Body RequestBody info);

    @POST("/v1/card/card-list-v2")
    Observable<CommonListResponse<CardsListBean>> myCard(@Body RequestBody info);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * the other paths resolve from the host root. The two give the same URL only when the base URL
     * has no path segment.
     */
    @POST("v1/card/activation")
    Observable<BaseResponse> exchangeCard(@Body RequestBody info);

    /**
     * byAliCard and byWXCard hit the same submit path and differ only in the response type the
     * converter builds. The caller must pick the method whose type matches what the server returns
     * for that request.
     */
    @POST("/v1/card/submit")
    Observable<CommonResponse<ChangePayMethodAlipayResponse>> byAliCard(@Body RequestBody info);

    @POST("/v1/card/submit")
    Observable<CommonResponse<ChangePayMethodWXPayResponse>> byWXCard(@Body RequestBody info);

    @POST("/v1/ad/get-ad-v3")
    Observable<CommonResponse<ADbean>> getAD(@Body RequestBody info);

    @POST("/v1/activity/get-activity")
    Call<CommonResponse<ShareBean>> getShare(@Body RequestBody info);

    @POST("/v1/restaurant/click-popup")
    Observable<BaseResponse> clickPop(@Body RequestBody requestBody);

    @POST("/v1/restaurant/sort-popup")
    Observable<CommonListResponse<SortpopBean>> getSortPop(@Body RequestBody requestBody);
}
