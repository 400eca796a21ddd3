/*
 * Pairs an order submission payload with a country code; only data has accessors, and country is
 * set directly.
 */
package com.obnorel.client_android.request.bean;

public class OrderSubmitDataRequest {

    public OrderSubmitRequest data;
    public String country;

    public OrderSubmitRequest getData() {
        return data;
    }

    public void setData(OrderSubmitRequest data) {
        this.data = data;
    }
}
