/*
 * Fills five OrderPreViewHolder fields from the source view, the name and price texts, two
 * checkboxes and the clickable row layout, each through Utils.findRequiredViewAsType, which throws
 * if a view is missing or mistyped. The multi-select checkbox id is read from org.litepal.R and
 * the rest from the app's R; unbind nulls the fields and target and throws on a second call.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class OrderPreViewHolder_ViewBinding implements Unbinder {
  private OrderPreViewHolder target;

  public OrderPreViewHolder_ViewBinding(OrderPreViewHolder target, View source) {
    this.target = target;

    target.mPreMsg = Utils.findRequiredViewAsType(source, R.id.side_dishes_name, "field 'mPreMsg'", TextView.class);
    target.mCheckMore = Utils.findRequiredViewAsType(source, org.litepal.R.id.checkbox, "field 'mCheckMore'", CheckBox.class);
    target.mSingleCheck = Utils.findRequiredViewAsType(source, R.id.checkbox_single, "field 'mSingleCheck'", CheckBox.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.side_dishes_price, "field 'mPrice'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'mItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreMsg = null;
    target.mCheckMore = null;
    target.mSingleCheck = null;
    target.mPrice = null;
    target.mItem = null;
  }
}
