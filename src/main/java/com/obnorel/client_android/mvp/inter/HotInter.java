/*
 * Declares hot cuisine and shop list callbacks; each outcome splits into success with data,
 * failure with a reason string, and an error that takes no argument.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.ArrayList;

/**
 * 类描述: 热门菜系
 * 类名称：com.obnorel.client_android.mvp.inter.HotInter
 */

public interface HotInter extends MVPBaseInter{

    void onGetHotCuisineDataSuccess(ArrayList<HotCuisine> data);

    void onGetHotCuisineDataFailed(String reason);

    void onGetHotCuisineDataError();

    /**
     * Unlike the methods around it, this takes a ShopListRequstBean request rather than a result.
     */
    void getShopList(ShopListRequstBean bean);

    void getShopListSuccess(ShopListBean bean);

    void getShopListFailed(String reason);

    void getShopListError();
}
