/*
 * Opens market sections from buttons on the market tab and checks the product list page each one
 * starts. The open helper waits for a button, clicks it, asserts the intent targets
 * SortProductListActivity and starts it. The tests then add to the cart and check the badge and
 * sold-out row layout. They also refresh the list and check the offers filter.
 */
package com.obnorel.client_android.fair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

/** A full product section of the market, opened from the market tab. */
public class MarketSectionTest extends MarketBase {

    /**
     * Waiting for the button to be shown first keeps the click from landing before the tab has
     * laid out its sections.
     */
    private static Activity open(View market, int button) {
        View b = market.findViewById(button);
        waitFor(() -> b.isShown());
        b.performClick();
        Intent intent = started();
        assertEquals(SortProductListActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    @Test
    public void seasonalSalesListsTheMarketsProducts() {
        login();
        View market = market(main());
        // each section's title shows once, on the button that opens the section
        waitFor(() -> market.findViewById(R.id.button_seasonal_sales).isShown() && texts(market).contains("Seasonal sales") && texts(market).contains("Best sellers"));
        // Counting each title exactly once catches a section title repeated beside its button.
        assertEquals(1, Collections.frequency(texts(market), "Seasonal sales"));
        assertEquals(1, Collections.frequency(texts(market), "Best sellers"));
        Activity page = open(market, R.id.button_seasonal_sales);
        assertEquals("Seasonal sales", ((TextView) page.findViewById(R.id.left_menu_tv)).getText().toString());
        waitFor(() -> shows(page.findViewById(R.id.recycler_view), "Cheese 400 g"));
        // The row is brought into view before its Add is clicked, since it may lie outside the
        // visible part of the list.
        View cheese = scrollTo(page.findViewById(R.id.recycler_view), "Cheese 400 g");
        cheese.findViewById(R.id.layout_add).performClick();
        TextView badge = page.findViewById(R.id.tv_num);
        // The badge reaching 1 is awaited before the stored cart is read, so the count below sees
        // the added product.
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, inCart(151609));
        // the count is a badge in the cart bar; a sold-out product's stamp lies over its picture and its Add is greyed
        Rect bar = new Rect(), count = new Rect();
        page.findViewById(R.id.ll_shopcart).getGlobalVisibleRect(bar);
        assertTrue(badge.getGlobalVisibleRect(count) && bar.contains(count));
        View mango = scrollTo(page.findViewById(R.id.recycler_view), "Mango");
        int[] stamp = new int[2], picture = new int[2];
        mango.findViewById(R.id.tv_sold_out).getLocationOnScreen(stamp);
        mango.findViewById(R.id.iv_browse_details_menu_content).getLocationOnScreen(picture);
        // Equal top-left screen positions mean the sold-out stamp is drawn over the picture rather
        // than beside it.
        assertArrayEquals(picture, stamp);
        // The Add label's text colour must differ from the normal lay_text colour, which is how
        // the greyed state is told apart.
        assertNotEquals(page.getColor(R.color.lay_text), ((TextView) ((ViewGroup) mango.findViewById(R.id.layout_add)).getChildAt(0)).getCurrentTextColor());
        // the cart bar opens the market's cart once something is in it
        page.findViewById(R.id.ll_shopcart).performClick();
        assertEquals(MARKET, started().getIntExtra("restaurant_id", 0));
    }

    @Test
    public void pullToRefreshKeepsTheSection() {
        View market = market(main());
        Activity page = open(market, R.id.button_seasonal_sales);
        View list = page.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "Cheese 400 g") && requestsDone());
        ((TwinklingRefreshLayout) page.findViewById(R.id.refresh)).startRefresh();
        waitFor(() -> true);
        // Both finished requests and a settled layout are needed, so the check below reads the
        // list as reloaded, not as it was before the refresh.
        waitFor(() -> requestsDone() && !list.isLayoutRequested());
        assertTrue(shows(list, "Cheese 400 g"));
    }

    @Test
    public void moreOffersListsOnlyTheOffers() {
        View market = market(main());
        Activity page = open(market, R.id.more_lable);
        View list = page.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "Strawberries 500 g"));
        // Apples show on the market tab itself, so their absence here shows the page lists only
        // offers.
        assertEquals(false, shows(list, "Apples 1 kg"));
    }
}
