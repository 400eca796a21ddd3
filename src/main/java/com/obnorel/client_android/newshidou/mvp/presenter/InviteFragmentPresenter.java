/*
 * Sends the invite screen's network requests and reports each outcome to the attached
 * InviteFragmentInter view. Each method builds a Retrofit call and enqueues it asynchronously.
 * Except for inviteClickLog, each callback checks in the same order: view still attached, response
 * body present, server error_code equal to 10000. Only then does it call the success method;
 * otherwise it calls the matching error method with either the server message or the localized
 * failure string. inviteClickLog sends a type value and ignores both outcomes.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.bean.InviteUserRankBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.InviteFragmentInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.GetShareRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.utils.ParmerUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class InviteFragmentPresenter extends MVPBasePresenter<InviteFragmentInter> {


    /**
     * 分享成功
     */
    public void share_getBeans() {
        // No parameters are sent, and the data in the CommonResponse is not read, so success
        // carries no payload.
        getRetrofit().create(ApiComment.class).share_get_beans().enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // The view may have detached while the call was in flight; returning here avoids
                // calling into a missing view. Every callback below repeats this check first.
                if (getViewInterface() == null) {
                    return;
                }
                // Retrofit leaves body() null for non-2xx responses, so the generic failure string
                // from resources is shown instead of a server message.
                if (response == null || response.body() == null) {
                    getViewInterface().sharegetBeansError(MyApplication.mContext.getString(R.string.faild));
                    return;
                }
                CommonResponse<Object> commonResponse = response.body();
                // 10000 is the server's success code; any other value is treated as a failure, and
                // its message field is passed to the view as is.
                if (commonResponse.error_code != 10000) {
                    getViewInterface().sharegetBeansError(commonResponse.message);
                    return;
                }
                getViewInterface().sharegetBeansSucc();
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // Network or conversion failures reach onFailure; the Throwable is discarded and
                // the same generic string is shown.
                getViewInterface().sharegetBeansError(MyApplication.mContext.getString(R.string.faild));
            }
        });
    }

    /**
     * 日志
     */
    public void inviteClickLog(String type) {
        // The single type value becomes the request body via BaseRequest.getRequestBody.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        getRetrofit().create(ApiComment.class).inviteClickLogs(BaseRequest.getRequestBody(paramsMap)).enqueue(new Callback<CommonResponse<Object>>() {
            // Both callbacks are empty, so neither the log call's result nor any failure ever
            // reaches the view.
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 我的 邀请人
     */
    public void getInviteSend() {
        // Fetches the inviter data without parameters; the InviteSendBean from data is forwarded
        // as getData returns it.
        getRetrofit().create(ApiComment.class).invite_send().enqueue(new Callback<CommonResponse<InviteSendBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<InviteSendBean>> call, Response<CommonResponse<InviteSendBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    getViewInterface().inviteSendError(MyApplication.mContext.getString(R.string.faild));
                    return;
                }
                CommonResponse<InviteSendBean> commonResponse = response.body();
                if (commonResponse.error_code != 10000) {
                    getViewInterface().inviteSendError(commonResponse.message);
                    return;
                }
                InviteSendBean mData = commonResponse.getData();
                getViewInterface().inviteSendSucc(mData);
            }

            @Override
            public void onFailure(Call<CommonResponse<InviteSendBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().inviteSendError(MyApplication.mContext.getString(R.string.faild));
            }
        });
    }

    public void getInviteSendUser(int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        // page is sent unchanged, and no paging state is kept here, so each call stands alone.
        paramsMap.put("page", page);
        getRetrofit().create(ApiComment.class).invite_sendusers(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<InviteUserRankBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<InviteUserRankBean>> call, Response<CommonResponse<InviteUserRankBean>> response) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            getViewInterface().inviteSendUsersError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<InviteUserRankBean> commonResponse = response.body();
                        if (commonResponse.error_code != 10000) {
                            getViewInterface().inviteSendUsersError(commonResponse.message);
                            return;
                        }
                        InviteUserRankBean mData = commonResponse.getData();
                        // Only the users list from the InviteUserRankBean reaches the view; the
                        // rest of the rank bean is not passed on.
                        getViewInterface().inviteSendUsersSucc(mData.getUsers());
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<InviteUserRankBean>> call, Throwable t) {
                        if (getViewInterface() == null) {
                            return;

                        }
                        getViewInterface().inviteSendUsersError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }

    /**
     * 获取分享数据
     */
    public void getShareBean(String plar) {
        // The request is built from a new GetShareRequestBean; plar is not sent and only travels
        // through the closure to getShareBeanSucc, so the caller gets back the same string it
        // passed in.
        getRetrofit().create(ApiCardsList.class).getShare(ParmerUtil.getReqest(new GetShareRequestBean()))
                .enqueue(new Callback<CommonResponse<ShareBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ShareBean>> call, Response<CommonResponse<ShareBean>> response) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            getViewInterface().inviteShareBeanError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<ShareBean> commonResponse = response.body();
                        if (commonResponse.error_code != 10000) {
                            getViewInterface().inviteShareBeanError(commonResponse.message);
                            return;
                        }
                        ShareBean mData = commonResponse.getData();
                        getViewInterface().getShareBeanSucc(mData, plar);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ShareBean>> call, Throwable t) {
                        if (getViewInterface() == null) {
                            return;
                        }
                        getViewInterface().inviteShareBeanError(MyApplication.mContext.getString(R.string.faild));
                    }
                });


    }


}
