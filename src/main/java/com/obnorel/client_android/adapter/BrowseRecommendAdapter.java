/*
 * Supplies the recommended-restaurants list as a BaseRecyclerAdapter over restaurant entries.
 * Every view type inflates item_restaurant_info, and each card is held in a
 * RestaurantRecommendStopViewHolder that gets this adapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.ui.OnBrowseShopItemClickListener;
import com.obnorel.client_android.viewholder.RestaurantRecommendStopViewHolder;

import studio.sytator.obnorel.R;

public class BrowseRecommendAdapter extends BaseRecyclerAdapter<BrowseFragmentData.ListBean, RecyclerView.ViewHolder> {

    /**
     * Public so the holder can read it through its adapter. It stays null until the setter runs,
     * so callers must check it first.
     */
    public OnBrowseShopItemClickListener mOnBrowseShopItemClickListener;

    public BrowseRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // All view types map to the same card layout.
        return R.layout.item_restaurant_info;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Gives the holder this adapter so it can reach the listener field.
        return new RestaurantRecommendStopViewHolder(view,this);
    }

    public void setOnBrowseShopItemClickListener(OnBrowseShopItemClickListener onBrowseShopItemClickListener) {
        this.mOnBrowseShopItemClickListener = onBrowseShopItemClickListener;
    }
}
