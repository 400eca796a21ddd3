/*
 * Callbacks the coupon presenter uses to hand results back to its screen, with one success method
 * and one or two failure methods for each request.
 */
package com.obnorel.client_android.coupon;

import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

public interface CouponInter extends MVPBaseInter {

    void getCouponsSuccess(CouponBean data);
    void getCouponsFailed(String message);
    void doGetCouponSuccess(String cityid,String coupon_id,String card_type,String uuid,String name_zh_cn,int add_type,int v_type);
    void doGetCouponFailed(String message);
    void doGetCouponError(String message);
    /**
     * whereComFrom receives the pickupType value that was given to getDateTime.
     */
    void onDateTimeSuccess(DateTimeBean dateBean,CouponBean.BigCouponDTO bigCouponDTO,CouponBean.SmallCouponDTO smallCoupon,int whereComFrom);
    void onDateTimeError(String errorMsg);

}
