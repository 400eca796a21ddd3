/*
 * Declares the outcome of loading a drinks list: the whole CommonListResponse of
 * RecommendResponseBean on success, or a message on error.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.RecommendResponseBean;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.RecommendFragInter
 */

public interface RecommendFragInter extends MVPBaseInter{

    void onGetDrinksListSuccess( CommonListResponse<RecommendResponseBean> res);
    void onGetDrinksListError(String m);
}
