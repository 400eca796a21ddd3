/*
 * Wraps a search result list of ProductBean items from the bean package, returned by reference and
 * null until set.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.bean.ProductBean;

import java.util.ArrayList;

public class RestaurantSearchData {
    private ArrayList<ProductBean> list;

    public ArrayList<ProductBean> getList() {
        return list;
    }
}
