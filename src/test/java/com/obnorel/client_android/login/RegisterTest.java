package com.obnorel.client_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.StartAndLoginBase;
import com.obnorel.client_android.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Sign-up by phone: nothing in the app starts the welcome page, so it is started by its intent. */
public class RegisterTest extends StartAndLoginBase {

    /** Asks for a code: the picture code dialog opens, the user types the picture's text. */
    private static void requestCode(RegisterActivity register, String phone) {
        Server.lastCode = null;
        ((EditText) register.findViewById(R.id.ed_phone_register_num)).setText(phone);
        click(register, R.id.tv_phone_register_send_code);
        // the dialog is shown by a background thread's post, and laid out on the next frame
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_img_code) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.image_code).isLaidOut());
        Dialog picture = ShadowDialog.getLatestDialog();
        // the whole picture is drawn inside its view, so every character of the code can be read
        ImageView image = picture.findViewById(R.id.image_code);
        RectF drawn = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(drawn);
        assertTrue(drawn.width() > 0 && drawn.left >= 0 && drawn.top >= 0 && drawn.right <= image.getWidth() && drawn.bottom <= image.getHeight());
        EditText text = picture.findViewById(R.id.edit_img_code);
        text.requestFocus();
        text.setText(Server.lastCaptcha);
        picture.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void phoneSignUpOpensHome() {
        Login2RegisterActivity welcome = start(Login2RegisterActivity.class);
        click(welcome, R.id.tv_login_register);
        RegisterActivity register = start(waitStarted(RegisterActivity.class));
        ViewPager pages = register.findViewById(R.id.view_pager_register);
        // the rows that open the user agreement are labelled so, not "Sign up" like the submit button
        pages.setCurrentItem(1, false);
        waitFor(() -> register.findViewById(R.id.ed_phone_register_num) != null && register.findViewById(R.id.rl_email_register) != null);
        // the top bar's Support reads its word
        assertShowsWord(register.findViewById(R.id.image_view_title_service), R.mipmap.icon_support);
        assertNotPlain(register.findViewById(R.id.image_view_title_service));
        assertEquals(List.of(register.getString(R.string.user_agreement)), texts(register.findViewById(R.id.rl_phone_register)));
        pages.setCurrentItem(2, false);
        // the row sits below the fold: the user scrolls to it
        View row = register.findViewById(R.id.rl_email_register);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        assertEquals(List.of(register.getString(R.string.user_agreement)), texts(row));
        pages.setCurrentItem(1, false);
        requestCode(register, "40123000044");
        waitFor(() -> Server.lastCode != null);
        ((EditText) register.findViewById(R.id.ed_phone_register_code)).setText(Server.lastCode);
        click(register, R.id.tv_phone_register_login);
        waitStarted(MainActivity.class);
        assertEquals("40123000044", UserDBData.findFirst(UserDBData.class).mobile);
        // the same phone can't sign up twice
        ShadowDialog.reset();
        requestCode(register, "40123000044");
        waitFor(() -> "This account is already registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** E-mail sign-up with a six-character password, the shortest the form takes: the code is sent and the account made. */
    @Test
    public void emailSignUpWithSixCharacterPassword() {
        RegisterActivity register = start(RegisterActivity.class);
        waitFor(() -> register.findViewById(R.id.ed_email_register_address) != null);
        ((ViewPager) register.findViewById(R.id.view_pager_register)).setCurrentItem(2, false);
        EditText address = register.findViewById(R.id.ed_email_register_address);
        address.requestFocus();
        address.setText("six@example.com");
        EditText password = register.findViewById(R.id.ed_email_register_password);
        password.requestFocus();
        password.setText("abc123");
        Server.lastCode = null;
        click(register, R.id.tv_email_register_send_code);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_img_code) != null);
        Dialog picture = ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.edit_img_code)).setText(Server.lastCaptcha);
        picture.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> Server.lastCode != null);
        ((EditText) register.findViewById(R.id.ed_email_register_code)).setText(Server.lastCode);
        ((CheckBox) register.findViewById(R.id.cb_email_register)).setChecked(true);
        click(register, R.id.tv_email_register_login);
        waitStarted(MainActivity.class);
        assertEquals("six@example.com", UserDBData.findFirst(UserDBData.class).email);
        // the loading dialog does not stay on the sign-up screen behind the home screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logging in from the welcome page: the social tab asks for no agreement, the email tab for no code, and logs in with e-mail and password. */
    @Test
    public void welcomeLoginShowsNoSignUpParts() {
        Login2RegisterActivity welcome = start(Login2RegisterActivity.class);
        click(welcome, R.id.tv_login_login);
        LoginActivity login = start(waitStarted(LoginActivity.class));
        waitFor(() -> login.findViewById(R.id.cb_social) != null && login.findViewById(R.id.ed_email_register_code) != null);
        assertFalse(login.findViewById(R.id.cb_social).isShown());
        ((ViewPager) login.findViewById(R.id.view_pager_register)).setCurrentItem(2, false);
        assertFalse(login.findViewById(R.id.ed_email_register_code).isShown());
        assertFalse(login.findViewById(R.id.tv_email_register_send_code).isShown());
        // the row that opens Forgot password says so, not a second "Log in"
        waitFor(() -> true);
        assertEquals(List.of(login.getString(R.string.lay_forget_password)), texts(login.findViewById(R.id.rl_email_login)));
        ((EditText) login.findViewById(R.id.ed_email_register_address)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.ed_email_register_password)).setText("123456");
        click(login, R.id.tv_email_register_login);
        waitStarted(MainActivity.class);
        assertEquals("1", UserDBData.findFirst(UserDBData.class).uid);
    }

    /** The reset screen of the (unhosted) reset fragments, started by its intent with a stale token. */
    @Test
    public void resetChecksPasswordsThenToken() {
        ResetPasswordActivity reset = start(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("reset_account", "401234567").putExtra("token", "stale"));
        click(reset, R.id.tv_reset_password_reset);
        assertEquals(reset.getString(R.string.no_password), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.ed_reset_new_password)).setText("abc123");
        ((EditText) reset.findViewById(R.id.ed_reset_confirm_password)).setText("abc124");
        click(reset, R.id.tv_reset_password_reset);
        assertEquals(reset.getString(R.string.FORM_validation_ERROR_confirmPassword), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.ed_reset_confirm_password)).setText("abc123");
        click(reset, R.id.tv_reset_password_reset);
        waitFor(() -> "Verification expired, please request a new code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }
}
