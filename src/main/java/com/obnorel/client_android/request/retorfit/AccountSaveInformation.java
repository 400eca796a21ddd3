/*
 * Retrofit declarations for the /v1/user endpoints. Most methods take a caller-built RequestBody,
 * which Retrofit passes through without a converter, and return a Call that sends nothing until
 * executed or enqueued; a Call runs once and must be cloned to retry. Three methods return an
 * RxJava Observable instead, which needs an RxJava 2 call adapter on the Retrofit instance and
 * starts a request on each subscription. Methods with no parameter still POST, with an empty body.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.CityInfo;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.EditionBean;
import com.obnorel.client_android.bean.MapKeyBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.PublicPoiBean;
import com.obnorel.client_android.bean.RedIndexBean;
import com.obnorel.client_android.bean.RedWechatBean;
import com.obnorel.client_android.bean.Rever_Geography;
import com.obnorel.client_android.bean.ServicePhoneBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.request.bean.PayMethod;
import com.obnorel.client_android.request.bean.SaveInvoiceBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountRemoveBindingData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.EditorUserData;
import com.obnorel.client_android.response.bean.HuanXinUserInfoResponse;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.response.bean.WebUrlData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * InvoiceTitle and InvoiceTitleComplete are used without imports, so they resolve to types in this
 * same package.
 */
public interface AccountSaveInformation {
    @POST("/v1/user/autoComplete")
    Call<CommonResponse<AutoCompleteBean>> autoComplete(@Body RequestBody info);

    /**
     * byAliCard and byWXCard return the same response types as the order pay-data calls in
     * OrderListFragmentInter, so one parser can serve both; a non-2xx status reaches onError as an
     * HttpException.
     */
    @POST("/v1/user/byAliCard")
    Observable<CommonResponse<ChangePayMethodAlipayResponse>> byAliCard(@Body RequestBody info);

    @POST("/v1/user/byWXCard")
    Observable<CommonResponse<ChangePayMethodWXPayResponse>> byWXCard(@Body RequestBody info);

    /**
     * The result type is the nested ShopChatData of ShopChatDataOutAll, not the outer class.
     */
    @POST("/v1/user/comparisonShopCatData")
    Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> comparisonShopCatData(@Body RequestBody info);

    @POST("/v1/user/comparisonShopCatErrorData")
    Call<CommonResponse<ShopCarDataErrorBean>> comparisonShopCatErrorData(@Body RequestBody info);

    @POST("/v1/user/customerWechat")
    Call<CommonResponse<RedWechatBean>> customerWechat();

    /**
     * editInvoice and sendInvoice share AccountSaveIncoice in a CommonListResponse, as does
     * threadSaveUserInvoice in AccountSaveInvoiceInter.
     */
    @POST("/v1/user/editInvoice")
    Call<CommonListResponse<AccountSaveIncoice>> editInvoice(@Body RequestBody info);

    @POST("/v1/user/getAddress")
    Call<CommonResponse<PublicPoiBean>> getAddress(@Body RequestBody info);

    @POST("/v1/user/getCityInfo")
    Call<CommonResponse<CityInfo>> getCityInfo(@Body RequestBody info);

    @POST("/v1/user/getEdition")
    Call<CommonResponse<EditionBean>> getEdition();

    /**
     * Same payload type as threadUserInvoice, so either response feeds the same handling code.
     */
    @POST("/v1/user/getInvoiceList")
    Call<CommonResponse<AccountUserInvoiceData>> getInvoiceList(@Body RequestBody info);

    /**
     * InvoiceTitle here is the same-package bean whose only readable field is companyname.
     */
    @POST("/v1/user/getInvoiceTitle")
    Call<CommonListResponse<InvoiceTitle>> getInvoiceTitle(@Body RequestBody info);

    @POST("/v1/user/getInvoiceTitleComplete")
    Call<CommonResponse<InvoiceTitleComplete>> getInvoiceTitleComplete(@Body RequestBody info);

    @POST("/v1/user/getInvoicingHistoryList")
    Call<CommonListResponse<InvoicingHistoryBean>> getInvoicingHistoryList(@Body RequestBody info);

    @POST("/v1/user/getMapKey")
    Call<CommonResponse<MapKeyBean>> getMapKey();

    /**
     * PayMethod has no setters, so its values come from deserializing this response.
     */
    @POST("/v1/user/getPayMethod")
    Call<CommonResponse<PayMethod>> getPayMethod();

    @POST("/v1/user/getVip")
    Call<CommonResponse<VipBean>> getVip();

    /**
     * Observable without a body; each subscription issues a fresh request rather than replaying an
     * earlier result.
     */
    @POST("/v1/user/getWebUrl")
    Observable<CommonResponse<WebUrlData>> getWebUrl();

    @POST("/v1/user/huanXinUserInfo")
    Call<CommonResponse<HuanXinUserInfoResponse>> huanXinUserInfo(@Body RequestBody info);

    @POST("/v1/user/index")
    Call<CommonResponse<RedIndexBean>> index();

    @POST("/v1/user/jiPushBinding")
    Call<CommonResponse<String>> jiPushBinding(@Body RequestBody info);

    @POST("/v1/user/payStatus")
    Call<CommonResponse<PayTypeBeans>> payStatus(@Body RequestBody info);

    @POST("/v1/user/removeBinding")
    Call<CommonListResponse<AccountRemoveBindingData>> removeBinding(@Body RequestBody info);

    @POST("/v1/user/reverseGeography")
    Call<CommonResponse<Rever_Geography>> reverseGeography(@Body RequestBody info);

    @POST("/v1/user/saveCode")
    Call<CommonResponse<SaveCodeBean>> saveCode(@Body RequestBody info);

    @POST("/v1/user/saveInvoice")
    Call<CommonResponse<SaveInvoiceBean>> saveInvoice(@Body RequestBody info);

    /**
     * Object payload: the caller gets the wrapper but no typed data.
     */
    @POST("/v1/user/saveUser")
    Call<CommonResponse<Object>> saveUser(@Body RequestBody info);

    @POST("/v1/user/sendInvoice")
    Call<CommonListResponse<AccountSaveIncoice>> sendInvoice(@Body RequestBody info);

    @POST("/v1/user/servicePhone")
    Call<CommonResponse<ServicePhoneBean>> servicePhone();

    /**
     * Same CouponListBean item type as getCoupon and getOrderCoupon in CouponInter.
     */
    @POST("/v1/user/threadCouponList")
    Call<CommonListResponse<CouponListBean>> threadCouponList(@Body RequestBody info);

    @POST("/v1/user/threadExchangeCoupon")
    Call<CommonListResponse<AccountExchangeCoupon>> threadExchangeCoupon(@Body RequestBody info);

    @POST("/v1/user/threadSave")
    Call<CommonListResponse<EditorUserData>> threadSave(@Body RequestBody info);

    /**
     * threadUserAddress and threadUserAddress_v2 hit different paths but parse into the same
     * AccountAddressData, so switching paths needs no parsing change.
     */
    @POST("/v1/user/threadUserAddress")
    Call<CommonResponse<AccountAddressData>> threadUserAddress(@Body RequestBody info);

    @POST("/v1/user/threadUserAddress_v2")
    Call<CommonResponse<AccountAddressData>> threadUserAddress_v2(@Body RequestBody info);

    @POST("/v1/user/threadUserFavorites")
    Call<CommonResponse<AccountFavoritesData>> threadUserFavorites(@Body RequestBody info);

    @POST("/v1/user/threadUserInformation")
    Call<CommonResponse<AccountPersonalCenter>> threadUserInformation(@Body RequestBody info);

    @POST("/v1/user/threadUserInvoice")
    Call<CommonResponse<AccountUserInvoiceData>> threadUserInvoice(@Body RequestBody info);

    /**
     * Returns a plain String payload; like every Call here, execute() blocks the calling thread,
     * and Android forbids network access on the main thread, so enqueue() is the non-blocking
     * route.
     */
    @POST("/v1/user/userExit")
    Call<CommonResponse<String>> userExit(@Body RequestBody info);
}
