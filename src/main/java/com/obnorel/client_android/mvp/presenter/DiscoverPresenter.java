/*
 * Drives the discover screen through DiscoverDaoInter. getDiscover fetches a list of DiscoverBean
 * items for a LatitudeRequstBean and reports it to the DiscoverInter view. eventDiscover and share
 * post to the server without notifying the view. getDiscover and eventDiscover turn a bean into a
 * RequestBody with BaseRequest.getRequestBody, whereas share passes its map straight to the
 * service method. Each method creates its service from getRetrofit on every call and keeps no
 * state.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.DiscoverInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.request.bean.LatitudeRequstBean;
import com.obnorel.client_android.request.retorfit.DiscoverDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发现界面
 */
public class DiscoverPresenter extends MVPBasePresenter<DiscoverInter> {

    public DiscoverPresenter() {
    }

    /**
     * When error_code is 10000, the list from body.getData() goes to onDiscoverSuccess. Any other
     * code passes the server's message to onDiscoverError. A null body produces no callback at
     * all, so the view stays in whatever state it was in.
     */
    public void getDiscover(LatitudeRequstBean requestBean) {
        DiscoverDaoInter accountDao = getRetrofit().create(DiscoverDaoInter.class);
        new BaseRequest<LatitudeRequstBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(requestBean);

        accountDao.getDiscover(requestBody).enqueue(new Callback<CommonListResponse<DiscoverBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DiscoverBean>> call, Response<CommonListResponse<DiscoverBean>> response) {
                // Replies that arrive after the view detaches are ignored.
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonListResponse<DiscoverBean> body = response.body();
                    if (body != null) {
                        if (body.error_code == 10000) {
                            getViewInterface().onDiscoverSuccess(body.getData());
                        } else {
                            getViewInterface().onDiscoverError(body.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DiscoverBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // A transport failure reports an empty string rather than the throwable's text, so
                // the view receives the same callback as for a server error.
                getViewInterface().onDiscoverError("");
            }
        });
    }

    /**
     * Both callbacks are empty, so the result and any failure are discarded and the view is never
     * told.
     */
    public void eventDiscover(DiscoverEventRequestBean requestBean) {
        DiscoverDaoInter accountDao = getRetrofit().create(DiscoverDaoInter.class);
        new BaseRequest<DiscoverEventRequestBean>();
        RequestBody requestBody = BaseRequest.getRequestBody(requestBean);

        accountDao.eventDiscover(requestBody).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
            }
        });
    }


    /**
     * The map goes to the service as given, without BaseRequest conversion. Neither callback
     * passes anything on to the view.
     */
    public void share(Map<String, Object> map) {
        DiscoverDaoInter dao = getRetrofit().create(DiscoverDaoInter.class);
        dao.share(map).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response != null) {
                    CommonResponse<Object> body = response.body();
                    if (body != null) {
                        int error_code = body.error_code;
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
            }
        });
    }

}
