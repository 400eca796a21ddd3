package com.obnorel.client_android.new_submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.NewAddressTwoActivity;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import studio.sytator.obnorel.R;

/** A delivery card bought at checkout takes the delivery fee off the screen and the placed order. Drawn for real, to compare what a user sees. */
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitOrderCardAndPickersTest extends RestaurantBase {

    @Test
    public void deliveryCardPickedAtCheckoutMakesDeliveryFree() throws Exception {
        String token = login();
        cart(token, 10103, 1);
        RestaurantNewDetailActivity page = openRestaurant(101);
        shows(page.getWindow().getDecorView(), "Checkout", "€12.9");
        Activity s = confirmScreen(page);
        TextView fee = s.findViewById(R.id.delivery_fee);
        // Pizzeria Napoli delivers for 2.90 below 30; 12.90 and 0.50 packing
        waitFor(() -> "2.90".equals(fee.getText().toString()) && total(s) == 16.3);
        RecyclerView cards = s.findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        Bitmap unpicked = drawn(cards.getChildAt(0));
        cards.getChildAt(0).performClick();
        // the monthly card (9.90) is bought with the order: no delivery fee
        waitFor(() -> "0.00".equals(fee.getText().toString()));
        // and its row shows it picked: it no longer draws as it did unpicked
        assertFalse(unpicked.sameAs(drawn(cards.getChildAt(0))));
        assertEquals(23.3, total(s), 0.001);
        Intent next = pay(s, "Cash on delivery");
        JSONObject ord = post("v1/order/getOrderDetailData", token, "{\"order_sn\":\"" + next.getStringExtra("order_id") + "\"}").getJSONObject("data");
        assertEquals("0.00", ord.getString("delivery_fee"));
        assertEquals("23.30", ord.getString("order_total"));
        // the order's detail lists the card bought with it at its price, so its rows add up to the total
        Activity detail = start(next);
        shows(detail.findViewById(R.id.delivery_card_layout), "Monthly delivery card", "€9.90");
    }

    /** In Chinese the card row shows its heading and the card's name after it (the name's part from its space on). */
    @Test
    public void cardRowReadsInChinese() throws Exception {
        RecyclerView cards = checkoutIn(1, login()).findViewById(R.id.recycler_card);
        waitFor(() -> cards.getChildCount() > 0);
        shows(cards.getChildAt(0), "专享配送卡", "月卡");
    }

    /** At 360 dp the time picker's day rows and its "now" row read whole, each in one line, in English and in Chinese. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void timePickerRowsReadWholeInBothLanguages() throws Exception {
        String token = login();
        for (int language : new int[]{2, 1}) {
            FragmentActivity s = checkoutIn(language, token);
            TextView when = s.findViewById(R.id.deliver_time_tv);
            // the screen has its delivery time: an order for now, so the picker offers "now" first
            waitFor(() -> when.getText().length() > 0);
            enableClicks();
            when.performClick();
            View d = dialog(s, "plantime_dialog");
            RecyclerView days = d.findViewById(R.id.date_rv), times = d.findViewById(R.id.time_rv);
            waitFor(() -> days.getChildCount() > 1 && times.getChildCount() > 0 && !d.isLayoutRequested() && !days.isAnimating() && !times.isAnimating());
            assertEquals(s.getString(R.string.reservednow), ((TextView) times.getLayoutManager().findViewByPosition(0).findViewById(R.id.my_time_tv)).getText().toString());
            assertWhole(days, 0, R.id.date_tv);
            assertWhole(days, 1, R.id.date_tv);
            assertWhole(times, 0, R.id.my_time_tv);
            // "now" is the picked slot: its mark is the yellow "selected" circle, shown whole, not the grey placeholder
            assertShown(times.getLayoutManager().findViewByPosition(0).findViewById(R.id.time_select_img), times, R.mipmap.icon_check_selected);
        }
    }

    /** At 360 dp the checkout's address picker rows read whole, each text in one line, with the picked mark and the Edit control inside it, in English and in Chinese. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addressPickerRowsReadWholeInBothLanguages() throws Exception {
        String token = login();
        for (int language : new int[]{2, 1}) {
            FragmentActivity s = checkoutIn(language, token);
            enableClicks();
            s.findViewById(R.id.address_relative).performClick();
            View d = dialog(s, "newaddress");
            RecyclerView places = d.findViewById(R.id.recycle_view);
            waitFor(() -> places.getChildCount() > 0 && !d.isLayoutRequested() && !places.isAnimating());
            for (int id : new int[]{R.id.address_alias_tv, R.id.address_user_tv, R.id.address_edit}) assertWhole(places, 0, id);
            View row = places.getLayoutManager().findViewByPosition(0);
            TextView edit = row.findViewById(R.id.address_edit);
            assertEquals(language == 2 ? "Edit" : "编辑", edit.getText().toString());
            assertShown(edit, places, 0);
            // the address the order has is the picked one
            assertShown(row.findViewById(R.id.address_select_img), places, R.mipmap.icon_check_selected);
            // Edit opens the edit form on this row's address
            edit.performClick();
            Intent form = nextStarted();
            assertEquals(NewAddressTwoActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(4, form.getIntExtra("type", 0));
            NewAddressGeoCoderBean b = (NewAddressGeoCoderBean) form.getSerializableExtra("newAddressGeoCoderBean");
            assertEquals(((TextView) row.findViewById(R.id.address_user_tv)).getText().toString(), b.getName() + "  " + b.getPhone());
        }
    }

    /** A row that showed an unpicked address shows the picked mark once the picked address is bound into it, as a list reuses its rows. */
    @Test
    public void addressPickerRowReusedForThePickedAddressShowsItPicked() throws Exception {
        String token = login();
        post("v1/address/threadNewUserAddress", token, "{\"name\":\"Demo\",\"phone\":\"401234567\",\"area\":\"Kaivokatu 2\",\"address\":\"B 1\",\"latitude\":\"60.1719\",\"longitude\":\"24.9414\"}");
        FragmentActivity s = checkoutIn(2, token);
        enableClicks();
        s.findViewById(R.id.address_relative).performClick();
        RecyclerView places = dialog(s, "newaddress").findViewById(R.id.recycle_view);
        waitFor(() -> places.getChildCount() > 1);
        ImageView mark = places.getChildAt(1).findViewById(R.id.address_select_img);
        // the second address is not the order's: its mark's load of the unpicked image has ended
        waitFor(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() != R.drawable.img_loading);
        places.getAdapter().bindViewHolder(places.getChildViewHolder(places.getChildAt(1)), 0);
        assertEquals(R.mipmap.icon_check_selected, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** In the language (1 Chinese, 2 English), one Margherita in the cart: the restaurant page's Checkout opens the confirm screen. */
    private static FragmentActivity checkoutIn(int language, String token) throws Exception {
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), language);
        cart(token, 10103, 1);
        RestaurantNewDetailActivity page = openRestaurant(101);
        shows(page.getWindow().getDecorView(), "€12.9");
        return (FragmentActivity) confirmScreen(page);
    }

    /** The view shows (the image art, unless 0) whole inside the list. */
    private static void assertShown(View v, View list, int art) {
        if (art != 0) assertEquals(art, shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        int[] at = new int[2], in = new int[2];
        v.getLocationInWindow(at);
        list.getLocationInWindow(in);
        assertTrue(v.isShown() && at[0] >= in[0] && at[1] >= in[1] && at[0] + v.getWidth() <= in[0] + list.getWidth() && at[1] + v.getHeight() <= in[1] + list.getHeight());
    }

    /** The list's row lies inside the list, its text in one line that its width holds. */
    private static void assertWhole(RecyclerView list, int row, int id) {
        View v = list.getLayoutManager().findViewByPosition(row);
        TextView t = v.findViewById(id);
        assertEquals(t.getText() + " in one line", 1, t.getLineCount());
        assertTrue(t.getText() + " cut", t.getLayout().getEllipsisCount(0) == 0 && v.getBottom() <= list.getHeight()
                && t.getLayout().getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
    }
}
