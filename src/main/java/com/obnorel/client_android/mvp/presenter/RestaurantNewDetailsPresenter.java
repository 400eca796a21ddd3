/*
 * Presenter for the restaurant details screen: it runs the page's network requests and reports
 * each result to the RestaurantNewDetailsInter view returned by getViewInterface(). Each public
 * method builds a Retrofit service from getRetrofit(), turns its argument into a request body and
 * starts the call. Most calls hand a non-null body to a private success handler, which sends
 * error_code 10000 to a success callback and other codes to an error callback. An empty body or a
 * failed call goes to a private error helper. The calls are independent of each other, so their
 * results can arrive in any order.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RestaurantNewDetailsInter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsRequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.CollectionRestaurantRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.SaveCodeRequestBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.request.retorfit.CollectionDiningRoomDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.InviteCodeInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.CollectionRestaurantData;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter has no fields. The Call and Disposable objects are local, so a reply can arrive
 * after the view has gone. That is why almost every handler reads getViewInterface() again and
 * returns when it is null.
 */
public class RestaurantNewDetailsPresenter extends MVPBasePresenter<RestaurantNewDetailsInter>{

    //获取公告
    public void getNotice(BrowseFragmentRequestBean bean) {
        // Unlike the other requests, this one uses RxJava and builds its body with
        // ParmerUtil.getReqest instead of BaseRequest. subscribeOn(Schedulers.io()) runs the
        // request off the main thread, and observeOn(AndroidSchedulers.mainThread()) delivers
        // onNext and onError on the Android main thread, where the view callbacks can update UI.
        getRetrofit().create(BrowseDetailsDaoInter.class).getNotice(ParmerUtil.getReqest(bean)).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<CommonResponse<BannerBean2>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CommonResponse<BannerBean2> commonResponse) {
                    // The data is read before the view check, but nothing reaches the view when
                    // getViewInterface() is null. For example, a reply with error_code 10000 and
                    // null data still goes to getBannerFailed with the server message.
                    BannerBean2 bean2 = commonResponse.getData();
                    if(getViewInterface()==null)
                        return;
                    // Both conditions must hold for getBannerSuccess, which receives only the
                    // notices list from BannerBean2, not the whole response.
                    if(bean2!=null&&  commonResponse.error_code==10000) {
                        getViewInterface().getBannerSuccess(bean2.getNotices());
                    }else{
                        getViewInterface().getBannerFailed(commonResponse.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The throwable is only logged. getBannerError takes no arguments, so the view
                    // learns that the call failed but not why.
                    Log.d("TAG","onError:"+e.getMessage());
                    if(getViewInterface()==null)
                        return;
                    getViewInterface().getBannerError();

                }

                @Override
                public void onComplete() {

                }
            }
        );
    }

    /**
     * Requests the restaurant's detail data. A non-null body goes to getBrowserDetailsSuccess for
     * the error_code check. An empty body and a transport failure both end in
     * getBrowseDetailsError with a null message, so the view cannot tell these two cases apart.
     */
    public void getBrowseDetails(BrowseDetailsRequestBean bean){
        BrowseDetailsDaoInter browseDetailsDaoInter=getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest<BrowseDetailsRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse<RestaurantDetailsInfoData>> call=browseDetailsDaoInter.getBrowseDetailsData(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<RestaurantDetailsInfoData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDetailsInfoData>> call, Response<CommonResponse<RestaurantDetailsInfoData>> response) {
                if(response.body()!=null){
                    getBrowserDetailsSuccess(response.body());
                }
                else {
                    getBrowseDetailsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDetailsInfoData>> call, Throwable t) {
                getBrowseDetailsError(null);
            }
        });
    }


    //地址
    public void ThreadUserAddress(AccountUserAddressRequestBean bean){
        // Loads the user's address data. This callback tests the Response object, not its body, so
        // a reply with no body reaches onThreadUserAddressSuccess as null. That handler then turns
        // it into onThreadAddressError(null).
        AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserAddressRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse<AccountAddressData>> call=accountSaveInformation.threadUserAddress(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                if(response!=null){
                    onThreadUserAddressSuccess(response.body());
                }else{
                    onThreadUserAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                onThreadUserAddressError(null);
            }
        });
    }


    private void onThreadUserAddressError(String string) {
    }

    /**
     * On error_code 10000 the whole CommonResponse goes to onThreadAddressSuccess, so the view
     * reads the address data itself. Any other code sends the server message to
     * onThreadAddressError.
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            restaurantNewDetailsInter.onThreadAddressError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onThreadAddressSuccess(response);
        }else {
            restaurantNewDetailsInter.onThreadAddressError(response.message);
        }
    }

    //用户余额相关
    public void ThreadUserInformation(AccountUserInformationRequestBean bean){
        // Requests the personal-center account data. Only the balance taken from it reaches the
        // view; none of the other fields are passed on.
        AccountSaveInformation accountSaveAddress=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInformationRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse<AccountPersonalCenter>> call=accountSaveAddress.threadUserInformation(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                CommonResponse<AccountPersonalCenter> list = response.body();
                if (list != null) {
                    onThreadUserInformationSuccess(response.body());
                } else {
                    onThreadUserInformationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {}
        });
    }

    /**
     * Returns at once for a null message. Both callers pass null, so neither an empty body nor a
     * null response produces a view call through this helper.
     */
    private void onThreadUserInformationError(String string) {
        RestaurantNewDetailsInter restaurantNewDetailsInter= getViewInterface();
        if(string==null)
            return;
        restaurantNewDetailsInter.onUserInformationError(string);
    }

    /**
     * On error_code 10000 the handler calls data.getData().getBalance(), so a success reply must
     * carry non-null data. Otherwise this line throws on the main thread. Other codes send the
     * server message straight to onUserInformationError.
     */
    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> data) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(data ==null){
            onThreadUserInformationError(null);
            return;
        }
        if(data.error_code==10000){
            restaurantNewDetailsInter.onUserInformationSuccess(data.getData().getBalance());
        }else{
            restaurantNewDetailsInter.onUserInformationError(data.message);
        }
    }

    //发票
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean bean){
        // Loads the user's invoice data. As with the address call, the check is on the Response,
        // not its body. A missing body therefore arrives at onThreadUserInvoiceSuccess as null and
        // becomes onThreadUserInvoicesError(null).
        AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInvoiceRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse<AccountUserInvoiceData>> call=accountSaveInformation.threadUserInvoice(
                baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                if(response!=null){
                    onThreadUserInvoiceSuccess(response.body());
                }else{
                    onThreadUserInvoiceError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                onThreadUserInvoiceError(null);
            }
        });
    }

    /**
     * Forwards the message even when it is null, unlike the helpers here that drop null. A
     * transport failure therefore still reaches onThreadUserInvoicesError, as long as a view is
     * attached.
     */
    private void onThreadUserInvoiceError(String message) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onThreadUserInvoicesError(message);
    }

    /**
     * On 10000 the view gets the whole response. Other codes pass the server message to the same
     * error callback that transport failures use.
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            restaurantNewDetailsInter.onThreadUserInvoicesError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onThreadUserInvoicesSuccess(response);
        }else{
            restaurantNewDetailsInter.onThreadUserInvoicesError(response.message);
        }
    }


    /**
     * Sends the cart contents, wrapped as ShopChatDataOutAll, for comparison on the server. The
     * reply is ShopChatData, and onComparisonSuccess picks one of four outcomes by error_code.
     */
    public  void comparisonShopChatData(ShopChatDataOutAll bean){
        AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<ShopChatDataOutAll>baseRequest=new BaseRequest<>();
        Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call=accountSaveInformation.comparisonShopCatData(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call, Response<CommonResponse<ShopChatDataOutAll.ShopChatData>> response) {
                // The body is passed on without a null check; onComparisonSuccess turns a null
                // body into an error with an empty message.
                CommonResponse<ShopChatDataOutAll.ShopChatData> commonResponse=response.body() ;
                onComparisonSuccess(commonResponse);
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call, Throwable t) {
                // Passes an empty string rather than null, so the null guard in onComparisonError
                // does not drop the failure.
                onComparisonError("");
            }
        });

    }

    /**
     * Drops only a null message. Empty strings and error codes turned into text, such as "10010",
     * still reach onComparisonError.
     */
    private void onComparisonError(String error) {
        if(error==null)
            return;
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onComparisonError(error);
    }

    //需要选餐具数量
    private void needTableware(CommonResponse<ShopChatDataOutAll.ShopChatData>response){
        // Handles the 10003 branch of onComparisonSuccess. It first passes the returned
        // ShopChatData to mustSelTableware, then shows the server message as a short toast. When
        // there is no view or no data, it returns before both, so no toast appears either.
        if (getViewInterface() == null||response.getData()==null)
            return;
        getViewInterface().mustSelTableware(response.getData());
        ToastUtils.showShort(response.message);
    }

    /**
     * Branches on error_code. 10000 sends the whole response to onComparisonSuccess. 10010 becomes
     * an error whose text is the code itself. 10003 goes to needTableware. Any other code sends
     * the server message as an error.
     */
    private void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            onComparisonError("");
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onComparisonSuccess(response);
        }else if(response.error_code==10010){
            // Concatenating with an empty string turns the int into text. For example, error_code
            // 10010 becomes the message "10010", so the view receives the digits instead of server
            // text.
            onComparisonError(""+response.error_code);
        } else if (response.error_code==10003){
            needTableware(response);
        } else {
            onComparisonError(response.message);
        }
    }

    /**
     * Takes no arguments, and the call is built without a request body. The reply goes through the
     * same null-body, 10000 and error split as the other handlers.
     */
    public void getOrderPreference(){
        OrderSubmitInter orderSubmitInter=getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<OrderPreferenceData>> call=orderSubmitInter.getOrderPre();
        call.enqueue(new Callback<CommonResponse<OrderPreferenceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderPreferenceData>> call, Response<CommonResponse<OrderPreferenceData>> response) {
                if(response.body()!=null)
                    getOrderPreferenceSuccess(response.body());
                else
                    getOrderPreferenceError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderPreferenceData>> call, Throwable t) {
                getOrderPreferenceError(null);
            }
        });
    }

    /**
     * A null response becomes a null error message. Any code other than 10000 sends the server
     * message to onOrderPreferenceError.
     */
    private void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getOrderPreferenceError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onOrderPreferenceSuccess(response);
        }else{
            restaurantNewDetailsInter.onOrderPreferenceError(response.message);
        }
    }

    /**
     * Passes null through unchanged, so onOrderPreferenceError must accept a null message from
     * empty bodies and failed calls.
     */
    private void getOrderPreferenceError(String response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onOrderPreferenceError(response);
    }

    /**
     * Sends the distance check request and expects a list response of DistanceCheckData. A
     * non-null body is checked for error_code 10000 in getDistanceCheckSuccess.
     */
    public void getDistanceCheckData(DistanceCheckDataRequest bean){
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter=getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<DistanceCheckDataRequest> baseRequest=new BaseRequest<>();
        Call<CommonListResponse<DistanceCheckData>>call=browsDetailsMenuDaoInter.getDistanceCheck(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonListResponse<DistanceCheckData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DistanceCheckData>> call, Response<CommonListResponse<DistanceCheckData>> response) {
                if(response.body()!=null){
                    getDistanceCheckSuccess(response.body());
                }else {
                    getDistanceCheckError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DistanceCheckData>> call, Throwable t) {
                // The throwable is logged with KLog before the view is told, because the error
                // callback below receives only null and no details.
                KLog.i(t);
                getDistanceCheckError(null);
            }
        });
    }

    /**
     * On 10000 the whole list response goes to onDistanceCheckSuccess. Other codes go to the view
     * method spelled onDistaceCheckError, with the server message.
     */
    private void getDistanceCheckSuccess(CommonListResponse<DistanceCheckData> data) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(data==null){
            getDistanceCheckError(null);
            return;
        }
        if(data.error_code==10000){
            restaurantNewDetailsInter.onDistanceCheckSuccess(data);
        }else{
            restaurantNewDetailsInter.onDistaceCheckError(data.message);
        }
    }

    /**
     * Forwards null unchanged, so onDistaceCheckError receives null for both empty bodies and
     * failed calls.
     */
    private void getDistanceCheckError(String message) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onDistaceCheckError(message);
    }

    /**
     * On error_code 10000 the view receives the RestaurantBean plus a new empty ArrayList as its
     * second argument. Any other code sends the server message to onGetBrowseDetailsMenuError.
     */
    private void getBrowseDetailsMenuSuccess(CommonResponse<RestaurantBean> commonResponse) {
        RestaurantNewDetailsInter restaurantNewDetailsInter = getViewInterface();
        if (commonResponse.getData() == null){
            getBrowseDetailsMenuError(null);
            return;
        }
        RestaurantBean restaurantBean = commonResponse.getData();
        if (restaurantNewDetailsInter == null)
            return;
        if (commonResponse == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (commonResponse.error_code == 10000) {
            // A fresh empty list is created on each call, so the view never gets a list shared
            // with an earlier result.
            restaurantNewDetailsInter.onGetBrowseDetailsMenuSuccess(restaurantBean,new ArrayList<>());
        } else {
            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(commonResponse.message);
        }
    }

    /**
     * Shared error sink. Every payment-method request below also routes empty bodies and transport
     * failures here, and some of their 10002 replies as well. onGetBrowseDetailsMenuError can
     * therefore report payment problems as well as menu errors.
     */
    private void getBrowseDetailsMenuError(String error) {
        RestaurantNewDetailsInter restaurantNewDetailsInter = getViewInterface();
        if (restaurantNewDetailsInter == null) {
            return;
        }
        restaurantNewDetailsInter.onGetBrowseDetailsMenuError(error);
    }


    /**
     * On error_code 10000 the full response goes to onGetBrowseDetailsSuccess. Other codes send
     * its message to onGetBrowseDetailsError.
     */
    private void getBrowserDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> response){
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return ;
        if(response==null){
            getBrowseDetailsError(null);
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onGetBrowseDetailsSuccess(response);
        }else{
            restaurantNewDetailsInter.onGetBrowseDetailsError(response.message);
        }
    }

    /**
     * Forwards the message unchanged. From getBrowseDetails it is always null: both the empty-body
     * path and the failure path pass null.
     */
    private void getBrowseDetailsError(String message) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return ;
        restaurantNewDetailsInter.onGetBrowseDetailsError(message);
    }

    /**
     * Sends the collection request for a restaurant. The reply is a list response, but only its
     * message reaches the view, on both success and error.
     */
    public void collectionRestaurant(CollectionRestaurantRequestBean bean) {
        CollectionDiningRoomDaoInter collectionDiningRoomDaoInter = getRetrofit().create(CollectionDiningRoomDaoInter.class);
        BaseRequest<CollectionRestaurantRequestBean> baseRequest = new BaseRequest<>();
        Call<CommonListResponse<CollectionRestaurantData>> call = collectionDiningRoomDaoInter.collectionDiningRoom(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonListResponse<CollectionRestaurantData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CollectionRestaurantData>> call, Response<CommonListResponse<CollectionRestaurantData>> response) {
                if(response.body()!=null){
                    collectionDiningRoomSuccess(response.body());
                }else{
                    collectionDiningRoomError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CollectionRestaurantData>> call, Throwable t) {
                collectionDiningRoomError(null);
            }
        });
    }

    private void collectionDiningRoomSuccess(CommonListResponse<CollectionRestaurantData> data) {
        RestaurantNewDetailsInter restaurantInter=getViewInterface();
        if(restaurantInter==null)
            return;
        if(data==null){
            collectionDiningRoomError(null);
            return;
        }
        if(data.error_code==10000){
            // Success reports data.message, not the list in data, so the view shows the server's
            // text and does not get the collection entries.
            restaurantInter.onCollectionRestaurantSuccess(data.message);
        }else{
            restaurantInter.onCollectionRestaurantError(data.message);
        }
    }

    /**
     * Passes null unchanged, so onCollectionRestaurantError gets null for empty bodies and failed
     * calls.
     */
    private void collectionDiningRoomError(String error) {
        RestaurantNewDetailsInter restaurantInter=getViewInterface();
        if(restaurantInter==null)
            return;
        restaurantInter.onCollectionRestaurantError(error);
    }

    /**
     * Requests the restaurant's status and time using the raw CommonResponse type, with no data
     * type. On error_code 10000 the view receives the whole response and reads the data itself.
     */
    public void getRestStatusTime(OrderDetailRequest bean) {
        OrderSubmitInter orderSubmitInter=getRetrofit().create(OrderSubmitInter.class);
        BaseRequest<OrderDetailRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse>call=orderSubmitInter.getRestStatus(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.body()!=null)
                    onGetRestStatusTimeSuccess(response.body());
                else
                    onRestStatusError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onRestStatusError(null);
            }
        });
    }

    /**
     * Codes other than 10000 go through onRestStatusError. A server error reply whose message is
     * null therefore produces no view call.
     */
    private void onGetRestStatusTimeSuccess(CommonResponse response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            onRestStatusError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onGetRestStatusTimeDateSuccess(response);
        }else{
            onRestStatusError(response.message);
        }
    }

    /**
     * Drops null messages. The empty-body and failure paths of getRestStatusTime both pass null,
     * so only non-null server messages reach onRestStatusError.
     */
    private void onRestStatusError(String error) {
        if(error==null)
            return;
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onRestStatusError(error);
    }

    /**
     * Fetches the invite code without a request body. The two failure paths differ: an empty body
     * goes through getInviteCodeError, which drops null, so nothing is reported. A transport
     * failure calls onGetInviteCodeError(null) directly, so it is reported.
     */
    public void getInviteCode() {
        InviteCodeInter inviteCodeInter = getRetrofit().create(InviteCodeInter.class);
        Call<CommonResponse<InviteCodeBean>> call = inviteCodeInter.getInviteCode();
        call.enqueue(new Callback<CommonResponse<InviteCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<InviteCodeBean>> call, Response<CommonResponse<InviteCodeBean>> response) {
                if(response.body()!=null){
                    getInviteCodeSuccess(response.body());
                }else{
                    getInviteCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<InviteCodeBean>> call, Throwable t) {
                // Calls the view directly instead of the helper, because getInviteCodeError would
                // discard this null message.
                RestaurantNewDetailsInter restaurantInter = getViewInterface();
                if (restaurantInter != null)
                    restaurantInter.onGetInviteCodeError(null);
            }
        });
    }

    private void getInviteCodeError(String message) {
        if (message == null)
            return;
        RestaurantNewDetailsInter restaurantInter = getViewInterface();
        if (restaurantInter == null)
            return;
        restaurantInter.onGetInviteCodeError(message);
    }

    /**
     * A null response here is reported as onGetInviteCodeError(null) without going through the
     * null-dropping helper. Success forwards only getData(), the InviteCodeBean.
     */
    private void getInviteCodeSuccess(CommonResponse<InviteCodeBean> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter = getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            restaurantNewDetailsInter.onGetInviteCodeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onGetInviteCodeSuccess(response.getData());
        }else{
            restaurantNewDetailsInter.onGetInviteCodeError(response.message);
        }
    }

    /**
     * Submits a code and handles the reply inline, with no helper methods. The view check runs
     * first. Then error_code 10000 sends the SaveCodeBean to onSaveCodeSuccess, other codes send
     * getMessage(), and an empty body or a failed call sends null.
     */
    public void saveCode(SaveCodeRequestBean bean) {
        AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<SaveCodeRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse<SaveCodeBean>> call=accountSaveInformation.saveCode(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<SaveCodeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SaveCodeBean>> call, Response<CommonResponse<SaveCodeBean>> response) {
                if (getViewInterface() == null)
                    return;
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().onSaveCodeSuccess(response.body().getData());
                    } else {
                        getViewInterface().onSaveCodeError(response.body().getMessage());
                    }
                } else {
                    getViewInterface().onSaveCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SaveCodeBean>> call, Throwable t) {
                if (getViewInterface() == null)
                    return;
                getViewInterface().onSaveCodeError(null);
            }
        });
    }
    /**
     * Requests the distance reveal data from the recommend service. A non-null body goes to
     * onDistanceRevealSuccess. With an empty body, the HTTP reason phrase from response.message()
     * is reported, but only when it is non-empty. Otherwise nothing is reported.
     */
    public void getDistanceReveal(DistanceRevealRequest bean) {
        RecommendInter recommendInter=getRetrofit().create(RecommendInter.class);
        BaseRequest<DistanceRevealRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<DistanceRevealBean>> call=recommendInter.getDistanceReveal(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<DistanceRevealBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DistanceRevealBean>> call, Response<CommonResponse<DistanceRevealBean>> response) {
                CommonResponse<DistanceRevealBean> distanceRevealBeanList = response.body();
                if(distanceRevealBeanList!=null){
                    onDistanceRevealSuccess(distanceRevealBeanList);
                }else if(!TextUtils.isEmpty(response.message())){
                    onDistanceRevealError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DistanceRevealBean>> call, Throwable t) {
                // Passes null, which onDistanceRevealError discards. A failed request therefore
                // reaches no view callback.
                onDistanceRevealError(null);
            }
        });
    }

    /**
     * Drops null messages before looking up the view. Only text from the server or the HTTP status
     * line reaches onGetDistanceRevealError.
     */
    private void onDistanceRevealError(String error) {
        if (error == null)
            return;
        RestaurantNewDetailsInter restaurantInter = getViewInterface();
        if (restaurantInter == null)
            return;
        restaurantInter.onGetDistanceRevealError(error);
    }

    /**
     * On 10000 only getData() goes to onGetDistanceRevealSuccess. Other codes send the server
     * message through the null-dropping helper, so an error reply without a message is not shown.
     */
    private void onDistanceRevealSuccess(CommonResponse<DistanceRevealBean> data) {
        RestaurantNewDetailsInter restaurantNewDetailsInter = getViewInterface();
        if (restaurantNewDetailsInter == null)
            return;
        if (data == null) {
            onDistanceRevealError(null);
            return;
        }
        if (data.error_code == 10000) {
            restaurantNewDetailsInter.onGetDistanceRevealSuccess(data.getData());
        } else {
            onDistanceRevealError(data.message);
        }
    }

    /**
     * Fetches the cart list and handles the reply inline. In each branch the view check comes
     * after the body is read. Code 10000 passes the list data, other codes pass getMessage(), and
     * an empty body or a failed call passes null.
     */
    public void cartInfo(CartInfoRequestBean bean) {
        ApiComment apiComment=getRetrofit().create(ApiComment.class);
        BaseRequest<CartInfoRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonListResponse<CartInfoBean>>call=apiComment.cartInfo(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean>listResponse=response.body();
                if(listResponse!=null){
                    if(listResponse.getError_code()==10000) {
                        if (getViewInterface() == null)
                            return;
                        getViewInterface().onCartInfoSuccess(listResponse.getData());
                    }else{
                        if (getViewInterface() == null)
                            return;
                        getViewInterface().onCartInfoError(listResponse.getMessage());
                    }
                }else{
                    if (getViewInterface() == null)
                        return;
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (getViewInterface() == null)
                    return;
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /**
     * Uses the same cartInfo endpoint and request type as cartInfo. Results go to the
     * onContrastCartInfo callbacks, so on the view side a reply to this call cannot be mixed up
     * with a reply to cartInfo.
     */
    public void contrastCartInfo(CartInfoRequestBean bean) {
            ApiComment apiComment=getRetrofit().create(ApiComment.class);
            BaseRequest<CartInfoRequestBean> baseRequest=new BaseRequest<>();
            Call<CommonListResponse<CartInfoBean>>call=apiComment.cartInfo(baseRequest.getRequestBody(bean));
            call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
                @Override
                public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                    CommonListResponse<CartInfoBean>listResponse=response.body();
                    if(listResponse!=null){
                        if(listResponse.getError_code()==10000) {
                            if (getViewInterface() == null)
                                return;
                            getViewInterface().onContrastCartInfoSuccess(listResponse.getData());
                        }else{
                            if (getViewInterface() == null)
                                return;
                            getViewInterface().onContrastCartInfoError(listResponse.getMessage());
                        }
                    }else{
                        if (getViewInterface() == null)
                            return;
                        getViewInterface().onContrastCartInfoError(null);
                    }
                }

                @Override
                public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                    if (getViewInterface() == null)
                        return;
                    getViewInterface().onContrastCartInfoError(null);
                }
            });
        }

    /**
     * Deletes cart entries. The reply's data is typed Object and is passed to onCartDeleteSuccess
     * unchanged. Any other code, an empty body or a failed call goes to onCartDeleteError, with
     * the message or null.
     */
    public void cartDelete(CartDeleteRequestBean bean) {
        ApiComment apiComment=getRetrofit().create(ApiComment.class);
        BaseRequest<CartDeleteRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonResponse< Object >> call=apiComment.cartDelete(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse< Object >>() {
            @Override
            public void onResponse(Call<CommonResponse< Object >> call, Response<CommonResponse< Object >> response) {
                CommonResponse< Object >listResponse=response.body();
                if(listResponse!=null){
                    if(listResponse.getError_code()==10000) {
                        if (getViewInterface() == null)
                            return;
                        getViewInterface().onCartDeleteSuccess(listResponse.getData());
                    }else{
                        if (getViewInterface() == null)
                            return;
                        getViewInterface().onCartDeleteError(listResponse.getMessage());
                    }
                }else{
                    if (getViewInterface() == null)
                        return;
                    getViewInterface().onCartDeleteError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse< Object >> call, Throwable t) {
                if (getViewInterface() == null)
                    return;
                getViewInterface().onCartDeleteError(null);
            }
        });
    }

    /**
     * Sends a RestaurantDistributionFeeReq to the distribution-fee endpoint; getAllocation sends
     * the same request type to a different endpoint. Transport failures are logged with KLog
     * before a null error is reported.
     */
    public  void  getDistributionFeeData(RestaurantDistributionFeeReq req){
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter=getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<>();
        Call<CommonResponse<RestaurantDistributionFee>>call=browsDetailsMenuDaoInter.getDistributionFeeData(baseRequest.getRequestBody(req));
        call.enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call, Response<CommonResponse<RestaurantDistributionFee>> response) {
                if( response.body()!=null  ){
                    getDistributionFeeSuccess(response.body());
                }else{
                    getDistributionFeeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable t) {
                KLog.i(t);
                getDistributionFeeError(null);
            }
        });
    }

    /**
     * On 10000 the whole response goes to onThreadDistributionFeeSuccess. Other codes send the
     * server message to onThreadDistributionFeeError.
     */
    private void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.onThreadDistributionFeeSuccess(response);
        }else{
            restaurantNewDetailsInter.onThreadDistributionFeeError(response.message);
        }
    }

    /**
     * Forwards the message unchanged, null included, whenever a view is attached.
     */
    private void getDistributionFeeError(String reponse) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onThreadDistributionFeeError(reponse);
    }

    /**
     * Runs only when BaseInterceptor's uid is non-empty. Without a uid the method returns and no
     * callback fires. The body is built from a one-entry map through the static
     * BaseRequest.getRequestBody. For example, type "1" is sent as {"type": "1"}.
     */
    public void  payType(String type){
        if(!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
            Map<String,String> map=new HashMap<>();
            map.put("type",type);
            Call<CommonResponse<PayTypeBeans>> call=accountSaveInformation.payStatus(BaseRequest.getRequestBody(map));
            call.enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
                @Override
                public void onResponse(Call<CommonResponse<PayTypeBeans>> call, Response<CommonResponse<PayTypeBeans>> response) {
                    // For an empty body, the HTTP reason phrase from response.message() is passed
                    // on. onPayTypeError shows it only when it is not null.
                    if(response.body()!=null)
                        onPayTypeSuccess(response.body());
                    else
                        onPayTypeError(response.message());
                }

                @Override
                public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * On 10000 only getData() reaches onPayTypeSuccess. Other codes go through onPayTypeError,
     * which drops a null server message.
     */
    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> response){
        RestaurantNewDetailsInter restaurantInter=getViewInterface();
        if(restaurantInter==null)
            return;
        if(response==null){
            onPayTypeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantInter.onPayTypeSuccess(response.getData());
        }else{
            onPayTypeError(response.message);
        }
    }

    /**
     * Null-dropping helper shared by both pay-type handlers. Only non-null text reaches
     * onPayTypeError.
     */
    private void onPayTypeError(String message) {
        if(message==null)
            return;
        RestaurantNewDetailsInter restaurantInter=getViewInterface();
        if(restaurantInter==null)
            return;
        restaurantInter.onPayTypeError(message);
    }
    /**
     * Handles a list-shaped pay-type reply and reads only element 0. A 10000 reply must therefore
     * carry at least one PayTypeBeans, or get(0) throws. That entry's getPay_data() and
     * getPay_show() go to onPayTypeSuccess2.
     */
    private void onPayTypeSuccess2(CommonListResponse<PayTypeBeans> response){
        RestaurantNewDetailsInter restaurantInter=getViewInterface();
        if(restaurantInter==null)
            return;
        if(response==null){
            onPayTypeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantInter.onPayTypeSuccess2(response.getData().get(0).getPay_data(),response.getData().get(0).getPay_show());
        }else{
            onPayTypeError(response.message);
        }
    }


    /**
     * Changes the caller's request before sending it: inside China, address_id becomes
     * MyApplication.mUserAddressId, otherwise 0. Errors go through the null-dropping
     * onGetReservedTimeError, so an empty body or a failed call produces no view call.
     */
    public void getReservedDateTime(OrderDetailRequest bean) {
        bean.address_id = MyApplication.is_china ? MyApplication.mUserAddressId : 0; // 海外没有地址ID
        OrderSubmitInter reservedDateTime = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest<OrderDetailRequest> baseRequest = new BaseRequest<>();
        Call<CommonResponse<RestaurantReservedData>> call = reservedDateTime.getRestReservedTime(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<RestaurantReservedData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantReservedData>> call, Response<CommonResponse<RestaurantReservedData>> response) {
                if(response.body()!=null)
                    onGetReservedTimeSuccess(response.body());
                else
                    onGetReservedTimeError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantReservedData>> call, Throwable t) {
                onGetReservedTimeError(null);
            }
        });
    }
    /**
     * On 10000 the whole response goes to onGetReservedTimeDateSuccess. Other codes send the
     * server message, and a null message is dropped.
     */
    private void onGetReservedTimeSuccess(CommonResponse<RestaurantReservedData> response) {
        RestaurantNewDetailsInter restaurantInter = getViewInterface();
        if (restaurantInter == null)
            return;
        if (response == null) {
            onGetReservedTimeError(null);
            return;
        }
        if (response.error_code == 10000) {
            restaurantInter.onGetReservedTimeDateSuccess(response);
        } else {
            onGetReservedTimeError(response.message);
        }
    }
    private void onGetReservedTimeError(String error) {
        if (error == null)
            return;
        RestaurantNewDetailsInter restaurantInter = getViewInterface();
        if (restaurantInter == null)
            return;
        restaurantInter.onGetReservedTimeDateError(error);
    }

    /**
     * Submits the order for payment through the Alipay endpoint. It first writes
     * MyApplication.country into the caller's request object. Empty bodies and failed calls are
     * reported through getBrowseDetailsMenuError with null.
     */
    public void getPayMethodAliPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter=getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodAlipayResponse>>call=orderListFragmentInter.getPayMethodAlipayData(baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if( response.body()!=null  ){
                    getChangePayMethodAliPaySuccess(response.body());
                }else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * Branches on error_code. 10000 goes to GetChangePayMethodAliPaySuccess. 10002 with a non-null
     * error_product sends that value to OrderError. 10002 without one, or any other code, shows
     * the server message through onGetBrowseDetailsMenuError.
     */
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.GetChangePayMethodAliPaySuccess(response);
        }else if(response.error_code == 10002){
            // Both getData() and getError_product() are checked, so a 10002 reply missing either
            // one falls back to the plain message instead of calling OrderError with null.
            if(response.getData()!=null && response.getData().getError_product()!=null)
                restaurantNewDetailsInter.OrderError(response.getData().getError_product());
            else
                restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }else{
            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }
    }


    /**
     * Same flow as the Alipay request, including the country copy. It uses the WX pay endpoint and
     * ChangePayMethodWXPayResponse instead.
     */
    public void getPayMethodWXPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter=getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call=orderListFragmentInter
            .getPayMethodWXPayData(baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                if(response.body()!=null)
                    getChangePayMethodWXPaySuccess(response.body());
                else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * Same branching as the Alipay handler, ending in GetChangePayMethodWXPaySuccess on 10000. The
     * 10002 fallback goes through getBrowseDetailsMenuError, which checks the view again, but the
     * view still receives the same callback.
     */
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.GetChangePayMethodWXPaySuccess(response);
        }else if(response.error_code == 10002){
            if(response.getData()!=null && response.getData().getError_product()!=null)
                restaurantNewDetailsInter.OrderError(response.getData().getError_product());
            else
                getBrowseDetailsMenuError(response.message);
        }else{
            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }
    }


    /**
     * Same flow as the Alipay request, using the Visa endpoint and response type.
     * MyApplication.country is again written into the caller's request first.
     */
    public void getPayMethodVisaData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter=getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodVisaResponse>> call=orderListFragmentInter.getPayMethodVisaData(baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Response<CommonResponse<ChangePayMethodVisaResponse>> response) {
                if( response.body()!=null  ){
                    getChangePayMethodVisaSuccess(response.body());
                }else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * Same branching as the WX handler. 10000 goes to GetChangePayMethodVisaSuccess, and 10002
     * with an error_product goes to OrderError.
     */
    private void getChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.GetChangePayMethodVisaSuccess(response);
        }else if(response.error_code==10002){
            if(response.getData()!=null && response.getData().getError_product()!=null){
                restaurantNewDetailsInter.OrderError(response.getData().getError_product());
            }else {
                getBrowseDetailsMenuError(response.message);
            }
        }else {
            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }
    }


    /**
     * Sends to getPayMethodAlipayData and expects ChangePayMethodAlipayResponse, the same endpoint
     * and type as getPayMethodAliPayData. Only the success handler, and so the view callback
     * GetChangePayMethodOfflineSuccess, differs.
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter=getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest=new BaseRequest<>();
        // Because the endpoint is shared with the Alipay request, anything that tells the server
        // to treat this as an offline order has to travel in the OrderSubmitDataRequest fields.
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call=orderListFragmentInter.getPayMethodAlipayData(baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if( response.body()!=null  ){
                    getChangePayMethodOfflineSuccess(response.body());
                }else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * Same branching as the Alipay handler. A 10000 reply goes to GetChangePayMethodOfflineSuccess
     * instead.
     */
    private void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.GetChangePayMethodOfflineSuccess(response);
        }else if(response.error_code ==10002){
            if(response.getData()!=null && response.getData().getError_product()!=null)
                restaurantNewDetailsInter.OrderError(response.getData().getError_product());
            else
                restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }else{
            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }
    }


    /**
     * Same flow as the other payment requests, using the Cnp_Allinpay endpoint and response type.
     * MyApplication.country is written into the request first.
     */
    public void getPayMethodCnp_AllinpayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter=getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call=orderListFragmentInter.getPayMethodCnp_AllinpayData(baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {
                if( response.body()!=null  ){
                    getChangePayMethodCnp_AllinpaySuccess(response.body());
                }else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * Same branching as the WX handler. A 10000 reply goes to
     * GetChangePayMethodCnp_AllinpaySuccess, and 10002 with an error_product goes to OrderError.
     */
    private void getChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(response==null){
            getDistributionFeeError(null);
            return;
        }
        if(response.error_code==10000){
            restaurantNewDetailsInter.GetChangePayMethodCnp_AllinpaySuccess(response);
        }else if(response.error_code == 10002){
            if(response.getData()!=null && response.getData().getError_product()!=null)
                restaurantNewDetailsInter.OrderError(response.getData().getError_product());
            else
                getBrowseDetailsMenuError(response.message);
        }else{

            restaurantNewDetailsInter.onGetBrowseDetailsMenuError(response.message);
        }
    }


    /**
     * Loads the coupons that apply to an order. Anything other than a non-null body with code
     * 10000 calls getCouponListError. That callback takes no argument, so the server's message is
     * never passed on.
     */
    public void getCoupon(AccountCouponRequestBean accountCouponRequestBean) {
        CouponInter couponInter=getRetrofit().create(CouponInter.class);
        BaseRequest<AccountCouponRequestBean> baseRequest=new BaseRequest<>();
        Call<CommonListResponse<CouponListBean>> call=couponInter.getOrderCoupon(
                baseRequest.getRequestBody(accountCouponRequestBean));
        call.enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                if (getViewInterface() == null )
                    return;
                // A Response object is checked here for null. With a view attached, a null
                // Response returns with no callback at all, while a null body reports an error.
                if (response == null)
                    return;
                CommonListResponse<CouponListBean> listBeanList = response.body();
                if(listBeanList != null && listBeanList.error_code == 10000)
                    getViewInterface().getCouponListSuccess(listBeanList.getData());
                else
                    getViewInterface().getCouponListError();
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null )
                    return;
                getViewInterface().getCouponListError();
            }
        });
    }

    /**
     * Fetches date and time data, with no request body. Unlike most calls here, an empty body or a
     * failed call reports an empty string, not null.
     */
    public void getDateTime() {
        OrderSubmitInter orderSubmitDataRequest=getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<DateTimeBean>> call=orderSubmitDataRequest.getDateTime();
        call.enqueue(new Callback<CommonResponse<DateTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DateTimeBean>> call, Response<CommonResponse<DateTimeBean>> response) {
                if (getViewInterface() == null )
                    return;
                if (response == null)
                    return;
                CommonResponse<DateTimeBean> listBeanList = response.body();
                if(listBeanList!=null) {
                    if (listBeanList.error_code == 10000) {
                        getViewInterface().onDateTimeSuccess(listBeanList.getData());
                    } else {
                        getViewInterface().onDateTimeError(listBeanList.getMessage());
                    }
                }else{
                    // An empty string here and in onFailure means onDateTimeError never receives
                    // null from this method. A server error reply can still pass a null
                    // getMessage().
                    getViewInterface().onDateTimeError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DateTimeBean>> call, Throwable t) {
                if (getViewInterface() == null )
                    return;
                getViewInterface().onDateTimeError("");
            }
        });
    }

    /**
     * Posts the same ShopChatDataOutAll as comparisonShopChatData to a different endpoint, which
     * replies with ShopCarDataErrorBean. Empty bodies and failures pass null to onShopcarErrError,
     * which drops it.
     */
    public void comparisonShopChatErrorData(ShopChatDataOutAll bean) {
        AccountSaveInformation accountSaveInformation=getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<ShopChatDataOutAll>baseRequest=new BaseRequest<>();
        Call<CommonResponse<ShopCarDataErrorBean>>call=accountSaveInformation.comparisonShopCatErrorData(baseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<ShopCarDataErrorBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarDataErrorBean>> call, Response<CommonResponse<ShopCarDataErrorBean>> response) {
                CommonResponse<ShopCarDataErrorBean>commonResponse=response.body();
                if(commonResponse!=null)
                    onShopcarErrSuccess(commonResponse);
                else
                    onShopcarErrError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopCarDataErrorBean>> call, Throwable t) {
                onShopcarErrError(null);
            }
        });
    }

    /**
     * Drops null before looking up the view, so only server messages from non-10010 replies reach
     * onShopcarErrError.
     */
    private void onShopcarErrError(String message) {
        if(message==null)
            return;
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onShopcarErrError(message);
    }

    /**
     * Here 10010, not 10000, selects the success callback. For example, a reply with code 10010
     * sends its ShopCarDataErrorBean to onShopcarErrSuccess. A reply with code 10000 goes to
     * onShopcarErrError with the server message.
     */
    private void onShopcarErrSuccess(CommonResponse<ShopCarDataErrorBean> commonResponse) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(commonResponse==null){
            onShopcarErrError(null);
            return;
        }
        if(commonResponse.error_code==10010){
            restaurantNewDetailsInter.onShopcarErrSuccess(commonResponse.getData());
        }else{
            onShopcarErrError(commonResponse.message);
        }
    }

    /**
     * Requests delivery times. A non-null body goes to onDeliveryTimeSuccess. An empty body passes
     * null to onDeliveryTimeError, which drops it, so the view gets no callback.
     */
    public void getDeliveryTime(DeliveryTimeRequest req) {
        BrowseDetailsDaoInter browseDetailsDaoInter=getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest<DeliveryTimeRequest> baseRequest=new BaseRequest<>();
        Call<CommonResponse<DeliveryTimeBean>> call=browseDetailsDaoInter.getDeliveryTime(baseRequest.getRequestBody(req));
        call.enqueue(new Callback<CommonResponse<DeliveryTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryTimeBean>> call, Response<CommonResponse<DeliveryTimeBean>> response) {
                CommonResponse<DeliveryTimeBean> commonResponse=response.body();
                if(commonResponse!=null)
                    onDeliveryTimeSuccess(commonResponse);
                else
                    onDeliveryTimeError(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryTimeBean>> call, Throwable t) {
                onShopcarErrError(null);
            }
        });
    }

    /**
     * Null-dropping helper. Only non-null server messages from error replies reach
     * onDeliveryTimeError.
     */
    private void onDeliveryTimeError(String mesaage) {
        if(mesaage==null)
            return;
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        restaurantNewDetailsInter.onDeliveryTimeError(mesaage);
    }

    /**
     * On 10000 only getData(), the DeliveryTimeBean, goes to the view. Other codes send the server
     * message through the null-dropping helper.
     */
    private void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> commonResponse) {
        RestaurantNewDetailsInter restaurantNewDetailsInter=getViewInterface();
        if(restaurantNewDetailsInter==null)
            return;
        if(commonResponse==null){
            onDeliveryTimeError(null);
            return;
        }
        if(commonResponse.error_code==10000){
            restaurantNewDetailsInter.onDeliveryTimeSuccess(commonResponse.getData());
        }else{
            onDeliveryTimeError(commonResponse.message);
        }
    }

    /**
     * Posts the same RestaurantDistributionFeeReq as getDistributionFeeData to the allocation
     * endpoint and handles the reply inline. The view check runs first. Then 10000 sends the whole
     * response to getAllocationSuccess, other codes send the message, and an empty body or a
     * failed call sends null.
     */
    public void getAllocation(RestaurantDistributionFeeReq restaurantDistributionFeeReq) {
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter=getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest=new BaseRequest<>();
        Call<CommonResponse<AllocationBean>>call=browsDetailsMenuDaoInter.getAllocation(baseRequest.getRequestBody(restaurantDistributionFeeReq));
        call.enqueue(new Callback<CommonResponse<AllocationBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AllocationBean>> call, Response<CommonResponse<AllocationBean>> response) {
                if (getViewInterface() == null)
                    return;
                // response.body() is read up to three times. With Retrofit this returns the same
                // converted object each time, so the checks and the callback all see one body.
                if( response.body()!=null){
                    if(response.body().error_code==10000){
                        getViewInterface().getAllocationSuccess(response.body());
                    }else{
                        getViewInterface().getAllocationError(response.body().message);
                    }
                }else {
                    getViewInterface().getAllocationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AllocationBean>> call, Throwable t) {
                if (getViewInterface() == null)
                    return;
                getViewInterface().getAllocationError(null);
            }
        });
    }



}
