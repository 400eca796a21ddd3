/*
 * Declares callbacks for resetting a password: fetching an image code, sending an SMS code,
 * resetting and logging in. SMS success receives an untyped Object, and reset success receives no
 * data at all.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

public interface ForgetPasswordInter extends MVPBaseInter {

        void ImageCodeSuccess(ImageCodeData imageCode);

        void ImageCodeError(String msg);

        void SMSCodeSuccess(Object data);

        void SMSCodeError(String msg);
        void ResetSuccess();
        void ResetError(String msg);
        void LoginSuccess(LoginData loginData);
        void LoginError(String msg);
}
