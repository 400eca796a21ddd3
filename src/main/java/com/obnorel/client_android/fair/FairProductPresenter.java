/*
 * Presenter for FairProductInter views; getBrowseDetailsMenu receives the request the fragment
 * builds from the restaurant id.
 */
package com.obnorel.client_android.fair;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;

public class FairProductPresenter extends MVPBasePresenter<FairProductInter> {

    /**
     * 获取浏览详情
     */
    public void getBrowseDetailsMenu(BrowseDetailsMenuRequestBean request) {
    }



}
