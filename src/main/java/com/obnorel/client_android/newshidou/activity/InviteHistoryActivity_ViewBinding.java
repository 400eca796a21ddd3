/*
 * Connects InviteHistoryActivity's view fields to views in its layout and sends taps on the back
 * view to onClickView. The constructor looks up each required view by id, casts it to the field's
 * type and stores it in the activity. unbind clears those fields and the click listener, and it
 * may run only once.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class InviteHistoryActivity_ViewBinding implements Unbinder {
  private InviteHistoryActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back view.
   */
  private View view7f0900d8;

  @UiThread
  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHistoryActivity_ViewBinding(final InviteHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900d8 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so finish is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.invite_history_rv = Utils.findRequiredViewAsType(source, R.id.invite_history_rv, "field 'invite_history_rv'", RecyclerView.class);
    target.smart_ref = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smart_ref'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteHistoryActivity target = this.target;
    // The first call sets target to null, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_name = null;
    target.invite_history_rv = null;
    target.smart_ref = null;

    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
