package com.obnorel.client_android.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewPwdLoginActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.AddressListDaoInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.utils.HttpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import retrofit2.Retrofit;
import studio.sytator.obnorel.R;

/** Shared setup of the order and account tests: the demo user logs in, and orders are placed as the checkout does. */
public abstract class OrderBase extends AppTestBase {

    /** The demo user logs in on the password login screen. */
    protected static void login() {
        NewPwdLoginActivity a = start(NewPwdLoginActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText("401234567");
        ((EditText) a.findViewById(R.id.password_et)).setText("123456");
        ((CheckBox) a.findViewById(R.id.jss_ck)).setChecked(true);
        a.findViewById(R.id.login_bt).performClick();
        waitFor(a::isFinishing);
    }

    /** Submits two Quattro Formaggi from Pizzeria Napoli to the user's address through the checkout's call; the order number. */
    protected static String placeOrder(String payMethod) throws Exception {
        return placeOrder(payMethod, 2);
    }

    /** Submits that many Quattro Formaggi (three make 30 or more, delivered free); the order number. */
    protected static String placeOrder(String payMethod, int quantity) throws Exception {
        return placeDishes(payMethod, 10103, quantity);
    }

    /** Submits Pizzeria Napoli's dishes, given as pairs of dish id and count; the order number. */
    protected static String placeDishes(String payMethod, int... dishes) throws Exception {
        Retrofit rf = HttpUtil.getInstance().getRetrofit();
        int address = rf.create(AddressListDaoInter.class).getAddress(BaseRequest.getRequestBody("{}")).execute().body().getData().getList().get(0).getId();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < dishes.length; i += 2) items.append(i == 0 ? "" : ",").append("{\"id\":" + dishes[i] + ",\"quantity\":" + dishes[i + 1] + "}");
        String body = "{\"data\":{\"address_id\":" + address + ",\"pay_method\":\"" + payMethod
                + "\",\"reserved_time\":\"23:30\",\"data\":[{\"restaurant_id\":\"101\",\"data\":[" + items + "]}]}}";
        return rf.create(OrderListFragmentInter.class).getPayMethodAlipayData(BaseRequest.getRequestBody(body)).execute().body().getData().getData().getOrder_sn();
    }

    /** Opens the orders tab of the main screen and waits for its first row to show the text. */
    protected static RecyclerView ordersTab(String firstRowText) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_order).performClick();
        waitFor(() -> main.findViewById(R.id.recycler) != null);
        RecyclerView list = main.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), firstRowText));
        return list;
    }

    /** Opens the order's detail with the intent the order list builds. */
    protected static OrderNewDetailActivity detail(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderNewDetailActivity.class);
        intent.putExtra("order_id", sn).putExtra("OTHER_ORDER_ID", "").putExtra("latitude", "60.165").putExtra("longitude", "24.938");
        OrderNewDetailActivity a = start(intent);
        waitFor(() -> shows(a, "Quattro Formaggi"));
        return a;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Whether a shown text view under the view (scrolled into sight or not) contains the text. */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    protected static boolean toast(String text) {
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text);
    }

    /** Taps the view; ButterKnife lets one tap through until the looper runs, which a test before this one may have left undone. */
    protected static void click(View v) throws Exception {
        enableClicks();
        v.performClick();
    }

    /** Lets the main looper run for a while (answers the screen asks for on its own). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
