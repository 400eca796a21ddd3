/*
 * Read-only holder of an order's payment status, payment method and creation time, all as strings,
 * with getters only.
 */
package com.obnorel.client_android.bean;

public class OrderPayMeanResponse {
    private String pay_status;
    private String pay_method;
    private String created_at;

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getCreated_at() {
        return created_at;
    }
}
