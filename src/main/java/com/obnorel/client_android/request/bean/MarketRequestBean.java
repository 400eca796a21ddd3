/*
 * Request body of string coordinates and a more value, all written through setters and read only
 * by serialization.
 */
package com.obnorel.client_android.request.bean;

public class MarketRequestBean {
    private String latitude;
    private String longitude;
    private String more;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
