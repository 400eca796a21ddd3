/*
 * Write-only holder of a restaurant's price, discount, preferential, distance and id, each kept as
 * a string and filled through its own setter.
 */
package com.obnorel.client_android.response.bean;

public class SubmitRestaurantDistanceBean {
    /**
     * Every value is a plain string, so no number parsing or range check happens here, and a
     * setter given null simply stores null.
     */
    private String price;
    private String discount;
    private String preferential;
    private String distance;
    private String restaurant_id;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
