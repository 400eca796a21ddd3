/*
 * Fetches large banner details asynchronously through Retrofit and reports the outcome to the
 * attached LargeBannerInter view. The map becomes the request body via BaseRequest.getRequestBody.
 * When the callback fires, the view is looked up again, and it gets bannerSuccess with the data
 * when error_code is 10000, or otherwise bannerError with the server message or null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.LargeBannerInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LargeBannerPresenter extends MVPBasePresenter<LargeBannerInter> {


    public void getBannersDetail(Map<String,Object> map){
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<Map<String, Object>> objectObnoRelBaseRequest = new BaseRequest<>();
        Call<CommonResponse<LargeBannerBean>>  callBack = apiComment.largeBannersDetail(BaseRequest.getRequestBody(map));
        callBack.enqueue(new Callback<CommonResponse<LargeBannerBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<LargeBannerBean>> call, Response<CommonResponse<LargeBannerBean>> response) {
                // A detached view drops the reply silently. A non-null Response can still carry a
                // null body, as Retrofit returns for non-2xx statuses, and that case is handled in
                // the else branch.
                if(getViewInterface()!=null&&response!=null){
                    CommonResponse<LargeBannerBean> body = response.body();
                    if(body!=null&&body.error_code==10000){
                        getViewInterface().bannerSuccess(body.getData());
                    }else{
                        if(body!=null)
                            getViewInterface().bannerError(body.message);
                        else
                            getViewInterface().bannerError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LargeBannerBean>> call, Throwable t) {
                // Network and conversion failures print their trace and reach the view as
                // bannerError(null), the same signal used for a missing body.
                t.printStackTrace();
                if(getViewInterface()==null)
                    return;
                getViewInterface().bannerError(null);
            }
        });
    }
}
