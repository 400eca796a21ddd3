/*
 * Runs the asynchronous HTTP requests behind a product and market screen and hands each outcome to
 * the attached FairNewProductInter view. Each public method follows the same pattern: it creates a
 * Retrofit service from getRetrofit(), turns its request bean into a RequestBody through
 * BaseRequest (getList sends no body), enqueues the call, and maps the reply onto a success or
 * error callback of the view. A reply counts as a success only when a body was parsed and its
 * error_code equals 10000. Other outcomes go to the error callback with the server message, the
 * Throwable message or null, depending on the method. The methods share no state beyond the view
 * held by the base presenter, so they may be called in any order and run concurrently. Most paths
 * check getViewInterface() for null before using it, so a reply that arrives after the view is
 * gone is dropped.
 */
package com.obnorel.client_android.fair;

import android.text.TextUtils;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.FairProductRequestBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.bean.MarketNoticeRequestBean;
import com.obnorel.client_android.request.bean.MarketRequestBean;
import com.obnorel.client_android.request.retorfit.FairNoticeInter;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Declares no fields of its own; every method builds a fresh service proxy and anonymous Callback,
 * so nothing here has to be reset between requests.
 */
public class FairNewProductPresenter extends MVPBasePresenter<FairNewProductInter> {
    /**
     * Posts the product request through ApiComment.fairProduct. A body with error_code 10000
     * delivers its list to onGetProductSuccess, a body with any other code delivers the server
     * message to onGetProductError, and a missing body or transport failure delivers null.
     */
    public void getProduct(FairProductRequestBean fairProductRequestBean){
        Retrofit retrofit=getRetrofit();
        ApiComment apiComment=retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(fairProductRequestBean);
        Call<CommonListResponse<ProductBean>> call=apiComment.fairProduct(body);
        call.enqueue(new Callback<CommonListResponse<ProductBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ProductBean>> call, Response<CommonListResponse<ProductBean>> response) {
                CommonListResponse<ProductBean> commonResponse=response.body();
                if(commonResponse!=null){
                    // Success is decided by the error_code in the body, not by the HTTP status; a
                    // non-2xx reply leaves Retrofit's body() null and ends in the outer else
                    // branch.
                    if(commonResponse.getError_code()==10000){

                        // The view is looked up again inside the callback because the reply
                        // arrives later; if the view has detached by then, the result is discarded
                        // rather than dereferenced.
                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onGetProductSuccess(commonResponse.getData());
                    }else {
                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onGetProductError(commonResponse.getMessage());
                    }
                }else{
                    if(getViewInterface()==null){
                        return;
                    }
                    getViewInterface().onGetProductError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ProductBean>> call, Throwable t) {
                if(getViewInterface()==null){
                    return;
                }
                // The Throwable is not passed on, so the view gets null both for a network failure
                // and for an empty body and cannot tell them apart.
                getViewInterface().onGetProductError(null);
            }
        });
    }
    /**
     * Same mapping as getProduct, but it sends the location bean to ApiComment.fairRecommend and
     * reuses onGetProductSuccess and onGetProductError. If both requests are in flight, the view
     * receives their results in completion order with no marker of which request produced which
     * list.
     */
    public void getRecommendProduct(LatitudeRequstBean latitudeRequstBean){
        Retrofit retrofit=getRetrofit();
        ApiComment apiComment=retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(latitudeRequstBean);
        Call<CommonListResponse<ProductBean>> call=apiComment.fairRecommend(body);
        call.enqueue(new Callback<CommonListResponse<ProductBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ProductBean>> call, Response<CommonListResponse<ProductBean>> response) {
                CommonListResponse<ProductBean> commonResponse=response.body();
                if(commonResponse!=null){
                    if(commonResponse.getError_code()==10000){

                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onGetProductSuccess(commonResponse.getData());
                    }else {
                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onGetProductError(commonResponse.getMessage());
                    }
                }else{
                    if(getViewInterface()==null){
                        return;
                    }
                    getViewInterface().onGetProductError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ProductBean>> call, Throwable t) {
                if(getViewInterface()==null){
                    return;
                }
                getViewInterface().onGetProductError(null);
            }
        });
    }
    /**
     * Fetches cart entries for the given request bean. The mapping mirrors getProduct: a 10000
     * reply passes getData() to onCartInfoSuccess, another code passes the server message to
     * onCartInfoError, and an empty body or failure passes null.
     */
    public void cartInfo(CartInfoRequestBean cartInfoRequestBean){

        Retrofit retrofit=getRetrofit();
        ApiComment apiComment=retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(cartInfoRequestBean);
        Call<CommonListResponse<CartInfoBean>> call=apiComment.cartInfo(body);
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> commonResponse=response.body();
                if(commonResponse!=null){
                    if(commonResponse.getError_code()==10000){

                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onCartInfoSuccess(commonResponse.getData());
                    }else {
                        if(getViewInterface()==null){
                            return;
                        }
                        getViewInterface().onCartInfoError(commonResponse.getMessage());
                    }
                }else{
                    if(getViewInterface()==null){
                        return;
                    }
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if(getViewInterface()==null){
                    return;
                }
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /**
     * Loads the fair object for a location. Unlike the list requests, success here also needs
     * non-null data with a non-null banner. For example, error_code 10000 with data present but
     * getBanner() null ends in fairError(message), not fairSuccess.
     */
    public void requestFair(LatitudeRequstBean latitudeRequstBean){
        Retrofit retrofit=getRetrofit();
        ApiComment apiComment=retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(latitudeRequstBean);
        Call<CommonResponse<FairBean>> call=apiComment.fair(body);
        call.enqueue(new Callback<CommonResponse<FairBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<FairBean>> call, Response<CommonResponse<FairBean>> response) {
                // The combined test sends both a missing body and a non-10000 code to the same
                // outer else branch, where the two cases are separated again so the message is
                // read only from a non-null body.
                if(response.body()!=null&&response.body().getError_code()==10000){
                    if(response.body().getData()!=null&&response.body().getData().getBanner()!=null){
                        FairNewProductInter inter = getViewInterface();
                        if(inter==null){
                            return;
                        }
                        inter.fairSuccess(response.body().getData());
                    }
                    else {
                        FairNewProductInter inter = getViewInterface();
                        if(inter==null){
                            return;
                        }
                        inter.fairError( response.body().getMessage());
                    }

                }
                else {
                    // The view check comes before the body test so both sub-cases below share a
                    // single early return.
                    FairNewProductInter inter = getViewInterface();
                    if(inter==null){
                        return;
                    }
                    if(response.body()==null){
                        inter.fairError( null);
                    }else {
                        inter.fairError( response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FairBean>> call, Throwable t) {
                FairNewProductInter inter = getViewInterface();
                if(inter==null){
                    return;
                }
                // Unlike getProduct, the failure path forwards the Throwable's own message, which
                // can itself be null.
                inter.fairError( t.getMessage());
            }
        });
    }
    //市场详情
    public void getMarket(MarketRequestBean requestBean){
        // Posts the market request to ApiComment.getMarket. A 10000 reply hands getData() to
        // getMarketSuccess with no check on the data, so the view may receive a null MarketBean.
        Retrofit retrofit = getRetrofit();
        ApiComment apiComment = retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(requestBean);
        Call<CommonResponse<MarketBean>> call = apiComment.getMarket(body);
        call.enqueue(new Callback<CommonResponse<MarketBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MarketBean>> call, Response<CommonResponse<MarketBean>> response) {
                CommonResponse<MarketBean> commonResponse = response.body();
                if(commonResponse!=null){
                    if (commonResponse.getError_code()==10000){
                        if(getViewInterface()==null){
                            return;
                        }
                        MarketBean data = commonResponse.getData();
                        getViewInterface().getMarketSuccess(data);

                    }else {
                        if (getViewInterface()==null){
                            return;
                        }
                        getViewInterface().getMarketError(commonResponse.getMessage());
                    }
                }else {
                    if(getViewInterface()==null){
                        return;
                    }
                    getViewInterface().getMarketError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MarketBean>> call, Throwable t) {
                // Failure reports t.getMessage(), while a missing body in onResponse reports null.
                FairNewProductInter inter = getViewInterface();
                if(inter==null){
                    return;
                }
                inter.getMarketError( t.getMessage());
            }
        });
    }
    /**
     * Follows requestFair's structure without the banner test. A 10000 reply with non-null data
     * reaches onSpecialProductSuccess, and a 10000 reply with null data sends the server message
     * to onSpecialProductError.
     */
    public void requestSpecialProduct(LatitudeRequstBean latitudeRequstBean){
        Retrofit retrofit=getRetrofit();
        ApiComment apiComment=retrofit.create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(latitudeRequstBean);
        Call<CommonResponse<FairSpecialProductBean>> call=apiComment.fairSpecialProduct(body);
        call.enqueue(new Callback<CommonResponse<FairSpecialProductBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<FairSpecialProductBean>> call, Response<CommonResponse<FairSpecialProductBean>> response) {
                if(response.body()!=null&&response.body().getError_code()==10000){
                    if(response.body().getData()!=null){
                        FairNewProductInter inter = getViewInterface();
                        if(inter==null){
                            return;
                        }
                        inter.onSpecialProductSuccess(response.body().getData());
                    }
                    else {
                        FairNewProductInter inter = getViewInterface();
                        if(inter==null){
                            return;
                        }
                        inter.onSpecialProductError( response.body().getMessage());
                    }

                }
                else {
                    FairNewProductInter inter = getViewInterface();
                    if(inter==null){
                        return;
                    }
                    if(response.body()==null){
                        inter.onSpecialProductError( null);
                    }else {
                        inter.onSpecialProductError( response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FairSpecialProductBean>> call, Throwable t) {
                FairNewProductInter inter = getViewInterface();
                if(inter==null){
                    return;
                }
                inter.onSpecialProductError( t.getMessage());
            }
        });
    }

    /**
     * Uses the separate FairNoticeInter service and a typed BaseRequest. All interpretation of the
     * reply is left to the private helpers below, which read the error_code and message fields
     * directly instead of through getters.
     */
    public void marketNotice(MarketNoticeRequestBean marketNoticeRequestBean){
        FairNoticeInter fairNoticeInter = getRetrofit().create(FairNoticeInter.class);
        BaseRequest<MarketNoticeRequestBean> baseRequest = new BaseRequest<>();
        RequestBody requestBody = baseRequest.getRequestBody(marketNoticeRequestBean);
        Call<CommonResponse<MarketNoticeBean>> call = fairNoticeInter.marketNotice(requestBody);
        call.enqueue(new Callback<CommonResponse<MarketNoticeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MarketNoticeBean>> call, Response<CommonResponse<MarketNoticeBean>> response) {

                CommonResponse<MarketNoticeBean> body = response.body();
                if (body != null) {
                    // Reaching this helper only means a body was parsed; onMarketNoticeSuccess
                    // still decides between success and error by error_code.
                    onMarketNoticeSuccess(body);
                }else {
                    // This null is filtered out by onMarketNoticeError, so an empty body produces
                    // no view callback at all.
                    onMarketNoticeError(null);
                }


            }

            @Override
            public void onFailure(Call<CommonResponse<MarketNoticeBean>> call, Throwable t) {

                    // As with the empty body, the null message is discarded by
                    // onMarketNoticeError, so a transport failure leaves the view without a
                    // callback.
                    onMarketNoticeError(null);

            }
        });
    }

    /**
     * Checks the view first, then routes by error_code. A code of 10000 passes getData() to the
     * view's onMarketNoticeSuccess, while any other code calls the view's onMarketNoticeError
     * directly with the message field, bypassing the null filter in the private
     * onMarketNoticeError.
     */
    private void onMarketNoticeSuccess(CommonResponse<MarketNoticeBean> response) {
        FairNewProductInter fairNewProductInter = getViewInterface();
        if (fairNewProductInter==null)return;

            // A null response is forwarded with a null message, which onMarketNoticeError then
            // discards without calling the view.
            if (response==null){
                onMarketNoticeError(null);
                return;
            }

            if (response.error_code==10000){
                fairNewProductInter.onMarketNoticeSuccess(response.getData());
            }else {
                fairNewProductInter.onMarketNoticeError( response.message);
            }

    }

    /**
     * Forwards only non-null messages; a null message returns before the looked-up view is ever
     * used.
     */
    private void onMarketNoticeError(String msg) {
        FairNewProductInter fairNewProductInter = getViewInterface();
        if (msg==null)return;
        fairNewProductInter.onMarketNoticeError(msg);
    }

    /**
     * Calls ApiComment.e_commerce with no request body. On success it passes only the inner list
     * from ECommerceBean.getListX() to getListSuccess, not the whole bean.
     */
    public void getList() {
        getRetrofit().create(ApiComment.class)
                .e_commerce()
                .enqueue(new Callback<CommonResponse<ECommerceBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ECommerceBean>> call, Response<CommonResponse<ECommerceBean>> response) {
                        // The view is checked once before branching, and the later
                        // getViewInterface() calls in this callback rely on that single check.
                        if (getViewInterface() == null) {
                            return;
                        }

                        if (response != null && response.body() != null) {
                            CommonResponse<ECommerceBean> body = response.body();
                            // Error code 10000 with data reaches getListSuccess; any other code,
                            // and a missing body, end in getListError.
                            if (body.error_code == 10000 && body.getData() != null) {
                                // A 10000 code with null data also falls to the else branch, so
                                // the view receives getListError carrying the server message,
                                // which may be null.
                                getViewInterface().getListSuccess(body.getData().getListX());
                            } else {
                                getViewInterface().getListError(body.getMessage());
                            }
                        } else {
                            getViewInterface().getListError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ECommerceBean>> call, Throwable t) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        // Failure forwards the Throwable's message, which may be null.
                        getViewInterface().getListError(t.getMessage());
                    }
                });

    }

    /**
     * Posts the distance request through RecommendInter. Any parsed body goes to
     * onDistanceRevealSuccess, which applies the error_code test.
     */
    public void getDistanceReveal(DistanceRevealRequest request) {

        RecommendInter recommendInter = getRetrofit().create(RecommendInter.class);
        BaseRequest<DistanceRevealRequest> baseRequest = new BaseRequest<>();
        RequestBody requestBody = baseRequest.getRequestBody(request);
        Call<CommonResponse<DistanceRevealBean>> call = recommendInter.getDistanceReveal(requestBody);
        call.enqueue(new Callback<CommonResponse<DistanceRevealBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DistanceRevealBean>> call, Response<CommonResponse<DistanceRevealBean>> response) {
                CommonResponse<DistanceRevealBean> body = response.body();
                if (body != null) {
                    onDistanceRevealSuccess(body);
                } else {
                    // With no body, Response.message() is the HTTP reason phrase. When that phrase
                    // is null or empty, TextUtils.isEmpty stops the method and the view hears
                    // nothing; otherwise the phrase is reported as the error.
                    if (TextUtils.isEmpty( response.message())){
                        return;
                    }
                    onDistanceRevealError(response.message());
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<DistanceRevealBean>> call, Throwable t) {
                // The null message is discarded by onDistanceRevealError, so a transport failure
                // produces no view callback.
                onDistanceRevealError(null);
            }
        });
    }

    /**
     * Routes by the error_code field. A code of 10000 delivers getData(), possibly null, to
     * onGetDistanceRevealSuccess. Any other code goes through onDistanceRevealError, so a failing
     * reply whose message field is null reaches the view as nothing at all.
     */
    private void onDistanceRevealSuccess(CommonResponse<DistanceRevealBean> response) {
        FairNewProductInter fairNewProductInter = getViewInterface();
        if (fairNewProductInter==null)return;

        if (response==null){
            onDistanceRevealError(null);
            return;
        }

        if (response.error_code==10000){
            fairNewProductInter.onGetDistanceRevealSuccess(response.getData());
        }else {
            onDistanceRevealError(response.message);
        }
    }

    /**
     * Filters out a null message first and then a detached view, so callers may pass null or call
     * after the view is gone without checking either themselves.
     */
    private void onDistanceRevealError(String msg) {
        if (msg==null)return;
        FairNewProductInter fairNewProductInter = getViewInterface();
        if (fairNewProductInter==null)return;
        fairNewProductInter.onGetDistanceRevealError(msg);
    }
}
