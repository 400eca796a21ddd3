/*
 * Callbacks through which CouponRestaurantPresenter delivers the coupon's restaurant list or a
 * failure message.
 */
package com.obnorel.client_android.coupon;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.ShopListBean;

public interface CouponRestaurantInter extends MVPBaseInter {

    void getCouponRestaurantsSuccess(ShopListBean data);
    void getCouponRestaurantsFailed(String message);

}
