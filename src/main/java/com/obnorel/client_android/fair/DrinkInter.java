/*
 * Declares the callbacks through which the outcome of each request is reported to an implementor.
 * Most operations come as a pair: one method takes the parsed result and one takes an error
 * string. Results arrive as bare beans, as lists, or wrapped in CommonResponse or
 * CommonListResponse. Extending MVPBaseInter means an implementor must also satisfy that base
 * type.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method returns void, so the caller gets nothing back. The implementor learns the outcome
 * only from which method is called.
 */
public interface DrinkInter extends MVPBaseInter {
    void drinkSuccess(DrinkBean drinkBean);
    void drinkError(String s);
    void onCartInfoSuccess(List<CartInfoBean> cartInfoBean);
    void onCartInfoError(String s);
    /**
     * OrderError has no matching success method. It receives a list of product error entries
     * rather than a message string.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> data);
    void onShopcarErrSuccess(ShopCarDataErrorBean data);
    void onShopcarErrError(String s);
    void onUserInformationSuccess(String data);
    void onUserInformationError(String s);
    void onDeliveryTimeSuccess(DeliveryTimeBean data);
    void onDeliveryTimeError(String s);
    void onMarketNoticeSuccess(MarketNoticeBean data);
    void onMarketNoticeError(String s);
    /**
     * The rest-status pair has uneven names: failure arrives through onRestStatusError, success
     * through onGetRestStatusTimeDateSuccess. That success method takes a raw CommonResponse, so
     * its payload type is not checked.
     */
    void onRestStatusError(String s);
    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> o);
    void onGetReservedTimeDateError(String s);
    void onGetRestStatusTimeDateSuccess(CommonResponse o);
    void onThreadAddressSuccess(CommonResponse<AccountAddressData> response);
    void onThreadAddressError(String error);
    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> o);
    void onThreadDistributionFeeError(String s);
    void onPayTypeSuccess(PayTypeBeans data);
    void onPayTypeError(String s);
    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data);
    void onOrderPreferenceError(String s);
    void getCouponListSuccess(ArrayList<CouponListBean> couponListBean);
    /**
     * Unlike the other error callbacks, this one takes no argument, so no reason reaches the
     * implementor. The onThreadCouponList pair below carries the same bean type inside
     * CommonListResponse and passes a message on failure.
     */
    void getCouponListError();
    void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response);
    void onThreadCouponListError(String error);
    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);
    void onThreadExchangeCouponError(String error);
    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response);
    void onThreadUserInvoicesError(String error);
    void getAllocationSuccess(CommonResponse<AllocationBean> response);
    void getAllocationError(String s);
    void onContrastCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBean);
    void onContrastCartInfoError(String s);
    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> payOutdata);
    void onComparisonError(String s);
    /**
     * From here to the end, each callback reports only success. This interface has no failure
     * method for these requests.
     */
    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> response);

    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response);
    void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response);
    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response);
    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response);
    /**
     * The offline success reuses the Alipay response type, so both callbacks deliver
     * ChangePayMethodAlipayResponse.
     */
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
}
