/*
 * Declares callbacks for an ordering flow. It gathers coupons, address, invoices, a distribution
 * fee, a distance check, reserved times, cart contents, pay types and order preferences. It also
 * reports order errors, order details, shop-cart errors and payment-method changes. Each request
 * reports through its own methods, and nothing here fixes an order between them. Most pairs are a
 * success method plus a message error, but several requests have only one side.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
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
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;

import java.util.List;

public interface FairInter extends MVPBaseInter {

    void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> response);

    void onThreadCouponListError(String msg);

    void onThreadAddressSuccess(CommonResponse<AccountAddressData> response);

    void onThreadAddressError(String msg);

    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response);

    void onThreadUserInvoicesError(String msg);

    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);

    void onThreadExchangeCouponError(String msg);

    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response);

    void onThreadDistributionFeeError(String msg);

    void onRestStatusError(String errorinfo);

    void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> response);

    void onDistaceCheckError(String checkData);

    void onGetReservedTimeDateError(String msg);

    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> response);

    /**
     * Takes a raw CommonResponse with no type argument. Its failure counterpart is
     * onRestStatusError, not an error method of the same name.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse response);

    void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans);

    void onCartInfoError(String errorinfo);

    /**
     * Receives only the list of problem products from an order error, not the whole
     * OrderErrorResponse.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> error_product);

    /**
     * This has no error callback, so a failed recommend-tab request is not reported here.
     */
    void onGetRecommendTabList(CommonResponse<RecommendTabResBean> response);

    void onPayTypeSuccess(PayTypeBeans response);

    void onPayTypeError(String erro);

    void onOrderPreferenceError(String msg);

    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response);

    /**
     * Order details, the one-more-order list and the three payment-method changes have only
     * success callbacks in this interface.
     */
    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> mOrderDetailResponseCommonResponse);

    /**
     * Unlike the same-named method in BrowseDetailsInter, this version receives only the
     * RestaurantBean, without a product list.
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantBean response);

    void onGetBrowseDetailsMenuError(String errorinfo);

    void onShopcarErrError(String message);

    void onShopcarErrSuccess(ShopCarDataErrorBean response);

    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> listCommonResponse);

    void onUserInformationError(String erroinfo);

    void onUserInformationSuccess(String result);

    /**
     * Success receives the ShopChatData type nested in ShopChatDataOutAll, wrapped in a
     * CommonResponse.
     */
    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response);

    void onComparisonError(String erroinfo);

    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> mCommonResponse);

    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> mCommonResponse);

    /**
     * The offline change reuses the ChangePayMethodAlipayResponse type, so its response shape
     * matches the ALi case.
     */
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> mCommonResponse);

    /**
     * Receives an untyped Object, so an implementation cannot rely on a particular response type.
     */
    void onCartDeleteSuccess(Object mCommonResponse);

    void onCartDeleteError(String erroinfo);
}
