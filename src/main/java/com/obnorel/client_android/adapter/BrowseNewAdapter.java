/*
 * Supplies the newest-restaurants list as a BaseRecyclerAdapter over restaurant entries. Every
 * view type uses the item_restaurant_info card, wrapped in a RestaurantNewShopViewHolder that is
 * given this adapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.ui.OnBrowseShopItemClickListener;
import com.obnorel.client_android.viewholder.RestaurantNewShopViewHolder;

import studio.sytator.obnorel.R;

/**
 * 探索最新的适配器
 */
public class BrowseNewAdapter extends BaseRecyclerAdapter<BrowseFragmentData.ListBean, RecyclerView.ViewHolder> {

    /**
     * Public so the view holder can read it through the adapter it was given. It stays null until
     * setOnBrowseShopItemClickListener is called.
     */
    public OnBrowseShopItemClickListener mOnBrowseShopItemClickListener;

    public BrowseNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // Does not depend on viewType; all rows use the same card.
        return R.layout.item_restaurant_info;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Passing this adapter lets the holder reach the listener field.
        return new RestaurantNewShopViewHolder(view, this);
    }

    public void setOnBrowseShopItemClickListener(OnBrowseShopItemClickListener onBrowseShopItemClickListener) {
        this.mOnBrowseShopItemClickListener = onBrowseShopItemClickListener;
    }
}
