/*
 * Binds the login screen of the login.test package to its layout: seventeen views are looked up
 * into the activity's fields, and thirteen views send taps to btOnClick with the tapped view.
 * Seven of the clickable views are also activity fields; the other six are held only by this
 * binding. Unbind nulls every field, then removes every listener, and throws if called a second
 * time. A missing or wrongly typed view makes the constructor throw part-way, after the earlier
 * fields are already set.
 */
package com.obnorel.client_android.login.test;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View areaCodeTvView;

  private View wxLoginButtonView;

  private View qqLoginButtonView;

  private View loginBtView;

  private View switchBtView;

  private View sendSmsView;

  private View chooseCityView;

  private View jssAccountView;

  private View forgetPasswordView;

  private View returnLayoutView;

  private View userAgreementTvView;

  private View alignRightLayoutView;

  private View privacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so the activity must have set its content view before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. findRequiredView throws with a
    // message naming both if area_code_tv is absent, and castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'area_code_tv' and method 'btOnClick'");
    target.area_code_tv = Utils.castView(view, R.id.area_code_tv, "field 'area_code_tv'", TextView.class);
    areaCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // The WeChat and QQ buttons share btOnClick with every other clickable view here, so btOnClick
    // has to branch on the passed view's id.
    view = Utils.findRequiredView(source, R.id.wx_login_button, "field 'wxLoginButton' and method 'btOnClick'");
    target.wxLoginButton = Utils.castView(view, R.id.wx_login_button, "field 'wxLoginButton'", Button.class);
    wxLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_button, "field 'qqLoginButton' and method 'btOnClick'");
    target.qqLoginButton = Utils.castView(view, R.id.qq_login_button, "field 'qqLoginButton'", Button.class);
    qqLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    // The field sms_code_et is bound to the id sms_code; field name and id differ, and the error
    // message names the field.
    target.sms_code_et = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'login_bt' and method 'btOnClick'");
    target.login_bt = Utils.castView(view, R.id.login_bt, "field 'login_bt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // password_layout must be a RelativeLayout and code_layout a LinearLayout in the layout, or
    // the typed lookup throws.
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", RelativeLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_bt, "field 'switch_bt' and method 'btOnClick'");
    target.switch_bt = Utils.castView(view, R.id.switch_bt, "field 'switch_bt'", Button.class);
    switchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'send_sms' and method 'btOnClick'");
    // send_sms must be declared as a CountTextView in the layout; castView throws for any other
    // type.
    target.send_sms = Utils.castView(view, R.id.send_sms, "field 'send_sms'", CountTextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city, "field 'choose_city' and method 'btOnClick'");
    target.choose_city = Utils.castView(view, R.id.choose_city, "field 'choose_city'", TextView.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // title_layout is kept as a plain View, so no type is checked for it.
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // The field checkBox is bound to the id jss_ck.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.jss_ck, "field 'checkBox'", CheckBox.class);
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    // From here on, each view is bound only for its click and has no field on the activity. The
    // view is kept in this binding so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.jss_account, "method 'btOnClick'");
    jssAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'btOnClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_layout, "method 'btOnClick'");
    returnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'btOnClick'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // align_right_layout is only a click target, while align_right_img above is a field that is
    // never given a listener.
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'btOnClick'");
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'btOnClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind throws even though the view
    // fields below are nulled afterwards.
    this.target = null;

    target.area_code_tv = null;
    target.wxLoginButton = null;
    target.qqLoginButton = null;
    target.phone_et = null;
    target.password_et = null;
    target.sms_code_et = null;
    target.login_bt = null;
    target.password_layout = null;
    target.code_layout = null;
    target.switch_bt = null;
    target.send_sms = null;
    target.choose_city = null;
    target.title_layout = null;
    target.checkBox = null;
    target.left_menu_title = null;
    target.left_belwo_title = null;
    target.align_right_img = null;

    // Every listener captures the activity, so each stored view loses its listener before this
    // binding drops its reference.
    areaCodeTvView.setOnClickListener(null);
    areaCodeTvView = null;
    wxLoginButtonView.setOnClickListener(null);
    wxLoginButtonView = null;
    qqLoginButtonView.setOnClickListener(null);
    qqLoginButtonView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    switchBtView.setOnClickListener(null);
    switchBtView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    jssAccountView.setOnClickListener(null);
    jssAccountView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    returnLayoutView.setOnClickListener(null);
    returnLayoutView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
