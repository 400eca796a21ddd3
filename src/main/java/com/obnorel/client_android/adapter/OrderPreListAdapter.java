/*
 * Lists OrderPreferenceBean items in one row layout. Each OrderPreViewHolder gets this adapter,
 * which lets it reach onOrderItemClickListener.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.viewholder.OrderPreViewHolder;

import studio.sytator.obnorel.R;

/**
 * 订单备注
 */
public class OrderPreListAdapter extends BaseRecyclerAdapter<OrderPreferenceData.OrderPreferenceBean, RecyclerView.ViewHolder> {

    /**
     * Stays null until setOnPreItemClickListener is called, so code that reads it must allow for
     * null.
     */
    public OnOrderItemClickListener onOrderItemClickListener;
    public OrderPreListAdapter(Context context ) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new OrderPreViewHolder(view, this);
    }


    public void setOnPreItemClickListener(OnOrderItemClickListener onOrderItemClickListener){
        this.onOrderItemClickListener=onOrderItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.side_dishes_item;
    }
}
