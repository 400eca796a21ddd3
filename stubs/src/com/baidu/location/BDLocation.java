// Stand-in for the Baidu location SDK (needs the Baidu service and the device): a position fix; type 161 is a network fix.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

public class BDLocation {
    private double latitude, longitude;
    int locType;
    String country, city;
    Address address = new Address("", "");
    List<Poi> poiList = Collections.emptyList();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
