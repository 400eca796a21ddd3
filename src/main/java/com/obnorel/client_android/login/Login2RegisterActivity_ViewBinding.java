/*
 * Binds the login and register text views of Login2RegisterActivity and sends taps on either to
 * its onClick with the tapped view. Unbind nulls both fields, removes both listeners and throws if
 * called a second time.
 */
package com.obnorel.client_android.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public final class Login2RegisterActivity_ViewBinding implements Unbinder {
  private Login2RegisterActivity target;

  private View tvLoginLoginView;

  private View tvLoginRegisterView;

  public Login2RegisterActivity_ViewBinding(Login2RegisterActivity target) {
    // The decor view is the window's root, so setContentView must already have run for the lookups
    // below to find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  public Login2RegisterActivity_ViewBinding(final Login2RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'mTvLogin' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout must declare
    // tv_login_login as one.
    target.mTvLogin = Utils.castView(view, R.id.tv_login_login, "field 'mTvLogin'", TextView.class);
    tvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login2RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogin = null;
    target.mTvRegister = null;

    // Both listeners capture the activity, so they are cleared before the stored views are
    // dropped.
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
  }
}
