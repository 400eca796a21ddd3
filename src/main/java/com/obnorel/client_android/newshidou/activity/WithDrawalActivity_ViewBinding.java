/*
 * Connects WithDrawalActivity's annotated fields to the views in its layout and sends clicks on
 * back and sure_bt to the activity's onClick. A binding is built once per activity. unbind clears
 * the fields and the listeners, and it may run only once. The two click views are also kept here,
 * so unbind can still reach them after the activity's fields are cleared.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  private WithDrawalActivity target;

  private View backView;

  private View sureView;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
    // Searches from the window's decor view, so any id in the activity's inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the listener after target.back has been set to null.
    backView = view;
    // The debouncing listener ignores a second click until the first has been handled, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.withdrawal_rv = Utils.findRequiredViewAsType(source, R.id.withdrawal_rv, "field 'withdrawal_rv'", RecyclerView.class);
    target.max_withdrawal_tv = Utils.findRequiredViewAsType(source, R.id.max_withdrawal_tv, "field 'max_withdrawal_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sure_bt' and method 'onClick'");
    target.sure_bt = Utils.castView(view, R.id.sure_bt, "field 'sure_bt'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_name = null;
    target.withdrawal_rv = null;
    target.max_withdrawal_tv = null;
    target.sure_bt = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
