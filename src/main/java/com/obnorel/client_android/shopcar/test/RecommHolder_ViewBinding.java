/*
 * Connects a RecommHolder to its item view. The constructor finds the name text and the picture
 * image by resource id and stores them in the holder's fields. It also sends debounced clicks on
 * the picture to the holder's onClickBt. unbind undoes all of this, and it may run only once.
 */
package com.obnorel.client_android.shopcar.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RecommHolder_ViewBinding implements Unbinder {
  private RecommHolder target;

  /**
   * Kept so that unbind can remove the click listener from the picture view after the holder
   * reference is dropped.
   */
  private View view1572;

  @UiThread
  public RecommHolder_ViewBinding(final RecommHolder target, View source) {
    this.target = target;

    View view;
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_recommend_name, "field 'mNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car_recommend_name, "field 'mPicIV' and method 'onClickBt'");
    target.mPicIV = Utils.castView(view, R.id.iv_shop_car_recommend_name, "field 'mPicIV'", ImageView.class);
    view1572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of clearing
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mPicIV = null;

    view1572.setOnClickListener(null);
    view1572 = null;
  }
}
