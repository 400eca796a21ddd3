package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.coupon.CouponsActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.newhome.constants.Contants;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.ui.HamburgerDialog;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class HomePopupsTest extends HomeScreenBase {
    /** Mia (seed): a welcome voucher, a pizza voucher that ends in two days and a delivery card that ends in two days. */
    private static final String MIA = "405550105";

    /** The home's sort pop-up pages through the topics; a tap reports it to the server and opens its topic. */
    @Test
    public void sortPopupReportsTheTapAndOpensItsTopic() {
        MainActivity main = main();
        DialogFragment[] pop = new DialogFragment[1];
        // the pop-up is shown by the server's answer, and laid out (its pages added) on the next frame
        waitFor(() -> (pop[0] = shown(main, "sortpop")) != null && pop[0].getView().isLaidOut());
        assertEquals("1/3", ((TextView) pop[0].getView().findViewById(R.id.linear_tab)).getText().toString());
        ViewPager pager = (ViewPager) ((ViewGroup) pop[0].getView().findViewById(R.id.image_vp)).getChildAt(0);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        while (nextStarted() != null) ;
        page.performClick();
        Intent topic = nextStarted();
        assertEquals(LargeBannerActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(4, topic.getIntExtra("type", 0));
        assertEquals(13, topic.getIntExtra("add_type", 0));
        waitFor(() -> Server.usage().stream().anyMatch(u -> u.startsWith("/v1/restaurant/click-popup") && u.contains("\"b_id\":\"" + topic.getStringExtra("bannerType") + "\"")));
        waitFor(() -> !pop[0].isAdded());
    }

    /** A new user who logs in from home's welcome panel gets the voucher lists, the card-expiry reminder and the card notice. */
    @Test
    public void loginFromHomeShowsVouchersAndCardNotices() {
        MainActivity main = home();
        // the welcome panel comes with the banner answer, apart from the pop-up's
        waitFor(() -> shown(main, "sortpop") != null && view(main, R.id.getnow_bt) != null);
        shown(main, "sortpop").getView().findViewById(R.id.close_bt).performClick();
        while (nextStarted() != null) ;
        view(main, R.id.getnow_bt).performClick();
        Intent login = nextStarted();
        assertEquals(NewLoginUIActivity.class.getName(), login.getComponent().getClassName());
        signIn(MIA, "123456");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);

        waitFor(() -> coupons(true) != null && coupons(false) != null && shown(main, "expirydialog") != null && shown(main, "deliverylog") != null);
        // the list in the dialog is laid out a frame after the dialog shows
        waitFor(() -> texts(coupons(false)).containsAll(List.of("Welcome voucher", "€5.00", "10% off pizza")));
        View remind = coupons(true);
        assertEquals("Some of your vouchers expire soon", ((TextView) remind.findViewById(R.id.describe)).getText().toString());
        assertEquals("10% off pizza", ((TextView) remind.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("€10%", ((TextView) remind.findViewById(R.id.tv_price)).getText().toString());
        View card = shown(main, "deliverylog").getView();
        assertEquals("Monthly delivery card", ((TextView) card.findViewById(R.id.card_name)).getText().toString());
        assertEquals("9.90", ((TextView) card.findViewById(R.id.card_price)).getText().toString());
        assertEquals("Your delivery card expires soon", ((TextView) shown(main, "expirydialog").getView().findViewById(R.id.mess_content)).getText().toString());

        // the expiring pizza voucher leads to its restaurants
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) remind.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        while (nextStarted() != null) ;
        remind.findViewById(R.id.btn_go_coupon).performClick();
        Intent shops = nextStarted();
        assertEquals(CouponsActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("101,104,202", shops.getStringExtra("restaurant"));
        // renewing the card opens the card list
        shown(main, "expirydialog").getView().findViewById(R.id.bt_sure).performClick();
        assertEquals(MyCardListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rules: the reminders show once a day, the expiry one until the user answers it; the card notice once. */
    @Test
    public void remindersShowOnceADay() {
        signIn(MIA, "123456");
        MainActivity first = home();
        waitFor(() -> coupons(true) != null && shown(first, "expirydialog") != null && shown(first, "deliverylog") != null);

        // the same day: nothing again
        MainActivity again = home();
        settle();
        assertNull(coupons(true));
        assertNull(shown(again, "expirydialog"));
        assertNull(shown(again, "deliverylog"));

        // the next day: the voucher and card reminders again; the card notice was given once
        SharePreferenceUtil.saveReminderCouponDate("2000-01-01");
        SharePreferenceUtil.saveRemindDeliveryCardDate("2000-01-01");
        MainActivity next = home();
        waitFor(() -> coupons(true) != null && shown(next, "expirydialog") != null);
        assertNull(shown(next, "deliverylog"));
        shown(next, "expirydialog").getView().findViewById(R.id.cancel_bt).performClick();
        settle();

        // an answered reminder is not shown again
        SharePreferenceUtil.saveRemindDeliveryCardDate("2000-01-01");
        MainActivity later = home();
        settle();
        assertNull(shown(later, "expirydialog"));
    }

    private static View hamburger() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof HamburgerDialog && d.isShowing()) return d.getWindow().getDecorView();
        return null;
    }

    /** At the app's first start a signed-in user opens the gift, which gives the vouchers she lacks; it is offered once a run. */
    @Test
    public void giftOfVouchersOncePerRun() {
        Contants.isFirstOpen = true;
        String token = signIn(MIA, "123456");
        home();
        waitFor(() -> hamburger() != null);
        View gift = hamburger();
        RecyclerView list = gift.findViewById(R.id.recycler_view);
        gift.findViewById(R.id.iv_pic).performClick();
        waitFor(() -> list.isShown() && list.getChildCount() == 2);
        assertEquals("3 off over 20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Free delivery voucher", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> serverPost("v1/coupon/newui_getCoupon", token, "{}").getAsJsonArray("data").size() == 4);
        while (nextStarted() != null) ;
        list.getChildAt(1).findViewById(R.id.btn_use).performClick();
        assertEquals("home", nextStarted().getStringExtra("jumpType"));

        home();
        settle();
        assertNull(hamburger());
    }
}
