/*
 * Robolectric tests of the map screens reached from the city choice, each opened directly with a
 * Helsinki city bean. They check the lookup of the map centre's address, picking a city from the
 * list that has no coordinates, and a searched place becoming the stored browsing latitude on both
 * map screens. helsinki builds the bean and empties MyApplication.locationCity first; the tests
 * then read tv_address, tv_city, the started intents and the stored latitude.
 */
package com.obnorel.client_android.newAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.main.StartAndLoginBase;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class GdMapTest extends StartAndLoginBase {

    /** Helsinki, chosen away from the device's city. */
    private static ChoiceCityBean.City_childEntity helsinki() {
        // Emptying locationCity makes the chosen city differ from the device's, whatever an
        // earlier test stored there.
        MyApplication.locationCity = "";
        ChoiceCityBean.City_childEntity helsinki = new ChoiceCityBean.City_childEntity();
        helsinki.setName_zh_cn("赫尔辛基");
        helsinki.setName_en("Helsinki");
        helsinki.setLatitude("60.1699");
        helsinki.setLongitude("24.9384");
        return helsinki;
    }

    @Test
    public void mapCentreIsLookedUpWhereItIs() {
        // a chosen city away from the device's: the map opens on the city's centre
        NewGdMapActivity map = start(new Intent(RuntimeEnvironment.getApplication(), NewGdMapActivity.class).putExtra("city_bean", helsinki()));
        TextView address = map.findViewById(R.id.tv_address);
        // The address text fills only once the lookup of the map centre has answered.
        waitFor(() -> address.getText().length() > 0);
        // the restaurant 400 m from the centre names the place
        assertEquals("Urho Kekkosen katu 1, Helsinki", address.getText().toString());
    }

    @Test
    public void cityWithoutCoordinatesIsLookedUpWhileTheMapTakesTaps() {
        ChoiceCityBean.City_childEntity espoo = new ChoiceCityBean.City_childEntity();
        espoo.setName_zh_cn("埃斯波");
        espoo.setName_en("Espoo");
        // Espoo has empty latitude and longitude, so its position is not in the bean.
        espoo.setLatitude("");
        espoo.setLongitude("");
        ChoiceCityBean finland = new ChoiceCityBean();
        finland.setCity_child(List.of(espoo));
        // city_list holds one country entry with Espoo alone, so the city dialog's first row is
        // Espoo.
        NewGdMapActivity map = start(new Intent(RuntimeEnvironment.getApplication(), NewGdMapActivity.class).putExtra("city_bean", helsinki())
                .putParcelableArrayListExtra("city_list", new ArrayList<>(List.of(finland))));
        map.findViewById(R.id.tv_city).performClick();
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.city_recyc);
        waitFor(() -> cities.getChildCount() > 0);
        // The tap is timed: under 5 s means the click returned without waiting for any lookup, and
        // tv_city already shows Espoo.
        long tapped = System.currentTimeMillis();
        cities.getChildAt(0).performClick();
        // the lookup waits on the network, the tap does not
        assertTrue(System.currentTimeMillis() - tapped < 5000);
        assertEquals("Espoo", ((TextView) map.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void searchedPlaceIsTheOneUsed() {
        // from the city choice: a searched place is picked, then used as the browsing location
        NewGdMapActivity map = start(new Intent(RuntimeEnvironment.getApplication(), NewGdMapActivity.class).putExtra("city_bean", helsinki())
                .putExtra("splashin", true).putExtra("fromLogin", true));
        ((EditText) map.findViewById(R.id.fuzzy_address_edit_view)).setText("Hakaniemi");
        RecyclerView tips = map.findViewById(R.id.recycler_view);
        waitFor(() -> tips.getChildCount() > 0);
        // On this screen, picking a tip leaves it open; requestsDone is awaited so the pick's
        // calls have landed before use_address is clicked.
        tips.getChildAt(0).performClick();
        // the pick stays on the screen until the user takes it
        assertFalse(map.isFinishing());
        waitFor(AppTestBase::requestsDone);
        map.findViewById(R.id.use_address).performClick();
        assertTrue(map.isFinishing());
        // The stored latitude is the searched place's, within 0.0001 of 60.1792, not the city's
        // 60.1699.
        assertEquals(60.1792, Double.parseDouble(SharePreferenceUtil.getNowLat()), 0.0001);
    }

    @Test
    public void searchedPlaceOnTheBaiduMapOpensHome() {
        // from the splash screen's city choice: a searched place is the browsing location and home opens
        NewBDMapActivity map = start(new Intent(RuntimeEnvironment.getApplication(), NewBDMapActivity.class).putExtra("city_bean", helsinki())
                .putExtra("splashin", true));
        ((EditText) map.findViewById(R.id.fuzzy_address_edit_view)).setText("Hakaniemi");
        RecyclerView tips = map.findViewById(R.id.recycler_view);
        waitFor(() -> tips.getChildCount() > 0);
        // On this map the tip pick itself finishes the screen and starts home with is_location
        // false.
        tips.getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        assertFalse(waitStarted(MainActivity.class).getBooleanExtra("is_location", true));
        assertEquals(60.1792, Double.parseDouble(SharePreferenceUtil.getNowLat()), 0.0001);
    }
}
