package com.obnorel.client_android.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;

import com.obnorel.client_android.shopcar.test.ShopcatNewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import studio.sytator.obnorel.R;

public class ShopCartTest extends SignedInCartBase {

    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class);
        intent.putExtra("add_type", 8);
        Activity a = start(intent);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Kamppi Pizza Express"));
        return a;
    }

    private static View row(Activity a, int index) {
        ExpandableListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    private static List<View> children(ViewGroup g) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.total_price)).getText().toString();
    }

    /** The cart lists the dishes; + raises the quantity on the server and the total; checkout opens the order page. */
    @Test
    public void changeQuantityAndCheckOut() {
        login();
        fill(10403, 2);
        Activity a = open();
        assertEquals("Total €25.8", total(a));
        // one title bar; the cart list, not the recommendation strip below it, takes the free height
        assertEquals(1, Collections.frequency(texts(a.getWindow().getDecorView()), a.getString(R.string.GENERAL_cart)));
        assertTrue(a.findViewById(R.id.listView).getHeight() > 2 * a.findViewById(R.id.swipe_refresh).getHeight());
        // a cart with dishes shows neither the empty-cart picture nor the not-available notice
        assertFalse(a.findViewById(R.id.iv_error_icon).isShown());
        assertFalse(texts(a.getWindow().getDecorView()).contains("Some items are not available"));
        // the title bar's Edit and Delete show their words at their own width, after the title "Cart"
        ImageView edit = a.findViewById(R.id.align_right_img), delete = a.findViewById(R.id.right_img);
        assertTrue(edit.getWidth() > edit.getHeight() && delete.getWidth() > 2 * delete.getHeight());
        assertTrue(a.findViewById(R.id.left_menu_tv).isShown() && a.findViewById(R.id.left_menu_tv).getRight() <= a.findViewById(R.id.align_right_layout).getLeft());
        // the row's minus and plus say "Remove" and "Add", either side of the count
        View reduce = row(a, 1).findViewById(R.id.reduce_goodsNum), increase = row(a, 1).findViewById(R.id.increase_goods_Num);
        assertEquals(R.drawable.icon_subtract_, shadowOf(((ImageView) reduce).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(((ImageView) increase).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(reduce, row(a, 1).findViewById(R.id.goods_Num), increase), children((ViewGroup) reduce.getParent()));
        row(a, 1).findViewById(R.id.increase_goods_Num).performClick();
        waitFor(() -> total(a).equals("Total €38.7") && ShopcatNewFragment.is_update_num);
        assertEquals(3, cart().get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("quantity").getAsInt());
        a.findViewById(R.id.submit_layout).performClick();
        Intent next = started();
        assertEquals(NewSubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopcar", next.getStringExtra("type"));
    }

    /** Pepperoni on offer (9.90 instead of 11.50, special_number 2): the first two units are billed at the offer price, the rest at the regular one. */
    @Test
    public void offerPriceAndDecreaseToZeroAndEmptyTheCart() {
        login();
        fill(10402, 3, 10406, 1);
        Activity a = open();
        assertEquals("Total €33.8", total(a));
        row(a, 2).findViewById(R.id.reduce_goodsNum).performClick();
        waitFor(() -> total(a).equals("Total €31.3") && ShopcatNewFragment.is_update_num);
        assertEquals(1, cart().get(0).getAsJsonObject().getAsJsonArray("data").size());
        // edit mode hides the checkout bar with its total
        a.findViewById(R.id.align_right_layout).performClick();
        assertFalse(a.findViewById(R.id.total_price).isShown());
        enableClicks();
        a.findViewById(R.id.align_right_layout).performClick();
        assertTrue(a.findViewById(R.id.total_price).isShown());
        enableClicks();
        // a tap on the delete icon asks to empty the cart
        tap(a.getWindow().getDecorView(), a.findViewById(R.id.right_img));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cart().size() == 0);
        // the emptied cart shows its empty-cart notice and a way back to shopping, no checkout
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Your cart is empty"));
        assertTrue(texts(root).contains("Go shopping"));
        assertFalse(a.findViewById(R.id.submit_layout).isShown());
    }

    /** "value set meals" from the cart opens the tabbed list; tapping a product opens its detail dialog, whose + adds a drink with its option. */
    @Test
    public void setMealsFromTheCart() {
        login();
        fill(10403, 1);
        Activity cart = open();
        waitFor(() -> {
            cart.findViewById(R.id.ral_surprise_commend).performClick();
            return (next[0] = nextStarted()) != null;
        });
        assertEquals(RecommendActivity.class.getName(), next[0].getComponent().getClassName());
        Activity a = start(next[0]);
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Latte"));
        assertTrue(texts(root).contains("Tea"));
        // one cart bar below the product pages holds the count, the total and Checkout
        View pager = a.findViewById(R.id.viewpager_recommend);
        int[] p = new int[2], v = new int[2];
        pager.getLocationInWindow(p);
        for (int id : new int[]{R.id.tv_browse_details_shop_num, R.id.tv_browse_details_shop_total, R.id.tv_browse_details_shop_pay}) {
            a.findViewById(id).getLocationInWindow(v);
            assertTrue(v[1] >= p[1] + pager.getHeight());
        }
        a.findViewById(R.id.iv_recommend_drinks_item).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Latte"));
        // + on the latte opens its options: oat milk, then Add puts it in the cart; the same again makes it two
        Dialog set = ShadowDialog.getLatestDialog();
        // the product's minus and plus carry their words ("Remove", "Add"); Add, wider than tall, reads
        ImageView sub = set.findViewById(R.id.iv_restaurant_shop_car_product_subtract), add = set.findViewById(R.id.iv_restaurant_shop_car_product_add);
        assertEquals(R.drawable.icon_subtract_, shadowOf(sub.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(add.getDrawable()).getCreatedFromResId());
        assertTrue(add.getWidth() > add.getHeight());
        Dialog[] options = {set};
        for (int n = 1; n <= 2; n++) {
            set.findViewById(R.id.iv_restaurant_shop_car_product_add).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != options[0]);
            options[0] = ShadowDialog.getLatestDialog();
            // a dish with options has no count stepper in its dialog: the options popup sets the count
            assertFalse(options[0].findViewById(R.id.add_img).isShown());
            options[0].findViewById(R.id.add_to_cart).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ExpandableListView milk = pop.findViewById(R.id.side_dishes_rv);
            waitFor(() -> milk.getChildCount() > 2);
            milk.getChildAt(2).findViewById(R.id.checkbox_single).performClick();
            assertEquals("Add to cart", ((TextView) pop.findViewById(R.id.add_cart)).getText().toString());
            pop.findViewById(R.id.add_cart).performClick();
            int lattes = n;
            waitFor(() -> {
                for (JsonElement shop : cart())
                    for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("data"))
                        if (line.toString().contains("Oat milk")) return line.getAsJsonObject().get("quantity").getAsInt() == lattes;
                return false;
            });
        }
        // the section's count is captioned as its items; a tap on the section's arrow folds its products away
        assertTrue(texts(root).contains("Items:"));
        tap(a.getWindow().getDecorView(), a.findViewById(R.id.iv_browse_details_menu_close));
        waitFor(() -> !a.findViewById(R.id.rv_browse_details_menu_info).isShown());
    }

    private final Intent[] next = new Intent[1];
}
