/*
 * Fills a list widget with store entries, one row per element of the supplied list. Each row shows
 * the element's name, cuisines, logo image and delivery time. getView reads the list directly by
 * position, so getItem and getItemId play no part in what is displayed.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.search.bean.Recommend_Bean;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * 功能：搜索页商家推荐
 */

public class Serach_Recommend_item_Adapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show up in getCount and
     * getView once the widget redraws.
     */
    private List<Recommend_Bean.DataBean.StoreListBean> listBeans;

    public Serach_Recommend_item_Adapter(Context context, List<Recommend_Bean.DataBean.StoreListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }


    @Override
    public int getCount() {
        // The row count is the list size, so a null list fails here rather than showing an empty
        // widget.
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row with no parent and fills it from
        // the element at position.
        View view = View.inflate(context, R.layout.search_recommend_item, null);
        TextView textView = view.findViewById(R.id.item_search_text1);
        textView.setText(listBeans.get(position).getName_zh_cn());
        TextView tv=view.findViewById(R.id.item_search_text2);
        tv.setText(listBeans.get(position).getCuisines_zh_cn());
        ImageView imageView = view.findViewById(R.id.item_image);
        // Glide loads the logo off the main thread and sets it on the image view when it arrives,
        // tied to the given context's lifecycle.
        Glide.with(context).load(listBeans.get(position).getLogo()).into(imageView);

        TextView tv_hour = view.findViewById(R.id.hour_item);
        tv_hour.setText(listBeans.get(position).getDelivery_time());


        return view;
    }
}
