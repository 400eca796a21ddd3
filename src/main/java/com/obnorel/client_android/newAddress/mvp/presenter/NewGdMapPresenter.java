/*
 * Sends three address-related requests built from caller-supplied maps and reports each outcome to
 * the NewGdMapInter view. Each method creates a service from getRetrofit(), turns the map into a
 * request body with BaseRequest and enqueues the call, so the method returns before any result
 * exists. In every callback, a body with error_code 10000 leads to the matching success method.
 * Any other code, a missing body or a transport failure leads to the matching error method. This
 * class declares no fields, and the three requests do not depend on each other.
 */
package com.obnorel.client_android.newAddress.mvp.presenter;

import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.PublicPoiBean;
import com.obnorel.client_android.bean.Rever_Geography;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newAddress.mvp.inter.NewGdMapInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewGdMapPresenter extends MVPBasePresenter<NewGdMapInter> {


    /**
     * The result never comes back as a return value; it arrives later through getPoiSucc or
     * getPoiError on the view.
     */
    public void getAddress(Map<String, Object> map) {
        // A new service instance is created on every call.
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody requestBody = baseRequest.getRequestBody(map);
        Call<CommonResponse<PublicPoiBean>> call = accountSaveInformation.getAddress(requestBody);
        // Retrofit's enqueue runs the call asynchronously and later invokes exactly one of
        // onResponse or onFailure.
        call.enqueue(new Callback<CommonResponse<PublicPoiBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<PublicPoiBean>> call, Response<CommonResponse<PublicPoiBean>> response) {
                // With a null view there is nobody to notify, so the reply is dropped instead of
                // causing a NullPointerException.
                if (getViewInterface() == null) {
                    return;
                }
                // Retrofit leaves body() null for non-2xx HTTP replies, so those also end in
                // getPoiError.
                if (response.body() != null) {
                    // Only error_code 10000 counts as success; a body with error_code 10001, for
                    // example, reaches getPoiError even though HTTP succeeded.
                    if (response.body().error_code == 10000) {
                        //成功
                        getViewInterface().getPoiSucc(response.body().getData());
                    } else {
                        getViewInterface().getPoiError();
                    }
                } else {
                    getViewInterface().getPoiError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PublicPoiBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // onFailure covers network errors and reply conversion failures, and the view sees
                // them the same way as a rejected code.
                getViewInterface().getPoiError();
            }
        });
    }


    /**
     * Follows the same pattern as getAddress, but the view receives only the tips list taken from
     * the AutoCompleteBean, not the whole bean.
     */
    public void auto_compelete(Map<String,Object> map){
        AccountSaveInformation accountSaveInformation =getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest =new BaseRequest();
        RequestBody requestBody =baseRequest.getRequestBody(map);
        Call<com.obnorel.client_android.response.CommonResponse<AutoCompleteBean>> call = accountSaveInformation.autoComplete(requestBody);
        call.enqueue(new Callback<CommonResponse<AutoCompleteBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AutoCompleteBean>> call, Response<CommonResponse<AutoCompleteBean>> response) {
                if (getViewInterface() == null){
                    return;
                }
                if (response.body() != null){
                    if (response.body().error_code==10000){
                        // getTips() is read straight from getData(), so a reply with code 10000 is
                        // expected to carry data.
                        getViewInterface().getAutoCompleteSucc(response.body().getData().getTips());
                    }else {
                        getViewInterface().getAutoCompleteError();
                    }
                }else {
                    getViewInterface().getAutoCompleteError();
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<AutoCompleteBean>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
                getViewInterface().getAutoCompleteError();
            }
        });
    }


    //逆地址标记
    public void reverse_geography(Map<String,Object> map){
        // Mirrors getAddress; on code 10000 the Rever_Geography data goes unchanged to
        // doReverseGergraphySucc.
        AccountSaveInformation accountSaveInformation =getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest =new BaseRequest();
        RequestBody requestBody =baseRequest.getRequestBody(map);
        Call<CommonResponse<Rever_Geography>> call = accountSaveInformation.reverseGeography(requestBody);
        call.enqueue(new Callback<CommonResponse<Rever_Geography>>() {
            @Override
            public void onResponse(Call<CommonResponse<Rever_Geography>> call, Response<CommonResponse<Rever_Geography>> response) {
                if (getViewInterface() == null){
                    return;
                }
                if (response.body() != null){
                    if (response.body().error_code==10000){
                        getViewInterface().doReverseGergraphySucc(response.body().getData());
                    }else {
                        getViewInterface().doReverseGergraphyError();
                    }
                }else {
                    getViewInterface().doReverseGergraphyError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Rever_Geography>> call, Throwable t) {
                if (getViewInterface() == null){
                    return;
                }
                // Transport failures and rejected replies both reach doReverseGergraphyError, so
                // the view cannot tell them apart.
                getViewInterface().doReverseGergraphyError();
            }
        });
    }




}
