/*
 * Connects InviteFragment's fields to views in the given layout, and routes taps on four of them
 * to the fragment's onClick through DebouncingOnClickListener, which ignores clicks that come too
 * close together. Every lookup is required, so a missing id or a wrong view type fails during
 * construction with a message naming the field. The four clickable views are kept in their own
 * fields so that unbind can remove their listeners after clearing the fragment's references.
 * unbind may run only once.
 */
package com.obnorel.client_android.newshidou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View inviteHistoryView;

  private View myshiduView;

  private View inivitRulesView;

  private View buttonShareView;

  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    View view;
    target.smart_ref = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smart_ref'", SmartRefreshLayout.class);
    // findRequiredView is used instead of the typed lookup because the untyped view is also needed
    // for the listener and the field below.
    view = Utils.findRequiredView(source, R.id.invite_history_tv, "field 'invite_history_tv' and method 'onClick'");
    target.invite_history_tv = Utils.castView(view, R.id.invite_history_tv, "field 'invite_history_tv'", TextView.class);
    inviteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the fragment must tell the views apart by
        // the View it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myshidou, "field 'myshidou' and method 'onClick'");
    target.myshidou = Utils.castView(view, R.id.myshidou, "field 'myshidou'", TextView.class);
    myshiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inivit_rules_tv, "field 'inivit_rules_tv' and method 'onClick'");
    target.inivit_rules_tv = Utils.castView(view, R.id.inivit_rules_tv, "field 'inivit_rules_tv'", TextView.class);
    inivitRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.rl_title_layout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rl_title_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_share, "field 'button_share' and method 'onClick'");
    target.button_share = Utils.castView(view, R.id.button_share, "field 'button_share'", LinearLayout.class);
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout_main = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout_main'", RelativeLayout.class);
    target.get_title = Utils.findRequiredViewAsType(source, R.id.get_title, "field 'get_title'", TextView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.recycle_view_gift = Utils.findRequiredViewAsType(source, R.id.recycle_view_gift, "field 'recycle_view_gift'", RecyclerView.class);
    target.jidourank_list_rv = Utils.findRequiredViewAsType(source, R.id.jidourank_list_rv, "field 'jidourank_list_rv'", RecyclerView.class);
    // The id comes from org.litepal.R rather than the app's R class.
    target.imageView = Utils.findRequiredViewAsType(source, org.litepal.R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_ref = null;
    target.invite_history_tv = null;
    target.myshidou = null;
    target.inivit_rules_tv = null;
    target.app_bar = null;
    target.rl_title_layout = null;
    target.button_share = null;
    target.relativeLayout_main = null;
    target.get_title = null;
    target.explain_tv = null;
    target.recycle_view_gift = null;
    target.jidourank_list_rv = null;
    target.imageView = null;

    // Listeners are removed after the fragment's fields are cleared. This works because the views
    // are still reachable through this binding's own fields.
    inviteHistoryView.setOnClickListener(null);
    inviteHistoryView = null;
    myshiduView.setOnClickListener(null);
    myshiduView = null;
    inivitRulesView.setOnClickListener(null);
    inivitRulesView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
  }
}
