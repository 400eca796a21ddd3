/*
 * Shows HotCuisine items in hot_item2 rows and highlights at most one of them, the row whose
 * position equals checkedPosition. The caller owns the selection. A tap only reports the row's
 * position to the registered OnItemClickInterface, and the caller must then call
 * setCheckedPosition for the highlight to move. LanguageUtil.getZhEn chooses names and images from
 * the Chinese and English fields.
 */
package com.obnorel.client_android.newhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class HotAdapter2 extends RecyclerView.Adapter  {
    private Context context;
    /**
     * Adapter positions start at 0, so -1 matches no row, and nothing is highlighted until
     * setCheckedPosition is called.
     */
    private int checkedPosition=-1;
    private ArrayList<HotCuisine> personList;
    public OnItemClickInterface onItemClickInterface;

    /**
     * The list is kept by reference. getItemCount and onBindViewHolder read it directly, so the
     * caller's later edits are seen on the next bind.
     */
    public HotAdapter2(ArrayList<HotCuisine> personList) {
        this.personList = personList;
    }


    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full refresh is used because two rows change, the old highlighted one and the new one,
        // and the adapter does not keep the old position to refresh just those two.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_item2,parent,false);
        return new HotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HotCuisine hotCuisine = personList.get(position);
        HotViewHolder myViewHolder = (HotViewHolder) holder;
        // Each branch sets both text color and background, so a recycled holder drops the
        // highlight when it shows another position. For example, after setCheckedPosition(2) only
        // position 2 gets item_yellow_side, and every other row gets item_write_graw_side.
        if (position==checkedPosition) {
            myViewHolder.item_name.setTextColor(Color.parseColor("#FFFFD909"));
            myViewHolder.item_back.setBackgroundResource(R.drawable.item_yellow_side);

        } else {
            myViewHolder.item_name.setTextColor(Color.parseColor("#ff333333"));
            myViewHolder.item_back.setBackgroundResource(R.drawable.item_write_graw_side);
        }
        myViewHolder.item_name.setText(LanguageUtil.getZhEn(hotCuisine.getName_zh_cn(), hotCuisine.getName_en()));
        GlideImgManager.glideLoader(LanguageUtil.getZhEn(hotCuisine.getImg_zh_cn(), hotCuisine.getImg_en()), myViewHolder.item_image);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClickInterface.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    public void setOnItemClickInterface(OnItemClickInterface onItemClickInterface){
        this.onItemClickInterface=onItemClickInterface;
    }

    public interface OnItemClickInterface{
        void onItemClick(int position);
    }

    class  HotViewHolder extends RecyclerView.ViewHolder{

        LinearLayout item_back;
        ImageView item_image;
        TextView  item_name;

        public HotViewHolder(View view) {
            super(view);
            item_back = view.findViewById(R.id.item_back);
            item_image = view.findViewById(R.id.item_image);
            item_name = view.findViewById(R.id.item_name);
        }
    }
}
