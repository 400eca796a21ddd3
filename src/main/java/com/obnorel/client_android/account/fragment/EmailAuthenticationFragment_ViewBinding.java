/*
 * Finds each of the fragment's views by id and writes it into the matching field. Clicks on the
 * send-code view and the next-step view are forwarded to onViewClicked. unbind clears the fields
 * and listeners, and may run only once.
 */
package com.obnorel.client_android.account.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class EmailAuthenticationFragment_ViewBinding implements Unbinder {
  private EmailAuthenticationFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields have been nulled.
   */
  private View mSendCodeView;
  private View mNextStepView;

  public EmailAuthenticationFragment_ViewBinding(final EmailAuthenticationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.mTvEmailValidationInfo = Utils.findRequiredViewAsType(source, R.id.tv_email_validation_info, "field 'mTvEmailValidationInfo'", CTextView.class);
    target.mEdEmailValidationNum = Utils.findRequiredViewAsType(source, R.id.ed_email_validation_num, "field 'mEdEmailValidationNum'", CTextView.class);
    target.mEdValidationResetCode = Utils.findRequiredViewAsType(source, R.id.ed_validation_reset_code, "field 'mEdValidationResetCode'", CEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_email_validation_send_code, "field 'mTvEmailValidationSendCode' and method 'onViewClicked'");
    target.mTvEmailValidationSendCode = Utils.castView(view, R.id.tv_email_validation_send_code, "field 'mTvEmailValidationSendCode'", CountTextView.class);
    mSendCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinEmailValidationCode = Utils.findRequiredViewAsType(source, R.id.lin_email_validation_code, "field 'mLinEmailValidationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_email_next_step, "field 'mTvEmailNextStep' and method 'onViewClicked'");
    target.mTvEmailNextStep = Utils.castView(view, R.id.tv_email_next_step, "field 'mTvEmailNextStep'", CTextView.class);
    mNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailAuthenticationFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmailValidationInfo = null;
    target.mEdEmailValidationNum = null;
    target.mEdValidationResetCode = null;
    target.mTvEmailValidationSendCode = null;
    target.mLinEmailValidationCode = null;
    target.mTvEmailNextStep = null;

    // Removing the listeners stops the views from calling back into the detached fragment.
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mNextStepView.setOnClickListener(null);
    mNextStepView = null;
  }
}
