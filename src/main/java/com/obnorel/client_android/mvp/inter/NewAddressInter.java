/*
 * Declares callbacks for city type choice, the user's address list, city info, address
 * autocomplete and a default city lookup. Errors for city info, autocomplete and the default city
 * carry no detail, while the address list failure carries a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.GetDefaultCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.NewAddressInter
 */

public interface NewAddressInter extends MVPBaseInter{
    /**
     * 城市类型选择
     * @param data
     */
    void getListSuccess(ArrayList<ChoiceCityBean> data);

    void getAddrListSuccess(ArrayList<UserAddressData> list);

    void getAddrListFailure(String msg);

    /**
     * City info is a raw String rather than a typed bean.
     */
    void getCityInfoSuccess(String data);

    void getCityInfoError();

    void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> lists);

    void getAutoCompleteError();

    void onGetCitySuccess( CommonResponse<GetDefaultCity>res);
    void onGetCityError();

}
