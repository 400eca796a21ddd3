/*
 * Sends the sort product list screen's network requests and reports each result to the attached
 * SortProductListInter. Each public method builds an ApiComment service from the base presenter's
 * Retrofit and encodes its request bean with BaseRequest.getRequestBody. It then enqueues the
 * call, so the method returns at once and the outcome arrives later in a callback. A reply counts
 * as success only when its body is present and error_code equals 10000. Otherwise the matching
 * error callback receives the server message or null. Each callback checks getViewInterface()
 * first and drops the result if no view is attached.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.SortProductListBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.FairSpecialProductRequestBean;
import com.obnorel.client_android.request.bean.MarketRequestBean;
import com.obnorel.client_android.request.bean.SortProductRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortProductListPresenter extends MVPBasePresenter<SortProductListInter> {
    /**
     * The outcome is reported only through onGetProductSuccess or onGetProductError, never through
     * a return value.
     */
    public void getProduct(SortProductRequestBean sortProductRequestBean) {
        // The service is built on each request from the Retrofit instance supplied by
        // MVPBasePresenter.
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        new BaseRequest<>();
        Call<CommonResponse<SortProductListBean>> call = apiComment.sortProduct(BaseRequest.getRequestBody(sortProductRequestBean));
        call.enqueue(new Callback<CommonResponse<SortProductListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SortProductListBean>> call, Response<CommonResponse<SortProductListBean>> response) {
                CommonResponse<SortProductListBean> body = response.body();
                // Retrofit leaves body() null when it has no success body, such as for a non-2xx
                // HTTP status; that case reports onGetProductError(null).
                if (body != null) {
                    // Example: a body with error_code 10000 hands getData() to
                    // onGetProductSuccess, even if the data is null. A body with error_code 10001
                    // and message "x" calls onGetProductError("x").
                    if (body.getError_code() == 10000) {
                        // The view may detach while the request is in flight, so this return skips
                        // the callback rather than calling a null reference.
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onGetProductSuccess(body.getData());
                    } else {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onGetProductError(body.getMessage());
                    }
                } else {
                    if (null == getViewInterface()) {
                        return;
                    }
                    getViewInterface().onGetProductError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SortProductListBean>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().onGetProductError(null);
            }
        });
    }

    /**
     * Follows the same flow as getProduct but reads a list response; on success the body's
     * ArrayList of ProductBean goes to onGetMarketMoreSuccess.
     */
    public void getMarket(MarketRequestBean mMarketRequestBean) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        new BaseRequest<>();
        Call<CommonListResponse<ProductBean>> call = apiComment.getMarketMore(BaseRequest.getRequestBody(mMarketRequestBean));
        call.enqueue(new Callback<CommonListResponse<ProductBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ProductBean>> call, Response<CommonListResponse<ProductBean>> response) {
                CommonListResponse<ProductBean> body = response.body();
                if (body != null) {
                    if (body.getError_code() == 10000) {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onGetMarketMoreSuccess(body.getData());
                    } else {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onGetMarketMoreError(body.getMessage());
                    }
                } else {
                    if (null == getViewInterface()) {
                        return;
                    }
                    getViewInterface().onGetMarketMoreError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ProductBean>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().onGetMarketMoreError(null);
            }
        });
    }

    /**
     * Unlike the other requests, success here also needs non-null data. A 10000 reply whose data
     * is null goes to onSpecialProductError with the server message.
     */
    public void requestSpecialProduct(FairSpecialProductRequestBean bean) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        new BaseRequest<>();
        Call<CommonResponse<FairSpecialProductBean>> call = apiComment.fairSpecialProduct(BaseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<FairSpecialProductBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<FairSpecialProductBean>> call, Response<CommonResponse<FairSpecialProductBean>> response) {
                CommonResponse<FairSpecialProductBean> body = response.body();
                // Both checks sit in one test, so a null body and any code other than 10000 both
                // fall to the else branch, which then splits again on whether the body is null.
                if (body != null && body.getError_code() == 10000) {
                    if (body.getData() != null) {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onSpecialProductSuccess(body.getData());
                    } else {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onSpecialProductError(body.getMessage());
                    }
                } else {
                    if (null == getViewInterface()) {
                        return;
                    }
                    // Here body may be null, so the message is read only when a body exists.
                    if (body == null) {
                        getViewInterface().onSpecialProductError(null);
                    } else {
                        getViewInterface().onSpecialProductError(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FairSpecialProductBean>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().onSpecialProductError(t.getMessage());
            }
        });
    }

    /**
     * Queues the cart info request. A 10000 reply passes its CartInfoBean list to
     * onCartInfoSuccess, and every other outcome reaches onCartInfoError.
     */
    public void cartInfo(CartInfoRequestBean bean) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        new BaseRequest<>();
        Call<CommonListResponse<CartInfoBean>> call = apiComment.cartInfo(BaseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> body = response.body();
                if (body != null) {
                    if (body.getError_code() == 10000) {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onCartInfoSuccess(body.getData());
                    } else {
                        if (null == getViewInterface()) {
                            return;
                        }
                        getViewInterface().onCartInfoError(body.getMessage());
                    }
                } else {
                    if (null == getViewInterface()) {
                        return;
                    }
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().onCartInfoError(null);
            }
        });
    }
}
