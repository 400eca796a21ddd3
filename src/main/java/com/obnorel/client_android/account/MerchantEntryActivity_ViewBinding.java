/*
 * Connects MerchantEntryActivity's annotated fields to the views of its layout and routes clicks
 * on four of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type, keeping the clickable ones so unbind can detach their listeners. unbind may run
 * only once: it clears every field and listener, then throws on a second call.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class MerchantEntryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MerchantEntryActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same goes for the other three view
   * fields.
   */
  private View view7f090465;

  private View view7f090528;

  private View view7f090a1c;

  private View view7f09012d;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the lookups fail.
   */
  public MerchantEntryActivity_ViewBinding(MerchantEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantEntryActivity_ViewBinding(final MerchantEntryActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the given
    // field description, when the id is missing or the view has another type.
    View view;
    target.tvOrderItemNormalStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_item_normal_status, "field 'tvOrderItemNormalStatus'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_item_normal_close, "field 'ivOrderItemNormalClose' and method 'onViewClicked'");
    target.ivOrderItemNormalClose = Utils.castView(view, R.id.iv_order_item_normal_close, "field 'ivOrderItemNormalClose'", ImageView.class);
    view7f090465 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once; onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderItemNormalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_normal_time, "field 'tvOrderItemNormalTime'", CTextView.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", CTextView.class);
    target.lineCountriesAndRegions = Utils.findRequiredViewAsType(source, R.id.line_countries_and_regions, "field 'lineCountriesAndRegions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_city, "field 'linCity' and method 'onViewClicked'");
    target.linCity = Utils.castView(view, R.id.lin_city, "field 'linCity'", LinearLayout.class);
    view7f090528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", CEditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", CEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", CEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jss_call, "field 'tvJssCall' and method 'onViewClicked'");
    target.tvJssCall = Utils.castView(view, R.id.tv_jss_call, "field 'tvJssCall'", TextView.class);
    view7f090a1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantEntryActivity target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderItemNormalStatus = null;
    target.ivOrderItemNormalClose = null;
    target.tvOrderItemNormalTime = null;
    target.editCity = null;
    target.lineCountriesAndRegions = null;
    target.linCity = null;
    target.etAddressDetail = null;
    target.etMerchantName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvJssCall = null;
    target.btnCommit = null;

    // Detaching the listeners drops their reference to the activity, so views that outlive the
    // activity do not keep it reachable.
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f090528.setOnClickListener(null);
    view7f090528 = null;
    view7f090a1c.setOnClickListener(null);
    view7f090a1c = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
  }
}
