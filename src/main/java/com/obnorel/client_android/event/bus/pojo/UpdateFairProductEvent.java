/*
 * Event carrying a ProductBean and a flag that tells whether the product's restaurant is the one
 * in MyApplication.drink_id or fair_id.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;

public class UpdateFairProductEvent {
    private ProductBean productBean;
    private boolean is_update_restauran_bean=false;


    /**
     * Sets the flag true when the product's restaurant id equals drink_id or fair_id, then returns
     * it. A miss or a null product returns the stored value unchanged, false unless set.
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
