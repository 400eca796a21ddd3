/*
 * Reports a side-dish choice with bean-typed options: two haveSideDishes variants take different
 * option bean types, and noSideDishes carries only the quantity.
 */
package com.obnorel.client_android.restaurant.dialog;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductOptionBean;

import java.util.List;

public interface SideDishesNewCallBack {

    //选择了配菜
    void haveSideDishes(List<ProductOptionBean> beanList, int quantity);

    //选择了配菜
    void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> beanList, int quantity);

    //没有配菜
    void noSideDishes(int quantity);
}
