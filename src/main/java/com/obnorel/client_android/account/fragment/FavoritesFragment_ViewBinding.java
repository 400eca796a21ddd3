/*
 * Butter Knife binding for FavoritesFragment: the constructor finds the list, its refresh layout
 * and the un-collection button and layout in the given root and stores them in the fragment;
 * unbind nulls them. No listeners are attached, so unbind only clears fields, and it can succeed
 * once.
 */
package com.obnorel.client_android.account.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * Has no one-argument form, so the caller must pass the root view that holds these ids,
   * typically the fragment's inflated view.
   */
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.mUnCollectionBtn = Utils.findRequiredViewAsType(source, R.id.un_collection_btn, "field 'mUnCollectionBtn'", CTextView.class);
    target.mUnCollectionRal = Utils.findRequiredViewAsType(source, R.id.un_collection_ral, "field 'mUnCollectionRal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.mUnCollectionBtn = null;
    target.mUnCollectionRal = null;
  }
}
