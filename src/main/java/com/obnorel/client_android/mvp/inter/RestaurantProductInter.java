/*
 * Declares the callbacks, extending MVPBaseInter, that a presenter calls on its view when requests
 * about a restaurant's menu, ordering, addresses, coupons, invoices, delivery fee and payment
 * method finish. Most requests have a pair of callbacks: the success method gets the parsed
 * response wrapper, CommonResponse for one object or CommonListResponse for a list, and the error
 * method gets only a message string. The interface holds no state and fixes no order of calls;
 * each implementing screen decides how to react to each result.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;

import java.util.ArrayList;

public interface  RestaurantProductInter extends MVPBaseInter {

    void onRestStatusError(String errMsg);

    /**
     * Takes the raw, untyped CommonResponse, so an implementation that reads its data must cast it
     * itself.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse response);

    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response);

    void onGetReservedTimeDateError(String errMsg);

    /**
     * Unlike the other success callbacks, this one gets the restaurant and its product list
     * already unpacked rather than a response wrapper.
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantData mBrowseDetailsData, ArrayList<RestaurantProductData> mProuctSelectListBeans);

    void onGetBrowseDetailsMenuError(String errMsg);

    /**
     * The user information arrives as a plain string, not a parsed bean.
     */
    void onUserInformationSuccess(String string);

    void onUserInformationError(String errMsg);

    void onOrderPreferenceError(String errMsg);

    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response);

    void onThreadAddressError(String errMsg);

    void onThreadAddressSuccess(CommonResponse<AccountAddressData> response);

    void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> response);

    void onThreadCouponListError(String errMsg);

    void onThreadUserInvoicesError(String errMsg);

    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response);

    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response);

    void onThreadDistributionFeeError(String errMsg);

    /**
     * Coupon exchange returns a list, so it uses CommonListResponse rather than CommonResponse.
     */
    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);

    void onThreadExchangeCouponError(String errMsg);
    /**
     * From here on, only the comparison result has an error callback; the payment-method,
     * repeat-order, order-detail and recommendation results have a success callback only.
     */
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response);
    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> response);
    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response);
    /**
     * The payload type is the nested ShopChatData class of ShopChatDataOutAll.
     */
    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response);
    void onComparisonError(String errMsg);
    void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response);
}
