/*
 * Declares three no-argument payment outcomes: success, cancel and failure. Unlike the other
 * interfaces here, it does not extend MVPBaseInter.
 */
package com.obnorel.client_android.mvp.inter;

public interface WXPayInter {
    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付取消
     */
    void onPayCancel();

    /**
     * 支付失败
     */
    void onPayError();
}
