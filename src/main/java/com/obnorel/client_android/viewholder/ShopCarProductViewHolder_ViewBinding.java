/*
 * Links the view fields of a ShopCarProductViewHolder to the views in its row layout, and releases
 * them again. The constructor looks up each view by id in the source view and stores it on the
 * target. unbind clears the same six fields and drops the target reference.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShopCarProductViewHolder_ViewBinding implements Unbinder {
  private ShopCarProductViewHolder target;

  public ShopCarProductViewHolder_ViewBinding(ShopCarProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in its message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_product_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_product_price, "field 'mTvPrice'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_product_value, "field 'mTvValue'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_add, "field 'mIvAdd'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_product_num, "field 'mTvNum'", TextView.class);
    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_sub, "field 'mIvSub'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarProductViewHolder target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvValue = null;
    target.mIvAdd = null;
    target.mTvNum = null;
    target.mIvSub = null;
  }
}
