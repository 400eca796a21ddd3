/*
 * Loads the purchasable card list for the current country and starts card purchases through byALi
 * and byWX. Each request is an RxJava chain that runs on the io scheduler and delivers its results
 * on the main thread. getCardsList reads MyApplication.country at call time, and its subscription
 * is added to the CompositeDisposable given to the constructor. The two purchase methods pass the
 * whole response to the view on both success and error, so the view can read the order data or the
 * server's error fields.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BuyCardsListInter;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class BuyCardsListPresenter extends MVPBasePresenter<BuyCardsListInter> {
    /**
     * This class has only one constructor, which replaces this initializer's container with the
     * caller's. So the CompositeDisposable in use is always the one the caller passed in.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public BuyCardsListPresenter(CompositeDisposable disposable) {
        super();
        this.disposable = disposable;
    }

    /**
     * The country is read when this method runs. A later change to MyApplication.country takes
     * effect only on the next call. A null response, null data or a code other than 10000 calls
     * getCardsListError. So does a stream error in onError.
     */
    public void getCardsList() {
        Retrofit retrofit = getRetrofit();
        ApiCardsList apiCardsList = retrofit.create(ApiCardsList.class);
        SaveCountryRequestBean saveCountryRequestBean = new SaveCountryRequestBean();
        saveCountryRequestBean.country = MyApplication.country;
        apiCardsList.getCardsList(ParmerUtil.getReqest(saveCountryRequestBean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<CardsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            // Adding the subscription to the shared container lets the request be
                            // cancelled when that container is disposed.
                            disposable.add(d);
                    }

                    @Override
                    public void onNext(CommonListResponse<CardsListBean> cardsListBeanCommonListResponse) {
                        BuyCardsListInter buyCardsListInter = getViewInterface();
                        // All three conditions send the same error callback, so the view cannot
                        // tell empty data from a server error code.
                        if (cardsListBeanCommonListResponse == null || cardsListBeanCommonListResponse.getData() == null || cardsListBeanCommonListResponse.error_code != 10000) {

                            buyCardsListInter.getCardsListError();
                        } else {
                            buyCardsListInter.getCardsListSuccess(cardsListBeanCommonListResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BuyCardsListInter buyCardsListInter = getViewInterface();

                           buyCardsListInter.getCardsListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reports only when both the response and its data are non-null. Code 10000 calls
     * preALiOrderSuccess. Any other code calls preALiOrderError, and both receive the whole
     * response. A null response, null data or a stream error produces no callback.
     */
    public void byALi(BuyCardRequestBean bean) {
        Retrofit retrofit = getRetrofit();
        ApiCardsList apiCardsList = retrofit.create(ApiCardsList.class);
        apiCardsList.byAliCard(ParmerUtil.getReqest(bean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ChangePayMethodAlipayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ChangePayMethodAlipayResponse> alipayResponseCommonResponse) {
                        BuyCardsListInter buyCardsListInter = getViewInterface();
                        // The data must be present even for the error callback. A server error
                        // that returns no data therefore reaches the view through no callback.
                        if (alipayResponseCommonResponse!=null&&alipayResponseCommonResponse.getData()!= null){
                          int code = alipayResponseCommonResponse.error_code;
                          if (code ==10000){
                              buyCardsListInter.preALiOrderSuccess(alipayResponseCommonResponse);
                          }else {
                              buyCardsListInter.preALiOrderError(alipayResponseCommonResponse);
                          }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like byALi but uses byWXCard, which returns the ChangePayMethodWXPayResponse type. It
     * reports through preWXOrderSuccess and preWXOrderError, and drops null data and stream errors
     * in the same way.
     */
    public void byWX(BuyCardRequestBean bean) {
        Retrofit retrofit = getRetrofit();
        ApiCardsList apiCardsList = retrofit.create(ApiCardsList.class);
        apiCardsList.byWXCard(ParmerUtil.getReqest(bean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ChangePayMethodWXPayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ChangePayMethodWXPayResponse> wxPayResponseCommonResponse) {
                        BuyCardsListInter buyCardsListInter = getViewInterface();
                        if (wxPayResponseCommonResponse!=null&&wxPayResponseCommonResponse.getData()!= null){
                            int code = wxPayResponseCommonResponse.error_code;
                            if (code ==10000){
                                buyCardsListInter.preWXOrderSuccess(wxPayResponseCommonResponse);
                            }else {
                                buyCardsListInter.preWXOrderError(wxPayResponseCommonResponse);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
