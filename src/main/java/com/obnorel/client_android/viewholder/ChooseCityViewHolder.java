/*
 * Shows one city name per row from a list shared with ChooseCityAdapter and forwards taps to that
 * adapter's onOrderItemClickListener. updateData ignores its data argument and reads the name at
 * the given position from the list passed to the constructor, so that list must hold the adapter's
 * items in the same order.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.ChooseCityAdapter;
import com.obnorel.client_android.response.bean.GetCityListData;
import com.obnorel.client_android.ui.CTextView;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class ChooseCityViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener {
    @BindView(R.id.choose_content)
    CTextView City;
    private View mItemView;
    private final Context mContext;
    private ArrayList<GetCityListData> mListCount;
    private ChooseCityAdapter mAdapter;
    public ChooseCityViewHolder(View itemView, ArrayList<GetCityListData> mListCount, ChooseCityAdapter mAdapter) {
        super(itemView);
        this.mListCount=mListCount;
        this.mAdapter=mAdapter;
        mItemView=itemView;
        mContext=itemView.getContext();
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void updateData(Object data, final int position) {
        City.setText(mListCount.get(position).getName_zh_cn());
        // Only the name view is clickable, yet it reports the holder's whole itemView together
        // with the position.
        City.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onOrderItemClickListener.onItemClick(itemView,position);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
