/*
 * Callback pair for a history request: the list of ShidouHistoryBean entries on success, or a
 * message string on error.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.bean.ShidouHistoryBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

import java.util.ArrayList;

public interface ShidouHistoryAcitivytInter extends MVPBaseInter {
    void getShidouHistorySucc(ArrayList<ShidouHistoryBean> data);

    void getShidouHistoryError(String mess);
}
