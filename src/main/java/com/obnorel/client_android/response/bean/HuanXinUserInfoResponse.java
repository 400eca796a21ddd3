/*
 * Holds a username and password pair as public strings.
 */
package com.obnorel.client_android.response.bean;

public class HuanXinUserInfoResponse {
    public String username;
    public String password;
}
