/*
 * Butter Knife Unbinder for ForgetPasswordActivity. It looks up all fourteen bound views and hooks
 * the four clickable ones (close image, area code, send code, main button) to the activity's
 * btOnClick. It keeps its own references to those four views so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.obnorel.client_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener. After unbind the activity no longer
   * references these views.
   */
  private View alignRightImgView;
  private View areaCodeTvView;
  private View sendSmsView;
  private View loginBtView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the decor view as root, so every id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    // findRequiredView throws if the id is missing. The message names both the field and btOnClick
    // so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.align_right_img, "field 'align_right_img' and method 'btOnClick'");
    // castView throws if the view found is not an ImageView, so a layout change of view type fails
    // at bind time.
    target.align_right_img = Utils.castView(view, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    alignRightImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // fast double tap reaches btOnClick once. The view passed on is the clicked one, which
    // btOnClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btOnClick(clicked);
      }
    });
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'area_code_tv' and method 'btOnClick'");
    target.area_code_tv = Utils.castView(view, R.id.area_code_tv, "field 'area_code_tv'", TextView.class);
    areaCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btOnClick(clicked);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // The field sms_code_et is bound to the id sms_code; the names differ on purpose of mapping
    // and must be kept together if either changes.
    target.sms_code_et = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'send_sms' and method 'btOnClick'");
    // Bound as CountTextView, so the layout element must be that class or a subclass for the
    // countdown calls in the activity to work.
    target.send_sms = Utils.castView(view, R.id.send_sms, "field 'send_sms'", CountTextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btOnClick(clicked);
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.againpassword_et = Utils.findRequiredViewAsType(source, R.id.againpassword_et, "field 'againpassword_et'", EditText.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", RelativeLayout.class);
    target.again_password_layout = Utils.findRequiredViewAsType(source, R.id.again_password_layout, "field 'again_password_layout'", RelativeLayout.class);
    // The main button uses the same listener path as the others; btOnClick then picks verify or
    // reset from RESET.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'login_bt' and method 'btOnClick'");
    target.login_bt = Utils.castView(view, R.id.login_bt, "field 'login_bt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws instead of running the listener cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_menu_title = null;
    target.align_right_img = null;
    target.left_belwo_title = null;
    target.area_code_tv = null;
    target.phone_et = null;
    target.sms_code_et = null;
    target.send_sms = null;
    target.password_et = null;
    target.againpassword_et = null;
    target.phone_layout = null;
    target.code_layout = null;
    target.password_layout = null;
    target.again_password_layout = null;
    target.login_bt = null;

    // Listeners are removed in addition to nulling fields, so the views no longer hold a listener
    // that refers to the activity.
    alignRightImgView.setOnClickListener(null);
    alignRightImgView = null;
    areaCodeTvView.setOnClickListener(null);
    areaCodeTvView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
  }
}
