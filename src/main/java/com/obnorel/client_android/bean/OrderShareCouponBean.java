/*
 * Read-only holder of a single number string, exposed by one getter.
 */
package com.obnorel.client_android.bean;

public class OrderShareCouponBean {
    private String number;

    public String getNumber() {
        return number;
    }
}
