/*
 * Binds BrowseFragmentData rows through BaseRecyclerAdapter, which asks this subclass for the row
 * layout and the holder. Every view type gets item_rv_browese and a RestaurantQuicklyViewHolder.
 * The click listener is kept in a public field that the holder can read.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.adapter.OnItemClickListener;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.viewholder.RestaurantQuicklyViewHolder;

import studio.sytator.obnorel.R;

public class BrowseFragmentAdapter extends BaseRecyclerAdapter<BrowseFragmentData, RecyclerView.ViewHolder> {

    public OnItemClickListener mOnItemClickListener;

    public BrowseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_rv_browese;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // The holder receives this adapter, which gives it access to mOnItemClickListener.
        RecyclerView.ViewHolder viewHolder =new RestaurantQuicklyViewHolder(itemView,this);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
