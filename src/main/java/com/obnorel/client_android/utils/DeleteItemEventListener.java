package com.obnorel.client_android.utils;

import android.view.View;

/**
 * Clicks on a swipe-to-delete list row.
 */
public interface DeleteItemEventListener {
    void onItemViewClicked(View v, int position);

    void onItemPinned(View view, int position);

    void onUnderSwipeableViewButtonClicked(View v, int position);
}
