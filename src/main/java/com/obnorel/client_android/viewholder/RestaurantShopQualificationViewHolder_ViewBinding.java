/*
 * Fills a RestaurantShopQualificationViewHolder's image view from its item view by id, and nulls
 * it on unbind.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantShopQualificationViewHolder_ViewBinding implements Unbinder {
  private RestaurantShopQualificationViewHolder target;

  /**
   * Construction fails with an exception if the item layout lacks this ImageView.
   */
  public RestaurantShopQualificationViewHolder_ViewBinding(RestaurantShopQualificationViewHolder target, View source) {
    this.target = target;

    target.mShopImg = Utils.findRequiredViewAsType(source, R.id.shop_qualification_img, "field 'mShopImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestaurantShopQualificationViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopImg = null;
  }
}
