/*
 * Posts a coupon exchange request and reports the outcome to a CouponExchangeInter view.
 * ThreadUserExchangeCoupon turns the request bean into a RequestBody and enqueues it on the
 * AccountSaveInformation service. The callback hands a non-null body to
 * onThreadExchangeCouponSuccess and otherwise calls onThreadExchangeCouponError. Errors carry a
 * string to the view: the server's message when the code is not 10000, and null for a missing body
 * or a failed call.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.CouponExchangeInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponExchangePresenter extends MVPBasePresenter<CouponExchangeInter> {

    /**
     * Each call creates a fresh service proxy and enqueues its own request. No result is cached on
     * the presenter, so calling twice sends two exchanges.
     */
    public void ThreadUserExchangeCoupon(AccountExchangeCouponRequestBean requestBean) {
        AccountSaveInformation accountDao = getRetrofit().create(AccountSaveInformation.class);
        new BaseRequest<AccountExchangeCouponRequestBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(requestBean);
        accountDao.threadExchangeCoupon(requestBody).enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call, Response<CommonListResponse<AccountExchangeCoupon>> response) {
                CommonListResponse<AccountExchangeCoupon> body = response.body();
                if(body != null){
                    onThreadExchangeCouponSuccess(body);
                }else{
                    onThreadExchangeCouponError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountExchangeCoupon>> call, Throwable t) {
                // The throwable is dropped, so a network failure reaches the view as a null
                // message, the same as an empty body.
                onThreadExchangeCouponError(null);
            }
        });
    }

    /**
     * Single error exit that does nothing when no view is attached, so callers need not check for
     * one.
     */
    private void onThreadExchangeCouponError(String errMsg) {
        CouponExchangeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThreadExchangeCouponError(errMsg);
    }

    /**
     * For error_code 10000 the full list response goes to the view. For any other code the
     * server's message field is passed instead, and that field may itself be null.
     */
    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        CouponExchangeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (response.error_code == 10000) {
            viewInterface.onThreadExchangeCouponSuccess(response);
        } else {
            viewInterface.onThreadExchangeCouponError(response.message);
        }
    }



}
