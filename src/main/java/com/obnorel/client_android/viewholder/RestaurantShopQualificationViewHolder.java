/*
 * Shows one shop qualification image in a list. The image is loaded with Glide, sized from the
 * screen width, and a built-in placeholder is used when the URL is empty. A tap on the image
 * reports its position to a callback that must first be set through setOnClickListener.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.utils.DeviceUtils;

import studio.sytator.obnorel.R;

// 商店资质
public class RestaurantShopQualificationViewHolder
        extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<String> {
    @BindView(R.id.shop_qualification_img)
    ImageView mShopImg;
    /**
     * Stays null until setOnClickListener is called. The image's click handler calls it without a
     * null check, so it must be set before the image can be tapped.
     */
    private setOnClick mSetOnClick;

    private View mItemView;
    Context mContext;

    /**
     * The callback receives the adapter position captured when the item was last bound.
     */
    public interface setOnClick {
        void mOnClickListener(int position);
    }

    public RestaurantShopQualificationViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateData(String item, final int position) {
        // Derives the Glide target size from the value returned for (mContext, true). For example,
        // 1080 gives a 540×360 override.
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mContext, true);
        int width = screenWidth / 2;
        int height = screenWidth / 3;
        // 没有图片的时候用默认图片
        if (TextUtils.isEmpty(item)) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_placeholder_item)
                    .placeholder(R.drawable.img_loading)
                    .override(width,height)
                    .error(R.drawable.icon_placeholder_item)
                    .into(mShopImg);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .override(width,height)
                    .placeholder(R.drawable.img_loading)
                    .error(R.drawable.icon_placeholder_item)
                    .into(mShopImg);
        }

        // The listener is replaced on every bind so it reports the current position.
        mShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetOnClick.mOnClickListener(position);
            }
        });

    }
    /**
     * Must be called before the image is tapped; a later call replaces the earlier callback.
     */
    public void setOnClickListener(setOnClick onClick) {
        this.mSetOnClick = onClick;
    }

    @Override
    public void onViewRecycled() {

    }
}
