/*
 * Event carrying a ProductBean and a separate restaurant_id. It also holds a flag that reports
 * whether the product belongs to the restaurants whose ids are held in MyApplication.drink_id or
 * fair_id.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;

/**
 * 更新主页购物车列表
 */
public class UpdateCartProductEvent {
    private ProductBean productBean;
    private int restaurant_id;

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    private boolean is_update_restauran_bean=false;


    /**
     * Tests the product's own restaurant id, not the restaurant_id field. If it equals drink_id or
     * fair_id, the flag is set true and true is returned. Otherwise the stored value is returned,
     * which is false by default or whatever the setter gave. The check only ever sets true, so a
     * non-matching product does not clear an earlier true. With a null productBean, it returns the
     * stored value.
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
