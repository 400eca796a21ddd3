/*
 * Wires the view fields of RecommendDialogViewHolder to their layout views by id, and clears them
 * again on unbind. The constructor looks up each required view in source, casts it to the field's
 * type, and fails if a view is missing. unbind nulls those fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RecommendDialogViewHolder_ViewBinding implements Unbinder {
  private RecommendDialogViewHolder target;

  public RecommendDialogViewHolder_ViewBinding(RecommendDialogViewHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when an id is absent or has the wrong
    // type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_num, "field 'mTvNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_content, "field 'mTvContent'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_shop_car_product_add, "field 'mIvAdd'", ImageView.class);
    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_shop_car_product_subtract, "field 'mIvSub'", ImageView.class);
    target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendDialogViewHolder target = this.target;
    // Clearing target right after this check is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvContent = null;
    target.mIvAdd = null;
    target.mIvSub = null;
    target.promotion_price = null;
  }
}
