package com.obnorel.client_android.restaurant.linkage;

import android.content.Context;

import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;

/**
 * Layouts and binding of the secondary (item) list. A footer layout id of 0 means no footer; the
 * grid layout applies only in grid mode, with getSpanCountOfGridMode columns.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    /**
     * Rows of this category are shown as the selected one.
     */
    void setSelCategory(int categoryId);

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
