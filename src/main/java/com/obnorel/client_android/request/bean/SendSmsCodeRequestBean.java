package com.obnorel.client_android.request.bean;

/**
 * All fields are Strings and null by default. Per the notes, verify_code can be left out for email
 * sends, and country_code is needed for phone and SMS.
 */
public class SendSmsCodeRequestBean {
    public String token;//string token
    public String sname;//string sname
    public String time;//string time
    public String send_type;//string send_type	发送方式，默认为短信验证码，可传①，邮件email
    public String phone;//string phone
    public String email;
    public String code_type;//string code_type	获取方式，传输地址为register时，表明是注册验证码，不传时则默认为登录验证码
    public String verify_code;//string verify_code	验证码， 6位数	send_type为email时不必填
    public String country_code;//string country_code	国家长码、地区码、如86、60、853	用电话和短信时必传

}
