/*
 * Both coordinates start as empty strings. The two-argument constructor overwrites them, even with
 * null.
 */
package com.obnorel.client_android.request.bean;

public class EverBoughtListRequstBean {
    public String longitude = "";
    public String latitude = "";

    public EverBoughtListRequstBean(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public EverBoughtListRequstBean() {
    }
}
