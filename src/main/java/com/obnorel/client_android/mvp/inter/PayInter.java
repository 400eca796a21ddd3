/*
 * Declares payment outcome callbacks that take no arguments; this interface does not extend
 * MVPBaseInter.
 */
package com.obnorel.client_android.mvp.inter;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.PayInter
 */

public interface PayInter {

    void onPaySuccess();

    void onPayError();
}
