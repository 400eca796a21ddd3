/*
 * Wires MainActivity to its layout. The constructors look up each view by id in the source view,
 * cast it to the field's type and store it in the activity; six of these views also get a click
 * listener that calls target.onClick. Those six views are also kept here so that unbind can detach
 * their listeners. unbind must follow binding and can run only once; it clears every field and
 * listener set here, so the activity no longer holds those views.
 */
package com.obnorel.client_android.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.NoScrollViewPager;

import studio.sytator.obnorel.R;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the five view
   * fields below.
   */
  private View rbMainBrowseView;

  private View rbMainFairView;

  private View rbMainDiscoverView;

  private View rbMainOrderView;

  private View rbMainAccountView;

  private View rbMainEcommerceView;

  /**
   * Binds against the window's decor view, so every id is searched for across the whole window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view throws at once, and the quoted text names the field and method in the error
   * message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each of the six tab views goes through the same steps: find it, cast it and store it in the
    // activity field, keep the raw view, then attach the click handler.
    view = Utils.findRequiredView(source, R.id.rb_main_browse, "field 'mBrowse' and method 'onClick'");
    // castView fails with the same description if the view found is not a LinearLayout.
    target.mBrowse = Utils.castView(view, R.id.rb_main_browse, "field 'mBrowse'", LinearLayout.class);
    rbMainBrowseView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six tabs share onClick; the view passed in tells them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_fair, "field 'mfair' and method 'onClick'");
    target.mfair = Utils.castView(view, R.id.rb_main_fair, "field 'mfair'", LinearLayout.class);
    rbMainFairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_discover, "field 'mDiscover' and method 'onClick'");
    target.mDiscover = Utils.castView(view, R.id.rb_main_discover, "field 'mDiscover'", LinearLayout.class);
    rbMainDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_order, "field 'mOrder' and method 'onClick'");
    target.mOrder = Utils.castView(view, R.id.rb_main_order, "field 'mOrder'", LinearLayout.class);
    rbMainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_account, "field 'mAccount' and method 'onClick'");
    target.mAccount = Utils.castView(view, R.id.rb_main_account, "field 'mAccount'", LinearLayout.class);
    rbMainAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_ecommerce, "field 'mEcommerce' and method 'onClick'");
    target.mEcommerce = Utils.castView(view, R.id.rb_main_ecommerce, "field 'mEcommerce'", LinearLayout.class);
    rbMainEcommerceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored, and nothing here attaches handlers to them.
    target.mButtonTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'mButtonTop'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    // redFair and redDiscover stay plain Views, so no cast is checked for them.
    target.redFair = Utils.findRequiredView(source, R.id.red_fair, "field 'redFair'");
    target.redDiscover = Utils.findRequiredView(source, R.id.red_discover, "field 'redDiscover'");
    target.iv_rest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'iv_rest'", ImageView.class);
    target.iv_fair = Utils.findRequiredViewAsType(source, R.id.iv_fair, "field 'iv_fair'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.iv_account = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'iv_account'", ImageView.class);
    target.iv_ecommerce = Utils.findRequiredViewAsType(source, R.id.iv_ecommerce, "field 'iv_ecommerce'", ImageView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.tv_fair = Utils.findRequiredViewAsType(source, R.id.tv_fair, "field 'tv_fair'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_ecommerce = Utils.findRequiredViewAsType(source, R.id.tv_ecommerce, "field 'tv_ecommerce'", TextView.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", LinearLayout.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructors is reset to null, so the activity keeps no reference to
    // the layout's views.
    target.mBrowse = null;
    target.mfair = null;
    target.mDiscover = null;
    target.mOrder = null;
    target.mAccount = null;
    target.mEcommerce = null;
    target.mButtonTop = null;
    target.mViewPager = null;
    target.redFair = null;
    target.redDiscover = null;
    target.iv_rest = null;
    target.iv_fair = null;
    target.ivEdit = null;
    target.iv_orders = null;
    target.iv_account = null;
    target.iv_ecommerce = null;
    target.tv_rest = null;
    target.tv_fair = null;
    target.tvEdit = null;
    target.tv_orders = null;
    target.tv_account = null;
    target.tv_ecommerce = null;
    target.rb_one = null;
    target.locate = null;

    // Listeners are removed before the views are dropped, so those views stop calling into the
    // activity.
    rbMainBrowseView.setOnClickListener(null);
    rbMainBrowseView = null;
    rbMainFairView.setOnClickListener(null);
    rbMainFairView = null;
    rbMainDiscoverView.setOnClickListener(null);
    rbMainDiscoverView = null;
    rbMainOrderView.setOnClickListener(null);
    rbMainOrderView = null;
    rbMainAccountView.setOnClickListener(null);
    rbMainAccountView = null;
    rbMainEcommerceView.setOnClickListener(null);
    rbMainEcommerceView = null;
  }
}
