/*
 * Robolectric tests for the coupon list reached from the Mine tab and for buying, renewing and
 * labelling delivery cards. Coupons and cards are added by posting straight to the server with the
 * stored user's token. The tests then check the screens' rows, intents, toggles and tag images.
 * row, token and myCards are shared helpers: row finds a list row by its text, token reads the
 * logged-in user's token and myCards fetches the user's cards from the server. myCards lets a test
 * compare card state before and after an unfinished payment.
 */
package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.coupon.CouponsActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.sytator.obnorel.R;

/**
 * A 2000dp-tall screen lets each list lay out all its rows at once, so row can find them among the
 * attached children.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CouponUseAndCardRenewalTest extends AccountBase {

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched and the first match wins; null means the text is not
        // on screen yet, which callers poll for.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    static String token() {
        // Reads the first stored user's token; every caller here runs after mineTab(), so a user
        // row is already stored.
        return UserDBData.findFirst(UserDBData.class).token;
    }

    /** From the Mine tab's coupons, a coupon for several shops opens their list, a general one the home screen; the rule link unfolds the rule. */
    @Test
    public void useCoupons() throws Exception {
        MainActivity main = mineTab();
        // Redeeming two codes through the server gives the list these coupons alongside the
        // welcome voucher without driving the redeem screen.
        RestaurantBase.post("v1/user/threadExchangeCoupon", token(), "{\"code\":\"PIZZA10\"}");
        RestaurantBase.post("v1/user/threadExchangeCoupon", token(), "{\"code\":\"SAVE3\"}");
        click(main, R.id.bu_coupon);
        CouponActivity coupons = start(started(CouponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "10% off pizza") != null && row(list, "3 off over 20") != null && row(list, "Welcome voucher") != null);
        // with coupons listed, the header offers Redeem and the empty state's redeem button stays hidden
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("Redeem"));
        assertFalse(texts(coupons.getWindow().getDecorView()).contains("Redeem a code"));
        View pizza = row(list, "10% off pizza");
        assertEquals("10%", ((TextView) pizza.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("Min. spend ¥15.00", ((TextView) pizza.findViewById(R.id.tv_rule_full)).getText().toString());
        assertEquals("No minimum spend", ((TextView) row(list, "Welcome voucher").findViewById(R.id.tv_rule_full)).getText().toString());

        pizza.findViewById(R.id.btn_go_coupon).performClick();
        Intent shops = started(CouponsActivity.class);
        // The pizza coupon's shop ids are handed on as one comma-joined string in the "restaurant"
        // extra.
        assertEquals("101,104,202", shops.getStringExtra("restaurant"));
        waitText(start(shops), "Pizzeria Napoli");
        row(list, "Welcome voucher").findViewById(R.id.btn_go_coupon).performClick();
        // A general coupon brings back the existing MainActivity instance rather than a new one,
        // and leaves it on its first page (index 0).
        assertSame(main, deliver(started(MainActivity.class)));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());

        View save = row(list, "3 off over 20");
        // Each coupon's rule text stays hidden until its link is tapped, and the pizza coupon has
        // no rule link at all.
        assertEquals(View.GONE, save.findViewById(R.id.tv_rule_show).getVisibility());
        assertEquals(View.GONE, pizza.findViewById(R.id.tv_rule).getVisibility());
        save.findViewById(R.id.tv_rule).performClick();
        // The row is looked up again after the tap because the adapter may rebind it; the unfolded
        // rule reads the threshold as "≥ 20.00".
        waitFor(() -> row(list, "3 off over 20").findViewById(R.id.tv_rule_show).getVisibility() == View.VISIBLE);
        assertEquals("≥ 20.00", ((TextView) row(list, "3 off over 20").findViewById(R.id.tv_rule_show)).getText().toString());
    }

    /** A user with no card is offered the cards on sale and can buy one; a held card offers renewal from the Mine tab's card row; paying with Alipay is not completed, so the card stays as it was. */
    @Test
    public void renewCardUnpaid() throws Exception {
        MainActivity main = mineTab();
        MyCardListActivity sale = start(MyCardListActivity.class);
        waitFor(() -> row(sale.findViewById(R.id.recycler_view), "Quarterly delivery card") != null);
        TextView buy = row(sale.findViewById(R.id.recycler_view), "Quarterly delivery card").findViewById(R.id.deliver_buy_bt);
        assertEquals(sale.getString(R.string.buy_now), buy.getText().toString());
        assertShowsWord(row(sale.findViewById(R.id.recycler_view), "Quarterly delivery card").findViewById(R.id.uses_now_imgv), R.mipmap.sale_tag_en);
        buy.performClick();
        // Buying the quarterly card with Alipay selected must send card_id "2" in the first entry
        // the pay helper returns.
        assertEquals("2", VipCardPayTest.pay(sale, R.id.ll_alipay, 1).get(0).get("card_id").getAsString());
        RestaurantBase.post("v1/card/activation", token(), "{\"code\":\"CARD30\"}");
        // The monthly card activated by CARD30 is the first listed card; its expiry is kept to
        // prove the unpaid renewal leaves it unchanged.
        String expiry = myCards().getJSONObject(0).getString("expiry_time");
        click(main, R.id.type_3);
        MyCardListActivity cards = start(started(MyCardListActivity.class));
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "Monthly delivery card") != null);
        TextView renew = row(list, "Monthly delivery card").findViewById(R.id.deliver_buy_bt);
        assertEquals(cards.getString(R.string.renew_now), renew.getText().toString());
        assertShowsWord(row(list, "Monthly delivery card").findViewById(R.id.uses_now_imgv), R.mipmap.in_use_tag_en);
        // the card's separator spans its column; the toggle shows its word ("Less" with the full description), tapping collapses it ("More")
        View card = row(list, "Monthly delivery card"), more = card.findViewById(R.id.more), line = card.findViewById(R.id.dashed_line);
        // The dashed separator must be over half the card's width and under a tenth of its own
        // width in height.
        assertTrue(line.getWidth() > card.getWidth() / 2 && line.getHeight() < line.getWidth() / 10);
        // The toggle has no foreground image; its word comes from a wider-than-tall background
        // that switches from the open to the close drawable on tap.
        assertTrue(((ImageView) more).getDrawable() == null && more.getWidth() > more.getHeight());
        assertTrue(more.getBackground().getIntrinsicWidth() > more.getBackground().getIntrinsicHeight());
        assertEquals(R.mipmap.open_black_dc, shadowOf(more.getBackground()).getCreatedFromResId());
        more.performClick();
        assertEquals(View.GONE, card.findViewById(R.id.describe_tv).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.describe_tv2).getVisibility());
        assertEquals(R.mipmap.close_black_dc, shadowOf(more.getBackground()).getCreatedFromResId());
        renew.performClick();
        // The pay dialog is added under an empty tag, so it is looked up by "".
        waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment pay = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("");
        pay.getView().findViewById(R.id.ll_alipay).performClick();
        // Nothing signals the unfinished Alipay payment, so the test waits a fixed 1.5 seconds
        // before checking that nothing changed.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(cards.isFinishing());
        JSONArray after = myCards();
        // The user still holds the two cards (the quarterly one bought earlier and the monthly
        // one), and the renewed card's expiry is unchanged.
        assertEquals(2, after.length());
        assertEquals(expiry, after.getJSONObject(0).getString("expiry_time"));
    }

    /** In Chinese: a held card's tag reads 使用中, a card on sale's 促销. */
    @Test
    public void cardTagsReadInChinese() throws Exception {
        // Language index 1 is saved before the Mine tab opens so every screen starts in Chinese.
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        mineTab();
        RestaurantBase.post("v1/card/activation", token(), "{\"code\":\"CARD30\"}");
        RecyclerView list = start(MyCardListActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "配送卡 季卡") != null);
        assertShowsWord(row(list, "配送卡 月卡").findViewById(R.id.uses_now_imgv), R.mipmap.in_use_tag);
        assertShowsWord(row(list, "配送卡 季卡").findViewById(R.id.uses_now_imgv), R.mipmap.sale_tag);
    }

    static JSONArray myCards() throws Exception {
        // Type 1 asks the card list endpoint for the user's cards; the rows are read from its
        // "data" array.
        return RestaurantBase.post("v1/card/card-list-v2", token(), "{\"type\":1}").getJSONArray("data");
    }
}
