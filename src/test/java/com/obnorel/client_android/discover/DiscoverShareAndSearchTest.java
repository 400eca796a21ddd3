/*
 * Robolectric tests of the discover tab's share, save and search buttons. Checks are made against
 * the stub server's usage log, a list of entries where each API call is written as its path
 * followed by its JSON body. Each test opens the tab through discoverTab. That method drains
 * intents already started, so nextStarted afterwards returns only intents caused by the test's own
 * taps. share taps the first article's share button and waits until both a sharing-channel event
 * and the share call have reached the server.
 */
package com.obnorel.client_android.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;
import com.obnorel.client_android.restaurant.RestaurantBase;

import java.util.List;

import stubs.server.Server;
import studio.sytator.obnorel.R;

/** Discover tab: sharing an article, and the search screen. */
public class DiscoverShareAndSearchTest extends MainTabsBase {

    /**
     * Opens the discover tab, waits for the first article, then drains the started intents so
     * later checks do not see intents from loading.
     */
    private static MainActivity discoverTab() {
        MainActivity main = main();
        view(main, R.id.rb_main_discover).performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "The best ramen in Helsinki"));
        while (nextStarted() != null) ;
        return main;
    }

    /** Taps share on the first article's row; the usage logs the server then received. */
    private static List<String> share(MainActivity main) {
        View row = withText(main.getWindow().getDecorView(), "The best ramen in Helsinki");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.bu_share).performClick();
        // Both conditions are needed: the channel event and the share call may arrive in either
        // order, and the returned log must hold both.
        waitFor(() -> Server.usage().stream().anyMatch(u -> u.contains("DiscoverySharingchannels")) && Server.usage().stream().anyMatch(u -> u.startsWith("/v1/discover/share")));
        return Server.usage();
    }

    @Test
    public void shareAnArticle() throws Exception {
        RestaurantBase.login();
        // The uid of the stored user builds the exact share body expected below.
        String uid = UserDBData.findFirst(UserDBData.class).uid;
        MainActivity main = discoverTab();
        List<String> logs = share(main);
        // the share button event, the share call with the user, and the channel event of the failed WeChat share
        assertTrue(logs.stream().anyMatch(u -> u.contains("ClickDiscoverysharebutton") && u.contains("\"message_id\":\"1\"")));
        assertTrue(logs.contains("/v1/discover/share {\"uid\":\"" + uid + "\"}"));
        assertTrue(logs.stream().anyMatch(u -> u.contains("DiscoverySharingchannels") && u.contains("\"share_channel\":\"2\"") && u.contains("\"message_id\":\"1\"")));
        // No screen starts from the share, so the share stays in place.
        assertEquals(null, nextStarted());
    }

    @Test
    public void signedOutShareSendsNoUserAndSaveOnlyToasts() {
        MainActivity main = discoverTab();
        List<String> logs = share(main);
        // Signed out, the share call is still made, with an empty uid; the log is printed if the
        // check fails.
        assertTrue(logs.toString(), logs.contains("/v1/discover/share {\"uid\":\"\"}"));
        View row = withText(main.getWindow().getDecorView(), "The best ramen in Helsinki");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.bu_save).performClick();
        // the toast of the utilcode library shows its text in its own view
        waitFor(() -> ShadowToast.getLatestToast().getView() != null && withText(ShadowToast.getLatestToast().getView(), "收藏成功") != null);
        // The usage log is unchanged after the save tap, so saving while signed out sends nothing
        // to the server and shows only the toast.
        assertEquals(logs, Server.usage());
    }

    @Test
    public void searchButtonOpensTheSearchScreen() {
        MainActivity main = discoverTab();
        view(main, R.id.bu_search).performClick();
        assertEquals(DiscoverSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
