/*
 * Binds FairTabDetailActivity's views: each field is looked up by id in the root view and assigned
 * on the activity. The back button, search field, cart layout and clear-search button each forward
 * their taps to onViewClicked through debouncing listeners. unbind clears the fields and listeners
 * once; a second call throws.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class FairTabDetailActivity_ViewBinding implements Unbinder {
  private FairTabDetailActivity target;

  /**
   * Roots of the four click listeners, kept for unbind; the clear-search button has no activity
   * field and lives only here.
   */
  private View ivBackView;
  private View etSearchView;
  private View llShopcartView;
  private View ivClearSearchView;

  @UiThread
  public FairTabDetailActivity_ViewBinding(FairTabDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FairTabDetailActivity_ViewBinding(final FairTabDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    // The search field is bound as a TextView and handled as a tap target; it passes its own view
    // to onViewClicked like the other clickable views.
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // tvClassifyTitle and tvNum are RTextView from the ruffian widget library, so the layout must
    // declare that type or the cast check throws.
    target.tvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_classify_title, "field 'tvClassifyTitle'", RTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onViewClicked'");
    target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", RelativeLayout.class);
    llShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);
    target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onViewClicked'");
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FairTabDetailActivity target = this.target;
    // Guards a second unbind, which would otherwise reach the already cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.rvClassify = null;
    target.rvGoods = null;
    target.tvClassifyTitle = null;
    target.tvNum = null;
    target.llShopcart = null;
    target.freight_layout = null;
    target.freight_text = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llShopcartView.setOnClickListener(null);
    llShopcartView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
  }
}
