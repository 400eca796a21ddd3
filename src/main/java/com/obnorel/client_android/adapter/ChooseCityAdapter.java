/*
 * Lists GetCityListData rows with the choosecity layout. Each holder gets the list passed to the
 * constructor and the adapter itself, so it can read onOrderItemClickListener when a row is
 * tapped.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.GetCityListData;
import com.obnorel.client_android.viewholder.ChooseCityViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class ChooseCityAdapter extends BaseRecyclerAdapter<GetCityListData, RecyclerView.ViewHolder> {
    /**
     * Keeps the constructor's list reference, which is separate from the base class's mData that
     * updateData and addData fill. Holders are given this list.
     */
    private ArrayList<GetCityListData> listCount;
    public ChooseCityAdapter(Context context, ArrayList<GetCityListData> mData) {
        super(context);
        this.listCount = mData;
    }
    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new ChooseCityViewHolder(itemView,listCount,this);
    }

    public void setOnItemClickListener(OnOrderItemClickListener onOrderItemClickListener) {
        this.onOrderItemClickListener=onOrderItemClickListener;
    }

    /**
     * Public so holders can call it through the adapter. It stays null until
     * setOnItemClickListener runs.
     */
    public OnOrderItemClickListener onOrderItemClickListener;

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.choosecity;
    }
}
