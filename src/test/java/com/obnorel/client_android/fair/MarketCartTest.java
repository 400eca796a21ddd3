/*
 * Robolectric tests of adding a market product from the main screen's market tab. Signed in, an
 * add fills the cart badge and the server cart and shows the amount still missing for free
 * delivery. The test also checks that the page does not move during the add and that the cart bar
 * opens the cart for the market. Signed out, an add opens the login screen instead.
 */
package com.obnorel.client_android.fair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;

import org.junit.Test;

import studio.sytator.obnorel.R;

/** Adding market products to the cart from the market tab. */
public class MarketCartTest extends MarketBase {

    @Test
    public void addFromTheMarketTab() {
        login();
        MainActivity main = main();
        View market = market(main);
        View bar = market.findViewById(R.id.search_back_ground);
        // The search bar's window position before and after the add shows whether the page
        // scrolled while the picture flew.
        int[] before = new int[2], during = new int[2];
        bar.getLocationInWindow(before);
        cell(market, "Apples 1 kg").findViewById(R.id.layout_add).performClick();
        // the product's picture flies to the cart over the page, which stays where it is
        waitFor(() -> true);
        bar.getLocationInWindow(during);
        assertArrayEquals(before, during);
        TextView num = market.findViewById(R.id.tv_browse_details_shop_num);
        waitFor(() -> "1".equals(num.getText().toString()) && num.getVisibility() == View.VISIBLE);
        // The server cart now holds one kilo of apples.
        assertEquals(1, inCart(APPLES));
        // free delivery from 30.00: 27.01 still missing
        TextView freight = market.findViewById(R.id.freight_text);
        // 30.00 − 27.01 leaves 2.99, the price of the apples just added.
        waitFor(() -> freight.isShown() && freight.getText().toString().contains("27.01 more"));
        market.findViewById(R.id.rl_browse_details_shop_car).performClick();
        Intent cart = started();
        // The cart screen opens for the market, id 1516.
        assertEquals(MARKET, cart.getIntExtra("restaurant_id", 0));
    }

    /**
     * Not signed in, so an add must lead to the login screen.
     */
    @Test
    public void addAsksToLogIn() {
        MainActivity main = main();
        View market = market(main);
        cell(market, "Apples 1 kg").findViewById(R.id.layout_add).performClick();
        assertEquals(NewLoginUIActivity.class.getName(), started().getComponent().getClassName());
    }
}
