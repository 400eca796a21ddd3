/*
 * Callbacks through which results reach ECommerceFragment, which implements them: the group list
 * load, a market "more" load and cart queries, each ending as data on success or a message on
 * error.
 */
package com.obnorel.client_android.e_commerce;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface ECommerceFragmentInter extends MVPBaseInter {
    void getListError(String msg);

    void getListSuccess(ECommerceBean data);

    void onGetMarketMoreSuccess(ArrayList<ProductBean> productBeans);

    void onGetMarketMoreError(String msg);

    void onCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBeanList);

    void onCartInfoError(String msg);
}
