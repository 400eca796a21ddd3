/*
 * Shows one tableware count in a clickable card and hands card clicks to the owning adapter. The
 * count comes from the shared list given to the constructor, indexed by the bound position, not
 * from the data argument. ButterKnife fills the two view fields during construction.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.TablewareCountAdapter;
import com.obnorel.client_android.ui.CTextView;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class TablewareCountViewHolder extends RecyclerView.ViewHolder
        implements BaseViewHolderUpdateListener {
    @BindView(R.id.cv_tableware_count_item)
    CardView mCardCount;
    @BindView(R.id.tv_tableware_count_num)
    CTextView mCountTV;
    private final Context mContext;
    private ArrayList<Integer> mListCount;
    private TablewareCountAdapter mAdapter;
    private View mItemView;

    /**
     * The list and adapter are shared with the adapter that creates this holder. ButterKnife.bind
     * must run after itemView is stored because it looks up views under it.
     */
    public TablewareCountViewHolder(View itemView,
    ArrayList<Integer> list, TablewareCountAdapter adapter) {
        super(itemView);
        mListCount = list;
        mAdapter = adapter;
        mItemView = itemView;
        mContext = mItemView.getContext();
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void updateData(Object data, final int position) {
        // Displays the integer at this position, so the position must be a valid index into the
        // shared list.
        mCountTV.setText("" + String.valueOf(mListCount.get(position)));

        // The position is captured at bind time. The adapter's onOrderItemClickListener is read at
        // click time and must be set by then.
        mCardCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件给到
                mAdapter.onOrderItemClickListener.onItemClick(itemView, position);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
