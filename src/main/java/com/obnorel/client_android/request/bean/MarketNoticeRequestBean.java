/*
 * Request body of string coordinates and an int notice_type. notice_type is sent as 0 when never
 * set, while unset strings stay null.
 */
package com.obnorel.client_android.request.bean;

public class MarketNoticeRequestBean {
    private String latitude;
    private String longitude;
    private int notice_type;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }
}
