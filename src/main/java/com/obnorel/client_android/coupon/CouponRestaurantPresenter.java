/*
 * Loads the restaurants tied to a coupon by posting their ids through ApiComment, then passes the
 * ShopListBean or an error message to the attached CouponRestaurantInter. Error code 10000 counts
 * as success. Any other code reports the server message, and a null body reports a fixed message.
 */
package com.obnorel.client_android.coupon;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponRestaurantPresenter extends MVPBasePresenter<CouponRestaurantInter> {

    public void getCouponRestaurants(String restaurant_ids) {
        Map<String, String> param = new HashMap<>();
        param.put("restaurant_ids", restaurant_ids);
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        BaseRequest<HashMap<String, String>> baseRequest = new BaseRequest<>();
        Call<CommonResponse<ShopListBean>> call = apiComment.get_Coupon_restaurants(baseRequest.getRequestBody(param));
        call.enqueue(new Callback<CommonResponse<ShopListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopListBean>> call, Response<CommonResponse<ShopListBean>> response) {
                final CommonResponse<ShopListBean> body = response.body();
                // This check comes before any view callback, so a response arriving after
                // getViewInterface returns null does nothing. The body read just above goes unused
                // in that case.
                if (getViewInterface() == null) {
                    return;
                }
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().getCouponRestaurantsSuccess(body.getData());
                    } else {
                        getViewInterface().getCouponRestaurantsFailed(body.getMessage());
                    }
                } else {
                    getViewInterface().getCouponRestaurantsFailed("获取数据异常");
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<ShopListBean>> call, Throwable t) {
                // Transport failures are printed first and then reported with the throwable's
                // localized message, which may be null.
                t.printStackTrace();
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getCouponRestaurantsFailed(t.getLocalizedMessage());
            }
        });

    }
}
