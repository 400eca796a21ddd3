/*
 * Holds the old, new and confirmation passwords as public strings; no checks happen here.
 */
package com.obnorel.client_android.request.bean;

public class AccountChangePasswordRequestBean {

    /**
     * confirm_pwd : 123456
     * new_pwd : 123456
     * old_pwd : 123456
     */

    public String confirm_pwd;
    public String new_pwd;
    public String old_pwd;
}
