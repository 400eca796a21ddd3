/*
 * Sends restaurant, ordering, account, payment and cart requests for one screen, and turns each
 * reply into a call on the attached FairInter view. Each public method creates a Retrofit service
 * from getRetrofit(), turns its request bean into a body with BaseRequest.getRequestBody, and
 * enqueues the call. The callback hands the reply to a private success handler or an error
 * handler, or handles it inline in the two cart methods. Each handler re-reads the view, then
 * branches on error_code, with 10000 as the success code in most of them. The presenter declares
 * no fields of its own, so requests can overlap and finish in any order, each reporting to the
 * view when its reply lands.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.FairInter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound to a FairInter view through MVPBasePresenter. getViewInterface() can return null, so the
 * handlers read it again when the reply arrives and drop the result if it is null.
 */
public class RestaurantProductPresenter extends MVPBasePresenter<FairInter> {

    /**
     * Writes MyApplication.country into the caller's bean before building the body. The country
     * sent is therefore the global value at call time. The restaurant id is read back from the
     * same bean when the reply arrives.
     */
    public void getBrowseDetailsMenu(BrowseDetailsMenuRequestBean bean) {
        bean.setCountry(MyApplication.country);
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(bean);
        Call<CommonResponse<RestaurantBean>> call = browsDetailsMenuDaoInter.getBrowseDetailsMenuData(body);
        call.enqueue(new Callback<CommonResponse<RestaurantBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantBean>> call, Response<CommonResponse<RestaurantBean>> response) {
                // Retrofit calls onResponse for every HTTP reply, and body() is null for a non-2xx
                // status or an empty body. Both cases reach the menu error callback with a null
                // message.
                if (response.body() != null) {
                    getBrowseDetailsMenuSuccess(response.body(), bean.getRestaurant_id());

                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantBean>> call, Throwable t) {
                KLog.i(t);
                // On a transport failure the view gets call.toString() as its message, not the
                // Throwable's text. The Throwable itself is only logged.
                getBrowseDetailsMenuError(call.toString());
            }

        });

    }
    /**
     * Posts a newly built SaveCountryRequestBean carrying whatever its constructor fills in.
     * Failures and empty bodies reuse the menu error path, so the view sees them as
     * onGetBrowseDetailsMenuError with a null message.
     */
    public void getRecommendTabList() {
        RecommendInter browsDetailsMenuDaoInter = getRetrofit().create(RecommendInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(new SaveCountryRequestBean());
        Call<CommonResponse<RecommendTabResBean>> call = browsDetailsMenuDaoInter.getRecommendTabList(body);
        call.enqueue(new Callback<CommonResponse<RecommendTabResBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<RecommendTabResBean>> call, Response<CommonResponse<RecommendTabResBean>> response) {
                if (response.body() != null) {
                    getRecommendTabListSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RecommendTabResBean>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }

        });
    }

    private void getRecommendTabListSuccess(CommonResponse<RecommendTabResBean> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        // Only 10000 passes the whole response to onGetRecommendTabList. Any other code forwards
        // the server's message, which may itself be null.
        if (body.error_code == 10000) {
            viewInterface.onGetRecommendTabList(body);
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * Checks run in order: body, then data, then view. A null body or null data is routed through
     * getBrowseDetailsMenuError, which does its own view check, so that path does not depend on
     * the view check below.
     */
    private void getBrowseDetailsMenuSuccess(CommonResponse<RestaurantBean> body, int restaurant_id) {
        FairInter viewInterface = getViewInterface();
        if (body == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (body.getData() == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        RestaurantBean restaurantBean = body.getData();
        if (viewInterface == null) {
            return;
        }
        // With data present, code 10000 shows the restaurant. Any other code shows body.message,
        // even though data came back.
        if (body.error_code == 10000) {
            viewInterface.onGetBrowseDetailsMenuSuccess(restaurantBean);
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }


    }

    /**
     * Shared error sink for the menu, recommend-tab, order-detail and payment requests. A null
     * message is still forwarded, so the view must accept onGetBrowseDetailsMenuError(null).
     */
    private void getBrowseDetailsMenuError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetBrowseDetailsMenuError(message);
    }

    /**
     * Takes no request body; the call comes from OrderSubmitInter.getOrderPre() alone.
     */
    public void getOrderPreference() {
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<OrderPreferenceData>> call = orderSubmitInter.getOrderPre();
        call.enqueue(new Callback<CommonResponse<OrderPreferenceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderPreferenceData>> call, Response<CommonResponse<OrderPreferenceData>> response) {
                if (response.body() != null) {
                    getOrderPreferenceSuccess(response.body());
                } else {
                    getOrderPreferenceError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderPreferenceData>> call, Throwable t) {
                getOrderPreferenceError(null);
            }
        });
    }

    /**
     * The view is checked first, so with no view even a null body is dropped without a callback.
     * Code 10000 passes the whole CommonResponse to onOrderPreferenceSuccess; other codes pass
     * body.message to onOrderPreferenceError.
     */
    private void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> body) {
        FairInter fairInter = getViewInterface();
        if (fairInter == null) {
            return;
        }
        if (body == null) {
            getOrderPreferenceError(null);
            return;
        }
        if (body.error_code == 10000) {
            fairInter.onOrderPreferenceSuccess(body);
        } else {
            fairInter.onOrderPreferenceError(body.message);
        }

    }

    private void getOrderPreferenceError(String message) {
        FairInter fairInter = getViewInterface();
        if (fairInter == null) {
            return;
        }
        fairInter.onOrderPreferenceError(message);

    }

    /**
     * Requests the user's account information. On success, only the balance from the returned
     * AccountPersonalCenter reaches the view, not the whole response.
     */
    public void ThreadUserInformation(AccountUserInformationRequestBean bean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(bean);
        Call<CommonResponse<AccountPersonalCenter>> call = accountSaveInformation.threadUserInformation(body);
        call.enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                CommonResponse<AccountPersonalCenter> data = response.body();
                if (data != null) {
                    onThreadUserInformationSuccess(data);
                } else {
                    onThreadUserInformationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {

            }
        });
    }

    /**
     * A null message returns before anything is sent to the view. The empty-body path in the
     * callback, which passes null, therefore produces no view call at all.
     */
    private void onThreadUserInformationError(String message) {
        FairInter viewInterface = getViewInterface();
        if (message == null) {
            return;
        }
        viewInterface.onUserInformationError(message);

    }

    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> data) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (data == null) {
            onThreadUserInformationError(null);
            return;
        }
        int error_code = data.error_code;
        if (error_code == 10000) {
            // Reads getData().getBalance() directly. The code relies on the server including data
            // whenever the code is 10000.
            viewInterface.onUserInformationSuccess(data.getData().getBalance());
        } else {
            viewInterface.onUserInformationError(data.message);
        }

    }

    public void ThreadUserCoupon(AccountCouponRequestBean bean) {

    }

    /**
     * Fetches the user's saved addresses. The reply body, null or not, is handed to
     * onThreadUserAddressSuccess, which decides what the view sees.
     */
    public void ThreadUserAddress(AccountUserAddressRequestBean bean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(bean);
        Call<CommonResponse<AccountAddressData>> threadUserAddress = accountSaveInformation.threadUserAddress(body);
        threadUserAddress.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                if (response != null) {
                    onThreadUserAddressSuccess(response.body());
                } else {
                    onThreadUserAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                onThreadUserAddressError(null);

            }
        });
    }

    private void onThreadUserAddressError(String message) {
    }

    /**
     * Unlike most handlers here, a null body is reported straight to the view as
     * onThreadAddressError(null), not through a separate error method.
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            viewInterface.onThreadAddressError(null);
            return;
        }
        // Code 10000 hands the whole address response to the view; any other code forwards the
        // server message.
        if (body.error_code == 10000) {
            viewInterface.onThreadAddressSuccess(body);
        } else {
            viewInterface.onThreadAddressError(body.message);
        }
    }

    /**
     * Same shape as the address request. The body, null or not, goes to
     * onThreadUserInvoiceSuccess, which turns null into onThreadUserInvoicesError(null).
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean bean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(bean);
        Call<CommonResponse<AccountUserInvoiceData>> call = accountSaveInformation.threadUserInvoice(body);
        call.enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                if (response != null) {
                    onThreadUserInvoiceSuccess(response.body());
                } else {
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
     * Forwards even a null message, so transport failures reach the view as
     * onThreadUserInvoicesError(null) and are not suppressed.
     */
    private void onThreadUserInvoiceError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThreadUserInvoicesError(message);
    }

    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            viewInterface.onThreadUserInvoicesError(null);
            return;
        }
        // Code 10000 passes the full invoice response to the view; other codes pass body.message,
        // possibly null.
        if (body.error_code == 10000) {
            viewInterface.onThreadUserInvoicesSuccess(body);
        } else {
            viewInterface.onThreadUserInvoicesError(body.message);
        }
    }

    /***********************************************优惠券列表************************************************************/
    private void onThreadCouponListError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThreadCouponListError(message);
    }

    private void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            onThreadCouponListError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onThreadCouponListSuccess(body);
        } else {
            viewInterface.onThreadCouponListError(body.message);
        }
    }

    /**
     * Exchanges a coupon. The reply type is CommonListResponse, so on success the view receives
     * the list-shaped response as a whole.
     */
    public void ThreadUserExchangeCoupon(AccountExchangeCouponRequestBean bean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(bean);
        Call<CommonListResponse<AccountExchangeCoupon>> call = accountSaveInformation.threadExchangeCoupon(body);
        call.enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call, Response<CommonListResponse<AccountExchangeCoupon>> response) {
                CommonListResponse<AccountExchangeCoupon> data = response.body();
                if (data != null) {
                    onThreadExchangeCouponSuccess(data);
                } else {
                    onThreadExchangeCouponError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountExchangeCoupon>> call, Throwable t) {
                onThreadExchangeCouponError(null);
            }
        });

    }

    /**
     * Also used by the repeat-order handler for its null-body case, and that handler calls the
     * same view method for non-10000 codes. onThreadExchangeCouponError on the view can therefore
     * fire for either request.
     */
    private void onThreadExchangeCouponError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThreadExchangeCouponError(message);
    }

    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> data) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (data == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (data.error_code == 10000) {
            viewInterface.onThreadExchangeCouponSuccess(data);
        } else {
            viewInterface.onThreadExchangeCouponError(data.message);
        }
    }

    /*******************************运费 **********************************/
    public void getDistributionFeeData(RestaurantDistributionFeeReq model) {
        // Requests the delivery fee for the given model. The model is sent as given: no country is
        // written into it, unlike the menu and pay-method requests.
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<RestaurantDistributionFee>> call = browsDetailsMenuDaoInter.getDistributionFeeData(body);
        call.enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call, Response<CommonResponse<RestaurantDistributionFee>> response) {
                if (response.body() != null) {
                    getDistributionFeeSuccess(response.body());

                } else {
                    getDistributionFeeError(null);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable t) {
                // The Throwable is only logged; the view receives onThreadDistributionFeeError
                // with a null message.
                KLog.i(t);
                getDistributionFeeError(null);
            }

        });
    }

    /***********************距离*******************************/
    public void getDistanceCheckData(DistanceCheckDataRequest model) {
        // Same flow as the fee request, but with a list-shaped reply routed to
        // onDistanceCheckSuccess or onDistaceCheckError.
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonListResponse<DistanceCheckData>> call = browsDetailsMenuDaoInter.getDistanceCheck(body);
        call.enqueue(new Callback<CommonListResponse<DistanceCheckData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DistanceCheckData>> call, Response<CommonListResponse<DistanceCheckData>> response) {
                if (response.body() != null) {
                    getDistanceCheckSuccess(response.body());

                } else {
                    getDistanceCheckError(null);

                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DistanceCheckData>> call, Throwable t) {
                KLog.i(t);
                getDistanceCheckError(null);
            }

        });
    }

    /**
     * Code 10000 passes the whole list response to the view; any other code passes the server
     * message, which may be null.
     */
    private void getDistanceCheckSuccess(CommonListResponse<DistanceCheckData> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getDistanceCheckError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onDistanceCheckSuccess(body);
        } else {
            viewInterface.onDistaceCheckError(body.message);
        }
    }

    private void getDistanceCheckError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onDistaceCheckError(message);

    }

    /**
     * A null body and a non-10000 code both end in onThreadDistributionFeeError, the first with a
     * null message and the second with body.message.
     */
    private void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onThreadDistributionFeeSuccess(body);
        } else {
            viewInterface.onThreadDistributionFeeError(body.message);
        }
    }

    private void getDistributionFeeError(String message) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThreadDistributionFeeError(message);
    }

    /**
     * Overwrites model.country with the global country before sending, replacing any value the
     * caller set. The reply is checked by getChangePayMethodAliPaySuccess, the same handler used
     * when an existing order is switched to Alipay.
     */
    public void getPayMethodAliPayData(OrderSubmitDataRequest model) {
        model.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getPayMethodAlipayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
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
     * Order-detail errors share the menu error callback. The view gets onGetBrowseDetailsMenuError
     * for HTTP failures, transport failures and non-10000 codes alike.
     */
    public void getOrderDetailData(OrderDetailRequest model) {
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<OrderDetailResponse>> call = orderListFragmentInter.getOrderDetailData(body);
        call.enqueue(new Callback<CommonResponse<OrderDetailResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderDetailResponse>> call, Response<CommonResponse<OrderDetailResponse>> response) {
                if (response.body() != null) {
                    getOrderDetailSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderDetailResponse>> call, Throwable t) {
                getBrowseDetailsMenuError(null);
            }

        });
    }
    /**
     * Code 10000 reaches GetOrderDetailSuccess with the whole response; any other code is shown as
     * a menu error with body.message.
     */
    private void getOrderDetailSuccess(CommonResponse<OrderDetailResponse> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.GetOrderDetailSuccess(body);
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }
    }
    /**
     * Same as the Alipay submission but with the WXPay endpoint and response type. model.country
     * is overwritten in the same way before sending.
     */
    public void getPayMethodWXPayData(OrderSubmitDataRequest model) {
        model.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call = orderListFragmentInter.getPayMethodWXPayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodWXPaySuccess(response.body());
                } else {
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
     * Sends through the same getPayMethodAlipayData endpoint and response type as the Alipay
     * submission. Only the success handler differs: it reports through
     * GetChangePayMethodOfflineSuccess.
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest model) {
        model.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getPayMethodAlipayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodOfflineSuccess(response.body());
                } else {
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
     * Changes the payment method of an existing order to Alipay. The OrderChangePayMethodReq is
     * sent without a country being written into it, and the reply goes through the same handler as
     * a new Alipay submission.
     */
    public void getChangedPayMethodAliPayData(OrderChangePayMethodReq requestBody) {
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(requestBody);
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getChangePayMethodAlipayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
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
     * WXPay counterpart of the Alipay change. The reply is checked by
     * getChangePayMethodWXPaySuccess, shared with the new WXPay submission.
     */
    public void getChangedPayMethodWXPayData(OrderChangePayMethodReq requestBody) {
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(requestBody);
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call = orderListFragmentInter.getChangePayMethodWXPayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodWXPaySuccess(response.body());
                } else {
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
     * Uses the Alipay change endpoint and response type; the offline success handler decides which
     * view callback fires.
     */
    public void getChangedPayMethodOfflineData(OrderChangePayMethodReq requestBody) {
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(requestBody);
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getChangePayMethodAlipayData(body);
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodOfflineSuccess(response.body());
                } else {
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
     * Fetches the restaurants for ordering a past order again. A null body is reported only when
     * response.message() is non-empty, so an empty reason phrase produces no view call. A
     * transport failure passes an empty string, which onComparisonError does forward.
     */
    public void getOneMoreOrderList(OrderDetailRequest requestBody) {
        RecommendInter recommendInter = getRetrofit().create(RecommendInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(requestBody);
        Call<CommonListResponse<RestaurantBean>> call = recommendInter.getOneMoreListData(body);
        call.enqueue(new Callback<CommonListResponse<RestaurantBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<RestaurantBean>> call, Response<CommonListResponse<RestaurantBean>> response) {
                CommonListResponse<RestaurantBean> data = response.body();
                if (data != null) {
                    onOneMoreOrderListSuccess(data);

                } else {
                    if (!TextUtils.isEmpty(response.message()))
                        onComparisonError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<RestaurantBean>> call, Throwable t) {
                onComparisonError("");
            }
        });
    }


    /**
     * Success goes to GetOneMoreOrderListSuccess with the full list response. A null body and
     * non-10000 codes are reported through the exchange-coupon error callback.
     */
    private void onOneMoreOrderListSuccess(CommonListResponse<RestaurantBean> data) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (data == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (data.error_code == 10000) {
            viewInterface.GetOneMoreOrderListSuccess(data);
        } else {
            viewInterface.onThreadExchangeCouponError(data.message);
        }
    }

    /**
     * Three outcomes. 10000 is success. 10002 with data and a non-null error product calls
     * OrderError with it. 10002 without them, or any other code, shows body.message through the
     * menu error callback. For example, code 10002 with getData() null falls to
     * onGetBrowseDetailsMenuError.
     */
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.GetChangePayMethodAliPaySuccess(body);
        } else if (body.error_code == 10002) {
            // Both checks are needed: getData() can be null, and getError_product() can be null on
            // a non-null data object. Either gap falls back to the plain message.
            if (body.getData() != null && body.getData().getError_product() != null) {
                viewInterface.OrderError(body.getData().getError_product());
            } else {
                viewInterface.onGetBrowseDetailsMenuError(body.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }
    }
    /**
     * Mirrors the Alipay handler branch for branch, differing only in calling
     * GetChangePayMethodOfflineSuccess on 10000.
     */
    private void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.GetChangePayMethodOfflineSuccess(body);
        } else if (body.error_code == 10002) {
            if (body.getData() != null && body.getData().getError_product() != null) {
                viewInterface.OrderError(body.getData().getError_product());
            } else {
                viewInterface.onGetBrowseDetailsMenuError(body.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * Same branching as the Alipay handler. The 10002 fallback goes through
     * getBrowseDetailsMenuError, which reads the view again and ends in the same
     * onGetBrowseDetailsMenuError callback.
     */
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.GetChangePayMethodWXPaySuccess(body);
        } else if (body.error_code == 10002) {
            if (body.getData() != null && body.getData().getError_product() != null) {
                viewInterface.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(body.message);
        }
    }

    public void getReservedDateTime(OrderDetailRequest model) {

        // Sends the stored user address id only when MyApplication.is_china is true; otherwise
        // address_id is set to 0. For example, is_china false with mUserAddressId 42 still sends
        // 0. The caller's model is changed in place.
        model.address_id = MyApplication.is_china ? MyApplication.mUserAddressId : 0;
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse<RestaurantReservedData>> call = orderSubmitInter.getRestReservedTime(body);
        call.enqueue(new Callback<CommonResponse<RestaurantReservedData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantReservedData>> call, Response<CommonResponse<RestaurantReservedData>> response) {
                if (response.body() != null) {
                    onGetReservedTimeSuccess(response.body());
                } else {
                    onGetReservedTimeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantReservedData>> call, Throwable t) {
                onGetReservedTimeError(null);
            }

        });
    }

    /**
     * Code 10000 forwards the whole reserved-time response to onGetReservedTimeDateSuccess. Other
     * codes go through onGetReservedTimeError, which drops a null message.
     */
    private void onGetReservedTimeSuccess(CommonResponse<RestaurantReservedData> body) {

        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onGetReservedTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onGetReservedTimeDateSuccess(body);
        } else {
            onGetReservedTimeError(body.message);
        }

    }

    /**
     * The message is checked before the view. The transport-failure and empty-body paths, which
     * pass null, therefore never reach the view; only a server-supplied message does.
     */
    private void onGetReservedTimeError(String message) {
        if (message == null) {
            return;
        }
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetReservedTimeDateError(message);
    }

    /*************************订单再来一份餐厅状态********************************/
    public void getRestStatusTime(OrderDetailRequest model) {

        // The call is declared with a raw CommonResponse, so no data type is given for this reply
        // and the view receives it untyped.
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);
        Call<CommonResponse> call = orderSubmitInter.getRestStatus(body);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    onGetRestStatusTimeSuccess(response.body());
                } else {
                    onRestStatusError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onRestStatusError(null);
            }

        });
    }

    /**
     * Code 10000 reaches onGetRestStatusTimeDateSuccess. Other codes go to onRestStatusError,
     * where a null message produces no view call.
     */
    private void onGetRestStatusTimeSuccess(CommonResponse body) {


        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onGetRestStatusTimeDateSuccess(body);
        } else {
            onRestStatusError(body.message);
        }

    }

    /**
     * Same null-message rule as the reserved-time handler: HTTP and transport failures pass null
     * and produce no view call.
     */
    private void onRestStatusError(String message) {
        if (message == null) {
            return;
        }
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onRestStatusError(message);
    }


    /**
     * Posts the cart model to comparisonShopCatErrorData. A null body ends in
     * onShopcarErrError(null), which returns before reaching the view.
     */
    public void comparisonShopChatErrorData(ShopChatDataOutAll model) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);

        Call<CommonResponse<ShopCarDataErrorBean>> call = accountSaveInformation.comparisonShopCatErrorData(body);
        call.enqueue(new Callback<CommonResponse<ShopCarDataErrorBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarDataErrorBean>> call, Response<CommonResponse<ShopCarDataErrorBean>> response) {
                CommonResponse<ShopCarDataErrorBean> data = response.body();
                if (data != null) {
                    onShopcarErrSuccess(data);
                } else {
                    onShopcarErrError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopCarDataErrorBean>> call, Throwable t) {

            }
        });

    }

    private void onShopcarErrError(String message) {
        if (message == null) {
            return;
        }
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onShopcarErrError(message);
    }

    private void onShopcarErrSuccess(CommonResponse<ShopCarDataErrorBean> body) {


        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onShopcarErrError(null);
            return;
        }
        // The success code here is 10010, not 10000. Only 10010 hands getData() to
        // onShopcarErrSuccess; every other code, 10000 included, is treated as an error carrying
        // body.message.
        if (body.error_code == 10010) {
            viewInterface.onShopcarErrSuccess(body.getData());
        } else {
            onShopcarErrError(body.message);
        }

    }


    /*************************订单 支付是否禁用********************************/
    public void payType(String type) {
        // Needs a non-empty uid from the shared BaseInterceptor. With an empty uid, no request is
        // sent and no view callback fires. The uid is only checked here, not put into the body.
        String uid = BaseInterceptor.getBaseInterceptor().getUid();
        if (uid.isEmpty()) {
            return;
        }
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        // The body is built from a one-entry map, so the request carries only the type key with
        // the value passed in.
        Map<String, Object> mMap1 = new HashMap<>();
        mMap1.put("type", type);
        RequestBody body_payStatus = BaseRequest.getRequestBody(mMap1);
        Call<CommonResponse<PayTypeBeans>> payStatus = accountSaveInformation.payStatus(body_payStatus);
        payStatus.enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayTypeBeans>> call, Response<CommonResponse<PayTypeBeans>> response) {
                if (response.body() != null) {
                    onPayTypeSuccess(response.body());
                } else {
                    // With no body, the HTTP reason phrase is passed on. OkHttp never returns null
                    // for it, so even an empty phrase reaches onPayTypeError, while a transport
                    // failure passes null and produces no view call.
                    onPayTypeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {
                onPayTypeError(null);
            }

        });
    }

    private void onPayTypeError(String message) {
        if (message == null) {
            return;
        }
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onPayTypeError(message);
    }

    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onPayTypeError(null);
            return;
        }
        // Code 10000 passes only getData() to the view. Other codes pass body.message, which is
        // dropped when null.
        if (body.error_code == 10000) {
            viewInterface.onPayTypeSuccess(body.getData());
        } else {
            onPayTypeError(body.message);
        }

    }

    /**
     * comparison shopchat http
     */
    public void comparisonShopChatData(ShopChatDataOutAll model) {
        // Sends the cart model to comparisonShopCatData. HTTP and transport failures pass an empty
        // string rather than null, so they do reach onComparisonError on the view.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = BaseRequest.getRequestBody(model);

        Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call = accountSaveInformation.comparisonShopCatData(body);
        call.enqueue(new Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call, Response<CommonResponse<ShopChatDataOutAll.ShopChatData>> response) {
                CommonResponse<ShopChatDataOutAll.ShopChatData> data = response.body();
                if (data != null) {
                    onComparisonSuccess(data);

                } else {
                    onComparisonError("");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call, Throwable t) {
                onComparisonError("");
            }
        });
    }

    /**
     * Rejects only null; an empty string passes through. This is how the failure paths here, in
     * the repeat-order request and in the restaurant-status handler reach the view.
     */
    private void onComparisonError(String message) {
        if (message == null) {
            return;
        }
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onComparisonError(message);
    }

    private void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> body) {
        FairInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onComparisonSuccess(body);
        } else if (body.error_code == 10010) {
            onComparisonError( "" + body.error_code);
        } else {
            onComparisonError(body.message);
        }
    }

    /*************************购物车列表********************************/
    public void cartInfo(CartInfoRequestBean model) {
        // Handles the reply inline, not through private handlers. Any code other than 10000 yields
        // onCartInfoError with the server message, and 10000 yields onCartInfoSuccess with the
        // list data. A missing body or a transport failure yields onCartInfoError(null). The view
        // is checked for null before each call.
        ApiComment apiDao = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(model);
        Call<CommonListResponse<CartInfoBean>> call = apiDao.cartInfo(body);
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>> () {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> body = response.body();
                if (body != null) {
                    if (body.getError_code() != 10000) {
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartInfoError(body.getMessage());
                    } else {
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartInfoSuccess(body.getData());
                    }

                } else {
                    if (getViewInterface() == null) return;
                    getViewInterface().onCartInfoError(null);

                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (getViewInterface() == null) return;
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /*************************购物车删除********************************/
    public void cartDelete(CartDeleteRequestBean model) {
        // Same inline pattern as cartInfo. On code 10000, the Object payload from getData() goes
        // to onCartDeleteSuccess; every failure path ends in onCartDeleteError, with null for a
        // missing body or a transport failure.
        ApiComment apiDao = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(model);
        Call<CommonResponse<Object>> call = apiDao.cartDelete(body);
        call.enqueue(new Callback<CommonResponse<Object>> () {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                CommonResponse<Object> body = response.body();
                if (body != null) {
                    if (body.getError_code() != 10000) {
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartDeleteError(body.getMessage());
                    } else {
                        if (getViewInterface() == null) return;
                        getViewInterface().onCartDeleteSuccess(body.getData());
                    }

                } else {
                    if (getViewInterface() == null) return;
                    getViewInterface().onCartDeleteError(null);

                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) return;
                getViewInterface().onCartDeleteError(null);
            }
        });
    }
}
