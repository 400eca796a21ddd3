/*
 * Feeds a ListView with one text row per RestaurantMenuData, showing its name and painting the row
 * white when the entry is selected and transparent otherwise. getView reuses recycled rows through
 * a Holder kept in the view's tag, and notifyAllData swaps in a new list and redraws.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnorel.client_android.db.RestaurantMenuData;

import java.util.List;

import studio.sytator.obnorel.R;

public class LeftListAdapter extends BaseAdapter {

    private Context context;
    private List<RestaurantMenuData> leftStr;

    public LeftListAdapter(Context context, List<RestaurantMenuData> leftStr) {
        this.leftStr = leftStr;
        this.context = context;
    }

    @Override
    public int getCount() {
        return leftStr.size();
    }

    @Override
    public Object getItem(int position) {
        return leftStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when the list is reordered or
        // replaced.
        return position;
    }

    private class Holder {
        private TextView left_list_item;
        public void updataView(int position) {
            left_list_item.setText(leftStr.get(position).getName_zh_cn());
            // Both branches set the background, so a recycled row never keeps the colour of the
            // entry it showed before.
            if (leftStr.get(position).isSelect()
            ) {
                left_list_item.setBackgroundColor(Color.rgb(255, 255, 255));
            } else {
                left_list_item.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row stores its Holder as the tag and a recycled row gets it back, so findViewById
        // runs once per row view.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.left_list_item, null);
            holder.left_list_item = (TextView) convertView.findViewById(R.id.left_list_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.updataView(position);
        return convertView;
    }

    public void notifyAllData(List<RestaurantMenuData> leftStr){
        this.leftStr = leftStr;
        notifyDataSetChanged();
    }
}
