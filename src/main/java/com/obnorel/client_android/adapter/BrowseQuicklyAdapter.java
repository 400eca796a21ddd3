/*
 * Supplies a BaseRecyclerAdapter over restaurant entries in which every view type inflates
 * item_restaurant_info. Each card goes into a RestaurantQuicklyShopViewHolder that keeps a
 * reference to this adapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.ui.OnBrowseShopItemClickListener;
import com.obnorel.client_android.viewholder.RestaurantQuicklyShopViewHolder;

import studio.sytator.obnorel.R;

public class BrowseQuicklyAdapter extends BaseRecyclerAdapter<BrowseFragmentData.ListBean, RecyclerView.ViewHolder> {
    /**
     * Public so the holder can read it through the adapter; null until set, so readers must check
     * it.
     */
    public OnBrowseShopItemClickListener mOnBrowseShopItemClickListener;

    public BrowseQuicklyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // viewType is not used, so there is a single card layout.
        return R.layout.item_restaurant_info;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // The holder is given the adapter so it can reach the listener above.
        return new RestaurantQuicklyShopViewHolder(view,this);
    }

    public void setOnBrowseShopItemClickListener(OnBrowseShopItemClickListener onBrowseShopItemClickListener) {
        this.mOnBrowseShopItemClickListener = onBrowseShopItemClickListener;
    }
}
