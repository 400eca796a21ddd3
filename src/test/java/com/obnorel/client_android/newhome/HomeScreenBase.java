package com.obnorel.client_android.newhome;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.ui.CouponDialog;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowDialog;

import studio.sytator.obnorel.R;

/** Shared setup of the home tests: signing in as the app stores it, and the home's pop-ups. */
public abstract class HomeScreenBase extends MainTabsBase {
    private static ActivityController<MainActivity> screen;

    /** The shown dialog fragment with the tag, or null. */
    protected static DialogFragment shown(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    /** The shown voucher list (or, with remind, the list of vouchers that end soon), or null. */
    protected static View coupons(boolean remind) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof CouponDialog && d.isShowing() && (d.findViewById(R.id.describe) != null) == remind) return d.getWindow().getDecorView();
        return null;
    }

    /** Opens the app's main screen again, as after leaving it: the screen before is destroyed. */
    protected static MainActivity home() {
        if (screen != null) {
            for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
            screen.pause().stop().destroy();
        }
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor(() -> scrollTo(main.findViewById(R.id.home_restaurants_rv), "Kamppi Pizza Express") != null);
        return main;
    }

    @Before
    public void setUpHomeScreen() {
        screen = null;
    }

    /** Lets the app's requests end and their answers be handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
