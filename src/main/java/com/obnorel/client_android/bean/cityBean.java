/*
 * Stores longitude and latitude strings, passed once to the constructor with longitude first;
 * there are no getters.
 */
package com.obnorel.client_android.bean;

public class cityBean {
    private String longitude;
    private String latitude;

    public cityBean(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
