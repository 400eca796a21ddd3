/*
 * Assigns each bound view field of a RestaurantRecommendStopViewHolder from its item view by id,
 * and clears them all again on unbind. ButterKnife.bind on the holder creates this binding, and
 * unbind may run only once per binding.
 */
package com.obnorel.client_android.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantRecommendStopViewHolder_ViewBinding<T extends RestaurantRecommendStopViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public RestaurantRecommendStopViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from source or the view is not of the
		// expected type, and the quoted field name goes into that error message.
		target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view_browse_shop_info, "field 'mCardView'", CardView.class);
		target.mRelativeLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ral_browse_shop_info, "field 'mRelativeLayoutInfo'", RelativeLayout.class);
		target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_browse_shop_content, "field 'mIvContent'", ImageView.class);
		target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_browse_shop_name, "field 'mTvShopName'", TextView.class);
		target.mTvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_browse_shop_content, "field 'mTvShopContent'", TextView.class);
		target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_browse_shop_logo, "field 'mIvLogo'", ImageView.class);
		target.mIvDisIcon = Utils.findRequiredViewAsType(source, R.id.iv_browse_dispatch_icon, "field 'mIvDisIcon'", ImageView.class);
		target.mTvDisContent = Utils.findRequiredViewAsType(source, R.id.tv_browse_dispatch_content, "field 'mTvDisContent'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCardView = null;
		target.mRelativeLayoutInfo = null;
		target.mIvContent = null;
		target.mTvShopName = null;
		target.mTvShopContent = null;
		target.mIvLogo = null;
		target.mIvDisIcon = null;
		target.mTvDisContent = null;

		// Clearing target releases the holder and also marks this binding as spent for the check
		// above.
		this.target = null;
	}
}
