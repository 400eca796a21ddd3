/*
 * Declares the view callbacks for three separate requests: a verification code, authentication and
 * an image code. Each has a success method taking a typed CommonResponse and an error method
 * taking only a message string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAuthenticatTokenData;
import com.obnorel.client_android.response.bean.ImageCodeData;

public interface AccountAuthenticationInter extends MVPBaseInter {
    void onVerificationCodeSuccess(CommonResponse<String> response);
    void onVerificationCodeError(String errorInfo);
    void onAuthentictionSuccess(CommonResponse<AccountAuthenticatTokenData> response);
    void onAuthentictionError(String errorInfo);
    void onSendImageCodeSuccess(CommonResponse<ImageCodeData> response);
    void onSendImageCodeError(String errorInfo);
}
