/*
 * Lists OrderDetailProductValueData items through BaseRecyclerAdapter. That base class asks here
 * for the row layout and for an OrderDetailProductValueViewHolder wrapping each inflated view.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.viewholder.OrderDetailProductValueViewHolder;

import studio.sytator.obnorel.R;

public class OrderDetailProductValueAdapter extends BaseRecyclerAdapter<OrderDetailProductValueData, RecyclerView.ViewHolder> {

    public OrderDetailProductValueAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new OrderDetailProductValueViewHolder(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.dialog_item_product_value_order_detail;
    }

}
