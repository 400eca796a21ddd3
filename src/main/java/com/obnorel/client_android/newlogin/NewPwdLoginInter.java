/*
 * Callbacks the password login presenter uses to report SMS code and login results back to its
 * screen.
 */
package com.obnorel.client_android.newlogin;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.LoginData;

public interface NewPwdLoginInter extends MVPBaseInter {
    void SMSCodeSuccess(Object data);

    void SMSCodeError(String msg);

    void LoginSuccess(LoginData data);

    void LoginError(String msg);
}
