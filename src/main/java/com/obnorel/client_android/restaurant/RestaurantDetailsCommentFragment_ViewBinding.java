/*
 * Butter Knife binding for the comment fragment. The constructor looks up its three views by id
 * under the given root and assigns them to the fragment's fields. unbind clears those fields
 * again.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class RestaurantDetailsCommentFragment_ViewBinding implements Unbinder {
  private RestaurantDetailsCommentFragment target;

  public RestaurantDetailsCommentFragment_ViewBinding(RestaurantDetailsCommentFragment target,
      View source) {
    this.target = target;

    // The view with this id must exist and have this type, or the lookup throws; the quoted text
    // names the field in that error.
    target.mEmptyIV = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_comment, "field 'mEmptyIV'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse_details_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.scroll_comment, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantDetailsCommentFragment target = this.target;
    // unbind may run only once, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIV = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
