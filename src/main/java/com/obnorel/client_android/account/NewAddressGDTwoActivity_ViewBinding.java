/*
 * Binds fourteen views from the address-entry layout into fields of NewAddressGDTwoActivity and
 * releases them again. The constructor looks up each view by resource ID and assigns it with a
 * type check, and unbind() clears the same fields exactly once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class NewAddressGDTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs and null afterwards, which is how a repeated unbind is detected.
   */
  private NewAddressGDTwoActivity target;

  public NewAddressGDTwoActivity_ViewBinding(NewAddressGDTwoActivity target) {
    // Uses the window's decor view as the lookup root, so IDs are searched across the whole
    // activity window, and the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent or the view is not of the requested class, and the
   * quoted string names the field in that error.
   */
  public NewAddressGDTwoActivity_ViewBinding(NewAddressGDTwoActivity target, View source) {
    this.target = target;

    // Resource IDs and field names need not match: the map comes from map_gd, and the radio group
    // further down comes from rg_tag.
    target.map = Utils.findRequiredViewAsType(source, R.id.map_gd, "field 'map'", MapView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", Button.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", REditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", REditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", REditText.class);
    target.ll_tag_home = Utils.findRequiredViewAsType(source, R.id.ll_tag_home, "field 'll_tag_home'", RRadioButton.class);
    target.ll_tag_company = Utils.findRequiredViewAsType(source, R.id.ll_tag_company, "field 'll_tag_company'", RRadioButton.class);
    target.ll_tag_school = Utils.findRequiredViewAsType(source, R.id.ll_tag_school, "field 'll_tag_school'", RRadioButton.class);
    target.tv_save_address = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'tv_save_address'", RTextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", RLinearLayout.class);
    target.radioGroup_tag_layout = Utils.findRequiredViewAsType(source, R.id.rg_tag, "field 'radioGroup_tag_layout'", RadioGroup.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RLinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAddressGDTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind() fail at the check above.
    this.target = null;

    // Once these references are dropped, the activity no longer holds its views through these
    // fields.
    target.map = null;
    target.tv_address = null;
    target.iv_delete = null;
    target.et_address_detail = null;
    target.ed_name = null;
    target.phone_code = null;
    target.ed_phone = null;
    target.ll_tag_home = null;
    target.ll_tag_company = null;
    target.ll_tag_school = null;
    target.tv_save_address = null;
    target.ll_name = null;
    target.radioGroup_tag_layout = null;
    target.ll_address = null;
  }
}
