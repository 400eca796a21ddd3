/*
 * The screen side of the sort product list, which a presenter calls when a request finishes. Each
 * kind of request has a success method that takes parsed data and an error method that takes a
 * message.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.SortProductListBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;
import java.util.List;

public interface SortProductListInter extends MVPBaseInter {
    void onGetProductSuccess(SortProductListBean bean);

    /**
     * The presenter passes null here when it has no server message, as on a network failure or an
     * empty body.
     */
    void onGetProductError(String msg);

    void onGetMarketMoreSuccess(ArrayList<ProductBean> list);

    void onGetMarketMoreError(String msg);

    void onGetSpecialProductSuccess(List<ProductBean> product_test_data_specials);

    void onGetSpecialProductError(String s);

    void onCartInfoSuccess(List<CartInfoBean> product_test_data_infos);

    void onCartInfoError(String s);

    void onSpecialProductSuccess(FairSpecialProductBean bean);

    void onSpecialProductError(String s);
}
