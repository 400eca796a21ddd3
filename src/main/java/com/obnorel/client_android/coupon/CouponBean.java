package com.obnorel.client_android.coupon;

public class CouponBean {
}
