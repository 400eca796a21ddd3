/*
 * Robolectric tests of the market's category page, FairTabDetailActivity. The page is reached
 * through the market tab's sort button or through a header category. The tests check its layout:
 * the category column, the product rows and the search line. They also check that a category tap
 * swaps the goods. Other tests drive the +/− buttons against the server cart and stock, and check
 * how a sold-out product is shown. categories waits for both the goods and all of the page's
 * requests, so the badge and row counts already reflect the cart before any tap.
 */
package com.obnorel.client_android.fair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;

import com.obnorel.client_android.search.SearchActivity;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** One market category with the category tabs (opened by the market tab's sort button or a header category), and its +/− buttons. */
public class MarketCategoryTest extends MarketBase {

    /** The category page as the market tab's sort button opens it, its first category shown. */
    private static Activity categories() {
        // The sort button starts the category page for the market; the test starts that intent
        // itself.
        View market = market(main());
        market.findViewById(R.id.sort_bt).performClick();
        Intent intent = started();
        assertEquals(FairTabDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MARKET, intent.getIntExtra("restaurant_id", 0));
        Activity page = start(intent);
        // the page has loaded, its cart answer among its requests, before a tap
        waitFor(() -> shows(page.findViewById(R.id.rv_goods), "Apples 1 kg") && requestsDone());
        return page;
    }

    /**
     * Scrolls the goods list until a row shows the name and returns that row.
     */
    private static View row(Activity page, String name) {
        return scrollTo(page.findViewById(R.id.rv_goods), name);
    }

    @Test
    public void aTabShowsItsCategory() {
        Activity page = categories();
        assertEquals("Fruit", ((TextView) page.findViewById(R.id.tv_classify_title)).getText().toString());
        // the categories stand in a column beside the goods, without check boxes
        assertTrue(page.findViewById(R.id.rv_classify).getRight() <= page.findViewById(R.id.rv_goods).getLeft());
        // A null button drawable means the category entry draws no check box.
        assertNull(((CompoundButton) scrollTo(page.findViewById(R.id.rv_classify), "Fruit").findViewById(R.id.tv_name)).getButtonDrawable());
        // a product's picture stands at the start of its row, beside its name
        int[] logo = new int[2], name = new int[2];
        row(page, "Apples 1 kg").findViewById(R.id.iv_logo).getLocationInWindow(logo);
        row(page, "Apples 1 kg").findViewById(R.id.tv_name).getLocationInWindow(name);
        // The logo is left of the name and not below its top.
        assertTrue(logo[0] < name[0] && logo[1] <= name[1]);
        scrollTo(page.findViewById(R.id.rv_classify), "Vegetables").performClick();
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        // Choosing Vegetables replaces the goods: tomatoes appear and apples are gone.
        waitFor(() -> shows(goods, "Tomatoes 500 g") && !shows(goods, "Apples 1 kg"));
        assertEquals("Vegetables", ((TextView) page.findViewById(R.id.tv_classify_title)).getText().toString());
    }

    @Test
    public void theSearchLineOpensTheMarketSearch() {
        Activity page = categories();
        TextView search = page.findViewById(R.id.et_search);
        // a search box across the page, as high as two lines, that reads "Search", with "Clear" beside it
        assertTrue(search.isShown() && search.getWidth() > page.findViewById(R.id.rv_goods).getWidth() && search.getHeight() >= 2 * search.getTextSize());
        assertEquals("Search", search.getHint().toString());
        // The clear button sits in the same container as the search field.
        assertEquals(search.getParent(), page.findViewById(R.id.iv_clear_search).getParent());
        tap(page.getWindow().getDecorView(), search);
        Intent intent = started();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search is opened as a market search, flagged fromFair, for market 1516.
        assertTrue(intent.getBooleanExtra("fromFair", false));
        assertEquals(MARKET, intent.getIntExtra("restaurant_id", 0));
    }

    @Test
    public void aMarketHeaderCategoryOpensIt() {
        View cell = scrollTo(market(main()).findViewById(R.id.sort_rv), "Vegetables");
        TextView name = cell.findViewById(R.id.sort_name);
        // the cell shows the whole name on one line under its picture
        assertTrue(name.getLineCount() == 1 && ((View) name.getParent()).getTop() >= cell.findViewById(R.id.img).getBottom());
        // Tapping the header category opens the category page already on Vegetables.
        cell.performClick();
        Intent intent = started();
        assertEquals(FairTabDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = start(intent);
        waitFor(() -> shows(page.findViewById(R.id.rv_goods), "Tomatoes 500 g"));
        assertEquals("Vegetables", ((TextView) page.findViewById(R.id.tv_classify_title)).getText().toString());
    }

    @Test
    public void minusTakesProductsOutOfTheCart() {
        login();
        // Two apples are in the server cart before the page opens, so the badge starts at 2.
        cart(APPLES, 2);
        Activity page = categories();
        TextView badge = page.findViewById(R.id.tv_num);
        waitFor(() -> "2".equals(badge.getText().toString()));
        // the minus reads "Remove", unlike the "Add" beside it
        assertEquals(R.drawable.icon_subtract_, shadowOf(((ImageView) row(page, "Apples 1 kg").findViewById(R.id.minus_number)).getDrawable()).getCreatedFromResId());
        // the page's clear-text button reads "Clear", not a search mark
        assertEquals(R.drawable.search_clear_word, shadowOf(((ImageView) page.findViewById(R.id.iv_clear_search)).getDrawable()).getCreatedFromResId());
        row(page, "Apples 1 kg").findViewById(R.id.minus_number).performClick();
        // Each minus lowers both the badge and the server quantity by one.
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, inCart(APPLES));
        row(page, "Apples 1 kg").findViewById(R.id.minus_number).performClick();
        // At zero the badge turns invisible and the row's minus button is gone.
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(0, inCart(APPLES));
        assertEquals(View.GONE, row(page, "Apples 1 kg").findViewById(R.id.minus_number).getVisibility());
    }

    @Test
    public void plusBeyondTheStockIsRefused() {
        login();
        cart(APPLES, 2);
        // Stock equals the cart quantity, so any further add is over the stock.
        Server.setStock(APPLES, 2);
        Activity page = categories();
        TextView badge = page.findViewById(R.id.tv_num);
        waitFor(() -> "2".equals(badge.getText().toString()));
        TextView count = row(page, "Apples 1 kg").findViewById(R.id.iv_browse_details_menu_num);
        waitFor(() -> "2".equals(count.getText().toString()));
        row(page, "Apples 1 kg").findViewById(R.id.add_number).performClick();
        toast("Not enough in stock (2)");
        // The row count stays at 2, and so does the server cart.
        waitFor(() -> "2".equals(((TextView) row(page, "Apples 1 kg").findViewById(R.id.iv_browse_details_menu_num)).getText().toString()));
        assertEquals(2, inCart(APPLES));
    }

    @Test
    public void aSoldOutProductCannotBeAdded() {
        login();
        Activity page = categories();
        View mango = row(page, "Mango");
        // Mango shows the sold-out label, and its add controls are hidden.
        assertEquals(View.VISIBLE, mango.findViewById(R.id.tv_sold_out).getVisibility());
        assertEquals(View.GONE, mango.findViewById(R.id.layout_add).getVisibility());
        assertFalse(mango.findViewById(R.id.add_number).isShown());
        // an in-stock row shows one "Add", the one that adds
        View apples = row(page, "Apples 1 kg");
        // Exactly one text in the apples row reads "Add".
        assertEquals(1, Collections.frequency(texts(apples), "Add"));
        apples.findViewById(R.id.add_number).performClick();
        TextView badge = page.findViewById(R.id.tv_num);
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, inCart(APPLES));
    }
}
