/*
 * Robolectric tests for home's running-order card and its language button. The first test signs
 * in, places an order through the app's Retrofit interfaces, and then checks that the card's tap
 * starts OrderNewDetailActivity with that order number and the shop's coordinates. The second test
 * presses the translate button twice. It expects English and then simplified Chinese, and after
 * each press a start of SplashActivity. The test then starts MainActivity in Chinese.
 */
package com.obnorel.client_android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.main.SplashActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.AddressListDaoInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.junit.Test;

import java.util.Locale;

import retrofit2.Retrofit;
import studio.sytator.obnorel.R;

public class HomeOrderTest extends HomeScreenBase {

    /** A signed-in user with an order on its way sees it on home; a tap opens the order with its shop's place. */
    @Test
    public void runningOrderCardOpensTheOrder() throws Exception {
        signIn("401234567", "123456");
        Retrofit rf = HttpUtil.getInstance().getRetrofit();
        // Takes the id of the first saved address; get(0) throws if the signed-in user has none.
        int address = rf.create(AddressListDaoInter.class).getAddress(BaseRequest.getRequestBody("{}")).execute().body().getData().getList().get(0).getId();
        // The request orders two of item 10103 from restaurant 101, pays offline and has an empty
        // reserved time.
        String body = "{\"data\":{\"address_id\":" + address + ",\"pay_method\":\"offline\",\"reserved_time\":\"\",\"data\":[{\"restaurant_id\":\"101\",\"data\":[{\"id\":10103,\"quantity\":2}]}]}}";
        // The order number from the answer is what the card's intent must carry.
        String sn = rf.create(OrderListFragmentInter.class).getPayMethodAlipayData(BaseRequest.getRequestBody(body)).execute().body().getData().getData().getOrder_sn();

        MainActivity main = main();
        View card = view(main, R.id.order_layout);
        // The card is shown only once home's answer includes the running order.
        waitFor(card::isShown);
        assertEquals("Waiting for the restaurant", ((TextView) view(main, R.id.text_order_explicate)).getText().toString());
        while (nextStarted() != null) ;
        card.performClick();
        Intent order = nextStarted();
        assertEquals(OrderNewDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(sn, order.getStringExtra("order_id"));
        // The extra for the other order id is present but empty, not missing.
        assertEquals("", order.getStringExtra("OTHER_ORDER_ID"));
        // The coordinates arrive as strings. They are parsed and compared within 1e-9.
        assertEquals(60.165, Double.parseDouble(order.getStringExtra("latitude")), 1e-9);
        assertEquals(24.938, Double.parseDouble(order.getStringExtra("longitude")), 1e-9);
    }

    /** The translate button switches between English and Chinese and starts the app again; home then speaks the new language. */
    @Test
    public void translateButtonSwitchesLanguageAndRestarts() {
        MainActivity main = main();
        while (nextStarted() != null) ;
        view(main, R.id.button_translate).performClick();
        assertEquals(Locale.ENGLISH, LocalManageUtil.getSetLanguageLocale());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The old screen finishes, because the app starts again from SplashActivity.
        assertTrue(main.isFinishing());

        MainActivity english = main();
        view(english, R.id.button_translate).performClick();
        assertEquals(Locale.SIMPLIFIED_CHINESE, LocalManageUtil.getSetLanguageLocale());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // start() does not wait for the list, so the wait below checks home's Chinese welcome text
        // instead.
        MainActivity chinese = start(MainActivity.class);
        waitFor(() -> shows(view(chinese, R.id.frame1_newuser), "登录领取新人礼包"));
    }
}
