package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.newhome.activity.EventRestaurantActivity;
import com.obnorel.client_android.newhome.activity.HotRestaurantActivity;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

public class HomeListTest extends MainTabsBase {

    @Test
    public void homeListOpensRestaurantAndTogglesLayout() {
        MainActivity main = main();
        // logged out: the welcome gift's values each follow their caption and the currency
        // (the gift comes with the banner answer, apart from the list, and is laid out a frame later)
        waitFor(() -> view(main, R.id.oncelogin_couponprice) != null && view(main, R.id.oncelogin_couponprice).isLaidOut());
        assertEquals(List.of(main.getString(R.string.free_delivery_fee), "€", "2.90"), texts((View) view(main, R.id.oncelogin_deliveryprice).getParent()));
        assertEquals(List.of(main.getString(R.string.coupon), "€", "5.00"), texts((View) view(main, R.id.oncelogin_couponprice).getParent()));
        // the recommended shop's arrival time reads in minutes
        TextView recommend = (TextView) view(main, R.id.text_parameter);
        waitFor(() -> recommend.getText().toString().matches("\\d+ min \\| \\d+m \\| Delivery €[\\d.]+"));
        RecyclerView list = (RecyclerView) view(main, R.id.home_restaurants_rv);
        // a shop row's review count is followed by its caption
        View count = scrollTo(list, "Kamppi Pizza Express").findViewById(R.id.pinglun_tv);
        ViewGroup rating = (ViewGroup) count.getParent();
        assertEquals(main.getString(R.string.evaluations_caption), ((TextView) rating.getChildAt(rating.indexOfChild(count) + 1)).getText().toString());
        clickRow(list, "Kamppi Pizza Express");
        Intent detail = nextStarted();
        assertEquals(RestaurantNewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getIntExtra("restaurant_id", 0));
        assertEquals("Kamppi Pizza Express", detail.getStringExtra("restaurant_name"));

        int before = MyApplication.layout_type;
        view(main, R.id.iv_list_change_rel).performClick();
        waitFor(() -> true);
        assertEquals(3 - before, MyApplication.layout_type);
        assertEquals(3 - before, SharePreferenceUtil.getHomeChangeType());
        View compact = scrollTo(list, "Kamppi Pizza Express");
        assertEquals(MyApplication.layout_type == 1 ? View.VISIBLE : View.GONE, compact.findViewById(R.id.type_1).getVisibility());
    }

    @Test
    public void sortReloadsTheList() {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) view(main, R.id.home_restaurants_rv);
        MyAdapter rows = (MyAdapter) list.getAdapter();
        view(main, R.id.button_1).performClick();
        popup().findViewById(R.id.radio_button3).performClick();
        waitFor(() -> rows.getData().size() > 2);
        double last = 5;
        for (ShopListBean.StoreListBean shop : rows.getData())
            if ("1".equals(shop.getOpened())) {
                // "top rated" lists the open shops best first
                assertTrue(Double.parseDouble(shop.getRating()) <= last);
                last = Double.parseDouble(shop.getRating());
            }
        view(main, R.id.button_1).performClick();
        popup().findViewById(R.id.radio_button1).performClick();
        // "newest" lists the newest open shop (the seed's new Burger Works) first
        waitFor(() -> "Burger Works".equals(rows.getData().get(0).getName_en()));
    }

    @Test
    public void tilesAndHotCuisinesOpenTheirLists() {
        signIn("401234567", "123456");
        MainActivity main = main();
        waitFor(() -> shows(view(main, R.id.recycle_view_or1), "Nearby") && view(main, R.id.recycler_hot).isShown());
        // the tile that the code sizes holds the icon and name
        assertTrue(texts(scrollTo((RecyclerView) view(main, R.id.recycle_view_or1), "Nearby").findViewById(R.id.ll_root)).contains("Nearby"));
        while (nextStarted() != null) ;
        // the large banner (type 1, pizza week) opens its restaurant nearest to the user: Kamppi Pizza Express
        view(main, R.id.banner_placeholder).performClick();
        assertEquals(104, nextStarted().getIntExtra("restaurant_id", 0));
        clickRow((RecyclerView) view(main, R.id.recycle_view_or1), "Nearby");
        Intent event = nextStarted();
        assertEquals(EventRestaurantActivity.class.getName(), event.getComponent().getClassName());
        EventRestaurantActivity eventList = start(event);
        waitFor(() -> shows(eventList.getWindow().getDecorView(), "Kamppi Pizza Express"));
        // the header is open: its title bar's share shows, the folded bar's doesn't
        assertTrue(eventList.findViewById(R.id.iv_share).isShown());
        assertFalse(eventList.findViewById(R.id.iv_share_off).isShown());
        // a dish row's add button shows its word "Add", wider than tall so it reads
        ImageView add = eventList.findViewById(R.id.iv_add);
        assertShowsWord(add, R.drawable.icon_add_);
        assertTrue(add.isShown());
        // its bar reads no app name, and its back arrow closes the page
        Toolbar bar = eventList.findViewById(R.id.toolbar);
        assertFalse(texts(bar).contains(eventList.getString(R.string.app_name)));
        View back = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) back = bar.getChildAt(i);
        assertTrue(back != null && back.isShown() && back.getWidth() > 0);
        back.performClick();
        assertTrue(eventList.isFinishing());

        ((RecyclerView) view(main, R.id.recycler_hot)).getChildAt(0).performClick();
        Intent hotIntent = nextStarted();
        assertEquals(HotRestaurantActivity.class.getName(), hotIntent.getComponent().getClassName());
        assertEquals(0, hotIntent.getIntExtra("hot_restaurant", -1));
        assertFalse(hotIntent.getParcelableArrayListExtra("hot_restaurant_data").isEmpty());
        HotRestaurantActivity hotList = start(hotIntent);
        waitFor(() -> texts(hotList.getWindow().getDecorView()).size() > 3);
        // the chosen cuisine's highlight frames its name
        RecyclerView cuisines = hotList.findViewById(R.id.recycler_hot);
        waitFor(() -> cuisines.getChildCount() > 0);
        assertTrue(texts(cuisines.getChildAt(0).findViewById(R.id.item_back)).contains("Pizza"));
        // each sort label stays on one line, the chosen one (larger, bold) too
        hotList.findViewById(R.id.radio_button0).performClick();
        waitFor(() -> true);
        for (int id : new int[] {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4})
            assertEquals(1, ((TextView) hotList.findViewById(id)).getLineCount());
    }
}
