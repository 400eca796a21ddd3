/*
 * Binds the card-history screen's views to the fields of a CardHistoryActivity and sends clicks on
 * the top-left menu image to its onViewClicked. The constructor needs the activity's layout
 * already set, because each lookup requires its view to exist. unbind reverses the work and may
 * run only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CardHistoryActivity_ViewBinding implements Unbinder {
  private CardHistoryActivity target;

  private View topMenuLeftView;

  /**
   * Uses the window's decor view as the root, so the whole activity view tree is searched.
   */
  public CardHistoryActivity_ViewBinding(CardHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardHistoryActivity_ViewBinding(final CardHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onViewClicked'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    // Kept only so that unbind can remove the click listener after the target's fields are
    // cleared.
    topMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardHistoryActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.center_title = null;
    target.swip = null;
    target.recycle_view = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
  }
}
