/*
 * Robolectric tests drive the restaurant detail page of shops 101 and 104: the reviews tab and its
 * empty notice, the shop-details popup whose pictures open the qualification page, the favourite
 * star checked against the server's favourites list, the share toast, and the pick-up view with
 * its navigate dialog. Each test opens the page through the base class's openRestaurant or start,
 * polls with waitFor until the condition it needs holds, and reads what is on screen through
 * shows, find and texts. Two tests change state outside the page before it opens: the saved
 * language and the current location.
 */
package com.obnorel.client_android.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import studio.sytator.obnorel.R;

/** A restaurant's reviews, shop pictures, favourite and share, self-pickup and navigation. */
@Config(qualifiers = "w400dp-h2000dp")
public class RestaurantReviewsAndPickupTest extends RestaurantBase {

    /**
     * Returns the shop page's decor view with its third tab (index 2) selected; settling the view
     * pager lets that tab's page lay out before callers search its texts.
     */
    private static View reviews(int shop) {
        RestaurantNewDetailActivity a = openRestaurant(shop);
        // the page has loaded (its requests answered) before the tab is tapped
        waitFor(() -> requestsDone() && ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount() == 3);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        settle(a.findViewById(R.id.view_pager));
        return a.getWindow().getDecorView();
    }

    @Test
    public void showsReviewsOrEmptyNotice() {
        View root = reviews(101);
        // Shop 101 has reviews in English and in Chinese, and each review shows its author and
        // rating.
        shows(root, "Crispy crust, arrived hot.", "Anna", "5.0", "味道不错，送餐很快。", "李雷");
        // a review's rating stands beside its author, with its caption
        assertEquals(java.util.List.of("Anna", "5.0", root.getContext().getString(R.string.order_detail_item_common_star).trim()), texts((View) find(root, "Anna").getParent()));
        // with reviews the tab's empty-notice picture is hidden
        View tab = find(root, "Anna");
        while (tab.findViewById(R.id.iv_error_logo) == null) tab = (View) tab.getParent();
        assertFalse(tab.findViewById(R.id.iv_error_logo).isShown());
        // no review yet: the empty notice
        shows(reviews(104), "No reviews yet");
    }

    /** A shop picture in the shop details opens the pictures page without the company block (that is for licences); the menu's categories read in English, and in Chinese. */
    @Test
    public void picturesShowNoCompanyInfo() {
        RestaurantNewDetailActivity a = openRestaurant(101);
        // the menu's categories read in the user's language
        shows(a.getWindow().getDecorView(), "Pizzeria Napoli", "Pizzas", "Salads");
        a.findViewById(R.id.more).performClick();
        // The popup that More opens is the application's latest popup window; its picture list
        // fills in later, so the test waits for a first child before tapping it.
        RecyclerView pictures = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_picture);
        waitFor(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        // The tap on a picture must start the qualification activity; start launches that intent
        // so the page's own layout can be checked.
        Intent next = nextStarted();
        assertEquals(RestaurantShopQualificationActivity.class.getName(), next.getComponent().getClassName());
        View page = start(next).getWindow().getDecorView();
        shows(page, "Environment");
        assertFalse(page.findViewById(R.id.tv_company_name).isShown());
        // After language 1 is selected and saved, reopening shop 101 shows the same menu
        // categories under their Chinese names.
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        shows(openRestaurant(101).getWindow().getDecorView(), "披萨", "沙拉");
    }

    /**
     * True when the user's favourites, as the server returns them, name Pizzeria Napoli anywhere
     * in the JSON text.
     */
    private static boolean favourite(String token) throws Exception {
        return post("v1/user/threadUserFavorites", token, "{}").toString().contains("Pizzeria Napoli");
    }

    @Test
    public void togglesFavouriteAndShareNeedsWechat() throws Exception {
        String token = login();
        // The starting state is recorded so the test holds whichever way the account begins.
        boolean was = favourite(token);
        RestaurantNewDetailActivity a = openRestaurant(101);
        shows(a.getWindow().getDecorView(), "Pizzeria Napoli");
        ImageView star = a.findViewById(R.id.iv_collect);
        // the header's controls show their words, wider than tall; the favourite's tint multiplies its art, so its word stays
        int[][] words = {{R.id.iv_search, R.drawable.icon_search}, {R.id.iv_collect, R.drawable.restaurant_favourite_word}, {R.id.iv_share, R.drawable.share_white_fair}};
        for (int[] w : words) {
            ImageView v = a.findViewById(w[0]);
            assertShowsWord(v, w[1]);
        }
        assertEquals(PorterDuff.Mode.MULTIPLY, star.getImageTintMode());
        int yellow = ContextCompat.getColor(a, R.color.main_yellow);
        // The star is tinted main_yellow exactly when the shop is already a favourite.
        assertEquals(was, star.getImageTintList().getDefaultColor() == yellow);
        // Two taps: the first flips the state (k 0 expects the opposite of was), the second
        // restores it (k 1 expects was), so the account ends as it started.
        for (int k = 0; k < 2; k++) {
            star.performClick();
            // Waiting until the star is enabled again lets the server's answer arrive before the
            // favourites list is read.
            waitFor(star::isEnabled);
            boolean now = k == 0 ? !was : was;
            assertEquals(now, favourite(token));
            assertEquals(now, star.getImageTintList().getDefaultColor() == yellow);
        }
        a.findViewById(R.id.iv_share).performClick();
        waitFor(() -> "WeChat is not installed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickupShowsTimeAndNavigates() {
        // The user's location is set before the page opens, since the page reads it while it
        // loads.
        LocationUtils.getBdLocation().setLatitude(60.1699);
        LocationUtils.getBdLocation().setLongitude(24.9384);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), RestaurantNewDetailActivity.class);
        // The distance extra is the 0.5km that the pick-up line is expected to end with.
        in.putExtra("restaurant_id", 101).putExtra("distance", "0.5km");
        RestaurantNewDetailActivity a = start(in);
        shows(a.getWindow().getDecorView(), "Pizzeria Napoli");
        // the header's rating and arrival time, the time in minutes
        TextView score = a.findViewById(R.id.tv_score_comment_time);
        waitFor(() -> score.getText().toString().matches("\\d\\.\\d \\| \\d+ min"));
        // the Delivery / Pick-up switch shows whole, above the tab bar
        View toggle = a.findViewById(R.id.linearlayout), tabs = a.findViewById(R.id.tab_layout);
        waitFor(toggle::isShown);
        int[] t = new int[2], b = new int[2];
        toggle.getLocationInWindow(t);
        tabs.getLocationInWindow(b);
        // The switch's bottom edge, its top y plus its height, must not pass the top of the tab
        // bar.
        assertTrue(t[1] + toggle.getHeight() <= b[1]);
        a.findViewById(R.id.pick_up).performClick();
        // about 545 m from the shop at walking pace
        TextView time = a.findViewById(R.id.textView2);
        waitFor(() -> "Ready in 7min | 0.5km away".equals(time.getText().toString()));
        assertEquals("Bulevardi 10, Helsinki", ((TextView) a.findViewById(R.id.textView_address)).getText().toString());
        // First pass: confirming without Google Maps only shows a notice, and the Maps package is
        // then installed. Second pass: confirming starts navigation and the loop breaks, so the
        // started intent is checked after the loop.
        for (int k = 0; k < 2; k++) {
            a.findViewById(R.id.imageView).performClick();
            waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("navigate") != null);
            View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("navigate")).getDialog().getWindow().getDecorView();
            assertEquals("Navigate to 那不勒斯披萨", ((TextView) dialog.findViewById(R.id.text_navigate_value)).getText().toString());
            dialog.findViewById(R.id.sure_bt).performClick();
            waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("navigate") == null);
            if (k == 1) break;
            // without Google Maps only a notice; then with it installed
            assertEquals("您尚未安装谷歌地图或地图版本过低", ShadowToast.getTextOfLatestToast());
            PackageInfo maps = new PackageInfo();
            maps.packageName = "com.google.android.apps.maps";
            shadowOf(a.getPackageManager()).installPackage(maps);
        }
        // The navigation intent is limited to the Maps package, and its destination latitude
        // begins 60.165, not the user's 60.1699.
        Intent nav = nextStarted();
        assertEquals("com.google.android.apps.maps", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("google.navigation:q=60.165"));
    }
}
