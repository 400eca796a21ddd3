/*
 * Fills the twelve view fields of a DishesAdapter.ChildViewHolder from one dish row's view tree
 * and can clear them again. The constructor looks up each field's id under source and assigns the
 * result straight into the holder. unbind drops the holder and nulls every field. It may run only
 * once per binding, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.obnorel.client_android.restaurant.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class DishesAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private DishesAdapter.ChildViewHolder target;

  public DishesAdapter$ChildViewHolder_ViewBinding(DishesAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // item_layout is bound as a plain View, so any view type at this id is accepted. The quoted
    // text names the field in the failure raised when the id is missing.
    target.item_layout = Utils.findRequiredView(source, R.id.card_view_browse_details_menu, "field 'item_layout'");
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_name, "field 'name_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_info, "field 'info_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_price, "field 'price_tv'", TextView.class);
    // The view at this id must be a TextView, or the typed lookup fails for the field named here.
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_num, "field 'number_tv'", TextView.class);
    target.product_img = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_content, "field 'product_img'", ImageView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", ImageView.class);
    target.minus_number = Utils.findRequiredViewAsType(source, R.id.minus_number, "field 'minus_number'", ImageView.class);
    target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.tv_only_count = Utils.findRequiredViewAsType(source, R.id.tv_only_count, "field 'tv_only_count'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared. From that point the
    // binding counts as unbound, and a repeat call throws.
    DishesAdapter.ChildViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.item_layout = null;
    target.name_tv = null;
    target.info_tv = null;
    target.price_tv = null;
    target.number_tv = null;
    target.product_img = null;
    target.add_number = null;
    target.minus_number = null;
    target.promotion_price = null;
    target.ll_add = null;
    target.tv_none = null;
    target.tv_only_count = null;
  }
}
