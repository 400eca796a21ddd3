/*
 * Wires a ShopcatNewFragment to its inflated layout: the constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields. Seven of those views also get a
 * debounced click listener that forwards to the fragment's single onClick. unbind reverses all of
 * it: it clears the fragment's view fields, then removes the listeners through references this
 * object kept for that purpose. The constructor must run before the fragment touches any of these
 * fields. unbind may run only once per binding.
 */
package com.obnorel.client_android.shopcar.test;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class ShopcatNewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind call is detected and rejected.
   */
  private ShopcatNewFragment target;

  /**
   * These hold the clickable views separately from the fragment's fields, because unbind nulls
   * those fields before it detaches the listeners and would otherwise lose the references.
   */
  private View topMenuLeftView;
  private View rightLayoutView;
  private View alignRightLayoutView;
  private View notCommodityView;
  private View submitLayoutView;
  private View surpriseCommendView;
  private View bottomLayoutView;

  public ShopcatNewFragment_ViewBinding(final ShopcatNewFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method; Butterknife uses it in the error it
    // throws when the id is missing or the view is not the expected type, so a layout change fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // The debouncing base class filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick, so that method
        // must tell the seven views apart by their id.
        target.onClick(p0);
      }
    });
    // Found and cast in one call, and given no listener; only the seven views paired with a stored
    // View field react to clicks.
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'onClick'");
    target.right_layout = Utils.castView(view, R.id.right_layout, "field 'right_layout'", FrameLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.align_right_layout, "field 'align_right_layout' and method 'onClick'");
    target.align_right_layout = Utils.castView(view, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, price, title and refresh-related views below are field-only bindings; any listener
    // or adapter on them has to be set by the fragment.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'mTitleName'", TextView.class);
    // The field is named mNoCommodity, but the view is looked up by the ral_not_commodity id, so
    // renaming either side breaks the link.
    view = Utils.findRequiredView(source, R.id.ral_not_commodity, "field 'mNoCommodity' and method 'onClick'");
    target.mNoCommodity = Utils.castView(view, R.id.ral_not_commodity, "field 'mNoCommodity'", LinearLayout.class);
    notCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_layout, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit_layout, "field 'mSubmit'", LinearLayout.class);
    submitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRvSurprise is only bound here; its adapter and layout manager are not set by this class.
    target.mRvSurprise = Utils.findRequiredViewAsType(source, R.id.rv_surprise, "field 'mRvSurprise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ral_surprise_commend, "field 'ral_surprise_commend' and method 'onClick'");
    target.ral_surprise_commend = Utils.castView(view, R.id.ral_surprise_commend, "field 'ral_surprise_commend'", RelativeLayout.class);
    surpriseCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'onClick'");
    target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout and the empty and error views below are likewise field-only bindings,
    // with no click handling set here.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEmptyShop = Utils.findRequiredViewAsType(source, R.id.layout_shop_empty, "field 'mEmptyShop'", RelativeLayout.class);
    target.iv_error_icon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'iv_error_icon'", ImageView.class);
    target.tv_error_desc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tv_error_desc'", TextView.class);
    target.layout_error_btn = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'layout_error_btn'", RelativeLayout.class);
    target.tv_error_btn_msg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tv_error_btn_msg'", TextView.class);
    target.tv_is_sell = Utils.findRequiredViewAsType(source, R.id.tv_is_sell, "field 'tv_is_sell'", TextView.class);
    target.discount_desc_tips = Utils.findRequiredViewAsType(source, R.id.discount_desc_tips, "field 'discount_desc_tips'", TextView.class);
  }

  /**
   * Nulls target first, so an exception later in this method still leaves the binding marked as
   * cleared.
   */
  @Override
  public void unbind() {
    ShopcatNewFragment target = this.target;
    // Calling unbind twice throws instead of failing silently, which exposes a double unbind in
    // the fragment's lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field keeps the fragment from holding views of a layout that has been torn
    // down; the fragment must not read them after this point.
    target.top_menu_left = null;
    target.right_img = null;
    target.right_layout = null;
    target.align_right_img = null;
    target.align_right_layout = null;
    target.listView = null;
    target.totalPrice = null;
    target.mTitleName = null;
    target.mNoCommodity = null;
    target.mSubmit = null;
    target.mRvSurprise = null;
    target.ral_surprise_commend = null;
    target.bottom_layout = null;
    target.mRefresh = null;
    target.mEmptyShop = null;
    target.iv_error_icon = null;
    target.tv_error_desc = null;
    target.layout_error_btn = null;
    target.tv_error_btn_msg = null;
    target.tv_is_sell = null;
    target.discount_desc_tips = null;

    // The listeners are removed through this object's own references, since the fragment's fields
    // were nulled above.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
    notCommodityView.setOnClickListener(null);
    notCommodityView = null;
    submitLayoutView.setOnClickListener(null);
    submitLayoutView = null;
    surpriseCommendView.setOnClickListener(null);
    surpriseCommendView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
