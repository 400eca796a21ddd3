/*
 * Fills a GroupViewHolder's fields with the store header's checkbox, name, edit button and layout,
 * found by id in the group row, and clears them on unbind. The adapter reaches this class through
 * ButterKnife.bind in the holder constructor, so each id must be present in item_shopcat_group.
 */
package com.obnorel.client_android.shopcar.test.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShopcarAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopcarAdapter.GroupViewHolder target;

  @UiThread
  public ShopcarAdapter$GroupViewHolder_ViewBinding(ShopcarAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Fields are assigned in order. If one id is missing, the fields before it stay set and the
    // later ones stay null when the exception propagates.
    target.storeCheckBox = Utils.findRequiredViewAsType(source, R.id.store_checkBox, "field 'storeCheckBox'", CheckBox.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeEdit = Utils.findRequiredViewAsType(source, R.id.store_edit, "field 'storeEdit'", Button.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcarAdapter.GroupViewHolder target = this.target;
    // target is cleared first, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCheckBox = null;
    target.storeName = null;
    target.storeEdit = null;
    target.group_layout = null;
  }
}
