/*
 * Looks up the fragment's menu list as a NestedListview and stores it in the fragment's
 * mRecyclerView field. unbind sets that field back to null and releases the fragment.
 */
package com.obnorel.client_android.restaurant.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.restaurant.testtwo.View.NestedListview;

import studio.sytator.obnorel.R;

public class RestaurantProductFragment_ViewBinding implements Unbinder {
  private RestaurantProductFragment target;

  public RestaurantProductFragment_ViewBinding(RestaurantProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse_details_menu, "field 'mRecyclerView'", NestedListview.class);
  }

  @Override
  public void unbind() {
    RestaurantProductFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here; each binding instance
    // can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
