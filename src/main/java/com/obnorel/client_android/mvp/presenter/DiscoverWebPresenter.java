/*
 * Sends the same share and event requests as the discover screen's presenter, but for a
 * DiscoverWebInter view. share hands its map directly to DiscoverDaoInter.share. eventDiscover
 * turns a DiscoverEventRequestBean into a RequestBody with BaseRequest.getRequestBody before
 * posting it. Neither method calls the view, so the screen gets no confirmation of either request.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.DiscoverWebInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.DiscoverEventRequestBean;
import com.obnorel.client_android.request.retorfit.DiscoverDaoInter;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发现界面
 */
public class DiscoverWebPresenter extends MVPBasePresenter<DiscoverWebInter> {

    public DiscoverWebPresenter() {
    }

    /**
     * Returns at once, and the reply arrives later on the Retrofit callback. That callback checks
     * for a view but does not notify it.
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


    /**
     * The call is enqueued and then left: success and failure are both ignored. Repeated calls
     * each send a separate request.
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
}
