/*
 * Drives the order detail screen against the server that the test reaches through the app's own
 * Retrofit client. Orders are placed, confirmed or moved on through direct API calls. The screen
 * is then opened, and its dialogs, map markers and pay buttons are checked against what the
 * server's order detail answers afterwards. Each test signs in first, and every detail screen here
 * is built through detailScreen. The China flag is a static on the application, so tests that set
 * it rely on the @After method to put it back to false.
 */
package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.AddressListDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.ui.MyMapView;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.MapUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import stubs.server.Server;
import studio.sytator.obnorel.R;

public class OrderShareTrackingAndPayTest extends OrderBase {

    @After
    public void outsideChina() {
        // Resets the static flag after every test, because trackingShowsRiderAndUser sets it to
        // true and a static would otherwise carry into later tests in the same run.
        MyApplication.is_china = false;
    }

    private static OrderListFragmentInter orders() {
        // A new proxy is made on each call from the shared HttpUtil client, so the test's own
        // server calls go through the same client the screens use.
        return HttpUtil.getInstance().getRetrofit().create(OrderListFragmentInter.class);
    }

    /** The order as the server answers its detail now. */
    private static OrderDetailResponse serverDetail(String sn) throws Exception {
        // Used after a screen has acted, to check what the server recorded for the order rather
        // than what the screen displays.
        return orders().getOrderDetailData(BaseRequest.getRequestBody("{\"order_sn\":\"" + sn + "\"}")).execute().body().getData();
    }

    /** The user claims the "3 off over 20" voucher and spends it on two Quattro Formaggi paid in cash; the order number. */
    private static String placeWithVoucher() throws Exception {
        Retrofit rf = HttpUtil.getInstance().getRetrofit();
        // Claims coupon 2 first so the user's coupon list is not empty; the next line takes that
        // list's first entry, so it relies on the claimed voucher heading it.
        rf.create(ApiComment.class).get_Coupon_center(BaseRequest.getRequestBody("{\"coupon_id\":2}")).execute();
        String voucher = rf.create(CouponInter.class).getCoupon(BaseRequest.getRequestBody("{}")).execute().body().getData().get(0).getId();
        // Uses the user's first saved address; its integer id goes into the body unquoted, while
        // the voucher id is quoted as a string.
        int address = rf.create(AddressListDaoInter.class).getAddress(BaseRequest.getRequestBody("{}")).execute().body().getData().getList().get(0).getId();
        // The inner "data" array groups lines per restaurant: here restaurant 101 with product
        // 10103 at quantity 2, the two Quattro Formaggi that detailScreen later waits for.
        String body = "{\"data\":{\"address_id\":" + address + ",\"pay_method\":\"offline\",\"vouchers_id\":\"" + voucher
                + "\",\"reserved_time\":\"23:30\",\"data\":[{\"restaurant_id\":\"101\",\"data\":[{\"id\":10103,\"quantity\":2}]}]}}";
        // Submitted through the endpoint method named for Alipay, yet with pay_method offline in
        // the body; the order number sits two data levels down in the answer.
        return orders().getPayMethodAlipayData(BaseRequest.getRequestBody(body)).execute().body().getData().getData().getOrder_sn();
    }

    private static ActivityController<OrderNewDetailActivity> detailScreen(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderNewDetailActivity.class);
        // The screen reads the order number from order_id; OTHER_ORDER_ID is sent empty and the
        // coordinates are sent as strings.
        intent.putExtra("order_id", sn).putExtra("OTHER_ORDER_ID", "").putExtra("latitude", "60.165").putExtra("longitude", "24.938");
        // setup() takes the activity through create, start and resume, so its detail request is
        // already under way when the wait below begins.
        ActivityController<OrderNewDetailActivity> c = Robolectric.buildActivity(OrderNewDetailActivity.class, intent).setup();
        // Returns only once the ordered product is on screen, so callers can check the loaded
        // detail straight away.
        waitFor(() -> shows(c.get(), "Quattro Formaggi"));
        return c;
    }

    /** A completed order offers its red packet; without WeChat the share says so, and no reward is claimed when the user comes back. */
    @Test
    public void shareCouponWithoutWechat() throws Exception {
        login();
        String sn = placeWithVoucher();
        // Confirms receipt on the server before the screen opens, so the screen loads an order
        // that is already completed; the answer is not checked.
        orders().getOrderConfirmData(BaseRequest.getRequestBody("{\"order_sn\":\"" + sn + "\"}")).execute();
        ActivityController<OrderNewDetailActivity> c = detailScreen(sn);
        OrderNewDetailActivity a = c.get();
        // While the red-packet dialog pops up by itself, the coupon icon stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.iv_coupon).getVisibility());
        waitFor(() -> dialog(R.id.btn_share) != null);
        // The title and the order info both carry the voucher's 3.00.
        assertTrue(shows(dialog(R.id.tv_title), "3.00"));
        assertTrue(shows(dialog(R.id.tv_order_info), "3.00"));
        // With WeChat not installed, the share tap must raise the not-installed toast and close
        // the dialog.
        dialog(R.id.btn_share).performClick();
        assertTrue(toast(a.getString(R.string.ssdk_wechat_client_inavailable)));
        assertNull(dialog(R.id.btn_share));
        // After the dialog is gone, the icon appears so the packet can be opened again.
        waitFor(() -> a.findViewById(R.id.iv_coupon).getVisibility() == View.VISIBLE);
        // A full leave-and-return cycle; coming back must not pop up a confirmation (btn_ok), and
        // the server's share_active code must still read 200.
        c.pause().stop().restart().start().resume();
        settle();
        assertNull(dialog(R.id.btn_ok));
        assertEquals(200, serverDetail(sn).getShare_active().getCode());
        // Tapping the icon reopens the share dialog.
        click(a.findViewById(R.id.iv_coupon));
        assertTrue(dialog(R.id.btn_share) != null);
    }

    /** An order on its way shows, in China, the rider where the server puts them and the user's own place on the map. */
    @Test
    public void trackingShowsRiderAndUser() throws Exception {
        // Set before the detail screen is built, so the screen is created with the flag on and
        // shows map_gd.
        MyApplication.is_china = true;
        MapUtils.getInstance(RuntimeEnvironment.getApplication()).destoryUtil();
        login();
        String sn = placeOrder("offline");
        // Moves the order on the server with passTime(sn, 9); the server then reports order status
        // "4", asserted below.
        Server.passTime(sn, 9);
        OrderNewDetailActivity a = detailScreen(sn).get();
        MyMapView map = a.findViewById(R.id.map_gd);
        assertEquals(View.VISIBLE, map.getVisibility());
        // The markers are read from AMap's private markers field by reflection; only visible ones
        // are kept, each as a "lat,lng" string built from two doubles.
        Field f = AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        List<String> shown = new ArrayList<>();
        for (Marker m : (List<Marker>) f.get(map.getMap())) if (m.isVisible()) shown.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        OrderDetailResponse d = serverDetail(sn);
        assertEquals("4", d.getOrder_status());
        // Exactly two visible markers. The server's coordinate strings go through
        // Double.parseDouble so they print like the marker doubles, e.g. "60.1650" becomes 60.165.
        assertEquals(2, shown.size());
        assertTrue(shown.contains(Double.parseDouble(d.getQs_latitude()) + "," + Double.parseDouble(d.getQs_longitude())));
        assertTrue(shown.contains(Double.parseDouble(d.getUser_latitude()) + "," + Double.parseDouble(d.getUser_longitude())));
    }

    /** Outside China the only orders tab lists all orders, finished ones too. */
    @Test
    public void finishedOrderListedOutsideChina() {
        // Set here as well, so the test does not depend on the order in which tests run.
        MyApplication.is_china = false;
        login();
        RecyclerView list = ordersTab("Completed");
        assertTrue(shows(list.getChildAt(0), "Burger Works"));
        // the row's product strip shows both of the order's products side by side, within the strip
        RecyclerView products = list.getChildAt(0).findViewById(R.id.item_recycler);
        // Waits until the nested product list of the first row has bound both products of that
        // order.
        waitFor(() -> products.getChildCount() == 2 && shows(products, "Classic burger") && shows(products, "Fries"));
        // The second item's right edge lies within the strip's width, so both items fit side by
        // side without running past it.
        assertTrue(products.getChildAt(1).getRight() <= products.getWidth());
    }

    /** Paying an unpaid order with WeChat Pay (not installed: said so, and nothing is sent) and then with Alipay (the stand-in's code can't be paid) leaves it unpaid. */
    @Test
    public void wechatThenAlipayLeaveOrderUnpaid() throws Exception {
        login();
        // Placed with visa_master, so on the first pass the expected method is the one the order
        // already has.
        String sn = placeOrder("visa_master");
        OrderNewDetailActivity a = detailScreen(sn).get();
        settle();
        // Index 1 of the pay-type list, the WeChat Pay row as the toast check shows, is tried
        // first and index 0 second. Each pass reopens the dialog and waits for its five rows
        // before tapping.
        for (int i : new int[]{1, 0}) {
            click(a.findViewById(R.id.layout_pay_type));
            RecyclerView types = (RecyclerView) dialog(R.id.recycler_view);
            waitFor(() -> types.getChildCount() == 5);
            types.getChildAt(i).performClick();
            click(a.findViewById(R.id.btn_pay_reset));
            // After the WeChat pass the server's pay_method stays visa_master because nothing is
            // sent; after the Alipay pass it becomes alipay.
            String method = i == 1 ? "visa_master" : "alipay";
            if (i == 1) {
                assertTrue(toast(a.getString(R.string.ssdk_wechat_client_inavailable)));
                settle();
            }
            waitFor(() -> {
                try {
                    return method.equals(serverDetail(sn).getPay_method());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
        settle();
        // Neither attempt pays: the server keeps status "0" and the screen still shows Awaiting
        // payment.
        assertEquals("0", serverDetail(sn).getOrder_status());
        assertTrue(shows(a, "Awaiting payment"));
    }
}
