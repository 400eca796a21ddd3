package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.obnorel.client_android.account.ApplyForInvoicingActivity;
import com.obnorel.client_android.account.InvoiceRecordsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

public class K1ApplyInvoiceTest extends J5Base {

    /** D1: an individual invoice for an order is requested with a confirmed e-mail; the records screen then lists it. */
    @Test
    public void requestsIndividualInvoice() throws Exception {
        login();
        String sn = placeOrder("alipay");
        ApplyForInvoicingActivity a = start(new Intent(RuntimeEnvironment.getApplication(), ApplyForInvoicingActivity.class).putExtra("number", sn)
                .putExtra("customer_paid_total", "41.90").putExtra("delivery_fee", "2.90").putExtra("r_name_zh_cn", "那不勒斯披萨").putExtra("r_name_en", "Pizzeria Napoli"));
        ((RadioButton) a.findViewById(R.id.button_other)).setChecked(true);
        ((EditText) a.findViewById(R.id.ed_name)).setText("Matti Virtanen");
        a.findViewById(R.id.submit_invoice).performClick();
        View mail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) mail.findViewById(R.id.et_e_mail)).setText("matti@example.com");
        mail.findViewById(R.id.tv_confirm).performClick();
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(InvoiceRecordsActivity.class.getName(), next.getComponent().getClassName());
        InvoiceRecordsActivity records = start(next);
        waitFor(() -> shows(records, "Pizzeria Napoli") && shows(records, "Issued"));
    }
}
