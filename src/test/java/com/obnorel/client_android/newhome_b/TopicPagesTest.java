package com.obnorel.client_android.newhome_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.restaurant.DrinkActivity;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.shopcar.SignedInCartBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

/** Screens the home page opens: banner topic pages, the H5 page and the drinks shop. */
public class TopicPagesTest extends SignedInCartBase {

    private static Activity open(Class<?> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        intent.putExtra("add_type", 1);
        return start(intent);
    }

    private static void shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(text));
    }

    /** The arrival time of the page's rows reads in minutes. */
    private static void arrivesInMinutes(Activity a) {
        waitFor(() -> texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("\\d+ min \\| .+")));
    }

    /** A small-banner topic page lists its products and shops. */
    @Test
    public void smallBanner() {
        Activity a = open(BannerActivity.class, "bannerType", "1");
        shows(a, "Pepperoni");
        shows(a, "Kamppi Pizza Express");
        arrivesInMinutes(a);
        // only the shops near the caller: the list ends without Berlin's for a user in Helsinki
        RecyclerView list = a.findViewById(R.id.recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        assertFalse(texts(list).contains("Pizza Mitte"));
    }

    /** A large-banner topic page lists its shops. */
    @Test
    public void largeBanner() {
        Activity a = open(LargeBannerActivity.class, "bannerType", "2");
        shows(a, "Golden Dragon");
        arrivesInMinutes(a);
    }

    /** The H5 page shows its title. */
    @Test
    public void h5Page() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JYWebActivity.class);
        intent.putExtra("webUrl", System.getProperty("obnorel.baseUrl") + "page/party");
        intent.putExtra("titleName", "Party");
        Activity a = start(intent);
        shows(a, "Party");
    }

    /** The drinks shop hosts the drinks menu with its categories, whose products go to its cart. */
    @Test
    public void drinksShop() {
        login();
        Activity a = open(DrinkActivity.class, "x", "");
        shows(a, "Coffee");
        shows(a, "Juice");
        RecyclerView tabs = a.findViewById(R.id.label_list), menu = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> tabs.getAdapter().getItemCount() == 3 && menu.getAdapter().getItemCount() == 8);
        menu.scrollToPosition(2);
        waitFor(() -> menu.getLayoutManager().findViewByPosition(2) != null);
        View row = menu.getLayoutManager().findViewByPosition(2);
        // a drink row adds with the + of its count stepper: no second, dead "Add" word
        assertFalse(texts(row).contains("Add"));
        row.findViewById(R.id.add_number).performClick();
        waitFor(() -> cart().toString().contains("Espresso"));
        // the row's steppers and the header's Search and Share read their words, side by side
        waitFor(() -> menu.getLayoutManager().findViewByPosition(2).findViewById(R.id.minus_number).isShown());
        View counted = menu.getLayoutManager().findViewByPosition(2);
        ImageView minus = counted.findViewById(R.id.minus_number), plus = counted.findViewById(R.id.add_number);
        ImageView search = a.findViewById(R.id.align_right_img), share = a.findViewById(R.id.right_img);
        assertShowsWord(minus, R.drawable.icon_subtract_);
        assertShowsWord(plus, R.drawable.icon_add_);
        assertShowsWord(search, R.drawable.icon_search);
        assertShowsWord(share, R.drawable.share_black);
        int[] left = new int[2], right = new int[2];
        search.getLocationOnScreen(left);
        share.getLocationOnScreen(right);
        assertTrue(left[0] + search.getWidth() <= right[0]);
    }
}
