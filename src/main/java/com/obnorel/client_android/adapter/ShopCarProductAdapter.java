/*
 * Shows cart product rows in one layout for every view type. It only supplies a holder factory and
 * a layout id to BaseRecyclerAdapter, and it keeps no listeners of its own.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.ShopCarListData;
import com.obnorel.client_android.viewholder.ShopCarProductViewHolder;

import studio.sytator.obnorel.R;

/**
 *   购物车-多餐厅时 饮料和餐具
 */
public class ShopCarProductAdapter extends BaseRecyclerAdapter<ShopCarListData.RestaurantBean.ProductBean, RecyclerView.ViewHolder> {


    public ShopCarProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // The holder gets only the view, with no adapter reference.
        return new ShopCarProductViewHolder(view);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_shop_car_product;
    }

}
