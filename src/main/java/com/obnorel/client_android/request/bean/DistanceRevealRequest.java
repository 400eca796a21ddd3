/*
 * Request body of a latitude and longitude as strings plus a restaurant_id, set through setters
 * only.
 */
package com.obnorel.client_android.request.bean;

public class DistanceRevealRequest {
    private String latitude;
    private String longitude;
    private String restaurant_id;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
