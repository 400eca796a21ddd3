/*
 * Declares the callbacks of a restaurant detail and ordering screen: browsing details and menu,
 * reservation and delivery times, cart operations and comparison, invite and save codes, distance
 * checks, payment types and switching, tableware allocation, coupons, address, invoice,
 * distribution fee and banners. Most are success/error pairs whose error takes a message string.
 * Success payloads are sometimes bare beans and sometimes a CommonResponse or CommonListResponse
 * wrapper, and members such as mustSelTableware and showOnlyPredetermineDialog stand alone without
 * a pair.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.OrderErrorResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.SaveCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：餐厅浏览详情更新优化
 */
public interface RestaurantNewDetailsInter extends MVPBaseInter{

    void onGetBrowseDetailsError(String m);
    void onGetBrowseDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> data);

    /**
     * User information success yields just a tel string.
     */
    void onUserInformationSuccess(String tel);
    void onUserInformationError(String m);

    void onGetBrowseDetailsMenuError(String m);
    /**
     * Menu success delivers the restaurant and its product group list as two separate arguments.
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurant, ArrayList<ProductBean> product_group_list);
    void onDateTimeSuccess(DateTimeBean res);
    void onDateTimeError(String res);

    /**
     * Reserved time success passes the whole CommonResponse, as does order preference below.
     */
    void onGetReservedTimeDateSuccess(CommonResponse<RestaurantReservedData> res);
    void onGetReservedTimeDateError(String res);

    /**
     * Cart deletion success is an untyped Object.
     */
    void onCartDeleteSuccess(Object res);
    void onCartDeleteError(String m);

    /**
     * Save code and invite code successes deliver bare beans, not wrapped responses.
     */
    void onSaveCodeSuccess(SaveCodeBean res);
    void onSaveCodeError(String res);

    void onGetInviteCodeSuccess(InviteCodeBean data);
    void onGetInviteCodeError(String m);

    void onCollectionRestaurantSuccess(String msg);
    void onCollectionRestaurantError(String m);

    void onDeliveryTimeSuccess(DeliveryTimeBean delivery_date_time);
    void onDeliveryTimeError(String m);

    void onOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> res);
    void onOrderPreferenceError(String m);

    void onGetDistanceRevealSuccess(DistanceRevealBean data);
    void onGetDistanceRevealError(String m);

    void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> res);
    void showOnlyPredetermineDialog(String m);//获取预约时间失败,显示预定弹窗
    void onComparisonError(String m);

    /**
     * Cart info comes as a List here, while the contrast variant below declares an ArrayList.
     */
    void onCartInfoSuccess(List<CartInfoBean> cartInfo);
    void onCartInfoError(String m);

    void onContrastCartInfoSuccess(ArrayList<CartInfoBean> cartInfo);
    void onContrastCartInfoError(String m);

    /**
     * Distance check success delivers a CommonListResponse of DistanceCheckData, and its error
     * side takes a message.
     */
    void onDistanceCheckSuccess(CommonListResponse<DistanceCheckData> data);
    void onDistaceCheckError(String m);

    /**
     * Rest status success takes a raw CommonResponse with no type argument.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse res);
    void onRestStatusError(String res);

    void onShopcarErrSuccess(ShopCarDataErrorBean res);
    void onShopcarErrError(String res);

    void onPayTypeSuccess(PayTypeBeans bean);
    void onPayTypeError(String msg);

    /**
     * A second pay type success that receives a list of PayTypeBeans.PayDataBean and a wallet
     * money string instead of the whole PayTypeBeans.
     */
    void onPayTypeSuccess2(List<PayTypeBeans.PayDataBean> pay_data, String wallet_money);//在线支付切换支付方式

    /**
     * Each online switch success takes its own response type per channel, and the offline variant
     * reuses ChangePayMethodAlipayResponse.
     */
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse>  data);

    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data);

    void GetChangePayMethodVisaSuccess(CommonResponse <ChangePayMethodVisaResponse> data);

    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse>  data);

    //线下支付切换支付方式
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse>  data);


    //必须先选择餐具
    void mustSelTableware(ShopChatDataOutAll.ShopChatData shopChatData);

    //获取餐具选择收费数据
    void getAllocationSuccess(CommonResponse<AllocationBean> response);
    void getAllocationError(String m);

    //获取优惠券：
    void getCouponListSuccess(ArrayList<CouponListBean> data);
    /**
     * Coupon list error carries no message, unlike most errors here.
     */
    void getCouponListError();

    /**
     * The Thread-named callbacks for address, invoices and distribution fee each deliver the whole
     * CommonResponse and take a message on error.
     */
    void onThreadAddressSuccess(CommonResponse<AccountAddressData> responseV2);
    void onThreadAddressError(String m);
    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> responseV2);
    void onThreadUserInvoicesError(String m);
    void onThreadDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> responseV2);
    void onThreadDistributionFeeError(String m);

    /**
     * Receives a list of OrderErrorResponse.Error_productEntity items and has no success
     * counterpart.
     */
    void OrderError(List<OrderErrorResponse.Error_productEntity> dataError);

    /**
     * Banner outcomes split three ways: a notice list on success, a failure with a string, and an
     * error that takes no argument.
     */
    void getBannerSuccess(List<BannerBean2.NoticeBeans> data);

    void getBannerFailed(String s);

    void getBannerError();
}
