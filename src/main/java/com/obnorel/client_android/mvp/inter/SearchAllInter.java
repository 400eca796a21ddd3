/*
 * Declares callbacks for a combined search screen: search configuration, hot searches,
 * suggestions, result lists, category counts and shop listings. Configuration, hot-search,
 * suggestion, category-count and shop-list requests each report failure through a no-argument
 * method, so no message reaches the implementation. The result list has only a success method
 * here.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.SearchHotBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchAllInter extends MVPBaseInter {
    /**
     *
     * 获取搜索配置成功
     */
    void onGetConfigSuccess(SearchConfigBean data);
    /**
     *
     * 获取搜索配置失败
     */
    void onGetConfigError();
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

    /***
     *
     * 得到分类数量
     * @param value
     */
    void onGetOtherConfigSuccess(List<OtherConfigBean> value);
    /**
     * Like the other failure methods in this interface, it takes no arguments, so the cause of the
     * failure is not passed on.
     */
    void onGetOtherConfigError();

    /**
     * The shop-list pair has the same signatures as in ShopListInter. A class implementing both
     * interfaces therefore satisfies them with one method each.
     */
    void getShopListSuccess(ShopListBean data);
    void getShopListError();
}
