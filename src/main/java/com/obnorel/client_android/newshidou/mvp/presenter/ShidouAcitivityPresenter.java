/*
 * Runs the requests of the shidou screen: loading the MyShidouBean summary, exchanging one
 * BeansSendDTO item, and binding an address to an exchange. Each call is enqueued asynchronously,
 * and its callback reports to the attached ShidouActivityInter view only while that view is
 * attached. The callback picks an error method for a missing body, a non-10000 error_code or a
 * transport failure, and the success method otherwise. doExchange and addExchangeAddress are
 * separate requests with no ordering enforced here.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.ExchangeBean;
import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyShidouBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.ShidouActivityInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * Holds no fields of its own; each request's context, such as item and state, lives in its
 * callback closure.
 */
public class ShidouAcitivityPresenter extends MVPBasePresenter<ShidouActivityInter> {
    /**
     * 列表
     */
    public void userShidou() {
        // No parameters are sent; the full MyShidouBean from data is handed to usershidouSucc.
        getRetrofit().create(ApiComment.class).invite_send_user().enqueue(new Callback<CommonResponse<MyShidouBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<MyShidouBean>> call, Response<CommonResponse<MyShidouBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                // A non-2xx response leaves Retrofit's body() null, which is reported with the
                // generic failure string.
                if (response == null || response.body() == null) {
                    getViewInterface().usershidouError(MyApplication.mContext.getString(R.string.faild));
                    return;
                }
                CommonResponse<MyShidouBean> commonResponse = response.body();
                // Only error_code 10000 counts as success; otherwise the server message is shown.
                if (commonResponse.error_code != 10000) {
                    getViewInterface().usershidouError(commonResponse.message);
                    return;
                }
                MyShidouBean mData = commonResponse.getData();
                getViewInterface().usershidouSucc(mData);
            }

            @Override
            public void onFailure(Call<CommonResponse<MyShidouBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().usershidouError(MyApplication.mContext.getString(R.string.faild));
            }
        });
    }

    /**
     * 兑换
     */
    public void doExchange(MyShidouBean.BeansSendDTO item,int state) {
        // Only the item's id is sent. state is never sent; like item itself, it is captured by the
        // callback and returned unchanged to exchangeSucc, so the view knows which entry and which
        // state the result belongs to.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", item.getId());
        getRetrofit().create(ApiComment.class).doExcange(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<ExchangeBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ExchangeBean>> call, Response<CommonResponse<ExchangeBean>> response) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            getViewInterface().exchangeError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<ExchangeBean> commonResponse = response.body();
                        if (commonResponse.error_code != 10000) {
                            getViewInterface().exchangeError(commonResponse.message);
                            return;
                        }
                        ExchangeBean mData = commonResponse.getData();
                        // The server's exchange_beans_logs_id from ExchangeBean is the only
                        // response field the view gets, alongside the original item and state.
                        getViewInterface().exchangeSucc(mData.getExchange_beans_logs_id(),item,state);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ExchangeBean>> call, Throwable t) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        // A transport failure discards the Throwable; the view sees the localized
                        // failure string, just as for a missing body.
                        getViewInterface().exchangeError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }

    /**
     * 添加兑换地址
     */
    public void addExchangeAddress(String id, String addressId) {
        // Same request and callback sequence as MyExchangeActivityPresenter.addExchangeAddress,
        // but reporting to this presenter's view: the keys are id and address_id, and the data
        // goes to addAddressSucc.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("address_id", addressId);
        getRetrofit().create(ApiComment.class).addExchangeAddress(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<ExchangeBindAddressBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ExchangeBindAddressBean>> call, Response<CommonResponse<ExchangeBindAddressBean>> response) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            getViewInterface().addAddressError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<ExchangeBindAddressBean> commonResponse = response.body();
                        // Non-10000 codes pass the server message through to addAddressError.
                        if (commonResponse.error_code != 10000) {
                            getViewInterface().addAddressError(commonResponse.message);
                            return;
                        }
                        ExchangeBindAddressBean mData = commonResponse.getData();
                        getViewInterface().addAddressSucc(mData);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ExchangeBindAddressBean>> call, Throwable t) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().addAddressError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }
}
