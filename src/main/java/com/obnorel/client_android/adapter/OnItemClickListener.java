/*
 * Callback that reports which BrowseFragmentData item was tapped, together with its list position.
 */
package com.obnorel.client_android.adapter;

import com.obnorel.client_android.response.bean.BrowseFragmentData;

public  interface OnItemClickListener {
    public void onItemClickListener(BrowseFragmentData strBean, int position);
}
