/*
 * Attaches an AddressViewHolder's two text fields to the views with matching ids in an item
 * layout, and detaches them again. The constructor looks each view up and stores it on the target,
 * and unbind nulls both fields and the target.
 */
package com.obnorel.client_android.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class AddressViewHolder_ViewBinding<T extends AddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvType = null;

    this.target = null;
  }
}
