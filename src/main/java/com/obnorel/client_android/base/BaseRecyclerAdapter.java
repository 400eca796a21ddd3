/*
 * Generic RecyclerView adapter that keeps its own row list, inflates one layout per row and
 * creates each holder by reflection from the given class. On every bind it hands the holder the
 * click callback, the whole list, its size and that row with its position. setData and replaceAll
 * swap in new rows and redraw every row.
 */
package com.obnorel.client_android.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout, one BaseHolder subclass (built through its (View) constructor) for every row.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /**
     * The adapter's own list, filled by copying, so the caller's later edits are not seen until
     * replaceAll.
     */
    private final List<T> mData = new ArrayList<>();
    private final int layoutId;
    private final Class<? extends BaseHolder> holderClass;
    private ItemOnClick itemOnClick;

    public BaseRecyclerAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    public BaseRecyclerAdapter(List<T> data, int layoutId, Class<? extends BaseHolder> holderClass) {
        this(layoutId, holderClass);
        // A null list throws NullPointerException from addAll.
        mData.addAll(data);
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public void setData(List<T> data) {
        replaceAll(data);
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        mData.addAll(data);
        // Redraws every row, with no per-item animation, even if only one row changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // Needs a public constructor taking exactly one View; a private constructor or a
            // non-static inner holder class fails here and is rethrown as IllegalStateException.
            return (BaseHolder<T>) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        // Set on every bind because holders are recycled across positions and must not keep an
        // older callback or list.
        holder.setItemOnClick(itemOnClick);
        // Passes the adapter's own list, not a copy, so a holder that edits it changes the
        // adapter's rows without any notify.
        holder.setListData(mData);
        holder.setDataSize(mData.size());
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
