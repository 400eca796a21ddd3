/*
 * Robolectric tests for account flows: changing the avatar from the gallery, sharing from the
 * campaign page without WeChat, choosing a city from the login screen, choosing a city whose
 * coordinates were cleared, and reordering from a review. Each test opens screens through the
 * AccountBase helpers. It feeds activity results back through the shadow activity and checks what
 * lands in UserDBData, the sticky EventBus event or SharePreferenceUtil. Both city tests share the
 * private row helper to find a list row by its visible text.
 */
package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.address.CityChoiceAdapter;
import com.obnorel.client_android.address.CitySection;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.List;

import studio.sytator.obnorel.R;

public class AvatarShareCityReorderTest extends AccountBase {

    /** A picture picked from the gallery is cropped, uploaded and becomes the profile's avatar. */
    @Test
    public void changeAvatarFromGallery() throws Exception {
        AccountInfoActivity info = profile(mineTab());
        // The Robolectric application denies permissions until granted, so storage access is
        // granted before the avatar tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.ral_account_info_user_icon);
        dialogClick(R.id.head_portrait_photo_album);
        // The album choice starts an ACTION_PICK for result, and the shadow answers it with a
        // content URI as if image 7 had been picked.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Receiving the pick result makes the screen start the crop intent next, and its
        // EXTRA_OUTPUT names the file the screen reads back.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop app writes the cut picture where it was asked to
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            // A 300×300 PNG written to that path plays the crop app's part, so there is a real
            // image to upload.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The crop result carries no data intent; the picture reaches the screen only through the
        // output file.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // String.valueOf keeps a null head_portrait from throwing while polling; both the stored
        // user and the sticky event must end up pointing at an uploaded path.
        waitFor(() -> String.valueOf(UserDBData.findFirst(UserDBData.class).head_portrait).contains("/uploads/"));
        waitFor(() -> String.valueOf(EventBus.getDefault().getStickyEvent(AccountPersonalCenter.class).getHead_portrait()).contains("/uploads/"));
    }

    /** The campaign page's share link opens the share sheet; with no WeChat on the device it says so. */
    @Test
    public void shareWithoutWechat() {
        newUser();
        ShareWebActivity page = start(new Intent(RuntimeEnvironment.getApplication(), ShareWebActivity.class).putExtra("webUrl", Constants.SHARE_URL_EN));
        WebView web = page.findViewById(R.id.our_web);
        // A true return means the page handles the link itself instead of loading it; that is what
        // opens the share sheet.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://share.example/"));
        waitFor(() -> toast(page.getString(R.string.ssdk_wechat_client_inavailable)));
    }

    /** The login screen's city choice sets the browsing place and returns to login, opening no home screen. */
    @Test
    public void chooseCityFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.choose_city);
        Intent intent = started(CityChoiceActivity.class);
        // The fromLogin flag is what tells the chooser to return to login rather than open the
        // home screen.
        assertTrue(intent.getBooleanExtra("fromLogin", false));
        CityChoiceActivity choice = start(intent);
        ViewGroup cities = choice.findViewById(R.id.recycler_view);
        waitFor(() -> row(cities, "Helsinki") != null);
        // the city's name stands in the row that takes the tap, in place of a bare "City"
        assertEquals(List.of("Helsinki"), texts(row(cities, "Helsinki").findViewById(R.id.ll_city)));
        row(cities, "Helsinki").findViewById(R.id.ll_city).performClick();
        assertTrue(choice.isFinishing());
        // After the tap the chooser finishes and the next screen it starts must carry fromLogin
        // on.
        Intent next = nextStarted();
        assertTrue(next.getBooleanExtra("fromLogin", false));
        Activity map = start(next);
        waitFor(() -> texts(map.findViewById(R.id.tv_address)).size() > 0);
        click(map, R.id.use_address);
        assertTrue(map.isFinishing());
        // Confirming the address finishes the map screen without starting MainActivity, and the
        // stored latitude lands within 0.01 of 60.17.
        assertNull(started(MainActivity.class));
        assertEquals(60.17, Double.parseDouble(SharePreferenceUtil.getNowLat()), 0.01);
    }

    /** A city with no stored coordinates is looked up by its name while the screen takes taps. */
    @Test
    public void chooseCityWithoutCoordinates() {
        CityChoiceActivity choice = start(CityChoiceActivity.class);
        RecyclerView cities = choice.findViewById(R.id.recycler_view);
        waitFor(() -> row(cities, "Helsinki") != null);
        for (CitySection city : ((CityChoiceAdapter) cities.getAdapter()).getData()) {
            // Header sections hold no city entry, so only city rows have their latitude cleared,
            // forcing the lookup by name.
            if (!city.isHeader) city.getCity_childEntity().setLatitude("");
        }
        long tapped = System.currentTimeMillis();
        row(cities, "Helsinki").findViewById(R.id.ll_city).performClick();
        // the lookup waits on the network, the tap does not
        assertTrue(System.currentTimeMillis() - tapped < 5000);
    }

    /** A review's picture opens its restaurant to order again. */
    @Test
    public void reorderFromReview() {
        login("409876543", "654321");
        MyReviewActivity screen = start(MyReviewActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_review);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.item_image).performClick();
        Intent intent = started(RestaurantNewDetailActivity.class);
        // Either 101 or 102 is accepted because the demo user's first review may belong to either
        // restaurant.
        assertEquals(7, intent.getIntExtra("add_type", 0));
        assertTrue(List.of(101, 102).contains(intent.getIntExtra("restaurant_id", 0)));
    }

    /**
     * Returns the first attached child whose texts include the given string, or null. Callers poll
     * it with waitFor until the adapter has bound the rows.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }
}
