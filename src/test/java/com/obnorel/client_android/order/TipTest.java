package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.order.appreciate.AppreciateTheRiderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Server;
import studio.sytator.obnorel.R;

public class TipTest extends OrderBase {

    /** The tip screen for a logged-in user's order, six minutes after it was placed. */
    private static AppreciateTheRiderActivity tipScreen() throws Exception {
        login();
        String sn = placeOrder("offline");
        Server.passTime(sn, 6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppreciateTheRiderActivity.class);
        return start(intent.putExtra("delivery_person_id", "7").putExtra("pay_method", "offline").putExtra("order_id", sn));
    }

    /** The rider and the four tiers show; the custom amount takes at most 200 with two decimals and is shown in its tier. */
    @Test
    public void tipRiderCustomAmount() throws Exception {
        AppreciateTheRiderActivity a = tipScreen();
        RecyclerView tiers = a.findViewById(R.id.rider_rec);
        waitFor(() -> shows(a, "Mikko") && tiers.getChildCount() == 4);
        assertTrue(shows(tiers.getChildAt(0), "¥1.00"));
        assertTrue(shows(tiers.getChildAt(3), a.getString(R.string.qitajine)));
        // a tier's Tip card spans most of its cell and its amount has room for its text; the back button reads "Back", wider than tall
        TextView price = tiers.getChildAt(0).findViewById(R.id.text_jitui);
        assertTrue(tiers.getChildAt(0).findViewById(R.id.lin_jitui).getWidth() > tiers.getChildAt(0).getWidth() / 2);
        assertTrue(price.getWidth() >= price.getTotalPaddingLeft() + price.getTotalPaddingRight() + price.getPaint().measureText(price.getText().toString()));
        ImageView back = a.findViewById(R.id.img_fan);
        assertShowsWord(back, R.drawable.word_back);
        tiers.getChildAt(3).findViewById(R.id.lin_jitui).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText amount = popup.findViewById(R.id.edit_jine);
        String[][] typedShown = {{"250", "25"}, {"12.345", "12.34"}, {"012", "0"}, {"25", "25"}};
        for (String[] t : typedShown) {
            amount.setText("");
            for (char c : t[0].toCharArray()) amount.append(String.valueOf(c));
            assertEquals(t[0], t[1], amount.getText().toString());
        }
        popup.findViewById(R.id.btn_queding).performClick();
        assertTrue(shows(tiers.getChildAt(3), "¥25"));
        assertTrue(a.findViewById(R.id.quedingdashang).isEnabled());
    }

    /** The custom tier's amount popup is cancelled: no amount, so the tip can't be confirmed. */
    @Test
    public void tipCustomAmountCancelled() throws Exception {
        AppreciateTheRiderActivity a = tipScreen();
        RecyclerView tiers = a.findViewById(R.id.rider_rec);
        waitFor(() -> tiers.getChildCount() == 4);
        tiers.getChildAt(3).findViewById(R.id.lin_jitui).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_quxiao).performClick();
        assertFalse(a.findViewById(R.id.quedingdashang).isEnabled());
    }
}
