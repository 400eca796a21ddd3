/*
 * Event carrying a ProductBean and two flags. The first is whether the product's restaurant is
 * MyApplication.drink_id or fair_id. The second, is_restaurant, defaults to true until the sender
 * changes it.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;

/**
 * 更新店铺搜索页面数据
 */
public class UpdateRestaurantSearchProductEvent {
    private ProductBean productBean;
    private boolean is_update_restauran_bean=false;
    private boolean is_restaurant = true;

    public boolean isIs_restaurant() {
        return is_restaurant;
    }

    public void setIs_restaurant(boolean is_restaurant) {
        this.is_restaurant = is_restaurant;
    }

    /**
     * Returns true and stores it when the product's restaurant id equals drink_id or fair_id.
     * Otherwise, or for a null product, it returns the stored flag, false unless set.
     * is_restaurant plays no part in this check.
     */
    public boolean isIs_update_restauran_bean() {
        if(null!=productBean){
            if(productBean.getRestaurant_id()==MyApplication.drink_id||productBean.getRestaurant_id()== MyApplication.fair_id){
                is_update_restauran_bean=true;
            }
        }

        return is_update_restauran_bean;
    }

    public void setIs_update_restauran_bean(boolean is_update_restauran_bean) {
        this.is_update_restauran_bean = is_update_restauran_bean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }
}
