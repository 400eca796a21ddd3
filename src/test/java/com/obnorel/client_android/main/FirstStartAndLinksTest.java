/*
 * Robolectric tests that take the app from a launcher start or a link, through the consent dialog,
 * the start-up ad, the city choice and the location guide, to the main screen. They then check how
 * that screen's tabs, push jumps and a shared mini-program event open pages, some only after a
 * login. The helpers share the flow: launch builds the launcher intent, agreeToTerms clicks
 * through consent, refuseLocation denies the permission request, row finds a list row by its text,
 * and waitGuide returns the guide popup once it is laid out. Each test begins logged out, and the
 * tests that write is_locate as false do not meet the guide.
 */
package com.obnorel.client_android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WXEntryActivity;

/**
 * The base class deletes the stored user before each test and, after it, waits until the HTTP
 * dispatcher has no running call.
 */
public class FirstStartAndLinksTest extends StartAndLoginBase {
    /** The home tab's first-order offer from the server, shown before login. */
    private static final String HOME_GREETING = "Welcome! New users get 5 off their first order";
    /**
     * Both location permissions. Granting them up front means the start screen's request is not
     * answered by the test, while refuseLocation answers it with both denied.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Starts whatever activity the package manager gives as this package's launcher entry, as a
     * tap on the app icon would; the result is used as a SplashActivity, so that entry must be the
     * splash screen.
     */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The consent dialog is taken as the latest dialog Robolectric recorded, once it is showing;
     * its agree view must dismiss it, or the assertion fails the test.
     */
    private static void agreeToTerms() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_agree).performClick();
        assertFalse(consent.isShowing());
    }

    /** The row of a list whose texts include the text. */
    private static View row(ViewGroup list, String text) {
        // Only direct children are scanned, so for a RecyclerView only the rows currently attached
        // are found; null means no such row yet, which callers poll on before clicking.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void firstStartAgreesAndReachesHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        launch();
        agreeToTerms();
        // The skip control is clicked at once rather than letting the ad run out.
        ADActivity ad = start(waitStarted(ADActivity.class));
        click(ad, R.id.layout_skip);
        MainActivity main = start(waitStarted(MainActivity.class));
        waitFor(() -> shows(main, HOME_GREETING));
        assertTrue(main.findViewById(R.id.rb_main_browse).isShown());
        // a second start asks nothing and goes straight to the ad
        launch();
        waitStarted(ADActivity.class);
    }

    /** A link whose id is not a restaurant number starts the app as a plain start does. */
    @Test
    public void linkWithoutRestaurantNumberStartsAsUsual() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The id abc is not a number, so there is no restaurant to open; the jump splash is
        // expected to hand over to the main screen and finish itself.
        JumpSplashActivity splash = start(new Intent(Intent.ACTION_VIEW, Uri.parse("obnorel://open?id=abc"), RuntimeEnvironment.getApplication(), JumpSplashActivity.class));
        agreeToTerms();
        waitStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void locationRefusedChoosesCityThenHome() {
        // Location is not granted here, so the splash asks for it and refuseLocation denies both
        // permissions; after consent the app goes to the city choice instead of the ad.
        refuseLocation(launch());
        agreeToTerms();
        CityChoiceActivity choice = start(waitStarted(CityChoiceActivity.class));
        ViewGroup cities = choice.findViewById(R.id.recycler_view);
        // The city list fills asynchronously, so the test polls until the Helsinki row is attached
        // and only then clicks its ll_city view.
        waitFor(() -> row(cities, "Helsinki") != null);
        row(cities, "Helsinki").findViewById(R.id.ll_city).performClick();
        // The intent the city click started carries the chosen city as the city_bean parcelable,
        // with its latitude still the string 60.1699.
        Intent next = nextStarted();
        ChoiceCityBean.City_childEntity city = next.getParcelableExtra("city_bean");
        assertEquals("60.1699", city.getLatitude());
        // Picking the city also stores its country, compared here with the Chinese name the city
        // data uses.
        assertEquals("芬兰", SharePreferenceUtil.getCountry());
        // That intent opens the map on the city; use_address is clicked only once tv_address has
        // text, that is, once the lookup of the map centre has answered.
        Activity map = start(next);
        TextView address = map.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        click(map, R.id.use_address);
        Intent main = waitStarted(MainActivity.class);
        // The extra defaults to true in this lookup, so the assertion passes only when the intent
        // carries an explicit false.
        assertFalse(main.getBooleanExtra("is_location", true));
        // Compared within 0.01, so anything from 60.16 to 60.18 passes: the city's 60.1699 or a
        // map centre near it.
        assertEquals(60.17, Double.parseDouble(SharePreferenceUtil.getNowLat()), 0.01);
        // the next start, refused again, shows the start-up ad, which hands home the same flag
        refuseLocation(launch());
        // No agreeToTerms this time: the terms were agreed on the first start, and the test goes
        // straight to the ad after the refusal.
        click(start(waitStarted(ADActivity.class)), R.id.layout_skip);
        assertFalse(waitStarted(MainActivity.class).getBooleanExtra("is_location", true));
    }

    /** The user refuses the start screen's location request. */
    private static void refuseLocation(SplashActivity splash) {
        // The permission request is found as the fragment tagged RxPermissions on the activity's
        // framework fragment manager, and its result callback is called directly, since
        // Robolectric puts up no system prompt.
        waitFor(() -> splash.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        splash.getFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    /** Whether a view of the screen shows the text, on a page in view or not. */
    private static boolean holds(Activity screen, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text views whose text contains the
        // string, ignoring case, and also visits ViewPager pages that are attached but scrolled
        // out of view; an empty list means no match.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * The guide is the latest popup window Robolectric recorded for the application; waiting for
     * its content to be laid out lets clicks and drawn checks on its buttons see real sizes.
     */
    private static PopupWindow waitGuide() {
        // shown and laid out
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().isLaidOut());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void locationGuideClosedUsesDefaultPlaceOnce() {
        // No is_locate value is written first, so home is expected to put up the location guide.
        MainActivity main = start(MainActivity.class);
        PopupWindow guide = waitGuide();
        // its close button says "Close"
        assertShowsWord(guide.getContentView().findViewById(R.id.close), R.mipmap.icon_close);
        // Closing the guide without choosing a city leaves a default place: home lists a
        // restaurant near it and the stored coordinates become 39.955924, 116.459343.
        guide.getContentView().findViewById(R.id.close).performClick();
        assertFalse(guide.isShowing());
        waitFor(() -> holds(main, "Old Shanghai Noodles"));
        assertEquals("39.955924", SharePreferenceUtil.getNowLat());
        assertEquals("116.459343", SharePreferenceUtil.getNowLong());
        // A second home screen gets 1.5 s of wall time; the latest popup still being the closed
        // one shows that the guide came only once.
        start(MainActivity.class);
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == guide);
    }

    @Test
    public void locationGuideChoosesCity() {
        MainActivity main = start(MainActivity.class);
        // Choosing a city from the guide opens the city choice and finishes home.
        waitGuide().getContentView().findViewById(R.id.choose_city).performClick();
        waitStarted(CityChoiceActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsGateOrdersBehindLoginAndBackTwiceExits() {
        // Writing is_locate as false keeps the location guide from covering the tabs.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        waitFor(() -> shows(main, HOME_GREETING));
        // with Home shown, the label-less Discover icon reads its word
        ImageView discover = main.findViewById(R.id.iv_edit);
        assertEquals(R.drawable.icon_tab_bar_discover, shadowOf(discover.getDrawable()).getCreatedFromResId());
        assertNotPlain(discover);
        // Account needs no login: the pager moves at once to page 5.
        click(main, R.id.rb_main_account);
        assertEquals(5, pager.getCurrentItem());
        // Orders are gated: the tap starts the login screen for a result and the pager stays on
        // the account page, 5.
        click(main, R.id.rb_main_order);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewLoginUIActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(5, pager.getCurrentItem());
        // A cancelled login leaves the gate shut, so the next order tap starts login again.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        click(main, R.id.rb_main_order);
        login = shadowOf(main).getNextStartedActivityForResult();
        // loginByCode drives the real login screen from the recorded intent; the RESULT_OK then
        // handed to home is what lets the order tab through.
        loginByCode(login.intent, "401230010");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The logged-out welcome prompt going away shows that home has reloaded for the logged-in
        // user.
        waitFor(() -> !holds(main, "Log in for your welcome gift"));
        click(main, R.id.rb_main_order);
        // Once logged in, the tabs map to pages this way: order 4, fair 2, browse 0.
        assertEquals(4, pager.getCurrentItem());
        click(main, R.id.rb_main_fair);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.rb_main_browse);
        assertEquals(0, pager.getCurrentItem());
        // The first back press only shows the quit toast and keeps the screen; the second finishes
        // it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.APP_ANDROID_quitConfirmation), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushJumpsOpenTabsBehindLogin() {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
        // Built through a controller so that later intents reach the running screen through
        // newIntent, as a push would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // A push to orders while logged out starts login for a result and leaves the pager on
        // home, 0.
        controller.newIntent(new Intent().putExtra("jumpType", "order"));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NewLoginUIActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
        // No result is handed back to home after this login, yet the jumps below still open the
        // order page.
        loginByCode(login, "401230011");
        // Each jump type is paired by index with its expected page; other, an unknown type, lands
        // on home, page 0, as home does.
        String[] jumps = {"mine", "order", "market", "home", "other"};
        int[] pages = {5, 4, 2, 0, 0};
        for (int i = 0; i < jumps.length; i++) {
            controller.newIntent(new Intent().putExtra("jumpType", jumps[i]));
            // The jump type is the assertion message, so a failure names the jump.
            assertEquals(jumps[i], pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void miniProgramShareOpensItsBannerList() {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
        // A sticky post stays on the bus, so an event posted before home starts is still delivered
        // when home registers for it.
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"channel_type\":\"small\",\"smb_id\":\"3\",\"needshare\":true}", WXEntryActivity.WxData.class));
        start(MainActivity.class);
        Intent banner = waitStarted(BannerActivity.class);
        // smb_id 3 comes through as bannerType, add_type is 20, and needshare passes through as
        // true.
        assertEquals("3", banner.getStringExtra("bannerType"));
        assertEquals(20, banner.getIntExtra("add_type", 0));
        assertTrue(banner.getBooleanExtra("needshare", false));
    }
}
