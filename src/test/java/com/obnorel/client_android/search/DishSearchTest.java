package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

/** Dishes searched inside one restaurant, opened from a search result's "search this shop"; leaving goes back to the restaurant. */
@Config(qualifiers = "h1500dp")
public class DishSearchTest extends RestaurantBase {

    /** The keyword typed in the search box, then a result's shop search tap, as ShopListViewHolder starts it. */
    private static SearchDiningRoomContent dishSearch(String keyword) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", keyword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantNewDetailActivity.class);
        intent.putExtra("restaurant_id", 101).putExtra("restaurant_name", "Pizzeria Napoli").putExtra("keyword_type", 2)
                .putExtra("add_type", 3).putExtra("is_jump_search", true);
        start(intent);
        Intent next;
        while (!SearchDiningRoomContent.class.getName().equals((next = nextStarted()).getComponent().getClassName())) ;
        assertEquals(101, next.getIntExtra("restaurant_id", 0));
        return start(next);
    }

    @Test
    public void findsDishesAndBackOpensRestaurant() throws Exception {
        login();
        SearchDiningRoomContent s = dishSearch("formaggi");
        View list = s.findViewById(R.id.dining_search_recycle);
        waitFor(() -> texts(list).contains("Quattro Formaggi"));
        assertFalse(texts(list).contains("Margherita"));
        s.findViewById(R.id.search_back).performClick();
        Intent back = nextStarted();
        assertEquals(RestaurantNewDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(101, back.getIntExtra("restaurant_id", 0));
        assertTrue(s.isFinishing());
    }

    /** A new keyword with no dish shows the empty state; blank input sends nothing; a guest leaving is offered login. */
    @Test
    public void emptyResultBlankInputAndGuest() {
        SearchDiningRoomContent s = dishSearch("salad");
        View list = s.findViewById(R.id.dining_search_recycle);
        waitFor(() -> texts(list).contains("Caesar salad"));
        EditText box = s.findViewById(R.id.edit_search);
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the pull-down animation of the last search ends before the next one can start
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(texts(list).contains("Caesar salad") && !texts(list).contains("Margherita"));
        box.setText("sushi");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> s.findViewById(R.id.layout_search_order_empty).getVisibility() == View.VISIBLE);
        assertEquals("No results", ((TextView) s.findViewById(R.id.tv_error_desc)).getText().toString());
        // the empty state holds its message; the button's text shows only with the button
        waitFor(() -> texts(s.findViewById(R.id.layout_search_order_empty)).contains("No results"));
        assertFalse(texts(s.getWindow().getDecorView()).contains("Go order"));
        assertEquals(View.GONE, list.getVisibility());
        s.findViewById(R.id.search_back).performClick();
        assertEquals(NewLoginUIActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A search the server refuses (a shop it does not know) shows the error state with a retry button. */
    @Test
    public void refusedSearchShowsError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDiningRoomContent.class);
        SearchDiningRoomContent s = start(intent.putExtra("restaurant_id", 999).putExtra("restaurant_keyword", "pizza"));
        waitFor(() -> s.findViewById(R.id.layout_search_order_empty).getVisibility() == View.VISIBLE);
        assertEquals(s.getString(R.string.ERROR_network_serverInternal_NOTE), ((TextView) s.findViewById(R.id.tv_error_desc)).getText().toString());
        assertEquals(View.GONE, s.findViewById(R.id.dining_search_recycle).getVisibility());
    }
}
