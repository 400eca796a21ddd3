/*
 * A token, the new password and its confirmation, sent to reset a password.
 */
package com.obnorel.client_android.request.bean;

public class ResetPasswordRequestBean {
    public String token;//令牌
    public String password;//密码
    public String confirm_password;//确认新密码
}
