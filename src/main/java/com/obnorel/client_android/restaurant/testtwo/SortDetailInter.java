/*
 * View callbacks for the product list screen: category groups on success, a restaurant with its
 * products for the menu, and an error message on failure.
 */
package com.obnorel.client_android.restaurant.testtwo;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;
import java.util.List;

public interface SortDetailInter extends MVPBaseInter {

    void onGetInfoListSuccess(List<InfoListBean.ListBean> bean);

    void onGetBrowseDetailsMenuSuccess(
            RestaurantBean mOrderRestaurant, ArrayList<RestaurantProductData> mOrderProducts
    );

    void onGetBrowseDetailsMenuError(String errorMsg);
}
