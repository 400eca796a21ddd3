/*
 * Declares outcomes for loading cart info as a list of CartInfoBean and dialog data wrapped in a
 * CommonResponse, each paired with a String-message error.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RecommendDialogBean;

import java.util.List;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.RecommendActivityInter
 */

public interface RecommendActivityInter extends MVPBaseInter{

    void onCartInfoSuccess(List<CartInfoBean> data);
    void onCartInfoError(String m);

    void onGetDialogDataSuccess(CommonResponse<RecommendDialogBean> res);
    void onGetDialogDataError(String m);

}
