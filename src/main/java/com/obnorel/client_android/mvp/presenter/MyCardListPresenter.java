/*
 * Sends four card requests through ApiCardsList for a MyCardListInter view, turning each request
 * bean into a body with ParmerUtil.getReqest. Every chain subscribes on the io scheduler and
 * observes on the Android main thread, so each view callback runs on the UI thread. A response
 * counts as a success only when error_code is 10000, and getDevCardList, byALi and byWX also
 * require non-null data. byALi and byWX share the same branching and differ only in the endpoint
 * and the pre...Order callbacks they call.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MyCardListInter;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.request.bean.NoAttributeRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.PreferentialResponseBean;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no fields. Each callback reads the view again with getViewInterface() from the base
 * presenter, at the moment the result arrives.
 */
public class MyCardListPresenter extends MVPBasePresenter<MyCardListInter> {

  /**
   * Posts the bean to myCard and passes the card list to getMyCardListSuccess, or calls
   * getMyCardListError with no details.
   */
  public void  getDevCardList(MyCardRequestBean ownCardRequestBean) {
    // A new service proxy is created from the shared Retrofit instance on every call, so repeated
    // calls don't share any state.
    ApiCardsList card = getRetrofit().create(ApiCardsList.class);
    okhttp3.RequestBody parmer = ParmerUtil.getReqest(ownCardRequestBean);
    card.myCard(parmer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CommonListResponse<CardsListBean>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(CommonListResponse<CardsListBean> cardsListBeanCommonListResponse) {
                try {
                  MyCardListInter viewInterface = getViewInterface();
                  // Three different failures lead to the same callback. For example, a body with
                  // error_code 10001 and a full data list still goes to getMyCardListError, so the
                  // view cannot tell the cases apart.
                  if (cardsListBeanCommonListResponse == null||
                          cardsListBeanCommonListResponse.getData()==null||
                          cardsListBeanCommonListResponse.error_code!=10000) {
                    viewInterface.getMyCardListError();
                    return;
                  }
                  viewInterface.getMyCardListSuccess(cardsListBeanCommonListResponse.getData());
                }catch (Exception E){

                }
              }

              // Network and parsing failures also reach getMyCardListError, the same as a rejected
              // response.
              @Override
              public void onError(Throwable e) {
                try {
                  MyCardListInter viewInterface = getViewInterface();
                  viewInterface.getMyCardListError();
                }catch (Exception e1){

                }

              }

              @Override
              public void onComplete() {

              }
            });
  }

  //获取默认折扣金额

  public void getPreferential_total() {
    // Sends an empty NoAttributeRequestBean body. Only a code of 10000 reaches the view, which
    // gets preferential_total from the data. Any other code produces no callback.
    ApiCardsList card = getRetrofit().create(ApiCardsList.class);
    okhttp3.RequestBody parames = ParmerUtil.getReqest(new NoAttributeRequestBean());
    card.preferential(parames)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<CommonResponse<PreferentialResponseBean>>() {

              @Override
              public void accept(CommonResponse<PreferentialResponseBean> resultResponseBeanCommonResponse) throws Exception {
                if (resultResponseBeanCommonResponse.error_code==10000){
                  MyCardListInter viewInterface = getViewInterface();
                  viewInterface.getPreferentialSuccess(resultResponseBeanCommonResponse.getData().preferential_total);
                }
              }
            }, new Consumer<Throwable>() {

              // Errors go to this second Consumer. It does nothing, so the view keeps whatever
              // amount it showed before.
              @Override
              public void accept(Throwable throwable) throws Exception {

              }
            });
  }

  /**
   * Posts the bean to byAliCard. A rejected code passes the whole response to preALiOrderError, so
   * the view can read its message. A success passes the whole response, not just the data.
   */
  public void byALi(BuyCardRequestBean buyCardRQuestBean){
    ApiCardsList card = getRetrofit().create(ApiCardsList.class);
    okhttp3.RequestBody parames = ParmerUtil.getReqest(buyCardRQuestBean);
    card.byAliCard(parames)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CommonResponse<ChangePayMethodAlipayResponse>>() {


              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodAlipayResponseCommonResponse) {
                MyCardListInter viewInterface = getViewInterface();
                // A null response returns before error_code is checked, so it reaches neither view
                // callback.
                if (changePayMethodAlipayResponseCommonResponse==null){
                  return;
                }
                if (changePayMethodAlipayResponseCommonResponse.error_code!=10000){
                  viewInterface.preALiOrderError(changePayMethodAlipayResponseCommonResponse);
                  return;
                }
                // A code of 10000 with null data returns without telling the view anything.
                if (changePayMethodAlipayResponseCommonResponse.getData()==null){
                  return;
                }
                viewInterface.preALiOrderSuccess(changePayMethodAlipayResponseCommonResponse);
              }

              @Override
              public void onError(Throwable e) {
                MyCardListInter viewInterface = getViewInterface();
                if (viewInterface == null) return;
                // Wraps the throwable's message in a new CommonResponse. This way preALiOrderError
                // receives the same type for both server rejections and transport failures.
                CommonResponse<ChangePayMethodAlipayResponse> response = new CommonResponse<>();
                response.message = e.getMessage();
                viewInterface.preALiOrderError(response);
              }

              @Override
              public void onComplete() {

              }
            });
  }

  /**
   * Same branching as byALi, but posts to byWXCard and reports through preWXOrderSuccess and
   * preWXOrderError.
   */
  public void byWX(BuyCardRequestBean changePayMethodBodyBean){
    ApiCardsList card = getRetrofit().create(ApiCardsList.class);
    okhttp3.RequestBody parames = ParmerUtil.getReqest(changePayMethodBodyBean);
    card.byWXCard(parames)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CommonResponse<ChangePayMethodWXPayResponse>>(){

              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodWXPayResponseCommonResponse) {
                MyCardListInter viewInterface = getViewInterface();
                if (changePayMethodWXPayResponseCommonResponse==null){
                  return;
                }
                if (changePayMethodWXPayResponseCommonResponse.error_code!=10000){
                  viewInterface.preWXOrderError(changePayMethodWXPayResponseCommonResponse);
                  return;
                }
                if (changePayMethodWXPayResponseCommonResponse.getData()==null){
                  return;
                }
                viewInterface.preWXOrderSuccess(changePayMethodWXPayResponseCommonResponse);
              }

              @Override
              public void onError(Throwable e) {
                MyCardListInter viewInterface = getViewInterface();
                if (viewInterface == null) return;
                CommonResponse<ChangePayMethodWXPayResponse> response = new CommonResponse<>();
                response.message = e.getMessage();
                viewInterface.preWXOrderError(response);
              }

              @Override
              public void onComplete() {

              }
            });
  }
}
