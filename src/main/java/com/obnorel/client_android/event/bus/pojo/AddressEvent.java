/*
 * Event carrying a location as longitude and latitude strings, plus an alias name and a city.
 */
package com.obnorel.client_android.event.bus.pojo;

public class AddressEvent {
    //经度
    public String longitude;
    //纬度
    public String latitude;
    //地址名称
    public String alias;
    //city
    public String city;

    public AddressEvent(String longitude, String latitude, String alias, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.alias = alias;
        this.city = city;
    }

    /**
     * Leaves city null, so subscribers reading city must allow for an event built through this
     * constructor.
     */
    public AddressEvent(String longitude,  String latitude, String alias) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.alias = alias;
    }
}
