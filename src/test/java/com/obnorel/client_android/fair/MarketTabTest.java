package com.obnorel.client_android.fair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;

import studio.sytator.obnorel.R;

public class MarketTabTest extends MainTabsBase {

    @Test
    public void marketTabShowsProducts() {
        MainActivity main = main();
        openTab(main, R.id.rb_main_fair);
        View root = main.getWindow().getDecorView();
        // the header's Share and Categories buttons show their words, not squares, before any scroll
        ImageView share = root.findViewById(R.id.share_bt), sort = root.findViewById(R.id.sort_bt);
        assertShowsWord(share, R.drawable.share_white_fair);
        assertShowsWord(sort, R.drawable.more_white_fair);
        waitFor(() -> shows(root, "Apples 1 kg"));
        // a grid cell shows its picture at its start, the name beside it
        int[] picture0 = new int[2], name0 = new int[2];
        View cellPicture = RestaurantBase.inRow(root, "Apples 1 kg", R.id.iv_browse_details_menu_content);
        cellPicture.getLocationOnScreen(picture0);
        RestaurantBase.find(root, "Apples 1 kg").getLocationOnScreen(name0);
        assertTrue(picture0[0] + cellPicture.getWidth() <= name0[0]);
        // loaded fine: the market's cart bar shows, and the error view's "Refresh" stays hidden
        List<String> shown = texts(root);
        assertTrue(shown.contains("Checkout") && !shown.contains("Refresh"));
        // the picture that fades on scrolling lies behind the search bar, not on a row of its own
        Rect bar = new Rect(), picture = new Rect();
        View search = root.findViewById(R.id.search_back_ground), page = (View) search.getParent();
        search.getGlobalVisibleRect(bar);
        assertTrue(root.findViewById(R.id.groocy_bg_image).getGlobalVisibleRect(picture) && bar.contains(picture));
        // back at the top, the header's banner spans the page under the festival picture
        ((RecyclerView) page.findViewById(R.id.recycler_view)).scrollToPosition(0);
        waitFor(() -> page.findViewById(R.id.banner_card) != null);
        View banner = page.findViewById(R.id.banner_card), column = (View) banner.getParent();
        View festival = ((View) column.getParent()).findViewById(R.id.festival_push);
        assertTrue(column.getTop() >= festival.getBottom() && banner.getWidth() > root.getWidth() * 9 / 10);
    }

    /** The home's Drinks tile opens the drinks page, whose category strip and products show on a phone screen. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void drinksTileShowsCategoriesAndProducts() {
        MainActivity main = main();
        waitFor(() -> shows(view(main, R.id.recycle_view_or1), "Drinks"));
        while (nextStarted() != null) ;
        clickRow((RecyclerView) view(main, R.id.recycle_view_or1), "Drinks");
        Activity drinks = start(nextStarted());
        RecyclerView tabs = drinks.findViewById(R.id.label_list), menu = drinks.findViewById(R.id.mRecyclerView);
        waitFor(() -> tabs.getAdapter().getItemCount() > 0 && shows(menu, "Espresso"));
        // a category tile collapses the banner and grid, so the menu tabs and products fill the page
        View cell = ((RecyclerView) drinks.findViewById(R.id.sort_rv)).getChildAt(0);
        TextView name = cell.findViewById(R.id.sort_name);
        // a tile shows its category's name on one line under its picture
        assertTrue(name.getLineCount() == 1 && ((View) name.getParent()).getTop() >= cell.findViewById(R.id.img).getBottom());
        cell.findViewById(R.id.sort_item).performClick();
        waitFor(() -> texts(menu).contains("Latte"));
        assertTrue(tabs.getGlobalVisibleRect(new Rect()) && !texts(tabs).isEmpty());
        // the menu tabs sit side by side, each as wide as its name
        assertTrue(tabs.getChildCount() > 1 && tabs.getChildAt(0).getWidth() < tabs.getWidth() / 2);
        List<String> texts = texts(drinks.getWindow().getDecorView());
        // one title, and no error view's "Refresh" after a good load
        assertEquals(1, Collections.frequency(texts, "Drinks"));
        assertFalse(texts.contains("Refresh"));
        // a drink without an offer shows no struck old price
        assertEquals("", ((TextView) scrollTo(menu, "Latte").findViewById(R.id.promotion_price)).getText().toString());
    }
}
