package com.obnorel.client_android.restaurant.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.GenericRequest;
import com.bumptech.glide.request.Request;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import studio.sytator.obnorel.R;

/** Drawn for real, to read the ad picture's pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdDialogTest extends MainTabsBase {

    private static ADdialog find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ADdialog) return (ADdialog) f;
            ADdialog d = find(f.getChildFragmentManager());
            if (d != null) return d;
        }
        return null;
    }

    /** The ad's picture once loaded: shown whole, across the dialog's width at the picture's own aspect. */
    private static ImageView picture(ADdialog ad) {
        ImageView img = ad.getView().findViewById(R.id.ad_img);
        waitFor(() -> img.getTag() instanceof Request && ((Request) img.getTag()).isComplete() && !img.isLayoutRequested());
        View box = (View) img.getParent();
        Drawable d = img.getDrawable();
        assertEquals(box.getWidth() - box.getPaddingLeft() - box.getPaddingRight(), img.getWidth());
        assertEquals(img.getWidth() * d.getIntrinsicHeight() / (float) d.getIntrinsicWidth(), img.getHeight(), 1);
        return img;
    }

    /** A column of the picture: '#' where it differs from the background. */
    private static String column(Bitmap b, int x) {
        StringBuilder s = new StringBuilder();
        for (int y = 0; y < b.getHeight(); y++) s.append(b.getPixel(x, y) == b.getPixel(0, 0) ? '.' : '#');
        return s.toString();
    }

    /** A finger's tap on the ad's view, through the dialog's window. */
    private static Intent tap(ADdialog ad, View v) {
        while (nextStarted() != null) ;
        tap(ad.getDialog().getWindow().getDecorView(), v);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The home shows the pop-up ad once; tapped on its picture, a restaurant ad asks a signed-out user to log in, else opens the restaurant; close hides it. */
    @Test
    public void homeAd() throws Exception {
        // home screens of earlier tests are still subscribed to the default EventBus: they would take the location event and the day's ad
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SharePreferenceUtil.saveAdDate("");
        MainActivity main = main();
        ADdialog[] ad = new ADdialog[1];
        waitFor(() -> (ad[0] = find(main.getSupportFragmentManager())) != null && ad[0].getView() != null && ad[0].getDialog().isShowing());
        ImageView img = picture(ad[0]);
        assertEquals(NewLoginUIActivity.class.getName(), tap(ad[0], img).getComponent().getClassName());
        BaseInterceptor.getBaseInterceptor().setUid("3");
        Intent shop = tap(ad[0], img);
        assertEquals(RestaurantNewDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101, shop.getIntExtra("restaurant_id", 0));
        // the close button says "Close" at its word's width
        ImageView close = ad[0].getView().findViewById(R.id.ad_close);
        assertShowsWord(close, R.drawable.word_close);
        close.performClick();
        waitFor(() -> find(main.getSupportFragmentManager()) == null);
    }

    /** Turned on its side while the pop-up ad shows, the home comes back with the ad still up. */
    @Test
    public void homeAdStaysWhenTurned() {
        SharePreferenceUtil.saveAdDate("");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ADdialog[] ad = new ADdialog[1];
        waitFor(() -> (ad[0] = find(home.get().getSupportFragmentManager())) != null && ad[0].getView() != null && ad[0].getDialog().isShowing());
        // Android keeps the screen's state, closes it and builds it anew from that state
        RuntimeEnvironment.setQualifiers("+land");
        Bundle state = new Bundle();
        home.pause().saveInstanceState(state).stop().destroy();
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        waitFor(() -> (ad[0] = find(turned.getSupportFragmentManager())) != null && ad[0].getView() != null && ad[0].getDialog().isShowing());
    }

    /** In Chinese the pop-up loads the ad's Chinese picture (image_url), shown whole, its name readable. */
    @Test
    public void homeAdInChinese() throws Exception {
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        SharePreferenceUtil.saveAdDate("");
        MainActivity main = start(MainActivity.class);
        ADdialog[] ad = new ADdialog[1];
        waitFor(() -> (ad[0] = find(main.getSupportFragmentManager())) != null && ad[0].getView() != null && ad[0].getDialog().isShowing());
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        ImageView img = picture(ad[0]);
        assertTrue(model.get(img.getTag()).toString().endsWith("/img/那不勒斯披萨_满20减3.png"));
        // the middle columns of its first two inked column runs (characters) differ: without a font each draws the same box
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        List<String> middles = new ArrayList<>();
        for (int x = 0, from = -1; x < b.getWidth(); x++) {
            boolean inked = column(b, x).contains("#");
            if (inked && from < 0) from = x;
            if (!inked && from >= 0) {
                middles.add(column(b, (from + x) / 2));
                from = -1;
            }
        }
        assertNotEquals(middles.get(0), middles.get(1));
    }
}
