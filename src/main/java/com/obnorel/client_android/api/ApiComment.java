/*
 * Retrofit declarations for the app's server calls. Every method is a POST to a path under /v1;
 * most send a caller-built RequestBody as the whole body, and those without parameters post an
 * empty body. Replies are wrapped in CommonResponse for one object or CommonListResponse for a
 * list. All methods but getTopRestaurants return a Call, which runs only when the caller executes
 * or enqueues it and can be run once; getTopRestaurants returns an RxJava Observable, so the
 * Retrofit instance needs the RxJava call adapter.
 */
package com.obnorel.client_android.api;

import com.obnorel.client_android.account.bean.ThanksIdeaBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.bean.DeliveryCardsLogBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.ExchangeBean;
import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.InviteHistoryUser;
import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.bean.InviteUserRankBean;
import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.MyExchangeBean;
import com.obnorel.client_android.bean.MyShidouBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.QrCodeBean;
import com.obnorel.client_android.bean.ShidouHistoryBean;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.bean.SortProductListBean;
import com.obnorel.client_android.coupon.CouponBean;
import com.obnorel.client_android.coupon.CouponBeanV2;
import com.obnorel.client_android.coupon.CouponTimeBean;
import com.obnorel.client_android.coupon.RuleBean;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.request.bean.TopBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.RestaurantCommentData;
import com.obnorel.client_android.response.bean.ShopListBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiComment {
    /**
     * A RequestBody parameter is sent as is, with its own content type; no converter touches it,
     * so the caller builds the exact JSON or form body.
     */
    @POST("/v1/invite/addExchangeAddress")
    Call<CommonResponse<ExchangeBindAddressBean>> addExchangeAddress(@Body RequestBody info);

    /**
     * Object as the data type leaves the payload untyped; callers get whatever the converter
     * builds for it.
     */
    @POST("/v1/login/cancellation")
    Call<CommonResponse<Object>> cancellation(@Body RequestBody info);

    @POST("/v1/cart/cartDelete")
    Call<CommonResponse<Object>> cartDelete(@Body RequestBody info);

    /**
     * CommonListResponse is used where the payload is a list of rows, here cart entries;
     * CommonResponse carries one object.
     */
    @POST("/v1/cart/cartInfo")
    Call<CommonListResponse<CartInfoBean>> cartInfo(@Body RequestBody info);

    @POST("/v1/login/changePassword")
    Call<CommonResponse<Object>> changePassword(@Body RequestBody info);

    @POST("/v1/login/changeSmsCode")
    Call<CommonResponse<LoginData>> changeSmsCode(@Body RequestBody info);

    @POST("/v1/idea/create_idea")
    Call<CommonResponse<Object>> create_idea(@Body RequestBody info);

    @POST("/v1/market/defaultWord")
    Call<CommonResponse<DefaultWordBean>> defaultWord(@Body RequestBody info);

    @POST("/v1/card/deliveryCardsConfigAdd")
    Call<CommonResponse<Object>> deliveryCardsConfigAdd(@Body RequestBody info);

    /**
     * No parameter means an empty body, so anything the server needs must come from headers or the
     * URL set outside this interface.
     */
    @POST("/v1/card/deliveryCardsConfiglog")
    Call<CommonResponse<DeliveryCardsLogBean>> deliveryCardsConfiglog();

    @POST("/v1/card/deliveryRemind")
    Call<CommonResponse<DeliveryCardRemindBean>> deliveryRemind();

    @POST("/v1/invite/doExcange")
    Call<CommonResponse<ExchangeBean>> doExcange(@Body RequestBody info);

    @POST("/v1/market/drink")
    Call<CommonResponse<DrinkBean>> drink(@Body RequestBody info);

    @POST("/v1/ecommerce/e_commerce")
    Call<CommonResponse<ECommerceBean>> e_commerce();

    @POST("/v1/invite/exchange_beans_logs")
    Call<CommonResponse<MyExchangeBean>> exchange_beans_logs(@Body RequestBody info);

    @POST("/v1/market/fair")
    Call<CommonResponse<FairBean>> fair(@Body RequestBody info);

    /**
     * fairProduct, fairRecommend, getMarketMore and get_e_commerce_zone all parse into ProductBean
     * lists, so a change to ProductBean affects all four.
     */
    @POST("/v1/market/fairProduct")
    Call<CommonListResponse<ProductBean>> fairProduct(@Body RequestBody info);

    @POST("/v1/market/fairRecommend")
    Call<CommonListResponse<ProductBean>> fairRecommend(@Body RequestBody info);

    @POST("/v1/market/fairSpecialProduct")
    Call<CommonResponse<FairSpecialProductBean>> fairSpecialProduct(@Body RequestBody info);

    /**
     * Not the same route as getCoupon_center below: this posts to get_Coupon_center and returns
     * untyped data.
     */
    @POST("/v1/coupon/get_Coupon_center")
    Call<CommonResponse<Object>> get_Coupon_center(@Body RequestBody info);

    /**
     * Returns the store rows as a bare list, whereas get_Coupon_restaurants returns the whole
     * ShopListBean around them.
     */
    @POST("/v1/coupon/get_Coupon_Mulrestaurants")
    Call<CommonListResponse<ShopListBean.StoreListBean>> get_Coupon_Mulrestaurants(@Body RequestBody info);

    @POST("/v1/coupon/get_Coupon_restaurants")
    Call<CommonResponse<ShopListBean>> get_Coupon_restaurants(@Body RequestBody info);

    @POST("/v1/ecommerce/get_e_commerce_zone")
    Call<CommonListResponse<ProductBean>> get_e_commerce_zone();

    @POST("/v1/invite/get_share_qrcode")
    Call<CommonResponse<QrCodeBean>> get_share_qrcode();

    @POST("/v1/banner/getAcitiveRule")
    Call<CommonResponse<RuleBean>> getAcitiveRule();

    /**
     * getBannersDetail and getBannersDetailV3 hit different paths but both parse into
     * SmallBannerBean, so that class must fit both replies.
     */
    @POST("/v1/banner/getBannersDetail")
    Call<CommonResponse<SmallBannerBean>> getBannersDetail(@Body RequestBody info);

    @POST("/v1/banner/getBannersDetailV3")
    Call<CommonResponse<SmallBannerBean>> getBannersDetailV3(@Body RequestBody info);

    @POST("/v1/coupon/getCoupon_center")
    Call<CommonResponse<CouponBean>> getCoupon_center(@Body RequestBody info);

    /**
     * The V2 route returns a list of CouponBeanV2 instead of one CouponBean, so moving to it
     * changes both the wrapper and the model.
     */
    @POST("/v1/coupon/getCoupon_centerV2")
    Call<CommonListResponse<CouponBeanV2>> getCoupon_centerV2(@Body RequestBody info);

    @POST("/v1/coupon/getCoupontimeList")
    Call<CommonResponse<CouponTimeBean>> getCoupontimeList(@Body RequestBody info);

    /**
     * A list of Object leaves each element untyped; callers must inspect what the converter
     * produced.
     */
    @POST("/v1/review/getDeleteOrderData")
    Call<CommonListResponse<Object>> getDeleteOrderData(@Body RequestBody info);

    @POST("/v1/login/getDeviceId")
    Call<CommonResponse<Object>> getDeviceId(@Body RequestBody info);

    @POST("/v1/cart/getLargeCart")
    Call<CommonListResponse<CartInfoBean>> getLargeCart(@Body RequestBody info);

    @POST("/v1/market/getMarket")
    Call<CommonResponse<MarketBean>> getMarket(@Body RequestBody info);

    @POST("/v1/market/getMarketMore")
    Call<CommonListResponse<ProductBean>> getMarketMore(@Body RequestBody info);

    @POST("/v1/market/getOrderNotice")
    Call<CommonListResponse<MarketNoticeBean>> getOrderNotice(@Body RequestBody info);

    /**
     * The Observable is cold: nothing is sent until subscription, and each new subscriber sends
     * the request again.
     */
    @POST("/v1/invite/getTopRestaurants")
    Observable<CommonResponse<TopBean>> getTopRestaurants(@Body RequestBody info);

    @POST("/v1/review/getUserReviews")
    Call<CommonResponse<RestaurantCommentData>> getUserReviews();

    /**
     * Each element maps to ThanksIdeaBean, whose fields keep the server's snake_case keys.
     */
    @POST("/v1/idea/ideas_list")
    Call<CommonListResponse<ThanksIdeaBean>> ideas_list(@Body RequestBody info);

    @POST("/v1/invite/invite_logs")
    Call<CommonResponse<InviteHistoryUser>> invite_logs(@Body RequestBody info);

    @POST("/v1/invite/invite_send")
    Call<CommonResponse<InviteSendBean>> invite_send();

    @POST("/v1/invite/invite_send_user")
    Call<CommonResponse<MyShidouBean>> invite_send_user();

    @POST("/v1/invite/invite_sendusers")
    Call<CommonResponse<InviteUserRankBean>> invite_sendusers(@Body RequestBody info);

    @POST("/v1/invite/inviteClickLogs")
    Call<CommonResponse<Object>> inviteClickLogs(@Body RequestBody info);

    @POST("/v1/banner/largeBannersDetail")
    Call<CommonResponse<LargeBannerBean>> largeBannersDetail(@Body RequestBody info);

    @POST("/v1/market/market_rest_user")
    Call<CommonResponse<Object>> market_rest_user(@Body RequestBody info);

    @POST("/v1/market/productClassify")
    Call<CommonListResponse<FairProductClassifyBean>> productClassify(@Body RequestBody info);

    @POST("/v1/search/recommendLogs")
    Call<CommonResponse<Object>> recommendLogs(@Body RequestBody info);

    /**
     * Shares LoginData with changeSmsCode, so both replies must fit one model.
     */
    @POST("/v1/login/requestLogin")
    Call<CommonResponse<LoginData>> requestLogin(@Body RequestBody info);

    @POST("/v1/search/search_del")
    Call<CommonResponse<Object>> search_del(@Body RequestBody info);

    /**
     * This list sits in CommonResponse's single data slot instead of using CommonListResponse, so
     * it is read like one object.
     */
    @POST("/v1/search/search_logs")
    Call<CommonResponse<ArrayList<SearchHistoryDBData>>> search_logs(@Body RequestBody info);

    /**
     * Paths are case-sensitive and sent exactly as written, so the capitals in SendImageCode and
     * SMSCode must stay.
     */
    @POST("/v1/login/SendImageCode")
    Call<CommonResponse<ImageCodeData>> SendImageCode();

    /**
     * Though it records a vote, the reply is declared as a list wrapper and must be read through
     * CommonListResponse.
     */
    @POST("/v1/invite/setTopVote")
    Call<CommonListResponse<Object>> setTopVote(@Body RequestBody info);

    @POST("/v1/invite/share_get_beans")
    Call<CommonResponse<Object>> share_get_beans();

    @POST("/v1/login/SMSCode")
    Call<CommonResponse<Object>> SMSCode(@Body RequestBody info);

    @POST("/v1/market/sortProduct")
    Call<CommonResponse<SortProductListBean>> sortProduct(@Body RequestBody info);

    /**
     * A list of ShidouHistoryBean rows; exchange_beans_logs returns one MyExchangeBean instead, so
     * the two logs are read differently.
     */
    @POST("/v1/invite/users_beans_logs")
    Call<CommonListResponse<ShidouHistoryBean>> users_beans_logs(@Body RequestBody info);
}
