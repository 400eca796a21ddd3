/*
 * Connects the seven view fields of a RestaurantQuicklyShopViewHolder to views in its item layout,
 * and releases them later. The holder's constructor reads ral_dining_room right after
 * ButterKnife.bind, so that lookup must have succeeded first. unbind nulls each field and the
 * target, and can run only once.
 */
package com.obnorel.client_android.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantQuicklyShopViewHolder_ViewBinding<T extends RestaurantQuicklyShopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RestaurantQuicklyShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups go by resource id with a type check. A missing or wrongly typed view raises an error
    // naming the quoted field.
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.img, "field 'mIvContent'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvShopName'", TextView.class);
    target.mTvShopContent = Utils.findRequiredViewAsType(source, R.id.caipin, "field 'mTvShopContent'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mIvLogo'", ImageView.class);
    target.mTvDisContent = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mTvDisContent'", TextView.class);
    target.transparent_view = Utils.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", RelativeLayout.class);
    target.ral_dining_room = Utils.findRequiredViewAsType(source, R.id.ral_dining_room, "field 'ral_dining_room'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvContent = null;
    target.mTvShopName = null;
    target.mTvShopContent = null;
    target.mIvLogo = null;
    target.mTvDisContent = null;
    target.transparent_view = null;
    target.ral_dining_room = null;

    // Clearing the target last means this object no longer keeps the holder reachable.
    this.target = null;
  }
}
