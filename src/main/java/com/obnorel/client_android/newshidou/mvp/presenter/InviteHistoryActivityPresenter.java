/*
 * Loads one page of invite history and reports it to the attached InviteHistoryActivityInter view.
 * The page number goes into the request body. The callback drops the result if the view is gone.
 * It reports the localized failure string for a missing body or a transport failure, and the
 * server message for an error_code other than 10000. Otherwise it hands the view only the users
 * list from InviteHistoryUser.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.InviteHistoryUser;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.InviteHistoryActivityInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class InviteHistoryActivityPresenter extends MVPBasePresenter<InviteHistoryActivityInter> {
    public void getInviteHistory(int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        // page is sent as given; asking for the next page is left to the caller, since this
        // presenter keeps no paging state.
        paramsMap.put("page", page);
        getRetrofit().create(ApiComment.class).invite_logs(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<InviteHistoryUser>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<InviteHistoryUser>> call, Response<CommonResponse<InviteHistoryUser>> response) {
                        if (getViewInterface()==null){
                            return;
                        }
                        if (response==null||response.body()==null){
                            getViewInterface().inviteHistoryError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<InviteHistoryUser> commonResponse = response.body();
                        if (commonResponse.error_code != 10000) {
                            getViewInterface().inviteHistoryError(commonResponse.message);
                            return;
                        }
                        InviteHistoryUser mData = commonResponse.getData();
                        // getUsers is passed straight through, so whatever list the server
                        // returned reaches inviteHistorySucc without filtering.
                        getViewInterface().inviteHistorySucc(mData.getUsers());
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<InviteHistoryUser>> call, Throwable t) {
                        if (getViewInterface()==null){
                            return;
                        }
                        getViewInterface().inviteHistoryError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }
}
