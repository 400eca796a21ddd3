/*
 * Binds nine views of a menu product card layout onto RestaurantProductViewHolder's fields by
 * resource id, casting each to its field's type, and unbind sets them all back to null. No click
 * listeners are attached here; the holder sets its own in updateData.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantProductViewHolder_ViewBinding implements Unbinder {
  private RestaurantProductViewHolder target;

  public RestaurantProductViewHolder_ViewBinding(RestaurantProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, it fails
    // with an exception naming the quoted field. This layout and the holder's fields must
    // therefore change together.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view_browse_details_menu, "field 'mCardView'", CardView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_info, "field 'mTvInfo'", TextView.class);
    target.mRalPrice = Utils.findRequiredViewAsType(source, R.id.ral_browse_details_menu_price, "field 'mRalPrice'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_price, "field 'mTvPrice'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_content, "field 'mIvContent'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'mIvAdd'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_menu_num, "field 'mTvNum'", TextView.class);
    target.mIvSubtract = Utils.findRequiredViewAsType(source, R.id.minus_number, "field 'mIvSubtract'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestaurantProductViewHolder target = this.target;
    // unbind is single-use, since target is nulled on the first call and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields so the holder no longer refers to the card's views.
    target.mCardView = null;
    target.mTvName = null;
    target.mTvInfo = null;
    target.mRalPrice = null;
    target.mTvPrice = null;
    target.mIvContent = null;
    target.mIvAdd = null;
    target.mTvNum = null;
    target.mIvSubtract = null;
  }
}
