/*
 * Holds only a longitude string behind a getter and setter. It starts as null.
 */
package com.obnorel.client_android.request.bean;

public class LocationStatusRequestBean {

    private String longitude;


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
