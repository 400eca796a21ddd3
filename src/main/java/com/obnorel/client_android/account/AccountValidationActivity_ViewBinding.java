/*
 * ButterKnife view binding for AccountValidationActivity. The constructors look up six views by id
 * and assign them to the activity's fields, and unbind clears those fields again.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import studio.sytator.obnorel.R;

public class AccountValidationActivity_ViewBinding implements Unbinder {
  private AccountValidationActivity target;

  public AccountValidationActivity_ViewBinding(AccountValidationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AccountValidationActivity_ViewBinding(AccountValidationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, and the message names the
    // field.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mViewStubRight = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mViewStubRight'", ViewStub.class);
    target.mViewStubRightLeft = Utils.findRequiredViewAsType(source, R.id.vs_title_sevice, "field 'mViewStubRightLeft'", ViewStub.class);
    target.mView = Utils.findRequiredView(source, R.id.view_title, "field 'mView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_register, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_register, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AccountValidationActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mViewStubRight = null;
    target.mViewStubRightLeft = null;
    target.mView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
