/*
 * Robolectric tests for the coupon centre, RebuildCouponFromBannerActivity, and for the shop lists
 * a coupon leads to. Three tests sign in a freshly registered user through the stub server's login
 * endpoints, open the centre by intent and find rows by their visible text. A claim is checked
 * both on screen, by the row button changing from Claim to Use, and on the server through
 * claimed(). Dialogs are DialogFragments looked up by tag and used only once their view exists.
 * couponShops needs no new user; it changes the stored location and writes it back at the end.
 */
package com.obnorel.client_android.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.shopcar.SignedInCartBase;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class CouponCentreTest extends SignedInCartBase {

    /** Signs in a newly registered user (by SMS code), so no coupon is claimed yet. */
    private static void freshUser() {
        // Builds a random number: 40 followed by seven digits from 1000000 to 9999998. For
        // example, Math.random() of 0.5 gives 1000000 + 4499999, so 405499999. A new number each
        // run gives an account with nothing claimed yet.
        String phone = "40" + (1000000 + (int) (Math.random() * 8999999));
        post("v1/login/SMSCode", "{\"phone\":\"" + phone + "\",\"country_code\":\"358\",\"code_type\":\"1\"}");
        // Server.lastCode is read right after the SMS request, so these two calls must stay in
        // this order.
        JsonObject d = post("v1/login/requestLogin", "{\"account\":\"" + phone + "\",\"country_code\":\"358\",\"verify_code\":\"" + Server.lastCode + "\"}").getAsJsonObject("data");
        token = d.get("token").getAsString();
        // The uid and token go into the shared BaseInterceptor instance, and the token also into
        // the inherited field, so screens opened afterwards act as this user.
        BaseInterceptor.getBaseInterceptor().setUid(d.get("uid").getAsString());
        BaseInterceptor.getBaseInterceptor().setToken(token);
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose whole
     * text equals text. It returns null when nothing in the subtree matches, for example while a
     * row is not bound yet.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The claim / use button of the coupon row with this title. */
    private static TextView button(RebuildCouponFromBannerActivity a, String title) {
        waitFor(() -> find(a.findViewById(R.id.rv_all), title) != null);
        // The title and its sure_bt button must share a parent; the button is looked up under the
        // title's parent, not across the whole list.
        return ((View) find(a.findViewById(R.id.rv_all), title).getParent()).findViewById(R.id.sure_bt);
    }

    private static View dialog(RebuildCouponFromBannerActivity a, String tag) {
        DialogFragment[] f = new DialogFragment[1];
        // A one-slot array carries the fragment out of the lambda. The wait also needs the
        // fragment's view, which is null until the fragment has created it, so callers can use the
        // returned view at once.
        waitFor(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    private static int claimed(String title) {
        // Asks the centre for city 1 from 00:00, takes the first time slot's coupons and returns
        // is_receive of the one whose title_en matches; a title not found gives 0. The tests
        // expect 1 before a claim and 2 after.
        for (JsonElement d : post("v1/coupon/getCoupon_centerV2", "{\"city_id\":\"1\",\"start_time\":\"00:00\"}").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("data"))
            if (d.getAsJsonObject().get("title_en").getAsString().equals(title)) return d.getAsJsonObject().get("is_receive").getAsInt();
        return 0;
    }

    /** The centre shows the running time slot; a coupon is claimed and "Use" opens the shops it applies to. */
    @Test
    public void claimAndSeeWhereItApplies() {
        freshUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), RebuildCouponFromBannerActivity.class).putExtra("add_type", 1).putExtra("cityid", "1");
        RebuildCouponFromBannerActivity a = start(in);
        View tabs = a.findViewById(R.id.tab_layout);
        // The tabs must show the 00:00 slot and its Started label before any row is read.
        waitFor(() -> texts(tabs).contains("00:00") && texts(tabs).contains("Started"));
        TextView bt = button(a, "10% off pizza");
        assertEquals("Claim", bt.getText().toString());
        // the section has a title, and each row's claimed share is a thin bar (under 10 dp), not a box
        assertEquals("Today's vouchers", ((TextView) a.findViewById(R.id.jss_title)).getText().toString());
        // 10 dp in pixels is 10 times the density, for example 10 px at density 1.0 or 30 px at
        // 3.0.
        assertTrue(((View) bt.getParent()).findViewById(R.id.indicator_view).getHeight() < 10 * a.getResources().getDisplayMetrics().density);
        bt.performClick();
        View succ = dialog(a, "getsucc");
        // The row's button is looked up again on every check, so the wait reads the current row
        // view rather than one held from before the claim.
        waitFor(() -> "Use".equals(button(a, "10% off pizza").getText().toString()));
        assertEquals(2, claimed("10% off pizza"));
        // the dialog's button reads "Use now", the page's back button "Back", each wider than tall
        ImageView use = succ.findViewById(R.id.bt_bg_img), back = a.findViewById(R.id.goback_imgv);
        assertShowsWord(use, R.drawable.coupon_use_now);
        assertShowsWord(back, R.drawable.word_back);
        succ.findViewById(R.id.bt_bg_img).performClick();
        Intent next = started();
        assertEquals(CouponRestaurantActivity.class.getName(), next.getComponent().getClassName());
        // The Use button in the success dialog passes the coupon's shop ids as one comma-separated
        // string, together with add_type.
        assertEquals("101,104,202", next.getStringExtra("restaurant_ids"));
        assertEquals(1, next.getIntExtra("add_type", 0));
        // Tapping the row's own Use button afterwards leads to the same shops.
        button(a, "10% off pizza").performClick();
        assertEquals("101,104,202", started().getStringExtra("restaurant_ids"));
        // a voucher for every shop: "Use" lists them all, under the button that leads home
        button(a, "3 off over 20").performClick();
        waitFor(() -> "Use".equals(button(a, "3 off over 20").getText().toString()));
        button(a, "3 off over 20").performClick();
        Intent all = started();
        assertEquals("1", all.getStringExtra("type"));
        // The voucher for every shop sends type 1 with an empty restaurant_ids.
        assertEquals("", all.getStringExtra("restaurant_ids"));
        CouponRestaurantActivity shops = start(all);
        RecyclerView list = shops.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "Pizzeria Napoli") != null);
        // Scrolls to the last item so the RecyclerView binds it; bt_click is not found until that
        // item has a view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> shops.findViewById(R.id.bt_click) != null);
        shops.findViewById(R.id.bt_click).performClick();
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("jumpType"));

        // The rules link opens a dialog tagged coupondialog, and its text arrives asynchronously,
        // hence the wait on its content.
        a.findViewById(R.id.tv_rule).performClick();
        View rules = dialog(a, "coupondialog");
        waitFor(() -> texts(rules).contains("Each voucher can be claimed once per person."));
    }

    /** The user closes the centre before the claim's answer is shown: the coupon is claimed and the app stays up. */
    @Test
    public void closeBeforeClaimAnswered() throws InterruptedException {
        freshUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), RebuildCouponFromBannerActivity.class).putExtra("add_type", 1).putExtra("cityid", "1");
        // Built with a controller so the test controls teardown; setup() takes the activity
        // through resume.
        ActivityController<RebuildCouponFromBannerActivity> centre = Robolectric.buildActivity(RebuildCouponFromBannerActivity.class, in).setup();
        button(centre.get(), "10% off pizza").performClick();
        // The screen is paused, stopped and destroyed right after answered(); the test then waits
        // for requests and still expects the coupon claimed on the server.
        answered();
        centre.pause().stop().destroy();
        waitFor(AppTestBase::requestsDone);
        assertEquals(2, claimed("10% off pizza"));
    }

    /** A coupon that needs sharing opens the share sheet; a share that fails (no client) claims nothing. */
    @Test
    public void shareToUnlockFails() {
        freshUser();
        RebuildCouponFromBannerActivity a = start(new Intent(RuntimeEnvironment.getApplication(), RebuildCouponFromBannerActivity.class).putExtra("cityid", "1"));
        button(a, "Free delivery voucher").performClick();
        View share = dialog(a, "share1");
        share.findViewById(R.id.wechat_share).performClick();
        waitFor(() -> true);
        // A failed share leaves the coupon unclaimed on the server, shows no getsucc dialog and
        // keeps Claim on the row.
        assertEquals(1, claimed("Free delivery voucher"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("getsucc"));
        assertEquals("Claim", button(a, "Free delivery voucher").getText().toString());
    }

    /** CouponsActivity: the shops a coupon applies to; one in range opens directly, one out of range asks first. */
    @Test
    public void couponShops() {
        String lat = SharePreferenceUtil.getNowLat(), lng = SharePreferenceUtil.getNowLong();
        // The current location is saved first and replaced with fixed coordinates, which put
        // Golden Dragon in range and Kamppi Pizza Express out of range here; the saved values are
        // written back at the end.
        SharePreferenceUtil.saveNowLatAndLong("60.17", "25.21");
        CouponsActivity a = start(new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class).putExtra("title", "Vouchers").putExtra("restaurant", "105,104"));
        View list = a.findViewById(R.id.mut_rv);
        waitFor(() -> find(list, "Golden Dragon") != null && find(list, "Kamppi Pizza Express") != null);
        assertEquals("Vouchers", ((TextView) a.findViewById(R.id.center_title)).getText().toString());
        // Only the ids passed in the restaurant extra are listed, so Pizzeria Napoli is absent.
        assertNull(find(list, "Pizzeria Napoli"));
        rowOf(list, "Golden Dragon").performClick();
        assertEquals(105, started().getIntExtra("restaurant_id", 0));
        rowOf(list, "Kamppi Pizza Express").performClick();
        DialogFragment[] f = new DialogFragment[1];
        // The out-of-range shop first opens a dialog tagged couponoutdistance; no activity starts
        // until go_restaurant is tapped.
        waitFor(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("couponoutdistance")) != null && f[0].getView() != null);
        assertNull(nextStarted());
        f[0].getView().findViewById(R.id.go_restaurant).performClick();
        assertEquals(104, started().getIntExtra("restaurant_id", 0));
        SharePreferenceUtil.saveNowLatAndLong(lat, lng);
    }

    /**
     * Climbs from the matching text to the list's direct child, the row view that takes the click.
     * The name must be in the list, or find's null ends the climb with a NullPointerException.
     */
    private static View rowOf(View list, String name) {
        View v = find(list, name);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
