/*
 * Event carrying an InfoListBean.ListBean.ProductBean and a flag marking whether that product's
 * restaurant is the one in MyApplication.drink_id or fair_id.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.InfoListBean;

/**
 * 更新店铺商品数据
 */
 public class UpdateRestaurantProductEvent2 {
    private InfoListBean.ListBean.ProductBean productBean;
    private boolean is_update_restauran_bean=false;


    public InfoListBean.ListBean.ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(InfoListBean.ListBean.ProductBean productBean) {
        this.productBean = productBean;
    }

    /**
     * Compares the nested product's restaurant id with equals against drink_id and fair_id. A
     * match sets the flag true and returns it. With no match or a null product, the stored flag
     * comes back unchanged, false by default.
     */
    public boolean isIs_update_restauran_bean() {
        if(null!=productBean){
            if(productBean.getRestaurant_id().equals(MyApplication.drink_id)||productBean.getRestaurant_id().equals(MyApplication.fair_id)){
                is_update_restauran_bean=true;
            }
        }

        return is_update_restauran_bean;
    }

    public void setIs_update_restauran_bean(boolean is_update_restauran_bean) {
        this.is_update_restauran_bean = is_update_restauran_bean;
    }
}
