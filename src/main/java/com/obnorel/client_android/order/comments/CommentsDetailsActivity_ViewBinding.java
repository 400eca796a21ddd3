/*
 * Binds CommentsDetailsActivity's view fields and its close-button click handler, and later
 * releases them. The constructor looks up each required view by id under the source view and wires
 * the close layout to onclick through a debouncing listener. unbind clears the fields and the
 * listener, and may run only once per binding.
 */
package com.obnorel.client_android.order.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CommentsDetailsActivity_ViewBinding implements Unbinder {
  private CommentsDetailsActivity target;

  /**
   * The close layout is kept here so that unbind can detach its click listener.
   */
  private View view7f0900a0;

  public CommentsDetailsActivity_ViewBinding(CommentsDetailsActivity target) {
    // When no source is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsDetailsActivity_ViewBinding(final CommentsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onclick'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.align_right_img = null;
    target.left_menu_title = null;
    target.left_belwo_title = null;

    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
