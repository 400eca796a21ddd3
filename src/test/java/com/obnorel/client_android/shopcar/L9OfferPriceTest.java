package com.obnorel.client_android.shopcar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.J3Base;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.sytator.obnorel.R;

/** An offer line (Pepperoni: 9.90 for at most 2, else 11.50) is billed alike by the cart, the checkout and the placed order. */
@Config(qualifiers = "w400dp-h2000dp")
public class L9OfferPriceTest extends J3Base {

    private static double total(Activity s) {
        String t = ((TextView) s.findViewById(R.id.total_money_tv)).getText().toString();
        return t.isEmpty() ? 0 : Double.parseDouble(t);
    }

    @Test
    public void threeOfferUnitsBillTwoAtTheOfferPrice() throws Exception {
        String token = login();
        cart(token, 10402, 3);
        RestaurantNewDetailActivity page = openRestaurant(104);
        // 2 × 9.90 + 1 × 11.50
        shows(page.getWindow().getDecorView(), "Checkout", "€31.3");
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        Activity s = start(next[0]);
        TextView fee = s.findViewById(R.id.delivery_fee);
        // plus 3 × 0.50 packing and the delivery fee
        waitFor(() -> fee.getText().length() > 0 && Math.abs(total(s) - 32.8 - Double.parseDouble(fee.getText().toString())) < 0.001);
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
        s.findViewById(R.id.pay_bt).performClick();
        waitFor(() -> (next[0] = nextStarted()) != null);
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + next[0].getStringExtra("order_id") + "\"}").getJSONObject("data");
        assertEquals(total(s), Double.parseDouble(ord.getString("order_total")), 0.001);
        assertEquals("3.20", ord.getString("promotion_price"));
    }
}
