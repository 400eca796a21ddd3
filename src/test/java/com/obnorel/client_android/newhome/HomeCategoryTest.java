/*
 * Robolectric tests for the home screen's cuisine dialog. They use MainTabsBase's helpers, whose
 * main() starts MainActivity and waits until the list shows "Kamppi Pizza Express". The first test
 * opens the dialog with the third filter button, picks "Burgers" in its expandable list, confirms,
 * and checks the rows of the list's adapter. The second saves the activity's state while the
 * dialog is up, rebuilds the activity from that state, and expects no fragment under tag "1" in
 * the home fragment.
 */
package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.newhome.fragment.NewUiHomeFragment2;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.CategoryDialogFragment;

import studio.sytator.obnorel.R;

public class HomeCategoryTest extends MainTabsBase {

    @Test
    public void pickedCuisineFiltersTheList() {
        MainActivity main = main();
        // The adapter is read once here, and later waits poll its data, so the checks rely on the
        // filter refilling this adapter.
        MyAdapter rows = (MyAdapter) ((RecyclerView) view(main, R.id.home_restaurants_rv)).getAdapter();
        NewUiHomeFragment2 home = null;
        // The loop keeps the last NewUiHomeFragment2 it meets; if there is none, home stays null
        // and the wait below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewUiHomeFragment2) home = (NewUiHomeFragment2) f;
        // This copy is effectively final, so the lambdas below can capture it, since home itself
        // is reassigned in the loop.
        NewUiHomeFragment2 h = home;
        view(main, R.id.button_3).performClick();
        // The dialog is added to the home fragment's child manager, not the activity's, so it is
        // looked up there by tag "1".
        waitFor(() -> h.getChildFragmentManager().findFragmentByTag("1") != null);
        CategoryDialogFragment dialog = (CategoryDialogFragment) h.getChildFragmentManager().findFragmentByTag("1");
        waitFor(() -> dialog.getView() != null);
        ExpandableListView groups = dialog.getView().findViewById(R.id.expand_view);
        // Expanding the first group puts its child rows, "Burgers" among them, into the visible
        // tree that withText searches.
        groups.expandGroup(0);
        waitFor(() -> withText(groups, "Burgers") != null);
        withText(groups, "Burgers").performClick();
        dialog.getView().findViewById(R.id.search_category).performClick();
        // The pizza shop dropping out is the sign that the filtered answer has replaced the list.
        waitFor(() -> rows.getData().stream().noneMatch(s -> "Kamppi Pizza Express".equals(s.getName_en())));
        assertTrue(rows.getData().stream().anyMatch(s -> "Burger Works".equals(s.getName_en())));
        // Rows whose weight type is "2" are skipped; every other row must have the cuisine
        // "Burgers".
        for (ShopListBean.StoreListBean shop : rows.getData())
            if (!"2".equals(shop.getWeight_type())) assertEquals("Burgers", shop.getCuisines_en());
    }

    @Test
    public void cuisineDialogRestoredByTheSystemCloses() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The test builds its own controller, not main(), so it can save the state and destroy the
        // activity itself.
        waitFor(() -> view(c.get(), R.id.home_restaurants_rv) != null && scrollTo((RecyclerView) view(c.get(), R.id.home_restaurants_rv), "Kamppi Pizza Express") != null);
        view(c.get(), R.id.button_3).performClick();
        waitFor(() -> home(c.get()).getChildFragmentManager().findFragmentByTag("1") != null);
        // the process is restored: the system brings the dialog back without the list the home screen handed it
        Bundle state = new Bundle();
        // The state is saved while the dialog is still added, then the activity is torn down in
        // lifecycle order.
        c.saveInstanceState(state).pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        waitFor(() -> requestsDone() && home(again) != null);
        assertNull(home(again).getChildFragmentManager().findFragmentByTag("1"));
    }

    /**
     * Returns the first NewUiHomeFragment2, or null until the fragment is added.
     */
    private static NewUiHomeFragment2 home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewUiHomeFragment2) return (NewUiHomeFragment2) f;
        return null;
    }
}
