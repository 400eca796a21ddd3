/*
 * Event wrapping one RestaurantBean, set through the constructor or the setter. The no-argument
 * constructor leaves it null, so getRestaurantData can return null and receivers must check.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.bean.RestaurantBean;

public class RecommendToRefishShopcar {

    private RestaurantBean restaurantData;

    public RestaurantBean getRestaurantData() {
        return restaurantData;
    }

    public void setRestaurantData(RestaurantBean restaurantData) {
        this.restaurantData = restaurantData;
    }

    public RecommendToRefishShopcar(RestaurantBean restaurantData) {
        this.restaurantData = restaurantData;
    }

    public RecommendToRefishShopcar() {
    }
}
