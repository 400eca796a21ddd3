/*
 * Robolectric tests for account invoice headers. They cover creating, editing, switching and
 * deleting headers through ManageHeadersActivity and AddNewHeadersActivity, and creating headers
 * from checkout through AccountIndividualInvoiceActivity. Each test drives the screens by clicks
 * and typing, and starts whatever activity each started intent names. It waits on view state or
 * text, since server replies arrive asynchronously. After a form saves and finishes, a new list
 * activity is started rather than the old one reused, so the list shows what the server now holds.
 * The personal checkout test sets the static is_china flag and restores it in a finally block so
 * it cannot leak into later tests.
 */
package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.RestaurantBase;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.sytator.obnorel.R;

/**
 * Extends AccountBase and uses its helpers for driving views, starting activities and waiting on
 * conditions.
 */
public class InvoiceHeaderTest extends AccountBase {

    /** The user leaves the header list before it is shown: the late reply finds no screen and the app stays up. */
    @Test
    public void leaveHeadersBeforeListShown() throws InterruptedException {
        mineTab();
        // Built through resume with a controller rather than start(), so the test can tear the
        // screen down itself right after answered() returns.
        ActivityController<ManageHeadersActivity> headers = Robolectric.buildActivity(ManageHeadersActivity.class).create().start().resume();
        answered();
        headers.pause().stop().destroy();
        // Waits for requests to finish after the screen is gone; there is no assertion, so the
        // test fails only if handling the late reply throws.
        waitFor(AppTestBase::requestsDone);
    }

    /** A company header needs its name and tax number; it is added, edited from the list and deleted after confirming. */
    @Test
    public void addEditDeleteCompanyHeader() {
        MainActivity main = mineTab();
        click(main, R.id.layout_invoice);
        MyInvoiceActivity invoices = start(started(MyInvoiceActivity.class));
        click(invoices, R.id.manage_headers);
        ManageHeadersActivity headers = start(started(ManageHeadersActivity.class));
        // type_1 becoming visible marks the loaded list with no headers, the same state the screen
        // returns to once the only header is deleted below; add_new_invoice_headers stays hidden
        // then.
        waitFor(() -> headers.findViewById(R.id.type_1).getVisibility() == View.VISIBLE);
        assertFalse(headers.findViewById(R.id.add_new_invoice_headers).isShown());
        click(headers, R.id.button_add);
        AddNewHeadersActivity add = start(started(AddNewHeadersActivity.class));
        click(add, R.id.button_company);
        type(add, R.id.ed_company, "Nordic Oy");
        // Save stays disabled with only the company name filled; typing the tax number enables it,
        // so a company header needs both fields.
        assertFalse(add.findViewById(R.id.button_save).isEnabled());
        type(add, R.id.ed_company_tax_number, "FI1234567");
        assertTrue(add.findViewById(R.id.button_save).isEnabled());
        click(add, R.id.button_save);
        // Saving finishes the form; a new list activity is then started so it loads the saved
        // header.
        waitFor(add::isFinishing);

        ManageHeadersActivity list = start(ManageHeadersActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_invoice_headers);
        waitText(rows, "FI1234567");
        // Row 0 is the only header; tapping its item_layout opens AddNewHeadersActivity prefilled
        // for editing, as the name check below confirms.
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        AddNewHeadersActivity edit = start(started(AddNewHeadersActivity.class));
        assertEquals("Nordic Oy", ((TextView) edit.findViewById(R.id.ed_company)).getText().toString());
        type(edit, R.id.ed_company, "Nordic Group Oy");
        click(edit, R.id.button_save);
        waitFor(edit::isFinishing);

        ManageHeadersActivity again = start(ManageHeadersActivity.class);
        RecyclerView edited = again.findViewById(R.id.recycler_invoice_headers);
        waitText(edited, "Nordic Group Oy");
        // Exactly one row after editing shows the save replaced the header instead of adding a
        // second one.
        assertEquals(1, edited.getAdapter().getItemCount());
        edited.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // The delete confirmation is a popup window, not a dialog, so it is taken from the shadow
        // application's latest popup and confirmed through tv_confirm.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        // type_1 showing again means the list is empty once more.
        waitFor(() -> again.findViewById(R.id.type_1).getVisibility() == View.VISIBLE);
    }

    /** A company header whose form the user switches to "Other" is saved as a personal one; "Company" no longer stays checked. */
    @Test
    public void companyHeaderSwitchedToOther() {
        newUser();
        // Creates the header directly on the server with the current token, so the edit form
        // starts from a saved company header without the add screen.
        serverPost("v1/invoice/threadSaveUserInvoice", BaseInterceptor.getBaseInterceptor().getToken(), "{\"invoice_type\":\"2\",\"invoice_title\":\"Nordic Oy\",\"invoice_taxno\":\"FI1234567\"}");
        RecyclerView rows = start(ManageHeadersActivity.class).findViewById(R.id.recycler_invoice_headers);
        waitText(rows, "FI1234567");
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        AddNewHeadersActivity edit = start(started(AddNewHeadersActivity.class));
        RadioButton company = edit.findViewById(R.id.button_company), other = edit.findViewById(R.id.button_other);
        assertTrue(company.isChecked());
        // Waits for layout so the Other button has on-screen bounds before tap targets it through
        // the decor view.
        waitFor(other::isLaidOut);
        tap(edit.getWindow().getDecorView(), other);
        // The checked state is waited for rather than asserted at once; Company must then be
        // cleared, since the two buttons exclude each other.
        waitFor(other::isChecked);
        assertFalse(company.isChecked());
        type(edit, R.id.ed_name, "Mia Virtanen");
        click(edit, R.id.button_save);
        waitFor(edit::isFinishing);
        RecyclerView again = start(ManageHeadersActivity.class).findViewById(R.id.recycler_invoice_headers);
        waitText(again, "Mia Virtanen");
        // The tax number is gone from the list, so the switch replaced the company header rather
        // than adding a personal one beside it.
        assertFalse(texts(again).contains("FI1234567"));
    }

    /** Checkout path, China: a personal header made from the laundry's order dialog is listed in its header picker as personal, without a tax number. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void checkoutPersonalHeaderListedAsPersonal() throws Exception {
        String token = RestaurantBase.login();
        // A static field keeps its value across tests in the same process, so it is reset before
        // this checkout.
        MyApplication.mUserAddressId = 0;
        // Puts two of item 10801 in this user's cart before the restaurant page opens; the cart
        // bar must then read €7.0.
        RestaurantBase.cart(token, 10801, 2);
        RestaurantNewDetailActivity page = RestaurantBase.openRestaurant(108);
        RestaurantBase.cartBar(page, "€7.0");
        page.findViewById(R.id.tv_browse_details_shop_pay).performClick();
        View pick = RestaurantBase.dialogWith(R.id.address_recycler_view);
        RestaurantBase.shows(pick, "Kaivokatu 1A 12");
        // Choosing the address closes the address dialog and opens the order form, recognised by
        // its commit button.
        RestaurantBase.row(RestaurantBase.find(pick, "Kaivokatu 1A 12")).performClick();
        View form = RestaurantBase.dialogWith(R.id.ral_order_submit_commit);
        // is_china is static; it is set only for the invoice steps and restored in finally, so a
        // failing assertion cannot leave it set for other tests.
        MyApplication.is_china = true;
        try {
            form.findViewById(R.id.ral_order_submit_invoice).performClick();
            RestaurantBase.dialogWith(R.id.ral_personal_looked_up).findViewById(R.id.ral_personal_looked_up).performClick();
            AccountIndividualInvoiceActivity a = start(started(AccountIndividualInvoiceActivity.class));
            // A personal header shows no tax number field.
            assertFalse(a.findViewById(R.id.tv_account_ein).isShown());
            a.findViewById(R.id.tv_account_invoice_name).requestFocus();
            type(a, R.id.tv_account_invoice_name, "Mia Virtanen");
            type(a, R.id.tv_account_invoice_phone_or_email, "mia@example.com");
            click(a, R.id.btn_save_invoice);
            waitFor(a::isFinishing);
            // the picker lists the headers the page has loaded so far: reopen it until the new one is there
            RecyclerView[] headers = new RecyclerView[1];
            waitFor(() -> {
                // Each pass either finds the open picker already listing the new name, or
                // dismisses a stale picker and taps the invoice row again so a fresh one opens.
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing() && (headers[0] = d.findViewById(R.id.look_up_recycler_view)) != null && texts(headers[0]).contains("Mia Virtanen")) return true;
                if (d != null && d.findViewById(R.id.look_up_recycler_view) != null) d.dismiss();
                form.findViewById(R.id.ral_order_submit_invoice).performClick();
                return false;
            });
            // its row reads "Individual" where a company's reads its tax number
            assertEquals(List.of(a.getString(R.string.LIST_fapiao_individual), "Mia Virtanen"), texts(headers[0]));
        } finally {
            MyApplication.is_china = false;
        }
    }

    /** Checkout path: a company header is sent only with its title, e-mail and tax number; the tax number is listed in capitals, without the spaces the field groups it with. */
    @Test
    public void checkoutCompanyHeader() {
        newUser();
        // Opens the form the way checkout does, with the type extra selecting the company form,
        // for a fresh user with no headers.
        AccountIndividualInvoiceActivity a = start(new Intent(RuntimeEnvironment.getApplication(), AccountIndividualInvoiceActivity.class)
                .putExtra("from", "checkout").putExtra("type", "公司"));
        a.findViewById(R.id.tv_account_invoice_name).requestFocus();
        type(a, R.id.tv_account_invoice_name, "Nordic Oy");
        type(a, R.id.tv_account_invoice_phone_or_email, "invoice@example.com");
        // a new header offers no Delete; the tax number's caption stands above its field, Save below the fields
        waitFor(() -> true);
        assertEquals(List.of("Nordic Oy", a.getString(R.string.lay_ein_title), "invoice@example.com", a.getString(R.string.lay_save)),
                texts((View) a.findViewById(R.id.tv_ein_title).getParent()));
        click(a, R.id.btn_save_invoice);
        // After the first Save, with the tax number still empty, a full second of wall-clock time
        // must pass with the form still open: that save is refused.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_account_ein).requestFocus();
        // The tax number is typed in lower case; the field may regroup it with spaces, so the
        // displayed text is read back for the final comparison.
        type(a, R.id.tv_account_ein, "fi7654321");
        String shown = ((TextView) a.findViewById(R.id.tv_account_ein)).getText().toString();
        click(a, R.id.btn_save_invoice);
        waitFor(a::isFinishing);
        assertTrue(toast(a.getString(R.string.TOAST_success_save)));
        // The list must show the displayed text without spaces and in capitals; for example a
        // shown value of fi76 54321 would be listed as FI7654321.
        waitText(start(ManageHeadersActivity.class).findViewById(R.id.recycler_invoice_headers), shown.replace(" ", "").toUpperCase());
    }
}
