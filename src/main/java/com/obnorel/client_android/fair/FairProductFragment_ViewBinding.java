/*
 * Wires FairProductFragment to its layout. The constructor looks up six views into the fragment's
 * fields and sends taps on the left top-menu icon and on the right-aligned layout to the
 * fragment's onClick, passing the tapped view. The two clickable views are also kept in this
 * object's own fields, so unbind can still reach them to remove their listeners after it has
 * nulled the fragment's references.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class FairProductFragment_ViewBinding implements Unbinder {
  private FairProductFragment target;

  private View topMenuLeftView;

  private View alignRightLayoutView;

  public FairProductFragment_ViewBinding(final FairProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'rvSort'", RecyclerView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The right-aligned layout has no field on the fragment. Only its click is bound, and it
    // shares the same onClick as the left icon, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClick'");
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FairProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.align_right_img = null;
    target.left_menu_tv = null;
    target.mRecyclerView = null;
    target.rvSort = null;
    target.toolbar = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
  }
}
