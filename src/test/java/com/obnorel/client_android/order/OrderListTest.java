package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.obnorel.client_android.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import studio.sytator.obnorel.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest extends OrderBase {

    /** The new order heads the orders tab; tapping it opens its detail, which shows its products; its Pay opens the detail, its Cancel cancels it. */
    @Test
    public void listThenDetail() throws Exception {
        login();
        String sn = placeOrder("alipay");
        RecyclerView list = ordersTab("Awaiting payment");
        assertTrue(shows(list.getChildAt(0), "Pizzeria Napoli"));
        // a tab with orders has no empty state; the unpaid row counts down its pay time
        assertFalse(shows(list.getRootView(), RuntimeEnvironment.getApplication().getString(R.string.lay_empty_info)));
        waitFor(() -> shows(list.getChildAt(0).findViewById(R.id.item_time), "Pay within"));
        list.getChildAt(0).findViewById(R.id.item_recycler_layout).performClick();
        Intent next = nextStarted();
        assertEquals(OrderNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("order_id"));
        OrderNewDetailActivity detail = start(next);
        waitFor(() -> shows(detail, "Quattro Formaggi") && shows(detail, sn));
        // an unpaid row offers only paying and cancelling; both act on the order
        View row = list.getChildAt(0);
        assertTrue(shows(row, "Cancel order"));
        assertFalse(shows(row, "Tip the rider") || shows(row, "Review"));
        assertEquals(View.GONE, row.findViewById(R.id.split_layout).getVisibility());
        row.findViewById(R.id.item_pay).performClick();
        assertEquals(sn, nextStarted().getStringExtra("order_id"));
        row.findViewById(R.id.cancel_an_order).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_ok).performClick();
        waitFor(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "Cancelled"));
        // a finished order's row offers its four actions, each word whole on the 320 dp screen
        list.scrollToPosition(1);
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);
        View done = list.getLayoutManager().findViewByPosition(1);
        assertTrue(shows(done, "Burger Works") && shows(done, "Review"));
        for (int id : new int[]{R.id.another_order, R.id.track, R.id.reward_riders, R.id.evaluate}) assertEquals(1, ((TextView) done.findViewById(id)).getLayout().getLineCount());
    }

    /** Coming back to the orders tab from another screen lists each order once. */
    @Test
    public void ordersOnceAfterReturn() throws Exception {
        login();
        placeOrder("alipay");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.rb_main_order).performClick();
        waitFor(() -> main.findViewById(R.id.recycler) != null);
        RecyclerView list = main.findViewById(R.id.recycler);
        waitFor(() -> requestsDone() && list.getAdapter().getItemCount() > 0);
        int orders = list.getAdapter().getItemCount();
        c.pause().stop();
        c.restart().resume();
        waitFor(() -> requestsDone());
        assertEquals(orders, list.getAdapter().getItemCount());
    }
}
