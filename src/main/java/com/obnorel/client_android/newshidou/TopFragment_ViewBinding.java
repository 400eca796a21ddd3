/*
 * Connects TopFragment's annotated view fields to the views in an inflated layout and clears them
 * again. The constructor fills every field from the source view by id; unbind nulls the same
 * fields and drops its reference to the fragment.
 */
package com.obnorel.client_android.newshidou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  /**
   * Each lookup fails with an exception when the id is missing or the view has another type; the
   * quoted field name goes into that error message.
   */
  public TopFragment_ViewBinding(TopFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.top_share = Utils.findRequiredViewAsType(source, R.id.top_share, "field 'top_share'", ImageView.class);
    target.top_day = Utils.findRequiredViewAsType(source, R.id.top_day, "field 'top_day'", ImageView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.recycler_top = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recycler_top'", RecyclerView.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.layout_linear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layout_linear'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    TopFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.relativeLayout = null;
    target.top_share = null;
    target.top_day = null;
    target.recycler_list = null;
    target.recycler_top = null;
    target.top_bg = null;
    target.layout_linear = null;
    target.tv_no = null;
  }
}
