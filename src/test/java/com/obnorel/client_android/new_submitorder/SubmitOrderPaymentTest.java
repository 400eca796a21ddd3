package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** Paying online (the billing stand-in leaves the order unpaid), the checkout's choices and its error codes. */
@Config(qualifiers = "w400dp-h2000dp")
public class SubmitOrderPaymentTest extends RestaurantBase {

    private String token;

    /** Lets ButterKnife's click debounce (re-enabled by a posted task) settle before the next test. */
    @After
    public void settle() {
        waitFor(() -> true);
    }

    /** Fills the cart, opens the restaurant and waits for the cart total; returns the page. */
    private RestaurantNewDetailActivity page(int shop, String total, int... idQty) throws Exception {
        token = login();
        cart(token, idQty);
        RestaurantNewDetailActivity page = openRestaurant(shop);
        shows(page.getWindow().getDecorView(), "Checkout", total);
        return page;
    }

    private Activity checkout(int shop, String total, int... idQty) throws Exception {
        return confirmScreen(page(shop, total, idQty));
    }

    private JSONObject order(String sn) throws Exception {
        return post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + sn + "\"}").getJSONObject("data");
    }

    @Test
    public void cardPaymentLeavesOrderUnpaid() throws Exception {
        Activity s = checkout(104, "€12.9", 10403, 1);
        Intent web = pay(s, "Visa/Mastercard");
        assertEquals(VisaWebActivity.class.getName(), web.getComponent().getClassName());
        String sn = web.getStringExtra("orderSn");
        assertTrue(web.getStringExtra("webUrl").endsWith("/pay/unpaid?" + sn));
        start(web).findViewById(R.id.iv_back).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderNewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sn, detail.getStringExtra("order_id"));
        JSONObject ord = order(sn);
        assertEquals("0", ord.getString("order_status"));
        assertEquals("0", ord.getString("pay_status"));
    }

    /** The newest order of the user, from the order list. */
    private JSONObject lastOrder() throws Exception {
        return post("v1/order/OrderListData", token, "{\"order_status\":\"1\",\"page\":1}").getJSONObject("data").getJSONArray("orderList").getJSONObject(0);
    }

    @Test
    public void alipayFailsAndOrderStaysUnpaid() throws Exception {
        Activity s = checkout(104, "€12.9", 10403, 1);
        // the Alipay SDK cannot pay the stand-in's code: the failed path opens the order marked so
        Intent next = pay(s, "Alipay");
        assertEquals(OrderNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("order_type"));
        JSONObject ord = order(next.getStringExtra("order_id"));
        assertEquals("0", ord.getString("order_status"));
        assertEquals("alipay", ord.getString("pay_method"));
    }

    @Test
    public void wechatWithoutAppLeavesOrderUnpaid() throws Exception {
        Activity s = checkout(104, "€12.9", 10403, 1);
        // WeChat is not installed, so no answer comes back: the screen stays and the order waits for payment
        assertEquals(null, pay(s, "WeChat Pay"));
        assertTrue(!s.isFinishing());
        JSONObject ord = lastOrder();
        assertEquals("0", ord.getString("order_status"));
        assertEquals("wechat", ord.getString("pay_method"));
    }

    @Test
    public void checkoutAsksForCutleryFirst() throws Exception {
        // Golden Dragon wants a cutlery choice in the cart (10003): a notice and the menu shows the cutlery
        RestaurantNewDetailActivity p = page(105, "€27.6", 10501, 2);
        p.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        View root = p.getWindow().getDecorView();
        waitFor(() -> "Please choose whether you need cutlery".equals(ShadowToast.getTextOfLatestToast()));
        shows(root, "Cutlery needed");
        assertEquals(null, nextStarted());
        inRow(root, "Cutlery needed", R.id.iv_add).performClick();
        waitFor(() -> cartOfQuiet(105).contains("10506x1"));
        cartBar(p, "3", "€27.6");
        confirmScreen(p);
    }

    private String cartOfQuiet(int shop) {
        try {
            return cartOf(token, shop);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
