/*
 * Wires the header, count, grid and close-icon fields of RecommendProItemViewHolder to their
 * layout views, and clears them on unbind. Each lookup is required and cast to the field's type,
 * so a missing or mistyped view fails at bind time. unbind nulls every field and the target, and a
 * second call throws IllegalStateException.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class RecommendProItemViewHolder_ViewBinding implements Unbinder {
  private RecommendProItemViewHolder target;

  public RecommendProItemViewHolder_ViewBinding(RecommendProItemViewHolder target, View source) {
    this.target = target;

    target.closeMenu = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_close, "field 'closeMenu'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ral_browse_details_menu, "field 'mRelativeLayout'", RelativeLayout.class);
    // The count view is looked up as the custom CTextView type, not a plain TextView.
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_total, "field 'mTvTotalCount'", CTextView.class);
    target.mTvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_type, "field 'mTvMenuType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse_details_menu_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendProItemViewHolder target = this.target;
    // Nulling target right after this check lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeMenu = null;
    target.mRelativeLayout = null;
    target.mTvTotalCount = null;
    target.mTvMenuType = null;
    target.mRecyclerView = null;
  }
}
