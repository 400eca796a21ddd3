/*
 * Connects four fields of InviteFragment2 to views found in its inflated layout, and detaches them
 * again on unbind. Each lookup is required, so Butter Knife fails with an exception naming the
 * field if the id is missing or the view has the wrong type.
 */
package com.obnorel.client_android.newshidou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class InviteFragment2_ViewBinding implements Unbinder {
  private InviteFragment2 target;

  public InviteFragment2_ViewBinding(InviteFragment2 target, View source) {
    this.target = target;

    target.jidourank_list_rv = Utils.findRequiredViewAsType(source, R.id.jidourank_list_rv, "field 'jidourank_list_rv'", RecyclerView.class);
    target.invite_history_tv = Utils.findRequiredViewAsType(source, R.id.invite_history_tv, "field 'invite_history_tv'", TextView.class);
    target.myshidou = Utils.findRequiredViewAsType(source, R.id.myshidou, "field 'myshidou'", TextView.class);
    target.smart_ref = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smart_ref'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteFragment2 target = this.target;
    // A second unbind hits this check because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast instead of running
    // again.
    this.target = null;

    target.jidourank_list_rv = null;
    target.invite_history_tv = null;
    target.myshidou = null;
    target.smart_ref = null;
  }
}
