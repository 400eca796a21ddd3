package com.obnorel.client_android.request.bean;

/**
 * All fields are Strings, including verify_type, so values are held as text such as "1".
 */
public class UpdateThePhoneNumbeRequestBean {
    public String country_code;//string country_code	国家长码、地区码、如86、60、853
    public String phone;//string phone
    public String email;//string email
    public String verify_code;//string verify_code	6位数验证码
    public String token;//string token
    public String verify_type;//string verify_type	验证码类型:1 原验证码 2新验证码

}
