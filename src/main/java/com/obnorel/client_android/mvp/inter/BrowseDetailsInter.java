/*
 * Declares callbacks for a details view that loads several things independently: details info, a
 * menu, status time data, cart contents, a collection action, a saved code, an invite code and
 * distance data. Most requests have a success method with a typed result and an error method
 * taking a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.SaveCodeBean;

import java.util.ArrayList;
import java.util.List;

public interface BrowseDetailsInter extends MVPBaseInter {

    void onGetBrowseDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> response);

    void onGetBrowseDetailsError(String errorinfo);

    /**
     * Receives the RestaurantBean and its ProductBean list as two separate arguments rather than
     * one response wrapper.
     */
    void onGetBrowseDetailsMenuSuccess(RestaurantBean response, ArrayList<ProductBean> data);
    /**
     * Takes a raw CommonResponse with no type argument, so the payload type is not fixed here. Its
     * failure goes to onRestStatusError.
     */
    void onGetRestStatusTimeDateSuccess(CommonResponse response);

    void onGetBrowseDetailsMenuError(String errorinfo);

    void onRestStatusError(String errorinfo);

    void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans);

    void onCartInfoError(String errorinfo);

    void onCollectionRestaurantSuccess(String result);

    void onCollectionRestaurantError(String errorinfo);

    void onSaveCodeSuccess(SaveCodeBean response);

    void onSaveCodeError(String msg);

    void onGetInviteCodeSuccess(InviteCodeBean response);

    void onGetInviteCodeError(String msg);

    void onGetDistanceRevealSuccess(DistanceRevealBean response);

    void onGetDistanceRevealError(String msg);
}
