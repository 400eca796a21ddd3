/*
 * Declares callbacks for a card list, a preferential value and order preparation with two payment
 * response types. Card list errors carry no detail, while each order error receives the same
 * CommonResponse type as its success.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;

import java.util.List;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MyCardListInter
 */

public interface MyCardListInter extends MVPBaseInter{

    void getMyCardListSuccess(List<CardsListBean> data);
    /**
     * Preferential data arrives as a raw String and has no matching error method.
     */
    void getPreferentialSuccess(String data);

    void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> response);
    void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> response);
    void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> response);
    void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> response);

    void getMyCardListError();
}
