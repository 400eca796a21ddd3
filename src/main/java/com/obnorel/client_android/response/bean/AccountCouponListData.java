/*
 * Holds a public list of coupon entries from a response.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.bean.CouponListBean;

import java.util.ArrayList;

public class AccountCouponListData {
    public ArrayList<CouponListBean> list;
}
