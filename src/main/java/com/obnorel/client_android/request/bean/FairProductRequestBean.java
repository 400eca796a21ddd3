/*
 * Holds a categories id and a restaurant id as strings, set and read through plain accessors.
 * Either one stays null if it is never set.
 */
package com.obnorel.client_android.request.bean;

public class FairProductRequestBean {

    private String categories_id;
    private String restaurant_id;

    public String getCategories_id() {
        return categories_id;
    }

    public void setCategories_id(String categories_id) {
        this.categories_id = categories_id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
