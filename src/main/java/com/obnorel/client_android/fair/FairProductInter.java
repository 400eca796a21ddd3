/*
 * Callbacks the presenter uses to return the restaurant menu for browsing, together with the
 * products already selected, or an error message to show.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface FairProductInter extends MVPBaseInter {

    /**
     * 浏览详情
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantData restaurantData,ArrayList<RestaurantProductData> mSelectedProducts);

    void onGetBrowseDetailsMenuError(String error);

}
