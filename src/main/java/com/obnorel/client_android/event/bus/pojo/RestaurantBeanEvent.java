/*
 * Event wrapping one RestaurantBean. No constructor takes it, so the bean stays null until
 * setRestaurantBean is called.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.bean.RestaurantBean;

public class RestaurantBeanEvent {

    private RestaurantBean restaurantBean;

    public RestaurantBean getRestaurantBean() {
        return restaurantBean;
    }

    public void setRestaurantBean(RestaurantBean restaurantBean) {
        this.restaurantBean = restaurantBean;
    }
}
