/*
 * Holds an int id and a total kept as a string.
 */
package com.obnorel.client_android.response.bean;

public class DistanceCheckData {
    private int id;
    private String total;

    public int getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }
}
