/*
 * Binds one recommended restaurant card: the logo and content images, the name, a cuisine line,
 * and a rating and timing summary. Image and layout sizes are fixed once per holder from the
 * screen width, so every bind reuses the same targets and widths. The bound item is stored as the
 * row view's tag, and a tap hands that tag to the recommend adapter's shop-click listener, which
 * must be set before the user taps.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.adapter.BrowseRecommendAdapter;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class RestaurantRecommendStopViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<BrowseFragmentData.ListBean> {
	private Context ctx;
	private int logoWidth;
	private int logoHeight;
	private int contentWidth;
	private int contentHeight;
	@BindView(R.id.card_view_browse_shop_info)
	CardView mCardView;
	@BindView(R.id.ral_browse_shop_info)
	RelativeLayout mRelativeLayoutInfo;
	@BindView(R.id.iv_browse_shop_content)
	ImageView mIvContent;
	@BindView(R.id.tv_browse_shop_name)
	TextView mTvShopName;
	@BindView(R.id.tv_browse_shop_content)
	TextView mTvShopContent;
	@BindView(R.id.iv_browse_shop_logo)
	ImageView mIvLogo;
	@BindView(R.id.iv_browse_dispatch_icon)
	ImageView mIvDisIcon;
	@BindView(R.id.tv_browse_dispatch_content)
	TextView mTvDisContent;

	private View mItemView;
	private BrowseRecommendAdapter mBrowseRecommendAdapter;

	public RestaurantRecommendStopViewHolder(View itemView, BrowseRecommendAdapter browseRecommendAdapter) {
		super((itemView));
		ButterKnife.bind(this, itemView);
		mItemView = itemView;
		mBrowseRecommendAdapter = browseRecommendAdapter;
		ctx = mItemView.getContext();

		// All sizes come from this width by integer division; for 1080 the logo is 270 by 216, the
		// content image is 930 by 216 and the info panel is 216 tall.
		int screenWidth = DeviceUtils.getScreenWidthAndHeight(ctx, true);
		logoWidth = screenWidth / 4;
		logoHeight = screenWidth / 5;

		contentWidth = screenWidth - 150;
		contentHeight = screenWidth / 5;

		// Both casts assume the card and the info panel sit in a RelativeLayout, and any other
		// parent throws ClassCastException. The new sizes are written into the existing params
		// objects.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
		layoutParams.width = contentWidth;

		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRelativeLayoutInfo.getLayoutParams();
		layoutParams1.height = logoHeight;
	}
	
	@Override
	public void updateData(BrowseFragmentData.ListBean recommendBean, int position) {
		// The tag is the source of the click payload, so the listener always sends the bean from
		// the latest bind.
		mItemView.setTag(recommendBean);

		Glide.with(ctx).load(recommendBean.getLogo_url())
				.override(logoWidth, logoHeight)
				.into(mIvLogo);

		// The same logo URL is loaded a second time, scaled to the wider content size.
		Glide.with(ctx).load(recommendBean.getLogo_url())
				.override(contentWidth, contentHeight)
				.into(mIvContent);

		String demo;
		String str = "";
		StringBuilder sb = new StringBuilder();
		demo = recommendBean.getCuisines_zh_cn();
		// Joins dash-separated cuisines with " · ": "A-B-C" becomes "A · B · C" and "A" stays "A".
		// String.split drops trailing empty parts, so "A-" also gives "A", and an empty string
		// gives "".
		String[] cuisines_array = demo.split("-");
		for (int i = 0; i < cuisines_array.length; i++) {
			if (i == cuisines_array.length - 1) {
				sb = sb.append(cuisines_array[i]);
			} else {
				sb = sb.append( cuisines_array[i] + " · ");
			}
			str = sb.toString();
		}

		mTvShopName.setText(recommendBean.getName_zh_cn());

		mTvShopContent.setText(str);

		String prepare_meal_time = recommendBean.getPrepare_meal_time();
		String delivery_time = recommendBean.getDelivery_time();
		String rating = recommendBean.getRating();
		String reviews_count = String.valueOf(recommendBean.getReviews_count());

		mIvDisIcon.setBackgroundResource(R.mipmap.icon_browse_start);
		// The four values fill the resource's format placeholders in this order: rating, review
		// count, preparation time, delivery time.
		mTvDisContent.setText(StringUtils.format(ctx.getResources().getString(R.string.browse_dis_recommend_info), rating, reviews_count,prepare_meal_time,delivery_time));

		mItemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mBrowseRecommendAdapter.mOnBrowseShopItemClickListener.
						onBrowseShopItemClickListener(mItemView.getTag());
			}
		});
	}

	@Override
	public void onViewRecycled() {
	}
}
