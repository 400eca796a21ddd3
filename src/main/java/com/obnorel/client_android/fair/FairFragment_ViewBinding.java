/*
 * Binds the fragment's views and click handlers. The constructor looks up each required view in
 * the source view, assigns it to the target's field, and routes five clickable views to the
 * target's single onClick. unbind reverses this once, clearing every field and listener so the
 * fragment no longer holds the views; a second call throws. The clickable views are kept in their
 * own fields only so unbind can detach their listeners.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import studio.sytator.obnorel.R;

public class FairFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private FairFragment target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View moreLableView;

  private View rightLayoutView;

  private View rlBrowseDetailsShopCarView;

  private View tvBrowseDetailsShopPayView;

  private View alignRightLayoutView;

  public FairFragment_ViewBinding(final FairFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has another type, so the layout must contain every id listed here.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_fresco_demo_content, "field 'mContentBanner'", BGABanner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.sort_rv = Utils.findRequiredViewAsType(source, R.id.sort_rv, "field 'sort_rv'", RecyclerView.class);
    // The field rvSort is bound to the view with id label_list, not to sort_rv.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'rvSort'", RecyclerView.class);
    target.lin_fragment = Utils.findRequiredViewAsType(source, R.id.lin_fragment, "field 'lin_fragment'", FrameLayout.class);
    // mRefresh is bound to the view with id swipe_re_fresh_order.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_re_fresh_order, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mTvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'mTvShopCarNum'", TextView.class);
    target.mTvShopCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'mTvShopCarTotalPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description string appears in the error if the view is missing; here it names the
    // onClick method instead of a field.
    view = Utils.findRequiredView(source, R.id.more_lable, "method 'onClick'");
    moreLableView = view;
    // DebouncingOnClickListener lets one click through, then drops further clicks on any debounced
    // view until it re-enables itself on the next main-thread post, so rapid taps do not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share the target's onClick, which must tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_browse_details_shop_car, "method 'onClick'");
    rlBrowseDetailsShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse_details_shop_pay, "method 'onClick'");
    tvBrowseDetailsShopPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClick'");
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FairFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reports the bindings as already cleared even
    // if a later line failed.
    this.target = null;

    target.app_bar = null;
    target.mContentBanner = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.sort_rv = null;
    target.rvSort = null;
    target.lin_fragment = null;
    target.mRefresh = null;
    target.left_menu_title = null;
    target.left_belwo_title = null;
    target.right_img = null;
    target.align_right_img = null;
    target.coordinatorLayout = null;
    target.mTvShopCarNum = null;
    target.mTvShopCarTotalPrice = null;
    target.mRecyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    moreLableView.setOnClickListener(null);
    moreLableView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    rlBrowseDetailsShopCarView.setOnClickListener(null);
    rlBrowseDetailsShopCarView = null;
    tvBrowseDetailsShopPayView.setOnClickListener(null);
    tvBrowseDetailsShopPayView = null;
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
  }
}
