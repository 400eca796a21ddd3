/*
 * Wires the new search address screen's views into its fields and sends clicks on the back icon,
 * the city label and the use-address view to a single onViewClicked method, which tells them apart
 * by the view it receives. unbind nulls every field and detaches the three listeners, and a second
 * unbind throws.
 */
package com.obnorel.client_android.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class NewSearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so this field also marks whether the bindings have already been cleared.
   */
  private NewSearchAddressActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewIvBack;

  private View viewTvCity;

  private View viewUseAddress;

  public NewSearchAddressActivity_ViewBinding(NewSearchAddressActivity target) {
    // Searches the activity's window decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public NewSearchAddressActivity_ViewBinding(final NewSearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fuzzyAddressEditView = Utils.findRequiredViewAsType(source, R.id.fuzzy_address_edit_view, "field 'fuzzyAddressEditView'", CEditText.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMap'", MapView.class);
    // This view has a click handler but is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.use_address, "method 'onViewClicked'");
    viewUseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewSearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails on the check above.
    this.target = null;

    target.ivBack = null;
    target.view = null;
    target.tvCity = null;
    target.fuzzyAddressEditView = null;
    target.topLin = null;
    target.topView = null;
    target.recyclerView = null;
    target.tvAddress = null;
    target.mMap = null;

    // Detaching the listeners stops the retained views from keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewUseAddress.setOnClickListener(null);
    viewUseAddress = null;
  }
}
