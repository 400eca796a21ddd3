/*
 * Holds an order serial and a pay method as strings. The fields are public and also wrapped by
 * getters and setters, so both paths reach the same values.
 */
package com.obnorel.client_android.request.bean;

public class OrderChangePayMethodReq {

    public String order_sn;
    public String pay_method;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }
}
