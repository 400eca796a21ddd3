/*
 * Only looks up the row's nested RecyclerView by id and exposes it, leaving its adapter and layout
 * to the caller.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import studio.sytator.obnorel.R;

public class CardListHistoryHolder extends RecyclerView.ViewHolder {
    public RecyclerView myrecycler;

    public CardListHistoryHolder(View itemView) {
        super(itemView);
        myrecycler = itemView.findViewById(R.id.myrecycler);
    }
}
