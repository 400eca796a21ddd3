/*
 * Tests where a tapped push notification leads, by passing extras JSON straight to
 * PushMessageReceiver.onNotifyMessageOpened and catching the activity it starts. The open helper
 * wraps each payload and returns the started intent. It also checks that intent's task flag. The
 * single test then checks, type by type, the target screen and the extras it forwards, and which
 * payloads start nothing. The MARKET case is checked last, against a signed-in, running
 * MainActivity.
 */
package com.obnorel.client_android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.account.AccountInfoActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import studio.sytator.obnorel.R;

public class PushTest extends AppTestBase {

    /** The screen a tapped notification with these extras opens (in a new task), or null. */
    private static Intent open(String extras) {
        // Only the extras field is set, so the receiver can choose a screen from the JSON payload
        // alone.
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // The receiver gets the application context, not an activity, just as a notification tap
        // would give it.
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        // A null result means the receiver started nothing, which the bad-payload cases below
        // depend on.
        Intent intent = nextStarted();
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
        // so any started screen must carry it.
        if (intent != null) assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Each push type opens its screen with the extras it carries; a bad payload opens nothing. */
    @Test
    public void notificationOpensScreens() {
        // A numeric order_state opens the order detail, and the order_sn value is forwarded under
        // the extra name "order_id".
        Intent order = open("{\"type\":\"ORDER_STATUS_CHANGED\",\"order_state\":\"3\",\"order_sn\":\"2026121520001\"}");
        assertOpens(OrderNewDetailActivity.class, order);
        assertEquals("2026121520001", order.getStringExtra("order_id"));
        // The same type with order_state "red_packet" goes to the main screen's "mine" tab instead
        // of an order.
        Intent red = open("{\"type\":\"ORDER_STATUS_CHANGED\",\"order_state\":\"red_packet\"}");
        assertOpens(MainActivity.class, red);
        assertEquals("mine", red.getStringExtra("jumpType"));
        assertEquals("https://x.example/a", open("{\"type\":\"WEBVIEW\",\"webURL\":\"https://x.example/a\"}").getStringExtra("webUrl"));
        Intent product = open("{\"type\":\"PRODUCT\",\"restaurant_id\":\"101\",\"product_id\":\"10101\"}");
        assertOpens(RestaurantNewDetailActivity.class, product);
        // The JSON holds restaurant_id as the string "101", but it is read here as an int extra.
        // If the receiver did not convert it, getIntExtra would fall back to 0 and fail.
        assertEquals(101, product.getIntExtra("restaurant_id", 0));
        assertEquals("10101", product.getStringExtra("product_id"));
        assertEquals("order", open("{\"type\":\"ORDER\"}").getStringExtra("jumpType"));
        assertOpens(AccountInfoActivity.class, open("{\"type\":\"USERINFO\"}"));
        assertOpens(MyCardListActivity.class, open("{\"type\":\"DELIVERYCARD\"}"));
        assertOpens(OurWebActivity.class, open("{\"type\":\"REFUNDPOLICY\"}"));
        // The three null cases are unparseable text, an unknown type, and ORDER_STATUS_CHANGED
        // with no order_state.
        assertNull(open("not json"));
        assertNull(open("{\"type\":\"UNKNOWN\"}"));
        assertNull(open("{\"type\":\"ORDER_STATUS_CHANGED\"}"));
        signIn("13800138000", "888888");
        MainActivity main = start(MainActivity.class);
        // assertSame shows that the MARKET intent reaches the MainActivity already running, not a
        // new instance.
        assertSame(main, deliver(open("{\"type\":\"MARKET\"}")));
        // MARKET selects page index 2 of the main pager.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
