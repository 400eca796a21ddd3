/*
 * Declares callbacks for SMS codes, register-then-login, image codes, binding and login, each as a
 * success/error pair whose error takes a message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.RegisterInter
 */

public interface RegisterInter extends MVPBaseInter{

    void onGetSmsCodeSuccess(String msg);
    void onGetSmsCodeError(String m);

    /**
     * Register-to-login and plain login both deliver the full CommonResponse of LoginData rather
     * than bare LoginData.
     */
    void onGetRegister2LoginSuccess(CommonResponse<LoginData> data);
    void onGetRegister2LoginError(String m);

    void onSendImageCodeSuccess(CommonResponse<ImageCodeData> data);
    void onSendImageCodeError(String m);


    void onBindingSuccess(String msg);
    void onBindingError(String m);

    void onLoginSuccess(CommonResponse<LoginData>data);
    void onLoginError(String m);
}
