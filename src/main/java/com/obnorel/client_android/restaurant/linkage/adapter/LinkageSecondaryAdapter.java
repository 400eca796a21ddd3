/*
 * Adapter for the item column, holding one flat list of header and item rows in display order. Row
 * views come from the layout ids in the config, and binding is handed to the config's three bind
 * methods by holder type. When the config names a footer layout and the list is not empty, one
 * extra footer row follows the last item and is bound with that last item.
 */
package com.obnorel.client_android.restaurant.linkage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.linkage.ILinkageSecondaryAdapterConfig;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;

import java.util.List;

/**
 * Rows of the secondary list: group headers and items, plus one footer at the end when the config
 * names a footer layout.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LinkageSecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private final List<BaseGroupedItem> mItems;
    private final ILinkageSecondaryAdapterConfig mConfig;

    public LinkageSecondaryAdapter(List<BaseGroupedItem> items, ILinkageSecondaryAdapterConfig config) {
        mItems = items;
        mConfig = config;
    }

    // Returns the adapter's own list, so changes made through it show only after a notify call.
    public List<BaseGroupedItem> getItems() {
        return mItems;
    }

    public boolean isGroupHeader(int position) {
        // Out-of-range positions give false; LinkageRecyclerView asks about first + 1, which can
        // be past the end or the footer position.
        return position >= 0 && position < mItems.size() && mItems.get(position).isHeader;
    }

    private boolean hasFooter() {
        return mConfig.getFooterLayoutId() != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached when getItemCount has counted a footer, since that is the only way position
        // can equal the list size.
        if (position == mItems.size()) {
            return TYPE_FOOTER;
        }
        return mItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new LinkageSecondaryFooterViewHolder(inflater.inflate(mConfig.getFooterLayoutId(), parent, false));
        }
        // Items always use the linear layout id.
        return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getLinearLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, mItems.get(position));
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            // The footer has no row of its own in mItems, so it is bound with the last item, at
            // position - 1.
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, mItems.get(position - 1));
        } else {
            mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, mItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 rows with a nonzero footer id give 11; an empty list gives 0 even when a
        // footer layout is named.
        return mItems.size() + (hasFooter() && !mItems.isEmpty() ? 1 : 0);
    }
}
