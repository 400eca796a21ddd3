/*
 * Declares the callbacks a fair screen's view implements under the MVP base contract, mostly as
 * success/error pairs. In each pair the success method receives the parsed result, which is a
 * bean, a list, or a CommonResponse/CommonListResponse wrapper, and the error method receives a
 * message string. Several calls have no pair: onRestStatusError, OrderError and
 * onGetRestStatusTimeDateSuccess stand alone, and the pay-method, reorder and order-detail
 * callbacks have only a success side. getCouponListError takes no argument at all. The interface
 * declares no call order.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;

import java.util.ArrayList;
import java.util.List;

public interface FairInter extends MVPBaseInter {
    void fairSuccess(FairBean fairDetailsBean);
    void fairError(String msg);

    void drinkSuccess(DrinkBean drinkBean);
    void drinkError(String msg);


    void onShopcarErrSuccess(ShopCarDataErrorBean bean);
    void onShopcarErrError(String msg);

    void onDefaultWordSuccess(DefaultWordBean bean);
    void onDefaultWordError(String msg);


    void onCartInfoError(String msg);
    /**
     * Accepts any List, unlike onContrastCartInfoSuccess and onProductClassifySuccess, which
     * require an ArrayList.
     */
    void onCartInfoSuccess(List<CartInfoBean> cartInfoBean);


    void onProductClassifySuccess(ArrayList<FairProductClassifyBean> classifyBeans);
    void onProductClassifyError(String msg);

    void onPayTypeSuccess(PayTypeBeans payTypeBeans);
    void onPayTypeError(String msg);

    void onDeliveryTimeSuccess(DeliveryTimeBean deliveryTime);
    void onDeliveryTimeError(String msg);

    void onRestStatusError(String msg);

    void onThreadAddressSuccess(CommonResponse<AccountAddressData> response);
    void onThreadAddressError(String msg);

    /**
     * Carries per-product error entries instead of a message string, so an implementer receives
     * one entry per failing product.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> errors);

    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response);
    void onThreadDistributionFeeError(String msg);

    void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> response);
    void onThreadCouponListError(String msg);

    /**
     * Success delivers a plain String rather than a bean or response wrapper.
     */
    void onUserInformationSuccess(String value);
    void onUserInformationError(String msg);

    void onContrastCartInfoSuccess(ArrayList<CartInfoBean> classifyBeans);
    void onContrastCartInfoError(String msg);

    void getCouponListSuccess(ArrayList<CouponListBean> classifyBeans);
    /**
     * Carries no message, unlike every other error callback here, so the view gets no reason for
     * the failure.
     */
    void getCouponListError();

    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);
    void onThreadExchangeCouponError(String msg);

    void getAllocationSuccess(CommonResponse<AllocationBean> response);
    void getAllocationError(String msg);

    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> orderListBean);
    /**
     * None of the pay-method callbacks has an error counterpart in this interface; each success
     * receives a response typed for its provider.
     */
    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response);
    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response);
    /**
     * Offline payment reuses the Alipay response type rather than a type of its own.
     */
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response);

    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> orderDetailResponse);

    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response);
    void onThreadUserInvoicesError(String msg);


    void onComparisonError(String msg);

    /**
     * The payload type is the nested ShopChatData of the request bean ShopChatDataOutAll, not a
     * response bean.
     */
    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData>  response);

    void onOrderPreferenceError(String msg);

    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response);



    void onMarketNoticeSuccess(MarketNoticeBean data);
    void onMarketNoticeError(String msg);

    /**
     * Takes a raw CommonResponse with no type argument, so the implementer must cast whatever
     * payload it reads.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse response);

    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response);
    void onGetReservedTimeDateError(String msg);

    void onGetDistanceRevealSuccess(DistanceRevealBean data);
    void onGetDistanceRevealError(String msg);

}
