/*
 * Carries restaurant_ids as a single string, alongside a date string.
 */
package com.obnorel.client_android.request.bean;

public class RestaurantReservedBean {

    public String restaurant_ids;
    public String date;


}
