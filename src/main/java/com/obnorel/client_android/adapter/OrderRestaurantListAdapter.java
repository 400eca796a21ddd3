/*
 * Shows OrderSubmitRestRequest rows in one fixed layout. It only supplies BaseRecyclerAdapter with
 * the holder type and the layout id, and its holders get no reference back to this adapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.viewholder.OrderRestaurantListVH;

import studio.sytator.obnorel.R;

/**
 * 购物车-multi_rest_prods列表
 */
public class OrderRestaurantListAdapter extends BaseRecyclerAdapter<OrderSubmitRestRequest, RecyclerView.ViewHolder> {


    public OrderRestaurantListAdapter( Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
      // Only the view is passed, so the holder cannot reach any adapter state.
      return new OrderRestaurantListVH(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.dialog_order_restaurant_item_list;
    }
}
