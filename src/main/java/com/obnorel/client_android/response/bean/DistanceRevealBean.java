/*
 * Holds a discount and a delivery-fee flag, both as unparsed strings.
 */
package com.obnorel.client_android.response.bean;

public class DistanceRevealBean {
    private String discount;
    private String is_deliveryfee;

    public String getDiscount() {
        return discount;
    }

    public String getIs_deliveryfee() {
        return is_deliveryfee;
    }
}
