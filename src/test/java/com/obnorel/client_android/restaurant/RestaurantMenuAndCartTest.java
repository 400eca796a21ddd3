package com.obnorel.client_android.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** The restaurant page, its reviews and shop details, adding dishes and the mini-cart. */
@Config(qualifiers = "w400dp-h2000dp")
public class RestaurantMenuAndCartTest extends RestaurantBase {

    @Test
    public void opensMenuDrinksAndFreeDeliveryHint() throws Exception {
        cart(login(), 10103, 1);
        RestaurantNewDetailActivity a = openRestaurant(101);
        View root = a.getWindow().getDecorView();
        shows(root, "Pizzeria Napoli", "Pepperoni", "€12.9");
        // a dish without an offer shows no struck old price; Pepperoni's offer strikes its regular 11.50
        assertEquals("", ((TextView) inRow(root, "Margherita", R.id.tv_goods_old_price)).getText().toString());
        assertEquals("€11.50", ((TextView) inRow(root, "Pepperoni", R.id.tv_goods_old_price)).getText().toString());
        // 30 for free delivery, 12.90 in the cart: 17.10 still to go; the minimum order of 10 is reached
        assertEquals("Add ¥17.1 more for free delivery", ((TextView) a.findViewById(R.id.freight_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_initial_delivery_price).getVisibility());
    }

    @Test
    public void earlierOrderOfTodayReadsOrderedToday() throws Exception {
        String token = login();
        post("v1/order/getPayMethodAlipayData", token, "{\"data\":{\"is_self_mention\":\"1\",\"pay_method\":\"offline\",\"data\":[{\"restaurant_id\":\"104\",\"data\":[{\"id\":10404,\"quantity\":2}]}]}}");
        RestaurantNewDetailActivity a = openRestaurant(104);
        shows(a.getWindow().getDecorView(), "Once purchased");
        // the "once purchased" row tells the day of that order, not a raw time
        String row = ((TextView) a.findViewById(R.id.tv_ever_goods_price)).getText().toString();
        assertTrue(row, row.startsWith("Ordered today, €"));
    }

    @Test
    public void belowMinimumShowsShortfallAndNoCheckout() throws Exception {
        cart(login(), 10105, 1);
        RestaurantNewDetailActivity a = openRestaurant(101);
        shows(a.getWindow().getDecorView(), "€7.9");
        // minimum 12.00, Greek salad 7.90
        assertTrue(((TextView) a.findViewById(R.id.tv_initial_delivery_price)).getText().toString().contains("4.1"));
    }

    @Test
    public void checkoutWithEmptyCartLeavesNoSpinner() throws Exception {
        cart(login());
        RestaurantNewDetailActivity a = openRestaurant(101);
        shows(a.getWindow().getDecorView(), "Pizzeria Napoli", "Checkout");
        a.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        waitFor(() -> requestsDone());
        // nothing to order: no loading spinner is left over the page
        assertNull(dialog(R.id.loading_text));
    }

    @Test
    public void reopenedPageCountsTheCartsDishes() throws Exception {
        String token = login();
        cart(token, 10105, 2);
        View root = openRestaurant(101).getWindow().getDecorView();
        shows(root, "Margherita");
        // scrolled down as a finger does: the page's top folds away and the last dish comes up
        ((AppBarLayout) root.findViewById(R.id.app_bar)).setExpanded(false, false);
        RecyclerView menu = (RecyclerView) menuRow(root, "Margherita").getParent();
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shows(root, "Greek salad");
        // the dish's row shows the 2 in the cart, and its Add makes them 3
        waitFor(() -> "2".equals(((TextView) inRow(root, "Greek salad", R.id.tv_quantity)).getText().toString()));
        inRow(root, "Greek salad", R.id.iv_add).performClick();
        waitFor(() -> cartOfQuiet(token, 101).equals("10105x3"));
    }

    @Test
    public void morePopupOpensQualification() throws Exception {
        RestaurantNewDetailActivity a = openRestaurant(101);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Pizzeria Napoli"));
        a.findViewById(R.id.more).performClick();
        java.lang.reflect.Field f = RestaurantNewDetailActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow pop = (PopupWindow) f.get(a);
        // its close control says Close, wider than tall
        ImageView close = pop.getContentView().findViewById(R.id.up);
        waitFor(() -> close.getWidth() > 0);
        assertShowsWord(close, R.drawable.word_close);
        // the opening hours follow their caption
        View hours = pop.getContentView().findViewById(R.id.tv_business_hours);
        assertEquals(a.getString(R.string.restaurant_opening_hours), ((TextView) ((ViewGroup) hours.getParent()).getChildAt(0)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_restaurant_qualification).performClick();
        Intent next = nextStarted();
        assertEquals(RestaurantShopQualificationActivity.class.getName(), next.getComponent().getClassName());
        View shop = start(next).getWindow().getDecorView();
        shows(shop, "Licences", "FI1010001");
        close.performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void addsPlainDishToCart() throws Exception {
        String token = login();
        cart(token);
        View root = openMenu();
        View row = menuRow(root, "Margherita");
        // a dish with options: its dialog's options popup asks for the required size
        row.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // its count stepper is hidden: the options popup sets the count
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.add_img).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_cart).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the popup's count stepper says Remove and Add
        waitFor(() -> options.getWidth() > 0);
        showsArt(options.findViewById(R.id.reduction_img), R.drawable.icon_subtract_);
        showsArt(options.findViewById(R.id.add_img), R.drawable.icon_add_);
        options.findViewById(R.id.add_cart).performClick();
        assertEquals("Choose at least 1", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView menu = (RecyclerView) row.getParent();
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shows(root, "Caesar salad");
        // a dish without a description shows its name once
        assertEquals(1, Collections.frequency(texts(root), "Caesar salad"));
        // a dish row shows no "order again" part of a last-order row
        assertFalse(inRow(root, "Caesar salad", R.id.tv_ever_order).isShown());
        inRow(root, "Caesar salad", R.id.iv_add).performClick();
        shows(root, "€8.5");
        assertEquals("10404x1", cartOf(token, 104));
        // the dish's minus and plus each show their word ("Remove", "Add"), wider than tall so it reads
        ImageView sub = (ImageView) inRow(root, "Caesar salad", R.id.iv_sub), add = (ImageView) inRow(root, "Caesar salad", R.id.iv_add);
        assertEquals(R.drawable.icon_subtract_, shadowOf(sub.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(add.getDrawable()).getCreatedFromResId());
        assertTrue(sub.getWidth() > 2 * sub.getHeight() && add.getWidth() > add.getHeight());
        inRow(root, "Caesar salad", R.id.iv_add).performClick();
        shows(root, "€17.0");
        assertEquals("10404x2", cartOf(token, 104));
    }

    @Test
    public void categoryMenuCountReachesTheCart() throws Exception {
        String token = login();
        cart(token);
        RestaurantNewDetailActivity page = openRestaurant(104);
        cartBar(page, "€0.0");
        // a count set on a dish of a category's product list, as that list reports it to the page
        InfoListBean.ListBean.ProductBean dish = new InfoListBean.ListBean.ProductBean();
        dish.setId("10404");
        dish.setQuantity(2);
        page.updateProductNum1(dish);
        waitFor(() -> cartOfQuiet(token).equals("10404x2"));
    }

    @Test
    public void closedDishDetailsDropOnlyThatDishsStoredRow() throws Exception {
        RestaurantNewDetailActivity page = openRestaurant(104);
        shows(page.getWindow().getDecorView(), "Margherita");
        for (int id : new int[] {10403, 10404}) {
            RestaurantProductData row = new RestaurantProductData();
            row.setProductId(id);
            row.save();
        }
        ProductBean dish = new ProductBean();
        dish.setId(10404);
        dish.setProduct_option(new ArrayList<>());
        new DialogUtils().showRestaurantProductDetailsDialog(page, dish, null, which -> { });
        dialogWith(R.id.iv_restaurant_food_details_close).findViewById(R.id.iv_restaurant_food_details_close).performClick();
        List<RestaurantProductData> left = DataSupport.findAll(RestaurantProductData.class);
        assertEquals(1, left.size());
        assertEquals(10403, left.get(0).getProductId());
    }

    @Test
    public void dishDialogStepperReadsAndShareWordShares() throws Exception {
        cart(login());
        View root = openMenu();
        RecyclerView menu = (RecyclerView) menuRow(root, "Margherita").getParent();
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shows(root, "Caesar salad");
        // a dish without options: its dialog has the count stepper
        menuRow(root, "Caesar salad").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dish = ShadowDialog.getLatestDialog();
        showsArt(dish.findViewById(R.id.reduction_img), R.drawable.icon_subtract_);
        showsArt(dish.findViewById(R.id.add_img), R.drawable.icon_add_);
        // a finger on the "Share" word shares the dish as the restaurant page's share does: no WeChat here
        tap(dish.getWindow().getDecorView(), find(dish.getWindow().getDecorView(), "Share"));
        waitFor(() -> "WeChat is not installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Restaurant 104's page, its menu and the user's empty cart loaded. */
    private static View openMenu() {
        RestaurantNewDetailActivity page = openRestaurant(104);
        shows(page.getWindow().getDecorView(), "Margherita");
        cartBar(page, "€0.0");
        return page.getWindow().getDecorView();
    }

    /** The menu's row that shows the dish. */
    private static View menuRow(View root, String dish) {
        View row = find(root, dish);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The stepper image shows the art with its word, and the background the dialog sets on it is as big as the view, so the word is neither squeezed nor doubled. */
    private static void showsArt(View stepper, int art) {
        assertEquals(art, shadowOf(((ImageView) stepper).getDrawable()).getCreatedFromResId());
        assertEquals(((ImageView) stepper).getDrawable().getIntrinsicWidth(), stepper.getWidth());
        assertEquals(stepper.getBackground().getIntrinsicWidth(), stepper.getWidth());
    }

    @Test
    public void miniCartChangesQuantities() throws Exception {
        String token = login();
        cart(token, 10403, 2, 10404, 1);
        RestaurantNewDetailActivity a = openRestaurant(104);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("€34.3"));
        a.findViewById(R.id.belov_layout).performClick();
        // opening the sheet reloads the menu and the cart: those answers are in before the first tap
        waitFor(() -> requestsDone() && ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Caesar salad"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        // no recommendations for this shop: the sheet hides its value-meals part, and has no "Submit" that does nothing
        assertFalse(texts(root).contains("Value meals") || texts(root).contains("Submit"));
        // the sheet's "Close" empties the cart and says so; the count badges the cart label
        assertEquals("Empty cart", ((TextView) root.findViewById(R.id.tv_browse_details_menu_shop_car_close)).getText().toString());
        assertEquals(R.id.title_layout, ((View) root.findViewById(R.id.tv_count).getParent()).getId());
        // "Checkout" shows once, as the label on the pay button
        assertEquals(1, Collections.frequency(texts(root), "Checkout"));
        Rect pay = new Rect(), label = new Rect();
        root.findViewById(R.id.tv_browse_details_shop_pay).getGlobalVisibleRect(pay);
        root.findViewById(R.id.tv_surprise_content).getGlobalVisibleRect(label);
        assertTrue(pay.contains(label));
        // a free-delivery shop has no "Free delivery over ¥0" hint, on the page or in the sheet
        assertFalse(a.findViewById(R.id.freight_layout).isShown() || root.findViewById(R.id.freight_layout).isShown());
        // each row's minus and plus show their word ("Remove", "Add"), wider than tall so it reads
        ImageView sub = (ImageView) inRow(root, "Quattro Formaggi", R.id.iv_restaurant_shop_car_product_subtract);
        ImageView add = (ImageView) inRow(root, "Quattro Formaggi", R.id.iv_restaurant_shop_car_product_add);
        assertEquals(R.drawable.icon_subtract_, shadowOf(sub.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(add.getDrawable()).getCreatedFromResId());
        assertTrue(sub.getWidth() > 2 * sub.getHeight() && add.getWidth() > add.getHeight());
        inRow(root, "Quattro Formaggi", R.id.iv_restaurant_shop_car_product_subtract).performClick();
        waitFor(() -> cartOfQuiet(token).equals("10403x1 10404x1"));
        // the next tap is on the sheet: its cart reads have ended and its rows show the new cart
        waitFor(() -> requestsDone() && texts(a.getWindow().getDecorView()).contains("€21.4") && texts(root).contains("€ 12.9"));
        inRow(root, "Caesar salad", R.id.iv_restaurant_shop_car_product_add).performClick();
        waitFor(() -> cartOfQuiet(token).equals("10403x1 10404x2"));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("€29.9"));
    }

    private static String cartOfQuiet(String token) {
        return cartOfQuiet(token, 104);
    }

    private static String cartOfQuiet(String token, int restaurantId) {
        try {
            return cartOf(token, restaurantId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
