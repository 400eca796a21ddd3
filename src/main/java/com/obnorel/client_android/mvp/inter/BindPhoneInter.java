/*
 * Declares callbacks for binding a phone number, fetching an image code, sending an SMS code and
 * logging in. Each is a success method plus a message error, and SMS success receives an untyped
 * Object.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

public interface BindPhoneInter extends MVPBaseInter {
        void onBindingSuccess(String result);
        void onBindingError(String result);

        void ImageCodeSuccess(ImageCodeData imageCode);

        void ImageCodeError(String msg);

        void SMSCodeSuccess(Object data);

        void SMSCodeError(String msg);
        void LoginSuccess(LoginData loginData);
        void LoginError(String msg);
}
