/*
 * Drives the order-submission screen by firing one network request per public method and routing
 * each reply to a matching callback on the attached NewSubmitOrderInter view. Nearly every method
 * follows the same path: build a Retrofit service from getRetrofit(), serialise the request bean
 * with BaseRequest.getRequestBody, enqueue it, and in the callback route the reply to a success
 * callback or an error callback. The only reply that reaches a success callback is a non-null body
 * whose error_code is 10000. The payment methods also recognise error_code 10002 as a per-product
 * rejection. The presenter keeps no fields of its own, so calls are independent and the view
 * decides their order; getDevCardList alone uses an RxJava Observable instead of a Retrofit
 * callback.
 */
package com.obnorel.client_android.new_submitorder.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.new_submitorder.mvp.inter.NewSubmitOrderInter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.utils.ParmerUtil;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields, so each request stands alone and nothing is cached between calls. Every
 * callback fetches the view again through getViewInterface() at the moment the reply arrives, not
 * when the request was sent.
 */
public class NewSubmitOrderPresenter extends MVPBasePresenter<NewSubmitOrderInter> {


    /***
     * 获取用户当前发票信息
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean accountuserinvoicerequestbean, boolean isSet) {
        // A fresh service proxy is created on every call rather than kept in a field, so each
        // invocation is independent of earlier ones.
        AccountSaveInformation requestBalance = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInvoiceRequestBean> baseRequest = new BaseRequest<>();
        // Only the bean is sent to the server. isSet is captured by the anonymous callback and
        // handed back unchanged to onInvoiceSuccess, so the view can tell which call produced the
        // reply.
        requestBalance.threadUserInvoice(BaseRequest.getRequestBody(accountuserinvoicerequestbean)).enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                // The reply can arrive some time after the request was sent; when
                // getViewInterface() yields null at that point, the result is dropped and no
                // callback fires.
                if (getViewInterface() == null) {
                    return;
                }
                // Retrofit returns a null body for a non-2xx HTTP status or an empty payload, so
                // this test separates the case with no server data from the case where the server
                // sent a structured reply.
                if (response.body() != null) {
                    // Only error_code 10000 counts as success here; the whole CommonResponse, not
                    // just its data, goes to the view. Any other code forwards the server's
                    // message text instead.
                    if (response.body().error_code == 10000) {
                        getViewInterface().onInvoiceSuccess(response.body(), isSet);
                    } else {
                        getViewInterface().onInvoiceError(response.body().message);
                    }
                } else {
                    // With no body there is no server message, so null is passed; the view must
                    // accept a null message on this callback.
                    getViewInterface().onInvoiceError(null);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                // onFailure covers transport problems such as no network or a parse failure; the
                // Throwable is discarded and the view gets the same null message as for an empty
                // body.
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onInvoiceError(null);
            }
        });
    }

    /**
     * Takes no arguments and sends no request body; the routing matches the invoice call, with the
     * full response forwarded on success and a null message on an empty body or a failure.
     */
    public void getOrderPreference() {
        getRetrofit().create(OrderSubmitInter.class).getOrderPre().enqueue(new Callback<CommonResponse<OrderPreferenceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderPreferenceData>> call, Response<CommonResponse<OrderPreferenceData>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getOrderPreferenceSuccess(response.body());
                    } else {
                        getViewInterface().getOrderPreferenceError(response.body().message);
                    }
                } else {
                    getViewInterface().getOrderPreferenceError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderPreferenceData>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getOrderPreferenceError(null);
            }
        });
    }


    /**
     * 获取用户余额
     */
    public void getUserInformationBalance(AccountUserInformationRequestBean accountUserInformationRequestBean) {
        // Builds the same account service as the invoice call but asks for the user's
        // personal-center data, from which two separate values are taken.
        AccountSaveInformation requestBalance = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInformationRequestBean> baseRequest = new BaseRequest<>();
        requestBalance.threadUserInformation(BaseRequest.getRequestBody(accountUserInformationRequestBean)).enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                // The body is read once into a local so the null test and the later field reads
                // all see the same object.
                CommonResponse<AccountPersonalCenter> accountPersonalCenterCommonResponse = response.body();
                if (accountPersonalCenterCommonResponse != null) {
                    if (accountPersonalCenterCommonResponse.error_code == 10000) {
                        // On success two callbacks fire in a fixed order, the balance first and
                        // then the mobile number, both read from the same getData() result; a view
                        // that needs both must expect two calls.
                        getViewInterface().onUserInformationSuccess(accountPersonalCenterCommonResponse.getData().getBalance());
                        getViewInterface().onUserInformationMobile(accountPersonalCenterCommonResponse.getData().getMobile());
                    } else {
                        getViewInterface().onUserInformationError(accountPersonalCenterCommonResponse.message);
                    }
                } else {
                    getViewInterface().onUserInformationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // A transport failure reports only through onUserInformationError, so
                // onUserInformationMobile never fires in that case.
                getViewInterface().onUserInformationError(null);

            }
        });
    }

    /**
     * 获取外卖配置信息
     */
    public void getAllocation(RestaurantDistributionFeeReq restaurantDistributionFeeReq) {
        // The menu-detail service supplies this allocation lookup; the request bean type is the
        // same one used for the distribution-fee calls below.
        BrowsDetailsMenuDaoInter requestBalance = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<>();
        requestBalance.getAllocation(BaseRequest.getRequestBody(restaurantDistributionFeeReq)).enqueue(new Callback<CommonResponse<AllocationBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AllocationBean>> call, Response<CommonResponse<AllocationBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // Unlike most methods here, only the unwrapped getData() payload is passed
                        // on success, not the enclosing CommonResponse.
                        getViewInterface().getAllocationSuccess(response.body().getData());
                    } else {
                        getViewInterface().getAllocationError(response.body().message);
                    }
                } else {
                    // An empty body and a transport failure both report a null message to
                    // getAllocationError.
                    getViewInterface().getAllocationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AllocationBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getAllocationError(null);
            }
        });
    }

    /**
     * 配送距离检查
     */
    public void getDistanceCheckData(DistanceCheckDataRequest distanceCheckDataRequest){
        BrowsDetailsMenuDaoInter requestBalance = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<DistanceCheckDataRequest> baseRequest = new BaseRequest<>();
        // This endpoint returns a list wrapper (CommonListResponse), and the whole wrapper is
        // forwarded on success so the view can read the list and its status fields.
        requestBalance.getDistanceCheck(BaseRequest.getRequestBody(distanceCheckDataRequest)).enqueue(new Callback<CommonListResponse<DistanceCheckData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DistanceCheckData>> call, Response<CommonListResponse<DistanceCheckData>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getDistanceCheckSuccess(response.body());
                    } else {
                        getViewInterface().getDistanceCheckError(response.body().message);
                    }
                } else {
                    getViewInterface().getDistanceCheckError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DistanceCheckData>> call, Throwable t) {
                // The Throwable is logged before the view check, so a failure is still recorded in
                // the log even when no view is attached.
                KLog.i(t);
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getDistanceCheckError(null);
            }
        });
    }

    /**
     * 获取配送费
     */
    public void getDistributionFeeData(RestaurantDistributionFeeReq restaurantDistributionFeeReq) {
        BrowsDetailsMenuDaoInter requestBalance = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<>();
        // Asks for the delivery fee; on the paths with no server message this method passes an
        // empty string, not null, to getDistributionFeeError.
        requestBalance.getDistributionFeeData(BaseRequest.getRequestBody(restaurantDistributionFeeReq)).enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call, Response<CommonResponse<RestaurantDistributionFee>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // The whole response, including the fee data, goes to the view on success.
                        getViewInterface().getDistributionFeeSuccess(response.body());
                    } else {
                        response.body().getData();
                        getViewInterface().getDistributionFeeError(response.body().message);
                    }
                } else {
                    getViewInterface().getDistributionFeeError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable t) {
                // Logged before the view check, so a failure is recorded even with no view
                // attached.
                KLog.i(t);
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getDistributionFeeError("");
            }
        });
    }

    /***
     * 获取配送费并校验
     */
    public void getDistributionFeeEffective(RestaurantDistributionFeeReq restaurantDistributionFeeReq,UserAddressData userAddressData) {
        // Sends the same fee request as getDistributionFeeData but uses the reply only as a yes/no
        // check. The fee data is not handed on; the userAddressData captured from the arguments is
        // returned on success so the view knows which address passed.
        BrowsDetailsMenuDaoInter requestBalance = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<>();
        requestBalance.getDistributionFeeData(BaseRequest.getRequestBody(restaurantDistributionFeeReq)).enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call, Response<CommonResponse<RestaurantDistributionFee>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // Success hands back the caller's address object, not anything from the
                        // response.
                        getViewInterface().getDistributionFeeUsable(userAddressData);
                    } else {
                        response.body().getData();
                        // A non-success code carries the server's message to
                        // getDistributionFeeUnavailable so the view can explain why the address
                        // was refused.
                        getViewInterface().getDistributionFeeUnavailable(response.body().message);
                    }
                } else {
                    // An empty body is reported as unavailable with an empty message.
                    getViewInterface().getDistributionFeeUnavailable("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable t) {
                // The Throwable is logged first, as in the other fee call.
                KLog.i(t);
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getDistributionFeeError("");
            }
        });
    }

    /**
     * 获取送达时间
     */
    public void getDeliveryTime(DeliveryTimeRequest deliveryTimeRequest) {
        // Delivery-time lookup through the browse-details service; the body is held in a local and
        // read once.
        BrowseDetailsDaoInter deliveryTime = getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest<DeliveryTimeRequest> baseRequest = new BaseRequest<>();
        deliveryTime.getDeliveryTime(BaseRequest.getRequestBody(deliveryTimeRequest)).enqueue(new Callback<CommonResponse<DeliveryTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryTimeBean>> call, Response<CommonResponse<DeliveryTimeBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                CommonResponse<DeliveryTimeBean> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.error_code == 10000) {
                        // The full response is forwarded on success.
                        getViewInterface().onDeliveryTimeSuccess(commonResponse);
                    } else {
                        getViewInterface().onDeliveryTimeError(commonResponse.message);
                    }
                } else {
                    // An empty body and a transport failure both give onDeliveryTimeError an empty
                    // string.
                    getViewInterface().onDeliveryTimeError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryTimeBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onDeliveryTimeError("");

            }
        });
    }

    /**
     * 获取餐厅营业状态
     */
    public void getRestStatusTime(OrderDetailRequest locatio) {
        // Sends an OrderDetailRequest to ask for the restaurant's status; the parameter name is
        // kept as written.
        OrderSubmitInter requestBalance = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest<OrderDetailRequest> baseRequest = new BaseRequest<>();
        // The response type is the raw CommonResponse with no type argument, so whatever data it
        // carries reaches the view untyped and the view has to interpret it.
        requestBalance.getRestStatus(BaseRequest.getRequestBody(locatio)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().onGetRestStatusTimeSuccess(response.body());
                    } else {
                        // A non-success code sends the server message to onRestStatusError; a
                        // missing body or a failure sends an empty string.
                        getViewInterface().onRestStatusError(response.body().message);
                    }
                } else {
                    getViewInterface().onRestStatusError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onRestStatusError("");

            }
        });
    }

    /***
     * 获取下单页优惠券列表数据
     */
    public void getCoupon(AccountCouponRequestBean accountCouponRequestBean) {
        // Loads the coupons offered on the order page through the coupon service's getOrderCoupon
        // endpoint.
        CouponInter requestBalance = getRetrofit().create(CouponInter.class);
        BaseRequest<AccountCouponRequestBean> baseRequest = new BaseRequest<>();
        requestBalance.getOrderCoupon(BaseRequest.getRequestBody(accountCouponRequestBean)).enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // Besides the usual view check, a null Retrofit response also returns silently.
                if (getViewInterface()==null||response==null) {
                    return;
                }
                CommonListResponse<CouponListBean> commonResponse = response.body();
                // A missing body and a non-success code fall into one branch, and
                // getCouponListError takes no message, so the view cannot tell these cases apart.
                // Success passes only the list from getData().
                if (commonResponse != null&&commonResponse.error_code == 10000) {
                    getViewInterface().getCouponListSuccess(commonResponse.getData());
                } else {
                    getViewInterface().getCouponListError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // A transport failure ends in the same message-less error callback.
                getViewInterface().getCouponListError();
            }
        });
    }


    /**
     * 获取支付方式状态（仅已登录用户）
     */
    public void getPayType(String payType,String isSelfMention, boolean isShowLoading) {
        // The user id is read from the shared interceptor. When it is empty the method returns
        // before any request is made, and no view callback fires at all, so the view must not wait
        // for a reply in that case.
        String uid=BaseInterceptor.getBaseInterceptor().getUid();
        if(uid.isEmpty()){
            return;
        }
        AccountSaveInformation requestBalance = getRetrofit().create(AccountSaveInformation.class);
        // The request body is a plain map with two keys, filled with the caller's strings as
        // given.
        Map<String, String> params = new HashMap<>();
        params.put("type", payType);
        params.put("is_self_mention", isSelfMention);
        requestBalance.payStatus(BaseRequest.getRequestBody(params)).enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayTypeBeans>> call, Response<CommonResponse<PayTypeBeans>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // isShowLoading is not sent to the server; it is handed back with the
                        // success result so the view can decide how to present it.
                        getViewInterface().onPayTypeSuccess(response.body(), isShowLoading);
                    } else {
                        getViewInterface().onPayTypeError(response.body().message);
                    }
                } else {
                    // Both an empty body and a transport failure report an empty message to
                    // onPayTypeError.
                    getViewInterface().onPayTypeError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onPayTypeError("");
            }
        });
    }


    /***
     * 线下支付下单
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Overwrites the caller's request object with the application-wide country before
        // serialising it, so the value must be set here, ahead of getRequestBody, to reach the
        // server. The caller's object stays modified after the call.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter requestBalance = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<>();
        // Posts to the same service method as getPayMethodAliPayData and parses the same response
        // type, but success is reported through getChangePayMethodOfflineSuccess.
        requestBalance.getPayMethodAlipayData(BaseRequest.getRequestBody(orderSubmitDataRequest)).enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getChangePayMethodOfflineSuccess(response.body());
                    } else if (response.body().error_code == 10002) {
                        if (response.body().getData() != null && response.body().getData().getError_product() != null) {
                            getViewInterface().OrderError(response.body().getData().getError_product());
                        } else {
                            getViewInterface().getBrowseDetailsMenuError(response.body().message);
                        }
                    } else {
                        getViewInterface().getBrowseDetailsMenuError(response.body().message);
                    }
                } else {
                    // A missing body reports an empty message through getBrowseDetailsMenuError,
                    // the error callback shared by all payment-submission methods.
                    getViewInterface().getBrowseDetailsMenuError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable t) {
                // The view is read once into a local so the null test and the call use the same
                // reference.
                NewSubmitOrderInter submitInvoiceInter = getViewInterface();
                if (submitInvoiceInter == null) {
                    return;
                }
                submitInvoiceInter.getBrowseDetailsMenuError("");
            }
        });
    }

    /***
     * 切换支付方式微信支付
     */
    public void getPayMethodWXPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Stamps the application-wide country onto the caller's request before it is serialised,
        // as the other payment submissions do.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter requestBalance = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<>();
        requestBalance.getPayMethodWXPayData(BaseRequest.getRequestBody(orderSubmitDataRequest)).enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                // The view is read once and reused for every branch, so a single reply cannot mix
                // a present view with an absent one.
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                CommonResponse<ChangePayMethodWXPayResponse> commonResponse = response.body();
                // An empty body reports an empty message and returns early, so the code below can
                // read commonResponse without null checks.
                if (commonResponse == null) {
                    view.getBrowseDetailsMenuError("");
                    return;
                }
                if (commonResponse.error_code == 10000) {
                    view.GetChangePayMethodWXPaySuccess(commonResponse);
                } else if (commonResponse.error_code == 10002) {
                    // Three guards must all hold before OrderError fires: the data is non-null,
                    // its error-product list is non-null, and the list is non-empty. For example,
                    // a 10002 reply with an empty list falls through to the message branch.
                    if (commonResponse.getData() != null
                            && commonResponse.getData().getError_product() != null
                            && !commonResponse.getData().getError_product().isEmpty()) {
                        view.OrderError(commonResponse.getData().getError_product());
                    } else {
                        view.getBrowseDetailsMenuError(commonResponse.message);
                    }
                } else {
                    // Any other code shows the server message.
                    view.getBrowseDetailsMenuError(commonResponse.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Throwable t) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                view.getBrowseDetailsMenuError("");
            }
        });
    }

    /***
     * 切换支付方式支付宝支付
     */
    public void getPayMethodAliPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Stamps the application-wide country onto the caller's request before sending it to the
        // Alipay endpoint.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter requestBalance = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<>();
        // Parses the same ChangePayMethodAlipayResponse type as the offline call; only the success
        // callback differs.
        requestBalance.getPayMethodAlipayData(BaseRequest.getRequestBody(orderSubmitDataRequest)).enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                CommonResponse<ChangePayMethodAlipayResponse> commonResponse = response.body();
                if (commonResponse == null) {
                    view.getBrowseDetailsMenuError("");
                    return;
                }
                if (commonResponse.error_code == 10000) {
                    view.GetChangePayMethodAliPaySuccess(commonResponse);
                } else if (commonResponse.error_code == 10002) {
                    // The 10002 guards match the WeChat path: an error-product list is used only
                    // when present and non-empty.
                    if (commonResponse.getData() != null
                            && commonResponse.getData().getError_product() != null
                            && !commonResponse.getData().getError_product().isEmpty()) {
                        view.OrderError(commonResponse.getData().getError_product());
                    } else {
                        view.getBrowseDetailsMenuError(commonResponse.message);
                    }
                } else {
                    view.getBrowseDetailsMenuError(commonResponse.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable t) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                // A transport failure reports an empty message through the shared payment error
                // callback.
                view.getBrowseDetailsMenuError("");
            }
        });
    }

    /***
     * 切换支付方式信用卡支付
     */
    public void getPayMethodVisaData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Same flow as the other payment submissions, sent to the card-payment endpoint with the
        // country filled in first.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter requestBalance = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<>();
        requestBalance.getPayMethodVisaData(BaseRequest.getRequestBody(orderSubmitDataRequest)).enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Response<CommonResponse<ChangePayMethodVisaResponse>> response) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                CommonResponse<ChangePayMethodVisaResponse> commonResponse = response.body();
                if (commonResponse == null) {
                    view.getBrowseDetailsMenuError("");
                    return;
                }
                if (commonResponse.error_code == 10000) {
                    // response.body() here returns the same object already held in commonResponse,
                    // so the view receives exactly what was checked above.
                    view.GetChangePayMethodVisaSuccess(response.body());
                } else if (commonResponse.error_code == 10002) {
                    if (commonResponse.getData() != null
                            && commonResponse.getData().getError_product() != null
                            && !commonResponse.getData().getError_product().isEmpty()) {
                        // The product list passed here is read again through response.body(),
                        // which refers to the same response that passed the three guards.
                        view.OrderError(response.body().getData().getError_product());
                    } else {
                        view.getBrowseDetailsMenuError(commonResponse.message);
                    }
                } else {
                    view.getBrowseDetailsMenuError(commonResponse.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Throwable t) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                view.getBrowseDetailsMenuError("");
            }
        });
    }

    /***
     * 切换支付方式信用卡支付 Cnp_Allinpay
     */
    public void getPayMethodCnp_AllinpayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Card-payment submission through the Cnp_Allinpay endpoint, with the same country
        // stamping, empty-body handling and 10002 routing as the other payment methods.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter requestBalance = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<>();
        requestBalance.getPayMethodCnp_AllinpayData(BaseRequest.getRequestBody(orderSubmitDataRequest)).enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                CommonResponse<ChangePayMethodCnp_AllinpayResponse> commonResponse = response.body();
                if (commonResponse == null) {
                    view.getBrowseDetailsMenuError("");
                    return;
                }
                if (commonResponse.error_code == 10000) {
                    view.GetChangePayMethodCnp_AllinpaySuccess(commonResponse);
                } else if (commonResponse.error_code == 10002) {
                    if (commonResponse.getData() != null
                            && commonResponse.getData().getError_product() != null
                            && !commonResponse.getData().getError_product().isEmpty()) {
                        // OrderError receives the non-empty error-product list, so the view can
                        // point out the affected products rather than show a single message.
                        view.OrderError(commonResponse.getData().getError_product());
                    } else {
                        view.getBrowseDetailsMenuError(commonResponse.message);
                    }
                } else {
                    view.getBrowseDetailsMenuError(commonResponse.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Throwable t) {
                NewSubmitOrderInter view = getViewInterface();
                if (view == null) {
                    return;
                }
                view.getBrowseDetailsMenuError("");
            }
        });
    }


    /**
     * 获取服务器时间
     * @param payType 支付类型
     */
    public void getDateTime(String payType){
        // Fetches the server's current time with no request body. payType is not sent; it is
        // captured and passed back with both success and error so the view can match the reply to
        // the payment flow that asked.
        getRetrofit().create(OrderSubmitInter.class).getDateTime().enqueue(new Callback<CommonResponse<DateTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DateTimeBean>> call, Response<CommonResponse<DateTimeBean>> response) {
                // A null Retrofit response or a missing view ends the callback silently.
                if (getViewInterface() == null || response == null) {
                    return;
                }
                CommonResponse<DateTimeBean> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.error_code == 10000) {
                        getViewInterface().onDateTimeSuccess(commonResponse.getData(),payType);
                    } else {
                        // This error path reads the message through getMessage() rather than the
                        // message field used by the other methods.
                        getViewInterface().onDateTimeError(commonResponse.getMessage(),payType);
                    }
                } else {
                    getViewInterface().onDateTimeError("",payType);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<DateTimeBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // A transport failure still returns payType along with an empty message.
                getViewInterface().onDateTimeError("",payType);
            }
        });
    }

    /**
     * 获取下单页公告
     */
    public void getOrderNotice(Map<String, String> params) {
        // Posts the caller's map as-is to fetch the notices shown on the order page.
        ApiComment deliveryTime = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest<>();
        deliveryTime.getOrderNotice(BaseRequest.getRequestBody(params)).enqueue(new Callback<CommonListResponse<MarketNoticeBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<MarketNoticeBean>> call, Response<CommonListResponse<MarketNoticeBean>> response) {
                if (getViewInterface()==null||response==null) {
                    return;
                }
                CommonListResponse<MarketNoticeBean> commonResponse = response.body();
                // Only a non-null body with code 10000 delivers the notice list.
                if (commonResponse != null&&commonResponse.error_code==10000) {
                    getViewInterface().getOrderNoticeSuccess(commonResponse.getData());
                } else {
                    // Both a failed code and a missing body report through getCouponNoticeError,
                    // which carries no message.
                    getViewInterface().getCouponNoticeError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<MarketNoticeBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getCouponNoticeError();
            }
        });

    }

    /**
     * 获取卡列表
     */
    public void getDevCardList(MyCardRequestBean requestBean) {
        // The card-list request runs on the IO scheduler and its results are delivered on the
        // Android main thread, so the view callbacks below run on the UI thread.
        getRetrofit().create(OrderSubmitInter.class).myCard(ParmerUtil.getReqest(requestBean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonListResponse<CardsListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonListResponse<CardsListBean> cardsListBeanCommonListResponse) {
                // Any exception raised inside this block, including one thrown by the view
                // callback, is caught and dropped, and nothing is reported to the view in that
                // case.
                try {
                    NewSubmitOrderInter view = getViewInterface();
                    // Success needs three things: a non-null wrapper, non-null data and code
                    // 10000. A successful code with null data is reported as an error.
                    if (cardsListBeanCommonListResponse != null &&
                            cardsListBeanCommonListResponse.getData() != null &&
                            cardsListBeanCommonListResponse.error_code == 10000) {
                        view.getMyCardListSuccess(cardsListBeanCommonListResponse.getData());
                    } else {
                        view.getMyCardListError();
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed stream reports through getMyCardListError; as in onNext, any exception
                // raised while doing so is swallowed.
                try {
                    NewSubmitOrderInter view = getViewInterface();
                    view.getMyCardListError();
                }catch (Exception e1){ }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
