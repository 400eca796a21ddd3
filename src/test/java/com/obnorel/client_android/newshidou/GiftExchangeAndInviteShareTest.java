package com.obnorel.client_android.newshidou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountBase;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newshidou.activity.ShidouActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.Server;
import studio.sytator.obnorel.R;

@Config(qualifiers = "w400dp-h2000dp")
public class GiftExchangeAndInviteShareTest extends AccountBase {

    /** Unreached, started by its own intent: the tote bag (one left) is exchanged for 500 beans and sent to one of my saved addresses; its row then shows it all redeemed. */
    @Test
    public void physicalGiftToMyAddress() throws Exception {
        loginDemo();
        Server.giveBeans("401234567", 400);
        ShidouActivity screen = start(ShidouActivity.class);
        TextView balance = screen.findViewById(R.id.shidou_num);
        waitFor(() -> balance.getText().toString().equals("520"));
        assertShowsWord(screen.findViewById(R.id.shidou_icon), R.mipmap.shidou_history);
        assertNotPlain(screen.findViewById(R.id.shidou_icon));
        RecyclerView gifts = screen.findViewById(R.id.shidou_rv);
        waitFor(() -> gifts.getChildCount() == 3);
        // each number of a gift row has its label beside it: how many are left, and the price in beans
        assertEquals(List.of("Remaining:", "1"), texts((View) gifts.getChildAt(2).findViewById(R.id.exchange_last_num).getParent()));
        assertEquals(List.of("500", "Beans"), texts((View) gifts.getChildAt(2).findViewById(R.id.shidou_num).getParent()));
        gifts.getChildAt(2).findViewById(R.id.next_bt).performClick();
        dialog(screen, "baseinvitedialog").findViewById(R.id.sure_bt).performClick();
        dialog(screen, "duihuantips").findViewById(R.id.click_tv).performClick();
        waitFor(() -> balance.getText().toString().equals("20"));
        // that was the last tote bag: its row shows none left and its button is off
        waitFor(() -> texts((View) gifts.getChildAt(2).findViewById(R.id.exchange_last_num).getParent()).equals(List.of("Remaining:", "0")));
        TextView redeem = gifts.getChildAt(2).findViewById(R.id.next_bt);
        assertEquals("All redeemed", redeem.getText().toString());
        assertFalse(redeem.isEnabled());
        RecyclerView places = dialog(screen, "newaddress").findViewById(R.id.recycle_view);
        waitFor(() -> places.getChildCount() > 0);
        assertEquals("Kaivokatu 1 A 12", ((TextView) places.getChildAt(0).findViewById(R.id.address_value_tv)).getText().toString());
        places.getChildAt(0).performClick();
        dialog(screen, "suresel").findViewById(R.id.sure_bt).performClick();
        String token = UserDBData.findFirst(UserDBData.class).token;
        JSONObject[] log = new JSONObject[1];
        waitFor(() -> {
            try {
                log[0] = RestaurantBase.post("v1/invite/exchange_beans_logs", token, "{\"page\":1}").getJSONObject("data").getJSONArray("list").getJSONObject(0);
                return "1".equals(log[0].getString("status"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("3", log[0].getString("exchange_type"));
        assertTrue(!log[0].getString("address_id").isEmpty());
    }

    /** The leaderboard's share button offers the ways to invite; SMS opens the messaging app with the campaign text and link, face to face shows the invite poster. */
    @Test
    public void shareInvite() {
        MyApplication.openInvite = true;
        try {
            newUser();
            MainActivity main = start(MainActivity.class);
            waitFor(() -> main.findViewById(R.id.top_share) != null);
            click(main, R.id.rb_main_discover);
            click(main, R.id.top_share);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_sms).performClick();
            Intent[] sms = new Intent[1];
            waitFor(() -> (sms[0] = nextStarted()) != null);
            assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
            String body = sms[0].getStringExtra("sms_body");
            assertTrue(body, body.startsWith("Obnorel delivery   Both of you get rewards     ") && body.endsWith("/page/invite"));

            click(main, R.id.top_share);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_facetoface).performClick();
            ImageView code = dialog(main, "inviteshare").findViewById(R.id.code_imgv);
            waitFor(() -> code.getDrawable() instanceof GlideDrawable); // the QR code the server drew
            // the app's icon joins the poster only in the saved picture; the save button shows until then
            assertFalse(dialog(main, "inviteshare").findViewById(R.id.invite_share_icon).isShown());
            assertTrue(dialog(main, "inviteshare").findViewById(R.id.save_bt).isShown());
        } finally {
            MyApplication.openInvite = false;
        }
    }
}
