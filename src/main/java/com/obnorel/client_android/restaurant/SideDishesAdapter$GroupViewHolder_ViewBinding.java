/*
 * Binds the group header holder's single name TextView from its row view through ButterKnife and
 * clears it on unbind, which may be called only once.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SideDishesAdapter.GroupViewHolder target;

  public SideDishesAdapter$GroupViewHolder_ViewBinding(SideDishesAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view found is not a TextView.
    target.dishes_name = Utils.findRequiredViewAsType(source, R.id.dishes_name, "field 'dishes_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SideDishesAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishes_name = null;
  }
}
