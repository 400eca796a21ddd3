/*
 * Shows RestaurantProductData rows with the item_restaurant_product layout. Each holder gets the
 * restaurant bean from the constructor and the adapter itself, so it can reach the public click
 * listener field.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.viewholder.RestaurantProductViewHolder;

import studio.sytator.obnorel.R;

public class BrowseDetailsMenuProductAdapter extends BaseRecyclerAdapter<RestaurantProductData,RecyclerView.ViewHolder>  {
    /**
     * The same bean is shared by every holder this adapter creates.
     */
    private RestaurantBean mRestaurantDBData;
    public BrowseDetailsMenuProductAdapter(Context context, RestaurantBean restaurantDBData) {
        super(context);
        this.mRestaurantDBData=restaurantDBData;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new RestaurantProductViewHolder(itemView,mRestaurantDBData,this);
    }

    @Override
    protected int getContentLayoutId(int viewType) {

        return R.layout.item_restaurant_product;
    }

    /**
     * Public so holders can call it through the adapter reference. It stays null until the setter
     * is called.
     */
    public onRestaurantProductItemClickListener  mOnRestaurantProductItemClickListener;

    public void setOnRestaurantProductItemClickListener(onRestaurantProductItemClickListener mOnRestaurantProductItemClickListener) {
        this.mOnRestaurantProductItemClickListener = mOnRestaurantProductItemClickListener;
    }

    public interface onRestaurantProductItemClickListener{
        void onRestaurantProductItemClickListener();
    }
}
