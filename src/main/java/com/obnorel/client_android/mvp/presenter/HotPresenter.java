/*
 * Loads two sets of data for a HotInter view using RxJava Observables instead of Retrofit
 * callbacks. getHotCuisine fetches a list of HotCuisine items and getShopList fetches a
 * ShopListBean, each request built from its bean by ParmerUtil.getReqest. Both chains subscribe on
 * the io scheduler and observe on the Android main thread. The network call therefore runs off the
 * UI thread, and each view callback runs on the UI thread. Each reply is split three ways: a
 * non-null payload with error_code 10000 goes to the success callback, any other reply goes to a
 * failed callback with the server's message, and a stream error goes to a separate error callback
 * with no arguments.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.HotInter;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.retorfit.ShopListDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class HotPresenter extends MVPBasePresenter<HotInter> {

    /**
     * The Disposable passed to onSubscribe is not stored. A reply that arrives after the view
     * detaches is absorbed by the getViewInterface null checks.
     */
    public void getHotCuisine(BrowseFragmentRequestBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class).getHotCuisine(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<HotCuisine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<HotCuisine> response) {
                        int code = response.error_code;
                        ArrayList<HotCuisine> hotCuisineShop = response.getData();
                        if (getViewInterface() != null) {
                            // Objects.equals boxes the int code and compares it with Integer
                            // 10000, which gives the same result as ==. An empty but non-null list
                            // still counts as success.
                            if (Objects.nonNull(hotCuisineShop) && Objects.equals(code, 10000)) {
                                getViewInterface().onGetHotCuisineDataSuccess(hotCuisineShop);
                            } else {
                                // Reached when the server answered but the data was null or the
                                // code was not 10000. For example, error_code 10000 with null data
                                // lands here.
                                getViewInterface().onGetHotCuisineDataFailed(response.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            // Reached for stream errors such as a failed connection. No message is
                            // passed to the view.
                            getViewInterface().onGetHotCuisineDataError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the newui_getShopList endpoint and follows the same three-way split as getHotCuisine.
     * The payload is a single ShopListBean instead of a list.
     */
    public void getShopList(ShopListRequstBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class).newui_getShopList(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ShopListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ShopListBean> responseBean) {
                        int code = responseBean.error_code;
                        ShopListBean bean = responseBean.getData();
                        if (getViewInterface() != null) {
                            // Both conditions must hold. A 10000 code with null data, or data with
                            // another code, goes to getShopListFailed.
                            if (Objects.nonNull(bean) && Objects.equals(code, 10000)) {
                                getViewInterface().getShopListSuccess(bean);
                            } else {
                                getViewInterface().getShopListFailed(responseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().getShopListError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
