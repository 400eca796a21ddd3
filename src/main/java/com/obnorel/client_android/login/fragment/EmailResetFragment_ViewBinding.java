/*
 * Binds the five views of the email-reset layout into an EmailResetFragment's fields and sends
 * taps on the send-code and submit views to its onClick. unbind clears the fields and both
 * listeners, and may be called only once.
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

/**
 * 邮箱-重置密码
 */

public class EmailResetFragment_ViewBinding implements Unbinder {
  private EmailResetFragment target;

  /**
   * view7f0909f2 and view7f0909f3 hold the two clickable views so that unbind can detach their
   * listeners, which capture the fragment.
   */
  private View view7f0909f2;

  private View view7f0909f3;

  public EmailResetFragment_ViewBinding(final EmailResetFragment target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_email_reset_info, "field 'mTvInfo'", TextView.class);
    target.mEdEmailReset = Utils.findRequiredViewAsType(source, R.id.ed_email_reset_num, "field 'mEdEmailReset'", EditText.class);
    target.mEdEmailCode = Utils.findRequiredViewAsType(source, R.id.ed_email_reset_code, "field 'mEdEmailCode'", EditText.class);
    // The lookup throws if the layout lacks the id, with the field and method names in the
    // message. The found view is reused for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_email_reset_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_email_reset_send_code, "field 'mTvSendCode'", CountTextView.class);
    view7f0909f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_reset_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_email_reset_submit, "field 'mTvSubmit'", TextView.class);
    view7f0909f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailResetFragment target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mEdEmailReset = null;
    target.mEdEmailCode = null;
    target.mTvSendCode = null;
    target.mTvSubmit = null;

    // Removing the listeners stops the views from keeping the fragment reachable after the
    // bindings are cleared.
    view7f0909f2.setOnClickListener(null);
    view7f0909f2 = null;
    view7f0909f3.setOnClickListener(null);
    view7f0909f3 = null;
  }
}
