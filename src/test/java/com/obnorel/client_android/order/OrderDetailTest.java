package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import android.content.Intent;
import android.widget.TextView;

import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.order.comments.CommentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.Server;

import studio.sytator.obnorel.R;

public class OrderDetailTest extends OrderBase {

    @Before
    public void logIn() {
        login();
    }

    /** The user switches an unpaid order to cash on delivery and pays; the order goes to the restaurant. */
    @Test
    public void changePayMethodToCashPlacesOrder() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("alipay"));
        assertTrue(shows(a, "Awaiting payment"));
        assertPriceLineUnderName(a);
        // the unpaid order shows its fee rows, and none of the parts of a later state
        assertTrue(shows(a.findViewById(R.id.delevery_fee_relat), "2.90") && shows(a.findViewById(R.id.packing_fee_relat), "1.00"));
        // each fee and each fact of the order stands in one row with its caption
        assertTrue(shows(a.findViewById(R.id.delevery_fee_relat), "Delivery fee") && shows(a.findViewById(R.id.packing_fee_relat), "Packing fee"));
        int[][] facts = {{R.id.order_receiver_phone, R.string.lay_phone}, {R.id.order_receiver_name, R.string.lay_name}, {R.id.tv_order_time, R.string.lay_time}, {R.id.tv_order_pay_type, R.string.lay_pay_type},
                {R.id.tv_order_number, R.string.order_summary_TITLE_orderNumber}, {R.id.tv_restaurant_name, R.string.lay_restaurant}, {R.id.tv_address, R.string.lay_address}};
        for (int[] f : facts) assertTrue(a.getString(f[1]), shows((View) a.findViewById(f[0]).getParent(), a.getString(f[1])));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.tv_order_note).getParent()).indexOfChild(a.findViewById(R.id.note)));
        assertEquals(View.GONE, a.findViewById(R.id.order_dis_rel).getVisibility());
        for (int later : new int[]{R.string.apply_for_invoicing, R.string.lay_express_number, R.string.lay_reminder, R.string.lay_contact})
            assertFalse(a.getString(later), shows(a, a.getString(later)));
        // "Cancel order" is only the button that cancels; the change row's other entry opens customer service and says so
        View change = a.findViewById(R.id.order_change_linear);
        assertTrue(shows(change, a.getString(R.string.lay_service)) && !shows(change, a.getString(R.string.cancel_order)));
        assertEquals(View.GONE, a.findViewById(R.id.testimg).getVisibility());
        // back says "Back", customer service "Support" and the refresh bar "Refresh", each at its word's width
        for (int[] w : new int[][]{{R.id.iv_back, R.mipmap.icon_back_black}, {R.id.iv_customer, R.drawable.icon_contact_support}, {R.id.iv_ref, R.drawable.icon_refresh_order}})
            assertShowsWord(a.findViewById(w[0]), w[1]);
        // scrolled to its end, the page's last row stands clear of the refresh bar over its foot
        ScrollView page = a.findViewById(R.id.scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        assertTrue(a.findViewById(R.id.viewflipper_linear).getBottom() - page.getScrollY() <= a.findViewById(R.id.linear_state_2).getTop());
        settle();
        click(a.findViewById(R.id.layout_pay_type));
        RecyclerView types = (RecyclerView) dialog(R.id.recycler_view);
        waitFor(() -> types.getChildCount() == 5);
        types.getChildAt(4).performClick();
        assertTrue(shows(a, "Cash on delivery"));
        click(a.findViewById(R.id.btn_pay_reset));
        waitFor(() -> shows(a, "Waiting for the restaurant"));
    }

    /** An order of 30 or more is delivered free; its detail strikes the delivery fee the subsidy paid beside the 0.00 left. */
    @Test
    public void subsidisedDeliveryStrikesFullFee() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("offline", 3));
        assertEquals("\u20ac2.90", ((TextView) a.findViewById(R.id.tv_olddelivery_price)).getText().toString());
        assertStruck(a.findViewById(R.id.tv_olddelivery_price));
        assertTrue(shows(a.findViewById(R.id.delevery_fee_relat), "0.00"));
    }

    /** Every dish of a three-dish order shows at 360x640, though the page scrolls (the list once laid out only the rows the screen held). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyDishShows() throws Exception {
        RecyclerView dishes = detail(placeDishes("offline", 10103, 1, 10105, 2, 10107, 1)).findViewById(R.id.rv_product);
        assertEquals(3, dishes.getChildCount());
        assertTrue(shows(dishes, "Water"));
    }

    /** Paying by card goes to the billing stand-in's page, which leaves the order unpaid. */
    @Test
    public void cardPaymentOpensUnpaidPage() throws Exception {
        String sn = placeOrder("alipay");
        OrderNewDetailActivity a = detail(sn);
        settle();
        click(a.findViewById(R.id.layout_pay_type));
        RecyclerView types = (RecyclerView) dialog(R.id.recycler_view);
        waitFor(() -> types.getChildCount() == 5);
        types.getChildAt(2).performClick();
        click(a.findViewById(R.id.btn_pay_reset));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(VisaWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("webUrl").endsWith("/pay/unpaid?" + sn));
    }

    /** The WeChat code opens full size; the viewer's close button is big enough to tap and closes it. */
    @Test
    public void bigImageCloses() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("offline"));
        a.findViewById(R.id.wechat_code).performClick();
        View close = dialog(R.id.close_bt);
        waitFor(() -> close.getHeight() > 0);
        assertTrue(close.getHeight() >= 48 * a.getResources().getDisplayMetrics().density);
        close.performClick();
        assertNull(dialog(R.id.close_bt));
    }

    /** Cancelling an unpaid order after confirming. */
    @Test
    public void cancelUnpaidOrder() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("alipay"));
        click(a.findViewById(R.id.cancel_order_bt));
        dialog(R.id.tv_right).performClick();
        waitFor(() -> shows(a, "Cancelled"));
    }

    /** Hurrying a placed order; a second hurry within minutes is refused with the server's message. */
    @Test
    public void hurryOnceThenRefused() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("offline"));
        click(a.findViewById(R.id.button_reminder));
        waitFor(() -> toast(a.getString(R.string.TOAST_success_order_reminder_sent)));
        click(a.findViewById(R.id.button_reminder));
        waitFor(() -> toast("Already reminded"));
    }

    /** Confirming receipt of an order on its way turns the button into rating, which opens the rating screen. */
    @Test
    public void confirmReceiptThenRate() throws Exception {
        String sn = placeOrder("offline");
        Server.passTime(sn, 9);
        OrderNewDetailActivity a = detail(sn);
        TextView sure = a.findViewById(R.id.sure_bt);
        assertEquals(a.getString(R.string.confirm_get), sure.getText().toString());
        click(sure);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("orderget") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("orderget");
        assertEquals(a.getString(R.string.confirm_get), ((TextView) d.getDialog().findViewById(R.id.sure_bt)).getText().toString());
        d.getDialog().findViewById(R.id.sure_bt).performClick();
        waitFor(() -> a.getString(R.string.comment).equals(sure.getText().toString()));
        click(sure);
        Intent next = nextStarted();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("order_id"));
    }


    /** The receiver's name of a placed order is changed through the dialog. */
    @Test
    public void editReceiverName() throws Exception {
        OrderNewDetailActivity a = detail(placeOrder("offline"));
        click(a.findViewById(R.id.order_receiver_name));
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("userinfo") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("userinfo");
        ((EditText) d.getDialog().findViewById(R.id.edt)).setText("Mia");
        d.getDialog().findViewById(R.id.bt).performClick();
        waitFor(() -> toast(a.getString(R.string.change_success)));
        assertEquals("Mia", ((TextView) a.findViewById(R.id.order_receiver_name)).getText().toString());
    }

    /** Order again opens the restaurant with this order's items. */
    @Test
    public void orderAgain() throws Exception {
        String sn = placeOrder("offline");
        OrderNewDetailActivity a = detail(sn);
        click(a.findViewById(R.id.btn_order_again));
        Intent next = nextStarted();
        assertEquals(RestaurantNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("order_id"));
        assertEquals(7, next.getIntExtra("add_type", 0));
    }
}
