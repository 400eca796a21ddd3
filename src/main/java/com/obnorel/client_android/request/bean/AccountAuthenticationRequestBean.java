/*
 * Verification request fields: country code, email, phone, code and password as strings, plus an
 * int verify type.
 */
package com.obnorel.client_android.request.bean;

public class AccountAuthenticationRequestBean {
    /**
     * country_code : +86
     * verify_code : 5499
     * verify_type : 1
     */

    public String country_code;
    public String email;
    public String phone;
    public String verify_code;
    public int verify_type;
    public String password;
}
