/*
 * Butter Knife binding for RunAddressActivity. It finds each annotated view by id in a source
 * view, casts it to its field type and stores it on the activity. For the seven views also named
 * in @OnClick, it attaches a listener that forwards clicks to onViewClicked and keeps the view in
 * a field here. unbind then clears every view field on the activity and detaches those listeners.
 * Lookups run in the constructor, so the activity's content must already be in place.
 */
package com.obnorel.client_android.run;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RunAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RunAddressActivity target;

  /**
   * These view fields exist so that unbind can remove the click listeners set in the constructor.
   */
  private View view7f090429;

  private View view7f090996;

  private View view7f0900b9;

  private View view7f0905c2;

  private View view7f0900bb;

  private View view7f0905c4;

  private View view7f09014b;

  @UiThread
  public RunAddressActivity_ViewBinding(RunAddressActivity target) {
    // Uses the window's decor view as the search root, which contains the activity's whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunAddressActivity_ViewBinding(final RunAddressActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped and cast afterwards, because the same view is also stored
    // for its listener; the description names both field and method in any failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090429 = view;
    // Debouncing drops a second click that arrives while the first is still being dispatched, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Non-clickable fields are looked up and type-checked in one call, and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'areaCodeTv' and method 'onViewClicked'");
    target.areaCodeTv = Utils.castView(view, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.area_code_tv_spare, "field 'areaCodeTvSpare' and method 'onViewClicked'");
    target.areaCodeTvSpare = Utils.castView(view, R.id.area_code_tv_spare, "field 'areaCodeTvSpare'", TextView.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv_spare, "field 'moreTvSpare' and method 'onViewClicked'");
    target.moreTvSpare = Utils.castView(view, R.id.more_tv_spare, "field 'moreTvSpare'", TextView.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneSpare = Utils.findRequiredViewAsType(source, R.id.et_phone_spare, "field 'etPhoneSpare'", EditText.class);
    target.phoneLayoutSpare = Utils.findRequiredViewAsType(source, R.id.phone_layout_spare, "field 'phoneLayoutSpare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity gives it its own adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunAddressActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so it no longer refers to the views after unbind.
    target.ivBack = null;
    target.line = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAddress = null;
    target.etHouse = null;
    target.etContact = null;
    target.areaCodeTv = null;
    target.moreTv = null;
    target.etPhone = null;
    target.phoneLayout = null;
    target.areaCodeTvSpare = null;
    target.moreTvSpare = null;
    target.etPhoneSpare = null;
    target.phoneLayoutSpare = null;
    target.btnSave = null;
    target.recyclerView = null;

    // Detaching the listeners matters because each anonymous listener keeps a reference to the
    // activity through target.
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090996.setOnClickListener(null);
    view7f090996 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
