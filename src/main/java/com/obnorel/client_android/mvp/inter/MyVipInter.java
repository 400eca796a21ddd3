/*
 * Declares VIP data callbacks and order-preparation callbacks for two payment response types. Each
 * order error takes the same CommonResponse type as its success, so an error handler still gets
 * the full server reply.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MyVipInter
 */

public interface MyVipInter extends MVPBaseInter{

    /**
     * VIP data comes as VipBean from the request package, not a response bean.
     */
    void getVipSuccess(VipBean data);
    void getVipError(String msg);
    void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> response);
    void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> response);
    void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> response);
}
