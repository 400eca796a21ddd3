/*
 * Lists OrderSubmitRestRequest.DataBean entries through BaseRecyclerAdapter. That base class calls
 * back here for the row layout and for a holder wrapping each inflated view, here an
 * OrderDetailProductViewHolder.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.viewholder.OrderDetailProductViewHolder;

import studio.sytator.obnorel.R;

public class OrderDetailProductAdapter extends BaseRecyclerAdapter<OrderSubmitRestRequest.DataBean, RecyclerView.ViewHolder> {

    public OrderDetailProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new OrderDetailProductViewHolder(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.dialog_item_product_order_detail;
    }

}
