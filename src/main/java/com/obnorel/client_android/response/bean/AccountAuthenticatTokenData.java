/*
 * Holds one public token string read from a response.
 */
package com.obnorel.client_android.response.bean;

public class AccountAuthenticatTokenData {
    public String token;
}
