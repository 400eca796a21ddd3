/*
 * Looks up the web screen's views by id and assigns them to a JYWebActivity's fields through
 * ButterKnife, attaching no listeners. The views are a WebView, a progress bar, the title text and
 * several top-bar images and layouts. unbind nulls the same eight fields and can run only once.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class JYWebActivity_ViewBinding implements Unbinder {
  private JYWebActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first for
   * these ids to resolve.
   */
  public JYWebActivity_ViewBinding(JYWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JYWebActivity_ViewBinding(JYWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view found is not of the given
    // type.
    target.mOurWeb = Utils.findRequiredViewAsType(source, R.id.our_web, "field 'mOurWeb'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.top_menu_left = Utils.findRequiredViewAsType(source, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.align_right_layout = Utils.findRequiredViewAsType(source, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JYWebActivity target = this.target;
    // Clearing target before the fields makes a repeat call fail here instead of writing into an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOurWeb = null;
    target.mProgressBar = null;
    target.top_menu_left = null;
    target.center_title = null;
    target.right_img = null;
    target.align_right_img = null;
    target.align_right_layout = null;
    target.right_layout = null;
  }
}
