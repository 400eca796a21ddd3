/*
 * Wraps one location string that code can read but never set.
 */
package com.obnorel.client_android.bean;

public class CityInfo {
    private String location;

    public String getLocation() {
        return location;
    }
}
