/*
 * Declares callbacks for a search screen covering hot searches, suggestions and result lists.
 * Hot-search and suggestion failures come through no-argument methods, while a failed result
 * search passes a message string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchFairInter extends MVPBaseInter {
    /**
     *
     * 获取热门搜索成功
     */
    void onSearchHotSuccess(List<SearchHotBean> data);
    /**
     *
     * 获取热门搜索失败
     */
    void onSearchHotError();
    /**
     *
     * 获取搜索联想成功
     */
    void onSearchAssociateSuccess(List<SearchAssociateBean> data);
    /**
     *
     * 获取搜索联想失败
     */
    void onSearchAssociateError();

    /***
     *
     * 得到搜索页返回值
     * @param data
     */
    void onGetSearchListSuccess(ArrayList<ProductBean> data);
    /**
     * Same signature as in ShopSearchActivityInter, so one method satisfies both interfaces in a
     * class that implements them together.
     */
    void onGetSearchListError(String msg);
}
