/*
 * Checks that an offer price with a unit limit is billed the same at each step of an order. Three
 * offer units go into the cart through the server, then the restaurant page, the confirm screen
 * and the placed order's server record are compared in turn. One amount is carried from each step
 * to the next.
 */
package com.obnorel.client_android.shopcar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import studio.sytator.obnorel.R;

/** An offer line (Pepperoni: 9.90 for at most 2, else 11.50) is billed alike by the cart, the checkout and the placed order. */
@Config(qualifiers = "w400dp-h2000dp")
public class OfferPriceTest extends RestaurantBase {

    @Test
    public void threeOfferUnitsBillTwoAtTheOfferPrice() throws Exception {
        String token = login();
        cart(token, 10402, 3);
        RestaurantNewDetailActivity page = openRestaurant(104);
        // 2 × 9.90 + 1 × 11.50
        shows(page.getWindow().getDecorView(), "Checkout", "€31.3");
        Activity s = confirmScreen(page);
        TextView fee = s.findViewById(R.id.delivery_fee);
        // plus 3 × 0.50 packing and the delivery fee
        waitFor(() -> fee.getText().length() > 0 && Math.abs(total(s) - 32.8 - Double.parseDouble(fee.getText().toString())) < 0.001);
        Intent next = pay(s, "Cash on delivery");
        // The order_id extra of the screen started after paying names the placed order to fetch.
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + next.getStringExtra("order_id") + "\"}").getJSONObject("data");
        // The server's order_total must match the total the confirm screen showed.
        assertEquals(total(s), Double.parseDouble(ord.getString("order_total")), 0.001);
        // 3.20 = 2 × (11.50 − 9.90), the saving on the two units within the offer limit. The third
        // unit saves nothing.
        assertEquals("3.20", ord.getString("promotion_price"));
    }
}
