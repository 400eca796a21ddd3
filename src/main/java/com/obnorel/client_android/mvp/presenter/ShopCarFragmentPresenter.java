/*
 * Sends two cart-screen requests through Retrofit and passes their outcome to the attached view.
 * Each public method builds its service from getRetrofit() and enqueues an asynchronous call. The
 * callbacks hand the parsed body to a private handler, which forwards it as a success only when
 * error_code is 10000 and otherwise sends the server message to the view's error callback. Null
 * bodies and transport failures end in the shared error path, and any result is dropped when no
 * view is attached.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ShopCarFragmentInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ShopCarAllRequestBean;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.request.retorfit.ShopCarListDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.ShopCarListData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopCarFragmentPresenter extends MVPBasePresenter<ShopCarFragmentInter> {

    public void getShopCarList(ShopCarAllRequestBean bean) {
        Retrofit retrofit = getRetrofit();
        ShopCarListDaoInter shopCarListDaoInter = retrofit.create(ShopCarListDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        // BaseRequest converts the request bean into the call's body, while the recommend-tab call
        // sends no body at all.
        RequestBody body = baseRequest.getRequestBody(bean);

        Call<CommonResponse<ShopCarListData>> shopCarList = shopCarListDaoInter.getShopCarList(body);
        shopCarList.enqueue(new Callback<CommonResponse<ShopCarListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarListData>> call, Response<CommonResponse<ShopCarListData>> response) {
                // A response with a null body still goes to the success handler, which turns it
                // into an error with a null message.
                if (response != null) {
                    onGetShopCarListSuccess(response.body());
                } else {
                    onGetShopCarListError(null);
                }
            }

            // Network failures reach the view error callback with a null message.
            @Override
            public void onFailure(Call<CommonResponse<ShopCarListData>> call, Throwable throwable) {
                onGetShopCarListError(null);
            }
        });
    }


    public void getRecommendTabList() {
        Retrofit retrofit = getRetrofit();
        RecommendInter recommendInter = retrofit.create(RecommendInter.class);

        Call<CommonResponse<RecommendTabResBean>> call = recommendInter.getRecommendTabList();
        call.enqueue(new Callback<CommonResponse<RecommendTabResBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<RecommendTabResBean>> call, Response<CommonResponse<RecommendTabResBean>> response) {
                // Unlike the cart call, this one checks the body here, so an empty body goes
                // straight to the error path.
                if (response.body() != null) {
                    getRecommendTabListSuccess(response.body());
                } else {
                    // Tab-list failures use the cart list's error callback, so the view receives
                    // the same call whichever request failed.
                    onGetShopCarListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RecommendTabResBean>> call, Throwable throwable) {
                onGetShopCarListError(null);
            }
        });
    }


    /**
     * 获取购物车列表返回后的处理
     */
    private void onGetShopCarListSuccess(CommonResponse<ShopCarListData> shopCarListDataCommonResponse) {
        ShopCarFragmentInter viewInterface = getViewInterface();
        if (viewInterface != null) {
            // Reached for a null body. The view check above comes first, so nothing happens at all
            // when no view is attached.
            if (shopCarListDataCommonResponse == null) {
                onGetShopCarListError(null);
                return;
            }
            // Only 10000 counts as success. Any other code, such as 10001, shows the server's
            // message through the error callback.
            if (shopCarListDataCommonResponse.error_code == 10000) {
                viewInterface.onGetShopCarListSuccess(shopCarListDataCommonResponse);
            } else {
                viewInterface.onGetShopCarListError(shopCarListDataCommonResponse.message);
            }
        }
    }

    /**
     * 获取推荐标签列表返回后的处理
     */
    private void getRecommendTabListSuccess(CommonResponse<RecommendTabResBean> recommendTabResBeanCommonResponse) {
        ShopCarFragmentInter viewInterface = getViewInterface();
        if (viewInterface != null) {
            if (recommendTabResBeanCommonResponse == null) {
                onGetShopCarListError(null);
                return;
            }
            // Uses the same 10000 rule as the cart list, and other codes go to the cart list's
            // error callback with the server message.
            if (recommendTabResBeanCommonResponse.error_code == 10000) {
                viewInterface.onGetRecommendTabList(recommendTabResBeanCommonResponse);

            } else {
                viewInterface.onGetShopCarListError(recommendTabResBeanCommonResponse.message);
            }
        }
    }

    /**
     * 获取数据失败的处理
     */
    private void onGetShopCarListError(String message) {
        ShopCarFragmentInter viewInterface = getViewInterface();
        // The view may be detached by the time a callback arrives, and the result is then
        // discarded without notice.
        if (viewInterface != null) {
            viewInterface.onGetShopCarListError(message);
        }
    }
}
