/*
 * Event carrying a longitude and latitude pair as strings, both set by its only constructor.
 */
package com.obnorel.client_android.event.bus.pojo;

public class OrderBannerEvent {


    //经度
    public String longitude;
    //纬度
    public String latitude;


    public OrderBannerEvent(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
