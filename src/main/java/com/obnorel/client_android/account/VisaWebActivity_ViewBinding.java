/*
 * Binds the views of VisaWebActivity by id from a source view into the activity's fields, and
 * routes clicks on the back image to onViewClicked. The constructor does all the wiring. unbind
 * undoes it once, clearing each field and the click listener so the activity's views can be
 * released.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class VisaWebActivity_ViewBinding implements Unbinder {
  private VisaWebActivity target;

  private View view1158;

  public VisaWebActivity_ViewBinding(VisaWebActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public VisaWebActivity_ViewBinding(final VisaWebActivity target, View source) {
    this.target = target;

    View view;
    target.mOurWeb = Utils.findRequiredViewAsType(source, R.id.our_web, "field 'mOurWeb'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    view1158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisaWebActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOurWeb = null;
    target.mProgressBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.layoutTitle = null;

    view1158.setOnClickListener(null);
    view1158 = null;
  }
}
