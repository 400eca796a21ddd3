/*
 * Robolectric test of the main screen's discover tab. It opens the tab and waits for the first
 * article to show. It checks that the banner and its page counter are hidden above the list. It
 * then taps the article's row and expects DiscoverWebActivity to start with that article passed as
 * a parcelable.
 */
package com.obnorel.client_android.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import com.obnorel.client_android.bean.DiscoverBean;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.MainTabsBase;

import studio.sytator.obnorel.R;

public class DiscoverArticleTest extends MainTabsBase {

    @Test
    public void discoverTabOpensArticle() {
        MainActivity main = main();
        view(main, R.id.rb_main_discover).performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "The best ramen in Helsinki"));
        // no empty banner gap above the articles
        View page = withText(main.getWindow().getDecorView(), "The best ramen in Helsinki");
        while (page.findViewById(R.id.banner) == null) page = (View) page.getParent();
        assertFalse(page.findViewById(R.id.banner).isShown());
        assertFalse(page.findViewById(R.id.num_indicator_tv).isShown());
        while (nextStarted() != null) ;
        // Intents started while the tab loaded were drained just above, so the next started intent
        // below is the one caused by the row click.
        View row = withText(main.getWindow().getDecorView(), "The best ramen in Helsinki");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb stops at the direct child of the RecyclerView, which is the item view that is
        // expected to open the article.
        row.performClick();
        Intent web = nextStarted();
        assertEquals(DiscoverWebActivity.class.getName(), web.getComponent().getClassName());
        // The article travels as a parcelable DiscoverBean under "discover_bean"; id "1" matches
        // the message_id logged for the same first article in the share tests.
        DiscoverBean article = web.getParcelableExtra("discover_bean");
        assertEquals("1", article.getId());
    }
}
