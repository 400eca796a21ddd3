package com.obnorel.client_android.restaurant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** Shared setup of the restaurant / checkout tests: server calls and the demo user's login. */
public abstract class RestaurantBase extends AppTestBase {

    /** Posts a JSON body to the server stand-in as the signed-in demo user (token may be empty) and returns the answer. */
    public static JSONObject post(String path, String token, String json) throws Exception {
        return new JSONObject(serverPost(path, token, json).toString());
    }

    /** Signs the demo user in as the app keeps a login. */
    public static String login() throws Exception {
        return signIn("401234567", "123456");
    }

    /** Empties the user's cart, then puts the products in it: pairs of product id and quantity. */
    public static void cart(String token, int... idQty) throws Exception {
        JSONArray lines = post("v1/cart/cartInfo", token, "{\"is_get\":\"1\"}").getJSONArray("data");
        JSONArray del = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONArray data = lines.getJSONObject(i).getJSONArray("data");
            for (int k = 0; k < data.length(); k++) del.put(new JSONObject().put("cart_id", data.getJSONObject(k).getString("cart_id")));
        }
        post("v1/cart/cartDelete", token, new JSONObject().put("data_all", del).toString());
        for (int i = 0; i < idQty.length; i += 2)
            post("v1/cart/cartInfo", token, "{\"is_get\":\"2\",\"cart_data\":{\"data\":{\"id\":" + idQty[i] + ",\"quantity\":" + idQty[i + 1] + "}}}");
    }

    /** The user's cart lines of a restaurant as "product id x quantity". */
    public static String cartOf(String token, int restaurantId) throws Exception {
        JSONArray shops = post("v1/cart/cartInfo", token, "{\"is_get\":\"1\"}").getJSONArray("data");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < shops.length(); i++) {
            if (shops.getJSONObject(i).getInt("restaurant_id") != restaurantId) continue;
            JSONArray data = shops.getJSONObject(i).getJSONArray("data");
            for (int k = 0; k < data.length(); k++) out.append(data.getJSONObject(k).getInt("id")).append('x').append(data.getJSONObject(k).getInt("quantity")).append(' ');
        }
        return out.toString().trim();
    }

    /** Waits until the restaurant page's cart bar shows the texts, e.g. the cart's total "€7.0": the page then holds the cart (a Checkout tap before does nothing). */
    public static void cartBar(RestaurantNewDetailActivity page, String... texts) {
        shows(page.findViewById(R.id.belov_layout), texts);
    }

    /** Taps Checkout on the restaurant page and starts the confirm screen it opens, once it shows the address. */
    public static Activity confirmScreen(RestaurantNewDetailActivity page) {
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(NewSubmitOrderActivity.class.getName(), next[0].getComponent().getClassName());
        Activity s = start(next[0]);
        shows(s.getWindow().getDecorView(), "Kaivokatu 1A 12");
        return s;
    }

    /** The confirm screen's total; 0 while it is still empty. */
    public static double total(Activity s) {
        String t = ((TextView) s.findViewById(R.id.total_money_tv)).getText().toString();
        return t.isEmpty() ? 0 : Double.parseDouble(t);
    }

    /** Picks the pay method and taps Pay (again after the 3 s guard while the fee is unknown); returns the next screen, or null. */
    public static Intent pay(Activity s, String method) {
        // the picker lists what the pay-methods call has answered so far: reopen it until the method is there
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), method) != null) return true;
            if (d != null) d.dismiss();
            s.findViewById(R.id.pay_type_ty).performClick();
            return false;
        });
        row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), method)).performClick();
        shows(s.getWindow().getDecorView(), method);
        ShadowToast.reset();
        s.findViewById(R.id.pay_bt).performClick();
        Intent[] next = new Intent[1];
        long[] tapped = {System.currentTimeMillis()};
        try {
            waitFor(() -> {
                if ((next[0] = nextStarted()) != null) return true;
                if ("The delivery fee for this address is not known yet".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() - tapped[0] > 3100) {
                    ShadowToast.reset();
                    tapped[0] = System.currentTimeMillis();
                    s.findViewById(R.id.pay_bt).performClick();
                }
                return false;
            });
        } catch (AssertionError e) {
            return null;
        }
        return next[0];
    }

    /** Waits until the view shows all the texts; a timeout tells what it showed. */
    public static void shows(View root, String... want) {
        try {
            waitFor(() -> texts(root).containsAll(java.util.Arrays.asList(want)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(root) + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** The first view under root whose row (an ancestor) shows the text and holds the view id. */
    public static View inRow(View root, String text, int id) {
        TextView label = find(root, text);
        for (View v = label; v != null; v = (View) v.getParent()) {
            View hit = v.findViewById(id);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The dialog now showing that holds the view id, once it has appeared. */
    public static View dialogWith(int id) {
        Dialog[] d = new Dialog[1];
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0].getWindow().getDecorView();
    }

    /** The list row that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    public static RestaurantNewDetailActivity openRestaurant(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantNewDetailActivity.class);
        intent.putExtra("restaurant_id", id);
        return start(intent);
    }
}
