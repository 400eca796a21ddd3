/*
 * Wires the invoice row's name and type text views by id, throwing if either is missing or is not
 * a TextView, and nulls them on unbind.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class AccountUserInvoiceViewHolder_ViewBinding implements Unbinder {
  private AccountUserInvoiceViewHolder target;

  public AccountUserInvoiceViewHolder_ViewBinding(AccountUserInvoiceViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountUserInvoiceViewHolder target = this.target;
    // Unbinding twice throws; target is cleared first so that the check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvType = null;
  }
}
