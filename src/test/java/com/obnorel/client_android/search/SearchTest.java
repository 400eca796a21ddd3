package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.obnorel.client_android.restaurant.RestaurantBase.login;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;

import studio.sytator.obnorel.R;

// the search screen's flat layout needs a tall window to give its result list room
@Config(qualifiers = "h1500dp")
public class SearchTest extends MainTabsBase {

    @Test
    public void hotWordSearchesAndIsKeptInHistory() throws Exception {
        String token = login();
        RestaurantBase.post("v1/search/search_del", token, "{\"restaurant_id\":\"\"}");
        MainActivity main = main();
        view(main, R.id.search_linear).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("is_search", false));
        SearchActivity search = start(intent);
        waitFor(() -> popup() != null && withText(popup(), "ramen") != null);
        withText(popup(), "ramen").performClick();
        waitFor(() -> shows(search.getWindow().getDecorView(), "Sakura Noodle Bar"));
        assertTrue(!shows(search.getWindow().getDecorView(), "Kamppi Pizza Express"));
        // a shop search shows neither the market's cart bar nor its dish recommendation
        assertTrue(!texts(search.getWindow().getDecorView()).contains("Checkout"));
        assertTrue(!search.findViewById(R.id.tuijian).isShown());

        SearchActivity again = start(intent);
        waitFor(() -> popup() != null && withText(popup().findViewById(R.id.tag_history), "ramen") != null);
        // "Popular searches" heads the hot words; "Clear history" stands between them and the history it clears
        ViewGroup pop = (ViewGroup) popup();
        int[] order = {R.id.hotsearch_title, R.id.tag_hot, R.id.clear_histroy, R.id.tag_history};
        for (int i = 1; i < order.length; i++)
            assertEquals(pop.indexOfChild(pop.findViewById(order[i - 1])) + 1, pop.indexOfChild(pop.findViewById(order[i])));
        popup().findViewById(R.id.clear_histroy).performClick();
        waitFor(() -> popup().findViewById(R.id.tag_history).getVisibility() != View.VISIBLE
                || withText(popup().findViewById(R.id.tag_history), "ramen") == null);
        // typing a shop's name suggests the shop
        ((EditText) again.findViewById(R.id.search_view)).setText("sakura");
        waitFor(() -> withText(popup(), "Sakura Noodle Bar") != null);
        // the Clear word, wider than tall, empties the box
        ImageView clear = again.findViewById(R.id.clear_img);
        waitFor(() -> clear.getWidth() > 0);
        assertShowsWord(clear, R.drawable.search_clear_word);
        clear.performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.search_view)).getText().toString());
    }

    /** "drag" suggests the shop Golden Dragon; tapping its row opens that shop's screen. */
    @Test
    public void shopSuggestionOpensTheShop() {
        MainActivity main = main();
        view(main, R.id.search_linear).performClick();
        SearchActivity search = start(nextStarted());
        waitFor(() -> popup() != null);
        // the back sits in the title bar above the search box; the sort labels keep their words whole
        View back = search.findViewById(R.id.img), box = search.findViewById(R.id.search_view);
        int[] b = new int[2], s = new int[2];
        back.getLocationOnScreen(b);
        box.getLocationOnScreen(s);
        assertTrue(back.isShown() && b[1] + back.getHeight() <= s[1]);
        for (int id : new int[] {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4})
            assertEquals(1, ((TextView) search.findViewById(id)).getLineCount());
        // the chosen sort reads in another colour than the others
        assertNotEquals(((TextView) search.findViewById(R.id.radio_button1)).getCurrentTextColor(), ((TextView) search.findViewById(R.id.radio_button2)).getCurrentTextColor());
        ((EditText) search.findViewById(R.id.search_view)).setText("drag");
        waitFor(() -> withText(popup(), "Golden Dragon") != null);
        clickRow(popup().findViewById(R.id.recycler_view), "Golden Dragon");
        Intent shop = nextStarted();
        assertEquals(com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(105, shop.getIntExtra("restaurant_id", 0));
        android.app.Activity page = start(shop);
        waitFor(() -> shows(page.getWindow().getDecorView(), "Golden Dragon"));
        back.performClick();
        assertTrue(search.isFinishing());
    }
}
