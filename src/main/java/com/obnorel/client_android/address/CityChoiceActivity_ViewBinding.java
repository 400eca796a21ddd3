/*
 * Binds the city choice screen's list view to its field and clears it again on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.obnorel.client_android.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CityChoiceActivity_ViewBinding implements Unbinder {
  private CityChoiceActivity target;

  public CityChoiceActivity_ViewBinding(CityChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityChoiceActivity_ViewBinding(CityChoiceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityChoiceActivity target = this.target;
    // A second unbind throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
