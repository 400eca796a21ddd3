/*
 * Binds the name text, price text and check box of an option value row onto the holder's fields by
 * resource id, and unbind sets them back to null.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionValueViewHolder_ViewBinding implements Unbinder {
  private RestaurantProductOptionValueViewHolder target;

  public RestaurantProductOptionValueViewHolder_ViewBinding(RestaurantProductOptionValueViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_food_details_other_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_food_details_other_price, "field 'mTvPrice'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_restaurant_food_details_other, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RestaurantProductOptionValueViewHolder target = this.target;
    // unbind works only once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mCheckBox = null;
  }
}
