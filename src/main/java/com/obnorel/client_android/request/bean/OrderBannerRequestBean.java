/*
 * Request body with latitude and longitude strings, written only through setters.
 */
package com.obnorel.client_android.request.bean;

public class OrderBannerRequestBean {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
