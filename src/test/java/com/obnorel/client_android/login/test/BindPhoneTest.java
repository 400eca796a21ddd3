/*
 * Walks a new WeChat user through binding a phone on BindPhoneActivity, which gets the third-party
 * data by intent. The steps are sending a code without a phone, logging in without a code, a wrong
 * code, a server failure on the linking call, and finally success. weChatAccounts asks the stub
 * server through the app's own Retrofit client whether the WeChat id has an account. That lets
 * each step's effect on linking be checked on the server side.
 */
package com.obnorel.client_android.login.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.main.StartAndLoginBase;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.utils.HttpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class BindPhoneTest extends StartAndLoginBase {

    private static int weChatAccounts(String openId) throws Exception {
        LoginVerifyThatTheThreePartiesExistRequestBean ask = new LoginVerifyThatTheThreePartiesExistRequestBean();
        // Login type 2 matches the type set on the handed-over data, so the query asks about the
        // same WeChat id.
        ask.login_type = 2;
        ask.open_id = openId;
        return HttpUtil.getInstance().getRetrofit().create(Register2LoginDaoInter.class)
                .isExistAccount(new BaseRequest<>().getRequestBody(ask)).execute().body().getData().getIs_exist();
    }

    @Test
    public void newWeChatUserBindsPhoneByCode() throws Exception {
        // what the third-party login hands over when the WeChat id has no account yet
        ThreeParametersData weChat = new ThreeParametersData();
        weChat.type = 2;
        weChat.open_id = "wx-bind";
        weChat.nickname = "Wei";
        BindPhoneActivity bind = start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("threeParametersData", weChat));
        // With no phone typed yet, this press is expected to end in the
        // signup_mobile_code_send_NOTE toast.
        click(bind, R.id.send_sms);
        waitToast(bind.getString(R.string.signup_mobile_code_send_NOTE));
        type(bind, R.id.phone_et, "401230034");
        click(bind, R.id.login_bt);
        waitToast(bind.getString(R.string.verification_phone_code_input_NOTE));
        Server.lastCode = null;
        click(bind, R.id.send_sms);
        // the screen shows the server's message for the code sent through its error path
        waitToast("Success");
        // Picks a code that can't match the one just sent: if it was 111111 the test types 222222,
        // otherwise 111111.
        type(bind, R.id.sms_code, Server.lastCode.equals("111111") ? "222222" : "111111");
        click(bind, R.id.login_bt);
        waitToast("Wrong verification code");
        assertFalse(bind.isFinishing());
        // A count of 0 shows the wrong code did not link the WeChat id.
        assertEquals(0, weChatAccounts("wx-bind"));
        // the phone signs in but the server fails the linking: the screen says so and stays
        type(bind, R.id.sms_code, Server.lastCode);
        // The linking call fails only inside this block, so the later attempt reaches a working
        // server.
        serverError("/v1/login/bindingOldAccount", () -> {
            click(bind, R.id.login_bt);
            waitToast(bind.getString(R.string.ERROR_network_serverInternal_NOTE));
        });
        assertFalse(bind.isFinishing());
        // A fresh code is requested so the final login uses a code sent after the failed attempt.
        Server.lastCode = null;
        click(bind, R.id.send_sms);
        waitFor(() -> Server.lastCode != null);
        type(bind, R.id.sms_code, Server.lastCode);
        click(bind, R.id.login_bt);
        waitStarted(MainActivity.class);
        assertTrue(bind.isFinishing());
        // the WeChat id now signs in to the phone's account
        assertEquals(1, weChatAccounts("wx-bind"));
    }
}
