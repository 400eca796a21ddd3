package com.obnorel.client_android.newshidou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.J6Base;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.junit.Test;

import studio.sytator.obnorel.R;

public class J6TopTest extends J6Base {

    /** F1: with invitations open, tab 3 is the leaderboard; a vote is counted and "add to cart" opens the dish's restaurant. */
    @Test
    public void leaderboardVote() {
        MyApplication.openInvite = true;
        try {
            newUser();
            MainActivity main = start(MainActivity.class);
            waitFor(() -> main.findViewById(R.id.recycler_top) != null);
            click(main, R.id.rb_main_discover);
            RecyclerView top = main.findViewById(R.id.recycler_top);
            waitFor(() -> top.getChildCount() > 0);
            View row = top.getChildAt(0);
            TextView vote = row.findViewById(R.id.item_tv_vote);
            assertEquals(main.getString(R.string.top_vote), vote.getText().toString());
            vote.performClick();
            waitFor(() -> top.getChildCount() > 0 && ((TextView) top.getChildAt(0).findViewById(R.id.item_tv_vote)).getText().toString().equals(main.getString(R.string.top_voted)));
            top.getChildAt(0).findViewById(R.id.bu_add).performClick();
            Intent intent = started(RestaurantNewDetailActivity.class);
            assertTrue(intent.getBooleanExtra("add_cart", false));
            assertEquals(2, intent.getIntExtra("add_type", 0));
        } finally {
            MyApplication.openInvite = false;
        }
    }
}
