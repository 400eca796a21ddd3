/*
 * Pairs an address id with restaurants, each reduced to an integer id.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class DistributionPriceRequestBean {
    public int address_id;
    public ArrayList<RestaurantBean> restaurant;

    public static class RestaurantBean {
        public int id;
    }
}
