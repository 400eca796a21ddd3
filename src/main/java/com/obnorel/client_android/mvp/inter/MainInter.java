/*
 * Declares callbacks for city type, ads, city lists and info, user saving, red index, date and
 * time, tags and HuanXin user info. Most come as success/error pairs, and each error variant takes
 * either a message string or nothing.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.RedIndexBean;
import com.obnorel.client_android.bean.TagControlResponseBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.HuanXinUserInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MainInter
 */

public interface MainInter extends MVPBaseInter{

    void getCityTypeSuccess(CityTypeBean data);

    void getAdSuccess(ADbean data);

    void getListSuccess(ArrayList<ChoiceCityBean> data);

    void getCityTypeError();

    void getAdError();

    /**
     * Takes no result and has no paired error method.
     */
    void doGetPremission();

    /**
     * City info arrives as a raw String, not a typed bean.
     */
    void getCityInfoSuccess(String res);

    void getCityInfoError();

    void onSaveUserSuccess(Object data);

    void onSaveUserError(String msg);

    void onIndexSuccess(RedIndexBean data);

    void onIndexError(String msg);


    void onDateTimeSuccess(DateTimeBean res);

    void onDateTimeError(String res);

    /**
     * Tags have only this success path and no matching error callback.
     */
    void onGetTagSuccess(List<TagControlResponseBean.TagDTO> tags);

    //上传环信数据
    void onHuanXinUserInfoSuccess(CommonResponse<HuanXinUserInfoResponse> responseV2);
    /**
     * This is the error side of the HuanXin upload, whose success above receives a
     * CommonResponse-wrapped result.
     */
    void onHuanXinUserInfoError(String msg);
}
