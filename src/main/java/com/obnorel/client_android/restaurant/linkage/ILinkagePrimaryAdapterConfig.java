package com.obnorel.client_android.restaurant.linkage;

import android.view.View;
import android.view.ViewGroup;

import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;

import java.util.List;

/**
 * Row view and binding of the primary (group) list.
 */
public interface ILinkagePrimaryAdapterConfig {
    View createView(ViewGroup parent);

    /**
     * @param header the group's header row
     * @param groupItems the rows of the group, header excluded
     */
    void onBindViewHolder(LinkageViewHolder holder, boolean selected, BaseGroupedItem header, List<BaseGroupedItem> groupItems);
}
