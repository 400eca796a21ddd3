/*
 * Wraps a list of RestaurantProductData records, null until assigned.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.db.RestaurantProductData;

import java.util.List;

public class ShopChatDataComparisonRequestBean {

    public List<RestaurantProductData> data;
}
