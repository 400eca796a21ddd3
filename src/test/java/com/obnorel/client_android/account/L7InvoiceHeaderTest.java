package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

public class L7InvoiceHeaderTest extends J6Base {

    /** D3: a company header needs its name and tax number; it is added, edited from the list and deleted after confirming. */
    @Test
    public void addEditDeleteCompanyHeader() {
        MainActivity main = mineTab();
        click(main, R.id.layout_invoice);
        MyInvoiceActivity invoices = start(started(MyInvoiceActivity.class));
        click(invoices, R.id.manage_headers);
        ManageHeadersActivity headers = start(started(ManageHeadersActivity.class));
        waitFor(() -> headers.findViewById(R.id.type_1).getVisibility() == View.VISIBLE);
        assertFalse(headers.findViewById(R.id.add_new_invoice_headers).isShown());
        click(headers, R.id.button_add);
        AddNewHeadersActivity add = start(started(AddNewHeadersActivity.class));
        click(add, R.id.button_company);
        type(add, R.id.ed_company, "L7 Oy");
        assertFalse(add.findViewById(R.id.button_save).isEnabled());
        type(add, R.id.ed_company_tax_number, "FI1234567");
        assertTrue(add.findViewById(R.id.button_save).isEnabled());
        click(add, R.id.button_save);
        waitFor(add::isFinishing);

        ManageHeadersActivity list = start(ManageHeadersActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_invoice_headers);
        waitText(rows, "FI1234567");
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        AddNewHeadersActivity edit = start(started(AddNewHeadersActivity.class));
        assertEquals("L7 Oy", ((TextView) edit.findViewById(R.id.ed_company)).getText().toString());
        type(edit, R.id.ed_company, "L7 Group Oy");
        click(edit, R.id.button_save);
        waitFor(edit::isFinishing);

        ManageHeadersActivity again = start(ManageHeadersActivity.class);
        RecyclerView edited = again.findViewById(R.id.recycler_invoice_headers);
        waitText(edited, "L7 Group Oy");
        assertEquals(1, edited.getAdapter().getItemCount());
        edited.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> again.findViewById(R.id.type_1).getVisibility() == View.VISIBLE);
    }

    /** D3 (checkout path): a company header is sent only with its title, e-mail and tax number; the tax number is listed in capitals as shown. */
    @Test
    public void checkoutCompanyHeader() {
        newUser();
        AccountIndividualInvoiceActivity a = start(new Intent(RuntimeEnvironment.getApplication(), AccountIndividualInvoiceActivity.class)
                .putExtra("from", "checkout").putExtra("type", "公司"));
        a.findViewById(R.id.tv_account_invoice_name).requestFocus();
        type(a, R.id.tv_account_invoice_name, "L7 Oy");
        type(a, R.id.tv_account_invoice_phone_or_email, "l7@example.com");
        // a new header offers no Delete; the tax number's caption stands above its field, Save below the fields
        waitFor(() -> true);
        assertEquals(List.of("L7 Oy", a.getString(R.string.lay_ein_title), "l7@example.com", a.getString(R.string.lay_save)),
                texts((View) a.findViewById(R.id.tv_ein_title).getParent()));
        click(a, R.id.btn_save_invoice);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_account_ein).requestFocus();
        type(a, R.id.tv_account_ein, "fi7654321");
        String shown = ((TextView) a.findViewById(R.id.tv_account_ein)).getText().toString();
        click(a, R.id.btn_save_invoice);
        waitFor(a::isFinishing);
        assertTrue(toast(a.getString(R.string.TOAST_success_save)));
        waitText(start(ManageHeadersActivity.class).findViewById(R.id.recycler_invoice_headers), shown.toUpperCase());
    }
}
