package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import studio.sytator.obnorel.R;

/** Check out from the restaurant page and submit the order with each pay method; the billing stand-in leaves it unpaid. */
@Config(qualifiers = "w400dp-h2000dp")
public class SubmitOrderCashOnDeliveryTest extends RestaurantBase {

    private String token;

    /** Puts the products in the cart, opens the restaurant, waits for its cart bar's total, taps Checkout and opens the confirm screen it starts. */
    private Activity checkout(int shop, String total, int... idQty) throws Exception {
        token = login();
        cart(token, idQty);
        RestaurantNewDetailActivity page = openRestaurant(shop);
        cartBar(page, total);
        return confirmScreen(page);
    }

    private JSONObject order(String sn) throws Exception {
        return post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + sn + "\"}").getJSONObject("data");
    }

    @Test
    public void optionsListMarksPricedExtraWithAdd() throws Exception {
        token = login();
        cart(token);
        // a large Margherita with cheese
        post("v1/cart/cartInfo", token, "{\"is_get\":\"2\",\"cart_data\":{\"data\":{\"id\":10401,\"quantity\":1,\"product_option\":[{\"id\":104011,\"value\":[{\"id\":1040112,\"quantity\":1}]},{\"id\":104012,\"value\":[{\"id\":1040121,\"quantity\":1}]}]}}}");
        RestaurantNewDetailActivity page = openRestaurant(104);
        cartBar(page, "€13.9");
        FragmentActivity s = (FragmentActivity) confirmScreen(page);
        inRow(s.getWindow().getDecorView(), "Margherita", R.id.food_specs).performClick();
        View list = dialog(s, "spec_dialog");
        // the extra's price comes after the green "Add" mark
        waitFor(() -> list.findViewById(R.id.add_img) != null);
        ImageView mark = list.findViewById(R.id.add_img);
        assertTrue(mark.isShown());
        assertEquals(R.drawable.icon_add_, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertEquals(mark.getDrawable().getIntrinsicWidth(), mark.getWidth());
    }

    @Test
    public void timePickedForTomorrowIsTheOrdersTime() throws Exception {
        FragmentActivity s = (FragmentActivity) checkout(101, "€12.9", 10103, 1);
        s.findViewById(R.id.deliver_time_tv).performClick();
        View d = dialog(s, "plantime_dialog");
        RecyclerView days = d.findViewById(R.id.date_rv);
        waitFor(() -> days.getChildCount() > 1);
        days.getChildAt(1).performClick();
        // tomorrow's first slot (today's never starts at midnight)
        shows(d, "00:00");
        ((View) find(d, "00:00").getParent()).performClick();
        String at = LocalDate.now().plusDays(1) + " 00:00";
        shows(s.getWindow().getDecorView(), "Deliver at " + at);
        assertEquals(at, order(pay(s, "Cash on delivery").getStringExtra("order_id")).getString("reserved_at"));
    }

    @Test
    public void cashOnDeliveryPlacesOrder() throws Exception {
        Activity s = checkout(101, "€64.5", 10103, 5);
        assertTrue(texts(s.getWindow().getDecorView()).contains("Quattro Formaggi"));
        assertPriceLineUnderName(s);
        // the address dialog: an address in Espoo is beyond Pizzeria Napoli's range, the one in Helsinki is picked
        post("v1/address/threadNewUserAddress", token, "{\"name\":\"Demo\",\"phone\":\"401234567\",\"area\":\"Tapiontori 3\",\"address\":\"B 1\",\"latitude\":\"60.2060\",\"longitude\":\"24.6560\"}");
        enableClicks();
        s.findViewById(R.id.address_relative).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view) != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        assertEquals("Out of range", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // free delivery from 30: the screen's fee and total are the order's
        waitFor(() -> "0.00".equals(((TextView) s.findViewById(R.id.delivery_fee)).getText().toString()) && total(s) == 67);
        // each fee and fact stands in one row with its caption
        int[][] captions = {{R.id.diliver_card_fee, R.string.lay_dispatching}, {R.id.coupon_value, R.string.coupon}, {R.id.canju_num, R.string.lay_tableware}, {R.id.packing_fee, R.string.order_summary_TITLE_packingFee},
                {R.id.remark_tv, R.string.note}, {R.id.bill_tv, R.string.lay_invoice}, {R.id.delivery_fee, R.string.order_summary_TITLE_deliveryFee}, {R.id.total_money_tv, R.string.lay_total_title}};
        for (int[] r : captions) shows((View) s.findViewById(r[0]).getParent(), s.getString(r[1]));
        // a delivery order: the shop's address for self-pickup (Copy, Navigate) and the pickup phone stay hidden
        List<String> shown = texts(s.getWindow().getDecorView());
        assertFalse(shown.contains("Copy") || shown.contains("Navigate") || shown.contains("Contact phone"));
        assertFalse(s.findViewById(R.id.toast2_linear).isShown());
        Intent next = pay(s, "Cash on delivery");
        assertEquals(OrderNewDetailActivity.class.getName(), next.getComponent().getClassName());
        JSONObject ord = order(next.getStringExtra("order_id"));
        assertEquals("1", ord.getString("order_status"));
        assertEquals("offline", ord.getString("pay_method"));
        assertEquals("0.00", ord.getString("delivery_fee"));
        assertEquals("67.00", ord.getString("order_total"));
        assertEquals("", cartOf(token, 101));
        // below 30 Pizzeria Napoli's 2.90: on the screen and on the order
        Activity under = checkout(101, "€12.9", 10103, 1);
        waitFor(() -> "2.90".equals(((TextView) under.findViewById(R.id.delivery_fee)).getText().toString()) && total(under) == 16.3);
        JSONObject small = order(pay(under, "Cash on delivery").getStringExtra("order_id"));
        assertEquals("2.90", small.getString("delivery_fee"));
        assertEquals("16.30", small.getString("order_total"));
        // self-pickup shows them
        Activity pickup = checkout(101, "€12.9", 10103, 1);
        RecyclerView cards = pickup.findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        enableClicks();
        pickup.findViewById(R.id.self_rb).performClick();
        waitFor(() -> texts(pickup.getWindow().getDecorView()).containsAll(Arrays.asList("Copy", "Navigate", "Contact phone")));
        // with the pickup banner; the delivery-card offers go with the card row
        assertTrue(pickup.findViewById(R.id.toast2_linear).isShown());
        assertFalse(cards.isShown());
    }
}
