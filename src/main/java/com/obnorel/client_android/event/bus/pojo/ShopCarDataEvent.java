/*
 * Mutable carrier for a list of cart entries; the getter returns the stored list itself, which is
 * null until set.
 */
package com.obnorel.client_android.event.bus.pojo;

import com.obnorel.client_android.bean.CartInfoBean;

import java.util.List;

/**
 * The cart contents just loaded.
 */
public class ShopCarDataEvent {
    private List<CartInfoBean> cartInfoBeanList;

    public List<CartInfoBean> getCartInfoBeanList() {
        return cartInfoBeanList;
    }

    public void setCartInfoBeanList(List<CartInfoBean> cartInfoBeanList) {
        this.cartInfoBeanList = cartInfoBeanList;
    }
}
