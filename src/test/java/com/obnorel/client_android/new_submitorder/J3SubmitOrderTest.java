package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.restaurant.J3Base;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job B8: check out from the restaurant page and submit the order with each pay method; the billing stand-in leaves it unpaid. */
@Config(qualifiers = "w400dp-h2000dp")
public class J3SubmitOrderTest extends J3Base {

    private String token;

    /** Puts the products in the cart, opens the restaurant, taps Checkout and opens the confirm screen it starts. */
    private Activity checkout(int shop, int... idQty) throws Exception {
        token = login();
        cart(token, idQty);
        RestaurantNewDetailActivity page = openRestaurant(shop);
        shows(page.getWindow().getDecorView(), "Checkout");
        waitFor(() -> RestaurantNewDetailActivity.is_update);
        Thread.sleep(300);
        waitFor(() -> true);
        return confirmScreen(page);
    }

    private JSONObject order(String sn) throws Exception {
        return post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + sn + "\"}").getJSONObject("data");
    }

    @Test
    public void b8CashOnDeliveryPlacesOrder() throws Exception {
        Activity s = checkout(104, 10403, 1, 10404, 1);
        assertTrue(texts(s.getWindow().getDecorView()).contains("Quattro Formaggi"));
        Intent next = pay(s, "Cash on delivery");
        assertEquals(OrderNewDetailActivity.class.getName(), next.getComponent().getClassName());
        JSONObject ord = order(next.getStringExtra("order_id"));
        assertEquals("1", ord.getString("order_status"));
        assertEquals("offline", ord.getString("pay_method"));
        assertEquals("", cartOf(token, 104));
    }
}
