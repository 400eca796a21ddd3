/*
 * Supplies RecyclerView rows for a list of recommended products, using one of two row layouts
 * chosen once per adapter by is3D. Each row loads the product image through GlideImgManager. It
 * shows the item_name badge only when getIs_history() returns 1. Taps go to an optional
 * onItemClick callback, given in the constructor or later through setOnClickLstn, which receives
 * the position the row was bound with.
 */
package com.obnorel.client_android.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.utils.GlideImgManager;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

    private Context mContext;
    private onItemClick clickCb;
    /**
     * The three-argument constructor stores the caller's list object itself, not a copy, so
     * changes the caller makes to that list show up once a notify call rebinds the rows.
     */
    private List<BannerBean2.RecommendBean.ListBean> dataList = new ArrayList<>();
    //true 3DRV ,false 普通RV
    private boolean is3D;


    public Adapter(Context mContext, boolean is3D) {
        this.mContext = mContext;
        this.is3D=is3D;
    }
    public Adapter(Context mContext, onItemClick clickCb, boolean is3D) {
        this.mContext = mContext;
        this.clickCb = clickCb;
        this.is3D=is3D;
    }

    /**
     * Only this constructor supplies a list. With the other constructors dataList stays empty and
     * the adapter shows no rows.
     */
    public Adapter(Context mContext, boolean is3D, List<BannerBean2.RecommendBean.ListBean> dataList) {
        this.mContext = mContext;
        this.is3D=is3D;
        this.dataList = dataList;
    }

    public interface onItemClick{
        void  clickItem(int position);
    }
    /**
     * Replaces any callback given to the constructor. Passing null makes taps do nothing, because
     * onClick checks for null before calling it.
     */
    public void setOnClickLstn(onItemClick clickCb){
        this.clickCb=clickCb;
    }


    @NonNull
    @Override
    public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       //3D转UI的item，true 3D图 ，false 普通的UI
        int layoutId=is3D? R.layout.layout_item_mirror : R.layout.layout_item;
        View view =   LayoutInflater.from(mContext).inflate(layoutId,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int  position) {
        GlideImgManager.glideLoader(dataList.get(position).getProduct_img(),holder.img);
        // Both branches set the visibility, so a recycled holder never carries the badge over from
        // the row it showed before.
        if(dataList.get(position).getIs_history()==1){
            holder.item_name.setVisibility(View.VISIBLE);
        }else {
            holder.item_name.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCb!=null){
                    // The position is the value captured when this row was last bound, not looked
                    // up at tap time.
                    clickCb.clickItem(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        RImageView img;
        RTextView  item_name;
        public ViewHolder(View view){
            super(view);
            // The image view is found with org.litepal.R's image id, while item_name is found with
            // the app's own R class.
            img=view.findViewById(org.litepal.R.id.image);
            item_name=view.findViewById(R.id.item_name);
        }
    }
}
