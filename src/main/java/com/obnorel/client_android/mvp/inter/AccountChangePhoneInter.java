/*
 * Declares success and error callbacks for sending a code, changing the phone number and fetching
 * an image code. Only the change result arrives as a CommonListResponse; the other two arrive as
 * CommonResponse, and every error is just a string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangeMobileData;
import com.obnorel.client_android.response.bean.ImageCodeData;

public interface AccountChangePhoneInter extends MVPBaseInter {
    void onSendSuccess(CommonResponse<String> response);
    void onSendError(String errorInfo);
    void onChangeSuccess(CommonListResponse<ChangeMobileData> response);
    void onChangeError(String errorInfo);
    void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response);
    void onSendImageCodeError(String errorInfo);
}
