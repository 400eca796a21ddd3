/*
 * Connects RegisterActivity's annotated view fields to the views found by id in its hierarchy, and
 * sets them back to null on unbind.
 */
package com.obnorel.client_android.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import studio.sytator.obnorel.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Looks the views up in the activity window's decor view, which is the root of its whole view
   * hierarchy.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. A layout that drops one of these ids therefore fails at bind time.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mViewStubRight = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mViewStubRight'", ViewStub.class);
    target.mViewStubRightLeft = Utils.findRequiredViewAsType(source, R.id.vs_title_sevice, "field 'mViewStubRightLeft'", ViewStub.class);
    // mView is declared as a plain View, so this lookup needs no cast.
    target.mView = Utils.findRequiredView(source, R.id.view_title, "field 'mView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_register, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_register, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails fast. Clearing target before the fields are nulled is what makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still alive.
    target.mTvTitleName = null;
    target.mViewStubRight = null;
    target.mViewStubRightLeft = null;
    target.mView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
