/*
 * Finds the activity's views by resource id under a root view and stores them in the activity's
 * fields. It also attaches click listeners to the top-left image and the shopcart layout, and both
 * forward to the activity's onViewClicked. Those listeners are debounced, so rapid repeated taps
 * collapse into one. unbind undoes all of this, and a second call throws.
 */
package com.obnorel.client_android.e_commerce;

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

public class ECommerceSortProductListActivity_ViewBinding implements Unbinder {
  private ECommerceSortProductListActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after
   * clearing that field.
   */
  private View topMenuLeftView;

  private View llShopcartView;

  public ECommerceSortProductListActivity_ViewBinding(ECommerceSortProductListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ECommerceSortProductListActivity_ViewBinding(final ECommerceSortProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source. The text names the field and handler for
    // that error message.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'topMenuLeft' and method 'onViewClicked'");
    target.topMenuLeft = Utils.castView(view, R.id.top_menu_left, "field 'topMenuLeft'", ImageView.class);
    topMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leftMenuTv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'leftMenuTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onViewClicked'");
    target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
    llShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ECommerceSortProductListActivity target = this.target;
    // Nulling target below makes a second unbind call fail here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMenuLeft = null;
    target.leftMenuTv = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvNum = null;
    target.llShopcart = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    llShopcartView.setOnClickListener(null);
    llShopcartView = null;
  }
}
