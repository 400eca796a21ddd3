/*
 * Uses ButterKnife helpers to bind PhoneResetFragment's annotated views from a root view, and
 * routes clicks on the send-code and submit views to the fragment's onClick. A missing or wrongly
 * typed view makes the constructor throw. unbind clears the fragment's view fields and the click
 * listeners, and a second call throws IllegalStateException.
 */
package com.obnorel.client_android.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class PhoneResetFragment_ViewBinding implements Unbinder {
  private PhoneResetFragment target;

  /**
   * Kept in this object so unbind can detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View viewSendCode;

  private View viewSubmit;

  public PhoneResetFragment_ViewBinding(final PhoneResetFragment target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_reset_info, "field 'mTvInfo'", TextView.class);
    target.mEdPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_reset_num, "field 'mEdPhoneNum'", EditText.class);
    target.mEdPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_reset_code, "field 'mEdPhoneCode'", EditText.class);
    // The description string is used in the exception message when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.tv_phone_reset_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_phone_reset_send_code, "field 'mTvSendCode'", CountTextView.class);
    viewSendCode = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_reset_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_phone_reset_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneResetFragment target = this.target;
    // A null target means unbind already ran, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mEdPhoneNum = null;
    target.mEdPhoneCode = null;
    target.mTvSendCode = null;
    target.mTvSubmit = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
