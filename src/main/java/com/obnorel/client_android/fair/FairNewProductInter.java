/*
 * Declares the callbacks a fair product screen's view implements under the MVP base contract, in
 * eight error/success pairs. Each error method receives a message string, and each success method
 * receives the parsed bean or list for its request. FairBean, MarketNoticeBean, DistanceRevealBean
 * and CartInfoBean also appear in FairInter, so the same model types feed both views.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;

import java.util.List;

public interface FairNewProductInter extends MVPBaseInter {

    /**
     * Receives the nested ListBean entries of ECommerceBean, not the whole bean.
     */
    void getListSuccess(List<ECommerceBean.ListBean> items);
    void getListError(String msg);

    void fairSuccess(FairBean fairDetailsBean);
    void fairError(String msg);

    void getMarketError(String message);
    void getMarketSuccess(MarketBean bean);

    void onGetProductError(String msg);
    void onGetProductSuccess(List<ProductBean> items);

    void onSpecialProductError(String msg);
    void onSpecialProductSuccess(FairSpecialProductBean item);

    void onMarketNoticeError(String msg);
    void onMarketNoticeSuccess(MarketNoticeBean notice);

    void onGetDistanceRevealError(String msg);
    void onGetDistanceRevealSuccess(DistanceRevealBean item);

    void onCartInfoError(String msg);
    void onCartInfoSuccess(List<CartInfoBean> classifyBeans);

}
