/*
 * Wraps the header row of a store list. It takes no data, so updateData and onViewRecycled leave
 * the view as the layout created it.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.ShopListBean;

public class ShopListHeadViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ShopListBean.StoreListBean> {

    public ShopListHeadViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(ShopListBean.StoreListBean data, int position) {
    }

    @Override
    public void onViewRecycled() {

    }
}
