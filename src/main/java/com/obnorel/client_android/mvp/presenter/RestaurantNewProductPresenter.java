/*
 * Loads a restaurant's menu details, a detail-menu list and an info list over Retrofit, then hands
 * each result to the view returned by getViewInterface(). Each public method serializes its
 * request bean through BaseRequest.getRequestBody and enqueues an asynchronous call. A non-null
 * body goes to a private success handler, while a null body or a transport failure goes to an
 * error handler. The success handlers accept only error_code 10000 and otherwise pass the server
 * message to the view. Both menu requests and the info-list transport errors end in the view's
 * onGetBrowseDetailsMenuError.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RestaurantNewProductInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.socks.library.KLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantNewProductPresenter extends MVPBasePresenter<RestaurantNewProductInter> {

    /**
     * The country from MyApplication is written into the caller's bean before the body is built,
     * so the bean is changed in place. The restaurant id is read back from the same bean when the
     * response arrives.
     */
    public void getBrowseDetailsMenu(BrowseDetailsMenuRequestBean browseDetailsMenuRequestBean) {
        browseDetailsMenuRequestBean.setCountry(MyApplication.country);
        BrowsDetailsMenuDaoInter inter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);


        BaseRequest baseRequest = new BaseRequest();

        inter.getBrowseDetailsMenuData(baseRequest.getRequestBody(browseDetailsMenuRequestBean))
                .enqueue(new Callback<CommonResponse<RestaurantBean>>() {

                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantBean>> call, Response<CommonResponse<RestaurantBean>> response) {
                        if (response.body() != null) {
                            getBrowseDetailsMenuSuccess(response.body(), browseDetailsMenuRequestBean.getRestaurant_id());
                        } else {
                            getBrowseDetailsMenuError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantBean>> call, Throwable t) {
                        // The throwable is only logged; the view receives the call's toString()
                        // text as the error, not the throwable's message.
                        KLog.i(t);
                        getBrowseDetailsMenuError(call.toString());
                    }
                });
    }

    /**
     * Unlike getBrowseDetailsMenu, this does not set the country on the bean. Its failures go
     * through getBrowseDetailsMenuError, so the view gets the same error callback as for the menu
     * details.
     */
    public void getDetailsMenu(BrowseDetailsMenuRequestBean shopListRequstBean) {
        BrowsDetailsMenuDaoInter inter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);

        BaseRequest baseRequest = new BaseRequest();
        inter.getDetailsMenuData(baseRequest.getRequestBody(shopListRequstBean))
                .enqueue(new Callback<CommonListResponse<BannerBean3>>() {

                    @Override
                    public void onResponse(Call<CommonListResponse<BannerBean3>> call, Response<CommonListResponse<BannerBean3>> response) {
                        if (response.body() != null) {
                            getDetailsMenuSuccess(response.body(), shopListRequstBean.getRestaurant_id());
                        } else {
                            getBrowseDetailsMenuError(null);
                        }
                    }
                    @Override
                    public void onFailure(Call<CommonListResponse<BannerBean3>> call, Throwable t) {
                        KLog.i(t);
                        getBrowseDetailsMenuError(call.toString());
                    }
                });
    }


    /**
     * Checks run in a fixed order. A null response or null data is reported as an error with no
     * message before the view is consulted. A missing view drops the result, and only error_code
     * 10000 delivers the list.
     */
    private void getDetailsMenuSuccess(CommonListResponse<BannerBean3> response, final int restaurantId) {
        final RestaurantNewProductInter inter = getViewInterface();
        if (response == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (response.getData() == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (inter == null) {
            return;
        }
        if (response.error_code == 10000) {
            inter.onGetDetailsMenuSuccess(response.getData());
        } else {
            inter.onGetBrowseDetailsMenuError(response.message);
        }

    }


    public void getInfoList(BrowseDetailsMenuRequestBean shopListRequstBean) {
        BrowsDetailsMenuDaoInter inter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        inter.getInfoList(baseRequest.getRequestBody(shopListRequstBean)).enqueue(new Callback<CommonResponse<InfoListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<InfoListBean>> call, Response<CommonResponse<InfoListBean>> response) {
                if (response.body() != null) {
                    getInfoListSuccess(response.body());
                } else {
                    getInfoListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<InfoListBean>> call, Throwable t) {
                KLog.i(t);
                getInfoListError(call.toString());
            }
        });
    }

    /**
     * Empty bodies and transport failures of the info list end here and surface through the view's
     * onGetBrowseDetailsMenuError. A bare null argument resolves to this String overload because
     * String is more specific than Object.
     */
    private void getInfoListError(String error) {
        RestaurantNewProductInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetBrowseDetailsMenuError(error);
    }

    /**
     * Missing data is reported before the view is checked. A code other than 10000 goes to the
     * view's own getInfoListError with the server message, while empty or failed responses take
     * onGetBrowseDetailsMenuError. On success only the bean's list is delivered.
     */
    private void getInfoListSuccess(CommonResponse<InfoListBean> response) {
        RestaurantNewProductInter inter = getViewInterface();
        if(response.getData()==null){
            getInfoListError(null);
            return;
        }
        InfoListBean infoListBean=response.getData();
        if (inter == null) {
            return;
        }
        if (response == null) {
            getInfoListError(null);
            return;
        }
        if (response.error_code == 10000) {

            inter.onGetInfoListSuccess(infoListBean.getList());
        } else {
            inter.getInfoListError(response.message);
        }
    }

    /**
     * With missing data the error text depends on the code: error_code 10000 with null data passes
     * null, while any other code with null data passes the server's message.
     */
    private void getBrowseDetailsMenuSuccess(CommonResponse<RestaurantBean> response, final int restaurantId) {
        final RestaurantNewProductInter inter = getViewInterface();
        if (response == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if(response.getData()==null){
            getBrowseDetailsMenuError(response.error_code == 10000 ? null : response.message);
            return;
        }
        RestaurantBean commonListResponse = response.getData();
        if (inter == null) {
            return;
        }
        if (response.error_code == 10000) {
            inter.onGetBrowseDetailsMenuSuccess(commonListResponse);
        } else {
            inter.onGetBrowseDetailsMenuError(response.message);
        }
    }

    /**
     * Shared error path for both menu requests; when getViewInterface() returns null the error is
     * discarded.
     */
    private void getBrowseDetailsMenuError(String error) {
        RestaurantNewProductInter inter = getViewInterface();
        if (inter == null) {
            return;
        }

        inter.onGetBrowseDetailsMenuError(error);
    }

    private void getInfoListError(Object error) {
    }
}
