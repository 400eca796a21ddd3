/*
 * Tests on MainActivity's home screen, built by main(): the address and cart buttons in the
 * header, the language toggle, the weather strip and the link to more recommended shops. Each test
 * reads the screens the taps start with nextStarted, and intents queued earlier are drained first,
 * so the next intent read comes from the tap under test.
 */
package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.NewAddressActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.restaurant.EverBoughtActivity;
import com.obnorel.client_android.shopcar.ShopCartActivity;

import studio.sytator.obnorel.R;

public class HomeBarTest extends MainTabsBase {

    @Test
    public void addressOpensAddressesAndCartAsksLoginFirst() {
        // The loop that follows drains intents started while the screen came up.
        MainActivity main = main();
        while (nextStarted() != null) ;
        // the header's Language and Cart show their words, wider than tall; nothing covers the language state the code sets
        ImageView language = (ImageView) view(main, R.id.button_translate), cartWord = (ImageView) view(main, R.id.cart);
        assertEquals(R.drawable.home_cart_word, shadowOf(cartWord.getDrawable()).getCreatedFromResId());
        // The language image is set as the background and has no foreground drawable, so its state
        // is read from the background.
        assertEquals(R.drawable.translate, shadowOf(language.getBackground()).getCreatedFromResId());
        assertNull(language.getDrawable());
        assertTrue(language.getWidth() > language.getHeight() && cartWord.getWidth() > cartWord.getHeight());
        view(main, R.id.address).performClick();
        Intent address = nextStarted();
        assertEquals(NewAddressActivity.class.getName(), address.getComponent().getClassName());
        // NewAddressActivity is opened with type 2.
        assertEquals(2, address.getIntExtra("type", 0));

        view(main, R.id.cart).performClick();
        Intent login = nextStarted();
        assertEquals(NewLoginUIActivity.class.getName(), login.getComponent().getClassName());
        // A tap on the cart without a login opens the login screen; an OK result stands for a
        // login, after which the cart opens once waitFor lets the queued work run.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> true);
        Intent cart = nextStarted();
        // Which cart screen opens depends on MyApplication.openNewCart.
        assertEquals((MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class).getName(), cart.getComponent().getClassName());
        // The cart is opened with add_type 8.
        assertEquals(8, cart.getIntExtra("add_type", 0));
        // a tap on Language switches to English and shows its other state
        language.performClick();
        // The background switches from translate to translate_un.
        assertEquals(R.drawable.translate_un, shadowOf(language.getBackground()).getCreatedFromResId());
    }

    @Test
    public void weatherStripShowsAndFolds() {
        MainActivity main = main();
        // The test waits until the weather text has loaded, for example "Sunny  18".
        waitFor(() -> ((TextView) view(main, R.id.weather_text)).getText().toString().contains("Sunny  18"));
        View strip = view(main, R.id.weather_notification), folded = view(main, R.id.weather_item_close);
        // The strip may start folded, so it is opened through the folded view first and the test
        // holds either way.
        if (strip.getVisibility() != View.VISIBLE) folded.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.performClick();
        // A tap on the open strip hides it and shows the folded view in its place.
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, folded.getVisibility());
    }

    @Test
    public void recommendedMoreOpensTheShopList() {
        MainActivity main = main();
        TextView first = (TextView) view(main, R.id.restaurant_name);
        // The first recommended name must be loaded before it is taken as the text to look for in
        // the shop list.
        waitFor(() -> first.isShown() && first.getText().length() > 0);
        while (nextStarted() != null) ;
        view(main, R.id.linear111).performClick();
        Intent more = nextStarted();
        assertEquals(EverBoughtActivity.class.getName(), more.getComponent().getClassName());
        EverBoughtActivity list = start(more);
        // The shop list that opens shows the same restaurant as the home screen's first
        // recommendation.
        waitFor(() -> shows(list.getWindow().getDecorView(), first.getText().toString()));
    }
}
