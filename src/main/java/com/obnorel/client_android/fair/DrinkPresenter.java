/*
 * Presenter for an ordering screen that fetches a restaurant's drink list, cart contents, coupons,
 * user balance, address, invoice types, delivery fee and time, reservation and rest times, market
 * notices, payment-method status, and payment orders for several payment channels, then reports
 * each result to a DrinkInter view. Almost every public method follows one path: create a Retrofit
 * service from getRetrofit(), turn a request bean into a body with BaseRequest.getRequestBody,
 * enqueue the call, and hand the response to a private success or error helper. Those helpers
 * re-read getViewInterface() and treat error_code 10000 as success. The presenter keeps no fields
 * of its own; it reads static values from MyApplication and the request interceptor, and some
 * methods write into the request objects they receive.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.MarketNoticeRequestBean;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.FairNoticeInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds the presenter to a DrinkInter view through MVPBasePresenter. Every result is delivered by
 * calling getViewInterface() at callback time rather than holding a reference, so a callback that
 * fires when that call returns null simply stops.
 */
public class DrinkPresenter extends MVPBasePresenter<DrinkInter>{

    /**
     * Loads the drink menu for a restaurant. On success it also writes the returned restaurant id
     * and list back into the passed RestaurantData before notifying the view, so the caller's
     * object is updated in place. The parameter is final because the anonymous callback reads it
     * later.
     */
    public void requestDrink(final RestaurantData mRestaurantData){
        ApiComment browseDetailsDaoInter = getRetrofit().create(ApiComment.class);
        BaseRequest httpHelp = new BaseRequest<>();
        // The RestaurantData object itself is serialized as the request body, so whatever fields
        // it holds at call time are what the server receives.
        Call<CommonResponse<DrinkBean>> call= browseDetailsDaoInter.drink(httpHelp.getRequestBody(mRestaurantData));
        call.enqueue(new Callback<CommonResponse<DrinkBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DrinkBean>> call, Response<CommonResponse<DrinkBean>> response) {
                // A missing body and a non-10000 code both end here. A missing body reports
                // drinkError(null), while a server error passes its message on. For example, a
                // body with error_code 10001 and message "x" yields drinkError("x").
                if (response.body() == null || response.body().getError_code() != 10000){
                    DrinkInter stateN = getViewInterface();
                    if (stateN == null)return;
                    if (response.body() == null){
                        stateN.drinkError(null);
                    }else {
                        stateN.drinkError(response.body().getMessage());
                    }
                    return;
                }
                // A 10000 response can still lack data or a list. That case is also an error,
                // because the lines below read the list and store it into RestaurantData.
                if (response.body().getData() == null || response.body().getData().getList() == null){
                    DrinkInter stateN = getViewInterface();
                    if (stateN == null)return;
                    stateN.drinkError(response.body().getMessage());
                    return;
                }
                // The restaurant id and list are stored before drinkSuccess is called, so the view
                // can rely on mRestaurantData already holding the new list when it handles
                // success.
                mRestaurantData.setRestaurantId(response.body().getData().getRestaurant_id());
                mRestaurantData.setList(response.body().getData().getList());
                DrinkInter stateN = getViewInterface();
                if (stateN == null)return;
                stateN.drinkSuccess(response.body().getData());
            }

            @Override
            public void onFailure(Call<CommonResponse<DrinkBean>> call, Throwable t) {
                DrinkInter stateN = getViewInterface();
                if (stateN == null)return;
                stateN.drinkError(t.getMessage());
            }
        });
    }

    public void updateShopCarData(RestaurantData mRestaurantData){

    }

    /**
     * Shared error route for the payment-order methods. Their failures, null bodies and
     * non-success codes all surface through the view's drinkError rather than through a
     * payment-specific callback.
     */
    private void getBrowseDetailsMenuError(String error) {
        DrinkInter iterface = getViewInterface();
        if (iterface == null) {
            return;
        }
        iterface.drinkError(error);
    }

    /**
     * 获取下单前偏好设置
     */
    public void getOrderPreference() {
        // Unlike most requests here, this call sends no request body. A null body and a transport
        // failure both report onOrderPreferenceError(null).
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
     * The body reaching here is already known to be non-null from the callback, so the null branch
     * only matters for other callers. The view check comes first, so nothing is reported when
     * there is no view.
     */
    private void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> body) {
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        if (body == null) {
            getOrderPreferenceError(null);
            return;
        }
        // Only code 10000 counts as success. Any other code forwards the server's message, which
        // may itself be null.
        if (body.error_code == 10000) {
            sate.onOrderPreferenceSuccess(body);
        } else {
            sate.onOrderPreferenceError(body.message);
        }
    }

    private void getOrderPreferenceError(String error) {
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        sate.onOrderPreferenceError(error);
    }


    /**
     * 获取用户信息
     *
     * @param mData
     */
    public void ThreadUserInformation(final AccountUserInformationRequestBean mData) {
        // Fetches the user's personal-center data. Only the balance is passed on to the view on
        // success. A transport failure reports the throwable's message directly, bypassing the
        // private error helper.
        AccountSaveInformation userErrorDaoInter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<AccountPersonalCenter>> call = userErrorDaoInter.threadUserInformation(request.getRequestBody(mData));
        call.enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                // A null body goes to onThreadUserInformationError(null). That helper returns as
                // soon as the message is null, so a missing body produces no view callback.
                CommonResponse<AccountPersonalCenter> info = response.body();
                if (info != null) {
                    onThreadUserInformationSuccess(info);
                } else {
                    onThreadUserInformationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {
                DrinkInter state = getViewInterface();
                if (state == null) {
                    return;
                }
                state.onUserInformationError(t.getMessage());
            }
        });
    }

    private void onThreadUserInformationError(String error) {
        DrinkInter state = getViewInterface();
        if (error == null) {
            return;
        }
        state.onUserInformationError(error);

    }

    /**
     * On code 10000 it reads info.getData().getBalance(), so the view receives only the balance
     * value and not the whole AccountPersonalCenter object.
     */
    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> info) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (info == null) {
            onThreadUserInformationError(null);
            return;
        }
        if (info.error_code == 10000) {
            state.onUserInformationSuccess(info.getData().getBalance());
        } else {
            state.onUserInformationError(info.message);
        }

    }

    /**
     * 获取用户地址名称信息
     *
     * @param mData
     */
    public void ThreadUserAddress(AccountUserAddressRequestBean mData) {
        // Requests the user's saved address data. The success helper handles a null body itself by
        // reporting onThreadAddressError(null).
        AccountSaveInformation userAddressDaoInter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<AccountAddressData>> call = userAddressDaoInter.threadUserAddress(request.getRequestBody(mData));
        call.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                // The body may be null here. onThreadUserAddressSuccess turns that into an address
                // error, so the null-body case still reaches the view.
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

    private void onThreadUserAddressError(String error) {
    }

    /**
     * Sends the whole response to the view on code 10000. Otherwise it sends the server message,
     * or null when the body itself is missing.
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> body) {
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        if (body == null) {
            sate.onThreadAddressError(null);
            return;
        }

        if (body.error_code == 10000) {
            sate.onThreadAddressSuccess(body);
        } else {
            sate.onThreadAddressError(body.message);
        }
    }

    /**
     * 获取用户支持的发票类型
     *
     * @param mData
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean mData) {
        // Requests the invoice types the user supports. A transport failure and a null body both
        // end in onThreadUserInvoicesError(null), which, unlike several other error helpers here,
        // is delivered even with a null message.
        AccountSaveInformation userInvoiceDaoInter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<AccountUserInvoiceData>> call = userInvoiceDaoInter.threadUserInvoice(request.getRequestBody(mData));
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
     * This error helper checks only that a view exists and forwards the message as given,
     * including null.
     */
    private void onThreadUserInvoiceError(String error) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onThreadUserInvoicesError(error);
    }

    /**
     * Code 10000 forwards the whole response to the view. Any other code forwards only
     * body.message.
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> body) {
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        if (body == null) {
            sate.onThreadUserInvoicesError(null);
            return;
        }

        if (body.error_code == 10000) {
            sate.onThreadUserInvoicesSuccess(body);
        } else {
            sate.onThreadUserInvoicesError(body.message);
        }
    }

    /**
     * 获取用户可用优惠券
     *
     * @param mData
     */
    public void getCoupon(AccountCouponRequestBean mData) {
        // Loads coupons usable for the order. Success passes only the data part of the list
        // response. Errors carry no message, since getCouponListError takes no argument.
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonListResponse<CouponListBean>> call = couponInter.getOrderCoupon(request.getRequestBody(mData));
        call.enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call, Response<CommonListResponse<CouponListBean>> response) {
                // Returns early, with no callback at all, when no view is available. The response
                // check covers the callback being handed a null Response.
                if (getViewInterface() == null || response == null) {
                    return;
                }
                CommonListResponse<CouponListBean> gReponse = response.body();
                // A null body and a non-10000 code share a single error path. For example,
                // error_code 10003 calls getCouponListError() and nothing is passed on from the
                // body.
                if (gReponse == null || gReponse.error_code != 10000) {
                    getViewInterface().getCouponListError();
                    return;
                }
                getViewInterface().getCouponListSuccess(gReponse.getData());
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getCouponListError();
            }
        });
    }

    /**
     * 用户兑换优惠券
     *
     * @param mData
     */
    public void ThreadUserExchangeCoupon(final AccountExchangeCouponRequestBean mData) {
        // Redeems a coupon for the user. The response is a list response and is forwarded whole on
        // success. A transport failure and a null body both report
        // onThreadExchangeCouponError(null) to the view.
        AccountSaveInformation userExchangeCouponDaoInter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonListResponse<AccountExchangeCoupon>> call = userExchangeCouponDaoInter.threadExchangeCoupon(request.getRequestBody(mData));
        call.enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call, Response<CommonListResponse<AccountExchangeCoupon>> response) {
                // response.body() is read once and reused, so the null check and the success
                // handler see the same object.
                CommonListResponse<AccountExchangeCoupon> info = response.body();
                if (info != null) {
                    onThreadExchangeCouponSuccess(info);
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

    private void onThreadExchangeCouponError(String error) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onThreadExchangeCouponError(error);
    }

    /**
     * The view check runs before the body check, so with no view even a null body is dropped
     * silently.
     */
    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> info) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (info == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        // For example, error_code 10000 calls onThreadExchangeCouponSuccess(info) with the full
        // list response. Any other code sends info.message to onThreadExchangeCouponError.
        if (info.error_code == 10000) {
            state.onThreadExchangeCouponSuccess(info);
        } else {
            state.onThreadExchangeCouponError(info.message);
        }
    }

    /**
     * 获取配送费
     */
    public void getDistributionFeeData(RestaurantDistributionFeeReq mData) {
        // Requests the delivery fee for the restaurant described by the request. Results go to
        // onThreadDistributionFeeSuccess or onThreadDistributionFeeError.
        BrowsDetailsMenuDaoInter distributionFeeDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<RestaurantDistributionFee>> distributionFeeDaoInterCall = distributionFeeDaoInter.getDistributionFeeData(request.getRequestBody(mData));
        distributionFeeDaoInterCall.enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call,
                                   Response<CommonResponse<RestaurantDistributionFee>> response) {
                if (response.body() != null) {
                    getDistributionFeeSuccess(response.body());
                } else {
                    getDistributionFeeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable t) {
                // The throwable is logged through KLog before the failure is reported. The view
                // then gets a null message, so the log is the only place the failure cause
                // appears.
                KLog.i(t);
                getDistributionFeeError(null);
            }
        });
    }

    /**
     * Code 10000 sends the whole response to the view. Other codes send body.message through the
     * view's fee-error callback directly.
     */
    private void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> body) {

        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.onThreadDistributionFeeSuccess(body);
        } else {
            state.onThreadDistributionFeeError(body.message);
        }
    }

    /**
     * Besides fee requests, the payment-order success handlers call this when their body is null.
     * In that case such a null body is reported as a fee error.
     */
    private void getDistributionFeeError(String error) {
        DrinkInter iterface = getViewInterface();
        if (iterface == null) {
            return;
        }
        iterface.onThreadDistributionFeeError(error);
    }


    /**
     * 获取支付宝支付信息
     *
     * @param data
     */
    public void getPayMethodAliPayData(OrderSubmitDataRequest data) {
        // Overwrites the caller's request with the app-wide country before serializing, so the
        // passed OrderSubmitDataRequest is changed as a side effect.
        data.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest request = new BaseRequest<>();
        // The Alipay endpoint returns an order payload; its handler also recognizes code 10002
        // with a list of failing products.
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getPayMethodAlipayData(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
                    // A null body and a transport failure are both reported through
                    // drinkError(null) rather than a payment callback.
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
     * 获取微信支付信息
     *
     * @param data
     */
    public void getPayMethodWXPayData(OrderSubmitDataRequest data) {
        data.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call = orderListFragmentInter.getPayMethodWXPayData(request.getRequestBody(data));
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
     * Uses the same Alipay endpoint and response type as getPayMethodAliPayData, also after
     * setting data.country. The only difference is that success is routed to
     * getChangePayMethodOfflineSuccess, so the view receives GetChangePayMethodOfflineSuccess.
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest data) {
        data.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderListFragmentInter.getPayMethodAlipayData(request.getRequestBody(data));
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
     * Three outcomes: 10000 hands the full response to the view, 10002 reports the failing
     * products through OrderError when the data carries them, and anything else goes to drinkError
     * with the server message.
     */
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> body) {

        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.GetChangePayMethodAliPaySuccess(body);
        } else if (body.error_code == 10002) {//error
            if (body.getData() != null && body.getData().getError_product() != null) {
                state.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            getBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * Same three-way split as the Alipay handler, but a 10000 result calls
     * GetChangePayMethodOfflineSuccess on the view.
     */
    private void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> body) {

        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.GetChangePayMethodOfflineSuccess(body);
        } else if (body.error_code == 10002) {//error
            if (body.getData() != null && body.getData().getError_product() != null) {
                state.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            getBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * 获取微信支付信息
     *
     * @param body
     */
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> body) {

        // Same rules as the Alipay handler: 10000 calls GetChangePayMethodWXPaySuccess, 10002 with
        // error products calls OrderError, and any other code goes to drinkError.
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.GetChangePayMethodWXPaySuccess(body);
        } else if (body.error_code == 10002) {//error
            if (body.getData() != null && body.getData().getError_product() != null) {
                state.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            getBrowseDetailsMenuError(body.message);
        }
    }


    /**
     * 获取预定时间
     *
     * @param data
     */
    public void getReservedDateTime(OrderDetailRequest data) {
        // address_id is set before sending: the stored user address id when MyApplication.is_china
        // is true, otherwise 0. The caller's request object keeps this value afterwards.
        data.address_id = MyApplication.is_china ? MyApplication.mUserAddressId : 0;
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<RestaurantReservedData>> call = orderSubmitInter.getRestReservedTime(request.getRequestBody(data));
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
     * Code 10000 forwards the full response. Other codes go through onGetReservedTimeError, which
     * drops a null message.
     */
    private void onGetReservedTimeSuccess(CommonResponse<RestaurantReservedData> body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            onGetReservedTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.onGetReservedTimeDateSuccess(body);
        } else {
            onGetReservedTimeError(body.message);
        }
    }

    private void onGetReservedTimeError(String message) {
        // A null message ends here without a view callback. Because both transport failure and a
        // null body pass null, neither reaches the view; only a non-success response with a
        // message does.
        if (message == null) {
            return;
        }
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onGetReservedTimeDateError(message);
    }

    /**
     * 获取休息中 时间
     *
     * @param data
     */
    public void getRestStatusTime(OrderDetailRequest data) {
        // The response type has no data parameter, so only error_code and message are read from
        // it.
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest request = new BaseRequest<>();
        // Uses the raw CommonResponse type, so the success callback receives the response object
        // without a typed payload.
        Call<CommonResponse> call = orderSubmitInter.getRestStatus(request.getRequestBody(data));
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

    private void onGetRestStatusTimeSuccess(CommonResponse body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            // This null branch reports through the cart-comparison error path with an empty
            // string. The empty string passes onComparisonError's null check, so the view gets
            // onComparisonError("").
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            state.onGetRestStatusTimeDateSuccess(body);
        } else {
            onRestStatusError(body.message);
        }
    }

    /**
     * Drops null messages, so a failed or empty rest-status request produces no callback. Only a
     * non-10000 response with a non-null message calls onRestStatusError on the view.
     */
    private void onRestStatusError(String message) {
        if (message == null) {
            return;
        }
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onRestStatusError(message);
    }

    /**
     * 对比购物车数据
     */
    public void comparisonShopChatData(ShopChatDataOutAll data) {
        // Checks cart data against the server. The result goes to onComparisonSuccess or
        // onComparisonError.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call = accountSaveInformation.comparisonShopCatData(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call, Response<CommonResponse<ShopChatDataOutAll.ShopChatData>> response) {
                CommonResponse<ShopChatDataOutAll.ShopChatData> info = response.body();
                if (info != null) {
                    onComparisonSuccess(info);
                } else {
                    // An empty string is passed instead of null so that onComparisonError, which
                    // skips only null, still notifies the view of a missing body or a failure.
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
     * 对比购物车数据
     */
    public void comparisonShopChatErrorData(ShopChatDataOutAll data) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest request = new BaseRequest<>();
        // Sends the same ShopChatDataOutAll request to a different endpoint, whose response
        // carries a ShopCarDataErrorBean.
        Call<CommonResponse<ShopCarDataErrorBean>> call = accountSaveInformation.comparisonShopCatErrorData(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<ShopCarDataErrorBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarDataErrorBean>> call, Response<CommonResponse<ShopCarDataErrorBean>> response) {
                CommonResponse<ShopCarDataErrorBean> info = response.body();
                if (info != null) {
                    onShopcarErrSuccess(info);
                } else {
                    // A null body passes null, so onShopcarErrError returns without telling the
                    // view.
                    onShopcarErrError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopCarDataErrorBean>> call, Throwable t) {
                // A transport failure passes an empty string, which is not null, so the view does
                // receive onShopcarErrError("").
                onShopcarErrError("");
            }
        });
    }

    private void onShopcarErrError(String message) {
        if (message == null) {
            return;
        }
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onShopcarErrError(message);
    }

    /**
     * Unlike most handlers here, the branch that hands data to the view is code 10010, not 10000.
     * For example, error_code 10010 calls onShopcarErrSuccess(body.getData()), while 10000 is sent
     * to onShopcarErrError with the server message.
     */
    private void onShopcarErrSuccess(CommonResponse<ShopCarDataErrorBean> body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            onShopcarErrError(null);
            return;
        }
        if (body.error_code == 10010) {
            state.onShopcarErrSuccess(body.getData());
        } else {
            onShopcarErrError(body.message);
        }
    }

    /**
     * Skips null messages but not empty ones, so the empty strings used by the comparison
     * callbacks still reach the view.
     */
    private void onComparisonError(String message) {
        if (message == null) {
            return;
        }
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onComparisonError(message);
    }

    /**
     * Three outcomes: 10000 forwards the whole response, 10010 reports the code itself as text,
     * and any other code reports the server message.
     */
    private void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            state.onComparisonSuccess(body);
        } else if (body.error_code == 10010) {
            // The code is turned into its decimal text, so error_code 10010 produces
            // onComparisonError("10010"). The view can tell this case apart from message-based
            // errors by that string.
            onComparisonError(body.error_code + "");
        } else {
            onComparisonError(body.message);
        }
    }

    /**
     * 活动公告
     *
     * @param data
     */
    public void marketNotice(MarketNoticeRequestBean data) {
        // Loads the market notice for the request. On success only the MarketNoticeBean payload is
        // passed on.
        FairNoticeInter accountSaveInformation = getRetrofit().create(FairNoticeInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<MarketNoticeBean>> call = accountSaveInformation.marketNotice(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<MarketNoticeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MarketNoticeBean>> call, Response<CommonResponse<MarketNoticeBean>> response) {
                CommonResponse<MarketNoticeBean> info = response.body();
                if (info != null) {
                    onMarketNoticeSuccess(info);
                } else {
                    onMarketNoticeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MarketNoticeBean>> call, Throwable t) {
                onMarketNoticeError(null);
            }
        });
    }

    /**
     * A non-10000 code calls the view's onMarketNoticeError directly. This skips the private
     * helper's null filter, so a null server message is delivered too.
     */
    private void onMarketNoticeSuccess(CommonResponse<MarketNoticeBean> body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            onMarketNoticeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.onMarketNoticeSuccess(body.getData());
        } else {
            // For example, error_code 10004 with message "m" results in onMarketNoticeError("m")
            // on the view.
            state.onMarketNoticeError(body.message);
        }
    }

    private void onMarketNoticeError(String message) {
        DrinkInter state = getViewInterface();
        if (message == null) {
            return;
        }
        state.onMarketNoticeError(message);
    }


    /**
     * 获取购物车商品列表
     *
     * @param data
     */
    public void cartInfo(CartInfoRequestBean data) {
        // Loads the cart's product list. Code 10000 sends getData() to onCartInfoSuccess, a
        // non-10000 code sends the server message, and a null body or a failure sends null to
        // onCartInfoError.
        ApiComment api = getRetrofit().create(ApiComment.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonListResponse<CartInfoBean>> call = api.cartInfo(request.getRequestBody(data));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> info = response.body();
                if (info != null) {
                    // The view is looked up again in each branch, so a view that is gone by the
                    // time the response arrives gets nothing.
                    if (info.getError_code() == 10000) {
                        // 10000 成功
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().onCartInfoSuccess(info.getData());
                    } else {
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().onCartInfoError(info.getMessage());
                    }
                } else {
                    if (getViewInterface() == null) {
                        return;
                    }
                    getViewInterface().onCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /**
     * 检测购物车信息
     *
     * @param data
     */
    public void contrastCartInfo(CartInfoRequestBean data) {
        // Calls the same cartInfo endpoint as cartInfo(), but delivers a parsed result through the
        // onContrastCartInfo callbacks instead. The view can therefore tell a cart check apart
        // from a plain load.
        ApiComment api = getRetrofit().create(ApiComment.class);
        BaseRequest request = new BaseRequest<>();
        // Same request and response types as cartInfo(); only the view methods called differ.
        Call<CommonListResponse<CartInfoBean>> call = api.cartInfo(request.getRequestBody(data));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> info = response.body();
                if (info != null) {
                    if (info.getError_code() == 10000) {
                        // 10000 成功
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().onContrastCartInfoSuccess(info.getData());
                    } else {
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().onContrastCartInfoError(info.getMessage());
                    }
                } else {
                    if (getViewInterface() == null) {
                        return;
                    }
                    getViewInterface().onContrastCartInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /**
     * 支付方式状态
     */
    public void payType(String type) {
        // Skips the request entirely when the interceptor's uid is empty, so no payment-status
        // callback fires in that case.
        BaseInterceptor interceptor = BaseInterceptor.getBaseInterceptor();
        if (interceptor.getUid().isEmpty())return;
        AccountSaveInformation obnoRelApi = getRetrofit().create(AccountSaveInformation.class);
        // The body is built from a one-entry map with key "type" instead of a request bean, and
        // serialized through the static getRequestBody overload.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        Call<CommonResponse<PayTypeBeans>> call = obnoRelApi.payStatus(BaseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayTypeBeans>> call, Response<CommonResponse<PayTypeBeans>> response) {
                if (response.body() != null) {
                    onPayTypeSuccess(response.body());
                } else {
                    // A null body reports response.message(), the HTTP reason text of the
                    // response. When that text is non-null the view receives it through
                    // onPayTypeError.
                    onPayTypeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {
                // Failure passes null, which onPayTypeError discards, so a failed request produces
                // no view callback.
                onPayTypeError(null);
            }
        });
    }

    /**
     * Drops null messages before looking up the view. Only non-null text reaches onPayTypeError on
     * the view.
     */
    private void onPayTypeError(String message) {
        if (message == null) {
            return;
        }
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        state.onPayTypeError(message);
    }

    /**
     * Code 10000 passes only the PayTypeBeans payload. Other codes forward the server message
     * through the null-filtering helper.
     */
    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> body) {
        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            onPayTypeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.onPayTypeSuccess(body.getData());
        } else {
            onPayTypeError(body.message);
        }
    }

    /**
     * 送达时间
     */
    public void getDeliveryTime(DeliveryTimeRequest data) {
        // Requests the expected delivery time. A parsed 10000 response sends its DeliveryTimeBean
        // to onDeliveryTimeSuccess.
        BrowseDetailsDaoInter getCommentInter = getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest<DeliveryTimeRequest> httpHepler = new BaseRequest();
        Call<CommonResponse<DeliveryTimeBean>> call = getCommentInter.getDeliveryTime(httpHepler.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<DeliveryTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryTimeBean>> call, Response<CommonResponse<DeliveryTimeBean>> response) {
                // A null body calls onDeliveryTimeError(null), which returns at once, so the view
                // hears nothing for an empty response.
                CommonResponse<DeliveryTimeBean> info = response.body();
                if (info != null) {
                    onDeliveryTimeSuccess(info);
                } else {
                    onDeliveryTimeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryTimeBean>> call, Throwable t) {
                onShopcarErrError(null);
            }
        });
    }

    /**
     * Discards null messages. A non-10000 response with a message is the only way
     * onDeliveryTimeError reaches the view.
     */
    private void onDeliveryTimeError(String message) {
        if (message == null) {
            return;
        }
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        sate.onDeliveryTimeError(message);
    }

    /**
     * The view check runs before the body check. For example, error_code 10005 with message "t"
     * leads to onDeliveryTimeError("t").
     */
    private void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> body) {
        DrinkInter sate = getViewInterface();
        if (sate == null) {
            return;
        }
        if (body == null) {
            onDeliveryTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            sate.onDeliveryTimeSuccess(body.getData());
        } else {
            onDeliveryTimeError(body.message);
        }
    }

    /**
     * 获 visa 支付信息
     *
     * @param data
     */
    public void getPayMethodVisaData(OrderSubmitDataRequest data) {
        // Sets data.country on the caller's request, then asks for a Visa payment order. Results
        // follow the same 10000, 10002 and other-code split as the other payment methods.
        data.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodVisaResponse>> call = orderListFragmentInter.getPayMethodVisaData(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Response<CommonResponse<ChangePayMethodVisaResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodVisaSuccess(response.body());
                } else {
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
     * 10000 calls GetChangePayMethodVisaSuccess with the full response. 10002 with a non-null
     * error_product list calls OrderError. Anything else goes to drinkError with the server
     * message.
     */
    private void getChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> body) {

        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.GetChangePayMethodVisaSuccess(body);
        } else if (body.error_code == 10002) {//error
            if (body.getData() != null && body.getData().getError_product() != null) {
                state.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            getBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * 获 Cnp_Allinpay 支付信息
     *
     * @param data
     */
    public void getPayMethodCnp_AllinpayData(OrderSubmitDataRequest data) {
        // Sets data.country on the caller's request, then asks for an order payload for the
        // Cnp_Allinpay channel. Null bodies and failures are reported through drinkError(null).
        data.country = MyApplication.country;
        OrderListFragmentInter orderListFragmentInter = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest request = new BaseRequest<>();
        Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call = orderListFragmentInter.getPayMethodCnp_AllinpayData(request.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodCnp_AllinpaySuccess(response.body());
                } else {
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
     * Same split as the other payment handlers: 10000 calls GetChangePayMethodCnp_AllinpaySuccess,
     * 10002 with error products calls OrderError, and other codes call drinkError.
     */
    private void getChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> body) {

        DrinkInter state = getViewInterface();
        if (state == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            state.GetChangePayMethodCnp_AllinpaySuccess(body);
        } else if (body.error_code == 10002) {//error
            if (body.getData() != null && body.getData().getError_product() != null) {
                state.OrderError(body.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(body.message);
            }
        } else {
            getBrowseDetailsMenuError(body.message);
        }
    }

    /**
     * 获取 Allocation 信息
     */
    public void getAllocation(RestaurantDistributionFeeReq data) {
        // Requests Allocation data using the same request type as the delivery-fee call. Code
        // 10000 forwards the whole response; anything else reports the server message or null.
        BrowsDetailsMenuDaoInter api = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest httpHepler = new BaseRequest();
        Call<CommonResponse<AllocationBean>> call = api.getAllocation(httpHepler.getRequestBody(data));
        call.enqueue(new Callback<CommonResponse<AllocationBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AllocationBean>> call, Response<CommonResponse<AllocationBean>> response) {
                // The view is checked once before any branch. With no view, even an error response
                // is dropped.
                if (getViewInterface() == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getAllocationSuccess(response.body());
                    } else {
                        getViewInterface().getAllocationError(response.body().message);
                    }
                } else {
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
}
