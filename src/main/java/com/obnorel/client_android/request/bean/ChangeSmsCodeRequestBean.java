/*
 * Carries public fields for a mobile number, an email, an integer verify code and a reset method.
 */
package com.obnorel.client_android.request.bean;

public class ChangeSmsCodeRequestBean {
    public String mobile;
    public int verify_code;
    public String email;
    public int reset_method;
}
