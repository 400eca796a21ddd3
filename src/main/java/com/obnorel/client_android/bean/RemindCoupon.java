/*
 * Pairs a list of coupon entries with a single message string; both are read-only.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class RemindCoupon {
    private List<CouponListBean> list;
    private String coupon_message;

    public List<CouponListBean> getList() {
        return list;
    }

    public String getCoupon_message() {
        return coupon_message;
    }
}
