/*
 * Fetches banner detail from two endpoints, a default one and a V3 one, that share request and
 * response types and identical handling. Each method wraps the parameter map with BaseRequest,
 * enqueues the call and maps the result onto BannerInter. error_code 10000 gives bannerSuccess
 * with the payload, any other non-null body gives bannerError with the server message, and a null
 * body or transport failure gives bannerError(null). The view is looked up on each use instead of
 * being held, and a missing view ends the callback early.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.BannerInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerPresenter extends MVPBasePresenter<BannerInter> {

    /**
     * The map goes into the request body as given, so the caller decides the keys and values.
     */
    public void getBannersDetail(Map<String, Object> map) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<>();
        Call<CommonResponse<SmallBannerBean>> call = apiComment.getBannersDetail(baseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<SmallBannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SmallBannerBean>> call, Response<CommonResponse<SmallBannerBean>> response) {
                // The view is checked once here, and the calls below assume it stays attached for
                // the rest of this callback.
                if (getViewInterface() == null || response == null) {
                    return;
                }
                CommonResponse<SmallBannerBean> commonResponse = response.body();

                if (commonResponse != null && commonResponse.error_code == 10000) {
                    getViewInterface().bannerSuccess(commonResponse.getData());
                } else if (commonResponse != null) {
                    getViewInterface().bannerError(commonResponse.message);
                } else {
                    getViewInterface().bannerError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SmallBannerBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // The Throwable is dropped, so the view cannot tell a network failure from a null
                // body.
                getViewInterface().bannerError(null);
            }
        });
    }

    /**
     * bannerv3
     */
    public void getBannersDetailV3(Map<String, Object> map) {
        // Handles results exactly as getBannersDetail does, with only the service method
        // differing, so a change to the result mapping has to be made in both.
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, Object>> baseRequest = new BaseRequest<>();
        Call<CommonResponse<SmallBannerBean>> call = apiComment.getBannersDetailV3(baseRequest.getRequestBody(map));
        call.enqueue(new Callback<CommonResponse<SmallBannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<SmallBannerBean>> call, Response<CommonResponse<SmallBannerBean>> response) {
                if (getViewInterface() == null || response == null) {
                    return;
                }
                CommonResponse<SmallBannerBean> commonResponse = response.body();

                if (commonResponse != null && commonResponse.error_code == 10000) {
                    getViewInterface().bannerSuccess(commonResponse.getData());
                } else if (commonResponse != null) {
                    getViewInterface().bannerError(commonResponse.message);
                } else {
                    getViewInterface().bannerError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SmallBannerBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().bannerError(null);
            }
        });
    }


}
