/*
 * Sends the order screen's server requests and hands each outcome to the attached view: the order
 * list, detail, delete, reminder, receipt confirmation, cancel, address change, payment-method
 * switches per channel, payment types, banners, notices, share data and a banner click log. Each
 * public method builds a Retrofit service from getRetrofit(), turns its argument into a body with
 * BaseRequest.getRequestBody, and enqueues the call, so it returns before any reply. Callbacks
 * look up the view through getViewInterface() and drop the outcome when that is null. Most replies
 * are split on a present body and error_code 10000. Many requests share getOrderTotalListError,
 * and two methods chain a second order after the first succeeds.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.OrderShareCouponRequest;
import com.obnorel.client_android.request.bean.OrderBannerRequestBean;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderListRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * Holds no fields of its own. Every request method builds its own service proxy and request body.
 * Every callback reads the view again through getViewInterface(), so a view that is detached
 * before a reply arrives receives nothing.
 */
public class OrderListFragmentPresenter extends MVPBasePresenter<OrderListInter> {

    /**
     * 获得订单列表数据
     */
    public void getOrderTotalList(OrderListRequestBean mOrderListRequestBean) {
        // The service proxy is created anew on each call and is not kept between requests.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        // BaseRequest turns the request bean into the HTTP body. The same create-then-serialize
        // pair opens every request method below.
        RequestBody body = bean.getRequestBody(mOrderListRequestBean);
        // enqueue sends the call on a background thread and returns at once, so this method has no
        // result. The outcome reaches the view only through the two callbacks.
        orderListFragmentInter.OrderListData(body).enqueue(new Callback<CommonResponse<OrderListResponseBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderListResponseBean>> call, Response<CommonResponse<OrderListResponseBean>> response) {

                // Retrofit gives a null body when the HTTP status is not successful or the body is
                // empty. That case is reported with a null message, the same as a transport
                // failure, so the view cannot tell the two apart.
                if (response.body() != null) {
                    // A present body still has to pass the error_code check in
                    // getOrderTotalListSuccess before the view treats it as a list.
                    getOrderTotalListSuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderListResponseBean>> call, Throwable t) {
                // Transport failures land here, such as no connection, a timeout or a body the
                // converter could not parse. The throwable is dropped and only a null message is
                // passed on.
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 获得订单详情数据
     */
    public void getOrderDetailData(OrderDetailRequest mOrderDetailRequest) {
        // Same flow as the list request, but a good reply goes to GetOrderDetailSuccess on the
        // view, by way of getOrderDetailSuccess.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderDetailRequest);
        orderListFragmentInter.getOrderDetailData(body).enqueue(new Callback<CommonResponse<OrderDetailResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderDetailResponse>> call, Response<CommonResponse<OrderDetailResponse>> response) {

                if (response.body() != null) {
                    getOrderDetailSuccess(response.body());
                } else {
                    // Unlike the list request, a missing body here passes response.message() to
                    // the shared list error path. That is the HTTP reason phrase, which can be
                    // empty.
                    getOrderTotalListError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderDetailResponse>> call, Throwable t) {
                // The stack trace goes to the log, but the view still receives only a null
                // message.
                t.printStackTrace();
                getOrderTotalListError(null);
            }
        });
    }

    /*
     * 修改地址
     * */
    public void doUpdateAddress(HashMap<String, String> mapData, final String address, final int type) {
        // Only mapData is sent. address and type are not part of the body and are only echoed back
        // to the view on success, which is why they are final so the callback can capture them.
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mapData);
        orderListFragmentInter.updateAddress(body).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {

                // The view is looked up after the reply, not before the request, because it may
                // have gone away while the request was in flight.
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }

                if (response.body() != null) {
                    // Only error_code 10000 counts as success. Any other code passes the server's
                    // message, which may be null, to updateAddressFailed.
                    if (response.body().error_code == 10000) {
                        inter.updateAddressSuccess(address, type);
                    } else {
                        inter.updateAddressFailed(response.body().message);
                    }
                } else {
                    // A missing body is reported with the fixed text "error" rather than null,
                    // unlike the list-style requests.
                    inter.updateAddressFailed("error");
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                t.printStackTrace();
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                // The throwable's message can be null, so updateAddressFailed must accept null
                // here.
                inter.updateAddressFailed(t.getMessage());
            }
        });
    }

    /*
     * 取消未支付的订单*/
    public void cancelNoPayOrder(String oid, final String orderSn) {
        // Cancels order oid, then cancels orderSn as a second step when it is non-empty. For
        // example, cancelNoPayOrder("A", "B") sends order_id A. On code 10000 it calls
        // cancelNoPayOrder("B", ""), and only that call's success shows the cancel_succ text.
        // orderSn must not be null, since equals is called on it.
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("order_id", oid);
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody request = bean.getRequestBody(mapData);
        orderListFragmentInter.cancelNoPayOrder(request).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // The empty string marks the last order in the chain, and only then is
                        // success shown, so the view hears once per pair. If the second cancel is
                        // refused after the first succeeded, the view gets only cancelNoPayFail.
                        if (orderSn.equals("")) {
                            // The success text comes from the application's string resources, so
                            // it follows the app's locale.
                            inter.cancelNoPaySucc(MyApplication.getInstance().getString(R.string.cancel_succ));//取消成功
                        } else {
                            // 再取消第二个订单
                            cancelNoPayOrder(orderSn, "");
                        }
                    } else {
                        // A refused cancel forwards the server's message, which may be null.
                        inter.cancelNoPayFail(response.body().message);
                    }
                } else {
                    // A missing body is reported with the fixed text "error", as in
                    // doUpdateAddress.
                    inter.cancelNoPayFail("error");
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                // The throwable's message is passed on as is and may be null.
                inter.cancelNoPayFail(t.getMessage());
            }
        });

    }

    /**
     * 分享有关
     */
    public void getShare(OrderShareCouponRequest mOrderShareCouponRequest) {
        // Fetches share data for an order. Success here needs only a non-null data object, with no
        // error_code check, unlike most methods in this class.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderShareCouponRequest);
        orderListFragmentInter.getShare(body).enqueue(new Callback<CommonResponse<OrderShareCouponBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderShareCouponBean>> call, Response<CommonResponse<OrderShareCouponBean>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response.body() != null) {
                    // If data is null, whatever the code, the server's message goes to
                    // onShareError instead.
                    if (response.body().getData() != null) {
                        inter.onShareSuccess(response.body().getData());
                    } else {
                        inter.onShareError(response.body().getMessage());
                    }
                } else {
                    // With no body, the HTTP reason phrase is passed to onShareError.
                    inter.onShareError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderShareCouponBean>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                // A transport failure gives onShareError a null message.
                inter.onShareError(null);
            }
        });
    }

    /**
     * 支付方式获取请求
     */
    public void payType(String type, String isSelfMention) {
        // Without a uid the request is skipped entirely, and no callback of any kind reaches the
        // view. getUid() must not return null here, because isEmpty is called on it.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty())
            return;

        // This request goes through the AccountSaveInformation service, not the order service.
        // type and is_self_mention are put into the body unchanged.
        AccountSaveInformation mApiLogin = getRetrofit().create(AccountSaveInformation.class);
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("is_self_mention", isSelfMention);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(map);
        mApiLogin.payStatus(body).enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayTypeBeans>> call, Response<CommonResponse<PayTypeBeans>> response) {
                if (response.body() != null) {
                    // The body is judged in onPayTypeSuccess, which checks the view and the
                    // error_code.
                    onPayTypeSuccess(response.body());
                } else {
                    // A missing body passes the HTTP reason phrase. If that is empty rather than
                    // null, it still reaches the view.
                    onPayTypeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {
                // onPayTypeError ignores a null message, so a transport failure is silent: the
                // view gets neither success nor error.
                onPayTypeError(null);
            }
        });
    }

    private void onPayTypeError(String msg) {
        // A null message is treated as nothing to report. Every null-message path into this method
        // ends here without touching the view.
        if (msg == null)
            return;

        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        viewInterface.onPayTypeError(msg);
    }

    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> body) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        // A null body is reported with a null message, which onPayTypeError then drops, so this
        // case is silent too.
        if (body == null) {
            onPayTypeError(null);
            return;
        }

        // Code 10000 delivers only the data object, not the wrapper. Other codes forward the
        // server's message, which reaches the view only when it is non-null.
        if (body.error_code == 10000) {
            viewInterface.onPayTypeSuccess(body.getData());
        } else {
            onPayTypeError(body.message);
        }
    }


    /**
     * 删除订单
     */
    public void getDeleteOrderData(OrderDetailRequest mOrderDetailRequest) {
        // Deletes the order described by the request bean. The body is judged in
        // getDeleteOrderSuccess.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderDetailRequest);
        orderListFragmentInter.getDeleteOrderData(body).enqueue(new Callback<CommonListResponse<OrderDetailResponse>>() {
            @Override
            public void onResponse(Call<CommonListResponse<OrderDetailResponse>> call, Response<CommonListResponse<OrderDetailResponse>> response) {

                if (response.body() != null) {
                    getDeleteOrderSuccess(response.body());
                } else {
                    // A missing body or a transport failure goes to the shared list error path,
                    // not to the reminder error used when the server refuses a delete.
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<OrderDetailResponse>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 催单
     */
    public void getOrderReminderData(OrderDetailRequest mOrderDetailRequest) {
        // Sends a reminder for the order. The raw CommonListResponse type means the reply's data
        // is never typed.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderDetailRequest);
        orderListFragmentInter.getReminderOrderData(body).enqueue(new Callback<CommonListResponse>() {
            @Override
            public void onResponse(Call<CommonListResponse> call, Response<CommonListResponse> response) {

                if (response.body() != null) {
                    // The body is judged in getOrderReminderSuccess.
                    getOrderReminderSuccess(response.body());
                } else {
                    // A missing body goes to the shared list error path with a null message.
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 确认收货
     */
    public void getOrderConfirmData(OrderDetailRequest mOrderDetailRequest) {
        // Confirms receipt of the order. The reply also uses a raw CommonResponse type, so only
        // error_code and message are read from it.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderDetailRequest);
        orderListFragmentInter.getOrderConfirmData(body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (response.body() != null) {
                    // The body is judged in getOrderConfirmSuccess.
                    getOrderConfirmSuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 点击图片后的数据上传
     */
    public void doBanner_click_log(String banner_id, String city_type) {
        // Logs a click on a banner, using its id and city type. The reply is read into a local and
        // not used further, and failures are ignored, so the view never hears about this call.
        HashMap<String, String> request = new HashMap<>();
        request.put("banner_id", banner_id);
        request.put("city_type", city_type);
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(request);
        orderListFragmentInter.banner_click_log(body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse body = response.body();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }

    /**
     * 支付宝 订单支付
     *
     * @param mOrderChangePayMethodReq
     */
    public void getChangedPayMethodAliPayData(OrderChangePayMethodReq mOrderChangePayMethodReq) {
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderChangePayMethodReq);
        // Asks the server to switch the order to the payment channel named in the method and
        // return that channel's data. The other channel methods below follow the same shape. They
        // differ only in the endpoint and in the view method used on success.
        orderListFragmentInter.getChangePayMethodAlipayData(body).enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {

                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
                    // A missing body or a transport failure ends at GetOrderListError with a null
                    // message, like the list request.
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 线下 订单支付
     *
     * @param mOrderChangePayMethodReq
     */
    public void getChangedPayMethodOfflineData(OrderChangePayMethodReq mOrderChangePayMethodReq) {
        // Offline payment uses a raw CommonResponse because no channel data is read from the
        // reply.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderChangePayMethodReq);
        orderListFragmentInter.getChangePayMethodOfflineData(body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (response.body() != null) {
                    // The body is judged in getChangePayMethodOfflineSuccess.
                    getChangePayMethodOfflineSuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * 订单界面广告请求
     */
    public void getOrderBanner(OrderBannerRequestBean mOrderBannerRequestBean) {
        // Loads the order screen banner. Unlike the payment calls, its errors go to
        // getOrderBannerError rather than the shared list error path.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderBannerRequestBean);
        orderListFragmentInter.orderBanner(body).enqueue(new Callback<CommonResponse<OrderBannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderBannerBean>> call, Response<CommonResponse<OrderBannerBean>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;

                if (response.body() != null) {

                    // Net effect of the nested checks: a present body with code 10000 gives
                    // getOrderBannerSuccess with its data. A present body with any other code
                    // gives getOrderBannerError with the server's message. No body gives a null
                    // message.
                    if (response.body().error_code == 10000) {
                        if (response == null) {
                            inter.getOrderBannerError(null);
                            return;
                        }
                        if (response.body().error_code == 10000) {
                            // The data object is passed on without a null check, so
                            // getOrderBannerSuccess must accept null.
                            inter.getOrderBannerSuccess(response.body().getData());

                        } else {
                            inter.getOrderBannerError(response.body().getMessage());
                        }

                    } else {
                        inter.getOrderBannerError(response.body().getMessage());
                    }
                } else {
                    inter.getOrderBannerError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderBannerBean>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;
                // A transport failure gives the banner error a null message.
                inter.getOrderBannerError(null);
            }
        });
    }

    /**
     * 微信 订单支付
     *
     * @param mOrderChangePayMethodReq
     */
    public void getChangedPayMethodWXPayData(OrderChangePayMethodReq mOrderChangePayMethodReq) {
        // Same shape as the other channel methods, with success going to
        // GetChangePayMethodWXPaySuccess through getChangePayMethodWXPaySuccess.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderChangePayMethodReq);
        orderListFragmentInter.getChangePayMethodWXPayData(body).enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {

                if (response.body() != null) {
                    getChangePayMethodWXPaySuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }


    /**
     * Outcome step for the list request. It checks the view first, so a detached view gets
     * nothing, not even an error, and then splits on error_code. The private success methods below
     * repeat this sequence. They differ only in which view method receives the result and which
     * receives the error.
     */
    private void getOrderTotalListSuccess(CommonResponse<OrderListResponseBean> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        // A null body is reported as a list error with a null message.
        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            // The whole response wrapper, not just its data, is handed to the view.
            viewInterface.GetOrderListSuccess(orderListResponseBeanCommonResponse);
        } else {
            // A refused request passes the server's message, which may be null.
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }


    /**
     * Visa 订单支付
     *
     * @param mOrderChangePayMethodReq
     */
    public void getPayMethodVisaData(OrderChangePayMethodReq mOrderChangePayMethodReq) {
        // Card payment request. Its failures share the list error path, like the other channel
        // methods.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderChangePayMethodReq);
        orderListFragmentInter.getChangePayMethodVisaData(body).enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Response<CommonResponse<ChangePayMethodVisaResponse>> response) {

                if (response.body() != null) {
                    // The body is judged in getChangePayMethodVisaSuccess.
                    getChangePayMethodVisaSuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    private void getChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {

            // The full wrapper is passed, so the view reads the channel data from it.
            viewInterface.GetChangePayMethodVisaSuccess(orderListResponseBeanCommonResponse);
        } else {
            // A refused channel switch reaches GetOrderListError, the same view method as a failed
            // list load.
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }


    /**
     * Cnp_Allinpay 订单支付
     *
     * @param mOrderChangePayMethodReq
     */
    public void getPayMethodCnp_AllinpayData(OrderChangePayMethodReq mOrderChangePayMethodReq) {
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderChangePayMethodReq);
        // Same shape as the other channel methods, with success going to
        // GetChangePayMethodCnp_AllinpaySuccess.
        orderListFragmentInter.getChangePayMethodCnp_AllinpayData(body).enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {

                if (response.body() != null) {
                    getChangePayMethodCnp_AllinpaySuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    private void getChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            // The full wrapper is passed on, as for the other channels.
            viewInterface.GetChangePayMethodCnp_AllinpaySuccess(orderListResponseBeanCommonResponse);
        } else {
            // A refused request uses the shared GetOrderListError view method.
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for the reminder request. Its data is untyped because the reply type is raw.
     */
    private void getOrderReminderSuccess(CommonListResponse orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            // getOrderReminderError forwards to GetOrderListError, so a null reminder body ends at
            // the same view method as a list failure.
            getOrderReminderError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            viewInterface.GetOrderReminderSuccess(orderListResponseBeanCommonResponse);
        } else {
            // A reminder the server refuses goes to GetOrderReminderError instead.
            viewInterface.GetOrderReminderError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for receipt confirmation. It follows the same check order as the other success
     * methods.
     */
    private void getOrderConfirmSuccess(CommonResponse orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            // The raw wrapper goes to the view on code 10000.
            viewInterface.GetOrderConfirmSuccess(orderListResponseBeanCommonResponse);
        } else {
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for the channel switch named in the method.
     */
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            ChangePayMethodAlipayResponse data = orderListResponseBeanCommonResponse.getData();
            // The full wrapper is handed to the view, which reads the channel data from it.
            viewInterface.GetChangePayMethodAliPaySuccess(orderListResponseBeanCommonResponse);
        } else {
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for offline payment. Success carries only the raw wrapper.
     */
    private void getChangePayMethodOfflineSuccess(CommonResponse orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            viewInterface.GetChangePayMethodOfflineSuccess(orderListResponseBeanCommonResponse);
        } else {
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for the channel switch named in the method. Other codes go to
     * GetOrderListError.
     */
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            viewInterface.GetChangePayMethodWXPaySuccess(orderListResponseBeanCommonResponse);
        } else {
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for deleting an order.
     */
    private void getDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            viewInterface.GetDeleteOrderSuccess(orderListResponseBeanCommonResponse);
        } else {
            // A refused delete is reported through GetOrderReminderError, so that view method
            // covers both refused reminders and refused deletes.
            viewInterface.GetOrderReminderError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Outcome step for the order detail request. Success goes to GetOrderDetailSuccess, and a
     * refusal goes to the shared list error.
     */
    private void getOrderDetailSuccess(CommonResponse<OrderDetailResponse> orderListResponseBeanCommonResponse) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;

        if (orderListResponseBeanCommonResponse == null) {
            getOrderTotalListError(null);
            return;
        }
        if (orderListResponseBeanCommonResponse.error_code == 10000) {
            viewInterface.GetOrderDetailSuccess(orderListResponseBeanCommonResponse);
        } else {
            viewInterface.GetOrderListError(orderListResponseBeanCommonResponse.message);
        }
    }

    /**
     * Shared failure sink for most request methods here. msg is usually null, and is
     * response.message() only for a detail request that got no body.
     */
    private void getOrderTotalListError(String msg) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.GetOrderListError(msg);
    }

    /**
     * Sends to the same view method as getOrderTotalListError. It is reached only for a null
     * reminder body.
     */
    private void getOrderReminderError(String msg) {
        OrderListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.GetOrderListError(msg);
    }


    /**
     * 订单详情界面广告请求
     */
    public void getOrderDetailBanner(OrderBannerRequestBean mOrderBannerRequestBean) {
        // Same as getOrderBanner, but against the order detail banner endpoint. It reports through
        // the same two view methods, so a view that starts both requests cannot tell which one
        // answered.
        final OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mOrderBannerRequestBean);
        orderListFragmentInter.orderDetailBanner(body).enqueue(new Callback<CommonResponse<OrderBannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderBannerBean>> call, Response<CommonResponse<OrderBannerBean>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;

                if (response.body() != null) {

                    // Same net outcome as in getOrderBanner: success on a present body with code
                    // 10000, the server's message on any other code, and a null message when there
                    // is no body.
                    if (response.body().error_code == 10000) {
                        if (response == null) {
                            inter.getOrderBannerError(null);
                            return;
                        }
                        if (response.body().error_code == 10000) {
                            inter.getOrderBannerSuccess(response.body().getData());

                        } else {
                            inter.getOrderBannerError(response.body().getMessage());
                        }

                    } else {
                        inter.getOrderBannerError(response.body().getMessage());
                    }
                } else {
                    inter.getOrderBannerError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderBannerBean>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;
                // A transport failure gives the banner error a null message.
                inter.getOrderBannerError(null);
            }
        });
    }

    /**
     * orderGet 接口请求
     */
    public void orderGet(Map<String, String> mapData) {
        // Sends the caller's map to the orderGet endpoint. Success carries no data, only the
        // getOrderSuccess signal.
        OrderListFragmentInter inter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mapData);
        inter.orderGet(body).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;

                if (response.body() != null) {

                    // Net outcome: a present body with code 10000 calls getOrderSuccess. Any other
                    // code passes the server's message to getOrderError. No body passes null.
                    if (response.body().error_code == 10000) {
                        if (response == null) {
                            inter.getOrderError(null);
                            return;
                        }
                        if (response.body().error_code == 10000) {
                            inter.getOrderSuccess();
                        } else {
                            inter.getOrderError(response.body().getMessage());
                        }

                    } else {
                        inter.getOrderError(response.body().getMessage());
                    }
                } else {
                    inter.getOrderError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null)
                    return;

                // A transport failure passes null to getOrderError.
                inter.getOrderError(null);
            }
        });

    }

    /**
     * 获取订单公告
     *
     * @param mapData
     */
    public void getOrderNotice(Map<String, String> mapData) {
        // Loads order notices through the ApiComment service. Every path other than a body with
        // code 10000 returns silently, including a transport failure, so the view is only ever
        // told of success.
        ApiComment mCommonApi = getRetrofit().create(ApiComment.class);
        BaseRequest bean = new BaseRequest();
        RequestBody body = bean.getRequestBody(mapData);
        mCommonApi.getOrderNotice(body).enqueue(new Callback<CommonListResponse<MarketNoticeBean>>() {

            @Override
            public void onResponse(Call<CommonListResponse<MarketNoticeBean>> call, Response<CommonListResponse<MarketNoticeBean>> response) {
                if (getViewInterface() == null)
                    return;
                if (response == null)
                    return;

                CommonListResponse<MarketNoticeBean> body = response.body();

                if (body == null)
                    return;

                // A refusal is dropped without any message to the view.
                if (body.error_code != 10000)
                    return;

                // The view is looked up again here rather than reused from the earlier check, and
                // it receives only the data part of the reply.
                getViewInterface().getOrderNoticeSuccess(body.getData());

            }

            @Override
            public void onFailure(Call<CommonListResponse<MarketNoticeBean>> call, Throwable t) {

            }
        });
    }


    /*
     *
     * 删除未支付的订单*/
    public void getDeleteOrderData2(final String orderId, final String child) {
        // Deletes an unpaid order by its order number, with order_id fixed at the string "0". As
        // in cancelNoPayOrder, a non-empty child is deleted next. For example,
        // getDeleteOrderData2("S1", "S2") deletes S1. On code 10000 it calls
        // getDeleteOrderData2("S2", ""), and only that second success calls
        // GetDeleteOrderSuccess1.
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("order_id", "0");
        mapData.put("order_sn", orderId);

        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest bean = new BaseRequest();
        RequestBody request = bean.getRequestBody(mapData);
        orderListFragmentInter.getDeleteOrderData2(request).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // child must not be null. The empty string ends the chain, so the view
                        // hears of success once per pair.
                        if (child.equals("")) {
                            inter.GetDeleteOrderSuccess1();//删除成功
                        } else {
                            // 再删除第二个订单
                            getDeleteOrderData2(child, "");
                        }

                    } else {
                        // Refusals reuse the cancel failure callback, so the view reports a failed
                        // delete through cancelNoPayFail. A refusal of the second order arrives
                        // after the first was already accepted.
                        inter.cancelNoPayFail(response.body().message);
                    }
                } else {
                    // A missing body is reported with the fixed text "error".
                    inter.cancelNoPayFail("error");
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                OrderListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                // The throwable's message may be null.
                inter.cancelNoPayFail(t.getMessage());
            }
        });

    }
}
