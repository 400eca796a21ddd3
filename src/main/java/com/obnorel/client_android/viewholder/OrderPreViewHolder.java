/*
 * Shows one order preference as a single-choice row: its zh_cn name and a single checkbox, with
 * the multi-select checkbox and the price hidden. A click on the row or on the checkbox ticks it
 * and reports the item view and bound position to the listener held by the OrderPreListAdapter
 * given to the constructor.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OrderPreListAdapter;
import com.obnorel.client_android.response.bean.OrderPreferenceData;

import org.litepal.R;

public class OrderPreViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<OrderPreferenceData.OrderPreferenceBean> {

    @BindView(studio.sytator.obnorel.R.id.side_dishes_name)
    TextView       mPreMsg;
    /**
     * This id comes from org.litepal.R, imported as R here; the other ids use the app's R.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckMore;
    @BindView(studio.sytator.obnorel.R.id.checkbox_single)
    CheckBox mSingleCheck;
    @BindView(studio.sytator.obnorel.R.id.side_dishes_price)
    TextView           mPrice;
    @BindView(studio.sytator.obnorel.R.id.layout_check)
    RelativeLayout mItem;

    private View                        mItemView;
    private Context                     mContext;
    private OrderPreListAdapter mAdapter;

    public OrderPreViewHolder(View itemView, OrderPreListAdapter orderPreListAdapter) {
        super(itemView);
        this.mItemView = itemView;
        mContext = mItemView.getContext();
        this.mAdapter = orderPreListAdapter;
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void updateData(OrderPreferenceData.OrderPreferenceBean orderPreferenceBean, int position) {
        mPreMsg.setText(orderPreferenceBean.getName_zh_cn());
        mCheckMore.setVisibility(View.GONE);
        mSingleCheck.setVisibility(View.VISIBLE);
        mPrice.setVisibility(View.GONE);
        // Only checked == 1 ticks the box; any other value clears it, which also resets a reused
        // holder.
        if (orderPreferenceBean.getChecked()==1) {
            mSingleCheck.setChecked(true);
        } else {
            mSingleCheck.setChecked(false);
        }
        // Both listeners are replaced on each bind, so the position they capture is this bind's;
        // the checkbox forwards its click to the row so both routes run one handler.
        mSingleCheck.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mItem.performClick();
            }
        });
        mItem.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Other rows are not unticked here; the adapter's onOrderItemClickListener has to
                // be non-null when a click arrives.
                mSingleCheck.setChecked(true);
                mAdapter.onOrderItemClickListener.onItemClick(OrderPreViewHolder.this.itemView, position);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }

}
