/*
 * Single-method callback that hands a RestaurantProductData to its implementer.
 */
package com.obnorel.client_android.restaurant.test;

import com.obnorel.client_android.db.RestaurantProductData;

public interface NumberChange {
    void numberChange(RestaurantProductData productBean);
}
