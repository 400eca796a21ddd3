/*
 * Callback contract with four operations: select one RestaurantProductData, refresh from a list of
 * them, search, and a plain callback.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.db.RestaurantProductData;

import java.util.ArrayList;

public interface SelectProuct {
    public void selectProuct(RestaurantProductData restaurantProductData);
    public void refirshList(ArrayList<RestaurantProductData> productDataList);
    public void search();
    public void callback();
}
