/*
 * Backs the search screen: it loads the search configuration, other configuration, hot searches,
 * shop lists, product results and type-ahead suggestions, and logs hot-search use. Each outcome
 * goes to the SearchAllInter view from getViewInterface(). getSearchConfig uses an RxJava
 * Observable subscribed on the io scheduler and observed on the Android main thread, while the
 * other methods enqueue Retrofit Calls. Each reporting path first checks for a view, then treats a
 * null response or body as an error, and accepts only error_code 10000 as success. The
 * mAssociateCall field is the only state kept between calls.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SearchAllInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.request.bean.SearchAssociateRequstBean;
import com.obnorel.client_android.request.bean.SearchHotLogRequstBean;
import com.obnorel.client_android.request.bean.SearchHotRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.SearchAllDaoInter;
import com.obnorel.client_android.request.retorfit.ShopListDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.RestaurantSearchData;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.SearchHotBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAllPresenter extends MVPBasePresenter<SearchAllInter> {

    /**
     * Latest suggestion request from getSearchAssociate, kept so the next request can cancel it.
     * It is not cleared when the call finishes, and cancelling an already completed call has no
     * effect.
     */
    private Call<CommonListResponse<SearchAssociateBean>> mAssociateCall;


    /**
     * @description: 获取搜索配置
     **/
    public void getSearchConfig() {
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves onNext and onError back to it, so the
        // view callbacks below run on the UI thread.
        SearchAllDaoInter searchAllDaoInter = getRetrofit().create(SearchAllDaoInter.class);
        searchAllDaoInter.getSearchConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse<SearchConfigBean>>() {
                    // The Disposable is ignored, so nothing in this presenter can cancel the
                    // request once it is subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<SearchConfigBean> commonResponse) {
                        // The view is checked before the payload, so a result arriving when
                        // getViewInterface() returns null is dropped. A null payload or any code
                        // other than 10000 gives onGetConfigError, which carries no message.
                        SearchAllInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        if(commonResponse==null){
                            inter.onGetConfigError();
                            return;
                        }
                        if (commonResponse.error_code == 10000) {//请求成功
                            inter.onGetConfigSuccess(commonResponse.getData());
                        } else {//请求错误
                            inter.onGetConfigError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures arrive here instead of onNext and end in the same
                        // message-less onGetConfigError.
                        SearchAllInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onGetConfigError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @description: 获取其他搜索配置
     **/
    public void getOtherSearchConfig() {
        SearchAllDaoInter searchAllDaoInter = getRetrofit().create(SearchAllDaoInter.class);
        searchAllDaoInter.getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                // A null body, which Retrofit also gives for non-2xx HTTP statuses, and any code
                // other than 10000 both end in onGetOtherConfigError. Only getData() from a
                // code-10000 body reaches the success callback.
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    inter.onGetOtherConfigError();
                    return;
                }
                if (response.body().error_code == 10000) {//请求成功
                    inter.onGetOtherConfigSuccess(response.body().getData());
                } else {//请求错误
                    inter.onGetOtherConfigError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {
                // Transport failures give the same onGetOtherConfigError as a bad response, so the
                // view cannot tell them apart.
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetOtherConfigError();
            }
        });
    }

    //获取店铺列表信息
    public void getShopList(ShopListRequstBean shopListRequstBean) {
        // The body is built from the caller's bean without adding the country, unlike
        // getBrowseDetailsComment below.
        ShopListDaoInter inter = getRetrofit().create(ShopListDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();

        inter.getShopList(baseRequest.getRequestBody(shopListRequstBean)).enqueue(new Callback<CommonResponse<ShopListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopListBean>> call, Response<CommonResponse<ShopListBean>> response) {
                // Success hands only the ShopListBean from getData() to the view. Empty bodies and
                // other codes share getShopListError, which has no message.
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    inter.getShopListError();
                    return;
                }
                if (response.body().error_code == 10000) {//请求成功
                    inter.getShopListSuccess(response.body().getData());
                } else {//请求错误
                    inter.getShopListError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopListBean>> call, Throwable t) {
                // The stack trace is printed before the view check, so the failure appears in the
                // log even when there is no view.
                t.printStackTrace();
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.getShopListError();
            }
        });
    }

    //获取搜索数据的方法
    public void getBrowseDetailsComment(BrowseDetailsCommentRequestBean browseDetailsCommentBean) {
        // Sets the country on the caller's bean before serializing and calls the same search
        // endpoint as RestaurantSearchPresenter. Here every failure is reported through
        // getShopListError, so the view gets shop-list and product-search failures on one
        // callback.
        browseDetailsCommentBean.country= MyApplication.country;
        BrowsDetailsMenuDaoInter inter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        inter.getSearchListData(baseRequest.getRequestBody(browseDetailsCommentBean))
                .enqueue(new Callback<CommonResponse<RestaurantSearchData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantSearchData>> call, Response<CommonResponse<RestaurantSearchData>> response) {
                        SearchAllInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            inter.getShopListError();
                            return;
                        }
                        if (response.body().error_code == 10000) {//请求成功
                            // On code 10000 only the product list inside RestaurantSearchData is
                            // delivered, through onGetSearchListSuccess.
                            ArrayList<ProductBean > list = response.body().getData().getList();
                            inter.onGetSearchListSuccess(list);
                        } else {//请求错误
                            inter.getShopListError();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantSearchData>> call, Throwable t) {
                        SearchAllInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.getShopListError();
                    }
                });
    }


    /**
     * Loads hot search terms for the given bean; each kind of failure maps to the message-less
     * onSearchHotError.
     */
    public void getSearchHot(SearchHotRequestBean searchHotRequestBean) {
        SearchAllDaoInter inter = getRetrofit().create(SearchAllDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        inter.getHotSearchConfig(baseRequest.getRequestBody(searchHotRequestBean)).enqueue(new Callback<CommonListResponse<SearchHotBean>>() {

            @Override
            public void onResponse(Call<CommonListResponse<SearchHotBean>> call, Response<CommonListResponse<SearchHotBean>> response) {
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    inter.onSearchHotError();
                    return;
                }
                if (response.body().error_code == 10000) {//请求成功
                    inter.onSearchHotSuccess(response.body().getData());
                } else {//请求错误
                    inter.onSearchHotError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<SearchHotBean>> call, Throwable t) {
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onSearchHotError();
            }
        });
    }

    /**
     * Suggestions for the text being typed. A request still in flight for an earlier keystroke
     * is cancelled when a new one starts, so only the latest text gets suggestions.
     */
    public void getSearchAssociate(SearchAssociateRequstBean searchAssociateRequstBean) {
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(searchAssociateRequstBean);
        SearchAllDaoInter inter = getRetrofit().create(SearchAllDaoInter.class);
        Call<CommonListResponse<SearchAssociateBean>> associateList = inter.getAssociateList(requestBody);
        // The previous call is cancelled before the new one is stored and enqueued. For example,
        // typing "ab" while the "a" request is in flight cancels "a", so only the "ab" suggestions
        // reach the view.
        if (mAssociateCall != null) {
            mAssociateCall.cancel();
        }
        mAssociateCall = associateList;
        associateList.enqueue(new Callback<CommonListResponse<SearchAssociateBean>>() {

            @Override
            public void onResponse(Call<CommonListResponse<SearchAssociateBean>> call, Response<CommonListResponse<SearchAssociateBean>> response) {
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    inter.onSearchAssociateError();
                    return;
                }
                if (response.body().error_code == 10000) {//请求成功
                    // On code 10000 the suggestions are passed as getData(); a missing body or any
                    // other code gives onSearchAssociateError without a message.
                    inter.onSearchAssociateSuccess(response.body().getData());
                } else {//请求错误
                    inter.onSearchAssociateError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<SearchAssociateBean>> call, Throwable t) {
                // Cancellation by a newer getSearchAssociate call is delivered to onFailure.
                // Returning here keeps the view from showing an error for a request that was
                // replaced on purpose.
                if (call.isCanceled()) {
                    return;
                }
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onSearchAssociateError();
            }
        });
    }

    /**
     * Reports the same way as getSearchAssociate but calls getAssociateList_v2. The call is
     * neither stored in mAssociateCall nor cancels earlier requests. Overlapping requests
     * therefore report in the order their responses arrive, and every failure reaches
     * onSearchAssociateError.
     */
    public void getSearchAssociateV2(SearchAssociateRequstBean searchAssociateRequstBean) {
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(searchAssociateRequstBean);
        SearchAllDaoInter inter = getRetrofit().create(SearchAllDaoInter.class);
        Call<CommonListResponse<SearchAssociateBean>> associateList = inter.getAssociateList_v2(requestBody);
        associateList.enqueue(new Callback<CommonListResponse<SearchAssociateBean>>() {

            @Override
            public void onResponse(Call<CommonListResponse<SearchAssociateBean>> call, Response<CommonListResponse<SearchAssociateBean>> response) {
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    inter.onSearchAssociateError();
                    return;
                }
                if (response.body().error_code == 10000) {//请求成功
                    inter.onSearchAssociateSuccess(response.body().getData());
                } else {//请求错误
                    inter.onSearchAssociateError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<SearchAssociateBean>> call, Throwable t) {
                SearchAllInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onSearchAssociateError();
            }
        });
    }

    /**
     * Sends a hot-search log entry built from the bean; both callbacks are empty, so neither
     * success nor failure is reported to the view.
     */
    public void hotSearchLog(SearchHotLogRequstBean requstBean) {
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(requstBean);
        SearchAllDaoInter inter = getRetrofit().create(SearchAllDaoInter.class);
        Call<CommonResponse<Object>> associateList = inter.hotSearchLog(requestBody);
        associateList.enqueue(new Callback<CommonResponse<Object>>() {

            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
            }
        });
    }
}
