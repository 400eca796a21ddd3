package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.ApplyForInvoicingActivity;
import com.obnorel.client_android.account.InvoiceDetailsActivity;
import com.obnorel.client_android.account.InvoiceRecordsActivity;
import com.obnorel.client_android.account.MyInvoiceActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LocalManageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class ApplyInvoiceTest extends OrderBase {

    /**
     * A completed order is picked on the invoice screen; an individual invoice for it is requested with a confirmed e-mail; the records screen then lists it.
     * A company header picked on the way and switched to "Other" leaves "Company" unchecked, so the invoice is an individual one.
     */
    @Test
    public void requestsIndividualInvoice() throws Exception {
        login();
        String sn = placeOrder("offline");
        HttpUtil.getInstance().getRetrofit().create(OrderListFragmentInter.class).getOrderConfirmData(BaseRequest.getRequestBody("{\"order_sn\":\"" + sn + "\"}")).execute();
        MyInvoiceActivity orders = start(MyInvoiceActivity.class);
        waitFor(() -> shows(orders, "Pizzeria Napoli"));
        // the controls to the records and the headers read what they open
        assertShowsWord(orders.findViewById(R.id.invoice_records), R.mipmap.billing_record_en);
        assertShowsWord(orders.findViewById(R.id.manage_headers), R.mipmap.managementp_order_en);
        RecyclerView list = orders.findViewById(R.id.invoice_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // the request button is labelled as such and stands below the list
        TextView go = orders.findViewById(R.id.go_invoice);
        assertEquals(orders.getString(R.string.apply_for_invoicing), go.getText().toString());
        int[] at = new int[2], listAt = new int[2];
        go.getLocationOnScreen(at);
        orders.findViewById(R.id.swipe_re_fresh_order).getLocationOnScreen(listAt);
        assertTrue(at[1] >= listAt[1] + orders.findViewById(R.id.swipe_re_fresh_order).getHeight());
        click(list.getChildAt(0));
        orders.findViewById(R.id.go_invoice).performClick();
        Intent apply = nextStarted();
        assertEquals(sn, apply.getStringExtra("number"));
        serverPost("v1/invoice/threadSaveUserInvoice", BaseInterceptor.getBaseInterceptor().getToken(), "{\"invoice_type\":\"1\",\"invoice_title\":\"Matti Virtanen\"}");
        serverPost("v1/invoice/threadSaveUserInvoice", BaseInterceptor.getBaseInterceptor().getToken(), "{\"invoice_type\":\"2\",\"invoice_title\":\"Napoli Oy\",\"invoice_taxno\":\"FI7654321\"}");
        ApplyForInvoicingActivity a = start(apply);
        // the saved header is picked from the header list
        waitFor(() -> a.findViewById(R.id.select_headers).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.select_headers).performClick();
        RecyclerView headers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.invoice_recycler);
        headers.measure(0, 0);
        headers.layout(0, 0, 1000, 2000);
        click(headers.getChildAt(0));
        assertEquals("Matti Virtanen", ((EditText) a.findViewById(R.id.ed_name)).getText().toString());
        RadioButton company = a.findViewById(R.id.button_company), other = a.findViewById(R.id.button_other);
        assertTrue(other.isChecked());
        a.findViewById(R.id.select_headers).performClick();
        RecyclerView again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.invoice_recycler);
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        click(RestaurantBase.row(RestaurantBase.find(again, "Napoli Oy")));
        assertTrue(company.isChecked());
        tap(a.getWindow().getDecorView(), other);
        waitFor(other::isChecked);
        assertFalse(company.isChecked());
        a.findViewById(R.id.submit_invoice).performClick();
        View mail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) mail.findViewById(R.id.et_e_mail)).setText("matti@example.com");
        mail.findViewById(R.id.tv_confirm).performClick();
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(InvoiceRecordsActivity.class.getName(), next.getComponent().getClassName());
        InvoiceRecordsActivity records = start(next);
        waitFor(() -> shows(records, "Pizzeria Napoli") && shows(records, "Issued"));
        RecyclerView rows = records.findViewById(R.id.recycler_invoice_records);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
        InvoiceDetailsActivity d = start(nextStarted());
        assertTrue(shows(d, "Matti Virtanen"));
        assertFalse(d.findViewById(R.id.item_tax_number).isShown());
    }

    /** With more than a page of orders, an order tapped after the next page was loaded is the one requested. */
    @Test
    public void orderPickedAfterTheNextPage() throws Exception {
        login();
        OrderListFragmentInter api = HttpUtil.getInstance().getRetrofit().create(OrderListFragmentInter.class);
        List<String> sns = new ArrayList<>();
        // the oldest order, alone on the second page, has three pizzas; the ten on the first page two
        for (int i = 0; i < 11; i++) {
            sns.add(placeOrder("offline", i == 0 ? 3 : 2));
            api.getOrderConfirmData(BaseRequest.getRequestBody("{\"order_sn\":\"" + sns.get(i) + "\"}")).execute();
        }
        MyInvoiceActivity orders = start(MyInvoiceActivity.class);
        RecyclerView list = orders.findViewById(R.id.invoice_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the user scrolls to the list's end and pulls it up: the next page is appended
        waitFor(() -> {
            list.scrollBy(0, 10000);
            return !list.canScrollVertically(1);
        });
        View pull = orders.findViewById(R.id.swipe_re_fresh_order);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // the first row, one of the ten two-pizza orders, is picked and its invoice requested
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        orders.findViewById(R.id.go_invoice).performClick();
        String number = nextStarted().getStringExtra("number");
        assertNotEquals(sns.get(0), number);
        assertTrue(sns.contains(number));
    }

    /** In Chinese too, My invoices' controls read what they open. */
    @Test
    public void controlsReadInChinese() {
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        MyInvoiceActivity a = start(MyInvoiceActivity.class);
        waitFor(() -> a.findViewById(R.id.manage_headers).getHeight() > 0);
        assertShowsWord(a.findViewById(R.id.invoice_records), R.mipmap.billing_record_cn);
        assertShowsWord(a.findViewById(R.id.manage_headers), R.mipmap.management_order_cn);
    }

}
