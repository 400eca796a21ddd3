/*
 * Fills the price text, value name text and add icon of an OrderDetailProductValueViewHolder from
 * the source view by resource id, each through Utils.findRequiredViewAsType, which throws when a
 * view is missing or mistyped. unbind nulls those three fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class OrderDetailProductValueViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductValueViewHolder target;

  public OrderDetailProductValueViewHolder_ViewBinding(OrderDetailProductValueViewHolder target,
      View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_value_price, "field 'mPrice'", TextView.class);
    target.mValueName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_value_name, "field 'mValueName'", TextView.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailProductValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mValueName = null;
    target.add_img = null;
  }
}
