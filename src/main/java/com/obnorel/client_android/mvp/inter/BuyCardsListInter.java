/*
 * Declares callbacks for listing purchasable cards and for preparing WX and ALi payment orders.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;

import java.util.ArrayList;

public interface BuyCardsListInter extends MVPBaseInter {

    void getCardsListSuccess(ArrayList<CardsListBean> list);

    void getCardsListError();

    void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> mCommonResponse);
    /**
     * Unlike most error callbacks, both payment-order errors receive the full typed CommonResponse
     * rather than a message. This lets the implementation read whatever the failed response
     * carried.
     */
    void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> mCommonResponse);

    void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> mCommonResponse);
    void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> mCommonResponse);
}
