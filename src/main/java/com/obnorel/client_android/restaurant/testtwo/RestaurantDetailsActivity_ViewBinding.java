/*
 * Connects the restaurant details activity to its layout with ButterKnife. The constructor fills
 * the activity's view fields and routes taps on seventeen views to the activity's single onclick
 * method. unbind undoes all of this. Views that carry a click listener are also kept in this
 * class's private fields, because unbind needs them to remove the listeners. The binding must be
 * created after the layout is set and unbound once, when the activity no longer uses its views.
 */
package com.obnorel.client_android.restaurant.testtwo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obnorel.client_android.restaurant.testtwo.View.NestedListview;

import studio.sytator.obnorel.R;

public class RestaurantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RestaurantDetailsActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listener set on
   * each view.
   */
  private View tvBackView;

  private View tvDrinksView;

  private View ivBrowseDetailsCollectView;

  private View tvBrowseDetailsShopPayView;

  private View tvOrderView;

  private View rlBrowseDetailsShopCarView;

  private View infoLayoutView;

  private View ralBrowseDetailsCommentView;

  private View ralBrowseDetailsAptitudeView;

  private View ralBrowseDetailsEnvironmentView;

  private View ivBrowseDetailsBackView;

  private View backImgView;

  private View searchImgView;

  private View view7f0905bf;

  private View shareImgView;

  private View labelShareImgView;

  private View ivBrowseDetailsSearchView;

  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantDetailsActivity_ViewBinding(final RestaurantDetailsActivity target, View source) {
    this.target = target;

    // One temporary variable is reused for each view that needs both a field and a listener. Its
    // value is copied into a private field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces here and not later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.small_log = Utils.findRequiredViewAsType(source, R.id.small_log, "field 'small_log'", ImageView.class);
    target.store_title = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'store_title'", TextView.class);
    target.shrinkage_name = Utils.findRequiredViewAsType(source, R.id.shrinkage_name, "field 'shrinkage_name'", TextView.class);
    target.title_type = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'title_type'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", CheckBox.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CheckBox.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'rvSort'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // For views with both a field and a click handler, the view is found once, cast into the
    // field, and kept for unbind. The string is only the description used in the error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onclick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one tap, further taps on any bound view are dropped until a reset posted to the main
    // thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onclick, which must tell the source views
        // apart by the view passed in.
        target.onclick(p0);
      }
    });
    // Plain field bindings like this one get no listener and no private copy. unbind only sets
    // them to null.
    target.rl_drink = Utils.findRequiredViewAsType(source, R.id.rl_drink, "field 'rl_drink'", RelativeLayout.class);
    target.more_information = Utils.findRequiredViewAsType(source, R.id.more_information, "field 'more_information'", RelativeLayout.class);
    target.introduction_content = Utils.findRequiredViewAsType(source, R.id.introduction_content, "field 'introduction_content'", TextView.class);
    target.invoice_tv = Utils.findRequiredViewAsType(source, R.id.invoice_tv, "field 'invoice_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.label_layout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'label_layout'", RelativeLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // The drinks list is bound as a NestedListview, so the layout must declare that class for this
    // id.
    target.rv_drinks = Utils.findRequiredViewAsType(source, R.id.rv_drinks, "field 'rv_drinks'", NestedListview.class);
    view = Utils.findRequiredView(source, R.id.tv_drinks, "field 'tv_drinks' and method 'onclick'");
    target.tv_drinks = Utils.castView(view, R.id.tv_drinks, "field 'tv_drinks'", TextView.class);
    tvDrinksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_distribution_fee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tv_distribution_fee'", TextView.class);
    // The collect icon goes into field mIvCollect, and its taps also go to onclick.
    view = Utils.findRequiredView(source, R.id.iv_browse_details_collect, "field 'mIvCollect' and method 'onclick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_browse_details_collect, "field 'mIvCollect'", ImageView.class);
    ivBrowseDetailsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'mTvShopCarNum'", TextView.class);
    target.mTvShopCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'mTvShopCarTotalPrice'", TextView.class);
    // The pay button fills mTvShopCarPay and also routes its taps to onclick.
    view = Utils.findRequiredView(source, R.id.tv_browse_details_shop_pay, "field 'mTvShopCarPay' and method 'onclick'");
    target.mTvShopCarPay = Utils.castView(view, R.id.tv_browse_details_shop_pay, "field 'mTvShopCarPay'", TextView.class);
    tvBrowseDetailsShopPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_once_order = Utils.findRequiredViewAsType(source, R.id.ll_once_order, "field 'll_once_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onclick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvInitialDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_initial_delivery_price, "field 'tvInitialDeliveryPrice'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    // From here on, views have only a click handler and no activity field. Their private fields
    // below are the only references to them.
    view = Utils.findRequiredView(source, R.id.rl_browse_details_shop_car, "method 'onclick'");
    rlBrowseDetailsShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'onclick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_browse_details_comment, "method 'onclick'");
    ralBrowseDetailsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_browse_details_aptitude, "method 'onclick'");
    ralBrowseDetailsAptitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_browse_details_environment, "method 'onclick'");
    ralBrowseDetailsEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_browse_details_back, "method 'onclick'");
    ivBrowseDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onclick'");
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view is looked up by a literal numeric id rather than an R.id name, and is kept in
    // view7f0905bf so unbind can remove its listener.
    view = Utils.findRequiredView(source, 2131297727, "method 'onclick'");
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onclick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_share_img, "method 'onclick'");
    labelShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last lookup. Every required view is resolved before the constructor returns, so a missing
    // one fails while binding.
    view = Utils.findRequiredView(source, R.id.iv_browse_details_search, "method 'onclick'");
    ivBrowseDetailsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * The listeners hold the activity through the captured final target. Unbinding drops those
   * references, and the activity's fields, once its views are gone.
   */
  @Override
  public void unbind() {
    RestaurantDetailsActivity target = this.target;
    // Reading target into a local and nulling the field first makes any repeat call throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, including those that also carry listeners, so
    // the activity holds no view after unbind.
    target.toolbar = null;
    target.rl_title = null;
    target.small_log = null;
    target.store_title = null;
    target.shrinkage_name = null;
    target.title_type = null;
    target.scope = null;
    target.time = null;
    target.rvSort = null;
    target.coordinatorLayout = null;
    target.tv_back = null;
    target.rl_drink = null;
    target.more_information = null;
    target.introduction_content = null;
    target.invoice_tv = null;
    target.phone_tv = null;
    target.location_tv = null;
    target.label_layout = null;
    target.app_bar = null;
    target.collapsingToolbarLayout = null;
    target.imageview = null;
    target.rv_drinks = null;
    target.tv_drinks = null;
    target.tv_distribution_fee = null;
    target.mIvCollect = null;
    target.mTvShopCarNum = null;
    target.mTvShopCarTotalPrice = null;
    target.mTvShopCarPay = null;
    target.ll_once_order = null;
    target.tvOrder = null;
    target.tvInitialDeliveryPrice = null;
    target.tvOrderDetail = null;
    target.orderDate = null;

    // Each listener field was set in the constructor, since findRequiredView throws rather than
    // returning null. Each one is therefore non-null here, and its listener is removed before the
    // reference is dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvDrinksView.setOnClickListener(null);
    tvDrinksView = null;
    ivBrowseDetailsCollectView.setOnClickListener(null);
    ivBrowseDetailsCollectView = null;
    tvBrowseDetailsShopPayView.setOnClickListener(null);
    tvBrowseDetailsShopPayView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    rlBrowseDetailsShopCarView.setOnClickListener(null);
    rlBrowseDetailsShopCarView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    ralBrowseDetailsCommentView.setOnClickListener(null);
    ralBrowseDetailsCommentView = null;
    ralBrowseDetailsAptitudeView.setOnClickListener(null);
    ralBrowseDetailsAptitudeView = null;
    ralBrowseDetailsEnvironmentView.setOnClickListener(null);
    ralBrowseDetailsEnvironmentView = null;
    ivBrowseDetailsBackView.setOnClickListener(null);
    ivBrowseDetailsBackView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    // The view found by literal id is released the same way as the named ones.
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    labelShareImgView.setOnClickListener(null);
    labelShareImgView = null;
    ivBrowseDetailsSearchView.setOnClickListener(null);
    ivBrowseDetailsSearchView = null;
  }
}
