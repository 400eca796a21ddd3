package com.obnorel.client_android.newshopcar;

import static com.obnorel.client_android.restaurant.RestaurantBase.inRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.shopcar.SignedInCartBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalTime;
import java.util.Arrays;

import stubs.server.Server;

import studio.sytator.obnorel.R;

/** Drawn for real, so that the checks can compare what a user sees. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCartTest extends SignedInCartBase {

    private ShopCartNewActivity open(String shop) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartNewActivity.class);
        intent.putExtra("add_type", 8);
        ShopCartNewActivity a = start(intent);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(shop));
        return a;
    }

    private static DialogFragment dialog(ShopCartNewActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        waitFor(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getView() != null);
        return d[0];
    }

    /** The value stands right after its caption, in one row. */
    private static void captioned(View value, String caption) {
        LinearLayout row = (LinearLayout) value.getParent();
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertEquals(Arrays.asList(caption, ((TextView) value).getText().toString()), texts(row));
    }

    /** The new cart lists the dishes, + adds one on the server, "topay" checks out all selected items. */
    @Test
    public void changeQuantityAndPayAll() {
        login();
        fill(10403, 1);
        ShopCartNewActivity a = open("Kamppi Pizza Express");
        assertEquals("€12.90", a.getTotal_count().getText().toString());
        // Back reads its word, as the layout's own Back art does
        assertShowsWord(a.findViewById(R.id.top_menu_left), R.drawable.fanhui);
        // minus and plus each show their word ("Remove", "Add"), wider than tall so it reads
        ImageView sub = a.findViewById(R.id.sub_produ_img), add = a.findViewById(R.id.add_produ_img);
        assertShowsWord(sub, R.drawable.icon_subtract_);
        assertShowsWord(add, R.drawable.icon_add_);
        assertTrue(sub.getWidth() > 2 * sub.getHeight());
        a.findViewById(R.id.add_produ_img).performClick();
        waitFor(() -> a.getTotal_count().getText().toString().equals("€25.80"));
        assertEquals(2, cart().get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("quantity").getAsInt());
        a.findViewById(R.id.topay).performClick();
        Intent next = started();
        assertEquals(NewSubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopcar", next.getStringExtra("type"));
    }

    /** An offer line (Pepperoni 11.50 → 9.90) shows its old price struck through, and the saving shows with its caption. */
    @Test
    public void offerOldPriceStruck() throws Exception {
        login();
        fill(10402, 1);
        ShopCartNewActivity a = open("Kamppi Pizza Express");
        TextViewWithoutPaddings old = a.findViewById(R.id.produ_old_price);
        assertEquals("€11.50", old.getText().toString());
        assertStruck(old);
        // the shop's total and saving, and the saving under the cart's total, each follow their caption in one row
        View foot = (View) a.findViewById(R.id.pay_bt).getParent();
        captioned(foot.findViewById(R.id.total_count), a.getString(R.string.lay_total_title));
        captioned(foot.findViewById(R.id.discount_num), a.getString(R.string.cart_saved));
        captioned(a.getDiscount_num(), a.getString(R.string.cart_saved));
    }

    /** A closed restaurant (reservation only) starts unselected, so "topay" finds nothing selected; its own pay button asks first, then pays it alone. */
    @Test
    public void nothingSelectedAndReservationOnly() {
        login();
        // its hours lie ahead whatever the time of day
        LocalTime now = LocalTime.now();
        Server.setHours(106, now.plusHours(2).toString().substring(0, 5), now.plusHours(3).toString().substring(0, 5));
        fill(10604, 1);
        ShopCartNewActivity a = open("Night Owl Café");
        a.findViewById(R.id.topay).performClick();
        assertTrue(texts(dialog(a, "error_mess").getView()).contains(a.getString(R.string.checknone)));
        a.findViewById(R.id.pay_bt).performClick();
        dialog(a, "cart_gopay").getView().findViewById(R.id.gopay_bt).performClick();
        Intent next = started();
        assertEquals(NewSubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("is_self_mention"));
    }

    /** Unchoosing one shop: its check and its product's look apart from the chosen shop's, and "Select all" (also in delete mode) shows its change. */
    @Test
    public void choiceShows() {
        login();
        fill(10403, 1, 10103, 1);
        ShopCartNewActivity a = open("Pizzeria Napoli");
        View window = a.getWindow().getDecorView();
        Bitmap all = drawn(a.findViewById(R.id.checkall_ck));
        tap(window, inRow(window, "Pizzeria Napoli", R.id.check_restaurant));
        waitFor(() -> !inRow(window, "Pizzeria Napoli", R.id.check_produ_ck).isEnabled() && !a.findViewById(R.id.checkall_ck).isEnabled());
        for (int check : new int[] {R.id.check_restaurant, R.id.check_produ_ck})
            assertFalse(drawn(inRow(window, "Kamppi Pizza Express", check)).sameAs(drawn(inRow(window, "Pizzeria Napoli", check))));
        assertFalse(all.sameAs(drawn(a.findViewById(R.id.checkall_ck))));
        tap(window, a.findViewById(R.id.align_right_text));
        waitFor(() -> a.findViewById(R.id.del_linear).isShown());
        Bitmap none = drawn(a.findViewById(R.id.del_checkall_ck));
        tap(window, a.findViewById(R.id.del_check_all_rel));
        waitFor(() -> a.findViewById(R.id.del_checkall_ck).isEnabled());
        assertFalse(none.sameAs(drawn(a.findViewById(R.id.del_checkall_ck))));
    }

    /** A shop the user unchose stays unchosen when the cart comes back with a dish added meanwhile. */
    @Test
    public void choiceKeptWithAddedDish() {
        login();
        fill(10403, 1, 10103, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCartNewActivity.class).putExtra("add_type", 8);
        ActivityController<ShopCartNewActivity> c = Robolectric.buildActivity(ShopCartNewActivity.class, intent).setup();
        ShopCartNewActivity a = c.get();
        View window = a.getWindow().getDecorView();
        waitFor(() -> texts(window).contains("Pizzeria Napoli"));
        tap(window, inRow(window, "Pizzeria Napoli", R.id.check_restaurant));
        waitFor(() -> a.getTotal_count().getText().toString().equals("€12.90"));
        // the user leaves for a shop, adds its Pepperoni (9.90) and comes back
        c.pause().stop();
        post("v1/cart/cartInfo", "{\"is_get\":\"1\",\"is_bigcar\":\"1\",\"add_type\":8,\"cart_data\":{\"data\":{\"id\":10402,\"quantity\":1}}}");
        c.restart().resume();
        waitFor(() -> requestsDone() && !a.getTotal_count().getText().toString().equals("€12.90"));
        assertEquals("€22.80", a.getTotal_count().getText().toString());
    }

    /** An empty cart says so. */
    @Test
    public void emptyCartSaysSo() {
        login();
        fill();
        open("Your cart is empty");
    }
}
