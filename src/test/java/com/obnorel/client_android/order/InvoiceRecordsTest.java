/*
 * Checks that an invoice saved through the API is listed, detailed, opened and sent again. The
 * invoice is stored with a direct call, which skips the apply screen. The test opens the records
 * screen and follows the first row to the details screen, checking the title and e-mail there. It
 * registers a browser so the PDF link resolves and checks the VIEW intent's URL. Finally it sends
 * the PDF to a new address through the popup and waits for the "Sent" toast.
 */
package com.obnorel.client_android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.InvoiceDetailsActivity;
import com.obnorel.client_android.account.InvoiceRecordsActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.SaveInvoiceBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.utils.HttpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import studio.sytator.obnorel.R;

public class InvoiceRecordsTest extends OrderBase {

    /** A requested invoice is listed; its details show the title and e-mail, and the PDF opens in the browser and is e-mailed again. */
    @Test
    public void listsAndOpensInvoice() throws Exception {
        login();
        SaveInvoiceBean bean = new SaveInvoiceBean();
        bean.order_number = placeOrder("alipay");
        bean.invoice_type = "2";
        bean.invoice_title = "Kaivo Oy";
        // The chained assignment leaves all five optional fields empty, and the hidden tax and
        // phone rows checked below depend on that.
        bean.invoice_taxno = bean.invoice_address = bean.invoice_telephone = bean.invoice_bank_account = bean.invoice_bank_name = "";
        bean.email = "records@example.com";
        bean.r_name_zh_cn = "那不勒斯披萨";
        bean.r_name_en = "Pizzeria Napoli";
        // The call runs synchronously, so the record exists before the records screen loads.
        HttpUtil.getInstance().getRetrofit().create(AccountSaveInformation.class).saveInvoice(BaseRequest.getRequestBody(bean)).execute();

        InvoiceRecordsActivity a = start(InvoiceRecordsActivity.class);
        waitFor(() -> shows(a, "Pizzeria Napoli"));
        assertTrue(shows(a, "Issued"));
        RecyclerView list = a.findViewById(R.id.recycler_invoice_records);
        // Without a measure and layout the recycler has no children, and getChildAt(0) would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(InvoiceDetailsActivity.class.getName(), next.getComponent().getClassName());

        InvoiceDetailsActivity d = start(next);
        assertTrue(shows(d, "Kaivo Oy"));
        assertTrue(shows(d, "records@example.com"));
        // an invoice without a tax number or phone leaves those rows out
        assertFalse(d.findViewById(R.id.item_tax_number).isShown() || d.findViewById(R.id.item_phone).isShown());
        // The PDF link comes from the same bean the list passed as "data", so the test follows
        // whatever the server returned.
        String pdf = ((InvoicingHistoryBean) next.getSerializableExtra("data")).invoice_pdf;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Robolectric's package manager knows no activities by default, so this adds a handler for
        // exactly this VIEW intent.
        shadowOf(d.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pdf)), browser);
        d.findViewById(R.id.item_download).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // For a record with id 7, the data must start with "http" and end with "/page/invoice-7".
        assertTrue(view.getDataString().startsWith("http") && view.getDataString().endsWith("/page/invoice-" + ((InvoicingHistoryBean) next.getSerializableExtra("data")).id));

        d.findViewById(R.id.item_send).performClick();
        Field f = InvoiceDetailsActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        View mail = ((PopupWindow) f.get(d)).getContentView();
        ((EditText) mail.findViewById(R.id.et_e_mail)).setText("again@example.com");
        mail.findViewById(R.id.tv_confirm).performClick();
        // The latest toast is null until one is shown, so that check comes before reading its
        // view.
        waitFor(() -> ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), "Sent"));
    }
}
