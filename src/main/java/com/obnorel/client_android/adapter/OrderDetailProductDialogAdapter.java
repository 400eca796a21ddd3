/*
 * Lists OrderDetailProductResponse items through BaseRecyclerAdapter. That base class asks here
 * for the row layout and for an OrderDetailProductDialogViewHolder wrapping each inflated view.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.viewholder.OrderDetailProductDialogViewHolder;

import studio.sytator.obnorel.R;

public class OrderDetailProductDialogAdapter extends BaseRecyclerAdapter<OrderDetailProductResponse, RecyclerView.ViewHolder> {

    public OrderDetailProductDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new OrderDetailProductDialogViewHolder(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.dialog_item_product_order_detail;
    }

}
