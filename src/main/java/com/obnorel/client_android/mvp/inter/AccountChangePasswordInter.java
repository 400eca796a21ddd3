/*
 * Declares one callback pair for changing a password. Success receives a CommonListResponse of
 * AccountChangePasswordData, and failure receives only an error string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountChangePasswordData;

public interface AccountChangePasswordInter extends MVPBaseInter {
    void onChangeSuccess(CommonListResponse<AccountChangePasswordData> response);
    void onChangeError(String errorInfo);
}
