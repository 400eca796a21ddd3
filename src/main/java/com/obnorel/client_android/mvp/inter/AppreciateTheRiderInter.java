/*
 * Declares two overloaded onSuccess callbacks that differ only in parameter type, and a single
 * onError that carries no message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.order.appreciate.ScruessBean;
import com.obnorel.client_android.response.bean.AppreciateTheRiderData;

public interface AppreciateTheRiderInter extends MVPBaseInter {
    void onSuccess(AppreciateTheRiderData response);
    void onSuccess(ScruessBean response);
    void onError();
}
