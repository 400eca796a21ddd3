/*
 * Binds DrinkSortHolder's image and name views from the row and sends taps on sort_item to the
 * holder's no-argument onClick. That onClick never sees which view was tapped. unbind clears both
 * fields, removes the listener and throws if the bindings were already cleared.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class DrinkSortHolder_ViewBinding implements Unbinder {
  private DrinkSortHolder target;

  private View view2131298434;

  public DrinkSortHolder_ViewBinding(final DrinkSortHolder target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.sort_name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'sort_name'", TextView.class);
    // sort_item gets a listener but no field, so the holder never keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.sort_item, "method 'onClick'");
    view2131298434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrinkSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sort_name = null;

    view2131298434.setOnClickListener(null);
    view2131298434 = null;
  }
}
