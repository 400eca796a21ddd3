/*
 * Carries a share coupon id, a share activity id and an order id, all set once by the constructor
 * and exposed by no accessors.
 */
package com.obnorel.client_android.request;

public class OrderShareCouponRequest {

    private int share_coupon_id;
    private int share_active_id;
    private String order_id;

    public OrderShareCouponRequest(int coupon_id, int share_active_id, String order_id) {
        share_coupon_id = coupon_id;
        this.share_active_id = share_active_id;
        this.order_id = order_id;
    }

}
