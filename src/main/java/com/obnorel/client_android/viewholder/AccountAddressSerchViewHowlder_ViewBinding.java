/*
 * Wires the holder's two text views from the row by id and clears them again on unbind; each
 * lookup throws when the id is missing or the view found is not a TextView.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class AccountAddressSerchViewHowlder_ViewBinding implements Unbinder {
  private AccountAddressSerchViewHowlder target;

  public AccountAddressSerchViewHowlder_ViewBinding(AccountAddressSerchViewHowlder target,
      View source) {
    this.target = target;

    target.mPlaceNamesTv = Utils.findRequiredViewAsType(source, R.id.place_names_tv, "field 'mPlaceNamesTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountAddressSerchViewHowlder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceNamesTv = null;
    target.mAreaTv = null;
  }
}
