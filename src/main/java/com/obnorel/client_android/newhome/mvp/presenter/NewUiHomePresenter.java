/*
 * Drives the new home screen: each public method sends one backend request and passes the outcome
 * to the NewUiHomeInter view supplied by the base presenter. Most methods are RxJava chains that
 * run the call on the io scheduler and deliver on the Android main thread, where a response
 * becomes a Success, Failed or Error view callback. The rest use Retrofit Call.enqueue callbacks.
 * A response counts as successful only when error_code equals 10000, and most handlers also
 * require non-null data. Apart from the view reference, which handlers check for null before use,
 * the presenter writes shared state: the SORTPOP_FILE preferences that gate sort popups, the
 * static AddressData.cityBeanList and the static MyApplication.canUserGd flag.
 */
package com.obnorel.client_android.newhome.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.bean.DeliveryCardsLogBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.bean.MapKeyBean;
import com.obnorel.client_android.bean.RemindCoupon;
import com.obnorel.client_android.bean.SortpopBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newhome.mvp.inter.NewUiHomeInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.EverBoughtListRequstBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.bean.WeatherBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.request.retorfit.BrowseFragmentDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.ShopListDaoInter;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.BaseResponse;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.utils.AddressData;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type parameter makes getViewInterface() return NewUiHomeInter. Every handler below reads the
 * view again when its callback fires instead of keeping a reference from when the request started.
 */
public class NewUiHomePresenter extends MVPBasePresenter<NewUiHomeInter> {

    /**
     * Loads the home banner block and sends each of its sections to the view in one
     * getBannerSuccess call.
     */
    public void banner(BrowseFragmentRequestBean requestBean) {
        // A new ShopListDaoInter proxy is created for each call. ParmerUtil.getReqest turns the
        // bean into the request payload. subscribeOn(io) keeps the network work off the main
        // thread, and observeOn(mainThread) makes every view callback below run on the UI thread.
        getRetrofit().create(ShopListDaoInter.class)
                .getBanner(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<BannerBean2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<BannerBean2> response) {
                        final BannerBean2 data = response.getData();
                        // getViewInterface() can return null, as the checks throughout this class
                        // show. A result that arrives with no view attached is dropped before any
                        // view method is touched.
                        if (getViewInterface() == null) {
                            return;
                        }
                        // Both conditions must hold for success. For example, error_code 10000
                        // with a body goes to getBannerSuccess, while 10000 with null data, or any
                        // other code such as 10001, goes to getBannerFailed with the server's
                        // message.
                        if (data != null && response.error_code == 10000) {
                            // Twelve BannerBean2 getters are passed positionally, so this argument
                            // order must match the parameter order of getBannerSuccess in the view
                            // interface.
                            getViewInterface().getBannerSuccess(data.getImages(), data.getLarge_banner(), data.getSmall_banner(), data.getNotice(), data.getNotices(), data.getJingq(), data.getSearchHot(), data.getOncelogin_active(), data.getRecommend(), data.getOrder_send_coupon(), data.getEver_bought(), data.getOrder_result());
                        } else {
                            // response.message is passed as received and may be null if the server
                            // sent none. The view decides what to show.
                            getViewInterface().getBannerFailed(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this handler and getWeather's log the transport error. The other Rx
                        // handlers go straight to the view callback.
                        Log.d("TAG", "onError:" + e.getMessage());

                        // Transport failures, such as no network or a parse failure, use a
                        // separate callback from server-side failures, so the view can tell the
                        // two apart.
                        if (getViewInterface() != null) {
                            getViewInterface().getBannerError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches weather entries as a list payload and uses the same success, failed and error split
     * as banner.
     */
    public void getWeather(BrowseFragmentRequestBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class)
                .getWeather(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<WeatherBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<WeatherBean> response) {
                        ArrayList<WeatherBean> data = response.getData();

                        // error_code is read before the view check. It is only a field read, so
                        // doing it first has no effect when the view is gone.
                        int error_code = response.error_code;
                        if (getViewInterface() == null) {
                            return;
                        }
                        // Only null data is rejected, so an empty list with code 10000 still
                        // reaches getWeatherSuccess and the view must handle zero entries.
                        if (data != null && error_code == 10000) {
                            getViewInterface().getWeatherSuccess(data);
                        } else {
                            getViewInterface().getWeatherFailed(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "onError:" + e.getMessage());

                        if (getViewInterface() != null) {
                            getViewInterface().getWeatherError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the ever-bought shop data for the home screen. Unlike banner, its onError does not
     * log the exception.
     */
    public void getEverShopList(EverBoughtListRequstBean everBoughtListRequstBean) {
        getRetrofit().create(ShopListDaoInter.class)
                .newui_getEverShopList(ParmerUtil.getReqest(everBoughtListRequstBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<EverBoughtBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<EverBoughtBean> response) {
                        EverBoughtBean data = response.getData();

                        if (getViewInterface() == null) {
                            return;
                        }
                        // A single EverBoughtBean object is checked for null here, not a list, so
                        // any emptiness inside it is left for the view to judge.
                        if (data != null && response.error_code == 10000) {
                            getViewInterface().getEverShopListSuccess(data);
                        } else {
                            getViewInterface().getEverShopListFailed(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().getEverShopListError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the browse section as a list of BrowseFragmentData and reports through the
     * onGetBrowseData callbacks.
     */
    public void getBrowseFragmentData(BrowseFragmentRequestBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class)
                .newui_getBrowseFragmentData(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<BrowseFragmentData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<BrowseFragmentData> response) {

                        int error_code = response.error_code;
                        ArrayList<BrowseFragmentData> data = response.getData();

                        if (getViewInterface() == null) {
                            return;
                        }
                        // An empty list with code 10000 counts as success because only null is
                        // rejected.
                        if (data != null && error_code == 10000) {
                            getViewInterface().onGetBrowseDataSuccess(data);
                        } else {
                            getViewInterface().onGetBrowseDataFailed(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The onGetBrowseDataError callback is also triggered by saveCountry's
                        // transport failure, so the view receives the same error from both
                        // requests.
                        if (getViewInterface() != null) {
                            getViewInterface().onGetBrowseDataError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the hot-cuisine list for the given request bean and reports through the
     * onGetHotCuisineData callbacks.
     */
    public void getHotCuisine(BrowseFragmentRequestBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class)
                .getHotCuisine(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<HotCuisine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<HotCuisine> response) {
                        int error_code = response.error_code;
                        ArrayList<HotCuisine> data = response.getData();

                        if (getViewInterface() == null) {
                            return;
                        }
                        if (data != null && error_code == 10000) {
                            getViewInterface().onGetHotCuisineDataSuccess(data);
                        } else {
                            getViewInterface().onGetHotCuisineDataFailed(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().onGetHotCuisineDataError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the shop list with a ShopListRequstBean and hands the whole ShopListBean to the view
     * on success.
     */
    public void getShopList(ShopListRequstBean requestBean) {
        getRetrofit().create(ShopListDaoInter.class)
                .newui_getShopList(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ShopListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ShopListBean> response) {
                        int error_code = response.error_code;
                        ShopListBean data = response.getData();
                        if (getViewInterface() == null) {
                            return;
                        }


                        // The same 10000 plus non-null rule applies. Any filtering or paging of
                        // the shops inside ShopListBean is left to the view.
                        if (data != null && error_code == 10000) {
                            getViewInterface().getShopListSuccess(data);
                        } else {
                            getViewInterface().getShopListFailed(response.message);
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

    /**
     * Fetches the coupon list. Every outcome is funnelled into the one onPostMessCouponFinish
     * callback.
     */
    public void getCoupon(CouponRequestBean requestBean) {
        getRetrofit().create(CouponInter.class)
                .newui_getCoupon(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<CouponListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<CouponListBean> response) {
                        int error_code = response.error_code;
                        ArrayList<CouponListBean> data = response.getData();
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (data != null && error_code == 10000) {
                            getViewInterface().onPostMessCouponFinish(data);

                        } else {
                            // null is the only signal for a non-10000 code, null data or a
                            // transport error. The server's message is discarded and the view
                            // cannot tell these cases apart.
                            getViewInterface().onPostMessCouponFinish(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().onPostMessCouponFinish(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the coupon-reminder payload, which carries a coupon list and a message text.
     */
    public void getRemindCoupon(CouponRequestBean requestBean) {
        getRetrofit()
                .create(CouponInter.class)
                .getRemindCoupon(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<RemindCoupon>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<RemindCoupon> response) {
                        int error_code = response.error_code;
                        RemindCoupon data = response.getData();
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (data != null && error_code == 10000) {
                            // The RemindCoupon wrapper is unpacked here, so the view gets the list
                            // and the message as two arguments. Either may be null if the server
                            // omitted it.
                            getViewInterface().onRemindCounponSucc(data.getList(), data.getCoupon_message());
                        } else {
                            // A failure code and a transport error both pass null, so the server
                            // message is not forwarded.
                            getViewInterface().onRemindCounponFail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().onRemindCounponFail(null);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the hamburg payload with no parameters and reports through the getHamburg
     * callbacks.
     */
    public void getHamburg() {
        getRetrofit().create(CouponInter.class)
                .newui_hamburg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<HamburgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<HamburgBean> response) {
                        int error_code = response.error_code;
                        HamburgBean data = response.getData();
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (data != null && error_code == 10000) {
                            getViewInterface().getHamburgSuccess(data);
                        } else {
                            getViewInterface().getHamburgFiled(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().getHamburgError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the hamburg-use request fire-and-forget. The observer ignores the response, any error
     * and completion, so the view is never told the outcome.
     */
    public void hamburgUse() {
        getRetrofit().create(CouponInter.class)
                .newui_hamburgUse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<Object> response) {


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
     * Fetches an ad with ApiCardsList.getAD. Only a successful response reaches the view.
     */
    public void getAd(ADrequestBean requestBean) {
        getRetrofit().create(ApiCardsList.class)
                .getAD(ParmerUtil.getReqest(requestBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<ADbean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<ADbean> response) {
                        int error_code = response.error_code;
                        ADbean data = response.getData();
                        if (getViewInterface() == null) {
                            return;
                        }
                        // There is no else branch, so a non-10000 code or null data leaves the
                        // view unchanged with no failure callback.
                        if (data != null && error_code == 10000) {
                            getViewInterface().onGetAdSuccess(data);
                        }
                    }

                    // Transport errors are dropped as well, so the view hears from this request
                    // only when an ad is available.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the sort popups for a location bean. The list passes through checkSort before the
     * view sees it.
     */
    public void getSortPop(LatitudeRequstBean requestbean) {
        getRetrofit().create(ApiCardsList.class)
                .getSortPop(ParmerUtil.getReqest(requestbean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonListResponse<SortpopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonListResponse<SortpopBean> response) {

                        int error_code = response.error_code;
                        ArrayList<SortpopBean> data = response.getData();

                        if (getViewInterface() == null) {
                            return;
                        }
                        if (data != null && error_code == 10000) {

                            // checkSort runs here on the main thread. It reads and writes
                            // SORTPOP_FILE while building the filtered list, so the preferences
                            // change even if the view then shows nothing.
                            getViewInterface().onPostMessPopFinish(checkSort(data));
                        } else {
                            // null means no popups: a bad code, null data, or the onError path
                            // below.
                            getViewInterface().onPostMessPopFinish(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() != null) {
                            getViewInterface().onPostMessPopFinish(null);
                        }


                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Keeps only the popups that SharePreferenceUtil.showPopUpid approves, records each approved
     * one, and then prunes stale keys. For example, if the server sends b_id 3 and 4 and only
     * "banner_4" is approved, the view receives [4] and "banner_4" is saved.
     */
    private ArrayList<SortpopBean> checkSort(ArrayList<SortpopBean> data) {
        ArrayList<SortpopBean> list = new ArrayList<>();
        for (SortpopBean i : data) {
            // The stored key is "banner_" plus b_id, and popuping_type is passed along so the
            // stored decision can vary by popup type. The same key format is rebuilt in
            // doClearSortWithOutUse, so the two must stay in step.
            if (SharePreferenceUtil.showPopUpid(SharePreferenceUtil.SPFILENAME.SORTPOP_FILE, "banner_" + i.getB_id(), i.getPopuping_type())) {
                // The id is saved at the moment it is approved, so the next call's showPopUpid
                // check for the same key sees this record.
                SharePreferenceUtil.savePopUpId(SharePreferenceUtil.SPFILENAME.SORTPOP_FILE, "banner_" + i.getB_id());
                list.add(i);
            }
        }
        // Pruning uses the full server list, not the filtered one. A popup that was not shown this
        // time keeps its stored key.
        doClearSortWithOutUse(data);
        return list;
    }

    /**
     * 将服务器不用的id排除
     *
     * @param data
     */
    private void doClearSortWithOutUse(ArrayList<SortpopBean> data) {
        // These are the keys currently stored in SORTPOP_FILE. Entries come from savePopUpId calls
        // in checkSort.
        Set<String> all = SharePreferenceUtil.getAll(SharePreferenceUtil.SPFILENAME.SORTPOP_FILE).keySet();
        List<String> useKey = new ArrayList<>();
        for (SortpopBean i : data) {
            useKey.add("banner_" + i.getB_id());
        }
        // Leaves only the keys whose b_id the server no longer sends. For example, stored
        // {banner_1, banner_2, banner_5} with server ids 1 and 2 leaves {banner_5}.
        all.removeAll(useKey);
        // 每次只移除一个
        Iterator<String> iterator = all.iterator();
        // At most one stale key is removed per call. With stored {banner_5, banner_7} and neither
        // still sent, two sort-pop fetches are needed to clear both, and which one goes first
        // follows the set's iteration order.
        if (iterator.hasNext()) {
            SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.SORTPOP_FILE, iterator.next());
        }
    }

    /**
     * 点击分类弹窗
     *
     * @param b_id
     */
    public void clickPop(String b_id) {
        // The click request body is a single-entry map. If b_id is null, the map holds a null
        // value under "b_id".
        Map<String, String> map = new HashMap<>();
        map.put("b_id", b_id);
        getRetrofit().create(ApiCardsList.class)
                .clickPop(ParmerUtil.getReqest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a transport error reaches the view. A server-side failure code
                        // arrives through onNext and is ignored there.
                        if (getViewInterface() != null) {
                            getViewInterface().onGetPopError();
                        }
                    }

                    // Only a failed click request reaches the view. onNext ignores the response.
                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Posts the chosen country with a Retrofit Call instead of an Rx chain. A successful response
     * is ignored.
     */
    public void saveCountry(SaveCountryRequestBean reqestBean) {
        BrowseFragmentDaoInter daoInter = getRetrofit().create(BrowseFragmentDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        // This body is built with BaseRequest.getRequestBody, not ParmerUtil.getReqest, so the
        // country bean goes through a different serializer than the Rx requests above.
        Call<CommonResponse<Object>> commonResponseCall = daoInter.saveCountryInfo(baseRequest.getRequestBody(reqestBean));
        commonResponseCall.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                // The empty catch absorbs the NullPointerException raised when no view is
                // attached, and any exception thrown by the view's own handler.
                try {
                    getViewInterface().onGetBrowseDataError();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 获取即将过期提醒弹窗
     */
    public void getDialogDeliveryExpiry(){
        // The service comes from the HttpUtil singleton's Retrofit rather than this presenter's
        // getRetrofit(). The call takes no request body.
        Call<CommonResponse<DeliveryCardRemindBean>> deliveryRemind = HttpUtil.getInstance().getRetrofit().create(ApiComment.class).deliveryRemind();
        deliveryRemind.enqueue(new Callback<CommonResponse<DeliveryCardRemindBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryCardRemindBean>> call, Response<CommonResponse<DeliveryCardRemindBean>> response) {
                CommonResponse<DeliveryCardRemindBean> body = response.body();
                // Only code 10000 with a parsed body leads to the dialog. Other codes and
                // transport failures, which onFailure below ignores, leave the view unchanged.
                if (body!=null&&body.error_code==10000){
                    DeliveryCardRemindBean data1 = body.getData();
                    try {
                        // If the payload is null, or no view is attached, the resulting exception
                        // is swallowed and no dialog appears.
                        getViewInterface().showExpiryDialog(data1.getMsg(),data1.getData());
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryCardRemindBean>> call, Throwable t) {

            }
        });
    }


    /**
     * 获取用户购买配送卡信息
     */
    public void getUserDeliveryCards(){
        // Loads the user's delivery-card purchase record, again through the HttpUtil singleton's
        // Retrofit, and shows it only when the call succeeds.
        Call<CommonResponse<DeliveryCardsLogBean>> deliveryCardsConfiglog = HttpUtil.getInstance().getRetrofit().create(ApiComment.class).deliveryCardsConfiglog();
        deliveryCardsConfiglog.enqueue(new Callback<CommonResponse<DeliveryCardsLogBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryCardsLogBean>> call, Response<CommonResponse<DeliveryCardsLogBean>> response) {
                CommonResponse<DeliveryCardsLogBean> body = response.body();
                if (body!=null&&body.error_code==10000){
                     DeliveryCardsLogBean data = body.getData();
                    try {
                        // The card name and price go straight to the view. A null payload or a
                        // missing view throws inside the try and is silently skipped.
                        getViewInterface().showDeliveryCardsLogDialog(data.getCard_name(),data.getPrice());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryCardsLogBean>> call, Throwable t) {

            }
        });


    }

    /**
     * Loads the city list, stores it in the static AddressData.cityBeanList grouped by country,
     * and then asks the view to run doGetPremission.
     */
    public void getCityList(){
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        Map<String, Object> map = new HashMap<>();
        BaseRequest baseRequest = new BaseRequest();
        // The request body is built from an empty map, so the call sends no parameters.
        Call<CommonListResponse<ChoiceCityBean.City_childEntity>> cityList = splashDaoInter.getCityList(baseRequest.getRequestBody(map));
        cityList.enqueue(new Callback<CommonListResponse<ChoiceCityBean.City_childEntity>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Response<CommonListResponse<ChoiceCityBean.City_childEntity>> response) {
                try {
                    CommonListResponse<ChoiceCityBean.City_childEntity> body = response.body();
                    if (body != null && body.error_code == 10000) {
                        // listAddCountry regroups the flat city list into the two country entries.
                        // If getData() returns null, the loop inside throws and the catch below
                        // installs the fallback list.
                        AddressData.cityBeanList=listAddCountry(body.getData());
                    } else {
                        AddressData.cityBeanList=AddressData.getCityBeanList2();
                    }
                }catch (Exception e){
                    // Any exception in this branch, including one thrown while regrouping, swaps
                    // in the list from AddressData.getCityBeanList2(), so cityBeanList is always
                    // assigned before the view is called.
                    AddressData.cityBeanList=AddressData.getCityBeanList2();
                }finally {
                    // The finally block runs after whichever assignment happened, so
                    // doGetPremission is requested on every response path, whether the result was
                    // a success, a bad code or an exception.
                    if (getViewInterface()!=null)
                        getViewInterface().doGetPremission();
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Throwable t) {
                //网络问题
                AddressData.cityBeanList=AddressData.getCityBeanList2();
                if (getViewInterface()!=null)
                getViewInterface().doGetPremission();
            }
        });
    }

    /**
     * Asks the server for the map key and records only whether a usable key exists, in the static
     * MyApplication.canUserGd.
     */
    public void getAmapKey(){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        Map<String, Object> map = new HashMap<>();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.getRequestBody(map);
        Call<CommonResponse<MapKeyBean>> mapKey = accountSaveInformation.getMapKey();
        mapKey.enqueue(new Callback<CommonResponse<MapKeyBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MapKeyBean>> call, Response<CommonResponse<MapKeyBean>> response) {
                if (response.body()!=null&&response.body().error_code==10000){
                    MapKeyBean data = response.body().getData();
                    if (data != null) {
                        // TextUtils.isEmpty treats null and "" alike. Key "abc" sets the flag to
                        // true, while a null or empty key sets it to false. A bad code, null data
                        // or a network failure leaves the flag as it was.
                        MyApplication.canUserGd=!TextUtils.isEmpty(data.getKey());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MapKeyBean>> call, Throwable t) {

            }
        });
    }
    /**
     * Splits a flat city list into a two-element list: a China entry with id "1" and world code
     * "0086", then a Germany entry with id "2" and world code "0049". Each entry owns the cities
     * grouped under it.
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> city_child){
        ArrayList<ChoiceCityBean> list = new ArrayList<>();
        ChoiceCityBean self = new ChoiceCityBean();
        self.setCountry_ch("中国");
        self.setCountry_de("China");
        self.setCountry_en("China");
        self.setWorld_code("0086");
        self.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> cityChildEntities = new ArrayList<>();

        ChoiceCityBean germany = new ChoiceCityBean();
        germany.setCountry_ch("德国");
        germany.setCountry_de("Deutschland");
        germany.setCountry_en("Germany");
        germany.setWorld_code("0049");
        germany.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> cityChildEntities2 = new ArrayList<>();
        for (ChoiceCityBean.City_childEntity child:city_child){
            // Only an exact "0086" match goes to the China entry. Everything else, including a
            // null world code, goes to Germany. For example, cities A("0086"), B("0049") and
            // C(null) give China [A] and Germany [B, C].
            if ("0086".equals(child.getWorld_code())){
                cityChildEntities.add(child);
            }else {
                cityChildEntities2.add(child);
            }
        }
        self.setCity_child(cityChildEntities);
        germany.setCity_child(cityChildEntities2);
        // The order is fixed, with China at index 0 and Germany at index 1. Both entries are added
        // even when one has no cities.
        list.add(self);
        list.add(germany);

       return list;
    }

    /**
     * 线批分类
     */
    public void getList(){
        // Loads the e-commerce category data and reports it through getListSuccess or
        // getListError.
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        apiComment.e_commerce().enqueue(new Callback<CommonResponse<ECommerceBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ECommerceBean>> call, Response<CommonResponse<ECommerceBean>> response) {
                if (getViewInterface()==null){
                    return;
                }
                // A missing body returns silently without calling getListError, so only onFailure
                // produces an error callback here.
                if (response==null||response.body()==null){
                    return;
                }
                CommonResponse<ECommerceBean> body = response.body();
                // A non-10000 code is also ignored with no view callback. getData() may be null
                // and is passed as-is on success.
                if (body.error_code==10000){
                    getViewInterface().getListSuccess(body.getData());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ECommerceBean>> call, Throwable t) {
                if (getViewInterface()==null){
                    return;
                }
                // t.getMessage() can be null, for example for exceptions created without a
                // message, so the view must accept a null text.
                getViewInterface().getListError(t.getMessage());
            }
        });
    }
    /**
     * 获取购物车信息
     */
    public void cartInfo(CartInfoRequestBean requestBean) {

        // Fetches cart information with the same BaseRequest body serializer as saveCountry and
        // reports through the onCartInfo callbacks.
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<CartInfoBean>> cartInfoBeanCall = apiComment.cartInfo(baseRequest.getRequestBody(requestBean));
        cartInfoBeanCall.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> body = response.body();
                if (body!=null){
                    // Unlike the other handlers, this one reads error_code and message through
                    // getters. Code 10000 sends the list to onCartInfoSuccess, and any other code
                    // sends the server message to onCartInfoError.
                    if (body.getError_code()==10000){
                        if (getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onCartInfoSuccess(body.getData());
                    }else {
                        if (getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onCartInfoError(body.getMessage());
                    }
                }else {
                    if (getViewInterface()==null){
                        return;
                    }
                    // A missing body, such as an HTTP error whose body could not be parsed,
                    // reports onCartInfoError with null, the same value a transport failure
                    // produces.
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (getViewInterface()==null){
                    return;
                }
                // Transport failures pass null rather than the exception text, so the view cannot
                // tell this case from a missing body.
                getViewInterface().onCartInfoError(null);
            }
        });

    }
}
