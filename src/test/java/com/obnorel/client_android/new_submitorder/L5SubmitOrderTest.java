package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.J3Base;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import studio.sytator.obnorel.R;

/** Job B8: a delivery card bought at checkout takes the delivery fee off the screen and the placed order. Drawn for real, to compare what a user sees. */
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class L5SubmitOrderTest extends J3Base {

    @Test
    public void b8DeliveryCardPickedAtCheckoutMakesDeliveryFree() throws Exception {
        String token = login();
        cart(token, 10103, 1);
        RestaurantNewDetailActivity page = openRestaurant(101);
        shows(page.getWindow().getDecorView(), "Checkout", "€12.9");
        Activity s = confirmScreen(page);
        TextView fee = s.findViewById(R.id.delivery_fee);
        // Pizzeria Napoli delivers for 2.90 below 30; 12.90 and 0.50 packing
        waitFor(() -> "2.90".equals(fee.getText().toString()) && total(s) == 16.3);
        RecyclerView cards = s.findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        Bitmap unpicked = drawn(cards.getChildAt(0));
        cards.getChildAt(0).performClick();
        // the monthly card (9.90) is bought with the order: no delivery fee
        waitFor(() -> "0.00".equals(fee.getText().toString()));
        // and its row shows it picked: it no longer draws as it did unpicked
        assertFalse(unpicked.sameAs(drawn(cards.getChildAt(0))));
        assertEquals(23.3, total(s), 0.001);
        Intent next = pay(s, "Cash on delivery");
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + next.getStringExtra("order_id") + "\"}").getJSONObject("data");
        assertEquals("0.00", ord.getString("delivery_fee"));
        assertEquals("23.30", ord.getString("order_total"));
        // the order's detail lists the card bought with it at its price, so its rows add up to the total
        Activity detail = start(next);
        shows(detail.findViewById(R.id.delivery_card_layout), "Monthly delivery card", "€9.90");
    }

    /** In Chinese the card row shows its heading and the card's name after it (the name's part from its space on). */
    @Test
    public void b8CardRowReadsInChinese() throws Exception {
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        cart(login(), 10103, 1);
        RestaurantNewDetailActivity page = openRestaurant(101);
        shows(page.getWindow().getDecorView(), "€12.9");
        RecyclerView cards = confirmScreen(page).findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        shows(cards.getChildAt(0), "专享配送卡", "月卡");
    }
}
