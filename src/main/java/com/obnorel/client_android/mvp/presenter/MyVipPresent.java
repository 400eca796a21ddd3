/*
 * Requests a card purchase order through one of two payment channels and loads the member's
 * current card record, handing each outcome to the attached MyVipInter view. The two order methods
 * build their request with ParmerUtil.getReqest, run the call on the RxJava io scheduler and
 * deliver the reply on the Android main thread, so the view callbacks run on the UI thread. getVip
 * instead enqueues a plain Retrofit Call. In every flow an error_code of 10000 selects the success
 * callback, while other codes and transport failures go to the matching error callback.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MyVipInter;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVipPresent extends MVPBasePresenter<MyVipInter> {

    /**
     * Posts the order bean through byAliCard; only onNext and onError do any work, and onSubscribe
     * does not keep the Disposable it receives.
     */
    public void byALi(BuyCardRequestBean bean) {
        getRetrofit().create(AccountSaveInformation.class).byAliCard(ParmerUtil.getReqest(bean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponseCommonResponse) {
                MyVipInter myVipInter = getViewInterface();
                // A null response, or a success code without data, reaches neither callback, so the
                // view hears nothing in that case.
                if (changePayMethodAlipayResponseCommonResponse != null && (changePayMethodAlipayResponseCommonResponse.getData() != null
                        || changePayMethodAlipayResponseCommonResponse.error_code != 10000)) {
                    // A response reaching this test either has data or has a code other than
                    // 10000, so code 10000 here means success with data, and any other code goes
                    // to the error callback whatever its data.
                    if (changePayMethodAlipayResponseCommonResponse.error_code == 10000) {
                        myVipInter.preALiOrderSuccess(changePayMethodAlipayResponseCommonResponse);

                    } else {
                        myVipInter.preALiOrderError(changePayMethodAlipayResponseCommonResponse);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                MyVipInter myVipInter = getViewInterface();
                // Returns early when the view has detached before the failure arrives.
                if (myVipInter == null) return;
                // The throwable's message is wrapped in a fresh CommonResponse so the view
                // receives the same type as for a server-side error.
                CommonResponse<ChangePayMethodAlipayResponse> response = new CommonResponse<>();
                response.message = e.getMessage();
                myVipInter.preALiOrderError(response);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same flow as byALi, sent through byWXCard, with results typed as
     * ChangePayMethodWXPayResponse and delivered to the WX callbacks.
     */
    public void byWX(BuyCardRequestBean bean) {
        getRetrofit().create(AccountSaveInformation.class).byWXCard(ParmerUtil.getReqest(bean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodAlipayResponseCommonResponse) {
                MyVipInter myVipInter = getViewInterface();
                // Same gate as the Alipay path: a null response, or code 10000 with null data,
                // triggers no callback.
                if (changePayMethodAlipayResponseCommonResponse != null && (changePayMethodAlipayResponseCommonResponse.getData() != null
                        || changePayMethodAlipayResponseCommonResponse.error_code != 10000)) {
                    if (changePayMethodAlipayResponseCommonResponse.error_code == 10000) {
                        myVipInter.preWXOrderSuccess(changePayMethodAlipayResponseCommonResponse);

                    } else {
                        myVipInter.preWXOrderError(changePayMethodAlipayResponseCommonResponse);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                MyVipInter myVipInter = getViewInterface();
                if (myVipInter == null) return;
                CommonResponse<ChangePayMethodWXPayResponse> response = new CommonResponse<>();
                response.message = e.getMessage();
                // Only the message field is filled, so the view must read the failure text from
                // response.message.
                myVipInter.preWXOrderError(response);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches the card record with no request body; on code 10000 the data from getData() goes to
     * getVipSuccess, otherwise the HTTP reason phrase from response.message() goes to getVipError,
     * not the body's own message.
     */
    public void getVip() {
        getRetrofit().create(AccountSaveInformation.class).getVip().enqueue(new Callback<CommonResponse<VipBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<VipBean>> call, Response<CommonResponse<VipBean>> response) {
                if (null != response.body()) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getVipSuccess(response.body().getData());
                    } else {
                        getViewInterface().getVipError(response.message());
                    }
                } else {
                    // A missing body, such as one from a non-2xx status, also reports the HTTP
                    // reason phrase.
                    getViewInterface().getVipError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VipBean>> call, Throwable t) {
                // Returns without a callback when the view has detached before the failure
                // arrives.
                if (getViewInterface() == null) return;
                getViewInterface().getVipError(t.getMessage());

            }
        });
    }
}
