/*
 * Cart contents as per-restaurant groups, starting from an empty list.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class ShopCarRequestBean {

    public ArrayList<RestaurantRequestBean> data = new ArrayList<>();


}
