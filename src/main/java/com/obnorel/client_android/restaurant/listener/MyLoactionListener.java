package com.obnorel.client_android.restaurant.listener;

/**
 * Receives a located position: longitude, latitude and the area name.
 */
public interface MyLoactionListener {
    void getXY(double longitude, double latitude, String aoiName);
}
