package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.Server;
import studio.sytator.obnorel.R;

@Config(qualifiers = "w400dp-h2000dp")
public class VipCardPayTest extends AccountBase {

    /** Taps the pay sheet's button for the channel; returns the purchases the server then holds for the user. */
    static List<JsonObject> pay(FragmentActivity a, int channel, int count) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("") != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(channel).performClick();
        String phone = UserDBData.findFirst(UserDBData.class).mobile;
        waitFor(() -> Server.pendingCards(phone).size() == count);
        assertNull(a.getSupportFragmentManager().findFragmentByTag(""));
        return Server.pendingCards(phone);
    }

    static MyVipActivity vip(MainActivity main) {
        click(main, R.id.bu_goto_vip);
        MyVipActivity vip = start(started(MyVipActivity.class));
        waitText(vip, "Join for ¥39.90");
        return vip;
    }

    /** A new user joins VIP from the Mine tab with Alipay: the year plan is submitted at its price; Alipay can't complete, the screen closes and the user is no member. */
    @Test
    public void buyVipUnpaid() {
        MainActivity main = mineTab();
        MyVipActivity vip = vip(main);
        waitText(vip, vip.getString(R.string.jss_viped_1));
        waitText(vip, "VIP year");
        click(vip, R.id.vip_check);
        JsonObject sent = pay(vip, R.id.ll_alipay, 1).get(0);
        assertEquals("9", sent.get("card_id").getAsString());
        assertEquals("39.90", sent.get("price").getAsString());
        assertEquals("alipay", sent.get("pay_method").getAsString());
        assertEquals("2", sent.get("pay_type").getAsString());
        waitFor(vip::isFinishing);
        waitText(vip(main), vip.getString(R.string.jss_viped_1));
    }

    /** Cancelling the pay sheet sends nothing; WeChat Pay without a WeChat client leaves the screen open and the user no member. */
    @Test
    public void vipWithWechat() {
        MainActivity main = mineTab();
        MyVipActivity vip = vip(main);
        click(vip, R.id.vip_check);
        waitFor(() -> vip.getSupportFragmentManager().findFragmentByTag("") != null);
        ((DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> vip.getSupportFragmentManager().findFragmentByTag("") == null);
        click(vip, R.id.vip_check);
        JsonObject sent = pay(vip, R.id.ll_wechat_pay, 1).get(0);
        assertEquals("wechat", sent.get("pay_method").getAsString());
        assertEquals("2", sent.get("pay_type").getAsString());
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(vip.isFinishing());
        waitText(vip(main), vip.getString(R.string.jss_viped_1));
    }

    /** The user leaves the VIP screen before the membership is shown: the late answer finds no screen and the app stays up. */
    @Test
    public void leaveVipBeforeShown() throws InterruptedException {
        mineTab();
        ActivityController<MyVipActivity> vip = Robolectric.buildActivity(MyVipActivity.class).create();
        answered();
        vip.destroy();
        waitFor(AppTestBase::requestsDone);
    }

    /** The VIP button and its card ask a guest to log in; a member sees the term of the membership on the Mine tab and on the VIP screen. */
    @Test
    public void loginGateAndMemberTerm() throws Exception {
        MainActivity guest = start(MainActivity.class);
        waitFor(() -> guest.findViewById(R.id.bu_goto_vip) != null);
        click(guest, R.id.rb_main_account);
        click(guest, R.id.bu_goto_vip);
        assertNotNull(started(NewLoginUIActivity.class));
        assertNull(started(MyVipActivity.class));
        // the card around the button asks the same
        click(guest, R.id.vip_card_bg);
        assertNotNull(started(NewLoginUIActivity.class));
        assertNull(started(MyVipActivity.class));

        mineTab();
        String token = UserDBData.findFirst(UserDBData.class).token;
        RestaurantBase.post("v1/card/activation", token, "{\"code\":\"VIP365\"}");
        JSONObject m = RestaurantBase.post("v1/user/getVip", token, "{}").getJSONObject("data");
        String term = "Valid " + m.getString("create_time").substring(0, 10).replace('-', '.') + "-" + m.getString("expiry_time").substring(0, 10).replace('-', '.');
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.vip_card_bg) != null);
        click(main, R.id.rb_main_account);
        TextView day = main.findViewById(R.id.text_vip_day);
        waitFor(() -> day.getText().toString().equals(term));
        assertEquals(View.GONE, main.findViewById(R.id.type_1).getVisibility());
        click(main, R.id.vip_card_bg);
        Activity vip = start(started(MyVipActivity.class));
        waitText(vip, term);
        waitText(vip, vip.getString(R.string.jss_viped));
    }

    /** Renewing a held card with WeChat Pay submits the card at its price (a submission the server fails is reported); without a WeChat client the card stays as it was. */
    @Test
    public void renewCardWithWechat() throws Exception {
        MainActivity main = mineTab();
        RestaurantBase.post("v1/card/activation", CouponUseAndCardRenewalTest.token(), "{\"code\":\"CARD30\"}");
        String expiry = CouponUseAndCardRenewalTest.myCards().getJSONObject(0).getString("expiry_time");
        click(main, R.id.type_3);
        MyCardListActivity cards = start(started(MyCardListActivity.class));
        // the amount saved with delivery cards has its caption before it
        View saved = (View) cards.findViewById(R.id.money).getParent();
        waitFor(() -> texts(saved).equals(List.of(cards.getString(R.string.cart_saved), "€ 0.00")));
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitFor(() -> CouponUseAndCardRenewalTest.row(list, "Monthly delivery card") != null);
        // the card's description shows once, folded or unfolded
        View card = CouponUseAndCardRenewalTest.row(list, "Monthly delivery card");
        String about = ((TextView) card.findViewById(R.id.describe_tv)).getText().toString().trim();
        assertEquals(1, Collections.frequency(texts(card), about));
        card.findViewById(R.id.more).performClick();
        waitFor(() -> card.findViewById(R.id.describe_tv2).isShown() && Collections.frequency(texts(card), about) == 1);
        // a purchase the server fails is reported
        serverError("/v1/card/submit", () -> {
            card.findViewById(R.id.deliver_buy_bt).performClick();
            waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("") != null);
            ((DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.ll_wechat_pay).performClick();
            waitFor(() -> toast("HTTP 500 Internal Server Error"));
        });
        card.findViewById(R.id.deliver_buy_bt).performClick();
        JsonObject sent = pay(cards, R.id.ll_wechat_pay, 1).get(0);
        assertEquals("1", sent.get("card_id").getAsString());
        assertEquals("9.90", sent.get("price").getAsString());
        assertEquals("wechat", sent.get("pay_method").getAsString());
        assertEquals("1", sent.get("pay_type").getAsString());
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(cards.isFinishing());
        assertEquals(2, CouponUseAndCardRenewalTest.myCards().length());
        assertEquals(expiry, CouponUseAndCardRenewalTest.myCards().getJSONObject(0).getString("expiry_time"));
    }
}
