/*
 * Shows each category of a BannerBean3 list as one row, writing its Chinese name into the tv_sort
 * text of item_sort_list, and reports row taps by position to the listener set through
 * setOnItemClickInterface. The list is kept by reference, so later changes to it show once the
 * adapter is notified.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.BannerBean3;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class leftAdapter extends RecyclerView.Adapter {
    public ArrayList<BannerBean3> bannerBean3;

    public leftAdapter(ArrayList<BannerBean3> data2) {
        this.bannerBean3 = data2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent means the row root's layout_width and layout_height are not
        // applied as layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sort_list, null);

        scannerHander scannerHander= new scannerHander(view);
        return scannerHander;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        scannerHander scannerhander=(scannerHander)viewHolder;
        scannerhander.textView2.setText(bannerBean3.get(i).getName_zh_cn());
        scannerhander.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has to be set before the first tap; the position i is captured when
                // the row is bound.
                onItemClickInterface.onItemClick(i);
            }
        });
    }
    public interface OnItemClickInterface {
        void onItemClick(int position);
    }
    public OnItemClickInterface onItemClickInterface;

    public void setOnItemClickInterface(OnItemClickInterface onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }
    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list passed to the constructor must be
        // non-null.
        return bannerBean3.size();
    }


    class scannerHander extends RecyclerView.ViewHolder {
        TextView textView2;

        public scannerHander(View itemView) {

            super(itemView);

            textView2=itemView.findViewById(R.id.tv_sort);
        }
    }

}
