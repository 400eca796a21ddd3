/*
 * Binds the five views of an OrderDetailProductViewHolder row (nested option list, name, price,
 * quantity text and second price) from the source view by resource id, each through
 * Utils.findRequiredViewAsType, which throws when a view is absent or of another type. unbind
 * nulls all five fields and the target.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class OrderDetailProductViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductViewHolder target;

  public OrderDetailProductViewHolder_ViewBinding(OrderDetailProductViewHolder target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_value, "field 'mRecycler'", RecyclerView.class);
    target.mProName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_name, "field 'mProName'", CTextView.class);
    target.mProPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_price, "field 'mProPrice'", TextView.class);
    target.mProOption = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_option, "field 'mProOption'", CTextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailProductViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mProName = null;
    target.mProPrice = null;
    target.mProOption = null;
    target.tv_old_price = null;
  }
}
