/*
 * Binds EverBoughtActivity's views by id: it assigns the back button, the title text and the list,
 * and routes back-button clicks to onViewClicked. unbind reverses this by clearing the fields and
 * the click listener.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class EverBoughtActivity_ViewBinding implements Unbinder {
  private EverBoughtActivity target;

  private View view2131298667;

  /**
   * Uses the window's decor view as the root for all the id lookups.
   */
  public EverBoughtActivity_ViewBinding(EverBoughtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EverBoughtActivity_ViewBinding(final EverBoughtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'topMenuLeft' and method 'onViewClicked'");
    target.topMenuLeft = Utils.castView(view, R.id.top_menu_left, "field 'topMenuLeft'", ImageView.class);
    view2131298667 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenuTv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'leftMenuTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EverBoughtActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMenuLeft = null;
    target.leftMenuTv = null;
    target.recyclerView = null;

    // Detaching the listener releases the reference the listener holds to the activity.
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
  }
}
