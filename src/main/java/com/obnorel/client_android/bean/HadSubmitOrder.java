/*
 * Wraps one type string, supplied either by the one-argument constructor or by setType; the
 * no-argument constructor leaves it null.
 */
package com.obnorel.client_android.bean;

public class HadSubmitOrder {
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HadSubmitOrder(String type) {
        this.type = type;
    }

    public HadSubmitOrder(){

    }
    private String type;
}
