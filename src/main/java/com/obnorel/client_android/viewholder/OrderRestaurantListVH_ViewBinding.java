/*
 * Binds the restaurant name view and the nested product RecyclerView of an OrderRestaurantListVH
 * from the source view by resource id through Utils.findRequiredViewAsType, which throws when
 * either is absent or mistyped. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class OrderRestaurantListVH_ViewBinding implements Unbinder {
  private OrderRestaurantListVH target;

  public OrderRestaurantListVH_ViewBinding(OrderRestaurantListVH target, View source) {
    this.target = target;

    target.mRestName = Utils.findRequiredViewAsType(source, R.id.tv_order_restaurant_name, "field 'mRestName'", CTextView.class);
    target.mProductRecycler = Utils.findRequiredViewAsType(source, R.id.tv_order_restaurant_product, "field 'mProductRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderRestaurantListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRestName = null;
    target.mProductRecycler = null;
  }
}
