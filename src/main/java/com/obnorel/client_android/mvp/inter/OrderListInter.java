/*
 * Declares order screen callbacks for deleting, listing, detail, reorder, reminding, online and
 * offline payment switching, notices, banners, share coupons, pay types, address update and
 * cancelling unpaid orders. Success payloads vary between CommonResponse, CommonListResponse, bare
 * types and no argument, and several successes have no paired error.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;

import java.util.ArrayList;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.OrderListInter
 */

public interface OrderListInter extends MVPBaseInter {


    //删除订单
    void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> data);
    /**
     * A deletion success with no argument, alongside the one above that receives a
     * CommonListResponse.
     */
    void GetDeleteOrderSuccess1();

    //订单列表
    void GetOrderListSuccess(CommonResponse<OrderListResponseBean> data);

    //订单详情
    void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> data);

    //再来一单
    void GetOrderConfirmSuccess(CommonResponse data);

    //催单
    void GetOrderReminderSuccess(CommonListResponse data);

    //在线支付切换支付方式
    void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data);


    /**
     * Success for the switch that uses ChangePayMethodAlipayResponse; the offline switch below
     * reuses this same response type.
     */
    void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse>  data);

    void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data);

    void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data);

    //线下支付切换支付方式
    void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data);


    /**
     * List, detail and reminder errors each take a message, and their successes are declared
     * above.
     */
    void GetOrderListError(String msg);
    void GetOrderDetailError(String msg);
    void GetOrderReminderError(String msg);
    void getOrderSuccess();
    void getOrderError(String m);
    /**
     * Notices have no paired error callback.
     */
    void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> data);
    void getOrderBannerSuccess(OrderBannerBean data);
    void getOrderBannerError(String m);
    void onShareSuccess(OrderShareCouponBean share);

    void onShareError(String m);
    void onPayTypeSuccess(PayTypeBeans payBean);

    void onPayTypeError(String m);


    /**
     * Receives both a String result and an int id.
     */
    void updateAddressSuccess(String update,int id);
    void updateAddressFailed(String m);


    /**
     * Cancelling an unpaid order reports both success and failure as strings.
     */
    void cancelNoPaySucc(String s);
    void cancelNoPayFail(String m);
}
