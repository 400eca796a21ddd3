/*
 * Sends the browse screen's network requests and hands each outcome to the attached
 * BrowseFragmentInter view. Every public method builds a Retrofit service from getRetrofit(),
 * turns its bean into a request body, and sends the call asynchronously. Most methods use Retrofit
 * callbacks; getAd uses an RxJava chain that runs on the io scheduler and delivers on the main
 * thread. Callbacks fetch the view through getViewInterface() and stop when it is null, so a reply
 * that arrives after the view has gone is dropped. Where a callback checks error_code, only 10000
 * leads to a success call. The class declares no fields, so the requests do not depend on one
 * another or on call order.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BrowseFragmentInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.DefaultWordRequestBean;
import com.obnorel.client_android.request.bean.EverBoughtListRequstBean;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.request.retorfit.BrowseFragmentDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.ShopListDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BrowseFragmentPresenter extends MVPBasePresenter<BrowseFragmentInter> {
    /**
     * Sends the bean and splits the reply three ways. A reply with a body goes to
     * onGetBrowseFragmentSuccess. A missing body or a transport failure goes to
     * onGetBrowseFragmentError with a null message, so the view gets no error text in those two
     * cases.
     */
    public void getBrowseFragmentData(BrowseFragmentRequestBean bean) {
        BrowseFragmentDaoInter browseFragmentDaoInter = getRetrofit()
                .create(BrowseFragmentDaoInter.class);
        BaseRequest<BrowseFragmentRequestBean> baseRequest = new BaseRequest<>();
        RequestBody requestBody = BaseRequest.getRequestBody(bean);
        browseFragmentDaoInter.getBrowseFragmentData(requestBody).enqueue(new Callback<CommonListResponse<BrowseFragmentData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<BrowseFragmentData>> call, Response<CommonListResponse<BrowseFragmentData>> response) {
                // Retrofit leaves body() null when the HTTP status is not successful, so a non-2xx
                // reply also takes the error path with no message.
                if (response.body()!=null){
                    onGetBrowseFragmentSuccess(response.body());
                }else {
                    onGetBrowseFragmentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<BrowseFragmentData>> call, Throwable t) {
                onGetBrowseFragmentError(null);
            }
        });
    }

    /**
     * The view is checked before the body, so nothing is reported once the view is gone. If
     * error_code is 10000, the whole response is passed on, not just its data. Any other code
     * sends the server's message to onGetBrowseDataError.
     */
    private void onGetBrowseFragmentSuccess(CommonListResponse<BrowseFragmentData> body) {
        BrowseFragmentInter browseFragmentInter = getViewInterface();
        if (browseFragmentInter ==null){
            return;
        }
        // This second null guard covers a caller that passes a null body directly. Only the
        // network callback calls this method, and it already filters null.
        if (body == null){
            onGetBrowseFragmentError(null);
            return;
        }
        if (body.error_code == 10000){
            browseFragmentInter.onGetBrowseDataSuccess(body);
        }else {
            browseFragmentInter.onGetBrowseDataError(body.message);
        }
    }

    /**
     * Shared error route for browse data. saveCountry's failure callback also uses it, so the view
     * may receive a null message from either request.
     */
    private void onGetBrowseFragmentError(String s) {
        BrowseFragmentInter browseFragmentInter = getViewInterface();
        if (browseFragmentInter == null){
            return;
        }
        browseFragmentInter.onGetBrowseDataError(s);

    }

    /**
     * Builds the request with ParmerUtil.getReqest, unlike the other methods, which use
     * BaseRequest.getRequestBody. The view gets the data whenever it is non-null, whatever
     * error_code holds. Because onError is empty, a failed request leaves the view without any
     * callback.
     */
    public void getAd(ADrequestBean bean) {
        Retrofit retrofit = getRetrofit();
        ApiCardsList apiCardsList = retrofit.create(ApiCardsList.class);
        apiCardsList.getAD(ParmerUtil.getReqest(bean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ADbean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ADbean> adbeanCommonResponse) {
                        // Both the data and the view must be present. getViewInterface() is called
                        // a second time for the actual call, so the view is read twice.
                        if (adbeanCommonResponse.getData() != null&&getViewInterface() != null ) {
                            getViewInterface().onGetAdSuccess(adbeanCommonResponse.getData());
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
     * Reports to the view through getShopListSuccess and getShopListError. getShopListError takes
     * no message, so the view cannot tell an HTTP error, a server error code and a transport
     * failure apart.
     */
    public void getShopList(ShopListRequstBean bean) {
        ShopListDaoInter shopListDaoInter = getRetrofit().create(ShopListDaoInter.class);
        BaseRequest<ShopListRequstBean> baseRequest = new BaseRequest<>();
        RequestBody body = BaseRequest.getRequestBody(bean);
        shopListDaoInter.getShopList(body).enqueue(new Callback<CommonResponse<ShopListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopListBean>> call, Response<CommonResponse<ShopListBean>> response) {
                // The view is fetched before the reply is inspected. A detached view therefore
                // ends the callback before any error or success path runs.
                BrowseFragmentInter browseFragmentInter = (BrowseFragmentInter) getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                // A missing body, for example from a non-2xx status, is reported as the same error
                // as a code other than 10000.
                if (response == null||response.body() == null){
                    browseFragmentInter.getShopListError();
                    return;

                }
                if (response.body().error_code == 10000){

                    browseFragmentInter.getShopListSuccess(response.body().getData());
                }else {
                    browseFragmentInter.getShopListError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopListBean>> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, reach the view only if
                // it is still attached.
                BrowseFragmentInter browseFragmentInter = (BrowseFragmentInter) getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                browseFragmentInter.getShopListError();
            }
        });
    }

    /**
     * Follows the same checks and order as getShopList, but for the ever-bought list. It calls
     * getEverShopList on the same service and reports through its own success and error callbacks.
     */
    public void getEverShopList(EverBoughtListRequstBean bean) {
        ShopListDaoInter shopListDaoInter = getRetrofit().create(ShopListDaoInter.class);
        BaseRequest<EverBoughtListRequstBean> baseRequest = new BaseRequest<>();
        RequestBody body = BaseRequest.getRequestBody(bean);
        shopListDaoInter.getEverShopList(body).enqueue(new Callback<CommonResponse<EverBoughtBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<EverBoughtBean>> call, Response<CommonResponse<EverBoughtBean>> response) {
                BrowseFragmentInter browseFragmentInter = (BrowseFragmentInter) getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                if (response == null||response.body() == null){
                    browseFragmentInter.getEverShopListError();
                    return;

                }
                if (response.body().error_code == 10000){
                    browseFragmentInter.getEverShopListSuccess(response.body().getData());
                }else {
                    browseFragmentInter.getEverShopListError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<EverBoughtBean>> call, Throwable t) {
                BrowseFragmentInter browseFragmentInter = (BrowseFragmentInter) getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                browseFragmentInter.getEverShopListError();
            }
        });
    }

    /**
     * Loads banners and notices, and reports only full success. A missing body, a code other than
     * 10000, null data or a transport failure all return without telling the view.
     */
    public void banner(BrowseFragmentRequestBean bean) {
        ShopListDaoInter shopListDaoInter = getRetrofit().create(ShopListDaoInter.class);
        BaseRequest<BrowseFragmentRequestBean> request = new BaseRequest<>();
        RequestBody body = BaseRequest.getRequestBody(bean);
        shopListDaoInter.banner(body).enqueue(new Callback<CommonResponse<BannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<BannerBean>> call, Response<CommonResponse<BannerBean>> response) {
                // The data-null check must come first, because the call below calls getData() four
                // times. Checking the view afterwards means a failed reply returns before the view
                // is even fetched.
                if(response == null||response.body() == null||response.body().error_code != 10000 ||response.body().getData() == null){
                    return;
                }
                BrowseFragmentInter browseFragmentInter = (BrowseFragmentInter) getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                // Passes four parts of the banner data separately: large banners, small banners,
                // notice and notices. The view gets no BannerBean.
                browseFragmentInter.getBannerSuccess(response.body().getData().getLarge_banner(),
                        response.body().getData().getSmall_banner(),
                        response.body().getData().getNotice(),
                        response.body().getData().getNotices()
                        );
            }

            @Override
            public void onFailure(Call<CommonResponse<BannerBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the country choice. A reply, successful or not, is not passed on. Only a transport
     * failure is reported, through onGetBrowseFragmentError(null), so the view sees it as a
     * browse-data error with no message.
     */
    public void saveCountry(SaveCountryRequestBean bean) {
        BrowseFragmentDaoInter browseFragmentDaoInter = getRetrofit().create(BrowseFragmentDaoInter.class);
        BaseRequest<SaveCountryRequestBean> baseRequestBaseRequest = new BaseRequest<>();
        RequestBody requestBody = BaseRequest.getRequestBody(bean);
        browseFragmentDaoInter.saveCountryInfo(requestBody).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                onGetBrowseFragmentError(null);
            }
        });
    }

    /**
     * A null body or a code other than 10000 calls getCouponListError. Otherwise getData() is
     * passed to getCouponListSuccess without a null check, so the view must accept null data.
     */
    public void getCoupon(CouponRequestBean bean) {
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        BaseRequest<CouponRequestBean> baseRequest = new BaseRequest<>();
        RequestBody requestBody = BaseRequest.getRequestBody(bean);
        couponInter.getCoupon(requestBody).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // The view is checked before the body. When the view is gone, nothing is reported,
                // even for an error reply.
                if (getViewInterface() == null||response == null){
                    return;
                }
                CommonListResponse<CouponListBean> body = response.body();
                if (body ==null||body.error_code != 10000){
                    getViewInterface().getCouponListError();
                    return;
                }
                getViewInterface().getCouponListSuccess(body.getData());
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
                getViewInterface().getCouponListError();

            }
        });
    }

    /**
     * Sends a request with no body. Reporting follows the same pattern as getCoupon: a missing
     * body or a code other than 10000 calls getHamburgError, otherwise the data goes to
     * getHamburgSuccess.
     */
    public void getHamburg() {
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        couponInter.hamburg().enqueue(new Callback<CommonResponse<HamburgBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<HamburgBean>> call, Response<CommonResponse<HamburgBean>> response) {
                if (getViewInterface() == null||response == null){
                    return;
                }
                CommonResponse<HamburgBean> body = response.body();
                if (body == null||body.error_code != 10000){
                    getViewInterface().getHamburgError();
                    return;
                }
                getViewInterface().getHamburgSuccess(body.getData());
            }

            @Override
            public void onFailure(Call<CommonResponse<HamburgBean>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
                getViewInterface().getHamburgError();
            }
        });
    }

    /**
     * Sends a request with no body. Neither callback passes anything to the view, so the caller
     * learns nothing about the outcome.
     */
    public void hamburgUse() {
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        couponInter.hamburgUse().enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                if (getViewInterface() == null||response == null){
                    return;
                }
                CommonResponse<Object> body = response.body();
                if (body == null){
                    return;
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
            }
        });
    }

    /**
     * Calls the static getRequestBody through the request instance, which gives the same result as
     * calling it on BaseRequest. Errors reach onDefaultWordError with three kinds of message: null
     * for a missing body, the server message for a code other than 10000, and the throwable's
     * message for a transport failure. That last message may itself be null.
     */
    public void defaultWord(DefaultWordRequestBean bean) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<DefaultWordRequestBean> request = new BaseRequest<>();
        RequestBody body = request.getRequestBody(bean);
        apiComment.defaultWord(body).enqueue(new Callback<CommonResponse<DefaultWordBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DefaultWordBean>> call, Response<CommonResponse<DefaultWordBean>> response) {
                // Success needs a body and error_code 10000. Both branches fetch the view only
                // after this split, so a detached view silences errors and successes alike.
                if (response.body() == null||response.body().getError_code() != 10000){
                    BrowseFragmentInter interf = getViewInterface();
                    if (interf ==null){
                        return;
                    }
                    // The body is checked again because the combined condition above also lets a
                    // null body into this branch. Reading getMessage() on a null body would throw.
                    if (response.body() == null){
                        interf.onDefaultWordError(null);
                        return;
                    }
                    interf.onDefaultWordError(response.body().getMessage());
                    return;
                }
                BrowseFragmentInter browseFragmentInter = getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                browseFragmentInter.onDefaultWordSuccess(response.body().getData());
            }

            @Override
            public void onFailure(Call<CommonResponse<DefaultWordBean>> call, Throwable t) {
                BrowseFragmentInter browseFragmentInter = getViewInterface();
                if (browseFragmentInter ==null){
                    return;
                }
                browseFragmentInter.onDefaultWordError(t.getMessage());
            }
        });
    }

    /**
     * A missing body and a transport failure both report an empty message. A server code other
     * than 10000 reports the server's message. Only code 10000 passes the DateTimeBean to
     * onDateTimeSuccess.
     */
    public void getDateTime() {
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        orderSubmitInter.getDateTime().enqueue(new Callback<CommonResponse<DateTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DateTimeBean>> call, Response<CommonResponse<DateTimeBean>> response) {
                if (getViewInterface() == null||response == null){
                    return;
                }
                CommonResponse<DateTimeBean> body = response.body();
                if (body == null){
                    getViewInterface().onDateTimeError("");
                    return;
                }
                if (body.error_code!= 10000){
                    getViewInterface().onDateTimeError(body.getMessage());
                    return;
                }
                getViewInterface().onDateTimeSuccess(body.getData());
            }

            @Override
            public void onFailure(Call<CommonResponse<DateTimeBean>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
                getViewInterface().onDateTimeError("");
            }
        });
    }
}
