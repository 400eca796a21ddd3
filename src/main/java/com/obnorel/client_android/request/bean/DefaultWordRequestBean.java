/*
 * Wraps a restaurant id that is set only by the constructor. No getter exposes it.
 */
package com.obnorel.client_android.request.bean;

public class DefaultWordRequestBean {
    public DefaultWordRequestBean(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    private String restaurant_id;
}
