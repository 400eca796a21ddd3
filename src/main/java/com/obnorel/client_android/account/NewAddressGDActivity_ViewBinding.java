/*
 * Attaches the sixteen views of NewAddressGDActivity's layout to its fields and later clears them.
 * The one-argument constructor searches the window's decor view, while the other searches the
 * given source. findRequiredViewAsType throws an exception that names the field when a view is
 * missing or has another type. unbind nulls every field and can run only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obnorel.client_android.ui.ValueRecyclerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class NewAddressGDActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards means the bindings are already cleared.
   */
  private NewAddressGDActivity target;

  public NewAddressGDActivity_ViewBinding(NewAddressGDActivity target) {
    // Using the decor view lets every view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressGDActivity_ViewBinding(NewAddressGDActivity target, View source) {
    this.target = target;

    // All ids match their field names except this one, which is looked up as map_gd.
    target.map = Utils.findRequiredViewAsType(source, R.id.map_gd, "field 'map'", MapView.class);
    target.bu_switch = Utils.findRequiredViewAsType(source, R.id.bu_switch, "field 'bu_switch'", RTextView.class);
    target.linearlayout_location = Utils.findRequiredViewAsType(source, R.id.linearlayout_location, "field 'linearlayout_location'", RLinearLayout.class);
    target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", TextView.class);
    target.add_new_address = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'add_new_address'", RTextView.class);
    target.button_initial_position = Utils.findRequiredViewAsType(source, R.id.button_initial_position, "field 'button_initial_position'", TextView.class);
    target.center_point = Utils.findRequiredViewAsType(source, R.id.center_point, "field 'center_point'", ImageView.class);
    target.layout_linear_bottom = Utils.findRequiredViewAsType(source, R.id.layout_linear_bottom, "field 'layout_linear_bottom'", RLinearLayout.class);
    target.layout_location = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layout_location'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.recycler_account_address = Utils.findRequiredViewAsType(source, R.id.recycler_account_address, "field 'recycler_account_address'", ValueRecyclerView.class);
    target.layout_account_address = Utils.findRequiredViewAsType(source, R.id.layout_account_address, "field 'layout_account_address'", LinearLayout.class);
    target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", RelativeLayout.class);
    target.layout_type1 = Utils.findRequiredViewAsType(source, R.id.layout_type1, "field 'layout_type1'", LinearLayout.class);
    target.layout_type2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layout_type2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAddressGDActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call takes the throw branch.
    this.target = null;

    // After this the activity holds none of the bound views.
    target.map = null;
    target.bu_switch = null;
    target.linearlayout_location = null;
    target.address_text = null;
    target.address_edit = null;
    target.add_new_address = null;
    target.button_initial_position = null;
    target.center_point = null;
    target.layout_linear_bottom = null;
    target.layout_location = null;
    target.tv_address = null;
    target.recycler_account_address = null;
    target.layout_account_address = null;
    target.map_rl = null;
    target.layout_type1 = null;
    target.layout_type2 = null;
  }
}
