/*
 * Public request fields. The first five start with preset values; id, price, pay_method and
 * rider_tips_id stay null until set.
 */
package com.obnorel.client_android.order.appreciate;

public class DaShangRequestBean {
    public String   app_type="ANDROID";
    public String   app_version="8.5.4";
    public String   user_locale="zh-CN";
    public String   order_id="1111";
    public String   country="中国";
    public String   id;
    public String   price;
    public String   pay_method;
    public String   rider_tips_id;
}
