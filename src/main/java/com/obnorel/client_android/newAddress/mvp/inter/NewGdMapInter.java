/*
 * Declares the callbacks a view implements to receive the results of NewGdMapPresenter's three
 * requests: one success method carrying the parsed data and one error method per request.
 */
package com.obnorel.client_android.newAddress.mvp.inter;

import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.PublicPoiBean;
import com.obnorel.client_android.bean.Rever_Geography;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.List;

public interface NewGdMapInter extends MVPBaseInter {
    void getPoiSucc(PublicPoiBean result);

    void getPoiError();

    void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> beans);

    void getAutoCompleteError();

    void doReverseGergraphySucc(Rever_Geography geography);

    void doReverseGergraphyError();
}
