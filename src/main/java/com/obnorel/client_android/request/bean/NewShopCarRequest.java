/*
 * Wraps an ArrayList of OrderSubmitRestRequest. The setter keeps the caller's list itself, so
 * later edits to it show through.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class NewShopCarRequest {
    private ArrayList<OrderSubmitRestRequest> data;

    public ArrayList<OrderSubmitRestRequest> getData() {
        return data;
    }

    public void setData(ArrayList<OrderSubmitRestRequest> data) {
        this.data = data;
    }
}
