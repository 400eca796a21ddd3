/*
 * Robolectric tests that drive the checkout confirm screen of restaurant 104 for one product,
 * 10403, as a fixed user. They cover a coupon chosen at checkout, a checked coupon dropped on
 * return from the code screen, the product going out of stock before payment, and a WeChat order.
 * checkout signs in, fills the cart, can redeem a code through the API and waits for the cart bar
 * before opening the confirm screen. The coupon screen's result is passed back to the confirm
 * screen by hand with receiveResult. The stock on the shared Server is reset after each test.
 */
package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.account.CouponExchangeActivity;
import com.obnorel.client_android.account.CouponOrderActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Checkout with a user of its own (Ville): a coupon at checkout, a product sold out meanwhile (10002) and the WeChat order's cart. */
@Config(qualifiers = "w400dp-h2000dp")
public class SubmitOrderCouponAndSoldOutTest extends RestaurantBase {

    /**
     * Set by checkout and used by every later post and cartOf call, so checkout must run first in
     * each test.
     */
    private String token;

    /**
     * Server stock is static and outlives a test; the sold-out test sets 10403 to 0, and this puts
     * it back to 999 so later tests can order it.
     */
    @After
    public void settle() {
        Server.setStock(10403, 999);
        waitFor(() -> true);
    }

    /**
     * total is the text the cart bar must show, qty the count of 10403, and coupon a code to
     * redeem or null; one item shows €12.9, and two show €25.8.
     */
    private Activity checkout(String total, int qty, String coupon) throws Exception {
        token = signIn("405550104", "123456");
        cart(token, 10403, qty);
        // The code is redeemed before the restaurant opens, so the coupon is already in the user's
        // list when the coupon screen loads it.
        if (coupon != null) post("v1/user/threadExchangeCoupon", token, "{\"code\":\"" + coupon + "\"}");
        RestaurantNewDetailActivity page = openRestaurant(104);
        // Waiting for Checkout and the total together means the cart has loaded before the confirm
        // screen is opened from it.
        shows(page.getWindow().getDecorView(), "Checkout", total);
        return confirmScreen(page);
    }

    /** Picks the coupon with this title on the checkout's coupon screen; the value the screen showed for it. */
    private static String pickCoupon(Activity s, String title) {
        enableClicks();
        s.findViewById(R.id.coupon_linear).performClick();
        // The started intent is kept as pick, because receiveResult later needs the same request
        // to match the result to it.
        Intent pick = nextStarted();
        assertEquals(CouponOrderActivity.class.getName(), pick.getComponent().getClassName());
        Activity coupons = start(pick);
        shows(coupons.getWindow().getDecorView(), title);
        // with coupons listed a code can still be redeemed
        View redeem = coupons.findViewById(R.id.btn_change);
        assertEquals("Redeem a code", ((TextView) redeem).getText().toString());
        assertTrue(redeem.isShown());
        redeem.performClick();
        assertEquals(CouponExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        enableClicks();
        // The price is read before the checkbox is ticked and returned, so a fixed coupon gives
        // "€3.00" and a percentage one gives "10%".
        String price = ((TextView) inRow(coupons.getWindow().getDecorView(), title, R.id.tv_price)).getText().toString();
        inRow(coupons.getWindow().getDecorView(), title, R.id.checkbox).performClick();
        coupons.findViewById(R.id.btn_ok).performClick();
        // The coupon screen's result is not delivered on its own, so its code and intent are
        // handed to the confirm screen here, which then applies the coupon.
        shadowOf(s).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        return price;
    }

    @Test
    public void couponLowersThePriceAndIsSpentByTheOrder() throws Exception {
        Activity s = checkout("€25.8", 2, "SAVE3");
        // The total text must be filled and at least the 25.80 item amount before it is taken as
        // the baseline.
        waitFor(() -> ((TextView) s.findViewById(R.id.total_money_tv)).getText().length() > 0 && total(s) >= 25.8);
        double before = total(s);
        assertEquals("€3.00", pickCoupon(s, "3 off over 20"));
        assertEquals(before - 3, total(s), 0.001);
        assertEquals("-€3.00", ((TextView) s.findViewById(R.id.coupon_value)).getText().toString());
        // a percentage voucher takes its share of the amount the app asks with: 10 % of 25.80 and 1.00 packing
        post("v1/user/threadExchangeCoupon", token, "{\"code\":\"PIZZA10\"}");
        assertEquals("10%", pickCoupon(s, "10% off pizza"));
        // This is before minus 2.68, not minus 5.68, so picking the second coupon replaces SAVE3
        // instead of adding to it.
        assertEquals(before - 2.68, total(s), 0.001);
        assertEquals("-€2.68", ((TextView) s.findViewById(R.id.coupon_value)).getText().toString());
        Intent detail = pay(s, "Cash on delivery");
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + detail.getStringExtra("order_id") + "\"}").getJSONObject("data");
        // The order stores the discount as an amount, 2.68, not as the percentage.
        assertEquals("2.68", ord.getJSONObject("coupon").getString("number"));
        // the order charges what the screen showed
        assertEquals(total(s), Double.parseDouble(ord.getString("order_total")), 0.001);
    }

    @Test
    public void couponCheckedBeforeComingBackIsNotApplied() throws Exception {
        Activity s = checkout("€25.8", 2, "SAVE3");
        waitFor(() -> ((TextView) s.findViewById(R.id.total_money_tv)).getText().length() > 0 && total(s) >= 25.8);
        double before = total(s);
        enableClicks();
        s.findViewById(R.id.coupon_linear).performClick();
        Intent pick = nextStarted();
        // The screen is built with a controller instead of start so that its lifecycle can be
        // driven by hand below.
        ActivityController<CouponOrderActivity> screen = Robolectric.buildActivity(CouponOrderActivity.class, pick).setup();
        Activity coupons = screen.get();
        View list = coupons.findViewById(R.id.recycler_view);
        shows(list, "3 off over 20");
        enableClicks();
        inRow(list, "3 off over 20", R.id.checkbox).performClick();
        assertTrue(((CompoundButton) inRow(list, "3 off over 20", R.id.checkbox)).isChecked());
        enableClicks();
        coupons.findViewById(R.id.btn_change).performClick();
        assertEquals(CouponExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // back from the code screen without redeeming: the list is fetched again and shows no coupon checked
        screen.pause().stop().restart().resume();
        // The list is read only after the refetch has finished; otherwise the rows from before
        // could still be on screen.
        waitFor(AppTestBase::requestsDone);
        shows(list, "3 off over 20");
        assertFalse(((CompoundButton) inRow(list, "3 off over 20", R.id.checkbox)).isChecked());
        // OK then applies no coupon: the total stays as it was
        enableClicks();
        coupons.findViewById(R.id.btn_ok).performClick();
        shadowOf(s).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor(AppTestBase::requestsDone);
        assertEquals(before, total(s), 0.001);
    }

    @Test
    public void soldOutMeanwhileShowsTheProductAndReopensTheRestaurant() throws Exception {
        Activity s = checkout("€12.9", 1, null);
        // Stock is set to zero after the confirm screen has loaded, so only the submit finds the
        // product sold out.
        Server.setStock(10403, 0);
        Intent next = pay(s, "Cash on delivery");
        assertEquals(RestaurantNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("restaurant_id"));
        assertEquals(true, ShadowToast.getTextOfLatestToast().endsWith(": sold out"));
        // A failed order leaves the cart as it was; the format is id x quantity.
        assertEquals("10403x1", cartOf(token, 104));
    }

    @Test
    public void wechatOrderEmptiesTheCart() throws Exception {
        Activity s = checkout("€12.9", 1, null);
        // A null result means the tap started no screen.
        assertEquals(null, pay(s, "WeChat Pay"));
        // The first row of page 1 in the status "1" list is taken as the order just placed.
        assertEquals("wechat", post("v1/order/OrderListData", token, "{\"order_status\":\"1\",\"page\":1}").getJSONObject("data").getJSONArray("orderList").getJSONObject(0).getString("pay_method"));
        // The cart is emptied even though no payment came back.
        assertEquals("", cartOf(token, 104));
    }
}
