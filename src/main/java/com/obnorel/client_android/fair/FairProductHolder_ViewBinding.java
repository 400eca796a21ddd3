/*
 * Binds FairProductHolder to its row view: the constructor looks up each view by id, stores it in
 * the holder's fields, and routes taps on plus, minus and the card to the holder's onClick. Each
 * route goes through Butterknife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind undoes all of this and may be called only once.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class FairProductHolder_ViewBinding implements Unbinder {
  private FairProductHolder target;

  /**
   * Clickable views kept so unbind can remove their listeners; the card has no holder field and is
   * held only here.
   */
  private View addNumberView;
  private View minusNumberView;
  private View cardViewBrowseDetailsMenu;

  @UiThread
  public FairProductHolder_ViewBinding(final FairProductHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_name, "field 'name_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_info, "field 'info_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_price, "field 'price_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_num, "field 'number_tv'", TextView.class);
    target.product_img = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_content, "field 'product_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_number, "field 'add_number' and method 'onClick'");
    target.add_number = Utils.castView(view, R.id.add_number, "field 'add_number'", ImageView.class);
    addNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_number, "field 'minus_number' and method 'onClick'");
    target.minus_number = Utils.castView(view, R.id.minus_number, "field 'minus_number'", ImageView.class);
    minusNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
    // The card is looked up only for its click; nothing is stored on the holder.
    view = Utils.findRequiredView(source, R.id.card_view_browse_details_menu, "method 'onClick'");
    cardViewBrowseDetailsMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FairProductHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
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

    // Removing the listeners stops the views from reaching the holder through the click classes.
    addNumberView.setOnClickListener(null);
    addNumberView = null;
    minusNumberView.setOnClickListener(null);
    minusNumberView = null;
    cardViewBrowseDetailsMenu.setOnClickListener(null);
    cardViewBrowseDetailsMenu = null;
  }
}
