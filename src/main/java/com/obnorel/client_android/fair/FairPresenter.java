/*
 * Fetches and reports the data behind an ordering screen: the store page, product categories, cart
 * checks, coupons, delivery fees, reserved and delivery times, notices, payment-type options,
 * distance and payment-method changes. Each public method creates a Retrofit service from
 * getRetrofit(), turns its request object into a body with BaseRequest, and enqueues the call so
 * it runs asynchronously. The callbacks check the body and its error_code, with 10000 taken as
 * success in most of them, and pass data or a message to the FairInter view from
 * getViewInterface(). The view reference held by the base presenter is the only state the requests
 * share. Some methods also write into the object they are given: country, address_id, or the
 * restaurant id and list of a RestaurantData.
 */
package com.obnorel.client_android.fair;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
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
import com.obnorel.client_android.request.bean.DefaultWordRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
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
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountCouponListData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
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
 * Presenter bound to FairInter as its view type; it declares no fields, so every request reads the
 * current view from the base class when its callback fires.
 */
public class FairPresenter extends MVPBasePresenter<FairInter> {

    /**
     * Loads the main store-page data for the given restaurant and reports it through fairSuccess
     * or fairError.
     */
    public void requestFair(RestaurantData restaurantData) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        // The RestaurantData object itself is serialized as the request body, so whatever fields
        // the caller filled in are what the server receives.
        Call<CommonResponse<FairBean>> call = retrofit.fair(baseRequest.getRequestBody(restaurantData));
        call.enqueue(new Callback<CommonResponse<FairBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<FairBean>> call, Response<CommonResponse<FairBean>> response) {
                // Success needs both a parsed body and error_code 10000. Retrofit leaves body()
                // null for non-2xx HTTP statuses, so a 404 or 500 falls to the else branch.
                if (response.body() != null && response.body().getError_code() == 10000) {
                    // A success code with no data still counts as an error, and the server's
                    // message is passed to fairError.
                    if (response.body().getData() != null) {
                        // The view is read again inside the callback because it may be gone by the
                        // time the network call returns; in that case the result is dropped with
                        // no callback.
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.fairSuccess(response.body().getData());
                    } else {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.fairError(response.body().getMessage());
                    }
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    // Tells apart a missing body, which yields fairError(null), from a non-success
                    // code, which passes the server message. For example, error_code 10001 with a
                    // message reports that message.
                    if (response.body() == null) {
                        fairInter.fairError(null);
                    } else {
                        fairInter.fairError(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FairBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // onFailure covers transport and conversion failures, and the throwable's own
                // message is shown. The same message may be null for some exceptions.
                fairInter.fairError(t.getMessage());
            }
        });
    }
    /**
     * 更新购物车数据
     * @param data
     */
    public void updateShopCarData(RestaurantData data) {

    }

    /**
     * Requests the product category list for a location-based request and reports it through
     * onProductClassifySuccess or onProductClassifyError.
     */
    public void productClassify(LatitudeRequstBean requestBean) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<FairProductClassifyBean>> call = retrofit.productClassify(baseRequest.getRequestBody(requestBean));
        call.enqueue(new Callback<CommonListResponse<FairProductClassifyBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<FairProductClassifyBean>> call,
                                   Response<CommonListResponse<FairProductClassifyBean>> response) {
                // Uses the same two-step check as requestFair: non-null body with code 10000
                // first, then non-null data.
                if (response.body() != null && response.body().getError_code() == 10000) {
                    if (response.body().getData() != null) {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        // getData() here is the list payload of a CommonListResponse, handed to
                        // the view as it is.
                        fairInter.onProductClassifySuccess(response.body().getData());
                    } else {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.onProductClassifyError(response.body().getMessage());
                    }
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    // A missing body reports a null message, while a failing code reports the
                    // server message.
                    if (response.body() == null) {
                        fairInter.onProductClassifyError(null);
                    } else {
                        fairInter.onProductClassifyError(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<FairProductClassifyBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                fairInter.onProductClassifyError(t.getMessage());
            }
        });
    }

    /**
     * 获取菜品分配
     */
    public void getAllocation(RestaurantDistributionFeeReq defaultRequest) {
        // Asks for the dish allocation using the distribution-fee request type. The response is
        // handled inline instead of through private helpers.
        BrowsDetailsMenuDaoInter retrofit = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<AllocationBean>> call = retrofit.getAllocation(baseRequest.getRequestBody(defaultRequest));
        call.enqueue(new Callback<CommonResponse<AllocationBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AllocationBean>> call,
                                   Response<CommonResponse<AllocationBean>> response) {
                // The view check runs once at the top, so every branch below can call
                // getViewInterface() directly.
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        // Passes the whole CommonResponse, not just its data, so the view can read
                        // both the code and the payload.
                        getViewInterface().getAllocationSuccess(response.body());
                    } else {
                        // Any code other than 10000 reports the server message, for example a
                        // message that comes with error_code 10002.
                        getViewInterface().getAllocationError(response.body().message);
                    }
                } else {
                    getViewInterface().getAllocationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AllocationBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures report null, so the throwable's message is not passed on from
                // this method.
                getViewInterface().getAllocationError(null);
            }
        });
    }
    /**
     * 通用 失败
     *
     * @param s
     */
    private void getBrowseDetailsMenuError(String s) {
        // Shared error sink for the payment-method requests. It reports through fairError, so
        // payment failures reach the view on the same callback as store-page load failures.
        FairInter fairInter = getViewInterface();
        if (fairInter == null) {
            return;
        }
        fairInter.fairError(s);
    }
    /**
     * Fetches order preference data. The call takes no request body, and the result is routed
     * through getOrderPreferenceSuccess or getOrderPreferenceError.
     */
    public void getOrderPreference() {
        OrderSubmitInter request = getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<OrderPreferenceData>> orderPre = request.getOrderPre();
        orderPre.enqueue(new Callback<CommonResponse<OrderPreferenceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderPreferenceData>> call, Response<CommonResponse<OrderPreferenceData>> response) {
                // Only a present body is forwarded; the success helper then decides by error_code.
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
     * 偏好
     *
     * @param body
     */
    private void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> body) {
        // Ends with one view callback: onOrderPreferenceSuccess with the full response for code
        // 10000, or onOrderPreferenceError with the server message otherwise.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        // Repeats the caller's null check so the helper stays correct if it is called with a null
        // body from elsewhere.
        if (body == null) {
            getOrderPreferenceError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onOrderPreferenceSuccess(body);
        } else {
            mView.onOrderPreferenceError(body.message);
        }
    }

    /**
     * 偏好
     *
     * @param body
     */
    private void getOrderPreferenceError(String body) {
        // Unlike several other error helpers here, it forwards a null message to the view instead
        // of dropping it, so a network failure still produces onOrderPreferenceError(null).
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onOrderPreferenceError(body);
    }
    /**
     * 用户信息
     *
     * @param body
     */
    public void ThreadUserInformation(AccountUserInformationRequestBean body) {
        // Requests the user's account information. Only the balance from that response is passed
        // on to the view.
        AccountSaveInformation accountPersonalCenter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<AccountPersonalCenter>> httpCall = accountPersonalCenter.threadUserInformation(baseRequest.getRequestBody(body));
        httpCall.enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call, Response<CommonResponse<AccountPersonalCenter>> response) {
                CommonResponse<AccountPersonalCenter> body = response.body();
                if (body != null) {
                    // A present body goes to the success helper, which checks the code; a missing
                    // body goes to the error helper with null.
                    onThreadUserInformationSuccess(body);
                } else {
                    onThreadUserInformationError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable t) {
                FairInter mView = getViewInterface();
                if (mView == null) {
                    return;
                }
                // Network failures skip the private helper and pass the throwable message straight
                // to onUserInformationError.
                mView.onUserInformationError(t.getMessage());
            }
        });
    }

    /**
     * 用户信息  失败
     *
     * @param s
     */
    private void onThreadUserInformationError(String s) {
        // Only a non-null message reaches the view, so the null passed for a missing body ends
        // here with no callback.
        FairInter mView = getViewInterface();
        if (s == null) {
            return;
        }
        mView.onUserInformationError(s);
    }
    /**
     * 用户信息  成功
     *
     * @param body
     */
    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> body) {
        // Code 10000 yields the balance only. Any other code passes the server message to
        // onUserInformationError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onThreadUserInformationError(null);
            return;
        }
        if (body.error_code == 10000) {
            // Dereferences getData() without a null check, so a success response must carry data
            // for the balance to be read.
            mView.onUserInformationSuccess(body.getData().getBalance());
        } else {
            mView.onUserInformationError(body.message);
        }
    }
    /**
     * 获取用户地址列表
     *
     * @param body
     */
    public void ThreadUserAddress(AccountUserAddressRequestBean body) {
        // Requests the user's address list and reports it through onThreadAddressSuccess or
        // onThreadAddressError.
        AccountSaveInformation mRetroft = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<AccountAddressData>> accountAddressDataCall = mRetroft.threadUserAddress(baseRequest.getRequestBody(body));
        accountAddressDataCall.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                // Tests the Response object, not its body, so a missing body reaches
                // onThreadUserAddressSuccess as null. That helper then reports
                // onThreadAddressError(null).
                if (response != null ) {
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

    /**
     * 获取用户地址  失败
     *
     * @param s
     */
    private void onThreadUserAddressError(String s) {
    }
    /**
     * 获取用户地址成功
     *
     * @param body
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> body) {
        // Sends the view one of three outcomes: success with the full response for code 10000, the
        // server message for other codes, or null when there is no body.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            mView.onThreadAddressError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onThreadAddressSuccess(body);
        } else {
            mView.onThreadAddressError(body.message);
        }
    }
    /**
     * 发票信息
     *
     * @param body
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean body) {
        // Requests the user's invoice information, using the same flow as the address request.
        AccountSaveInformation accountPersonalCenter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<AccountUserInvoiceData>> httpCall = accountPersonalCenter.threadUserInvoice(baseRequest.getRequestBody(body));
        httpCall.enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                 // As with the address request, the Response object is checked and a null body is
                 // handled downstream by onThreadUserInvoiceSuccess.
                 if (response != null) {
                    onThreadUserInvoiceSuccess(response.body());
                } else {
                    onThreadUserInvoiceError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                // Network failures reach the view as onThreadUserInvoicesError(null), because this
                // error helper does not drop null messages.
                onThreadUserInvoiceError(null);
            }
        });
    }
    /**
     * 发票信息  失败
     *
     * @param s
     */
    private void onThreadUserInvoiceError(String s) {
        // Forwards any message, including null, once the view is present.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onThreadUserInvoicesError(s);
    }
    /**
     * 发票信息  成功
     *
     * @param body
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> body) {
        // Code 10000 passes the full response to onThreadUserInvoicesSuccess. Any other code, or a
        // missing body, goes to onThreadUserInvoicesError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            mView.onThreadUserInvoicesError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onThreadUserInvoicesSuccess(body);
        } else {
            mView.onThreadUserInvoicesError(body.message);
        }
    }

    public void ThreadUserCoupon(AccountCouponRequestBean body) {

    }
    /**
     * 可用优惠券的列表  失败
     *
     * @param s
     */
    private void onThreadCouponListError(String s) {
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onThreadCouponListError(s);
    }
    /**
     * 可用优惠券的列表  成功
     *
     * @param body
     */
    private void onThreadCouponListSuccess(CommonResponse<AccountCouponListData> body) {
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onThreadCouponListError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onThreadCouponListSuccess(body);
        } else {
            mView.onThreadCouponListError(body.message);
        }
    }
    /**
     * 用户兑换优惠券
     *
     * @param body
     */
    public void ThreadUserExchangeCoupon(AccountExchangeCouponRequestBean body) {
        // Exchanges a coupon for the user. The response is a list wrapper, so the server can
        // return several coupons from one exchange.
        AccountSaveInformation accountPersonalCenter = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<AccountExchangeCoupon>> httpCall = accountPersonalCenter.threadExchangeCoupon(baseRequest.getRequestBody(body));
        httpCall.enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call, Response<CommonListResponse<AccountExchangeCoupon>> response) {
                // The body is read once into a local so it is not fetched from the Response again
                // for the check and the call.
                CommonListResponse<AccountExchangeCoupon> body =response.body();
                if (body != null) {
                    onThreadExchangeCouponSuccess(body);
                } else {
                    onThreadExchangeCouponError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<AccountExchangeCoupon>> call, Throwable t) {
                // Network failures report a null message, which onThreadExchangeCouponError
                // forwards to the view.
                onThreadExchangeCouponError(null);
            }
        });
    }



    /**
     * 兑换优惠券  失败
     *
     * @param s
     */
    private void onThreadExchangeCouponError(String s) {
        // Passes any message, null included, to the view when one is attached.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onThreadExchangeCouponError(s);
    }
    /**
     * 兑换优惠券成功
     *
     * @param body
     */
    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> body) {
        // Code 10000 hands the whole list response to the view; other codes pass the server
        // message to the error callback.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onThreadExchangeCouponSuccess(body);
        } else {
            mView.onThreadExchangeCouponError(body.message);
        }
    }
    /**
     * 获取配送费
     *
     * @param body
     */
    public void getDistributionFeeData(RestaurantDistributionFeeReq body) {
        // Fetches the restaurant delivery fee. The result reaches onThreadDistributionFeeSuccess
        // or onThreadDistributionFeeError through the two private helpers below.
        BrowsDetailsMenuDaoInter request = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<RestaurantDistributionFee>> feeDataCall =
                request.getDistributionFeeData(baseRequest.getRequestBody(body));
        feeDataCall.enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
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
                // The throwable is logged with KLog before a null message is reported, so the
                // cause is only visible in the log.
                KLog.i(t);
                getDistributionFeeError(null);
            }
        });
    }
    /**
     * 配送费  成功
     *
     * @param body
     */
    private void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> body) {
        // Code 10000 passes the full response to the view. Other codes pass the server message,
        // and a null body reports null through getDistributionFeeError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            getDistributionFeeError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onThreadDistributionFeeSuccess(body);
        } else {
            mView.onThreadDistributionFeeError(body.message);
        }
    }
    /**
     * 配送费  失败
     *
     * @param s
     */
    private void getDistributionFeeError(String s) {
        // Forwards null as well, so a failed fee request always ends in exactly one error callback
        // while a view is attached.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onThreadDistributionFeeError(s);
    }

    /**
     * 改变付款方式 支付宝
     *
     * @param body 请求参数
     */
    public void getPayMethodAliPayData(OrderSubmitDataRequest body) {
        // Overwrites the caller's request country with MyApplication.country before serializing,
        // so the object passed in is changed as a side effect.
        body.country = MyApplication.country;
        OrderListFragmentInter request = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> oderDishesListDataBeanCall =
                request.getPayMethodAlipayData(baseRequest.getRequestBody(body));
        oderDishesListDataBeanCall.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                // A present body goes to the Alipay result handler, which separates success,
                // product errors and other failures.
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
                    // A missing body or a network failure is reported as fairError(null) through
                    // getBrowseDetailsMenuError.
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
     * 改变付款方式 微信支付
     *
     * @param body 请求参数
     */
    public void getPayMethodWXPayData(OrderSubmitDataRequest body) {
        // Same flow as the Alipay method but with the WeChat Pay endpoint and response type; it
        // also writes MyApplication.country into the request first.
        body.country = MyApplication.country;
        OrderListFragmentInter request = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ChangePayMethodWXPayResponse>> oderDishesListDataBeanCall =
                request.getPayMethodWXPayData(baseRequest.getRequestBody(body));
        oderDishesListDataBeanCall.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                // A present body goes to getChangePayMethodWXPaySuccess; a missing body reports
                // fairError(null).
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
     * 改变付款方式 线下支付
     *
     * @param body 请求参数
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest body) {
        // Sends the request through the same getPayMethodAlipayData endpoint and response type as
        // the Alipay method. Only the success handler differs, reporting
        // GetChangePayMethodOfflineSuccess.
        body.country = MyApplication.country;
        OrderListFragmentInter request = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> oderDishesListDataBeanCall =
                request.getPayMethodAlipayData(baseRequest.getRequestBody(body));
        oderDishesListDataBeanCall.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                // A present body goes to the offline result handler; a missing body reports
                // fairError(null).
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
     * 改变付款方式 支付宝  成功
     *
     * @param response
     */
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        // Sorts the payment result three ways: code 10000 calls GetChangePayMethodAliPaySuccess,
        // code 10002 with error products calls OrderError, and anything else shows the server
        // message via fairError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (response == null) {
            getDistributionFeeError(null);
            return;
        }
        if (response.error_code == 10000) {
            mView.GetChangePayMethodAliPaySuccess(response);
        } else if (response.error_code == 10002) {
            if (response.getData() != null && response.getData().getError_product() != null) {
                mView.OrderError(response.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(response.message);
            }
        } else {
            getBrowseDetailsMenuError(response.message);
        }
    }
    /**
     * 改变付款方式 线下支付 成功
     *
     * @param response
     */
    private void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {
        // Same three-way split as the Alipay handler: 10000 reports offline success, 10002 with
        // error products reports OrderError, and other codes report the message through fairError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (response == null) {
            getDistributionFeeError(null);
            return;
        }
        if (response.error_code == 10000) {
            mView.GetChangePayMethodOfflineSuccess(response);
        } else if (response.error_code == 10002) {
            if (response.getData() != null && response.getData().getError_product() != null) {
                mView.OrderError(response.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(response.message);
            }
        } else {
            getBrowseDetailsMenuError(response.message);
        }
    }

    /**
     * 改变付款方式 微信支付  成功
     *
     * @param response
     */
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        // Same three-way split as the Alipay handler, reporting GetChangePayMethodWXPaySuccess for
        // code 10000.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (response == null) {
            getDistributionFeeError(null);
            return;
        }
        if (response.error_code == 10000) {
            mView.GetChangePayMethodWXPaySuccess(response);
        } else if (response.error_code == 10002) {
            if (response.getData() != null && response.getData().getError_product() != null) {
                mView.OrderError(response.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(response.message);
            }
        } else {
            getBrowseDetailsMenuError(response.message);
        }
    }
    /**
     * 预约提交订单 获取可预约时间
     *
     * @param body
     */
    public void getReservedDateTime(OrderDetailRequest body) {
        // When MyApplication.is_china is set the stored user address id is sent, otherwise 0. For
        // example, with is_china true and mUserAddressId 42, address_id becomes 42. The caller's
        // request is changed in place.
        body.address_id = MyApplication.is_china ? MyApplication.mUserAddressId : 0;
        OrderSubmitInter request = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<RestaurantReservedData>> dataCall = request.getRestReservedTime(baseRequest.getRequestBody(body));
        dataCall.enqueue(new Callback<CommonResponse<RestaurantReservedData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantReservedData>> call, Response<CommonResponse<RestaurantReservedData>> response) {
                // A present body goes to onGetReservedTimeSuccess; a missing body goes to the
                // error helper with null.
                if (response.body() != null) {
                    onGetReservedTimeSuccess(response.body());
                } else {
                    onGetReservedTimeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantReservedData>> call, Throwable t) {
                // Network failures pass null, which onGetReservedTimeError drops, so no view
                // callback follows a failed request.
                onGetReservedTimeError(null);
            }
        });
    }
    /**
     * 预约提交订单  成功
     *
     * @param body
     */
    private void onGetReservedTimeSuccess(CommonResponse<RestaurantReservedData> body) {
        // Code 10000 passes the full response to onGetReservedTimeDateSuccess. Other codes go
        // through onGetReservedTimeError with the server message.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onGetReservedTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onGetReservedTimeDateSuccess(body);
        } else {
            onGetReservedTimeError(body.message);
        }
    }

    /**
     * 获取可预约时间  失败
     *
     * @param body
     */
    private void onGetReservedTimeError(String body) {
        // The null check comes before the view lookup, so null messages end here. A non-null
        // message still needs an attached view.
        if (body == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onGetReservedTimeDateError(body);
    }


    /**
     * 提交按钮 数据请求 是否到营业时间
     *
     * @param body 请求参数
     */
    public void getRestStatusTime(OrderDetailRequest body) {
        // Checks whether the restaurant is open before an order is submitted. The response is a
        // raw CommonResponse with no typed data.
        OrderSubmitInter request = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse> restStatus = request.getRestStatus(baseRequest.getRequestBody(body));
        restStatus.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                // A present body goes to onGetRestStatusTimeSuccess; a missing body goes to
                // onRestStatusError with null, which ends silently.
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
     * 提交按钮 获取是否到营业时间  成功
     *
     * @param body 返回数据
     */
    private void onGetRestStatusTimeSuccess(CommonResponse body) {
        // Code 10000 passes the body to onGetRestStatusTimeDateSuccess. Other codes go through
        // onRestStatusError with the server message.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            mView.onGetRestStatusTimeDateSuccess(body);
        } else {
            onRestStatusError(body.message);
        }
    }

    /**
     * 提交按钮 获取是否到营业时间  失败
     *
     * @param errorMsg 错误信息
     */
    private void onRestStatusError(String errorMsg) {
        // Drops null messages, so only server-reported failures reach onRestStatusError on the
        // view.
        if (errorMsg == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onRestStatusError(errorMsg);
    }

    /**
     * 数据请求 提交订单页进入对比 购物车数据
     *
     * @param body 请求参数
     */
    public void comparisonShopChatErrorData(ShopChatDataOutAll body) {
        // Sends the cart contents for comparison when the order page opens, so the server can
        // report items that no longer match.
        AccountSaveInformation retro = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ShopCarDataErrorBean>> dataBeanCall = retro.comparisonShopCatErrorData(baseRequest.getRequestBody(body));
        dataBeanCall.enqueue(new Callback<CommonResponse<ShopCarDataErrorBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarDataErrorBean>> call, Response<CommonResponse<ShopCarDataErrorBean>> response) {
                // A present body goes to onShopcarErrSuccess; a missing body goes to
                // onShopcarErrError with null, which ends there.
                CommonResponse<ShopCarDataErrorBean> body = response.body();
                if (body != null) {
                    onShopcarErrSuccess(body);
                } else {
                    onShopcarErrError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopCarDataErrorBean>> call, Throwable t) {
            }
        });
    }

    /**
     * 购物车数据请求  失败
     *
     * @param s 错误信息
     */
    private void onShopcarErrError(String s) {
        // Null messages end here, so only a server message reaches onShopcarErrError on the view.
        if (s == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onShopcarErrError(s);
    }

    /**
     * 购物车数据请求  成功
     *
     * @param body
     */
    private void onShopcarErrSuccess(CommonResponse<ShopCarDataErrorBean> body) {
        // This handler treats error_code 10010 as the case that carries comparison data for
        // onShopcarErrSuccess. Any other code, including 10000, sends the server message to
        // onShopcarErrError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onShopcarErrError(null);
            return;
        }
        // For example, a response with error_code 10010 and ShopCarDataErrorBean data hands that
        // data to the view. A response with error_code 10000 reports its message as an error.
        if (body.error_code == 10010) {
            mView.onShopcarErrSuccess(body.getData());
        } else {
            onShopcarErrError(body.message);
        }
    }
    /**
     * Uses the same cartInfo endpoint as cartInfo(), but reports through the onContrastCartInfo
     * callbacks so the view can handle a comparison apart from a plain cart load.
     */
    public void contrastCartInfo(CartInfoRequestBean body) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<CartInfoBean>> call = retrofit.cartInfo(baseRequest.getRequestBody(body));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call,
                                   Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> cartInfo = response.body();
                if (cartInfo != null) {
                    // Code 10000 passes the list data to onContrastCartInfoSuccess; other codes
                    // pass the server message to onContrastCartInfoError.
                    if (cartInfo.getError_code() == 10000) {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.onContrastCartInfoSuccess(cartInfo.getData());
                    } else {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.onContrastCartInfoError(cartInfo.getMessage());
                    }
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    // A missing body reports onContrastCartInfoError(null).
                    fairInter.onContrastCartInfoError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures are reported through onCartInfoError(null).
                fairInter.onCartInfoError(null);
            }
        });
    }
    /**
     * 上传购物车数据
     *
     * @param body 请求参数
     */
    public void comparisonShopChatData(ShopChatDataOutAll body) {
        // Uploads the cart contents. The result goes through onComparisonSuccess, or through
        // onComparisonError with an empty string.
        AccountSaveInformation retro = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> dataBeanCall = retro.comparisonShopCatData(baseRequest.getRequestBody(body));
        dataBeanCall.enqueue(new Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call,
                                   Response<CommonResponse<ShopChatDataOutAll.ShopChatData>> response) {
                CommonResponse<ShopChatDataOutAll.ShopChatData> body = response.body();
                if (body != null) {
                    onComparisonSuccess(body);
                } else {
                    // Passes an empty string rather than null, so the message gets past the null
                    // check in onComparisonError and the view is always told of the failure.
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
     * 数据请求  失败
     *
     * @param s 错误信息
     */
    private void onComparisonError(String s) {
        // Only null is dropped; the empty string used for missing bodies and network failures is
        // forwarded to the view.
        if (s == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onComparisonError(s);
    }
    /**
     * 成功
     *
     * @param body 返回数据
     */
    private void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> body) {
        // Code 10000 passes the full response to onComparisonSuccess. Code 10010 and every other
        // code become onComparisonError calls.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onComparisonError("");
            return;
        }
        if (body.error_code == 10000) {
            mView.onComparisonSuccess(body);
        } else if (body.error_code == 10010){
            onComparisonError("" + body.error_code);
        } else {
            onComparisonError(body.message);
        }
    }

    /**
     * 订单会出现的公告与提示
     * @param body
     */
    public void marketNotice(MarketNoticeRequestBean body) {
        // Fetches the notices and tips shown for an order, reported through onMarketNoticeSuccess
        // or onMarketNoticeError.
        FairNoticeInter retrofit = getRetrofit().create(FairNoticeInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<MarketNoticeBean>> call = retrofit.marketNotice(baseRequest.getRequestBody(body));
        call.enqueue(new Callback<CommonResponse<MarketNoticeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MarketNoticeBean>> call, Response<CommonResponse<MarketNoticeBean>> response) {
                // A present body goes to onMarketNoticeSuccess; a missing body or a network
                // failure passes null to onMarketNoticeError, which ends there.
                CommonResponse<MarketNoticeBean> body = response.body();
                if (body != null) {
                    onMarketNoticeSuccess(body);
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
     * 数据返回成功
     * @param body
     */
    private void onMarketNoticeSuccess(CommonResponse<MarketNoticeBean> body) {
        // Code 10000 passes only the data. Other codes send the server message straight to the
        // view's error callback.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onMarketNoticeError(null);
            return;
        }

        if (body.error_code == 10000) {
            mView.onMarketNoticeSuccess(body.getData());
        }else
        {
            mView.onMarketNoticeError(body.message);
        }
    }

    /**
     * 数据访问失败
     * @param s
     */
    private void onMarketNoticeError(String s) {
        // Null messages return early, so only non-null messages are passed to the view.
        FairInter mView = getViewInterface();
        if (s == null) {
            return;
        }
        mView.onMarketNoticeError(s);
    }

    /**
     * Loads cart information and reports through onCartInfoSuccess or onCartInfoError. It shares
     * the endpoint and request type with contrastCartInfo.
     */
    public void cartInfo(CartInfoRequestBean body) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<CartInfoBean>> call = retrofit.cartInfo(baseRequest.getRequestBody(body));
        call.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call,
                                   Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> cartInfo = response.body();
                if (cartInfo != null) {
                    // Code 10000 passes the list data to the view. Other codes pass the server
                    // message, and a missing body reports null.
                    if (cartInfo.getError_code() == 10000) {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.onCartInfoSuccess(cartInfo.getData());
                    } else {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.onCartInfoError(cartInfo.getMessage());
                    }
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    fairInter.onCartInfoError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures report a null message to onCartInfoError.
                fairInter.onCartInfoError(null);
            }
        });
    }

    /**
     * 支付类型接口
     * @param beans
     */
    public void payType(String beans) {
        // Runs only when the interceptor holds a non-empty uid; with no uid the method returns
        // without a request or any view callback.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            AccountSaveInformation retro = getRetrofit().create(AccountSaveInformation.class);
            // The body is a one-entry map with key "type" holding the caller's string, serialized
            // by the static getRequestBody overload for maps.
            Map<String, String> strMap = new HashMap<>();
            strMap.put("type", beans);
            Call<CommonResponse<PayTypeBeans>> payType = retro.payStatus(BaseRequest.getRequestBody(strMap));
            payType.enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
                @Override
                public void onResponse(Call<CommonResponse<PayTypeBeans>> call,
                                       Response<CommonResponse<PayTypeBeans>> response) {
                    if (response.body() != null) {
                        onPayTypeSuccess(response.body());
                    } else {
                        // With no parsed body, Retrofit's response.message() is the HTTP reason
                        // phrase, such as "Not Found" for a 404, and that text is what the view
                        // receives.
                        onPayTypeError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable t) {
                    // A null message on network failure is dropped by onPayTypeError, so no view
                    // callback follows.
                    onPayTypeError(null);
                }
            });
        }
    }
    /**
     * 数据请求  失败
     *
     * @param s
     */
    private void onPayTypeError(String s) {
        // Null messages end here; non-null messages reach onPayTypeError on the view when one is
        // attached.
        if (s == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onPayTypeError(s);
    }
    /**
     *
     * 成功
     *
     * @param body
     */
    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> body) {
        // Code 10000 passes only the PayTypeBeans data to the view. Other codes go through
        // onPayTypeError with the server message.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onPayTypeError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onPayTypeSuccess(body.getData());
        } else {
            onPayTypeError(body.message);
        }
    }

    /**
     * Loads the coupons available for the order. Results are handled inline and the error callback
     * carries no message.
     */
    public void getCoupon(AccountCouponRequestBean body) {
        CouponInter retrofit = getRetrofit().create(CouponInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonListResponse<CouponListBean>> call = retrofit.getOrderCoupon(baseRequest.getRequestBody(body));
        call.enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call,
                                   Response<CommonListResponse<CouponListBean>> response) {
                // The view is checked once before any branch, so the calls below use
                // getViewInterface() directly.
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                if (response != null) {
                    CommonListResponse<CouponListBean> body1 = response.body();
                    // Success needs a body with code 10000. A missing body or any other code calls
                    // getCouponListError() with no details.
                    if (body1 != null && body1.error_code == 10000) {
                        getViewInterface().getCouponListSuccess(body1.getData());
                    } else {
                        getViewInterface().getCouponListError();
                    }
                }
            }
            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures use the same message-less error callback as failed responses.
                getViewInterface().getCouponListError();

            }
        });
    }

    /**
     * 适合搭配的饮品
     *
     * @param restaurantData
     */
    public void requestDrink(RestaurantData restaurantData) {
        // Loads drinks suggested with the restaurant's menu. On success it also writes the results
        // back into the caller's RestaurantData.
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<DrinkBean>> call = retrofit.drink(baseRequest.getRequestBody(restaurantData));
        call.enqueue(new Callback<CommonResponse<DrinkBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DrinkBean>> call, Response<CommonResponse<DrinkBean>> response) {
                if (response.body() != null && response.body().getError_code() == 10000) {
                    // Success needs code 10000, non-null data and a non-null list. Data without a
                    // list goes to drinkError with the server message.
                    if (response.body().getData() != null && response.body().getData().getList() != null) {
                        // The restaurant id and drink list are copied into the passed
                        // RestaurantData before the view check, so the caller's object is updated
                        // even when no view is attached.
                        restaurantData.setRestaurantId(response.body().getData().getRestaurant_id());
                        restaurantData.setList(response.body().getData().getList());
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.drinkSuccess(response.body().getData());
                    } else {
                        FairInter fairInter = getViewInterface();
                        if (fairInter == null) {
                            return;
                        }
                        fairInter.drinkError(response.body().getMessage());
                    }
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    // A missing body reports drinkError(null); a failing code reports the server
                    // message.
                    if (response.body() == null) {
                        fairInter.drinkError(null);
                    } else {
                        fairInter.drinkError(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DrinkBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures pass the throwable's message to drinkError.
                fairInter.drinkError(t.getMessage());
            }
        });
    }

    /**
     * 搜索框里的文字
     * @param requestBean
     */
    public void defaultWord(DefaultWordRequestBean requestBean) {
        // Loads the default text shown in the search box and reports it through
        // onDefaultWordSuccess or onDefaultWordError.
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<DefaultWordBean>> call = retrofit.defaultWord(baseRequest.getRequestBody(requestBean));
        call.enqueue(new Callback<CommonResponse<DefaultWordBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DefaultWordBean>> call, Response<CommonResponse<DefaultWordBean>> response) {
                // Unlike requestFair, there is no check on data here, so a success response with
                // null data is passed to the view as null.
                if (response.body() != null && response.body().getError_code() == 10000) {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    fairInter.onDefaultWordSuccess(response.body().getData());
                } else {
                    FairInter fairInter = getViewInterface();
                    if (fairInter == null) {
                        return;
                    }
                    if (response.body() == null) {
                        fairInter.onDefaultWordError(null);
                    } else {
                        fairInter.onDefaultWordError(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DefaultWordBean>> call, Throwable t) {
                FairInter fairInter = getViewInterface();
                if (fairInter == null) {
                    return;
                }
                // Network failures pass the throwable's message to onDefaultWordError.
                fairInter.onDefaultWordError(t.getMessage());
            }
        });
    }

    /**
     * 精选配送时间
     * @param deliveryTimeRequest
     */
    public void getDeliveryTime(DeliveryTimeRequest deliveryTimeRequest) {
        // Fetches selectable delivery times through BrowseDetailsDaoInter. Results go through
        // onDeliveryTimeSuccess or onDeliveryTimeError.
        BrowseDetailsDaoInter request = getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<DeliveryTimeBean>> call =request.getDeliveryTime(baseRequest.getRequestBody(deliveryTimeRequest));
        call.enqueue(new Callback<CommonResponse<DeliveryTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryTimeBean>> call, Response<CommonResponse<DeliveryTimeBean>> response) {
                CommonResponse<DeliveryTimeBean> body = response.body();
                // A present body goes to the success helper; a missing body passes null to
                // onDeliveryTimeError, which ends there.
                if (body != null) {
                    onDeliveryTimeSuccess(body);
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
     * 精选配送时间  失败
     *
     * @param s
     */
    private void onDeliveryTimeError(String s) {
        // Null messages end here, so only server messages reach onDeliveryTimeError on the view.
        if (s == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onDeliveryTimeError(s);
    }

    /**
     * 精选配送时间成功
     *
     * @param body
     */
    private void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> body) {
        // Code 10000 passes only the DeliveryTimeBean data. Other codes go through
        // onDeliveryTimeError with the server message.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onDeliveryTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onDeliveryTimeSuccess(body.getData());
        } else {
            onDeliveryTimeError(body.message);
        }
    }

    /**
     * 改变付款方式 Visa
     *
     * @param body 请求参数
     */
    public void getPayMethodVisaData(OrderSubmitDataRequest body) {
        // Same flow as the other payment-method changes, with the Visa endpoint and response type;
        // MyApplication.country is written into the caller's request first.
        body.country = MyApplication.country;
        OrderListFragmentInter request = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ChangePayMethodVisaResponse>> oderDishesListDataBeanCall =
                request.getPayMethodVisaData(baseRequest.getRequestBody(body));
        oderDishesListDataBeanCall.enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Response<CommonResponse<ChangePayMethodVisaResponse>> response) {
                // A present body goes to getChangePayMethodVisaSuccess; a missing body or a
                // network failure reports fairError(null).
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
     * 改变付款方式 Visa  成功
     *
     * @param response
     */
    private void getChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {
        // Same three-way split as the Alipay handler: 10000 calls GetChangePayMethodVisaSuccess,
        // 10002 with error products calls OrderError, and anything else reports the message
        // through fairError.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (response == null) {
            getDistributionFeeError(null);
            return;
        }
        if (response.error_code == 10000) {
            mView.GetChangePayMethodVisaSuccess(response);
        } else if (response.error_code == 10002) {
            if (response.getData() != null && response.getData().getError_product() != null) {
                mView.OrderError(response.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(response.message);
            }
        } else {
            getBrowseDetailsMenuError(response.message);
        }
    }

    /**
     * 改变付款方式 C&PAllinpay
     *
     * @param body 请求参数
     */
    public void getPayMethodCnp_AllinpayData(OrderSubmitDataRequest body) {
        // Same flow as the other payment-method changes, with the Cnp_Allinpay endpoint and
        // response type; MyApplication.country is written into the caller's request first.
        body.country = MyApplication.country;
        OrderListFragmentInter request = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> oderDishesListDataBeanCall =
                request.getPayMethodCnp_AllinpayData(baseRequest.getRequestBody(body));
        oderDishesListDataBeanCall.enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call,
                                   Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {
                // A present body goes to getChangePayMethodCnp_AllinpaySuccess; a missing body or
                // a network failure reports fairError(null).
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
     * 改变付款方式 C&PAllinpay  成功
     *
     * @param response
     */
    private void getChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {
        // Same three-way split as the Alipay handler, reporting
        // GetChangePayMethodCnp_AllinpaySuccess for code 10000 and OrderError for 10002 with error
        // products.
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (response == null) {
            getDistributionFeeError(null);
            return;
        }
        if (response.error_code == 10000) {
            mView.GetChangePayMethodCnp_AllinpaySuccess(response);
        } else if (response.error_code == 10002) {
            if (response.getData() != null && response.getData().getError_product() != null) {
                mView.OrderError(response.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(response.message);
            }
        } else {
            getBrowseDetailsMenuError(response.message);
        }
    }
    /**
     * 获取距离
     */
    public void getDistanceReveal(DistanceRevealRequest distanceRevealRequest) {

        // Fetches distance information through RecommendInter and reports it through
        // onGetDistanceRevealSuccess or onGetDistanceRevealError.
        RecommendInter retrofit = getRetrofit().create(RecommendInter.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<DistanceRevealBean>> call = retrofit.getDistanceReveal(baseRequest.getRequestBody(distanceRevealRequest));
        call.enqueue(new Callback<CommonResponse<DistanceRevealBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DistanceRevealBean>> call, Response<CommonResponse<DistanceRevealBean>> response) {
                CommonResponse<DistanceRevealBean> body = response.body();
                if(body != null)
                {
                    onDistanceRevealSuccess(body);
                }else
                {
                    // Without a body, the HTTP reason phrase is forwarded only when it is
                    // non-empty, so a blank reason produces no view callback.
                    if (!TextUtils.isEmpty(response.message())) {
                        onDistanceRevealError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DistanceRevealBean>> call, Throwable t) {
                // Network failures pass null, which onDistanceRevealError drops.
                onDistanceRevealError(null);
            }
        });
    }

    /**
     * Code 10000 passes only the DistanceRevealBean data to the view. Other codes go through
     * onDistanceRevealError with the server message.
     */
    private void onDistanceRevealSuccess(CommonResponse<DistanceRevealBean> body) {
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        if (body == null) {
            onDistanceRevealError(null);
            return;
        }
        if (body.error_code == 10000) {
            mView.onGetDistanceRevealSuccess(body.getData());
        }else
        {
            onDistanceRevealError(body.message);
        }
    }

    /**
     * Error sink for the distance request. Null messages end here, and non-null ones reach
     * onGetDistanceRevealError when a view is attached.
     */
    private void onDistanceRevealError(String s) {
        if (s == null) {
            return;
        }
        FairInter mView = getViewInterface();
        if (mView == null) {
            return;
        }
        mView.onGetDistanceRevealError(s);
    }
}
