/*
 * Sends the account screen's network requests: profile, default address and invoice updates,
 * coupon exchange and lists, favorites, code saving, stored-value cards, member discount total,
 * support contacts, address deletion and VIP info. It then reports each outcome to an attached
 * view. Each public method builds a Retrofit service from getRetrofit(), turns its request bean
 * into a body, and sends it with Call.enqueue or an RxJava Observable, so results arrive later
 * through callbacks. In most handlers a null body or transport failure becomes an error callback,
 * error_code 10000 becomes a success callback, and any other code passes the server's message to
 * the error callback. The presenter keeps no fields between calls, so requests may be started in
 * any order and may overlap.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.RedWechatBean;
import com.obnorel.client_android.bean.ServicePhoneBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountPersonalCenterInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountDeleteUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.request.bean.NoAttributeRequestBean;
import com.obnorel.client_android.request.bean.SaveCodeRequestBean;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.request.retorfit.AccountNewUserAddress;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type parameter fixes which view interface receives every callback; getRetrofit and
 * getViewInterface come from the base presenter and are used by every request below.
 */
public class AccountPersonalCenterPresenter extends MVPBasePresenter<AccountPersonalCenterInter> {

    /**
     * 修改个人资料
     */
    public void ThreadUserInformation(AccountUserInformationRequestBean requestBean){
        // A new service proxy is made on each call and not stored, so this method can be called
        // again while an earlier request is still pending.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInformationRequestBean> bean = new BaseRequest<>();
        // BaseRequest.getRequestBody serializes the bean into the request body; enqueue returns at
        // once and exactly one of onResponse or onFailure runs later.
        accountSaveInformation.threadUserInformation(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                // With Retrofit a non-2xx HTTP status still lands in onResponse but with a null
                // body(), so such a reply takes the error branch with a null message.
                CommonResponse<AccountPersonalCenter> accountPersonalCenter = response.body();
                if(accountPersonalCenter!=null){
                    onThreadUserInformationSuccess(accountPersonalCenter);
                }else {
                    onThreadUserInformationError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {
                // Concatenating with an empty string yields the Throwable's toString, class name
                // plus message, e.g. "java.net.SocketTimeoutException: timeout"; the other failure
                // handlers here send null or only getMessage().
                onThreadUserInformationError(t+"");
            }
        });
    }
    /**
     * Decides in a fixed order: a missing view drops the result, a null wrapper becomes an error,
     * error_code 10000 is the only success, and any other code forwards the wrapper's message
     * field, which may itself be null.
     */
    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> information){
        AccountPersonalCenterInter centerInter = getViewInterface();
        // When no view is attached by the time the reply arrives, the result is discarded and the
        // view gets no callback at all.
        if(centerInter==null){
            return;
        }
        if(information==null){
            onThreadUserInformationError(null);
            return;
        }
        if(information.error_code==10000){
            centerInter.onThreadCenterSuccess(information);
        }else {
            centerInter.onThreadCenterError(information.message);
        }
    }
    /**
     * Used for both an empty body (error is null) and a transport failure (error is the
     * throwable's text), so the view must accept a null message.
     */
    private void onThreadUserInformationError(String error){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        centerInter.onThreadCenterError(error);
    }

    /**
     * 修改默认地址
     */
    public void ThreadUserAddress(AccountUserAddressRequestBean requestBean){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserAddressRequestBean> addressRequestBeanBaseRequest = new BaseRequest<>();
        // Same flow as the profile update, but onFailure also passes null, so the view cannot tell
        // a network failure from an empty HTTP response.
        accountSaveInformation.threadUserAddress(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                CommonResponse<AccountAddressData> addressDataCommonResponse = response.body();
                if(addressDataCommonResponse!=null){
                    onThreadUserAddressSuccess(addressDataCommonResponse);
                }else {
                    onThreadUserAddressError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                onThreadUserAddressError(null);
            }
        });
    }
    /**
     * A null argument is reported straight to onThreadAddressError rather than through
     * onThreadUserAddressError; the outcome is the same because the view was already checked.
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> address){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        if(address==null){
            centerInter.onThreadAddressError(null);
            return;
        }
        if(address.error_code==10000){
            centerInter.onThreadAddressSuccess(address);
        }else {
            centerInter.onThreadAddressError(address.message);
        }
    }
    private void onThreadUserAddressError(String error){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        centerInter.onThreadAddressError(error);
    }
    /**
     * 修改默认发票
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean requestBean){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInvoiceRequestBean> baseRequest = new BaseRequest<>();
        // Invoice update follows the same enqueue-and-route pattern; its results go to the
        // onThreadUserInvoices* pair, and failures carry no message.
        accountSaveInformation.threadUserInvoice(BaseRequest.getRequestBody(requestBean)).enqueue(
                new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                CommonResponse<AccountUserInvoiceData> accountUserInvoiceData=response.body();
                if(accountUserInvoiceData!=null){
                    onThreadUserInvoiceSuccess(accountUserInvoiceData);
                }else {
                    onThreadUserInvoiceError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                onThreadUserInvoiceError(null);
            }
        });
    }
    private void onThreadUserInvoiceError(String error){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        centerInter.onThreadUserInvoicesError(error);
    }
    /**
     * Only error_code 10000 reaches onThreadUserInvoicesSuccess with the whole wrapper; every
     * other code passes the server's message to the error callback.
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> accountUserInvoiceData){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        if(accountUserInvoiceData==null){
            centerInter.onThreadUserInvoicesError(null);
            return;
        }
        if(accountUserInvoiceData.error_code==10000){
            centerInter.onThreadUserInvoicesSuccess(accountUserInvoiceData);
        }else {
            centerInter.onThreadUserInvoicesError(accountUserInvoiceData.message);
        }
    }

    /**
     * 优惠券兑换
     */
    public void ThreadUserExchangeCoupon(AccountExchangeCouponRequestBean requestBean){
        AccountSaveInformation thread = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountExchangeCouponRequestBean> baseRequest = new BaseRequest<>();
        // The exchange endpoint answers with a list wrapper, CommonListResponse, rather than the
        // single-object CommonResponse used above; routing is otherwise the same.
        thread.threadExchangeCoupon(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call, Response<CommonListResponse<AccountExchangeCoupon>> response) {
                CommonListResponse<AccountExchangeCoupon> accountExchangeCoupon = response.body();
                if(accountExchangeCoupon!=null){
                    onThreadExchangeCouponSuccess(accountExchangeCoupon);
                }else {
                    onThreadExchangeCouponError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<AccountExchangeCoupon>> call, Throwable t) {
                onThreadExchangeCouponError(null);
            }
        });
    }
    private void onThreadExchangeCouponError(String error){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        centerInter.onThreadExchangeCouponError(error);
    }
    /**
     * Given a wrapper with error_code 10000 the view receives the full list response; for any
     * other code only response.message is passed on.
     */
    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response){
        AccountPersonalCenterInter centerInter = getViewInterface();
        if(centerInter==null){
            return;
        }
        if(response==null){
            onThreadExchangeCouponError(null);
            return;
        }
        if(response.error_code==10000){
            centerInter.onThreadExchangeCouponSuccess(response);
        }else {
            centerInter.onThreadExchangeCouponError(response.message);
        }
    }
    /**
     * 可用优惠券列表
     */
    public void ThreadUserCoupon(AccountCouponRequestBean requestBean){
        AccountSaveInformation thread = getRetrofit().create(AccountSaveInformation.class);
        // Routing is written inline here instead of in private helpers; the view is checked first,
        // so nothing is read from the response when no view is attached.
        thread.threadCouponList(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                AccountPersonalCenterInter centerInter = getViewInterface();
                if(centerInter==null){
                    return;
                }
                CommonListResponse<CouponListBean> couponList = response.body();
                // One condition covers both success requirements; the ternary below keeps a null
                // body from being dereferenced, sending null instead of a message.
                if(couponList!=null && couponList.error_code==10000){
                    centerInter.onThreadCouponListSuccess(couponList);
                }else {
                    centerInter.onThreadCouponListError(couponList==null ? null : couponList.message);
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                // Failure reports null through the same error callback used for a bad code, after
                // confirming a view is attached.
                if(getViewInterface()!=null){
                    getViewInterface().onThreadCouponListError(null);
                }
            }
        });
    }
    /**
     * 个人中心优惠券列表
     */
    public void getCoupon(CouponRequestBean requestBean){
        // Reports through the same onThreadCouponList* pair as ThreadUserCoupon, so when both
        // requests are pending the view receives both results on one pair of callbacks.
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        BaseRequest<CouponRequestBean> requestBeanBaseRequest = new BaseRequest<>();
        couponInter.getCoupon(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // Beyond the view check this also guards a null Response object before body() is
                // read.
                if(getViewInterface()==null || response == null){
                    return;
                }
                CommonListResponse<CouponListBean> response1 = response.body();
                // Success returns early; the two checks that follow split the remaining cases into
                // empty body (null message) and non-10000 code (server message).
                if(response1 != null && response1.error_code == 10000){
                    getViewInterface().onThreadCouponListSuccess(response1);
                    return;
                }
                if(response1==null){
                    getViewInterface().onThreadCouponListError(null);
                    return;
                }
                // Reads the message through getMessage() rather than the message field used by the
                // helper methods.
                getViewInterface().onThreadCouponListError(response1.getMessage());
            }
            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if(getViewInterface()==null){
                    return;
                }
                getViewInterface().onThreadCouponListError(null);
            }
        });
    }

    /**
     * 收藏列表
     */
    public void threadUserFavorites(AccountUserFavoritesRequestBean requestBean){
        AccountSaveInformation threadUserInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserFavoritesRequestBean> baseRequest = new BaseRequest<>();
        // Favorites list request; the body is passed whole to the helpers below, which apply the
        // 10000 success test.
        threadUserInformation.threadUserFavorites(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonResponse<AccountFavoritesData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountFavoritesData>> call, Response<CommonResponse<AccountFavoritesData>> response) {
                CommonResponse<AccountFavoritesData> accountFavorites = response.body();
                if(accountFavorites!=null){
                    onThreadUserFavoritesSuccess(accountFavorites);
                }else {
                    onThreadUserFavoritesonError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountFavoritesData>> call, Throwable t) {
                // getMessage() can be null for throwables created without a message, so the view
                // may still receive null here.
                onThreadUserFavoritesonError(t.getMessage());
            }
        });
    }
    private void onThreadUserFavoritesonError(String error){
        AccountPersonalCenterInter accountPersonalCenterInter = getViewInterface();
        if(accountPersonalCenterInter==null){
            return;
        }
        accountPersonalCenterInter.onThreadFavoritesError(error);
    }
    /**
     * Given a non-null wrapper, error_code 10000 sends the entire wrapper to
     * onThreadFavoritesSuccess; any other code sends only favorites.message to the error callback.
     */
    private void onThreadUserFavoritesSuccess(CommonResponse<AccountFavoritesData> favorites){
        AccountPersonalCenterInter accountPersonalCenterInter = getViewInterface();
        if(accountPersonalCenterInter==null){
            return;
        }
        if(favorites==null){
            onThreadUserFavoritesonError(null);
            return;
        }
        if(favorites.error_code==10000){
            accountPersonalCenterInter.onThreadFavoritesSuccess(favorites);
        }else {
            accountPersonalCenterInter.onThreadFavoritesError(favorites.message);
        }
    }

    /**
     * Saves a code from the request bean; unlike the helper-based methods, success passes only the
     * unwrapped data to the view, not the whole response.
     */
    public void saveCode(SaveCodeRequestBean requestBean){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<SaveCodeRequestBean> baseRequest = new BaseRequest<>();
        accountSaveInformation.saveCode(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonResponse<SaveCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SaveCodeBean>> call, Response<CommonResponse<SaveCodeBean>> response) {
                if(getViewInterface()==null){
                    return;
                }
                // Retrofit's Response keeps the parsed body, so the repeated body() calls below
                // all read the same object.
                if(response.body()!=null){
                    if(response.body().error_code==10000) {
                        getViewInterface().onSaveCodeSuccess(response.body().getData());
                    }else{
                        getViewInterface().onSaveCodeError(response.body().getMessage());
                    }
                }else {
                    getViewInterface().onSaveCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SaveCodeBean>> call, Throwable t) {
                if(getViewInterface()!=null){
                    getViewInterface().onSaveCodeError(t.getMessage());
                }
            }
        });
    }

    /**
     * 获取可用的储蓄卡卡券列表
     */
    public void getMyCardUsableList(MyCardRequestBean requestBean){
        // ParmerUtil.getReqest builds the argument; subscribeOn(io) runs the request off the main
        // thread and observeOn(mainThread) delivers onNext and onError on the Android main thread.
        getRetrofit().create(ApiCardsList.class)
                .myCard(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<CommonListResponse<CardsListBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(CommonListResponse<CardsListBean> result) {
                                // Any exception raised inside this block, including one thrown by
                                // the view or by a null view reference, is caught and printed
                                // instead of reaching onError.
                                try {
                                    AccountPersonalCenterInter inter=getViewInterface();
                                    // Success needs three things: a non-null result, non-null data
                                    // and error_code 10000; a 10000 reply with null data is
                                    // reported as an error, and getMyCardListError takes no
                                    // message.
                                    if(result != null
                                            && result.getData()!= null
                                            && result.error_code == 10000){
                                        inter.getMyCardListUsableSuccess(result.getData());
                                    }else{
                                        inter.getMyCardListError();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Stream errors such as network failures end here; the view is
                                // notified only if one is attached.
                                AccountPersonalCenterInter inter=getViewInterface();
                                if( inter != null ){
                                    inter.getMyCardListError();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    /**
     * 会员优惠总额
     */
    public void getPreferential_total(){
        // Sends an empty NoAttributeRequestBean and, like the card list, runs the request on the
        // io scheduler and delivers the result on the main thread.
        getRetrofit().create(ApiCardsList.class)
                .preferential(ParmerUtil.getReqest(new NoAttributeRequestBean()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( response -> {
                    try {
                        // Only error_code 10000 produces a view callback; any other code, and any
                        // stream error handled by the second lambda, results only in a printed
                        // stack trace.
                        if(response.error_code == 10000){
                            getViewInterface().getPreferentialSuccess(response.getData());
                        }
                    }catch (Exception e){ e.printStackTrace();}
                }, throwable -> throwable.printStackTrace());
    }

    public void customerWechat(){
        // Takes no request body; the reply is routed by body presence and error_code to the
        // onWechat* pair.
        getRetrofit().create(AccountSaveInformation.class).customerWechat()
                .enqueue(new Callback<CommonResponse<RedWechatBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RedWechatBean>> call, Response<CommonResponse<RedWechatBean>> response) {
                        // Any exception in this block, including one thrown by the view or by a
                        // missing view, is caught and produces no callback or log.
                        try{
                            if(response.body() != null){
                                if(response.body().error_code == 10000 ){
                                    getViewInterface().onWechatSuccess(response.body().getData());
                                }else{
                                    getViewInterface().onWechatError(response.body().getMessage());
                                }
                            }else {
                                getViewInterface().onWechatError(null);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RedWechatBean>> call, Throwable t) {
                        // Failures report null rather than the throwable's message, and only when
                        // a view is attached.
                        if(getViewInterface()!=null){
                            getViewInterface().onWechatError(null);
                        }
                    }
                });
    }
    public void servicePhone(){
        // Same structure as customerWechat, reporting through the onPhone* pair; a non-10000 code
        // sends the server's message to onPhoneError.
        getRetrofit().create(AccountSaveInformation.class).servicePhone()
                .enqueue(new Callback<CommonResponse<ServicePhoneBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ServicePhoneBean>> call, Response<CommonResponse<ServicePhoneBean>> response) {
                        try{
                            if(response.body() != null){
                                if(response.body().error_code == 10000 ){
                                    getViewInterface().onPhoneSuccess(response.body().getData());
                                }else{
                                    getViewInterface().onPhoneError(response.body().getMessage());
                                }
                            }else {
                                getViewInterface().onPhoneError(null);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ServicePhoneBean>> call, Throwable t) {
                        if(getViewInterface()!=null){
                            getViewInterface().onPhoneError(null);
                        }
                    }
                });
    }
    public void threadDeleteUserAddress(AccountDeleteUserAddressRequestBean requestBean){
        // Deletion goes through the AccountNewUserAddress service, unlike the address update
        // above, which uses AccountSaveInformation.
        AccountNewUserAddress accountSaveInformation = getRetrofit().create(AccountNewUserAddress.class);
        BaseRequest<AccountDeleteUserAddressRequestBean> addressRequestBeanBaseRequest = new BaseRequest<>();
        accountSaveInformation.threadDeleteUserAddress(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonListResponse<AccountDeleteAddress>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountDeleteAddress>> call, Response<CommonListResponse<AccountDeleteAddress>> response) {
                // Any non-null list wrapper is handed to the helper; an empty body or a transport
                // failure reaches the view as a null error.
                CommonListResponse<AccountDeleteAddress> accountDeleteAddress = response.body();
                if(accountDeleteAddress!=null){
                    onThreadDeleteAddressSuccess(accountDeleteAddress);
                }else {
                    onThreadDeleteAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountDeleteAddress>> call, Throwable t) {
                onThreadDeleteAddressError(null);
            }
        });
    }
    private void onThreadDeleteAddressError(String error){
        AccountPersonalCenterInter addressInter = getViewInterface();
        if(addressInter==null){
            return;
        }
        addressInter.onThreadDeleteAddressError(error);
    }
    /**
     * With a wrapper whose error_code is 10000 the view gets the whole list response; other codes
     * forward accountDeleteAddress.message.
     */
    private void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> accountDeleteAddress){
        AccountPersonalCenterInter addressInter = getViewInterface();
        if(addressInter==null){
            return;
        }
        if(accountDeleteAddress==null){
            onThreadDeleteAddressError(null);
            return;
        }
        if(accountDeleteAddress.error_code==10000){
            addressInter.onThreadDeleteAddressSuccess(accountDeleteAddress);
        }else {
            addressInter.onThreadDeleteAddressError(accountDeleteAddress.message);
        }
    }


    /**
     * Fetches VIP information with no request body and passes only the data payload to
     * getVipSuccess.
     */
    public void getVip(){
        getRetrofit().create(AccountSaveInformation.class).getVip()
                .enqueue(new Callback<CommonResponse<VipBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<VipBean>> call, Response<CommonResponse<VipBean>> response) {
                        if(getViewInterface()==null){
                            return;
                        }
                        if(response.body()!=null){
                          if(response.body().error_code==10000){
                              getViewInterface().getVipSuccess(response.body().getData());
                          }else {
                              getViewInterface().getVipError(response.body().getMessage());
                          }
                        }else {
                            // With an empty body this sends the HTTP reason phrase from
                            // response.message(), for example "Not Found" on a 404 reply, instead
                            // of null.
                            getViewInterface().getVipError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<VipBean>> call, Throwable t) {
                        if(getViewInterface()!=null){
                            // Transport failures forward t.getMessage(), which may be null, only
                            // when a view is attached.
                            getViewInterface().getVipError(t.getMessage());
                        }
                    }
                });
    }
}
