/*
 * Drives the main screen's startup and account requests. Each public method creates a Retrofit
 * service, sends one request asynchronously and turns the reply into one of three things: a call
 * on the attached MainInter view or a passed listener, a value stored in MyApplication or
 * SharePreferenceUtil, or nothing at all. Most handlers read the view fresh through
 * getViewInterface() and return early when it is null, so replies that arrive after the view has
 * gone are dropped. Only error_code 10000 counts as success anywhere here. getCityList also
 * regroups the flat city list by world code through listAddCountry before handing it to the view.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.CityInfo;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.EditionBean;
import com.obnorel.client_android.bean.MapKeyBean;
import com.obnorel.client_android.bean.RedIndexBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.TagControlRequestBean;
import com.obnorel.client_android.bean.TagControlResponseBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MainInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.SaveUserRequestBean;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.HuanXinGetUserInfoRequestBean;
import com.obnorel.client_android.request.bean.JiPushRequestData;
import com.obnorel.client_android.request.bean.PayMethod;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.HuanXinUserInfoResponse;
import com.obnorel.client_android.response.bean.WebUrlData;
import com.obnorel.client_android.search.listener.GetWebUrlListener;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view callback below goes through getViewInterface(), which the handlers treat as possibly
 * null, because replies arrive on their own schedule after enqueue returns.
 */
public class MainPresenter extends MVPBasePresenter<MainInter> {

    /**
     * A null body reaches the view as an error with a null message, a transport failure with the
     * throwable's message.
     */
    public void getUserHuanXinAccounts(HuanXinGetUserInfoRequestBean huanXinGetUserInfoRequestBean){
        // The service is created anew on each call; the presenter keeps no reference to it or to
        // the Call once enqueue has returned.
        AccountSaveInformation dao = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest<>();
        // BaseRequest wraps the bean into a request body before the call is built. enqueue returns
        // at once, and the result arrives later in one of the two callbacks.
        Call<CommonResponse<HuanXinUserInfoResponse>>call = dao.huanXinUserInfo(baseRequest.getRequestBody(huanXinGetUserInfoRequestBean));
        call.enqueue(new Callback<CommonResponse<HuanXinUserInfoResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<HuanXinUserInfoResponse>> call, Response<CommonResponse<HuanXinUserInfoResponse>> response) {
                // Retrofit leaves body() null when it has no decoded body, for example on an HTTP
                // error status. Such a reply therefore reaches the view as an error with a null
                // message, just like a failure.
                CommonResponse<HuanXinUserInfoResponse> huanXinResponse= response.body();
                if (huanXinResponse!=null){
                    // Only a non-null body reaches this point; the check on error_code happens
                    // inside onHuanXinUserInfoSuccess, not here.
                    onHuanXinUserInfoSuccess(huanXinResponse);
                }else {
                    onHuanXinUserInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HuanXinUserInfoResponse>> call, Throwable t) {
                onHuanXinUserInfoError(t.getMessage());
            }
        });
    }

    /**
     * Shared error path for the null-body branch, the failure branch and the null check in
     * onHuanXinUserInfoSuccess. The view is read once into a local, so the null check and the call
     * see the same instance.
     */
    private void onHuanXinUserInfoError(String erroMessage) {
        MainInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        viewInterface.onHuanXinUserInfoError(erroMessage);
    }

    /**
     * Code 10000 hands the whole CommonResponse to the view, not just its data, and any other code
     * forwards the server message directly. A null argument falls back to
     * onHuanXinUserInfoError(null).
     */
    private void onHuanXinUserInfoSuccess(CommonResponse<HuanXinUserInfoResponse> huanXinResponse) {
        MainInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }

        if (huanXinResponse==null){
            onHuanXinUserInfoError(null);
        }else {
            if (huanXinResponse.error_code== 10000){
                viewInterface.onHuanXinUserInfoSuccess(huanXinResponse);
            }else {
                viewInterface.onHuanXinUserInfoError(huanXinResponse.message);
            }
        }
    }

    /**
     * Sends the push binding request and ignores the outcome. Both callbacks are empty, so neither
     * a server error nor a transport failure is reported to the view or retried.
     */
    public void bindingJiPush(JiPushRequestData jiPushRequestData){
        AccountSaveInformation dao = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<String>> call = dao.jiPushBinding(baseRequest.getRequestBody(jiPushRequestData));
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

            }
        });
    }


    /**
     * 获取webUrl
     *
     */
    public void getWebUrl(final GetWebUrlListener listener) {
        // Unlike the view-based methods, results go to the passed listener, with no check that any
        // view is still attached. The listener's owner must therefore cope with a callback after
        // its screen has gone.
        AccountSaveInformation handelRequestDaoInter = getRetrofit().create(AccountSaveInformation.class);
        // subscribeOn runs the request on the IO scheduler and observeOn delivers onNext on the
        // main thread, so the listener may touch views. Transport errors end in onError, which
        // passes the throwable's message to getWebUrlError.
        handelRequestDaoInter.getWebUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<WebUrlData>>() {

                    // The Disposable is not kept, so this subscription cannot be cancelled from
                    // here; it runs until onNext and onComplete, or onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<WebUrlData> webResponse) {
                        // Code 10000 passes the url field of the data to the listener. Any other
                        // code passes the server message, so the listener gets exactly one of its
                        // two methods per reply.
                        if (webResponse.error_code == 10000) {
                            listener.getWebUrlSuccess(webResponse.getData().url);
                        }  else {
                            listener.getWebUrlError(webResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.getWebUrlError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本类型 edition_type，为 "1" 时开启新的购物车
     */

    public void getEdition() {
        // The reply only updates the shared flag MyApplication.openNewCart. Nothing is sent to the
        // view, so whatever reads the flag sees the new value only after this reply has arrived.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        Call<CommonResponse<EditionBean>> call = accountSaveInformation.getEdition();
        call.enqueue(new Callback<CommonResponse<EditionBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<EditionBean>> call, Response<CommonResponse<EditionBean>> response) {
                CommonResponse<EditionBean> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.error_code == 10000) {
                        EditionBean data = commonResponse.getData();
                        if (data != null) {
                            // The flag becomes true only when edition_type equals "1". Any other
                            // value, including null, sets it false. A missing body, a non-10000
                            // code, null data or a failure leaves the flag as it was.
                            MyApplication.openNewCart = "1".equals(data.getEdition_type());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<EditionBean>> call, Throwable t) {

            }
        });
    }


    /**
     * 获取微信支付id和密匙
     *
     */
    public void getPayMethod() {
        // The outcome is stored in preferences rather than delivered to the view, and failures are
        // silent.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        Call<CommonResponse<PayMethod>> call = accountSaveInformation.getPayMethod();
        call.enqueue(new Callback<CommonResponse<PayMethod>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayMethod>> call, Response<CommonResponse<PayMethod>> response) {
                CommonResponse<PayMethod> commonResponse = response.body();
                if (commonResponse != null ) {
                    if (commonResponse.error_code == 10000) {
                        PayMethod data = commonResponse.getData();
                        if (data != null) {
                            // The app id and secret are saved together, and only when the body,
                            // code 10000 and data are all present. Every other case keeps the
                            // values stored earlier.
                            SharePreferenceUtil.saveWX_Method(data.getApp_id(), data.getApp_secret());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayMethod>> call, Throwable t) {

            }
        });
    }


    /**
     * Every outcome ends in exactly one view callback: onIndexSuccess for code 10000, onIndexError
     * with the server message for other codes, and onIndexError(null) for a missing body or a
     * transport failure. Nothing is delivered when no view is attached.
     */
    public void index() {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        Call<CommonResponse<RedIndexBean>> call = accountSaveInformation.index();
        call.enqueue(new Callback<CommonResponse<RedIndexBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<RedIndexBean>> call, Response<CommonResponse<RedIndexBean>> response) {
                // The view is checked before the body is read. getViewInterface() is called again
                // for each delivery rather than cached in a local.
                if (getViewInterface() == null) {
                    return;
                }
                CommonResponse<RedIndexBean> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.error_code == 10000) {
                        getViewInterface().onIndexSuccess(commonResponse.getData());
                    } else {
                        getViewInterface().onIndexError(commonResponse.message);
                    }
                } else {
                    getViewInterface().onIndexError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RedIndexBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onIndexError(null);
            }
        });
    }

    /**
     * 保存用户信息
     */

    public void saveUser(SaveUserRequestBean userBean) {
        // Same delivery as index(): the server message for a non-10000 code, a null message for a
        // missing body or a failure. Nothing is delivered when no view is attached.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        // A raw BaseRequest is used to build the body from the user bean, in the same way as the
        // other POST-style calls here.
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<Object>> call = accountSaveInformation.saveUser(baseRequest.getRequestBody(userBean));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                CommonResponse<Object> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.error_code == 10000) {
                        // The data is typed as plain Object and goes to the view as decoded, with
                        // no conversion here.
                        getViewInterface().onSaveUserSuccess(commonResponse.getData());
                    } else {
                        getViewInterface().onSaveUserError(commonResponse.message);
                    }
                } else {
                    getViewInterface().onSaveUserError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onSaveUserError(null);
            }
        });
    }

    /**
     * 获取系统时间
     *
     */
    public void getDateTime() {
        // This request goes through OrderSubmitInter rather than AccountSaveInformation. Its error
        // reporting differs from index() and saveUser(): a missing body or a failure passes an
        // empty string instead of null.
        OrderSubmitInter dao = getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<DateTimeBean>> call = dao.getDateTime();
        call.enqueue(new Callback<CommonResponse<DateTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DateTimeBean>> call, Response<CommonResponse<DateTimeBean>> response) {
                if (getViewInterface()==null){
                    return;
                }
                if (response==null){
                    return;
                }
                CommonResponse<DateTimeBean> dateTimeResponse = response.body();
                if (dateTimeResponse!=null){
                    if (dateTimeResponse.error_code== 10000){
                        getViewInterface().onDateTimeSuccess(dateTimeResponse.getData());
                    }else {
                        // Uses getMessage() here, where other handlers read the message field
                        // directly.
                        getViewInterface().onDateTimeError(dateTimeResponse.getMessage());
                    }
                }else {
                    // An empty string rather than null marks a missing body. A view that shares
                    // handling with the other error callbacks sees "" here, not null.
                    getViewInterface().onDateTimeError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DateTimeBean>> call, Throwable t) {
                if (getViewInterface()==null){
                    return;
                }
                getViewInterface().onDateTimeError("");
            }
        });
    }

    /**
     * 标签信息
     *
     */
    public void getTagControlIndex(TagControlRequestBean tagControlRequestBean) {
        // This method takes its Retrofit from the HttpUtil singleton instead of getRetrofit(). It
        // builds the body with ParmerUtil.getReqest instead of BaseRequest.
        OrderSubmitInter dao = HttpUtil.getInstance().getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<TagControlResponseBean>> call = dao.getTagControlIndex(ParmerUtil.getReqest(tagControlRequestBean));
        call.enqueue(new Callback<CommonResponse<TagControlResponseBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<TagControlResponseBean>> call, Response<CommonResponse<TagControlResponseBean>> response) {
                CommonResponse<TagControlResponseBean> dateTimeResponse = response.body();
                if (dateTimeResponse != null) {
                    if (dateTimeResponse.error_code == 10000) {
                        TagControlResponseBean data = dateTimeResponse.getData();
                        // Any exception while reading the tags or calling the view is caught and
                        // dropped, so the view then hears nothing. A non-10000 code, a missing
                        // body and a transport failure are silent as well.
                        try {
                            List<TagControlResponseBean.TagDTO> tag = data.getTag();
                            // The tag list goes to the view as returned by getTag(), which may be
                            // null or empty.
                            getViewInterface().onGetTagSuccess(tag);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<TagControlResponseBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 邀请点击统计
     */
    public void inviteClickLog(String type) {
        // The body is a map with the single key "type". The caller's value is sent unchanged,
        // including null.
        Map<String, String> requestParameter = new HashMap<String, String>();
        requestParameter.put("type", type);
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        // getRequestBody is called on the class here but on an instance elsewhere; either way it
        // takes the map as the payload.
        Call<CommonResponse<Object>> call = apiComment.inviteClickLogs(BaseRequest.getRequestBody(requestParameter));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Takes a RestaurantBean but does nothing with it and sends no request.
     */
    public void queryShopCarData(RestaurantBean restaurantBean) {
    }

    /**
     * 获取广告
     **/
    public void getAD(ADrequestBean adrequestBean) {
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        BaseRequest baseRequest = new BaseRequest<ADrequestBean>();
        Call<CommonResponse<ADbean>> call = splashDaoInter.getAD(baseRequest.getRequestBody(adrequestBean));
        call.enqueue(new Callback<CommonResponse<ADbean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ADbean>> call, Response<CommonResponse<ADbean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                // The view gets getAdError, which carries no message, for a missing body, a
                // non-10000 code and, below, a transport failure. Only code 10000 passes the ad
                // data on.
                if (response != null) {
                    CommonResponse<ADbean> adBeanResp = response.body();
                    if (adBeanResp != null && adBeanResp.error_code == 10000) {
                        getViewInterface().getAdSuccess(adBeanResp.getData());
                    } else {
                        getViewInterface().getAdError();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ADbean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getAdError();
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getCityList() {
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        // The body is built from an empty map, so the request carries no parameters of its own
        // beyond whatever BaseRequest adds.
        HashMap<String, String> parmer = new HashMap<>();
        BaseRequest baseRequest = new BaseRequest<HashMap<String, String>>();
        Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call = splashDaoInter.getCityList(baseRequest.getRequestBody(parmer));
        call.enqueue(new Callback<CommonListResponse<ChoiceCityBean.City_childEntity>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Response<CommonListResponse<ChoiceCityBean.City_childEntity>> response) {
                try {
                    CommonListResponse<ChoiceCityBean.City_childEntity> body = response.body();
                    if (body != null) {
                        if (body.error_code == 10000) {
                            // listAddCountry regroups the flat city list into two country entries
                            // before the view sees it. A null data list throws inside the loop and
                            // is caught below.
                            ArrayList<ChoiceCityBean> list = listAddCountry(body.getData());
                            // The view is re-checked after the regrouping, because it may have
                            // detached while the list was being built.
                            if (getViewInterface() != null) {
                                getViewInterface().getListSuccess(list);
                            }

                        }
                    }
                } catch (Exception e) {
                    // the permission request below runs in every case
                } finally {
                    // On success doGetPremission follows getListSuccess. It runs alone for a
                    // missing body, a non-10000 code or a thrown exception, so the permission step
                    // goes ahead even when no list is shown.
                    if (getViewInterface() != null) {
                        getViewInterface().doGetPremission();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Throwable t) {
                // A transport failure skips the list entirely and goes straight to the permission
                // step, so that step runs once for every outcome while a view is attached.
                if (getViewInterface() != null) {
                    getViewInterface().doGetPremission();
                }
            }
        });
    }

    /**
     *获取用户默认地址
     */
    public void getCityInfo(BrowseFragmentRequestBean browseFragmentRequestBean){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<CityInfo>> call = accountSaveInformation.getCityInfo(baseRequest.getRequestBody(browseFragmentRequestBean));
        call.enqueue(new Callback<CommonResponse<CityInfo>>() {
            @Override
            public void onResponse(Call<CommonResponse<CityInfo>> call, Response<CommonResponse<CityInfo>> response) {
                // Success requires a non-null response, a non-null body, error code 10000 and
                // non-null data; the location from the data then goes to the view. A transport
                // failure ends in getCityInfoError.
                if (getViewInterface()==null){
                    return;
                }
                if (response!=null&&response.body()!=null&&response.body().error_code==10000&&response.body().getData()!=null){
                    // Only the location field of CityInfo reaches the view; the other fields of
                    // the reply are not used.
                    getViewInterface().getCityInfoSuccess( response.body().getData().getLocation() );
                }else {
                    getViewInterface().getCityInfoError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CityInfo>> call, Throwable t) {
                if (getViewInterface()==null){
                    return;
                }
                getViewInterface().getCityInfoError();
            }
        });
    }

    /**
     * Sets MyApplication.canUserGd from the map key reply. Nothing is reported to the view, and a
     * failure is silent.
     */
    public void getAmapKey(){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        HashMap<String ,String > params = new HashMap<>();
        BaseRequest<HashMap<String, String>> baseRequest = new BaseRequest<>();
        baseRequest.getRequestBody(params);
        // getMapKey takes no arguments, so this request is sent with no body.
        Call<CommonResponse<MapKeyBean>> mapKey = accountSaveInformation.getMapKey();
    mapKey.enqueue(new Callback<CommonResponse<MapKeyBean>>() {
        @Override
        public void onResponse(Call<CommonResponse<MapKeyBean>> call, Response<CommonResponse<MapKeyBean>> response) {
            if (response.body()==null){

                return;
            }
            if (response.body().error_code==10000&&response.body().getData()!=null){
                // True only for a non-empty key. A missing body or data, or a non-10000 code,
                // leaves canUserGd unchanged.
                MyApplication.canUserGd = !TextUtils.isEmpty(response.body().getData().getKey());
            }
        }

        @Override
        public void onFailure(Call<CommonResponse<MapKeyBean>> call, Throwable t) {

        }
    });
    }

    /**
     * Always returns exactly two entries, China with id "1" first and Germany with id "2" second,
     * each holding its share of the cities.
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> cityChild) {
        ArrayList<ChoiceCityBean> list = new ArrayList<>();
        ChoiceCityBean china = new ChoiceCityBean();
        china.setCountry_ch("中国");
        china.setCountry_de("China");
        china.setCountry_en("China");
        china.setWorld_code("0086");
        china.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> china_list = new ArrayList<>();

        ChoiceCityBean germany = new ChoiceCityBean();
        germany.setCountry_ch("德国");
        germany.setCountry_de("Deutschland");
        germany.setCountry_en("Germany");
        germany.setWorld_code("0049");
        germany.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> germ_list = new ArrayList<>();
        // A city goes under China only when its world code equals "0086"; every other city lands
        // under Germany, including one with a null code. Example: codes "0086", "0049" and "0033"
        // give China 1 city and Germany 2. Input order is kept within each group. An empty list
        // yields both countries with empty lists, and a null list throws NullPointerException.
        for (ChoiceCityBean.City_childEntity city : cityChild) {
            if ("0086".equals(city.getWorld_code())) {
                china_list.add(city);
            } else {
                germ_list.add(city);
            }
        }
        china.setCity_child(china_list);
        germany.setCity_child(germ_list);
        list.add(china);
        list.add(germany);

        return list;
    }

    /**
     * 获取城市类型
     */
    public void getCityType(BrowseFragmentRequestBean browseFragmentRequestBean) {
        // This request is built from a BrowseFragmentRequestBean, the same bean type that
        // getCityInfo sends.
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<CityTypeBean>> call = splashDaoInter.getCityType(baseRequest.getRequestBody(browseFragmentRequestBean));
        call.enqueue(new Callback<CommonResponse<CityTypeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<CityTypeBean>> call, Response<CommonResponse<CityTypeBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonResponse<CityTypeBean> cityTypeResp = response.body();
                    if (cityTypeResp != null && cityTypeResp.error_code == 10000) {
                        // The type is written to preferences before the view is notified, so a
                        // view that reads SharePreferenceUtil in getCityTypeSuccess sees the new
                        // value.
                        SharePreferenceUtil.saveCityType(cityTypeResp.getData().getType());
                        getViewInterface().getCityTypeSuccess(cityTypeResp.getData());
                    } else {
                        getViewInterface().getCityTypeError();
                    }
                }
            }

            // A transport failure calls neither getCityTypeSuccess nor getCityTypeError, so the
            // view gets no reply in that case.
            @Override
            public void onFailure(Call<CommonResponse<CityTypeBean>> call, Throwable t) {

            }
        });
    }
}
