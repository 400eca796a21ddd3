/*
 * Carries longitude and latitude as public strings, set directly or through the two-argument
 * constructor.
 */
package com.obnorel.client_android.bean;

public class TagControlRequestBean {
    public String longitude;
    public String latitude;

    public TagControlRequestBean() {
    }

    public TagControlRequestBean(String longitude, String latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
