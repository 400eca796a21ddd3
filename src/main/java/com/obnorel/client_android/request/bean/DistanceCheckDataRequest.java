/*
 * Wraps a list of OrderSubmitRestRequest entries. The field is public, so direct access and the
 * accessors reach the same list.
 */
package com.obnorel.client_android.request.bean;

import java.util.List;

public class DistanceCheckDataRequest {


    public List<OrderSubmitRestRequest> data;

    public List<OrderSubmitRestRequest> getData() {
        return data;
    }

    public void setData(List<OrderSubmitRestRequest> data) {
        this.data = data;
    }
}
