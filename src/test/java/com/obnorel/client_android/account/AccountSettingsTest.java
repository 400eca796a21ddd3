package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.login.test.CountriesCodeActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.main.SplashActivity;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubs.server.Server;

import studio.sytator.obnorel.R;

public class AccountSettingsTest extends AccountBase {

    /** The Mine tab shows the new user's name, balance and welcome coupon; the profile row opens the profile. */
    @Test
    public void accountOverview() {
        MainActivity main = mineTab();
        TextView coupons = main.findViewById(R.id.tv_coupon);
        waitFor(() -> coupons.getText().toString().equals("1"));
        assertTrue(texts(main.findViewById(R.id.bu_coupon)).contains(main.getString(R.string.lay_title_activity_coupon)));
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(List.of(main.getString(R.string.lay_balance), "€", "0.00"), texts((View) main.findViewById(R.id.tv_balance).getParent()));
        click(main, R.id.layout_user_info);
        assertNotNull(started(AccountInfoActivity.class));
    }

    /** The editor checks the nickname, saves the profile and the Mine tab shows the new name. */
    @Test
    public void editProfile() {
        MainActivity main = mineTab();
        AccountInfoActivity info = profile(main);
        assertShowsWord(info.findViewById(R.id.align_right_img), R.drawable.icon_edit);
        click(info, R.id.align_right_layout);
        AccountTheEditorActivity editor = start(started(AccountTheEditorActivity.class));
        type(editor, R.id.edit_nickname, " ");
        click(editor, R.id.btn_save_personal_information);
        assertTrue(toast(editor.getString(R.string.Nicknames_Not_Null)));
        type(editor, R.id.edit_nickname, "Mia");
        type(editor, R.id.edit_birthday_year, "1990");
        type(editor, R.id.edit_birthday, "05-17");
        type(editor, R.id.edit_sex_selection, editor.getString(R.string.LIST_gender_female));
        // each value stands in its label's row, which takes the tap
        waitFor(() -> true);
        assertEquals(List.of(editor.getString(R.string.lay_birthday_year), "1990"), texts(editor.findViewById(R.id.line_birthday_year)));
        assertEquals(List.of(editor.getString(R.string.lay_birthday), "05-17"), texts(editor.findViewById(R.id.line_birthday)));
        assertEquals(List.of(editor.getString(R.string.lay_sex_selection), editor.getString(R.string.LIST_gender_female)), texts(editor.findViewById(R.id.line_sex_selection)));
        assertEquals(R.id.line_countries_and_regions, ((View) editor.findViewById(R.id.tv_countries_and_regions).getParent()).getId());
        click(editor, R.id.btn_save_personal_information);
        waitFor(editor::isFinishing);
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().toString().equals("Mia"));
    }

    /** A mismatched confirmation is refused; a new password is set and then signs in. */
    @Test
    public void setPassword() {
        MainActivity main = mineTab();
        String phone = UserDBData.findFirst(UserDBData.class).mobile;
        AccountInfoActivity info = profile(main);
        click(info, R.id.ral_account_info_password);
        Intent intent = started(AccountChangePasswordActivity.class);
        assertEquals("0", intent.getStringExtra("ispwd"));
        AccountChangePasswordActivity screen = start(intent);
        type(screen, R.id.edit_new_password, "abc123");
        type(screen, R.id.edit_confirm_password, "abc124");
        click(screen, R.id.btn_submit_user_password);
        assertTrue(toast(screen.getString(R.string.FORM_validation_ERROR_confirmPassword)));
        type(screen, R.id.edit_confirm_password, "abc123");
        click(screen, R.id.btn_submit_user_password);
        waitFor(screen::isFinishing);
        assertTrue(toast(screen.getString(R.string.set_password)));
        login(phone, "abc123");
    }

    /** With the password screen's logout "1": an account without a password sets one, then is logged out. */
    @Test
    public void logOutWithoutPassword() {
        AccountInfoActivity info = profile(mineTab());
        click(info, R.id.tv_account_info_exit);
        Intent intent = started(AccountChangePasswordActivity.class);
        assertEquals("1", intent.getStringExtra("logout"));
        AccountChangePasswordActivity screen = start(intent);
        // the title keeps its own row, on one line; the subtitle shows below it
        TextView title = screen.findViewById(R.id.left_menu_title);
        waitFor(() -> screen.findViewById(R.id.left_belwo_title).getHeight() > 0);
        int[] at = new int[2], below = new int[2];
        title.getLocationOnScreen(at);
        screen.findViewById(R.id.left_belwo_title).getLocationOnScreen(below);
        assertEquals(1, title.getLineCount());
        assertTrue(below[1] >= at[1] + title.getHeight());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.left_menu_hint)));
        type(screen, R.id.edit_new_password, "abc123");
        type(screen, R.id.edit_confirm_password, "abc123");
        click(screen, R.id.btn_submit_user_password);
        waitFor(screen::isFinishing);
        assertNull(UserDBData.findFirst(UserDBData.class));
        assertNotNull(started(NewLoginUIActivity.class));
    }

    /** The demo user (with a password) confirms the logout dialog and is signed out. */
    @Test
    public void logOut() {
        loginDemo();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.tv_user_name) != null);
        click(main, R.id.rb_main_account);
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().toString().equals("Demo"));
        AccountInfoActivity info = profile(main);
        click(info, R.id.tv_account_info_exit);
        dialogClick(R.id.tv_right);
        assertNull(UserDBData.findFirst(UserDBData.class));
        assertTrue(info.isFinishing());
        assertNotNull(started(NewLoginUIActivity.class));
    }

    /** Deleting the account asks first, then the server drops it and the app signs out. */
    @Test
    public void deleteAccount() {
        MainActivity main = mineTab();
        String phone = UserDBData.findFirst(UserDBData.class).mobile;
        AccountInfoActivity info = profile(main);
        assertTrue(texts(info.findViewById(R.id.ral_account_info_delete)).contains(info.getString(R.string.delete_Account)));
        // each value stands in its label's row; "Log out" comes after the rows, not among them
        assertEquals(List.of(info.getString(R.string.lay_phone), phone), texts(info.findViewById(R.id.ral_account_info_phone)));
        assertEquals(List.of(info.getString(R.string.lay_gender), info.getString(R.string.LIST_gender_secret)), texts(info.findViewById(R.id.ral_account_info_gender)));
        int[] exit = new int[2], email = new int[2];
        info.findViewById(R.id.tv_account_info_exit).getLocationOnScreen(exit);
        info.findViewById(R.id.ral_account_info_email).getLocationOnScreen(email);
        assertTrue(exit[1] > email[1]);
        click(info, R.id.ral_account_info_delete);
        Intent intent = started(DeleteAccountActivity.class);
        assertEquals(phone, intent.getStringExtra("phone"));
        DeleteAccountActivity screen = start(intent);
        click(screen, R.id.tv_account_info_delete);
        dialogClick(R.id.tv_right);
        waitFor(() -> toast("注销成功"));
        assertNull(UserDBData.findFirst(UserDBData.class));
        assertNotNull(started(NewLoginUIActivity.class));
    }

    /** Feedback's back label reads "Back"; a suggestion needs 20 characters; a sent one is listed, with its author, among the thanked ideas. */
    @Test
    public void sendSuggestion() {
        MainActivity main = mineTab();
        String name = ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
        click(main, R.id.layout_suggest);
        SuggestionsActivity screen = start(started(SuggestionsActivity.class));
        waitText(screen, "Back");
        click(screen, R.id.submit_suggest_bt);
        assertTrue(toast(screen.getString(R.string.cantempty)));
        type(screen, R.id.input_sugg_edt, "Too short");
        click(screen, R.id.submit_suggest_bt);
        assertTrue(toast(screen.getString(R.string.morethan20)));
        type(screen, R.id.input_sugg_edt, "Please add a vegan menu filter.");
        click(screen, R.id.submit_suggest_bt);
        waitFor(screen::isFinishing);
        waitText(start(SuggestionsActivity.class), name);
    }

    /** About shows the server's about text; push is switched off after confirming and on again; the refund policy opens. */
    @Test
    public void aboutAndPush() {
        MainActivity main = mineTab();
        waitFor(() -> EventBus.getDefault().getStickyEvent(AccountPersonalCenter.class) != null);
        click(main, R.id.layout_about);
        AccountAboutUsActivity about = start(started(AccountAboutUsActivity.class));
        waitText(about, "Obnorel brings food to your door.");
        CompoundButton push = about.findViewById(R.id.switch_bt);
        assertTrue(push.isChecked());
        // the switch stands in the push row, the current version in the version row
        assertSame(about.findViewById(R.id.ral_close_push), push.getParent());
        assertSame(about.findViewById(R.id.ral_version), about.findViewById(R.id.tv_version_name).getParent());
        // each social link shows its own name, wider than tall so it reads
        int[][] links = {{R.id.wei_bo, R.drawable.about_weibo}, {R.id.we_chat, R.drawable.about_wechat}, {R.id.facebook, R.drawable.about_facebook},
                {R.id.twitter, R.drawable.about_twitter}, {R.id.instagram, R.drawable.about_instagram}};
        for (int[] link : links) assertShowsWord(about.findViewById(link[0]), link[1]);
        click(about, R.id.ral_close_push);
        dialogClick(R.id.tv_right);
        assertFalse(push.isChecked());
        assertTrue(JPushInterface.isPushStopped(about));
        click(about, R.id.ral_close_push);
        assertTrue(push.isChecked());
        click(about, R.id.ral_account_refund);
        assertEquals("https://api.fooddelivery.example/docs/refundEn.html", started(OurWebActivity.class).getStringExtra("webUrl"));
    }

    /** My reviews are counted and listed; deleting one after confirming leaves one fewer; a new user sees the empty state, whose button opens the running main screen's orders tab. */
    @Test
    public void myReviews() {
        login("409876543", "654321");
        MyReviewActivity screen = start(MyReviewActivity.class);
        TextView count = screen.findViewById(R.id.number_tv);
        waitFor(() -> count.getText().toString().endsWith("reviews"));
        int before = Integer.parseInt(count.getText().toString().split(" ")[0]);
        RecyclerView list = screen.findViewById(R.id.recycler_review);
        waitFor(() -> list.getChildCount() > 0);
        // each star bar has its caption beside it
        assertEquals(List.of(screen.getString(R.string.lay_restaurant)), texts((View) list.getChildAt(0).findViewById(R.id.comments_1).getParent()));
        assertEquals(List.of(screen.getString(R.string.lay_take_away)), texts((View) list.getChildAt(0).findViewById(R.id.comments_2).getParent()));
        assertEquals(List.of(screen.getString(R.string.lay_support)), texts((View) list.getChildAt(0).findViewById(R.id.comments_3).getParent()));
        list.getChildAt(0).findViewById(R.id.item_review_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_ok).performClick();
        waitFor(() -> count.getText().toString().equals((before - 1) + " reviews") || before == 1 && count.getVisibility() != View.VISIBLE);

        MainActivity main = mineTab();
        MyReviewActivity empty = start(MyReviewActivity.class);
        waitFor(() -> empty.findViewById(R.id.type_2).getVisibility() == View.VISIBLE);
        click(empty, R.id.bu_go_comment);
        assertSame(main, deliver(started(MainActivity.class)));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    /** After a wrong password is refused, the password verifies the user, who then moves the account to a new (Finnish) phone with its SMS code (a code request the server fails is reported). */
    @Test
    public void changePhone() {
        MainActivity main = mineTab();
        AccountInfoActivity info = profile(main);
        click(info, R.id.ral_account_info_password);
        AccountChangePasswordActivity password = start(started(AccountChangePasswordActivity.class));
        type(password, R.id.edit_new_password, "abc123");
        type(password, R.id.edit_confirm_password, "abc123");
        click(password, R.id.btn_submit_user_password);
        waitFor(password::isFinishing);
        // the Mine tab reloads the profile, which now has a password
        waitFor(() -> EventBus.getDefault().getStickyEvent(AccountPersonalCenter.class).getIs_exist_pwd() == 1);

        AccountInfoActivity again = profile(main);
        click(again, R.id.ral_account_info_phone);
        AccountValidationActivity verify = start(started(AccountValidationActivity.class));
        waitFor(() -> verify.findViewById(R.id.edit_password_authentication) != null);
        // the password tab's own button (the other tabs have one of the same id)
        View tab = verify.findViewById(R.id.edit_password_authentication);
        while (tab.findViewById(R.id.btn_continue_to_next_step) == null) tab = (View) tab.getParent();
        View next = tab.findViewById(R.id.btn_continue_to_next_step);
        type(verify, R.id.edit_password_authentication, "wrong1");
        enableClicks();
        next.performClick();
        waitFor(() -> toast("Wrong password"));
        type(verify, R.id.edit_password_authentication, "abc123");
        enableClicks();
        next.performClick();
        waitFor(verify::isFinishing);
        AccountModifyActivity modify = start(started(AccountModifyActivity.class));
        // the picker's tap target shows the code the screen sends until another is picked
        assertEquals("+0086", ((TextView) modify.findViewById(R.id.area_code_tv)).getText().toString());
        // the area code picker is labelled as such, not "More"
        waitText(modify, modify.getString(R.string.lay_area_code_tv_spare));
        assertFalse(texts(modify.getWindow().getDecorView()).contains(modify.getString(R.string.lay_more)));
        // Finland's code is picked; a Finnish number, shorter than a Chinese one, can be sent a code
        click(modify, R.id.area_code_tv);
        Intent pick = started(CountriesCodeActivity.class);
        CountriesCodeActivity codes = start(pick);
        type(codes, R.id.search_city, "Finland");
        ((ListView) codes.findViewById(R.id.country_lvcountry)).performItemClick(null, 0, 0);
        shadowOf(modify).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        String phone = "46" + (1000000 + new java.util.Random().nextInt(8999999));
        type(modify, R.id.edit_mobile_authentication, phone);
        assertTrue(modify.findViewById(R.id.btn_continue_send).isEnabled());
        serverError("/v1/user/sendCode", () -> {
            click(modify, R.id.btn_continue_send);
            waitFor(() -> toast(modify.getString(R.string.ERROR_network_serverInternal_NOTE)));
        });
        Server.lastCode = null;
        click(modify, R.id.btn_continue_send);
        waitFor(() -> Server.lastCode != null);
        type(modify, R.id.edit_mobile_verification_code, "000000".equals(Server.lastCode) ? "111111" : "000000");
        click(modify, R.id.btn_continue_to_update);
        waitFor(() -> toast("Wrong verification code"));
        type(modify, R.id.edit_mobile_verification_code, Server.lastCode);
        click(modify, R.id.btn_continue_to_update);
        waitFor(modify::isFinishing);
        login(phone, "abc123");
    }

    /** A Finnish user verifies by SMS code on the phone tab, which keeps its number when the screen is built again; without a connection, sending and checking the code say so and can be tried again, as can a code request the server fails. */
    @Test
    public void verifyByPhone() {
        login("405550104", "123456");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        accountTab(main);
        click(profile(main), R.id.ral_account_info_phone);
        Intent intent = started(AccountValidationActivity.class);
        // the device is rotated: the screen is built again from its saved state
        Bundle saved = new Bundle();
        Robolectric.buildActivity(AccountValidationActivity.class, intent).setup().pause().stop().saveInstanceState(saved).destroy();
        AccountValidationActivity verify = Robolectric.buildActivity(AccountValidationActivity.class, intent).setup(saved).get();
        waitFor(() -> verify.findViewById(R.id.edit_mobile_authentication) != null);
        assertEquals("405550104", ((TextView) verify.findViewById(R.id.edit_mobile_authentication)).getText().toString());
        // the phone tab's own button (the password tab has one of the same id)
        View send = verify.findViewById(R.id.btn_continue_send), tab = send;
        while (tab.findViewById(R.id.btn_continue_to_next_step) == null) tab = (View) tab.getParent();
        View next = tab.findViewById(R.id.btn_continue_to_next_step);
        // the home screen closes, so that only this screen's requests meet the lost connection
        home.pause().stop().destroy();
        offline(() -> {
            click(verify, R.id.btn_continue_send);
            waitFor(send::isEnabled);
            assertTrue(toast("Failed to connect to /127.0.0.1:1"));
            type(verify, R.id.edit_mobile_verification_code, "123456");
            int shown = ShadowToast.shownToastCount();
            enableClicks();
            next.performClick();
            waitFor(() -> ShadowToast.shownToastCount() > shown);
        });
        serverError("/v1/user/sendCode", () -> {
            click(verify, R.id.btn_continue_send);
            waitFor(() -> toast(verify.getString(R.string.ERROR_network_serverInternal_NOTE)) && send.isEnabled());
        });
        Server.lastCode = null;
        click(verify, R.id.btn_continue_send);
        waitFor(() -> Server.lastCode != null);
        type(verify, R.id.edit_mobile_verification_code, Server.lastCode);
        enableClicks();
        next.performClick();
        waitFor(verify::isFinishing);
        assertNotNull(started(AccountModifyActivity.class).getStringExtra("token"));
    }

    /** Runs the steps with the server out of reach, as without a network: the app's requests fail to connect. */
    private static void offline(Runnable steps) {
        withRetrofit(online -> online.newBuilder().baseUrl("http://127.0.0.1:1/").build(), steps);
    }

    /** Choosing Chinese in the language dialog stores it, switches the app's texts and restarts from the splash screen. */
    @Test
    public void changeLanguage() {
        MainActivity main = mineTab();
        assertFalse(LanguageUtil.isChina());
        chooseLanguage(main, R.id.language_zh);
        assertTrue(LanguageUtil.isChina());
        assertEquals("zh", LocalManageUtil.setLocal(main).getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotNull(started(SplashActivity.class));
        assertTrue(main.isFinishing());
    }

    /** After Chinese is chosen the app starts again with its own labels in Chinese; English brings the English ones back. */
    @Test
    public void chineseLabelsThenEnglishAgain() {
        chooseLanguage(mineTab(), R.id.language_zh);
        MainActivity chinese = start(MainActivity.class);
        assertEquals("浏览", ((TextView) chinese.findViewById(R.id.tv_rest)).getText().toString());
        accountTab(chinese);
        waitText(chinese, "我的地址");
        // a toast made through the application reads in the chosen language too
        click(chinese, R.id.layout_suggest);
        SuggestionsActivity screen = start(started(SuggestionsActivity.class));
        click(screen, R.id.submit_suggest_bt);
        assertTrue(toast(screen.getString(R.string.cantempty)));
        chooseLanguage(chinese, R.id.language_en);
        MainActivity english = start(MainActivity.class);
        assertEquals("Browse", ((TextView) english.findViewById(R.id.tv_rest)).getText().toString());
        accountTab(english);
        waitText(english, "My addresses");
    }

    /** Unreached, started by its own intent: the form needs a city, picked from the server's list, before it is sent. */
    @Test
    public void merchantSignUp() {
        loginDemo();
        MerchantEntryActivity form = start(MerchantEntryActivity.class);
        type(form, R.id.et_merchant_name, "Mia's Deli");
        type(form, R.id.et_contact, "Mia");
        type(form, R.id.et_phone, "401112233");
        click(form, R.id.btn_commit);
        assertTrue(toast(form.getString(R.string.merchant_entry_nomal)));
        waitFor(() -> {
            // until the city list has arrived, a tap on the city row fetches it again
            if (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.city_recyc) == null) click(form, R.id.lin_city);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.city_recyc) != null;
        });
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.city_recyc);
        waitFor(() -> cities.getChildCount() > 0);
        TextView first = cities.getChildAt(0).findViewById(R.id.choose_content);
        String city = first.getText().toString();
        first.performClick();
        assertEquals(city, ((TextView) form.findViewById(R.id.edit_city)).getText().toString());
        click(form, R.id.btn_commit);
        waitFor(form::isFinishing);
        assertTrue(toast(form.getString(R.string.merchant_entry_commit_success)));
    }

    /** The Mine tab shows its three banners; the invite banner opens the campaign page; only its exact share link opens the share sheet. */
    @Test
    public void invitePage() {
        MainActivity main = mineTab();
        RecyclerView banners = main.findViewById(R.id.rv_coupon);
        // the three banners lie side by side, each whole in the list's width
        waitFor(() -> banners.getChildCount() == 3);
        for (int i = 0; i < 3; i++) assertTrue(banners.getChildAt(i).isShown() && banners.getChildAt(i).getRight() <= banners.getWidth());
        banners.getChildAt(1).performClick();
        Intent intent = started(ShareWebActivity.class);
        assertEquals(Constants.SHARE_URL_EN, intent.getStringExtra("webUrl"));
        ShareWebActivity page = start(intent);
        WebView web = page.findViewById(R.id.our_web);
        assertEquals(Constants.SHARE_URL_EN, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://share.example/"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://share.example/?x=1"));
    }

    /** The favourites row opens the favourites screen, which shows its empty state for a user without any. */
    @Test
    public void favourites() {
        MainActivity main = mineTab();
        click(main, R.id.tv_favorites);
        AccountFavoritesActivity screen = start(started(AccountFavoritesActivity.class));
        waitFor(() -> screen.findViewById(R.id.rv_browse) != null && screen.findViewById(R.id.rv_browse).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.un_collection_ral).getVisibility());
        waitFor(() -> texts(screen.findViewById(R.id.un_collection_ral)).contains("Go shopping"));
        assertEquals(List.of(screen.getString(R.string.my_favorites_empty), "Go shopping"), texts(screen.findViewById(R.id.un_collection_ral)));
    }

    /** Linking WeChat or QQ needs its app; without it on the device the screen says so and links nothing. */
    @Test
    public void linkSocialAccount() {
        AccountInfoActivity info = profile(mineTab());
        click(info, R.id.ral_remove_bing);
        AccountRemoveBindingActivity screen = start(started(AccountRemoveBindingActivity.class));
        // each account's row shows its name and its own Connect
        String connect = screen.getString(R.string.my_info_connectedAccounts_edit_action_connect_LABEL);
        waitFor(() -> texts(screen.findViewById(R.id.ral_remove_bing_wechat)).equals(List.of("WeChat", connect)));
        assertEquals(List.of("QQ", connect), texts(screen.findViewById(R.id.ral_remove_bing_qq)));
        assertEquals(List.of("Facebook", connect), texts(screen.findViewById(R.id.ral_remove_bing_fb)));
        click(screen, R.id.ral_remove_bing_wechat);
        waitFor(() -> toast(screen.getString(R.string.ssdk_wechat_client_inavailable)));
        click(screen, R.id.ral_remove_bing_qq);
        waitFor(() -> toast(screen.getString(R.string.ssdk_qq_client_inavailable)));
    }
}
