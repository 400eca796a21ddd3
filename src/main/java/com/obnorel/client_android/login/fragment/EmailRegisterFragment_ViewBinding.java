/*
 * Binds the views of the email-registration layout into the fields of an EmailRegisterFragment and
 * routes taps on four of them to the fragment's onClick. The constructor looks up each view by id
 * in the source view, so the layout must contain every listed id. unbind reverses all of it and
 * may run only once per binding.
 */
package com.obnorel.client_android.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

/**
 * 邮箱-注册
 */

public class EmailRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EmailRegisterFragment target;

  /**
   * view7f0907b5, view7f0907b4, view7f0909ef and view7f0909f0 each keep one clickable view so that
   * unbind can remove its listener. Views bound without a listener need no such field.
   */
  private View view7f0907b5;

  private View view7f0907b4;

  private View view7f0909ef;

  private View view7f0909f0;

  public EmailRegisterFragment_ViewBinding(final EmailRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_email_register_info, "field 'mTvInfo'", TextView.class);
    target.mEdEmailAddress = Utils.findRequiredViewAsType(source, R.id.ed_email_register_address, "field 'mEdEmailAddress'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_email_register_password, "field 'mEdPassword'", EditText.class);
    // A clickable view is found once and used twice: it is cast into the fragment field and stored
    // for listener removal. That is why the description names both the field and the onClick
    // method, for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_email_register, "field 'mRalRegister' and method 'onClick'");
    target.mRalRegister = Utils.castView(view, R.id.rl_email_register, "field 'mRalRegister'", RelativeLayout.class);
    view7f0907b5 = view;
    // The listener captures the target fragment, so the view keeps the fragment reachable until
    // unbind removes the listener. The debouncing listener keeps a burst of taps from calling
    // onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email_login, "field 'mRalLogin' and method 'onClick'");
    target.mRalLogin = Utils.castView(view, R.id.rl_email_login, "field 'mRalLogin'", RelativeLayout.class);
    view7f0907b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_email_register, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_email_register_login, "field 'mTvRegisterLogin' and method 'onClick'");
    target.mTvRegisterLogin = Utils.castView(view, R.id.tv_email_register_login, "field 'mTvRegisterLogin'", TextView.class);
    view7f0909ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdEmailRegisterCode = Utils.findRequiredViewAsType(source, R.id.ed_email_register_code, "field 'mEdEmailRegisterCode'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_email_register_send_code, "field 'mTvEmailRegisterSendCode' and method 'onClick'");
    target.mTvEmailRegisterSendCode = Utils.castView(view, R.id.tv_email_register_send_code, "field 'mTvEmailRegisterSendCode'", CountTextView.class);
    view7f0909f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinEmailRegisterCode = Utils.findRequiredViewAsType(source, R.id.lin_email_register_code, "field 'mLinEmailRegisterCode'", LinearLayout.class);
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmailRegisterFragment target = this.target;
    // Guard: target is null only after an earlier unbind, so a second call fails loudly instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mEdEmailAddress = null;
    target.mEdPassword = null;
    target.mRalRegister = null;
    target.mRalLogin = null;
    target.mCheckBox = null;
    target.mTvRegisterLogin = null;
    target.mEdEmailRegisterCode = null;
    target.mTvEmailRegisterSendCode = null;
    target.mLinEmailRegisterCode = null;
    target.mRlEmail = null;

    // Listeners are removed before the references are dropped; otherwise each view would still
    // hold the fragment through its listener.
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f0907b4.setOnClickListener(null);
    view7f0907b4 = null;
    view7f0909ef.setOnClickListener(null);
    view7f0909ef = null;
    view7f0909f0.setOnClickListener(null);
    view7f0909f0 = null;
  }
}
