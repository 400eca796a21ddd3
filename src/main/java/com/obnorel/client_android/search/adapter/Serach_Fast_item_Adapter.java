/*
 * RecyclerView adapter for a FastBean store list. Each row shows the Chinese name, Chinese
 * cuisines and the delivery time. The list is kept by reference, so later changes to it show only
 * after a notify call on this adapter.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.search.bean.FastBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class Serach_Fast_item_Adapter extends RecyclerView.Adapter<Serach_Fast_item_Adapter.MyViewholder> {
    private Context context;
    private List<FastBean.DataBean.StoreListBean> listBeans;

    public Serach_Fast_item_Adapter(Context context, List<FastBean.DataBean.StoreListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params. The RecyclerView then attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_fragment, parent, false);

        return new MyViewholder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {

        // Each bind reads the store at this position from the shared list. The holder keeps no
        // copy of the data.
        holder.textView.setText(listBeans.get(position).getName_zh_cn());
        holder.textview2.setText(listBeans.get(position).getCuisines_zh_cn());
        holder.textview3.setText(listBeans.get(position).getDelivery_time());

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, so that list must not
        // be null.
        return listBeans.size();
    }


    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * enclosing adapter.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        TextView textView, textview2, textview3;
        ImageView img;

        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_search_text1);
            textview2 = itemView.findViewById(R.id.item_search_text2);
            textview3 = itemView.findViewById(R.id.hour_item);

        }
    }
}
