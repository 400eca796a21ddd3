package com.obnorel.client_android.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.utils.HttpUtil;


import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Shared setup of the start-up and login tests. */
public abstract class StartAndLoginBase extends AppTestBase {

    /** Each test starts logged out (the stored user outlives a test, and requests reload it). */
    @Before
    public void setUpLoggedOut() {
        DataSupport.deleteAll(UserDBData.class);
        BaseInterceptor.getBaseInterceptor().logOut();
    }

    /** Lets the answers still on their way land in this test rather than in the next one. */
    @After
    public void drainRequests() {
        Dispatcher calls = ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
    }

    /** Waits until the app starts an activity of the type and returns its intent. */
    public static Intent waitStarted(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(Activity activity, int id) {
        enableClicks();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code for the phone on the code login screen and types the code the server sent. */
    public static void requestCode(Activity login, String phone) {
        Server.lastCode = null;
        type(login, R.id.phone_et, phone);
        click(login, R.id.send_sms);
        waitToast(login.getString(R.string.send_success));
        type(login, R.id.sms_code, Server.lastCode);
    }

    /** Asks for a code on the login screen and closes it with the close button at once, before the answer; the answer then comes. */
    public static void closeRightAfterAskingForCode(Class<? extends Activity> screen, String phone, int close) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity login = controller.get();
        type(login, R.id.phone_et, phone);
        enableClicks();
        login.findViewById(R.id.send_sms).performClick();
        enableClicks();
        login.findViewById(close).performClick();
        assertTrue(login.isFinishing());
        controller.pause().stop().destroy();
        waitFor(AppTestBase::requestsDone);
    }

    /** Logs in on the code login screen the intent opens, as a user does. */
    public static NewLoginUIActivity loginByCode(Intent intent, String phone) {
        NewLoginUIActivity login = start(intent);
        requestCode(login, phone);
        ((CheckBox) login.findViewById(R.id.jss_ck)).setChecked(true);
        click(login, R.id.login_bt);
        waitFor(login::isFinishing);
        return login;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
