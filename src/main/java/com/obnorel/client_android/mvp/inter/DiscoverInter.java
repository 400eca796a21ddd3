/*
 * Declares one callback pair for loading discover items. Success gets an ArrayList of
 * DiscoverBean, and failure gets a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface DiscoverInter extends MVPBaseInter {
    void onDiscoverSuccess(ArrayList<DiscoverBean> list);
    void onDiscoverError(String errorinfo);
}
