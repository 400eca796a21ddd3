/*
 * Fetches the user reviews returned by ApiComment.getUserReviews and deletes one review by id,
 * reporting to a MyReviewListInter view. Both calls are enqueued with Retrofit and treat only a
 * non-null body whose error_code is 10000 as a success.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MyReviewListInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantCommentData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReviewListPresenter extends MVPBasePresenter<MyReviewListInter> {


    /**
     * Sends no body. On success the view receives body.getData().list. A null body, any other
     * code, or a failure calls getUserReviewsError with no details.
     */
    public void getUserReviews() {

        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        apiComment.getUserReviews().enqueue(new Callback<CommonResponse<RestaurantCommentData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantCommentData>> call, Response<CommonResponse<RestaurantCommentData>> response) {
                CommonResponse<RestaurantCommentData> body = response.body();
                if (body == null || body.error_code != 10000) {
                    getViewInterface().getUserReviewsError();
                    return;
                }
                getViewInterface().getUserReviewsSuccess(body.getData().list);
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantCommentData>> call, Throwable t) {
                if(getViewInterface()==null) return;
                getViewInterface().getUserReviewsError();
            }
        });

    }

    /**
     * Only orderId goes to the server. The callback captures pos and hands it back to
     * getDeleteReviewsSuccess, which lets the view match the result to the item it asked to
     * delete.
     */
    public void deleteOrder(String orderId,int pos){
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        // The body is built from a plain map with the single key "id" rather than from a request
        // bean.
        Map<String,Object> parame=new HashMap<>();
        parame.put("id",orderId);
        BaseRequest baseRequest=new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(parame);
        apiComment.getDeleteOrderData(body).enqueue(new Callback<CommonListResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonListResponse<Object>> call, Response<CommonListResponse<Object>> response) {
                CommonListResponse<Object> cl=response.body();
                if (cl==null||cl.error_code!=10000){
                    getViewInterface().getDeleteReviewsError();
                    return;
                }
                getViewInterface().getDeleteReviewsSuccess(pos);
            }

            @Override
            public void onFailure(Call<CommonListResponse<Object>> call, Throwable t) {
                if(getViewInterface()==null) return;
                getViewInterface().getDeleteReviewsError();
            }
        });

    }
}
