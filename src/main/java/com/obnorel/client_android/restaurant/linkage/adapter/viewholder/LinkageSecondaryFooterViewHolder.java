package com.obnorel.client_android.restaurant.linkage.adapter.viewholder;

import android.view.View;

/**
 * Footer row at the end of the secondary list.
 */
public class LinkageSecondaryFooterViewHolder extends LinkageViewHolder {
    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
