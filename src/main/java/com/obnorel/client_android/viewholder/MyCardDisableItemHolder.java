/*
 * Exposes the row's nested RecyclerView, found by the id myCardItem_recycler, for the outer
 * adapter to set up; it binds no data itself.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import studio.sytator.obnorel.R;

public class MyCardDisableItemHolder extends RecyclerView.ViewHolder {
    public RecyclerView myCardItem_recycler;

    public MyCardDisableItemHolder(View itemView) {
        super(itemView);
        myCardItem_recycler = itemView.findViewById(R.id.myCardItem_recycler);
    }
}
