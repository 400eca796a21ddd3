/*
 * Finds step_linear in WithDrawalDetailActivity's layout and assigns it to the activity. unbind
 * clears that field. Because unbind empties target, a second call throws.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.WithdrawalStepLinear;

import studio.sytator.obnorel.R;

public class WithDrawalDetailActivity_ViewBinding implements Unbinder {
  private WithDrawalDetailActivity target;

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity target) {
    // Uses the window's decor view as the search root for the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a WithdrawalStepLinear.
    target.step_linear = Utils.findRequiredViewAsType(source, R.id.step_linear, "field 'step_linear'", WithdrawalStepLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_linear = null;
  }
}
