/*
 * One Retrofit endpoint with no parameters; the POST goes out with an empty body.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.InviteCodeBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface InviteCodeInter {
    @POST("/v1/invite/getInviteCode")
    Call<CommonResponse<InviteCodeBean>> getInviteCode();
}
