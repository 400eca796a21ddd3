package com.obnorel.client_android.restaurant.linkage.adapter.viewholder;

import android.view.View;

/**
 * Group header row of the secondary list, also used for the pinned header.
 */
public class LinkageSecondaryHeaderViewHolder extends LinkageViewHolder {
    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
