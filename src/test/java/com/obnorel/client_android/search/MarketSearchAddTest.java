package com.obnorel.client_android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.utils.HttpUtil;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import studio.sytator.obnorel.R;

/** + on a market search result puts the product in the server cart and the search screen's cart bar counts it. */
@Config(qualifiers = "h1500dp")
public class MarketSearchAddTest extends MainTabsBase {

    @Test
    public void plusOnResultAddsToCartAndBar() throws Exception {
        String token = RestaurantBase.login();
        RestaurantBase.cart(token);
        MainActivity main = main();
        view(main, R.id.rb_main_fair).performClick();
        // the market's own answers (its id among them) are in before the search is opened
        Dispatcher calls = ((OkHttpClient) HttpUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        waitFor(() -> shows(main.getWindow().getDecorView(), "Apples 1 kg") && calls.runningCallsCount() == 0);
        waitFor(() -> true);
        view(main, R.id.ll_search_top).performClick();
        SearchActivity s = start(nextStarted());
        EditText box = s.findViewById(R.id.search_view);
        box.setText("apple");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = s.findViewById(R.id.rv_order);
        waitFor(() -> shows(list, "Apples 1 kg"));
        View add = RestaurantBase.inRow(list, "Apples 1 kg", R.id.lin_shop_search_menu_add), row = add;
        while (row.getParent() != list) row = (View) row.getParent();
        // the row shows one "Add", the one that adds
        assertEquals(1, Collections.frequency(texts(row), "Add"));
        add.performClick();
        waitFor(() -> {
            try {
                return "151601x1".equals(RestaurantBase.cartOf(token, 1516));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitFor(() -> "1".equals(((TextView) s.findViewById(R.id.car_num)).getText().toString()));
        // Remove, the count and Add stand in one row in that order, with no icons of their own
        int[] sub = new int[2], num = new int[2], plus = new int[2];
        row.findViewById(R.id.lin_shop_search_menu_sub).getLocationOnScreen(sub);
        row.findViewById(R.id.iv_shop_search_product_num).getLocationOnScreen(num);
        add.getLocationOnScreen(plus);
        assertTrue(sub[0] < num[0] && num[0] < plus[0] && sub[1] == plus[1]);
        assertTrue(!row.findViewById(R.id.iv_shop_search_add).isShown() && !row.findViewById(R.id.iv_shop_search_sub).isShown());
        String price = ((TextView) s.findViewById(R.id.price_value)).getText().toString();
        assertTrue(price, price.endsWith("2.99"));
    }
}
