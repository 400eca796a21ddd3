/*
 * Shows RecommendResponseBeanItem rows with one layout for every view type. It gives
 * BaseRecyclerAdapter only a holder factory and a layout id, and it keeps no listener or state of
 * its own.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.RecommendResponseBeanItem;
import com.obnorel.client_android.viewholder.RecommendDetailProductViewHolder;

import studio.sytator.obnorel.R;

/**
 *商品详情推荐列表
 */
public class RecommendDetailsMenuProductAdapter extends BaseRecyclerAdapter<RecommendResponseBeanItem, RecyclerView.ViewHolder> {

    public RecommendDetailsMenuProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // The holder gets only the row view, not this adapter.
        return new RecommendDetailProductViewHolder(view);
    }


    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_recommend_drinks;
    }

}
