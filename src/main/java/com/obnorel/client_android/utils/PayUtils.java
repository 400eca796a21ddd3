/*
 * Starts payments through the Alipay and WeChat Pay SDKs using order data the caller already
 * holds. goAlipay runs the Alipay call on a worker thread and posts the result map to the caller's
 * Handler. doWxpay and Wxpay copy prepay fields from two different response beans into a WeChat
 * PayReq and send it. Both paths compare the passed activity with the static mActivity before
 * going on, and pay_inter holds the latest WeChat callback in shared static state.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.request.bean.DaShangWXBean;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {

    //激活支付宝
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    public static Activity mActivity;
    public static WXPayInter pay_inter;


    public static void goAlipay(final String orderInfo, final Activity context, final Handler mHandler) {
        // mActivity is set here and cleared right after the thread starts, so the check only
        // compares against whatever another call has left in it at that moment.
        if (context != mActivity) {
            mActivity = context;
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(context);
                    // payV2 blocks until the payment flow returns, so it runs off the calling
                    // thread, and the result map reaches the Handler's own thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
            mActivity = null;
        }
    }

    public static void doAlipay(final String orderInfo, final Context context, final PayInter inter) {

    }

    public static void doWxpay(ChangePayMethodWXPayResponse wxPayResponse, Context context, WXPayInter inter) {
        // The callback is stored before the activity check, so it replaces the previous one even
        // when no request is sent. The cast throws ClassCastException if context is not an
        // Activity.
        pay_inter = inter;
        if (mActivity != (Activity)context){
            mActivity = (Activity) context;
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化一个WXAPI实例
            iwxapi.registerApp(wxPayResponse.getData().getPay_code().getAppid()); //将该app注册到微信
            ChangePayMethodWXPayResponse.DataBean.PayCodeBean pay_code = wxPayResponse.getData().getPay_code();
            PayReq request = new PayReq();
            request.appId = pay_code.getAppid();;
            request.partnerId = pay_code.getMch_id();
            request.prepayId= pay_code.getPrepay_id();
            request.packageValue = pay_code.getPackageX();
            request.nonceStr= pay_code.getNonce_str();
            // The timestamp comes from the response's top-level getDataTime() rather than from
            // pay_code, and string concatenation turns it into text.
            request.timeStamp= wxPayResponse.getDataTime()+"";
            request.sign= pay_code.getSign();
            iwxapi.sendReq(request);
            mActivity =null;
        }
    }

    /**
     * Same steps as doWxpay, reading the same fields from a DaShangWXBean instead of a
     * ChangePayMethodWXPayResponse.
     */
    public static void Wxpay(DaShangWXBean wxPayResponse, Context context, WXPayInter inter) {
        pay_inter = inter;
        if (mActivity != (Activity)context){
            mActivity = (Activity) context;
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化一个WXAPI实例
            iwxapi.registerApp(wxPayResponse.getData().getPay_code().getAppid()); //将该app注册到微信
            DaShangWXBean.DataDTO.PayCodeDTO pay_code = wxPayResponse.getData().getPay_code();
            PayReq request = new PayReq();
            request.appId = pay_code.getAppid();;
            request.partnerId = pay_code.getMch_id();
            request.prepayId= pay_code.getPrepay_id();
            request.packageValue = pay_code.getPackageX();
            request.nonceStr= pay_code.getNonce_str();
            request.timeStamp= wxPayResponse.getDataTime()+"";
            request.sign= pay_code.getSign();
            iwxapi.sendReq(request);
            mActivity =null;
        }
    }
}
