/*
 * Robolectric test that signs in, starts the coupon restaurant screen for one coupon and two
 * restaurant ids, and checks that both restaurant names appear. It then checks that the listed
 * rows carry neither the recommended tag nor the new-shop tag.
 */
package com.obnorel.client_android.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obnorel.client_android.shopcar.SignedInCartBase;

import studio.sytator.obnorel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CouponRestaurantsTest extends SignedInCartBase {

    /**
     * Waits through the inherited waitFor poll until the text is among the texts found under the
     * activity's whole window, so list rows that bind after a network answer are covered.
     */
    private static void shows(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(text));
    }

    /** The restaurants a coupon applies to. */
    @Test
    public void couponRestaurants() {
        // Sign in first so the screen loads as a signed-in user would see it.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRestaurantActivity.class);
        intent.putExtra("coupon_id", "3");
        // The restaurant ids go in as one comma-separated string; the two names checked below are
        // the ones expected for these ids.
        intent.putExtra("restaurant_ids", "101,104");
        intent.putExtra("add_type", 1);
        Activity a = start(intent);
        shows(a, "Pizzeria Napoli");
        shows(a, "Kamppi Pizza Express");
        // none of these shops is a recommended, new or purchasing one: their rows show no such tag
        View root = a.getWindow().getDecorView();
        assertFalse(texts(root).contains("Purchasing"));
        // findViewById returns the first tv_name in the window; climbing its parents until one
        // holds tag_rec_tv reaches that row's container, so both tag checks look at the same row.
        View row = root.findViewById(R.id.tv_name);
        while (row.findViewById(R.id.tag_rec_tv) == null) row = (View) row.getParent();
        assertEquals(View.GONE, row.findViewById(R.id.tag_rec_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.n_shop_tag).getVisibility());
    }
}
