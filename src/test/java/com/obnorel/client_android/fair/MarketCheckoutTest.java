/*
 * Drives the market tab's Pay button through four checkout outcomes, each from a signed-in user
 * whose cart is seeded with apples. Each test first waits until the cart bar shows the expected
 * total. Some tests then change the stub server's price or stock before Pay, so the app meets the
 * change only at checkout.
 */
package com.obnorel.client_android.fair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Checking out the market cart from the market tab's cart bar. */
public class MarketCheckoutTest extends MarketBase {

    /** The market tab with the signed-in user's cart loaded into the cart bar (the total shown). */
    private static View marketWithTotal(String total) {
        // Waiting on the shown total, not just the view, makes sure the cart has loaded before any
        // test presses Pay.
        View market = market(main());
        TextView shown = market.findViewById(R.id.tv_browse_details_shop_total);
        waitFor(() -> shown.getText().toString().equals(total));
        return market;
    }

    @Test
    public void payOpensTheOrderFormOfTheMarket() {
        login();
        cart(APPLES, 4);
        // Four apples at the price these totals imply give 4 × €2.99 = €11.96, which clears the
        // €10 minimum.
        View market = marketWithTotal("€11.96");
        market.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        Intent submit = started();
        assertEquals(NewSubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("fair", submit.getStringExtra("type"));
        assertEquals(MARKET, submit.getIntExtra("restaurant_id", 0));
        Activity form = start(submit);
        waitFor(() -> shows(form.getWindow().getDecorView(), "Apples 1 kg"));
        assertPriceLineUnderName(form);
    }

    @Test
    public void aCartBelowTheMinimumIsNotCheckedOut() {
        login();
        // Three apples give 3 × €2.99 = €8.97, under the €10 minimum, so Pay must refuse with a
        // toast and start nothing.
        cart(APPLES, 3);
        View market = marketWithTotal("€8.97");
        market.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        toast("Min. order €10");
        assertNull(nextStarted());
    }

    @Test
    public void aChangedPriceSendsTheUserToTheCart() {
        login();
        cart(APPLES, 4);
        View market = marketWithTotal("€11.96");
        // The price moves after the total was loaded, so the cart the app holds no longer matches
        // the server when Pay is pressed.
        Server.setPrice(APPLES, "3.49");
        market.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        toast("Some prices changed. Please check your cart.");
        Intent cart = started();
        assertEquals(MARKET, cart.getIntExtra("restaurant_id", 0));
        // no loading spinner is left over the market
        assertNull(dialog(R.id.loading_text));
    }

    @Test
    public void aProductSoldOutMeanwhileIsNamedAndTheCartOpens() {
        login();
        cart(APPLES, 4);
        View market = marketWithTotal("€11.96");
        // Stock drops to 2 while the cart holds 4, so the checkout must report the product as sold
        // out.
        Server.setStock(APPLES, 2);
        market.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        Intent cart = started();
        assertEquals(MARKET, cart.getIntExtra("restaurant_id", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Apples 1 kg: sold out"));
    }
}
