/*
 * Submits a merchant entry application and loads the city list for it, reporting each result to
 * the attached MerchantEntryInter view. merchantEntry handles its reply inline. getCity sends
 * every outcome through onGetCitySuccess or onGetCityError, and both of these read the view and
 * drop the result when none is attached. Only code 10000 counts as success. A non-10000 reply
 * passes the server message, while a missing body or a transport failure passes null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MerchantEntryInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountGetCityRequestBean;
import com.obnorel.client_android.request.bean.MerchantEntryRequestBean;
import com.obnorel.client_android.request.retorfit.AccountNewUserAddress;
import com.obnorel.client_android.request.retorfit.MerchantEntryDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.GetCityListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is typed on MerchantEntryInter, so getViewInterface() yields that view, and each
 * delivery checks it for null first.
 */
public class MerchantEntryPresenter extends MVPBasePresenter<MerchantEntryInter> {
    /**
     * 商户入驻
     */
    public void merchantEntry(MerchantEntryRequestBean merchantEntryRequestBean) {
        MerchantEntryDaoInter dao = getRetrofit().create(MerchantEntryDaoInter.class);
        BaseRequest baseRequest = new BaseRequest<>();
        Call<CommonResponse<Object>> call = dao.merchantEntry(baseRequest.getRequestBody(merchantEntryRequestBean));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // Success always reports an empty string rather than server data. A non-10000 code
                // passes the server message; a missing body or a transport failure passes null.
                // Drops the result when no view is attached.
                if (getViewInterface() == null) {
                    return;
                }
                CommonResponse<Object> commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.getError_code() == 10000) {
                        getViewInterface().onMerchantEntrySuccess("");
                    } else {
                        getViewInterface().onMerchantEntryError(commonResponse.getMessage());
                    }
                } else {
                    getViewInterface().onMerchantEntryError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().onMerchantEntryError(null);
            }
        });
    }

    /**
     * 获取城市
     */
    public void getCity(AccountGetCityRequestBean accountGetCityRequestBean) {
        AccountNewUserAddress dao = getRetrofit().create(AccountNewUserAddress.class);
        BaseRequest baseRequest = new BaseRequest<>();
        // Each callback passes its result to a private helper, so the null check on the view and
        // the check on the code live in one place.
        Call<CommonListResponse<GetCityListData>> call = dao.getCity(baseRequest.getRequestBody(accountGetCityRequestBean));
        call.enqueue(new Callback<CommonListResponse<GetCityListData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<GetCityListData>> call, Response<CommonListResponse<GetCityListData>> response) {
                // A null body, such as one from an HTTP error status, is reported the same way as
                // a transport failure: onGetCityError(null).
                CommonListResponse<GetCityListData> getCityListDataResponse = response.body();
                if (getCityListDataResponse != null) {
                    onGetCitySuccess(getCityListDataResponse);
                } else {
                    onGetCityError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<GetCityListData>> call, Throwable t) {
                // The throwable's message is dropped; the view cannot tell a failure from a
                // missing body.
                onGetCityError(null);
            }
        });
    }

    /**
     * 获取城市失败
     */
    private void onGetCityError(String message) {
        // The view is read once into a local, so the null check and the call act on the same
        // instance.
        MerchantEntryInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCityError(message);
    }

    /**
     * 获取城市成功
     */
    private void onGetCitySuccess(CommonListResponse<GetCityListData> getCityListDataResponse) {
        // Code 10000 passes the whole list response to the view, not just its data. Other codes go
        // through onGetCityError with the server message, and that method reads the view again.
        MerchantEntryInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        // A null argument also ends as onGetCityError(null), so every path reaches exactly one
        // view callback while a view is attached.
        if (getCityListDataResponse == null) {
            onGetCityError(null);
        } else {
            if (getCityListDataResponse.error_code == 10000) {
                viewInterface.onGetCitySuccess(getCityListDataResponse);
            } else {
                onGetCityError(getCityListDataResponse.message);
            }
        }
    }
}
