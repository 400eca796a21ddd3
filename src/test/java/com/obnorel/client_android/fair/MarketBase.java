package com.obnorel.client_android.fair;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;

import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** Shared setup of the market tests: the market tab of the main screen, a signed-in user and the server's cart. */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class MarketBase extends MainTabsBase {
    static final int MARKET = 1516, APPLES = 151601, STRAWBERRIES = 151603, MANGO = 151604;
    private static String token = "";

    static JsonObject post(String path, String json) {
        return serverPost(path, token, json);
    }

    /** Signs in the demo user as the app does after a login. */
    static void login() {
        token = signIn("13800138000", "888888");
    }

    /** Puts a product into the user's cart with the quantity. */
    static void cart(int product, int quantity) {
        post("v1/cart/cartInfo", "{\"is_get\":\"2\",\"is_bigcar\":\"2\",\"add_type\":10,\"cart_data\":{\"data\":{\"id\":" + product + ",\"quantity\":" + quantity + "}}}");
    }

    /** The quantity of the product in the user's cart on the server. */
    static int inCart(int product) {
        for (JsonElement shop : post("v1/cart/cartInfo", "{\"is_get\":\"1\",\"is_bigcar\":\"1\"}").getAsJsonArray("data"))
            for (JsonElement p : shop.getAsJsonObject().getAsJsonArray("data"))
                if (p.getAsJsonObject().get("id").getAsInt() == product) return p.getAsJsonObject().get("quantity").getAsInt();
        return 0;
    }

    /**
     * The market tab opened on the main screen, its products shown, its requests
     * answered (the delivery terms, discount, of the tab and of its product list among them) and
     * its views laid out after them, as when a user starts to use it; its root view.
     */
    static View market(MainActivity main) {
        // the start-up's tab answer opens its starting tab: it is handled before the tap
        waitFor(() -> requestsDone());
        openTab(main, R.id.rb_main_fair);
        FairNewFragment[] tab = new FairNewFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof FairNewFragment && f.getView() != null) tab[0] = (FairNewFragment) f;
            return tab[0] != null && shows(tab[0].getView(), "Apples 1 kg") && requestsDone() && !tab[0].getView().isLayoutRequested();
        });
        return tab[0].getView();
    }

    /** The product grid's row that shows the text. */
    static View cell(View market, String text) {
        return scrollTo(market.findViewById(R.id.recycler_view), text);
    }

    static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
