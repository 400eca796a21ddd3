/*
 * Declares the shop-list outcome. Success passes a ShopListBean, and failure arrives through a
 * no-argument method that carries no message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.ShopListBean;

public interface ShopListInter extends MVPBaseInter {
    /**
     *
     * 获取店铺信息成功
     */
    void getShopListSuccess(ShopListBean data);
    /**
     *
     * 获取店铺信息失败
     */
    void getShopListError();
}
