/*
 * Request body that lists carts: data_all holds one entry per cart, and each entry carries only a
 * cart_id.
 */
package com.obnorel.client_android.request.bean;

import java.util.List;

public class CartDeleteRequestBean {
    public List<Data_allEntity> data_all;

    public void setData_all(List<Data_allEntity> data_all) {
        this.data_all = data_all;
    }

    public static class Data_allEntity {
        public String cart_id;

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
