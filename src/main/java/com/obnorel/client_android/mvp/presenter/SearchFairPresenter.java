/*
 * Sends search-screen requests and reports the results to the attached SearchFairInter view: hot
 * tags, product search and typed-text suggestions. Every request is serialized with
 * BaseRequest.getRequestBody and sent asynchronously through a Retrofit service made from
 * getRetrofit(). Each callback looks up the view when it runs and drops the result if none is
 * attached. A reply counts as a success only when its body is present and its error_code is 10000.
 * Anything else, including a network failure, goes to the view's matching error method.
 * hotSearchLog is the exception: it sends a log entry and ignores whatever comes back.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SearchFairInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.request.bean.SearchAssociateRequstBean;
import com.obnorel.client_android.request.bean.SearchHotLogRequstBean;
import com.obnorel.client_android.request.bean.SearchHotRequestBean;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.SearchAllDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantSearchData;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchHotBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFairPresenter extends MVPBasePresenter<SearchFairInter> {

    //热门标签
    public void getSearchHot(SearchHotRequestBean searchHotRequestBean) {
        // A fresh service proxy is created on each call, so this presenter keeps no network state
        // between requests.
        SearchAllDaoInter loginDaoInter = getRetrofit().create(SearchAllDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(searchHotRequestBean);
        loginDaoInter.getHotSearchConfig(body)
                .enqueue(new Callback<CommonListResponse<SearchHotBean>>() {

                    @Override
                    public void onResponse(Call<CommonListResponse<SearchHotBean>> call, Response<CommonListResponse<SearchHotBean>> response) {
                        // The view is read inside the callback, not captured earlier, because it
                        // may have detached while the request was in flight.
                        SearchFairInter viewInterface = getViewInterface();
                        if (viewInterface == null) return;
                        // A missing body and a non-10000 code produce the same argument-free error
                        // callback, so the view cannot tell the two apart.
                        if (response == null||response.body()== null) {
                            viewInterface.onSearchHotError();
                        }else{
                            if(response.body().error_code==10000){
                                // getData() is handed to the view unchanged, so an empty list
                                // reaches onSearchHotSuccess as a success.
                                viewInterface.onSearchHotSuccess(response.body().getData());
                            }else{
                                viewInterface.onSearchHotError();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<SearchHotBean>> call, Throwable t) {
                        SearchFairInter viewInterface = getViewInterface();
                        if (viewInterface == null) return;
                        viewInterface.onSearchHotError();
                    }
                });
    }


    //查询商品
    public void getBrowseDetailsComment(final BrowseDetailsCommentRequestBean browseDetailsCommentRequestBean) {
        // This mutates the caller's bean, and the request is tagged with the country held in
        // MyApplication.country when this call runs.
        browseDetailsCommentRequestBean.country = MyApplication.country;
        BrowsDetailsMenuDaoInter loginDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(browseDetailsCommentRequestBean);
        loginDaoInter.getSearchListData(body)
                .enqueue(new Callback<CommonResponse<RestaurantSearchData>>() {

                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantSearchData>> call, Response<CommonResponse<RestaurantSearchData>> response) {
                        // Only the body's presence is checked here; the view check and the
                        // error_code check are left to getSearchListSuccess.
                        if (response.body() != null) {
                            getSearchListSuccess(response.body(),browseDetailsCommentRequestBean.restaurant_id);
                        } else {
                            getSearchListError(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantSearchData>> call, Throwable t) {
                        // Transport failures go to the view with a null message, so the
                        // throwable's text is never shown.
                        getSearchListError(null);
                    }
                });
    }

    /**
     * Turns a parsed reply into a view call: code 10000 unwraps getData().getList() into the
     * product list, and any other code forwards the server's message. restaurant_id is accepted
     * but not read here.
     */
    private void getSearchListSuccess(CommonResponse<RestaurantSearchData> response,int restaurant_id) {
        SearchFairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        // Both callers pass a body they have already checked, so this branch only matters for a
        // direct call with null.
        if (response == null) {
            getSearchListError(null);
            return;
        }
        if (response.error_code == 10000) {
            ArrayList<ProductBean> searchListData = response.getData().getList();
            viewInterface.onGetSearchListSuccess(searchListData);
        } else {
            viewInterface.onGetSearchListError(response.message);
        }
    }

    /**
     * Shared error path for the product search; every caller in this class passes null.
     */
    private void getSearchListError(String msg) {
        SearchFairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetSearchListError(msg);
    }


    /**
     * Fire-and-forget log of a hot-search use: both callbacks are empty, so success, error codes
     * and failures all leave the view untouched.
     */
    public void hotSearchLog(SearchHotLogRequstBean searchHotRequestBean) {
        RequestBody body = BaseRequest.getRequestBody(searchHotRequestBean);
        SearchAllDaoInter loginDaoInter = getRetrofit().create(SearchAllDaoInter.class);
        loginDaoInter.hotSearchLog(body).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches suggestions for the typed text, using the same view-check, body-check and code-10000
     * rule as getSearchHot.
     */
    public void getSearchAssociate(SearchAssociateRequstBean searchAssociateRequstBean) {
        RequestBody body = BaseRequest.getRequestBody(searchAssociateRequstBean);
        SearchAllDaoInter loginDaoInter = getRetrofit().create(SearchAllDaoInter.class);
        loginDaoInter.getAssociateList_v2(body).enqueue(new Callback<CommonListResponse<SearchAssociateBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<SearchAssociateBean>> call, Response<CommonListResponse<SearchAssociateBean>> response) {
                SearchFairInter viewInterface = getViewInterface();
                if (viewInterface == null) return;
                if (response == null||response.body()== null) {
                    viewInterface.onSearchAssociateError();
                }else{
                    // A non-10000 code is treated the same as a transport failure, and no message
                    // is passed on.
                    if(response.body().error_code==10000){
                        viewInterface.onSearchAssociateSuccess(response.body().getData());
                    }else{
                        viewInterface.onSearchAssociateError();
                    }
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<SearchAssociateBean>> call, Throwable t) {
                SearchFairInter viewInterface = getViewInterface();
                if (viewInterface == null) return;
                viewInterface.onSearchAssociateError();
            }
        });
    }
}
