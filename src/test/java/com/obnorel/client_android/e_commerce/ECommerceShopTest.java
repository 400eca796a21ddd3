/*
 * Robolectric tests of the e-commerce shop in Berlin: its home tab, a section list, the festival
 * list, the option popup and the stock limit. Every test runs with the Berlin location set in
 * inBerlin. Signed-in tests call signIn to get a token and an emptied cart. They then drive the UI
 * and compare the cart against a compact string that cart() builds from the server's cart. Taps
 * that go through the app's double-tap guard use tap, which sleeps first. Helpers that open a
 * screen (shopTab, kitchen, festival) drain started intents so next sees only the test's own
 * launches.
 */
package com.obnorel.client_android.e_commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obnorel.client_android.account.NewAddressActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** The e-commerce tab in Berlin, the seed's e-commerce city (shop 1700: Gifts 170001–2, Kitchen 170003–4). */
@Config(qualifiers = "h1500dp")
public class ECommerceShopTest extends MainTabsBase {
    /**
     * Set by signIn and used by cart() to read the server cart; tests that do not sign in never
     * read it.
     */
    private String token;

    /**
     * Runs before each test, so every test starts with the device in Berlin, where the shop tab
     * appears.
     */
    @Before
    public void inBerlin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", "52.5200").putString("lng", "13.4050").putString("city", "Berlin").putString("country", "德国").commit();
        SharePreferenceUtil.saveNowLatAndLong("52.5200", "13.4050");
    }

    /** The demo user signed in with an empty cart. */
    private void signIn() throws Exception {
        // login returns the token, and cart with only a token is used here to start from an empty
        // cart.
        token = RestaurantBase.login();
        RestaurantBase.cart(token);
    }

    /** The shop's cart lines as "id x quantity [options]". */
    private String cart() throws Exception {
        // is_get "1" reads the cart; the answer's data is an array of shops, each holding its
        // lines under another data array.
        JSONArray shops = RestaurantBase.post("v1/cart/cartInfo", token, "{\"is_get\":\"1\"}").getJSONArray("data");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < shops.length(); i++) {
            JSONArray lines = shops.getJSONObject(i).getJSONArray("data");
            for (int k = 0; k < lines.length(); k++) {
                JSONObject l = lines.getJSONObject(k);
                out.append(l.getInt("id")).append('x').append(l.getInt("quantity"));
                JSONArray opts = l.getJSONArray("product_option");
                // Only the first chosen value of each option is written, by its English name; a
                // line of product 170004, quantity 1, size Large gives "170004x1 Large ", and the
                // final trim makes an empty cart "".
                for (int o = 0; o < opts.length(); o++) out.append(' ').append(opts.getJSONObject(o).getJSONArray("value").getJSONObject(0).getString("name_en"));
                out.append(' ');
            }
        }
        return out.toString().trim();
    }

    /**
     * Polls until the server cart equals the string; the lambda cannot throw checked exceptions,
     * so they are rethrown unchecked.
     */
    private void cartIs(String want) {
        waitFor(() -> {
            try {
                return cart().equals(want);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** A tap that the app's 500 ms double-tap guard (Utils.isFastClick) lets through. */
    private static void tap(View v) throws InterruptedException {
        // 510 ms is just over the 500 ms guard, so a tap right after an earlier one is not
        // dropped.
        Thread.sleep(510);
        v.performClick();
    }

    /**
     * Climbs from the view showing the text to the direct child of the RecyclerView, the whole
     * row.
     */
    private static View row(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * The y coordinate in the window; comparing these checks vertical order on screen.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Waits for the e-commerce button to show, switches to the tab, and waits for "Chopsticks set"
     * as proof the shop's list has loaded, then drains earlier intents.
     */
    private static MainActivity shopTab() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> view(main, R.id.rb_main_ecommerce).getVisibility() == View.VISIBLE);
        view(main, R.id.rb_main_ecommerce).performClick();
        waitFor(() -> shows(view(main, R.id.recycler_ecommerce), "Chopsticks set"));
        while (nextStarted() != null) ;
        return main;
    }

    /**
     * Takes the next started intent and fails unless it targets the given screen.
     */
    private static Intent next(Class<?> screen) {
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void browseTheShopAndAddFromItsHome() throws Exception {
        signIn();
        MainActivity main = shopTab();
        assertEquals("Free delivery over 50", ((TextView) view(main, R.id.notice_text_ecommerce)).getText().toString());
        assertEquals(View.VISIBLE, view(main, R.id.festival_push).getVisibility());
        View list = view(main, R.id.recycler_ecommerce);
        for (String t : new String[]{"Gifts", "Tea gift box", "Kitchen", "Chopsticks set"}) assertTrue(t, shows(list, t));
        tap(row(list, "Tea gift box"));
        // Tapping a product row opens its detail dialog, which is the latest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        // the dialog reads top down: back and share, picture, name, price, stepper with its total, the add buttons
        waitFor(() -> d.findViewById(R.id.add_to_cart).getHeight() > 0);
        int[] order = {R.id.iv_share, R.id.banner, R.id.dishes_name, R.id.price, R.id.number_tv, R.id.add_to_cart};
        // Each view in the list must start strictly lower than the one before it.
        for (int i = 1; i < order.length; i++) assertTrue(top(d.findViewById(order[i - 1])) < top(d.findViewById(order[i])));
        assertTrue(shows((View) d.findViewById(R.id.product_price).getParent(), "Total"));
        assertFalse(d.findViewById(R.id.top_menu_left).isShown() || d.findViewById(R.id.align_right_img).isShown());
        // its stepper reads "Remove", the count, "Add"
        assertEquals(R.drawable.icon_subtract_, shadowOf(((ImageView) d.findViewById(R.id.reduction_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(((ImageView) d.findViewById(R.id.add_img)).getDrawable()).getCreatedFromResId());
        // One plus tap gives the two items expected in the cart, so the dialog's count starts at
        // one.
        d.findViewById(R.id.add_img).performClick();
        d.findViewById(R.id.add_to_cart).performClick();
        cartIs("170001x2");
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        // The cart, search and address buttons each need the guarded tap; the first two open
        // screens for shop 1700.
        tap(view(main, R.id.cart_ecommerce));
        assertEquals(1700, nextStarted().getIntExtra("restaurant_id", 0));
        tap(view(main, R.id.search_linear_ecommerce));
        assertEquals(1700, next(SearchActivity.class).getIntExtra("restaurant_id", 0));
        tap(view(main, R.id.address_ecommerce));
        assertEquals(2, next(NewAddressActivity.class).getIntExtra("type", 0));
    }

    /** The Kitchen section list as the home's section title opens it. */
    private ECommerceActivity kitchen() throws Exception {
        MainActivity main = shopTab();
        tap(withText(view(main, R.id.recycler_ecommerce), "Kitchen"));
        Intent open = next(ECommerceActivity.class);
        assertEquals(1, open.getIntExtra("id", -1));
        ECommerceActivity list = start(open);
        waitFor(() -> shows(view(list, R.id.recycler), "Rice cooker"));
        return list;
    }

    /** Opens the option popup of the rice cooker (size: Small +0, Large +3.00; one required). */
    private static View options(ECommerceActivity list) {
        row(view(list, R.id.recycler), "Rice cooker").findViewById(R.id.tv_size).performClick();
        waitFor(() -> popup() != null && withText(popup(), "Large") != null);
        return popup();
    }

    private static String price(View popup) {
        return ((TextView) popup.findViewById(R.id.product_price)).getText().toString().trim();
    }

    @Test
    public void openASectionAndPickOptions() throws Exception {
        signIn();
        ECommerceActivity list = kitchen();
        assertEquals("Kitchen", ((TextView) view(list, R.id.name)).getText().toString());
        // search says what it is, the cart count is the badge of the cart bar, and a row shows the one Add that adds
        assertEquals("Search", ((TextView) view(list, R.id.et_search)).getText().toString());
        // The count is the badge inside the cart bar.
        assertEquals(view(list, R.id.ll_shopcart), view(list, R.id.tv_num).getParent());
        View chopsticks = row(view(list, R.id.recycler), "Chopsticks set");
        assertEquals(chopsticks.findViewById(R.id.layout_add), chopsticks.findViewById(R.id.add_number).getParent());
        // The rice cooker has options, so its row shows no inline add button and adding goes
        // through the popup.
        assertFalse(row(view(list, R.id.recycler), "Rice cooker").findViewById(R.id.add_number).isShown());
        View popup = options(list);
        assertEquals("€ 59.00", price(popup));
        ((View) withText(popup, "Large").getParent()).findViewById(R.id.checkbox_single).performClick();
        // Choosing Large adds 3.00: 59.00 + 3.00 = 62.00.
        assertEquals("€ 62.00", price(popup));
        popup.findViewById(R.id.add_cart).performClick();
        cartIs("170004x1 Large");
        // The badge follows the server cart once the add is done.
        waitFor(() -> "1".equals(((TextView) view(list, R.id.tv_num)).getText().toString()));
    }

    @Test
    public void optionRulesAndQuantityInThePopup() throws Exception {
        signIn();
        ECommerceActivity list = kitchen();
        View popup = options(list);
        // a size is required
        popup.findViewById(R.id.add_cart).performClick();
        assertEquals("Choose at least 1", ShadowToast.getTextOfLatestToast());
        // the stepper reads "Remove", the count, "Add"
        assertEquals(R.drawable.icon_subtract_, shadowOf(((ImageView) popup.findViewById(R.id.reduction_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_add_, shadowOf(((ImageView) popup.findViewById(R.id.add_img)).getDrawable()).getCreatedFromResId());
        // no fewer than one item
        popup.findViewById(R.id.reduction_img).performClick();
        popup.findViewById(R.id.reduction_img).performClick();
        // Two minus taps leave the count reading 0, and an add with that count is refused with its
        // own toast.
        assertEquals("0", ((TextView) popup.findViewById(R.id.number_tv)).getText().toString());
        popup.findViewById(R.id.add_cart).performClick();
        assertEquals("Please choose more options", ShadowToast.getTextOfLatestToast());
        // two large ones: 2 × (59.00 + 3.00)
        popup.findViewById(R.id.add_img).performClick();
        popup.findViewById(R.id.add_img).performClick();
        ((View) withText(popup, "Large").getParent()).findViewById(R.id.checkbox_single).performClick();
        assertEquals("€ 124.00", price(popup));
        popup.findViewById(R.id.add_cart).performClick();
        cartIs("170004x2 Large");
        // A successful add closes the popup.
        assertEquals(null, popup());
    }

    @Test
    public void closingThePopupAddsNothing() throws Exception {
        signIn();
        ECommerceActivity list = kitchen();
        options(list);
        // The popup is closed through the shadow application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // another row's add redraws the list: the rice cooker, not in the cart, shows no count
        row(view(list, R.id.recycler), "Chopsticks set").findViewById(R.id.add_number).performClick();
        cartIs("170003x1");
        waitFor(() -> "1".equals(((TextView) view(list, R.id.tv_num)).getText().toString()));
        assertFalse(row(view(list, R.id.recycler), "Rice cooker").findViewById(R.id.size_number).isShown());
    }

    @Test
    public void inlinePlusAndMinusOfAProductWithoutOptions() throws Exception {
        signIn();
        ECommerceActivity list = kitchen();
        View num = view(list, R.id.tv_num);
        // Each add raises both the server quantity and the badge: 1, then 2.
        for (String want : new String[]{"1", "2"}) {
            row(view(list, R.id.recycler), "Chopsticks set").findViewById(R.id.add_number).performClick();
            cartIs("170003x" + want);
            waitFor(() -> want.equals(((TextView) num).getText().toString()));
        }
        View minus = row(view(list, R.id.recycler), "Chopsticks set").findViewById(R.id.minus_number);
        // the minus reads "Remove", unlike the "Add" of the row
        assertEquals(R.drawable.icon_subtract_, shadowOf(((ImageView) minus).getDrawable()).getCreatedFromResId());
        minus.performClick();
        cartIs("170003x1");
        waitFor(() -> "1".equals(((TextView) num).getText().toString()));
        // The last minus empties the cart; the badge turns invisible and the minus button is gone.
        minus.performClick();
        cartIs("");
        waitFor(() -> num.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, minus.getVisibility());
    }

    @Test
    public void signedOutAddOpensLogin() throws Exception {
        // No signIn here, so the test runs signed out.
        ECommerceActivity list = kitchen();
        row(view(list, R.id.recycler), "Chopsticks set").findViewById(R.id.add_number).performClick();
        // Both the inline add and the size button open the login screen, and no option popup
        // opens.
        next(NewLoginUIActivity.class);
        row(view(list, R.id.recycler), "Rice cooker").findViewById(R.id.tv_size).performClick();
        next(NewLoginUIActivity.class);
        assertEquals(null, popup());
    }

    /** The festival-promotion list as the home's festival image opens it. */
    private ECommerceSortProductListActivity festival() throws Exception {
        MainActivity main = shopTab();
        tap(view(main, R.id.festival_push));
        Intent open = next(ECommerceSortProductListActivity.class);
        assertEquals("Festival picks", open.getStringExtra("title"));
        ECommerceSortProductListActivity list = start(open);
        // the page has loaded, its cart answer among its requests, before a tap
        waitFor(() -> shows(view(list, R.id.recycler_view), "Chocolate") && requestsDone());
        return list;
    }

    @Test
    public void festivalPromotionList() throws Exception {
        signIn();
        // Two chocolates (170002) go into the cart on the server before the page loads, so the row
        // starts at 2.
        RestaurantBase.cart(token, 170002, 2);
        ECommerceSortProductListActivity list = festival();
        assertEquals("Festival picks", ((TextView) view(list, R.id.left_menu_tv)).getText().toString());
        assertEquals(view(list, R.id.ll_shopcart), view(list, R.id.tv_num).getParent());
        // The festival list holds the chocolate but not the tea gift box.
        assertEquals(null, withText(view(list, R.id.recycler_view), "Tea gift box"));
        // the row shows the two already in the cart, and + makes them three
        View chocolate = row(view(list, R.id.recycler_view), "Chocolate");
        assertEquals("2", ((TextView) chocolate.findViewById(R.id.iv_browse_details_menu_num)).getText().toString());
        chocolate.findViewById(R.id.layout_add).performClick();
        cartIs("170002x3");
        waitFor(() -> "3".equals(((TextView) view(list, R.id.tv_num)).getText().toString()));
    }

    @Test
    public void festivalAddBeyondStockIsRefused() throws Exception {
        signIn();
        // Stock of 1 lets the first add through and refuses the second.
        Server.setStock(170002, 1);
        ECommerceSortProductListActivity list = festival();
        View add = row(view(list, R.id.recycler_view), "Chocolate").findViewById(R.id.layout_add);
        add.performClick();
        cartIs("170002x1");
        waitFor(() -> "1".equals(((TextView) view(list, R.id.tv_num)).getText().toString()));
        add.performClick();
        waitFor(() -> "Not enough in stock (1)".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the server cart at one.
        assertEquals("170002x1", cart());
        // the row counts only what the cart took
        waitFor(() -> "1".equals(((TextView) row(view(list, R.id.recycler_view), "Chocolate").findViewById(R.id.iv_browse_details_menu_num)).getText().toString()));
    }
}
