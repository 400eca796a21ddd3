/*
 * Binds the banner screen's views to the fields of a BannerActivity through ButterKnife. It also
 * routes clicks on the top-left image to the activity's onClick. All lookups happen in the
 * constructor. unbind reverses them by nulling each field and detaching the click listener, and it
 * can run only once.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached; the target's own field is
   * cleared separately.
   */
  private View topMenuLeftView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set for the ids to be found.
   */
  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // A missing id makes ButterKnife throw with this description in its message, so every view
    // looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // it after a previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.align_right_layout = Utils.findRequiredViewAsType(source, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on first use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.top_menu_left = null;
    target.left_menu_tv = null;
    target.view = null;
    target.refresh = null;
    target.align_right_img = null;
    target.align_right_layout = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
  }
}
