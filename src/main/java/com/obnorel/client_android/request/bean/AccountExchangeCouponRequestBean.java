/*
 * Carries one public string, code, with no validation or default value.
 */
package com.obnorel.client_android.request.bean;

public class AccountExchangeCouponRequestBean {
    public String code;
}
