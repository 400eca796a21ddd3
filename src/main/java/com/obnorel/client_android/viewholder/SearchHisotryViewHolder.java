/*
 * Shows one search-history entry as a text row inside SearchHistoryPopWindow, and a tap on it
 * starts a new search. updateData puts the entry's name in the row and adds a click handler that
 * saves the name, posts events on the default EventBus and closes the popup.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.search.bean.KeyBoardEvent;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.search.view.SearchHistoryPopWindow;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchHisotryViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<SearchHistoryDBData> {

    TextView textView;

    SearchHistoryPopWindow searchHistoryPopWindow;

    public SearchHisotryViewHolder(View itemView, SearchHistoryPopWindow searchHistoryPopWindow) {
        super(itemView);
        // The item view itself is cast to TextView, so the row layout must be a bare TextView or
        // this cast throws.
        textView = (TextView) itemView;
        this.searchHistoryPopWindow = searchHistoryPopWindow;
    }

    @Override
    public void updateData(SearchHistoryDBData searchHistoryDBData, final int position) {
        textView.setText(searchHistoryDBData.name);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped name under "keyword" in the base preference file. The
                // SearchEvent below carries the same name, with its other string arguments left
                // empty.
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE,"keyword", searchHistoryDBData.name);
                EventBus.getDefault().post(new KeyBoardEvent());
                EventBus.getDefault().post(new SearchEvent(searchHistoryDBData.name,"","","",3));
                searchHistoryPopWindow.dismiss();
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
