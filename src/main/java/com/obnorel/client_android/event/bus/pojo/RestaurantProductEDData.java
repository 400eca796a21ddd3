/*
 * Event payload that can carry a restaurant id, a single ProductBean, a string-keyed map of
 * ProductBeans, a list of RestaurantOptionData and a search flag. Each constructor fills only a
 * subset, and the others stay null, zero or false. Receivers must therefore check which parts are
 * present before using them. Setters can change any part afterwards.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.db.RestaurantOptionData;

import java.util.ArrayList;
import java.util.HashMap;

public class RestaurantProductEDData {

    private int restaureId;
    private ProductBean productData;
    private boolean isSearch;

    public int getRestaureId() {
        return restaureId;
    }

    public void setRestaureId(int restaureId) {
        this.restaureId = restaureId;
    }

    public RestaurantProductEDData() {
    }

    /**
     * Stores the given map and list references directly, so later changes by the sender to either
     * collection show through this event.
     */
    public RestaurantProductEDData(HashMap<String, ProductBean> map, ArrayList<RestaurantOptionData> list) {
        this.map = map;
        this.list = list;
    }

    public RestaurantProductEDData(HashMap<String, ProductBean> map) {
        this.map = map;
    }

    /**
     * Leaves map, list and restaureId unset, so getMap and getList return null for events built
     * this way.
     */
    public RestaurantProductEDData(ProductBean productData) {
        this.productData = productData;
    }

    /**
     * Sets isSearch here; every other constructor leaves it false.
     */
    public RestaurantProductEDData(HashMap<String, ProductBean> map,boolean isSearch) {
        this.map = map;
        this.isSearch = isSearch;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * No initializer, so this stays null unless a map-taking constructor or setMap supplies one.
     */
    private HashMap<String, ProductBean> map;

    private ArrayList<RestaurantOptionData> list;

    public ArrayList<RestaurantOptionData> getList() {
        return list;
    }

    public void setList(ArrayList<RestaurantOptionData> list) {
        this.list = list;
    }

    public ProductBean getProductData() {
        return productData;
    }

    public void setProductData(ProductBean productData) {
        this.productData = productData;
    }

    public HashMap<String, ProductBean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, ProductBean> map) {
        this.map = map;
    }
}
