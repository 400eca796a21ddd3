package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.order.OrderBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

public class CouponCardRedeemTest extends OrderBase {

    @Before
    public void logIn() {
        login();
    }

    /** A coupon code redeemed from the coupon list closes the code screen and the coupon is listed; a used or unknown code is refused. */
    @Test
    public void redeemCouponCode() throws Exception {
        CouponActivity coupons = start(CouponActivity.class);
        // with no coupons yet, the list says so above its redeem button
        waitFor(() -> shows(coupons, coupons.getString(R.string.no_coupon)));
        assertEquals("Redeem a code", ((TextView) coupons.findViewById(R.id.btn_change)).getText().toString());
        coupons.findViewById(R.id.btn_change).performClick();
        Intent next = nextStarted();
        assertEquals(CouponExchangeActivity.class.getName(), next.getComponent().getClassName());
        String[] codes = {"PIZZA10", "PIZZA10", "NOSUCHCODE"};
        for (int i = 0; i < codes.length; i++) {
            CouponExchangeActivity a = start(next);
            assertEquals("Redeem", ((TextView) a.findViewById(R.id.btn_exchange)).getText().toString());
            ((EditText) a.findViewById(R.id.account_edit_exchange)).setText(codes[i]);
            ShadowToast.reset();
            click(a.findViewById(R.id.btn_exchange));
            int expect = i == 0 ? R.string.coupon_redeem_result_success : R.string.coupon_redeem_result_expired;
            waitFor(() -> toast(a.getString(expect)));
            assertEquals(i == 0, a.isFinishing());
        }
        Activity list = start(CouponActivity.class);
        waitFor(() -> shows(list, "10% off pizza"));
    }

    /** A delivery card code redeemed from the card list returns to it, which then shows the card; the purchase history lists it. */
    @Test
    public void redeemCardCode() {
        MyCardListActivity cards = start(MyCardListActivity.class);
        // the redeem and close buttons read "Redeem" and "Close", each wider than tall
        ImageView redeem = cards.findViewById(R.id.exchange), close = cards.findViewById(R.id.card_close);
        waitFor(() -> close.getHeight() > 0);
        assertShowsWord(redeem, R.drawable.cards_redeem);
        assertShowsWord(close, R.drawable.word_close);
        cards.findViewById(R.id.exchange).performClick();
        Intent next = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals(exchangeCardActivity.class.getName(), next.getComponent().getClassName());
        exchangeCardActivity a = start(next);
        ((EditText) a.findViewById(R.id.code_text)).setText("CARD90");
        a.findViewById(R.id.exchange_bt).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        MyCardListActivity again = start(MyCardListActivity.class);
        waitFor(() -> shows(again, "Quarterly delivery card") && shows(again, again.getString(R.string.renew_now)));
        again.findViewById(R.id.history).performClick();
        Activity history = start(nextStarted());
        assertTrue(history instanceof CardHistoryActivity);
        waitFor(() -> shows(history, "Quarterly delivery card"));
    }

    /** Delivery free from 30 is no card's saving: a user with no card reads Saved 0.00 after such an order. */
    @Test
    public void freeDeliveryIsNotCardSaving() throws Exception {
        placeOrder("offline", 3);
        MyCardListActivity cards = start(MyCardListActivity.class);
        waitFor(() -> shows(cards.findViewById(R.id.money), "0.00"));
    }

    /** The VIP screen shows that the user is not a member yet, the benefits and the price to join. */
    @Test
    public void vipState() {
        MyVipActivity vip = start(MyVipActivity.class);
        waitFor(() -> shows(vip, vip.getString(R.string.jss_viped_1)) && shows(vip, "Join for ¥39.90") && shows(vip, "Member offers"));
    }
}
