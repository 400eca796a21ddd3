/*
 * Mutable holder of an email, a mobile number, a password-exists flag and a country code, each
 * with a getter and a setter.
 */
package com.obnorel.client_android.event.bus.pojo;

/**
 * The account's contact data handed (sticky) to the identity check screen.
 */
public class AccountNTLMAuthenticationData {
    private String email;
    private String mobile;
    /**
     * An int flag rather than a boolean; it reads 0 until set, and the meaning of other values is
     * left to the callers.
     */
    private int is_exist_pwd;
    private String country_codel;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_exist_pwd() {
        return is_exist_pwd;
    }

    public void setIs_exist_pwd(int is_exist_pwd) {
        this.is_exist_pwd = is_exist_pwd;
    }

    public String getCountry_codel() {
        return country_codel;
    }

    public void setCountry_codel(String country_codel) {
        this.country_codel = country_codel;
    }
}
