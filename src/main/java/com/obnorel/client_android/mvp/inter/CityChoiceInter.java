/*
 * Declares one callback pair for loading a city list. Success gets ChoiceCityBean items, and
 * failure gets a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface CityChoiceInter extends MVPBaseInter {
    void onSuccess(ArrayList<ChoiceCityBean> response);
    void onError(String errorinfo);
}
