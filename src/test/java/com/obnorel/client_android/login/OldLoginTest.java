/*
 * Starts the older login activity directly and runs two tests. The first checks that the switch
 * swaps the code form for the password form, and that a password login opens the home screen and
 * stores a token. The second checks that closing the screen right after asking for a code causes
 * no failure.
 */
package com.obnorel.client_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.main.StartAndLoginBase;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.db.UserDBData;

import org.junit.Test;

import studio.sytator.obnorel.R;

/** The older login screen, which only the unused guide pages open: started by its intent. */
public class OldLoginTest extends StartAndLoginBase {

    @Test
    public void switchesToPasswordAndLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        // The code form is the default, so the password fields start hidden until the switch is
        // pressed.
        assertEquals(View.GONE, login.findViewById(R.id.password_layout).getVisibility());
        click(login, R.id.switch_bt);
        assertEquals(View.GONE, login.findViewById(R.id.code_layout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password_layout).getVisibility());
        ((CheckBox) login.findViewById(R.id.jss_ck)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_et)).setText("401234567");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        click(login, R.id.login_bt);
        waitStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // The user row is awaited rather than read at once, since the home screen can start before
        // it is saved.
        waitFor(() -> UserDBData.findFirst(UserDBData.class) != null);
        assertTrue(!UserDBData.findFirst(UserDBData.class).token.isEmpty());
    }

    /** A code is asked for and the screen closed at once, before the answer: nothing breaks. */
    @Test
    public void closingRightAfterAskingForCode() {
        closeRightAfterAskingForCode(LoginActivity.class, "401234567", R.id.align_right_layout);
    }
}
