/*
 * Shows cart products in one fixed layout. The three public listener fields are exposed to each
 * RestaurantShopCarViewHolder through the adapter reference it receives. Each field is null until
 * its setter is called, so holders must check for null before they call back.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.viewholder.RestaurantShopCarViewHolder;

import studio.sytator.obnorel.R;

/**
 * 餐厅结算页面
 */
public class RestaurantShopCarAdapter extends BaseRecyclerAdapter<ProductBean, RecyclerView.ViewHolder> {

    public onShopCarAddListener mOnShopCarAddListener;
    public onShopCarSubListener mOnShopCarSubListener;
    public onDeleteListener mOnDeleteListener;

    public RestaurantShopCarAdapter(Context context) {
        super(context);

    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RestaurantShopCarViewHolder(view,this);
    }

    /**
     * Callback that receives the product whose add action was triggered.
     */
    public interface onShopCarAddListener {
        void onShopCarAddListener(ProductBean bean);
    }

    public void setOnShopCarAddListener(RestaurantShopCarAdapter.onShopCarAddListener onShopCarAddListener) {
        mOnShopCarAddListener = onShopCarAddListener;
    }

    /**
     * Callback that receives the product together with its row position.
     */
    public interface onShopCarSubListener {
        void onShopCarSubListener(ProductBean bean, int position);
    }

    public void setOnShopCarSubListener(RestaurantShopCarAdapter.onShopCarSubListener onShopCarSubListener) {
        mOnShopCarSubListener = onShopCarSubListener;
    }

    /**
     * Callback that receives only the id string of the item.
     */
    public interface onDeleteListener {
        void onDeleteListener(String itemId);
    }

    public void setmOnDeleteListener(onDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_restaurant_shop_car_new;
    }

}
