// Stand-in for the zaihuishou expandable adapter (not served): shows a flat list of rows, each
// bound by the AbstractAdapterItem that getItemView() gives for its getItemViewType(). Expanded
// ExpandableListItem parents get their children inserted right after them in the same list, as
// the library does, so getDataList() holds the rows as shown.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder> {
    private final List<Object> mItemTypes = new ArrayList<>();
    private List<Object> mDataList;
    private ItemOnClickListener mItemOnClickListener;

    @SuppressWarnings("unchecked")
    public BaseExpandableAdapter(List data) {
        mDataList = data;
        expandDefault();
    }

    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public abstract Object getItemViewType(Object t);

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        mItemOnClickListener = itemOnClickListener;
    }

    public List<Object> getDataList() {
        return mDataList;
    }

    /** Shows a new list, expanding its expanded parents. */
    @SuppressWarnings("unchecked")
    public void updateData(List data) {
        mDataList = data;
        expandDefault();
        notifyDataSetChanged();
    }

    /** Shows the list as it is (already expanded), e.g. after its items changed. */
    @SuppressWarnings("unchecked")
    public void refreshData(List data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /** Index of the parent row group the row at position belongs to. */
    public int PositionGroup(int position) {
        int group = -1;
        for (int i = 0; i <= position && i < mDataList.size(); i++) {
            if (mDataList.get(i) instanceof ExpandableListItem) {
                group++;
            }
        }
        return group;
    }

    private void expandDefault() {
        if (mDataList == null) {
            return;
        }
        for (ListIterator<Object> iterator = mDataList.listIterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (next instanceof ExpandableListItem && ((ExpandableListItem) next).isExpanded()) {
                List<?> children = ((ExpandableListItem) next).getChildItemList();
                if (children != null) {
                    for (Object child : children) {
                        iterator.add(child);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mDataList.get(position));
        if (!mItemTypes.contains(type)) {
            mItemTypes.add(type);
        }
        return mItemTypes.indexOf(type);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent, getItemView(mItemTypes.get(viewType)));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mItem.setItemOnClickListener(mItemOnClickListener);
        holder.mItem.onUpdateViews(mDataList.get(position), position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final AbstractAdapterItem<Object> mItem;

        ItemViewHolder(ViewGroup parent, AbstractAdapterItem<Object> item) {
            super(LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false));
            mItem = item;
            item.onBindViews(itemView);
            item.onSetViews();
        }
    }
}
