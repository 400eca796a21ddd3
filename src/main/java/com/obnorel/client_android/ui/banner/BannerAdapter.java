/*
 * Base RecyclerView adapter for banners that keeps its own list of items. Subclasses create
 * holders and bind one item at a time; each bind also receives the item's position and the total
 * count.
 */
package com.obnorel.client_android.ui.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of banner pages: one page per entry of mDatas.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Filled once in the constructor, so changes to the caller's list afterwards do not change the
     * pages.
     */
    protected final List<T> mDatas = new ArrayList<>();

    public BannerAdapter(List<T> datas) {
        // A null list leaves mDatas empty, so the banner has zero pages.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindView(holder, mDatas.get(position), position, mDatas.size());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
