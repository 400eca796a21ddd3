/*
 * Fills a side-dish child row holder's name field, its two checkbox fields and its price field
 * from a row view via ButterKnife, and nulls them again on unbind.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SideDishesAdapter.ChildViewHolder target;

  /**
   * The source is the row view passed to ChildViewHolder, not an activity window.
   */
  public SideDishesAdapter$ChildViewHolder_ViewBinding(SideDishesAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.side_dishes_name = Utils.findRequiredViewAsType(source, R.id.side_dishes_name, "field 'side_dishes_name'", TextView.class);
    // The plain checkbox id comes from the org.litepal R class rather than the app's own R, so the
    // row layout must use that id.
    target.checkbox = Utils.findRequiredViewAsType(source, org.litepal.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkbox_single = Utils.findRequiredViewAsType(source, R.id.checkbox_single, "field 'checkbox_single'", CheckBox.class);
    target.side_dishes_price = Utils.findRequiredViewAsType(source, R.id.side_dishes_price, "field 'side_dishes_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SideDishesAdapter.ChildViewHolder target = this.target;
    // Unbind works once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.side_dishes_name = null;
    target.checkbox = null;
    target.checkbox_single = null;
    target.side_dishes_price = null;
  }
}
