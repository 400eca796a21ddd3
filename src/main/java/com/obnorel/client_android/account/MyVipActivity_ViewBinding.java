/*
 * Connects the seven @BindView fields of MyVipActivity to views found by id and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout and the
 * field types must match. bar_layout is not bound here; onCreate looks it up instead.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Searching from the decor view requires the content view to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    target.im_vip = Utils.findRequiredViewAsType(source, R.id.im_vip, "field 'im_vip'", ImageView.class);
    target.restaurant_back = Utils.findRequiredViewAsType(source, R.id.restaurant_back, "field 'restaurant_back'", ImageView.class);
    target.vip_card_recyclerview = Utils.findRequiredViewAsType(source, R.id.vip_card_recyclerview, "field 'vip_card_recyclerview'", RecyclerView.class);
    target.vip_equity_recyclerview = Utils.findRequiredViewAsType(source, R.id.vip_equity_recyclerview, "field 'vip_equity_recyclerview'", RecyclerView.class);
    target.vip_equity_recyclerview_2 = Utils.findRequiredViewAsType(source, R.id.vip_equity_recyclerview_2, "field 'vip_equity_recyclerview_2'", RecyclerView.class);
    target.vip_title = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vip_title'", TextView.class);
    target.vip_check = Utils.findRequiredViewAsType(source, R.id.vip_check, "field 'vip_check'", RTextView.class);
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_vip = null;
    target.restaurant_back = null;
    target.vip_card_recyclerview = null;
    target.vip_equity_recyclerview = null;
    target.vip_equity_recyclerview_2 = null;
    target.vip_title = null;
    target.vip_check = null;
  }
}
