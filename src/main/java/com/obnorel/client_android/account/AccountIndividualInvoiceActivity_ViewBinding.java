/*
 * Connects AccountIndividualInvoiceActivity to its layout. The constructor finds the title, the
 * close-button stub, the delete and save buttons, and the name, tax-number, tax-title and contact
 * fields by id, and writes them into the activity's package-visible fields. Clicks on the delete
 * and save buttons both go to the activity's single onViewClicked, which tells them apart by view
 * id. unbind nulls every field and removes both listeners, and it can run only once per binding.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountIndividualInvoiceActivity_ViewBinding implements Unbinder {
  private AccountIndividualInvoiceActivity target;

  private View deleteInvoiceView;
  private View saveInvoiceView;

  /**
   * The required lookups throw if an id is absent, so the activity's content view must already be
   * set.
   */
  public AccountIndividualInvoiceActivity_ViewBinding(AccountIndividualInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountIndividualInvoiceActivity_ViewBinding(final AccountIndividualInvoiceActivity target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", CTextView.class);
    target.vsTitleClose = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'vsTitleClose'", ViewStub.class);
    View view;
    // The delete button is both a field and a click source, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_invoice, "field 'btnDeleteInvoice' and method 'onViewClicked'");
    target.btnDeleteInvoice = Utils.castView(view, R.id.btn_delete_invoice, "field 'btnDeleteInvoice'", Button.class);
    deleteInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_invoice, "field 'btnSaveInvoice' and method 'onViewClicked'");
    target.btnSaveInvoice = Utils.castView(view, R.id.btn_save_invoice, "field 'btnSaveInvoice'", Button.class);
    saveInvoiceView = view;
    // Debouncing ignores clicks that arrive right after one already accepted, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_account_invoice_name, "field 'tvAccountInvoiceName'", CEditText.class);
    target.tvAccountEin = Utils.findRequiredViewAsType(source, R.id.tv_account_ein, "field 'tvAccountEin'", EditText.class);
    target.tvEinTitle = Utils.findRequiredViewAsType(source, R.id.tv_ein_title, "field 'tvEinTitle'", TextView.class);
    target.tv_account_invoice_phone_or_email = Utils.findRequiredViewAsType(source, R.id.tv_account_invoice_phone_or_email, "field 'tv_account_invoice_phone_or_email'", CEditText.class);
  }

  @Override
  public void unbind() {
    AccountIndividualInvoiceActivity target = this.target;
    // Calling unbind a second time fails at once instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.vsTitleClose = null;
    target.btnDeleteInvoice = null;
    target.btnSaveInvoice = null;
    target.tvAccountInvoiceName = null;
    target.tvAccountEin = null;
    target.tvEinTitle = null;
    target.tv_account_invoice_phone_or_email = null;

    // These views are kept only so their listeners can be detached here.
    deleteInvoiceView.setOnClickListener(null);
    deleteInvoiceView = null;
    saveInvoiceView.setOnClickListener(null);
    saveInvoiceView = null;
  }
}
