/*
 * Binds the group header's name TextView into a SideDishesNewAdapter2.GroupViewHolder by id, and
 * clears it again on unbind.
 */
package com.obnorel.client_android.restaurant.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter2$GroupViewHolder_ViewBinding implements Unbinder {
  private SideDishesNewAdapter2.GroupViewHolder target;

  @UiThread
  public SideDishesNewAdapter2$GroupViewHolder_ViewBinding(SideDishesNewAdapter2.GroupViewHolder target,
      View source) {
    this.target = target;

    // The source layout must contain dishes_name as a TextView, or this lookup throws.
    target.dishes_name = Utils.findRequiredViewAsType(source, R.id.dishes_name, "field 'dishes_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideDishesNewAdapter2.GroupViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls the stored
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishes_name = null;
  }
}
