/*
 * Connects the views of the DiscoverFragment1 layout to the fragment's fields, and later lets go
 * of them. The constructor finds each view by id under the given root view and stores it in the
 * fragment. unbind then sets those same fields back to null.
 */
package com.obnorel.client_android.discover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class DiscoverFragment1_ViewBinding implements Unbinder {
  private DiscoverFragment1 target;

  /**
   * Each lookup throws, naming the field, if the id is absent from the root. The typed lookups
   * also throw if the view has another class, so the layout must contain all five ids.
   */
  public DiscoverFragment1_ViewBinding(DiscoverFragment1 target, View source) {
    this.target = target;

    target.leftMenuTitle = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'leftMenuTitle'", TextView.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'linearLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment1 target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMenuTitle = null;
    target.viewTitle = null;
    target.linearLayout = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
