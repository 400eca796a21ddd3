/*
 * Connects RestaurantShopCarViewHolder's view fields to the views of one item layout. The
 * constructor looks up each view by id and assigns it to the matching holder field, and unbind
 * clears those fields again. Each instance serves one holder. A second unbind throws.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

/**
 * Keeps the holder as target so unbind can clear the same fields the constructor set.
 */
public class RestaurantShopCarViewHolder_ViewBinding implements Unbinder {
  private RestaurantShopCarViewHolder target;

  /**
   * Each findRequiredViewAsType call passes the field's description for its error message, so a
   * layout that lacks one of these ids fails when the holder is created.
   */
  public RestaurantShopCarViewHolder_ViewBinding(RestaurantShopCarViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_product_num, "field 'mTvNum'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_shop_car_product_add, "field 'mIvAdd'", ImageView.class);
    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_shop_car_product_subtract, "field 'mIvSub'", ImageView.class);
    target.tv_product_option = Utils.findRequiredViewAsType(source, R.id.tv_product_option, "field 'tv_product_option'", TextView.class);
    target.tv_no_product = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tv_no_product'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.onlyyy_ty = Utils.findRequiredViewAsType(source, R.id.onlyyy_ty, "field 'onlyyy_ty'", TextView.class);
    target.bu_dell = Utils.findRequiredViewAsType(source, R.id.bu_dell, "field 'bu_dell'", ImageView.class);
    target.layout_restaurant_shop_car_product = Utils.findRequiredViewAsType(source, R.id.layout_restaurant_shop_car_product, "field 'layout_restaurant_shop_car_product'", LinearLayout.class);
    target.tv_price_change = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_shop_car_price_change, "field 'tv_price_change'", TextView.class);
  }

  /**
   * target is nulled before the fields are cleared, so a repeated call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    RestaurantShopCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mIvAdd = null;
    target.mIvSub = null;
    target.tv_product_option = null;
    target.tv_no_product = null;
    target.tv_old_price = null;
    target.onlyyy_ty = null;
    target.bu_dell = null;
    target.layout_restaurant_shop_car_product = null;
    target.tv_price_change = null;
  }
}
