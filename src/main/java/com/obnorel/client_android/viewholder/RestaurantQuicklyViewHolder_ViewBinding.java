/*
 * Fills a RestaurantQuicklyViewHolder's type-name text and recycler view from its item view by id,
 * and nulls them on unbind.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantQuicklyViewHolder_ViewBinding implements Unbinder {
  private RestaurantQuicklyViewHolder target;

  /**
   * A missing or wrongly typed view makes findRequiredViewAsType throw during construction.
   */
  public RestaurantQuicklyViewHolder_ViewBinding(RestaurantQuicklyViewHolder target, View source) {
    this.target = target;

    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_browse_type_name, "field 'mTvTypeName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantQuicklyViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeName = null;
    target.mRecyclerView = null;
  }
}
