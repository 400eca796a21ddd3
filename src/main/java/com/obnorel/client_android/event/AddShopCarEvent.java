package com.obnorel.client_android.event;

import android.view.View;

import com.obnorel.client_android.bean.ProductBean;

/**
 * A product was added to the market cart; iv_add is the button the fly-to-cart animation starts
 * from.
 */
public class AddShopCarEvent {
    private View iv_add;
    private ProductBean productBean;

    public View getIv_add() {
        return iv_add;
    }

    public void setIv_add(View iv_add) {
        this.iv_add = iv_add;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }
}
