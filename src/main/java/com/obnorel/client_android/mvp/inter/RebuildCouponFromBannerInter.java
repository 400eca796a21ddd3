/*
 * Declares callbacks for coupon list loading, doGetCoupon and coupon time lists, with
 * String-taking unhappy paths.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.coupon.CouponBeanV2;
import com.obnorel.client_android.coupon.CouponTimeBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.List;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.RebuildCouponFromBannerInter
 */

public interface RebuildCouponFromBannerInter extends MVPBaseInter{

    void getCouponSuccess(List<CouponBeanV2> data);
    void getCouponFailed(String m);
    /**
     * doGetCoupon success receives an id and a name as strings, and the call has two separate
     * unhappy paths, Error and Failed.
     */
    void doGetCouponSuccess(String id,String name);
    void doGetCouponError(String res);
    void doGetCouponFailed(String m);

    void getTimeListSuccess(List<CouponTimeBean.CouponsDTO> res);
    void getTimeListFailed(String m);
}
