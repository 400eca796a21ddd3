/*
 * Connects the errand order detail activity to its layout with ButterKnife. It fills thirty view
 * fields and sends taps on seven of them to the activity's onViewClicked method. The views with
 * listeners are also kept privately, so unbind can remove those listeners before dropping them.
 * The binding must be made after the content view is set and unbound once.
 */
package com.obnorel.client_android.run;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RunOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here makes a later unbind throw.
   */
  private RunOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the View fields
   * that follow.
   */
  private View ivBackView;

  private View btnPayView;

  private View btnOrderView;

  private View ivShowPayTypeView;

  private View layoutRunFeeView;

  private View layoutAlipayView;

  private View layoutWxpayView;

  public RunOrderDetailActivity_ViewBinding(RunOrderDetailActivity target) {
    // The decor view of the window is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public RunOrderDetailActivity_ViewBinding(final RunOrderDetailActivity target, View source) {
    this.target = target;

    // One temporary variable is reused for each view that needs both a field and a listener.
    View view;
    // findRequiredView throws when the id is absent, so the back icon must exist in the layout.
    // castView then fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat taps are dropped by the debouncing listener until its reset runs on the main thread.
    // This also blocks a quick second tap on any other bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, which must dispatch on the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so any view class is accepted for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.layoutFromAddress = Utils.findRequiredViewAsType(source, R.id.layout_from_address, "field 'layoutFromAddress'", LinearLayout.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    target.tvFromPhone = Utils.findRequiredViewAsType(source, R.id.tv_from_phone, "field 'tvFromPhone'", TextView.class);
    target.layoutToAddress = Utils.findRequiredViewAsType(source, R.id.layout_to_address, "field 'layoutToAddress'", LinearLayout.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvToPhone = Utils.findRequiredViewAsType(source, R.id.tv_to_phone, "field 'tvToPhone'", TextView.class);
    target.tvDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_distance_fee, "field 'tvDistanceFee'", TextView.class);
    target.tvExtraDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_extra_distance_fee, "field 'tvExtraDistanceFee'", TextView.class);
    target.tvExtraDistance = Utils.findRequiredViewAsType(source, R.id.tv_extra_distance, "field 'tvExtraDistance'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // Pay and order buttons are both fields and click sources, so a quick pay then order tap is
    // subject to the shared debounce.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-type icon is bound both as a field and as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_show_pay_type, "field 'ivShowPayType' and method 'onViewClicked'");
    target.ivShowPayType = Utils.castView(view, R.id.iv_show_pay_type, "field 'ivShowPayType'", ImageView.class);
    ivShowPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay and WeChat Pay labels are plain fields. Taps on the pay choices come from the
    // layouts bound below, not from these labels.
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvWxpay = Utils.findRequiredViewAsType(source, R.id.tv_wxpay, "field 'tvWxpay'", TextView.class);
    // The run-fee row is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.layout_run_fee, "field 'layoutRunFee' and method 'onViewClicked'");
    target.layoutRunFee = Utils.castView(view, R.id.layout_run_fee, "field 'layoutRunFee'", RelativeLayout.class);
    layoutRunFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxpay, "field 'layoutWxpay' and method 'onViewClicked'");
    target.layoutWxpay = Utils.castView(view, R.id.layout_wxpay, "field 'layoutWxpay'", RelativeLayout.class);
    layoutWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field only; it has no listener and no private copy.
    target.layoutPayTime = Utils.findRequiredViewAsType(source, R.id.layout_pay_time, "field 'layoutPayTime'", LinearLayout.class);
  }

  /**
   * Clears the fields of the activity, then removes the listeners that capture it.
   */
  @Override
  public void unbind() {
    RunOrderDetailActivity target = this.target;
    // Guards against a second unbind; this.target is nulled before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset so the activity stops holding the detached views.
    target.ivBack = null;
    target.line = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTag = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.layoutFromAddress = null;
    target.tvFromAddress = null;
    target.tvFromPhone = null;
    target.layoutToAddress = null;
    target.tvToAddress = null;
    target.tvToPhone = null;
    target.tvDistanceFee = null;
    target.tvExtraDistanceFee = null;
    target.tvExtraDistance = null;
    target.tvExtra = null;
    target.tvRunFee = null;
    target.tvOrderNote = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.btnPay = null;
    target.btnOrder = null;
    target.ivShowPayType = null;
    target.tvAlipay = null;
    target.tvWxpay = null;
    target.layoutRunFee = null;
    target.layoutAlipay = null;
    target.layoutWxpay = null;
    target.layoutPayTime = null;

    // These fields are non-null after construction, because findRequiredView throws rather than
    // returning null. Each listener is removed before its view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    ivShowPayTypeView.setOnClickListener(null);
    ivShowPayTypeView = null;
    layoutRunFeeView.setOnClickListener(null);
    layoutRunFeeView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWxpayView.setOnClickListener(null);
    layoutWxpayView = null;
  }
}
