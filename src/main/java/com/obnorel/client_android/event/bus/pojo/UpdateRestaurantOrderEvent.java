/*
 * Mutable pair of an order number string and an int restaurant id.
 */
package com.obnorel.client_android.event.bus.pojo;

/**
 * "Order again": the restaurant's last order to start from.
 */
public class UpdateRestaurantOrderEvent {
    private String order_number;
    /**
     * A primitive, so an unset id reads 0 rather than null.
     */
    private int restaurant_id;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
