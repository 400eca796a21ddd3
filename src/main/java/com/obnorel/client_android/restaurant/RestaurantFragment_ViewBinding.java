/*
 * Binds a RestaurantFragment's search image, list, refresh layout and a plain view from source by
 * id, and forwards taps on the search image to target.onClick. The search view is also kept here
 * so that unbind can detach its click listener after the fragment's fields are nulled. unbind must
 * run at most once; a second call throws.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class RestaurantFragment_ViewBinding implements Unbinder {
  private RestaurantFragment target;

  /**
   * Held apart from target.mEdSearch because unbind nulls the fragment's field first and still
   * needs the view to remove the listener.
   */
  private View edBrowseSearchView;

  public RestaurantFragment_ViewBinding(final RestaurantFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_browse_search, "field 'mEdSearch' and method 'onClick'");
    target.mEdSearch = Utils.castView(view, R.id.ed_browse_search, "field 'mEdSearch'", ImageView.class);
    edBrowseSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a burst of taps in one frame calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_re_fresh_browser, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    RestaurantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdSearch = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.view = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    edBrowseSearchView.setOnClickListener(null);
    edBrowseSearchView = null;
  }
}
