/*
 * Runs a product search for a restaurant and hands the result to the ShopSearchActivityInter view.
 * The request bean is stamped with MyApplication.country and sent through
 * BrowsDetailsMenuDaoInter.getSearchListData. On code 10000 the product list from the response
 * data goes to the view. Empty bodies, transport failures and other codes all end in
 * onGetSearchListError, and only other codes carry the server message.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ShopSearchActivityInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantSearchData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantSearchPresenter extends MVPBasePresenter<ShopSearchActivityInter> {
    public void getBrowseDetailsComment(BrowseDetailsCommentRequestBean browseDetailsCommentBean) {
        // The country field is written directly on the caller's bean, so the bean is changed in
        // place.
        browseDetailsCommentBean.country= MyApplication.country;
        BrowsDetailsMenuDaoInter inter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        inter.getSearchListData(baseRequest.getRequestBody(browseDetailsCommentBean))
                .enqueue(new Callback<CommonResponse<RestaurantSearchData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantSearchData>> call, Response<CommonResponse<RestaurantSearchData>> response) {
                        if (response.body() != null) {
                            getSearchListSuccess(response.body(), browseDetailsCommentBean.restaurant_id);
                        } else {
                            getSearchListError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantSearchData>> call, Throwable t) {
                        // The throwable is dropped, so transport failures reach the view with a
                        // null message.
                        getSearchListError(null);
                    }
                });
    }

    //获取搜索列表成功后的方法
    private void getSearchListSuccess(CommonResponse<RestaurantSearchData> response, int restaurant_id) {
        // The view is checked before the response, so with no view even an empty response is
        // ignored. On code 10000 only the product list inside the data object is passed on.
        ShopSearchActivityInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if(response==null){
            getSearchListError(null);
            return;
        }
        if(response.error_code == 10000){
            ArrayList<ProductBean > list = response.getData().getList();
            inter.onGetSearchListSuccess(list);
        }else{
            inter.onGetSearchListError(response.message);
        }
    }

    //获取搜索列表失败的方法
    private void getSearchListError(String error) {
        // Forwards a message that may be null; nothing happens when getViewInterface() returns
        // null.
        ShopSearchActivityInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetSearchListError(error);
    }

}
