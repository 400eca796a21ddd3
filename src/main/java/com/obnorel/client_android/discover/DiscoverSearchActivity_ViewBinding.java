/*
 * Connects the close icon, search field, result list and type_2 container of the search screen to
 * DiscoverSearchActivity's fields. unbind clears them again. The lookups throw, naming the field,
 * when an id is missing or the view has another class.
 */
package com.obnorel.client_android.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;

import studio.sytator.obnorel.R;

public class DiscoverSearchActivity_ViewBinding implements Unbinder {
  private DiscoverSearchActivity target;

  /**
   * Uses the window's decor view as the root. The activity's content must already be set, or the
   * lookups will not find the views.
   */
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", REditText.class);
    target.rvEquity = Utils.findRequiredViewAsType(source, R.id.rv_equity, "field 'rvEquity'", RecyclerView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverSearchActivity target = this.target;
    // Nulling target before the fields means a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.editSearch = null;
    target.rvEquity = null;
    target.type2 = null;
  }
}
