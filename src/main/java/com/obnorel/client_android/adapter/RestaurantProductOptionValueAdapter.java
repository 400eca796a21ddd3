/*
 * Shows ProductOptionValueBean rows in one layout. Each RestaurantProductOptionValueViewHolder
 * gets this adapter, so any shared state or callbacks reach the holder through that reference.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.viewholder.RestaurantProductOptionValueViewHolder;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionValueAdapter extends BaseRecyclerAdapter<ProductOptionValueBean,RecyclerView.ViewHolder>{


    public RestaurantProductOptionValueAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RestaurantProductOptionValueViewHolder(view,this);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // viewType is ignored, so all rows share this layout.
        return R.layout.item_dialog_restaurant_food_details_other;
    }
}
