/*
 * Event carrying a ProductBean and a flag marking whether that product's restaurant is
 * MyApplication.drink_id or fair_id.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;

/**
 * 更新店铺商品数据
 */
 public class UpdateRestaurantProductEvent {
    private ProductBean productBean;
    private boolean is_update_restauran_bean=false;


    /**
     * A match on drink_id or fair_id sets the flag true before returning it. A null product or no
     * match returns the stored value, false unless the setter changed it.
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
