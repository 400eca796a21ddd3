/*
 * Holds data for a recommendation dialog: a product's name, image and id, the restaurant's numeric
 * id and names, and a list of ProductBean items. The ProductBean here comes from the bean package,
 * not the nested type in ShopListBean.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.bean.ProductBean;

import java.util.ArrayList;

public class RecommendDialogBean {
    /**
     * productName, productImg and list are public and can be assigned directly as well as through
     * the setters.
     */
    public String productName;
    public String productImg;
    public ArrayList<ProductBean> list;
    /**
     * productId and restaurant_id can be set here but have no getters in this class.
     */
    private String productId;
    /**
     * An int here, unlike the String restaurant_id in other beans, so converting between them
     * needs parsing.
     */
    private int restaurant_id;
    private String restaurant_name;
    private String restaurant_name_en;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public String getRestaurant_name_en() {
        return restaurant_name_en;
    }
}
