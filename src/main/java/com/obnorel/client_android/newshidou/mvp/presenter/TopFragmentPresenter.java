/*
 * Sends the top-list screen's server requests. These log an invite click, fetch share data for a
 * platform, call share_get_beans, load a ranking list and submit a vote. The ranking load uses an
 * RxJava Observable; the other four use Retrofit enqueue callbacks. Every handler that reports
 * anything first checks that a view is still attached. It treats error_code 10000 as success, and
 * otherwise reports the server message or a generic failure string. The presenter keeps no state
 * of its own beyond the view reference from its base class.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.TopFragmentInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.GetShareRequestBean;
import com.obnorel.client_android.request.bean.TopBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class TopFragmentPresenter extends MVPBasePresenter<TopFragmentInter> {
    //发起分享记录(统计访问量)
    public void inviteClickLog(String type) {

        // The request body carries only the given type, under the key "type".
        HashMap<String, String> hash = new HashMap<>();
        hash.put("type", type);

        getRetrofit().create(ApiComment.class)
                .inviteClickLogs(BaseRequest.getRequestBody(hash))
                .enqueue(new Callback<CommonResponse<Object>>() {
                    // Both callbacks are empty, so this is fire-and-forget. The view is never told
                    // whether the log call succeeded or failed.
                    @Override
                    public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

                    }
                });
    }

    /**
     * plat is not sent to the server. It is only handed back to the view on success, so the view
     * knows which platform the share data is for. It is final so the anonymous callback can
     * capture it.
     */
    public void getShareBean(final String plat) {
        getRetrofit().create(ApiCardsList.class)//
                .getShare(ParmerUtil.getReqest(new GetShareRequestBean()))//
                .enqueue(new Callback<CommonResponse<ShareBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ShareBean>> call, Response<CommonResponse<ShareBean>> response) {
                        if (getViewInterface() == null) return;
                        // A missing body is reported with the generic failure string. onFailure
                        // below does the same rather than using the throwable's message.
                        if (response == null || response.body() == null) {
                            getViewInterface().inviteShareBeanError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }

                        if (response.body().error_code == 10000) {
                            getViewInterface().getShareBeanSucc(response.body().getData(), plat);
                        } else {
                            getViewInterface().inviteShareBeanError(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ShareBean>> call, Throwable t) {
                        if (getViewInterface() == null) return;
                        getViewInterface().inviteShareBeanError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }

    public void share_getBeans() {

        // This call sends no request body. On success the view gets a bare notification with no
        // data.
        getRetrofit().create(ApiComment.class)//
                .share_get_beans()//
                .enqueue(new Callback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                        if (getViewInterface() == null) return;

                        if (response == null || response.body() == null) {
                            getViewInterface().sharegetBeansError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<Object> bean = response.body();
                        // Failure returns early, so sharegetBeansSucc is reached only when
                        // error_code is 10000.
                        if (bean.error_code != 10000) {
                            getViewInterface().sharegetBeansError(bean.message);
                            return;

                        }
                        getViewInterface().sharegetBeansSucc();

                    }

                    @Override
                    public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                        if (getViewInterface() == null) return;

                        getViewInterface().sharegetBeansError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }

    public void getTopBean(String date, String sortid) {
        // The date goes under "previous_date" and sortid under "sort_id".
        HashMap<String, String> hash = new HashMap<>();
        hash.put("previous_date", date);
        hash.put("sort_id", sortid);
        RequestBody requestBody = BaseRequest.getRequestBody(hash);
        // subscribeOn(io) runs the network call off the main thread. observeOn(mainThread)
        // delivers results on the UI thread, so the view callbacks can touch widgets.
        getRetrofit().create(ApiComment.class).getTopRestaurants(requestBody)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Observer<CommonResponse<TopBean>>() {
                    // The Disposable is not kept. The view checks in onNext and onError are what
                    // stop late results from reaching a detached view.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonResponse<TopBean> value) {
                        if (getViewInterface() == null) return;

                        // Success is error_code 10000, the same rule as the Retrofit callbacks.
                        // Any other code forwards the server message.
                        if (value.error_code == 10000) {
                            getViewInterface().getTopBeanSucc(value.getData());
                        } else {
                            getViewInterface().getTopBeanError(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getViewInterface() == null) return;
                        // Unlike the enqueue-based methods here, a failure reports the throwable's
                        // message, which can be null.
                        getViewInterface().getTopBeanError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //投票
    public void setVote(final String itemid, String votetype) {
        // itemid is sent as "top_id" and votetype as "vote_type".
        HashMap<String, String> hash = new HashMap<>();
        hash.put("top_id", itemid);
        hash.put("vote_type", votetype);
        RequestBody requestBody = BaseRequest.getRequestBody(hash);

        // The response is typed as a list wrapper, but its data is never read. On success the view
        // gets only a bare notification.
        getRetrofit().create(ApiComment.class).setTopVote(requestBody).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {
                if (getViewInterface() == null) return;

                if (response == null || response.body() == null) {
                    getViewInterface().setVoteError(MyApplication.mContext.getString(R.string.faild));
                    return;
                }
                CommonListResponse<Object> bean = response.body();
                // A non-10000 code returns early with the server message, so setVoteSucc runs only
                // on success.
                if (bean.error_code != 10000) {
                    getViewInterface().setVoteError(bean.message);
                    return;

                }
                getViewInterface().setVoteSucc();
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) return;
                // Transport failures report the generic failure string, not the throwable's
                // message.
                getViewInterface().setVoteError(MyApplication.mContext.getString(R.string.faild));
            }
        });


    }
}
