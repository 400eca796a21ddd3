/*
 * Adapter for the sort options list used by SearchOtherSortPopWindow. Each row is inflated from
 * search_sort_item and bound by a SearchSort_ViewHolder. Each holder is given the popup window
 * passed to this adapter's constructor.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.view.SearchOtherSortPopWindow;
import com.obnorel.client_android.viewholder.SearchSort_ViewHolder;

import studio.sytator.obnorel.R;

public class SearchSortAdapter  extends BaseRecyclerAdapter<SearchConfigBean.SortBean, RecyclerView.ViewHolder> {

    /**
     * This is the same popup instance for every holder that this adapter creates.
     */
    SearchOtherSortPopWindow searchOtherSortPopWindow;

    public SearchSortAdapter(Context context, SearchOtherSortPopWindow searchOtherSortPopWindow) {
        super(context);
        this.searchOtherSortPopWindow = searchOtherSortPopWindow;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView, int viewType) {
        return new SearchSort_ViewHolder(rootView, searchOtherSortPopWindow);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.search_sort_item;
    }
}
