/*
 * Serializable wrapper around a map from string keys to ProductBean values; the setter keeps the
 * caller's map reference itself, so later changes to that map show up here.
 */
package com.obnorel.client_android.search.bean;

import com.obnorel.client_android.bean.ProductBean;

import java.io.Serializable;
import java.util.HashMap;

public class ProuctSelectListBean implements Serializable {
    private HashMap<String, ProductBean> map;

    public HashMap<String, ProductBean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, ProductBean> map) {
        this.map = map;
    }
}
