/*
 * Robolectric tests of the main screen's start-up calls to the server and of the first-run guide
 * pages. They check the shared state those calls set on MyApplication and Contants, and the market
 * tab's red dot: it shows, and after the market is entered the server keeps it cleared. They also
 * check that in Shanghai the discover tab, named Banquet, opens a web page after login, that the
 * support button leads to a chat login, and that the guide's button pages forward and then leaves
 * for login or home. main skips the location guide, and idle reports when the app's OkHttp client
 * has no running call, so that answers land before a screen is started again.
 */
package com.obnorel.client_android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.ChatClient;
import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.newhome.constants.Contants;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;

import studio.sytator.obnorel.R;

public class StartUpCallsAndGuideTest extends StartAndLoginBase {

    /**
     * An explicit intent for the code login screen, which loginByCode starts and fills in as a
     * user would.
     */
    private static Intent loginScreen() {
        return new Intent(RuntimeEnvironment.getApplication(), NewLoginUIActivity.class);
    }

    /** Starts the main screen with the location guide already answered. */
    private static MainActivity main() {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
        return start(MainActivity.class);
    }

    /**
     * Reads the dispatcher behind the app's Retrofit instance; runningCallsCount counts only calls
     * that have started, not queued ones.
     */
    private static boolean idle() {
        return ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    @Test
    public void startUpCallsSetCartEditionTimeRedDotAndTabs() {
        loginByCode(loginScreen(), "401230030");
        // The three flags are cleared first, so the waits below see values set by this start's
        // calls, not ones left by an earlier test.
        MyApplication.openNewCart = false;
        MyApplication.getInstance().dateTime = null;
        Contants.hasNewTab = false;
        MainActivity main = main();
        View redFair = main.findViewById(R.id.red_fair);
        // The flag and the visible dot are awaited together, since the dot is checked on screen,
        // not just in the flag.
        waitFor(() -> Contants.hasNewTab && redFair.getVisibility() == View.VISIBLE);
        waitFor(() -> MyApplication.openNewCart && MyApplication.getInstance().dateTime != null);
        for (int tab : new int[]{R.id.rb_main_browse, R.id.rb_main_fair, R.id.rb_main_discover, R.id.rb_main_order, R.id.rb_main_account})
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        // Five tabs show, while the e-commerce tab stays gone for this user.
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_ecommerce).getVisibility());
        assertEquals("Discover", ((TextView) main.findViewById(R.id.tv_edit)).getText().toString());
        // The same calls store the city type as the string 0.
        assertEquals("0", SharePreferenceUtil.getCityType());
        // entering the market clears its dot on the server too: the next start shows none
        click(main, R.id.rb_main_fair);
        assertEquals(View.GONE, redFair.getVisibility());
        waitFor(StartUpCallsAndGuideTest::idle);
        // hasNewTab is cleared again so that the second screen's answer is awaited anew; once it
        // has come with no call running, the dot must still be gone.
        Contants.hasNewTab = false;
        MainActivity again = main();
        waitFor(() -> Contants.hasNewTab && idle());
        assertEquals(View.GONE, again.findViewById(R.id.red_fair).getVisibility());
    }

    /** Half a second on home, then the market is entered and the app left at once, before the server confirms the seen dot: nothing breaks. */
    @Test
    public void leavingRightAfterEnteringMarket() {
        loginByCode(loginScreen(), "401230035");
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View redFair = main.findViewById(R.id.red_fair);
        // The dot is up and no call is running, so the only calls in flight later are those the
        // market click starts.
        waitFor(() -> redFair.getVisibility() == View.VISIBLE && idle());
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        // performClick is used directly, without click's looper idle, so the market's call is
        // still on its way when back is pressed twice.
        main.findViewById(R.id.rb_main_fair).performClick();
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The screen goes through pause, stop and destroy before that answer, and requestsDone is
        // awaited so the answer lands in this test.
        controller.pause().stop().destroy();
        waitFor(AppTestBase::requestsDone);
    }

    @Test
    public void banquetTabOpensItsPageAfterLogin() {
        // in Shanghai the server names the discover tab after the banquet service
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", "31.2304").putString("lng", "121.4737").putString("city", "Shanghai").putString("country", "中国").commit();
        SharePreferenceUtil.saveNowLatAndLong("31.2304", "121.4737");
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        TextView label = main.findViewById(R.id.tv_edit);
        // The tab's label changes only after the server answers, so the test polls for Banquet.
        waitFor(() -> "Banquet".equals(label.getText().toString()));
        click(main, R.id.rb_main_discover);
        // Before login the discover tap starts the login screen for a result.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewLoginUIActivity.class.getName(), login.intent.getComponent().getClassName());
        loginByCode(login.intent, "401230031");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        // After login the same tap starts JYWebActivity on a URL ending in /page/party instead of
        // switching pages, so the pager stays on 0.
        click(main, R.id.rb_main_discover);
        Intent web = waitStarted(JYWebActivity.class);
        assertTrue(web.getStringExtra("webUrl").endsWith("/page/party"));
        assertEquals(0, pager.getCurrentItem());
        JYWebActivity page = start(web);
        assertEquals("Banquet", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        // the header's close button says "Close"; the back arrow nothing handles is hidden
        waitFor(() -> page.findViewById(R.id.align_right_img).getWidth() > 0);
        assertFalse(page.findViewById(R.id.top_menu_left).isShown());
        assertShowsWord(page.findViewById(R.id.align_right_img), R.drawable.icon_close);
    }

    @Test
    public void supportChatFetchesTheChatAccountAndTriesItsLogin() {
        loginByCode(loginScreen(), "401230032");
        MainActivity main = main();
        click(main, R.id.rb_main_order);
        // Cleared so that the wait below sees only a chat login this test caused.
        ChatClient.lastLogin = null;
        // The contact view is looked up only once the order page has it.
        waitFor(() -> main.findViewById(R.id.contact) != null);
        ImageView contact = main.findViewById(R.id.contact);
        contact.performClick();
        // the choice offers a call and the chat, each by name, and a Cancel that closes it
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals(java.util.List.of("Phone", "Online support", "Cancel")));
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.getWindow().getDecorView(), chooser.findViewById(R.id.close_this_dialog_view));
        waitFor(() -> !chooser.isShowing());
        // the button tapped says "Support" at its word's width
        assertShowsWord(contact, R.drawable.icon_contact_support);
        enableClicks();
        contact.performClick();
        // The second tap is followed through: the tv_right view of its dialog is clicked once that
        // dialog is up.
        waitFor(() -> dialog(R.id.tv_right) != null);
        dialog(R.id.tv_right).performClick();
        // the chat account the server keeps for the user goes to the helpdesk, which can't be reached
        waitFor(() -> ChatClient.lastLogin != null);
        // The chat account is user followed by the uid the interceptor holds.
        assertEquals("user" + BaseInterceptor.getBaseInterceptor().getUid(), ChatClient.lastLogin);
        waitFor(StartUpCallsAndGuideTest::idle);
        // Once every call has ended, no screen was started.
        assertNull(nextStarted());
    }

    @Test
    public void guidePagesThenLoginOrMain() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Three pages: two taps move the pager from page 0 to page 2 and start nothing.
        assertEquals(3, pager.getAdapter().getCount());
        click(guide, R.id.guide_bt);
        click(guide, R.id.guide_bt);
        assertEquals(2, pager.getCurrentItem());
        assertNull(nextStarted());
        // The tap on the last page, while logged out, starts LoginActivity with the extra splash
        // set to splash, and finishes the guide.
        click(guide, R.id.guide_bt);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("splash", login.getStringExtra("splash"));
        assertTrue(guide.isFinishing());
        // Logged in, a new guide's three taps from the first page lead to MainActivity instead of
        // login.
        loginByCode(loginScreen(), "401230033");
        nextStarted();
        guide = start(GuideActivity.class);
        for (int i = 0; i < 3; i++) click(guide, R.id.guide_bt);
        assertNotNull(waitStarted(MainActivity.class));
    }

    /** A user who swipes to the last guide page leaves the guide with one tap. */
    @Test
    public void guideSwipedToLastPageLeavesOnTap() {
        GuideActivity guide = start(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // The pager was moved to the last page without a smooth scroll, so this single tap leaves
        // the guide.
        click(guide, R.id.guide_bt);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
