package com.obnorel.client_android.restaurant.linkage.adapter.viewholder;

import android.view.View;

/**
 * Product row of the secondary list.
 */
public class LinkageSecondaryViewHolder extends LinkageViewHolder {
    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
