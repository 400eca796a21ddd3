/*
 * Butter Knife binding for PasswordAuthenticationFragment: it stores the password field and
 * continue button in the fragment and routes button clicks, debounced, to the fragment's
 * onViewClicked. unbind clears both fields, removes the listener and can succeed only once.
 */
package com.obnorel.client_android.account.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class PasswordAuthenticationFragment_ViewBinding implements Unbinder {
  private PasswordAuthenticationFragment target;

  private View btnContinueToNextStepView;

  public PasswordAuthenticationFragment_ViewBinding(final PasswordAuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.editPasswordAuthentication = Utils.findRequiredViewAsType(source, R.id.edit_password_authentication, "field 'editPasswordAuthentication'", CEditText.class);
    // Required lookup: a layout without this id makes Butter Knife throw with a message naming
    // this field and method.
    view = Utils.findRequiredView(source, R.id.btn_continue_to_next_step, "field 'btnContinueToNextStep' and method 'onViewClicked'");
    target.btnContinueToNextStep = Utils.castView(view, R.id.btn_continue_to_next_step, "field 'btnContinueToNextStep'", Button.class);
    // Held separately so unbind can detach the listener after the fragment's field is already
    // null.
    btnContinueToNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no view, so the click source is not passed on; only this one
        // button leads here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordAuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPasswordAuthentication = null;
    target.btnContinueToNextStep = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it alive.
    btnContinueToNextStepView.setOnClickListener(null);
    btnContinueToNextStepView = null;
  }
}
