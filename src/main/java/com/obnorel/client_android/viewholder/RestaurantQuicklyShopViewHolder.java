/*
 * Shows one restaurant from the browse data as a fixed-width card in a RecyclerView and reports
 * taps to the owning BrowseQuicklyAdapter. The constructor binds the views and sets the card width
 * once. Each updateData call then sets the closed overlay and loads the images, name, cuisines and
 * rating line for that bind.
 */
package com.obnorel.client_android.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.BrowseQuicklyAdapter;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtil;

import studio.sytator.obnorel.R;

/**
 * 包名称：com.obnorel.client_android.viewholder
 * 文件描述: viewholder
 */
public class RestaurantQuicklyShopViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<BrowseFragmentData.ListBean> {
    @BindView(R.id.img)
    ImageView mIvContent;
    @BindView(R.id.name)
    TextView mTvShopName;
    @BindView(R.id.caipin)
    TextView mTvShopContent;
    @BindView(R.id.logo)
    ImageView mIvLogo;
    @BindView(R.id.rating)
    TextView mTvDisContent;
    @BindView(R.id.transparent_view)
    RelativeLayout transparent_view;
    @BindView(R.id.ral_dining_room)
    RelativeLayout ral_dining_room;

    private BrowseQuicklyAdapter mBrowseQuicklyAdapter;

    public RestaurantQuicklyShopViewHolder(View itemView, BrowseQuicklyAdapter browseShopAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The cast needs ral_dining_room to sit directly in the RecyclerView as the item's root.
        // The card is narrower than the screen by 50 dp in pixels, so on a 1080 px screen where 50
        // dp is 150 px it is 930 px wide.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ral_dining_room.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(itemView.getContext()) - PxDpUtil.dp2px(50.0F);
        ral_dining_room.setLayoutParams(params);
        mBrowseQuicklyAdapter = browseShopAdapter;
    }

    @Override
    public void updateData(final BrowseFragmentData.ListBean quickReachBean, int position) {

        // Only an opened value of exactly "1" hides the overlay, and any other value shows it.
        // Both branches set visibility because a recycled holder keeps whatever the previous bind
        // left.
        if (quickReachBean.getOpened().equals("1")) {
            transparent_view.setVisibility(View.GONE);
        } else {
            transparent_view.setVisibility(View.VISIBLE);
        }
        GlideImgManager.glideLoader(quickReachBean.getLogo_url(), mIvLogo);
        GlideImgManager.glideLoader(quickReachBean.getImage_url(), mIvContent);
        // Both the Chinese and English names and cuisines go to LanguageUtil.getZhEn, which
        // returns the text to display.
        mTvShopName.setText(LanguageUtil.getZhEn(quickReachBean.getName_zh_cn(), quickReachBean.getName_en()));
        mTvShopContent.setText(LanguageUtil.getZhEn(quickReachBean.getCuisines_zh_cn(), quickReachBean.getCuisines_en()));
        // Rating, distance and estimated arrival time are joined with a bare middle dot and no
        // surrounding spaces.
        mTvDisContent.setText(quickReachBean.getRating() + "·" + quickReachBean.getDistance() + "·" + quickReachBean.getEstimated_arrival_time());
        //设置item的点击侦听
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured from this bind call, which is why the parameter is
                // final.
                mBrowseQuicklyAdapter.mOnBrowseShopItemClickListener.onBrowseShopItemClickListener(quickReachBean);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
