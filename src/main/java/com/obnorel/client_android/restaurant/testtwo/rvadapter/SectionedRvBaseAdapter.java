/*
 * Abstract RecyclerView adapter base that routes holder creation by view type to two subclass
 * factories and binds each holder to the element at its adapter position.
 */
package com.obnorel.client_android.restaurant.testtwo.rvadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.base.BaseHolder;

import java.util.List;

public abstract class SectionedRvBaseAdapter<T>extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> mDatas;

    public abstract int getCountForSection(int section);

    public abstract BaseHolder<T> getItemView(ViewGroup parent, int viewType);

    public abstract BaseHolder<T> getSectionHeaderView(ViewGroup parent, int viewType);


    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 1 builds a section header holder and 2 builds an item holder; any other type
        // returns null.
        if(viewType==1){
            return getSectionHeaderView(parent,viewType);
        }else if (viewType==2){
            return getItemView(parent,viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // The holder receives both the element and its position, so the position must be a valid
        // index into mDatas.
        holder.setData(mDatas.get(position),position);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType=super.getItemViewType(position);



        return viewType;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
