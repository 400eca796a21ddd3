/*
 * Declares callbacks for login and account-existence checks. Login success arrives as
 * CommonResponse of LoginData and login failure as a message. The existence answer comes in two
 * forms, a plain String and a CommonResponse of LoginIsExistAccountData.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;

public interface SocialRegisterInter extends MVPBaseInter {
    /**
     *
     * 登录成功
     */
    void onThreadLoginSuccess(CommonResponse<LoginData> data);
    /***
     *
     * 请求异常
     * @param msg
     */
    void onThreadLoginError(String msg);
    /**
     *
     * 判断账号是否存在
     * @param data
     */
    void onIsExistAccount(String data);

    /**
     * Unlike onIsExistAccount, receives the existence result parsed into LoginIsExistAccountData
     * rather than as a String.
     */
    void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> data);
}
