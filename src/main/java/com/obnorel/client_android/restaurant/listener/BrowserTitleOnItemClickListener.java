package com.obnorel.client_android.restaurant.listener;

import com.obnorel.client_android.response.bean.BrowseFragmentData;

/**
 * Receives the section whose title row was tapped.
 */
public interface BrowserTitleOnItemClickListener {
    void onItemTitleClickListener(BrowseFragmentData browseData);
}
