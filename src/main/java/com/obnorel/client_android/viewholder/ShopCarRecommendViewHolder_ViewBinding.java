/*
 * Links the name and image fields of a ShopCarRecommendViewHolder to views in its row, and throws
 * if either id is missing or has the wrong type. unbind clears both fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShopCarRecommendViewHolder_ViewBinding implements Unbinder {
  private ShopCarRecommendViewHolder target;

  public ShopCarRecommendViewHolder_ViewBinding(ShopCarRecommendViewHolder target, View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_recommend_name, "field 'mNameTV'", TextView.class);
    target.mPicIV = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_recommend_name, "field 'mPicIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mPicIV = null;
  }
}
