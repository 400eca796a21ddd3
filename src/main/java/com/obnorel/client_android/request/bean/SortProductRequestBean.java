/*
 * Holds an ad id and a longitude as private strings behind plain getters and setters; both are
 * null until set.
 */
package com.obnorel.client_android.request.bean;

public class SortProductRequestBean {
    private String ad_id;
    private String longitude;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
