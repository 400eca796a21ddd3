/*
 * Holds a latitude and longitude pair as doubles, both settable, plus a read-only formatted
 * address string. The coordinates read 0.0 until they are set.
 */
package com.obnorel.client_android.bean;

public class Rever_Geography {
    private double latitude;
    private double longitude;
    private String formatted_address;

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

    public String getFormatted_address() {
        return formatted_address;
    }
}
