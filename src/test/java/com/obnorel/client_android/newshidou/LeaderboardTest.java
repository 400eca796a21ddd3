/*
 * Checks the leaderboard that the main screen's third tab shows while invitations are open:
 * voting, adding a dish to the cart, and keeping the chosen category when the period changes.
 * MyApplication.openInvite is a static flag. Each test sets it before leaderboardTab starts
 * MainActivity and resets it in finally, so later tests in the same run see it off again. Row
 * texts are re-read inside each wait because the adapter may rebind rows after a reload.
 */
package com.obnorel.client_android.newshidou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountBase;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import studio.sytator.obnorel.R;

public class LeaderboardTest extends AccountBase {

    /** A new user's main screen on tab 3, the leaderboard. */
    private static MainActivity leaderboardTab() {
        // A new user, so the top dish starts unvoted and shows R.string.top_vote.
        newUser();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.recycler_top) != null);
        click(main, R.id.rb_main_discover);
        return main;
    }

    /** With invitations open, tab 3 is the leaderboard; a vote is counted and "add to cart" opens the dish's restaurant. */
    @Test
    public void leaderboardVote() {
        MyApplication.openInvite = true;
        try {
            MainActivity main = leaderboardTab();
            RecyclerView top = main.findViewById(R.id.recycler_top);
            waitFor(() -> top.getChildCount() > 0);
            View row = top.getChildAt(0);
            TextView vote = row.findViewById(R.id.item_tv_vote);
            assertEquals(main.getString(R.string.top_vote), vote.getText().toString());
            vote.performClick();
            // Looks the first row up again on each poll, since the vote reloads the list and the
            // old row view may be rebound.
            waitFor(() -> top.getChildCount() > 0 && ((TextView) top.getChildAt(0).findViewById(R.id.item_tv_vote)).getText().toString().equals(main.getString(R.string.top_voted)));
            top.getChildAt(0).findViewById(R.id.bu_add).performClick();
            Intent intent = started(RestaurantNewDetailActivity.class);
            // Adding from the leaderboard opens the dish's restaurant with add_cart set and
            // add_type 2.
            assertTrue(intent.getBooleanExtra("add_cart", false));
            assertEquals(2, intent.getIntExtra("add_type", 0));
        } finally {
            MyApplication.openInvite = false;
        }
    }

    /** A category picked, then a period: the board still ranks that category's dishes. */
    @Test
    public void periodKeepsCategory() {
        MyApplication.openInvite = true;
        try {
            MainActivity main = leaderboardTab();
            RecyclerView top = main.findViewById(R.id.recycler_top), sorts = main.findViewById(R.id.recycler_list);
            waitFor(() -> top.getChildCount() > 0 && sorts.getChildCount() > 1);
            // Notes the first row's shop. Waiting for it to change after the second category is
            // picked shows that the category's rows have loaded.
            String first = shopOfFirstRow(top);
            sorts.getChildAt(1).performClick();
            waitFor(() -> top.getChildCount() > 0 && !shopOfFirstRow(top).equals(first));
            String picked = shopOfFirstRow(top);
            // Keeps the adapter's current list so that the wait below can tell, by identity, when
            // the period's reload has replaced it.
            List<?> shown = ((BaseQuickAdapter<?, ?>) top.getAdapter()).getData();
            click(main, R.id.top_day);
            // The period choices sit in a popup window, which Robolectric hands back as the latest
            // popup.
            RecyclerView days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview_date);
            waitFor(() -> days.getChildCount() > 0);
            days.getChildAt(0).performClick();
            // Waits for a new data list and a finished layout. Reading the row earlier could show
            // the rows from before the reload.
            waitFor(() -> ((BaseQuickAdapter<?, ?>) top.getAdapter()).getData() != shown && !top.isLayoutRequested() && top.getChildCount() > 0);
            // The same first shop after the period change shows that the category filter survived
            // the reload.
            assertEquals(picked, shopOfFirstRow(top));
        } finally {
            MyApplication.openInvite = false;
        }
    }

    private static String shopOfFirstRow(RecyclerView top) {
        return ((TextView) top.getChildAt(0).findViewById(R.id.item_sort_nane)).getText().toString();
    }
}
