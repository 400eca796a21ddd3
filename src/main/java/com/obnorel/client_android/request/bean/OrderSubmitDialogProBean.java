/*
 * Groups one restaurant's id and name with its product responses; id and name are private behind
 * accessors, while data is public and also has a getter and setter.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.response.bean.OrderDetailProductResponse;

import java.util.ArrayList;

public class OrderSubmitDialogProBean {
    private String restaurant_id;//店铺id
    private String restauran_name;//店铺名称
    /**
     * Null until assigned; getData returns the stored list itself, so the caller and this bean
     * share any changes made to it.
     */
    public ArrayList<OrderDetailProductResponse> data;

    public String getRestauran_name() {
        return restauran_name;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setRestauran_name(String restauran_name) {
        this.restauran_name = restauran_name;
    }

    public ArrayList<OrderDetailProductResponse> getData() {
        return data;
    }

    public void setData(ArrayList<OrderDetailProductResponse> data) {
        this.data = data;
    }
}
