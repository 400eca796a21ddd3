package com.obnorel.client_android.shopcar;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.client_android.AppTestBase;

import org.robolectric.annotation.Config;


/** Shared setup: a signed-in user (李雷, uid 3) and direct calls to the server stand-in. */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class SignedInCartBase extends AppTestBase {
    protected static String token = "";

    /** Posts to the server as the signed-in user and returns the envelope. */
    protected static JsonObject post(String path, String json) {
        return serverPost(path, token, json);
    }

    /** Waits for the next screen the app starts. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Signs in as the app does after a login: the stored user row and the interceptor's values. */
    protected static void login() {
        token = signIn("13800138000", "888888");
    }

    /** The user's whole cart on the server. */
    protected static JsonArray cart() {
        return post("v1/cart/cartInfo", "{\"is_get\":\"2\",\"is_bigcar\":\"1\"}").getAsJsonArray("data");
    }

    /** Empties the user's cart, then puts the products in it: pairs of product id and quantity. */
    protected static JsonArray fill(int... items) {
        JsonArray all = cart(), del = new JsonArray();
        for (JsonElement shop : all)
            for (JsonElement p : shop.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject d = new JsonObject();
                d.add("cart_id", p.getAsJsonObject().get("cart_id"));
                del.add(d);
            }
        post("v1/cart/cartDelete", "{\"data_all\":" + del + "}");
        JsonArray out = new JsonArray();
        for (int k = 0; k < items.length; k += 2)
            out = post("v1/cart/cartInfo", "{\"is_get\":\"1\",\"is_bigcar\":\"1\",\"add_type\":8,\"cart_data\":{\"data\":{\"id\":" + items[k] + ",\"quantity\":" + items[k + 1] + "}}}").getAsJsonArray("data");
        return out;
    }
}
