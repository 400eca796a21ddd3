/*
 * Binds four views of a product row, found in the source view by resource id, into an
 * OrderDetailProductDialogViewHolder's fields, and clears them again. The constructor stores the
 * target and fills each field through Utils.findRequiredViewAsType, which throws if a view is
 * missing or of another type; unbind then nulls those fields and the stored target.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class OrderDetailProductDialogViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductDialogViewHolder target;

  public OrderDetailProductDialogViewHolder_ViewBinding(OrderDetailProductDialogViewHolder target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_value, "field 'mRecycler'", RecyclerView.class);
    target.mProName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_name, "field 'mProName'", CTextView.class);
    target.mProPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_price, "field 'mProPrice'", TextView.class);
    target.mProOption = Utils.findRequiredViewAsType(source, R.id.tv_order_item_product_option, "field 'mProOption'", CTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailProductDialogViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so unbind is called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mProName = null;
    target.mProPrice = null;
    target.mProOption = null;
  }
}
