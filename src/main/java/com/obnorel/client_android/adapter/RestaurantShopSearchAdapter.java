/*
 * Shows ProductBean search results in one layout. Each holder gets the restaurant data, this
 * adapter, the shared product map and the isRestaurant flag. Callers can read or replace the map
 * through getMap and setMap, and a click listener can be set for holders to use.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.viewholder.RestaurantShopCarSearchViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import studio.sytator.obnorel.R;

public class RestaurantShopSearchAdapter extends BaseRecyclerAdapter<ProductBean, RecyclerView.ViewHolder> {

    /**
     * Public so that holders can reach it through the adapter. It stays null until the setter is
     * called.
     */
    public BrowseDetailsMenuProductAdapter.onRestaurantProductItemClickListener mOnRestaurantProductItemClickListener;

    private RestaurantBean mRestaurantDBData;

    private boolean isRestaurant;

    /**
     * All holders receive this same map instance, so an entry that one holder adds or removes is
     * seen by every holder and by getMap.
     */
    private HashMap<String, ProductBean> map =new HashMap<>();

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, ProductBean> getMap() {
        return map;
    }

    /**
     * Replaces only the adapter's reference. Holders created earlier keep the map they were given,
     * and only holders created later receive this new one.
     */
    public void setMap(HashMap<String, ProductBean> map) {
        this.map = map;
    }

    public void setMap(ArrayList<ProductBean> map) {

    }

    public RestaurantShopSearchAdapter(Context context,RestaurantBean RestaurantDBData, boolean isRestaurant) {
        super(context);
        this.isRestaurant = isRestaurant;
        mRestaurantDBData = RestaurantDBData;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // The map passed here is whatever the field holds at creation time, so a holder is tied to
        // that map instance.
        return new RestaurantShopCarSearchViewHolder(view, mRestaurantDBData,this,map,isRestaurant);
    }

    public void setOnRestaurantProductItemClickListener(BrowseDetailsMenuProductAdapter.onRestaurantProductItemClickListener onRestaurantProductItemClickListener) {
        mOnRestaurantProductItemClickListener = onRestaurantProductItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_shop_search_product;
    }
}
