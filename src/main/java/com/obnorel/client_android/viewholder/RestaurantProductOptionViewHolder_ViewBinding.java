/*
 * Looks up a RestaurantProductOptionViewHolder's text view and recycler view in its item view by
 * resource id, and clears both fields on unbind.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionViewHolder_ViewBinding implements Unbinder {
  private RestaurantProductOptionViewHolder target;

  /**
   * findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
   * field name appears in that error.
   */
  public RestaurantProductOptionViewHolder_ViewBinding(RestaurantProductOptionViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_food_details_other, "field 'mTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tv_restaurant_food_details_other, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantProductOptionViewHolder target = this.target;
    // Unbinding works once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mRecyclerView = null;
  }
}
