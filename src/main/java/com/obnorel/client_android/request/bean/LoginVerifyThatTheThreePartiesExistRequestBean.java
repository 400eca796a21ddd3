/*
 * Pairs an open_id string with an integer login_type that defaults to 0.
 */
package com.obnorel.client_android.request.bean;

public class LoginVerifyThatTheThreePartiesExistRequestBean {

    public String open_id;
    public int login_type;

}
