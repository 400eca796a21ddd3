/*
 * Pairs an int type, which is 0 when unset, with a time string.
 */
package com.obnorel.client_android.bean;

public class DeliveryTimeBean {
    private int type;
    private String time;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
