/*
 * Shows one recommended item in the shopping cart as an image and a name, and reports taps on the
 * image through the owning ShopCarRecommendAdapter. The constructor keeps the adapter and has
 * ButterKnife fill the annotated views. updateData sets the name, loads the image through
 * GlideImgManager and attaches the click handler.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OnOrderItemClickListener;
import com.obnorel.client_android.adapter.ShopCarRecommendAdapter;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.utils.GlideImgManager;

import studio.sytator.obnorel.R;

public class ShopCarRecommendViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<RecommendResponseBean>, OnOrderItemClickListener {
    @BindView(R.id.iv_shop_car_recommend_name)
    ImageView mPicIV;
    @BindView(R.id.tv_shop_car_recommend_name)
    TextView mNameTV;
    private View mItemView;
    private ShopCarRecommendAdapter mAdapter;
    private Context mContext;

    public ShopCarRecommendViewHolder(View mItemView, ShopCarRecommendAdapter mShopCarRecommendAdapter) {
        super(mItemView);
        this.mItemView = mItemView;
        mContext = mItemView.getContext();
        mAdapter = mShopCarRecommendAdapter;
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void updateData(RecommendResponseBean data, final int position) {
        mNameTV.setText(data.getName_zh_cn());
        GlideImgManager.glideLoader(data.getImage(), mPicIV);
        mPicIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read from the adapter when the tap happens, not when the row is
                // bound. It receives the whole row view rather than the tapped image, together
                // with the position this row was bound at.
                mAdapter.mOnItemClickListener.onItemClick(mItemView,position);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
