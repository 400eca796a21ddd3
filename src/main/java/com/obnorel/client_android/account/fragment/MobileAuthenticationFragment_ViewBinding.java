/*
 * Binds MobileAuthenticationFragment's annotated views from the inflated layout and routes clicks
 * on its two buttons to onViewClicked through ButterKnife's debouncing listeners. unbind nulls the
 * fragment's view fields and detaches the click listeners.
 */
package com.obnorel.client_android.account.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class MobileAuthenticationFragment_ViewBinding implements Unbinder {
  private MobileAuthenticationFragment target;

  private View btnContinueSendView;

  private View btnContinueToNextStepView;

  public MobileAuthenticationFragment_ViewBinding(final MobileAuthenticationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The description string only names the field in that error.
    target.editMobileAuthentication = Utils.findRequiredViewAsType(source, R.id.edit_mobile_authentication, "field 'editMobileAuthentication'", CTextView.class);
    target.editMobileVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_mobile_verification_code, "field 'editMobileVerificationCode'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_send, "field 'btnContinueSend' and method 'onViewClicked'");
    target.btnContinueSend = Utils.castView(view, R.id.btn_continue_send, "field 'btnContinueSend'", CountTextView.class);
    // The raw button view is kept so that unbind can remove its listener after the target's field
    // is nulled.
    btnContinueSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_to_next_step, "field 'btnContinueToNextStep' and method 'onViewClicked'");
    target.btnContinueToNextStep = Utils.castView(view, R.id.btn_continue_to_next_step, "field 'btnContinueToNextStep'", Button.class);
    btnContinueToNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPromptAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_prompt_authentication, "field 'tvPromptAuthentication'", CTextView.class);
  }

  @Override
  public void unbind() {
    MobileAuthenticationFragment target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobileAuthentication = null;
    target.editMobileVerificationCode = null;
    target.btnContinueSend = null;
    target.btnContinueToNextStep = null;
    target.tvPromptAuthentication = null;

    // Detaching the listeners stops clicks from reaching a fragment whose views are already
    // cleared.
    btnContinueSendView.setOnClickListener(null);
    btnContinueSendView = null;
    btnContinueToNextStepView.setOnClickListener(null);
    btnContinueToNextStepView = null;
  }
}
