/*
 * Connects the view fields of a RestaurantShopCarSearchViewHolder to the views inside its row, and
 * later disconnects them. The constructor looks up each view by id under source and assigns it to
 * the holder's package-visible field. Utils.findRequiredViewAsType fails when a view is absent or
 * has another type, and the quoted field name appears in that failure message. unbind nulls every
 * field and the stored target, so binding and unbinding happen once each.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantShopCarSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what makes a second unbind
   * fail.
   */
  private RestaurantShopCarSearchViewHolder target;

  /**
   * source must be the inflated row containing every listed id, otherwise construction fails on
   * the first missing view.
   */
  public RestaurantShopCarSearchViewHolder_ViewBinding(RestaurantShopCarSearchViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.lin_shop_search_menu_sub, "field 'mLayoutSub'", LinearLayout.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.lin_shop_search_menu_add, "field 'mLayoutAdd'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view_browse_details_menu, "field 'mCardView'", CardView.class);
    target.mRalPrice = Utils.findRequiredViewAsType(source, R.id.layout_shop_search_product_price, "field 'mRalPrice'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_search_product_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_search_product_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.iv_shop_search_product_num, "field 'mTvNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_search_product_content, "field 'mTvContent'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_search_details_menu_content, "field 'mIvContent'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_shop_search_add, "field 'mIvAdd'", ImageView.class);
    target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_shop_search_sub, "field 'mIvSub'", ImageView.class);

    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantShopCarSearchViewHolder target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to its views, so later use of these fields in the holder finds
    // null.
    target.mLayoutSub = null;
    target.mLayoutAdd = null;
    target.mCardView = null;
    target.mRalPrice = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvContent = null;
    target.mIvContent = null;
    target.mIvAdd = null;
    target.mIvSub = null;

    target.tv_sold_out = null;
    target.layout_add = null;
  }
}
