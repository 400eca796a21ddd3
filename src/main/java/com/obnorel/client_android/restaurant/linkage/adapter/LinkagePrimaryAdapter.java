/*
 * Adapter for the group column, drawn and bound by an ILinkagePrimaryAdapterConfig. headers and
 * groups are parallel lists, index i holding group i's header row and item rows, and must have the
 * same length. It keeps one selected index, starting at 0; a tap selects that row and then reports
 * its index to the listener, which the owner uses to scroll the item list.
 */
package com.obnorel.client_android.restaurant.linkage.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.linkage.ILinkagePrimaryAdapterConfig;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;

import java.util.List;

/**
 * One row per group. A tap selects the row and reports its group index.
 */
@SuppressWarnings("rawtypes")
public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkageViewHolder> {
    private final List<BaseGroupedItem> mHeaders;
    private final List<List<BaseGroupedItem>> mGroups;
    private final ILinkagePrimaryAdapterConfig mConfig;
    private final OnGroupClickListener mListener;
    /**
     * Starts at 0, so the first group shows as selected before any tap.
     */
    private int mSelected;

    public interface OnGroupClickListener {
        void onGroupClick(int groupIndex);
    }

    public LinkagePrimaryAdapter(List<BaseGroupedItem> headers, List<List<BaseGroupedItem>> groups,
                                 ILinkagePrimaryAdapterConfig config, OnGroupClickListener listener) {
        mHeaders = headers;
        mGroups = groups;
        mConfig = config;
        mListener = listener;
    }

    public int getSelected() {
        return mSelected;
    }

    public void setSelected(int position) {
        // Selecting the current row does nothing; any other change redraws every row, since both
        // the old and new rows change look.
        if (position != mSelected) {
            mSelected = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public LinkageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinkageViewHolder holder = new LinkageViewHolder(mConfig.createView(parent));
        // The listener is attached once per holder and reads the position at tap time, so recycled
        // rows report their current group; NO_POSITION, seen while a row is being removed or laid
        // out, is ignored.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                setSelected(position);
                mListener.onGroupClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(LinkageViewHolder holder, int position) {
        // Each row gets its header, its group's rows without the header, and whether it is the
        // selected one.
        mConfig.onBindViewHolder(holder, position == mSelected, mHeaders.get(position), mGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return mHeaders.size();
    }
}
