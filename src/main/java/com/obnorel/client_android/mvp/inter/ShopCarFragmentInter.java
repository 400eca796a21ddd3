/*
 * Declares callbacks for a cart screen. The cart list arrives as CommonResponse of ShopCarListData
 * with a message-only failure method, and recommendation tabs arrive through a success-only
 * method.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.ShopCarListData;

public interface ShopCarFragmentInter extends MVPBaseInter {
    void onGetShopCarListSuccess(CommonResponse<ShopCarListData> data);
    void onGetShopCarListError(String msg);
    void onGetRecommendTabList(CommonResponse<RecommendTabResBean> success);



}
