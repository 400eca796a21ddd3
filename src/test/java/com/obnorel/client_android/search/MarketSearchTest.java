/*
 * Tests product search inside the market tab, using the server cart seeded through RestaurantBase.
 * Each test first logs in and seeds the cart, then calls marketSearch, which opens the home,
 * switches to the market tab, taps its search box and starts the SearchActivity that tap launched.
 * search then types a word and fires the keyboard's search action. The first test checks the
 * results, the cart bar's count and total, and that pay hands over to NewSubmitOrderActivity; the
 * second checks the no-result state, its recommend entry and the minimum-order toast on an empty
 * cart.
 */
package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;

import studio.sytator.obnorel.R;

/** Products searched inside the market from its search box; the pay bar hands over to the market's checkout. */
@Config(qualifiers = "h1500dp")
public class MarketSearchTest extends MainTabsBase {

    /** Opens the market tab and taps its search box; the search screen it starts. */
    private SearchActivity marketSearch() {
        MainActivity main = main();
        view(main, R.id.rb_main_fair).performClick();
        // The market page must have loaded its products before its search box is tapped.
        waitFor(() -> shows(main.getWindow().getDecorView(), "Apples 1 kg"));
        view(main, R.id.ll_search_top).performClick();
        // The tap only records the intent; the asserts check that it marks the search as coming
        // from the market and carries shop 1516.
        Intent intent = nextStarted();
        assertTrue(intent.getBooleanExtra("fromFair", false));
        assertEquals(1516, intent.getIntExtra("restaurant_id", 0));
        return start(intent);
    }

    /**
     * Setting the text and then sending IME_ACTION_SEARCH stands in for pressing the keyboard's
     * search key; results arrive later, so callers must wait for them.
     */
    private static void search(SearchActivity s, String word) {
        EditText box = s.findViewById(R.id.search_view);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsProductsAndPayOpensMarketCheckout() throws Exception {
        // Seeds the server cart with 4 of product 151601 before the search screen opens.
        RestaurantBase.cart(RestaurantBase.login(), 151601, 4);
        SearchActivity s = marketSearch();
        View list = s.findViewById(R.id.rv_order);
        search(s, "apple");
        waitFor(() -> shows(list, "Apples 1 kg"));
        assertFalse(shows(list, "Bananas 1 kg"));
        // the market page sends its cart bar a second after starting the search
        waitFor(() -> "4".equals(text(s, R.id.car_num)));
        // The total is 4 × 2.99 = 11.96; the message argument shows the actual text if the check
        // fails.
        assertTrue(text(s, R.id.price_value), text(s, R.id.price_value).endsWith("11.96"));
        s.findViewById(R.id.pay_bt).performClick();
        // The screen is finishing right after the tap, but the checkout start may arrive later, so
        // it is polled below.
        assertTrue(s.isFinishing());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(NewSubmitOrderActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Nothing found in the market offers to recommend a dish; paying an empty cart stops at the minimum order. */
    @Test
    public void noResultOffersDishRecommendAndEmptyCartStopsAtMinimum() throws Exception {
        // No product is given here, so the cart starts empty for this test.
        RestaurantBase.cart(RestaurantBase.login());
        SearchActivity s = marketSearch();
        search(s, "durian");
        waitFor(() -> s.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("No results", text(s, R.id.tv_error_desc));
        // The recommend block shows together with the no-result state.
        assertEquals(View.VISIBLE, s.findViewById(R.id.fair_tuijian_rel).getVisibility());
        s.findViewById(R.id.tuijian).performClick();
        MyRecommendActivity r = start(nextStarted());
        assertEquals("Dish name", text(r, R.id.name_title_tv));
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing.
        s.findViewById(R.id.pay_bt).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Min. order"));
    }

    /**
     * Throws if the id is absent or is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
