/*
 * Callback that passes the tapped view and its position in an order list.
 */
package com.obnorel.client_android.adapter;

import android.view.View;

public interface OnOrderItemClickListener {
    public void onItemClick(View view, int position);
}
