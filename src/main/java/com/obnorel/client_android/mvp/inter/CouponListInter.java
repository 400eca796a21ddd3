/*
 * Declares one callback pair for the coupon list. Success gets CouponListBean items, and failure
 * carries no message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface CouponListInter extends MVPBaseInter {

    void getCouponListSuccess(ArrayList<CouponListBean> list);

    void getCouponListError();

}
