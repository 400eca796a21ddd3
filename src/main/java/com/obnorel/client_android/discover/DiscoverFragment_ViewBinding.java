/*
 * Connects the list, title bar, banner, number indicator, search button and refresh layout of the
 * discover page to DiscoverFragment's fields. The constructor resolves each one by id inside the
 * given root view. unbind clears the fields again so the fragment stops referring to those views.
 * A binding is meant to be used once: it is built, and then unbound a single time.
 */
package com.obnorel.client_android.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.youth.banner.Banner;

import studio.sytator.obnorel.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * title_layout must be a LinearLayout in this layout, and bu_search must be an RLinearLayout. A
   * wrong type or a missing id makes the lookup throw with the field name in its message.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'linearLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.num_indicator_tv = Utils.findRequiredViewAsType(source, R.id.num_indicator_tv, "field 'num_indicator_tv'", TextView.class);
    target.bu_search = Utils.findRequiredViewAsType(source, R.id.bu_search, "field 'bu_search'", RLinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Nulling target first makes any repeated unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
    target.banner = null;
    target.num_indicator_tv = null;
    target.bu_search = null;
    target.refresh = null;
  }
}
