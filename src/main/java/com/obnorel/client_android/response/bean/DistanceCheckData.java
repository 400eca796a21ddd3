package com.obnorel.client_android.response.bean;

public class DistanceCheckData {
    private String id;
    private String total;

    public String getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }
}
