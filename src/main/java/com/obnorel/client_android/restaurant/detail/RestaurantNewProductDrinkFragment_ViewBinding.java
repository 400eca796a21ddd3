/*
 * Butter Knife binding for RestaurantNewProductDrinkFragment. The constructor looks up five
 * required views in the source view (the linkage list, the info text, and the error logo, text and
 * layout) and stores each in the matching field. findRequiredViewAsType fails if an id is missing
 * or its view has another type. unbind drops the target first, so a second call throws
 * IllegalStateException, and then sets each of the five fields back to null.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.restaurant.linkage.LinkageRecyclerView;

import studio.sytator.obnorel.R;

public class RestaurantNewProductDrinkFragment_ViewBinding implements Unbinder {
  private RestaurantNewProductDrinkFragment target;

  public RestaurantNewProductDrinkFragment_ViewBinding(
      RestaurantNewProductDrinkFragment target,
      View source) {
    this.target = target;

    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivErrorLogo = Utils.findRequiredViewAsType(source, R.id.iv_error_logo, "field 'ivErrorLogo'", ImageView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantNewProductDrinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkage = null;
    target.tvInfo = null;
    target.ivErrorLogo = null;
    target.tvErrorInfo = null;
    target.errorLayout = null;
  }
}
