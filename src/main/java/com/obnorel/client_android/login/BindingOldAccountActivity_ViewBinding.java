/*
 * Butter Knife Unbinder for BindingOldAccountActivity that fills the activity's five @BindView
 * fields from the given root view, then nulls them again on unbind.
 */
package com.obnorel.client_android.login;

import android.view.View;
import android.view.ViewStub;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class BindingOldAccountActivity_ViewBinding implements Unbinder {
  private BindingOldAccountActivity target;

  public BindingOldAccountActivity_ViewBinding(BindingOldAccountActivity target) {
    // With no root given, lookups search the window's decor view, i.e. the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingOldAccountActivity_ViewBinding(BindingOldAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted text names the field in that error.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", CTextView.class);
    target.mVsTitleClose = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mVsTitleClose'", ViewStub.class);
    target.mVsTitleSevice = Utils.findRequiredViewAsType(source, R.id.vs_title_sevice, "field 'mVsTitleSevice'", ViewStub.class);
    target.mTabLayoutBinding = Utils.findRequiredViewAsType(source, R.id.tab_layout_binding, "field 'mTabLayoutBinding'", TabLayout.class);
    target.mViewPagerBinding = Utils.findRequiredViewAsType(source, R.id.view_pager_binding, "field 'mViewPagerBinding'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BindingOldAccountActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mVsTitleClose = null;
    target.mVsTitleSevice = null;
    target.mTabLayoutBinding = null;
    target.mViewPagerBinding = null;
  }
}
