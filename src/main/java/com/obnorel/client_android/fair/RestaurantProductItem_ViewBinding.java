/*
 * ButterKnife binding for RestaurantProductItem. The constructor finds each required view in
 * source by id, casts it and assigns it to the target's field. It also attaches debouncing click
 * listeners to add, minus and the card, and each one calls target.onClick. It keeps references to
 * those three clickable views so unbind can detach their listeners after clearing all fields.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantProductItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private RestaurantProductItem target;

  /**
   * These three view references are kept only so unbind can remove the click listeners it
   * attached.
   */
  private View view7f090079;

  private View view7f0905a8;

  private View view7f09019b;

  public RestaurantProductItem_ViewBinding(final RestaurantProductItem target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_name, "field 'name_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_info, "field 'info_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_price, "field 'price_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_num, "field 'number_tv'", TextView.class);
    target.product_img = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_content, "field 'product_img'", ImageView.class);
    // add_number is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.add_number, "field 'add_number' and method 'onClick'");
    target.add_number = Utils.castView(view, R.id.add_number, "field 'add_number'", ImageView.class);
    view7f090079 = view;
    // The debouncing listener swallows rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_number, "field 'minus_number' and method 'onClick'");
    target.minus_number = Utils.castView(view, R.id.minus_number, "field 'minus_number'", ImageView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    // The card has only a click binding and no field, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.card_view_browse_details_menu, "method 'onClick'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantProductItem target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.info_tv = null;
    target.price_tv = null;
    target.number_tv = null;
    target.product_img = null;
    target.add_number = null;
    target.minus_number = null;
    target.promotion_price = null;
    target.tv_sold_out = null;
    target.layout_add = null;

    // Removing the listeners drops the views' references to target, so the item is not held
    // through its views after unbind.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
