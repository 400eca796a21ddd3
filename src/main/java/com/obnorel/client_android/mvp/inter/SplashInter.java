/*
 * Declares callbacks for a city-type lookup and an ad fetch, each with a no-argument failure
 * method. It also declares doGetPremission, a no-argument permission-request hook.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.response.bean.ADbean;

public interface SplashInter extends MVPBaseInter {


    void getCityTypeSuccess(CityTypeBean data);

    void getCityTypeError();
    /**
     *
     * 获取广告成功
     */
    void getAdSuccess(ADbean data);
    /**
     *
     * 获取广告失败
     */
    void getAdError();
    /**
     *
     * 请求权限
     */
    void doGetPremission();
}
