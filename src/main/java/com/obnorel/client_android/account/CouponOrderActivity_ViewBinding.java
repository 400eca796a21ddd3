/*
 * ButterKnife binding for CouponOrderActivity. The constructor looks up each view by id in the
 * source tree, stores the views on the activity's fields, and attaches debounced click listeners
 * that all forward to onViewClicked, which then branches on the view id. Views that carry
 * listeners are also kept here, so unbind can detach their listeners and clear the fields.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CouponOrderActivity_ViewBinding implements Unbinder {
  private CouponOrderActivity target;

  private View ivBackView;
  private View tvRightView;
  private View btnOkView;
  private View btnChangeView;

  public CouponOrderActivity_ViewBinding(CouponOrderActivity target) {
    // This constructor uses the window's decor view as the source, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponOrderActivity_ViewBinding(final CouponOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the error layout have no click handlers, so only the fields are set and no view
    // reference is kept.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    // btn_change is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponOrderActivity target = this.target;
    // unbind may be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.btnOk = null;
    target.recyclerView = null;
    target.layoutError = null;

    // Removing the listeners stops the kept views from holding references to the activity through
    // the forwarding callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
