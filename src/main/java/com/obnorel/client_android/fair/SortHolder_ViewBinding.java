/*
 * Binds SortHolder's image and name views from its row view and makes a tap on sort_item call the
 * holder's onClick. Unbind nulls both fields, removes that listener and may run only once.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SortHolder_ViewBinding implements Unbinder {
  private SortHolder target;

  private View sortItemView;

  public SortHolder_ViewBinding(final SortHolder target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.sort_name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'sort_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_item, "method 'onClick'");
    sortItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the holder's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sort_name = null;

    // sortItemView is held by this binding rather than by the holder, so unbind can still reach it
    // to detach the listener that captures the holder.
    sortItemView.setOnClickListener(null);
    sortItemView = null;
  }
}
