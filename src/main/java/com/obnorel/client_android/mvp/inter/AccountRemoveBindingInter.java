/*
 * Declares callbacks for removing a binding and for creating one. Removal success gets a
 * CommonListResponse, binding success gets only a raw result string, and both failures get a
 * message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountRemoveBindingData;

public interface AccountRemoveBindingInter extends MVPBaseInter {
    void onRemoveSuccess(CommonListResponse<AccountRemoveBindingData> response);
    void onRemoveError(String errorInfo);
    void onBindingSuccess(String result);
    void onBindingError(String errorInfo);
}
