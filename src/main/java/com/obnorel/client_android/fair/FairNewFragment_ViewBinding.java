/*
 * Connects a FairNewFragment's view fields to the views of an inflated layout, routes five of
 * those views to its onViewClicked handler, and undoes all of this on unbind. The constructor
 * looks up each view in source by resource id. It fails with the quoted description if a required
 * view is missing or has the wrong type. It assigns each view straight into the fragment's fields,
 * so those fields cannot be private. Clickable views are also kept in this object so unbind can
 * detach their listeners. unbind may be called only once, and afterwards the fragment's view
 * fields are null.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class FairNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks that the bindings were already cleared.
   */
  private FairNewFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other four view fields
   * below serve the same purpose.
   */
  private View view7f0909ad;

  private View view7f0907af;

  private View view7f09083f;

  private View view7f090881;

  private View view7f09056e;

  public FairNewFragment_ViewBinding(final FairNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View so a listener can be attached after
    // the typed cast has been stored in the fragment.
    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'frameLayout'", FrameLayout.class);
    // The description names both the field and the method, so the error for a missing view also
    // mentions the click binding.
    view = Utils.findRequiredView(source, R.id.tv_browse_details_shop_pay, "field 'tvBrowseDetailsShopPay' and method 'onViewClicked'");
    target.tvBrowseDetailsShopPay = Utils.castView(view, R.id.tv_browse_details_shop_pay, "field 'tvBrowseDetailsShopPay'", Button.class);
    view7f0909ad = view;
    // DebouncingOnClickListener ignores any click that arrives before the main thread re-enables
    // clicks after the current one, and this applies across all such listeners, so rapid taps do
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.ivBrowseDetailsShopCar = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_shop_car, "field 'ivBrowseDetailsShopCar'", ImageView.class);
    target.tvBrowseDetailsShopNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'tvBrowseDetailsShopNum'", RTextView.class);
    target.tvBrowseDetailsShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'tvBrowseDetailsShopTotal'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_browse_details_shop_car, "field 'rlBrowseDetailsShopCar' and method 'onViewClicked'");
    target.rlBrowseDetailsShopCar = Utils.castView(view, R.id.rl_browse_details_shop_car, "field 'rlBrowseDetailsShopCar'", RelativeLayout.class);
    view7f0907af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBrowseDetailsShopCar = Utils.findRequiredViewAsType(source, R.id.lin_browse_details_shop_car, "field 'linBrowseDetailsShopCar'", RelativeLayout.class);
    target.belovLayout = Utils.findRequiredViewAsType(source, R.id.belov_layout, "field 'belovLayout'", LinearLayout.class);
    target.rl_anim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rl_anim'", RelativeLayout.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
    target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", TextView.class);
    target.tvErrorBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tvErrorBtnMsg'", CTextView.class);
    target.layoutErrorBtn = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'layoutErrorBtn'", RelativeLayout.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_bt, "field 'share_bt' and method 'onViewClicked'");
    target.share_bt = Utils.castView(view, R.id.share_bt, "field 'share_bt'", ImageButton.class);
    view7f09083f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groocy_bg_image = Utils.findRequiredViewAsType(source, R.id.groocy_bg_image, "field 'groocy_bg_image'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_bt, "field 'sort_bt' and method 'onViewClicked'");
    target.sort_bt = Utils.castView(view, R.id.sort_bt, "field 'sort_bt'", ImageButton.class);
    view7f090881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_top, "field 'll_search_top' and method 'onViewClicked'");
    target.ll_search_top = Utils.castView(view, R.id.ll_search_top, "field 'll_search_top'", LinearLayout.class);
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.search_back_ground = Utils.findRequiredViewAsType(source, R.id.search_back_ground, "field 'search_back_ground'", RelativeLayout.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);
    target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
  }

  @Override
  public void unbind() {
    FairNewFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself drops its reference to the fragment.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected even while the fragment
    // object lives on; any use of these fields after unbind will hit null.
    target.frameLayout = null;
    target.tvBrowseDetailsShopPay = null;
    target.ivBrowseDetailsShopCar = null;
    target.tvBrowseDetailsShopNum = null;
    target.tvBrowseDetailsShopTotal = null;
    target.rlBrowseDetailsShopCar = null;
    target.linBrowseDetailsShopCar = null;
    target.belovLayout = null;
    target.rl_anim = null;
    target.ivErrorIcon = null;
    target.tvErrorDesc = null;
    target.tvErrorBtnMsg = null;
    target.layoutErrorBtn = null;
    target.error_layout = null;
    target.tvSearch = null;
    target.share_bt = null;
    target.groocy_bg_image = null;
    target.smartRefreshLayout = null;
    target.sort_bt = null;
    target.ll_search_top = null;
    target.search_back_ground = null;
    target.tvDistributionFee = null;
    target.freight_layout = null;
    target.freight_text = null;

    // Detaching the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    view7f0909ad.setOnClickListener(null);
    view7f0909ad = null;
    view7f0907af.setOnClickListener(null);
    view7f0907af = null;
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
    view7f090881.setOnClickListener(null);
    view7f090881 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
  }
}
