/*
 * Connects the eight view fields of a RestaurantCollectionShopViewHolder to the views in its item
 * layout, and releases them later. The holder reads mCardView and mRelativeLayoutInfo right after
 * binding, so this constructor must fill them first. unbind nulls each field and the target, and
 * it can run only once.
 */
package com.obnorel.client_android.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantCollectionShopViewHolder_ViewBinding<T extends RestaurantCollectionShopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RestaurantCollectionShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is by resource id and checked against the expected class. A missing or wrongly
    // typed view raises an error that names the quoted field.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view_browse_shop_info, "field 'mCardView'", CardView.class);
    target.mRelativeLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ral_browse_shop_info, "field 'mRelativeLayoutInfo'", RelativeLayout.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_browse_shop_content, "field 'mIvContent'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_browse_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_browse_shop_content, "field 'mTvShopContent'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_browse_shop_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvDisIcon = Utils.findRequiredViewAsType(source, R.id.iv_browse_dispatch_icon, "field 'mIvDisIcon'", ImageView.class);
    target.mTvDisContent = Utils.findRequiredViewAsType(source, R.id.tv_browse_dispatch_content, "field 'mTvDisContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardView = null;
    target.mRelativeLayoutInfo = null;
    target.mIvContent = null;
    target.mTvShopName = null;
    target.mTvShopContent = null;
    target.mIvLogo = null;
    target.mIvDisIcon = null;
    target.mTvDisContent = null;

    // Clearing the target last means this object no longer keeps the holder reachable.
    this.target = null;
  }
}
