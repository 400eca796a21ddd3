/*
 * Fetches the coupons for an order and passes them to a CouponListInter view. getCoupon turns the
 * AccountCouponRequestBean into a RequestBody and enqueues CouponInter.getOrderCoupon. When
 * error_code is 10000 it calls getCouponListSuccess with the body's data. Any other code, a
 * missing body or a failed call leads to getCouponListError. The same view callbacks also serve
 * CouponListPresenter.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.CouponListInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.response.CommonListResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListOrderPresenter extends MVPBasePresenter<CouponListInter> {

    public CouponListOrderPresenter() {
    }

    /**
     * Keeps no state between calls; each call builds a new service and sends one request.
     */
    public void getCoupon(AccountCouponRequestBean request) {
        CouponInter accountDao = getRetrofit().create(CouponInter.class);
        new BaseRequest<AccountCouponRequestBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(request);

        accountDao.getOrderCoupon(requestBody).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // The view may have been detached before the reply arrives, and both callbacks
                // return early in that case.
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonListResponse<CouponListBean> body = response.body();
                    if (body != null && body.error_code == 10000) {
                        // Only the data payload is handed over, not the code or the message. It is
                        // passed as returned, even if null.
                        getViewInterface().getCouponListSuccess(body.getData());
                    } else {
                        getViewInterface().getCouponListError();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getCouponListError();
            }
        });
    }
}
