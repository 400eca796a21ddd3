/*
 * Connects the activity to its layout. It finds the WebView, progress bar, back image and title
 * under a root view, assigns them to the activity's fields, and gives the back image and title
 * debounced click listeners that both forward to onViewClicked. unbind reverses this and only
 * works once: a second call throws IllegalStateException.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShareWebActivity_ViewBinding implements Unbinder {
  private ShareWebActivity target;

  /**
   * Kept so unbind can remove the back image's listener.
   */
  private View view2131297321;

  /**
   * Kept so unbind can remove the title's listener.
   */
  private View view2131299065;

  public ShareWebActivity_ViewBinding(ShareWebActivity target) {
    // The window's decor view is the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWebActivity_ViewBinding(final ShareWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the required lookup throw, and the quoted text names the field in the
    // error.
    target.mOurWeb = Utils.findRequiredViewAsType(source, R.id.our_web, "field 'mOurWeb'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297321 = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131299065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWebActivity target = this.target;
    // The null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOurWeb = null;
    target.mProgressBar = null;
    target.ivBack = null;
    target.tvTitle = null;

    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131299065.setOnClickListener(null);
    view2131299065 = null;
  }
}
