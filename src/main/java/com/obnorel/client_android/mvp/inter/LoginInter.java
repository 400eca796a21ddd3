/*
 * Declares callbacks for login, SMS code and image code requests, each with a String-message
 * error, plus account-existence and Thread-named login results.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.LoginInter
 */

public interface LoginInter extends MVPBaseInter{

    void LoginSuccess(LoginData data);

    /**
     * SMS code success carries a plain Object, so this contract fixes no payload type.
     */
    void SMSCodeSuccess(Object data);

    void ImageCodeSuccess(ImageCodeData data);

    void LoginError(String msg);

    void SMSCodeError(String msg);

    void ImageCodeError(String msg);

    void onIsExistAccount(String phone);

    /**
     * The account check and Thread login deliver the whole CommonResponse, so unwrapping is left
     * to the implementer.
     */
    void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> responseV2);

    void onThreadLoginSuccess(CommonResponse<LoginData> responseV2);

    void onThreadLoginError(String m);
}
