/*
 * Generic RecyclerView view holder that keeps the item view, its context, and per-item state the
 * adapter pushes in: the bound item and its position, a whole-data value, two length counts, a
 * list with a size, a click flag and a click listener. The constructor binds ButterKnife views on
 * the item view first and then calls the init hook that subclasses can override.
 */
package com.obnorel.client_android.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: RecyclerView复用
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected T mData;
    protected T allData;
    protected View mView;
    protected int position;
    protected int itemLength;
    protected int datelenght;
    protected ItemOnClick itemOnClick;
    private boolean isClick=false;
    private List<T>  mDatas;
    private int dataSize;
    private ArrayList<HomeNewest> newData;



    public ItemOnClick getItemOnClick() {
        return itemOnClick;
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * init runs inside this constructor, after binding, so an override sees bound views but not
     * the subclass's own field initializers, which Java runs only after the super constructor
     * returns.
     */
    public BaseHolder(View itemView) {
        super(itemView);
        mView = itemView;
        mContext = itemView.getContext();
        ButterKnife.bind(this, mView);
        init();
    }

    public View getView() {
        return mView;
    }

    public void setData(T data, int position) {
        this.mData = data;
        this.position = position;
    }

    public void setallData(T data) {
        this.allData = data;
    }

    public void itemLegith(int itemLength,int datelenght) {
        this.itemLength = itemLength;
        this.datelenght = datelenght;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
    public boolean isClick() {
        return isClick;
    }
    public void setListData(List<T> mDatas){
        this.mDatas=mDatas;
    }
    /**
     * When no list was set, returns a fresh empty list that is not stored, so adding to it leaves
     * the holder unchanged.
     */
    public List<T> getListData(){
        return mDatas == null ? new ArrayList<T>() : mDatas;
    }
    public void setDataSize(int dataSize){
        this.dataSize=dataSize;
    }
    public int getDataSize(){
        return dataSize;
    }
    public void setNewData(ArrayList<HomeNewest> newData){
        this.newData=newData;
    }
    public ArrayList<HomeNewest> getNewData(){
        return newData;
    }

    public void init() {
    }
}
