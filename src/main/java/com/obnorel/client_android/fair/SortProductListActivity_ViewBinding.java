/*
 * Binds SortProductListActivity's fields to views in its layout and routes clicks on the
 * top_menu_left and ll_shopcart views to the activity's onViewClicked. The constructor looks up
 * each id under the source view, and unbind later nulls the fields and removes the click
 * listeners. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. unbind works once; a second call throws because target has been cleared.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class SortProductListActivity_ViewBinding implements Unbinder {
  private SortProductListActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view object is also stored in
   * target.topMenuLeft.
   */
  private View topMenuLeftView;
  private View llShopcartView;

  public SortProductListActivity_ViewBinding(SortProductListActivity target) {
    // Searches from the decor view, which covers the whole window, so every id below must be in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SortProductListActivity_ViewBinding(final SortProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception instead of returning null when the id is missing,
    // and the description text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'topMenuLeft' and method 'onViewClicked'");
    target.topMenuLeft = Utils.castView(view, R.id.top_menu_left, "field 'topMenuLeft'", ImageView.class);
    topMenuLeftView = view;
    // The debouncing listener swallows rapid repeated taps, so onViewClicked runs once per burst
    // rather than once per touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftMenuTv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'leftMenuTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // ll_shopcart is bound only for its click, so no activity field receives it; the view is kept
    // in llShopcartView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "method 'onViewClicked'");
    llShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);
    target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SortProductListActivity target = this.target;
    // Guards against a double unbind, because after the first call the listeners have been removed
    // and the field views nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMenuLeft = null;
    target.leftMenuTv = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvNum = null;
    target.freight_layout = null;
    target.freight_text = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    llShopcartView.setOnClickListener(null);
    llShopcartView = null;
  }
}
