/*
 * Wraps one country code string as the only request field.
 */
package com.obnorel.client_android.request.bean;

public class SaveCountryRequestBean {
    public String country;
}
