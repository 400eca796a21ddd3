/*
 * Backs a RecyclerView of restaurant entries on top of BaseRecyclerAdapter: every view type
 * inflates the same item_restaurant_info card, and each card is wrapped in a
 * RestaurantCollectionShopViewHolder. The holder is given this adapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.ui.OnBrowseShopItemClickListener;
import com.obnorel.client_android.viewholder.RestaurantCollectionShopViewHolder;

import studio.sytator.obnorel.R;

public class BrowseCollectionAdapter extends BaseRecyclerAdapter<BrowseFragmentData.ListBean, RecyclerView.ViewHolder> {
    /**
     * Public, so a view holder that has this adapter can read it. It is null until the setter
     * runs, so any reader must allow for that.
     */
    public OnBrowseShopItemClickListener mOnBrowseShopItemClickListener;

    public BrowseCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // viewType is ignored, so all rows share one card layout.
        return R.layout.item_restaurant_info;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Passes the adapter itself so the holder can reach the listener field above.
        return new RestaurantCollectionShopViewHolder(view,this);
    }

    public void setOnBrowseShopItemClickListener(OnBrowseShopItemClickListener onBrowseShopItemClickListener) {
        this.mOnBrowseShopItemClickListener = onBrowseShopItemClickListener;
    }
}
