/*
 * Sets the three injected view fields of EventRestaurantActivity by id, and unbind clears them
 * again. Each lookup requires the view to exist with the given type; the field name in the message
 * identifies a failed lookup.
 */
package com.obnorel.client_android.newhome.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class EventRestaurantActivity_ViewBinding implements Unbinder {

  private EventRestaurantActivity target;

  public EventRestaurantActivity_ViewBinding(EventRestaurantActivity target) {
    // With no root view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EventRestaurantActivity_ViewBinding(EventRestaurantActivity target, View source) {
    this.target = target;

    target.iv_restaurant_banner = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_banner, "field 'iv_restaurant_banner'", ImageView.class);
    target.rv_restaurant_list = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_list, "field 'rv_restaurant_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventRestaurantActivity target = this.target;
    // The target is nulled after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_restaurant_banner = null;
    target.rv_restaurant_list = null;
    target.refresh = null;
  }
}
