/*
 * Fetches a coupon list from CouponInter.getCoupon and reports it to a CouponListInter view. The
 * CouponRequestBean is turned into a RequestBody by BaseRequest.getRequestBody and the call is
 * enqueued. A body with error_code 10000 sends its data to getCouponListSuccess. A missing body,
 * any other code or a failed call triggers getCouponListError.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.CouponListInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.response.CommonListResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListPresenter extends MVPBasePresenter<CouponListInter> {
    public CouponListPresenter() {
    }

    /**
     * Creates a new service proxy on every call. Nothing is cached, so each call is a separate
     * network request.
     */
    public void getCoupon(CouponRequestBean requestBean) {
        CouponInter accountDao = getRetrofit().create(CouponInter.class);
        new BaseRequest<CouponRequestBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(requestBean);

        accountDao.getCoupon(requestBody).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // Replies arriving after the view detaches are dropped here and in onFailure.
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonListResponse<CouponListBean> body = response.body();
                    // A null body and a non-10000 code share one error callback that takes no
                    // arguments, so the view shows the same failure for both.
                    if (body != null && body.error_code == 10000) {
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
