/*
 * Holds one public integer restaurant id, which is 0 until assigned.
 */
package com.obnorel.client_android.request.bean;

public class CollectionRestaurantRequestBean {
    public int restaurant_id;
}
