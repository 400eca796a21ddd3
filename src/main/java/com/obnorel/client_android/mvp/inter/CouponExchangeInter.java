/*
 * Declares one callback pair for exchanging a coupon, with the same signatures as the same-named
 * pair in AccountPersonalCenterInter and FairInter.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;

public interface CouponExchangeInter extends MVPBaseInter {
    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);
    void onThreadExchangeCouponError(String errorInfo);
}
