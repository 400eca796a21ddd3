/*
 * Declares the callbacks a cart and checkout screen receives. They cover repeat orders, order
 * detail, five payment-method switch results, RestaurantData loading, order errors, user and cart
 * anomalies, delivery fee and restaurant status, payment types, and reserved and delivery times.
 * They also cover distance checks, configuration specs, addresses, coupons, invoices, cart
 * comparison and coupon exchange. Most requests pair a success method carrying the parsed result
 * with a failure method carrying a message; loadError and getCouponListError take no arguments.
 * Many signatures match RestaurantNewProductInter, so a class implementing both shares those
 * methods.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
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
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public interface ShopCatFragmentInter extends MVPBaseInter{
    /**
     * Takes CommonListResponse of RestaurantData, while RestaurantNewProductInter's same-named
     * method takes CommonListResponse of RestaurantBean. Both erase to the same signature, so one
     * class cannot implement both interfaces.
     */
    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantData> data);
    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> data);

    /**
     * The offline and AliPay switches both deliver ChangePayMethodAlipayResponse, while WXPay,
     * Cnp_Allinpay and Visa each have their own response type.
     */
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data);

    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data);

    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data);
    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data);
    void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data);
    /**
     * Receives RestaurantData unwrapped as a list. loadError below takes no message, unlike most
     * failures here.
     */
    void loadSuccess(List<RestaurantData> data);
    void loadError();
    /**
     * Gets only the per-product entries nested in OrderErrorResponse and has no companion failure
     * method.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> error_product);
    void onUserInformationSuccess(String message);
    void onUserInformationError(String message);

    /**
     * The deletion result is typed as Object, so this signature imposes no shape on it and
     * implementations must cast it.
     */
    void onCartDeleteSuccess(Object deleteDishsMsg);
    void onCartDeleteError(String message);


    /**
     *
     * 购物车异常
     * @param errorBean
     */
    void onShopcarErrSuccess(ShopCarDataErrorBean errorBean);
    void onShopcarErrError(String message);

    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data);
    void onOrderPreferenceError(String message);
    void onRestStatusError(String message);
    /**
     * Raw CommonResponse without a type argument, so reading its payload needs a cast. The typed
     * fee result comes through onThreadDistributionFeeSuccess instead.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse restaurantDistributionFeeCommonResponse);
    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> data);
    void onThreadDistributionFeeError(String message);

    void onPayTypeError(String message);
    /**
     * Takes a single PayTypeBeans object, whereas RestaurantNewProductInter's onPayTypeSuccess
     * takes a List of PayTypeBean. A class implementing both must supply each overload.
     */
    void onPayTypeSuccess(PayTypeBeans data);

    void onCartInfoSuccess(List<CartInfoBean> data);
    void onCartInfoError(String msg);

    /**
     * Reserved times come in the single-object CommonResponse, while distance checks below use the
     * list-shaped CommonListResponse.
     */
    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> data);
    void onGetReservedTimeDateError(String msg);

    void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> data);
    void onDistaceCheckError(String msg);
    /**
     *
     * 获取浏览历史记录错误
     * @param errorMsg
     */
    void onGetBrowseDetailsMenuError(String errorMsg);

    /**
     * Cart items arrive as a plain list of ShopCarBean; failure is reported as a message.
     */
    void getNewShopCarSuccess(List<ShopCarBean> shopCars);
    void getNewShopCarError(String message);

    /**
     *
     * 得到配置规格
     * @param data
     */
    void getAllocationSuccess(CommonResponse<AllocationBean> data);
    /**
     * Failure of the configuration-spec request, carrying only a message.
     */
    void getAllocationError(String msg);


    /**
     *
     * 获取地址成功
     * @param data
     */
    void onThreadAddressSuccess(CommonResponse<AccountAddressData> data);
    /**
     *
     * 获取地址失败
     * @param msg
     */
    void onThreadAddressError(String msg);

    /**
     *
     * 获取优惠券成功
     * @param data
     */
    void onThreadCouponListSuccess(CommonListResponse<CouponListBean> data);
    /**
     *
     * 获取优惠券失败
     * @param msg
     */
    void onThreadCouponListError(String msg);
    /***
     *
     * 返回发票
     * @param data
     */
    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> data);
    /**
     *
     * 获取发票失败
     * @param msg
     */
    void onThreadUserInvoicesError(String msg);
    /**
     * 对比购物车
     * @param data
     */
    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> data);
    /**
     * 对比购物车失败
     * @param msg
     */
    void onComparisonError(String msg);
    /**
     * 兑换优惠码成功
     * */
    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> data);

    /**
     * 兑换优惠码失败
     * */
    void onThreadExchangeCouponError(String msg);
    /**
     * 错误
     */
    void getCouponListError();

    /**
     * 成功
     *
     * @param data
     */

    void getCouponListSuccess(ArrayList<CouponListBean> data);
    /**
     *
     * 获取购物车信息失败
     * @param msg
     */

    void onGetShopCarListError(String msg);
    /**
     * Delivery time failure carries a message while success passes a DeliveryTimeBean.
     * onGetShopCarListError above has no success counterpart in this interface.
     */
    void onDeliveryTimeError(String msg);
    void onDeliveryTimeSuccess(DeliveryTimeBean data);
    /**
     * Same signature as in RestaurantNewProductInter and ShopCarFragmentInter, so one method
     * satisfies all three in a class implementing them together.
     */
    void onGetRecommendTabList(CommonResponse<RecommendTabResBean> success);

}
