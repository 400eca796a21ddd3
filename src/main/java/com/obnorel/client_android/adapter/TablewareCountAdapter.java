/*
 * Shows Integer rows for tableware counts in one layout. Every holder receives the list given to
 * the constructor plus this adapter, which lets it reach onOrderItemClickListener once that
 * listener is set.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.viewholder.TablewareCountViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class TablewareCountAdapter extends BaseRecyclerAdapter<Integer, RecyclerView.ViewHolder> {

    public OnOrderItemClickListener onOrderItemClickListener;
    /**
     * This reference is handed to every holder, so a change made to the list by the caller is seen
     * by all holders created from it.
     */
    private ArrayList<Integer> listCount;

    public TablewareCountAdapter(Context context, ArrayList<Integer> listCount ) {
        super(context);
        this.listCount=listCount;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TablewareCountViewHolder(view,listCount, this);
    }


    public void setOnItemClickListener(OnOrderItemClickListener onItemClickListener){
        this.onOrderItemClickListener=onItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.dialog_choose_tableware_item_count;
    }

}
