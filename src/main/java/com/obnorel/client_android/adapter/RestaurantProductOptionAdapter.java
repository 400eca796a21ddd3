/*
 * Shows ProductOptionBean rows, using the same layout for every view type. The holders get only
 * their view, so this adapter holds no listener or selection state.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.viewholder.RestaurantProductOptionViewHolder;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionAdapter extends BaseRecyclerAdapter<ProductOptionBean, RecyclerView.ViewHolder> {
    public RestaurantProductOptionAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RestaurantProductOptionViewHolder(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // The layout is the same whatever viewType is.
        return R.layout.item_dialog_restaurant_food_details;
    }
}
