/*
 * Fills and clears the three header views of a DishesAdapter.GroupViewHolder: the title text, the
 * indicator image and the header's RelativeLayout. Construction looks up each id under source and
 * casts the view to the field's type. unbind may be called once; after that the binding refuses a
 * second call with IllegalStateException.
 */
package com.obnorel.client_android.restaurant.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class DishesAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private DishesAdapter.GroupViewHolder target;

  public DishesAdapter$GroupViewHolder_ViewBinding(DishesAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_type, "field 'title_name'", TextView.class);
    target.title_logo_img = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_close, "field 'title_logo_img'", ImageView.class);
    target.ral_browse_details_menu = Utils.findRequiredViewAsType(source, R.id.ral_browse_details_menu, "field 'ral_browse_details_menu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DishesAdapter.GroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding is marked unbound before the fields are nulled, so a repeated unbind fails at
    // once instead of clearing again.
    this.target = null;

    target.title_name = null;
    target.title_logo_img = null;
    target.ral_browse_details_menu = null;
  }
}
