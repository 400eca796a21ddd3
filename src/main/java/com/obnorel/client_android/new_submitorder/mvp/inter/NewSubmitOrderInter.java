/*
 * Declares the callbacks through which order-submission results are delivered. They cover notices,
 * date and delivery times, rest status, distance checks, user info, pay types and pay-method
 * changes, distribution fees, preferences, allocation, invoices, coupons and cards. Most results
 * come as a success and error pair. Success methods receive the parsed response, usually wrapped
 * in CommonResponse. Error methods receive a String message, an untyped Object, or nothing.
 */
package com.obnorel.client_android.new_submitorder.mvp.inter;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;

import java.util.ArrayList;
import java.util.List;

public interface NewSubmitOrderInter extends MVPBaseInter {

    //通知信息
    void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> marketNoticeBeans);

    /**
     * Both receive the time string alongside the result, so the implementer can tell which
     * requested time a reply belongs to.
     */
    void onDateTimeSuccess(DateTimeBean commonResponse, String time);

    void onDateTimeError(String err, String time);

    void onGetRestStatusTimeSuccess(CommonResponse commonResponse);


    /**
     * The only success here wrapped in CommonListResponse, delivering a list of DistanceCheckData.
     */
    void getDistanceCheckSuccess(CommonListResponse<DistanceCheckData> distanceCheckResponse);

    void getDistanceCheckError(String err);

    void onRestStatusError(String err);

    /**
     * User information arrives as a raw JSON string, and the mobile callback as a bare username
     * string, so parsing is left to the implementer.
     */
    void onUserInformationSuccess(String jsonObject);

    void onUserInformationMobile(String username);

    void onUserInformationError(String err);

    /**
     * goPayPage is passed through with the response, as in onInvoiceSuccess, so the implementer
     * can branch on it.
     */
    void onPayTypeSuccess(CommonResponse<PayTypeBeans> payTypeBeans, boolean goPayPage);

    void onPayTypeError(String err);

    void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> deliveryTimeBean);

    void onDeliveryTimeError(String err);

    /**
     * Takes the list of per-product error entries rather than a message.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> error);

    //获取配送费
    void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> restaurantDistributionFee);

    void getDistributionFeeError(String err);

    /**
     * Receives a merchant id rather than an error text.
     */
    void getBrowseDetailsMenuError(String merchantId);

    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponse);

    /**
     * The offline path reuses ChangePayMethodAlipayResponse as its payload type.
     */
    void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponse);

    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodWXPayResponse);

    void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> changePayMethodVisaResponse);

    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> changePayMethodCnp_AllinpayResponse);

    /**
     * The single error method for all four pay-method changes above, taking an untyped Object.
     */
    void GetChangePayMethodWXPayError(Object object);

    void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data);

    void getOrderPreferenceError(Object o);

    void getAllocationSuccess(AllocationBean allocationBean);

    void getAllocationError(Object object);

    void onInvoiceSuccess(CommonResponse<AccountUserInvoiceData> accountUserInvoiceDataCommonResponse, boolean goPayPage);

    void onInvoiceError(Object o);

    /**
     * The coupon list, coupon notice and card list errors carry no argument at all.
     */
    void getCouponListError();

    void getCouponListSuccess(ArrayList<CouponListBean> couponListBeans);

    void getCouponNoticeError();

    void getMyCardListError();

    void getMyCardListSuccess(ArrayList<CardsListBean> cardsListBeans);

    /**
     * The two outcomes differ in payload: the usable case hands back a UserAddressData, and the
     * unavailable case a message string.
     */
    void getDistributionFeeUsable(UserAddressData userAddressData);

    void getDistributionFeeUnavailable(String msg);
}
