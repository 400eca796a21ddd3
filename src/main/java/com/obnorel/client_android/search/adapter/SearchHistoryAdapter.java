/*
 * Supplies search-history rows to a RecyclerView through the base adapter, which asks this class
 * for the row layout and for a view holder. Each holder is built with the pop-up window given to
 * the constructor.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.search.view.SearchHistoryPopWindow;
import com.obnorel.client_android.viewholder.SearchHisotryViewHolder;

import studio.sytator.obnorel.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryDBData,RecyclerView.ViewHolder> {

    /**
     * The same pop-up window is passed to every view holder this adapter creates.
     */
    SearchHistoryPopWindow searchHistoryPopWindow;
    public SearchHistoryAdapter(Context context,SearchHistoryPopWindow searchHistoryPopWindow) {
        super(context);
        this.searchHistoryPopWindow=searchHistoryPopWindow;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.search_history_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new SearchHisotryViewHolder(v,searchHistoryPopWindow);
    }
}
