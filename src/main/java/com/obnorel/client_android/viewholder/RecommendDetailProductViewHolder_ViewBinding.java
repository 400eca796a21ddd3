/*
 * Looks up the image and text views for RecommendDetailProductViewHolder by id and assigns them,
 * and unbind sets them to null. A missing id or a wrong view type makes the lookup throw an
 * exception that names the field.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RecommendDetailProductViewHolder_ViewBinding implements Unbinder {
  private RecommendDetailProductViewHolder target;

  public RecommendDetailProductViewHolder_ViewBinding(RecommendDetailProductViewHolder target,
      View source) {
    this.target = target;

    target.mProIV = Utils.findRequiredViewAsType(source, R.id.iv_recommend_drinks_item, "field 'mProIV'", ImageView.class);
    target.mProTV = Utils.findRequiredViewAsType(source, R.id.tv_recommend_drinks_item, "field 'mProTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendDetailProductViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProIV = null;
    target.mProTV = null;
  }
}
