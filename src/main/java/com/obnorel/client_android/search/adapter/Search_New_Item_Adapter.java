/*
 * BaseAdapter for list views that shows stores from a NewBean list. Each row shows the Chinese
 * name, Chinese cuisines, the logo loaded with Glide and the delivery time.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.search.bean.NewBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class Search_New_Item_Adapter extends BaseAdapter {
    private Context context;
    private List<NewBean.DataBean.StoreListBean >listBeans;

    public Search_New_Item_Adapter(Context context, List<NewBean.DataBean.StoreListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list passed in, so that list must not be null.
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns a null item, and getItemId returns 0. Callers that need the store
        // must read it from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so rows are never
        // reused while scrolling.
        View view=View.inflate(context,R.layout.search_new_item,null);
        TextView textView= view.findViewById(R.id.item_search_text1);
        textView.setText(listBeans.get(position).getName_zh_cn());
        TextView textView2= view.findViewById(R.id.item_search_text2);
        textView2.setText(listBeans.get(position).getCuisines_zh_cn());
        ImageView imageView=view.findViewById(R.id.item_image);
        Glide.with(context).load(listBeans.get(position).getLogo()).into(imageView);
        TextView textView3=view.findViewById(R.id.hour_item);
        textView3.setText(listBeans.get(position).getDelivery_time());
        return view;
    }
}
