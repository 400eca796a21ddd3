/*
 * Binds the back button, the code edit field and the exchange button of CouponExchangeActivity,
 * and sends clicks on the two buttons to onViewClicked. Only the buttons get listeners and saved
 * view references. The edit field is only looked up and cast to CEditText. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  private CouponExchangeActivity target;

  private View ivBackView;

  private View btnExchangeView;

  /**
   * Searches the whole activity view tree starting from the window's decor view.
   */
  public CouponExchangeActivity_ViewBinding(CouponExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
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
    // Fails with an exception if the view with this id is missing or is not a CEditText.
    target.accountEditExchange = Utils.findRequiredViewAsType(source, R.id.account_edit_exchange, "field 'accountEditExchange'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponExchangeActivity target = this.target;
    // A second unbind call throws here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.accountEditExchange = null;
    target.btnExchange = null;

    // Removing the listeners drops their references to the activity, which the anonymous listener
    // classes captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
