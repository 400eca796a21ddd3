package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.restaurant.J3Base;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** Job B8: a delivery card bought at checkout takes the delivery fee off the screen and the placed order. */
@Config(qualifiers = "w400dp-h2000dp")
public class L5SubmitOrderTest extends J3Base {

    private double total(Activity s) {
        return Double.parseDouble(((TextView) s.findViewById(R.id.total_money_tv)).getText().toString());
    }

    @Test
    public void b8DeliveryCardPickedAtCheckoutMakesDeliveryFree() throws Exception {
        String token = login();
        cart(token, 10103, 1);
        RestaurantNewDetailActivity page = openRestaurant(101);
        shows(page.getWindow().getDecorView(), "Checkout", "€12.9");
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(NewSubmitOrderActivity.class.getName(), next[0].getComponent().getClassName());
        Activity s = start(next[0]);
        TextView fee = s.findViewById(R.id.delivery_fee);
        // Pizzeria Napoli delivers for 2.90 below 30; 12.90 and 0.50 packing
        waitFor(() -> "2.90".equals(fee.getText().toString()) && total(s) == 16.3);
        RecyclerView cards = s.findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        // the monthly card (9.90) is bought with the order: no delivery fee
        waitFor(() -> "0.00".equals(fee.getText().toString()));
        assertEquals(23.3, total(s), 0.001);
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), "Cash on delivery") != null) return true;
            if (d != null) d.dismiss();
            s.findViewById(R.id.pay_type_ty).performClick();
            return false;
        });
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cash on delivery");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        ShadowToast.reset();
        s.findViewById(R.id.pay_bt).performClick();
        waitFor(() -> (next[0] = nextStarted()) != null);
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + next[0].getStringExtra("order_id") + "\"}").getJSONObject("data");
        assertEquals("0.00", ord.getString("delivery_fee"));
        assertEquals("23.30", ord.getString("order_total"));
    }
}
