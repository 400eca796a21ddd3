/*
 * Butter Knife binding: the constructor finds three required views by id under a root view and
 * stores them in the activity's fields, and unbind clears those fields again.
 */
package com.obnorel.client_android.order.comments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class PhotoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoBrowserActivity target;

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required-view
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_photo_browser, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'indicatorView'", TextView.class);
    target.root_linear = Utils.findRequiredViewAsType(source, R.id.root_linear, "field 'root_linear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorView = null;
    // Leaves the fields null, so the activity must not touch these views after unbind.
    target.root_linear = null;
  }
}
