/*
 * Declares the results a screen receives from the ordering flow. The flow covers order
 * preferences, restaurant status and delivery fee, cart deletion and contents, payment types,
 * order detail, payment-method switches, reserved times, distance checks, browse history,
 * addresses, coupons, invoices, cart comparison, coupon exchange, repeat orders and recommendation
 * tabs. Most requests pair a success method, which takes the parsed response, with an error
 * method, which takes a message string. A few have only a success method here, such as order
 * detail, the payment-method switches and the recommendation tab list.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.PayTypeBean;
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

import java.util.ArrayList;
import java.util.List;

public interface RestaurantNewProductInter extends MVPBaseInter{
    /**
     * Receives the order preference result wrapped in CommonResponse. Its failure side only gets a
     * message, so nothing from the response is available there.
     */
    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> data);
    void onOrderPreferenceError(String message);
    void onRestStatusError(String message);
    /**
     * Takes a raw CommonResponse with no type argument. This signature fixes no payload type, so
     * anything read from it must be cast by the implementation.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse restaurantDistributionFeeCommonResponse);

    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> data);
    void onThreadDistributionFeeError(String message);
    /**
     * The deletion result is typed as plain Object, so an implementation has to check or cast it
     * before using it.
     */
    void onCartDeleteSuccess(Object deleteDishsMsg);
    void onCartDeleteError(String message);
    void onPayTypeError(String message);
    /**
     * Payment types arrive already unwrapped as a list of PayTypeBean. The same-named method in
     * ShopCatFragmentInter takes one PayTypeBeans object, so a class implementing both needs two
     * overloads.
     */
    void onPayTypeSuccess(List<PayTypeBean> data);

    /**
     * Receives only the per-product error entries nested in OrderErrorResponse, not the whole
     * response. There is no message-only companion for this case.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> error_product);


    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> data);


    /**
     * The offline switch reuses ChangePayMethodAlipayResponse, so it and the AliPay switch deliver
     * the same payload class. The WXPay switch has its own type.
     */
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data);
    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data);
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data);

    /**
     * The cart info list arrives unwrapped. When the request fails, onCartInfoError carries the
     * text instead.
     */
    void onCartInfoSuccess(List<CartInfoBean> data);
    void onCartInfoError(String msg);

    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> data);

    void onGetReservedTimeDateError(String msg);


    /**
     * Distance checks use the list-shaped CommonListResponse, while reserved times above use the
     * single-object CommonResponse.
     */
    void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> data);

    void onDistaceCheckError(String msg);
    /**
     *
     * 得到菜品详情
     */
    void onGetDetailsMenuSuccess(ArrayList<BannerBean3> data);
    /**
     *
     * 获取浏览历史记录
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantBean bean);
    /**
     * Failure side of the browse-history request, carrying only the error text.
     */
    void onGetBrowseDetailsMenuError(String errorMsg);

    /**
     *
     * 得到快递下单信息返回
     */
    void onGetInfoListSuccess(List<InfoListBean.ListBean> listBeans);
    /**
     * Failure of the info-list request. Its name starts with get, unlike its on-prefixed success
     * method, so implementations must use this exact name.
     */
    void getInfoListError(String errorMsg);


    /**
     *
     * 用户身份异常
     */
    void onUserInformationSuccess(String message);
    /**
     * Pairs with onUserInformationSuccess. Both sides carry only a String, so success and failure
     * differ by which method is called, not by payload type.
     */
    void onUserInformationError(String message);

    /**
     *
     * 购物车异常
     * @param errorBean
     */
    void onShopcarErrSuccess(ShopCarDataErrorBean errorBean);
    void onShopcarErrError(String message);
    /**
     * Address data comes wrapped in CommonResponse; its failure arrives through
     * onThreadAddressError.
     */
    void onThreadAddressSuccess(CommonResponse<AccountAddressData> data);
    /**
     *
     * 获取地址失败
     * @param msg
     */
    void onThreadAddressError(String msg);


    /**
     * Coupons here arrive as one AccountCouponListData inside CommonResponse.
     * ShopCatFragmentInter's same-named method instead takes a CommonListResponse of
     * CouponListBean, so the two are separate overloads.
     */
    void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> data);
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
     *
     * 得到再来一单成功
     * @param data
     */
    void GetOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> data);
    /**
     * 获取今日推荐 Tab列表接口成功
     * */
    void onGetRecommendTabList(CommonResponse<RecommendTabResBean> success);

}
