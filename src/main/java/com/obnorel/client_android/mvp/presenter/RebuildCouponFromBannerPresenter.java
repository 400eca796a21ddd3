/*
 * Loads coupon data for a city and claims a single coupon, reporting each outcome to the attached
 * RebuildCouponFromBannerInter view. getCouponV2 and getCouponList put their fields in a HashMap
 * and build the body with the static BaseRequest.getRequestBody, while doGetCoupons calls the same
 * method through a BaseRequest instance. Every callback returns without touching the view when it
 * is gone, and a code of 10000 selects the success callback. getCouponV2 and getCouponList both
 * report errors through getCouponFailed and make no callback when the body is null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.coupon.CouponBeanV2;
import com.obnorel.client_android.coupon.CouponTimeBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.RebuildCouponFromBannerInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RebuildCouponFromBannerPresenter extends MVPBasePresenter<RebuildCouponFromBannerInter> {
    /**
     * Sends city_id and start_time. On code 10000 the list from getData() goes to
     * getCouponSuccess, and any other code sends the body's message to getCouponFailed.
     */
    public void getCouponV2(String city_id, String start_time) {
        Map<String, Object> requestBean = new HashMap<>();
        requestBean.put("city_id", city_id);
        requestBean.put("start_time", start_time);
        ApiComment message = getRetrofit().create(ApiComment.class);
        message.getCoupon_centerV2(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonListResponse<CouponBeanV2>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponBeanV2>> call, Response<CommonListResponse<CouponBeanV2>> response) {
                RebuildCouponFromBannerInter rebuildCouponFromBannerInter = getViewInterface();
                if (null == rebuildCouponFromBannerInter) {
                    return;
                }
                CommonListResponse<CouponBeanV2> body = response.body();
                // A null body returns with no callback, so the view receives neither result.
                if (null == body) {
                    return;
                }
                if (body.error_code == 10000) {
                    rebuildCouponFromBannerInter.getCouponSuccess(body.getData());
                } else {
                    rebuildCouponFromBannerInter.getCouponFailed(body.message);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponBeanV2>> call, Throwable t) {
                RebuildCouponFromBannerInter rebuildCouponFromBannerInter = getViewInterface();
                if (null == rebuildCouponFromBannerInter) {
                    return;
                }
                rebuildCouponFromBannerInter.getCouponFailed(t.getMessage());
            }
        });

    }

    /**
     * Requests the coupon time list for a city, sending only city_id.
     */
    public void getCouponList(String city_id) {
        Map<String, Object> requestBean = new HashMap<>();
        requestBean.put("city_id", city_id);
        ApiComment message = getRetrofit().create(ApiComment.class);
        message.getCoupontimeList(BaseRequest.getRequestBody(requestBean)).enqueue(new Callback<CommonResponse<CouponTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<CouponTimeBean>> call, Response<CommonResponse<CouponTimeBean>> response) {
                RebuildCouponFromBannerInter rebuildCouponFromBannerInter = getViewInterface();
                if (null == rebuildCouponFromBannerInter) {
                    return;
                }
                CommonResponse<CouponTimeBean> body = response.body();
                if (null == body) {
                    return;
                }
                if (body.error_code == 10000) {
                    // The coupons are cast to a raw ArrayList, which holds only if getCoupons()
                    // returns an ArrayList at runtime; otherwise a ClassCastException is thrown
                    // inside this callback.
                    rebuildCouponFromBannerInter.getTimeListSuccess((ArrayList) body.getData().getCoupons());
                } else {
                    // Errors from this request go to the same getCouponFailed callback as
                    // getCouponV2.
                    rebuildCouponFromBannerInter.getCouponFailed(body.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CouponTimeBean>> call, Throwable t) {
                RebuildCouponFromBannerInter rebuildCouponFromBannerInter = getViewInterface();
                if (null == rebuildCouponFromBannerInter) {
                    return;
                }
                rebuildCouponFromBannerInter.getCouponFailed(t.getMessage());
            }
        });

    }

    /**
     * Claims one coupon by coupon_id only. city_id is not sent and is only echoed back, together
     * with coupon_id, to doGetCouponSuccess.
     */
    public void doGetCoupons(final String city_id, final String coupon_id) {
        ApiComment retrofit = getRetrofit().create(ApiComment.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("coupon_id", coupon_id);
        final BaseRequest<Object> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(hashMap);
        Call<CommonResponse<Object>> coupon_center = retrofit.get_Coupon_center(reqestBody);
        coupon_center.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                if (null == getViewInterface()) {
                    return;
                }
                CommonResponse<Object> body1 = response.body();
                if (body1 != null) {
                    if (body1.error_code == 10000) {
                        // These callbacks are reached only while the view is still attached when
                        // the reply arrives.
                        getViewInterface().doGetCouponSuccess(city_id, coupon_id);
                    } else {
                        getViewInterface().doGetCouponFailed(body1.getMessage());
                    }
                } else {
                    // A missing body gets a fixed message string in place of the server's own.
                    getViewInterface().doGetCouponFailed("获取数据异常");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                // The stack trace is printed before the view check, so it is logged even after the
                // view has gone. Transport failures go to doGetCouponError, kept apart from
                // doGetCouponFailed, which handles non-10000 codes and a missing body.
                t.printStackTrace();
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().doGetCouponError(t.getLocalizedMessage());
            }
        });
    }
}
