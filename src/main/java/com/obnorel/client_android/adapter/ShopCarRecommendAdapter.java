/*
 * Shows RecommendResponseBean rows in one layout. Each ShopCarRecommendViewHolder gets this
 * adapter, so it can reach mOnItemClickListener, which stays null until setOnItemClickListener is
 * called.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.viewholder.ShopCarRecommendViewHolder;

import studio.sytator.obnorel.R;

/**
 * 餐厅结算页面
 */
public class ShopCarRecommendAdapter extends BaseRecyclerAdapter<RecommendResponseBean, RecyclerView.ViewHolder> {

    public OnOrderItemClickListener mOnItemClickListener;
    /**
     * Holds the same context that was passed to the base constructor.
     */
    private Context mContext;

    public ShopCarRecommendAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ShopCarRecommendViewHolder(view, this);
    }


    public void setOnItemClickListener(OnOrderItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_shop_car_recommend;
    }

}
