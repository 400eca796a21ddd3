/*
 * Loads and submits the data behind a restaurant details screen: header info, menu dishes, the
 * collection action, merchant status, invite code, saved code, distance reveal and cart info. Each
 * public method creates its Retrofit service from getRetrofit(), turns the request bean into a
 * RequestBody through BaseRequest, and enqueues the call asynchronously. Retrofit callbacks pass
 * the response body to a private success handler or to an error handler, or, for saveCode and
 * cartInfo, handle it inline. Every path that reaches the view first fetches it with
 * getViewInterface() and stops if it is null. An error_code of 10000 counts as success; any other
 * code forwards the server message.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BrowseDetailsInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.CollectionRestaurantRequestBean;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.SaveCodeRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.request.retorfit.CollectionDiningRoomDaoInter;
import com.obnorel.client_android.request.retorfit.InviteCodeInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CollectionRestaurantData;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.socks.library.KLog;

import java.util.ArrayList;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own; the only state used is the view reference that MVPBasePresenter
 * hands out through getViewInterface().
 */
public class BrowseDetailsPresenter extends MVPBasePresenter<BrowseDetailsInter> {

    //获取列表头部数据
    public void getBrowseDetails(BrowseDetailsRequestBean data){
        // A new service proxy and request body are built on every call, so repeated calls start
        // independent requests and nothing cancels an earlier one.
        BrowseDetailsDaoInter browseDetailsDaoInter = getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        browseDetailsDaoInter.getBrowseDetailsData(requestBody)
                .enqueue(new Callback<CommonResponse<RestaurantDetailsInfoData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantDetailsInfoData>> call, Response<CommonResponse<RestaurantDetailsInfoData>> response) {
                        // Retrofit gives a null body when the HTTP status is not successful or
                        // nothing was parsed; that case becomes a header error with no message.
                        if (response.body() != null) {
                            //回调接口成功获取数据
                            getBrowserDetailsSuccess(response.body());
                        }else{
                            //没有获取到数据，进行错误响应
                            getBrowseDetailsError(null);
                        }
                    }

                    // Network or parsing failure; the Throwable is dropped and the view receives a
                    // null message.
                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantDetailsInfoData>> call, Throwable t) {
                        //请求失败，进行错误响应回调
                        getBrowseDetailsError(null);
                    }
                });
    }
    //获取菜单菜品数据
    public void getBrowseDetailsMenu(BrowseDetailsMenuRequestBean data) {
        //需要增加当前要发送的国家代码
        data.setCountry(MyApplication.country);
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest request = new BaseRequest();
        // The body is serialized after setCountry has run, so the country code is sent; the
        // caller's bean object keeps that country value afterwards.
        RequestBody requestBody = request.getRequestBody(data);
        browsDetailsMenuDaoInter.getBrowseDetailsMenuData(requestBody)
                .enqueue(new Callback<CommonResponse<RestaurantBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RestaurantBean>> call, Response<CommonResponse<RestaurantBean>> response) {
                        if (response.body() != null) {
                            getBrowseDetailsMenuSuccess(response.body());
                        }else{
                            getBrowseDetailsMenuError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<RestaurantBean>> call, Throwable throwable) {
                        // The failure is logged, but the view gets the call object's string form
                        // as its message, not the throwable's message.
                        KLog.i(throwable);
                        getBrowseDetailsMenuError(call.toString());
                    }
                });
    }
    //菜单菜品数据获取成功
    private void getBrowseDetailsMenuSuccess(CommonResponse<RestaurantBean> response) {
        // The data check runs before the view check, so a response whose data is null goes to the
        // error path even if the view is detached; the error handler then does its own view check.
        BrowseDetailsInter behavior = getViewInterface();
        if (response.getData() != null) {
            RestaurantBean bean = response.getData();
            if (behavior == null){
                return;
            }
            if (response == null){
                getBrowseDetailsMenuError(null);
                return;
            }
            if (response.error_code == 10000) {
                // The second argument is always a fresh empty list here; only the bean from the
                // response carries data.
                behavior.onGetBrowseDetailsMenuSuccess(bean,new ArrayList<>());
            }else{
                behavior.onGetBrowseDetailsMenuError(response.message);
            }
        }else{
            getBrowseDetailsMenuError(null);
        }
    }
    //菜单菜品数据获取错误
    private void getBrowseDetailsMenuError(String msg) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        // The message may be null, for example when the body was missing; the view must accept
        // that.
        behavior.onGetBrowseDetailsMenuError(msg);
    }

    //列表头部数据获取成功
    private void getBrowserDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> response) {
        // Called only from onResponse with a non-null body.
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        if (response == null){
            getBrowseDetailsError(null);
        }
        // On success the whole response is passed, not just getData(), so the view reads data and
        // message itself.
        if (response.error_code == 10000) {
            //回调接口
            behavior.onGetBrowseDetailsSuccess(response);
        }else{
            behavior.onGetBrowseDetailsError(response.message);
        }
    }

    //列表头部数据获取错误
    private void getBrowseDetailsError(String msg) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        // Unlike the status, invite code and distance error handlers, this one forwards null
        // messages, so every header failure reaches the view.
        behavior.onGetBrowseDetailsError(msg);
    }

    /**
     * Sends the collection request for a restaurant; the list response type is used only for its
     * code and message.
     */
    public void collectionRestaurant(CollectionRestaurantRequestBean data){
        CollectionDiningRoomDaoInter collectionDiningRoomDaoInter = getRetrofit()
                .create(CollectionDiningRoomDaoInter.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        collectionDiningRoomDaoInter.collectionDiningRoom(requestBody).
                enqueue(new Callback<CommonListResponse<CollectionRestaurantData>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<CollectionRestaurantData>> call, Response<CommonListResponse<CollectionRestaurantData>> response) {
                        if (response.body() != null) {
                            collectionDiningRoomSuccess(response.body());
                        }else{
                            // With no body, the HTTP reason phrase from the status line is
                            // forwarded, which can be an empty string.
                            collectionDiningRoomError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<CollectionRestaurantData>> call, Throwable throwable) {
                        // getMessage() can return null for some exceptions, and this handler
                        // passes null through to the view.
                        collectionDiningRoomError(throwable.getMessage());
                    }
                });
    }

    private void collectionDiningRoomSuccess(CommonListResponse<CollectionRestaurantData> response) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        if (response == null){
            collectionDiningRoomError(null);
            return;
        }
        if (response.error_code == 10000) {
            // Only the server message goes to the view on success; the list data in the response
            // is not read.
            behavior.onCollectionRestaurantSuccess(response.message);
        }else{
            behavior.onCollectionRestaurantError(response.message);
        }
    }

    private void collectionDiningRoomError(String msg) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        // No null filter here, so a null message from the failure path still reaches the view.
        behavior.onCollectionRestaurantError(msg);
    }

    /**
     * 获取商家状态
     */
    public void getRestStatusTime(OrderDetailRequest data) {
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        // CommonResponse is used without a type argument, so the success callback receives the
        // untyped response and reads its fields directly.
        orderSubmitInter.getRestStatus(requestBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    // A non-null body still may carry a failing error_code; the success handler
                    // sorts that out.
                    onGetRestStatusTimeSuccess(response.body());
                }else{
                    onRestStatusError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable throwable) {
                // Passing null here means onRestStatusError returns at once, so a network failure
                // on the status request does not reach the view.
                onRestStatusError(null);
            }

        });
    }
    /*获取商家状态success*/
    private void onGetRestStatusTimeSuccess(CommonResponse response) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        if (response == null){
            onRestStatusError(null);
            return;
        }
        if (response.error_code == 10000) {
            // The whole response goes to the view, which reads the status and time values from it.
            behavior.onGetRestStatusTimeDateSuccess(response);
        } else {
            // A server error is forwarded only if its message is non-null; a null message is
            // dropped by the guard below.
            onRestStatusError(response.message);
        }
    }
    /*获取商家状态error*/
    private void onRestStatusError(String message) {
        // A null message ends the call before the view is looked up; only errors that carry text
        // are shown. Both the null-body and failure paths of getRestStatusTime pass null, so they
        // end here.
        if (message == null) {
            return;
        }
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        behavior.onRestStatusError(message);
    }

    /** 获取邀请码 */
    public void getInviteCode() {
        InviteCodeInter inviteCodeInter = getRetrofit().create(InviteCodeInter.class);
        // This endpoint takes no request body; the call is enqueued with no arguments.
        inviteCodeInter.getInviteCode().enqueue(new Callback<CommonResponse<InviteCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<InviteCodeBean>> call, Response<CommonResponse<InviteCodeBean>> response) {
                if (response.body() != null) {
                    getInviteCodeSuccess(response.body());
                }else{
                    //没有获取到数据，进行错误响应
                    getInviteCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<InviteCodeBean>> call, Throwable throwable) {
                //请求失败，进行错误响应回调
                getInviteCodeError(null);
            }
        });
    }

    /** 获取邀请码失败 */
    private void getInviteCodeError(String msg) {
        // Same rule as the status error handler: null messages are ignored, so transport failures
        // for the invite code stay silent.
        if (msg == null) {
            return;
        }
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        behavior.onGetInviteCodeError(msg);
    }


    /** 获取邀请码成功 */
    private void getInviteCodeSuccess(CommonResponse<InviteCodeBean> response) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        if (response == null){
            // This branch calls the view directly with null, skipping the null guard in
            // getInviteCodeError, so this one path does deliver a null message.
            behavior.onGetInviteCodeError(null);
            return;
        }
        if (response.error_code == 10000) {
            // Only the payload from getData() is passed on success, which may itself be null if
            // the server sent none.
            behavior.onGetInviteCodeSuccess(response.getData());
        }else{
            // Calls the view directly, so a null server message is delivered here rather than
            // being dropped.
            behavior.onGetInviteCodeError(response.message);
        }
    }

    public void saveCode(SaveCodeRequestBean data) {
        AccountSaveInformation saveCodeInter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        saveCodeInter.saveCode(requestBody).enqueue(new Callback<CommonResponse<SaveCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SaveCodeBean>> call, Response<CommonResponse<SaveCodeBean>> response) {
                // saveCode handles its result inline; the view is checked once at the start of
                // each callback and then fetched again for each use.
                if (getViewInterface() == null) return;
                if (response.body() != null) {
                    //请求成功
                    if (response.body().error_code == 10000) {
                        getViewInterface().onSaveCodeSuccess(response.body().getData());
                    }else{//服务端错误
                        // Server-side error: the message is read through getMessage() on the body,
                        // not the message field.
                        getViewInterface().onSaveCodeError(response.body().getMessage());
                    }
                }else{
                    //回调异常
                    getViewInterface().onSaveCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SaveCodeBean>> call, Throwable t) {
                //失败
                if (getViewInterface() == null) return;
                // Every failure reaches the view with a null message; the view decides what to
                // show.
                getViewInterface().onSaveCodeError(null);
            }
        });
    }

    public void getDistanceReveal(DistanceRevealRequest data) {
        RecommendInter recommendInter = getRetrofit().create(RecommendInter.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        recommendInter.getDistanceReveal(requestBody).enqueue(new Callback<CommonResponse<DistanceRevealBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DistanceRevealBean>> call, Response<CommonResponse<DistanceRevealBean>> response) {
                // The body is read once into a local so it is not fetched again for the checks
                // below.
                CommonResponse<DistanceRevealBean> body = response.body();
                if (body != null) {
                    onDistanceRevealSuccess(body);
                }else if (!TextUtils.isEmpty(response.message())) {
                    // If the body is missing and the HTTP reason phrase is empty, neither branch
                    // runs and the view is not told anything.
                    onDistanceRevealError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DistanceRevealBean>> call, Throwable throwable) {
                // Null is ignored by onDistanceRevealError, so a failed distance request also
                // produces no view callback.
                onDistanceRevealError(null);
            }
        });
    }

    //距离揭晓失败
    private void onDistanceRevealError(String message) {
        // Null messages end here, before the view is looked up.
        if (message == null) {
            return;
        }
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        behavior.onGetDistanceRevealError(message);
    }

    //距离揭晓成功
    private void onDistanceRevealSuccess(CommonResponse<DistanceRevealBean> response) {
        BrowseDetailsInter behavior = getViewInterface();
        if (behavior == null){
            return;
        }
        if (response == null){
            // Unreachable from getDistanceReveal, which calls this only with a non-null body; if
            // reached, the null message is dropped.
            onDistanceRevealError(null);
            return;
        }
        if (response.error_code == 10000) {
            behavior.onGetDistanceRevealSuccess(response.getData());
        }else{
            // Passes through the error handler, so a server error with a null message is dropped.
            onDistanceRevealError(response.message);
        }
    }

    public void cartInfo(CartInfoRequestBean data) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest request = new BaseRequest();
        RequestBody requestBody = request.getRequestBody(data);
        // Cart info reads error_code and message through getters instead of the public fields that
        // the other handlers use.
        apiComment.cartInfo(requestBody).enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> body = response.body();
                if (body != null) {
                    if (body.getError_code() == 10000) {
                        // The view check is repeated inside each branch, just before the view is
                        // used.
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartInfoSuccess(body.getData());
                    }else{
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartInfoError(body.getMessage());
                    }
                }else {
                    if (getViewInterface() == null) return;
                    // A missing body is reported as a cart error with no message.
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                // Every failure is sent to the view as a null message, with no logging.
                if (getViewInterface() == null) return;
                getViewInterface().onCartInfoError(null);
            }
        });
    }
}
