/*
 * Binds ResetPasswordActivity's view fields by id, routes clicks on the reset button to the
 * activity's onClick, and undoes both on unbind.
 */
package com.obnorel.client_android.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View resetClickView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks the views up in the activity window's decor view, which is the root of its whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // mismatch fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitle'", TextView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mViewStub'", ViewStub.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_account, "field 'mTvAccount'", TextView.class);
    target.mEdNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_reset_new_password, "field 'mEdNewPassword'", EditText.class);
    target.mEdConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_reset_confirm_password, "field 'mEdConfirmPassword'", EditText.class);
    // A single lookup serves both the mTvReset field and the click handler. The view is kept in
    // resetClickView so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.tv_reset_password_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset_password_reset, "field 'mTvReset'", TextView.class);
    resetClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been processed, so a quick double tap produces only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind twice throws. The target is cleared first so that this check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewStub = null;
    target.mTvAccount = null;
    target.mEdNewPassword = null;
    target.mEdConfirmPassword = null;
    target.mTvReset = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    // Without this, the reset view would keep the activity reachable after unbind.
    resetClickView.setOnClickListener(null);
    resetClickView = null;
  }
}
