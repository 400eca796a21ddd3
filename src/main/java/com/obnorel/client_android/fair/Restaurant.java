/*
 * Carries a single restaurant id, kept as a string, with a plain getter and setter.
 */
package com.obnorel.client_android.fair;

public class Restaurant {

    String restaurant_id;

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

}
