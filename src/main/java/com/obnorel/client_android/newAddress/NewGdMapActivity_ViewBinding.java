/*
 * Binds each view field of NewGdMapActivity to the view with its id under a root view, failing
 * when a required view is missing or has the wrong type. unbind sets the same fields to null and
 * may run only once, because the target reference is dropped on the first call.
 */
package com.obnorel.client_android.newAddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class NewGdMapActivity_ViewBinding implements Unbinder {
  private NewGdMapActivity target;

  public NewGdMapActivity_ViewBinding(NewGdMapActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public NewGdMapActivity_ViewBinding(NewGdMapActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // view and topView are bound as plain View, so no type check is made for them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.fuzzyAddressEditView = Utils.findRequiredViewAsType(source, R.id.fuzzy_address_edit_view, "field 'fuzzyAddressEditView'", CEditText.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.center_point = Utils.findRequiredViewAsType(source, R.id.center_point, "field 'center_point'", ImageView.class);
    target.use_address = Utils.findRequiredViewAsType(source, R.id.use_address, "field 'use_address'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGdMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException rather than
    // nulling the fields again.
    this.target = null;

    target.ivBack = null;
    target.view = null;
    target.tvCity = null;
    target.fuzzyAddressEditView = null;
    target.topLin = null;
    target.topView = null;
    target.recyclerView = null;
    target.map = null;
    target.tvAddress = null;
    target.center_point = null;
    target.use_address = null;
  }
}
