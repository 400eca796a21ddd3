/*
 * Holds one int location status, which reads 0 until it is set.
 */
package com.obnorel.client_android.response.bean;

public class LocationStateBean {
    private int location_status;

    public int getLocation_status() {
        return location_status;
    }

    public void setLocation_status(int location_status) {
        this.location_status = location_status;
    }
}
