/*
 * Checks that an unpaid order, once the stub server's clock has been moved on for it, can be
 * deleted from the orders tab. The test logs in, places the order and opens the main screen in
 * China mode. It then finds the "all orders" page by searching the fragment tree and deletes the
 * first row through the confirmation popup. It passes when the list shrinks by one row.
 */
package com.obnorel.client_android.order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.main.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class DeleteOrderTest extends OrderBase {

    /** An order cancelled for not being paid offers delete; confirming removes it from the orders tab. */
    @Test
    public void deletesCancelledOrder() throws Exception {
        login();
        // Moving the stub server's clock on for this order brings it to the cancelled state that
        // offers delete.
        Server.passTime(placeOrder("alipay"), 11);
        MyApplication.is_china = true; // China mode: the "all orders" tab is the first of three
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_order).performClick();
        // Fragments are attached after the tab click is handled, so both the page and its view
        // must exist before the recycler can be looked up.
        waitFor(() -> allTab(main.getSupportFragmentManager()) != null && allTab(main.getSupportFragmentManager()).getView() != null);
        OrderFragment orders = allTab(main.getSupportFragmentManager());
        RecyclerView list = orders.getView().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000); // the page sits in a pager the test's window leaves unsized
        assertTrue(shows(list.getChildAt(0), "Pizzeria Napoli"));
        // The count is taken before deleting, so the final wait expects exactly one row fewer.
        int before = list.getAdapter().getItemCount();
        View delete = list.getChildAt(0).findViewById(R.id.tv_delete);
        assertTrue(delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        // The popup is only reachable through this private field, so renaming the field fails the
        // test with NoSuchFieldException.
        Field popup = OrderFragment.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        View content = ((PopupWindow) popup.get(orders)).getContentView();
        assertTrue(shows(content, main.getString(R.string.order_delete)));
        content.findViewById(R.id.button_ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
    }

    /** The orders tab's "all orders" page. */
    private static OrderFragment allTab(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth-first, and child managers are searched because the page sits
            // inside a pager fragment.
            if (f instanceof OrderFragment && "0".equals(f.getArguments().getString("order_status"))) return (OrderFragment) f;
            OrderFragment inner = allTab(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        // Returning null keeps the caller's waitFor polling until the page is attached.
        return null;
    }
}
