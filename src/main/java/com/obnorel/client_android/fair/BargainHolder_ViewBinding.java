/*
 * Connects a BargainHolder to the views of its row. The constructor finds the four display views
 * and the add view under source, stores them in the holder's fields, and routes clicks on the add
 * view to the holder's onClick. unbind reverses all of this and may run only once.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class BargainHolder_ViewBinding implements Unbinder {
  private BargainHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131298709;

  public BargainHolder_ViewBinding(final BargainHolder target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131298709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BargainHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails at this check instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.iv_pic = null;
    target.tv_add = null;

    view2131298709.setOnClickListener(null);
    view2131298709 = null;
  }
}
