package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.order.OrderBase;
import com.obnorel.client_android.order.OrderNewDetailActivity;

import studio.sytator.obnorel.R;

/** My orders searched by shop name from the orders tab; a row opens the order. */
@Config(qualifiers = "h1500dp")
public class OrderSearchTest extends OrderBase {

    /** The demo user (a delivered Burger Works order in the seed, plus a running Pizzeria Napoli one) opens the order search. */
    private SearchOrderActivity orderSearch() throws Exception {
        login();
        placeOrder("offline");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_order).performClick();
        waitFor(() -> main.findViewById(R.id.search_orders) != null);
        main.findViewById(R.id.search_orders).performClick();
        return start(nextStarted());
    }

    private static RecyclerView search(SearchOrderActivity s, String word) {
        EditText box = s.findViewById(R.id.edit_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return s.findViewById(R.id.dining_search_recycle);
    }

    /** The user waits a second; the screen's animations run on meanwhile. */
    private static void pause() {
        long later = SystemClock.uptimeMillis() + 1000;
        waitFor(() -> SystemClock.uptimeMillis() >= later);
    }

    @Test
    public void findsOrderByShopAndOpensIt() throws Exception {
        SearchOrderActivity s = orderSearch();
        RecyclerView list = search(s, "burger");
        // the rows name the shop as the order list does, in Chinese
        waitFor(() -> list.getChildCount() > 0 && shows(list, "汉堡工坊"));
        assertFalse(shows(list, "那不勒斯披萨"));
        list.getChildAt(0).findViewById(R.id.layout_order).performClick();
        Intent next = nextStarted();
        assertEquals(OrderNewDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderNewDetailActivity detail = start(next);
        waitFor(() -> shows(detail, "Classic burger"));
    }

    /** No match shows the empty state. */
    @Test
    public void noMatchShowsEmptyState() throws Exception {
        SearchOrderActivity s = orderSearch();
        search(s, "sushi");
        waitFor(() -> s.findViewById(R.id.layout_search_order_empty).getVisibility() == View.VISIBLE);
        assertEquals("No results", ((TextView) s.findViewById(R.id.tv_error_desc)).getText().toString());
        waitFor(() -> texts(s.findViewById(R.id.layout_search_order_empty)).contains("No results"));
        assertFalse(texts(s.getWindow().getDecorView()).contains("Go order"));
    }

    /** A pull to refresh after the box was emptied ends, so the next search still runs. */
    @Test
    public void refreshOfEmptyBoxEndsAndNextSearchRuns() throws Exception {
        SearchOrderActivity s = orderSearch();
        RecyclerView list = search(s, "burger");
        waitFor(() -> list.getChildCount() > 0 && shows(list, "汉堡工坊"));
        // a moment later the user empties the box and pulls the list down
        pause();
        ((EditText) s.findViewById(R.id.edit_search)).setText("");
        View pull = s.findViewById(R.id.dining_search_twink);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        // a moment later the user searches again
        pause();
        search(s, "sushi");
        waitFor(() -> s.findViewById(R.id.layout_search_order_empty).getVisibility() == View.VISIBLE);
    }
}
