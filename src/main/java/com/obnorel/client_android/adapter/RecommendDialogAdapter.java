/*
 * Shows ProductBean rows in one layout. Each RecommendDialogViewHolder gets this adapter so it can
 * reach the product click listener, which uses the listener type declared in
 * BrowseDetailsMenuProductAdapter.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.viewholder.RecommendDialogViewHolder;

import studio.sytator.obnorel.R;

public class RecommendDialogAdapter extends BaseRecyclerAdapter<ProductBean, RecyclerView.ViewHolder> {
    /**
     * Public so that holders can read it. It stays null until
     * setOnRestaurantProductItemClickListener is called.
     */
    public BrowseDetailsMenuProductAdapter.onRestaurantProductItemClickListener mOnRestaurantProductItemClickListener;

    public RecommendDialogAdapter(Context context) {
        super(context);

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecommendDialogViewHolder(view,this);
    }
    public void setOnRestaurantProductItemClickListener(BrowseDetailsMenuProductAdapter.onRestaurantProductItemClickListener onRestaurantProductItemClickListener) {
        mOnRestaurantProductItemClickListener = onRestaurantProductItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_restaurant_shop_car;
    }

}
