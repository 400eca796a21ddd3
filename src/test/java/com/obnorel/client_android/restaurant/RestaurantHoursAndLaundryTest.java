package com.obnorel.client_android.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.adapter.DialogTimeAdapter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Opening hours on the restaurant page, and a laundry shop's in-page order dialog. */
@Config(qualifiers = "w400dp-h2000dp")
public class RestaurantHoursAndLaundryTest extends RestaurantBase {

    @Test
    public void shopClosingWithinHalfAnHourCountsDown() {
        LocalTime now = LocalTime.now();
        String end = now.isAfter(LocalTime.of(23, 38)) ? "23:59" : now.plusMinutes(20).toString().substring(0, 5);
        Server.setHours(106, "00:00", end);
        RestaurantNewDetailActivity a = openRestaurant(106);
        TextView info = a.findViewById(R.id.openinfo);
        waitFor(() -> info.getText().toString().matches("Closing in \\d\\dm\\d\\ds"));
        // the minutes left until the closing time set above
        long left = Duration.between(now, LocalTime.parse(end)).toMinutes();
        assertTrue(info.getText() + " / " + end, Math.abs(Integer.parseInt(info.getText().toString().substring(11, 13)) - left) <= 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.openinfo_rl).getVisibility());
    }

    @Test
    public void closedShopTakesPreOrdersTillItOpens() {
        // its only hours are over for today (or, just after midnight, still to come)
        boolean late = LocalTime.now().isAfter(LocalTime.of(0, 5));
        Server.setHours(106, late ? "00:00" : "00:10", late ? "00:01" : "00:11");
        TextView info = openRestaurant(106).findViewById(R.id.openinfo);
        waitFor(() -> info.getText().toString().startsWith("Pre-order"));
        assertTrue(info.getText().toString(), info.getText().toString().matches("Pre-order, opens (tomorrow at )?00:\\d0"));
    }

    private String token;

    /** Signs in, fills the laundry cart, taps Pay and picks the address: returns the order dialog. */
    private View orderDialog() throws Exception {
        token = login();
        MyApplication.mUserAddressId = 0;
        // signed in as the app keeps it after start-up (the page reads the addresses only then)
        BaseInterceptor.getBaseInterceptor().setUid("1");
        BaseInterceptor.getBaseInterceptor().setToken(token);
        cart(token, 10801, 2);
        RestaurantNewDetailActivity page = openRestaurant(108);
        cartBar(page, "€7.0");
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        View pick = dialogWith(R.id.address_recycler_view);
        shows(pick, "Kaivokatu 1A 12");
        row(find(pick, "Kaivokatu 1A 12")).performClick();
        return dialogWith(R.id.ral_order_submit_commit);
    }

    /** Picks a slot of tomorrow in the pickup-time picker and the pay method; returns the time shown. */
    private static String timeAndPay(View form, String method) {
        form.findViewById(R.id.ral_order_submit_time).performClick();
        View time = dialogWith(R.id.choose_date_rv);
        RecyclerView days = time.findViewById(R.id.choose_date_rv), hours = time.findViewById(R.id.choose_time_rv);
        // today's slots, asked for as the picker opens, are answered first: a late answer would empty tomorrow's list
        waitFor(() -> days.getChildCount() > 1 && requestsDone());
        days.getChildAt(1).performClick();
        // a slot is bound and chosen (the list may first show that today has none)
        waitFor(() -> !TextUtils.isEmpty(((DialogTimeAdapter) hours.getAdapter()).getCheck_time()));
        time.findViewById(R.id.submit_bt).performClick();
        String door = ((TextView) form.findViewById(R.id.tv_order_submit_time)).getText().toString();
        form.findViewById(R.id.ral_order_submit_pay).performClick();
        View pay = dialogWith(R.id.recycler_view);
        shows(pay, method);
        row(find(pay, method)).performClick();
        return door;
    }

    @Test
    public void laundryOrderWithInvoiceAndPickupTimeGoesToCardPage() throws Exception {
        View form = orderDialog();
        // laundry has no balance, delivery discount or coupon: their values hide with their rows
        for (int id : new int[]{R.id.tv_tv_order_submit_balance_price, R.id.tv_tv_order_submit_discounts_dispatching, R.id.tv_tv_order_submit_discounts_price})
            assertFalse(form.findViewById(id).isShown());
        form.findViewById(R.id.ral_order_submit_invoice).performClick();
        dialogWith(R.id.rl_invoice_need).findViewById(R.id.rl_invoice_need).performClick();
        String door = timeAndPay(form, "Visa/Mastercard");
        form.findViewById(R.id.ral_order_submit_commit).performClick();
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted()) != null && web[0].getComponent().getClassName().equals(VisaWebActivity.class.getName()));
        String sn = web[0].getStringExtra("orderSn");
        assertTrue(web[0].getStringExtra("webUrl").endsWith("/pay/unpaid?" + sn));
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + sn + "\"}").getJSONObject("data");
        assertEquals("0", ord.getString("pay_status"));
        assertEquals("Invoice needed", ord.getString("invoice_title"));
        // the slot shown in the dialog (tomorrow, an hour's window) is the one sent
        String at = ord.getString("reserved_at");
        assertTrue(at + " / " + door, at.startsWith(LocalDate.now().plusDays(1) + " ") && door.contains(at.substring(11, 22)));
        assertEquals("", cartOf(token, 108));
    }

    @Test
    public void laundryNeedsPickupTimeAndRefusesSoldOutItem() throws Exception {
        // its last slot today is over at any hour: today's list is empty, tomorrow's is not
        Server.setHours(108, "00:00", "01:00");
        View form = orderDialog();
        // no pickup time yet: Commit opens the time picker instead of ordering
        form.findViewById(R.id.ral_order_submit_commit).performClick();
        shows(dialogWith(R.id.choose_date_rv), "No delivery time is available right now.");
        ShadowDialog.getLatestDialog().dismiss();
        timeAndPay(form, "Cash on delivery");
        Server.setStock(10801, 0);
        int orders = orders();
        form.findViewById(R.id.ral_order_submit_commit).performClick();
        waitFor(() -> "衬衫: sold out".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted());
        assertEquals(orders, orders());
        assertEquals("10801x2", cartOf(token, 108));
    }

    private int orders() throws Exception {
        return post("v1/order/OrderListData", token, "{\"order_status\":\"0\",\"page\":1}").getJSONObject("data").getInt("count");
    }
}
