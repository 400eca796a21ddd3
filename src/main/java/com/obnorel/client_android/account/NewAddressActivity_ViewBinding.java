/*
 * Connects sixteen views of NewAddressActivity to its fields by id and releases them on unbind.
 * The one-argument constructor searches from the window's decor view, and each lookup throws if
 * the id is missing or the view is not of the declared type. The bound types include a Baidu
 * MapView, the app's ValueRecyclerView, and RLinearLayout and RTextView widgets, so the layout
 * must declare matching classes at these ids.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obnorel.client_android.ui.ValueRecyclerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks the binding as already cleared.
   */
  private NewAddressActivity target;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Lookups start at the decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message when a lookup fails.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.center_point = Utils.findRequiredViewAsType(source, R.id.center_point, "field 'center_point'", ImageView.class);
    target.add_new_address = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'add_new_address'", RTextView.class);
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", TextView.class);
    target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
    target.layout_type1 = Utils.findRequiredViewAsType(source, R.id.layout_type1, "field 'layout_type1'", LinearLayout.class);
    target.layout_type2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layout_type2'", LinearLayout.class);
    target.layout_location = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layout_location'", LinearLayout.class);
    // linearlayout_location and layout_location are separate views, one bound as RLinearLayout and
    // one as plain LinearLayout.
    target.linearlayout_location = Utils.findRequiredViewAsType(source, R.id.linearlayout_location, "field 'linearlayout_location'", RLinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.bu_switch = Utils.findRequiredViewAsType(source, R.id.bu_switch, "field 'bu_switch'", RTextView.class);
    target.button_initial_position = Utils.findRequiredViewAsType(source, R.id.button_initial_position, "field 'button_initial_position'", TextView.class);
    target.layout_account_address = Utils.findRequiredViewAsType(source, R.id.layout_account_address, "field 'layout_account_address'", LinearLayout.class);
    // Bound with the app's own ValueRecyclerView type, so the layout must declare that class at
    // this id.
    target.recycler_account_address = Utils.findRequiredViewAsType(source, R.id.recycler_account_address, "field 'recycler_account_address'", ValueRecyclerView.class);
    target.layout_linear_bottom = Utils.findRequiredViewAsType(source, R.id.layout_linear_bottom, "field 'layout_linear_bottom'", RLinearLayout.class);
    target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the activity object lives on; these sixteen
    // lines match the sixteen assignments in the constructor.
    target.map = null;
    target.center_point = null;
    target.add_new_address = null;
    target.address_edit = null;
    target.address_text = null;
    target.layout_type1 = null;
    target.layout_type2 = null;
    target.layout_location = null;
    target.linearlayout_location = null;
    target.tv_address = null;
    target.bu_switch = null;
    target.button_initial_position = null;
    target.layout_account_address = null;
    target.recycler_account_address = null;
    target.layout_linear_bottom = null;
    target.map_rl = null;
  }
}
