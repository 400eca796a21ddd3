/*
 * Fills the cart through the server before the restaurant page opens, and cuts that product's
 * stock to zero only after the cart bar shows the total. The Checkout tap must then end in a toast
 * ending in ": sold out", with no confirm screen started.
 */
package com.obnorel.client_android.restaurant;

import static org.junit.Assert.assertEquals;

import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Code 10010: checkout on the restaurant page when a cart product sold out meanwhile. */
@Config(qualifiers = "w400dp-h2000dp")
public class CartChangeTest extends RestaurantBase {

    @Test
    public void checkoutShowsTheChangedProductInsteadOfSubmitting() throws Exception {
        String token = login();
        cart(token, 10403, 1);
        RestaurantNewDetailActivity page = openRestaurant(104);
        // A Checkout tap before the bar shows the total would do nothing, so this wait must come
        // first.
        shows(page.getWindow().getDecorView(), "Checkout", "€12.9");
        Server.setStock(10403, 0);
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith(": sold out\n"));
        // No screen was started: the tap stopped at the toast.
        assertEquals(null, nextStarted());
    }
}
