/*
 * Holds login result values as public fields that default to null or 0.
 */
package com.obnorel.client_android.response.bean;

public class LoginData {

    public String mobile;
    public String token;
    public String email;
    public String uid;
    public int is_code;
    public String is_code_remark;

}
