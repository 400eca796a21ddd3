/*
 * Robolectric test that puts the device in Berlin and checks what the main screen shows for an
 * e-commerce city. It sets the location both in the stub location preferences and through the
 * app's preference util. It then expects the e-commerce tab button to appear, the view pager to
 * sit on page 1, and the browse and fair tab buttons to be hidden.
 */
package com.obnorel.client_android.e_commerce;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

/**
 * A tall 1500dp screen qualifier gives the activity's layout that much vertical room.
 */
@Config(qualifiers = "h1500dp")
public class ECommerceCityTest extends MainTabsBase {

    @Test
    public void eCommerceCityShowsTheShopTab() {
        // the device is in Berlin, the seed's e-commerce city
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", Context.MODE_PRIVATE).edit()
                .putString("lat", "52.5200").putString("lng", "13.4050").putString("city", "Berlin").putString("country", "德国").commit();
        SharePreferenceUtil.saveNowLatAndLong("52.5200", "13.4050");
        MainActivity main = start(MainActivity.class);
        // The e-commerce button turns visible only after start-up has handled the location, so the
        // pager and tab checks wait for it.
        waitFor(() -> view(main, R.id.rb_main_ecommerce).getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewPager) view(main, R.id.mViewPager)).getCurrentItem());
        assertEquals(View.GONE, view(main, R.id.rb_main_browse).getVisibility());
        assertEquals(View.GONE, view(main, R.id.rb_main_fair).getVisibility());
    }
}
