/*
 * Holds a generic RecyclerView's items in mData, an ArrayList created on first use. Subclasses
 * supply the row layout and the view holder. Every holder must implement
 * BaseViewHolderUpdateListener, because both binding and recycling cast to it. Each change to the
 * list ends with notifyDataSetChanged, so the whole list redraws.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.viewholder.BaseViewHolderUpdateListener;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<T, V extends
        RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<T> mData;

    private LayoutInflater mLayoutInflater;

    public BaseRecyclerAdapter(Context context) {

        // Stable ids are on by default, but getItemId returns the position, so an id belongs to a
        // slot rather than to an item.
        setHasStableIds(true);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public BaseRecyclerAdapter(Context context, boolean hasStableIds) {

        setHasStableIds(hasStableIds);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public long getItemId(int position) {

            return position;
    }

 public ArrayList<T> getData() {
    return mData;
 }

    /**
     * Replaces the contents and ignores null. If the caller passes the adapter's own list, it is
     * copied first, because clearing mData would otherwise empty the source before it is copied
     * back. An empty list clears the items and still notifies.
     */
    public void updateData(ArrayList<T> data) {

        if(data == null){
            return;
        }
        if(data == mData){
            data = new ArrayList<>(data);
        }
        if(!ListUtils.isEmpty(mData)){

            mData.clear();
        }
        appendData(data);
        notifyDataSetChanged();


    }

    /**
     * Does nothing when the list is empty or the position is at or past its size.
     */
    public void remove(int position) {

        if (ListUtils.isEmpty(mData)) {
            return;
        }

        if (mData.size() <= position) {
            return;
        }

        mData.remove(position);
        notifyDataSetChanged();
    }
    public void cleanData() {
        if (mData == null) {
            return;
        }
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * The first time it runs, it creates mData with room for exactly the incoming count.
     */
    private void appendData(ArrayList<T> data) {

        int dataSize = data.size();
        if(mData == null){

            mData = new ArrayList<>(dataSize);
        }
        for(int i = 0; i < dataSize; i++){

            T t = data.get(i);
            mData.add(t);
        }
    }

    public void addData(ArrayList<T> data) {

        if(ListUtils.isEmpty(data)){
            return;
        }
        appendData(data);
        notifyDataSetChanged();
    }

    public void addData(T t) {

        if(t == null){
            return;
        }
        appendData(t);
        notifyDataSetChanged();
    }

    private void appendData(T t) {

        if(mData == null){
            mData = new ArrayList<>(1);
        }
        mData.add(t);
    }
    /**
     * The position must be between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException. While mData is still null, only 0 works.
     */
    public void addData(T t, int position) {
        if(t == null){
            return;
        }
        appendDataAtIndex(t,position);
        notifyDataSetChanged();
    }
    private void appendDataAtIndex(T t,int position) {
        if(mData == null){
            mData = new ArrayList<>(1);
        }
        mData.add(position, t);
    }

    /**
     * Appends the item only if no item already in the list is equal to it by equals. Null items
     * and duplicates cause no change and no notify.
     */
    public void updateData(T t) {

        if(t == null){
            return;
        }
        if(!ListUtils.isEmpty(mData)){

            if(mData.contains(t)){
                return;
            }

        }
        appendData(t);
        notifyDataSetChanged();
    }
    /**
     * Requires that some data has already been set, since mData stays null until then.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {

         return createViewHolder(mLayoutInflater.inflate(getContentLayoutId(viewType), parent, false),viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is drawn using the first item's data, but keeps its own position.
        T data = mData.get(position);
        if(data == null){
            data = mData.get(0);
        }
        BaseViewHolderUpdateListener updateListener = (BaseViewHolderUpdateListener) holder;
        updateListener.updateData(data,position);
    }

    protected abstract V createViewHolder(View contentView, int viewType);

    @Override
    public int getItemCount() {
        // If the first item is a String[], the count is that array's length instead of the list
        // size. For example, one array of 5 strings gives 5 rows.
        if(mData == null || mData.size()==0){
            return 0;
        }
        T t = mData.get(0);
        if(t instanceof String []){
            return ((String [])t).length;
        }

        return mData.size();
    }

    protected abstract int getContentLayoutId(int viewType);

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        // The cast requires the holder to implement BaseViewHolderUpdateListener, as it also must
        // for binding.
        BaseViewHolderUpdateListener updateListener = (BaseViewHolderUpdateListener) holder;
        updateListener.onViewRecycled();
        super.onViewRecycled(holder);


    }

    private boolean canNotifyData = true;

    /**
     * Merges bursts of refreshes. The first call posts a notifyDataSetChanged 10 ms later on the
     * view's handler. Any further call before that runs is dropped.
     */
    public void notifyDataSetChangedMutex(View view) {
        if (!canNotifyData) {
            return;
        }
        canNotifyData = false;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                canNotifyData = true;
            }
        }, 10);
    }
}
