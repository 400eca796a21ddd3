/*
 * Declares callbacks for an address-editing view: loading a city list and a default city, creating
 * and deleting an address, and uploading an image. It also has a doGetPremission hook that, unlike
 * the rest, carries no result.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.GetDefaultCity;

import java.util.ArrayList;

public interface AccountNewAddressInter extends MVPBaseInter {
    /**
     * This has no matching error callback, so a failed city-list load cannot be reported through
     * this interface.
     */
    void getListSuccess(ArrayList<ChoiceCityBean> list);
    void onGetCitySuccess(CommonResponse<GetDefaultCity> response);
    void onGetCityError(String errorInfo);

    void onThreadNewAddressSuccess(CommonResponse<UserAddressData> response);
    void onThreadNewAddressError(String errorInfo);

    void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response);
    void onThreadDeleteAddressError(String errorInfo);

    void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> response);
    void onUpLoadError(String errorInfo);

    void doGetPremission();
}
