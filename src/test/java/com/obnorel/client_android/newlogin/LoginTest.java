/*
 * Drives the code-login, password-login, password-reset and country-code screens under Robolectric
 * against the stub server, checking what each step shows and leaves behind. Each test starts a
 * screen, fills and clicks it through the base class's helpers, then reads toasts, activity result
 * codes, the stored UserDBData row and the uid held by BaseInterceptor. Toasts for checks made on
 * the device are read right after the click, while replies from the server are awaited with
 * waitFor or waitToast. Screens opened for a result are not launched by Robolectric, so the tests
 * start the captured intent and pass its result back by hand.
 */
package com.obnorel.client_android.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.login.ForgetPasswordActivity;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.main.StartAndLoginBase;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class LoginTest extends StartAndLoginBase {

    /**
     * Ticks the agreement box with setChecked. The code-login and third-party buttons answer with
     * the R.string.beforelogin toast until it is ticked.
     */
    private static void agree(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.jss_ck)).setChecked(true);
    }

    @Test
    public void codeLoginSignsUpNewPhone() {
        NewLoginUIActivity login = start(NewLoginUIActivity.class);
        // The code is asked for before agreeing, so only the login button is held back by the
        // agreement, not the request for a code.
        requestCode(login, "401230001");
        click(login, R.id.login_bt);
        // This refusal is made on the device, so the toast already holds it and the test does not
        // wait for the server.
        assertEquals(login.getString(R.string.beforelogin), ShadowToast.getTextOfLatestToast());
        agree(login);
        click(login, R.id.login_bt);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Relies on the newly signed-up user being the first stored row.
        UserDBData user = UserDBData.findFirst(UserDBData.class);
        assertEquals("401230001", user.mobile);
        // The network layer's uid is the new user's, so later requests carry this session.
        assertEquals(user.uid, BaseInterceptor.getBaseInterceptor().getUid());
        assertNotEquals("", user.token);
    }

    /** A code is asked for and the login closed at once, before the answer: nothing breaks. */
    @Test
    public void closingRightAfterAskingForCode() {
        closeRightAfterAskingForCode(NewLoginUIActivity.class, "401230004", R.id.iv_close);
    }

    @Test
    public void codeLoginRejectsWrongAndMissingCode() {
        NewLoginUIActivity login = start(NewLoginUIActivity.class);
        agree(login);
        type(login, R.id.phone_et, "401230002");
        click(login, R.id.login_bt);
        // The phone is typed but no code was asked for, so login is refused locally with the
        // code-needed toast.
        assertEquals(login.getString(R.string.verification_phone_code_input_NOTE), ShadowToast.getTextOfLatestToast());
        requestCode(login, "401230002");
        // Picks a code that cannot match the one the stub server last sent. If that code was
        // "000000", the test types "111111"; otherwise it types "000000".
        type(login, R.id.sms_code, "000000".equals(Server.lastCode) ? "111111" : "000000");
        click(login, R.id.login_bt);
        waitToast("Wrong verification code");
        assertFalse(login.isFinishing());
        // The empty uid shows that no session was set by the failed try.
        assertEquals("", BaseInterceptor.getBaseInterceptor().getUid());
    }

    @Test
    public void passwordLoginFromCodeLogin() {
        NewLoginUIActivity login = start(NewLoginUIActivity.class);
        click(login, R.id.password_login);
        // The password screen was started for a result, so the test starts the captured intent
        // itself.
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        NewPwdLoginActivity pwd = start(opened.intent);
        agree(pwd);
        type(pwd, R.id.phone_et, "401234567");
        type(pwd, R.id.password_et, "654321");
        click(pwd, R.id.login_bt);
        waitToast("Wrong account or password");
        type(pwd, R.id.password_et, "123456");
        click(pwd, R.id.login_bt);
        waitFor(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        assertNotEquals("", BaseInterceptor.getBaseInterceptor().getUid());
        // Passing RESULT_OK back into the code login makes it finish with RESULT_OK too. Its
        // caller sees success whichever screen signed in.
        shadowOf(login).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        // Signs up this phone first so the reset has an account to find. logOut then clears the
        // session, so the password screen opens signed out.
        loginByCode(new Intent(RuntimeEnvironment.getApplication(), NewLoginUIActivity.class), "401230003");
        BaseInterceptor.getBaseInterceptor().logOut();
        NewPwdLoginActivity pwd = start(NewPwdLoginActivity.class);
        click(pwd, R.id.forget_password);
        ForgetPasswordActivity forget = start(waitStarted(ForgetPasswordActivity.class));
        type(forget, R.id.phone_et, "401239999");
        click(forget, R.id.send_sms);
        waitToast("No account with this phone or e-mail");
        // Clearing the last code lets the wait below notice the fresh code instead of the one left
        // over from sign-up.
        Server.lastCode = null;
        type(forget, R.id.phone_et, "401230003");
        click(forget, R.id.send_sms);
        waitFor(() -> Server.lastCode != null);
        type(forget, R.id.sms_code, Server.lastCode);
        click(forget, R.id.login_bt);
        // A right code turns the same screen from its phone step into its password step.
        waitFor(() -> forget.findViewById(R.id.password_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forget.findViewById(R.id.phone_layout).getVisibility());
        type(forget, R.id.password_et, "abc123");
        type(forget, R.id.againpassword_et, "abc124");
        click(forget, R.id.login_bt);
        // The mismatch is caught on the device, so the toast is read at once.
        assertEquals(forget.getString(R.string.passwordsNoMatch), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.againpassword_et, "abc123");
        click(forget, R.id.login_bt);
        waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.resets_password), ShadowToast.getTextOfLatestToast());
        // The password screen is still open under the finished reset screen, and it now signs in
        // with the new password.
        agree(pwd);
        type(pwd, R.id.phone_et, "401230003");
        type(pwd, R.id.password_et, "abc123");
        click(pwd, R.id.login_bt);
        waitFor(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
    }

    @Test
    public void countryCodePickerSetsCodeOfLogin() {
        NewLoginUIActivity login = start(NewLoginUIActivity.class);
        click(login, R.id.area_code_tv);
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        CountriesCodeActivity picker = start(opened.intent);
        type(picker, R.id.search_city, "Finland");
        ListView list = picker.findViewById(R.id.country_lvcountry);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // The picker answers with result code 1000 and the code "00358". After the result is
        // passed back, the login shows it as "+358".
        assertEquals(1000, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("00358", result.getStringExtra("code"));
        shadowOf(login).receiveResult(opened.intent, 1000, result);
        assertEquals("+358", ((TextView) login.findViewById(R.id.area_code_tv)).getText().toString());
        // The picker stays usable after answering. A search by dialing code, "+49", puts Germany
        // in the first row.
        type(picker, R.id.search_city, "+49");
        assertEquals("Germany", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.country_name)).getText().toString());
    }

    @Test
    public void thirdPartyLoginNeedsAgreementAndClient() {
        // No WeChat or QQ client is present here, so after agreeing, each button only shows its
        // client-unavailable toast and the login stays open.
        NewLoginUIActivity login = start(NewLoginUIActivity.class);
        click(login, R.id.we_chat);
        assertEquals(login.getString(R.string.beforelogin), ShadowToast.getTextOfLatestToast());
        agree(login);
        click(login, R.id.we_chat);
        assertEquals(login.getString(R.string.ssdk_wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        click(login, R.id.qq);
        assertEquals(login.getString(R.string.ssdk_qq_client_inavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
