/*
 * Connects NewAddressTwoActivity's fourteen annotated view fields to views found by id, and clears
 * them again on unbind. The constructor looks up every view under the source view and throws if
 * one is missing or of the wrong type. unbind nulls each field and works only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class NewAddressTwoActivity_ViewBinding implements Unbinder {
  private NewAddressTwoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public NewAddressTwoActivity_ViewBinding(NewAddressTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressTwoActivity_ViewBinding(NewAddressTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view is not of the given class. radioGroup_tag_layout is looked up under R.id.rg_tag.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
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
    NewAddressTwoActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field, so later code must not touch
    // them.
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
