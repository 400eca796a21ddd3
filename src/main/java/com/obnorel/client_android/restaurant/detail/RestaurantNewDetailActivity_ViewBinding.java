/*
 * Binds the restaurant detail activity's views to its fields and wires eight of them to its single
 * onViewClicked handler, then undoes both on request. The constructor looks up each view by id in
 * a given root, casts it to the field's declared type and stores it on the activity. For clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind clears the
 * activity's fields, detaches those listeners and drops the references; it may run only once per
 * binding instance.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.ui.BezierLayout2;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.MarqueeTextView;
import com.obnorel.client_android.ui.NoScrollViewPager;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

/**
 * Holds the link between one activity instance and its views until unbind is called. It assigns
 * the activity's fields directly, so those fields cannot be private.
 */
public class RestaurantNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private RestaurantNewDetailActivity target;

  /**
   * This and the seven fields below hold the clicked views themselves, apart from the activity's
   * fields, so unbind can still reach them to remove listeners after nulling the activity's
   * references. belovLayoutClickView is the only reference to its view at all.
   */
  private View ivCollectOffClickView;

  private View ivShareOffClickView;

  private View ivSearchClickView;

  private View ivSearchOffClickView;

  private View ivCollectClickView;

  private View ivShareClickView;

  private View tvShopPayClickView;

  private View belovLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs or the required lookups throw.
   */
  public RestaurantNewDetailActivity_ViewBinding(RestaurantNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing from
   * source, and castView throws when the view has another type. The layout must therefore match
   * every id and class listed here. A failure part-way leaves the earlier fields already assigned.
   */
  public RestaurantNewDetailActivity_ViewBinding(final RestaurantNewDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.tvRestaurantTitle = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_title, "field 'tvRestaurantTitle'", TextView.class);
    target.tvRestaurantStyle = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_style, "field 'tvRestaurantStyle'", TextView.class);
    // The description names both the field and the handler, so an error for a missing id points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_collect_off, "field 'ivCollectOff' and method 'onViewClicked'");
    target.ivCollectOff = Utils.castView(view, R.id.iv_collect_off, "field 'ivCollectOff'", ImageView.class);
    ivCollectOffClickView = view;
    // DebouncingOnClickListener passes a click on to doClick only while it is enabled, then
    // disables itself until the main thread re-enables it. A rapid second tap, even on another of
    // these views, is therefore dropped. Every listener here forwards the clicked View to the same
    // onViewClicked, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_off, "field 'ivShareOff' and method 'onViewClicked'");
    target.ivShareOff = Utils.castView(view, R.id.iv_share_off, "field 'ivShareOff'", ImageView.class);
    ivShareOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLayoutOff = Utils.findRequiredViewAsType(source, R.id.rl_title_layout_off, "field 'rlTitleLayoutOff'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_off, "field 'ivSearchOff' and method 'onViewClicked'");
    target.ivSearchOff = Utils.castView(view, R.id.iv_search_off, "field 'ivSearchOff'", ImageView.class);
    ivSearchOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvScoreCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_score_comment_time, "field 'tvScoreCommentTime'", TextView.class);
    target.tvInitialDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_initial_delivery_price, "field 'tvInitialDeliveryPrice'", RTextView.class);
    // The activity field is tvBrowseDetailsShopPay, but the reference kept for unbinding is
    // tvShopPayClickView; renaming one does not rename the other.
    view = Utils.findRequiredView(source, R.id.tv_browse_details_shop_pay, "field 'tvBrowseDetailsShopPay' and method 'onViewClicked'");
    target.tvBrowseDetailsShopPay = Utils.castView(view, R.id.tv_browse_details_shop_pay, "field 'tvBrowseDetailsShopPay'", RTextView.class);
    tvShopPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBrowseDetailsShopCar = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_shop_car, "field 'ivBrowseDetailsShopCar'", ImageView.class);
    target.tvBrowseDetailsShopNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'tvBrowseDetailsShopNum'", RTextView.class);
    target.tvBrowseDetailsShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'tvBrowseDetailsShopTotal'", CTextView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
    target.rlBrowseDetailsShopCar = Utils.findRequiredViewAsType(source, R.id.rl_browse_details_shop_car, "field 'rlBrowseDetailsShopCar'", RelativeLayout.class);
    // linBrowseDetailsShopCar is bound as a RelativeLayout and viewflipper_linear as a
    // MarqueeTextView, whatever their names suggest. The layout's actual classes decide whether
    // these casts succeed.
    target.linBrowseDetailsShopCar = Utils.findRequiredViewAsType(source, R.id.lin_browse_details_shop_car, "field 'linBrowseDetailsShopCar'", RelativeLayout.class);
    target.openinfo_rl = Utils.findRequiredViewAsType(source, R.id.openinfo_rl, "field 'openinfo_rl'", RelativeLayout.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", RelativeLayout.class);
    target.viewflipper_linear = Utils.findRequiredViewAsType(source, R.id.viewflipper_linear, "field 'viewflipper_linear'", MarqueeTextView.class);
    target.openinfo = Utils.findRequiredViewAsType(source, R.id.openinfo, "field 'openinfo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // R.id.imageview here and R.id.imageView below are two ids that differ only in case, bound to
    // two different fields; mixing them up binds the wrong image.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", RImageView.class);
    target.bezierLayout = Utils.findRequiredViewAsType(source, R.id.bezier_layout, "field 'bezierLayout'", BezierLayout2.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RRelativeLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", RelativeLayout.class);
    target.pick_up_layout = Utils.findRequiredViewAsType(source, R.id.pick_up_layout, "field 'pick_up_layout'", RRelativeLayout.class);
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);
    target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textView_address'", TextView.class);
    target.take_away = Utils.findRequiredViewAsType(source, R.id.take_away, "field 'take_away'", RTextView.class);
    target.pick_up = Utils.findRequiredViewAsType(source, R.id.pick_up, "field 'pick_up'", RTextView.class);
    // belov_layout is wired only for clicks and stored in no activity field. Its error message
    // therefore names just the method, and belovLayoutClickView is the sole handle unbind has to
    // detach it.
    view = Utils.findRequiredView(source, R.id.belov_layout, "method 'onViewClicked'");
    belovLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called at most once per instance; a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    RestaurantNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field nulling marks this binding as spent even if a later step
    // throws.
    this.target = null;

    // Drops each view reference the constructor set, so the activity no longer holds its old view
    // tree. Any activity code that reads these fields afterwards gets null.
    target.toolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
    target.tvRestaurantName = null;
    target.tvRestaurantTitle = null;
    target.tvRestaurantStyle = null;
    target.ivCollectOff = null;
    target.ivShareOff = null;
    target.rlTitleLayoutOff = null;
    target.ivSearch = null;
    target.ivSearchOff = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.rlTitleLayout = null;
    target.tabLayout = null;
    target.tvScoreCommentTime = null;
    target.tvInitialDeliveryPrice = null;
    target.tvBrowseDetailsShopPay = null;
    target.ivBrowseDetailsShopCar = null;
    target.tvBrowseDetailsShopNum = null;
    target.tvBrowseDetailsShopTotal = null;
    target.tvDistributionFee = null;
    target.rlBrowseDetailsShopCar = null;
    target.linBrowseDetailsShopCar = null;
    target.openinfo_rl = null;
    target.open = null;
    target.viewflipper_linear = null;
    target.openinfo = null;
    target.title = null;
    target.imageview = null;
    target.bezierLayout = null;
    target.more = null;
    target.cardview = null;
    target.linearlayout = null;
    target.pick_up_layout = null;
    target.freight_layout = null;
    target.freight_text = null;
    target.imageView = null;
    target.textView2 = null;
    target.textView_address = null;
    target.take_away = null;
    target.pick_up = null;

    // The listeners capture the activity as their target. Detaching them stops a late click from
    // calling onViewClicked on an activity whose view fields are now null. Each reference is
    // cleared only after its listener is removed.
    ivCollectOffClickView.setOnClickListener(null);
    ivCollectOffClickView = null;
    ivShareOffClickView.setOnClickListener(null);
    ivShareOffClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivSearchOffClickView.setOnClickListener(null);
    ivSearchOffClickView = null;
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvShopPayClickView.setOnClickListener(null);
    tvShopPayClickView = null;
    belovLayoutClickView.setOnClickListener(null);
    belovLayoutClickView = null;
  }
}
