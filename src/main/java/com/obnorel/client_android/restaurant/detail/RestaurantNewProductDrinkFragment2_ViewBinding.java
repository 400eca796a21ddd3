/*
 * Butter Knife binding for RestaurantNewProductDrinkFragment2. The constructor looks up the
 * required R.id.rv_sort RecyclerView in the source view and stores it in rvSort. unbind clears
 * that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantNewProductDrinkFragment2_ViewBinding implements Unbinder {
  private RestaurantNewProductDrinkFragment2 target;

  public RestaurantNewProductDrinkFragment2_ViewBinding(RestaurantNewProductDrinkFragment2 target,
      View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantNewProductDrinkFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
  }
}
