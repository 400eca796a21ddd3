/*
 * Credentials and method codes sent for registration or login, with the verification code held as
 * an int.
 */
package com.obnorel.client_android.request.bean;

public class Register2LoginRequestBean {
    public String email;//邮箱和手机号二选一必填
    public String password;//密码
    public int verify_code;//验证码
    public int register_method;//注册邮箱方式:(1=邮箱，2=手机号)
    public int login_method;//登录方式
    public String mobile;
}
