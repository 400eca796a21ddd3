/*
 * Binds the four views of a side-dish child row into a SideDishesNewAdapter2.ChildViewHolder for
 * Butter Knife, finding each by id in the source view and casting it to the field's type; unbind
 * clears the same four fields.
 */
package com.obnorel.client_android.restaurant.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter2$ChildViewHolder_ViewBinding implements Unbinder {
  private SideDishesNewAdapter2.ChildViewHolder target;

  @UiThread
  public SideDishesNewAdapter2$ChildViewHolder_ViewBinding(SideDishesNewAdapter2.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds another view
    // type, so the layout must provide all four.
    target.side_dishes_name = Utils.findRequiredViewAsType(source, R.id.side_dishes_name, "field 'side_dishes_name'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkbox_single = Utils.findRequiredViewAsType(source, R.id.checkbox_single, "field 'checkbox_single'", CheckBox.class);
    target.side_dishes_price = Utils.findRequiredViewAsType(source, R.id.side_dishes_price, "field 'side_dishes_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideDishesNewAdapter2.ChildViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.side_dishes_name = null;
    target.checkbox = null;
    target.checkbox_single = null;
    target.side_dishes_price = null;
  }
}
