/*
 * Declares success/error pairs for SMS codes, a code change and image codes; each error takes a
 * message.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ImageCodeData;
import com.obnorel.client_android.response.bean.LoginData;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.ResetInter
 */

public interface ResetInter extends MVPBaseInter{
    void onGetSmsCodeSuccess(String msg);
    void onGetSmsCodeError(String m);

    /**
     * Code change success delivers a CommonResponse of LoginData, the same type the login
     * callbacks use.
     */
    void onChangeSmsCodeSuccess(CommonResponse<LoginData> data);
    void onChangeSmsCodeError(String m);

    void onSendImageCodeSuccess(CommonResponse<ImageCodeData> data);
    void onSendImageCodeError(String m);

}
