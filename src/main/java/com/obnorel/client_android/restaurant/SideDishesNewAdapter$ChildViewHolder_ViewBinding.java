/*
 * Binds the name, price, two checkboxes and divider of one side-dish option row onto a
 * SideDishesNewAdapter.ChildViewHolder. The constructor looks each view up in the row's inflated
 * layout and stores it on the holder. unbind clears the same fields and can only run once.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SideDishesNewAdapter.ChildViewHolder target;

  public SideDishesNewAdapter$ChildViewHolder_ViewBinding(
      SideDishesNewAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a row layout missing one of these ids, or
    // holding another view type under it, fails here when the holder is built.
    target.side_dishes_name = Utils.findRequiredViewAsType(source, R.id.side_dishes_name, "field 'side_dishes_name'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkbox_single = Utils.findRequiredViewAsType(source, R.id.checkbox_single, "field 'checkbox_single'", CheckBox.class);
    target.side_dishes_price = Utils.findRequiredViewAsType(source, R.id.side_dishes_price, "field 'side_dishes_price'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SideDishesNewAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.side_dishes_name = null;
    target.checkbox = null;
    target.checkbox_single = null;
    target.side_dishes_price = null;
    target.view_line = null;
  }
}
