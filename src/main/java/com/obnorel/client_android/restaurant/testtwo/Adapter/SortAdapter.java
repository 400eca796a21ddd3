/*
 * Lists menu categories in a RecyclerView, leaving out every entry whose drink value is non-empty.
 * getItemCount and onBindViewHolder both walk the full list and count only non-drink entries, so
 * row positions index that filtered sequence, not list. checkedPosition names the highlighted row
 * in those same row positions; setCheckedPosition stores it and redraws all rows, and SortHolder
 * draws that row with a yellow background and text colour and the rest plain.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.ganged.RvAdapter;
import com.obnorel.client_android.ganged.RvHolder;
import com.obnorel.client_android.ganged.RvListener;

import java.util.List;

import studio.sytator.obnorel.R;

public class SortAdapter extends RvAdapter<RestaurantMenuData> {

    /**
     * Defaults to 0, so the first non-drink row is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public SortAdapter(Context mContext, List<RestaurantMenuData> list, RvListener listener) {
        super(mContext, list, listener);
    }

    @Override
    public int getItemCount() {
        // Counts only entries with an empty drink value. For example, 5 entries with 2 drinks give
        // 3 rows, and onBindViewHolder binds row 0 to 2 to those three entries.
        int number = 0;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getDrink())) {//不是饮品
                number = number + 1;
            }
        }
        return number;
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        // Row positions skip the drink entries, as getItemCount does.
        int count = -1;
        for (int i = 0; i < list.size(); i++) {
            // The && stops count from rising on drink entries. For example, with list [A, drink,
            // C] and position 1, A makes count 0, the drink is skipped, and C makes count 1 and is
            // bound.
            if (TextUtils.isEmpty(list.get(i).getDrink()) && ++count == position) {
                holder.bindHolder(list.get(i), position);
                return;
            }
        }
    }

    /**
     * Replaces the list and redraws, so row count and rows are recomputed from the new list while
     * checkedPosition is kept as is.
     */
    public void setData(List<RestaurantMenuData> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected RvHolder getHolder(View v, int viewType) {
        return new SortHolder(v, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }


    private class SortHolder extends RvHolder<RestaurantMenuData> {

        private TextView tvName;

        SortHolder(View itemView,  int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            tvName = itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(RestaurantMenuData item, int position) {
            tvName.setText(item.getName_zh_cn());
            if(position == checkedPosition){
                tvName.setBackgroundResource(R.drawable.shape_yellow_white);
                tvName.setTextColor(Color.parseColor("#FDBF0B"));
            }else{
                tvName.setBackground(null);
                tvName.setTextColor(Color.parseColor("#1e1d1d"));
            }

        }
    }
}
