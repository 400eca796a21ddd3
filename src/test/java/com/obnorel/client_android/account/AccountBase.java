package com.obnorel.client_android.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.newlogin.NewPwdLoginActivity;
import com.obnorel.client_android.utils.HttpUtil;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Shared steps of the account, address and invite tests. */
public abstract class AccountBase extends AppTestBase {

    /** Each test is a fresh start of the app: no screen of an earlier test hears its events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The test's requests and the work its screens posted end within the test, not in the next one. */
    @After
    public void settle() {
        Dispatcher calls = ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Logs in on the app's password login screen, as the user does. */
    public static void login(String phone, String password) {
        Activity login = start(NewPwdLoginActivity.class);
        type(login, R.id.phone_et, phone);
        type(login, R.id.password_et, password);
        ((CheckBox) login.findViewById(R.id.jss_ck)).setChecked(true);
        login.findViewById(R.id.login_bt).performClick();
        waitFor(login::isFinishing);
        if (UserDBData.findFirst(UserDBData.class) == null) throw new AssertionError("not logged in");
    }

    /** Signs a new phone number in with an SMS code, which makes a new account; returns the phone. */
    public static String newUser() {
        String phone = "45" + (1000000 + new java.util.Random().nextInt(8999999));
        Activity login = start(NewLoginUIActivity.class);
        type(login, R.id.phone_et, phone);
        Server.lastCode = null;
        click(login, R.id.send_sms);
        waitFor(() -> Server.lastCode != null);
        type(login, R.id.sms_code, Server.lastCode);
        ((CheckBox) login.findViewById(R.id.jss_ck)).setChecked(true);
        click(login, R.id.login_bt);
        waitFor(login::isFinishing);
        return phone;
    }

    public static void loginDemo() {
        login("401234567", "123456");
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife's click debounce is re-enabled first (its re-enabling post is lost between tests). */
    public static void click(Activity a, int id) {
        enableClicks();
        a.findViewById(id).performClick();
    }

    /** The next started screen of the given class (skipping others the app started before it), or null. */
    public static Intent started(Class<?> type) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Waits until the view shows the text; on time-out the error lists what it shows. */
    public static void waitText(View root, String text) {
        try {
            waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    public static void waitText(Activity a, String text) {
        waitText(a.getWindow().getDecorView(), text);
    }

    /** Clicks a view of the dialog shown last. */
    public static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** A new user opens the Mine tab; returns the tab's activity (its phone in the user's name). */
    public static MainActivity mineTab() {
        String phone = newUser();
        MainActivity main = start(MainActivity.class);
        accountTab(main);
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().toString().equals("User" + phone.substring(5)));
        return main;
    }

    /** Opens the Mine tab once its page is built. */
    public static void accountTab(MainActivity main) {
        waitFor(() -> main.findViewById(R.id.tv_user_name) != null);
        click(main, R.id.rb_main_account);
    }

    /** Account → Language: the dialog's choice; the app then starts again from the splash screen. */
    public static void chooseLanguage(MainActivity main, int choice) {
        click(main, R.id.layout_language);
        waitFor(() -> true);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountNewFragment).findFirst().get().getChildFragmentManager().findFragmentByTag("t");
        dialog.getDialog().findViewById(choice).performClick();
    }

    /** The Mine tab's profile row opens the profile screen, filled from the loaded profile. */
    public static AccountInfoActivity profile(MainActivity main) {
        click(main, R.id.layout_user_info);
        AccountInfoActivity info = start(started(AccountInfoActivity.class));
        waitFor(() -> info.messageEventall != null);
        return info;
    }

    /** Whether the app showed this toast during the test. */
    public static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }
}
