/*
 * A Robolectric test that opens the second filter button's pop-up, ticks "Free delivery",
 * confirms, and waits until every listed shop has a zero delivery fee.
 */
package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.response.bean.ShopListBean;

import studio.sytator.obnorel.R;

public class HomeFreeDeliveryFilterTest extends MainTabsBase {

    @Test
    public void freeDeliveryFilterListsOnlyShopsWithoutFee() {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) view(main, R.id.home_restaurants_rv);
        MyAdapter rows = (MyAdapter) list.getAdapter();
        view(main, R.id.button_2).performClick();
        waitFor(() -> popup() != null && withText(popup(), "Free delivery") != null);
        clickRow(popup().findViewById(R.id.searchfilter_recycler), "Free delivery");
        popup().findViewById(R.id.completion).performClick();
        // The fee is parsed as a double, so "0" and "0.00" both count as zero. The non-empty check
        // keeps allMatch from passing on an empty list.
        waitFor(() -> !rows.getData().isEmpty() && rows.getData().stream().allMatch(s -> Double.parseDouble(s.getDelivery_fee()) == 0));
        assertTrue(rows.getData().stream().anyMatch(s -> s.getName_en().equals("Kamppi Pizza Express")));
    }
}
