/*
 * One restaurant's id, name and product lines; data starts empty, so products can be appended
 * directly.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;
import java.util.List;

public class RestaurantRequestBean {
    public int restaurant_id; // 店铺id
    public String restauran_name;//店铺名称
    public List<ProductRequestBean> data = new ArrayList<>();
}
