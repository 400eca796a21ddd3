/*
 * Fetches rider data over Retrofit and passes each outcome to the view interface returned by
 * getViewInterface(). Each public method builds a service from getRetrofit(), turns the request
 * bean into a body through BaseRequest, and enqueues the call. On callback the view is looked up
 * again, and if it is null the result is dropped. A body whose error_code is 10000 sends its data
 * to onSuccess. A missing body, any other code, or a transport failure calls onError with no
 * detail.
 */
package com.obnorel.client_android.order.appreciate;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AppreciateTheRiderInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.AppreciateTheRiderRetorfitInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AppreciateTheRiderData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppreciateTheRiderPresenter extends MVPBasePresenter<AppreciateTheRiderInter> {

    /**
     * Posts data to the getRider endpoint and delivers an AppreciateTheRiderData on success.
     */
    public void getRider(AppreciateTheRiderRequestBean data) {
        AppreciateTheRiderRetorfitInter riderInter=getRetrofit().create(AppreciateTheRiderRetorfitInter.class);
        BaseRequest<CommonResponse<AppreciateTheRiderData>> request = new BaseRequest<>();
        riderInter.getRider(request.getRequestBody(data)).enqueue(new Callback<CommonResponse<AppreciateTheRiderData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AppreciateTheRiderData>> call, Response<CommonResponse<AppreciateTheRiderData>> response) {
                AppreciateTheRiderInter inter=getViewInterface();
                // The view is fetched inside the callback, not captured earlier, because the
                // callback runs later and the view may be null by then.
                if (inter==null)
                    return;
                if (response==null||response.body()==null){
                    inter.onError();
                    return;
                }
                // Only 10000 counts as success, so a body with code 10001 goes to onError even if
                // it carries data.
                if (response.body().error_code== 10000){
                    inter.onSuccess(response.body().getData());
                }else {
                    inter.onError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AppreciateTheRiderData>> call, Throwable t) {
                AppreciateTheRiderInter inter=getViewInterface();
                if (inter==null)
                    return;
                inter.onError();
            }
        });

    }

    /**
     * Same flow as getRider but uses the getQishou endpoint and delivers a ScruessBean. Both
     * results go to onSuccess on the same view interface.
     */
    public void getQiShou(AppreciateTheRiderRequestBean data) {
        AppreciateTheRiderRetorfitInter inter=getRetrofit().create(AppreciateTheRiderRetorfitInter.class);
        BaseRequest<CommonResponse<ScruessBean>> request = new BaseRequest<>();
        inter.getQishou(request.getRequestBody(data)).enqueue(new Callback<CommonResponse<ScruessBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ScruessBean>> call, Response<CommonResponse<ScruessBean>> response) {
                AppreciateTheRiderInter mInter=getViewInterface();
                if (mInter==null)
                    return;
                if (response==null||response.body()==null){
                    mInter.onError();
                    return;
                }
                if (response.body().error_code== 10000){
                    mInter.onSuccess(response.body().getData());
                }else {
                    mInter.onError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ScruessBean>> call, Throwable t) {
                AppreciateTheRiderInter mInter=getViewInterface();
                if (mInter==null)
                    return;
                mInter.onError();
            }
        });

    }
}
