/*
 * Declares search-result callbacks. Success hands over an ArrayList of ProductBean and failure a
 * message string, matching the signatures in SearchFairInter.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface ShopSearchActivityInter extends MVPBaseInter{
    /***
     *
     * 得到搜索页返回值
     * @param data
     */
    void onGetSearchListSuccess(ArrayList<ProductBean> data);
    void onGetSearchListError(String msg);
}
