/*
 * Binds the option-group header's name text and required badge onto a
 * SideDishesNewAdapter.GroupViewHolder; unbind nulls them again, and a second unbind throws
 * because target is already cleared.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SideDishesNewAdapter.GroupViewHolder target;

  public SideDishesNewAdapter$GroupViewHolder_ViewBinding(
      SideDishesNewAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the header layout must hold these ids with matching view
    // types.
    target.dishes_name = Utils.findRequiredViewAsType(source, R.id.dishes_name, "field 'dishes_name'", TextView.class);
    target.required = Utils.findRequiredViewAsType(source, R.id.required, "field 'required'", RTextView.class);
  }

  @Override
  public void unbind() {
    SideDishesNewAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishes_name = null;
    target.required = null;
  }
}
