/*
 * Declares merchant entry and city list outcomes: entry success takes an untyped Object, city
 * success takes a CommonListResponse of GetCityListData, and both errors take a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.GetCityListData;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MerchantEntryInter
 */

public interface MerchantEntryInter extends MVPBaseInter{

    void onMerchantEntrySuccess(Object data);

    void onMerchantEntryError(String m);

    void onGetCitySuccess(CommonListResponse<GetCityListData> res);
    void onGetCityError(String m);
}
