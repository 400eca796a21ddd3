/*
 * Holds one keyword string; the constructor and the location accessors all read or write that
 * keyword field.
 */
package com.obnorel.client_android.bean;

public class BodyInvoice {
    private String  keyword ;

    public BodyInvoice(String location) {
        this.keyword = location;
    }

    public String getLocation() {
        return keyword;
    }

    public void setLocation(String location) {
        this.keyword = location;
    }
}
