/*
 * Looks up the comment fragment's list, refresh and error-state views in a given root, assigns
 * them to its fields, and clears them again in unbind, which may run only once.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class RestaurantNewProductCommentFragment_ViewBinding implements Unbinder {
  private RestaurantNewProductCommentFragment target;

  /**
   * Throws IllegalStateException if an id is missing from source or its view has another type, so
   * source must be the fragment's inflated layout.
   */
  public RestaurantNewProductCommentFragment_ViewBinding(RestaurantNewProductCommentFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.ivErrorLogo = Utils.findRequiredViewAsType(source, R.id.iv_error_logo, "field 'ivErrorLogo'", ImageView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  /**
   * A second call throws. Nulling the fields lets the fragment drop its old views; code that
   * touches them afterwards sees null.
   */
  @Override
  public void unbind() {
    RestaurantNewProductCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefresh = null;
    target.ivErrorLogo = null;
    target.tvErrorInfo = null;
    target.errorLayout = null;
  }
}
