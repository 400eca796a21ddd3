/*
 * Common holder contract: updateData fills a row for its position, and onViewRecycled is the
 * recycling hook.
 */
package com.obnorel.client_android.viewholder;

public interface BaseViewHolderUpdateListener<T> {

    void updateData(T data, int position);

    void onViewRecycled();
}
