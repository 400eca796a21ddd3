package com.obnorel.client_android.newhome;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.main.MainActivity;

import studio.sytator.obnorel.R;

/** Shared setup of the tab tests: MainActivity started with location allowed, home list loaded. */
public abstract class MainTabsBase extends AppTestBase {

    @Before
    public void setUpMainTabs() {
        // frames run as the clock moves, so the home button's endless pulse animation can't keep the looper busy
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.home_restaurants_rv);
            return list != null && scrollTo(list, "Kamppi Pizza Express") != null;
        });
        return main;
    }

    /** Scrolls the list until a row shows the text; that row, or null. */
    protected static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> true);
            View v = withText(list, text);
            if (v == null) for (String t : texts(list)) if (t.contains(text)) v = list;
            if (v == list) return list.getLayoutManager().findViewByPosition(i);
            if (v != null) {
                while (v.getParent() != list) v = (View) v.getParent();
                return v;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        if (texts(root).stream().anyMatch(t -> t.contains(text))) return true;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) return scrollTo((RecyclerView) root, text) != null;
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    protected static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** The first view under root that shows exactly the text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Clicks the row of a list that holds the view showing the text. */
    protected static void clickRow(RecyclerView list, String text) {
        scrollTo(list, text).performClick();
    }

    protected static View view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps a main tab and lets the pager's smooth scroll run to its end, as on a drawn screen. */
    protected static void openTab(MainActivity main, int button) {
        view(main, button).performClick();
        settle((ViewPager) view(main, R.id.mViewPager));
    }
}
