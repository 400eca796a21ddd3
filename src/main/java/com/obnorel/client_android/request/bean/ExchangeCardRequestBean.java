/*
 * Carries a single code string, which is null until assigned.
 */
package com.obnorel.client_android.request.bean;

public class ExchangeCardRequestBean {

    public String code;

}
