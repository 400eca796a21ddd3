/*
 * Sends three asynchronous Retrofit requests for a coupon screen and reports each result to the
 * attached CouponInter view: the coupon list for a city, claiming one coupon, and the server time.
 * Each callback treats error_code 10000 as success. Any other code becomes a failure carrying the
 * server message, and a null body becomes a failure with a fixed message. The presenter keeps no
 * state between calls, so the methods can run in any order. Values the view needs afterwards are
 * captured by the callbacks and handed back with the result.
 */
package com.obnorel.client_android.coupon;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponFromBannerPresenter extends MVPBasePresenter<CouponInter> {

    /**
     * Posts the city id as the only body field. The parsed CouponBean goes to getCouponsSuccess,
     * and transport errors go to getCouponsFailed with the throwable's localized message, which
     * may be null.
     */
    public void getCoupons(String cityid) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("city_id", cityid);
        Call<CommonResponse<CouponBean>> call = apiComment.getCoupon_center(BaseRequest.getRequestBody(stringObjectMap));
        call.enqueue(new Callback<CommonResponse<CouponBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<CouponBean>> call, Response<CommonResponse<CouponBean>> response) {
                CommonResponse<CouponBean> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().getCouponsSuccess(body.getData());
                    } else {
                        getViewInterface().getCouponsFailed(body.getMessage());
                    }
                } else {
                    getViewInterface().getCouponsFailed("获取数据异常");
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<CouponBean>> call, Throwable t) {
                t.printStackTrace();
                getViewInterface().getCouponsFailed(t.getLocalizedMessage());
            }
        });

    }
    /**
     * Only coupon_id is sent in the request. The other arguments are not read here; they are
     * handed back unchanged to doGetCouponSuccess so the view can continue with the coupon it
     * claimed. A network failure goes to doGetCouponError, which is a separate path from the
     * doGetCouponFailed used for server-side refusals and null bodies.
     */
    public void doGetCoupons(String cityid,String coupon_id,String card_type,String uuid,String name_zh_cn,int add_type,int v_type) {
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("coupon_id", coupon_id);
        BaseRequest<HashMap<String, String>> baseRequest = new BaseRequest<>();
        Call<CommonResponse<Object>> call = apiComment.get_Coupon_center(baseRequest.getRequestBody(param));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                CommonResponse<Object> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        getViewInterface().doGetCouponSuccess(cityid,coupon_id,card_type,uuid,name_zh_cn,add_type,v_type);
                    } else {
                        getViewInterface().doGetCouponFailed(body.getMessage());
                    }
                } else {
                    getViewInterface().doGetCouponFailed("获取数据异常");
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                t.printStackTrace();
                getViewInterface().doGetCouponError(t.getLocalizedMessage());
            }
        });

    }
    /**
     * 获取服务器时间
     */
    public void getDateTime(CouponBean.BigCouponDTO couponDTO, CouponBean.SmallCouponDTO smalldata, final int pickupType) {
        // The two coupon objects and pickupType are captured by the callback and returned with the
        // server time. This lets the view match the time to the coupon it asked about without
        // keeping its own copy.
        Call<CommonResponse<DateTimeBean>> call = getRetrofit().create(OrderSubmitInter.class).getDateTime();
        call.enqueue(new Callback<CommonResponse<DateTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DateTimeBean>> call, Response<CommonResponse<DateTimeBean>> response) {
                // Returns without calling anything when getViewInterface gives null, so a response
                // that arrives after the view is gone reaches no screen.
                if (getViewInterface() == null || response == null) {
                    return;
                }
                CommonResponse<DateTimeBean> body = response.body();
                if (null != body) {
                    if (body.error_code == 10000) {
                        getViewInterface().onDateTimeSuccess(body.getData(),couponDTO,smalldata,pickupType);
                    } else {
                        getViewInterface().onDateTimeError(body.getMessage());
                    }
                } else {
                    getViewInterface().onDateTimeError("获取数据异常");
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<DateTimeBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                // A failed request reports an empty message here, while the other two methods pass
                // the throwable's text.
                getViewInterface().onDateTimeError("");
            }
        });
    }
}
