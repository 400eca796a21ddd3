/*
 * Callback for a small cart view that reports item deletes, adds and subtracts, plus data
 * refreshes.
 */
package com.obnorel.client_android.restaurant.dialog;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;

public interface SmallShopCarBack {

    void onSmallShopDelete(String id);
    void onSmallShopAdd(ProductBean sb);
    void onSmallShopSub(ProductBean sb);
    void refirshData(RestaurantBean data, boolean islogin);
}
