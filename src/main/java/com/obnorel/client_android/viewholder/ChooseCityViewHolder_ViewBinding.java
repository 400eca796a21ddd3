/*
 * Binds the city name view by id, throwing if it is missing or is not a CTextView; unbind nulls it
 * and throws if it was already called.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class ChooseCityViewHolder_ViewBinding implements Unbinder {
  private ChooseCityViewHolder target;

  public ChooseCityViewHolder_ViewBinding(ChooseCityViewHolder target,
      View source) {
    this.target = target;

    target.City = Utils.findRequiredViewAsType(source, R.id.choose_content, "field 'City'", CTextView.class);
  }

  @Override
  public void unbind() {
    ChooseCityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeat unbind hits the check above.
    this.target = null;

    target.City = null;
  }
}
