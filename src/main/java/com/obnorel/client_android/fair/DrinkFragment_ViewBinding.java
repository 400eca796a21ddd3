/*
 * Wires a DrinkFragment to its layout. The constructor finds twenty-three views under source and
 * assigns them to the fragment's fields. It also gives seven clickable views a debounced listener
 * that calls the fragment's single onClick(View) and passes the tapped view, so the handler can
 * tell the views apart. source must already contain every id, and unbind may run only once.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class DrinkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private DrinkFragment target;

  /**
   * Each of the seven view fields keeps one clicked view so that unbind can later remove that
   * view's listener.
   */
  private View view2131297261;

  private View view2131299073;

  private View view2131299063;

  private View view2131298373;

  private View view2131298645;

  private View view2131296979;

  private View view2131298652;

  public DrinkFragment_ViewBinding(final DrinkFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It is assigned, stored in a field and given a
    // listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the result to the given class.
    // The quoted text names the field in the error Butterknife raises when the view is absent or
    // of another type.
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_fresco_demo_content, "field 'mContentBanner'", BGABanner.class);
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_title'", TextView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    // top_menu_left is both a field and a click source. The raw view is fetched once, castView
    // checks its type before it is stored, and that same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    view2131297261 = view;
    // Butterknife's debouncing listener suppresses clicks that arrive right after one it has just
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    target.sort_rv = Utils.findRequiredViewAsType(source, R.id.sort_rv, "field 'sort_rv'", RecyclerView.class);
    // rvSort is bound to R.id.label_list, and mRefresh further down to R.id.swipe_re_fresh_order.
    // Search by id, not by field name, when the layout changes.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'rvSort'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'mTvShopCarNum'", TextView.class);
    target.mTvShopCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'mTvShopCarTotalPrice'", TextView.class);
    target.lin_fragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'lin_fragment'", FrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_re_fresh_order, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_error_btn, "field 'layout_error_btn' and method 'onClick'");
    target.layout_error_btn = Utils.castView(view, R.id.layout_error_btn, "field 'layout_error_btn'", RelativeLayout.class);
    view2131299073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_error_icon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'iv_error_icon'", ImageView.class);
    target.tv_error_desc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tv_error_desc'", TextView.class);
    target.tv_error_btn_msg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tv_error_btn_msg'", TextView.class);
    target.weather_tv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weather_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // more_lable gets a listener but no field, so the fragment can reach it only through the view
    // passed to onClick. For that reason the description string names only the method.
    view = Utils.findRequiredView(source, R.id.more_lable, "method 'onClick'");
    view2131299063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop-car, pay, align-right and right layouts below follow the same listener-only
    // pattern.
    view = Utils.findRequiredView(source, R.id.rl_browse_details_shop_car, "method 'onClick'");
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse_details_shop_pay, "method 'onClick'");
    view2131298645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClick'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled at once, so a second call throws at the
    // check instead of running again.
    DrinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these twenty-three assignments, any fragment code that still reads these fields gets
    // null.
    target.mContentBanner = null;
    target.left_menu_title = null;
    target.align_right_img = null;
    target.top_menu_left = null;
    target.right_img = null;
    target.left_belwo_title = null;
    target.sort_rv = null;
    target.rvSort = null;
    target.coordinatorLayout = null;
    target.collapsingToolbarLayout = null;
    target.app_bar = null;
    target.toolbar = null;
    target.mTvShopCarNum = null;
    target.mTvShopCarTotalPrice = null;
    target.lin_fragment = null;
    target.mRefresh = null;
    target.error_layout = null;
    target.layout_error_btn = null;
    target.iv_error_icon = null;
    target.tv_error_desc = null;
    target.tv_error_btn_msg = null;
    target.weather_tv = null;
    target.mRecyclerView = null;

    // The listeners are removed before the stored views are dropped. Each anonymous listener
    // captures the fragment as target and would otherwise keep it reachable from its view.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131299073.setOnClickListener(null);
    view2131299073 = null;
    view2131299063.setOnClickListener(null);
    view2131299063 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298645.setOnClickListener(null);
    view2131298645 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
  }
}
