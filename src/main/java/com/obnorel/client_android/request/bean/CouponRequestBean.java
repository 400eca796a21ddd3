/*
 * Carries only a public country string, which is null until a caller assigns it.
 */
package com.obnorel.client_android.request.bean;

public class CouponRequestBean {

    public String country;

}
