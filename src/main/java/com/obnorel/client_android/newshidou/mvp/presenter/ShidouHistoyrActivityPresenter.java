/*
 * Loads one page of history records from the server and hands the result to the attached view. The
 * page number goes out as a request body, and Retrofit runs the call asynchronously. Each callback
 * first checks that a view is still attached. It then reports either the returned list or an error
 * message.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.ShidouHistoryBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.ShidouHistoryAcitivytInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class ShidouHistoyrActivityPresenter extends MVPBasePresenter<ShidouHistoryAcitivytInter> {

    public void getShidouHistory(int page) {

        HashMap<String, Integer> hash = new HashMap<>();
        // Only the page number is sent, under the key "page". It is not range-checked here, so
        // whatever the caller passes is sent as is.
        hash.put("page", page);

        getRetrofit()//
                .create(ApiComment.class) //
                .users_beans_logs(BaseRequest.getRequestBody(hash)) //
                .enqueue(new Callback<CommonListResponse<ShidouHistoryBean>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<ShidouHistoryBean>> call, Response<CommonListResponse<ShidouHistoryBean>> response) {

                        // The view may have detached while the request was in flight. Without this
                        // check the calls below would dereference null.
                        if (getViewInterface() == null) return;
                        // Retrofit leaves the body null for non-2xx responses, so this case
                        // reports the generic failure string from resources.
                        if (response.body() == null) {
                            getViewInterface().getShidouHistoryError(MyApplication.getInstance().getResources().getString(R.string.faild));
                            return;
                        }
                        // Only error_code 10000 counts as success. Any other code passes the
                        // server's own message to the view.
                        if (response.body().error_code == 10000) {
                            getViewInterface().getShidouHistorySucc(response.body().getData());
                        } else {
                            getViewInterface().getShidouHistoryError(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<ShidouHistoryBean>> call, Throwable t) {
                        if (getViewInterface() == null) return;
                        // Transport failures report the throwable's message, which can be null.
                        getViewInterface().getShidouHistoryError(t.getMessage());
                    }
                });
    }
}
