/*
 * Event wrapping one RestaurantBean, given at construction or later by the setter. The empty
 * constructor leaves it null, so getRestaurantData may return null.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.bean.RestaurantBean;

public class RefishShopcar {

    private RestaurantBean restaurantData;

    public RestaurantBean getRestaurantData() {
        return restaurantData;
    }

    public void setRestaurantData(RestaurantBean restaurantData) {
        this.restaurantData = restaurantData;
    }

    public RefishShopcar(RestaurantBean restaurantData) {
        this.restaurantData = restaurantData;
    }

    public RefishShopcar() {
    }
}
